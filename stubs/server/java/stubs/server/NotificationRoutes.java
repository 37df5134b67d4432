// Part of the backend replacement (see BackendServer): the notification center: lists by tab,
// filters and search with paging links, counters, and bulk edits (read, unread, archive, ...)
// with an undo link.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

final class NotificationRoutes {
    private NotificationRoutes() {
    }

    static void install(Router r) {
        r.add("GET", "programs/{program}/notifications", (req, s) -> list(req, s, null));
        r.add("GET", "programs/{program}/notifications/search", (req, s) -> list(req, s, req.q("query", "")));
        r.add("GET", "programs/{program}/notifications/counts", (req, s) ->
                counts(mine(s, Routes.meId(req, s), req.var("program"))));
        r.add("PUT", "programs/{program}/notifications/bulk_edit", (req, s) -> {
            String userId = Routes.meId(req, s);
            String action = Json.str(req.json(), "edit_action", "").toLowerCase(Locale.ROOT);
            JsonArray modified = new JsonArray();
            JsonArray unmodified = new JsonArray();
            for (String id : Json.strings(req.json(), "ids")) {
                JsonObject n = s.find("notifications", id);
                if (n == null || !userId.equals(Json.str(n, "user_id")) || !edit(n, action)) {
                    unmodified.add(id);
                } else {
                    modified.add(id);
                }
            }
            String undo = undoOf(action);
            String undoUrl = null;
            if (undo != null && modified.size() > 0) {
                StringBuilder url = new StringBuilder(BackendServer.BASE_URL + "/api/notif/v1/programs/" + req.var("program")
                        + "/notifications/bulk_edit?edit_action=" + undo);
                // the brackets are percent-encoded, as Android's Uri looks the parameter up by its encoded name
                modified.forEach(id -> url.append("&ids%5B%5D=").append(id.getAsString()));
                undoUrl = url.toString();
            }
            return Json.obj("modified", Json.obj("count", modified.size(), "ids", modified),
                    "unmodified", Json.obj("count", unmodified.size(), "ids", unmodified),
                    "counts", counts(mine(s, userId, req.var("program"))), "undo_action", undoUrl);
        });
    }

    private static List<JsonObject> mine(Store s, String userId, String programId) {
        return s.where("notifications", n -> userId.equals(Json.str(n, "user_id")) && programId.equals(Json.str(n, "program")));
    }

    /** Applies one edit; false when it does not apply to this notification. */
    private static boolean edit(JsonObject n, String action) {
        switch (action) {
            case "open":
            case "mark_as_read":
                n.addProperty("read", true);
                return true;
            case "mark_as_unread":
                n.addProperty("read", false);
                return true;
            case "archive":
                n.addProperty("archived", true);
                return true;
            case "unarchive":
                n.addProperty("archived", false);
                return true;
            case "clear_labels":
                n.addProperty("important", false);
                n.addProperty("action_required", false);
                return true;
            default:
                throw Routes.error(422, "Unknown edit action: " + action);
        }
    }

    private static String undoOf(String action) {
        switch (action) {
            case "mark_as_read":
                return "mark_as_unread";
            case "mark_as_unread":
                return "mark_as_read";
            case "archive":
                return "unarchive";
            case "unarchive":
                return "archive";
            default:
                return null;
        }
    }

    private static JsonObject count(List<JsonObject> list) {
        return Json.obj("count", list.size(),
                "unread", list.stream().filter(n -> !Json.bool(n, "read")).count(),
                "important", list.stream().filter(n -> Json.bool(n, "important")).count(),
                "action_required", list.stream().filter(n -> Json.bool(n, "action_required")).count());
    }

    static JsonObject counts(List<JsonObject> all) {
        List<JsonObject> messages = all.stream().filter(n -> !Json.bool(n, "archived") && "message".equals(Json.str(n, "category")))
                .collect(Collectors.toList());
        List<JsonObject> activities = all.stream().filter(n -> !Json.bool(n, "archived") && "activity".equals(Json.str(n, "category")))
                .collect(Collectors.toList());
        List<JsonObject> archived = all.stream().filter(n -> Json.bool(n, "archived")).collect(Collectors.toList());
        JsonObject m = count(messages);
        JsonObject a = count(activities);
        return Json.obj("total_alert", Json.integer(m, "unread") + Json.integer(a, "unread"),
                "messages", m, "activities", a, "archived", count(archived));
    }

    private static Object list(Req req, Store s, String query) {
        String userId = Routes.meId(req, s);
        String programId = req.var("program");
        List<JsonObject> all = mine(s, userId, programId);
        String category = req.q("messages") != null ? "message" : req.q("activities") != null ? "activity" : null;
        boolean archived = req.q("archived") != null;
        String text = query == null ? null : query.toLowerCase(Locale.ROOT);
        List<JsonObject> list = all.stream()
                .filter(n -> Json.bool(n, "archived") == archived || (text != null && req.q("archived") == null && category == null))
                .filter(n -> category == null || category.equals(Json.str(n, "category")))
                .filter(n -> req.q("important") == null || Json.bool(n, "important"))
                .filter(n -> req.q("action_required") == null || Json.bool(n, "action_required"))
                .filter(n -> req.q("unread") == null || !Json.bool(n, "read"))
                .filter(n -> req.q("read") == null || Json.bool(n, "read"))
                .filter(n -> text == null || (Json.str(n, "heading", "") + " " + Json.str(n, "subheading", "") + " "
                        + Json.str(n, "preview", "")).toLowerCase(Locale.ROOT).contains(text))
                .sorted((x, y) -> Json.str(y, "created_at").compareTo(Json.str(x, "created_at")))
                .collect(Collectors.toList());
        int page = Integer.parseInt(req.q("page", "1"));
        int perPage = Integer.parseInt(req.q("per_page", req.q("perPage", "20")));
        JsonArray data = new JsonArray();
        for (JsonObject n : Views.page(list, page, perPage)) {
            JsonObject attributes = n.deepCopy();
            attributes.remove("id");
            attributes.remove("user_id");
            attributes.remove("program");
            attributes.addProperty("user_id", Integer.parseInt(userId));
            attributes.addProperty("program_id", Integer.parseInt(programId));
            JsonObject labels = Json.obj("important", Json.arr(), "action_required", Json.arr());
            if (Json.bool(n, "important")) {
                Json.array(labels, "important").add("Important");
            }
            if (Json.bool(n, "action_required")) {
                Json.array(labels, "action_required").add("Action required");
            }
            attributes.add("labels", labels);
            if ("content".equals(Json.str(n, "resource_type"))) {
                // a post link names its program, as the app takes a link's program from its query
                attributes.add("action", Views.navigation("deeplink", "sc://contents/" + Json.str(n, "resource_id")
                        + "?program=" + programId + "&program_slug=" + Json.str(s.program(programId), "slug"), Json.str(n, "heading")));
            }
            attributes.add("avatar", Json.obj("url", Views.image("notification-" + Json.str(n, "category")),
                    "alt_text", Json.str(n, "subheading")));
            data.add(Json.obj("id", Json.str(n, "id"), "type", "notification", "attributes", attributes));
        }
        int pages = Math.max(1, (list.size() + perPage - 1) / perPage);
        StringBuilder base = new StringBuilder(BackendServer.BASE_URL + req.fullPath + "?per_page=" + perPage);
        req.query.forEach((k, v) -> {
            if (!k.equals("page") && !k.equals("per_page")) {
                v.forEach(value -> base.append('&').append(k).append('=').append(java.net.URLEncoder.encode(value,
                        java.nio.charset.StandardCharsets.UTF_8)));
            }
        });
        String link = base.append("&page=").toString();
        return Json.obj("data", data,
                "meta", Json.obj("page", page, "perPage", perPage, "totalPages", pages, "totalResults", list.size(),
                        "counts", counts(all)),
                "links", Json.obj("self", link + page, "first", link + 1, "last", link + pages,
                        "prev", page > 1 ? link + (page - 1) : null, "next", page < pages ? link + (page + 1) : null));
    }
}
