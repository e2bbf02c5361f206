/*
 * Static helpers that read the local profile, settings and intents. They decide whether a user is
 * the local member, whether an intent asks for an F2F search, whether the profile counts as French
 * for F2F, whether a job offer has expired, and which size bracket an employee count falls in.
 * They keep no state; the manager singletons are fetched on each call with the given context.
 */
package com.elrelio.core.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.common.collect.Lists;
import com.elrelio.core.bean.JobOfferBean;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.data.SettingsManager;
import com.elrelio.core.util.common.DateUtils;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class ElrelioUtils {

    /**
     * True when any of the local member's id, member id or nickname equals any of the tested
     * user's three identifiers; an identifier that is missing (null or empty) matches none. A null
     * user or a missing local member gives false.
     */
    public static boolean isMe(Context context, UserBean userBeanToTest) {
        boolean isMe = false;
        if (userBeanToTest != null) {
            UserBean me = ContentManager.getInstance(context).getLocalMe();

            String id = userBeanToTest.getId();
            String memberId = userBeanToTest.getMemberId();
            String nickName = userBeanToTest.getNickname();

            List<String> listToCompare = Lists.newArrayList(id, memberId,
                    nickName);
            // Drops every null and empty identifier, so two blank ids cannot match; for example id
            // "42", member id null and nickname "" leave just ["42"].
            listToCompare.removeAll(Arrays.asList(null, ""));

            if (me != null) {
                // Each of the local member's identifiers is tried against the whole list, so a
                // member id equal to the other user's nickname also counts as a match.
                isMe = listToCompare.contains(me.getId())
                        || listToCompare.contains(me.getMemberId())
                        || listToCompare.contains(me.getNickname());
            }
        }
        return isMe;
    }

    public static boolean isF2FSearch(Intent intent) {
        boolean result = false;

        if (intent != null) {
            // && binds tighter than ||, so this is true for a direct "f2f" extra, or for an
            // "app_data" bundle containing an "f2f" key; the value is never read.
            if (intent.hasExtra("f2f") || intent.getBundleExtra("app_data") != null
                    && intent.getBundleExtra("app_data").containsKey("f2f")) {
                result = true;
            }
        }
        return result;
    }

    public static boolean isFrenchProfileForF2f(Context context) {
        // The stored country code is compared with the language code "fr" case-sensitively, so
        // "FR" does not match.
        boolean isFrenchCountryCode = TextUtils.equals(
                Locale.FRENCH.getLanguage(), SettingsManager.getInstance(context)
                        .getMeCountryCode());

        String meLanguage = SettingsManager.getInstance(context)
                .getMeLanguage();

        boolean result = true;
        // With a stored language, that language must also be "fr". For example, country "fr" with
        // language "en" gives false, while country "fr" with no language gives true.
        if (!TextUtils.isEmpty(meLanguage)) {
            result = isFrenchCountryCode
                    && TextUtils
                            .equals(Locale.FRENCH.getLanguage(), meLanguage);
        } else {
            result = isFrenchCountryCode;
        }
        return result;
    }

    public static boolean isJobOfferExpired(JobOfferBean jobOfferBean) {
        // A null end date means the offer never expires; the bean itself must be non-null.
        return jobOfferBean.getEndDate() != null && 
                DateUtils.getInstance().isExpired(jobOfferBean.getEndDate());
    }
    
    /**
     * Transforms an employees count (ex : 885) into a company size range.
     * 
     * @param companySize
     * @return the matching range (ex : "6-10"), or an empty string when the count is below 1.
     */
    public static String roundEmployeesCount(int companySize) {
        String companySizeRange = "";
        // Brackets are inclusive and contiguous, so 885 gives "501-1000" and 10000 gives
        // "5001-10,000"; zero or a negative count matches no branch and stays "".
        if (companySize >= 1 && companySize <= 5) {
            companySizeRange = "1-5";
        } else if (companySize >= 6 && companySize <= 10) {
            companySizeRange = "6-10";
        } else if (companySize >= 11 && companySize <= 50) {
            companySizeRange = "11-50";
        } else if (companySize >= 51 && companySize <= 100) {
            companySizeRange = "51-100";
        } else if (companySize >= 101 && companySize <= 300) {
            companySizeRange = "101-300";
        } else if (companySize >= 301 && companySize <= 500) {
            companySizeRange = "301-500";
        } else if (companySize >= 501 && companySize <= 1000) {
            companySizeRange = "501-1000";
        } else if (companySize >= 1001 && companySize <= 5000) {
            companySizeRange = "1001-5000";
        } else if (companySize >= 5001 && companySize <= 10000) {
            companySizeRange = "5001-10,000";
        } else if (companySize > 10000) {
            companySizeRange = "+10,000";
        }
        return companySizeRange;
    }
}
