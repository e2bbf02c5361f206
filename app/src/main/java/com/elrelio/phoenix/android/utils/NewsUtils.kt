/*
 * Holds two fixed lists of news item type keys, read through companion getters: a global list and
 * a company list whose six entries all also appear in the global list.
 */
package com.elrelio.phoenix.android.utils

class NewsUtils {
    companion object {
        /**
         * This list holds sixteen keys, and the getters return this same instance on every call.
         */
        val mGlobalFilters: List<String> = arrayListOf(
                "member-publish-status",
                "member-publish-status_image",
                "member-publish-status_link",
                "member-share-status",
                "company-publish-status",
                "company-publish-status_image",
                "company-publish-status_link",
                "company-publish-status_video",
                "member-update-picture",
                "member-add-skill",
                "member-publish-job_offer",
                "company-publish-job_offer",
                "member-add-position",
                "member-celebrate-position",
                "member-connect_to-member",
                "company-notify-review")

        val mCompanyFilters: List<String> = arrayListOf(
                "company-publish-status",
                "company-publish-status_image",
                "company-publish-status_link",
                "company-publish-status_video",
                "company-publish-job_offer",
                "company-notify-review")

        /**
         * Both the getters and the properties are public, so either access path yields the same
         * list object.
         */
        fun getGlobalFilters(): List<String> {
            return mGlobalFilters
        }

        fun getCompanyFilters(): List<String> {
            return mCompanyFilters
        }
    }
}
