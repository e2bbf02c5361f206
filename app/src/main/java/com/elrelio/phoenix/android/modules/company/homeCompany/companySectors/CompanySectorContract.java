/*
 * Declares how the sector screen, its presenter and its router talk to each other, and the key and
 * request code under which the chosen sector travels.
 */
package com.elrelio.phoenix.android.modules.company.homeCompany.companySectors;

import com.elrelio.phoenix.android.domain.bean.SectorBean;
import com.elrelio.phoenix.android.modules.core.BaseContract;

import java.util.List;

public interface CompanySectorContract {

  String ACTIVITY_SECTOR_LABEL = "activity_sector";
  int ACTIVITY_SECTOR_REQUEST_CODE = 102;

  interface Router extends BaseContract.Router {
    /**
     * Inside this interface, View names the nested View below and not the Android view class, so
     * router methods receive the screen itself.
     */
    void exitWithDepartment(View view, SectorBean sectorBean);

    void exitWithoutResult(View view);
  }

  interface Presenter extends BaseContract.Presenter {

    void fetchSectorList();

    void sendDepartment(SectorBean department);

    void onBackClicked();

    List<SectorBean> getSectorList();
  }

  interface View extends BaseContract.View {

    void showDepartmentList();

    void showGenericError();

    void showNoConnectionError();

    void showServerError();

    void showNotExistingError();
  }
}
