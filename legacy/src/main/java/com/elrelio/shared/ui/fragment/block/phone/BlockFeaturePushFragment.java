/*
 * Displays a feature-push alert as a dashboard block, with a message, an icon on a coloured
 * background and a close button. It does not fetch data itself: getData returns null, init sets
 * disableRequestAtStart, and the bean inherited from the base class is restored from saved state.
 * onGetDataFinished fills the views from a bean and uses the bean's id as the analytics context.
 * Tapping the block opens the bean's URL through an ACTION_VIEW intent, and the close button posts
 * a FeaturePushCloseEvent on the bus.
 */
package com.elrelio.shared.ui.fragment.block.phone;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrelio.shared.R;
import com.elrelio.shared.bean.FeaturePushBean;
import com.elrelio.shared.data.ImageManager;
import com.elrelio.shared.event.FeaturePushCloseEvent;
import com.elrelio.shared.ui.fragment.block.BaseDashboardBlockPhoneFragment;
import com.elrelio.shared.util.BusProvider;
import com.elrelio.shared.util.EventLogger;

/**
 * Fragment that manages the Feature Push Alert
 * 
 */
public class BlockFeaturePushFragment extends BaseDashboardBlockPhoneFragment<FeaturePushBean> {
    private ImageView iconImageView;
    private TextView messageTextView;
    private ImageButton closeImageButton;

    @Override
    protected View onCreateView(final LayoutInflater inflater, final Bundle savedInstanceState) {
        // The three views are looked up once here and used later by onGetDataFinished.
        final View view = inflater.inflate(R.layout.fragment_block_feature_push, null);
        messageTextView = (TextView) view.findViewById(R.id.message);
        iconImageView = (ImageView) view.findViewById(R.id.icon);
        closeImageButton = (ImageButton) view.findViewById(R.id.close_button);

        return view;
    }

    @Override
    protected void onGetDataFinished(final FeaturePushBean featurePushBean) {
        // A null bean leaves the views as inflated, with the close button having no listener.
        if (featurePushBean != null) {
            // The bean's id becomes the analytics context for both the appearance event here and
            // the click event in getBlockActionListener.
            analyticsContext = featurePushBean.getId();
            EventLogger.onAppearEvent(context, analyticsContext);
            messageTextView.setText(featurePushBean.getMessage());
            // icon: an empty or malformed colour falls back to the default colour
            if (!"".equals(featurePushBean.getIconBackgroundColor())) {
                try {
                    iconImageView.setBackgroundColor(Color.parseColor(featurePushBean.getIconBackgroundColor()));
                } catch (IllegalArgumentException e) {
                    iconImageView.setBackgroundColor(Color.parseColor("#F98D17"));
                }
            } else {
                iconImageView.setBackgroundColor(Color.parseColor("#F98D17"));
            }
            if (!"".equals(featurePushBean.getIconUrl())) {
                // A non-empty URL is loaded into the icon by ImageManager; an empty one uses the
                // bundled default drawable instead.
                ImageManager.getInstance(context).loadSimple(featurePushBean.getIconUrl(), iconImageView);
            } else {
                iconImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_feature_push_default));
            }

            closeImageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    // Closing only posts an event carrying this bean; the block is not removed
                    // here.
                    BusProvider.getInstanceThreadEnforcer().post(new FeaturePushCloseEvent(featurePushBean));
                }
            });
        }
    }

    @Override
    protected void onGetDataFailed() {
    }

    @Override
    protected FeaturePushBean getData() {
        // Returns no data; this block relies on the bean set through init or inherited state.
        return null;
    }

    @Override
    protected int getEmptyViewRes() {
        return R.layout.item_block_empty_job_search;
    }

    @Override
    protected void onGetDataEmpty() {
    }

    @Override
    protected View.OnClickListener getBlockActionListener() {
        // The bean and its URL are read at click time, so the bean must be non-null when the block
        // is tapped; the intent carries the analytics context under "extra_context".
        return new View.OnClickListener() {
            @Override
            public void onClick(final View clickedView) {
                // Log the event
                EventLogger.onClickEvent(context, analyticsContext);
                // Use an intent to open the URL
                final Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(bean.getUrl()));
                browserIntent.putExtra("extra_context", analyticsContext);// analytics cxt
                context.startActivity(browserIntent);
            }
        };
    }

    @Override
    protected void init(final Bundle savedInstanceState) {
        // Restores the bean that onSaveInstanceState stored under TAG_BLOCK_BEAN.
        if (savedInstanceState != null) {
            bean = savedInstanceState.getParcelable(TAG_BLOCK_BEAN);
        }
        // Both flags are fields of the base class; they are set on every init, whether or not a
        // bean was restored.
        disableRequestAtStart = true;
        withoutBackground = true;
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the bean under the same key that init reads, so a parcelable bean survives
        // recreation.
        outState.putParcelable(BaseDashboardBlockPhoneFragment.TAG_BLOCK_BEAN, bean);
    }

    @Override
    protected boolean isDataEmpty(final FeaturePushBean bean_) {
        // Only a null bean counts as empty; a bean with an empty message or URL does not.
        return bean_ == null;
    }

    @Override
    protected void onEmptyButtonClick() {
    }
}
