/*
 * Asks the server for a preview of a given URL through a single Retrofit GET endpoint and returns
 * the parsed MediaContentBean as an Observable.
 */
package com.elrelio.phoenix.android.domain.repository;

import com.elrelio.phoenix.android.domain.bean.MediaContentBean;

import io.reactivex.Observable;

import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Query;

public class MediaRepository {
    public final MediaService mService;

    public MediaRepository(Retrofit retrofit) {
        // The service proxy is built once here and reused by getMedia.
        mService = retrofit.create(MediaService.class);
    }

    public Observable<MediaContentBean> getMedia(String url) {
        // The URL is sent as the url query parameter, and Retrofit URL-encodes it.
        return mService.getMedia(url);
    }

    public interface MediaService {
        @GET("media/preview")
        Observable<MediaContentBean> getMedia(@Query("url") String url);
    }
}
