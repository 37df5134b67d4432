// Part of the backend replacement (see BackendServer): one request as the handlers see it.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Req {
    /** The API prefixes the app's base URLs add; routes are matched on what follows them. */
    private static final String[] PREFIXES = {
            "/api/mobile/v1/", "/api/notif/v1/", "/api/v1/", "/api/v2/", "/api/v3/", "/api/", "/v1/"
    };
    private static final Pattern SESSION = Pattern.compile("sessionId=\"([^\"]*)\"");
    static final String COOKIE_NAME = "sc_session";
    private static final Pattern COOKIE = Pattern.compile(COOKIE_NAME + "=([^;\\s]+)");

    final String method;
    /** The full decoded path, e.g. /api/v2/programs/1/feed. */
    final String fullPath;
    /** The path after the API prefix, without a leading or trailing slash, e.g. programs/1/feed. */
    final String path;
    final Map<String, List<String>> query = new LinkedHashMap<>();
    final byte[] body;
    final String contentType;
    final Map<String, String> vars = new LinkedHashMap<>();
    private final HttpExchange exchange;
    private JsonObject json;

    Req(HttpExchange exchange, byte[] body) {
        this.exchange = exchange;
        this.method = exchange.getRequestMethod();
        // A query that came escaped inside a path segment (an endpoint "x?id=1" sent as one
        // Retrofit path value) is read as the query it stands for.
        String decoded = exchange.getRequestURI().getPath();
        int mark = decoded.indexOf('?');
        this.fullPath = mark < 0 ? decoded : decoded.substring(0, mark);
        this.body = body;
        this.contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        this.path = strip(fullPath);
        String raw = exchange.getRequestURI().getRawQuery();
        if (mark >= 0) {
            raw = decoded.substring(mark + 1) + (raw == null ? "" : "&" + raw);
        }
        if (raw != null) {
            for (String pair : raw.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String key = decode(eq < 0 ? pair : pair.substring(0, eq));
                String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
                query.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
            }
        }
    }

    static String strip(String fullPath) {
        String p = fullPath.replaceAll("/{2,}", "/");
        boolean stripped = true;
        while (stripped) {
            stripped = false;
            for (String prefix : PREFIXES) {
                if (p.startsWith(prefix)) {
                    p = p.substring(prefix.length() - 1);
                    stripped = true;
                    break;
                }
            }
        }
        p = p.replaceAll("^/+", "").replaceAll("/+$", "");
        return p;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    String q(String name) {
        List<String> values = query.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    String q(String name, String fallback) {
        String v = q(name);
        return v == null || v.isEmpty() ? fallback : v;
    }

    List<String> qs(String name) {
        return query.getOrDefault(name, new ArrayList<>());
    }

    String var(String name) {
        return vars.get(name);
    }

    String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /** The body as a JSON object; empty when the body is not one. */
    JsonObject json() {
        if (json == null) {
            json = new JsonObject();
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) {
                JsonElement parsed = JsonParser.parseString(text);
                json = parsed.getAsJsonObject();
            }
        }
        return json;
    }

    /** One part of a multipart/form-data body. */
    static final class Part {
        String name;
        String filename;
        String contentType;
        byte[] data;
    }

    /** The parts of a multipart/form-data body; empty for any other body. */
    List<Part> parts() {
        List<Part> parts = new ArrayList<>();
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType);
        if (!contentType.startsWith("multipart/") || !b.find()) {
            return parts;
        }
        byte[] delimiter = ("--" + b.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String sep = new String(delimiter, StandardCharsets.ISO_8859_1);
        for (String chunk : text.split(Pattern.quote(sep))) {
            int headerEnd = chunk.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = chunk.substring(0, headerEnd);
            String content = chunk.substring(headerEnd + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            Part part = new Part();
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            Matcher type = Pattern.compile("(?i)content-type:\\s*([^\r\n]+)").matcher(headers);
            part.name = name.find() ? name.group(1) : "";
            part.filename = file.find() ? file.group(1) : null;
            part.contentType = type.find() ? type.group(1).trim() : "text/plain";
            part.data = content.getBytes(StandardCharsets.ISO_8859_1);
            parts.add(part);
        }
        return parts;
    }

    /** The session token sent as Authorization: WeldaTraAuth sessionId="...", else the web views' cookie. */
    String sessionToken() {
        String auth = header("Authorization");
        Matcher m = SESSION.matcher(String.valueOf(auth));
        if (m.find() && !m.group(1).isEmpty() && !"null".equals(m.group(1))) {
            return m.group(1);
        }
        Matcher cookie = COOKIE.matcher(String.valueOf(header("Cookie")));
        return cookie.find() ? cookie.group(1) : null;
    }

    /** The program the request is about: a programs/{id} path segment, else the program query. */
    String programId() {
        String p = vars.get("program");
        if (p == null) {
            p = q("program", q("program_id"));
        }
        return p;
    }
}
