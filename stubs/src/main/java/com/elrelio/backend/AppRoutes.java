/*
 * Serves the app's API from the JSON held in a Store. register keeps the store in the static field
 * s, which the handlers and helpers read, so it must run before any request; it then adds the
 * routes section by section through Backend.route. A handler gets the request as Req, with r.me
 * the member behind a bearer token. It changes the store's objects in place and returns JSON or
 * bytes, or throws an HttpError with its status. Views such as user, company, job and news rebuild
 * counts and statuses from the store on each call.
 */
package com.elrelio.backend;

import static com.elrelio.backend.Backend.Auth.BEARER;
import static com.elrelio.backend.Backend.Auth.NONE;
import static com.elrelio.backend.Backend.route;
import static com.elrelio.backend.Store.arr;
import static com.elrelio.backend.Store.bool;
import static com.elrelio.backend.Store.contains;
import static com.elrelio.backend.Store.copy;
import static com.elrelio.backend.Store.newId;
import static com.elrelio.backend.Store.now;
import static com.elrelio.backend.Store.num;
import static com.elrelio.backend.Store.str;

import com.elrelio.backend.Backend.HttpError;
import com.elrelio.backend.Backend.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.net.URI;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Locale;
import java.util.Set;
import java.util.function.Function;

/**
 * The app's routes, under /api/, in the shapes of its Retrofit services and beans: lists as
 * {"total","list"}, dates in epoch milliseconds except JobOfferBean.publishedOn and the
 * authenticate ttl (seconds). Bearer routes answer 401 without a valid token.
 */
final class AppRoutes {

    private static final String API = "/api/";

    private static Store s;

    private AppRoutes() {
    }

    static void register(Store store) {
        s = store;
        authentication();
        validations();
        repository();
        autocomplete();
        profile();
        network();
        newsfeed();
        conversations();
        notifications();
        companies();
        survey();
        jobs();
        search();
        route("GET", API + "analytics/user/properties", BEARER, r -> {
            JsonObject out = new JsonObject();
            JsonObject props = r.me.has("properties") ? r.me.getAsJsonObject("properties") : new JsonObject();
            for (String key : new String[]{"APPSFLYER", "FIREBASE", "KRUX"}) {
                out.add(key, props.has(key) ? props.get(key).deepCopy() : new JsonObject());
            }
            out.getAsJsonObject("FIREBASE").addProperty("premium", bool(r.me, "isPremium"));
            out.getAsJsonObject("FIREBASE").addProperty("contacts", contactsOf(uuid(r.me)).size());
            return out;
        });
        route("GET", API + "media/preview", NONE, r -> {
            // Nothing outside this machine is fetched: the preview carries the link only.
            JsonObject out = new JsonObject();
            out.addProperty("url", r.q("url"));
            return out;
        });
        route("GET", "/files/{id}", NONE, r -> {
            byte[] bytes = s.files.get(r.p("id"));
            if (bytes == null) {
                throw new HttpError(404, "No such file");
            }
            return bytes;
        });
    }

    // ---- authentication

    private static void authentication() {
        route("POST", API + "authentication/login", NONE, r -> {
            JsonObject m = s.memberByEmail(r.f("email"));
            if (m == null) {
                throw new HttpError(401, "Login email error");
            }
            if (!str(m, "password").equals(r.f("password"))) {
                throw new HttpError(401, "Login password error");
            }
            return token(s.newLoginToken(m));
        });
        route("POST", API + "authentication/migration", NONE, r -> {
            JsonObject m = s.memberForLegacyToken(r.f("meToken"));
            if (m == null) {
                throw new HttpError(401, "Unknown token");
            }
            return token(s.newLoginToken(m));
        });
        route("POST", API + "authentication/authenticate", NONE, r -> {
            JsonObject m = s.memberForLoginToken(r.f("token"));
            if (m == null) {
                throw new HttpError(404, "Unknown login token");
            }
            if (r.f("pushToken") != null) {
                m.addProperty("pushToken", r.f("pushToken"));
            }
            JsonObject out = token(s.newAuthToken(m));
            out.addProperty("ttl", Store.TTL);
            out.add("user", user(m, m));
            return out;
        });
        route("POST", API + "authentication/signup", NONE, r -> {
            JsonObject b = r.body();
            String email = str(b, "email");
            if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                throw new HttpError(400, "Invalid email");
            }
            if (s.memberByEmail(email) != null) {
                throw new HttpError(409, "Email already used");
            }
            if (str(b, "password") == null || str(b, "password").isEmpty()) {
                throw new HttpError(400, "Invalid password");
            }
            JsonObject m = new JsonObject();
            m.addProperty("uuid", newId("m"));
            copy(b, m, "email", "password", "firstName", "lastName", "departmentId");
            m.addProperty("phone", str(b, "phoneNumber"));
            JsonObject location = new JsonObject();
            location.addProperty("city", str(b, "city"));
            location.addProperty("countryCode", str(b, "countryCode"));
            nameCountry(location);
            m.add("location", location);
            long birthday = b.has("birthday") ? b.get("birthday").getAsLong() : -1;
            if (birthday > 0) {
                LocalDate d = Instant.ofEpochMilli(birthday).atZone(ZoneOffset.UTC).toLocalDate();
                JsonObject day = new JsonObject();
                day.addProperty("day", d.getDayOfMonth());
                day.addProperty("month", d.getMonthValue());
                day.addProperty("year", d.getYear());
                m.add("birthday", day);
            }
            m.addProperty("isPremium", false);
            m.addProperty("isPublic", true);
            m.addProperty("createdAt", now());
            if (b.has("experience") && b.get("experience").isJsonObject()) {
                JsonObject e = b.getAsJsonObject("experience").deepCopy();
                e.addProperty("uuid", newId("exp"));
                arr(m, "experiences").add(e);
            }
            if (b.has("education") && b.get("education").isJsonObject()) {
                JsonObject e = b.getAsJsonObject("education").deepCopy();
                e.addProperty("id", newId("edu"));
                arr(m, "educations").add(e);
            }
            s.list("members").add(m);
            return token(s.newLoginToken(m));
        });
        route("POST", API + "authentication/logout", BEARER, r -> {
            s.revoke(uuid(r.me));
            return ok();
        });
        route("POST", API + "authentication/password/confirm", BEARER, r -> {
            JsonObject out = new JsonObject();
            out.addProperty("valid", str(r.me, "password").equals(r.f("password")));
            return out;
        });
        route("GET", API + "authentication/password", NONE, r -> {
            JsonObject m = s.memberByEmail(r.q("email"));
            if (m == null) {
                throw new HttpError(404, "Unknown email");
            }
            // No mail leaves this machine: the mail's link to the app, with its token, is printed.
            System.out.println("Backend: password reset link for " + str(m, "email") + ": elrelio://password/reset?token=" + s.newResetToken(m));
            return ok();
        });
        route("PUT", API + "authentication/password", NONE, r -> {
            JsonObject m = s.useResetToken(r.f("token"));
            if (m == null) {
                throw new HttpError(400, "Invalid token");
            }
            if (r.f("password") == null || r.f("password").isEmpty()) {
                throw new HttpError(400, "Invalid password");
            }
            m.addProperty("password", r.f("password"));
            s.revoke(uuid(m));
            return ok();
        });
    }

    // ---- validations

    private static void validations() {
        route("POST", API + "validations/email/availability", NONE, r -> {
            String email = r.f("email");
            if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                throw new HttpError(400, "Invalid email");
            }
            if (s.memberByEmail(email) != null) {
                throw new HttpError(409, "Email already used");
            }
            // An empty answer: no bypass, the sign-up keeps its phone and SMS steps.
            return new JsonPrimitive("");
        });
        route("POST", API + "validations/phone/availability", NONE, r -> {
            String phone = digits(r.f("phoneNumber")).replaceFirst("^0+", "");
            if (phone.length() < 6 || phone.length() > 15) {
                throw new HttpError(400, validation("phone", "invalid"));
            }
            for (JsonObject m : s.all("members")) {
                if (digits(str(m, "phone")).endsWith(phone)) {
                    throw new HttpError(400, validation("phone", "not_available"));
                }
            }
            // No SMS leaves this machine: the code is kept and printed.
            String code = String.valueOf(1000 + Math.abs((phone + now()).hashCode()) % 9000);
            JsonObject sms = new JsonObject();
            sms.addProperty("phone", phone);
            sms.addProperty("code", code);
            s.remove("smsCodes", o -> phone.equals(str(o, "phone")));
            s.list("smsCodes").add(sms);
            System.out.println("Backend: SMS code for " + phone + ": " + code);
            return ok();
        });
        route("POST", API + "validations/code/validity", NONE, r -> {
            String code = r.f("code") == null ? "" : r.f("code").trim();
            if (!code.matches("\\d{4}")) {
                throw new HttpError(400, validation("code", "format"));
            }
            JsonObject sms = s.find("smsCodes", "phone", digits(r.f("phoneNumber")).replaceFirst("^0+", ""));
            if (sms == null || !code.equals(str(sms, "code"))) {
                throw new HttpError(400, "Invalid code");
            }
            return ok();
        });
    }

    // ---- repository and autocomplete

    private static void repository() {
        for (String name : new String[]{"contracts", "experiences", "departments", "taglines", "occupations", "industries"}) {
            route("GET", API + "repository/" + name, NONE, r -> list(s.section("repository", name)));
        }
        route("GET", API + "repository/languages/{locale}", NONE, r -> list(s.section("repository", "languages")));
        route("GET", API + "repository/sectors", BEARER, r -> list(sectors()));
        route("GET", API + "repository/reasons", BEARER, r -> list(s.section("repository", "reasons")));
    }

    private static void autocomplete() {
        route("GET", API + "autocomplete/positions", NONE, r -> list(matching(s.section("autocomplete", "positions"), "label", r.q("name"))));
        route("GET", API + "autocomplete/skills", NONE, r -> list(matching(s.section("autocomplete", "skills"), "name", r.q("name"))));
        route("GET", API + "autocomplete/schools", NONE, r -> list(matching(s.section("autocomplete", "schools"), "name", r.q("name"))));
        route("GET", API + "autocomplete/companies", NONE, r -> list(map(matching(s.all("companies"), "name", r.q("name")), c -> company(c, null))));
        route("GET", API + "autocomplete/specialities", NONE, r -> {
            Set<String> out = new LinkedHashSet<>();
            for (JsonObject school : s.section("autocomplete", "schools")) {
                if (r.q("city") != null && !r.q("city").isEmpty() && !r.q("city").equalsIgnoreCase(str(school, "city"))) {
                    continue;
                }
                for (JsonElement e : arr(school, "specialities")) {
                    if (has(e.getAsString(), r.q("name"))) {
                        out.add(e.getAsString());
                    }
                }
            }
            List<JsonElement> items = new ArrayList<>();
            out.forEach(v -> items.add(new JsonPrimitive(v)));
            return list(items);
        });
    }

    // ---- profile

    private static void profile() {
        route("GET", API + "profile/my", BEARER, r -> {
            JsonObject m = r.me;
            JsonObject out = new JsonObject();
            copy(m, out, "firstName", "lastName", "headline", "description", "taglineId", "personalReason", "birthday", "location", "gender", "avatarUrl", "bigAvatarUrl", "isPublic");
            out.addProperty("fullLastname", str(m, "lastName"));
            // The store keeps the earlier version's "M" and "F"; the app reads "MALE" and "FEMALE".
            if (m.has("gender")) {
                out.addProperty("gender", "M".equals(str(m, "gender")) ? "MALE" : "FEMALE");
            }
            return out;
        });
        route("PUT", API + "profile/my", BEARER, r -> {
            copy(r.body(), r.me, "firstName", "lastName", "headline", "description", "taglineId", "personalReason", "birthday", "location", "gender", "isPublic");
            // The app sends the last name as its full last name.
            if (r.body().has("fullLastname")) {
                r.me.add("lastName", r.body().get("fullLastname"));
            }
            if (r.body().has("gender")) {
                r.me.addProperty("gender", "MALE".equals(str(r.body(), "gender")) ? "M" : "F");
            }
            nameCountry(r.me.getAsJsonObject("location"));
            return ok();
        });
        route("DELETE", API + "profile/my", BEARER, r -> {
            String me = uuid(r.me);
            s.revoke(me);
            s.remove("members", m -> me.equals(uuid(m)));
            s.remove("contacts", c -> me.equals(str(c, "a")) || me.equals(str(c, "b")));
            s.remove("requests", c -> me.equals(str(c, "from")) || me.equals(str(c, "to")));
            s.remove("posts", p -> me.equals(str(actor(p), "uuid")));
            return ok();
        });
        route("GET", API + "profile/my/details", BEARER, r -> {
            JsonObject out = new JsonObject();
            copy(r.me, out, "uuid", "firstName", "lastName", "headline", "email", "phone", "avatarUrl");
            return out;
        });
        route("PUT", API + "profile/password", BEARER, r -> {
            if (!str(r.me, "password").equals(r.f("oldPassword"))) {
                throw new HttpError(400, "Wrong password");
            }
            r.me.addProperty("password", r.f("newPassword"));
            return ok();
        });
        route("GET", API + "profile/my/visits", BEARER, r -> {
            Long until = r.ql("until");
            List<JsonObject> visits = s.where("visits", v -> uuid(r.me).equals(str(v, "visited"))
                    && (until == null || until <= 0 || num(v, "date") < until) && s.member(str(v, "visitor")) != null);
            visits.sort(newest("date"));
            int count = r.qi("count", 20);
            List<JsonElement> items = new ArrayList<>();
            for (JsonObject v : visits.subList(0, Math.min(count, visits.size()))) {
                JsonObject o = new JsonObject();
                o.add("user", user(s.member(str(v, "visitor")), r.me));
                o.addProperty("visitDate", num(v, "date"));
                items.add(o);
            }
            return list(items, visits.size());
        });
        route("PUT", API + "profile/my/visits/seen", BEARER, r -> {
            for (JsonObject v : s.where("visits", v -> uuid(r.me).equals(str(v, "visited")))) {
                v.addProperty("seen", true);
            }
            return ok();
        });
        route("POST", API + "profile/my/visibility/recruiters", BEARER, r -> {
            r.me.addProperty("visibleToRecruiters", Boolean.parseBoolean(r.f("visibility")) || "1".equals(r.f("visibility")));
            return ok();
        });
        route("GET", API + "profile/my/privatezone", BEARER, r -> {
            JsonObject out = new JsonObject();
            out.add("privateZoneInformation", r.me.has("privateZone") ? r.me.get("privateZone").deepCopy() : data("privateZoneValues").get("newAccount").deepCopy());
            JsonArray emails = new JsonArray();
            JsonObject email = new JsonObject();
            email.addProperty("email", str(r.me, "email"));
            email.addProperty("value", str(r.me, "email"));
            emails.add(email);
            out.add("contactEmailValues", emails);
            JsonObject values = data("privateZoneValues");
            copy(values, out, "salaryExpectationValues", "priorNoticeDurationValues");
            out.add("contractTypeValues", array(s.section("repository", "contracts")));
            return out;
        });
        route("POST", API + "profile/my/privatezone", BEARER, r -> {
            r.me.add("privateZone", r.body().deepCopy());
            return ok();
        });
        route("PUT", API + "profile/my/avatar", BEARER, r -> {
            if (r.files.isEmpty()) {
                throw new HttpError(400, "No image");
            }
            String id = newId("avatar");
            s.files.put(id, r.files.values().iterator().next());
            String url = Backend.baseUrl() + "/files/" + id;
            r.me.addProperty("avatarUrl", url);
            r.me.addProperty("bigAvatarUrl", url);
            addPost(r.me, "update", "picture", object("bigAvatarUrl", url));
            JsonObject out = new JsonObject();
            out.addProperty("avatarUrl", url);
            out.addProperty("bigAvatarUrl", url);
            return out;
        });
        route("DELETE", API + "profile/my/avatar", BEARER, r -> {
            r.me.remove("avatarUrl");
            r.me.remove("bigAvatarUrl");
            return user(r.me, r.me);
        });
        route("PUT", API + "profile/my/skills", BEARER, r -> putSection(r, "skills", "id", "skill"));
        route("PUT", API + "profile/my/languages", BEARER, r -> putSection(r, "languages", "id", "lang"));
        route("PUT", API + "profile/my/hobbies", BEARER, r -> {
            r.me.add("hobbies", r.body().has("hobbies") ? r.body().get("hobbies").deepCopy() : new JsonArray());
            return ok();
        });
        sectionRoutes("experiences", "expId", "uuid", "exp");
        sectionRoutes("educations", "eduId", "id", "edu");
        route("GET", API + "profile/{uuid}", BEARER, r -> user(other(r), r.me));
        route("GET", API + "profile/{uuid}/resume", BEARER, r -> resume(other(r), r.me));
        route("GET", API + "profile/{uuid}/skills", BEARER, r -> list(items(other(r), "skills")));
        route("GET", API + "profile/{uuid}/languages", BEARER, r -> list(items(other(r), "languages")));
        route("GET", API + "profile/{uuid}/experiences", BEARER, r -> list(map(objects(other(r), "experiences"), AppRoutes::experience)));
        route("GET", API + "profile/{uuid}/experiences/{id}", BEARER, r -> experience(item(other(r), "experiences", "uuid", r.p("id"))));
        route("GET", API + "profile/{uuid}/educations/{id}", BEARER, r -> education(item(other(r), "educations", "id", r.p("id"))));
        route("GET", API + "profile/{uuid}/hobbies", BEARER, r -> list(items(other(r), "hobbies")));
        route("POST", API + "profile/{uuid}/visit", BEARER, r -> {
            JsonObject visited = other(r);
            if (visited != r.me) {
                JsonObject v = new JsonObject();
                v.addProperty("visitor", uuid(r.me));
                v.addProperty("visited", uuid(visited));
                v.addProperty("date", now());
                v.addProperty("seen", false);
                s.list("visits").add(v);
            }
            return ok();
        });
        route("POST", API + "profile/{uuid}/report", BEARER, r -> {
            JsonObject report = new JsonObject();
            report.addProperty("by", uuid(r.me));
            report.addProperty("member", uuid(other(r)));
            report.addProperty("reason", r.f("reason"));
            report.addProperty("date", now());
            s.list("reports").add(report);
            return ok();
        });
        // The app sends the id of the post that tells of the skill, which names it.
        route("POST", API + "profile/{uuid}/skills/{id}/confirm", BEARER, r -> {
            JsonObject owner = other(r);
            JsonObject skill = item(owner, "skills", "name", str(post(r).getAsJsonObject("object"), "name"));
            if (owner != r.me && !contains(arr(skill, "confirmedBy"), uuid(r.me))) {
                arr(skill, "confirmedBy").add(uuid(r.me));
            }
            return ok();
        });
    }

    private static void sectionRoutes(String name, String idParam, String idKey, String prefix) {
        route("POST", API + "profile/my/" + name, BEARER, r -> {
            JsonObject item = r.body().deepCopy();
            item.addProperty(idKey, newId(prefix));
            arr(r.me, name).add(item);
            if (name.equals("experiences")) {
                addPost(r.me, "add", "position", positionObject(item));
            }
            return ok();
        });
        route("PUT", API + "profile/my/" + name + "/{" + idParam + "}", BEARER, r -> {
            JsonObject item = item(r.me, name, idKey, r.p(idParam));
            for (String key : r.body().keySet()) {
                item.add(key, r.body().get(key).deepCopy());
            }
            item.addProperty(idKey, r.p(idParam));
            return ok();
        });
        route("DELETE", API + "profile/my/" + name + "/{" + idParam + "}", BEARER, r -> {
            item(r.me, name, idKey, r.p(idParam));
            JsonArray array = arr(r.me, name);
            for (int i = array.size() - 1; i >= 0; i--) {
                if (r.p(idParam).equals(str(array.get(i).getAsJsonObject(), idKey))) {
                    array.remove(i);
                }
            }
            return ok();
        });
    }

    /** Replaces a member's skills or languages with the body's list, giving new items an id. */
    private static JsonObject putSection(Req r, String name, String idKey, String prefix) {
        JsonArray items = r.body().has(name) ? r.body().getAsJsonArray(name).deepCopy() : new JsonArray();
        Set<String> before = new LinkedHashSet<>();
        for (JsonObject o : objects(r.me, name)) {
            before.add(String.valueOf(str(o, "name")).toLowerCase(Locale.ROOT));
        }
        for (JsonElement e : items) {
            JsonObject o = e.getAsJsonObject();
            if (str(o, idKey) == null) {
                o.addProperty(idKey, newId(prefix));
            }
            for (JsonObject old : objects(r.me, name)) {
                if (str(o, idKey).equals(str(old, idKey)) && old.has("confirmedBy")) {
                    o.add("confirmedBy", old.get("confirmedBy"));
                }
            }
            if (name.equals("skills") && !before.contains(String.valueOf(str(o, "name")).toLowerCase(Locale.ROOT))) {
                addPost(r.me, "add", "skill", object("name", str(o, "name")));
            }
        }
        r.me.add(name, items);
        return ok();
    }

    // ---- network

    private static void network() {
        route("GET", API + "network/contacts", BEARER, r -> list(map(contactsOf(uuid(r.me)), c -> contact(c, r.me))));
        route("GET", API + "network/contacts/last", BEARER, r -> page(map(contactsOf(uuid(r.me)), c -> contact(c, r.me)), r));
        route("GET", API + "network/dcr", BEARER, r -> page(map(s.where("requests", q -> uuid(r.me).equals(str(q, "to")) && !bool(q, "ignored")),
                q -> user(s.member(str(q, "from")), r.me)), r));
        route("GET", API + "network/dcr/sent", BEARER, r -> page(map(s.where("requests", q -> uuid(r.me).equals(str(q, "from"))),
                q -> user(s.member(str(q, "to")), r.me)), r));
        route("POST", API + "network/dcr/{uuid}", BEARER, r -> {
            JsonObject to = other(r);
            String status = contactStatus(r.me, to);
            if (to == r.me || !status.equals("NONE")) {
                throw new HttpError(409, "Already " + status);
            }
            JsonObject q = new JsonObject();
            q.addProperty("from", uuid(r.me));
            q.addProperty("to", uuid(to));
            q.addProperty("date", now());
            s.list("requests").add(q);
            notify(to, r.me, fullName(r.me) + " wants to join your network", "dcr", uuid(r.me), "member");
            return ok();
        });
        route("PUT", API + "network/dcr/{uuid}/accept", BEARER, r -> {
            JsonObject from = other(r);
            if (!s.remove("requests", q -> uuid(from).equals(str(q, "from")) && uuid(r.me).equals(str(q, "to")))) {
                throw new HttpError(404, "No request");
            }
            JsonObject c = new JsonObject();
            c.addProperty("a", uuid(from));
            c.addProperty("b", uuid(r.me));
            c.addProperty("linkDate", now());
            s.list("contacts").add(c);
            notify(from, r.me, fullName(r.me) + " accepted your request", "dcr_accepted", uuid(r.me), "member");
            addPost(r.me, "connect_to", "member", memberObject(from));
            return ok();
        });
        route("PUT", API + "network/dcr/{uuid}/ignore", BEARER, r -> {
            JsonObject from = other(r);
            JsonObject q = null;
            for (JsonObject o : s.where("requests", o -> uuid(from).equals(str(o, "from")) && uuid(r.me).equals(str(o, "to")))) {
                q = o;
            }
            if (q == null) {
                throw new HttpError(404, "No request");
            }
            q.addProperty("ignored", true);
            return ok();
        });
        route("DELETE", API + "network/contact/{uuid}", BEARER, r -> {
            String a = uuid(r.me);
            String b = uuid(other(r));
            if (!s.remove("contacts", c -> (a.equals(str(c, "a")) && b.equals(str(c, "b"))) || (b.equals(str(c, "a")) && a.equals(str(c, "b"))))) {
                throw new HttpError(404, "Not a contact");
            }
            return ok();
        });
        route("GET", API + "network/suggestions", BEARER, r -> {
            return page(map(suggestedMembers(r.me), m -> user(m, r.me)), r);
        });
        route("DELETE", API + "network/suggestions/{uuid}", BEARER, r -> {
            arr(r.me, "dismissedSuggestions").add(uuid(other(r)));
            return ok();
        });
    }

    // ---- newsfeed

    private static void newsfeed() {
        route("GET", API + "news", BEARER, r -> {
            List<String> filters = r.all("filters");
            Long before = r.ql("before");
            List<JsonObject> posts = s.where("posts", p -> visible(p, r.me) && (filters.isEmpty() || filters.contains(newsType(p)))
                    && (before == null || before <= 0 || num(p, "date") < before));
            // The articles come with the posts, newest first: the filters name publications only.
            posts.addAll(s.where("articles", a -> before == null || before <= 0 || num(a, "date") < before));
            posts.sort(newest("date"));
            int page = Math.max(1, r.qi("page", 1));
            // A date pages by itself (the items before it), so only a first load counts pages.
            JsonObject out = page(map(posts, p -> news(p, r.me)), before == null || before <= 0 ? page : 1, 10);
            if (page == 1) {
                // The first page carries the member's blocks, one after every second item.
                List<JsonElement> items = new ArrayList<>();
                out.getAsJsonArray("list").forEach(items::add);
                List<JsonObject> blocks = blocks(r.me);
                for (int i = blocks.size() - 1; i >= 0; i--) {
                    items.add(Math.min(items.size(), 2 * (i + 1)), blocks.get(i));
                }
                out.add("list", array(items));
            }
            return out;
        });
        route("GET", API + "news/counter", BEARER, r -> {
            List<String> filters = r.all("filters");
            long after = r.ql("after") == null ? 0 : r.ql("after");
            JsonObject out = new JsonObject();
            out.addProperty("total", s.where("posts", p -> visible(p, r.me) && !uuid(r.me).equals(str(actor(p), "uuid"))
                    && (filters.isEmpty() || filters.contains(newsType(p))) && num(p, "date") > after).size());
            return out;
        });
        route("POST", API + "news", BEARER, r -> {
            String status = r.f("status") == null ? "" : r.f("status");
            if (r.files.isEmpty()) {
                addPost(r.me, "publish", "status", object("status", status));
            } else {
                String id = newId("image");
                s.files.put(id, r.files.values().iterator().next());
                JsonObject object = object("status", status);
                object.addProperty("image", Backend.baseUrl() + "/files/" + id);
                addPost(r.me, "publish", "status_image", object);
            }
            return ok();
        });
        route("GET", API + "news/{id}", BEARER, r -> {
            JsonObject p = post(r);
            JsonObject out = new JsonObject();
            out.add("news", news(p, r.me));
            out.add("comments", list(comments(p, r.me)));
            return out;
        });
        route("DELETE", API + "news/{id}", BEARER, r -> {
            JsonObject p = post(r);
            if (!uuid(r.me).equals(str(actor(p), "uuid"))) {
                throw new HttpError(403, "Not yours");
            }
            s.remove("posts", o -> o == p);
            return ok();
        });
        route("POST", API + "news/{id}/like", BEARER, r -> {
            JsonObject p = post(r);
            if (!contains(arr(p, "likes"), uuid(r.me))) {
                arr(p, "likes").add(uuid(r.me));
                notifyAuthor(p, r.me, fullName(r.me) + " likes your post", "like");
            }
            return ok();
        });
        route("DELETE", API + "news/{id}/like", BEARER, r -> {
            arr(post(r), "likes").remove(new JsonPrimitive(uuid(r.me)));
            return ok();
        });
        route("GET", API + "news/{id}/likes", BEARER, r -> {
            List<JsonElement> users = new ArrayList<>();
            for (JsonElement e : arr(post(r), "likes")) {
                JsonObject m = s.member(e.getAsString());
                if (m != null) {
                    users.add(user(m, r.me));
                }
            }
            return list(users);
        });
        route("GET", API + "news/{id}/comments", BEARER, r -> page(comments(post(r), r.me), r));
        route("POST", API + "news/{id}/comment", BEARER, r -> {
            JsonObject p = post(r);
            JsonObject c = new JsonObject();
            c.addProperty("id", newId("comment"));
            c.addProperty("author", uuid(r.me));
            c.addProperty("date", now());
            c.addProperty("text", r.f("text"));
            arr(p, "comments").add(c);
            notifyAuthor(p, r.me, fullName(r.me) + " commented on your post", "comment");
            return ok();
        });
        route("DELETE", API + "news/{id}/comment/{commentId}", BEARER, r -> {
            JsonObject p = post(r);
            JsonArray comments = arr(p, "comments");
            for (int i = comments.size() - 1; i >= 0; i--) {
                JsonObject c = comments.get(i).getAsJsonObject();
                if (r.p("commentId").equals(str(c, "id"))) {
                    if (!uuid(r.me).equals(str(c, "author")) && !uuid(r.me).equals(str(actor(p), "uuid"))) {
                        throw new HttpError(403, "Not yours");
                    }
                    comments.remove(i);
                    return ok();
                }
            }
            throw new HttpError(404, "No such comment");
        });
        route("POST", API + "news/{id}/share", BEARER, r -> {
            String parent = r.f("parentNewsUuid") != null ? r.f("parentNewsUuid") : r.p("id");
            if (findNews(parent) == null) {
                throw new HttpError(404, "No such news");
            }
            addPost(r.me, "share", "news", object("news", parent));
            return ok();
        });
    }

    // ---- conversations

    private static void conversations() {
        route("GET", API + "conversations", BEARER, r -> {
            Long before = r.ql("before");
            List<JsonObject> convs = s.where("conversations", c -> isIn(c, r.me) && (before == null || before <= 0 || lastDate(c) < before));
            convs.sort(Comparator.comparingLong(c -> -lastDate(c)));
            int count = r.qi("count", 20);
            return list(map(convs.subList(0, Math.min(count, convs.size())), c -> conversation(c, r.me)), convs.size());
        });
        route("POST", API + "conversations", BEARER, r -> {
            List<String> participants = r.all("participants");
            JsonObject c = new JsonObject();
            c.addProperty("id", r.f("id") != null && !r.f("id").isEmpty() ? r.f("id") : newId("conv"));
            c.addProperty("title", r.f("title"));
            JsonArray members = new JsonArray();
            members.add(uuid(r.me));
            for (String p : participants) {
                if (s.member(p) == null) {
                    throw new HttpError(404, "Unknown member " + p);
                }
                if (!contains(members, p)) {
                    members.add(p);
                }
            }
            c.add("participants", members);
            s.list("conversations").add(c);
            if (r.f("message") != null && !r.f("message").isEmpty()) {
                addMessage(c, r.me, r.f("messageId"), r.f("message"));
            }
            return conversationDetail(c, r.me, 20);
        });
        route("GET", API + "conversations/participants", BEARER, r -> {
            Set<String> wanted = new LinkedHashSet<>(r.all("uuid"));
            wanted.add(uuid(r.me));
            for (JsonObject c : s.all("conversations")) {
                Set<String> members = new LinkedHashSet<>();
                arr(c, "participants").forEach(e -> members.add(e.getAsString()));
                if (members.equals(wanted)) {
                    return conversation(c, r.me);
                }
            }
            throw new HttpError(404, "No conversation");
        });
        route("PUT", API + "conversations/leave", BEARER, r -> {
            r.all("uuid").forEach(id -> arr(conversation(id, r.me), "participants").remove(new JsonPrimitive(uuid(r.me))));
            return ok();
        });
        route("PUT", API + "conversations/read", BEARER, r -> {
            r.all("uuid").forEach(id -> markRead(conversation(id, r.me), r.me, true));
            return ok();
        });
        route("PUT", API + "conversations/unread", BEARER, r -> {
            r.all("uuid").forEach(id -> markRead(conversation(id, r.me), r.me, false));
            return ok();
        });
        route("GET", API + "conversations/{id}", BEARER, r -> conversationDetail(conversation(r.p("id"), r.me), r.me, 20));
        route("GET", API + "conversations/{id}/messages", BEARER, r -> {
            JsonObject c = conversation(r.p("id"), r.me);
            Long before = r.ql("before");
            Long after = r.ql("after");
            List<JsonObject> messages = new ArrayList<>();
            for (JsonObject m : objects(c, "messages")) {
                if ((before == null || before <= 0 || num(m, "date") < before) && (after == null || after <= 0 || num(m, "date") > after)) {
                    messages.add(m);
                }
            }
            return list(map(lastOf(messages, r.qi("count", 20)), AppRoutes::message), messages.size());
        });
        route("POST", API + "conversations/{id}/messages", BEARER, r -> {
            JsonObject c = conversation(r.p("id"), r.me);
            return message(addMessage(c, r.me, r.f("id"), r.f("message")));
        });
        route("PUT", API + "conversations/{id}/leave", BEARER, r -> {
            arr(conversation(r.p("id"), r.me), "participants").remove(new JsonPrimitive(uuid(r.me)));
            return ok();
        });
        route("PUT", API + "conversations/{id}/read", BEARER, r -> {
            markRead(conversation(r.p("id"), r.me), r.me, true);
            return ok();
        });
        route("PUT", API + "conversations/{id}/unread", BEARER, r -> {
            markRead(conversation(r.p("id"), r.me), r.me, false);
            return ok();
        });
    }

    // ---- notifications

    private static void notifications() {
        route("GET", API + "notifications", BEARER, r -> {
            Long before = r.ql("before");
            List<JsonObject> items = s.where("notifications", n -> uuid(r.me).equals(str(n, "member"))
                    && (before == null || before <= 0 || num(n, "date") < before));
            items.sort(newest("date"));
            int count = r.qi("count", 20);
            return list(map(items.subList(0, Math.min(count, items.size())), n -> {
                JsonObject o = new JsonObject();
                copy(n, o, "id", "type", "actor", "text", "imageUrl", "target", "read", "date");
                return o;
            }), items.size());
        });
        route("GET", API + "notifications/counts", BEARER, r -> {
            JsonObject out = new JsonObject();
            out.addProperty("messages", s.where("conversations", c -> isIn(c, r.me) && !isRead(c, r.me)).size());
            out.addProperty("notifications", s.where("notifications", n -> uuid(r.me).equals(str(n, "member")) && !bool(n, "read")).size());
            return out;
        });
        route("PUT", API + "notifications/read", BEARER, r -> {
            s.where("notifications", n -> uuid(r.me).equals(str(n, "member"))).forEach(n -> n.addProperty("read", true));
            return ok();
        });
        route("GET", API + "notifications/settings", BEARER, r -> list(settings(r.me)));
        route("PUT", API + "notifications/settings/{id}/enable", BEARER, r -> setting(r, true));
        route("PUT", API + "notifications/settings/{id}/disable", BEARER, r -> setting(r, false));
    }

    private static List<JsonObject> settings(JsonObject me) {
        if (!me.has("notificationSettings")) {
            JsonArray copy = new JsonArray();
            s.section("repository", "notificationSettings").forEach(o -> copy.add(o.deepCopy()));
            me.add("notificationSettings", copy);
        }
        return objects(me, "notificationSettings");
    }

    private static JsonObject setting(Req r, boolean value) {
        for (JsonObject o : settings(r.me)) {
            if (r.p("id").equals(str(o, "id"))) {
                o.addProperty("value", value);
                return ok();
            }
        }
        throw new HttpError(404, "No such setting");
    }

    // ---- companies

    /** The repository's sectors that hold a company, so that each one's top lists hold one. */
    private static List<JsonObject> sectors() {
        List<JsonObject> sectors = s.section("repository", "sectors");
        sectors.removeIf(x -> s.where("companies", c -> str(x, "id").equals(str(c, "sectorId"))).isEmpty());
        return sectors;
    }

    private static void companies() {
        route("GET", API + "companies/home", BEARER, r -> {
            String sector = r.q("sectorId");
            List<JsonObject> companies = s.where("companies", c -> sector == null || sector.isEmpty() || sector.equals(str(c, "sectorId")));
            JsonObject out = new JsonObject();
            // The home lists six sectors and counts them all; the full list is repository/sectors.
            List<JsonObject> sectors = sectors();
            out.add("sectors", list(sectors.subList(0, Math.min(6, sectors.size())), sectors.size()));
            // The home's pager shows six top lists, of up to three companies each.
            Map<String, Comparator<JsonObject>> orders = new LinkedHashMap<>();
            orders.put("Best rated", Comparator.comparingDouble(c -> -overall(c)));
            orders.put("Most recommended", Comparator.comparingInt(c -> -percent(objects(c, "reviews"), "recommend")));
            orders.put("Most followed", Comparator.comparingInt(c -> -arr(c, "followers").size()));
            orders.put("Most hiring", Comparator.comparingInt(c -> -(jobsOf(c, false).size() + jobsOf(c, true).size())));
            orders.put("Most reviewed", Comparator.comparingInt(c -> -objects(c, "reviews").size()));
            orders.put("Most trusted", Comparator.comparingInt(c -> -percent(objects(c, "reviews"), "trust")));
            List<JsonElement> topLists = new ArrayList<>();
            orders.forEach((label, order) -> {
                List<JsonObject> ranked = new ArrayList<>(companies);
                ranked.sort(order);
                JsonObject top = new JsonObject();
                top.addProperty("label", label);
                JsonArray tops = new JsonArray();
                for (int i = 0; i < Math.min(3, ranked.size()); i++) {
                    tops.add(companyTop(ranked.get(i), i + 1));
                }
                top.add("top", tops);
                topLists.add(top);
            });
            out.add("tops", list(topLists));
            out.add("toRate", list(map(s.where("companies", c -> workedAt(r.me, c) && reviewOf(c, r.me) == null), c -> company(c, r.me))));
            out.add("toFollow", list(map(companies.stream().filter(c -> !contains(arr(c, "followers"), uuid(r.me))).toList(), c -> company(c, r.me))));
            List<JsonObject> news = s.where("posts", p -> "company".equals(str(actor(p), "type")));
            news.sort(newest("date"));
            out.add("news", list(map(news.subList(0, Math.min(10, news.size())), p -> news(p, r.me))));
            return out;
        });
        route("POST", API + "companies/my/follows", BEARER, r -> {
            JsonObject c = company(r.f("id"));
            if (!contains(arr(c, "followers"), uuid(r.me))) {
                arr(c, "followers").add(uuid(r.me));
            }
            return ok();
        });
        route("DELETE", API + "companies/my/follows/{id}", BEARER, r -> {
            arr(company(r.p("id")), "followers").remove(new JsonPrimitive(uuid(r.me)));
            return ok();
        });
        route("GET", API + "companies/{id}", BEARER, r -> {
            JsonObject c = company(r.p("id"));
            JsonObject out = company(c, r.me);
            copy(c, out, "video", "informations", "tabs");
            if (!objects(c, "reviews").isEmpty() && !contains(arr(out, "tabs"), "reviews")) {
                arr(out, "tabs").add("reviews");
            }
            out.add("contacts", list(map(employees(c).stream().filter(m -> isContact(r.me, m)).toList(), m -> user(m, r.me))));
            out.addProperty("canAccessSurvey", workedAt(r.me, c));
            return out;
        });
        route("GET", API + "companies/{id}/career", BEARER, r -> {
            JsonObject c = company(r.p("id"));
            JsonObject out = new JsonObject();
            out.add("jobs", list(map(jobsOf(c, false), j -> job(j, r.me))));
            out.add("editorials", list(objects(c, "editorials")));
            out.add("benefits", list(objects(c, "benefits")));
            out.add("recruitments", list(recruitments(c, r.me)));
            return out;
        });
        route("GET", API + "companies/{id}/top", BEARER, r -> {
            JsonObject c = company(r.p("id"));
            List<JsonObject> ranked = s.all("companies");
            ranked.sort(Comparator.comparingDouble(o -> -overall(o)));
            return companyTop(c, ranked.indexOf(c) + 1);
        });
        route("GET", API + "companies/{id}/about", BEARER, r -> {
            JsonObject c = company(r.p("id"));
            JsonObject out = new JsonObject();
            copy(c, out, "informations", "statistics");
            out.add("photos", list(objects(c, "photos")));
            out.add("people", list(objects(c, "people")));
            out.add("testimonies", list(objects(c, "testimonies")));
            out.add("benefits", list(objects(c, "benefits")));
            out.add("employees", list(map(employees(c), m -> companyContact(m, c, r.me))));
            out.add("contacts", list(map(employees(c).stream().filter(m -> isContact(r.me, m)).toList(), m -> companyContact(m, c, r.me))));
            out.add("jobs", list(map(jobsOf(c, false), j -> job(j, r.me))));
            out.add("internships", list(map(jobsOf(c, true), j -> job(j, r.me))));
            out.add("recruitments", list(recruitments(c, r.me)));
            JsonObject ratings = new JsonObject();
            ratings.addProperty("overall", overall(c));
            ratings.addProperty("trust", percent(objects(c, "reviews"), "trust"));
            JsonObject latest = latestReview(c);
            if (latest != null) {
                ratings.add("reviews", review(latest, r.me));
                ratings.addProperty("lastUpdate", num(latest, "posted"));
            }
            out.add("ratings", ratings);
            return out;
        });
        route("GET", API + "companies/{id}/jobs", BEARER, r -> list(map(jobsOf(company(r.p("id")), false), j -> job(j, r.me))));
        route("GET", API + "companies/{id}/internships", BEARER, r -> list(map(jobsOf(company(r.p("id")), true), j -> job(j, r.me))));
        route("GET", API + "companies/{id}/recruitments", BEARER, r -> page(recruitments(company(r.p("id")), r.me), r));
        route("GET", API + "companies/{id}/contacts", BEARER, r -> {
            JsonObject c = company(r.p("id"));
            return page(map(employees(c).stream().filter(m -> isContact(r.me, m)).toList(), m -> companyContact(m, c, r.me)), r);
        });
        route("GET", API + "companies/{id}/ratings", BEARER, r -> {
            JsonObject c = company(r.p("id"));
            List<JsonObject> reviews = objects(c, "reviews");
            JsonObject out = new JsonObject();
            out.addProperty("recommend", percent(reviews, "recommend"));
            out.addProperty("trust", percent(reviews, "trust"));
            JsonArray categories = new JsonArray();
            for (JsonObject cat : s.section("repository", "ratingCategories")) {
                JsonObject o = new JsonObject();
                copy(cat, o, "id", "label");
                double sum = 0;
                int n = 0;
                for (JsonObject rev : reviews) {
                    JsonObject scores = rev.has("scores") ? rev.getAsJsonObject("scores") : new JsonObject();
                    if (scores.has(str(cat, "id"))) {
                        sum += scores.get(str(cat, "id")).getAsDouble();
                        n++;
                    }
                }
                o.addProperty("score", n == 0 ? 0 : Math.round(sum / n * 10) / 10.0);
                categories.add(o);
            }
            out.add("categories", categories);
            return out;
        });
        route("GET", API + "companies/{id}/reviews", BEARER, r -> {
            List<JsonObject> reviews = objects(company(r.p("id")), "reviews");
            String sort = r.q("sort") == null ? "DATE_DESC" : r.q("sort");
            reviews.sort(sort.equals("NOTE_DESC") ? Comparator.comparingDouble(o -> -num(o, "overall"))
                    : sort.equals("ON_TOP_DESC") ? Comparator.comparingLong(o -> -arr(o, "usefulBy").size()) : newest("posted"));
            return page(map(reviews, o -> review(o, r.me)), r);
        });
        route("GET", API + "companies/{id}/reviews/{reviewId}", BEARER, r -> review(item(company(r.p("id")), "reviews", "id", r.p("reviewId")), r.me));
        route("POST", API + "companies/{id}/reviews/{reviewId}/report", BEARER, r -> {
            item(company(r.p("id")), "reviews", "id", r.p("reviewId")).addProperty("reported", true);
            return ok();
        });
        route("GET", API + "companies/{id}/news", BEARER, r -> {
            JsonObject c = company(r.p("id"));
            List<String> filters = r.all("filters");
            Long before = r.ql("before");
            List<JsonObject> posts = s.where("posts", p -> uuid(c).equals(str(actor(p), "uuid"))
                    && (filters.isEmpty() || filters.contains(newsType(p))) && (before == null || before <= 0 || num(p, "date") < before));
            posts.sort(newest("date"));
            int count = r.qi("count", 10);
            return list(map(posts.subList(0, Math.min(count, posts.size())), p -> news(p, r.me)), posts.size());
        });
    }

    // ---- company survey ("rate your company")

    private static void survey() {
        route("GET", API + "companies/{id}/survey/complete", BEARER, r -> {
            JsonObject c = company(r.p("id"));
            JsonObject rater = rater(c, r.me);
            JsonObject header = new JsonObject();
            copy(c, header, "uuid", "name", "logoUrl");
            header.addProperty("raterId", str(rater, "id"));
            header.addProperty("privacy", num(rater, "privacy"));
            header.addProperty("overall", Math.max(0, answerValue(rater, "21")));
            header.addProperty("stillInCompany", num(rater, "status") == 1);
            JsonObject out = new JsonObject();
            out.add("header", header);
            JsonArray blocks = new JsonArray();
            for (JsonObject block : s.section("survey", "blocks")) {
                JsonObject b = new JsonObject();
                b.addProperty("id", str(block, "id"));
                JsonArray questions = questions(block, rater, c);
                int answered = 0;
                for (JsonElement q : questions) {
                    answered += q.getAsJsonObject().has("answer") ? 1 : 0;
                }
                b.add("questions", questions);
                b.addProperty("completion", questions.size() == 0 ? 0 : 100 * answered / questions.size());
                b.addProperty("checked", questions.size() > 0 && answered == questions.size());
                blocks.add(b);
            }
            JsonObject review = reviewBean(c, r.me);
            JsonObject reviewBlock = new JsonObject();
            reviewBlock.addProperty("id", "REVIEW");
            if (review != null) {
                reviewBlock.add("review", review);
            }
            reviewBlock.addProperty("completion", review == null ? 0 : 100);
            reviewBlock.addProperty("checked", review != null);
            blocks.add(reviewBlock);
            out.add("blocks", blocks);
            out.add("statusValues", array(s.section("survey", "statusValues")));
            return out;
        });
        route("GET", API + "companies/{id}/survey", BEARER, r -> {
            JsonObject c = company(r.p("id"));
            JsonObject rater = rater(c, r.me);
            JsonObject out = new JsonObject();
            out.add("company", company(c, r.me));
            JsonObject raterBean = new JsonObject();
            copy(rater, raterBean, "id", "privacy", "status");
            out.add("rater", raterBean);
            JsonArray categories = new JsonArray();
            for (JsonObject block : s.section("survey", "blocks")) {
                JsonObject category = new JsonObject();
                copy(block, category, "id", "label");
                JsonArray questions = questions(block, rater, c);
                int answered = 0;
                for (JsonElement q : questions) {
                    answered += q.getAsJsonObject().has("answer") ? 1 : 0;
                }
                category.addProperty("completion", questions.size() == 0 ? 0 : (double) answered / questions.size());
                category.add("questions", questions);
                if ("GENERAL".equals(str(block, "id"))) {
                    out.add("ratingHeader", category);
                } else {
                    categories.add(category);
                }
            }
            out.add("ratingCategories", categories);
            JsonObject review = reviewBean(c, r.me);
            if (review != null) {
                out.add("review", review);
            }
            out.add("privacyValues", array(s.section("survey", "privacyValues")));
            out.add("statusValues", array(s.section("survey", "statusValues")));
            return out;
        });
        route("POST", API + "companies/{id}/ratings/{questionId}", BEARER, r -> {
            JsonObject c = company(r.p("id"));
            JsonObject rater = raterById(r.f("companyRaterId"), r.me);
            JsonObject answer = r.body().has("answer") ? r.body().getAsJsonObject("answer") : new JsonObject();
            s.remove("answers", a -> str(rater, "id").equals(str(a, "rater")) && r.p("questionId").equals(str(a, "question")));
            JsonObject a = new JsonObject();
            a.addProperty("id", newId("answer"));
            a.addProperty("rater", str(rater, "id"));
            a.addProperty("company", uuid(c));
            a.addProperty("question", r.p("questionId"));
            a.addProperty("value", num(answer, "value"));
            s.list("answers").add(a);
            updateReviewScores(c, rater);
            JsonObject out = new JsonObject();
            copy(a, out, "id", "value");
            return out;
        });
        route("DELETE", API + "companies/{id}/ratings/{questionId}", BEARER, r -> {
            JsonObject c = company(r.p("id"));
            JsonObject rater = raterById(r.f("companyRaterId"), r.me);
            s.remove("answers", a -> str(rater, "id").equals(str(a, "rater")) && r.p("questionId").equals(str(a, "question")));
            updateReviewScores(c, rater);
            return ok();
        });
        route("POST", API + "companies/{id}/review", BEARER, r -> {
            JsonObject c = company(r.p("id"));
            JsonObject rater = raterById(r.f("companyRaterId"), r.me);
            JsonObject body = r.body().has("review") ? r.body().getAsJsonObject("review") : new JsonObject();
            JsonObject review = reviewOf(c, r.me);
            if (review == null) {
                review = new JsonObject();
                review.addProperty("id", newId("rev"));
                review.addProperty("reviewer", uuid(r.me));
                arr(c, "reviews").add(review);
                // A new review reaches the company's followers as the company's post of it.
                JsonObject actor = addPost(r.me, "notify", "review", object("review", str(review, "id"))).getAsJsonObject("actor");
                actor.addProperty("type", "company");
                actor.addProperty("uuid", uuid(c));
            }
            copy(body, review, "title", "positive", "negative", "advice");
            rater.addProperty("status", num(body, "status"));
            review.addProperty("posted", now());
            review.addProperty("anonymous", num(rater, "privacy") == 0);
            review.addProperty("stillInCompany", num(rater, "status") == 1);
            updateReviewScores(c, rater);
            return reviewBean(c, r.me);
        });
        route("DELETE", API + "companies/{id}/review/{reviewId}", BEARER, r -> {
            JsonObject c = company(r.p("id"));
            JsonArray reviews = arr(c, "reviews");
            for (int i = reviews.size() - 1; i >= 0; i--) {
                JsonObject rv = reviews.get(i).getAsJsonObject();
                if (r.p("reviewId").equals(str(rv, "id")) && uuid(r.me).equals(str(rv, "reviewer"))) {
                    reviews.remove(i);
                    s.remove("posts", p -> "review".equals(str(p, "objectType")) && r.p("reviewId").equals(str(p.getAsJsonObject("object"), "review")));
                    return ok();
                }
            }
            throw new HttpError(404, "No such review");
        });
        route("PUT", API + "rater/{id}/status", BEARER, r -> {
            raterById(r.p("id"), r.me).addProperty("status", Integer.parseInt(r.f("status")));
            return ok();
        });
        route("PUT", API + "rater/{id}/privacy", BEARER, r -> {
            JsonObject rater = raterById(r.p("id"), r.me);
            rater.addProperty("privacy", Integer.parseInt(r.f("privacy")));
            JsonObject review = reviewOf(company(str(rater, "company")), r.me);
            if (review != null) {
                review.addProperty("anonymous", num(rater, "privacy") == 0);
            }
            return ok();
        });
    }

    /** The member's rater for the company, made on first use. */
    private static JsonObject rater(JsonObject c, JsonObject m) {
        for (JsonObject rater : s.all("raters")) {
            if (uuid(c).equals(str(rater, "company")) && uuid(m).equals(str(rater, "member"))) {
                return rater;
            }
        }
        JsonObject rater = new JsonObject();
        rater.addProperty("id", newId("rater"));
        rater.addProperty("company", uuid(c));
        rater.addProperty("member", uuid(m));
        // Privacy 0 is anonymous, as the app reads it; a new rater is public.
        rater.addProperty("privacy", 1);
        rater.addProperty("status", currentExperienceAt(m, c) != null ? 1 : 2);
        s.list("raters").add(rater);
        return rater;
    }

    private static JsonObject raterById(String id, JsonObject m) {
        JsonObject rater = s.find("raters", "id", id);
        if (rater == null || !uuid(m).equals(str(rater, "member"))) {
            throw new HttpError(404, "No such rater");
        }
        return rater;
    }

    /** The rater's answer to a question, or -1. */
    private static int answerValue(JsonObject rater, String question) {
        for (JsonObject a : s.all("answers")) {
            if (str(rater, "id").equals(str(a, "rater")) && question.equals(str(a, "question"))) {
                return (int) num(a, "value");
            }
        }
        return -1;
    }

    /** A block's questions with the rater's answer and the other raters' answers counted. */
    private static JsonArray questions(JsonObject block, JsonObject rater, JsonObject c) {
        JsonArray out = new JsonArray();
        for (JsonObject q : objects(block, "questions")) {
            JsonObject o = new JsonObject();
            copy(q, o, "id", "label", "type");
            boolean scale = !"BOOLEAN".equals(str(q, "type"));
            int[] repartition = new int[scale ? 5 : 2];
            int total = 0;
            for (JsonObject a : s.all("answers")) {
                if (uuid(c).equals(str(a, "company")) && str(q, "id").equals(str(a, "question"))) {
                    if (str(rater, "id").equals(str(a, "rater"))) {
                        JsonObject answer = new JsonObject();
                        copy(a, answer, "id", "value");
                        o.add("answer", answer);
                        continue;
                    }
                    int index = (int) num(a, "value") - (scale ? 1 : 0);
                    if (index >= 0 && index < repartition.length) {
                        repartition[index]++;
                        total++;
                    }
                }
            }
            JsonObject answers = new JsonObject();
            answers.addProperty("total", total);
            JsonArray counts = new JsonArray();
            for (int n : repartition) {
                counts.add(n);
            }
            answers.add("repartition", counts);
            o.add("answers", answers);
            out.add(o);
        }
        return out;
    }

    private static JsonObject reviewBean(JsonObject c, JsonObject m) {
        JsonObject review = reviewOf(c, m);
        if (review == null) {
            return null;
        }
        JsonObject o = new JsonObject();
        copy(review, o, "id", "title", "positive", "negative", "advice");
        o.addProperty("status", num(rater(c, m), "status"));
        return o;
    }

    /** Carries the rater's answers into the member's review: overall, recommend and block scores. */
    private static void updateReviewScores(JsonObject c, JsonObject rater) {
        JsonObject review = reviewOf(c, s.member(str(rater, "member")));
        if (review == null) {
            return;
        }
        review.addProperty("overall", Math.max(0, answerValue(rater, "21")));
        review.addProperty("recommend", answerValue(rater, "22") == 1);
        review.addProperty("trust", answerValue(rater, "23") == 1);
        JsonObject scores = new JsonObject();
        for (JsonObject category : s.section("repository", "ratingCategories")) {
            for (JsonObject block : s.section("survey", "blocks")) {
                if (str(block, "id").equals(str(category, "block"))) {
                    double sum = 0;
                    int n = 0;
                    for (JsonObject q : objects(block, "questions")) {
                        int v = answerValue(rater, str(q, "id"));
                        if (v > 0 && !"BOOLEAN".equals(str(q, "type"))) {
                            sum += v;
                            n++;
                        }
                    }
                    if (n > 0) {
                        scores.addProperty(str(category, "id"), sum / n);
                    }
                }
            }
        }
        review.add("scores", scores);
    }

    // ---- jobs

    private static void jobs() {
        route("GET", API + "jobs/my/home", BEARER, r -> {
            JsonObject out = new JsonObject();
            out.addProperty("applications", s.where("applications", a -> uuid(r.me).equals(str(a, "member"))).size());
            out.addProperty("saved", arr(r.me, "bookmarks").size());
            out.add("suggestions", list(map(suggestions(r.me), j -> job(j, r.me))));
            List<JsonElement> cities = new ArrayList<>();
            Set<String> seen = new LinkedHashSet<>();
            for (JsonObject j : s.all("jobs")) {
                JsonObject loc = j.has("locations") ? j.getAsJsonObject("locations") : new JsonObject();
                if (str(loc, "city") != null && seen.add(str(loc, "city"))) {
                    JsonObject city = new JsonObject();
                    city.addProperty("name", str(loc, "city"));
                    copy(loc, city, "latitude", "longitude");
                    cities.add(city);
                }
            }
            out.add("cities", list(cities));
            return out;
        });
        route("GET", API + "jobs/my/suggestions", BEARER, r -> list(map(suggestions(r.me), j -> job(j, r.me))));
        route("GET", API + "jobs/my/bookmarks", BEARER, r -> {
            List<JsonObject> jobs = new ArrayList<>();
            for (JsonElement e : arr(r.me, "bookmarks")) {
                JsonObject j = s.find("jobs", "id", e.getAsString());
                if (j != null) {
                    jobs.add(j);
                }
            }
            return page(map(jobs, j -> job(j, r.me)), r);
        });
        route("POST", API + "jobs/my/bookmarks", BEARER, r -> {
            job(r.f("id"));
            if (!contains(arr(r.me, "bookmarks"), r.f("id"))) {
                arr(r.me, "bookmarks").add(r.f("id"));
            }
            return ok();
        });
        route("DELETE", API + "jobs/my/bookmarks/{id}", BEARER, r -> {
            arr(r.me, "bookmarks").remove(new JsonPrimitive(r.p("id")));
            return ok();
        });
        route("GET", API + "jobs/my/applications", BEARER, r -> {
            List<JsonObject> apps = s.where("applications", a -> uuid(r.me).equals(str(a, "member")));
            apps.sort(newest("date"));
            return page(map(apps, a -> job(s.find("jobs", "id", str(a, "job")), r.me)), r);
        });
        route("POST", API + "jobs/my/applications", BEARER, r -> {
            JsonObject j = job(r.f("id"));
            if (application(j, r.me) != null) {
                throw new HttpError(409, "Already applied");
            }
            JsonObject a = new JsonObject();
            a.addProperty("id", newId("application"));
            a.addProperty("job", str(j, "id"));
            a.addProperty("member", uuid(r.me));
            a.addProperty("date", now());
            for (String key : new String[]{"subject", "message", "email", "phone"}) {
                a.addProperty(key, r.f(key));
            }
            s.list("applications").add(a);
            JsonObject out = new JsonObject();
            out.addProperty("id", str(a, "id"));
            return out;
        });
        route("GET", API + "jobs/{id}", BEARER, r -> job(job(r.p("id")), r.me));
        route("POST", API + "jobs/{id}/visit", BEARER, r -> {
            JsonObject j = job(r.p("id"));
            if (!contains(arr(j, "visitors"), uuid(r.me))) {
                arr(j, "visitors").add(uuid(r.me));
            }
            return ok();
        });
    }

    // ---- search

    private static void search() {
        route("GET", API + "search", BEARER, r -> {
            JsonObject out = new JsonObject();
            out.add("profiles", page(map(searchProfiles(r.q("name"), r.me), m -> user(m, r.me)), r));
            out.add("companies", page(map(matching(s.all("companies"), "name", r.q("name")), c -> company(c, r.me)), r));
            out.add("jobs", page(map(searchJobs(r), j -> job(j, r.me)), r));
            return out;
        });
        route("GET", API + "search/profiles", BEARER, r -> page(map(searchProfiles(r.q("name"), r.me), m -> user(m, r.me)), r));
        route("GET", API + "search/companies", BEARER, r -> page(map(matching(s.all("companies"), "name", r.q("name")), c -> company(c, r.me)), r));
        route("GET", API + "search/jobs", BEARER, r -> page(map(searchJobs(r), j -> job(j, r.me)), r));
        route("GET", API + "search/contacts", BEARER, r -> {
            List<JsonObject> contacts = new ArrayList<>();
            for (JsonObject c : contactsOf(uuid(r.me))) {
                JsonObject m = s.member(str(c, "uuid"));
                if (has(fullName(m), r.q("name"))) {
                    contacts.add(m);
                }
            }
            int count = r.qi("count", 20);
            return list(map(contacts.subList(0, Math.min(count, contacts.size())), m -> user(m, r.me)), contacts.size());
        });
    }

    private static List<JsonObject> searchProfiles(String name, JsonObject me) {
        List<JsonObject> out = s.where("members", m -> has(fullName(m) + " " + str(m, "headline"), name));
        out.sort(Comparator.comparingInt(m -> isContact(me, m) ? 0 : 1));
        return out;
    }

    private static List<JsonObject> searchJobs(Req r) {
        List<String> contracts = r.all("contractIds");
        List<String> experiences = r.all("experienceIds");
        List<JsonObject> jobs = s.where("jobs", j -> (has(str(j, "title"), r.q("name")) || has(str(company(str(j, "company")), "name"), r.q("name"))
                || has(str(j.getAsJsonObject("locations"), "city"), r.q("name")))
                && (contracts.isEmpty() || contracts.contains(str(j, "contractId")))
                && (experiences.isEmpty() || experiences.contains(str(j, "experienceId"))));
        String lat = r.q("latitude");
        String lng = r.q("longitude");
        if (lat != null && lng != null && !lat.isEmpty() && !lng.isEmpty()) {
            double la = Double.parseDouble(lat);
            double lo = Double.parseDouble(lng);
            jobs.sort(Comparator.comparingDouble(j -> {
                JsonObject loc = j.has("locations") ? j.getAsJsonObject("locations") : new JsonObject();
                if (!loc.has("latitude")) {
                    return Double.MAX_VALUE;
                }
                double dLa = loc.get("latitude").getAsDouble() - la;
                double dLo = loc.get("longitude").getAsDouble() - lo;
                return dLa * dLa + dLo * dLo;
            }));
        } else {
            jobs.sort(newest("publishedOn"));
        }
        return jobs;
    }

    // ---- views

    static JsonObject user(JsonObject m, JsonObject viewer) {
        JsonObject o = new JsonObject();
        copy(m, o, "uuid", "firstName", "lastName", "headline", "description", "avatarUrl", "location", "isRecruiter", "visibleToRecruiters", "isPremium");
        o.addProperty("tagline", tagline(m));
        o.addProperty("hasPhoto", str(m, "avatarUrl") != null && !str(m, "avatarUrl").isEmpty());
        o.addProperty("contactsCount", contactsOf(uuid(m)).size());
        if (viewer == m) {
            List<JsonObject> visits = s.where("visits", v -> uuid(m).equals(str(v, "visited")));
            o.addProperty("visitsCount", visits.size());
            o.addProperty("newVisits", visits.stream().anyMatch(v -> !bool(v, "seen")));
            JsonArray missing = new JsonArray();
            for (String section : new String[]{"experiences", "educations", "skills", "languages", "hobbies"}) {
                if (!m.has(section) || m.getAsJsonArray(section).size() == 0) {
                    missing.add(section);
                }
            }
            if (!bool(o, "hasPhoto")) {
                missing.add("avatar");
            }
            if (str(m, "headline") == null) {
                missing.add("headline");
            }
            o.add("profileMissingCompletion", missing);
        } else if (viewer != null) {
            String status = contactStatus(viewer, m);
            o.addProperty("contactStatus", status);
            o.addProperty("isContact", status.equals("CONTACT"));
            o.addProperty("commonContacts", commonContacts(viewer, m));
            JsonObject demand = new JsonObject();
            // As the app reads them: hasAsked, the member has asked the viewer; hasBeenAsked, the viewer asked.
            demand.addProperty("hasAsked", status.equals("PENDING_USER") || status.equals("IGNORED_USER"));
            demand.addProperty("hasBeenAsked", status.equals("PENDING_CONTACT") || status.equals("IGNORED_CONTACT"));
            o.add("contactDemand", demand);
            o.addProperty("isReported", !s.where("reports", x -> uuid(viewer).equals(str(x, "by")) && uuid(m).equals(str(x, "member"))).isEmpty());
        }
        return o;
    }

    private static JsonObject resume(JsonObject m, JsonObject viewer) {
        JsonObject o = user(m, viewer);
        o.add("experiences", list(map(objects(m, "experiences"), AppRoutes::experience)));
        o.add("educations", list(map(objects(m, "educations"), AppRoutes::education)));
        o.add("skills", list(items(m, "skills")));
        o.add("languages", list(items(m, "languages")));
        o.add("hobbies", list(items(m, "hobbies")));
        return o;
    }

    private static JsonObject experience(JsonObject e) {
        JsonObject o = e.deepCopy();
        if (e.has("company") && e.get("company").isJsonPrimitive()) {
            JsonObject c = company(e.get("company").getAsString());
            o.add("company", company(c, null));
        }
        // The experience's screen reads both lists, empty when the experience has none.
        for (String key : new String[] {"recommendations", "skills"}) {
            if (!o.has(key)) {
                o.add(key, list(new ArrayList<>()));
            }
        }
        return o;
    }

    private static JsonObject education(JsonObject e) {
        return e.deepCopy();
    }

    /** Skills carry their confirmations as {"total","list"} of recommendations, an empty one when none. */
    private static List<JsonElement> items(JsonObject m, String name) {
        List<JsonElement> out = new ArrayList<>();
        for (JsonElement e : arr(m, name)) {
            if (e.isJsonObject() && name.equals("skills")) {
                JsonObject o = e.getAsJsonObject().deepCopy();
                List<JsonElement> recs = new ArrayList<>();
                for (JsonElement by : arr(o, "confirmedBy")) {
                    JsonObject who = s.member(by.getAsString());
                    if (who != null) {
                        JsonObject rec = new JsonObject();
                        rec.add("user", user(who, null));
                        recs.add(rec);
                    }
                }
                o.remove("confirmedBy");
                o.add("recommendations", list(recs));
                out.add(o);
            } else {
                out.add(e.deepCopy());
            }
        }
        return out;
    }

    private static JsonObject contact(JsonObject c, JsonObject viewer) {
        JsonObject o = new JsonObject();
        o.addProperty("linkDate", num(c, "linkDate"));
        o.add("user", user(s.member(str(c, "uuid")), viewer));
        return o;
    }

    static JsonObject company(JsonObject c, JsonObject viewer) {
        JsonObject o = new JsonObject();
        copy(c, o, "uuid", "name", "logoUrl", "location", "sector");
        o.addProperty("followers", arr(c, "followers").size());
        o.addProperty("jobs", jobsOf(c, false).size() + jobsOf(c, true).size());
        if (viewer != null) {
            o.addProperty("isFollowed", contains(arr(c, "followers"), uuid(viewer)));
        }
        o.add("ratings", ratings(c));
        return o;
    }

    private static JsonObject ratings(JsonObject c) {
        List<JsonObject> reviews = objects(c, "reviews");
        JsonObject o = new JsonObject();
        o.addProperty("count", reviews.size());
        o.addProperty("overall", overall(c));
        o.addProperty("recommend", percent(reviews, "recommend"));
        List<JsonObject> ranked = s.all("companies");
        ranked.sort(Comparator.comparingDouble(x -> -overall(x)));
        o.addProperty("ranking", ranked.indexOf(c) + 1);
        // The app reads indexes 1 to 5, the percent of reviews of that many stars; index 0 is unused.
        JsonArray distribution = new JsonArray();
        distribution.add(0);
        for (int star = 1; star <= 5; star++) {
            final int st = star;
            long n = reviews.stream().filter(rv -> Math.round(num(rv, "overall")) == st).count();
            distribution.add(reviews.isEmpty() ? 0 : n * 100 / reviews.size());
        }
        o.add("distribution", distribution);
        return o;
    }

    private static JsonObject companyTop(JsonObject c, int rank) {
        JsonObject o = new JsonObject();
        copy(c, o, "uuid", "name", "logoUrl");
        o.addProperty("rank", rank);
        o.add("ratings", ratings(c));
        // The company's latest review, which the app shows in place of the rating bars.
        JsonObject latest = latestReview(c);
        if (latest != null) {
            o.add("review", review(latest, null));
        }
        return o;
    }

    /** The company's most recently posted review, or null when it has none. */
    private static JsonObject latestReview(JsonObject c) {
        return objects(c, "reviews").stream().min(newest("posted")).orElse(null);
    }

    private static JsonObject companyContact(JsonObject m, JsonObject c, JsonObject viewer) {
        JsonObject o = new JsonObject();
        copy(m, o, "uuid", "firstName", "lastName", "avatarUrl", "headline");
        o.addProperty("isContact", isContact(viewer, m));
        JsonObject e = currentExperienceAt(m, c);
        if (e != null) {
            copy(e, o, "beginMonth", "beginYear");
        }
        return o;
    }

    private static List<JsonElement> recruitments(JsonObject c, JsonObject viewer) {
        List<JsonObject> members = employees(c);
        members.sort(Comparator.comparingLong(m -> -since(currentExperienceAt(m, c))));
        return map(members, m -> {
            JsonObject o = new JsonObject();
            copy(m, o, "uuid", "firstName", "lastName", "avatarUrl", "headline");
            o.addProperty("contactStatus", m == viewer ? "NONE" : contactStatus(viewer, m));
            o.addProperty("since", since(currentExperienceAt(m, c)));
            return o;
        });
    }

    private static long since(JsonObject e) {
        if (e == null) {
            return 0;
        }
        int month = (int) Math.max(1, num(e, "beginMonth"));
        return LocalDate.of((int) Math.max(1970, num(e, "beginYear")), month, 1).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
    }

    private static JsonObject review(JsonObject rv, JsonObject viewer) {
        JsonObject o = new JsonObject();
        copy(rv, o, "id", "title", "overall", "anonymous", "status", "stillInCompany", "posted", "positive", "negative", "advice", "recommend", "trust", "answer", "reported");
        o.addProperty("isTop", false);
        JsonObject reviewer = s.member(str(rv, "reviewer"));
        if (reviewer != null && !bool(rv, "anonymous")) {
            o.add("reviewer", user(reviewer, viewer));
        }
        return o;
    }

    static JsonObject job(JsonObject j, JsonObject viewer) {
        JsonObject o = new JsonObject();
        copy(j, o, "id", "title", "applyOnElrelio", "startDate", "status", "contract", "salary", "experience", "study", "reference", "applyUrl",
                "publishedOn", "expirationDate", "locations", "locationLabel", "descriptions", "videoUrl");
        // The app reads the sector and the department category as their repository ids.
        o.add("sector", labelId("sectors", str(j, "sector")));
        o.add("departmentCategory", labelId("departments", str(j, "departmentCategory")));
        JsonObject c = s.find("companies", "uuid", str(j, "company"));
        if (c != null) {
            o.add("company", company(c, viewer));
        }
        List<JsonElement> skills = new ArrayList<>();
        arr(j, "skills").forEach(e -> skills.add(e.deepCopy()));
        o.add("skills", list(skills));
        o.addProperty("views", arr(j, "visitors").size());
        if (viewer != null) {
            JsonObject app = application(j, viewer);
            o.addProperty("hasApplied", app != null);
            if (app != null) {
                o.addProperty("applicationDate", num(app, "date"));
            }
            o.addProperty("isSaved", contains(arr(viewer, "bookmarks"), str(j, "id")));
            o.addProperty("isVisited", contains(arr(j, "visitors"), uuid(viewer)));
            if (c != null) {
                o.add("network", list(map(employees(c).stream().filter(m -> isContact(viewer, m)).toList(), m -> user(m, viewer))));
            }
        }
        return o;
    }

    /** Names the location's country from its code, as the repository lists the countries. */
    private static void nameCountry(JsonObject location) {
        for (JsonObject c : s.section("repository", "countries")) {
            if (location != null && str(c, "id").equals(str(location, "countryCode"))) {
                location.addProperty("country", str(c, "label"));
            }
        }
    }

    /** The id of the repository entry of this label, or null. */
    private static JsonElement labelId(String section, String label) {
        for (JsonObject e : s.section("repository", section)) {
            if (label != null && label.equals(str(e, "label"))) {
                return e.get("id");
            }
        }
        return JsonNull.INSTANCE;
    }

    private static JsonObject conversation(JsonObject c, JsonObject viewer) {
        JsonObject o = new JsonObject();
        o.addProperty("id", str(c, "id"));
        o.addProperty("title", title(c, viewer));
        o.addProperty("read", isRead(c, viewer));
        List<JsonObject> messages = objects(c, "messages");
        if (!messages.isEmpty()) {
            JsonObject last = messages.get(messages.size() - 1);
            o.addProperty("date", num(last, "date"));
            o.addProperty("message", str(last, "message"));
        }
        o.add("participants", participants(c, viewer));
        return o;
    }

    private static JsonObject conversationDetail(JsonObject c, JsonObject viewer, int count) {
        JsonObject o = new JsonObject();
        o.addProperty("title", title(c, viewer));
        o.addProperty("read", isRead(c, viewer));
        o.add("participants", participants(c, viewer));
        List<JsonObject> messages = objects(c, "messages");
        o.add("messages", list(map(lastOf(messages, count), AppRoutes::message), messages.size()));
        return o;
    }

    /** A conversation's title for this member: the names of its other participants. */
    private static String title(JsonObject c, JsonObject viewer) {
        List<String> names = new ArrayList<>();
        for (JsonElement u : participants(c, viewer).getAsJsonArray("list")) {
            names.add(str(u.getAsJsonObject(), "firstName") + " " + str(u.getAsJsonObject(), "lastName"));
        }
        return String.join(", ", names);
    }

    private static JsonObject participants(JsonObject c, JsonObject viewer) {
        List<JsonElement> users = new ArrayList<>();
        for (JsonElement e : arr(c, "participants")) {
            JsonObject m = s.member(e.getAsString());
            if (m != null && m != viewer) {
                users.add(user(m, viewer));
            }
        }
        return list(users);
    }

    private static JsonObject message(JsonObject m) {
        JsonObject o = new JsonObject();
        copy(m, o, "id", "author", "date", "message");
        return o;
    }

    /** The post's comments, newest first: the details screen lists them from its bottom up. */
    private static List<JsonElement> comments(JsonObject p, JsonObject viewer) {
        List<JsonElement> out = map(objects(p, "comments"), c -> comment(c, viewer));
        Collections.reverse(out);
        return out;
    }

    private static JsonObject comment(JsonObject c, JsonObject viewer) {
        JsonObject o = new JsonObject();
        copy(c, o, "id", "date", "text");
        JsonObject author = s.member(str(c, "author"));
        if (author != null) {
            o.add("author", user(author, viewer));
        }
        o.addProperty("owner", uuid(viewer).equals(str(c, "author")));
        return o;
    }

    /** A feed item as NewsBeanDeserializer reads it: {"category","type","data"}. */
    private static JsonObject news(JsonObject p, JsonObject viewer) {
        if (!p.has("actor")) {
            return article(p, viewer);
        }
        JsonObject o = new JsonObject();
        o.addProperty("category", "publication");
        o.addProperty("type", newsType(p));
        JsonObject d = new JsonObject();
        d.addProperty("id", str(p, "id"));
        d.addProperty("date", num(p, "date"));
        d.addProperty("comments", arr(p, "comments").size());
        d.addProperty("likes", arr(p, "likes").size());
        d.addProperty("liked", contains(arr(p, "likes"), uuid(viewer)));
        d.addProperty("verb", str(p, "verb"));
        d.addProperty("owner", uuid(viewer).equals(str(actor(p), "uuid")));
        JsonObject actor = actor(p);
        JsonObject a;
        if ("company".equals(str(actor, "type"))) {
            a = company(company(str(actor, "uuid")), viewer);
        } else {
            a = user(s.member(str(actor, "uuid")), viewer);
            a.addProperty("avatarUrl", str(a, "avatarUrl") == null ? "" : str(a, "avatarUrl"));
        }
        a.addProperty("type", str(actor, "type"));
        d.add("actor", a);
        if (p.has("object")) {
            JsonObject object = p.getAsJsonObject("object").deepCopy();
            object.addProperty("type", str(p, "objectType"));
            if ("news".equals(str(p, "objectType"))) {
                JsonObject parent = findNews(str(object, "news"));
                if (parent != null) {
                    object.add("news", news(parent, viewer));
                }
            } else if ("member".equals(str(p, "objectType"))) {
                JsonObject m = s.member(str(object, "uuid"));
                if (m != null) {
                    object = user(m, viewer);
                    object.addProperty("avatarUrl", str(object, "avatarUrl") == null ? "" : str(object, "avatarUrl"));
                    object.addProperty("type", "member");
                }
            } else if ("job_offer".equals(str(p, "objectType"))) {
                JsonObject j = s.find("jobs", "id", str(object, "id"));
                if (j != null) {
                    object = job(j, viewer);
                    object.addProperty("type", "job_offer");
                }
            } else if ("review".equals(str(p, "objectType"))) {
                // The review as it stands (no reviewer when anonymous), with what the feed reads of it.
                JsonObject rv = review(item(company(str(actor, "uuid")), "reviews", "id", str(object, "review")), viewer);
                rv.addProperty("answered", str(rv, "answer") != null);
                rv.addProperty("negative", str(rv, "negative") == null ? "" : str(rv, "negative"));
                if (rv.has("reviewer")) {
                    JsonObject u = rv.getAsJsonObject("reviewer");
                    u.addProperty("avatarUrl", str(u, "avatarUrl") == null ? "" : str(u, "avatarUrl"));
                }
                object.add("review", rv);
            }
            d.add("object", object);
        }
        o.add("data", d);
        return o;
    }

    /** One of the seed's articles, as NewsBeanDeserializer reads an "article" item. */
    private static JsonObject article(JsonObject a, JsonObject viewer) {
        JsonObject d = new JsonObject();
        copy(a, d, "id", "date");
        d.addProperty("comments", arr(a, "comments").size());
        d.addProperty("likes", arr(a, "likes").size());
        d.addProperty("liked", contains(arr(a, "likes"), uuid(viewer)));
        d.addProperty("verb", "publish");
        JsonObject object = new JsonObject();
        copy(a, object, "title", "description", "image", "link", "sourceName", "meta");
        object.addProperty("sourceHost", URI.create(str(a, "link")).getHost());
        object.addProperty("type", "article");
        d.add("object", object);
        JsonObject o = new JsonObject();
        o.addProperty("category", "article");
        o.addProperty("type", "article");
        o.add("data", d);
        return o;
    }

    /**
     * The member's feed blocks, as NewsBeanDeserializer reads them: a rating question of a
     * company the member worked at and has not reviewed, then members, companies and job offers
     * suggested to the member. A block with nothing in it is left out.
     */
    private static List<JsonObject> blocks(JsonObject me) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : s.where("companies", c -> workedAt(me, c) && reviewOf(c, me) == null)) {
            JsonObject rater = rater(c, me);
            JsonObject q = s.section("survey", "blocks").stream().flatMap(b -> objects(b, "questions").stream())
                    .filter(x -> answerValue(rater, str(x, "id")) < 0).findFirst().orElse(null);
            if (q != null) {
                JsonObject d = new JsonObject();
                d.add("company", company(c, me));
                copy(q, d, "id", "label", "type");
                d.addProperty("rater", str(rater, "id"));
                out.add(block("question", d));
                break;
            }
        }
        out.add(block("member_suggestions", array(map(suggestedMembers(me), m -> {
            JsonObject u = user(m, me);
            u.addProperty("avatarUrl", str(u, "avatarUrl") == null ? "" : str(u, "avatarUrl"));
            return u;
        }))));
        out.add(block("company_suggestions", array(map(s.where("companies", c -> !contains(arr(c, "followers"), uuid(me))), c -> company(c, me)))));
        List<JsonObject> jobs = suggestions(me);
        out.add(block("job_suggestions", array(map(jobs.subList(0, Math.min(3, jobs.size())), j -> job(j, me)))));
        out.removeIf(b -> b.get("data").isJsonArray() && b.getAsJsonArray("data").size() == 0);
        return out;
    }

    /** The members suggested to this one: not linked, not dismissed, most common contacts first. */
    private static List<JsonObject> suggestedMembers(JsonObject me) {
        JsonArray dismissed = arr(me, "dismissedSuggestions");
        List<JsonObject> members = s.where("members", m -> m != me && contactStatus(me, m).equals("NONE") && !contains(dismissed, uuid(m)));
        members.sort(Comparator.comparingInt((JsonObject m) -> -commonContacts(me, m)));
        return members;
    }

    private static JsonObject block(String type, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("category", "block");
        o.addProperty("type", type);
        o.add("data", data);
        return o;
    }

    private static String newsType(JsonObject p) {
        String objectType = str(p, "objectType");
        if ("share".equals(str(p, "verb"))) {
            objectType = "status";
        }
        return str(actor(p), "type") + "-" + str(p, "verb") + "-" + objectType;
    }

    // ---- state helpers

    static String uuid(JsonObject m) {
        return str(m, "uuid");
    }

    static String fullName(JsonObject m) {
        return (str(m, "firstName") == null ? "" : str(m, "firstName")) + " " + (str(m, "lastName") == null ? "" : str(m, "lastName"));
    }

    private static String tagline(JsonObject m) {
        for (JsonObject t : s.section("repository", "taglines")) {
            if (String.valueOf(num(m, "taglineId")).equals(str(t, "id"))) {
                return str(t, "label");
            }
        }
        return null;
    }

    /** {uuid, linkDate} of each contact of the member, newest link first. */
    static List<JsonObject> contactsOf(String uuid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : s.all("contacts")) {
            String other = uuid.equals(str(c, "a")) ? str(c, "b") : uuid.equals(str(c, "b")) ? str(c, "a") : null;
            if (other != null && s.member(other) != null) {
                JsonObject o = new JsonObject();
                o.addProperty("uuid", other);
                o.addProperty("linkDate", num(c, "linkDate"));
                out.add(o);
            }
        }
        out.sort(newest("linkDate"));
        return out;
    }

    static boolean isContact(JsonObject a, JsonObject b) {
        return a != null && b != null && contactsOf(uuid(a)).stream().anyMatch(c -> uuid(b).equals(str(c, "uuid")));
    }

    static String contactStatus(JsonObject viewer, JsonObject m) {
        if (isContact(viewer, m)) {
            return "CONTACT";
        }
        for (JsonObject q : s.all("requests")) {
            if (uuid(viewer).equals(str(q, "from")) && uuid(m).equals(str(q, "to"))) {
                return bool(q, "ignored") ? "IGNORED_CONTACT" : "PENDING_CONTACT";
            }
            if (uuid(m).equals(str(q, "from")) && uuid(viewer).equals(str(q, "to"))) {
                return bool(q, "ignored") ? "IGNORED_USER" : "PENDING_USER";
            }
        }
        return "NONE";
    }

    static int commonContacts(JsonObject a, JsonObject b) {
        Set<String> mine = new LinkedHashSet<>();
        contactsOf(uuid(a)).forEach(c -> mine.add(str(c, "uuid")));
        return (int) contactsOf(uuid(b)).stream().filter(c -> mine.contains(str(c, "uuid"))).count();
    }

    private static JsonObject other(Req r) {
        String id = r.p("uuid");
        if ("my".equals(id) || uuid(r.me).equals(id)) {
            return r.me;
        }
        JsonObject m = s.member(id);
        if (m == null) {
            throw new HttpError(404, "No such member");
        }
        return m;
    }

    private static JsonObject item(JsonObject owner, String section, String key, String id) {
        for (JsonObject o : objects(owner, section)) {
            if (id != null && id.equals(str(o, key))) {
                return o;
            }
        }
        throw new HttpError(404, "No such item");
    }

    static List<JsonObject> objects(JsonObject owner, String section) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : arr(owner, section)) {
            if (e.isJsonObject()) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private static JsonObject company(String id) {
        JsonObject c = s.find("companies", "uuid", id);
        if (c == null) {
            throw new HttpError(404, "No such company");
        }
        return c;
    }

    private static JsonObject job(String id) {
        JsonObject j = s.find("jobs", "id", id);
        if (j == null) {
            throw new HttpError(404, "No such job offer");
        }
        return j;
    }

    private static JsonObject post(Req r) {
        JsonObject p = findNews(r.p("id"));
        if (p == null) {
            throw new HttpError(404, "No such news");
        }
        return p;
    }

    /** The post or the article of this id, or null. */
    private static JsonObject findNews(String id) {
        JsonObject p = s.find("posts", "id", id);
        return p != null ? p : s.find("articles", "id", id);
    }

    private static JsonObject actor(JsonObject p) {
        return p.getAsJsonObject("actor");
    }

    /** A post is seen by its author, the author's contacts, and the followers of a company author. */
    private static boolean visible(JsonObject p, JsonObject viewer) {
        JsonObject actor = actor(p);
        if ("company".equals(str(actor, "type"))) {
            JsonObject c = s.find("companies", "uuid", str(actor, "uuid"));
            return c != null && contains(arr(c, "followers"), uuid(viewer));
        }
        JsonObject author = s.member(str(actor, "uuid"));
        return author != null && (author == viewer || isContact(viewer, author));
    }

    static JsonObject addPost(JsonObject member, String verb, String objectType, JsonObject object) {
        JsonObject p = new JsonObject();
        p.addProperty("id", newId("news"));
        JsonObject actor = new JsonObject();
        actor.addProperty("type", "member");
        actor.addProperty("uuid", uuid(member));
        p.add("actor", actor);
        p.addProperty("verb", verb);
        p.addProperty("objectType", objectType);
        p.add("object", object);
        p.addProperty("date", now());
        s.list("posts").add(p);
        return p;
    }

    private static JsonObject positionObject(JsonObject e) {
        JsonObject o = new JsonObject();
        o.addProperty("title", str(e, "title"));
        o.addProperty("stillIn", bool(e, "stillIn"));
        o.addProperty("uuid", str(e, "uuid"));
        if (e.has("company")) {
            o.add("company", e.get("company").isJsonPrimitive() ? company(company(e.get("company").getAsString()), null) : e.get("company").deepCopy());
        }
        return o;
    }

    private static JsonObject memberObject(JsonObject m) {
        JsonObject o = new JsonObject();
        o.addProperty("uuid", uuid(m));
        return o;
    }

    private static void notify(JsonObject to, JsonObject actor, String text, String type, String targetId, String targetType) {
        JsonObject n = new JsonObject();
        n.addProperty("id", newId("notif"));
        n.addProperty("member", uuid(to));
        n.addProperty("actor", fullName(actor));
        n.addProperty("text", text);
        n.addProperty("imageUrl", str(actor, "avatarUrl"));
        JsonObject target = new JsonObject();
        target.addProperty("id", targetId);
        target.addProperty("type", targetType);
        n.add("target", target);
        n.addProperty("read", false);
        n.addProperty("date", now());
        n.addProperty("type", type);
        s.list("notifications").add(n);
    }

    private static void notifyAuthor(JsonObject p, JsonObject me, String text, String type) {
        JsonObject author = s.member(str(actor(p), "uuid"));
        if ("member".equals(str(actor(p), "type")) && author != null && author != me) {
            notify(author, me, text, type, str(p, "id"), "news");
        }
    }

    private static JsonObject conversation(String id, JsonObject me) {
        JsonObject c = s.find("conversations", "id", id);
        if (c == null || !isIn(c, me)) {
            throw new HttpError(404, "No such conversation");
        }
        return c;
    }

    private static boolean isIn(JsonObject c, JsonObject m) {
        return contains(arr(c, "participants"), uuid(m));
    }

    private static boolean isRead(JsonObject c, JsonObject m) {
        return contains(arr(c, "readBy"), uuid(m));
    }

    private static void markRead(JsonObject c, JsonObject m, boolean read) {
        arr(c, "readBy").remove(new JsonPrimitive(uuid(m)));
        if (read) {
            arr(c, "readBy").add(uuid(m));
        }
    }

    private static long lastDate(JsonObject c) {
        List<JsonObject> messages = objects(c, "messages");
        return messages.isEmpty() ? 0 : num(messages.get(messages.size() - 1), "date");
    }

    private static JsonObject addMessage(JsonObject c, JsonObject author, String id, String text) {
        JsonObject m = new JsonObject();
        m.addProperty("id", id != null && !id.isEmpty() ? id : newId("msg"));
        m.addProperty("author", uuid(author));
        m.addProperty("date", now());
        m.addProperty("message", text);
        arr(c, "messages").add(m);
        JsonArray readBy = new JsonArray();
        readBy.add(uuid(author));
        c.add("readBy", readBy);
        return m;
    }

    private static List<JsonObject> employees(JsonObject c) {
        return s.where("members", m -> currentExperienceAt(m, c) != null);
    }

    private static JsonObject currentExperienceAt(JsonObject m, JsonObject c) {
        for (JsonObject e : objects(m, "experiences")) {
            if (bool(e, "stillIn") && uuid(c).equals(companyId(e))) {
                return e;
            }
        }
        return null;
    }

    private static boolean workedAt(JsonObject m, JsonObject c) {
        return objects(m, "experiences").stream().anyMatch(e -> uuid(c).equals(companyId(e)));
    }

    private static String companyId(JsonObject e) {
        JsonElement c = e.get("company");
        return c == null || c.isJsonNull() ? null : c.isJsonPrimitive() ? c.getAsString() : str(c.getAsJsonObject(), "uuid");
    }

    private static JsonObject reviewOf(JsonObject c, JsonObject m) {
        return objects(c, "reviews").stream().filter(rv -> uuid(m).equals(str(rv, "reviewer"))).findFirst().orElse(null);
    }

    private static double overall(JsonObject c) {
        List<JsonObject> reviews = objects(c, "reviews");
        return reviews.isEmpty() ? 0 : Math.round(reviews.stream().mapToDouble(rv -> num(rv, "overall")).average().orElse(0) * 10) / 10.0;
    }

    private static int percent(List<JsonObject> reviews, String key) {
        return reviews.isEmpty() ? 0 : (int) (100 * reviews.stream().filter(rv -> bool(rv, key)).count() / reviews.size());
    }

    private static List<JsonObject> jobsOf(JsonObject c, boolean internships) {
        return s.where("jobs", j -> uuid(c).equals(str(j, "company")) && bool(j, "internship") == internships);
    }

    private static JsonObject application(JsonObject j, JsonObject m) {
        return s.where("applications", a -> str(j, "id").equals(str(a, "job")) && uuid(m).equals(str(a, "member"))).stream().findFirst().orElse(null);
    }

    /** Open offers the member has not applied to, those sharing a skill with the member first. */
    private static List<JsonObject> suggestions(JsonObject m) {
        Set<String> skills = new LinkedHashSet<>();
        objects(m, "skills").forEach(k -> skills.add(String.valueOf(str(k, "name")).toLowerCase(Locale.ROOT)));
        List<JsonObject> jobs = s.where("jobs", j -> application(j, m) == null && !"EXPIRED".equals(str(j, "status")));
        jobs.sort(Comparator.comparingInt((JsonObject j) -> {
            int shared = 0;
            for (JsonElement e : arr(j, "skills")) {
                if (skills.contains(e.getAsString().toLowerCase(Locale.ROOT))) {
                    shared++;
                }
            }
            return -shared;
        }).thenComparing(newest("publishedOn")));
        return jobs;
    }

    // ---- JSON helpers

    static JsonObject ok() {
        return new JsonObject();
    }

    private static JsonObject token(String token) {
        JsonObject o = new JsonObject();
        o.addProperty("token", token);
        return o;
    }

    private static JsonObject object(String key, String value) {
        JsonObject o = new JsonObject();
        o.addProperty(key, value);
        return o;
    }

    private static JsonObject validation(String field, String value) {
        JsonObject o = new JsonObject();
        o.add("validation", object(field, value));
        return o;
    }

    private static JsonObject data(String name) {
        return s.data.has(name) ? s.data.getAsJsonObject(name) : new JsonObject();
    }

    private static String digits(String v) {
        return v == null ? "" : v.replaceAll("\\D", "");
    }

    static boolean has(String text, String part) {
        return part == null || part.isBlank() || (text != null && text.toLowerCase(Locale.ROOT).contains(part.trim().toLowerCase(Locale.ROOT)));
    }

    private static List<JsonObject> matching(List<JsonObject> items, String key, String part) {
        return items.stream().filter(o -> has(str(o, key), part)).toList();
    }

    static <T> List<JsonElement> map(List<T> items, Function<T, JsonElement> f) {
        List<JsonElement> out = new ArrayList<>();
        for (T item : items) {
            out.add(f.apply(item));
        }
        return out;
    }

    private static JsonArray array(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(e -> a.add(e.deepCopy()));
        return a;
    }

    /** {"total","list"}: the list bean the app reads. */
    static JsonObject list(List<? extends JsonElement> items) {
        return list(items, items.size());
    }

    static JsonObject list(List<? extends JsonElement> items, int total) {
        JsonObject o = new JsonObject();
        o.addProperty("total", total);
        o.add("list", array(items));
        return o;
    }

    /** One 1-based page of the items, by the request's page and count parameters. */
    private static JsonObject page(List<JsonElement> items, Req r) {
        return page(items, Math.max(1, r.qi("page", 1)), r.qi("count", 20));
    }

    private static JsonObject page(List<JsonElement> items, int page, int count) {
        int from = Math.min(items.size(), (page - 1) * count);
        return list(items.subList(from, Math.min(items.size(), from + count)), items.size());
    }

    /** The newest count messages, newest first: the app reads the first as the latest. */
    private static List<JsonObject> lastOf(List<JsonObject> items, int count) {
        List<JsonObject> out = new ArrayList<>(items.subList(Math.max(0, items.size() - count), items.size()));
        Collections.reverse(out);
        return out;
    }

    private static Comparator<JsonObject> newest(String key) {
        return Comparator.comparingLong((JsonObject o) -> -num(o, key));
    }
}
