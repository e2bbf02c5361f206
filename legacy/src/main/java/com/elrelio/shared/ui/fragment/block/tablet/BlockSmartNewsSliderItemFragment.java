/*
 * Renders one page of the smart news slider. The article-bean factory puts a NewsBean in the
 * arguments, onCreate reads it back, and init fills the title, description and both images from
 * its article. The boolean factory instead marks the page as the last item, whose layout comes
 * from lastItemLayoutRes. Clicking that last item opens the full smart news list, while clicking
 * an article page opens that article as a new slide.
 */
package com.elrelio.shared.ui.fragment.block.tablet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrelio.shared.R;
import com.elrelio.shared.bean.BaseBean;
import com.elrelio.shared.bean.NewsBean;
import com.elrelio.shared.data.ImageManager;
import com.elrelio.shared.ui.fragment.NewsArticleViewFragment;
import com.elrelio.shared.ui.fragment.NewsSmartListFragment;
import com.elrelio.shared.ui.fragment.block.BaseSliderItemFragment;
import com.elrelio.shared.ui.tablet.slide.BaseContainerSlidingFragment;

public class BlockSmartNewsSliderItemFragment extends BaseSliderItemFragment {

    private ImageView newsPicture;
    private ImageView newsPictureLarge;
    private TextView newsTitle;
    private TextView newDescription;
    private NewsBean newsBean;

    public static BlockSmartNewsSliderItemFragment newInstance(final BaseBean baseBean) {
        final BlockSmartNewsSliderItemFragment f = new BlockSmartNewsSliderItemFragment();
        final Bundle args = new Bundle();
        // Stored under the key onCreate reads; the value is cast to NewsBean there, so it must be
        // one.
        args.putParcelable("extra_article_bean", baseBean);
        f.setArguments(args);
        return f;
    }

    public static BlockSmartNewsSliderItemFragment newInstance(final boolean isLastItem) {
        final BlockSmartNewsSliderItemFragment f = new BlockSmartNewsSliderItemFragment();
        final Bundle args = new Bundle();
        // This instance carries no article, so newsBean is null for it.
        args.putBoolean("is_last_item", isLastItem);
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        final View view = inflater.inflate(R.layout.fragment_pager_item_smart_news, container, false);
        newsPicture = (ImageView) view.findViewById(R.id.news_picture);
        newsPictureLarge = (ImageView) view.findViewById(R.id.news_picture_large);
        newsTitle = (TextView) view.findViewById(R.id.news_title);
        newDescription = (TextView) view.findViewById(R.id.news_description);
        return view;
    }

    @Override
    public void init() {
        // Dereferences newsBean, so it needs an instance made with the article factory.
        newsTitle.setText(newsBean.getArticleBean().getTitle());
        newDescription.setText(newsBean.getArticleBean().getDescription());
        // The same picture URL is loaded into both the normal and the large image view.
        ImageManager.getInstance(getActivity()).loadSimple(newsBean.getArticleBean().getPictureUrl(), newsPicture);
        ImageManager.getInstance(getActivity()).loadSimple(newsBean.getArticleBean().getPictureUrl(), newsPictureLarge);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments or a missing key leave newsBean null.
        newsBean = getArguments() != null ? (NewsBean) getArguments().getParcelable("extra_article_bean") : null;
    }

    @Override
    public void onSliderItemClick() {
        new BaseContainerSlidingFragment<>(NewsArticleViewFragment.newInstance(newsBean)).addSlide(getActivity());
    }

    @Override
    public void onSliderLastItemClick() {
        new BaseContainerSlidingFragment<>(new NewsSmartListFragment()).addSlide(getActivity());
    }

    @Override
    public int lastItemLayoutRes() {
        return R.layout.fragment_pager_item_smart_news_end;
    }
}
