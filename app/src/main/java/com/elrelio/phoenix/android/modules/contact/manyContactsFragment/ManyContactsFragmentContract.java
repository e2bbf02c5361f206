/*
 * Defines the three roles of the paged contacts screen. The presenter receives user actions from
 * the fragment and the adapter, the view receives results and errors, and the router navigates to
 * a profile or a message screen. Each error has two view methods: without a flag it shows a
 * passing message, and with one the view may replace the list with an error screen.
 */
package com.elrelio.phoenix.android.modules.contact.manyContactsFragment;

import com.elrelio.phoenix.android.domain.bean.ContactBean;
import com.elrelio.phoenix.android.modules.core.BaseContract;

import java.util.ArrayList;
import java.util.List;

public interface ManyContactsFragmentContract {

  interface Presenter extends BaseContract.Presenter {

    void loadMoreContacts();

    void refresh();

    void onProfileClicked(String contactUuid);

    void onChatButtonClicked(ContactBean contactBean);

    void delete(String contactUuid);
  }

  interface View extends BaseContract.View {

    /**
     * Delivers the first page and replaces the list, while loadMoreContacts appends a page.
     */
    void refresh(List<ContactBean> contactBeans);

    void loadMoreContacts(List<ContactBean> contactBeans);

    void notifyContactDeleted(String contactUuid);

    void notifyEndLoading();

    void showGenericError();

    void showGenericError(boolean showErrorFallback);

    void showNoConnectionError();

    void showNoConnectionError(boolean showErrorFallback);

    void showServerError();

    void showServerError(boolean showErrorFallback);

    void showNotExistingError();

    void showNotExistingError(boolean showErrorFallback);
  }

  interface Router extends BaseContract.Router {

    void showProfile(View view, String contactUuid);

    void goToSendMessageToUser(View view, String contactUuid);

    void goToSendMessageToUser(View view, ArrayList<String> selectedContactsUuid,
        String existingConversationUuid);
  }
}
