/*
 * Starts the app's own screens through explicit intents, each helper packing its bean and an
 * analytics context string under fixed "extra_" keys. NotificationsFactory uses the same
 * "extra_user_bean", "extra_current_item" and "extra_context" keys for its own launches. profile,
 * profileEdit and profileNewsFeed return without starting anything when the user bean is null or
 * has an empty id. The other helpers pass their arguments through unchecked.
 */
package com.elrelio.shared.util;

import android.content.Context;
import android.content.Intent;

import com.elrelio.core.bean.CompanyBean;
import com.elrelio.core.bean.JobOfferBean;
import com.elrelio.core.bean.MessageBean;
import com.elrelio.core.bean.NewsBean;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.util.common.StringUtils;
import com.elrelio.android.ui.phone.AdvancedSearchFormActivity;
import com.elrelio.android.ui.phone.company.CompanyPageActivity;
import com.elrelio.android.ui.phone.JobOfferActivity;
import com.elrelio.android.ui.phone.MessageNewActivity;
import com.elrelio.android.ui.phone.NewsArticleActivity;
import com.elrelio.android.ui.phone.ProfileActivity;
import com.elrelio.android.ui.phone.ProfileEditActivity;
import com.elrelio.android.ui.phone.ProfileNewsFeedActivity;
import com.elrelio.android.ui.phone.SkillsTabActivity;
import com.elrelio.shared.ui.phone.VisitsActivity;

public class StartInternalActivity {
	

	/**
	 * userTo goes into the bean through setSender, together with the subject, the body and
	 * setNewMessage(true). Unlike the other helpers, no "extra_context" is sent.
	 */
	public static void newMessage(Context context, UserBean userTo, String subject, String message) {
		MessageBean mailBean = new MessageBean();
		mailBean.setSender(userTo);
		mailBean.setSubject(subject);
		mailBean.setMessage(message);
		mailBean.setNewMessage(true);
		
		Intent i = new Intent(context, MessageNewActivity.class);
		i.putExtra("extra_message_bean", mailBean);

        context.startActivity(i);
	}

	// Advanced search--------------------------------------------------
	public static void advanceSearchForm(Context context, String analyticsContext) {
		Intent i = new Intent(context, AdvancedSearchFormActivity.class);
		i.putExtra("extra_context", analyticsContext);
		context.startActivity(i);
	}
	
	// Visits -----------------------------------------------------------
	public static void visitsList(Context context, String analyticsContext) {
		Intent i = new Intent(context, VisitsActivity.class);
        i.putExtra("extra_context", analyticsContext);

        context.startActivity(i);
	}
	
	// Job offer---------------------------------------------------------
	
	public static void jobOffer(Context context, JobOfferBean jobOfferBean, String analyticsContext) {
		Intent i = new Intent(context, JobOfferActivity.class);
		i.putExtra("extra_job_offer_bean", jobOfferBean);
        i.putExtra("extra_context", analyticsContext);

		context.startActivity(i);
	}
	
	// Profile---------------------------------------------------------

    public static void profile(Context context, UserBean userBean, String analyticsContext) {
        // A null bean or an empty id returns silently, so no profile screen opens without a user
        // id.
        if (userBean == null || StringUtils.isEmpty(userBean.getId())) {
            return;
        }

        Intent i = new Intent(context, ProfileActivity.class);
        i.putExtra("extra_user_bean", userBean);
        i.putExtra("extra_context", analyticsContext);
        context.startActivity(i);
    }

    public static void profileEdit(Context context, UserBean userBean, String analyticsContext) {
        if (userBean == null || StringUtils.isEmpty(userBean.getId())) {
            return;
        }

        Intent i = new Intent(context, ProfileEditActivity.class);
        i.putExtra("extra_user_bean", userBean);
        i.putExtra("extra_context", analyticsContext);
        context.startActivity(i);
    }

	
	// Article---------------------------------------------------------

	public static void article(Context context, NewsBean article, String analyticsContext) {
		// There is no null check here, so a null article is still put as the extra and the
		// activity is started.
		Intent i = new Intent(context, NewsArticleActivity.class);
        i.putExtra("extra_context", analyticsContext);
		i.putExtra("extra_article_bean", article);
		context.startActivity(i);
	}
	
	// Company ---------------------------------------------------------

	public static void company(Context context, CompanyBean companyBean, String analyticsContext) {
		Intent i = new Intent(context, CompanyPageActivity.class);
        i.putExtra("extra_company_bean", companyBean);
        i.putExtra("extra_context", analyticsContext);
		context.startActivity(i);
	}


    /**
     * skillTab passes no extra_current_item. skillSuggestionList always uses the local user with
     * item 1, the same values NotificationsFactory sends for a skill-suggestion tap.
     */
    public static void skillTab(Context context, UserBean userBean, String analyticsContext) {
        Intent i = new Intent(context, SkillsTabActivity.class);
        i.putExtra("extra_user_bean", userBean);
        i.putExtra("extra_context", analyticsContext);
        context.startActivity(i);
    }

    public static void skillSuggestionList(Context context, String analyticsContext){
        Intent i = new Intent(context, SkillsTabActivity.class);
        i.putExtra("extra_user_bean", ContentManager.getInstance(context).getLocalMe());
        i.putExtra("extra_current_item", 1);
        i.putExtra("extra_context", analyticsContext);
        context.startActivity(i);
    }

    public static void profileNewsFeed(Context context, UserBean userBean, String analyticsContext) {
        if (userBean == null || StringUtils.isEmpty(userBean.getId())) {
            return;
        }

        Intent i = new Intent(context, ProfileNewsFeedActivity.class);
        i.putExtra("extra_user_bean", userBean);
        i.putExtra("extra_context", analyticsContext);
        context.startActivity(i);
    }

}
