/*
 * Emits UserPropertiesBean values from AnalyticsRepository.getUserProperties(). As an
 * InternetUseCase it can be started through executeInternet, which waits for a connectivity event
 * and maps network failures to typed callbacks.
 */
package com.elrelio.phoenix.android.domain.usecase;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.domain.bean.UserPropertiesBean;
import com.elrelio.phoenix.android.domain.repository.AnalyticsRepository;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import javax.inject.Inject;

@PerElrelioView
public class GetUserPropertiesUseCase
    extends InternetUseCase<UserPropertiesBean, Void> {

  public AnalyticsRepository mRepository;

  @Inject public GetUserPropertiesUseCase(Scheduler postExecutionThread,
      AnalyticsRepository iRepository) {
    super(postExecutionThread);
    mRepository = iRepository;
  }

  /**
   * The Void argument is unused.
   */
  @Override public Observable<UserPropertiesBean> buildObservable(Void aVoid) {
    return mRepository.getUserProperties();
  }
}
