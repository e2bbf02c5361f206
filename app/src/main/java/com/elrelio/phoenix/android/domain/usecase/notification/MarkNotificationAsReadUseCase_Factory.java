/*
 * Builds MarkNotificationAsReadUseCase objects for Dagger from a Scheduler provider and a
 * NotificationRepository provider. create stores the two providers in a new factory, and get
 * resolves both and passes them to the use case constructor. newInstance does the same from values
 * the caller already holds.
 */
package com.elrelio.phoenix.android.domain.usecase.notification;

import com.elrelio.phoenix.android.domain.repository.NotificationRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class MarkNotificationAsReadUseCase_Factory
        implements Factory<MarkNotificationAsReadUseCase> {
    public final Provider<Scheduler> schedulerProvider;

    public final Provider<NotificationRepository> repositoryProvider;

    public MarkNotificationAsReadUseCase_Factory(
            Provider<Scheduler> schedulerProvider,
            Provider<NotificationRepository> repositoryProvider) {
        this.schedulerProvider = schedulerProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public MarkNotificationAsReadUseCase get() {
        // Each call resolves both providers again and returns a new use case. The scheduler goes
        // first because the constructor takes it before the repository.
        return new MarkNotificationAsReadUseCase(schedulerProvider.get(), repositoryProvider.get());
    }

    public static MarkNotificationAsReadUseCase_Factory create(
            Provider<Scheduler> schedulerProvider,
            Provider<NotificationRepository> repositoryProvider) {
        return new MarkNotificationAsReadUseCase_Factory(schedulerProvider, repositoryProvider);
    }

    public static MarkNotificationAsReadUseCase newInstance(
            Scheduler postExecutionThread, NotificationRepository repository) {
        return new MarkNotificationAsReadUseCase(postExecutionThread, repository);
    }
}
