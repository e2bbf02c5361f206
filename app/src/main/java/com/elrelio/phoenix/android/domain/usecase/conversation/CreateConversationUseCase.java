/*
 * Turns a new-conversation request into one repository call. The caller packs the conversation id,
 * title, first message, message id, timestamp and participant list into Params. buildObservable
 * turns the participant list into a single String, then hands every field to
 * ConversationRepository.createConversation. The repository's observable of ConversationDetailBean
 * is returned unchanged, and the Scheduler is passed up to InternetUseCase.
 */
package com.elrelio.phoenix.android.domain.usecase.conversation;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.domain.bean.ConversationDetailBean;
import com.elrelio.phoenix.android.domain.repository.ConversationRepository;
import com.elrelio.phoenix.android.domain.usecase.InternetUseCase;
import com.elrelio.phoenix.android.utils.StringUtils;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.List;

@PerElrelioView
public class CreateConversationUseCase extends InternetUseCase<ConversationDetailBean, CreateConversationUseCase.Params> {

    public final ConversationRepository mRepository;

    public CreateConversationUseCase(
            Scheduler postExecutionThread,
            ConversationRepository conversationRepository) {
        super(postExecutionThread);
        mRepository = conversationRepository;
    }

    @Override
    public Observable<ConversationDetailBean> buildObservable(final Params params) {
        // The repository takes the participants as one String rather than a List, so the list is
        // serialised here with StringUtils.toJSonArray; the other Params fields pass through as
        // they are.
        final String participants = StringUtils.toJSonArray(params.mParticipants);
        return mRepository.createConversation(
                params.mConversationId, params.mTitle, params.mMessage, params.mMessageId, params.mDate, participants);
    }

    /**
     * The fields are public and not final, and buildObservable reads them only when it runs, so
     * any edit made after construction is what gets sent.
     */
    public static class Params {

        public String mConversationId;
        public String mTitle;
        public String mMessage;
        public String mMessageId;
        public long mDate;
        public List<String> mParticipants;

        public Params(final String conversationId, final String title, final String message,
                      final String messageId, final long date, final List<String> participants) {
            mConversationId = conversationId;
            mTitle = title;
            mMessage = message;
            mMessageId = messageId;
            mDate = date;
            mParticipants = participants;
        }
    }
}
