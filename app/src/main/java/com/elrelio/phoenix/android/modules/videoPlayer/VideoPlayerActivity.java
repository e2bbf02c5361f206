/*
 * Plays the URLs one after another in a VideoView. onCreate reads the list and the start index and
 * closes at once on bad input. Otherwise it installs the prepared, completion and error listeners
 * and calls play. play only sets the URI; playback begins in the prepared listener, and the
 * completion listener advances mPosition and calls play again. mPosition is saved across
 * recreation, so a rotated screen returns to the same video, though from its start.
 */
package com.elrelio.phoenix.android.modules.videoPlayer;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.modules.core.BaseActivity;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;
import com.elrelio.phoenix.android.widget.ElrelioToast;

import android.widget.Toast;

import javax.inject.Inject;

import dagger.android.AndroidInjection;

/**
 * Full-screen player for a list of videos (the "urls" extra), starting at the "position" extra.
 * When a video ends, the next one plays; the screen closes after the last one.
 */
public class VideoPlayerActivity extends BaseActivity implements VideoPlayerContract.View {

    public static final String EXTRA_URLS = "urls";
    public static final String EXTRA_POSITION = "position";

    @Inject
    public VideoPlayerContract.Presenter mPresenter;

    @BindView(R.id.video_player_video)
    public VideoView mVideoView;

    @BindView(R.id.video_player_loader)
    public ProgressBar mLoader;

    public CurrentScreen mCurrentScreen;
    public String[] mUrls;
    public int mPosition;

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        // Views are bound and the presenter is injected before either is used below.
        ButterKnife.bind(this);
        AndroidInjection.inject(this);
        mCurrentScreen = new CurrentScreen(this, getString(R.string.analytics_video_player), null);
        // Subscribing happens before the input checks, so the unsubscribe in onDestroy pairs with
        // it even when the screen finishes early.
        mPresenter.subscribe(this);

        mUrls = getIntent().getStringArrayExtra(EXTRA_URLS);
        // A saved position takes precedence over the intent's, so recreation does not jump back to
        // the video first requested.
        mPosition = savedInstanceState != null
                ? savedInstanceState.getInt(EXTRA_POSITION)
                : getIntent().getIntExtra(EXTRA_POSITION, 0);
        // Example: with 3 URLs, positions 0 to 2 play, while -1, 3 or a missing list finish the
        // screen before any listener is set.
        if (mUrls == null || mPosition < 0 || mPosition >= mUrls.length) {
            finish();
            return;
        }

        final MediaController controller = new MediaController(this);
        controller.setAnchorView(mVideoView);
        mVideoView.setMediaController(controller);
        // The loader is hidden and playback started only once the media is prepared; setVideoURI
        // alone does not start playing.
        mVideoView.setOnPreparedListener(player -> {
            mLoader.setVisibility(View.GONE);
            mVideoView.start();
        });
        mVideoView.setOnCompletionListener(player -> {
            // Example: with 3 URLs at position 1, completion moves to position 2 and plays it; at
            // position 2, the screen finishes.
            if (mPosition + 1 < mUrls.length) {
                mPosition++;
                play();
            } else {
                finish();
            }
        });
        mVideoView.setOnErrorListener((player, what, extra) -> {
            mLoader.setVisibility(View.GONE);
            ElrelioToast.show(this, R.string.generic_error_message, Toast.LENGTH_LONG);
            // Returning true marks the error as handled, so VideoView does not fall back to its
            // own error handling; the user is left on the screen with the close button.
            return true;
        });
        play();
    }

    /**
     * Plays the video at mPosition.
     */
    private void play() {
        // The loader stays visible until the prepared or error listener hides it.
        mLoader.setVisibility(View.VISIBLE);
        mVideoView.setVideoURI(Uri.parse(mUrls[mPosition]));
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.onViewAppeared(mCurrentScreen);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses only when something is playing, so a video that is still loading is left as it
        // is.
        if (mVideoView != null && mVideoView.isPlaying()) {
            mVideoView.pause();
        }
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // The index is saved under the same key as the intent extra, and onCreate reads it back
        // under that key.
        outState.putInt(EXTRA_POSITION, mPosition);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.unsubscribe(this);
    }

    @OnClick(R.id.video_player_close)
    public void onCloseClicked() {
        finish();
    }
}
