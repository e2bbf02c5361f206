package com.elrelio.backend;

import static com.elrelio.backend.AppRoutes.commonContacts;
import static com.elrelio.backend.AppRoutes.contactStatus;
import static com.elrelio.backend.AppRoutes.contactsOf;
import static com.elrelio.backend.AppRoutes.fullName;
import static com.elrelio.backend.AppRoutes.has;
import static com.elrelio.backend.AppRoutes.objects;
import static com.elrelio.backend.AppRoutes.ok;
import static com.elrelio.backend.AppRoutes.uuid;
import static com.elrelio.backend.Backend.Auth.NONE;
import static com.elrelio.backend.Backend.Auth.TOKEN_ID;
import static com.elrelio.backend.Backend.route;
import static com.elrelio.backend.Store.arr;
import static com.elrelio.backend.Store.bool;
import static com.elrelio.backend.Store.newId;
import static com.elrelio.backend.Store.now;
import static com.elrelio.backend.Store.num;
import static com.elrelio.backend.Store.str;

import com.elrelio.backend.Backend.HttpError;
import com.elrelio.backend.Backend.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;

/**
 * The earlier version's routes, at the root of the server, with the token in the tokenID query
 * (or form) parameter, in the snake_case shapes that its ContentManager and request classes parse:
 * lists as {"data":[...],"paging":{"next":""|page},...} and the "counts" block.
 */
final class LegacyRoutes {

    private static Store s;

    private LegacyRoutes() {
    }

    static void register(Store store) {
        s = store;
        route("GET", "/startAndroid", NONE, r -> ok());
        route("GET", "/login", NONE, r -> {
            JsonObject m = s.memberByEmail(r.q("username"));
            // Environment 1 sends the plain password, the others its SHA-256 hash in hex.
            if (m == null || !(sha256(str(m, "password")).equalsIgnoreCase(String.valueOf(r.q("password")))
                    || str(m, "password").equals(r.q("password")))) {
                throw new HttpError(401, "Login error");
            }
            return login(m);
        });
        route("POST", "/signup", NONE, r -> {
            JsonObject m = newMember(r.f("email"), r.f("password"), r.f("firstName"), r.f("lastName"), r.f("country"));
            JsonObject out = new JsonObject();
            out.addProperty("created", "true");
            out.add("login", login(m));
            out.addProperty("datetime", Instant.now().toString());
            return out;
        });
        route("POST", "/user", NONE, r -> {
            JsonObject m = newMember(r.f("email"), r.f("password"), r.f("first_name"), r.f("last_name"), r.f("country"));
            if (r.f("phone_perso") != null) {
                m.addProperty("phone", r.f("phone_perso"));
            }
            JsonObject out = login(m);
            out.add("counts", counts(m));
            return out;
        });
        route("PUT", "/password", NONE, r -> {
            JsonObject m = s.memberByEmail(r.f("email"));
            if (m == null) {
                throw new HttpError(400, "Unknown email");
            }
            System.out.println("Backend: password reset token for " + str(m, "email") + ": " + s.newResetToken(m));
            return ok();
        });
        route("POST", "/session", TOKEN_ID, r -> {
            JsonObject m = r.me;
            JsonObject out = user(m, m);
            out.addProperty("sessionID", newId("session"));
            out.addProperty("webID", webId(m));
            out.addProperty("graphID", uuid(m));
            out.addProperty("skills_count", arr(m, "skills").size());
            out.addProperty("country_code", str(m.getAsJsonObject("location"), "countryCode"));
            out.addProperty("has_education", arr(m, "educations").size() > 0);
            out.addProperty("has_experience", arr(m, "experiences").size() > 0);
            out.add("activated_features", new JsonArray());
            out.add("counts", counts(m));
            return out;
        });
        route("GET", "/logout", TOKEN_ID, r -> {
            s.revoke(uuid(r.me));
            return ok();
        });
        route("GET", "/me/securityToken", TOKEN_ID, r -> {
            JsonObject out = new JsonObject();
            out.addProperty("securityToken", s.newLoginToken(r.me));
            return out;
        });
        route("GET", "/me", TOKEN_ID, r -> withCounts(user(r.me, r.me), r.me));
        route("GET", "/user/dashboard", TOKEN_ID, r -> withCounts(user(r.me, r.me), r.me));
        route("GET", "/user/{id}", TOKEN_ID, r -> withCounts(user(member(r.p("id"), r.me), r.me), r.me));
        route("GET", "/contacts", TOKEN_ID, r -> contacts(r, r.me));
        route("GET", "/me/pending_requests", TOKEN_ID, r -> {
            List<JsonElement> items = new ArrayList<>();
            for (JsonObject q : s.where("requests", q -> uuid(r.me).equals(str(q, "to")) && !bool(q, "ignored"))) {
                JsonObject o = new JsonObject();
                o.addProperty("id", requestId(q));
                o.addProperty("message", str(q, "message"));
                o.addProperty("updated_time", Instant.ofEpochMilli(num(q, "date")).toString());
                o.add("from", user(s.member(str(q, "from")), r.me));
                items.add(o);
            }
            JsonObject out = page(items, r);
            out.addProperty("total_count", items.size());
            return out;
        });
        route("POST", "/me/contacts", TOKEN_ID, r -> {
            JsonArray beans = new JsonArray();
            for (String id : ids(r.f("id"))) {
                JsonObject to = member(id, r.me);
                JsonObject bean = new JsonObject();
                bean.addProperty("type", "user");
                bean.addProperty("key", id);
                JsonArray message = new JsonArray();
                String status = contactStatus(r.me, to);
                if (to != r.me && status.equals("NONE")) {
                    JsonObject q = new JsonObject();
                    q.addProperty("id", newId("dcr"));
                    q.addProperty("from", uuid(r.me));
                    q.addProperty("to", id);
                    q.addProperty("date", now());
                    s.list("requests").add(q);
                    bean.addProperty("id", str(q, "id"));
                    message.add("sent");
                } else {
                    message.add(status.toLowerCase());
                }
                bean.add("message", message);
                beans.add(bean);
            }
            JsonObject out = new JsonObject();
            out.add("beans", beans);
            out.add("counts", counts(r.me));
            return out;
        });
        route("DELETE", "/me/contacts", TOKEN_ID, r -> {
            String a = uuid(r.me);
            String b = r.f("id");
            if (!s.remove("contacts", c -> (a.equals(str(c, "a")) && String.valueOf(b).equals(str(c, "b")))
                    || (String.valueOf(b).equals(str(c, "a")) && a.equals(str(c, "b"))))) {
                throw new HttpError(404, "Not a contact");
            }
            return withCounts(new JsonObject(), r.me);
        });
        route("GET", "/search/users", TOKEN_ID, r -> {
            List<JsonElement> items = new ArrayList<>();
            String name = r.q("q") != null ? r.q("q") : r.q("name");
            for (JsonObject m : s.where("members", m -> has(fullName(m) + " " + str(m, "headline"), name))) {
                items.add(user(m, r.me));
            }
            JsonObject out = page(items, r);
            out.addProperty("count", String.valueOf(items.size()));
            return out;
        });
        route("GET", "/{id}/contacts", TOKEN_ID, r -> contacts(r, member(r.p("id"), r.me)));
        route("GET", "/{id}/mutual_contacts", TOKEN_ID, r -> {
            JsonObject other = member(r.p("id"), r.me);
            List<JsonElement> items = new ArrayList<>();
            for (JsonObject c : contactsOf(uuid(r.me))) {
                JsonObject m = s.member(str(c, "uuid"));
                if (AppRoutes.isContact(other, m)) {
                    items.add(user(m, r.me));
                }
            }
            return page(items, r);
        });
        route("PUT", "/{id}", TOKEN_ID, r -> {
            JsonObject q = request(r.p("id"), r.me);
            s.remove("requests", o -> o == q);
            JsonObject c = new JsonObject();
            c.addProperty("a", str(q, "from"));
            c.addProperty("b", uuid(r.me));
            c.addProperty("linkDate", now());
            s.list("contacts").add(c);
            return withCounts(new JsonObject(), r.me);
        });
        route("DELETE", "/{id}", TOKEN_ID, r -> {
            JsonObject q = request(r.p("id"), r.me);
            s.remove("requests", o -> o == q);
            return withCounts(new JsonObject(), r.me);
        });
    }

    // ---- views

    /** A member as parseUser reads it; distance 0 is the viewer, 1 a contact, 2 anyone else. */
    private static JsonObject user(JsonObject m, JsonObject viewer) {
        JsonObject o = new JsonObject();
        o.addProperty("id", uuid(m));
        o.addProperty("name", fullName(m).trim());
        o.addProperty("first_name", str(m, "firstName"));
        o.addProperty("last_name", str(m, "lastName"));
        o.addProperty("headline", str(m, "headline"));
        o.addProperty("introduction", str(m, "description"));
        o.addProperty("gender", str(m, "gender"));
        o.addProperty("is_premium", bool(m, "isPremium"));
        String picture = str(m, "bigAvatarUrl") != null && !str(m, "bigAvatarUrl").isEmpty() ? str(m, "bigAvatarUrl") : str(m, "avatarUrl");
        o.addProperty("has_picture", picture != null && !picture.isEmpty());
        o.addProperty("picture_large", picture == null ? "" : picture);
        o.addProperty("contact_count", contactsOf(uuid(m)).size());
        JsonObject birthday = m.has("birthday") ? m.getAsJsonObject("birthday") : null;
        if (birthday != null) {
            o.addProperty("birth_year", num(birthday, "year"));
            o.addProperty("birthdate", String.format("%04d-%02d-%02d", num(birthday, "year"), num(birthday, "month"), num(birthday, "day")));
            o.addProperty("age", LocalDate.now(ZoneOffset.UTC).getYear() - num(birthday, "year"));
        }
        if (m.has("location")) {
            JsonObject l = m.getAsJsonObject("location");
            JsonObject loc = new JsonObject();
            loc.addProperty("city", str(l, "city"));
            loc.addProperty("zipcode", str(l, "zipcode"));
            loc.addProperty("country", str(l, "country"));
            loc.addProperty("country_code", str(l, "countryCode"));
            o.add("location", loc);
        }
        int score = 0;
        for (String section : new String[]{"experiences", "educations", "skills", "languages"}) {
            score += arr(m, section).size() > 0 ? 20 : 0;
        }
        o.addProperty("profile_completion_score", score + (Boolean.TRUE.equals(o.get("has_picture").getAsBoolean()) ? 20 : 0));
        if (viewer == m) {
            o.addProperty("email1", str(m, "email"));
            o.addProperty("distance", 0);
        } else {
            String status = contactStatus(viewer, m);
            o.addProperty("distance", status.equals("CONTACT") ? 1 : 2);
        }
        JsonArray careers = new JsonArray();
        for (JsonObject e : objects(m, "experiences")) {
            JsonObject c = new JsonObject();
            c.addProperty("id", str(e, "uuid"));
            c.addProperty("position", str(e, "title"));
            c.addProperty("description", str(e, "description"));
            c.addProperty("begin_date", monthYear(e, "beginYear", "beginMonth"));
            JsonElement company = e.get("company");
            JsonObject known = company != null && company.isJsonPrimitive() ? s.find("companies", "uuid", company.getAsString()) : null;
            c.addProperty("company_name", known != null ? str(known, "name")
                    : company != null && company.isJsonObject() ? str(company.getAsJsonObject(), "name") : null);
            if (!bool(e, "stillIn") && e.has("endYear")) {
                JsonObject end = new JsonObject();
                end.addProperty("date", monthYear(e, "endYear", "endMonth"));
                c.add("end", end);
                c.addProperty("end_date", monthYear(e, "endYear", "endMonth"));
            }
            careers.add(c);
        }
        o.add("careers", careers);
        JsonArray educations = new JsonArray();
        for (JsonObject e : objects(m, "educations")) {
            JsonObject c = new JsonObject();
            c.addProperty("id", str(e, "id"));
            c.addProperty("degree", str(e, "diploma"));
            c.addProperty("subject", str(e, "speciality"));
            c.addProperty("comment", str(e, "description"));
            c.addProperty("begin_date", monthYear(e, "startYear", "startMonth"));
            c.addProperty("end_date", monthYear(e, "endYear", "endMonth"));
            JsonObject school = new JsonObject();
            JsonObject sc = e.has("school") && e.get("school").isJsonObject() ? e.getAsJsonObject("school") : new JsonObject();
            school.addProperty("id", str(sc, "id"));
            school.addProperty("name", str(sc, "name"));
            c.add("school", school);
            educations.add(c);
        }
        o.add("educations", educations);
        JsonArray connections = new JsonArray();
        JsonArray skills = new JsonArray();
        for (JsonObject k : objects(m, "skills")) {
            JsonObject c = new JsonObject();
            c.addProperty("id", str(k, "id"));
            c.addProperty("skill", str(k, "name"));
            c.addProperty("nb_recommendation", arr(k, "confirmedBy").size());
            c.addProperty("recommended_by_me", Store.contains(arr(k, "confirmedBy"), uuid(viewer)));
            skills.add(c);
        }
        connections.add(connection("skills", skills));
        JsonArray languages = new JsonArray();
        for (JsonObject k : objects(m, "languages")) {
            JsonObject c = new JsonObject();
            c.addProperty("id", str(k, "id"));
            c.addProperty("language", str(k, "name"));
            c.addProperty("level", String.valueOf(num(k, "level")));
            languages.add(c);
        }
        connections.add(connection("spoken_languages", languages));
        if (viewer != m) {
            JsonObject mutual = new JsonObject();
            mutual.addProperty("key", "mutual_contacts");
            JsonObject count = new JsonObject();
            count.addProperty("count", commonContacts(viewer, m));
            mutual.add("value", count);
            connections.add(mutual);
            JsonArray incoming = new JsonArray();
            for (JsonObject q : s.where("requests", q -> uuid(m).equals(str(q, "from")) && uuid(viewer).equals(str(q, "to")))) {
                JsonObject id = new JsonObject();
                id.addProperty("id", requestId(q));
                incoming.add(id);
            }
            connections.add(connection("incoming_contact_requests", incoming));
            JsonArray outgoing = new JsonArray();
            for (JsonObject q : s.where("requests", q -> uuid(viewer).equals(str(q, "from")) && uuid(m).equals(str(q, "to")))) {
                JsonObject id = new JsonObject();
                id.addProperty("id", requestId(q));
                outgoing.add(id);
            }
            connections.add(connection("outgoing_contact_requests", outgoing));
        }
        o.add("connections", connections);
        return o;
    }

    private static JsonObject connection(String key, JsonArray data) {
        JsonObject o = new JsonObject();
        o.addProperty("key", key);
        JsonObject value = new JsonObject();
        value.addProperty("count", data.size());
        value.add("data", data);
        o.add("value", value);
        return o;
    }

    private static String monthYear(JsonObject e, String year, String month) {
        if (!e.has(year) || e.get(year).isJsonNull()) {
            return "";
        }
        return num(e, month) > 0 ? String.format("%04d-%02d", num(e, year), num(e, month)) : String.valueOf(num(e, year));
    }

    /** The counters block that parseCounter reads. */
    private static JsonObject counts(JsonObject m) {
        JsonObject o = new JsonObject();
        o.addProperty("message_count", s.where("conversations", c -> Store.contains(arr(c, "participants"), uuid(m))
                && !Store.contains(arr(c, "readBy"), uuid(m))).size());
        o.addProperty("pending_requests_count", s.where("requests", q -> uuid(m).equals(str(q, "to")) && !bool(q, "ignored")).size());
        o.addProperty("visits_count", s.where("visits", v -> uuid(m).equals(str(v, "visited")) && !bool(v, "seen")).size());
        o.addProperty("skills_count", arr(m, "skills").size());
        return o;
    }

    private static JsonObject withCounts(JsonObject o, JsonObject m) {
        o.add("counts", counts(m));
        return o;
    }

    private static JsonObject login(JsonObject m) {
        JsonObject o = new JsonObject();
        o.addProperty("tokenID", s.newLegacyToken(m));
        o.addProperty("memberID", webId(m));
        o.addProperty("graphID", uuid(m));
        o.addProperty("nickname", str(m, "firstName"));
        o.addProperty("language", "fr");
        o.addProperty("gender", str(m, "gender"));
        JsonObject birthday = m.has("birthday") ? m.getAsJsonObject("birthday") : null;
        o.addProperty("age", birthday == null ? 0 : LocalDate.now(ZoneOffset.UTC).getYear() - num(birthday, "year"));
        return o;
    }

    private static JsonObject newMember(String email, String password, String firstName, String lastName, String country) {
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") || password == null || password.isEmpty()) {
            throw new HttpError(400, "Bad request");
        }
        if (s.memberByEmail(email) != null) {
            // The earlier version compares the whole body with this text.
            throw new HttpError(400, new JsonPrimitive("Email already used"));
        }
        JsonObject m = new JsonObject();
        m.addProperty("uuid", newId("m"));
        m.addProperty("email", email);
        m.addProperty("password", password);
        m.addProperty("firstName", firstName);
        m.addProperty("lastName", lastName);
        JsonObject location = new JsonObject();
        location.addProperty("countryCode", country);
        m.add("location", location);
        m.addProperty("isPremium", false);
        m.addProperty("createdAt", now());
        s.list("members").add(m);
        return m;
    }

    private static String webId(JsonObject m) {
        return String.valueOf(Math.abs(uuid(m).hashCode()));
    }

    private static JsonObject member(String id, JsonObject me) {
        if ("me".equals(id)) {
            return me;
        }
        JsonObject m = s.member(id);
        if (m == null) {
            throw new HttpError(404, "No such member");
        }
        return m;
    }

    private static String requestId(JsonObject q) {
        if (str(q, "id") == null) {
            q.addProperty("id", newId("dcr"));
        }
        return str(q, "id");
    }

    private static JsonObject request(String id, JsonObject me) {
        for (JsonObject q : s.all("requests")) {
            if (id.equals(requestId(q)) && uuid(me).equals(str(q, "to"))) {
                return q;
            }
        }
        throw new HttpError(404, "No such request");
    }

    private static Object contacts(Req r, JsonObject owner) {
        List<JsonElement> items = new ArrayList<>();
        for (JsonObject c : contactsOf(uuid(owner))) {
            items.add(user(s.member(str(c, "uuid")), r.me));
        }
        JsonObject out = page(items, r);
        out.addProperty("updated_time", Instant.now().toString());
        return withCounts(out, r.me);
    }

    private static List<String> ids(String raw) {
        List<String> out = new ArrayList<>();
        if (raw != null) {
            for (String part : raw.replace("[", "").replace("]", "").split(",")) {
                if (!part.trim().isEmpty()) {
                    out.add(part.trim());
                }
            }
        }
        return out;
    }

    /** {"data": one page, "paging": {"next": the next page number, or "" at the end}}. */
    private static JsonObject page(List<JsonElement> items, Req r) {
        int limit = r.qi("limit", 20);
        int offset = r.query.containsKey("offset") ? r.qi("offset", 0) : Math.max(0, r.qi("page", 1) - 1) * limit;
        int from = Math.min(offset, items.size());
        int to = Math.min(items.size(), from + limit);
        JsonArray data = new JsonArray();
        items.subList(from, to).forEach(data::add);
        JsonObject out = new JsonObject();
        out.add("data", data);
        JsonObject paging = new JsonObject();
        paging.addProperty("next", to < items.size() ? String.valueOf(to / Math.max(1, limit) + 1) : "");
        out.add("paging", paging);
        return out;
    }

    static String sha256(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
