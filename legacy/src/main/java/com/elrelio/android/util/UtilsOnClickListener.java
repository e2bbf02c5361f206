/*
 * Builds View.OnClickListener instances that, when tapped, first record a click with
 * EventLoggerElrelio.onClickEvent under the caller's analytics context and then open another
 * screen. Each static factory captures its arguments in an anonymous listener, so nothing runs
 * until onClick. Some listeners hand off to LaunchScreens, while others build an Intent themselves
 * with extras such as "extra_context" and an integer "extra_current_item". The integer is 0, 1 or
 * 2 depending on the factory. In every listener here, logging runs before the screen is started.
 */
package com.elrelio.android.util;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.elrelio.android.ui.fragment.NewsSmartListFragment;
import com.elrelio.android.ui.phone.AddActivity;
import com.elrelio.android.ui.phone.JobSpaceActivity;
import com.elrelio.android.ui.phone.MessagesActivity;
import com.elrelio.android.ui.phone.NewsActivity;
import com.elrelio.android.ui.phone.NewsContactPlusActivity;
import com.elrelio.android.ui.phone.NewsSmartListActivity;
import com.elrelio.android.ui.phone.SkillsTabActivity;
import com.elrelio.android.util.analytics.EventLoggerElrelio;
import com.elrelio.core.bean.CompanyBean;
import com.elrelio.core.bean.JobOfferBean;
import com.elrelio.core.bean.NewsBean;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.data.ContentManager;

/**
 * Holds only static factories and no fields, so listeners share no state beyond the Context and
 * beans each one captures when it is created.
 */
public class UtilsOnClickListener {

    /**
     * @return an OnClickListener
     */
    public static View.OnClickListener company(final Context context, final CompanyBean companyBean, final ImageView imageView, final String analyticsContext) {
        // The listener keeps context, companyBean and imageView for as long as the view holds it,
        // and passes imageView to LaunchScreens.company on each click instead of the clicked view
        // v.
        return new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Because logging comes first, a click is recorded even if starting the next
                // screen then throws.
                EventLoggerElrelio.onClickEvent(context, analyticsContext);
                LaunchScreens.company(context, companyBean, imageView, analyticsContext);
            }
        };
    }

    /**
     * @return an OnClickListener
     */
    public static View.OnClickListener article(final Context context, final NewsBean newsBean, final String analyticsContext) {
        return new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                EventLoggerElrelio.onClickEvent(context, analyticsContext);
                LaunchScreens.article(context, newsBean, analyticsContext);
            }
        };
    }

    /**
     * @return an OnClickListener
     */
    public static View.OnClickListener profile(final Context context, final UserBean userBean, final String analyticsContext) {
        return new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                EventLoggerElrelio.onClickEvent(context, analyticsContext);
                LaunchScreens.profile(context, userBean, analyticsContext);
            }
        };
    }

    /**
     * @return an OnClickListener
     */
    public static View.OnClickListener contactsPlus(final Context context, final NewsBean newsBean, final String analyticsContext) {
        return new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                EventLoggerElrelio.onClickEvent(context, analyticsContext);
                // Unlike article, this path does not go through LaunchScreens; it starts
                // NewsContactPlusActivity directly and passes the whole NewsBean as an extra.
                final Intent ite = new Intent(context, NewsContactPlusActivity.class);
                // This putExtra call compiles only because NewsBean is accepted by one of Intent's
                // Serializable or Parcelable overloads.
                ite.putExtra("extra_article_bean", newsBean);
                context.startActivity(ite);
            }
        };
    }

    /**
     * @return an OnClickListener
     */
    public static View.OnClickListener visitsNewList(final Context context, final String analyticsContext) {
        return new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                EventLoggerElrelio.onClickEvent(context, analyticsContext);
                LaunchScreens.visitsListActivity(context, analyticsContext);
            }
        };
    }

    /**
     * @return an OnClickListener
     */
    public static View.OnClickListener pendingRequestsList(final Context context, final String analyticsContext) {
        return new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                EventLoggerElrelio.onClickEvent(context, analyticsContext);
                // Opens AddActivity with only the analytics context and no "extra_current_item",
                // unlike addContactsPage (2) and suggestedContactsPage (0), so which page is shown
                // is left to AddActivity.
                final Intent ite = new Intent(context, AddActivity.class);
                ite.putExtra("extra_context", analyticsContext);
                context.startActivity(ite);
            }
        };
    }

    /**
     * @return an OnClickListener
     */
    public static View.OnClickListener homeNewsfeed(final Context context, final String analyticsContext) {
        return new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                EventLoggerElrelio.onClickEvent(context, analyticsContext);
                final Intent ite = new Intent(context, NewsActivity.class);
                // The flag is always true, so every listener built here opens NewsActivity the
                // same way whatever analyticsContext is.
                ite.putExtra("is_show_smart_news", true);
                ite.putExtra("extra_context", analyticsContext);
                context.startActivity(ite);
            }
        };
    }

    /**
     * @return an OnClickListener
     */
    public static View.OnClickListener smartNews(final Context context, final String analyticsContext) {
        return new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                EventLoggerElrelio.onClickEvent(context, analyticsContext);
                final Intent ite = new Intent(context, NewsSmartListActivity.class);
                ite.putExtra("extra_context", analyticsContext);
                // The key is taken from NewsSmartListFragment.SHOW_SPONSORED_ARTICLE rather than a
                // string literal, and the value passed is always true.
                ite.putExtra(NewsSmartListFragment.SHOW_SPONSORED_ARTICLE, true);
                context.startActivity(ite);
            }
        };
    }

    /**
     * @return an OnClickListener
     */
    public static View.OnClickListener suggestedSkillsList(final Context context, final String analyticsContext) {
        return new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                EventLoggerElrelio.onClickEvent(context, analyticsContext);
                final Intent ite = new Intent(context, SkillsTabActivity.class);
                // getLocalMe is called at click time, not when the listener is built, so the user
                // bean sent is whatever ContentManager holds at the moment of the tap.
                ite.putExtra("extra_user_bean", ContentManager.getInstance(context).getLocalMe());
                ite.putExtra("extra_context", analyticsContext);
                // SkillsTabActivity gets 1 under the same key that the AddActivity and
                // JobSpaceActivity listeners below set to 0, 1 or 2.
                ite.putExtra("extra_current_item", 1);
                context.startActivity(ite);
            }
        };
    }

    /**
     * @return an OnClickListener
     */
    public static View.OnClickListener messageInboxList(final Context context, final String analyticsContext) {
        return new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                EventLoggerElrelio.onClickEvent(context, analyticsContext);
                final Intent ite = new Intent(context, MessagesActivity.class);
                ite.putExtra("extra_context", analyticsContext);
                context.startActivity(ite);
            }
        };
    }

    /**
     * @return an OnClickListener
     */
    public static View.OnClickListener addContactsPage(final Context context, final String analyticsContext) {
        return new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                EventLoggerElrelio.onClickEvent(context, analyticsContext);
                final Intent ite = new Intent(context, AddActivity.class);
                // The three AddActivity listeners differ only in this value and in whether
                // "extra_context" is added: 2 here with context, 0 in suggestedContactsPage
                // without it, and no value in pendingRequestsList.
                ite.putExtra("extra_current_item", 2);
                ite.putExtra("extra_context", analyticsContext);
                context.startActivity(ite);
            }
        };
    }

    /**
     * @return an OnClickListener
     */
    public static View.OnClickListener suggestedContactsPage(final Context context, final String analyticsContext) {
        return new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                EventLoggerElrelio.onClickEvent(context, analyticsContext);
                final Intent ite = new Intent(context, AddActivity.class);
                ite.putExtra("extra_current_item", 0);
                context.startActivity(ite);
            }
        };
    }

    /**
     * @return an OnClickListener
     */
    public static View.OnClickListener profileEdit(final Context context, final String analyticsContext) {
        return new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                EventLoggerElrelio.onClickEvent(context, analyticsContext);
                // Reads the local user at click time, as suggestedSkillsList does, but opens the
                // editor through LaunchScreens.profileEdit instead of building an Intent.
                LaunchScreens.profileEdit(context, ContentManager.getInstance(context).getLocalMe(), analyticsContext);
            }
        };
    }

    /**
     * @return an OnClickListener
     */
    public static View.OnClickListener suggestedJobList(final Context context, final String analyticsContext) {
        return new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                EventLoggerElrelio.onClickEvent(context, analyticsContext);
                // The three JobSpaceActivity listeners are identical apart from
                // "extra_current_item": suggestedJobList sends 0, savedJobSearchesList 1 and
                // savedJobOffersList 2.
                final Intent ite = new Intent(context, JobSpaceActivity.class);
                ite.putExtra("extra_context", analyticsContext);
                ite.putExtra("extra_current_item", 0);
                context.startActivity(ite);
            }
        };
    }

    /**
     * @return an OnClickListener
     */
    public static View.OnClickListener savedJobOffersList(final Context context, final String analyticsContext) {
        return new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                EventLoggerElrelio.onClickEvent(context, analyticsContext);
                final Intent ite = new Intent(context, JobSpaceActivity.class);
                ite.putExtra("extra_context", analyticsContext);
                ite.putExtra("extra_current_item", 2);
                context.startActivity(ite);
            }
        };
    }

    /**
     * @return an OnClickListener
     */
    public static View.OnClickListener savedJobSearchesList(final Context context, final String analyticsContext) {
        return new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                EventLoggerElrelio.onClickEvent(context, analyticsContext);
                final Intent ite = new Intent(context, JobSpaceActivity.class);
                ite.putExtra("extra_context", analyticsContext);
                ite.putExtra("extra_current_item", 1);
                context.startActivity(ite);
            }
        };
    }

    /**
     * Opens the news feed of the given bean, which can be any user, whereas profileEdit always
     * uses the local user from ContentManager.
     */
    public static View.OnClickListener profileNewsFeed(final Context context, final UserBean bean, final String analyticsContext) {
        return new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                EventLoggerElrelio.onClickEvent(context, analyticsContext);
                LaunchScreens.profileNewsFeed(context, bean, analyticsContext);
            }
        };
    }

    /**
     * Hands the given user to LaunchScreens.skillTab instead of building a SkillsTabActivity
     * Intent as suggestedSkillsList does.
     */
    public static View.OnClickListener skillList(final Context context, final UserBean bean, final String analyticsContext) {
        return new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                EventLoggerElrelio.onClickEvent(context, analyticsContext);
                LaunchScreens.skillTab(context, bean, analyticsContext);
            }
        };
    }

    /**
     * The JobOfferBean captured here is passed on unchanged on each click.
     */
    public static View.OnClickListener jobOffer(final Context context, final JobOfferBean bean, final String analyticsContext) {
        return new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                EventLoggerElrelio.onClickEvent(context, analyticsContext);
                LaunchScreens.jobOffer(context, bean, analyticsContext);
            }
        };
    }

    /**
     * @return an OnClickListener
     */
    public static View.OnClickListener companyJobOffer(final Context context, final String companyId, final String analyticsContext) {
        return new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                EventLoggerElrelio.onClickEvent(context, analyticsContext);
                // The click is logged under analyticsContext, but LaunchScreens.jobOfferCompany
                // always receives EventLoggerElrelio.COMPANY_ACTIVITY_JOB_COUNTER1 as its context
                // string, whatever the caller passed.
                LaunchScreens.jobOfferCompany(context, companyId, EventLoggerElrelio.COMPANY_ACTIVITY_JOB_COUNTER1);
            }
        };
    }
}
