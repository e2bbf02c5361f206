/*
 * Renders one page of the smart news slider: an article or ad held in a NewsBean, or the closing
 * page. newInstance with a bean stores it under "extra_article_bean", and onCreate reads it back
 * into newsBean. The boolean variant stores only the "is_last_item" flag and leaves newsBean null.
 * onCreateView picks an ad or article layout, init fills it, and a click opens the article view;
 * for ads, view and click tracking URLs are also reported through NativeAdsManager. The closing
 * page opens the full smart news list.
 */
package com.elrelio.android.ui.fragment.block.tablet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrelio.android.R;
import com.elrelio.android.ui.fragment.NewsArticleViewFragment;
import com.elrelio.android.ui.fragment.NewsSmartListFragment;
import com.elrelio.android.ui.fragment.slider.BaseSliderItemFragment;
import com.elrelio.android.ui.tablet.slide.BaseContainerSlidingFragment;
import com.elrelio.core.bean.BaseBean;
import com.elrelio.core.bean.NewsBean;
import com.elrelio.core.data.NativeAdsManager;
import com.elrelio.core.image.ImageManager;

public class BlockSmartNewsSliderItemFragment extends BaseSliderItemFragment {
	
	/**
	 * This is null for the last-item instance, which has no bean argument.
	 */
	private NewsBean newsBean;
	
	private ImageView newsPictureLarge;
	
	private TextView newsTitle;
	
	private TextView sponsoredView;

	private ImageView newsPicture;

	private TextView newDescription;
	
	public static BlockSmartNewsSliderItemFragment newInstance(BaseBean baseBean) {
		BlockSmartNewsSliderItemFragment f = new BlockSmartNewsSliderItemFragment();
		Bundle bundle = new Bundle();	
		bundle.putParcelable("extra_article_bean", baseBean);
		f.setArguments(bundle);
		return f;
	}

    public static BlockSmartNewsSliderItemFragment newInstance(boolean isLastItem) {
        BlockSmartNewsSliderItemFragment f = new BlockSmartNewsSliderItemFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_last_item", isLastItem);
        f.setArguments(bundle);
        return f;
    }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view;
        // Ads and articles use separate layouts, and the same view ids are looked up in both.
        if(newsBean.getArticleBean().isAds()) {
            view = inflater.inflate(R.layout.fragment_pager_item_smart_news_ads, container, false);
		} else {
            view = inflater.inflate(R.layout.fragment_pager_item_smart_news, container, false);
		}

        newsPictureLarge = (ImageView) view.findViewById(R.id.news_picture_large);
		newsTitle = (TextView) view.findViewById(R.id.news_title);
		sponsoredView = (TextView) view.findViewById(R.id.sponsored_view);
        newsPicture = (ImageView) view.findViewById(R.id.news_picture);
		newDescription = (TextView) view.findViewById(R.id.news_description);

		return view;
	}
	
	@Override
	public void init() {
        newsTitle.setText(newsBean.getArticleBean().getTitle());
        // The title and large picture are filled for both kinds of item.
        ImageManager.getInstance(getActivity()).loadSimple(newsBean.getArticleBean().getPictureUrl(), newsPictureLarge);

        if(newsBean.getArticleBean().isAds()) {
            sponsoredView.setVisibility(View.VISIBLE);
            // Both the count URL and the impression URL are reported every time init runs for an
            // ad.
            NativeAdsManager.trackAdsViewedOrClicked(context, newsBean.getArticleBean().getCountURL());
            NativeAdsManager.trackAdsViewedOrClicked(context, newsBean.getArticleBean().getImpURL());
		} else {
            // Only articles fill the description and small picture, and the ad path leaves them
            // untouched.
            newDescription.setText(newsBean.getArticleBean().getDescription());
            ImageManager.getInstance(getActivity()).loadSimple(newsBean.getArticleBean().getPictureUrl(), newsPicture);
        }
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		// getParcelable returns null when the key is missing, as for the last-item instance.
		newsBean = getArguments() != null ? (NewsBean) getArguments().getParcelable("extra_article_bean") : null;
	}

	@Override
	public void onSliderItemClick() {
        if(newsBean.getArticleBean().isAds()) {
            // Ad clicks report the click URL before the item opens, while articles open without
            // tracking.
            NativeAdsManager.trackAdsViewedOrClicked(context, newsBean.getArticleBean().getClickCountURL());
        }
        new BaseContainerSlidingFragment<>(NewsArticleViewFragment.newInstance(newsBean)).addSlide(getActivity());
	}
    
    @Override
    public void onSliderLastItemClick() {
        // The closing page passes true to NewsSmartListFragment.newInstance.
        new BaseContainerSlidingFragment<>(NewsSmartListFragment.newInstance(true)).addSlide(getActivity());
    }

    @Override
    public int lastItemLayoutRes() {
        // This is the layout used for the closing page of the slider.
        return R.layout.fragment_pager_item_smart_news_end;
    }
    
}
