/*
 * Loads the department list for the device's current language and emits it as a plain list.
 * buildObservable reads the language from the Context's configuration locale and asks the
 * repository for departments in that language. It then unwraps the returned list bean, emitting a
 * new empty ArrayList when total is zero. The Void input is ignored.
 */
package com.elrelio.phoenix.android.domain.usecase.register;

import android.content.Context;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.domain.bean.DepartmentBean;
import com.elrelio.phoenix.android.domain.repository.RepoRepository;
import com.elrelio.phoenix.android.domain.usecase.InternetUseCase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.ArrayList;
import java.util.List;

@PerElrelioView
public class GetDepartmentsUseCase extends InternetUseCase<List<DepartmentBean>, Void> {

    public final RepoRepository mRepository;
    /**
     * Used only to read the current locale's language on each buildObservable call.
     */
    public final Context mContext;

    /*************************************************************
     * Lifecycle
     *************************************************************/

    public GetDepartmentsUseCase(Scheduler postExecutionThread,
                                 RepoRepository repository, Context context) {
        super(postExecutionThread);
        mRepository = repository;
        mContext = context;
    }

    /*************************************************************
     * Public Api
     *************************************************************/

    @Override
    public Observable<List<DepartmentBean>> buildObservable(Void aVoid) {
        // getLanguage gives only the language part, e.g. "fr" for a French-Canada locale with the
        // region dropped. It is read per build, so a locale change applies to the next
        // subscription.
        final String ietfLanguageTag = mContext.getResources().getConfiguration().locale.getLanguage();
        return mRepository.getDepartments(ietfLanguageTag)
                .flatMap(departmentBeanListBean -> {
                    // A zero total ignores whatever the bean's list holds and emits a new empty
                    // list; any non-zero total passes getList() through as is.
                    if (departmentBeanListBean.getTotal() == 0) {
                        return Observable.just(new ArrayList<>());
                    }
                    return Observable.just(departmentBeanListBean.getList());
                });
    }

}
