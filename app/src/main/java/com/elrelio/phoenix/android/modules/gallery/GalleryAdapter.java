/*
 * Supplies ViewPager pages for the gallery and reads the URL list straight from the presenter on
 * every call. The page count and contents therefore follow the presenter's current list. Each page
 * inflates a zoomable photo view and starts a Picasso load of the URL at that position into it. It
 * then adds the view to the container and uses that view as the page key.
 */
package com.elrelio.phoenix.android.modules.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.github.chrisbanes.photoview.PhotoView;
import com.squareup.picasso.Picasso;
import com.elrelio.phoenix.android.R;

public class GalleryAdapter extends PagerAdapter {

    public final GalleryContract.Presenter mPresenter;
    public final Context mContext;

    public GalleryAdapter(Context context, GalleryContract.Presenter presenter) {
        mPresenter = presenter;
        mContext = context;
    }

    @Override
    public int getCount() {
        return mPresenter.getImages().size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflate the layout for this page
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_gallery, container, false);
        PhotoView image = view.findViewById(R.id.image);
        Picasso.get().load(mPresenter.getImages().get(position)).into(image);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This works because instantiateItem returns the page view itself as its key object.
        return view == object;
    }
}
