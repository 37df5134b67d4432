// Part of the backend replacement (see BackendServer): everything the server knows, in memory.
// Each table is a list of JSON records with an "id"; the starting rows come from
// stubs/server/data/seed.json ("{base}" in it stands for the server's URL). Tests may read and
// change the tables; hold the store's lock while the app is talking to the server.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public final class Store {
    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    /** Uploaded files by their path under /uploads/. */
    public final Map<String, byte[]> uploads = new LinkedHashMap<>();
    private int nextId = 9000;

    static Store fromSeed() throws IOException {
        InputStream in = Store.class.getResourceAsStream("/stubs/server/seed.json");
        if (in == null) {
            in = new FileInputStream("stubs/server/data/seed.json");
        }
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            JsonObject seed = (JsonObject) withBase(JsonParser.parseReader(reader));
            Store store = new Store();
            for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
                if (e.getValue().isJsonArray()) {
                    List<JsonObject> rows = store.table(e.getKey());
                    e.getValue().getAsJsonArray().forEach(row -> rows.add(row.getAsJsonObject()));
                }
            }
            return store;
        }
    }

    private static JsonElement withBase(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject out = new JsonObject();
            e.getAsJsonObject().entrySet().forEach(m -> out.add(m.getKey(), withBase(m.getValue())));
            return out;
        } else if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            e.getAsJsonArray().forEach(item -> out.add(withBase(item)));
            return out;
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            return new JsonPrimitive(e.getAsString().replace("{base}", BackendServer.BASE_URL));
        }
        return e;
    }

    /** The rows of a table, created empty when it does not exist yet. */
    public List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public JsonObject find(String table, String id) {
        if (id == null) {
            return null;
        }
        for (JsonObject row : table(table)) {
            if (id.equals(Json.str(row, "id"))) {
                return row;
            }
        }
        return null;
    }

    public List<JsonObject> where(String table, Predicate<JsonObject> test) {
        return table(table).stream().filter(test).collect(Collectors.toList());
    }

    /** Rows whose field equals the value. */
    public List<JsonObject> where(String table, String field, String value) {
        return where(table, row -> value != null && value.equals(Json.str(row, field)));
    }

    /** Adds the row, giving it a new id when it has none, and returns it. */
    public JsonObject insert(String table, JsonObject row) {
        if (!row.has("id")) {
            row.addProperty("id", newId());
        }
        table(table).add(row);
        return row;
    }

    public String newId() {
        return String.valueOf(nextId++);
    }

    public JsonObject user(String id) {
        return find("users", id);
    }

    public JsonObject userByEmail(String email) {
        for (JsonObject u : table("users")) {
            if (email != null && email.trim().equalsIgnoreCase(Json.str(u, "email"))) {
                return u;
            }
        }
        return null;
    }

    /** A program by its id or, as the app also names it in paths, by its slug. */
    public JsonObject program(String id) {
        JsonObject byId = find("programs", id);
        return byId != null || id == null ? byId : where("programs", "slug", id).stream().findFirst().orElse(null);
    }

    public JsonObject post(String id) {
        return find("posts", id);
    }

    public JsonObject setting(String id) {
        return find("settings", id);
    }

    /** Starts a session for the user and returns its token. */
    public String openSession(JsonObject user, String programId) {
        String token = UUID.randomUUID().toString();
        insert("sessions", Json.obj("id", token, "user_id", Json.str(user, "id"), "program_id", programId,
                "protected", false));
        return token;
    }
}
