/*
 * Fills a suggested-app slider page from a SuggestedAppBean read in onCreate, showing the title,
 * the message and a free badge. For classic ads init loads images from the bean's URLs and fires
 * its view-tracking URLs. For a NorviNex ad it takes the icon and screenshot bitmaps from the SDK
 * view held by the bean and redraws them when that view reports new assets. onDestroyView detaches
 * the asset listener that init installed.
 */
package com.elrelio.shared.ui.fragment.block.phone;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvinex.adUnitJAR.sdk.AFAdSDKSashimiView;
import com.elrelio.shared.R;
import com.elrelio.shared.bean.BaseBean;
import com.elrelio.shared.bean.SuggestedAppBean;
import com.elrelio.shared.data.ImageManager;
import com.elrelio.shared.data.NativeAdsManager;
import com.elrelio.shared.ui.fragment.block.BaseSliderItemFragment;
import com.elrelio.shared.util.EventLogger;
import com.elrelio.shared.util.StartExternalActivity;
import com.elrelio.shared.util.StringUtils;

/**
 * Slider page for one suggested app, shown either as a classic ad from bean URLs or as an NorviNex
 * ad drawn from its SDK view.
 */
public class BlockSuggestedAppSliderItemFragment extends BaseSliderItemFragment {

    private static final String analyticsContext = "dashboard_suggested_apps_slider";
    private ImageView pictureLarge;
    private ImageView pictureIcon;
    private ImageView pictureIsFree;
    private TextView sponsoredTextView;
    private SuggestedAppBean bean;
    private TextView title;
    private TextView msg;

    public BlockSuggestedAppSliderItemFragment() {
    }

    public static BlockSuggestedAppSliderItemFragment newInstance(BaseBean baseBean) {
        final BlockSuggestedAppSliderItemFragment f = new BlockSuggestedAppSliderItemFragment();
        final Bundle args = new Bundle();
        // The key must match the one onCreate reads, and the bean is cast to SuggestedAppBean
        // there.
        args.putParcelable("extra_suggested_app_bean", baseBean);
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        final View root = inflater.inflate(R.layout.fragment_pager_item_suggested_app, container, false);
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
        // Both branches set visibility, so the badge follows isFree whatever the layout's default
        // is.
        if (bean.isFree()) {
            pictureIsFree.setVisibility(View.VISIBLE);
        } else {
            pictureIsFree.setVisibility(View.GONE);
        }

        if (!bean.isNorviNexAds()) {
            //classic ads
            ImageManager.getInstance(getActivity()).loadSimple(bean.getPictureUrl(), pictureLarge);
            ImageManager.getInstance(getActivity()).loadSimple(bean.getIconUrl(), pictureIcon);
            // Count and impression URLs are tracked each time init runs for a classic ad.
            NativeAdsManager.trackAdsViewedOrClicked(context, bean.getCountURL());
            NativeAdsManager.trackAdsViewedOrClicked(context, bean.getImpURL());
            sponsoredTextView.setText(context.getString(R.string.sponsored));
        } else if (bean.getHackedSashimiView() != null) {
            // An empty message hides the message view.
            if (StringUtils.isEmpty(bean.getMessage())) {
                msg.setVisibility(View.GONE);
            }
            sponsoredTextView.setText(context.getString(R.string.sponsored_norvinex));
            // An OutOfMemoryError while making bitmaps is swallowed and leaves the images as they
            // were; if it happens before the listener is set, no listener is installed.
            try {
                pictureIcon.setImageBitmap(bean.getHackedSashimiView().getAdIconBitmap());
                // Bitmaps are drawn now from whatever assets the SDK view already has, and drawn
                // again in the listener when it receives new ones.
                pictureLarge.setImageBitmap(bean.getHackedSashimiView().getExtScreenshotAsBitmap(30, 600, 300));
                bean.getHackedSashimiView().setOnAssetsReceivedListener(new AFAdSDKSashimiView.AFAdSDKSashimiAssetsReceivedListener() {
                    @Override
                    public void onAssetsReceived() {
                        pictureIcon.setImageBitmap(bean.getHackedSashimiView().getAdIconBitmap());
                        pictureLarge.setImageBitmap(bean.getHackedSashimiView().getExtScreenshotAsBitmap(30, 600, 300));
                    }
                });
            } catch (OutOfMemoryError e) {
                //Ignore
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the fragment has no arguments.
        bean = getArguments() != null ? (SuggestedAppBean) getArguments().getParcelable("extra_suggested_app_bean") : null;
    }

    @Override
    public void onSliderItemClick() {
        EventLogger.onClickEvent(context, analyticsContext);
        // Classic ads open the store, then record the click. NorviNex clicks go to the SDK view,
        // when there is one, as in init.
        if (!bean.isNorviNexAds()) {
            StartExternalActivity.store(context, bean.getAppId());
            NativeAdsManager.trackAdsViewedOrClicked(context, bean.getClickCountURL());
            NativeAdsManager.trackAppAdsClicked(context, bean.getTrackingURL());
        } else if (bean.getHackedSashimiView() != null) {
            bean.getHackedSashimiView().onActionButtonClicked();
        }
    }

    @Override
    public void onDestroyView() {
        // The SDK view belongs to the bean, not to this fragment, so the listener is cleared here
        // to keep it from writing bitmaps into this fragment's destroyed views; the checks match
        // the branch in which init installed it.
        if (bean != null && bean.isNorviNexAds() && bean.getHackedSashimiView() != null) {
            bean.getHackedSashimiView().setOnAssetsReceivedListener(null);
        }
        super.onDestroyView();
    }

    @Override
    public void onSliderLastItemClick() {
        // Empty
    }
}
