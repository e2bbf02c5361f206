/*
 * Builds ElrelioAccountRepository instances for Dagger from four providers, passing their values
 * to the constructor in the order account type, preferences, account manager, logger.
 */
package com.elrelio.phoenix.android.domain.repository;

import android.accounts.AccountManager;

import com.elrelio.phoenix.android.domain.content.SharedPreferencesImpl;
import com.elrelio.phoenix.android.utils.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for ElrelioAccountRepository; every get() pulls fresh values from all four
 * providers, so the account type string and manager come from whatever those bindings supply.
 */
public final class ElrelioAccountRepository_Factory implements Factory<ElrelioAccountRepository> {
  /**
   * Supplies the string the repository uses both to filter and to create accounts.
   */
  public final Provider<String> accountTypeProvider;

  public final Provider<SharedPreferencesImpl> preferencesProvider;

  public final Provider<AccountManager> accountManagerProvider;

  public final Provider<Logger> loggerProvider;

  public ElrelioAccountRepository_Factory(
      Provider<String> accountTypeProvider,
      Provider<SharedPreferencesImpl> preferencesProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<Logger> loggerProvider) {
    this.accountTypeProvider = accountTypeProvider;
    this.preferencesProvider = preferencesProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ElrelioAccountRepository get() {
    return new ElrelioAccountRepository(
        accountTypeProvider.get(),
        preferencesProvider.get(),
        accountManagerProvider.get(),
        loggerProvider.get());
  }

  /**
   * Only wraps the given providers; nothing is resolved until get() is called.
   */
  public static ElrelioAccountRepository_Factory create(
      Provider<String> accountTypeProvider,
      Provider<SharedPreferencesImpl> preferencesProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<Logger> loggerProvider) {
    return new ElrelioAccountRepository_Factory(
        accountTypeProvider, preferencesProvider, accountManagerProvider, loggerProvider);
  }

  /**
   * Builds a repository straight from ready values without the providers; its argument order must
   * match the repository constructor.
   */
  public static ElrelioAccountRepository newInstance(
      String accountType,
      SharedPreferencesImpl preferences,
      AccountManager accountManager,
      Logger logger) {
    return new ElrelioAccountRepository(accountType, preferences, accountManager, logger);
  }
}
