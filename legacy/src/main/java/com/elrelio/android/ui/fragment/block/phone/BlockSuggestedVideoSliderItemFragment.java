/*
 * Shows one suggested video as a slider page with two click targets: the page opens the video's
 * link in a web view, and the play area starts VideoPlayerActivity with the video URL. The bean
 * flows from newInstance's arguments into onCreate, onCreateView finds the views, and init fills
 * them, attaches the play listener and reports view tracking. The play listener is a static nested
 * class holding the fragment through a WeakReference and does nothing once the fragment is gone.
 * The two click paths log a click event whose "parameter" is "link" or "video".
 */
package com.elrelio.android.ui.fragment.block.phone;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrelio.android.R;
import com.elrelio.android.ui.fragment.slider.BaseSliderItemFragment;
import com.elrelio.android.ui.phone.VideoPlayerActivity;
import com.elrelio.android.util.LaunchScreens;
import com.elrelio.android.util.analytics.EventLoggerElrelio;
import com.elrelio.core.bean.BaseBean;
import com.elrelio.core.bean.SuggestedVideoBean;
import com.elrelio.core.data.NativeAdsManager;
import com.elrelio.core.image.ImageManager;

import java.lang.ref.WeakReference;

/**
 * Focus fragment show suggested video information and play video on startVideo VideoPlayer Activity
 */
public class BlockSuggestedVideoSliderItemFragment extends BaseSliderItemFragment {

	/**
	 * Same label BlockSuggestedVideoFragment uses for its appear event.
	 */
	private static final String ANALYTICS_CONTEXT = "dashboard_suggested_videos";
	private SuggestedVideoBean bean;

	private TextView mTitle;
	private TextView mDescription;
	private ImageView mPictureIcon;
	private ImageView mPictureLarge;
	private RelativeLayout mVideoLayout;

	/**
	 * Takes a BaseBean, but onCreate casts it to SuggestedVideoBean, so callers must pass one.
	 */
	public static BlockSuggestedVideoSliderItemFragment newInstance(BaseBean bean) {
		BlockSuggestedVideoSliderItemFragment f = new BlockSuggestedVideoSliderItemFragment();

		Bundle b = new Bundle();
		b.putParcelable("extra_suggested_video_bean", bean);
		f.setArguments(b);

		return f;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container) {
		View root = inflater.inflate(R.layout.fragment_pager_item_suggested_video, container, false);

		mTitle = (TextView) root.findViewById(R.id.suggested_video_title);
		mDescription = (TextView) root.findViewById(R.id.suggested_video_msg);
		mPictureLarge = (ImageView) root.findViewById(R.id.suggested_video_picture);
		mPictureIcon = (ImageView) root.findViewById(R.id.suggested_video_icon);
		mVideoLayout = (RelativeLayout) root.findViewById(R.id.suggested_video_play_layout);

		return root;
	}

	@Override
	public void init() {
		// Writes into the views found in onCreateView, so it must run after it; the count and
		// impression URLs are reported on every call.
		mTitle.setText(bean.getTitle());
		mDescription.setText(bean.getDescription());
		ImageManager.getInstance(getActivity()).loadSimple(bean.getPicture(), mPictureLarge);
		ImageManager.getInstance(getActivity()).loadSimple(bean.getIcon(), mPictureIcon);

		// play video on picture click
		mVideoLayout.setOnClickListener(new OnPictureClickListener(this));
		
		//Statistics
		NativeAdsManager.trackAdsViewedOrClicked(context, bean.getCountURL());
		NativeAdsManager.trackAdsViewedOrClicked(context, bean.getImpUrl());
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		bean = (getArguments() != null ? (SuggestedVideoBean) getArguments().getParcelable("extra_suggested_video_bean") : null);
	}

	@Override
	public void onSliderItemClick() {
		// "link" marks the page click, distinct from the play-area click, which logs "video".
		Bundle b = new Bundle();
		b.putString("parameter", "link");
		EventLoggerElrelio.onClickEvent(context, ANALYTICS_CONTEXT, b);
        //Statistics
        NativeAdsManager.trackAdsViewedOrClicked(context,bean.getClickCountURL());
		// Reports the click-count URL first, then opens the link in a web view titled with the
		// video's title.
		LaunchScreens.startWebView(getActivity(), bean.getLink(), bean.getTitle(), false);
	}
	
	@Override
	public void onSliderLastItemClick() { }

	@Override
	public BaseBean getBean() {
		return bean;
	}

	/**
	 * Plays the video when the user clicks on the picture
	 */
	private static class OnPictureClickListener implements View.OnClickListener {
		/**
		 * Held weakly so the listener set on the view does not keep the fragment from being
		 * collected.
		 */
		private WeakReference<BlockSuggestedVideoSliderItemFragment> mFragmentWeakReference;

		public OnPictureClickListener(BlockSuggestedVideoSliderItemFragment fragment) {
			mFragmentWeakReference = new WeakReference<BlockSuggestedVideoSliderItemFragment>(fragment);
		}

		@Override
		public void onClick(View v) {
			BlockSuggestedVideoSliderItemFragment fragment = mFragmentWeakReference.get();
			// Once the fragment has been collected the click is ignored; otherwise it reports the
			// tracking URL, logs the "video" click and starts the player.
			if (fragment != null) {
                NativeAdsManager.trackAppAdsClicked(mFragmentWeakReference.get().context,mFragmentWeakReference.get().bean.getTrackingUrl());
				Bundle b = new Bundle();
				b.putString("parameter", "video");
				EventLoggerElrelio.onClickEvent(fragment.context, ANALYTICS_CONTEXT, b);
				Intent intent = new Intent(fragment.context, VideoPlayerActivity.class);
				// The player receives the video URL under the "EXTRA_VIDEO_URL" key.
				intent.putExtra("EXTRA_VIDEO_URL", fragment.bean.getVideo());
				fragment.context.startActivity(intent);
			}
		}
	}

}
