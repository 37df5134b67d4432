// Part of the backend replacement (see BackendServer): bootstrap detection, programs and their
// start-up data, memberships, sessions, push devices, policies, channel pages and shortcuts.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

final class ProgramRoutes {
    private ProgramRoutes() {
    }

    static void install(Router r) {
        r.add("GET", "bootstrap/detect", (req, s) -> {
            JsonObject bootstrap = s.setting("bootstrap").deepCopy();
            bootstrap.remove("id");
            return Json.obj("mobile_app", bootstrap);
        });
        r.add("GET", "programs", ProgramRoutes::programs);
        r.add("GET", "programs/{program}", (req, s) -> Views.programs(List.of(Routes.program(req, s))));
        r.add("GET", "programs/{program}/app_startup", (req, s) -> {
            JsonObject user = Routes.me(req, s);
            JsonObject program = Routes.program(req, s);
            String programId = Json.str(program, "id");
            if (!Json.strings(user, "programs").contains(programId)) {
                throw Routes.error(403, "You are not a member of " + Json.str(program, "name"));
            }
            JsonArray flags = new JsonArray();
            JsonObject flagValues = program.getAsJsonObject("feature_flags");
            if (flagValues != null) {
                for (Map.Entry<String, JsonElement> f : flagValues.entrySet()) {
                    flags.add(Json.obj("id", f.getKey(), "type", "feature_flag", "attributes",
                            Json.obj("key", f.getKey(), "value", f.getValue().getAsString(), "program_id", programId)));
                }
            }
            JsonObject profile = Views.profile(user, programId, Json.str(user, "id"), s, false).getAsJsonObject("data");
            return Json.obj("program", Views.program(program),
                    "program_membership", Routes.membershipView(s, user, programId),
                    "profileDate", profile, "feature_flags", flags);
        });
        r.add("POST", "programs/{program}/feed_filters/{filter}/reset_unviewed_count", (req, s) -> {
            JsonObject user = Routes.me(req, s);
            String programId = Routes.programId(req, s);
            JsonObject m = Routes.membership(s, user, programId);
            m.getAsJsonObject("counters_reset_at").addProperty(req.var("filter"), Routes.now());
            return Json.obj("program_membership", Routes.membershipView(s, user, programId));
        });
        r.add("PUT", "program_memberships/{membership}", (req, s) -> {
            JsonObject user = Routes.me(req, s);
            JsonObject m = Routes.found(s.find("memberships", req.var("membership")), "membership");
            JsonElement list = req.json().get("program_memberships");
            JsonObject changes = list != null && list.isJsonArray() && list.getAsJsonArray().size() > 0
                    ? list.getAsJsonArray().get(0).getAsJsonObject() : req.json();
            for (String key : new String[]{"status", "welcome_video_watched", "private_profile_warning"}) {
                if (changes.has(key)) {
                    m.add(key, changes.get(key));
                }
            }
            return Json.obj("program_memberships",
                    Json.arr(Routes.membershipView(s, user, Json.str(m, "program_id"))));
        });
        r.add("GET", "programs/{program}/policies", (req, s) -> Routes.program(req, s).getAsJsonObject("policies"));
        r.add("PUT", "sessions", (req, s) -> {
            JsonObject session = Routes.session(req, s);
            Routes.me(req, s);
            session.addProperty("protected", Json.bool(req.json(), "protected"));
            return Json.obj("message", Json.bool(session, "protected") ? "Device unlock is on" : "Device unlock is off");
        });
        r.add("POST", "sessions/logout", (req, s) -> {
            String token = req.sessionToken();
            s.table("sessions").removeIf(row -> token != null && token.equals(Json.str(row, "id")));
            return Json.obj("message", "Signed out");
        });
        r.add("POST", "push_notification_devices", (req, s) -> {
            JsonObject user = Routes.me(req, s);
            for (Map.Entry<String, JsonElement> e : req.json().entrySet()) {
                if (e.getValue().isJsonArray()) {
                    for (JsonElement device : e.getValue().getAsJsonArray()) {
                        JsonObject row = device.getAsJsonObject().deepCopy();
                        row.addProperty("user_id", Json.str(user, "id"));
                        s.insert("devices", row);
                    }
                }
            }
            return req.json();
        });
        r.add("DELETE", "programs/{program}/push_notification_devices", (req, s) -> {
            String userId = Routes.meId(req, s);
            String programId = req.var("program");
            s.table("devices").removeIf(d -> userId.equals(Json.str(d, "user_id"))
                    && programId.equals(Json.str(d, "program_id", programId)));
            return Json.obj("message", "Device removed");
        });
        r.add("GET", "content_channels", (req, s) -> {
            String userId = Routes.meId(req, s);
            String programId = Routes.programId(req, s);
            List<String> ids = req.q("ids") == null ? null : List.of(req.q("ids").split(","));
            JsonArray out = new JsonArray();
            for (JsonObject c : s.where("channels", "program", programId)) {
                if (ids == null || ids.contains(Json.str(c, "id"))) {
                    out.add(Views.channel(c, userId, s));
                }
            }
            return Json.obj("content_channels", out);
        });
        r.add("GET", "programs/{program}/content_channels/{channel}/mobile_about_page", (req, s) -> {
            Routes.me(req, s);
            JsonObject c = Routes.found(s.find("channels", req.var("channel")), "channel");
            List<JsonObject> posts = Routes.feedPosts(s, Json.str(c, "program"), null, "all", Json.str(c, "id"));
            long contributors = posts.stream().map(p -> Json.str(p, "author_id")).distinct().count();
            return Json.obj("data", Json.obj("id", Integer.parseInt(Json.str(c, "id")), "type", "about_page",
                    "attributes", Json.obj("topic_name", Json.str(c, "name"), "preview_content", Json.str(c, "description"),
                            "about_page_url", BackendServer.BASE_URL + "/pages/channels/" + Json.str(c, "id"),
                            "topic_statistics", Json.obj("created", Json.str(c, "created_at"), "posts_count", posts.size(),
                                    "last_updated", posts.isEmpty() ? null : Json.str(posts.get(0), "published_at"),
                                    "posts_per_week", posts.size(), "follower_count", Json.array(c, "follower_ids").size(),
                                    "contributor_count", contributors))));
        });
        r.add("GET", "programs/{program}/channels/{channel}/shortcuts", (req, s) -> {
            Routes.me(req, s);
            JsonArray out = new JsonArray();
            s.where("shortcuts", "channel", req.var("channel")).forEach(sc -> out.add(shortcut(sc)));
            return Json.obj("data", out);
        });
        r.add("GET", "programs/{program}/channels/{channel}/shortcuts/{shortcut}", (req, s) -> {
            Routes.me(req, s);
            JsonObject sc = s.find("shortcuts", req.var("shortcut"));
            return shortcut(Routes.found(sc != null && req.var("channel").equals(Json.str(sc, "channel")) ? sc : null, "shortcut"));
        });
    }

    /** Program lookup by slug, domain, id, org codes or a member's email; answers a ProgramResponse. */
    private static Object programs(Req req, Store s) {
        JsonObject member = req.q("email") == null ? null : s.userByEmail(req.q("email"));
        List<String> orgs = req.q("org_slugs") == null ? null : List.of(req.q("org_slugs").toLowerCase().split(","));
        List<JsonObject> list = s.table("programs").stream().filter(p ->
                        (req.q("email") == null || member != null && Json.strings(member, "programs").contains(Json.str(p, "id")))
                                && (orgs == null || orgs.contains(Json.str(p, "org_slug")))
                                &&
                        (req.q("org_slug") == null || req.q("org_slug").equals(Json.str(p, "org_slug")))
                                && (req.q("program_slug") == null || req.q("program_slug").equals(Json.str(p, "slug")))
                                && (req.q("domain") == null || req.q("domain").equals(Json.str(p, "domain")))
                                && (req.q("program_id") == null || req.q("program_id").equals(Json.str(p, "id"))))
                .collect(Collectors.toList());
        return Views.programs(list);
    }

    static JsonObject shortcut(JsonObject sc) {
        JsonArray links = new JsonArray();
        for (JsonElement e : Json.array(sc, "links")) {
            JsonObject l = e.getAsJsonObject();
            links.add(Json.obj("type", "navigation", "buttonText", Json.str(l, "label"), "name", Json.str(l, "label"),
                    "external_url", Json.str(l, "url"),
                    "action", Views.navigation("internal", Json.str(l, "url"), Json.str(l, "label"))));
        }
        return Json.obj("id", Integer.parseInt(Json.str(sc, "id")), "type", "shortcut",
                "attributes", Json.obj("name", Json.str(sc, "name"), "description", Json.str(sc, "description"),
                        "icon_url", Views.image(Json.str(sc, "icon")), "position", Json.integer(sc, "position"),
                        "links", links, "action", Views.navigation("deeplink", "sc://shortcut/" + Json.str(sc, "id") + "?payload=" + Json.str(sc, "channel"), Json.str(sc, "name"))));
    }
}
