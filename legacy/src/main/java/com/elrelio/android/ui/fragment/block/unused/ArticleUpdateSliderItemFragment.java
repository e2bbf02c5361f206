/*
 * Renders one article update as a slider page. newInstance packs the update bean into the fragment
 * arguments, and onCreate reads it back into articleUpdateBean. onCreateView inflates the page and
 * keeps references to its views, and init fills them from the bean, so init needs both earlier
 * steps done. getBean returns the same bean to the slider base class.
 */
package com.elrelio.android.ui.fragment.block.unused;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrelio.android.R;
import com.elrelio.android.ui.fragment.slider.BaseSliderItemFragment;
import com.elrelio.core.bean.ArticleUpdateBean;
import com.elrelio.core.bean.BaseBean;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.image.ImageManager;
import com.elrelio.core.util.common.DateUtils;

public class ArticleUpdateSliderItemFragment extends BaseSliderItemFragment {

    private ImageView picture;
    private TextView name;
    private TextView msg;

    private ImageView newsPicture;
    private TextView newsTitle;
    private TextView newsTime;
    private TextView likeCount;
    private TextView commmentCount;

    private TextView updateTime;
    private TextView newsComment;

    /**
     * Set in onCreate from the arguments, or null when there are none. init reads it without a
     * null check, so the fragment must be built through newInstance.
     */
    private ArticleUpdateBean articleUpdateBean;

    public static ArticleUpdateSliderItemFragment newInstance(BaseBean baseBean) {
        ArticleUpdateSliderItemFragment f = new ArticleUpdateSliderItemFragment();

        Bundle args = new Bundle();
        // This key must match the one read in onCreate. A mismatch leaves articleUpdateBean null.
        args.putParcelable("extra_article_update_bean", baseBean);
        f.setArguments(args);

        return f;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container) {

        // attachToRoot is false, so the container's layout params apply but the parent adds the
        // view itself.
        View root = inflater.inflate(R.layout.fragment_pager_item_article_update, container, false);

        picture = (ImageView) root.findViewById(R.id.picture);
        name = (TextView) root.findViewById(R.id.fullname);
        msg = (TextView) root.findViewById(R.id.msg);

        newsPicture = (ImageView) root.findViewById(R.id.news_picture_large);
        newsTitle = (TextView) root.findViewById(R.id.news_title);
        newsTime = (TextView) root.findViewById(R.id.news_time);
        likeCount = (TextView) root.findViewById(R.id.like_count);
        commmentCount = (TextView) root.findViewById(R.id.comment_count);

        updateTime = (TextView) root.findViewById(R.id.update_time);
        newsComment = (TextView) root.findViewById(R.id.comment);

        return root;
    }

    @Override
    public void init() {
        // The avatar comes from the first user in the update, so the user list must hold at least
        // one entry and the cast expects a UserBean.
        ImageManager.getInstance(context).loadRounded(
                (UserBean) articleUpdateBean.getUserBeans().get(0), picture);

        ImageManager.getInstance(context).loadSimple(
                articleUpdateBean.getArticleBean().getPictureUrl(), newsPicture);

        // Every article field comes from the nested article bean. For example, a likes count of 12
        // shows as "_like:12" and 4 comments as "_comment:4".
        newsTitle.setText(articleUpdateBean.getArticleBean().getTitle());
        newsTime.setText(DateUtils.getInstance().formatDate(context, articleUpdateBean.getArticleBean().getUpdatedTime()));
        likeCount.setText("_like:" + articleUpdateBean.getArticleBean().getLikesCount());
        commmentCount.setText("_comment:" + articleUpdateBean.getArticleBean().getCommentsCount());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The cast expects an ArticleUpdateBean, although newInstance accepts any BaseBean.
        articleUpdateBean = getArguments() != null ?
                (ArticleUpdateBean) getArguments().getParcelable("extra_article_update_bean") : null;
    }

    @Override
    public void onSliderItemClick() {

    }

    @Override
    public void onSliderLastItemClick() {

    }

    @Override
    public BaseBean getBean() {
        // Returns the bean read in onCreate, which is null if no arguments were set.
        return articleUpdateBean;
    }
}
