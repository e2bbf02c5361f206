/*
 * Exposes the server's conversation and messaging API as RxJava Observables. Each repository
 * method passes its arguments unchanged to a Retrofit-generated ConversationService. The service
 * is created once in the constructor and is the only state the class holds, so the calls need no
 * particular order. The calls cover listing conversations, creating a conversation, looking one up
 * by id or by participants, paging messages backward or forward, posting a message, and leaving or
 * changing read state for one or many conversations.
 */
package com.elrelio.phoenix.android.domain.repository;

import com.elrelio.phoenix.android.domain.bean.ConversationBean;
import com.elrelio.phoenix.android.domain.bean.ConversationDetailBean;
import com.elrelio.phoenix.android.domain.bean.ListBean;
import com.elrelio.phoenix.android.domain.bean.MessageBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public class ConversationRepository {
    /**
     * Created once from the Retrofit passed to the constructor. Every repository method delegates
     * to it.
     */
    public final ConversationService mService;

    public ConversationRepository(Retrofit retrofit) {
        // retrofit.create builds a proxy from the interface annotations. The base URL, converters
        // and call adapter all come from the Retrofit instance passed in.
        mService = retrofit.create(ConversationService.class);
    }

    /**
     * before is a primitive long, so it is always sent as a query parameter, even when it is 0.
     */
    public Observable<ListBean<ConversationBean>> getConversations(long before, int count) {
        return mService.getConversations(before, count);
    }

    /**
     * All six values are sent as form fields. participants is declared encoded in the service, so
     * Retrofit does not encode it again, and the caller must pass it already URL-encoded.
     */
    public Observable<ConversationDetailBean> createConversation(String uuid,
                                                                 String title,
                                                                 String message,
                                                                 String messageId,
                                                                 long timestamp,
                                                                 String participants) {
        return mService.createConversation(uuid, title, message, messageId, timestamp, participants);
    }

    public Observable<ConversationDetailBean> getConversation(String uuid) {
        return mService.getConversation(uuid);
    }

    /**
     * Retrofit turns each list entry into its own uuid query parameter, for example two ids give
     * ?uuid=a&uuid=b. An empty list sends no uuid parameter at all.
     */
    public Observable<ConversationBean> getConversationFromParticipants(List<String> uuidList) {
        return mService.getConversationFromParticipants(uuidList);
    }

    public Observable<ListBean<MessageBean>> getMessagesBefore(String uuid, long before, int count) {
        // Passing null for after makes Retrofit drop that parameter. For example, before=1000 and
        // count=20 produce ?before=1000&count=20.
        return mService.getMessages(uuid, before, null, count);
    }

    public Observable<ListBean<MessageBean>> getMessagesAfter(String uuid, long after, int count) {
        // The reverse of getMessagesBefore: before is null and dropped, so only after and count
        // reach the server.
        return mService.getMessages(uuid, null, after, count);
    }

    public Observable<MessageBean> postMessage(String conversationUuid,
                                               String uuid,
                                               long timestamp,
                                               String content) {
        // The conversation id goes into the path. The message's own id, timestamp and text are
        // sent as the form fields id, timestamp and message.
        return mService.postMessage(conversationUuid, uuid, timestamp, content);
    }

    /**
     * Response<Void> lets the caller check the HTTP status. With Retrofit's RxJava adapter a
     * non-2xx reply arrives as a Response, not as an error.
     */
    public Observable<Response<Void>> leaveConversation(String conversationUuid) {
        return mService.leaveConversation(conversationUuid);
    }

    /**
     * Each uuid in the list is sent as a repeated uuid form field in one PUT request.
     */
    public Observable<Response<Void>> leaveConversations(List<String> uuidList) {
        return mService.leaveConversations(uuidList);
    }

    /**
     * Single-conversation variant: the id is placed in the path and no body fields are sent.
     */
    public Observable<Response<Void>> markConversationAsRead(String conversationUuid) {
        return mService.markConversationAsRead(conversationUuid);
    }

    /**
     * Same repeated-uuid form body as leaveConversations, sent to the read endpoint.
     */
    public Observable<Response<Void>> markConversationsAsRead(List<String> uuidList) {
        return mService.markConversationsAsRead(uuidList);
    }

    /**
     * Mirrors markConversationAsRead, but targets the unread path.
     */
    public Observable<Response<Void>> markConversationAsUnread(String conversationUuid) {
        return mService.markConversationAsUnread(conversationUuid);
    }

    /**
     * Sends one request for the whole list, with each uuid as a repeated form field.
     */
    public Observable<Response<Void>> markConversationsAsUnread(List<String> uuidList) {
        return mService.markConversationsAsUnread(uuidList);
    }

    /**
     * Endpoint definitions; the annotations, not the parameter names, decide what the server
     * receives.
     */
    public interface ConversationService {
        /**
         * before is a primitive here, while getMessages uses boxed Long, because only getMessages
         * needs null to leave a parameter out.
         */
        @GET("conversations")
        Observable<ListBean<ConversationBean>> getConversations(@Query("before") long before,
                                                                @Query("count") int count);

        @FormUrlEncoded
        @POST("conversations")
        Observable<ConversationDetailBean> createConversation(@Field("id") String uuid,
                                                              @Field("title") String title,
                                                              @Field("message") String message,
                                                              @Field("messageId") String messageId,
                                                              @Field("timestamp") long timestamp,
                                                              @Field(value = "participants", encoded = true) String participants);

        @GET("conversations/{conversationUuid}")
        Observable<ConversationDetailBean> getConversation(@Path("conversationUuid") String conversationUuid);

        @GET("conversations/participants")
        Observable<ConversationBean> getConversationFromParticipants(@Query("uuid") List<String> uuidList);

        /**
         * Both cursors are boxed so either can be null. A null cursor is left out of the query
         * string.
         */
        @GET("conversations/{conversationUuid}/messages")
        Observable<ListBean<MessageBean>> getMessages(@Path("conversationUuid") String conversationUuid,
                                                      @Query("before") Long before,
                                                      @Query("after") Long after,
                                                      @Query("count") int count);

        /**
         * The path holds the conversation id, while the message fields travel as a form body.
         */
        @FormUrlEncoded
        @POST("conversations/{conversationUuid}/messages")
        Observable<MessageBean> postMessage(@Path("conversationUuid") String conversationUuid,
                                            @Field("id") String uuid,
                                            @Field("timestamp") long timestamp,
                                            @Field("message") String content);

        /**
         * No body parameters, so this PUT carries only the conversation id in the path.
         */
        @PUT("conversations/{conversationUuid}/leave")
        Observable<Response<Void>> leaveConversation(@Path("conversationUuid") String conversationUuid);

        /**
         * Form-encoded so the list can be sent as repeated uuid fields. An empty list sends a body
         * with no fields.
         */
        @PUT("conversations/leave")
        @FormUrlEncoded
        Observable<Response<Void>> leaveConversations(@Field("uuid") List<String> uuidList);

        @PUT("conversations/{conversationUuid}/read")
        Observable<Response<Void>> markConversationAsRead(@Path("conversationUuid") String conversationUuid);

        @PUT("conversations/read")
        @FormUrlEncoded
        Observable<Response<Void>> markConversationsAsRead(@Field("uuid") List<String> uuidList);

        @PUT("conversations/{conversationUuid}/unread")
        Observable<Response<Void>> markConversationAsUnread(@Path("conversationUuid") String conversationUuid);

        @PUT("conversations/unread")
        @FormUrlEncoded
        Observable<Response<Void>> markConversationsAsUnread(@Field("uuid") List<String> uuidList);
    }
}
