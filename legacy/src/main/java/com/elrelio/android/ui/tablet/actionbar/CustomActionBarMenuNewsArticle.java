/*
 * Builds a six-icon action bar menu for a news article and passes each tap to the
 * NewsArticleViewFragment given to the constructor, which does the sharing, forwarding, browsing,
 * commenting or liking. The menu only appears when a NewsBean was given, and the bean is used only
 * for that check.
 */
package com.elrelio.android.ui.tablet.actionbar;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.elrelio.android.R;
import com.elrelio.android.ui.fragment.NewsArticleViewFragment;
import com.elrelio.core.bean.CustomActionBarMenuBean;
import com.elrelio.core.bean.NewsBean;
import com.elrelio.core.ui.tablet.actionbar.BaseCustomActionBarMenu;

import java.util.ArrayList;

public class CustomActionBarMenuNewsArticle extends BaseCustomActionBarMenu
{
    private NewsBean newsBean;
    private NewsArticleViewFragment newsArticleViewFragment ;

    /**
     * Leaves the bean and the fragment null, so createMenuItems returns null.
     */
    public CustomActionBarMenuNewsArticle(final FragmentActivity context)
    {
        super(context);
    }

    public CustomActionBarMenuNewsArticle(final NewsArticleViewFragment newsArticleViewFragment, final NewsBean newsBean)
    {
        // The activity comes from the fragment, so the fragment has to be attached when this menu
        // is built; getActivity() returns null otherwise.
        super(newsArticleViewFragment.getActivity());
        this.newsBean = newsBean ;
        this.newsArticleViewFragment = newsArticleViewFragment ;
    }

    @Override
    public ArrayList<CustomActionBarMenuBean> createMenuItems()
    {
        return (this.newsBean != null)  ? this.getMenu() : null ;
    }

    @Override
    public View.OnClickListener createMenuListener()
    {
        return new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Ids 15 to 20 are the ones given in getMenu, in the same order: shareOnElrelio,
                // transfer, share via another app, open browser, comment, like.
                if (v.getId() == 15)
                {
                    newsArticleViewFragment.shareOnElrelio();
                }
                else if (v.getId() == 16)
                {
                    newsArticleViewFragment.transfer();
                }
                else if (v.getId() == 17)
                {
                    newsArticleViewFragment.shareViaOtherApp();
                }
                else if (v.getId() == 18)
                {
                    newsArticleViewFragment.openBrowser();
                }
                else if (v.getId() == 19)
                {
                    newsArticleViewFragment.comment();
                }
                else if (v.getId() ==  20)
                {
                    newsArticleViewFragment.like();
                }
            }
        };
    }

    private ArrayList<CustomActionBarMenuBean> getMenu()
    {
        ArrayList<CustomActionBarMenuBean> items = new ArrayList<CustomActionBarMenuBean>();
        // The ids here must stay in step with the listener, which matches on the same numbers.
        items.add(new CustomActionBarMenuBean(R.drawable.ic_action_post_status,15).setType(
                CustomActionBarMenuBean.Type.TYPE_ICON));
        items.add(new CustomActionBarMenuBean(R.drawable.ic_action_forward,16).setType(
                CustomActionBarMenuBean.Type.TYPE_ICON));
        items.add(new CustomActionBarMenuBean(R.drawable.ic_action_share,17).setType(
                CustomActionBarMenuBean.Type.TYPE_ICON));
        // The search icon is reused for id 18, which opens the article in a browser.
        items.add(new CustomActionBarMenuBean(R.drawable.ic_action_search,18).setType(
                CustomActionBarMenuBean.Type.TYPE_ICON));
        items.add(new CustomActionBarMenuBean(R.drawable.ic_action_news_comment,19).setType(
                CustomActionBarMenuBean.Type.TYPE_ICON));
        items.add(new CustomActionBarMenuBean(R.drawable.ic_action_news_like,20).setType(
                CustomActionBarMenuBean.Type.TYPE_ICON));
        return items;
    }

}
