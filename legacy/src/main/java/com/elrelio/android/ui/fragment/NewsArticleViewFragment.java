/*
 * Shows a news item's linked article in the inherited web view and offers share, transfer,
 * comment, like and open-in-browser actions on it. onActivityCreated reads the news bean from the
 * host activity's intent extra "extra_article_bean". If the intent lacks it, the bean comes from
 * the arguments that newInstance sets. It then derives articleBean and isMyNews, which the menu
 * and action methods read afterwards. onCreateOptionsMenu disables items by ownership and ad
 * status, and onOptionsItemSelected routes each menu id to one action method. Tablets get popins
 * or sliding panels, while phones start a dedicated activity.
 */
package com.elrelio.android.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.elrelio.android.R;
import com.elrelio.android.ui.phone.MessageNewActivity;
import com.elrelio.android.ui.phone.NewsCommentsActivity;
import com.elrelio.android.ui.phone.PostStatusActivity;
import com.elrelio.android.ui.tablet.actionbar.CustomActionBarMenuNewsArticle;
import com.elrelio.android.ui.tablet.popin.MessageNewPopinFragment;
import com.elrelio.android.ui.tablet.popin.PostStatusPopinFragment;
import com.elrelio.android.ui.tablet.slide.BaseContainerSlidingFragment;
import com.elrelio.android.util.analytics.EventLoggerElrelio;
import com.elrelio.core.bean.ArticleBean;
import com.elrelio.core.bean.MessageBean;
import com.elrelio.core.bean.NewsBean;
import com.elrelio.core.data.ActionBarManager;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.exception.ApiException;
import com.elrelio.core.exception.NoInternetConnectionException;
import com.elrelio.core.exception.UnauthorizedException;
import com.elrelio.core.ui.fragment.WebViewFragment;
import com.elrelio.core.util.common.StartExternalActivity;
import com.elrelio.core.util.common.StringUtils;
import com.elrelio.core.util.common.Utils;

/**
 * Shows a news article in a web view.
 */
public class NewsArticleViewFragment extends WebViewFragment {

    /**
     * Analytics page name for this screen; comment() also passes it on as the previous context of
     * the comments screen.
     */
    private static String ANALYTICS_CONTEXT = "news";

    /**
     * The article inside newsBean, or null when the news has none; then getUrl returns null and
     * share, comment, like and open-in-browser skip their article-based work.
     */
    private ArticleBean articleBean;
    private NewsBean newsBean;
    /**
     * True when the first sender of the news has the same id as the local profile; it blocks
     * liking both in the menu and in like().
     */
    private boolean isMyNews;
    /**
     * The host activity, captured in onActivityCreated, so onResume and the menu callbacks read it
     * only after that callback has run.
     */
    private Context context;

    /**
     * Instantiates a new article view fragment.
     *
     * @param newsBean the news bean
     */
    public static NewsArticleViewFragment newInstance(final NewsBean newsBean) {
        final NewsArticleViewFragment f = new NewsArticleViewFragment();
        final Bundle args = new Bundle();
        // Stored under the same key that the phone activities use for their intent extra, so
        // onActivityCreated reads both sources with one key.
        args.putParcelable("extra_article_bean", newsBean);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Without this flag the framework never calls onCreateOptionsMenu or onOptionsItemSelected
        // for this fragment.
        setHasOptionsMenu(true); // Allow Fragment to have an Option Menu
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        context = getActivity();

        // Analytics Elrelio
        String analyticsPrevContext = getActivity().getIntent().getStringExtra("extra_context");
        // The host intent's context takes precedence; the arguments are the fallback when the
        // intent carries none.
        if (analyticsPrevContext == null) {
            analyticsPrevContext = getArguments().getString("extra_context");
        }
        EventLoggerElrelio.onPageEvent(context, ANALYTICS_CONTEXT, analyticsPrevContext);

        // Same precedence for the news as for the analytics context: intent extra first, fragment
        // arguments second.
        newsBean = getActivity().getIntent().getParcelableExtra("extra_article_bean");
        if (newsBean == null && getArguments() != null) {
            newsBean = getArguments().getParcelable("extra_article_bean");
        }
        if (newsBean != null) {
            articleBean = newsBean.getArticleBean();
        }
        // When the first sender is missing, isMyNews keeps its default false, so liking stays
        // allowed.
        if (newsBean.getFromUserBeanFirst() != null) {
            isMyNews = newsBean.getFromUserBeanFirst().getId().equals(ContentManager.getInstance(context).getLocalMe().getId());
        }
        if (getActivity() != null) {
            // Rebuilds the options menu now that newsBean and isMyNews are set, since an earlier
            // onCreateOptionsMenu would have used unset values.
            ActivityCompat.invalidateOptionsMenu(getActivity());
        }
        // Called only after articleBean is set, so anything the base class reads through getUrl
        // during this call sees the article.
        super.onActivityCreated(savedInstanceState);
        if (this.customActionBarView != null) {
            this.customActionBarView.setVisibility(View.VISIBLE);
            // A news without an article gets the menu with an empty title.
            this.customActionBarView.setMenu(new CustomActionBarMenuNewsArticle(this, newsBean), articleBean != null ? articleBean.getTitle() : "");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a non-empty title replaces the action bar title; it fills the single placeholder of
        // R.string.titlebar_article.
        if (articleBean != null && !StringUtils.isEmpty(articleBean.getTitle())) {
            ActionBarManager.getInstance(context).setTitle(
                    String.format(context.getString(R.string.titlebar_article), articleBean.getTitle()));
        }
    }

    @Override
    protected String getUrl() {
        // The web view loads the article's real link; a news without an article yields null.
        return articleBean != null ? articleBean.getRealLink() : null;
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        // When the action bar manager hides action items, nothing is inflated here and only the
        // superclass adds its own items.
        if (!ActionBarManager.getInstance(context).isHideActionItem()) {
            inflater.inflate(R.menu.article_webview, menu);

            if (newsBean != null) {
                final MenuItem like = menu.findItem(R.id.menu_article_like);
                final MenuItem comment = menu.findItem(R.id.menu_article_comment);

                // Own news cannot be liked; like() repeats the isMyNews check, so the rule holds
                // even if the menu item is reached another way.
                if (isMyNews) {
                    like.setEnabled(false);
                }

                // Articles flagged as ads can be neither liked nor commented.
                if (newsBean.getArticleBean() != null && newsBean.getArticleBean().isAds()) {
                    like.setEnabled(false);
                    comment.setEnabled(false);
                }
            }
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(final Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Each id starts one action, and the call then still falls through to the superclass,
        // whose return value is returned for every item.
        if (item.getItemId() == R.id.menu_article_share_on_elrelio) {
            shareOnElrelio();
        } else if (item.getItemId() == R.id.menu_article_transfer) {
            transfer();
        } else if (item.getItemId() == R.id.menu_article_share) {
            shareViaOtherApp();
        } else if (item.getItemId() == R.id.menu_article_open_in_browser) {
            openBrowser();
        } else if (item.getItemId() == R.id.menu_article_comment) {
            comment();
        } else if (item.getItemId() == R.id.menu_article_like) {
            like();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Open the menu ShareViaOtherApp.
     */
    public void shareViaOtherApp() {
        // Sharing needs an article or status news; the shared text is the title, a newline, then
        // the real link.
        if (canShareAndTransfer()) {
            if (articleBean != null) {
                StartExternalActivity.shareViaOtherApp(getActivity(), getString(R.string.article_share_title),
                        getString(R.string.article_share_subject),
                        getString(R.string.article_share_title), articleBean.getTitle() + "\n" + articleBean.getRealLink());
            }
        }
    }

    /**
     * Open the layout for comment on article.
     */
    public void comment() {
        // A missing article or an empty id opens nothing.
        if (articleBean != null && !StringUtils.isEmpty(articleBean.getId())) {
            // On tablets the comment screen slides in over this one, taking this screen's
            // analytics context. On phones NewsCommentsActivity starts with the same bean and
            // context as intent extras.
            if (Utils.isTablet(context)) {
                NewsCommentFragment f = NewsCommentFragment.newInstance(newsBean, ANALYTICS_CONTEXT);
                BaseContainerSlidingFragment bSlider = new BaseContainerSlidingFragment(f);
                bSlider.addSlide(getActivity());
            } else {
                Intent intent = new Intent(getActivity(), NewsCommentsActivity.class);
                intent.putExtra("extra_article_bean", newsBean);
                // Analytics
                intent.putExtra("extra_context", ANALYTICS_CONTEXT);
                startActivity(intent);
            }
        }
    }

    /**
     * Open the menu transfer (SHARE using ELRELIO).
     */
    public void transfer() {
        // Builds an outbox message marked as a shared article. Its body fills article_share_body
        // with "title\nlink" and the local user's name, and without an article only the subject is
        // set.
        if (canShareAndTransfer()) {
            final MessageBean messageBean = new MessageBean();
            messageBean.setOutboxMessage(true);
            messageBean.setShareArticle(true);
            messageBean.setSubject(getString(R.string.article_share_subject));
            if (articleBean != null) {
                messageBean.setMessage(String.format(getString(R.string.article_share_body),
                        articleBean.getTitle() + "\n" + articleBean.getRealLink(), ContentManager.getInstance(context).getLocalMe().getName()));
            }
            // On tablets the message editor opens as a dialog in the child fragment manager using
            // the forward-article layout; phones start MessageNewActivity with the message bean as
            // an extra.
            if (Utils.isTablet(context)) {
                // Popin
                final MessageNewPopinFragment newFragment = new MessageNewPopinFragment(
                        MessageNewFragment.newInstance(null, messageBean, null, R.layout.fragment_forward_article));

                newFragment.show(getChildFragmentManager(), "dialog");
            } else {
                final Intent intent = new Intent(getActivity(), MessageNewActivity.class);
                // Extras
                intent.putExtra("extra_message_bean", messageBean);
                startActivity(intent);
            }
        }
    }

    /**
     * Open the menu share on elrelio.
     */
    public void shareOnElrelio() {
        if (canShareAndTransfer()) {
            // Stays empty when there is no article; the tablet popin still receives the empty
            // text, while the phone intent then omits EXTRA_TEXT entirely.
            String sharedText = "";
            if (articleBean != null) {
                sharedText = articleBean.getTitle() + "\n" + articleBean.getRealLink();
            }
            if (Utils.isTablet(context)) {
                // Popin
                final PostStatusPopinFragment newFragment = new PostStatusPopinFragment(
                        PostStatusFragment.newInstance(sharedText));
                newFragment.show(getChildFragmentManager(), "dialog");
            } else {
                final Intent intent = new Intent(getActivity(), PostStatusActivity.class);
                if (articleBean != null) {
                    intent.putExtra(Intent.EXTRA_TEXT, sharedText);
                }
                startActivity(intent);
            }
        }
    }

    /**
     * Like on article.
     */
    public void like() {
        // Same conditions as the enabled like item; the network call runs in doInBackground, off
        // the main thread.
        if (!isMyNews && articleBean != null && !StringUtils.isEmpty(articleBean.getId())) {
            final AsyncTask<Void, Void, Boolean> task = new AsyncTask<Void, Void, Boolean>() {
                @Override
                protected Boolean doInBackground(final Void... params) {
                    boolean result = false;
                    final Bundle param = new Bundle();
                    // Any of the three caught exceptions leaves result false, so the failure toast
                    // is shown.
                    try {
                        result = ContentManager.getInstance(getActivity()).likeNewsFeed(articleBean.getId(), param);
                    } catch (final ApiException e) {
                    } catch (final UnauthorizedException e) {
                    } catch (final NoInternetConnectionException e) {
                    }
                    return result;
                }

                @Override
                protected void onPostExecute(final Boolean result) {
                    // Runs on the main thread and uses the context captured in onActivityCreated
                    // for both toasts.
                    if (result) {
                        Toast.makeText(context, context.getString(R.string.sending_like_has_succeeded), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context, context.getString(R.string.error_like_no_sent), Toast.LENGTH_SHORT).show();
                    }
                }
            };
            // From Honeycomb on, plain execute runs tasks one after another on a single thread, so
            // the thread pool lets this request run beside other tasks.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                task.execute();
            }
        }
    }

    /**
     * Open the menu open in browser.
     */
    public void openBrowser() {
        // A missing article or empty link opens nothing; otherwise an ACTION_VIEW intent hands the
        // link to an app that can display it.
        if (articleBean != null && !StringUtils.isEmpty(articleBean.getRealLink())) {
            final Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(articleBean.getRealLink()));
            startActivity(browserIntent);
        }
    }

    /**
     * Tests whether the news can be shared and transferred.
     *
     * @return the boolean
     */
    public boolean canShareAndTransfer() {
        boolean canShare = false;
        // Calls newsBean without a null check; only article and status news return true.
        if (newsBean.getType() == NewsBean.TYPE_ACTION_ARTICLE ||
                newsBean.getType() == NewsBean.TYPE_STATUS) {
            canShare = true;
        }
        return canShare;
    }
}
