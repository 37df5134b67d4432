// Part of the backend replacement (see BackendServer): the feed and everything done to a post:
// likes, bookmarks, views, shares, reports, acknowledgements, approvals, stats, likers, lists
// (bookmarked, submitted, following, initiatives), messages and trending searches.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

final class FeedRoutes {
    private FeedRoutes() {
    }

    static void install(Router r) {
        r.add("GET", "feed", (req, s) -> {
            String userId = Routes.meId(req, s);
            String programId = Routes.programId(req, s);
            String filter = req.q("featured") != null ? "featured" : req.q("filter_type");
            List<JsonObject> posts = Routes.feedPosts(s, programId, userId, filter, req.q("content_channel"));
            if (req.q("content_channel") != null) {
                posts.sort((a, b) -> Boolean.compare(Json.bool(b, "pinned"), Json.bool(a, "pinned")));
            }
            JsonObject result = page(req, s, posts, userId);
            // The home feed's first page starts with the program's questions the user has not answered
            if (req.q("content_channel") == null && req.q("older_than_id") == null && (filter == null || "all".equals(filter))) {
                JsonArray feed = new JsonArray();
                for (JsonObject q : s.where("questions", "program", programId)) {
                    if (s.where("answers", a -> userId.equals(Json.str(a, "user_id")) && a.get("response") != null
                            && a.get("response").isJsonObject()
                            && Json.str(q, "id").equals(Json.str(a.getAsJsonObject("response"), "question_id"))).isEmpty()) {
                        JsonObject a = q.deepCopy();
                        a.remove("program");
                        feed.add(Json.obj("type", "question", "attributes", a));
                    }
                }
                feed.addAll(result.getAsJsonArray("feed"));
                result.add("feed", feed);
            }
            return result;
        });
        r.add("GET", "feed/{post}", (req, s) -> single(req, s));
        r.add("GET", "feed/{post}/show_contents", (req, s) -> {
            JsonObject result = single(req, s);
            if (Json.bool(Json.obj("t", req.q("translate")), "t")) {
                JsonObject a = result.getAsJsonArray("feed").get(0).getAsJsonObject().getAsJsonObject("attributes");
                a.addProperty("translated", true);
                a.addProperty("title", "[" + req.header("Accept-Language") + "] " + Json.str(a, "title"));
            }
            return result;
        });
        r.add("GET", "programs/{program}/contents/{post}", (req, s) ->
                Views.feed(visible(req, s), Routes.meId(req, s), s));
        r.add("GET", "programs/{program}/messages/{post}", (req, s) -> {
            JsonObject message = Views.feed(visible(req, s), Routes.meId(req, s), s);
            JsonObject a = message.getAsJsonObject("attributes");
            a.addProperty("internal_message_url", Json.str(a, "internal_content_url"));
            return Json.obj("data", message);
        });
        r.add("GET", "programs/{program}/feed", (req, s) -> {
            String userId = Routes.meId(req, s);
            String programId = Routes.programId(req, s);
            String initiative = req.q("initiative_tag_id");
            List<JsonObject> posts = Routes.feedPosts(s, programId, userId, req.q("filter_type"), null).stream()
                    .filter(p -> initiative == null || Json.strings(p, "initiative_ids").contains(initiative))
                    .collect(Collectors.toList());
            return page(req, s, posts, userId);
        });
        r.add("GET", "programs/{program}/initiative_tags", (req, s) -> {
            Routes.me(req, s);
            List<String> ids = req.qs("ids[]");
            JsonArray out = new JsonArray();
            for (JsonObject i : s.where("initiatives", "program", req.var("program"))) {
                if (ids.isEmpty() || ids.contains(Json.str(i, "id"))) {
                    long count = s.where("posts", p -> Views.isPublished(p)
                            && Json.strings(p, "initiative_ids").contains(Json.str(i, "id"))).size();
                    out.add(Json.obj("id", Json.str(i, "id"), "type", "initiative_tag", "attributes", Json.obj(
                            "id", Integer.parseInt(Json.str(i, "id")), "name", Json.str(i, "name"),
                            "is_active", Json.bool(i, "is_active"), "is_archived", Json.bool(i, "is_archived"),
                            "posts_count", count)));
                }
            }
            return Json.obj("data", out, "meta", Json.obj("current_page", 1, "page_size", out.size(), "total_records", out.size()));
        });
        r.add("GET", "programs/{program}/trending_searches", (req, s) -> {
            List<JsonObject> rows = s.where("trending_searches", "program", req.var("program"));
            return Json.obj("program_id", req.var("program"),
                    "trending_searches", rows.isEmpty() ? Json.arr() : Json.array(rows.get(0), "terms"));
        });
        r.add("GET", "profiles/{user}/contents/bookmarked", (req, s) -> {
            String userId = Routes.meId(req, s);
            String owner = req.var("user");
            return page(req, s, sorted(s.where("posts", p -> Views.isPublished(p)
                    && Json.contains(Json.array(p, "bookmarked_by"), owner))), userId);
        });
        r.add("GET", "profiles/{user}/contents/submitted", (req, s) -> {
            String userId = Routes.meId(req, s);
            String owner = req.var("user");
            String programId = Routes.programId(req, s);
            return page(req, s, sorted(s.where("posts", p -> owner.equals(Json.str(p, "author_id"))
                    && programId.equals(Json.str(p, "program"))
                    && (Views.isPublished(p) || owner.equals(userId)))), userId);
        });
        // The profile's following carousel: one carousel item whose cards are the channels the profile follows
        r.add("GET", "profiles/{user}/contents/following", (req, s) -> {
            Routes.me(req, s);
            String ownerId = Json.str(Routes.found(s.user(req.var("user")), "profile"), "id");
            String programId = Routes.programId(req, s);
            JsonArray cards = new JsonArray();
            for (JsonObject c : s.where("channels", c -> programId.equals(Json.str(c, "program"))
                    && Json.contains(Json.array(c, "follower_ids"), ownerId))) {
                cards.add(Json.obj("type", "cta", "attributes", Json.obj("id", Json.str(c, "id"), "subtype", "channel_follow",
                        "subject_id", Json.str(c, "id"), "title", Json.str(c, "name"), "description", Json.str(c, "description"),
                        "followers_count", Json.array(c, "follower_ids").size(),
                        "background_image_url", Json.str(c, "background_image_url"))));
            }
            JsonArray feed = cards.size() == 0 ? Json.arr()
                    : Json.arr(Json.obj("type", "carousel", "attributes", Json.obj("title", "Following", "cards", cards)));
            return Json.obj("feed", feed, "meta", Views.meta(1, feed.size(), feed.size()));
        });
        r.add("POST", "contents/{post}/reactions/{type}", (req, s) -> react(req, s, true));
        r.add("DELETE", "contents/{post}/reactions/{type}", (req, s) -> react(req, s, false));
        r.add("GET", "contents/{post}/reactions/{type}", (req, s) -> {
            Routes.me(req, s);
            JsonObject p = Routes.found(s.post(req.var("post")), "post");
            JsonArray reactions = new JsonArray();
            for (String id : Json.strings(p, reactionField(req.var("type")))) {
                JsonObject u = s.user(id);
                if (u != null) {
                    String[] names = Json.str(u, "name").split(" ", 2);
                    reactions.add(Json.obj("id", id, "user_id", id, "name", Json.str(u, "name"),
                            "display_name", Json.str(u, "name"), "preferred_name", names[0], "first_name", names[0],
                            "last_name", names.length > 1 ? names[1] : "", "details", Json.str(u, "job_title"),
                            "avatar", Views.avatar(u), "private_profile", Json.bool(u, "private_profile")));
                }
            }
            return Json.obj("reactions", reactions, "meta", Json.obj("total", reactions.size()));
        });
        // A post opened by the user (UserActionApiService.performFeedAction "view"): counted once.
        r.add("POST", "contents/{post}/view", (req, s) -> {
            String userId = Routes.meId(req, s);
            JsonObject p = visible(req, s);
            if (!Json.contains(Json.array(p, "viewed_by"), userId)) {
                Json.array(p, "viewed_by").add(userId);
            }
            JsonObject channel = s.find("channels", Json.strings(p, "channel_ids").stream().findFirst().orElse(null));
            return Json.obj("content_channel", channel == null ? null : Views.channel(channel, userId, s));
        });
        r.add("POST", "contents/{post}/engagements", (req, s) -> {
            String userId = Routes.meId(req, s);
            JsonObject p = Routes.found(s.post(req.var("post")), "post");
            JsonArray out = new JsonArray();
            com.google.gson.JsonElement list = req.json().get("engagements");
            for (com.google.gson.JsonElement e : list != null && list.isJsonArray() ? list.getAsJsonArray() : Json.arr(req.json())) {
                JsonObject row = e.getAsJsonObject().deepCopy();
                row.addProperty("user_id", userId);
                row.addProperty("content_id", Json.str(p, "id"));
                row.addProperty("channel", Json.str(row, "channel", "other"));
                row.addProperty("created_at", Routes.now());
                out.add(s.insert("engagements", row));
                p.addProperty("shares", Json.integer(p, "shares") + 1);
            }
            return Json.obj("engagements", out);
        });
        r.add("POST", "contents/{post}/trackable_links", (req, s) -> {
            String userId = Routes.meId(req, s);
            JsonObject p = Routes.found(s.post(req.var("post")), "post");
            JsonObject link = s.insert("trackable_links", Json.obj("content_id", Json.str(p, "id"), "user_id", userId));
            String url = BackendServer.BASE_URL + "/l/" + Json.str(link, "id");
            link.addProperty("url", url);
            String original = Json.str(p, "link_url", BackendServer.BASE_URL + "/pages/contents/" + Json.str(p, "id"));
            return Json.obj("trackable_links", Json.arr(Json.obj("short_url", url,
                    "uniquified_original_url", original + (original.contains("?") ? "&" : "?") + "share=" + Json.str(link, "id"))));
        });
        r.add("POST", "programs/{program}/contents/{post}/flag", (req, s) -> {
            String userId = Routes.meId(req, s);
            JsonObject p = Routes.found(s.post(req.var("post")), "post");
            s.insert("reports", Json.obj("content_id", Json.str(p, "id"), "user_id", userId));
            return Json.obj("message", "Thanks, the post was reported to the moderators.");
        });
        r.add("POST", "contents/{post}/acknowledgements", (req, s) -> {
            String userId = Routes.meId(req, s);
            JsonObject p = Routes.found(s.post(req.var("post")), "post");
            if (p.getAsJsonObject("acknowledged_at") == null) {
                p.add("acknowledged_at", new JsonObject());
            }
            if (!p.getAsJsonObject("acknowledged_at").has(userId)) {
                p.getAsJsonObject("acknowledged_at").addProperty(userId, Routes.now());
            }
            return Json.obj("feed", Json.arr(Views.feed(p, userId, s)));
        });
        r.add("POST", "contents/{post}/approve", (req, s) -> review(req, s, "published"));
        r.add("POST", "contents/{post}/reject", (req, s) -> review(req, s, "rejected"));
        r.add("GET", "programs/{program}/feed/{post}/stats", (req, s) -> {
            Routes.me(req, s);
            JsonObject p = Routes.found(s.post(req.var("post")), "post");
            return Json.obj("stats", Json.arr(
                    stat("Views", Json.array(p, "viewed_by").size(), "stat-views"),
                    stat("Likes", Json.array(p, "liked_by").size(), "stat-likes"),
                    stat("Comments", Json.array(p, "comments").size(), "stat-comments"),
                    stat("Shares", Json.integer(p, "shares"), "stat-shares")));
        });
    }

    private static JsonObject stat(String label, int value, String icon) {
        return Json.obj("label", label, "value", value, "icon_url", Views.image(icon));
    }

    static List<JsonObject> sorted(List<JsonObject> posts) {
        return posts.stream().sorted(Routes.NEWEST_FIRST).collect(Collectors.toList());
    }

    /** A page of posts: older_than_id cursors, else page numbers; page_size defaults to 20. */
    static JsonObject page(Req req, Store s, List<JsonObject> posts, String userId) {
        List<JsonObject> list = new ArrayList<>(posts);
        String older = req.q("older_than_id");
        if (older != null) {
            int at = -1;
            for (int i = 0; i < list.size(); i++) {
                if (older.equals(Json.str(list.get(i), "id"))) {
                    at = i;
                }
            }
            list = list.subList(at + 1, list.size());
        }
        String newer = req.q("newer_than_id");
        if (newer != null) {
            for (int i = 0; i < list.size(); i++) {
                if (newer.equals(Json.str(list.get(i), "id"))) {
                    list = list.subList(0, i);
                    break;
                }
            }
        }
        int size = Integer.parseInt(req.q("page_size", req.q("per_page", "20")));
        int number = Integer.parseInt(req.q("page", "1"));
        return Json.obj("feed", Views.feeds(Views.page(list, number, size), userId, s),
                "meta", Views.meta(number, size, list.size()));
    }

    /** A post the asking user may see: published, or their own, or pending for a publisher. */
    static JsonObject visible(Req req, Store s) {
        String userId = Routes.meId(req, s);
        JsonObject p = s.post(req.var("post"));
        if (p == null || !(Views.isPublished(p) || userId.equals(Json.str(p, "author_id"))
                || Views.publisher(s.user(userId), Json.str(p, "program")))) {
            throw Routes.error(404, "This post is not available.");
        }
        return p;
    }

    private static JsonObject single(Req req, Store s) {
        return Json.obj("feed", Json.arr(Views.feed(visible(req, s), Routes.meId(req, s), s)));
    }

    static String reactionField(String type) {
        switch (type) {
            case "like":
            case "likes":
                return "liked_by";
            case "bookmark":
            case "bookmarks":
                return "bookmarked_by";
            case "view":
            case "views":
                return "viewed_by";
            default:
                throw Routes.error(404, "No such reaction: " + type);
        }
    }

    private static Object react(Req req, Store s, boolean add) {
        String userId = Routes.meId(req, s);
        JsonObject p = visible(req, s);
        JsonArray who = Json.array(p, reactionField(req.var("type")));
        if (add && !Json.contains(who, userId)) {
            who.add(userId);
        } else if (!add) {
            Json.remove(who, userId);
        }
        return Json.obj("feed", Json.arr(Views.feed(p, userId, s)));
    }

    private static Object review(Req req, Store s, String state) {
        String userId = Routes.meId(req, s);
        JsonObject p = Routes.found(s.post(req.var("post")), "post");
        if (!Views.publisher(s.user(userId), Json.str(p, "program"))) {
            throw Routes.error(403, "Only publishers can review posts.");
        }
        p.addProperty("state", state);
        if ("published".equals(state)) {
            p.addProperty("published_at", Routes.now());
        }
        p.addProperty("reviewed_by", userId);
        return Json.obj("feed", Json.arr(Views.feed(p, userId, s)));
    }
}
