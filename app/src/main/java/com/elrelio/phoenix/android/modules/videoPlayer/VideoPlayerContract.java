package com.elrelio.phoenix.android.modules.videoPlayer;

import com.elrelio.phoenix.android.modules.core.BaseContract;

/**
 * MVP contract for the full-screen video player. The video addresses come with the screen's
 * intent; the presenter only reports the screen.
 */
public interface VideoPlayerContract {

    interface View extends BaseContract.View {
    }

    interface Presenter extends BaseContract.Presenter {
    }
}
