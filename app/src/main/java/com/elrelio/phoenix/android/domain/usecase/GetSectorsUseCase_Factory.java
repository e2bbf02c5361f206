/*
 * Builds GetSectorsUseCase instances for Dagger from a scheduler provider and a RepoRepository
 * provider. get() queries both providers on each call and passes the results to the constructor.
 * create wraps the providers in a new factory, and newInstance bypasses providers entirely.
 */
package com.elrelio.phoenix.android.domain.usecase;

import com.elrelio.phoenix.android.domain.repository.RepoRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GetSectorsUseCase_Factory implements Factory<GetSectorsUseCase> {
  public final Provider<Scheduler> postExecutionThreadProvider;

  public final Provider<RepoRepository> mRepositoryProvider;

  public GetSectorsUseCase_Factory(Provider<Scheduler> postExecutionThreadProvider, Provider<RepoRepository> mRepositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.mRepositoryProvider = mRepositoryProvider;
  }

  @Override
  public GetSectorsUseCase get() {
    // Both providers are queried again on every call, in constructor argument order.
    return new GetSectorsUseCase(postExecutionThreadProvider.get(), mRepositoryProvider.get());
  }

  public static GetSectorsUseCase_Factory create(Provider<Scheduler> postExecutionThreadProvider, Provider<RepoRepository> mRepositoryProvider) {
    return new GetSectorsUseCase_Factory(postExecutionThreadProvider, mRepositoryProvider);
  }

  public static GetSectorsUseCase newInstance(Scheduler postExecutionThread, RepoRepository repoRepository) {
    return new GetSectorsUseCase(postExecutionThread, repoRepository);
  }
}
