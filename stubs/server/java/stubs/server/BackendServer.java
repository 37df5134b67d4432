// The backend replacement: a small HTTP server on loopback that stands in for the app's own
// server, which can't be had. It answers the endpoints the app calls (the Retrofit services,
// Volley and image downloads, uploads and the analytics connection) from state it keeps in memory,
// starting from stubs/server/data/seed.json. Started by the tests that need it and by the start
// command: BackendServer.start(), then stop(); reset() goes back to the starting data.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;

public final class BackendServer {
    public static final int PORT = 8280;
    public static final String BASE_URL = "http://localhost:" + PORT;
    /** Where the running server is kept, so a start from another class loader can end it first. */
    private static final String RUNNING_KEY = "stubs.server.running";

    private static BackendServer instance;

    private final HttpServer http;
    private final ExecutorService executor = Executors.newFixedThreadPool(4);
    private final Router router = new Router();
    private Store store;

    private BackendServer() throws IOException {
        store = Store.fromSeed();
        Routes.install(router);
        Object previous = System.getProperties().get(RUNNING_KEY);
        if (previous instanceof HttpServer) {
            ((HttpServer) previous).stop(0);
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
        http.createContext("/", this::handle);
        http.setExecutor(executor);
        http.start();
        System.getProperties().put(RUNNING_KEY, http);
    }

    /** Starts the server on port 8280, or returns the one already running. */
    public static synchronized BackendServer start() throws IOException {
        if (instance == null) {
            instance = new BackendServer();
        }
        return instance;
    }

    public static synchronized void stop() {
        if (instance != null) {
            instance.http.stop(0);
            instance.executor.shutdownNow();
            System.getProperties().remove(RUNNING_KEY);
            instance = null;
        }
    }

    /** The running server, or null. */
    public static synchronized BackendServer get() {
        return instance;
    }

    /** Drops every change and goes back to the starting data. */
    public void reset() throws IOException {
        Store fresh = Store.fromSeed();
        synchronized (this) {
            store = fresh;
        }
    }

    /** The server's state, for assertions; hold its lock while reading it during app work. */
    public synchronized Store store() {
        return store;
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Req req = new Req(exchange, readBody(exchange));
            Store current = store();
            synchronized (current) {
                reply = router.dispatch(req, current);
            }
        } catch (ApiError e) {
            reply = Reply.error(e);
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = Reply.error(new ApiError(500, "1", String.valueOf(e)));
        }
        System.out.println("backend: " + exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + reply.status);
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        if (reply.location != null) {
            exchange.getResponseHeaders().set("Location", reply.location);
        }
        if (reply.cookie != null) {
            exchange.getResponseHeaders().set("Set-Cookie", reply.cookie);
        }
        byte[] bytes = reply.body;
        if (bytes.length == 0 || exchange.getRequestMethod().equals("HEAD")) {
            exchange.sendResponseHeaders(reply.status, -1);
        } else {
            exchange.sendResponseHeaders(reply.status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }

    private static byte[] readBody(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        if ("gzip".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("Content-Encoding"))) {
            in = new GZIPInputStream(in);
        }
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        in.transferTo(buffer);
        return buffer.toByteArray();
    }

    /** One response: status, type and bytes. */
    static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;
        String location;
        String cookie;

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Reply json(int status, JsonElement element) {
            return new Reply(status, "application/json; charset=utf-8",
                    element == null ? new byte[0] : element.toString().getBytes(StandardCharsets.UTF_8));
        }

        /** A 302 to the given address. */
        static Reply redirect(String location) {
            Reply reply = new Reply(302, "text/plain", new byte[0]);
            reply.location = location;
            return reply;
        }

        static Reply error(ApiError e) {
            return json(e.status, e.body());
        }
    }

    /** A refused request, answered with the error body the app's error models read. */
    static final class ApiError extends RuntimeException {
        final int status;
        final String code;

        ApiError(int status, String code, String title) {
            super(title);
            this.status = status;
            this.code = code;
        }

        JsonObject body() {
            return Json.obj("errors", Json.arr(Json.obj("code", code, "title", getMessage(), "detail", Json.arr())));
        }
    }
}
