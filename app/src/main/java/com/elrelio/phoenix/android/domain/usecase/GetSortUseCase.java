/*
 * Emits whatever Integer ContactsRepository.getSort() provides. It extends UseCase directly, so it
 * does not wait on the connectivity bus the way InternetUseCase does.
 */
package com.elrelio.phoenix.android.domain.usecase;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.domain.repository.ContactsRepository;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import javax.inject.Inject;

@PerElrelioView
public class GetSortUseCase extends UseCase<Integer, GetSortUseCase.Params> {

  public final ContactsRepository
      mRepository;

  @Inject public GetSortUseCase(Scheduler postExecutionThread,
      ContactsRepository repository) {
    super(postExecutionThread);
    mRepository = repository;
  }

  @Override public Observable<Integer> buildObservable(Params params) {
    return mRepository.getSort();
  }

  /**
   * Carries no data; buildObservable ignores its argument, so null works as well.
   */
  public static class Params {
  }
}
