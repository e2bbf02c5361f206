package com.elrelio.phoenix.android.modules.company.companyPage.contacts;

import com.elrelio.phoenix.android.domain.bean.CompanyContactBean;
import com.elrelio.phoenix.android.domain.bean.UserBean;
import com.elrelio.phoenix.android.modules.core.BaseContract;

import java.util.ArrayList;
import java.util.List;

/**
 * MVP contract for the screen listing the members of the user's network who work at a company.
 */
public interface ContactsContract {

    interface View extends BaseContract.View {

        /**
         * A page of contacts was added to the presenter's list.
         *
         * @param isTheEnd true when that page was the last one
         */
        void notifyContactsAvailable(boolean isTheEnd);

        /**
         * A request ended, whatever its result: the loading indicators stop.
         */
        void notifyContactRefreshed();

        /**
         * @param fallback true to replace the list with the error view, false for a short message
         */
        void showGenericError(boolean fallback);

        void showNoConnectionError(boolean fallback);

        void showServerError(boolean fallback);

        void showNotExistingError(boolean fallback);
    }

    interface Presenter extends BaseContract.Presenter {

        void setCompanyId(String uuid);

        /**
         * @return the contacts loaded so far, page after page
         */
        List<CompanyContactBean> getContacts();

        /**
         * @return the total number of contacts on the server, -1 before the first page
         */
        int getContactsAvailable();

        void sendMessage(UserBean profile);

        void goToProfile(String uuid);

        /**
         * Loads the next page of contacts.
         *
         * @param reset true to drop the loaded contacts and start again from the first page
         */
        void getContactList(boolean reset);
    }

    interface Router extends BaseContract.Router {

        void goToSendMessageToUser(View view, String destinationConversation);

        void goToSendMessageToUser(View view, ArrayList<String> participants, String title);

        void goToProfile(View view, String contactId);
    }
}
