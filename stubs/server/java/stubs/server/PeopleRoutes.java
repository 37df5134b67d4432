// Part of the backend replacement (see BackendServer): profiles (view, edit, avatar, account
// deletion), the org chart, channel members and following, and invitation links.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class PeopleRoutes {
    static final String[] EDITABLE = {"name", "pronouns", "status_message", "job_title", "department", "location", "phone"};

    private PeopleRoutes() {
    }

    static void install(Router r) {
        r.add("GET", "programs/{program}/profiles/{user}", (req, s) -> {
            JsonObject me = Routes.me(req, s);
            JsonObject user = member(req, s);
            return Views.profile(user, req.var("program"), Json.str(me, "id"), s, false);
        });
        r.add("GET", "programs/{program}/profiles/{user}/edit", (req, s) -> {
            JsonObject user = self(req, s);
            return Views.profile(user, req.var("program"), Json.str(user, "id"), s, true);
        });
        r.add("PUT", "programs/{program}/profiles/{user}", PeopleRoutes::update);
        r.add("POST", "programs/{program}/profiles/{user}", PeopleRoutes::update);
        r.add("POST", "profiles/{user}/avatar", (req, s) -> {
            JsonObject user = self(req, s);
            for (Req.Part part : req.parts()) {
                if (part.filename != null) {
                    String url = SubmitRoutes.uploadUrl("avatars", part.filename);
                    s.uploads.put(url.substring((BackendServer.BASE_URL + "/uploads/").length()), part.data);
                    user.addProperty("avatar", url);
                    return Json.obj("url", url, "avatar", Views.avatar(user));
                }
            }
            throw Routes.error(400, "No image was sent.");
        });
        r.add("DELETE", "programs/{program}/profiles/forget_me", (req, s) -> {
            JsonObject user = Routes.me(req, s);
            JsonObject program = Routes.program(req, s);
            if (!Json.bool(program, "allow_account_deletion")) {
                throw Routes.error(403, "Accounts can't be deleted in " + Json.str(program, "name") + ".");
            }
            Json.remove(Json.array(user, "programs"), Json.str(program, "id"));
            String userId = Json.str(user, "id");
            s.table("sessions").removeIf(row -> userId.equals(Json.str(row, "user_id")));
            if (Json.array(user, "programs").size() == 0) {
                s.table("users").remove(user);
            }
            return Json.obj("message", "Your account was deleted.");
        });
        r.add("GET", "programs/{program}/profiles/{user}/organization", (req, s) -> {
            String meId = Routes.meId(req, s);
            JsonObject user = member(req, s);
            List<JsonObject> chain = new ArrayList<>();
            for (JsonObject u = user; u != null && chain.size() < 20; u = s.user(Json.str(u, "manager_id"))) {
                chain.add(0, u);
            }
            JsonArray data = new JsonArray();
            for (int i = 0; i < chain.size(); i++) {
                data.add(orgEntry(s, chain.get(i), i, req.var("program"), meId));
            }
            for (JsonObject report : s.where("users", "manager_id", Json.str(user, "id"))) {
                data.add(orgEntry(s, report, chain.size(), req.var("program"), meId));
            }
            String self = BackendServer.BASE_URL + "/api/v3/programs/" + req.var("program") + "/profiles/"
                    + Json.str(user, "id") + "/organization";
            return Json.obj("data", data, "links", Json.obj("self", self, "next", null));
        });
        r.add("GET", "programs/{program}/content_channels/{channel}/members", (req, s) -> {
            Routes.me(req, s);
            JsonObject c = Routes.found(s.find("channels", req.var("channel")), "channel");
            List<JsonObject> members = new ArrayList<>();
            for (String id : Json.strings(c, "follower_ids")) {
                JsonObject u = s.user(id);
                if (u != null) {
                    members.add(u);
                }
            }
            int page = Integer.parseInt(req.q("page", "1"));
            int size = Integer.parseInt(req.q("page_size", req.q("per_page", "20")));
            JsonArray data = new JsonArray();
            Views.page(members, page, size).forEach(u -> data.add(Views.person(u)));
            JsonObject meta = Views.meta(page, size, members.size());
            String base = BackendServer.BASE_URL + "/api/v2/programs/" + req.var("program") + "/content_channels/"
                    + req.var("channel") + "/members?page_size=" + size + "&page=";
            boolean more = page * size < members.size();
            return Json.obj("data", data, "meta", meta, "links", Json.obj("self", base + page, "first", base + 1,
                    "prev", page > 1 ? base + (page - 1) : null, "next", more ? base + (page + 1) : null,
                    "last", base + Json.integer(meta, "total_pages")));
        });
        r.add("PUT", "programs/{program}/content_channels/{channel}/{follow}", (req, s) -> {
            String userId = Routes.meId(req, s);
            JsonObject c = Routes.found(s.find("channels", req.var("channel")), "channel");
            JsonArray followers = Json.array(c, "follower_ids");
            String action = req.var("follow");
            if (action.equals("follow") && !Json.contains(followers, userId)) {
                followers.add(userId);
            } else if (action.equals("unfollow")) {
                Json.remove(followers, userId);
            } else if (!action.equals("follow")) {
                throw Routes.error(404, "No such channel action: " + action);
            }
            return Json.obj("content_channel", Views.channel(c, userId, s));
        });
        // The organisation code as a QR image (a program's qr_code_image_url): it holds the
        // program's login link with its organisation code, as the app's scanner reads it.
        r.add("GET", "images/qr-{program}.png", (req, s) -> {
            JsonObject program = Routes.found(s.program(req.var("program")), "program");
            return new BackendServer.Reply(200, "image/png", qrPng(orgCodeLink(program), 256));
        });
        r.add("POST", "invite_links", (req, s) -> {
            JsonObject user = Routes.me(req, s);
            String programId = Routes.programId(req, s);
            JsonObject invite = s.insert("invites", Json.obj("id", java.util.UUID.randomUUID().toString(),
                    "user_id", Json.str(user, "id"), "program_id", programId));
            String url = BackendServer.BASE_URL + "/" + Json.str(s.program(programId), "slug") + "/invites/" + Json.str(invite, "id");
            return Json.obj("url", url, "invite_link", url,
                    "text", Json.str(user, "name") + " invites you to join " + Json.str(s.program(programId), "name") + ": " + url);
        });
    }

    /** A member of the program in the path; "me" stands for the asking user. */
    private static JsonObject member(Req req, Store s) {
        String id = req.var("user");
        JsonObject user = "me".equals(id) ? Routes.me(req, s) : s.user(id);
        if (user == null || !Json.strings(user, "programs").contains(Routes.programId(req, s))) {
            throw Routes.error(404, "This profile is not available.");
        }
        return user;
    }

    /** The profile in the path, which must be the asking user's own. */
    private static JsonObject self(Req req, Store s) {
        JsonObject me = Routes.me(req, s);
        String id = req.var("user");
        if (!"me".equals(id) && !id.equals(Json.str(me, "id"))) {
            throw Routes.error(403, "You can only change your own profile.");
        }
        return me;
    }

    private static Object update(Req req, Store s) {
        JsonObject user = self(req, s);
        String programId = req.var("program");
        JsonElement wrapped = req.json().get("user");
        JsonObject changes = wrapped != null && wrapped.isJsonObject() ? wrapped.getAsJsonObject() : req.json();
        for (Map.Entry<String, JsonElement> e : changes.entrySet()) {
            boolean allowed = false;
            for (String key : EDITABLE) {
                allowed |= key.equals(e.getKey());
            }
            if (!allowed) {
                continue;
            }
            if ("name".equals(e.getKey()) && !Json.bool(s.program(programId), "profile_edit_name_enabled")) {
                throw Routes.error(403, "Names can't be changed in this program.");
            }
            if ("name".equals(e.getKey()) && e.getValue().getAsString().isBlank()) {
                throw Routes.error(422, "The name can't be empty.");
            }
            user.addProperty(e.getKey(), e.getValue().getAsString());
        }
        if (changes.has("private_profile")) {
            user.addProperty("private_profile", Json.bool(changes, "private_profile"));
        }
        return Views.profile(user, programId, Json.str(user, "id"), s, false);
    }

    /** The link an organisation code's QR image holds. */
    static String orgCodeLink(JsonObject program) {
        return "sc://login?program=" + Json.str(program, "id") + "&program_slug=" + Json.str(program, "slug")
                + "&org_slug=" + Json.str(program, "org_slug");
    }

    private static byte[] qrPng(String text, int size) throws Exception {
        com.google.zxing.common.BitMatrix matrix = new com.google.zxing.qrcode.QRCodeWriter()
                .encode(text, com.google.zxing.BarcodeFormat.QR_CODE, size, size);
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(size, size, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static JsonObject orgEntry(Store s, JsonObject u, int level, String programId, String meId) {
        String id = Json.str(u, "id");
        return Json.obj("id", id, "name", Json.str(u, "name"), "jobTitle", Json.str(u, "job_title"),
                "avatar", Views.avatar(u), "level", level, "currentUser", id.equals(meId),
                "hasSubordinates", !s.where("users", "manager_id", id).isEmpty(),
                "profile_action", Views.navigation("deeplink", "sc://profile/" + id, Json.str(u, "name")),
                "org_chart_action", Views.navigation("deeplink", "sc://org_chart/" + id, Json.str(u, "name")));
    }
}
