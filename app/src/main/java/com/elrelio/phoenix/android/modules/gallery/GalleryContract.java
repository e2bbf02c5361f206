/*
 * Declares the gallery's view, router and presenter roles on top of the shared base contracts.
 * Only the presenter adds members: it accepts images as photo beans or as URL strings and exposes
 * them as one string list.
 */
package com.elrelio.phoenix.android.modules.gallery;

import com.elrelio.phoenix.android.domain.bean.CompanyPhotoBean;
import com.elrelio.phoenix.android.modules.core.BaseContract;

import java.util.ArrayList;
import java.util.List;

public interface GalleryContract {

    interface View extends BaseContract.View {

    }

    interface Router extends BaseContract.Router {

    }

    interface Presenter extends BaseContract.Presenter {

        List<String> getImages();

        void setImages(ArrayList<CompanyPhotoBean> images);

        void setImages(String[] images);

    }
}
