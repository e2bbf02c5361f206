/*
 * Gives the newsfeed code one access point to three stores: the REST news endpoints through a
 * Retrofit proxy, a Room table of cached news through its DAO, and a shared-preferences set of
 * closed profile-completion items. Network methods return cold Observables that forward straight
 * to NewsfeedService, while cache methods run synchronously against the DAO and return plain
 * values. Each *InCache method reads a cached row by uuid, changes it through the bean's own
 * method and writes it back. This mirrors a like or a comment in the cache without refetching, and
 * the caller decides when to pair it with the matching network call.
 */
package com.elrelio.phoenix.android.domain.repository;

import android.content.Context;

import androidx.room.Room;

import com.elrelio.phoenix.android.domain.bean.ListBean;
import com.elrelio.phoenix.android.domain.bean.UserBean;
import com.elrelio.phoenix.android.domain.bean.news.CachedNewsBean;
import com.elrelio.phoenix.android.domain.bean.news.CommentBean;
import com.elrelio.phoenix.android.domain.bean.news.FullNewsBean;
import com.elrelio.phoenix.android.domain.bean.news.NewsBean;
import com.elrelio.phoenix.android.domain.bean.news.NewsCountBean;
import com.elrelio.phoenix.android.domain.content.SharedPreferencesImpl;
import com.elrelio.phoenix.android.domain.content.ElrelioDatabase;
import com.elrelio.phoenix.android.utils.StringUtils;

import io.reactivex.Observable;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public class NewsfeedRepository {

    /**
     * Preference key for the set of profile-completion item uuids that were closed.
     */
    public static final String KEY_COMPLETE_PROFILE_POSSIBILITIES = "complete_profile_possibilities";
    public final NewsfeedService mService;
    public final ElrelioDatabase.CachedNewsDao mNewsDao;
    public final SharedPreferencesImpl mPreferences;

    public NewsfeedRepository(Retrofit retrofit, SharedPreferencesImpl preferences, Context context) {
        this.mService = retrofit.create(NewsfeedService.class);
        this.mPreferences = preferences;
        // Each repository instance builds its own Room database here. The builder does not enable
        // main-thread queries, so the synchronous cache methods below must be called off the main
        // thread or Room throws.
        final ElrelioDatabase db = Room.databaseBuilder(context,
                ElrelioDatabase.class, "database-name").build();
        this.mNewsDao = db.cachedNewsDao();
    }

    /**
     * StringUtils.toJSonArray turns filters into one JSON array string. A null filters or before
     * passes null, and Retrofit leaves that parameter out of the query, so with both null only
     * page is sent.
     */
    public Observable<ListBean<NewsBean>> getNews(int page, Long before, List<String> filters) {
        if (filters != null)
            return mService.getNews(page, before, StringUtils.toJSonArray(filters));
        else
            return mService.getNews(page, before, null);
    }

    public Observable<Response<Void>> like(String uuid) {
        return mService.like(uuid);
    }

    public Observable<Response<Void>> unlike(String uuid) {
        return mService.unlike(uuid);
    }

    public Observable<ListBean<UserBean>> getLikes(String uuid) {
        return mService.getLikes(uuid);
    }

    /**
     * Builds a multipart request. The text always goes as a text/plain part named "status", and
     * the image, when given, goes as an image/jpeg part named "image" that carries the file's
     * name. Without a file the part is null and Retrofit omits it, so a text-only post is sent.
     */
    public Observable<Response<Void>> postNews(String text, File imageFile) {

        final RequestBody postNews = RequestBody.create(MediaType.parse("text/plain"), text);

        if (imageFile != null) {
            // OkHttp reads imageFile when the request body is written, not here, so the file must
            // still exist when the Observable is subscribed.
            final RequestBody image = RequestBody.create(MediaType.parse("image/jpeg"), imageFile);
            final MultipartBody.Part partBody = MultipartBody.Part.createFormData("image", imageFile.getName(), image);
            return mService.postNews(postNews, partBody);
        } else {
            return mService.postNews(postNews, null);
        }
    }

    public Observable<Response<Void>> delete(String newsUuid) {
        return mService.delete(newsUuid);
    }

    public Observable<Response<Void>> share(String uuid, String parentNewsUuid) {
        return mService.share(uuid, parentNewsUuid);
    }

    public Observable<ListBean<CommentBean>> getComments(String uuid, int page, int count) {
        return mService.getComments(uuid, page, count);
    }

    public Observable<Response<Void>> postComment(String newsUuid, String text) {
        return mService.postComment(newsUuid, text);
    }

    public Observable<Response<Void>> deleteComment(String newsUuid, String commentUuid) {
        return mService.deleteComment(newsUuid, commentUuid);
    }

    public Observable<FullNewsBean> getNews(String newsUuid) {
        return mService.getNews(newsUuid);
    }

    public Observable<Set<String>> getClosedCompleteProfilePossibilities() {
        // Observable.just reads the preferences when this method is called, not at subscription,
        // so a subscriber sees the set as it was at that moment; a missing key yields an empty
        // HashSet.
        return Observable.just(mPreferences.getStringSet(KEY_COMPLETE_PROFILE_POSSIBILITIES, new HashSet<>()));
    }

    public Observable<Void> removeCompleteProfilePossibility(String possibilityUuid) {
        // defer postpones the write until subscription. The Observable emits no item and only
        // completes, so a caller must subscribe for the uuid to be stored.
        return Observable.defer(() -> {
            // Adds the uuid to the set under the same key that
            // getClosedCompleteProfilePossibilities reads, so the item is then reported as closed.
            mPreferences.putStringInSet(KEY_COMPLETE_PROFILE_POSSIBILITIES, possibilityUuid);
            return Observable.empty();
        });
    }

    public List<CachedNewsBean> getCachedNews() {
        return mNewsDao.getAll();
    }

    public void cacheNews(List<CachedNewsBean> cachedNews) {
        mNewsDao.insertAll(cachedNews);
    }

    public void clearCache() {
        mNewsDao.deleteAll();
    }

    public void removeFromCache(String newsUuid) {
        final CachedNewsBean news = mNewsDao.getFromId(newsUuid);
        if (news != null) {
            mNewsDao.delete(news);
        }
    }

    public CachedNewsBean getCachedSharedNews(String sharedNewsUuid) {
        return mNewsDao.getFromSharedId(sharedNewsUuid);
    }

    /**
     * Read-modify-write of a single row: the bean changes its own like state and update persists
     * it; nothing happens if the news is not cached.
     */
    public void likeInCache(String newsUuid) {
        final CachedNewsBean bean = mNewsDao.getFromId(newsUuid);
        if (bean != null) {
            bean.like();
            mNewsDao.update(bean);
        }
    }

    public void unlikeInCache(String newsUuid) {
        final CachedNewsBean bean = mNewsDao.getFromId(newsUuid);
        if (bean != null) {
            bean.unlike();
            mNewsDao.update(bean);
        }
    }

    public void addCommentInCache(String newsUuid) {
        final CachedNewsBean bean = mNewsDao.getFromId(newsUuid);
        if (bean != null) {
            bean.addComment();
            mNewsDao.update(bean);
        }
    }

    /**
     * Same lookup, change and update pattern as the three methods above, using removeComment.
     */
    public void removeCommentInCache(String newsUuid) {
        final CachedNewsBean bean = mNewsDao.getFromId(newsUuid);
        if (bean != null) {
            bean.removeComment();
            mNewsDao.update(bean);
        }
    }

    /**
     * Filters are handled as in getNews, where a null list leaves "filters" out of the query;
     * after is a primitive long, so it is always sent.
     */
    public Observable<NewsCountBean> getCounter(long after, List<String> filters) {
        if (filters != null)
            return mService.getNewsCounter(after, StringUtils.toJSonArray(filters));
        else
            return mService.getNewsCounter(after, null);
    }

    public interface NewsfeedService {

        @GET("news/{newsUuid}")
        Observable<FullNewsBean> getNews(@Path("newsUuid") String uuid);

        @GET("news")
        Observable<ListBean<NewsBean>> getNews(@Query("page") int page,
                                               @Query("before") Long before,
                                               @Query("filters") String filters);

        @POST("news/{newsUuid}/like")
        Observable<Response<Void>> like(@Path("newsUuid") String uuid);

        @DELETE("news/{newsUuid}/like")
        Observable<Response<Void>> unlike(@Path("newsUuid") String uuid);

        @GET("news/{newsUuid}/likes")
        Observable<ListBean<UserBean>> getLikes(@Path("newsUuid") String uuid);

        @Multipart
        @POST("news")
        Observable<Response<Void>> postNews(@Part("status") RequestBody text,
                                            @Part MultipartBody.Part image);

        @DELETE("news/{newsUuid}")
        Observable<Response<Void>> delete(@Path(value = "newsUuid") String uuid);

        @FormUrlEncoded
        @POST("news/{newsUuid}/share")
        Observable<Response<Void>> share(@Path(value = "newsUuid") String uuid,
                                         @Field(value = "parentNewsUuid") String parentNewsUuid);

        @GET("news/{newsUuid}/comments")
        Observable<ListBean<CommentBean>> getComments(@Path(value = "newsUuid") String uuid,
                                                      @Query(value = "count") int count,
                                                      @Query(value = "page") int page);

        @FormUrlEncoded
        @POST("news/{newsUuid}/comment")
        Observable<Response<Void>> postComment(@Path(value = "newsUuid") String uuid,
                                               @Field(value = "text") String text);

        @DELETE("news/{newsUuid}/comment/{commentUuid}")
        Observable<Response<Void>> deleteComment(@Path(value = "newsUuid") String newsUuid,
                                                 @Path(value = "commentUuid") String commentUuid);

        @GET("news/counter")
        Observable<NewsCountBean> getNewsCounter(@Query(value = "after") long after,
                                                 @Query(value = "filters") String filters);
    }
}
