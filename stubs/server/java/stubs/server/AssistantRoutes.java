// Part of the backend replacement (see BackendServer): the assistant (bootstrap, inbox, to-dos,
// polls with stored answers, notifications with acknowledgements, services, commands, search and
// search history) and the search tab (categories, filters and paged results over what the server
// holds). The assistant's own endpoints are single path segments, as the app strips slashes from
// the endpoints the bootstrap hands out.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

final class AssistantRoutes {
    private AssistantRoutes() {
    }

    static void install(Router r) {
        r.add("GET", "programs/{program}/assistant/bootstrap", (req, s) -> {
            Routes.me(req, s);
            return Json.obj("data", bootstrap(req.var("program")));
        });
        r.add("GET", "programs/{program}/assistant/inbox", (req, s) -> {
            String userId = Routes.meId(req, s);
            JsonObject program = Routes.program(req, s);
            JsonArray inbox = new JsonArray();
            for (JsonObject item : open(s, Json.str(program, "id"), userId)) {
                inbox.add(Json.obj("id", Json.str(item, "id"), "type", Json.str(item, "kind"),
                        "text", Json.str(item, "title"), "attribution", Json.str(item, "description"),
                        "key", "inbox_" + Json.str(item, "kind"), "deeplink_url", deeplink(item),
                        "action", Views.navigation("deeplink", deeplink(item), Json.str(item, "title"))));
            }
            JsonObject message = Json.obj("id", "inbox-" + userId, "name", "Inbox", "author", Json.str(program, "name"),
                    "author_type", "system", "attribution_text", Json.str(program, "name"),
                    "text", inbox.size() == 0 ? "You're all caught up" : "You have " + inbox.size() + " things to look at",
                    "subject", Json.obj("id", "inbox", "type", "inbox", "title", "Inbox", "inbox_items", inbox));
            return list(Json.arr(message), 1, 1, 1);
        });
        r.add("GET", "programs/{program}/assistant/integrations", (req, s) -> {
            String userId = Routes.meId(req, s);
            JsonArray data = new JsonArray();
            kind(s, req.var("program"), "service").forEach(item -> data.add(message(s, item, userId)));
            return list(data, 1, data.size(), data.size());
        });
        r.add("GET", "assistant_todos", (req, s) -> paged(req, s, "todo", false));
        r.add("GET", "assistant_todo", (req, s) -> single(req, s));
        r.add("POST", "assistant_todo_done", (req, s) -> {
            String userId = Routes.meId(req, s);
            JsonObject item = item(req, s);
            JsonArray done = Json.array(item, "done_by");
            if (!Json.contains(done, userId)) {
                done.add(userId);
            }
            item.addProperty("updated_at", Routes.now());
            return Json.obj("data", message(s, item, userId));
        });
        r.add("GET", "assistant_polls", (req, s) -> paged(req, s, "poll", false));
        r.add("GET", "assistant_answered_polls", (req, s) -> paged(req, s, "poll", true));
        r.add("GET", "assistant_poll", (req, s) -> single(req, s));
        r.add("POST", "assistant_poll_answer", (req, s) -> {
            String userId = Routes.meId(req, s);
            JsonObject item = item(req, s);
            List<String> options = Json.strings(item, "options");
            List<String> picked = Json.strings(req.json(), "answers");
            if (picked.isEmpty() || picked.size() > Math.max(1, Json.integer(item, "max_selections"))
                    || !options.containsAll(picked)) {
                throw Routes.error(422, "Please pick up to " + Math.max(1, Json.integer(item, "max_selections")) + " of the options.");
            }
            if (item.getAsJsonObject("answers") == null) {
                item.add("answers", new JsonObject());
            }
            item.getAsJsonObject("answers").add(userId, Json.of(picked));
            item.addProperty("updated_at", Routes.now());
            return Json.obj("data", message(s, item, userId));
        });
        r.add("GET", "assistant_notifications", (req, s) -> paged(req, s, "notification", false));
        r.add("POST", "assistant_acknowledge", (req, s) -> {
            String userId = Routes.meId(req, s);
            JsonObject item = item(req, s);
            JsonArray acked = Json.array(item, "acknowledged_by");
            if (!Json.contains(acked, userId)) {
                acked.add(userId);
            }
            item.addProperty("updated_at", Routes.now());
            return Json.obj("data", message(s, item, userId));
        });
        r.add("POST", "assistant_acknowledge_all", (req, s) -> {
            String userId = Routes.meId(req, s);
            for (JsonObject item : kind(s, Routes.programId(req, s), "notification")) {
                JsonArray acked = Json.array(item, "acknowledged_by");
                if (!Json.contains(acked, userId)) {
                    acked.add(userId);
                }
            }
            return Json.obj("message", "All notifications acknowledged");
        });
        r.add("GET", "assistant_services", (req, s) -> {
            String userId = Routes.meId(req, s);
            JsonArray data = new JsonArray();
            kind(s, Routes.programId(req, s), "service").forEach(item -> data.add(message(s, item, userId)));
            return list(data, 1, data.size(), data.size());
        });
        r.add("GET", "assistant_service", (req, s) -> services(req, s, List.of(item(req, s))));
        r.add("GET", "assistant_commands", (req, s) -> {
            Routes.me(req, s);
            JsonArray items = new JsonArray();
            for (JsonObject c : kind(s, Routes.programId(req, s), "command")) {
                items.add(Json.obj("id", Json.str(c, "id"), "type", "command", "buttonText", Json.str(c, "title"),
                        "attribution", Json.str(c, "description"), "deeplink_url", Json.str(c, "deeplink_url"),
                        "key", "command_" + Json.str(c, "id"),
                        "action", Views.navigation("deeplink", Json.str(c, "deeplink_url"), Json.str(c, "title"))));
            }
            return Json.obj("items", items);
        });
        r.add("GET", "assistant_assets", (req, s) -> Json.obj("data", Json.arr()));
        r.add("POST", "assistant_search", AssistantRoutes::assistantSearch);
        r.add("PUT", "assistant_search", AssistantRoutes::assistantSearch);
        r.add("GET", "assistant_search_history", (req, s) -> {
            String userId = Routes.meId(req, s);
            JsonArray buttons = new JsonArray();
            List<JsonObject> searches = s.where("searches", "user_id", userId);
            Set<String> listed = new HashSet<>();
            for (int i = searches.size() - 1; i >= 0 && buttons.size() < 5; i--) {
                String query = Json.str(searches.get(i), "query");
                if (!listed.add(query)) {
                    continue; // a word searched again is listed once, where it was last searched
                }
                buttons.add(Json.obj("type", "search", "buttonText", query, "payload_string",
                        Json.obj("query", query).toString()));
            }
            return Json.obj("search", Json.arr(Json.obj("id", "history", "author_type", "system",
                    "subject", Json.obj("id", "history", "type", "button_list", "title", "Recent searches", "buttons", buttons))));
        });

        r.add("GET", "programs/{program}/search/meta", (req, s) -> {
            Routes.me(req, s);
            String base = "mobile/v1/programs/" + req.var("program") + "/search";
            JsonArray channelOptions = new JsonArray();
            s.where("channels", "program", req.var("program")).forEach(c ->
                    channelOptions.add(Json.obj("id", Json.str(c, "id"), "name", Json.str(c, "name"))));
            JsonObject channelFilter = Json.obj("id", "channels", "label", "Topics", "behaviour", "selectable",
                    "parameter", "channel_ids", "options", channelOptions);
            return Json.obj("categories", Json.arr(
                    Json.obj("name", "all", "display", "All", "endpoint", base, "filters", Json.arr()),
                    Json.obj("name", "posts", "display", "Posts", "endpoint", base + "/posts", "filters", Json.arr(channelFilter)),
                    Json.obj("name", "people", "display", "People", "endpoint", base + "/people", "filters", Json.arr()),
                    Json.obj("name", "topics", "display", "Topics", "endpoint", base + "/topics", "filters", Json.arr())),
                    "integrations", Json.arr());
        });
        r.add("GET", "programs/{program}/search", (req, s) -> search(req, s, "all"));
        r.add("GET", "programs/{program}/search/{category}", (req, s) -> search(req, s, req.var("category")));
    }

    private static JsonObject bootstrap(String programId) {
        JsonArray boot = Json.arr(
                Json.obj("type", "todos", "title", "To-dos", "description", "Things waiting for you", "endpoint", "assistant_todos",
                        "icon_url", Views.image("assistant-todos")),
                Json.obj("type", "notifications", "title", "Notifications", "description", "Messages for you",
                        "endpoint", "assistant_notifications", "icon_url", Views.image("assistant-notifications")),
                Json.obj("type", "services", "title", "Services", "description", "Tools and help desks",
                        "endpoint", "assistant_services?program=" + programId, "icon_url", Views.image("assistant-services")),
                Json.obj("type", "commands", "title", "Commands", "description", "What the assistant can do",
                        "endpoint", "assistant_commands", "icon_url", Views.image("assistant-commands")));
        JsonArray routes = new JsonArray();
        String[][] r = {{"todo", "assistant_todo?id=${todo}&"}, {"poll", "assistant_poll?id=${id}&"},
                {"answered_polls", "assistant_answered_polls"}, {"polls", "assistant_polls"},
                {"service", "assistant_service?id=${service}&"}, {"search", "assistant_search"}};
        for (String[] route : r) {
            routes.add(Json.obj("route", route[0], "type", route[0], "data_endpoint", route[1], "programId", programId));
        }
        JsonArray actions = new JsonArray();
        String[][] a = {{"search", "assistant_search", "POST"}, {"search_history", "assistant_search_history", "GET"},
                {"acknowledge_notification", "assistant_acknowledge", "POST"},
                {"acknowledge_all_notifications", "assistant_acknowledge_all", "POST"},
                {"list_commands", "assistant_commands", "GET"}, {"assets_sync", "assistant_assets", "GET"}};
        for (String[] action : a) {
            actions.add(Json.obj("action", action[0], "endpoint", action[1], "method", action[2], "programId", programId));
        }
        return Json.obj("assistant_bootstrap", boot, "deeplink_routes", routes, "actions", actions, "assets", Json.arr(),
                "emptyInboxActions", Json.arr(Json.obj("icon", Views.image("assistant-explore"), "title", "Explore topics",
                        "description", "Find channels worth following", "programId", programId,
                        "action", Views.navigation("deeplink", "sc://explore", "Explore topics"))));
    }

    private static List<JsonObject> kind(Store s, String programId, String kind) {
        return s.where("assistant", i -> programId.equals(Json.str(i, "program")) && kind.equals(Json.str(i, "kind")));
    }

    private static boolean answered(JsonObject item, String userId) {
        JsonObject answers = item.getAsJsonObject("answers");
        return answers != null && answers.has(userId);
    }

    /** What still waits for the user: open to-dos, unanswered polls, unacknowledged notifications. */
    private static List<JsonObject> open(Store s, String programId, String userId) {
        return s.where("assistant", i -> programId.equals(Json.str(i, "program"))
                && ("todo".equals(Json.str(i, "kind")) && !Json.contains(Json.array(i, "done_by"), userId)
                || "poll".equals(Json.str(i, "kind")) && !answered(i, userId)
                || "notification".equals(Json.str(i, "kind")) && !Json.contains(Json.array(i, "acknowledged_by"), userId)));
    }

    private static String deeplink(JsonObject item) {
        switch (Json.str(item, "kind")) {
            case "todo":
                return "sc://todos/" + Json.str(item, "id");
            case "poll":
                return "sc://polls/" + Json.str(item, "id");
            case "service":
                return "sc://service/" + Json.str(item, "id");
            default:
                return "sc://notifications";
        }
    }

    private static JsonObject item(Req req, Store s) {
        JsonObject item = s.find("assistant", req.q("id"));
        if (item == null) {
            throw Routes.error(404, "This item is no longer available.");
        }
        return item;
    }

    /** An assistant item as the app's AssistantMessageApiModel, seen by the user. */
    static JsonObject message(Store s, JsonObject item, String userId) {
        String id = Json.str(item, "id");
        JsonObject program = s.program(Json.str(item, "program"));
        String kind = Json.str(item, "kind");
        JsonObject subject = Json.obj("id", id, "type", kind, "title", Json.str(item, "title"),
                "description", Json.str(item, "description"), "expired_at", Json.str(item, "expired_at"),
                "image_url", Views.image("assistant-" + kind), "deeplink_url", deeplink(item));
        if ("todo".equals(kind)) {
            // The app shows a to-do as a content approval card, its buttons as the card's actions.
            subject.addProperty("type", "content_approval");
            boolean done = Json.contains(Json.array(item, "done_by"), userId);
            subject.addProperty("selection", done ? "done" : "open");
            if (!done) {
                subject.add("buttons", Json.arr(Json.obj("type", "request", "buttonText", "Mark as done",
                        "endpoint", "assistant_todo_done?id=" + id, "method", "POST")));
            }
            subject.add("action", Views.request("assistant_todo_done?id=" + id, "POST", null));
        } else if ("poll".equals(kind)) {
            int max = Math.max(1, Json.integer(item, "max_selections"));
            subject.addProperty("selection", max > 1 ? "multiple" : "single");
            subject.addProperty("selection_type", "text");
            subject.addProperty("max_selections", max);
            if (answered(item, userId)) {
                subject.add("poll_result", pollResults(item, userId));
            } else {
                JsonArray buttons = new JsonArray();
                for (String option : Json.strings(item, "options")) {
                    buttons.add(Json.obj("type", "poll_option", "buttonText", option, "key", option, "name", option));
                }
                buttons.add(Json.obj("type", "request", "buttonText", "Vote", "endpoint", "assistant_poll_answer?id=" + id,
                        "method", "POST"));
                subject.add("buttons", buttons);
            }
        } else if ("notification".equals(kind)) {
            boolean acked = Json.contains(Json.array(item, "acknowledged_by"), userId);
            subject.addProperty("selection", acked ? "acknowledged" : "new");
            subject.add("action", Views.request("assistant_acknowledge?id=" + id, "POST", null));
        } else if ("service".equals(kind)) {
            subject.addProperty("type", "services");
            JsonArray items = new JsonArray();
            for (JsonElement e : Json.array(item, "links")) {
                JsonObject l = e.getAsJsonObject();
                items.add(Json.obj("id", id + "-" + items.size(), "type", "link", "title", Json.str(l, "label"),
                        "description", Json.str(item, "title"), "image_url", Views.image("assistant-link"),
                        "action", Views.navigation("internal", Json.str(l, "url"), Json.str(l, "label"))));
            }
            subject.add("items", items);
            JsonArray buttons = new JsonArray();
            for (JsonElement e : Json.array(item, "links")) {
                JsonObject l = e.getAsJsonObject();
                buttons.add(Json.obj("type", "navigation", "buttonText", Json.str(l, "label"),
                        "action", Views.navigation("internal", Json.str(l, "url"), Json.str(l, "label"))));
            }
            subject.add("buttons", buttons);
        }
        String name = Json.str(program, "name");
        return Json.obj("id", id, "name", Json.str(item, "title"), "author", name, "author_type", "system",
                "attribution_text", name, "avatar_url", Json.str(program, "logo_image_url"),
                "created_at", Json.str(item, "created_at"), "updated_at", Json.str(item, "updated_at", Json.str(item, "created_at")),
                "text", Json.str(item, "title"), "subject", subject);
    }

    private static JsonArray pollResults(JsonObject item, String userId) {
        JsonObject answers = item.getAsJsonObject("answers");
        int votes = 0;
        for (Map.Entry<String, JsonElement> a : answers.entrySet()) {
            votes += a.getValue().getAsJsonArray().size();
        }
        List<String> mine = Json.strings(answers, userId);
        JsonArray out = new JsonArray();
        for (String option : Json.strings(item, "options")) {
            int count = 0;
            for (Map.Entry<String, JsonElement> a : answers.entrySet()) {
                count += Json.contains(a.getValue().getAsJsonArray(), option) ? 1 : 0;
            }
            out.add(Json.obj("option_text", option, "selected", mine.contains(option),
                    "percent_result", (votes == 0 ? 0 : Math.round(100f * count / votes)) + "%"));
        }
        return out;
    }

    private static JsonObject list(JsonArray data, int page, int perPage, int total) {
        return Json.obj("data", data, "meta", meta(page, Math.max(1, perPage), total));
    }

    /** Paging as the app's assistant responses read it (api.model.feed.Meta): a "page" block whose "total" counts pages. */
    private static JsonObject meta(int page, int perPage, int total) {
        return Json.obj("page", Json.obj("number", page, "size", perPage, "total_records", total,
                "total", Math.max(1, (total + perPage - 1) / perPage)));
    }

    private static Object paged(Req req, Store s, String kind, boolean answeredOnly) {
        String userId = Routes.meId(req, s);
        String programId = Routes.programId(req, s);
        List<String> ids = req.q("ids") == null ? null : List.of(req.q("ids").split(","));
        List<JsonObject> items = kind(s, programId, kind).stream()
                .filter(i -> ids == null || ids.contains(Json.str(i, "id")))
                .filter(i -> !"todo".equals(kind) || !Json.contains(Json.array(i, "done_by"), userId))
                .filter(i -> !"poll".equals(kind) || answered(i, userId) == answeredOnly)
                .collect(Collectors.toList());
        int page = Integer.parseInt(req.q("page", "1"));
        int perPage = Integer.parseInt(req.q("per_page", "20"));
        JsonArray data = new JsonArray();
        Views.page(items, page, perPage).forEach(i -> data.add(message(s, i, userId)));
        return list(data, page, perPage, items.size());
    }

    private static Object single(Req req, Store s) {
        JsonObject message = message(s, item(req, s), Routes.meId(req, s));
        return req.q("single_item_request") != null ? Json.obj("data", message) : list(Json.arr(message), 1, 1, 1);
    }

    private static Object services(Req req, Store s, List<JsonObject> services) {
        String userId = Routes.meId(req, s);
        JsonArray items = new JsonArray();
        for (JsonObject service : services) {
            items.add(Json.obj("id", Json.str(service, "id"), "type", "link", "title", Json.str(service, "title"),
                    "description", Json.str(service, "description"), "image_url", Views.image("assistant-service"),
                    "deeplink_url", deeplink(service),
                    "action", Views.navigation("deeplink", deeplink(service), Json.str(service, "title"))));
        }
        JsonObject message = services.size() == 1 ? message(s, services.get(0), userId)
                : Json.obj("id", "services", "name", "Services", "author_type", "system", "text", "Services",
                "subject", Json.obj("id", "services", "type", "services", "title", "Services", "items", items));
        return Json.obj("data", message, "meta", meta(1, Math.max(1, services.size()), services.size()));
    }

    private static boolean matches(String query, String... texts) {
        for (String t : texts) {
            if (t != null && t.toLowerCase(Locale.ROOT).contains(query)) {
                return true;
            }
        }
        return false;
    }

    private static Object assistantSearch(Req req, Store s) {
        String userId = Routes.meId(req, s);
        String programId = Routes.programId(req, s);
        String query = Json.str(req.json(), "query", "").trim();
        s.insert("searches", Json.obj("user_id", userId, "program_id", programId, "query", query));
        String q = query.toLowerCase(Locale.ROOT);
        JsonArray items = new JsonArray();
        for (JsonObject p : Routes.feedPosts(s, programId, userId, "all", null)) {
            if (matches(q, Json.str(p, "title"), Json.str(p, "description"))) {
                // a post link names its program, as the app takes a link's program from its query
                String link = "sc://contents/" + Json.str(p, "id") + "?program=" + programId
                        + "&program_slug=" + Json.str(s.program(programId), "slug");
                items.add(Json.obj("id", Json.str(p, "id"), "type", "content", "title", Json.str(p, "title"),
                        "description", Json.str(p, "description"), "deeplink_url", link,
                        "image_url", p.has("image") ? Views.image(Json.str(p, "image")) : null,
                        "action", Views.navigation("deeplink", link, Json.str(p, "title"))));
            }
        }
        for (JsonObject u : s.where("users", u -> Json.strings(u, "programs").contains(programId))) {
            if (matches(q, Json.str(u, "name"), Json.str(u, "job_title"), Json.str(u, "department"))) {
                items.add(Json.obj("id", Json.str(u, "id"), "type", "person", "title", Json.str(u, "name"),
                        "description", Json.str(u, "job_title"), "avatar_url", Json.str(u, "avatar"),
                        "initials", Views.initials(Json.str(u, "name")), "deeplink_url", "sc://profile/" + Json.str(u, "id"),
                        "action", Views.navigation("deeplink", "sc://profile/" + Json.str(u, "id"), Json.str(u, "name"))));
            }
        }
        for (JsonObject item : s.where("assistant", i -> programId.equals(Json.str(i, "program")))) {
            if (matches(q, Json.str(item, "title"), Json.str(item, "description"))) {
                items.add(Json.obj("id", Json.str(item, "id"), "type", "link", "title", Json.str(item, "title"),
                        "description", Json.str(item, "description"), "deeplink_url", deeplink(item),
                        "action", Views.navigation("deeplink", deeplink(item), Json.str(item, "title"))));
            }
        }
        String text = items.size() == 0 ? "I found nothing for \"" + query + "\"." : "Here is what I found for \"" + query + "\".";
        JsonObject message = Json.obj("id", "search-" + s.newId(), "author_type", "system", "text", text,
                "subject", Json.obj("id", "results", "type", items.size() == 0 ? "summary" : "carousel",
                        "title", "Results", "description", text, "items", items));
        return Json.obj("search", Json.arr(message));
    }

    /** The search tab: posts, people and topics that match the query, one page at a time; a first page is remembered among the user's searches. */
    private static Object search(Req req, Store s, String category) {
        String userId = Routes.meId(req, s);
        String programId = req.var("program");
        String q = req.q("query", req.q("q", "")).toLowerCase(Locale.ROOT).trim();
        List<String> channels = req.q("channel_ids") == null ? null : List.of(req.q("channel_ids").split(","));
        if (!q.isEmpty() && "1".equals(req.q("page", "1"))) {
            s.insert("searches", Json.obj("user_id", userId, "program_id", programId, "query", q));
        }
        List<JsonObject> results = new ArrayList<>();
        boolean all = "all".equals(category);
        if (all || "posts".equals(category)) {
            for (JsonObject p : Routes.feedPosts(s, programId, userId, "all", null)) {
                if (matches(q, Json.str(p, "title"), Json.str(p, "description"), Json.str(p, "body"))
                        && (channels == null || Json.strings(p, "channel_ids").stream().anyMatch(channels::contains))) {
                    results.add(Views.feed(p, userId, s));
                }
            }
        }
        if (all || "people".equals(category)) {
            for (JsonObject u : s.where("users", u -> Json.strings(u, "programs").contains(programId))) {
                if (matches(q, Json.str(u, "name"), Json.str(u, "job_title"), Json.str(u, "department"))) {
                    JsonObject person = Views.person(u);
                    person.getAsJsonObject("attributes").addProperty("id", Integer.parseInt(Json.str(u, "id")));
                    results.add(person);
                }
            }
        }
        if (all || "topics".equals(category)) {
            for (JsonObject c : s.where("channels", "program", programId)) {
                if (matches(q, Json.str(c, "name"), Json.str(c, "description"))) {
                    JsonObject topic = Views.channel(c, userId, s);
                    topic.addProperty("id", Integer.parseInt(Json.str(c, "id")));
                    topic.add("action", Views.navigation("deeplink", "sc://channels/" + Json.str(c, "id"), Json.str(c, "name")));
                    results.add(Json.obj("id", Json.str(c, "id"), "type", "content_channel", "attributes", topic));
                }
            }
        }
        int page = Integer.parseInt(req.q("page", "1"));
        int perPage = Integer.parseInt(req.q("perPage", req.q("per_page", "20")));
        int pages = Math.max(1, (results.size() + perPage - 1) / perPage);
        String next = null;
        if (page < pages) {
            next = req.path.replace("programs/", "mobile/v1/programs/") + "?query=" + java.net.URLEncoder.encode(q,
                    java.nio.charset.StandardCharsets.UTF_8) + "&perPage=" + perPage + "&page=" + (page + 1);
        }
        return Json.obj("data", Json.arrayOf(Views.page(results, page, perPage)),
                "meta", Json.obj("page", page, "perPage", perPage, "totalPages", pages, "total_records", results.size(),
                        "totalResults", results.size()),
                "links", Json.obj("self", null, "first", null, "last", null, "prev", null, "next", next));
    }
}
