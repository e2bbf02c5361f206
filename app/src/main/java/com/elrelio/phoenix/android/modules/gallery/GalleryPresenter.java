/*
 * Holds the gallery's image URLs and passes screen views on to analytics. Both setImages overloads
 * replace the list's contents in place rather than swapping the list object, so getImages keeps
 * returning the same instance that the adapter reads. subscribe sets the view reference, and
 * unsubscribe clears it only when it is given that same view.
 */
package com.elrelio.phoenix.android.modules.gallery;

import com.elrelio.phoenix.android.domain.bean.CompanyPhotoBean;
import com.elrelio.phoenix.android.modules.core.BaseContract;
import com.elrelio.phoenix.android.modules.core.BasePresenter;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GalleryPresenter extends BasePresenter implements GalleryContract.Presenter {

    public static final String TAG = "GalleryPresenter";

    public GalleryContract.View mView;
    public final AnalyticsManager mAnalyticsManager;
    public ArrayList<String> mImages;

    public GalleryPresenter(AnalyticsManager analyticsManager) {
        mAnalyticsManager = analyticsManager;
        // Init data
        mImages = new ArrayList<>();
    }

    @Override
    public void subscribe(BaseContract.View view) {
        // The cast throws ClassCastException if a view belonging to another contract is passed.
        mView = (GalleryContract.View) view;
    }

    @Override
    public void unsubscribe(BaseContract.View view) {
        if (mView.equals(view)) {
            this.mView = null;
        }
    }

    @Override
    public void onViewAppeared(CurrentScreen currentScreen) {
        mAnalyticsManager.setCurrentScreen(currentScreen);
    }

    @Override
    public List<String> getImages() {
        return mImages;
    }

    @Override
    public void setImages(ArrayList<CompanyPhotoBean> images) {
        mImages.clear();
        for (CompanyPhotoBean image : images) {
            // Only each bean's zoom URL is kept. For example, three beans become three URL strings
            // in the same order.
            mImages.add(image.getZoom());
        }
    }

    @Override
    public void setImages(String[] images) {
        mImages.clear();
        Collections.addAll(mImages, images);
    }
}
