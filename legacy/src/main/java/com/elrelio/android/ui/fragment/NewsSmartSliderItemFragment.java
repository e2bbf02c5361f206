/*
 * One slider page showing a news article's title, description and picture. newInstance stores the
 * bean as a parcelable argument, onCreate unpacks it, onCreateView binds the views, and init fills
 * them, so init depends on both having run. For ad articles, init reports the count and impression
 * URLs, and a click reports the click-count URL before opening the article.
 */
package com.elrelio.android.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrelio.android.R;
import com.elrelio.android.ui.fragment.slider.BaseSliderItemFragment;
import com.elrelio.android.util.LaunchScreens;
import com.elrelio.core.bean.BaseBean;
import com.elrelio.core.bean.NewsBean;
import com.elrelio.core.data.NativeAdsManager;
import com.elrelio.core.image.ImageManager;
import com.elrelio.core.util.common.StringUtils;

public class NewsSmartSliderItemFragment extends BaseSliderItemFragment {

    public static NewsSmartSliderItemFragment newInstance(BaseBean baseBean) {
        final NewsSmartSliderItemFragment newsSmartSliderItemFragment = new NewsSmartSliderItemFragment();
        final Bundle args = new Bundle();
        // The key must match the one onCreate reads back.
        args.putParcelable("extra_article_bean", baseBean);
        newsSmartSliderItemFragment.setArguments(args);

        return newsSmartSliderItemFragment;
    }

    /**
     * Passed to LaunchScreens.article as the analytics context when the page is tapped.
     */
    private static String ANALYTICS_CONTEXT = "home_newsfeed";

    ImageView picture;
    TextView title;
    TextView text;

    private NewsBean newsBean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(R.layout.list_item_smartnews, container, false);
        picture = (ImageView) root.findViewById(R.id.picture);
        title = (TextView) root.findViewById(R.id.title);
        text = (TextView) root.findViewById(R.id.smart_news_text);

        return root;
    }

    @Override
    public void init() {
        title.setText(newsBean.getArticleBean().getTitle());

        text.setText(newsBean.getArticleBean().getDescription());

        // With an empty picture URL the image view is removed from the layout instead of being
        // left blank.
        if (!StringUtils.isEmpty(newsBean.getArticleBean().getPictureUrl())) {
            ImageManager.getInstance(context).loadSimple(newsBean.getArticleBean().getPictureUrl(), picture);
        } else {
            picture.setVisibility(View.GONE);
        }
        // Both tracking URLs are hit each time init runs for an ad article.
        if (newsBean.getArticleBean().isAds()) {
            NativeAdsManager.trackAdsViewedOrClicked(context, newsBean.getArticleBean().getCountURL());
            NativeAdsManager.trackAdsViewedOrClicked(context, newsBean.getArticleBean().getImpURL());
        }
    }

    @Override
    public void onSliderItemClick() {
        if (newsBean.getArticleBean().isAds()) {
            // The click is tracked before the article opens, and only for ad articles.
            NativeAdsManager.trackAdsViewedOrClicked(context, newsBean.getArticleBean().getClickCountURL());
        }
        LaunchScreens.article(context, newsBean, ANALYTICS_CONTEXT);
    }

    @Override
    public void onSliderLastItemClick() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Becomes null without arguments; init, onSliderItemClick and getBean all rely on
        // newsBean, so newInstance must be used to create the fragment.
        newsBean = getArguments() != null ? (NewsBean) getArguments().getParcelable("extra_article_bean") : null;
    }

    @Override
    public BaseBean getBean() {
        // Returns the bean unpacked in onCreate, or null before onCreate has run.
        return newsBean;
    }
}
