/*
 * Shows a full-screen, swipeable set of images with an optional header title. On create it injects
 * the presenter, binds the views and subscribes itself to the presenter. It then gives the
 * presenter either photo beans or a URL array from the intent. The adapter reads the resulting URL
 * list back from the presenter, so the images must be set before the adapter is attached. Saving
 * and restoring state, reporting the screen on resume and unsubscribing on destroy are all
 * forwarded to the presenter.
 */
package com.elrelio.phoenix.android.modules.gallery;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.domain.bean.CompanyPhotoBean;
import com.elrelio.phoenix.android.modules.core.BaseActivity;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;

import dagger.android.AndroidInjection;

import java.util.ArrayList;

import javax.inject.Inject;

public class GalleryActivity extends BaseActivity implements GalleryContract.View {

    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_IMAGES = "image";
    public static final String EXTRA_URLS = "url";
    public static final String EXTRA_POSITION = "position";

    @Inject
    public GalleryContract.Presenter mPresenter;
    @BindView(R.id.pager)
    public GalleryViewPager mPager;
    @BindView(R.id.header)
    public TextView mHeader;
    public CurrentScreen mCurrentScreen;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to run before any use of mPresenter below, which is null until then.
        AndroidInjection.inject(this);
        // Immersive fullscreen
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        setContentView(R.layout.activity_gallery);
        ButterKnife.bind(this);

        // Init Analytics
        mCurrentScreen = new CurrentScreen(this, getString(R.string.analytics_gallery), null);

        mPresenter.subscribe(this);
        // The bean list wins: the URL array is read only when no bean list was stored under
        // EXTRA_IMAGES.
        ArrayList<CompanyPhotoBean> images = getIntent().getParcelableArrayListExtra(EXTRA_IMAGES);
        if (images != null) {
            mPresenter.setImages(images);
        } else {
            mPresenter.setImages(getIntent().getStringArrayExtra(EXTRA_URLS));
        }

        String title = getIntent().getStringExtra(EXTRA_TITLE);
        // Without a title extra, the header keeps whatever text the layout gives it.
        if (title != null) {
            mHeader.setText(title);
        }
        GalleryAdapter adapter = new GalleryAdapter(this, mPresenter);
        mPager.setAdapter(adapter);
        // Opens on the page given by EXTRA_POSITION, or on the first page (index 0) when the extra
        // is absent.
        mPager.setCurrentItem(getIntent().getIntExtra(EXTRA_POSITION, 0));
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mPresenter.onRestore(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mPresenter.onSave(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.unsubscribe(this);
    }

    @OnClick(R.id.close_button)
    public void onCloseClicked() {
        onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports this screen to analytics each time the activity returns to the foreground, not
        // only when it is first created.
        mPresenter.onViewAppeared(mCurrentScreen);
    }
}
