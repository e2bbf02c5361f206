/*
 * Fetches one piece of media content by media id and returns the MediaRepository's
 * MediaContentBean stream unchanged. Unlike the other use cases in this package, it depends on
 * MediaRepository rather than JobRepository.
 */
package com.elrelio.phoenix.android.domain.usecase.job;

import com.elrelio.phoenix.android.domain.bean.MediaContentBean;
import com.elrelio.phoenix.android.domain.repository.MediaRepository;
import com.elrelio.phoenix.android.domain.usecase.InternetUseCase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

public class GetMediaUseCase extends InternetUseCase<MediaContentBean, String> {

    public final MediaRepository mRepository;

    public GetMediaUseCase(Scheduler postExecutionThread, MediaRepository repository) {
        super(postExecutionThread);
        mRepository = repository;
    }

    @Override
    public Observable<MediaContentBean> buildObservable(String mediaId) {
        return mRepository.getMedia(mediaId);
    }
}
