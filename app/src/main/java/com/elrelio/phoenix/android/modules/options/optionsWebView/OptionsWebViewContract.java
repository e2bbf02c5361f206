package com.elrelio.phoenix.android.modules.options.optionsWebView;

import com.elrelio.phoenix.android.modules.core.BaseContract;

/**
 * Contract of the settings page that shows a web page (help, about, terms, privacy): the page
 * does its own navigation, so the presenter only reports the screen.
 */
public interface OptionsWebViewContract {

    interface View extends BaseContract.View {

    }

    interface Presenter extends BaseContract.Presenter {

    }
}
