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
        companyPages();
        orange();
        route("GET", "/startAndroid", NONE, r -> ok());
        route("POST", "/login", NONE, r -> {
            JsonObject m = s.memberByEmail(r.f("username"));
            // Environment 1 sends the plain password, the others its SHA-256 hash in hex.
            if (m == null || !(sha256(str(m, "password")).equalsIgnoreCase(String.valueOf(r.f("password")))
                    || str(m, "password").equals(r.f("password")))) {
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
            JsonObject m = s.memberByEmail(r.f("email") != null ? r.f("email") : r.f("username"));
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
            // Lower case, as the program's country lists key them ("fr").
            String countryCode = str(m.getAsJsonObject("location"), "countryCode");
            out.addProperty("country_code", countryCode == null ? null : countryCode.toLowerCase(java.util.Locale.ROOT));
            out.addProperty("has_education", arr(m, "educations").size() > 0);
            out.addProperty("has_experience", arr(m, "experiences").size() > 0);
            out.add("activated_features", new JsonArray());
            if (m.has("premium")) {
                out.add("premium", m.get("premium").deepCopy());
            }
            JsonArray products = new JsonArray();
            s.all("premiumProducts").forEach(p -> products.add(p.deepCopy()));
            out.add("available_products", products);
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
        route("GET", "/user/dashboard", TOKEN_ID, r -> dashboard(r));
        route("POST", "/user/dashboard", TOKEN_ID, r -> dashboard(r));
        route("GET", "/user/{id}", TOKEN_ID, r -> withCounts(user(member(r.p("id"), r.me), r.me), r.me));
        route("GET", "/contacts", TOKEN_ID, r -> contacts(r, r.me));
        route("GET", "/me/pending_requests", TOKEN_ID, r -> {
            List<JsonObject> requests = s.where("requests", q -> uuid(r.me).equals(str(q, "to")) && !bool(q, "ignored"));
            requests.sort((a, b) -> Long.compare(num(b, "date"), num(a, "date")));
            List<JsonElement> items = new ArrayList<>();
            for (JsonObject q : requests) {
                // The list sends its first or last request's date and id (pull_from_id): that request is left out.
                if (!inWindow(r, num(q, "date")) || requestId(q).equals(r.q("pull_from_id"))) {
                    continue;
                }
                JsonObject o = new JsonObject();
                o.addProperty("id", requestId(q));
                o.addProperty("message", str(q, "message"));
                o.addProperty("updated_time", apiDate(num(q, "date")));
                o.add("from", user(s.member(str(q, "from")), r.me));
                items.add(o);
            }
            JsonObject out = page(items, r);
            out.addProperty("total_count", requests.size());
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
            for (JsonObject m : s.where("members", m -> has(fullName(m) + " " + str(m, "headline"), name) && advancedMatch(m, r))) {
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
        route("GET", "/visits", TOKEN_ID, r -> {
            List<JsonObject> visits = s.where("visits", v -> uuid(r.me).equals(str(v, "visited")) && s.member(str(v, "visitor")) != null);
            visits.sort((a, b) -> Long.compare(num(b, "date"), num(a, "date")));
            List<JsonElement> items = new ArrayList<>();
            int unseen = 0;
            for (JsonObject v : visits) {
                JsonObject visitor = s.member(str(v, "visitor"));
                JsonObject o = new JsonObject();
                o.addProperty("last_visit_date", apiDate(num(v, "date")));
                o.addProperty("view_count", s.where("visits", x -> str(v, "visitor").equals(str(x, "visitor")) && uuid(r.me).equals(str(x, "visited"))).size());
                o.addProperty("headline", str(visitor, "headline"));
                o.addProperty("is_anonymous", false);
                o.add("visitor", user(visitor, r.me));
                if (inWindow(r, num(v, "date"))) {
                    items.add(o);
                }
                unseen += bool(v, "seen") ? 0 : 1;
                v.addProperty("seen", true);
            }
            JsonObject out = page(items, r);
            out.addProperty("count_string", String.valueOf(visits.size()));
            out.addProperty("count_since_last_call", unseen);
            return withCounts(out, r.me);
        });
        route("GET", "/me/inbox", TOKEN_ID, r -> withCounts(page(messages(r.me, false, r), r), r.me));
        route("GET", "/me/outbox", TOKEN_ID, r -> withCounts(page(messages(r.me, true, r), r), r.me));
        route("POST", "/inboxmessage", TOKEN_ID, r -> {
            sendMessage(r.me, ids(r.f("recipients") != null ? r.f("recipients") : r.f("to")), r.f("subject"), r.f("message"));
            return withCounts(new JsonObject(), r.me);
        });
        route("POST", "/{id}/forward", TOKEN_ID, r -> {
            JsonObject profile = member(r.p("id"), r.me);
            String text = (r.f("message") == null ? "" : r.f("message") + "\n") + fullName(profile).trim();
            sendMessage(r.me, ids(r.f("to") != null ? r.f("to") : r.f("recipients")), r.f("subject"), text);
            return withCounts(new JsonObject(), r.me);
        });
        route("GET", "/home_newsfeed", TOKEN_ID, r -> {
            List<JsonElement> items = new ArrayList<>();
            // With profileID, a member's activity page: that member's own posts only.
            JsonObject author = r.q("profileID") == null ? null : member(r.q("profileID"), r.me);
            for (JsonObject p : feed(r.me)) {
                if (inWindow(r, num(p, "date")) && (author == null || uuid(author).equals(str(p.getAsJsonObject("actor"), "uuid")))) {
                    items.add(newsItem(p, r.me));
                }
            }
            JsonObject out = page(items, r);
            // The feed's cursor, sent back as until for the older page: a second before this page's last item.
            JsonArray data = out.getAsJsonArray("data");
            out.addProperty("updated_time", data.size() == 0 ? ""
                    : java.time.OffsetDateTime.parse(str(data.get(data.size() - 1).getAsJsonObject(), "updated_time"), API_DATE).minusSeconds(1).format(API_DATE));
            return withCounts(out, r.me);
        });
        route("POST", "/status", TOKEN_ID, r -> {
            JsonObject object = new JsonObject();
            object.addProperty("status", r.f("message") != null ? r.f("message") : r.f("status"));
            AppRoutes.addPost(r.me, "publish", "status", object);
            return withCounts(new JsonObject(), r.me);
        });
        route("POST", "/{id}/likes", TOKEN_ID, r -> {
            JsonObject p = post(r.p("id"));
            if (!Store.contains(arr(p, "likes"), uuid(r.me))) {
                arr(p, "likes").add(uuid(r.me));
            }
            return withCounts(new JsonObject(), r.me);
        });
        route("POST", "/{id}/comments", TOKEN_ID, r -> {
            JsonObject p = post(r.p("id"));
            JsonObject c = new JsonObject();
            c.addProperty("id", newId("comment"));
            c.addProperty("author", uuid(r.me));
            c.addProperty("date", now());
            c.addProperty("text", r.f("message"));
            arr(p, "comments").add(c);
            return withCounts(new JsonObject(), r.me);
        });
        route("GET", "/{id}/oldcomments", TOKEN_ID, r -> {
            List<JsonElement> items = new ArrayList<>();
            for (JsonObject c : objects(post(r.p("id")), "comments")) {
                JsonObject o = new JsonObject();
                o.addProperty("type", "comment");
                o.addProperty("message", str(c, "text"));
                o.addProperty("privacy", "PUBLIC");
                o.addProperty("created_time", apiDate(num(c, "date")));
                JsonObject author = s.member(str(c, "author"));
                if (author != null) {
                    o.add("from", user(author, r.me));
                }
                items.add(o);
            }
            return withCounts(page(items, r), r.me);
        });
        route("POST", "/me/career", TOKEN_ID, r -> {
            JsonObject e = new JsonObject();
            e.addProperty("uuid", newId("exp"));
            career(e, r);
            arr(r.me, "experiences").add(e);
            AppRoutes.addPost(r.me, "add", "position", positionObject(e));
            return withCounts(created(str(e, "uuid")), r.me);
        });
        route("POST", "/me/education", TOKEN_ID, r -> {
            JsonObject e = new JsonObject();
            e.addProperty("id", newId("edu"));
            education(e, r);
            arr(r.me, "educations").add(e);
            return withCounts(created(str(e, "id")), r.me);
        });
        route("POST", "/me/spoken_languages", TOKEN_ID, r -> {
            JsonObject l = new JsonObject();
            l.addProperty("id", newId("lang"));
            l.addProperty("name", r.f("language"));
            l.addProperty("level", r.f("level") == null ? 0 : Integer.parseInt(r.f("level").replaceAll("\\D", "0")));
            arr(r.me, "languages").add(l);
            JsonObject out = created(str(l, "id"));
            out.addProperty("id", str(l, "id"));
            return withCounts(out, r.me);
        });
        route("GET", "/{id}/skills", TOKEN_ID, r -> {
            JsonObject m = member(r.p("id"), r.me);
            List<JsonElement> items = new ArrayList<>();
            for (JsonElement e : skillsOf(m, r.me)) {
                items.add(e);
            }
            // getSkills names the member shown from "name".
            JsonObject out = withCounts(page(items, r), r.me);
            out.addProperty("name", fullName(m));
            return out;
        });
        route("POST", "/{id}/skills", TOKEN_ID, r -> {
            // On oneself a skill is added; on another member, the skill named is confirmed.
            JsonObject m = member(r.p("id"), r.me);
            String name = r.f("skill_name");
            JsonObject skill = null;
            for (JsonObject k : objects(m, "skills")) {
                if (name != null && name.equalsIgnoreCase(str(k, "name")) || r.p("id").equals(str(k, "id"))) {
                    skill = k;
                }
            }
            if (skill == null) {
                if (m != r.me) {
                    throw new HttpError(404, "No such skill");
                }
                skill = addSkill(m, name);
            } else if (m != r.me && !Store.contains(arr(skill, "confirmedBy"), uuid(r.me))) {
                arr(skill, "confirmedBy").add(uuid(r.me));
            }
            JsonObject out = new JsonObject();
            out.addProperty("id", str(skill, "id"));
            return withCounts(out, r.me);
        });
        route("GET", "/user/{me}/jobs/suggested", TOKEN_ID, r -> {
            List<JsonElement> jobs = suggestedJobs(r.me);
            return withCounts(named(page(jobs, r), "suggestedJobs", jobs.size()), r.me);
        });
        route("GET", "/user/{me}/jobs/saved", TOKEN_ID, r -> {
            List<JsonElement> jobs = new ArrayList<>();
            for (JsonElement id : arr(r.me, "bookmarks")) {
                JsonObject j = s.find("jobs", "id", id.getAsString());
                if (j != null) {
                    jobs.add(job(j, r.me));
                }
            }
            return withCounts(named(page(jobs, r), "savedJobs", jobs.size()), r.me);
        });
        route("POST", "/user/{me}/jobs/saved/{jobId}", TOKEN_ID, r -> {
            jobById(r.p("jobId"));
            if (!Store.contains(arr(r.me, "bookmarks"), r.p("jobId"))) {
                arr(r.me, "bookmarks").add(r.p("jobId"));
            }
            return withCounts(new JsonObject(), r.me);
        });
        route("DELETE", "/user/{me}/jobs/saved/{jobId}", TOKEN_ID, r -> {
            arr(r.me, "bookmarks").remove(new JsonPrimitive(r.p("jobId")));
            return withCounts(new JsonObject(), r.me);
        });
        route("GET", "/user/{me}/jobs/savedSearches", TOKEN_ID, r -> {
            List<JsonElement> searches = new ArrayList<>();
            for (JsonObject o : objects(r.me, "savedSearches")) {
                searches.add(o.deepCopy());
            }
            return withCounts(named(page(searches, r), "savedSearches", searches.size()), r.me);
        });
        route("POST", "/user/{me}/jobs/savedSearch/", TOKEN_ID, r -> {
            JsonObject search = r.json != null && r.json.isJsonObject() ? r.json.getAsJsonObject().deepCopy() : new JsonObject();
            search.addProperty("id", newId("search"));
            for (String key : new String[]{"label", "companyName", "country"}) {
                if (!search.has(key)) {
                    search.addProperty(key, "");
                }
            }
            for (String key : new String[]{"keywords", "experienceLevelIDs", "categoryIDs", "countyIDs", "contractTypeIDs"}) {
                if (!search.has(key) || !search.get(key).isJsonArray()) {
                    search.add(key, new JsonArray());
                }
            }
            arr(r.me, "savedSearches").add(search);
            JsonObject out = new JsonObject();
            out.addProperty("id", str(search, "id"));
            return withCounts(out, r.me);
        });
        route("DELETE", "/user/{me}/jobs/savedSearch/{id}", TOKEN_ID, r -> {
            if (!removeOwn(r.me, "savedSearches", "id", r.p("id"))) {
                throw new HttpError(404, "No such search");
            }
            return withCounts(new JsonObject(), r.me);
        });
        route("POST", "/user/{me}/apply/job/{jobId}", TOKEN_ID, r -> {
            JsonObject j = jobById(r.p("jobId"));
            if (applied(j, r.me)) {
                throw new HttpError(409, "Already applied");
            }
            JsonObject a = new JsonObject();
            a.addProperty("id", newId("application"));
            a.addProperty("job", str(j, "id"));
            a.addProperty("member", uuid(r.me));
            a.addProperty("date", now());
            a.addProperty("message", r.f("message"));
            s.list("applications").add(a);
            return withCounts(new JsonObject(), r.me);
        });
        route("GET", "/job/{id}", TOKEN_ID, r -> {
            JsonObject out = new JsonObject();
            out.add("job", job(jobById(r.p("id")), r.me));
            return withCounts(out, r.me);
        });
        route("GET", "/job/{id}/contacts", TOKEN_ID, r -> {
            JsonObject c = s.find("companies", "uuid", str(jobById(r.p("id")), "company"));
            List<JsonElement> users = new ArrayList<>();
            for (JsonObject m : employees(c)) {
                if (AppRoutes.isContact(r.me, m)) {
                    users.add(user(m, r.me));
                }
            }
            return withCounts(named(page(users, r), "contacts", users.size()), r.me);
        });
        route("POST", "/search/jobs", TOKEN_ID, r -> {
            String keywords = r.f("keywords");
            if (keywords != null && keywords.startsWith("[")) {
                keywords = String.join(" ", r.all("keywords"));
            }
            final String words = keywords;
            // The advanced form's contract types, experience levels, counties and occupations, any of
            // those picked (an offer names its county and occupation by label; "All of France" takes
            // every offer in France), its company name and its country.
            List<String> contracts = r.all("contractTypeIDs");
            List<String> levels = r.all("experienceLevelIDs");
            List<String> counties = r.all("countyIDs").stream().map(id -> referenceLabel("counties", id)).toList();
            List<String> categories = r.all("categoryIDs").stream().map(id -> referenceLabel("occupations", id)).toList();
            String country = r.f("country") == null || r.f("country").isEmpty() ? null
                    : String.valueOf(referenceLabel("countries", r.f("country").toUpperCase(java.util.Locale.ROOT)));
            List<JsonElement> jobs = new ArrayList<>();
            for (JsonObject j : s.where("jobs", j -> has(str(j, "title") + " " + str(j, "descriptions"), words)
                    && (contracts.isEmpty() || contracts.contains(str(j, "contractId")))
                    && (levels.isEmpty() || levels.contains(str(j, "experienceId")))
                    && (counties.isEmpty() || counties.contains(str(j.getAsJsonObject("locations"), "county"))
                            || counties.contains("All of " + str(j.getAsJsonObject("locations"), "country")))
                    && (categories.isEmpty() || categories.contains(str(j, "departmentCategory")))
                    && has(str(s.find("companies", "uuid", str(j, "company")), "name"), r.f("companyName"))
                    && (country == null || country.equals(str(j.getAsJsonObject("locations"), "country"))))) {
                jobs.add(job(j, r.me));
            }
            return withCounts(named(page(jobs, r), "jobs", jobs.size()), r.me);
        });
        route("GET", "/company/{id}/jobs", TOKEN_ID, r -> {
            JsonObject c = companyById(r.p("id"));
            List<JsonElement> jobs = new ArrayList<>();
            for (JsonObject j : s.where("jobs", j -> uuid(c).equals(str(j, "company")))) {
                jobs.add(job(j, r.me));
            }
            return withCounts(named(page(jobs, r), "jobs", jobs.size()), r.me);
        });
        route("GET", "/company_index", TOKEN_ID, r -> {
            JsonObject c = companyById(r.q("companyID"));
            JsonObject data = new JsonObject();
            data.add("profile", company(c, r.me));
            data.add("statuses", data(new ArrayList<>()));
            data.add("live_newsfeed", data(new ArrayList<>()));
            JsonObject out = new JsonObject();
            out.add("data", data);
            return withCounts(out, r.me);
        });
        route("GET", "/search/companies", TOKEN_ID, r -> {
            List<JsonElement> companies = new ArrayList<>();
            String words = r.q("keywords") != null ? r.q("keywords") : r.q("name");
            for (JsonObject c : s.where("companies", c -> has(str(c, "name"), words))) {
                companies.add(company(c, r.me));
            }
            JsonObject out = page(companies, r);
            out.addProperty("count", companies.size());
            return withCounts(out, r.me);
        });
        route("GET", "/me/suggested_companies", TOKEN_ID, r -> withCounts(page(suggestedCompanies(r.me), r), r.me));
        route("POST", "/{id}/followers", TOKEN_ID, r -> {
            JsonObject c = companyById(r.p("id"));
            if (!Store.contains(arr(c, "followers"), uuid(r.me))) {
                arr(c, "followers").add(uuid(r.me));
            }
            return withCounts(new JsonObject(), r.me);
        });
        route("DELETE", "/{id}/followers/{member}", TOKEN_ID, r -> {
            arr(companyById(r.p("id")), "followers").remove(new JsonPrimitive(uuid(member(r.p("member"), r.me))));
            return withCounts(new JsonObject(), r.me);
        });
        route("GET", "/{id}/employees", TOKEN_ID, r -> {
            List<JsonElement> users = new ArrayList<>();
            for (JsonObject m : employees(companyById(r.p("id")))) {
                users.add(user(m, r.me));
            }
            return withCounts(page(users, r), r.me);
        });
        route("GET", "/me/potential_contacts", TOKEN_ID, r -> {
            List<JsonElement> users = new ArrayList<>();
            for (JsonObject m : suggestions(r.me)) {
                users.add(user(m, r.me));
            }
            return withCounts(page(users, r), r.me);
        });
        // A suggestion that the member deletes is not suggested again.
        route("DELETE", "/me/potential_contacts/{id}", TOKEN_ID, r -> {
            JsonObject m = member(r.p("id"), r.me);
            if (!Store.contains(arr(r.me, "hiddenSuggestions"), uuid(m))) {
                arr(r.me, "hiddenSuggestions").add(uuid(m));
            }
            return ok();
        });
        route("GET", "/updated_contacts", TOKEN_ID, r -> {
            // The whole list again, as an update (a "CONFLICT" type would ask for a full resync).
            JsonObject out = (JsonObject) contacts(r, r.me);
            out.addProperty("type", "UPDATE");
            return out;
        });
        route("POST", "/search_users", TOKEN_ID, r -> {
            String words = r.f("keywords") != null ? r.f("keywords") : r.f("name");
            List<JsonElement> users = new ArrayList<>();
            for (JsonObject m : s.where("members", m -> has(fullName(m) + " " + str(m, "headline"), words)
                    // find by email: the members whose address is one of those given
                    && (r.f("emails") == null || ids(r.f("emails")).contains(str(m, "email")))
                    && (r.f("company") == null || objects(m, "experiences").stream().anyMatch(e -> has(companyName(e), r.f("company"))))
                    && (r.f("school") == null || objects(m, "educations").stream().anyMatch(e -> e.has("school") && e.get("school").isJsonObject()
                        && has(str(e.getAsJsonObject("school"), "name"), r.f("school")))))) {
                users.add(user(m, r.me));
            }
            return withCounts(page(users, r), r.me);
        });
        route("GET", "/{id}/recommenders", TOKEN_ID, r -> {
            List<JsonElement> users = new ArrayList<>();
            for (JsonObject m : s.all("members")) {
                JsonObject skill = own(m, "skills", "id", r.p("id"));
                if (skill != null) {
                    for (JsonElement by : arr(skill, "confirmedBy")) {
                        JsonObject who = s.member(by.getAsString());
                        if (who != null) {
                            users.add(user(who, r.me));
                        }
                    }
                }
            }
            return withCounts(page(users, r), r.me);
        });
        route("GET", "/{id}/suggested_skills", TOKEN_ID, r -> withCounts(page(suggestedSkills(member(r.p("id"), r.me), r.me), r), r.me));
        route("GET", "/{id}/contact_cards", TOKEN_ID, r -> {
            JsonArray cards = contactCards(member(r.p("id"), r.me), r.me);
            JsonObject out = new JsonObject();
            out.add("data", cards);
            return withCounts(out, r.me);
        });
        route("GET", "/companyindustry/list", TOKEN_ID, r -> withCounts(idNames(s.section("repository", "industries")), r.me));
        route("GET", "/companydepartment/list", TOKEN_ID, r -> withCounts(idNames(s.section("repository", "occupations")), r.me));
        route("GET", "/search/schoolorganization", TOKEN_ID, r -> {
            String words = r.q("keyword") != null ? r.q("keyword") : r.q("keywords");
            List<JsonElement> schools = new ArrayList<>();
            for (JsonObject school : s.section("autocomplete", "schools")) {
                if (has(str(school, "name"), words)) {
                    schools.add(school(school, null));
                }
            }
            return withCounts(page(schools, r), r.me);
        });
        route("GET", "/{id}/schools", TOKEN_ID, r -> {
            List<JsonElement> schools = new ArrayList<>();
            for (JsonObject school : s.section("autocomplete", "schools")) {
                if (r.p("id").equals(str(school, "id"))) {
                    schools.add(school(school, null));
                    for (JsonElement speciality : arr(school, "specialities")) {
                        schools.add(school(school, speciality.getAsString()));
                    }
                }
            }
            return withCounts(page(schools, r), r.me);
        });
        route("POST", "/school", TOKEN_ID, r -> {
            JsonObject school = new JsonObject();
            school.addProperty("id", newId("s"));
            school.addProperty("name", r.f("name"));
            school.addProperty("city", r.f("city"));
            school.addProperty("country", r.f("country"));
            JsonArray specialities = new JsonArray();
            if (r.f("field_of_expertise") != null && !r.f("field_of_expertise").isEmpty()) {
                specialities.add(r.f("field_of_expertise"));
            }
            school.add("specialities", specialities);
            if (!s.data.has("autocomplete")) {
                s.data.add("autocomplete", new JsonObject());
            }
            arr(s.data.getAsJsonObject("autocomplete"), "schools").add(school);
            JsonObject out = new JsonObject();
            out.addProperty("created_graph_id", str(school, "id"));
            return withCounts(out, r.me);
        });
        route("POST", "/suggestion", TOKEN_ID, r -> {
            JsonObject report = new JsonObject();
            report.addProperty("by", uuid(r.me));
            report.addProperty("subject", r.f("subject"));
            report.addProperty("message", r.f("message"));
            report.addProperty("date", now());
            s.list("reports").add(report);
            return withCounts(new JsonObject(), r.me);
        });
        route("POST", "/purchaseCompleted", TOKEN_ID, r -> {
            // Premium is granted only for a known product whose purchase data names this member
            // (the developer payload is the member's graph id) and is in the purchased state.
            JsonObject validation = new JsonObject();
            JsonObject raw;
            try {
                raw = new com.google.gson.JsonParser().parse(String.valueOf(r.f("rawPaymentData"))).getAsJsonObject();
            } catch (RuntimeException e) {
                raw = new JsonObject();
            }
            boolean known = s.where("premiumProducts", o -> String.valueOf(r.f("productId")).equals(str(o, "id"))).size() == 1;
            boolean valid = known && String.valueOf(r.f("productId")).equals(str(raw, "productId"))
                    && uuid(r.me).equals(str(raw, "developerPayload")) && num(raw, "purchaseState") == 0;
            validation.addProperty("resultCode", valid ? 0 : 1);
            if (valid) {
                JsonObject premium = new JsonObject();
                premium.addProperty("payment_provider", "GOOGLE_PLAY");
                premium.addProperty("has_active_recurrence", true);
                premium.addProperty("premium_expiration_date", Instant.now().plusSeconds(30L * 24 * 3600).toString());
                premium.addProperty("product", r.f("productId"));
                r.me.add("premium", premium);
                r.me.addProperty("isPremium", true);
                validation.addProperty("paymentProvider", "GOOGLE_PLAY");
                validation.addProperty("hasActiveRecurrence", true);
                validation.addProperty("premiumExpirationDate", str(premium, "premium_expiration_date"));
                validation.addProperty("product", r.f("productId"));
            }
            JsonObject out = new JsonObject();
            out.add("purchaseValidation", validation);
            return withCounts(out, r.me);
        });
        route("GET", "/stats/home/dashboard", TOKEN_ID, r -> stats("contacts", "Contacts", month -> {
            long end = monthEnd(month);
            return (int) contactsOf(uuid(r.me)).stream().filter(c -> num(c, "linkDate") < end).count();
        }));
        route("GET", "/stats/me/visits/history", TOKEN_ID, r -> stats("visits", "Visits", month -> {
            long start = monthEnd(month.minusMonths(1));
            long end = monthEnd(month);
            return s.where("visits", v -> uuid(r.me).equals(str(v, "visited")) && num(v, "date") >= start && num(v, "date") < end).size();
        }));
        route("GET", "/stats/me/visits/evolution", TOKEN_ID, r -> {
            long day = 24L * 3600 * 1000;
            long t = now();
            int last = s.where("visits", v -> uuid(r.me).equals(str(v, "visited")) && num(v, "date") >= t - 30 * day).size();
            int before = s.where("visits", v -> uuid(r.me).equals(str(v, "visited")) && num(v, "date") >= t - 60 * day && num(v, "date") < t - 30 * day).size();
            JsonObject out = new JsonObject();
            out.addProperty("percent", before == 0 ? (last > 0 ? 100 : 0) : (last - before) * 100 / before);
            return out;
        });
        route("GET", "/fun_facts", TOKEN_ID, r -> funFacts(r.me));
        route("GET", "/job/references/{language}/{country}", TOKEN_ID, r -> {
            JsonObject references = new JsonObject();
            references.add("contracttypes", labels(s.section("repository", "contracts")));
            references.add("experiencelevels", labels(s.section("repository", "experiences")));
            references.add("categories", labels(s.section("repository", "occupations")));
            references.add("counties", labels(s.section("repository", "counties")));
            JsonArray list = new JsonArray();
            list.add(references);
            JsonObject out = new JsonObject();
            out.add("references", list);
            return out;
        });
        route("GET", "/company_live_newsfeed", TOKEN_ID, r -> {
            // The company's latest arrivals: members whose current position there began last.
            JsonObject c = companyById(r.q("companyID") != null ? r.q("companyID") : r.q("company_id"));
            List<JsonObject[]> arrivals = new ArrayList<>();
            for (JsonObject m : employees(c)) {
                for (JsonObject e : objects(m, "experiences")) {
                    if (bool(e, "stillIn") && e.get("company").isJsonPrimitive() && uuid(c).equals(e.get("company").getAsString())) {
                        arrivals.add(new JsonObject[]{m, e});
                    }
                }
            }
            arrivals.sort((a, b) -> monthYear(b[1], "beginYear", "beginMonth").compareTo(monthYear(a[1], "beginYear", "beginMonth")));
            List<JsonElement> items = new ArrayList<>();
            for (JsonObject[] pair : arrivals) {
                JsonObject on = new JsonObject();
                on.addProperty("id", uuid(pair[0]));
                on.addProperty("name", fullName(pair[0]).trim());
                on.addProperty("picture_large", str(pair[0], "avatarUrl"));
                JsonObject position = new JsonObject();
                position.addProperty("position", str(pair[1], "title"));
                on.add("position", position);
                JsonObject o = new JsonObject();
                o.add("on", on);
                JsonObject category = new JsonObject();
                category.addProperty("id", "anogyxsEvgbfIsdnqclsvwuOxtfDuyhgmvrIayrhdycoktbqisok");
                o.add("category", category);
                o.addProperty("updated_time", monthYear(pair[1], "beginYear", "beginMonth"));
                items.add(o);
            }
            JsonObject out = page(items, r);
            out.addProperty("updated_time", Instant.now().toString());
            return withCounts(out, r.me);
        });
        route("POST", "/rs/10/premium", TOKEN_ID, r -> {
            JsonObject request = new JsonObject();
            request.addProperty("by", uuid(r.me));
            request.addProperty("subject", "premium");
            request.addProperty("date", now());
            s.list("reports").add(request);
            return withCounts(new JsonObject(), r.me);
        });
        // The earlier API addresses every object by its own id: contact requests, messages,
        // positions, educations, skills, languages, news and the member itself.
        // The calls that the earlier version's core makes beyond its older copy: the member's
        // careers and educations, the articles of the smart news, the features, the autocompletes,
        // the address-book search and the face-to-face events.
        route("GET", "/me/career", TOKEN_ID, r -> withCounts(data(elements(user(r.me, r.me).getAsJsonArray("careers"))), r.me));
        route("GET", "/me/education", TOKEN_ID, r -> withCounts(data(elements(user(r.me, r.me).getAsJsonArray("educations"))), r.me));
        route("GET", "/article", TOKEN_ID, r -> {
            return withCounts(data(articles()), r.me);
        });
        route("GET", "/features", TOKEN_ID, r -> {
            JsonObject out = new JsonObject();
            out.addProperty("enableTaplyticsAndroid", false);
            return out;
        });
        route("GET", "/autocomplete/companies", TOKEN_ID, r -> {
            String name = lower(r.q("name"));
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject c : s.all("companies")) {
                if (lower(str(c, "name")).startsWith(name)) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", uuid(c));
                    o.addProperty("name", str(c, "name"));
                    o.addProperty("logo", str(c, "logoUrl"));
                    out.add(o);
                }
            }
            return data(out);
        });
        route("GET", "/autocomplete/places", TOKEN_ID, r -> {
            String name = lower(r.q("name"));
            List<String> places = new ArrayList<>();
            List<JsonObject> locations = new ArrayList<>();
            s.all("members").forEach(m -> locations.add(m.has("location") ? m.getAsJsonObject("location") : new JsonObject()));
            s.all("companies").forEach(c -> locations.add(c.has("location") ? c.getAsJsonObject("location") : new JsonObject()));
            locations.addAll(s.section("autocomplete", "schools"));
            for (JsonObject l : locations) {
                String city = str(l, "city");
                if (city != null && !city.isEmpty() && lower(city).startsWith(name)) {
                    String place = str(l, "country") != null ? city + ", " + str(l, "country") : city;
                    if (!places.contains(place)) {
                        places.add(place);
                    }
                }
            }
            List<JsonElement> out = new ArrayList<>();
            places.forEach(p -> out.add(new JsonPrimitive(p)));
            return data(out);
        });
        route("POST", "/search/address_book", TOKEN_ID, r -> {
            JsonArray contacts = r.json != null && r.json.isJsonObject() && r.json.getAsJsonObject().has("contacts")
                    ? r.json.getAsJsonObject().getAsJsonArray("contacts") : new JsonArray();
            JsonArray addable = new JsonArray();
            JsonArray invitable = new JsonArray();
            for (JsonElement e : contacts) {
                JsonObject c = e.getAsJsonObject();
                JsonObject m = str(c, "email") == null ? null : s.memberByEmail(str(c, "email"));
                if (m != null && m != r.me && !AppRoutes.isContact(r.me, m)) {
                    addable.add(user(m, r.me, false));
                } else if (m == null) {
                    JsonObject o = new JsonObject();
                    o.addProperty("mail1", str(c, "email"));
                    o.addProperty("first_name", str(c, "firstName"));
                    o.addProperty("last_name", str(c, "lastName"));
                    invitable.add(o);
                }
            }
            JsonObject out = new JsonObject();
            out.addProperty("datetime", Instant.now().toString());
            out.add("elrelioAddableContacts", addable);
            out.add("nonElrelioInvitableContacts", invitable);
            return out;
        });
        route("GET", "/f2f", TOKEN_ID, r -> {
            String department = r.q("department");
            String query = lower(r.q("query"));
            List<JsonElement> events = new ArrayList<>();
            for (JsonObject f : s.all("faceToFaces")) {
                if ((department == null || department.equals(str(f, "department")))
                        && lower(str(f, "label")).contains(query)) {
                    events.add(faceToFace(f, r.me, false));
                }
            }
            JsonObject out = page(events, r);
            out.addProperty("count", events.size());
            return out;
        });
        route("GET", "/f2f/welcome", TOKEN_ID, r -> {
            List<JsonObject> categories = s.section("repository", "occupations");
            // The department asked for, else (none, or the program's "user_department" for the
            // member's own) the first category.
            String department = categories.stream().anyMatch(c -> str(c, "id").equals(r.q("department"))) ? r.q("department")
                    : categories.isEmpty() ? null : str(categories.get(0), "id");
            List<JsonElement> mine = new ArrayList<>();
            List<JsonElement> suggested = new ArrayList<>();
            for (JsonObject f : s.all("faceToFaces")) {
                if (registration(f, "applicants", r.me) != null || registration(f, "recruiters", r.me) != null) {
                    mine.add(faceToFace(f, r.me, false));
                } else if (department == null || department.equals(str(f, "department"))) {
                    suggested.add(faceToFace(f, r.me, false));
                }
            }
            JsonObject out = new JsonObject();
            out.add("minef2f", f2fList(mine));
            out.add("suggestionf2f", f2fList(suggested));
            JsonObject list = new JsonObject();
            list.addProperty("selectedCategoryId", department);
            JsonArray data = new JsonArray();
            for (JsonObject c : categories) {
                JsonObject o = new JsonObject();
                o.addProperty("id", str(c, "id"));
                o.addProperty("label", str(c, "label"));
                data.add(o);
            }
            list.add("data", data);
            out.add("categories", list);
            return out;
        });
        route("GET", "/f2f/reference_data", TOKEN_ID, r -> {
            JsonObject out = new JsonObject();
            out.add("contractTypes", labelList(s.section("repository", "contracts")));
            out.add("counties", labelList(s.section("repository", "counties")));
            List<JsonObject> distances = new ArrayList<>();
            // The radius choices of the registration form, in kilometres.
            for (int km : new int[]{10, 25, 50, 100}) {
                JsonObject d = new JsonObject();
                d.addProperty("id", String.valueOf(km));
                d.addProperty("label", km + " km");
                distances.add(d);
            }
            out.add("distances", labelList(distances));
            out.add("experienceLevels", labelList(s.section("repository", "experiences")));
            return out;
        });
        route("GET", "/f2f/{id}", TOKEN_ID, r -> faceToFace(faceToFaceById(r.p("id")), r.me, true));
        for (String role : new String[]{"applicants", "recruiters"}) {
            route("GET", "/f2f/{id}/" + role, TOKEN_ID, r -> {
                JsonObject f = faceToFaceById(r.p("id"));
                List<JsonElement> members = new ArrayList<>();
                objects(f, role).forEach(g -> members.add(registrant(g, r.me)));
                JsonObject out = page(members, r);
                out.addProperty("count", members.size());
                return out;
            });
            route("POST", "/f2f/{id}/" + role, TOKEN_ID, r -> {
                JsonObject f = faceToFaceById(r.p("id"));
                if (registration(f, role, r.me) != null) {
                    throw new HttpError(409, "Already registered");
                }
                JsonObject g = registrationFrom(r);
                g.addProperty("member", uuid(r.me));
                arr(f, role).add(g);
                return ok();
            });
            route("PUT", "/f2f/{id}/" + role, TOKEN_ID, r -> {
                JsonObject g = registration(faceToFaceById(r.p("id")), role, r.me);
                if (g == null) {
                    throw new HttpError(404, "Not registered");
                }
                JsonObject update = registrationFrom(r);
                update.keySet().forEach(k -> g.add(k, update.get(k)));
                return ok();
            });
        }
        route("DELETE", "/f2f/{id}/subscription", TOKEN_ID, r -> {
            JsonObject f = faceToFaceById(r.p("id"));
            boolean removed = false;
            for (String role : new String[]{"applicants", "recruiters"}) {
                JsonObject g = registration(f, role, r.me);
                if (g != null) {
                    arr(f, role).remove(g);
                    removed = true;
                }
            }
            if (!removed) {
                throw new HttpError(404, "Not registered");
            }
            return ok();
        });
        route("PUT", "/f2f/{id}/top", TOKEN_ID, r -> {
            JsonObject f = faceToFaceById(r.p("id"));
            for (String role : new String[]{"applicants", "recruiters"}) {
                JsonObject g = registration(f, role, r.me);
                if (g != null) {
                    // Moved to the head of its list.
                    arr(f, role).remove(g);
                    JsonArray moved = new JsonArray();
                    moved.add(g);
                    moved.addAll(arr(f, role));
                    f.add(role, moved);
                    g.addProperty("lastUpdate", now());
                    // "boost1" once, "boost7" the premium seven times.
                    g.addProperty("boost7".equals(r.f("boost")) ? "isAutoBoostUsed" : "isOneTimeBoostUsed", true);
                    return ok();
                }
            }
            throw new HttpError(404, "Not registered");
        });
        route("GET", "/{id}", TOKEN_ID, r -> withCounts(user(member(r.p("id"), r.me), r.me), r.me));
        route("PUT", "/{id}", TOKEN_ID, r -> {
            String id = r.p("id");
            JsonObject q = incoming(id, r.me);
            if (q != null) {
                s.remove("requests", o -> o == q);
                JsonObject c = new JsonObject();
                c.addProperty("a", str(q, "from"));
                c.addProperty("b", uuid(r.me));
                c.addProperty("linkDate", now());
                s.list("contacts").add(c);
            } else if (message(id, r.me) != null) {
                JsonObject message = message(id, r.me);
                arr(message, "readBy").remove(new JsonPrimitive(uuid(r.me)));
                if (!"false".equals(r.f("read"))) {
                    arr(message, "readBy").add(uuid(r.me));
                }
            } else if (suggestedSkill(r.me, id)) {
                addSkill(r.me, id);
            } else if (own(r.me, "experiences", "uuid", id) != null) {
                career(own(r.me, "experiences", "uuid", id), r);
            } else if (own(r.me, "educations", "id", id) != null) {
                education(own(r.me, "educations", "id", id), r);
            } else if (own(r.me, "skills", "id", id) != null) {
                if (r.f("level") != null) {
                    own(r.me, "skills", "id", id).addProperty("level", r.f("level"));
                }
            } else if (own(r.me, "languages", "id", id) != null) {
                if (r.f("level") != null) {
                    own(r.me, "languages", "id", id).addProperty("level", Integer.parseInt(r.f("level").replaceAll("\\D", "0")));
                }
            } else if ("me".equals(id) || uuid(r.me).equals(id)) {
                profile(r.me, r);
            } else {
                throw new HttpError(404, "No such object");
            }
            return withCounts(new JsonObject(), r.me);
        });
        route("DELETE", "/{id}", TOKEN_ID, r -> {
            String id = r.p("id");
            JsonObject q = incoming(id, r.me);
            if (q != null) {
                s.remove("requests", o -> o == q);
            } else if (message(id, r.me) != null) {
                arr(message(id, r.me), "deletedBy").add(uuid(r.me));
            } else if (suggestedSkill(r.me, id)) {
                // An ignored suggestion is not suggested again.
                arr(r.me, "hiddenSkills").add(id);
            } else if (!removeOwn(r.me, "experiences", "uuid", id) && !removeOwn(r.me, "educations", "id", id)
                    && !removeOwn(r.me, "skills", "id", id) && !removeOwn(r.me, "languages", "id", id)
                    && !s.remove("posts", p -> id.equals(str(p, "id")) && uuid(r.me).equals(str(p.getAsJsonObject("actor"), "uuid")))) {
                throw new HttpError(404, "No such object");
            }
            return withCounts(new JsonObject(), r.me);
        });
    }

    // ---- earlier version objects

    /** {"labels":[{"id","label"}]}: one list of the job search references. */
    private static JsonObject labels(List<JsonObject> items) {
        JsonArray labels = new JsonArray();
        for (JsonObject o : items) {
            JsonObject item = new JsonObject();
            item.addProperty("id", str(o, "id"));
            item.addProperty("label", str(o, "label"));
            labels.add(item);
        }
        JsonObject out = new JsonObject();
        out.add("labels", labels);
        return out;
    }

    /** One series over the last six months, as parseStats reads it: "series" and "data" keyed by month. */
    private static JsonObject stats(String id, String name, java.util.function.ToIntFunction<java.time.YearMonth> value) {
        JsonArray data = new JsonArray();
        int max = 0;
        java.time.YearMonth month = java.time.YearMonth.now(ZoneOffset.UTC).minusMonths(5);
        for (int i = 0; i < 6; i++, month = month.plusMonths(1)) {
            int v = value.applyAsInt(month);
            max = Math.max(max, v);
            JsonObject point = new JsonObject();
            point.addProperty("key", month.atEndOfMonth().toString());
            point.addProperty(id, String.valueOf(v));
            data.add(point);
        }
        JsonObject serie = new JsonObject();
        serie.addProperty("id", id);
        serie.addProperty("name", name);
        serie.addProperty("unit", "");
        serie.addProperty("min_y", 0);
        serie.addProperty("max_y", Math.max(1, max));
        JsonArray series = new JsonArray();
        series.add(serie);
        JsonObject out = new JsonObject();
        out.add("series", series);
        out.add("data", data);
        return out;
    }

    private static long monthEnd(java.time.YearMonth month) {
        return month.plusMonths(1).atDay(1).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
    }

    private static String companyName(JsonObject e) {
        JsonElement c = e.get("company");
        if (c == null || c.isJsonNull()) {
            return null;
        }
        if (c.isJsonObject()) {
            return str(c.getAsJsonObject(), "name");
        }
        JsonObject known = s.find("companies", "uuid", c.getAsString());
        return known == null ? c.getAsString() : str(known, "name");
    }

    private static JsonObject idNames(List<JsonObject> items) {
        JsonArray data = new JsonArray();
        for (JsonObject o : items) {
            JsonObject item = new JsonObject();
            item.addProperty("id", str(o, "id"));
            item.addProperty("name", str(o, "label"));
            data.add(item);
        }
        JsonObject out = new JsonObject();
        out.add("data", data);
        return out;
    }

    /** A school as parseSchool reads it; with a speciality, that department of the school. */
    private static JsonObject school(JsonObject school, String speciality) {
        JsonObject o = new JsonObject();
        o.addProperty("id", speciality == null ? str(school, "id") : str(school, "id") + ":" + speciality);
        o.addProperty("name", str(school, "name"));
        o.addProperty("field_of_expertise", speciality == null ? "" : speciality);
        JsonObject location = new JsonObject();
        location.addProperty("city", str(school, "city"));
        location.addProperty("country", str(school, "country"));
        o.add("location", location);
        o.addProperty("member_count", s.where("members", m -> objects(m, "educations").stream().anyMatch(e -> e.has("school")
                && e.get("school").isJsonObject() && str(school, "id").equals(str(e.getAsJsonObject("school"), "id")))).size());
        return o;
    }

    /** A job offer as parseJobOffer reads it. */
    private static JsonObject job(JsonObject j, JsonObject viewer) {
        JsonObject o = new JsonObject();
        o.addProperty("offerId", str(j, "id"));
        o.addProperty("title", str(j, "title"));
        JsonObject c = s.find("companies", "uuid", str(j, "company"));
        if (c != null) {
            o.add("company", company(c, viewer));
        }
        o.add("contractType", label(str(j, "contract")));
        o.add("studyLevel", label(str(j, "study")));
        o.add("experienceLevel", label(str(j, "experience")));
        JsonArray locations = new JsonArray();
        if (j.has("locations")) {
            JsonObject l = j.getAsJsonObject("locations");
            JsonObject loc = new JsonObject();
            Store.copy(l, loc, "address", "city", "country", "latitude", "longitude");
            locations.add(loc);
        }
        o.add("locations", locations);
        if (j.has("startDate")) {
            o.addProperty("startDate", Instant.ofEpochMilli(num(j, "startDate")).toString());
        }
        if (j.has("expirationDate")) {
            o.addProperty("endDate", Instant.ofEpochMilli(num(j, "expirationDate")).toString());
        }
        o.addProperty("salary", str(j, "salary"));
        JsonObject descriptions = j.has("descriptions") ? j.getAsJsonObject("descriptions") : new JsonObject();
        o.addProperty("body", String.join("\n\n", java.util.Arrays.stream(new String[]{str(descriptions, "job"), str(descriptions, "profile")})
                .filter(x -> x != null).toList()));
        o.addProperty("link", "");
        o.addProperty("linkToExternalJobOffer", str(j, "applyUrl") == null ? "" : str(j, "applyUrl"));
        o.addProperty("isSaved", String.valueOf(Store.contains(arr(viewer, "bookmarks"), str(j, "id"))));
        o.addProperty("isApplied", String.valueOf(applied(j, viewer)));
        return o;
    }

    private static JsonObject label(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("label", text == null ? "" : text);
        return o;
    }

    // ---- the Orange partnership: the member's Orange account association and Orange's products

    private static void orange() {
        route("POST", "/orangeAssociation", TOKEN_ID, r -> {
            // The Orange account (its ise2 identifier and user type) is linked to the member; the
            // association grants nothing by itself: premium stays as it is.
            if (r.f("ise2") == null || r.f("ise2").isEmpty()) {
                throw orangeError(400, "An Orange account (ise2) is expected");
            }
            if (!s.where("members", m -> m != r.me && m.has("orange")
                    && r.f("ise2").equals(str(m.getAsJsonObject("orange"), "ise2"))).isEmpty()) {
                throw orangeError(409, "This Orange account is associated with another member");
            }
            JsonObject association = new JsonObject();
            association.addProperty("ise2", r.f("ise2"));
            association.addProperty("userType", r.f("userType"));
            association.addProperty("date", now());
            r.me.add("orange", association);
            JsonObject out = new JsonObject();
            JsonObject orange = new JsonObject();
            orange.addProperty("eligible", bool(r.me, "isPremium") ? "NONE" : "OFFER");
            orange.addProperty("associated", true);
            orange.addProperty("user_type", r.f("userType"));
            out.add("orange", orange);
            JsonObject premium = new JsonObject();
            premium.addProperty("premiumStatus", bool(r.me, "isPremium"));
            out.add("premium", premium);
            out.add("available_products", products(r.f("purchaseChannel")));
            return out;
        });
        route("DELETE", "/deleteOrangeAssociation", TOKEN_ID, r -> {
            if (!r.me.has("orange")) {
                throw new HttpError(404, "No Orange account is associated");
            }
            r.me.remove("orange");
            return new JsonObject();
        });
        route("GET", "/premiumProducts", TOKEN_ID, r -> {
            JsonObject out = new JsonObject();
            out.add("available_products", products(r.f("purchaseChannel")));
            return out;
        });
    }

    /** An error as the association's caller reads it: {"error": {"code", "message"}}. */
    private static HttpError orangeError(int status, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("code", String.valueOf(status));
        error.addProperty("message", message);
        JsonObject body = new JsonObject();
        body.add("error", error);
        return new HttpError(status, body);
    }

    /** The premium products sold through a purchase channel (all of them without one). */
    private static JsonArray products(String channel) {
        JsonArray out = new JsonArray();
        for (JsonObject product : s.all("premiumProducts")) {
            if (channel == null || channel.equals(str(product, "provider"))) {
                out.add(product.deepCopy());
            }
        }
        return out;
    }

    // ---- the earlier version's company pages (its Volley requests, read by Gson)

    private static void companyPages() {
        route("GET", "/company/{id}", TOKEN_ID, r -> companyPage(companyById(r.p("id")), r.me));
        route("GET", "/company/{id}/reviews", TOKEN_ID, r -> {
            JsonObject c = companyById(r.p("id"));
            List<JsonObject> reviews = objects(c, "reviews");
            reviews.sort((a, b) -> Long.compare(num(b, "posted"), num(a, "posted")));
            List<JsonElement> items = new ArrayList<>();
            for (JsonObject review : reviews) {
                items.add(review(review));
            }
            JsonObject out = page(items, r);
            out.addProperty("count", items.size());
            return out;
        });
        route("GET", "/company/{id}/rating", TOKEN_ID, r -> {
            JsonObject c = companyById(r.p("id"));
            List<JsonObject> reviews = objects(c, "reviews");
            JsonObject out = new JsonObject();
            out.addProperty("overall", overall(c, null));
            out.addProperty("count", reviews.size());
            out.addProperty("recommend", reviews.isEmpty() ? 0 : 100f * reviews.stream().filter(x -> bool(x, "recommend")).count() / reviews.size());
            out.addProperty("positiveVision", reviews.isEmpty() ? 0 : 100f * reviews.stream().filter(x -> bool(x, "trust")).count() / reviews.size());
            out.addProperty("canRate", !unrated(c, r.me).isEmpty());
            JsonArray categories = new JsonArray();
            for (JsonObject block : s.section("survey", "blocks")) {
                categories.add(category(c, block));
            }
            out.add("categories", categories);
            return out;
        });
        route("GET", "/company/{id}/survey", TOKEN_ID, r -> {
            JsonObject c = companyById(r.p("id"));
            JsonObject out = new JsonObject();
            out.addProperty("companyName", str(c, "name"));
            out.addProperty("companyLogoUrl", str(c, "logoUrl"));
            JsonArray categories = new JsonArray();
            for (JsonObject block : unrated(c, r.me)) {
                categories.add(category(c, block));
            }
            out.add("categories", categories);
            return out;
        });
        route("POST", "/company/{id}/rating", TOKEN_ID, r -> {
            // The rating screen sends the category it rated with the stars (or yes/no, not counted as
            // stars) given to its questions; the member's rating of it is kept.
            JsonObject c = companyById(r.p("id"));
            String categoryId = r.f("categoryId");
            JsonObject block = s.section("survey", "blocks").stream().filter(b -> str(b, "id").equals(categoryId)).findFirst()
                    .orElseThrow(() -> new HttpError(404, "No such rating category"));
            JsonObject rating = new JsonObject();
            rating.addProperty("member", uuid(r.me));
            rating.addProperty("category", categoryId);
            rating.addProperty("date", now());
            JsonObject scores = new JsonObject();
            JsonObject sent = r.body().has("category") ? r.body().getAsJsonObject("category") : new JsonObject();
            for (JsonObject q : objects(sent, "questions")) {
                if (num(q, "value") > 0 && !"BOOLEAN".equals(str(q, "type"))) {
                    scores.addProperty(str(q, "id"), num(q, "value"));
                }
            }
            rating.add("scores", scores);
            arr(c, "ratings").add(rating);
            return category(c, block);
        });
        route("GET", "/company/{id}/news", TOKEN_ID, r -> {
            // The company's news are its published job offers, newest first.
            JsonObject c = companyById(r.p("id"));
            List<JsonElement> items = news(c);
            JsonObject out = page(items, r);
            out.addProperty("count", items.size());
            return out;
        });
        route("GET", "/company/{id}/newcomers", TOKEN_ID, r -> {
            JsonObject c = companyById(r.p("id"));
            List<JsonElement> items = new ArrayList<>();
            for (JsonObject m : newcomers(c)) {
                items.add(user(m, r.me));
            }
            JsonObject out = page(items, r);
            out.addProperty("count", items.size());
            return out;
        });
        route("POST", "/{id}/visits", TOKEN_ID, r -> {
            JsonObject visited = s.member(r.p("id"));
            if (visited == null) {
                throw new HttpError(404, "No such member");
            }
            if (visited != r.me) {
                JsonObject v = new JsonObject();
                v.addProperty("visitor", uuid(r.me));
                v.addProperty("visited", uuid(visited));
                v.addProperty("date", now());
                v.addProperty("seen", false);
                s.list("visits").add(v);
            }
            return new JsonObject();
        });
    }

    /** The company page: {"company", "statistics", "contacts", "recruiters", "news", "benefits"}. */
    private static JsonObject companyPage(JsonObject c, JsonObject viewer) {
        JsonObject o = new JsonObject();
        JsonObject company = new JsonObject();
        company.addProperty("id", uuid(c));
        company.addProperty("name", str(c, "name"));
        company.addProperty("logo", str(c, "logoUrl"));
        JsonObject informations = c.has("informations") ? c.getAsJsonObject("informations") : new JsonObject();
        company.addProperty("website", str(informations, "url"));
        company.addProperty("description", str(informations, "description"));
        company.addProperty("industry", str(c, "sector"));
        if (c.has("location")) {
            JsonObject loc = new JsonObject();
            Store.copy(c.getAsJsonObject("location"), loc, "address", "zipcode", "city", "country", "latitude", "longitude");
            company.add("location", loc);
        }
        JsonObject statistics = c.has("statistics") ? c.getAsJsonObject("statistics") : new JsonObject();
        List<JsonObject> employees = employees(c);
        company.addProperty("employeeCount", employees.size());
        company.addProperty("isFollowed", Store.contains(arr(c, "followers"), uuid(viewer)));
        company.addProperty("is_company_profile", true);
        if (str(statistics, "since") != null) {
            company.addProperty("birthdate", Integer.parseInt(str(statistics, "since")));
        }
        company.addProperty("overallScore", overall(c, null));
        company.addProperty("ratingsCount", objects(c, "reviews").size());
        company.addProperty("activeJobsCount", s.where("jobs", j -> uuid(c).equals(str(j, "company"))).size());
        company.addProperty("latestRecruitedEmployeesCount", newcomers(c).size());
        company.addProperty("shortUrl", uuid(c));
        o.add("company", company);
        JsonObject stats = new JsonObject();
        stats.addProperty("age", (int) num(statistics, "age"));
        stats.addProperty("duration", (int) num(statistics, "seniority"));
        stats.addProperty("womenPercentage", (int) num(statistics, "women"));
        o.add("statistics", stats);
        JsonArray contacts = new JsonArray();
        for (JsonObject m : employees) {
            if (AppRoutes.isContact(viewer, m)) {
                contacts.add(user(m, viewer));
            }
        }
        o.add("contacts", pageOf(contacts));
        o.add("recruiters", pageOf(new JsonArray()));
        JsonArray news = new JsonArray();
        news(c).forEach(news::add);
        o.add("news", pageOf(news));
        JsonArray benefits = new JsonArray();
        for (JsonObject b : objects(c, "benefits")) {
            JsonObject benefit = new JsonObject();
            benefit.addProperty("title", str(b, "label"));
            benefits.add(benefit);
        }
        o.add("benefits", pageOf(benefits));
        return o;
    }

    /** {"data": all the items, "count": their number}. */
    private static JsonObject pageOf(JsonArray items) {
        JsonObject o = new JsonObject();
        o.add("data", items);
        o.addProperty("count", items.size());
        return o;
    }

    /** The company's job offers as its news ("company-publish-job_offer", linked by jobOfferId). */
    private static List<JsonElement> news(JsonObject c) {
        List<JsonObject> jobs = s.where("jobs", j -> uuid(c).equals(str(j, "company")));
        jobs.sort((a, b) -> Long.compare(num(b, "publishedOn"), num(a, "publishedOn")));
        List<JsonElement> items = new ArrayList<>();
        for (JsonObject j : jobs) {
            JsonObject o = new JsonObject();
            o.addProperty("id", str(j, "id"));
            o.addProperty("newsId", str(j, "id"));
            o.addProperty("type", "company-publish-job_offer");
            if (j.has("publishedOn")) { // epoch seconds
                o.addProperty("publicationDate", java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd")
                        .format(Instant.ofEpochSecond(num(j, "publishedOn")).atZone(ZoneOffset.UTC)));
            }
            o.addProperty("title", str(j, "title"));
            o.addProperty("message", str(j, "title"));
            o.addProperty("description", str(j, "locationLabel"));
            o.addProperty("linkUrl", "elrelio://job?jobOfferId=" + str(j, "id"));
            JsonObject from = new JsonObject();
            from.addProperty("name", str(c, "name"));
            o.add("from", from);
            items.add(o);
        }
        return items;
    }

    /** The members whose current position at the company is the latest one they began, newest first. */
    private static List<JsonObject> newcomers(JsonObject c) {
        List<JsonObject> members = employees(c);
        members.sort((a, b) -> began(b, c).compareTo(began(a, c)));
        return members;
    }

    private static String began(JsonObject m, JsonObject c) {
        for (JsonObject e : objects(m, "experiences")) {
            if (bool(e, "stillIn") && e.get("company").isJsonPrimitive() && uuid(c).equals(e.get("company").getAsString())) {
                return monthYear(e, "beginYear", "beginMonth");
            }
        }
        return "";
    }

    /**
     * The average of the company's reviews' overall scores and of the stars its ratings gave (those
     * of one category, or all when category is null), 0 without any.
     */
    private static float overall(JsonObject c, String category) {
        List<Long> scores = new ArrayList<>();
        objects(c, "reviews").forEach(x -> scores.add(num(x, "overall")));
        for (JsonObject rating : objects(c, "ratings")) {
            if (category == null || category.equals(str(rating, "category"))) {
                rating.getAsJsonObject("scores").entrySet().forEach(e -> scores.add(e.getValue().getAsLong()));
            }
        }
        // With one decimal, as the ratings are shown.
        return Math.round(scores.stream().mapToLong(Long::longValue).average().orElse(0) * 10) / 10f;
    }

    /** The survey's categories that the member has not rated for this company yet. */
    private static List<JsonObject> unrated(JsonObject c, JsonObject member) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject block : s.section("survey", "blocks")) {
            if (objects(c, "ratings").stream().noneMatch(x -> uuid(member).equals(str(x, "member")) && str(block, "id").equals(str(x, "category")))) {
                out.add(block);
            }
        }
        return out;
    }

    /** A rating category with its questions; its average score counts the reviews and the stars given to it. */
    private static JsonObject category(JsonObject c, JsonObject block) {
        JsonObject o = new JsonObject();
        o.addProperty("id", str(block, "id"));
        o.addProperty("label", str(block, "label"));
        int count = (int) objects(c, "ratings").stream().filter(x -> str(block, "id").equals(str(x, "category"))).count();
        o.addProperty("description", count + " rating" + (count == 1 ? "" : "s"));
        o.addProperty("averageScore", overall(c, str(block, "id")));
        JsonArray questions = new JsonArray();
        for (JsonObject q : objects(block, "questions")) {
            JsonObject question = new JsonObject();
            Store.copy(q, question, "id", "label", "type");
            questions.add(question);
        }
        o.add("questions", questions);
        return o;
    }

    /** The advanced search's other criteria (AdvancedSearchFormFragment), each one a member must meet when it is given. */
    private static boolean advancedMatch(JsonObject m, Req r) {
        JsonObject l = m.has("location") ? m.getAsJsonObject("location") : new JsonObject();
        StringBuilder about = new StringBuilder(fullName(m) + " " + str(m, "headline") + " " + str(m, "description"));
        objects(m, "skills").forEach(k -> about.append(' ').append(str(k, "name")));
        boolean job = r.q("company") == null && r.q("position") == null || heldPosition(m, r.q("company"), r.q("position"));
        boolean school = r.q("school") == null || studiedAt(m, r.q("school"));
        return has(about.toString(), r.q("keyword")) && has(str(l, "city"), r.q("city")) && has(str(l, "countryCode"), r.q("country")) && job && school;
    }

    /** Whether the member had a position at the company and with the title named (in part; either may be left out). */
    private static boolean heldPosition(JsonObject m, String company, String position) {
        boolean job = false;
        for (JsonObject e : objects(m, "experiences")) {
            JsonObject c = s.find("companies", "uuid", str(e, "company"));
            job |= has(c == null ? str(e, "company") : str(c, "name"), company) && has(str(e, "title"), position);
        }
        return job;
    }

    /** Whether the member studied at the school named (in part). */
    private static boolean studiedAt(JsonObject m, String school) {
        boolean found = false;
        for (JsonObject e : objects(m, "educations")) {
            found |= has(str(e.getAsJsonObject("school"), "name"), school);
        }
        return found;
    }


    /** A review as CompanyReviewBean reads it; an anonymous reviewer is shown without name or picture. */
    private static JsonObject review(JsonObject review) {
        JsonObject o = new JsonObject();
        o.addProperty("id", str(review, "id"));
        o.addProperty("title", str(review, "title"));
        o.addProperty("updated_time", apiDate(num(review, "posted")));
        o.addProperty("overallScore", num(review, "overall"));
        o.addProperty("recommend", bool(review, "recommend"));
        o.addProperty("trust", bool(review, "trust"));
        o.addProperty("positive", str(review, "positive"));
        o.addProperty("negative", str(review, "negative"));
        o.addProperty("advice", str(review, "advice"));
        o.addProperty("companyAnswer", str(review, "answer"));
        JsonObject reviewer = new JsonObject();
        boolean anonymous = bool(review, "anonymous");
        reviewer.addProperty("anonymous", anonymous);
        reviewer.addProperty("currentEmployee", bool(review, "stillInCompany"));
        JsonObject m = s.member(str(review, "reviewer"));
        if (!anonymous && m != null) {
            reviewer.addProperty("publicToken", uuid(m));
            reviewer.addProperty("name", fullName(m).trim());
            reviewer.addProperty("pictureLarge", str(m, "bigAvatarUrl") != null ? str(m, "bigAvatarUrl") : str(m, "avatarUrl"));
        }
        o.add("reviewer", reviewer);
        return o;
    }

    /** A company as parseCompany reads it. */
    private static JsonObject company(JsonObject c, JsonObject viewer) {
        JsonObject o = new JsonObject();
        o.addProperty("id", uuid(c));
        o.addProperty("companyProfileId", uuid(c));
        o.addProperty("name", str(c, "name"));
        o.addProperty("logoUrl", str(c, "logoUrl"));
        JsonObject informations = c.has("informations") ? c.getAsJsonObject("informations") : new JsonObject();
        o.addProperty("website_url", str(informations, "url"));
        o.addProperty("description", str(informations, "description"));
        o.addProperty("industry", str(c, "sector"));
        o.add("sector", label(str(c, "sector")));
        if (c.has("location")) {
            JsonObject l = c.getAsJsonObject("location");
            JsonObject loc = new JsonObject();
            Store.copy(l, loc, "address", "zipcode", "city", "country", "latitude", "longitude");
            o.add("location", loc);
        }
        JsonObject statistics = c.has("statistics") ? c.getAsJsonObject("statistics") : new JsonObject();
        o.addProperty("workforce", str(statistics, "employees"));
        List<JsonObject> employees = employees(c);
        o.addProperty("employeeCount", employees.size());
        o.addProperty("is_company_profile", true);
        o.addProperty("follower_count", arr(c, "followers").size());
        o.addProperty("isFollowed", Store.contains(arr(c, "followers"), uuid(viewer)));
        JsonArray users = new JsonArray();
        int contacts = 0;
        for (JsonObject m : employees) {
            users.add(user(m, viewer, false));
            contacts += AppRoutes.isContact(viewer, m) ? 1 : 0;
        }
        o.addProperty("nb_contacts_employees", contacts);
        JsonArray connections = new JsonArray();
        connections.add(connection("employees", users));
        o.add("connections", connections);
        return o;
    }

    private static List<JsonObject> employees(JsonObject c) {
        return s.where("members", m -> c != null && objects(m, "experiences").stream().anyMatch(e -> bool(e, "stillIn")
                && e.get("company") != null && e.get("company").isJsonPrimitive() && uuid(c).equals(e.get("company").getAsString())));
    }

    /** The members suggested to a member: no contacts of theirs, less the suggestions that the member deleted. */
    private static List<JsonObject> suggestions(JsonObject me) {
        return s.where("members", m -> m != me && contactStatus(me, m).equals("NONE") && !Store.contains(arr(me, "hiddenSuggestions"), uuid(m)));
    }

    /** The member's fun facts, each an HTML string whose H1 and H2 parseDashboardFunFact reads. */
    private static JsonObject funFacts(JsonObject me) {
        JsonArray facts = new JsonArray();
        int contacts = contactsOf(uuid(me)).size();
        java.util.Set<String> second = new java.util.HashSet<>();
        for (JsonObject c : contactsOf(uuid(me))) {
            contactsOf(str(c, "uuid")).forEach(x -> second.add(str(x, "uuid")));
        }
        second.remove(uuid(me));
        contactsOf(uuid(me)).forEach(c -> second.remove(str(c, "uuid")));
        facts.add("<H1>" + contacts + "</H1><H2>contacts in your network</H2>");
        facts.add("<H1>" + second.size() + "</H1><H2>members reachable through your contacts</H2>");
        facts.add("<H1>" + s.where("visits", v -> uuid(me).equals(str(v, "visited"))).size() + "</H1><H2>visits to your profile</H2>");
        JsonObject out = new JsonObject();
        out.add("data", facts);
        return out;
    }

    /** The jobs suggested to a member: the offers still open that the member has not applied to. */
    private static List<JsonElement> suggestedJobs(JsonObject me) {
        List<JsonElement> jobs = new ArrayList<>();
        for (JsonObject j : s.where("jobs", j -> !"EXPIRED".equals(str(j, "status")) && !applied(j, me))) {
            jobs.add(job(j, me));
        }
        return jobs;
    }

    /** The companies suggested to a member: those the member does not follow. */
    private static List<JsonElement> suggestedCompanies(JsonObject me) {
        List<JsonElement> companies = new ArrayList<>();
        for (JsonObject c : s.where("companies", c -> !Store.contains(arr(c, "followers"), uuid(me)))) {
            companies.add(company(c, me));
        }
        return companies;
    }

    /** The posts of the member's news feed, newest first: members' posts of a known kind, by the member or a contact. */
    private static List<JsonObject> feed(JsonObject me) {
        List<JsonObject> posts = s.where("posts", p -> "member".equals(str(p.getAsJsonObject("actor"), "type"))
                && category(p) != null && visible(p, me));
        posts.sort((a, b) -> Long.compare(num(b, "date"), num(a, "date")));
        return posts;
    }

    /** The skills of the member's contacts that the member lacks and has not ignored, the most shared first, with the contacts who have each. */
    private static List<JsonElement> suggestedSkills(JsonObject m, JsonObject viewer) {
        java.util.Map<String, List<JsonObject>> byName = new java.util.TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        for (JsonObject c : contactsOf(uuid(m))) {
            JsonObject contact = s.member(str(c, "uuid"));
            for (JsonObject k : objects(contact, "skills")) {
                byName.computeIfAbsent(str(k, "name"), x -> new ArrayList<>()).add(contact);
            }
        }
        for (JsonObject k : objects(m, "skills")) {
            byName.remove(str(k, "name"));
        }
        arr(m, "hiddenSkills").forEach(k -> byName.remove(k.getAsString()));
        List<JsonElement> items = new ArrayList<>();
        byName.entrySet().stream().sorted((a, b) -> b.getValue().size() - a.getValue().size()).forEach(e -> {
            JsonObject o = new JsonObject();
            // The app puts the id as it is in the path of the PUT or DELETE that accepts or ignores the suggestion.
            o.addProperty("id", java.net.URLEncoder.encode(e.getKey(), StandardCharsets.UTF_8));
            o.addProperty("skill", e.getKey());
            o.addProperty("level", "");
            o.addProperty("nb_recommendation", e.getValue().size());
            JsonArray by = new JsonArray();
            e.getValue().forEach(x -> by.add(user(x, viewer, false)));
            o.add("recommended_by", by);
            items.add(o);
        });
        return items;
    }

    /** Whether the name (a suggestion's id, decoded from the path) is one of the skills suggested to the member. */
    private static boolean suggestedSkill(JsonObject me, String name) {
        return suggestedSkills(me, me).stream().anyMatch(k -> name.equals(str(k.getAsJsonObject(), "skill")));
    }

    /** Adds the named skill to the member, with the post that tells the member's network. */
    private static JsonObject addSkill(JsonObject m, String name) {
        JsonObject skill = new JsonObject();
        skill.addProperty("id", newId("skill"));
        skill.addProperty("name", name);
        arr(m, "skills").add(skill);
        JsonObject object = new JsonObject();
        object.addProperty("name", name);
        AppRoutes.addPost(m, "add", "skill", object);
        return skill;
    }

    private static boolean applied(JsonObject j, JsonObject m) {
        return !s.where("applications", a -> str(j, "id").equals(str(a, "job")) && uuid(m).equals(str(a, "member"))).isEmpty();
    }

    private static JsonObject jobById(String id) {
        JsonObject j = s.find("jobs", "id", id);
        if (j == null) {
            throw new HttpError(404, "No such job offer");
        }
        return j;
    }

    private static JsonObject companyById(String id) {
        JsonObject c = s.find("companies", "uuid", id);
        if (c == null) {
            throw new HttpError(404, "No such company");
        }
        return c;
    }

    /** A page whose items go under the given name, with the total count beside them. */
    private static JsonObject named(JsonObject page, String name, int count) {
        page.add(name, page.remove("data"));
        page.addProperty("count", count);
        return page;
    }

    private static JsonObject dashboard(Req r) {
        JsonObject out = new JsonObject();
        JsonObject counts = counts(r.me);
        JsonObject legacy = counts.deepCopy();
        counts.addProperty("messageCount", num(legacy, "message_count"));
        counts.addProperty("pendingRequestsCount", num(legacy, "pending_requests_count"));
        counts.addProperty("skillsCount", num(legacy, "skills_count"));
        counts.addProperty("visitsCount", num(legacy, "visits_count"));
        counts.addProperty("visitsTotalCount", s.where("visits", v -> uuid(r.me).equals(str(v, "visited"))).size());
        counts.addProperty("savedJobOffersCount", arr(r.me, "bookmarks").size());
        out.add("counts", counts);
        List<JsonElement> recent = new ArrayList<>();
        for (JsonObject c : contactsOf(uuid(r.me))) {
            recent.add(user(s.member(str(c, "uuid")), r.me));
        }
        out.add("recentContacts", data(recent.subList(0, Math.min(5, recent.size()))));
        List<JsonElement> visitors = new ArrayList<>();
        List<JsonObject> visits = s.where("visits", v -> uuid(r.me).equals(str(v, "visited")) && s.member(str(v, "visitor")) != null);
        visits.sort((a, b) -> Long.compare(num(b, "date"), num(a, "date")));
        for (JsonObject v : visits.subList(0, Math.min(5, visits.size()))) {
            visitors.add(user(s.member(str(v, "visitor")), r.me));
        }
        out.add("recentVisits", data(visitors));
        List<JsonElement> potential = new ArrayList<>();
        for (JsonObject m : suggestions(r.me)) {
            potential.add(user(m, r.me));
        }
        JsonObject potentialContacts = data(potential);
        JsonObject paging = new JsonObject();
        paging.addProperty("next", "");
        potentialContacts.add("paging", paging);
        out.add("potentialContacts", potentialContacts);
        out.add("smartNews", data(articles()));
        out.add("jobsYouMayWant", data(suggestedJobs(r.me)));
        out.add("companiesYouMayWantToFollow", data(suggestedCompanies(r.me)));
        // The companies hiring: those with an offer still open.
        List<JsonElement> hiring = new ArrayList<>();
        for (JsonObject c : s.where("companies", c -> !s.where("jobs", j -> uuid(c).equals(str(j, "company")) && !"EXPIRED".equals(str(j, "status"))).isEmpty())) {
            hiring.add(company(c, r.me));
        }
        out.add("hiringCompanies", data(hiring));
        List<JsonElement> skills = suggestedSkills(r.me, r.me);
        // parseSkill takes a skill's recommenders from "recommenders".
        skills.forEach(k -> k.getAsJsonObject().add("recommenders", k.getAsJsonObject().get("recommended_by")));
        out.add("suggestedSkills", data(skills));
        counts.addProperty("suggestedSkillsCount", skills.size());
        // The members at the company or school that the request names (one of the member's) as the search that the block
        // opens finds them, less the member's contacts as its list leaves them out; the member too, whom
        // parseformerColleagues and parseformerSchoolmates take off the count.
        if (r.f("company") != null) {
            JsonObject colleagues = new JsonObject();
            colleagues.addProperty("count", s.where("members", m -> !AppRoutes.isContact(r.me, m) && heldPosition(m, r.f("company"), null)).size());
            colleagues.addProperty("companyName", r.f("company"));
            out.add("formerColleagues", colleagues);
        }
        if (r.f("school") != null) {
            JsonObject schoolmates = new JsonObject();
            schoolmates.addProperty("count", s.where("members", m -> !AppRoutes.isContact(r.me, m) && studiedAt(m, r.f("school"))).size());
            schoolmates.addProperty("schoolName", r.f("school"));
            out.add("formerSchoolmates", schoolmates);
        }
        out.add("funFacts", funFacts(r.me));
        // The contacts' news: those of the request's graphCategories as the news feed gives them, and their new
        // positions as career updates of the request's newsfeedCategories.
        List<JsonElement> news = new ArrayList<>();
        List<JsonElement> careerUpdates = new ArrayList<>();
        List<String> graphCategories = ids(r.f("graphCategories"));
        List<String> newsfeedCategories = ids(r.f("newsfeedCategories"));
        for (JsonObject p : feed(r.me)) {
            if (s.member(str(p.getAsJsonObject("actor"), "uuid")) == r.me) {
                continue;
            }
            if (graphCategories.contains(category(p))) {
                news.add(newsItem(p, r.me));
                continue;
            }
            JsonObject update = careerUpdate(p, r.me);
            if (update != null && newsfeedCategories.contains(str(update, "categoryID"))) {
                careerUpdates.add(update);
            }
        }
        out.add("homeNewsfeed", data(news.subList(0, Math.min(10, news.size()))));
        out.add("careerUpdates", data(careerUpdates.subList(0, Math.min(10, careerUpdates.size()))));
        // The new contacts of the member's contacts, newest first.
        List<JsonObject> links = s.where("contacts", c -> !uuid(r.me).equals(str(c, "a")) && !uuid(r.me).equals(str(c, "b"))
                && s.member(str(c, "a")) != null && s.member(str(c, "b")) != null
                && (AppRoutes.isContact(r.me, s.member(str(c, "a"))) || AppRoutes.isContact(r.me, s.member(str(c, "b")))));
        links.sort((a, b) -> Long.compare(num(b, "linkDate"), num(a, "linkDate")));
        List<JsonElement> connections = new ArrayList<>();
        for (JsonObject c : links.subList(0, Math.min(10, links.size()))) {
            connections.add(newConnection(c, r.me));
        }
        out.add("newConnections", data(connections));
        return out;
    }

    /**
     * A new position as parseDashboardCareerUpdate reads it: a current one as a new job, else as a career update,
     * its author with that position alone, dated; null for another post, or a position since deleted.
     */
    private static JsonObject careerUpdate(JsonObject p, JsonObject viewer) {
        if (!"add-position".equals(str(p, "verb") + "-" + str(p, "objectType"))) {
            return null;
        }
        JsonObject position = p.getAsJsonObject("object");
        JsonObject user = user(s.member(str(p.getAsJsonObject("actor"), "uuid")), viewer);
        JsonArray careers = new JsonArray();
        for (JsonElement c : user.getAsJsonArray("careers")) {
            if (str(position, "uuid").equals(str(c.getAsJsonObject(), "id"))) {
                c.getAsJsonObject().addProperty("updatedTime", apiDate(num(p, "date")));
                careers.add(c);
            }
        }
        if (careers.size() == 0) {
            return null;
        }
        user.add("careers", careers);
        JsonArray users = new JsonArray();
        users.add(user);
        JsonObject o = new JsonObject();
        o.addProperty("id", str(p, "id"));
        o.addProperty("categoryID", bool(position, "stillIn") ? "member-add-current_position" : "member-add-position");
        o.addProperty("updated_time", apiDate(num(p, "date")));
        o.add("users", users);
        return o;
    }

    /** A link between a contact of the viewer's and another member, as the news feed gives a new contact: the contact's, to the other. */
    private static JsonObject newConnection(JsonObject link, JsonObject viewer) {
        boolean fromA = AppRoutes.isContact(viewer, s.member(str(link, "a")));
        JsonObject p = new JsonObject();
        JsonObject actor = new JsonObject();
        actor.addProperty("type", "member");
        actor.addProperty("uuid", str(link, fromA ? "a" : "b"));
        p.add("actor", actor);
        p.addProperty("verb", "connect_to");
        p.addProperty("objectType", "member");
        JsonObject object = new JsonObject();
        object.addProperty("uuid", str(link, fromA ? "b" : "a"));
        p.add("object", object);
        p.addProperty("date", num(link, "linkDate"));
        return newsItem(p, viewer);
    }

    /** The answer to a new career, education or language: its id, where ContentManager reads it. */
    private static JsonObject created(String id) {
        JsonObject out = new JsonObject();
        out.addProperty("created_graph_id", id);
        return out;
    }

    /** The earlier version's full API date form (DateUtils.apiFullFormat). */
    private static final java.time.format.DateTimeFormatter API_DATE = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ");

    /** Whether a date falls in the window that a list pages by, not by page number: since / until, API dates in whole seconds. */
    private static boolean inWindow(Req r, long millis) {
        return (r.q("since") == null || millis / 1000 >= java.time.OffsetDateTime.parse(r.q("since"), API_DATE).toEpochSecond())
                && (r.q("until") == null || millis / 1000 <= java.time.OffsetDateTime.parse(r.q("until"), API_DATE).toEpochSecond());
    }

    /** A date as the earlier version's DateUtils reads it in full (yyyy-MM-dd'T'HH:mm:ssZ, UTC). */
    private static String apiDate(long millis) {
        return API_DATE.format(Instant.ofEpochMilli(millis).atZone(ZoneOffset.UTC));
    }

    /** The smart news: the suggested articles as parseArticle reads them, with their counts. */
    private static List<JsonElement> articles() {
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject a : s.all("articles")) {
            JsonObject o = new JsonObject();
            o.addProperty("id", str(a, "id"));
            o.addProperty("title", str(a, "title"));
            o.addProperty("description", str(a, "description"));
            o.addProperty("link", str(a, "link"));
            o.addProperty("creation_date", apiDate(num(a, "date")));
            o.addProperty("comment_count", arr(a, "comments").size());
            o.addProperty("like_count", arr(a, "likes").size());
            out.add(o);
        }
        return out;
    }

    private static JsonObject data(List<JsonElement> items) {
        JsonArray array = new JsonArray();
        items.forEach(array::add);
        JsonObject o = new JsonObject();
        o.add("data", array);
        return o;
    }

    /**
     * The member's messages as the earlier inbox (others' messages) or outbox (own) lists them;
     * those sent in the list's date window.
     */
    private static List<JsonElement> messages(JsonObject me, boolean outbox, Req r) {
        List<JsonObject[]> found = new ArrayList<>();
        for (JsonObject c : s.where("conversations", c -> Store.contains(arr(c, "participants"), uuid(me)))) {
            for (JsonObject m : objects(c, "messages")) {
                if (uuid(me).equals(str(m, "author")) == outbox && inWindow(r, num(m, "date")) && !Store.contains(arr(m, "deletedBy"), uuid(me))) {
                    found.add(new JsonObject[]{c, m});
                }
            }
        }
        found.sort((a, b) -> Long.compare(num(b[1], "date"), num(a[1], "date")));
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject[] pair : found) {
            JsonObject c = pair[0];
            JsonObject m = pair[1];
            JsonObject o = new JsonObject();
            o.addProperty("id", str(m, "id"));
            o.addProperty("read", outbox || Store.contains(arr(m, "readBy"), uuid(me)));
            o.addProperty("subject", str(m, "subject") != null ? str(m, "subject") : str(c, "title") == null ? "" : str(c, "title"));
            o.addProperty("message", str(m, "message"));
            o.addProperty("updated_time", apiDate(num(m, "date")));
            o.addProperty("link", "");
            JsonObject author = s.member(str(m, "author"));
            if (author != null) {
                o.add("from", user(author, me));
            }
            JsonArray to = new JsonArray();
            for (JsonElement p : arr(c, "participants")) {
                JsonObject member = s.member(p.getAsString());
                if (member != null && member != author) {
                    to.add(user(member, me));
                }
            }
            o.add("to", to);
            out.add(o);
        }
        return out;
    }

    /** Adds the message to the conversation with exactly these participants, made if missing. */
    private static void sendMessage(JsonObject me, List<String> recipients, String subject, String text) {
        if (recipients.isEmpty()) {
            throw new HttpError(400, "No recipient");
        }
        java.util.Set<String> wanted = new java.util.TreeSet<>(recipients);
        wanted.add(uuid(me));
        for (String id : wanted) {
            member(id, me);
        }
        JsonObject conversation = null;
        for (JsonObject c : s.all("conversations")) {
            java.util.Set<String> members = new java.util.TreeSet<>();
            arr(c, "participants").forEach(e -> members.add(e.getAsString()));
            if (members.equals(wanted)) {
                conversation = c;
            }
        }
        if (conversation == null) {
            conversation = new JsonObject();
            conversation.addProperty("id", newId("conv"));
            conversation.addProperty("title", subject == null ? "" : subject);
            JsonArray participants = new JsonArray();
            wanted.forEach(participants::add);
            conversation.add("participants", participants);
            s.list("conversations").add(conversation);
        }
        JsonObject m = new JsonObject();
        m.addProperty("id", newId("msg"));
        m.addProperty("author", uuid(me));
        m.addProperty("date", now());
        m.addProperty("subject", subject == null ? "" : subject);
        m.addProperty("message", text);
        arr(conversation, "messages").add(m);
        JsonArray readBy = new JsonArray();
        readBy.add(uuid(me));
        conversation.add("readBy", readBy);
    }

    /** The earlier newsfeed's category ids, by the kind of post. */
    private static String category(JsonObject p) {
        switch (String.valueOf(str(p, "verb")) + "-" + str(p, "objectType")) {
            case "publish-status":
            case "publish-status_image":
            case "publish-status_link":
                return "elvIfxjayEhzxantxtgtErncpO";
            case "connect_to-member":
                return "zqgEIgyIizabkboEtVhOomjeqc";
            case "update-picture":
                return "yjOzvtIAljjhOxciAvgpuykaqg";
            case "add-position":
                return "gqfowobpvVvAqwepnrjtnuAoyw";
            case "add-skill":
                return "mfEffEjuxqnbmtvxdDcDuVjnmk";
            default:
                return null;
        }
    }

    private static JsonObject newsItem(JsonObject p, JsonObject viewer) {
        JsonObject o = new JsonObject();
        o.addProperty("id", str(p, "id"));
        JsonObject category = new JsonObject();
        category.addProperty("id", category(p));
        o.add("category", category);
        JsonArray from = new JsonArray();
        from.add(user(s.member(str(p.getAsJsonObject("actor"), "uuid")), viewer));
        o.add("from", from);
        JsonObject object = p.has("object") ? p.getAsJsonObject("object") : new JsonObject();
        String message = str(object, "status") != null ? str(object, "status")
                : str(object, "name") != null ? str(object, "name") : str(object, "title");
        o.addProperty("message", message == null ? "" : message);
        if ("member".equals(str(p, "objectType")) && s.member(str(object, "uuid")) != null) {
            JsonArray to = new JsonArray();
            to.add(user(s.member(str(object, "uuid")), viewer));
            o.add("to", to);
        }
        o.addProperty("updated_time", apiDate(num(p, "date")));
        o.addProperty("like_count", arr(p, "likes").size());
        o.addProperty("comment_count", arr(p, "comments").size());
        return o;
    }

    private static boolean visible(JsonObject p, JsonObject viewer) {
        JsonObject author = s.member(str(p.getAsJsonObject("actor"), "uuid"));
        return author != null && (author == viewer || AppRoutes.isContact(viewer, author));
    }

    private static JsonObject post(String id) {
        // A news item, or a suggested article: both take likes and comments.
        JsonObject p = s.find("posts", "id", id) != null ? s.find("posts", "id", id) : s.find("articles", "id", id);
        if (p == null) {
            throw new HttpError(404, "No such news");
        }
        return p;
    }

    private static JsonObject positionObject(JsonObject e) {
        JsonObject o = new JsonObject();
        o.addProperty("title", str(e, "title"));
        o.addProperty("stillIn", bool(e, "stillIn"));
        o.addProperty("uuid", str(e, "uuid"));
        return o;
    }

    /** Sets a position from the earlier form: position, company, from/to ("yyyy-MM"), still_in_position. */
    private static void career(JsonObject e, Req r) {
        if (r.f("position") != null) {
            e.addProperty("title", r.f("position"));
        }
        if (r.f("description") != null) {
            e.addProperty("description", r.f("description"));
        }
        if (r.f("company") != null) {
            JsonObject known = null;
            for (JsonObject c : s.all("companies")) {
                if (r.f("company").equalsIgnoreCase(str(c, "name")) || r.f("company").equals(str(c, "uuid"))) {
                    known = c;
                }
            }
            if (known != null) {
                e.addProperty("company", uuid(known));
            } else {
                JsonObject company = new JsonObject();
                company.addProperty("name", r.f("company"));
                e.add("company", company);
            }
        }
        monthYear(e, r.f("from"), "beginYear", "beginMonth");
        boolean stillIn = "true".equals(r.f("still_in_position")) || r.f("to") == null || r.f("to").isEmpty();
        e.addProperty("stillIn", stillIn);
        if (stillIn) {
            e.remove("endYear");
            e.remove("endMonth");
        } else {
            monthYear(e, r.f("to"), "endYear", "endMonth");
        }
    }

    /** Sets an education from the earlier form: school_id, degree, field_of_expertise, begin, end. */
    private static void education(JsonObject e, Req r) {
        if (r.f("degree") != null) {
            e.addProperty("diploma", r.f("degree"));
        }
        if (r.f("field_of_expertise") != null) {
            e.addProperty("speciality", r.f("field_of_expertise"));
        }
        if (r.f("school_id") != null) {
            // A department of a school has the id "school:speciality" (see school()).
            String[] ids = r.f("school_id").split(":", 2);
            if (ids.length == 2 && r.f("field_of_expertise") == null) {
                e.addProperty("speciality", ids[1]);
            }
            JsonObject school = null;
            for (JsonObject o : s.section("autocomplete", "schools")) {
                if (ids[0].equals(str(o, "id"))) {
                    school = new JsonObject();
                    Store.copy(o, school, "id", "name", "city", "country");
                }
            }
            if (school == null) {
                school = new JsonObject();
                school.addProperty("id", r.f("school_id"));
                school.addProperty("name", r.f("school_id"));
            }
            e.add("school", school);
        }
        monthYear(e, r.f("begin"), "startYear", "startMonth");
        boolean still = "true".equals(r.f("still_in_training"));
        e.addProperty("stillIn", still);
        if (!still) {
            monthYear(e, r.f("end"), "endYear", "endMonth");
        }
    }

    /** Profile fields of the earlier form. */
    private static void profile(JsonObject m, Req r) {
        String[][] fields = {{"first_name", "firstName"}, {"last_name", "lastName"}, {"headline", "headline"},
                {"introduction", "description"}, {"gender", "gender"}};
        for (String[] f : fields) {
            if (r.f(f[0]) != null) {
                m.addProperty(f[1], r.f(f[0]));
            }
        }
        if (r.f("city") != null || r.f("country") != null) {
            JsonObject location = m.has("location") ? m.getAsJsonObject("location") : new JsonObject();
            if (r.f("city") != null) {
                location.addProperty("city", r.f("city"));
            }
            if (r.f("country") != null) {
                location.addProperty("countryCode", r.f("country"));
            }
            m.add("location", location);
        }
        if (r.f("birthdate") != null && r.f("birthdate").matches("\\d{4}-\\d{2}-\\d{2}.*")) {
            JsonObject birthday = new JsonObject();
            birthday.addProperty("year", Integer.parseInt(r.f("birthdate").substring(0, 4)));
            birthday.addProperty("month", Integer.parseInt(r.f("birthdate").substring(5, 7)));
            birthday.addProperty("day", Integer.parseInt(r.f("birthdate").substring(8, 10)));
            m.add("birthday", birthday);
        }
    }

    private static void monthYear(JsonObject e, String value, String year, String month) {
        if (value != null && value.matches("\\d{4}(-\\d{2}.*)?")) {
            e.addProperty(year, Integer.parseInt(value.substring(0, 4)));
            if (value.length() >= 7) {
                e.addProperty(month, Integer.parseInt(value.substring(5, 7)));
            }
        }
    }

    private static JsonArray skillsOf(JsonObject m, JsonObject viewer) {
        JsonArray skills = new JsonArray();
        for (JsonObject k : objects(m, "skills")) {
            JsonObject c = new JsonObject();
            c.addProperty("id", str(k, "id"));
            c.addProperty("skill", str(k, "name"));
            c.addProperty("level", str(k, "level"));
            c.addProperty("nb_recommendation", arr(k, "confirmedBy").size());
            c.addProperty("recommended_by_me", Store.contains(arr(k, "confirmedBy"), uuid(viewer)));
            skills.add(c);
        }
        return skills;
    }

    private static JsonObject incoming(String id, JsonObject me) {
        for (JsonObject q : s.all("requests")) {
            if (id.equals(requestId(q)) && uuid(me).equals(str(q, "to"))) {
                return q;
            }
        }
        return null;
    }

    /** The message, if the member takes part in its conversation. */
    private static JsonObject message(String id, JsonObject me) {
        for (JsonObject c : s.where("conversations", c -> Store.contains(arr(c, "participants"), uuid(me)))) {
            for (JsonObject m : objects(c, "messages")) {
                if (id.equals(str(m, "id"))) {
                    return m;
                }
            }
        }
        return null;
    }

    private static JsonObject own(JsonObject me, String section, String key, String id) {
        for (JsonObject o : objects(me, section)) {
            if (id.equals(str(o, key))) {
                return o;
            }
        }
        return null;
    }

    private static boolean removeOwn(JsonObject me, String section, String key, String id) {
        JsonObject o = own(me, section, key, id);
        return o != null && arr(me, section).remove(o);
    }

    // ---- views

    /** A member as parseUser reads it; distance 0 is the viewer, 1 a contact, 2 anyone else. */
    private static JsonObject user(JsonObject m, JsonObject viewer) {
        return user(m, viewer, true);
    }

    private static JsonObject user(JsonObject m, JsonObject viewer, boolean full) {
        JsonObject o = new JsonObject();
        o.addProperty("id", uuid(m));
        o.addProperty("name", fullName(m).trim());
        o.addProperty("first_name", str(m, "firstName"));
        o.addProperty("last_name", str(m, "lastName"));
        // The same member under the names of the earlier version's Gson UserBean.
        o.addProperty("firstName", str(m, "firstName"));
        o.addProperty("lastName", str(m, "lastName"));
        o.addProperty("isPremium", bool(m, "isPremium"));
        o.addProperty("headline", str(m, "headline"));
        o.addProperty("introduction", str(m, "description"));
        o.addProperty("gender", str(m, "gender"));
        o.addProperty("is_premium", bool(m, "isPremium"));
        String picture = str(m, "bigAvatarUrl") != null && !str(m, "bigAvatarUrl").isEmpty() ? str(m, "bigAvatarUrl") : str(m, "avatarUrl");
        o.addProperty("has_picture", picture != null && !picture.isEmpty());
        o.addProperty("picture_large", picture == null ? "" : picture);
        o.addProperty("contact_count", contactsOf(uuid(m)).size());
        o.addProperty("contactCount", contactsOf(uuid(m)).size());
        o.addProperty("hasPicture", o.get("has_picture").getAsBoolean());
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
            loc.addProperty("country_code", lower(str(l, "countryCode")));
            o.add("location", loc);
        }
        int score = 0;
        for (String section : new String[]{"experiences", "educations", "skills", "languages"}) {
            score += arr(m, section).size() > 0 ? 20 : 0;
        }
        o.addProperty("profile_completion_score", score + (Boolean.TRUE.equals(o.get("has_picture").getAsBoolean()) ? 20 : 0));
        if (viewer == m) {
            o.addProperty("email1", str(m, "email"));
            o.addProperty("email", str(m, "email"));
            o.addProperty("distance", 0);
        } else {
            String status = contactStatus(viewer, m);
            o.addProperty("distance", status.equals("CONTACT") ? 1 : 2);
        }
        if (!full) {
            return o;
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
            // The profile shows a position under its company: a known one with its page, else its name alone.
            if (known != null) {
                c.add("company", company(known, viewer));
            } else if (company != null && company.isJsonObject()) {
                c.add("company", company.deepCopy());
            }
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
        connections.add(connection("skills", skillsOf(m, viewer)));
        JsonArray languages = new JsonArray();
        for (JsonObject k : objects(m, "languages")) {
            JsonObject c = new JsonObject();
            c.addProperty("id", str(k, "id"));
            c.addProperty("language", str(k, "name"));
            c.addProperty("level", String.valueOf(num(k, "level")));
            languages.add(c);
        }
        connections.add(connection("spoken_languages", languages));
        connections.add(connection("contact_cards", contactCards(m, viewer)));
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

    /** A member's contact cards, as parseContactCardItem reads them. */
    private static JsonArray contactCards(JsonObject m, JsonObject viewer) {
        // Contact details are shown to the member and to the member's contacts only.
        JsonArray cards = new JsonArray();
        if (m == viewer || AppRoutes.isContact(viewer, m)) {
            JsonObject card = new JsonObject();
            card.addProperty("kind", "PERSO");
            card.addProperty("name", fullName(m).trim());
            card.addProperty("headline", str(m, "headline"));
            JsonObject l = m.has("location") ? m.getAsJsonObject("location") : new JsonObject();
            card.addProperty("city", str(l, "city"));
            card.addProperty("zipcode", str(l, "zipcode"));
            card.addProperty("country", str(l, "country"));
            card.addProperty("country_code", str(l, "countryCode"));
            JsonArray emails = new JsonArray();
            emails.add(str(m, "email"));
            card.add("emails", emails);
            JsonArray phones = new JsonArray();
            if (str(m, "phone") != null) {
                JsonObject phone = new JsonObject();
                phone.addProperty("type", "MOBILE");
                phone.addProperty("dialing", "");
                phone.addProperty("number", str(m, "phone"));
                phones.add(phone);
            }
            card.add("phones", phones);
            cards.add(card);
        }
        return cards;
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
        o.addProperty("message_count", s.where("conversations", c -> Store.contains(arr(c, "participants"), uuid(m))).stream()
                .flatMap(c -> objects(c, "messages").stream()).filter(x -> !uuid(m).equals(str(x, "author"))
                        && !Store.contains(arr(x, "readBy"), uuid(m)) && !Store.contains(arr(x, "deletedBy"), uuid(m))).count());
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


    private static String lower(String text) {
        return text == null ? "" : text.toLowerCase(java.util.Locale.ROOT);
    }

    private static List<JsonElement> elements(JsonArray array) {
        List<JsonElement> out = new ArrayList<>();
        array.forEach(out::add);
        return out;
    }

    /** {"list":[{"id","label"}...]}: a reference list of the face-to-face registration form. */
    private static JsonObject labelList(List<JsonObject> items) {
        JsonArray list = new JsonArray();
        for (JsonObject i : items) {
            JsonObject o = new JsonObject();
            o.addProperty("id", str(i, "id"));
            o.addProperty("label", str(i, "label"));
            list.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("list", list);
        return out;
    }

    private static JsonObject f2fList(List<JsonElement> events) {
        JsonObject out = data(events);
        out.addProperty("count", events.size());
        JsonObject paging = new JsonObject();
        paging.addProperty("next", "");
        out.add("paging", paging);
        return out;
    }

    private static JsonObject faceToFaceById(String id) {
        JsonObject f = s.find("faceToFaces", "id", id);
        if (f == null) {
            throw new HttpError(404, "No such face-to-face");
        }
        return f;
    }

    private static JsonObject registration(JsonObject f, String role, JsonObject m) {
        for (JsonObject g : objects(f, role)) {
            if (uuid(m).equals(str(g, "member"))) {
                return g;
            }
        }
        return null;
    }

    /** The fields of a registration form (JSON body). */
    private static JsonObject registrationFrom(Req r) {
        JsonObject g = new JsonObject();
        for (String key : new String[]{"message", "experienceLevelId", "countyId", "contractTypeId", "distanceId", "city", "salary"}) {
            if (r.f(key) != null) {
                g.addProperty(key, r.f(key));
            }
        }
        if (r.f("isAnonymous") != null) {
            g.addProperty("isAnonymous", Boolean.parseBoolean(r.f("isAnonymous")));
        }
        g.addProperty("lastUpdate", now());
        return g;
    }

    /** A registered member as the face-to-face lists give it (ApplicantRecruiterBean). */
    private static JsonObject registrant(JsonObject g, JsonObject viewer) {
        JsonObject o = new JsonObject();
        JsonObject m = s.member(str(g, "member"));
        o.addProperty("id", str(g, "member"));
        o.add("member", m == null ? new JsonObject() : user(m, viewer, false));
        o.addProperty("message", str(g, "message"));
        o.addProperty("county", referenceLabel("counties", str(g, "countyId")));
        o.addProperty("level", referenceLabel("experiences", str(g, "experienceLevelId")));
        o.addProperty("contractType", referenceLabel("contracts", str(g, "contractTypeId")));
        o.addProperty("salary", str(g, "salary"));
        o.addProperty("isAnonymous", bool(g, "isAnonymous"));
        o.addProperty("lastUpdate", apiDate(num(g, "lastUpdate")));
        return o;
    }

    private static String referenceLabel(String list, String id) {
        for (JsonObject i : s.section("repository", list)) {
            if (String.valueOf(str(i, "id")).equals(id)) {
                return str(i, "label");
            }
        }
        return null;
    }

    /** A face-to-face event (FaceToFaceBean); with its first pages of candidates and recruiters when full. */
    private static JsonObject faceToFace(JsonObject f, JsonObject viewer, boolean full) {
        JsonObject o = new JsonObject();
        o.addProperty("id", str(f, "id"));
        o.addProperty("label", str(f, "label"));
        o.addProperty("seoLabel", str(f, "label"));
        o.addProperty("nbApplicant", objects(f, "applicants").size());
        o.addProperty("nbRecruiter", objects(f, "recruiters").size());
        JsonObject mine = registration(f, "applicants", viewer);
        o.addProperty("applicant", mine != null);
        JsonObject asRecruiter = registration(f, "recruiters", viewer);
        o.addProperty("recruiter", asRecruiter != null);
        JsonObject category = new JsonObject();
        category.addProperty("id", str(f, "department"));
        category.addProperty("label", referenceLabel("occupations", str(f, "department")));
        o.add("category", category);
        JsonObject own = mine != null ? mine : asRecruiter;
        if (own != null) {
            JsonObject details = new JsonObject();
            Store.copy(own, details, "message", "experienceLevelId", "countyId", "contractTypeId", "distanceId", "city", "salary", "isAnonymous",
                    "isOneTimeBoostUsed", "isAutoBoostUsed");
            // The rank in its list, which get-on-top raises.
            details.addProperty("position", objects(f, mine != null ? "applicants" : "recruiters").indexOf(own) + 1);
            o.add("subscriptionDetails", details);
        }
        if (full) {
            for (String role : new String[]{"applicants", "recruiters"}) {
                List<JsonElement> members = new ArrayList<>();
                objects(f, role).forEach(g -> members.add(registrant(g, viewer)));
                o.add(role, f2fList(members));
            }
        }
        return o;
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
