/*
 * Turns news beans into flat cache rows and back. fromNewsBean serializes a bean to JSON with
 * Gson, pulls the id, likes, comments and liked state out of StandardNewsBean instances, and
 * records an int type code found from the bean's class. toNewsBean reverses this: it maps the code
 * to a class, parses the JSON into it, then overlays the row's own counters. The counters live
 * outside the JSON so that like, unlike, addComment and removeComment can change them on the row,
 * and the next toNewsBean returns those values.
 */
package com.elrelio.phoenix.android.domain.bean.news;

import android.support.annotation.IntDef;

import com.google.gson.Gson;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class CachedNewsBean {

    public String mJson;
    public String mId;
    public int mType;
    public String mSharedBy;
    public int mLikes;
    public boolean mLiked;
    public int mComments;
    public int mOrder;
    /**
     * The constructor does not set this, so it stays 0 unless assigned elsewhere.
     */
    public long mKey;

    public CachedNewsBean(@Type int type, String json, String id, int order, String sharedBy, boolean isLiked, int likes, int comments) {
        mOrder = order;
        mId = id;
        mJson = json;
        mType = type;
        mSharedBy = sharedBy;
        mLikes = likes;
        mLiked = isLiked;
        mComments = comments;
    }

    /**
     * Throws UnknownTypeException when mType has no class, for example UNKNOWN (-1). For
     * StandardNewsBean results, the row's comments, likes and liked flag replace whatever the JSON
     * held.
     */
    public static NewsBean toNewsBean(CachedNewsBean cachedBean) throws UnknownTypeException {
        Gson gson = new Gson();
        Class type = getType(cachedBean.mType);
        if (type == null) throw new UnknownTypeException();
        NewsBean bean = (NewsBean) gson.fromJson(cachedBean.mJson, type);
        if (bean instanceof StandardNewsBean) {
            ((StandardNewsBean) bean).setComments(cachedBean.mComments);
            ((StandardNewsBean) bean).setLikes(cachedBean.mLikes);
            ((StandardNewsBean) bean).setLiked(cachedBean.mLiked);
        }

        return bean;
    }

   public static Class<?> getType(@Type int type) {
       switch (type) {
            case ARTICLE:               return ArticleBean.class;
            case PUBLICATION:           return PublicationBean.class;
            case COMPANY_SUGGESTIONS:   return CompanySuggestionsBean.class;
            case JOB_SUGGESTIONS:       return JobSuggestionsBean.class;
            case MEMBER_SUGGESTIONS:       return MemberSuggestionsBean.class;
            case QUESTION:              return QuestionBean.class;
            default:                    return null;
        }
    }

    /**
     * The bean's own row comes last, after the rows for any shared publication. Example: a share
     * with id "p1" cached at order 3 gives the shared publication's row with order -1 and sharedBy
     * "p1", then the row for "p1" with order 3. A share inside a share recurses again, so the list
     * can hold more than two rows.
     */
    public static List<CachedNewsBean> fromNewsBean(NewsBean bean, int order, String sharedBy) throws UnknownTypeException {
        List<CachedNewsBean> beans = new ArrayList<>();
        Gson gson = new Gson();
        String json = gson.toJson(bean);
        String id = null;
        int likes = 0;
        int comments = 0;
        boolean isLiked = false;
        if (bean instanceof StandardNewsBean) {
            id = ((StandardNewsBean) bean).getId();
            // The cast on the next line expects any bean whose verb is share to be a
            // PublicationBean.
            if (((StandardNewsBean) bean).getVerb().equals(NewsBean.PUBLICATION_ACTION_SHARE)){
                //recursively add eventual chidren
                beans.addAll(CachedNewsBean.fromNewsBean(((PublicationBean) bean).getObjectPublication(),-1,id));
            }
            likes = ((StandardNewsBean) bean).getLikes();
            comments = ((StandardNewsBean) bean).getComments();
            isLiked = ((StandardNewsBean) bean).isLiked();
        }
        @Type int type = getType(bean);
        // This check runs after serialization and after any children were collected, so an unknown
        // type throws and returns none of those rows.
        if (type == UNKNOWN) throw new UnknownTypeException(bean.getClass().getSimpleName());
        beans.add(new CachedNewsBean(type, json, id, order, sharedBy, isLiked, likes, comments));
        return beans;
    }

    @Type
    public static int getType(NewsBean bean) {
        // Matching is on the simple class name, so only these exact classes are recognized, and a
        // subclass of one of them yields UNKNOWN.
        switch (bean.getClass().getSimpleName()) {
            case "ArticleBean":
                return ARTICLE;
            case "PublicationBean":
                return PUBLICATION;
            case "CompanySuggestionsBean":
                return COMPANY_SUGGESTIONS;
            case "JobSuggestionsBean":
                return JOB_SUGGESTIONS;
            case "QuestionBean":
                return QUESTION;
            case "MemberSuggestionsBean":
                return MEMBER_SUGGESTIONS;
            default:
                return UNKNOWN;
        }
    }

    public void like() {
        mLiked = true;
        mLikes++;
    }

    public void unlike() {
        mLiked = false;
        mLikes--;
    }

    public void addComment() {
        mComments++;
    }
    public void removeComment() {
        mComments--;
    }

    @IntDef({UNKNOWN, ARTICLE, PUBLICATION, COMPANY_SUGGESTIONS, JOB_SUGGESTIONS, MEMBER_SUGGESTIONS, QUESTION})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {}

    /**
     * These codes are what mType stores, so changing a value makes rows already cached under the
     * old value map to a different class or to none.
     */
    public final static int UNKNOWN                 = -1;
    public final static int ARTICLE                 = 0;
    public final static int PUBLICATION             = 1;
    public final static int COMPANY_SUGGESTIONS     = 2;
    public final static int JOB_SUGGESTIONS         = 3;
    public final static int MEMBER_SUGGESTIONS      = 4;
    public final static int QUESTION                = 5;

    public static class UnknownTypeException extends Exception {

        public final String mClassName;
        private UnknownTypeException(String classname) {
            mClassName = classname;
        }

        private UnknownTypeException() {
            this(null);
        }

        @Override
        public String getMessage() {
            // Built by toNewsBean with no class name, the message is "Unknown type". Built by
            // fromNewsBean, it is "Unknown class: " followed by the bean's simple class name.
            return (mClassName == null ? "Unknown type" : "Unknown class: " + mClassName);
        }
    }

}
