/*
 * Converts one feed item JSON object into a NewsBean subclass for Gson. The item's "category"
 * picks the parser: publications and articles read the nested "data" object, blocks are split
 * again by "type", and any other category yields a bare NewsBean. Shared extractors build users,
 * companies, jobs, skills, experiences, reviews, links and videos, and a "news" object recurses
 * back into the category dispatch. Optional fields are read inside try blocks with defaults, while
 * a missing required field throws up to deserialize, which logs it and returns a placeholder
 * instead of throwing.
 */
package com.elrelio.phoenix.android.utils.deserializer;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.elrelio.phoenix.android.domain.bean.CompanyBean;
import com.elrelio.phoenix.android.domain.bean.CompanyLocationBean;
import com.elrelio.phoenix.android.domain.bean.ExperienceBean;
import com.elrelio.phoenix.android.domain.bean.JobOfferBean;
import com.elrelio.phoenix.android.domain.bean.SkillBean;
import com.elrelio.phoenix.android.domain.bean.UserBean;
import com.elrelio.phoenix.android.domain.bean.UserReviewBean;
import com.elrelio.phoenix.android.domain.bean.news.ArticleBean;
import com.elrelio.phoenix.android.domain.bean.news.CompanySuggestionsBean;
import com.elrelio.phoenix.android.domain.bean.news.JobSuggestionsBean;
import com.elrelio.phoenix.android.domain.bean.news.LinkBean;
import com.elrelio.phoenix.android.domain.bean.news.MemberSuggestionsBean;
import com.elrelio.phoenix.android.domain.bean.news.NewsBean;
import com.elrelio.phoenix.android.domain.bean.news.PublicationBean;
import com.elrelio.phoenix.android.domain.bean.news.QuestionBean;
import com.elrelio.phoenix.android.domain.bean.news.StandardNewsBean;
import com.elrelio.phoenix.android.domain.bean.news.VideoBean;
import com.elrelio.phoenix.android.utils.Logger;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class NewsBeanDeserializer implements JsonDeserializer<NewsBean> {

    /**
     * Log tag for every message this class writes through Logger.
     */
    public static final String TAG = "NewsBeanDeserializer";

    /**
     * Entry point Gson calls for each NewsBean; every Exception raised while parsing the item is
     * caught here rather than rethrown.
     */
    @Override
    public NewsBean deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {

        NewsBean newsBean;
        try {
            // getAsJsonObject throws IllegalStateException for arrays, primitives and JSON null,
            // which lands in the catch below.
            newsBean = deserializeNews(jsonElement.getAsJsonObject());

        } catch (Exception e) {
            // Logs the failure and substitutes a placeholder NewsBean built from two empty
            // strings, so the caller still receives a non-null bean.
            new Logger().error(TAG, "Error deserializing news", e);
            newsBean = new NewsBean("", "");
        }

        return newsBean;
    }

    /**
     * Reads the required "type" and "category" strings and dispatches on category; a missing key
     * throws NullPointerException and a JSON null throws UnsupportedOperationException, both left
     * to the caller.
     */
    private NewsBean deserializeNews(JsonObject jsonObject) {

        NewsBean newsBean;

        String type = jsonObject.getAsJsonObject().get("type").getAsString();
        String category = jsonObject.getAsJsonObject().get("category").getAsString();

        switch (category) {
            case "publication":
                // Publications and articles are parsed from the nested "data" object, while blocks
                // get the whole item because their parsers read "data" themselves, as an array or
                // an object depending on the block type.
                newsBean = deserializePublication(type, category, jsonObject.getAsJsonObject().get("data").getAsJsonObject());
                break;
            case "article":
                newsBean = deserializeArticle(type, category, jsonObject.getAsJsonObject().get("data").getAsJsonObject());
                break;
            case "block":
                newsBean = deserializeBlock(type, category, jsonObject);
                break;
            default:
                // Unknown categories keep only type and category, with no payload parsed.
                newsBean = new NewsBean(type, category);
                break;
        }

        return newsBean;
    }

    /**
     * Builds a PublicationBean from the "data" object. comments, date, likes, verb, owner and
     * actor with its type are required; id, liked and object are optional. The bean is constructed
     * first, then its actor and object parts are attached through setters chosen by actorType and
     * objectType.
     */
    private NewsBean deserializePublication(String newsType, String category, JsonObject jsonObject) {

        String id = null;
        boolean owner;
        // Required: a missing key throws NullPointerException, which reaches deserialize and
        // replaces the whole item with the placeholder.
        int comments = jsonObject.get("comments").getAsInt();
        long date = jsonObject.get("date").getAsLong();

        try {
            // A missing key (NullPointerException) or JSON null (UnsupportedOperationException)
            // leaves id null, and the info log on the next line is skipped.
            id = jsonObject.get("id").getAsString();
            new Logger().info(TAG, "Deserializing news. ID: " + id);
        } catch (UnsupportedOperationException | NullPointerException ignored) {
            id = null;
        }

        boolean liked = false;
        try {
            // Defaults to false when the key is absent or JSON null.
            liked = jsonObject.get("liked").getAsBoolean();
        } catch (UnsupportedOperationException | NullPointerException ignored) {
        }

        int likes = jsonObject.get("likes").getAsInt();
        String verb = jsonObject.get("verb").getAsString();

        owner = jsonObject.get("owner").getAsBoolean();

        JsonObject object = null;
        String objectType = null;

        try {
            // The IllegalStateException catch also covers an "object" that is a string or array;
            // in every failure case object ends up null, so the object switch below is skipped.
            object = jsonObject.get("object").getAsJsonObject();
            objectType = object.get("type").getAsString();
        } catch (IllegalStateException | UnsupportedOperationException | NullPointerException ignored) {
            // An object without a readable type is treated as absent
            object = null;
        }

        JsonObject actor = jsonObject.get("actor").getAsJsonObject();
        String actorType = actor.get("type").getAsString();

        // actorType and objectType are stored on the bean even when no branch below matches them.
        PublicationBean publication = new PublicationBean(newsType, category, actorType, objectType, comments, date, id, liked, likes, verb, owner);

        // Actor types other than member and company attach no actor.
        switch (actorType) {
            case "member":
                publication.setActorMember(extractUser(actor));
                break;
            case "company":
                publication.setActorCompany(extractCompany(actor));
                break;
            default:
                break;
        }

        // This guard also keeps objectType non-null inside the switch, since object is only
        // non-null once its type string was read; a switch on a null String would throw.
        if (object != null) {
            switch (objectType) {
                case "job_offer":
                    publication.setObjectJob(extractJob(object));
                    break;
                case "member":
                    publication.setObjectMember(extractUser(object));
                    break;
                case "position":
                    publication.setObjectExperience(extractExperience(object));
                    break;
                case "skill":
                    publication.setObjectSkill(extractSkill(object));
                    break;
                case "news":
                    // The "news" object wraps another feed item, parsed recursively through the
                    // category dispatch; the result is cast to StandardNewsBean, and any exception
                    // here reaches deserialize and replaces the outer publication as well.
                    publication.setObjectPublication((StandardNewsBean) deserializeNews(object.get("news").getAsJsonObject()));
                    break;
                case "status":
                    publication.setObjectStatus(object.get("status").getAsString());
                    break;
                // The status_link, status_image and status_video cases all set the status text
                // first, then their own attachment; each of those attachment fields is required.
                case "status_link":
                    publication.setObjectStatus(object.get("status").getAsString());
                    publication.setObjectLink(extractLink(object.get("link").getAsJsonObject()));
                    break;
                case "status_image":
                    publication.setObjectStatus(object.get("status").getAsString());
                    publication.setObjectImage(object.get("image").getAsString());

                    // Aspect ratio (width / height) of the image, 0 when unknown
                    float ar;
                    try {
                        JsonObject imageMeta = object.get("meta").getAsJsonObject();
                        // The float cast makes the division fractional: width 1200 and height 800
                        // give 1.5, where integer division would give 1. A height of 0 yields
                        // Infinity rather than an exception; a missing meta, width or height
                        // throws into the catch.
                        ar = (float) imageMeta.get("width").getAsInt() / imageMeta.get("height").getAsInt();
                    } catch (IllegalStateException | UnsupportedOperationException | NullPointerException e) {
                        // Without metadata the ratio falls back to 0 and the error is logged with
                        // its cause wrapped, but the publication is still returned.
                        ar = 0;
                        new Logger().error(TAG, "Missing ar in deserializer for image " + publication.getObjectImage(), new Exception("Missing ar in deserializer for image " + publication.getObjectImage(), e));
                    }
                    publication.setObjectImageAR(ar);
                    break;
                case "status_video":
                    publication.setObjectStatus(object.get("status").getAsString());
                    publication.setObjectVideo(extractVideo(object.get("video").getAsJsonObject()));
                    break;
                case "picture":
                    // For picture objects the image comes from "bigAvatarUrl" rather than "image".
                    publication.setObjectImage(object.get("bigAvatarUrl").getAsString());
                    break;
                case "review":
                    publication.setObjectReview(extractReview(object.get("review").getAsJsonObject()));
                    break;
                default:
                    break;
            }
        }

        return publication;
    }

    /**
     * Builds a UserReviewBean from a nested review; every field except reviewer is required, so a
     * missing one aborts the whole publication.
     */
    private UserReviewBean extractReview(JsonObject jsonReview) {

        // The boolean becomes a string: true gives "answered", false gives null.
        String answered = jsonReview.get("answered").getAsBoolean() ? "answered" : null;
        long posted = jsonReview.get("posted").getAsLong();
        String negative = jsonReview.get("negative").getAsString();
        String positive = jsonReview.get("positive").getAsString();
        float overall = jsonReview.get("overall").getAsFloat();
        boolean stillInCompany = jsonReview.get("stillInCompany").getAsBoolean();
        String title = jsonReview.get("title").getAsString();
        String id = jsonReview.get("id").getAsString();
        UserBean reviewer = null;
        try {
            // The catch also swallows failures inside extractUser, so a reviewer lacking avatarUrl
            // or uuid, or one that is JSON null or not an object, leaves reviewer null instead of
            // failing the review.
            reviewer = extractUser(jsonReview.get("reviewer").getAsJsonObject());
        } catch (IllegalStateException | UnsupportedOperationException | NullPointerException ignored) {
        }

        return new UserReviewBean(id, posted, title, reviewer, positive, negative, overall, stillInCompany, answered);
    }

    /**
     * Builds an ArticleBean from the "data" object: comments, date, likes, verb and the nested
     * object with its description, image, link, sourceHost, sourceName, title and type are all
     * required; only id, liked and the image metadata are optional.
     */
    private NewsBean deserializeArticle(String newsType, String category, JsonObject jsonObject) {

        String id = null;
        int comments = jsonObject.get("comments").getAsInt();
        long date = jsonObject.get("date").getAsLong();
        int likes = 0;
        boolean liked = false;
        String verb = null;


        try {
            id = jsonObject.get("id").getAsString();
        } catch (UnsupportedOperationException | NullPointerException ignored) {
        }

        try {
            liked = jsonObject.get("liked").getAsBoolean();
        } catch (UnsupportedOperationException | NullPointerException ignored) {
        }

        likes = jsonObject.get("likes").getAsInt();

        verb = jsonObject.get("verb").getAsString();

        JsonObject object = jsonObject.get("object").getAsJsonObject();

        String description = object.get("description").getAsString();
        String image = object.get("image").getAsString();
        String link = object.get("link").getAsString();
        String sourceHost = object.get("sourceHost").getAsString();
        String sourceName = object.get("sourceName").getAsString();
        String title = object.get("title").getAsString();
        String objectType = object.get("type").getAsString();
        float ar;

        // Same ratio rule as for status images; only a metadata failure is tolerated, falling back
        // to 0 with an error log.
        try {
            JsonObject imageMeta = object.get("meta").getAsJsonObject();
            ar = (float) imageMeta.get("width").getAsInt() / imageMeta.get("height").getAsInt();
        } catch (IllegalStateException | UnsupportedOperationException | NullPointerException e) {
            ar = 0;
            new Logger().error(TAG, "Missing ar in deserializer for image " + image, new Exception("Missing ar in deserializer for image " + image, e));
        }

        return new ArticleBean(newsType, category, id, date, comments, likes, liked, verb, title, description, image, ar, link, sourceHost, sourceName, objectType);
    }

    /**
     * Blocks dispatch on "type" instead of category; each handler receives the whole item and
     * reads its own "data" member, and unrecognised block types become a bare NewsBean.
     */
    private NewsBean deserializeBlock(String newsType, String category, JsonElement jsonElement) {
        NewsBean newsBean;

        switch (newsType) {
            case "question":
                newsBean = deserializeQuestion(newsType, category, jsonElement);
                break;
            case "company_suggestions":
                newsBean = deserializeCompanySuggestion(newsType, category, jsonElement);
                break;
            case "member_suggestions":
                newsBean = deserializeMemberSuggestion(newsType, category, jsonElement);
                break;
            case "job_suggestions":
                newsBean = deserializeJobSuggestion(newsType, category, jsonElement);
                break;
            default:
                newsBean = new NewsBean(newsType, category);
                break;
        }

        return newsBean;
    }

    private NewsBean deserializeJobSuggestion(String newsType, String category, JsonElement jsonElement) {

        // "data" must be an array; each element is cast to JsonObject, so a non-object element
        // throws ClassCastException up to deserialize. An empty array gives an empty list; the
        // company and member suggestion parsers follow the same rule.
        JsonArray data = jsonElement.getAsJsonObject().get("data").getAsJsonArray();
        ArrayList<JobOfferBean> jobList = new ArrayList<>();

        for (JsonElement job : data) {
            jobList.add(extractJob((JsonObject) job));
        }

        return new JobSuggestionsBean(newsType, category, jobList);
    }

    private NewsBean deserializeCompanySuggestion(String newsType, String category, JsonElement jsonElement) {

        JsonArray data = jsonElement.getAsJsonObject().get("data").getAsJsonArray();
        ArrayList<CompanyBean> companyList = new ArrayList<>();
        for (JsonElement company : data) {
            companyList.add(extractCompany((JsonObject) company));
        }
        return new CompanySuggestionsBean(newsType, category, companyList);
    }

    private NewsBean deserializeMemberSuggestion(String newsType, String category, JsonElement jsonElement) {

        JsonArray data = jsonElement.getAsJsonObject().get("data").getAsJsonArray();
        ArrayList<UserBean> memberList = new ArrayList<>();
        for (JsonElement member : data) {
            memberList.add(extractUser((JsonObject) member));
        }
        return new MemberSuggestionsBean(newsType, category, memberList);
    }

    /**
     * Reads a question block from the "data" object, where company, id, label and type are
     * required.
     */
    private NewsBean deserializeQuestion(String newsType, String category, JsonElement jsonElement) {

        JsonObject data = jsonElement.getAsJsonObject().get("data").getAsJsonObject();
        String rater = null;
        CompanyBean company = extractCompany(data.get("company").getAsJsonObject());
        String id = data.get("id").getAsString();
        String label = data.get("label").getAsString();
        String type = data.get("type").getAsString();
        try {
            // The key must be present: a JSON null value leaves rater null, while an absent key
            // throws NullPointerException, which this catch does not cover.
            rater = data.get("rater").getAsString();
        } catch (UnsupportedOperationException ignored) {
        }

        return new QuestionBean(newsType, category, company, id, label, rater, type);
    }

    /**
     * Builds a UserBean: avatarUrl and uuid are required, while first name, last name and headline
     * default to null and commonContacts to 0.
     */
    private UserBean extractUser(JsonObject user) {

        String avatar = user.get("avatarUrl").getAsString();
        String firstName = null;
        String lastName = null;
        String headline = null;
        String uuid = user.get("uuid").getAsString();
        int commonContacts = 0;

        try {
            firstName = user.get("firstName").getAsString();
        } catch (UnsupportedOperationException | NullPointerException ignored) {
        }

        try {
            lastName = user.get("lastName").getAsString();
        } catch (UnsupportedOperationException | NullPointerException ignored) {
        }

        try {
            headline = user.get("headline").getAsString();
        } catch (UnsupportedOperationException | NullPointerException ignored) {
        }

        try {
            commonContacts = user.get("commonContacts").getAsInt();
        } catch (UnsupportedOperationException | NullPointerException ignored) {
        }

        UserBean userBean = new UserBean(uuid, firstName, lastName, headline, avatar, commonContacts);

        // fullName is read only when both name parts are absent; with just one of them present the
        // bean keeps the partial name and fullName is never looked at.
        if (firstName == null && lastName == null) {
            try {
                String fullName = user.get("fullName").getAsString();
                userBean.setFullName(fullName);
            } catch (UnsupportedOperationException | NullPointerException ignored) {
            }
        }

        return userBean;
    }

    /**
     * Builds a CompanyBean: logoUrl and name are required; followers, uuid, rating, follow state
     * and location are optional.
     */
    private CompanyBean extractCompany(JsonObject company) {

        String logoUrl = company.get("logoUrl").getAsString();
        String name = company.get("name").getAsString();

        // Boxed, so a missing count stays null instead of becoming 0.
        Integer followerCount = null;
        try {
            followerCount = company.get("followers").getAsInt();
        } catch (UnsupportedOperationException | NullPointerException ignored) {
        }

        String uuid = null;
        try {
            uuid = company.get("uuid").getAsString();
        } catch (UnsupportedOperationException | NullPointerException ignored) {
        }

        Float overall = null;
        try {
            // Read from the nested "ratings" object; stays null when the ratings key is absent or
            // its overall value is absent or JSON null.
            overall = company.get("ratings").getAsJsonObject().get("overall").getAsFloat();
        } catch (UnsupportedOperationException | NullPointerException ignored) {
        }

        // Unlike the other optional fields this one defaults to false, not null.
        Boolean isFollowed = false;
        try {
            isFollowed = company.get("isFollowed").getAsBoolean();
        } catch (UnsupportedOperationException | NullPointerException ignored) {
        }

        CompanyBean companyBean = new CompanyBean(uuid, name, logoUrl, overall, followerCount, isFollowed);

        JsonObject location = null;
        try {
            location = company.get("location").getAsJsonObject();
        } catch (UnsupportedOperationException | NullPointerException ignored) {
        }

        // A location is attached only when "location" was read as an object; its city and country
        // may each be null.
        if (location != null) {

            String city = null;
            String country = null;

            try {
                city = location.get("city").getAsString();
            } catch (UnsupportedOperationException | NullPointerException ignored) {
            }

            try {
                country = location.get("country").getAsString();
            } catch (UnsupportedOperationException | NullPointerException ignored) {
            }
            CompanyLocationBean locationBean = new CompanyLocationBean(city, country);
            companyBean.setLocation(locationBean);
        }

        return companyBean;
    }

    /**
     * name is required; id stays null when absent or JSON null.
     */
    private SkillBean extractSkill(JsonObject skill) {

        String name = skill.get("name").getAsString();
        String id = null;
        try {
            id = skill.get("id").getAsString();
        } catch (UnsupportedOperationException | NullPointerException ignored) {
        }

        return new SkillBean(id, name);
    }

    /**
     * title, stillIn and company are required; yearsInCompany defaults to 0 and uuid to null.
     */
    private ExperienceBean extractExperience(JsonObject experience) {

        String title = experience.get("title").getAsString();
        boolean stillIn = experience.get("stillIn").getAsBoolean();
        CompanyBean company = extractCompany(experience.get("company").getAsJsonObject());

        int yearsInCompany = 0;
        try {
            yearsInCompany = experience.get("yearsInCompany").getAsInt();
        } catch (UnsupportedOperationException | NullPointerException ignored) {
        }

        String uuid = null;
        try {
            uuid = experience.get("uuid").getAsString();
        } catch (UnsupportedOperationException | NullPointerException ignored) {
        }

        return new ExperienceBean(uuid, title, stillIn, yearsInCompany, company);
    }

    /**
     * Builds a JobOfferBean: title and locationLabel are required; company, status and id default
     * to null and startDate to 0.
     */
    private JobOfferBean extractJob(JsonObject job) {

        String id = null;
        CompanyBean company = null;
        try {
            // The catch also absorbs a company lacking logoUrl or name, leaving company null
            // rather than failing the job.
            company = extractCompany(job.get("company").getAsJsonObject());
        } catch (UnsupportedOperationException | NullPointerException ignored) {
        }

        String locationLabel = job.get("locationLabel").getAsString();
        String status = null;
        try {
            status = job.get("status").getAsString();
        } catch (UnsupportedOperationException | NullPointerException ignored) {
        }

        try {
            id = job.get("id").getAsString();
        } catch (UnsupportedOperationException | NullPointerException ignored) {
        }

        String title = job.get("title").getAsString();

        // Initialised to 0, so an absent or JSON null start date reaches the bean as 0 rather than
        // null.
        Long startDate = 0L;
        try {
            startDate = job.get("startDate").getAsLong();
        } catch (UnsupportedOperationException | NullPointerException ignored) {
        }

        return new JobOfferBean(id, title, status, locationLabel, startDate, company);
    }

    /**
     * Builds a LinkBean: url is required and read first so the info log for each missing optional
     * field can name it.
     */
    private LinkBean extractLink(JsonObject link) {
        Logger logger = new Logger();
        String description;
        String image;
        float ar;
        String title = null;
        String url = link.get("url").getAsString();

        try {
            description = link.get("description").getAsString();
        } catch (UnsupportedOperationException | NullPointerException e) {
            logger.info(TAG, "Link without description: " + url);
            description = null;
        }

        try {
            image = link.get("image").getAsString();
        } catch (UnsupportedOperationException | NullPointerException e) {
            logger.info(TAG, "Link without image: " + url);
            image = null;
        }

        try {
            title = link.get("title").getAsString();
        } catch (UnsupportedOperationException | NullPointerException e) {
            logger.info(TAG, "Link without title: " + url);
        }

        // The ratio is computed only when an image exists; a link without an image gets 0 and no
        // error is logged.
        if (image != null) {
            try {
                JsonObject imageMeta = link.get("meta").getAsJsonObject();
                ar = (float) imageMeta.get("width").getAsInt() / imageMeta.get("height").getAsInt();
            } catch (IllegalStateException | UnsupportedOperationException | NullPointerException e) {
                ar = 0;
                logger.error(TAG, "Missing ar in deserializer for image " + image, new Exception("Missing ar in deserializer for image " + image, e));
            }
        } else {
            ar = 0;
        }

        return new LinkBean(description, image, ar, title, url);
    }

    /**
     * Builds a VideoBean: image, title and url are required, with url stored as the video id;
     * description is optional and the ratio falls back to 0 with an error log.
     */
    private VideoBean extractVideo(JsonObject video) {

        String description = null;
        String image;
        String title;
        String videoId;
        float ar;

        try {
            description = video.get("description").getAsString();
        } catch (UnsupportedOperationException | NullPointerException ignored) {
        }

        image = video.get("image").getAsString();
        title = video.get("title").getAsString();
        videoId = video.get("url").getAsString();

        try {
            JsonObject imageMeta = video.get("meta").getAsJsonObject();
            ar = (float) imageMeta.get("width").getAsInt() / imageMeta.get("height").getAsInt();
        } catch (IllegalStateException | UnsupportedOperationException | NullPointerException e) {
            ar = 0;
            new Logger().error(TAG, "Missing ar in deserializer for image " + image, new Exception("Missing ar in deserializer for image " + image, e));
        }

        return new VideoBean(description, image, ar, title, videoId);
    }
}
