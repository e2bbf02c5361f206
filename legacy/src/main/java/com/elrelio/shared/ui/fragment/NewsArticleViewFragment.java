/*
 * Displays a news article's link in a web view and offers menu actions to share it, forward it as
 * a message, post it as a status, comment on it, like it or open it in a browser.
 * onActivityCreated finds the NewsBean in the host activity's intent, falling back to the fragment
 * arguments, and derives the article and whether the news is the user's own before calling the
 * base setup. getUrl gives the base class the article's real link. Menu items and the tablet
 * action bar menu, which receives this fragment, call the public action methods. On phones these
 * launch activities; on tablets they show slides or pop-in dialogs.
 */
package com.elrelio.shared.ui.fragment;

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

import com.elrelio.shared.R;
import com.elrelio.shared.bean.ArticleBean;
import com.elrelio.shared.bean.MessageBean;
import com.elrelio.shared.bean.NewsBean;
import com.elrelio.shared.data.ActionBarManager;
import com.elrelio.shared.data.ContentManager;
import com.elrelio.shared.exception.ApiException;
import com.elrelio.shared.exception.NoInternetConnectionException;
import com.elrelio.shared.exception.UnauthorizedException;
import com.elrelio.shared.ui.phone.MessageNewActivity;
import com.elrelio.shared.ui.phone.NewsCommentsActivity;
import com.elrelio.shared.ui.phone.PostStatusActivity;
import com.elrelio.shared.ui.tablet.actionbar.CustomActionBarMenuNewsArticle;
import com.elrelio.shared.ui.tablet.popin.MessageNewPopinFragment;
import com.elrelio.shared.ui.tablet.popin.PostStatusPopinFragment;
import com.elrelio.shared.ui.tablet.slide.BaseContainerSlidingFragment;
import com.elrelio.shared.util.EventLogger;
import com.elrelio.shared.util.StartExternalActivity;
import com.elrelio.shared.util.StringUtils;
import com.elrelio.shared.util.Utils;

public class NewsArticleViewFragment extends WebViewFragment {

   /**
    * Page name used for the page event and passed as extra_context to the comments screens.
    */
   private static String ANALYTICS_CONTEXT = "news";

   private NewsBean newsBean;

   private ArticleBean articleBean;

   /**
    * True when the news's first sender has the local user's id. It disables the like item and
    * makes like a no-op.
    */
   private boolean isMyNews;

   /**
    * Set in onActivityCreated and used by the later methods, including the toasts of the like
    * task.
    */
   private Context context;

   /**
    * The bean is stored under the same key that onActivityCreated checks first in the activity
    * intent.
    */
   public static NewsArticleViewFragment newInstance(NewsBean newsBean) {
      NewsArticleViewFragment newsArticleViewFragment = new NewsArticleViewFragment();
      Bundle bundle = new Bundle();
      bundle.putParcelable("extra_article_bean", newsBean);
      newsArticleViewFragment.setArguments(bundle);
      return newsArticleViewFragment;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      setHasOptionsMenu(true);
      super.onCreate(savedInstanceState);
   }

   @Override
   public void onActivityCreated(Bundle savedInstanceState) {

      context = getActivity();
      // The activity intent's previous context takes precedence over the one in the arguments.
      String analyticsPrevContext = getActivity().getIntent()
            .getStringExtra("extra_context");
      if (analyticsPrevContext == null) {
         analyticsPrevContext = getArguments().getString("extra_context");
      }
      EventLogger.onPageEvent(context, ANALYTICS_CONTEXT, analyticsPrevContext);
      newsBean = getActivity().getIntent()
            .getParcelableExtra("extra_article_bean");
      if (newsBean == null && getArguments() != null) {
         newsBean = getArguments().getParcelable("extra_article_bean");
      }

      if(newsBean != null) {
         articleBean = newsBean.getArticleBean();
      }
      if(newsBean != null && newsBean.getFromUserBeanFirst() != null) {
         isMyNews = newsBean.getFromUserBeanFirst().getId().equals(ContentManager.getInstance(context).getLocalMe().getId());
      }
      
      if (getActivity() != null) {
         // The menu is rebuilt now, because onCreateOptionsMenu reads newsBean and isMyNews, which
         // have only just been set.
         ActivityCompat.invalidateOptionsMenu(getActivity());
      }

      // The article fields are set before the base setup runs.
      super.onActivityCreated(savedInstanceState);
      if(customActionBarView != null) {
         customActionBarView.setVisibility(View.VISIBLE);
         // Without an article, the menu is set with an empty title.
         customActionBarView.setMenu(new CustomActionBarMenuNewsArticle(this, newsBean), articleBean != null ? articleBean.getTitle() : "");
      }
   }

   @Override
   public void onResume() {
      super.onResume();
      // The title bar is only changed when the article has a non-empty title.
      if (articleBean != null && !StringUtils.isEmpty(articleBean.getTitle())) {
         ActionBarManager.getInstance(context).setTitle(String.format(context.getString(R.string.titlebar_article), articleBean.getTitle()));
      }
   }

   @Override
   protected String getUrl() {
      // With no article the URL is null.
      return articleBean != null ? articleBean.getRealLink() : null;
   }

   @Override
   public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
      if (!ActionBarManager.getInstance(context).isHideActionItem()) {
         inflater.inflate(R.menu.article_webview, menu);
         if (newsBean != null) {
            MenuItem like = menu.findItem(R.id.menu_article_like);
            MenuItem comment = menu.findItem(R.id.menu_article_comment);
            // Own news can't be liked, and ads can be neither liked nor commented on.
            if (isMyNews) {
               like.setEnabled(false);
            }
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
   public boolean onOptionsItemSelected(android.view.MenuItem item) {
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
      // The super result is returned even when an item was handled here.
      return super.onOptionsItemSelected(item);
   }

   public void shareViaOtherApp() {
      // Only shareable news types with an article are shared. The text is the title, a newline and
      // the link; String.valueOf writes a null title as "null".
      if (canShareAndTransfer() && articleBean != null) {
         StartExternalActivity.shareViaOtherApp(getActivity(), 
               getString(R.string.article_share_title), 
               getString(R.string.article_share_subject), 
               getString(R.string.article_share_title), new StringBuilder(String.valueOf(articleBean.getTitle())).append("\n").append(articleBean.getRealLink()).toString());
      }
   }

   public void comment() {
      // A missing article or an empty id can't be commented on.
      if (articleBean != null && !StringUtils.isEmpty(articleBean.getId())) {
         if (Utils.isTablet(context)) {
            // Tablets slide in the comment fragment, and phones open the comments activity with
            // the bean and this page name.
            NewsCommentFragment fragment = NewsCommentFragment.newInstance(newsBean, ANALYTICS_CONTEXT);
            new BaseContainerSlidingFragment<NewsCommentFragment>(fragment).addSlide(getActivity());
         } else {
            Intent intent = new Intent(getActivity(), NewsCommentsActivity.class);
            intent.putExtra("extra_article_bean", newsBean);
            intent.putExtra("extra_context", ANALYTICS_CONTEXT);
            startActivity(intent);
         }
      }
   }

   public void transfer() {
      if (canShareAndTransfer()) {
         // The draft is an outbox message flagged as a shared article, with a subject from
         // resources. Its body combines the title and link with the local user's name; without an
         // article the body stays unset.
         MessageBean messageBean = new MessageBean();
         messageBean.setOutboxMessage(true);
         messageBean.setShareArticle(true);
         messageBean.setSubject(getString(R.string.article_share_subject));
         if (articleBean != null) {
            messageBean.setMessage(
                  String.format(
                        getString(R.string.article_share_body), 
                        new StringBuilder(String.valueOf(articleBean.getTitle())).append("\n").append(articleBean.getRealLink()).toString(), 
                        ContentManager.getInstance(context).getLocalMe().getName())
                        );
         }
         if (Utils.isTablet(context)) {
            // On tablets the compose screen is a pop-in dialog on the child fragment manager, and
            // on phones the message goes to the activity as an extra.
            MessageNewPopinFragment newFragment = new MessageNewPopinFragment(MessageNewFragment.newInstance(null, messageBean, R.layout.fragment_forward_article));
            newFragment.show(getChildFragmentManager(), "dialog");
         } else {
            Intent intent = new Intent(getActivity(), MessageNewActivity.class);
            intent.putExtra("extra_message_bean", messageBean);
            startActivity(intent);
         }
      }
   }

   public void shareOnElrelio() {
      if (canShareAndTransfer()) {
         // Without an article the text stays empty, and the phone intent then carries no
         // EXTRA_TEXT.
         String sharedText = "";
         if (articleBean != null) {
            sharedText = new StringBuilder(String.valueOf(articleBean.getTitle())).append("\n").append(articleBean.getRealLink()).toString();
         }
         if (Utils.isTablet(context)) {                
            PostStatusPopinFragment newFragment = new PostStatusPopinFragment(PostStatusFragment.newInstance(sharedText));
            newFragment.show(getChildFragmentManager(), "dialog");
         } else {
            Intent intent = new Intent(getActivity(), PostStatusActivity.class);
            if (articleBean != null) {
               intent.putExtra(android.content.Intent.EXTRA_TEXT, sharedText);
            }
            startActivity(intent);
         }
      }
   }

   /**
    * Liking is sent from a background task, and a toast reports whether it succeeded.
    */
   public void like() {
      // Skips the user's own news, a missing article and articles without an id.
      if (!isMyNews && articleBean != null && !StringUtils.isEmpty(articleBean.getId())) {
         AsyncTask<Void, Void, Boolean> task = new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... arg0) {
               Bundle params = new Bundle();
               Boolean succeeded;
               try {
                  succeeded = ContentManager.getInstance(getActivity()).likeNewsFeed(
                        articleBean.getId(), params);
               } catch (ApiException | UnauthorizedException
                     | NoInternetConnectionException e) {
                  succeeded = false;
               }
               return succeeded;
            }

            @Override
            protected void onPostExecute(Boolean result) {
               // doInBackground never returns null, so the unboxing here can't fail.
               if (result) {
                  Toast.makeText(
                        context,
                        context.getString(R.string.sending_like_has_succeeded),
                        Toast.LENGTH_SHORT).show();
               } else {
                  Toast.makeText(context,
                        context.getString(R.string.error_like_no_sent),
                        Toast.LENGTH_SHORT).show();
               }
            }
         };
         // From API 11 the plain execute call runs tasks one at a time, so the thread pool keeps
         // this like from waiting behind other AsyncTasks.
         if (Build.VERSION.SDK_INT >= 11) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
         } else {
            task.execute();
         }
      }
   }

   public void openBrowser() {
      // The browser is only opened for a non-empty link.
      if (articleBean != null && !StringUtils.isEmpty(articleBean.getRealLink())) {
         Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(articleBean.getRealLink()));
         startActivity(browserIntent);
      }
   }

   public boolean canShareAndTransfer() {
      // Only news of types 5 or 6 can be shared, forwarded or posted as a status; for other types
      // those three actions do nothing.
      return newsBean.getType() == 5 || newsBean.getType() == 6;
   }
}
