// Part of the backend replacement (see BackendServer): new posts and their edits, publication
// states, the submissions summary and stats, upload URLs and the uploads themselves, persisted
// images, link previews and stickers.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URI;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class SubmitRoutes {
    private static final String[] STATES = {"published", "pending", "scheduled", "archived", "draft"};

    private SubmitRoutes() {
    }

    static void install(Router r) {
        r.add("POST", "submissions", SubmitRoutes::create);
        r.add("POST", "programs/{program}/contents", SubmitRoutes::create);
        r.add("GET", "submissions/summary", (req, s) -> {
            String userId = Routes.meId(req, s);
            JsonObject out = new JsonObject();
            for (String state : STATES) {
                out.add(state, Views.feeds(mine(s, userId, Routes.programId(req, s), state), userId, s));
            }
            return out;
        });
        r.add("GET", "submissions/summary/{state}", (req, s) -> {
            String userId = Routes.meId(req, s);
            return FeedRoutes.page(req, s, mine(s, userId, Routes.programId(req, s), req.var("state")), userId);
        });
        r.add("GET", "profiles/{user}/submission_stats", (req, s) -> {
            String userId = Routes.meId(req, s);
            String programId = Routes.programId(req, s);
            JsonArray user = new JsonArray();
            for (String state : STATES) {
                user.add(Json.obj("state", state, "label", state.substring(0, 1).toUpperCase() + state.substring(1),
                        "count", mine(s, req.var("user"), programId, state).size(), "description", state + " posts"));
            }
            long colleagues = s.where("posts", p -> programId.equals(Json.str(p, "program")) && Views.isPublished(p)
                    && !userId.equals(Json.str(p, "author_id"))).size();
            return Json.obj("user", user, "program", Json.arr(Json.obj("state", "published", "label", "Colleagues",
                    "count", colleagues, "description", "posts by colleagues")));
        });
        r.add("GET", "submissions/{post}", (req, s) -> Views.feed(own(req, s), Routes.meId(req, s), s));
        r.add("PUT", "submissions/{post}", SubmitRoutes::update);
        r.add("PUT", "programs/{program}/contents/{post}", SubmitRoutes::update);
        r.add("POST", "submissions/{post}/{state}", SubmitRoutes::setState);
        r.add("POST", "programs/{program}/contents/{post}/{state}", SubmitRoutes::setState);
        r.add("GET", "submissions/video_upload_url/{file}", (req, s) -> {
            Routes.me(req, s);
            return Json.obj("url", uploadUrl("videos", req.var("file")));
        });
        r.add("POST", "submissions/multi_image_upload_urls", (req, s) -> {
            Routes.me(req, s);
            JsonArray urls = new JsonArray();
            for (String local : Json.strings(req.json(), "urls")) {
                String url = uploadUrl("images", local.substring(local.lastIndexOf('/') + 1));
                urls.add(Json.obj("url", url, "public_url", url, "original_url", local));
            }
            return Json.obj("urls", urls);
        });
        r.add("PUT", "uploads/*", (req, s) -> {
            s.uploads.put(req.var("rest"), req.body);
            return Json.obj("message", "Stored", "size", req.body.length);
        });
        r.add("GET", "uploads/*", (req, s) -> {
            byte[] data = s.uploads.get(req.var("rest"));
            if (data == null) {
                throw Routes.error(404, "No such upload");
            }
            return new BackendServer.Reply(200, MiscRoutes.mimeOf(req.var("rest")), data);
        });
        r.add("POST", "programs/{program}/submissions/content_images/persist", (req, s) -> {
            Routes.me(req, s);
            String source = req.q("url");
            String name = source.substring(source.lastIndexOf('/') + 1);
            String url = uploadUrl("persisted", name);
            byte[] data = s.uploads.get(source.replace(BackendServer.BASE_URL + "/uploads/", ""));
            s.uploads.put(url.substring((BackendServer.BASE_URL + "/uploads/").length()),
                    data != null ? data : MiscRoutes.png(name, 64, 64));
            return Json.obj("url", url, "image_url", url, "title", name, "description", "");
        });
        r.add("POST", "link_previews", (req, s) -> {
            Routes.me(req, s);
            return linkPreview(s, Json.str(req.json(), "url"));
        });
        r.add("GET", "programs/{program}/stickers", (req, s) -> {
            Routes.me(req, s);
            List<JsonObject> stickers = s.where("stickers", "program", req.var("program"));
            int page = Integer.parseInt(req.q("page", "1"));
            JsonArray data = new JsonArray();
            for (JsonObject st : Views.page(stickers, page, 20)) {
                String url = Views.image(Json.str(st, "image"));
                data.add(Json.obj("id", Json.str(st, "id"), "type", "sticker", "attributes",
                        Json.obj("name", Json.str(st, "name"), "url", url, "image_url", url, "thumbnail_url", url)));
            }
            return Json.obj("data", data, "meta", Views.meta(page, 20, stickers.size()));
        });
    }

    static String uploadUrl(String kind, String name) {
        return BackendServer.BASE_URL + "/uploads/" + kind + "/" + UUID.randomUUID() + "-" + name.replaceAll("[^\\w.-]", "_");
    }

    private static List<JsonObject> mine(Store s, String userId, String programId, String state) {
        return FeedRoutes.sorted(s.where("posts", p -> userId.equals(Json.str(p, "author_id"))
                && programId.equals(Json.str(p, "program")) && state.equals(Json.str(p, "state"))));
    }

    /** The submission fields, from a JSON body, the query, or multipart form fields. */
    private static JsonObject fields(Req req) {
        JsonObject f = req.json().deepCopy();
        for (Map.Entry<String, List<String>> q : req.query.entrySet()) {
            if (!f.has(q.getKey())) {
                f.addProperty(q.getKey(), q.getValue().get(0));
            }
        }
        return f;
    }

    private static Object create(Req req, Store s) {
        JsonObject user = Routes.me(req, s);
        JsonObject f = fields(req);
        // the app names the program by its slug or its id; the post is filed under the id
        JsonObject program = Routes.found(s.program(req.var("program") != null ? req.var("program")
                : Json.str(f, "program", Routes.programId(req, s))), "program");
        String programId = Json.str(program, "id");
        String contentType = Json.str(f, "content_type", "article");
        JsonObject p = Json.obj("program", programId, "author_id", Json.str(user, "id"), "content_type", contentType,
                "type", "image".equals(contentType) ? "content_image" : "video".equals(contentType) ? "content_video" : "content",
                "liked_by", Json.arr(), "bookmarked_by", Json.arr(), "viewed_by", Json.arr(), "comments", Json.arr());
        for (Req.Part part : req.parts()) {
            if (part.filename != null) {
                String url = uploadUrl("images", part.filename);
                s.uploads.put(url.substring((BackendServer.BASE_URL + "/uploads/").length()), part.data);
                Json.array(p, "images").add(url);
            } else if (!f.has(part.name)) {
                f.addProperty(part.name, new String(part.data, java.nio.charset.StandardCharsets.UTF_8));
            }
        }
        apply(p, f);
        boolean direct = Views.publisher(user, programId) || Json.bool(program, "auto_publish_submitted_content")
                || Json.strings(p, "channel_ids").stream().anyMatch(c -> Json.bool(s.find("channels", c), "auto_publish"));
        String wanted = Json.str(f, "publication_state", "published");
        String state = "draft".equals(wanted) ? "draft" : direct ? "published" : "pending";
        p.addProperty("state", state);
        p.addProperty("published_at", "published".equals(state) ? Routes.now() : null);
        s.insert("posts", p);
        return Views.feed(p, Json.str(user, "id"), s);
    }

    /** Copies the submitted fields onto the post. */
    private static void apply(JsonObject p, JsonObject f) {
        for (String key : new String[]{"title", "description", "body", "color"}) {
            if (f.has(key) && !f.get(key).isJsonNull()) {
                p.addProperty("color".equals(key) ? "note_color" : key, Json.str(f, key));
            }
        }
        if (f.has("content_channel_ids_list")) {
            JsonArray ids = new JsonArray();
            for (String id : Json.str(f, "content_channel_ids_list").split(",")) {
                if (!id.isBlank()) {
                    ids.add(id.trim());
                }
            }
            p.add("channel_ids", ids);
        }
        if (f.has("is_commentable")) {
            p.addProperty("commentable", Json.bool(f, "is_commentable"));
        }
        if (f.has("url")) {
            p.addProperty("link_url", Json.str(f, "url"));
        }
        if (f.has("thumbnail_url") && !f.get("thumbnail_url").isJsonNull()) {
            Json.array(p, "images").add(Json.str(f, "thumbnail_url"));
        }
        if (f.has("uploaded_video_url")) {
            p.addProperty("video_url", Json.str(f, "uploaded_video_url"));
        }
        JsonElement images = f.get("images");
        if (images != null && images.isJsonArray()) {
            JsonArray urls = new JsonArray();
            for (JsonElement image : images.getAsJsonArray()) {
                urls.add(image.isJsonObject() ? Json.str(image.getAsJsonObject(), "url") : image.getAsString());
            }
            p.add("images", urls);
        }
        p.addProperty("updated_at", Routes.now());
    }

    /** A post the asking user wrote (or, for a publisher, any post of the program). */
    private static JsonObject own(Req req, Store s) {
        JsonObject user = Routes.me(req, s);
        JsonObject p = Routes.found(s.post(req.var("post")), "post");
        if (!Json.str(user, "id").equals(Json.str(p, "author_id")) && !Views.publisher(user, Json.str(p, "program"))) {
            throw Routes.error(403, "You can only change your own posts.");
        }
        return p;
    }

    private static Object update(Req req, Store s) {
        JsonObject p = own(req, s);
        JsonObject f = fields(req);
        JsonElement inner = f.get("content");
        apply(p, inner != null && inner.isJsonObject() ? inner.getAsJsonObject() : f);
        return Views.feed(p, Routes.meId(req, s), s);
    }

    private static Object setState(Req req, Store s) {
        JsonObject p = own(req, s);
        JsonObject user = Routes.me(req, s);
        String state;
        switch (req.var("state")) {
            case "publish":
            case "published":
                state = Views.publisher(user, Json.str(p, "program")) ? "published" : "pending";
                break;
            case "archive":
            case "archived":
                state = "archived";
                break;
            case "draft":
            case "unpublish":
                state = "draft";
                break;
            case "submit":
            case "pending":
                state = "pending";
                break;
            default:
                throw Routes.error(404, "No such publication state: " + req.var("state"));
        }
        p.addProperty("state", state);
        if ("published".equals(state) && Json.str(p, "published_at") == null) {
            p.addProperty("published_at", Routes.now());
        }
        return Views.feed(p, Json.str(user, "id"), s);
    }

    /** A preview of a link: the stored post or page it points at, else its address. */
    private static JsonObject linkPreview(Store s, String url) {
        URI uri;
        try {
            uri = URI.create(String.valueOf(url).trim());
        } catch (IllegalArgumentException e) {
            uri = null;
        }
        if (uri == null || uri.getHost() == null || uri.getScheme() == null || !uri.getScheme().startsWith("http")) {
            throw Routes.error(422, "This link can't be previewed.");
        }
        String path = uri.getPath() == null ? "" : uri.getPath();
        String last = path.replaceAll("/+$", "");
        last = last.substring(last.lastIndexOf('/') + 1);
        if (path.startsWith("/pages/contents/")) {
            JsonObject p = s.post(last);
            if (p != null) {
                return Json.obj("url", url, "title", Json.str(p, "title"), "description", Json.str(p, "description"),
                        "image_url", p.has("image") ? Views.image(Json.str(p, "image")) : null);
            }
        }
        String title = last.isEmpty() ? uri.getHost()
                : Character.toUpperCase(last.charAt(0)) + last.substring(1).replaceAll("[-_]+", " ");
        return Json.obj("url", url, "title", title, "description", uri.getHost(),
                "image_url", Views.image("link-" + uri.getHost().replaceAll("[^\\w]", "-")));
    }
}
