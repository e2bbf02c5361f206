package com.elrelio.phoenix.android.domain.bean.ryc

/**
 * The rating values that the survey screens pass each other under the "values" extra: the
 * senders put ValueBean lists, so a RatingBean is a ValueBean.
 */
typealias RatingBean = ValueBean
