/*
 * Wraps a Retrofit-generated client for the "network/" endpoints and hands back each call's
 * Observable unchanged. The constructor builds the NetworkService proxy once, and every public
 * method forwards its arguments to one interface method, so that proxy is the only state. Paged
 * reads send page and count as query parameters and yield a ListBean. Writes yield Response<Void>,
 * so callers read the HTTP status themselves.
 */
package com.elrelio.phoenix.android.domain.repository;

import com.elrelio.phoenix.android.domain.bean.ContactBean;
import com.elrelio.phoenix.android.domain.bean.ListBean;
import com.elrelio.phoenix.android.domain.bean.UserBean;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public class NetworkRepository {

    /**
     * Retrofit builds this proxy from the annotations below, and it is the only field the public
     * methods use.
     */
    public final NetworkService mService;

    public NetworkRepository(Retrofit retrofit) {
        // create reads the interface annotations, so the base URL and converters come from the
        // Retrofit instance passed in.
        mService = retrofit.create(NetworkService.class);
    }

    /**
     * The Observable is returned unsubscribed; through Retrofit's RxJava adapter the request is
     * sent only when a caller subscribes.
     */
    public Observable<ListBean<UserBean>> getDcr(int page, int count) {
        return mService.dcr(page, count);
    }

    public Observable<ListBean<UserBean>> getSentDcr(int page, int count) {
        return mService.getSentDcr(page, count);
    }

    public Observable<Response<Void>> removeSuggestedContact(String uuid) {
        return mService.deleteSuggestedContact(uuid);
    }

    public Observable<Response<Void>> sendDcr(String userUuid) {
        return mService.sendDcr(userUuid);
    }

    public Observable<Response<Void>> acceptDcr(String uuid) {
        return mService.acceptDcr(uuid);
    }

    public Observable<Response<Void>> ignoreDcr(String uuid) {
        return mService.ignoreDcr(uuid);
    }

    public Observable<ListBean<UserBean>> getSuggestedContactsBean(int page, int count) {
        return mService.getSuggestedContact(page, count);
    }

    /**
     * Sends no paging parameters. getPaginatedContacts calls a different path,
     * network/contacts/last, with page and count.
     */
    public Observable<ListBean<ContactBean>> getContacts() {
        return mService.getContacts();
    }

    public Observable<ListBean<ContactBean>> getPaginatedContacts(int page, int count) {
        return mService.getPaginatedContacts(page, count);
    }

    public Observable<Response<Void>> deleteContact(String userUuid) {
        return mService.deleteContact(userUuid);
    }

    public interface NetworkService {

        @GET("network/dcr")
        Observable<ListBean<UserBean>> dcr(@Query("page") int page,
                                           @Query("count") int count);

        @GET("network/dcr/sent")
        Observable<ListBean<UserBean>> getSentDcr(@Query("page") int page,
                                                  @Query("count") int count);

        @DELETE("network/suggestions/{memberUuid}")
        Observable<Response<Void>> deleteSuggestedContact(@Path(value = "memberUuid", encoded = true) String memberUuid);

        @POST("network/dcr/{memberUuid}")
        Observable<Response<Void>> sendDcr(@Path(value = "memberUuid", encoded = true) String userUuid);

        @PUT("network/dcr/{memberUuid}/accept")
        Observable<Response<Void>> acceptDcr(@Path("memberUuid") String userUuid);

        @PUT("network/dcr/{memberUuid}/ignore")
        Observable<Response<Void>> ignoreDcr(@Path("memberUuid") String userUuid);

        @GET("network/suggestions")
        Observable<ListBean<UserBean>> getSuggestedContact(@Query("page") int page,
                                                            @Query("count") int count);

        @GET("network/contacts")
        Observable<ListBean<ContactBean>> getContacts();

        @GET("network/contacts/last")
        Observable<ListBean<ContactBean>> getPaginatedContacts(@Query("page") int page, @Query("count") int count);

        @DELETE("network/contact/{memberUuid}")
        Observable<Response<Void>> deleteContact(@Path("memberUuid") String userUuid);
    }
}
