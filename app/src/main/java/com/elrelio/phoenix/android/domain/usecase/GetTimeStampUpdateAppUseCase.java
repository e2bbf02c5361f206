/*
 * Emits the Long timestamp supplied by UpdateAppRepository.getTimeStamp(). The Void argument is
 * ignored, so callers pass null.
 */
package com.elrelio.phoenix.android.domain.usecase;

import com.elrelio.phoenix.android.domain.repository.UpdateAppRepository;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

public class GetTimeStampUpdateAppUseCase extends UseCase<Long, Void> {

  public final UpdateAppRepository mRepository;

  public GetTimeStampUpdateAppUseCase(Scheduler postExecutionThread,
      UpdateAppRepository repository) {
    super(postExecutionThread);
    mRepository = repository;
  }

  @Override public Observable<Long> buildObservable(Void aVoid) {
    return mRepository.getTimeStamp();
  }
}
