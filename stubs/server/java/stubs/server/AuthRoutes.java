// Part of the backend replacement (see BackendServer): the server-driven sign-in flow and a plain
// sign-in stand-in. A known email with its password gets a session token; a wrong password or an
// unknown email is refused; a registration adds a user. Also password resets and changes, email
// confirmations, invitations, the device-unlock password check and onboarding answers.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.UUID;

final class AuthRoutes {
    private static final String LOGIN = "authentications/sessions";
    private static final String REGISTER = "authentications/registrations";
    private static final String RESETS = "authentications/password_resets";
    private static final String PASSWORDS = "authentications/passwords";
    private static final String PASSWORD_RULE = "At least 8 characters";

    private AuthRoutes() {
    }

    static void install(Router r) {
        r.add("GET", "authentications", (req, s) -> flows(Routes.program(req, s), null));
        r.add("GET", "discovery", (req, s) -> {
            String lookup = BackendServer.BASE_URL + "/api/v2/programs";
            return Json.obj("canvas", canvas(null), "flow", Json.arr(
                    flow("default", "multitenant_landing", "Find your team", "Enter your work email to see your teams.",
                            Json.arr(input("email", "email", null, false)),
                            Json.arr(submit("Continue", lookup, "GET"), goTo("Use an organisation code", "org_lookup"))),
                    flow("org_lookup", "org_lookup", "Enter your organisation code", "Your team shares this code.",
                            Json.arr(input("org_slugs", "text", null, false)),
                            Json.arr(submit("Continue", lookup, "GET"), goTo("Use my email instead", "default")))));
        });
        r.add("GET", "authentications/password_resets", (req, s) -> {
            Routes.me(req, s);
            return Json.obj("canvas", canvas(Routes.program(req, s)), "flow", Json.arr(
                    flow("default", "update_password", "Change your password", "Enter your current password and a new one.",
                            Json.arr(input("old_password", "password", null, false), input("password", "password", null, true)),
                            Json.arr(submit("Save password", PASSWORDS, "PUT")))));
        });
        r.add("GET", "authentications/password_resets/{token}", (req, s) -> {
            JsonObject reset = Routes.found(s.find("password_resets", req.var("token")), "password reset");
            return flows(s.program(req.q("program", Json.str(reset, "program_id"))), req.var("token"));
        });
        r.add("POST", LOGIN, AuthRoutes::signIn);
        r.add("PUT", LOGIN, AuthRoutes::signIn);
        r.add("POST", REGISTER, AuthRoutes::register);
        r.add("POST", RESETS, (req, s) -> {
            JsonObject user = s.userByEmail(Json.str(req.json(), "email"));
            if (user != null) {
                s.insert("password_resets", Json.obj("id", UUID.randomUUID().toString(), "user_id", Json.str(user, "id"),
                        "program_id", Json.str(req.json(), "program")));
            }
            return Json.obj("code", "reset_password_sent");
        });
        r.add("PUT", PASSWORDS, (req, s) -> {
            JsonObject body = req.json();
            String password = Json.str(body, "password");
            checkPassword(password);
            JsonObject user;
            if (body.has("old_password")) {
                user = Routes.me(req, s);
                if (!Json.str(user, "password").equals(Json.str(body, "old_password"))) {
                    throw Routes.error(401, "Your current password is incorrect.");
                }
            } else {
                JsonObject reset = s.find("password_resets", Json.str(body, "token"));
                if (reset == null) {
                    throw Routes.error(404, "This reset link has expired. Please ask for a new one.");
                }
                s.table("password_resets").remove(reset);
                user = s.user(Json.str(reset, "user_id"));
            }
            user.addProperty("password", password);
            return session(s, user, Json.str(body, "program"));
        });
        r.add("PUT", "authentications/email_confirmations/redeem", (req, s) -> {
            JsonObject confirmation = s.find("email_confirmations", req.q("token"));
            if (confirmation == null) {
                throw Routes.error(404, "This confirmation link is no longer valid.");
            }
            s.table("email_confirmations").remove(confirmation);
            JsonObject user = s.user(Json.str(confirmation, "user_id"));
            user.addProperty("email_confirmed", true);
            return session(s, user, req.q("program"));
        });
        r.add("GET", "authentications/invites/validate/{token}", (req, s) -> {
            JsonObject invite = s.find("invites", req.var("token"));
            if (invite == null) {
                throw Routes.error(404, "This invitation is no longer valid.");
            }
            return Json.obj("valid", true, "program_id", Json.str(invite, "program_id"),
                    "invited_by", Json.str(invite, "user_id"));
        });
        r.add("POST", "sessions/validate", (req, s) -> {
            JsonObject user = Routes.me(req, s);
            if (!Json.str(user, "password").equals(Json.str(req.json(), "password"))) {
                throw Routes.error(401, "The password is incorrect.");
            }
            return Json.obj("message", "Session confirmed");
        });
        r.add("POST", "authorizations/onboarding", (req, s) -> answers(req, s, "onboarding"));
        r.add("POST", "responses", (req, s) -> answers(req, s, "response"));
    }

    private static Object answers(Req req, Store s, String kind) {
        JsonObject row = req.json().deepCopy();
        row.addProperty("kind", kind);
        row.addProperty("user_id", Routes.meId(req, s));
        s.insert("answers", row);
        return Json.obj("message", "Thanks for your answer");
    }

    private static Object signIn(Req req, Store s) {
        JsonObject body = req.json();
        JsonObject user = s.userByEmail(Json.str(body, "email"));
        if (user == null || !Json.str(user, "password").equals(Json.str(body, "password"))) {
            throw Routes.error(401, "The email or password is incorrect.");
        }
        JsonObject program = s.program(Json.str(body, "program"));
        if (program != null && !Json.strings(user, "programs").contains(Json.str(program, "id"))) {
            throw Routes.error(403, "This account is not a member of " + Json.str(program, "name") + ".");
        }
        return session(s, user, program == null ? null : Json.str(program, "id"));
    }

    private static Object register(Req req, Store s) {
        JsonObject body = req.json();
        String email = Json.str(body, "email", "").trim();
        String programId = Json.str(body, "program");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw Routes.error(400, "Please enter a valid email address.");
        }
        if (s.userByEmail(email) != null) {
            throw Routes.error(400, "An account with this email already exists. Please sign in.");
        }
        checkPassword(Json.str(body, "password"));
        if (s.program(programId) == null) {
            throw Routes.error(404, "No such program: " + programId);
        }
        String name = email.substring(0, email.indexOf('@'));
        JsonObject user = s.insert("users", Json.obj("email", email, "password", Json.str(body, "password"),
                "name", Character.toUpperCase(name.charAt(0)) + name.substring(1), "job_title", "", "department", "",
                "location", "", "phone", "", "pronouns", "", "status_message", "", "manager_id", null,
                "programs", Json.arr(programId), "publisher_programs", Json.arr(), "avatar", null,
                "private_profile", false, "email_confirmed", false));
        s.insert("email_confirmations", Json.obj("id", UUID.randomUUID().toString(), "user_id", Json.str(user, "id")));
        return session(s, user, programId);
    }

    private static void checkPassword(String password) {
        if (password == null || password.length() < 8) {
            throw Routes.error(400, "The password needs " + PASSWORD_RULE.toLowerCase() + ".");
        }
    }

    private static JsonObject session(Store s, JsonObject user, String programId) {
        String token = s.openSession(user, programId);
        return Json.obj("data", Json.obj("session_id", token, "advocate_id", Json.str(user, "id"), "type", "session"));
    }

    private static JsonObject input(String name, String type, String value, boolean withRules) {
        return Json.obj("fieldName", name, "fieldType", type, "value", value, "hidden", value != null && type.equals("hidden"),
                "required", "true", "helpText", withRules ? PASSWORD_RULE : "",
                "requirements", withRules ? Json.arr(PASSWORD_RULE) : Json.arr());
    }

    private static JsonObject submit(String text, String endpoint, String method) {
        return Json.obj("type", "submission", "identifier", "submit", "buttonText", text, "endpoint", endpoint, "method", method);
    }

    private static JsonObject goTo(String text, String code) {
        return Json.obj("type", "navigation", "identifier", code, "buttonText", text, "destinationCode", code);
    }

    private static JsonObject flow(String code, String stage, String header, String description, JsonArray inputs, JsonArray buttons) {
        return Json.obj("code", code, "stage", stage, "header", header, "description", description,
                "canvasElements", Json.arr("header", "description"), "inputs", inputs, "buttons", buttons,
                "display_help_text", true, "footer", "", "method", "POST", "endpoint", LOGIN, "action", stage);
    }

    private static JsonObject canvas(JsonObject program) {
        String name = program == null ? "your community" : Json.str(program, "name");
        return Json.obj("header", "Welcome to " + name,
                "description", program == null ? "" : Json.str(program, "description"), "buttons", Json.arr(),
                "pills", Json.arr(Json.obj("default", true, "buttonText", "Sign in", "destinationCode", "default", "type", "navigation"),
                        Json.obj("default", false, "buttonText", "Register", "destinationCode", "register", "type", "navigation")));
    }

    /** The sign-in flow of a program; with a reset token it opens at the new-password step. */
    private static JsonObject flows(JsonObject program, String resetToken) {
        JsonArray flows = new JsonArray();
        if (resetToken != null) {
            flows.add(flow("default", "set_new_password", "Choose a new password", "Enter the new password twice.",
                    Json.arr(input("token", "hidden", resetToken, false), input("password", "password", null, true)),
                    Json.arr(submit("Save password", PASSWORDS, "PUT"))));
        } else {
            flows.add(flow("default", "login", "Sign in", "Use your work email and password.",
                    Json.arr(input("email", "email", null, false), input("password", "password", null, false)),
                    Json.arr(goTo("Forgot password?", "reset_password"), submit("Sign in", LOGIN, "POST"),
                            goTo("Create an account", "register"))));
        }
        flows.add(flow("register", "register", "Create your account", "Register with your work email.",
                Json.arr(input("email", "email", null, false), input("password", "password", null, true)),
                Json.arr(goTo("I already have an account", "default"), submit("Create account", REGISTER, "POST"),
                        goTo("Forgot password?", "reset_password"))));
        flows.add(flow("reset_password", "reset_password", "Reset your password", "We will email you a reset link.",
                Json.arr(input("email", "email", null, false)),
                Json.arr(submit("Send reset link", RESETS, "POST"), goTo("Back to sign in", "default"))));
        flows.add(flow("reset_password_sent", "reset_password_sent", "Check your email",
                "If the address belongs to an account, a reset link is on its way.",
                Json.arr(), Json.arr(goTo("Back to sign in", "default"))));
        return Json.obj("canvas", canvas(program), "flow", flows);
    }
}
