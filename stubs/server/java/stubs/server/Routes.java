// Part of the backend replacement (see BackendServer): installs every route, and the helpers the
// route groups share (who is asking, which posts a feed holds, program memberships).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

final class Routes {
    private Routes() {
    }

    static void install(Router router) {
        ProgramRoutes.install(router);
        AuthRoutes.install(router);
        FeedRoutes.install(router);
        SubmitRoutes.install(router);
        PeopleRoutes.install(router);
        NotificationRoutes.install(router);
        AssistantRoutes.install(router);
        MiscRoutes.install(router);
    }

    static BackendServer.ApiError error(int status, String title) {
        return new BackendServer.ApiError(status, "1", title);
    }

    static JsonObject session(Req req, Store store) {
        return store.find("sessions", req.sessionToken());
    }

    /** The signed-in user; a request without a live session is refused with 401. */
    static JsonObject me(Req req, Store store) {
        JsonObject session = session(req, store);
        JsonObject user = session == null ? null : store.user(Json.str(session, "user_id"));
        if (user == null) {
            throw error(401, "Your session has expired. Please sign in again.");
        }
        return user;
    }

    /** Now, to the second, as the app reads a time ("2025-05-06T10:00:00Z"). */
    static String now() {
        return java.time.Instant.now().truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString();
    }

    static String meId(Req req, Store store) {
        return Json.str(me(req, store), "id");
    }

    /** The program of the request (path or query), else the one the session signed in to. */
    static JsonObject program(Req req, Store store) {
        String id = req.programId();
        if (id == null) {
            JsonObject session = session(req, store);
            id = Json.str(session, "program_id");
        }
        JsonObject program = store.program(id);
        if (program == null) {
            throw error(404, "No such program: " + id);
        }
        return program;
    }

    static String programId(Req req, Store store) {
        return Json.str(program(req, store), "id");
    }

    static JsonObject found(JsonObject row, String what) {
        if (row == null) {
            throw error(404, "No such " + what);
        }
        return row;
    }

    static final Comparator<JsonObject> NEWEST_FIRST = Comparator.comparing(
            (JsonObject p) -> Json.str(p, "published_at", "9999")).reversed();

    /** The published posts of a program that a feed filter holds, newest first. */
    static List<JsonObject> feedPosts(Store store, String programId, String userId, String filterType, String channelId) {
        return store.where("posts", p -> programId.equals(Json.str(p, "program")) && Views.isPublished(p)
                        && inFilter(store, p, userId, filterType)
                        && (channelId == null || Json.strings(p, "channel_ids").contains(channelId)))
                .stream().sorted(NEWEST_FIRST).collect(Collectors.toList());
    }

    static boolean inFilter(Store store, JsonObject post, String userId, String filterType) {
        if (filterType == null || filterType.isEmpty() || "all".equals(filterType)) {
            return true;
        }
        switch (filterType) {
            case "featured":
                return Json.bool(post, "featured");
            case "resources":
                return Json.bool(post, "resource");
            case "following":
                for (String channelId : Json.strings(post, "channel_ids")) {
                    JsonObject channel = store.find("channels", channelId);
                    if (channel != null && Json.contains(Json.array(channel, "follower_ids"), userId)) {
                        return true;
                    }
                }
                return false;
            default:
                return true;
        }
    }

    static final String[][] FEED_FILTERS = {{"For you", "all"}, {"Featured", "featured"}, {"Following", "following"}};

    /** The user's membership of the program, created on first use. */
    static JsonObject membership(Store store, JsonObject user, String programId) {
        String id = "m" + Json.str(user, "id") + "-" + programId;
        JsonObject m = store.find("memberships", id);
        if (m == null) {
            m = store.insert("memberships", Json.obj("id", id, "program_id", programId, "advocate_id", Json.str(user, "id"),
                    "status", "active", "private_profile_warning", false, "welcome_video_watched", false,
                    "counters_reset_at", new JsonObject()));
        }
        return m;
    }

    /** The membership as the app reads it, with the feed filter tabs and their unviewed counts. */
    static JsonObject membershipView(Store store, JsonObject user, String programId) {
        JsonObject m = membership(store, user, programId).deepCopy();
        JsonObject resetAt = m.getAsJsonObject("counters_reset_at");
        m.remove("counters_reset_at");
        JsonArray filters = new JsonArray();
        String userId = Json.str(user, "id");
        for (String[] f : FEED_FILTERS) {
            String since = Json.str(resetAt, f[1], "");
            long unviewed = feedPosts(store, programId, userId, f[1], null).stream()
                    .filter(p -> !Json.contains(Json.array(p, "viewed_by"), userId)
                            && Json.str(p, "published_at").compareTo(since) > 0)
                    .count();
            filters.add(Json.obj("label", f[0], "pagination", "older_than_id", "unviewed_count", unviewed,
                    "params", Json.obj("filter_type", f[1]),
                    "reset_count_endpoint", BackendServer.BASE_URL + "/api/v2/programs/" + programId
                            + "/feed_filters/" + f[1] + "/reset_unviewed_count",
                    "reset_count_method", "POST"));
        }
        m.add("feed_filters", filters);
        return m;
    }
}
