/*
 * Shows one sponsored suggested app as a slider page and opens its store entry on click. The
 * SuggestedAppBean goes through the arguments from newInstance to onCreate; onCreateView finds the
 * views, and init fills them and reports view tracking, so init needs both earlier steps.
 * onSliderItemClick logs a click, opens the store for the app id, then reports the click-count URL
 * and the tracking URL.
 */
package com.elrelio.android.ui.fragment.block.phone;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrelio.android.R;
import com.elrelio.android.ui.fragment.slider.BaseSliderItemFragment;
import com.elrelio.android.util.analytics.EventLoggerElrelio;
import com.elrelio.core.bean.BaseBean;
import com.elrelio.core.bean.SuggestedAppBean;
import com.elrelio.core.data.NativeAdsManager;
import com.elrelio.core.image.ImageManager;
import com.elrelio.core.util.common.StartExternalActivity;

public class BlockSuggestedAppSliderItemFragment extends BaseSliderItemFragment {

	/**
	 * Same label BlockSuggestedAppFragment uses for its appear event, so appear and click events
	 * share one context.
	 */
	private static final String analyticsContext = "dashboard_suggested_apps_slider";
	private SuggestedAppBean bean;

	private TextView msg;
	private TextView title;
	private ImageView pictureIcon;
	private ImageView pictureLarge;
	private ImageView pictureIsFree;
	private TextView sponsoredTextView;

	/**
	 * Takes a BaseBean, but onCreate casts it to SuggestedAppBean, so callers must pass one.
	 */
	public static BlockSuggestedAppSliderItemFragment newInstance(BaseBean bean) {
		BlockSuggestedAppSliderItemFragment f = new BlockSuggestedAppSliderItemFragment();

		Bundle b = new Bundle();
		b.putParcelable("extra_suggested_app_bean", bean);
		f.setArguments(b);

		return f;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container) {
		View root = inflater.inflate(R.layout.fragment_pager_item_suggested_app, container, false);

        pictureIsFree = (ImageView) root.findViewById(R.id.free_picture);
		pictureLarge = (ImageView) root.findViewById(R.id.suggested_app_picture);
		pictureIcon = (ImageView) root.findViewById(R.id.suggested_app_icon);
		title = (TextView) root.findViewById(R.id.suggested_app_title);
		msg = (TextView) root.findViewById(R.id.suggested_app_msg);
		sponsoredTextView = (TextView) root.findViewById(R.id.sponsored_view);
		return root;
	}

	@Override
	public void init() {
		title.setText(bean.getTitle());
		msg.setText(bean.getMessage());
        // The free badge is set in both cases, so a non-free app never shows it whatever the
        // layout default is.
        if (bean.isFree()) {
            pictureIsFree.setVisibility(View.VISIBLE);
        } else {
            pictureIsFree.setVisibility(View.GONE);
        }
		ImageManager.getInstance(getActivity()).loadSimple(bean.getPictureUrl(),pictureLarge);
		ImageManager.getInstance(getActivity()).loadSimple(bean.getIconUrl(),pictureIcon);
		
		//Statistics
		NativeAdsManager.trackAdsViewedOrClicked(context, bean.getCountURL());
		// Both the count and impression URLs are reported each time init runs.
		NativeAdsManager.trackAdsViewedOrClicked(context, bean.getImpURL());
		
		//Advertising
		sponsoredTextView.setText(context.getString(R.string.sponsored));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		bean = (getArguments() != null ? (SuggestedAppBean) getArguments().getParcelable("extra_suggested_app_bean") : null);
	}

	@Override
	public void onSliderItemClick(){

		EventLoggerElrelio.onClickEvent(context, analyticsContext);
		
		// Opens the store first, then reports the click through two separate calls: click-count
		// URL and tracking URL.
		StartExternalActivity.store(context, bean.getAppId());
		//Statistics
		NativeAdsManager.trackAdsViewedOrClicked(context, bean.getClickCountURL());
		//Advertising
		NativeAdsManager.trackAppAdsClicked(context, bean.getTrackingURL());
		
	}
	
	@Override
	public void onSliderLastItemClick() { }

	@Override
	public BaseBean getBean() {
		return bean;
	}
}
