/*
 * One page of the article update slider. It shows the posting user's avatar and the article's
 * picture, title, update time, like count and comment count. newInstance stores the bean in the
 * fragment arguments, onCreate reads it back into articleUpdateBean, onCreateView binds the views,
 * and init fills them. init therefore needs both the views bound and the bean restored.
 */
package com.elrelio.shared.ui.fragment.block.unused;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrelio.shared.R;
import com.elrelio.shared.bean.ArticleUpdateBean;
import com.elrelio.shared.bean.BaseBean;
import com.elrelio.shared.bean.UserBean;
import com.elrelio.shared.data.ImageManager;
import com.elrelio.shared.ui.fragment.block.BaseSliderItemFragment;
import com.elrelio.shared.util.DateUtils;

public class ArticleUpdateSliderItemFragment extends BaseSliderItemFragment {

    private ImageView picture;
    private TextView name;
    private TextView msg;
    private TextView updateTime;

    private ImageView newsPicture;
    private TextView newsTitle;
    private TextView newsTime;
    private TextView newsComment;

    private TextView likeCount;
    private TextView commmentCount;

    private ArticleUpdateBean articleUpdateBean;

    /**
     * The bean is passed through the arguments Bundle rather than a field, so onCreate can read it
     * back from there.
     */
    public static ArticleUpdateSliderItemFragment newInstance(BaseBean articleUpdateBean) {
        final ArticleUpdateSliderItemFragment fragment = new ArticleUpdateSliderItemFragment();

        final Bundle args = new Bundle();
        // This key must match the one read back in onCreate.
        args.putParcelable("extra_article_update_bean", articleUpdateBean);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        final View root = inflater.inflate(R.layout.fragment_pager_item_article_update, container, false);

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
        // Only the first user in the bean's user list is shown, so that list must hold at least
        // one UserBean. The avatar is loaded rounded and the article picture plain.
        ImageManager.getInstance(context).loadRounded((UserBean) articleUpdateBean.getUserBeans().get(0), picture);
        ImageManager.getInstance(context).loadSimple(articleUpdateBean.getArticleBean().getPictureUrl(), newsPicture);
        newsTitle.setText(articleUpdateBean.getArticleBean().getTitle());
        newsTime.setText(DateUtils.getInstance().formatDate(context, articleUpdateBean.getArticleBean().getUpdatedTime()));


        // Counts are shown after fixed prefixes, so a likes count of 12 reads "_like:12".
        likeCount.setText("_like:" + articleUpdateBean.getArticleBean().getLikesCount());
        commmentCount.setText("_comment:" + articleUpdateBean.getArticleBean().getCommentsCount());
    }

    @Override
    public void onSliderItemClick() {

    }

    @Override
    public void onSliderLastItemClick() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, articleUpdateBean stays null and init throws NullPointerException at
        // its first use of the bean.
        articleUpdateBean = getArguments() != null ? (ArticleUpdateBean) getArguments().getParcelable("extra_article_update_bean") : null;

    }

}
