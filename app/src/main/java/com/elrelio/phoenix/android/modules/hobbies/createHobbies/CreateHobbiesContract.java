/*
 * Declares the three roles of the hobby-editing screen: the presenter owns the editable hobby list
 * and the load and save calls, the view shows results and errors, and the router closes the
 * screen. Each view error method takes fromList, which the presenter sets to true for failures
 * while loading and false for failures while saving.
 */
package com.elrelio.phoenix.android.modules.hobbies.createHobbies;

import com.elrelio.phoenix.android.domain.bean.StringListBean;
import com.elrelio.phoenix.android.modules.core.BaseContract;

import java.util.List;

public interface CreateHobbiesContract {

    interface Presenter extends BaseContract.Presenter {
        void removeHobby(int position);

        List<String> getItems();

        void addHobby(String hobby);

        void saveHobbies();

        void exitWithoutChanges();

        void retrieveCurrentList(String member_id);

        boolean hasBeenModified();
    }

    interface View extends BaseContract.View {
        void onHobbiesListRetrieved(StringListBean hobbiesBean);

        void displaySaveButtonOnRemoveHobby();

        void showNoConnectionError(boolean fromList);

        void showServerError(boolean fromList);

        void showNotExistingError(boolean fromList);

        void showGenericError(boolean fromList);
    }

    interface Router extends BaseContract.Router {
        void exit(View view);

        void exitWithoutChanges(View view);
    }
}
