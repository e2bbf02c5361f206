/*
 * Builds a VideoView as the entire content view and plays the intent's address through it; the
 * activity closes at once when that extra is missing and again when playback ends.
 */
package com.elrelio.android.ui.phone;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * Plays the video whose address is in "EXTRA_VIDEO_URL" full screen, with the system's playback
 * controls; it closes when the video ends.
 */
public class VideoPlayerActivity extends Activity {

    /**
     * Intent key for the address, which is read with getStringExtra and so must be stored as a
     * String.
     */
    public static final String EXTRA_VIDEO_URL = "EXTRA_VIDEO_URL";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final VideoView videoView = new VideoView(this);
        setContentView(videoView);

        final String url = getIntent().getStringExtra(EXTRA_VIDEO_URL);
        // Returning here skips all player setup, so a missing address never starts playback.
        if (url == null) {
            finish();
            return;
        }
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoURI(Uri.parse(url));
        videoView.setOnCompletionListener(new android.media.MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(android.media.MediaPlayer mp) {
                finish();
            }
        });
        videoView.start();
    }
}
