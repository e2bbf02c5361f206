/*
 * Saves and reads the contacts sort order as an int in the injected preferences wrapper, and
 * returns each result wrapped in an RxJava Observable.
 */
package com.elrelio.phoenix.android.domain.repository;

import com.elrelio.phoenix.android.domain.content.SharedPreferencesImpl;
import com.elrelio.phoenix.android.utils.SortUtils;

import io.reactivex.Observable;

import javax.inject.Inject;

public class ContactsRepository {
    public static final String KEY_CONTACTS_SORT = "contacts_sort";

    public SharedPreferencesImpl mPreferences;

    @Inject
    public ContactsRepository(SharedPreferencesImpl preferences) {
        mPreferences = preferences;
    }

    public Observable<Integer> getSort() {
        // The preference is read when getSort is called, not when the Observable is subscribed.
        // SORT_BY_LASTNAME is the value when nothing has been stored.
        return Observable.just(mPreferences.getInt(KEY_CONTACTS_SORT, SortUtils.SORT_BY_LASTNAME));
    }

    public Observable<Void> setSort(int sort) {
        // The write happens as soon as setSort runs, even if nobody subscribes to the result. The
        // returned Observable only completes and emits nothing.
        mPreferences.putInt(KEY_CONTACTS_SORT, sort);

        return Observable.empty();
    }
}
