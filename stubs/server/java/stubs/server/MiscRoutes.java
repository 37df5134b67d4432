// Part of the backend replacement (see BackendServer): the analytics connection (Segment-style
// batches are accepted and kept), placeholder images, the simple web pages the app's web views
// open (posts, comments, channels, policies), media files and shared-link redirects.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

final class MiscRoutes {
    private MiscRoutes() {
    }

    static void install(Router r) {
        Router.Handler batch = (req, s) -> {
            JsonElement parsed = JsonParser.parseString(new String(req.body, StandardCharsets.UTF_8));
            JsonObject row = Json.obj("path", req.fullPath, "authorization", req.header("Authorization"), "payload", parsed);
            s.insert("analytics_batches", row);
            return Json.obj("success", true);
        };
        r.add("POST", "sega/v1/import", batch);
        r.add("POST", "sega/v1/batch", batch);
        r.add("POST", "sega/v1/track", batch);
        r.add("GET", "sega/v1/projects/{key}/settings", (req, s) -> Json.obj(
                "integrations", Json.obj("Segment.io", Json.obj("apiKey", req.var("key"), "apiHost", "localhost:8280/sega/v1")),
                "plan", Json.obj("track", Json.obj("__default", Json.obj("enabled", true))),
                "edgeFunction", new JsonObject()));
        r.add("GET", "images/{name}", (req, s) -> {
            String name = req.var("name").replaceAll("\\.\\w+$", "");
            int[] size = name.startsWith("wallpaper") || name.startsWith("hero") ? new int[]{90, 160}
                    : name.startsWith("post") || name.startsWith("header") || name.startsWith("channel") ? new int[]{160, 90}
                    : new int[]{64, 64};
            return new BackendServer.Reply(200, "image/png", png(name, size[0], size[1]));
        });
        r.add("GET", "media/{name}", (req, s) -> new BackendServer.Reply(200, mimeOf(req.var("name")),
                ("placeholder media " + req.var("name")).getBytes(StandardCharsets.UTF_8)));
        r.add("GET", "pages/contents/{post}", (req, s) -> {
            JsonObject p = Routes.found(s.post(req.var("post")), "post");
            return page(Json.str(p, "title"), Json.str(p, "body", "<p>" + Json.str(p, "description") + "</p>"));
        });
        r.add("GET", "auth/webview", (req, s) -> {
            Routes.me(req, s);
            BackendServer.Reply reply = BackendServer.Reply.redirect(BackendServer.BASE_URL + req.q("redirect_to", "/pages/home"));
            reply.cookie = Req.COOKIE_NAME + "=" + req.sessionToken() + "; Path=/; HttpOnly";
            return reply;
        });
        r.add("GET", "webview/contents/{post}/comments", (req, s) -> comments(req, s));
        r.add("POST", "webview/contents/{post}/comments", (req, s) -> {
            JsonObject user = Routes.me(req, s);
            String text = java.net.URLDecoder.decode(new String(req.body, StandardCharsets.UTF_8).replaceFirst("^body=", ""),
                    StandardCharsets.UTF_8).trim();
            if (!text.isEmpty()) {
                Json.array(FeedRoutes.visible(req, s), "comments").add(Json.obj("user_id", Json.str(user, "id"), "body", text,
                        "created_at", Routes.now()));
            }
            return comments(req, s);
        });
        r.add("GET", "pages/channels/{channel}", (req, s) -> {
            JsonObject c = Routes.found(s.find("channels", req.var("channel")), "channel");
            return page(Json.str(c, "name"), "<p>" + Json.str(c, "description") + "</p>");
        });
        r.add("GET", "pages/*", (req, s) -> {
            String name = req.var("rest").replace('/', ' ').replace('_', ' ');
            return page(Character.toUpperCase(name.charAt(0)) + name.substring(1),
                    "<p>This page belongs to the team's own site.</p>");
        });
        r.add("GET", "l/{link}", (req, s) -> {
            JsonObject link = Routes.found(s.find("trackable_links", req.var("link")), "link");
            link.addProperty("clicks", Json.integer(link, "clicks") + 1);
            return page("Shared post", "<p><a href=\"/pages/contents/" + Json.str(link, "content_id") + "\">Open the post</a></p>");
        });
    }

    /** The comments page of a post, with a form to add one. */
    private static BackendServer.Reply comments(Req req, Store s) {
        JsonObject p = FeedRoutes.visible(req, s);
        StringBuilder html = new StringBuilder("<ul>");
        for (JsonElement e : Json.array(p, "comments")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject author = s.user(Json.str(c, "user_id"));
            html.append("<li><b>").append(author == null ? "Former member" : escape(Json.str(author, "name"))).append("</b> ")
                    .append(escape(Json.str(c, "body"))).append("</li>");
        }
        html.append("</ul><form method=\"post\"><input name=\"body\"><button>Comment</button></form>");
        return page("Comments on " + escape(Json.str(p, "title")), html.toString());
    }

    private static String escape(String s) {
        return String.valueOf(s).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    static BackendServer.Reply page(String title, String body) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1>" + body + "</body></html>";
        return new BackendServer.Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    static String mimeOf(String name) {
        String n = name.toLowerCase();
        return n.endsWith(".png") ? "image/png" : n.endsWith(".jpg") || n.endsWith(".jpeg") ? "image/jpeg"
                : n.endsWith(".mp4") ? "video/mp4" : n.endsWith(".gif") ? "image/gif" : "application/octet-stream";
    }

    private static final int[] PALETTE = {0x1F4E79, 0x2E7D32, 0xAD1457, 0xEF6C00, 0x6A1B9A, 0x00838F,
            0x558B2F, 0xC62828, 0x4527A0, 0x00695C, 0x9E9D24, 0x37474F};

    /** A PNG of one solid colour picked from the name, so different images tell apart. */
    static byte[] png(String name, int width, int height) {
        int rgb = PALETTE[Math.floorMod(name.hashCode(), PALETTE.length)];
        byte[] raw = new byte[(width * 3 + 1) * height];
        for (int y = 0; y < height; y++) {
            int row = y * (width * 3 + 1);
            for (int x = 0; x < width; x++) {
                raw[row + 1 + x * 3] = (byte) (rgb >> 16);
                raw[row + 2 + x * 3] = (byte) (rgb >> 8);
                raw[row + 3 + x * 3] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream compressed = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        while (!deflater.finished()) {
            compressed.write(buffer, 0, deflater.deflate(buffer));
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            ByteArrayOutputStream header = new ByteArrayOutputStream();
            DataOutputStream h = new DataOutputStream(header);
            h.writeInt(width);
            h.writeInt(height);
            h.write(new byte[]{8, 2, 0, 0, 0});
            chunk(out, "IHDR", header.toByteArray());
            chunk(out, "IDAT", compressed.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        d.writeInt(data.length);
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        d.write(typeBytes);
        d.write(data);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        d.writeInt((int) crc.getValue());
    }
}
