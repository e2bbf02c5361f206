/*
 * Declares the three roles of the main information screen. The Presenter takes each edited profile
 * value, location lookups, and save requests. The View receives the loaded profile and tag lines,
 * or one of four error kinds. The Router opens the location picker or leaves the screen. The
 * Presenter's get methods return void.
 */
package com.elrelio.phoenix.android.modules.mainInformation;

import android.content.ActivityNotFoundException;
import android.location.Geocoder;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.location.places.Place;
import com.elrelio.phoenix.android.domain.bean.MyInfoBean;
import com.elrelio.phoenix.android.domain.bean.TagLineBean;
import com.elrelio.phoenix.android.modules.core.BaseContract;

import java.util.List;

public interface MainInformationContract {
    interface Presenter extends BaseContract.Presenter {
        void updateTagLineId(TagLineBean aTagLine);

        void updateSex(Object position);

        void updateBirthdayYear(String aBirthdayYear);

        void updateBirthdayMonth(String aBirthdayMonth);

        void updateBirthdayDay(String aBirthdayDay);

        void saveAndExit();

        void setFirstName(String s);

        void setLastName(String lastName);

        void setCountryCode(String aCountryCode);

        void setCity(String aCity);

        void setTagLine(String aTagLine);

        void setPresentation(String aPresentation);

        void setFunction(String function);

        void setGeocoder(Geocoder aGeocoder);

        void getLocation();

        void getPlaceInfos(Place aPlaceInformation);

        void setLastNamePublic(boolean isPublic);

        void getProfilInformation();

        boolean hasBeenModified();
    }

    /**
     * Request code for the place autocomplete result; it must differ from any other request code
     * the activity handles.
     */
    int PLACE_AUTOCOMPLETE_REQUEST_CODE = 102;

    interface View extends BaseContract.View {

        void onProfileInfoRetrieve(MyInfoBean myInfo);

        void onAllTagLinesRetrieve(List<TagLineBean> aAllTagLines, MyInfoBean aProfile);

        void showNotExistingError();

        void showServerError();
        void showGenericError();
        void showNoConnectionError();
    }

    interface Router extends BaseContract.Router {
        /**
         * Callers must handle these exceptions, since launching the picker can fail when Play
         * services are missing or need repair, or when no activity answers.
         */
        void goToLocationGetter(View aContentView)
                throws GooglePlayServicesRepairableException, GooglePlayServicesNotAvailableException, ActivityNotFoundException;

        void exit(View aContentView);
    }
}
