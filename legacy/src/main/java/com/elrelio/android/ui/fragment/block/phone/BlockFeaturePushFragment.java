/*
 * Shows a dismissable dashboard block that promotes a feature, built from a FeaturePushBean with a
 * message, an icon with its background colour, and a target URL. init reads the bean from the
 * arguments or saved state and turns off both the start request and the block background.
 * onGetDataFinished fills the views, stores the bean id as analyticsContext and makes the close
 * button post a FeaturePushCloseEvent on the bus. The block's click handler reuses that
 * analyticsContext and opens the URL either through an external intent or in the in-app web view.
 */
package com.elrelio.android.ui.fragment.block.phone;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrelio.android.R;
import com.elrelio.android.event.FeaturePushCloseEvent;
import com.elrelio.android.ui.fragment.block.BaseDashboardBlockFragment;
import com.elrelio.android.util.LaunchScreens;
import com.elrelio.android.util.analytics.EventLoggerElrelio;
import com.elrelio.core.bean.FeaturePushBean;
import com.elrelio.core.image.ImageManager;
import com.elrelio.core.util.BusProvider;
import com.elrelio.core.util.common.StringUtils;

public class BlockFeaturePushFragment extends BaseDashboardBlockFragment<FeaturePushBean> {

    private TextView messageTextView;
    private ImageView iconImageView;
    private ImageButton closeImageButton;


    public static BlockFeaturePushFragment newInstance(final FeaturePushBean beans) {
        final BlockFeaturePushFragment f = new BlockFeaturePushFragment();
        final Bundle bundle = new Bundle();
        bundle.putParcelable(TAG_BLOCK_BEAN, beans);
        f.setArguments(bundle);
        return f;
    }

    @Override
    protected View onCreateView(final LayoutInflater inflater, final Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_block_feature_push, null);
        messageTextView = (TextView) root.findViewById(R.id.message);
        iconImageView = (ImageView) root.findViewById(R.id.icon);
        closeImageButton = (ImageButton) root.findViewById(R.id.close_button);
        return root;
    }


    @Override
    protected void onGetDataFinished(final FeaturePushBean featurePushBean) {
        if (featurePushBean != null) {
            // The id serves as the analytics name for this appear event and for the click event in
            // getBlockActionListener, which reads it back from the field.
            analyticsContext = featurePushBean.getId();
            EventLoggerElrelio.onAppearEvent(context, analyticsContext);
            messageTextView.setText(featurePushBean.getMessage());
            // A null, empty or malformed colour falls back to the default colour.
            if (!StringUtils.isEmpty(featurePushBean.getIconBackgroundColor())) {
                try {
                    iconImageView.setBackgroundColor(Color.parseColor(featurePushBean.getIconBackgroundColor()));
                } catch (IllegalArgumentException e) {
                    iconImageView.setBackgroundColor(Color.parseColor("#F98D17"));
                }
            } else {
                iconImageView.setBackgroundColor(Color.parseColor("#F98D17"));
            }
            // Only an empty string selects the bundled default icon; any other value is handed to
            // loadSimple.
            if (!"".equals(featurePushBean.getIconUrl())) {
                ImageManager.getInstance(context).loadSimple(featurePushBean.getIconUrl(), iconImageView);
            } else {
                iconImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_feature_push_default));
            }
            closeImageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The close button only posts an event carrying this bean on the
                    // thread-enforced bus; removing the block is left to whatever handles that
                    // event.
                    BusProvider.getInstanceThreadEnforcer().post(new FeaturePushCloseEvent(featurePushBean));
                }
            });
        }
    }

    @Override
    protected FeaturePushBean getData() {
        return null;
    }

    @Override
    protected View.OnClickListener getBlockActionListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // A missing or empty URL makes the tap do nothing, not even log the click.
                if (bean != null && !StringUtils.isEmpty(bean.getUrl())) {
                    EventLoggerElrelio.onClickEvent(context, analyticsContext);
                    // Non-web URLs are deep links handled by an external intent
                    if (!bean.getUrl().startsWith("http://") && !bean.getUrl().startsWith("https://")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(bean.getUrl()));
                        intent.putExtra("extra_context", analyticsContext);
                        context.startActivity(intent);
                    } else {
                        LaunchScreens.startWebViewConnected(getActivity(), bean.getUrl());
                    }
                }
            }
        };
    }

    @Override
    protected void onGetDataFailed() {

    }

    @Override
    protected int getEmptyViewRes() {
        return R.layout.item_block_empty_job_search;
    }

    @Override
    protected void onGetDataEmpty() {
    }

    @Override
    protected void init(final Bundle savedInstanceState) {
        // Arguments on first creation, saved state afterwards, under the same key that
        // onSaveInstanceState writes.
        if (savedInstanceState == null && getArguments() != null) {
            bean = getArguments().getParcelable(TAG_BLOCK_BEAN);
        } else {
            bean = savedInstanceState.getParcelable(TAG_BLOCK_BEAN);
        }

        disableRequestAtStart = true;

        // The block is drawn without the shared dashboard background that the other blocks set in
        // init.
        withoutBackground = true;
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putParcelable(TAG_BLOCK_BEAN, bean);
    }

    @Override
    protected boolean isDataEmpty(FeaturePushBean bean) {
        return bean == null;
    }

    @Override
    protected void onEmptyButtonClick() {

    }
}
