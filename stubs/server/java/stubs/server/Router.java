// Part of the backend replacement (see BackendServer): the route table. A route is a verb and a
// path template such as "programs/{program}/feed", matched on the path after the API prefix.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Router {
    interface Handler {
        /** Returns a JsonElement (sent with 200) or a Reply. */
        Object handle(Req req, Store store) throws Exception;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final Handler handler;

        Route(String method, String template, Handler handler) {
            this.method = method;
            this.handler = handler;
            StringBuilder regex = new StringBuilder("^");
            Matcher m = Pattern.compile("\\{(\\w+)}|\\*|[^{*]+").matcher(template);
            while (m.find()) {
                if (m.group(1) != null) {
                    names.add(m.group(1));
                    regex.append("([^/]+)");
                } else if (m.group().equals("*")) {
                    names.add("rest");
                    regex.append("(.*)");
                } else {
                    regex.append(Pattern.quote(m.group()));
                }
            }
            this.pattern = Pattern.compile(regex.append("$").toString());
        }
    }

    private final List<Route> routes = new ArrayList<>();

    void add(String method, String template, Handler handler) {
        routes.add(new Route(method, template, handler));
    }

    BackendServer.Reply dispatch(Req req, Store store) {
        for (Route route : routes) {
            if (!route.method.equals(req.method)) {
                continue;
            }
            Matcher m = route.pattern.matcher(req.path);
            if (!m.matches()) {
                continue;
            }
            for (int i = 0; i < route.names.size(); i++) {
                req.vars.put(route.names.get(i), m.group(i + 1));
            }
            Object result;
            try {
                result = route.handler.handle(req, store);
            } catch (BackendServer.ApiError e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            if (result instanceof BackendServer.Reply) {
                return (BackendServer.Reply) result;
            }
            return BackendServer.Reply.json(200, result == null ? new JsonObject() : (JsonElement) result);
        }
        throw new BackendServer.ApiError(404, "1", "No such endpoint: " + req.method + " " + req.fullPath);
    }
}
