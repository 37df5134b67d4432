// Part of the backend replacement (see BackendServer): turns the stored records into the JSON
// shapes of the app's models (Program, Feed and its Attributes, ContentChannel, profiles, ...).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class Views {
    private Views() {
    }

    static String image(String name) {
        return BackendServer.BASE_URL + "/images/" + name + ".png";
    }

    static JsonObject program(JsonObject p) {
        JsonObject out = p.deepCopy();
        out.remove("feature_flags");
        out.remove("policies");
        return out;
    }

    static JsonObject programs(List<JsonObject> list) {
        JsonArray out = new JsonArray();
        list.forEach(p -> out.add(program(p)));
        return Json.obj("programs", out);
    }

    static JsonObject navigation(String type, String url, String title) {
        return Json.obj("type", "navigation", "navigation", Json.obj("type", type, "url", url, "title", title));
    }

    static JsonObject request(String endpoint, String method, String payload) {
        return Json.obj("type", "request", "request", Json.obj("endpoint", endpoint, "method", method, "payload_string", payload));
    }

    static String initials(String name) {
        StringBuilder sb = new StringBuilder();
        for (String part : String.valueOf(name).trim().split("\\s+")) {
            if (!part.isEmpty() && sb.length() < 2) {
                sb.append(Character.toUpperCase(part.charAt(0)));
            }
        }
        return sb.toString();
    }

    static JsonObject avatar(JsonObject user) {
        String url = Json.str(user, "avatar");
        String id = Json.str(user, "id");
        return Json.obj("url", url, "initials", initials(Json.str(user, "name")),
                "color", String.format("#%06X", (Math.abs(id.hashCode()) * 2654435) & 0x7F7F7F),
                "isDefaultAvatar", url == null,
                "action", navigation("deeplink", "sc://profile/" + id, Json.str(user, "name")));
    }

    /** A channel as the app's ContentChannel, seen by the given user. */
    static JsonObject channel(JsonObject c, String userId, Store store) {
        JsonArray followers = Json.array(c, "follower_ids");
        JsonObject out = Json.obj("id", Json.str(c, "id"), "name", Json.str(c, "name"),
                "description", Json.str(c, "description"),
                "following", Json.contains(followers, userId), "follower_count", followers.size(),
                "background_image_url", Json.str(c, "background_image_url"),
                "cover_image_url", Json.str(c, "background_image_url"),
                "background_color", Json.str(c, "background_color"),
                "can_submit", Json.bool(c, "can_submit"), "auto_publish", Json.bool(c, "auto_publish"),
                "can_publish_as_owner", publisher(store.user(userId), Json.str(c, "program")),
                "default", Json.bool(c, "default"), "is_recommended", Json.bool(c, "is_recommended"),
                "created_at", Json.str(c, "created_at"), "use_cover_image", false,
                "feed_filters", Json.arr("all"),
                "shareable_url", BackendServer.BASE_URL + "/pages/channels/" + Json.str(c, "id"),
                "uploaded_image", Json.obj("url", Json.str(c, "background_image_url"), "width", 64, "height", 64, "format", "png"),
                "landing_page_tabs", Json.array(c, "landing_page_tabs"));
        String last = null;
        for (JsonObject p : store.where("posts", post -> isPublished(post) && Json.strings(post, "channel_ids").contains(Json.str(c, "id")))) {
            String at = Json.str(p, "published_at");
            if (last == null || at.compareTo(last) > 0) {
                last = at;
            }
        }
        out.addProperty("last_published_at", last);
        out.addProperty("last_content_published_at", last);
        return out;
    }

    static boolean publisher(JsonObject user, String programId) {
        return user != null && Json.strings(user, "publisher_programs").contains(programId);
    }

    static boolean isPublished(JsonObject post) {
        return "published".equals(Json.str(post, "state"));
    }

    /** A post as the app's Feed item, seen by the given user. */
    static JsonObject feed(JsonObject p, String userId, Store store) {
        String id = Json.str(p, "id");
        JsonObject author = store.user(Json.str(p, "author_id"));
        String contentType = Json.str(p, "content_type");
        boolean commentable = !p.has("commentable") || Json.bool(p, "commentable");
        JsonObject a = Json.obj("id", id, "feed_item_id", id, "title", Json.str(p, "title"),
                "description", Json.str(p, "description"), "body", Json.str(p, "body", Json.str(p, "description")),
                "content_type", contentType, "author_id", Json.str(p, "author_id"), "submitter_id", Json.str(p, "author_id"),
                "source_name", author == null ? "" : Json.str(author, "name"),
                "source_image_url", Json.str(author, "avatar", ""),
                "source_type", "user", "content_host", "localhost",
                "content_channel_ids", Json.array(p, "channel_ids"),
                "published_at", Json.str(p, "published_at"), "updated_at", Json.str(p, "updated_at", Json.str(p, "published_at")),
                "publication_state", Json.str(p, "state"),
                "liked", Json.contains(Json.array(p, "liked_by"), userId),
                "bookmarked", Json.contains(Json.array(p, "bookmarked_by"), userId),
                "viewed", Json.contains(Json.array(p, "viewed_by"), userId),
                "reaction_counts", Json.obj("likes", Json.array(p, "liked_by").size(), "views", Json.array(p, "viewed_by").size()),
                "comment_count", String.valueOf(Json.array(p, "comments").size()),
                "can_share", true, "is_commentable", commentable, "is_translatable", true,
                "is_editable", userId != null && userId.equals(Json.str(p, "author_id")),
                "is_featured", Json.bool(p, "featured"), "pinned", Json.bool(p, "pinned"),
                "translated", Json.bool(p, "translated"), "language", "en", "orientation", Json.str(p, "orientation", "landscape"),
                "border_color", Json.str(p, "note_color"),
                // a link post is the page it links to (the app opens it in a Custom Tab); other posts are pages of the backend
                "internal_content_url", p.has("link_url") ? null : BackendServer.BASE_URL + "/pages/contents/" + id,
                "external_content_url", Json.str(p, "link_url"),
                "source_url", Json.str(p, "link_url", BackendServer.BASE_URL + "/pages/contents/" + id),
                "publish_settings", Json.obj("is_commentable", commentable, "is_translatable", true, "is_shareable", true),
                "shared_to_social_networks", Json.of(store.where("engagements", e -> id.equals(Json.str(e, "content_id"))
                        && String.valueOf(userId).equals(Json.str(e, "user_id"))).stream()
                        .map(e -> Json.str(e, "channel")).distinct().collect(java.util.stream.Collectors.toList())));
        List<String> images = new ArrayList<>(Json.strings(p, "images"));
        if (p.has("image")) {
            images.add(0, image(Json.str(p, "image")));
        }
        if (!images.isEmpty()) {
            a.addProperty("background_image_url", images.get(0));
            a.add("feed_preview_image_urls", Json.of(images));
            JsonArray shareable = new JsonArray();
            images.forEach(url -> shareable.add(Json.obj("url", url)));
            a.add("shareable_image_urls", shareable);
        }
        if (p.has("video_url")) {
            a.add("video", Json.obj("url", Json.str(p, "video_url"), "source", "native",
                    "source_type", "admin_created", "thumbnail_url", images.isEmpty() ? null : images.get(0), "duration", 600));
        }
        JsonArray topics = new JsonArray();
        JsonArray contentChannels = new JsonArray();
        for (String channelId : Json.strings(p, "channel_ids")) {
            JsonObject c = store.find("channels", channelId);
            if (c != null) {
                topics.add(channel(c, userId, store));
                contentChannels.add(Json.obj("id", channelId, "name", Json.str(c, "name")));
            }
        }
        a.add("topics", topics);
        a.add("content_channels", contentChannels);
        if (Json.bool(p, "acknowledge")) {
            JsonObject ackedAt = p.getAsJsonObject("acknowledged_at");
            String ackPath = BackendServer.BASE_URL + "/api/v2/contents/" + id + "/acknowledgements";
            a.add("acknowledgement", Json.obj("label", "Acknowledge", "action_required_label", "Please confirm you read this",
                    "acked_label", "Acknowledged", "scroll_label", "Scroll to the end to acknowledge",
                    "acknowledged_at", Json.str(ackedAt, String.valueOf(userId)),
                    "action", request(ackPath, "POST", null)));
        }
        if ("pending".equals(Json.str(p, "state")) && publisher(store.user(userId), Json.str(p, "program"))) {
            String base = BackendServer.BASE_URL + "/api/v2/contents/" + id;
            a.add("approval", Json.obj("approval_state", "pending", "pending_label", "Waiting for approval",
                    "approved_label", "Approved", "rejected_label", "Rejected",
                    "approve", Json.obj("buttonText", "Approve", "action", request(base + "/approve", "POST", null)),
                    "reject", Json.obj("buttonText", "Reject", "action", request(base + "/reject", "POST", null))));
        }
        return Json.obj("type", Json.str(p, "type", "content"), "attributes", a);
    }

    static JsonArray feeds(List<JsonObject> posts, String userId, Store store) {
        JsonArray out = new JsonArray();
        posts.forEach(p -> out.add(feed(p, userId, store)));
        return out;
    }

    static JsonObject meta(int page, int pageSize, int total) {
        int pages = pageSize <= 0 ? 1 : Math.max(1, (total + pageSize - 1) / pageSize);
        return Json.obj("current_page", page, "page_size", pageSize, "total_records", total, "total_pages", pages);
    }

    /** One page of items; pages count from 1. */
    static <T> List<T> page(List<T> items, int page, int pageSize) {
        int from = Math.min(items.size(), Math.max(0, (page - 1) * pageSize));
        return items.subList(from, Math.min(items.size(), from + pageSize));
    }

    /** A profile field; one that an edit doesn't change (e-mail, manager) is shown disabled in the edit form. */
    static JsonObject field(String name, String label, String value, String type) {
        return Json.obj("name", name, "label", label, "value", value, "displayValue", value, "displayText", value,
                "type", type, "required", false, "disabled", !List.of(PeopleRoutes.EDITABLE).contains(name));
    }

    /** A user as the app's ProfileData; editable lists the fields as inputs for the edit screen. */
    static JsonObject profile(JsonObject u, String programId, String viewerId, Store store, boolean editable) {
        String id = Json.str(u, "id");
        boolean hidden = Json.bool(u, "private_profile") && !id.equals(viewerId);
        JsonObject program = store.program(programId);
        List<String> hiddenValues = Json.strings(program, "hidden_profile_values");
        JsonArray fields = new JsonArray();
        // the types the app builds a view for (userprofile/viewFactory/ViewsType)
        String[][] about = {{"job_title", "Job title", "text"}, {"department", "Department", "text"},
                {"location", "Location", "text"}, {"phone", "Phone", "tel"}, {"email", "Email", "email"}};
        for (String[] f : about) {
            if (!hiddenValues.contains(f[0]) && (!hidden || editable)) {
                fields.add(field(f[0], f[1], Json.str(u, f[0], ""), f[2]));
            }
        }
        JsonObject name = field("name", "Name", Json.str(u, "name"), "text");
        JsonArray personal = Json.arr(field("pronouns", "Pronouns", Json.str(u, "pronouns", ""), "text"),
                field("status_message", "Status", Json.str(u, "status_message", ""), "text"));
        JsonArray groups = new JsonArray();
        if (editable) {
            // the edit form's inputs come from the groups: the name where the program lets names change, pronouns, status
            JsonArray own = Json.bool(program, "profile_edit_name_enabled") ? Json.arr(name) : new JsonArray();
            own.addAll(personal);
            groups.add(Json.obj("label", "Name and status", "name", "Name and status", "type", "details", "fields", own));
        }
        // the app heads a group with its name
        groups.add(Json.obj("label", "About", "name", "About", "type", "details", "fields", fields));
        JsonObject manager = store.user(Json.str(u, "manager_id"));
        if (manager != null && !hidden) {
            groups.add(Json.obj("label", "Reports to", "name", "Reports to", "type", "people",
                    "fields", Json.arr(field("manager", "Manager", Json.str(manager, "name"), "text")),
                    "action", navigation("deeplink", "sc://profile/" + Json.str(manager, "id"), Json.str(manager, "name"))));
        }
        JsonArray profileFields = new JsonArray();
        if (editable) {
            profileFields.add(name);
            profileFields.addAll(personal);
            profileFields.addAll(fields);
        }
        JsonObject profile = Json.obj("id", id, "name", Json.str(u, "name"),
                "role", Views.publisher(u, programId) ? "publisher" : "member",
                "avatar", avatar(u), "pronouns", Json.str(u, "pronouns"), "statusMessage", Json.str(u, "status_message"),
                "privateProfile", Json.bool(u, "private_profile"), "hasFallbackNameValue", false,
                "profileFields", profileFields);
        return Json.obj("data", Json.obj("profile", profile, "groups", groups, "key", id,
                "action", Json.obj("endpoint", BackendServer.BASE_URL + "/api/v3/programs/" + programId + "/profiles/" + id,
                        "method", "PUT")));
    }

    /** A person as the people cards and member lists show them. */
    static JsonObject person(JsonObject u) {
        return Json.obj("id", Json.str(u, "id"), "type", "people",
                "attributes", Json.obj("id", Json.str(u, "id"), "name", Json.str(u, "name"),
                        "job_title", Json.str(u, "job_title"), "department", Json.str(u, "department"),
                        "employee_id", Json.str(u, "id"), "avatar", avatar(u),
                        "action", navigation("deeplink", "sc://profile/" + Json.str(u, "id"), Json.str(u, "name"))));
    }
}
