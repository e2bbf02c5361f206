package com.elrelio.phoenix.android.dagger.modules;

import android.accounts.AccountManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Geocoder;
import android.provider.SearchRecentSuggestions;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.domain.content.SharedPreferencesImpl;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.SuggestionProvider;
import com.elrelio.phoenix.android.utils.remoteConfig.IConfig;
import com.elrelio.phoenix.android.utils.remoteConfig.RemoteConfigHelper;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Locale;

public class ApplicationModule {

    /**
     * Changing this name points the app at a new, empty preferences file, so earlier stored
     * settings are no longer read.
     */
    public static final String SETTINGS_FILENAME = "elrelio_settings";

    public ApplicationModule() {}

    /**
     * provide a {@link Scheduler} injectable to other module in order to handle the execution of operation
     * @return the default application {@link Scheduler}
     */
    public Scheduler provideScheduler() {
        // Work observed on this scheduler runs on the Android main thread, so it must not block.
        return AndroidSchedulers.mainThread();
    }

    /**
     * provide the {@link SharedPreferences} injectable to other module in order to store a configuration on it
     * @param context the context
     * @return the application {@link SharedPreferences}
     */
    public SharedPreferences provideSharedPreferences(Context context) {
        // MODE_PRIVATE limits the file to this app's user id; every call with the same name
        // returns the same underlying preferences.
        return context.getSharedPreferences(SETTINGS_FILENAME, Context.MODE_PRIVATE);
    }

    /**
     * @param preferences the application preferences to wrap
     * @return SharedPreferencesImp
     */
    public SharedPreferencesImpl provideSharedPreferencesImp(SharedPreferences preferences) {
        return new SharedPreferencesImpl(preferences);
    }

    /**
     * Provide the account manager
     * @param context the context of the application
     * @return a new instance of application {@link AccountManager}
     */
    public AccountManager provideAccountManager(Context context) {
        return AccountManager.get(context);
    }

    /**
     * Provide the account name for the current application
     * @param context the context of the application
     * @return the name of the current account for this application
     */
    public String provideAccountName(Context context) {
        // Read from resources, so the value follows the build's string resources instead of being
        // fixed in code.
        return context.getString(R.string.account_name);
    }

    /**
     * Provide the account type for the current application
     * @param context the context of the application
     * @return the type of the current account for this application
     */
    public String provideAccountType(Context context) {
        return context.getString(R.string.account_type);
    }

    /**
     * Provide the app id for the current application
     * @param context the context of the application
     * @return the app id of this application
     */
    public String provideAppId(Context context) {
        return context.getString(R.string.app_id);
    }

    /**
     * Provide the remote config from Firebase
     * @return IConfig an interface for retrieving the needed configuration
     */
    public IConfig provideRemoteConfig(Logger logger) {
        // Wraps the shared FirebaseRemoteConfig singleton; several helpers built here all use that
        // same underlying config.
        return new RemoteConfigHelper(FirebaseRemoteConfig.getInstance(), logger);
    }

    public Logger provideLogger() {
        return new Logger();
    }

    /**
     * Uses the authority from SuggestionProvider, so it must match the provider declared for the
     * app or saved queries go nowhere.
     */
    public SearchRecentSuggestions provideSearchSuggestions(Context context) {
        return new SearchRecentSuggestions(context,
                SuggestionProvider.getAuthority(),
                SuggestionProvider.MODE);

    }

    /**
     * Provide the geocoder of the current application
     * @param context the context of the application
     * @return the geocoder for this application
     */
    public Geocoder provideGeocoder(Context context) {
        // The locale is fixed to France whatever the device locale, which sets the language of
        // geocoded addresses.
        return new Geocoder(context, Locale.FRANCE);
    }

    /**
     * Provide the composite disposable of the current application
     * @return the composite disposable for this application
     */
    public CompositeDisposable provideCompositeDisposable() {
        // A new instance on each call, since this method has no scope annotation; callers own and
        // must dispose it.
        return new CompositeDisposable();
    }
}
