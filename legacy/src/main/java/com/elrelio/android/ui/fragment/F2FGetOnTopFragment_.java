/*
 * Extends F2FGetOnTopFragment with view lookup, click wiring and saved-state handling. In
 * onCreate, init_ registers the fragment with its own OnViewChangedNotifier and restores three
 * fields from the saved bundle before the parent's onCreate runs. When onViewCreated fires the
 * notifier, onViewChanged looks up five views and attaches clicks that call the parent's getOnTop
 * and getOnTopPremium. onSaveInstanceState writes the same three fields under the keys that
 * restoreSavedInstanceState_ reads. FragmentBuilder_ creates instances of this subclass with its
 * argument bundle.
 */
package com.elrelio.android.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import com.elrelio.android.R;
import com.elrelio.android.ui.phone.SettingsSubscribeActivity;
import com.elrelio.android.ui.view.PremiumSubscribeButton;
import com.elrelio.android.util.analytics.EventLoggerElrelio;
import com.elrelio.core.data.ActionBarManager;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.data.SettingsManager;
import com.elrelio.core.event.CloseBasePopinDialogFragmentEvent;
import com.elrelio.core.event.F2FSubscriptionUpdateEvent;
import com.elrelio.core.exception.ApiException;
import com.elrelio.core.exception.NoInternetConnectionException;
import com.elrelio.core.exception.UnauthorizedException;
import com.elrelio.core.ui.view.BaseProgressButton;
import com.elrelio.core.util.BusProvider;
import com.elrelio.core.util.common.Utils;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class F2FGetOnTopFragment_
        extends F2FGetOnTopFragment
        implements HasViews, OnViewChangedListener
{

    /**
     * Holds the view returned by onCreateView, which internalFindViewById searches; it is null
     * before onCreateView and after onDestroyView.
     */
    private View contentView_;
    /**
     * One notifier per instance; init_ runs while it is the current notifier, so this fragment is
     * the listener it calls.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier during creation so that init_ registers the view
        // listener with it. The previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // Because init_ runs first, the restored fields already hold their saved values when the
        // parent's onCreate runs.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // Lookups before the view exists or after it is destroyed give null instead of throwing,
        // so callers must allow for null.
        if (contentView_ == null) {
            return null;
        }
        // The cast is unchecked; if the caller expects the wrong view type, the ClassCastException
        // happens at the caller's assignment, not here.
        return (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Falls back to inflating the layout named in @EFragment when the parent returns no view.
        if (contentView_ == null) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            contentView_ = inflater.inflate(R.layout.f2f_getontop_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Cleared so that findViewById returns null after the view is destroyed.
        contentView_ = null;
        super.onDestroyView();
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // On first creation the bundle is null, so the three fields keep the values set by the
        // parent.
        restoreSavedInstanceState_(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged, which binds the views before onActivityCreated uses them.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    public void onViewChanged(HasViews hasViews) {
        // These fields are assigned without a null check, so an id missing from the layout leaves
        // the field null.
        getOnTop = ((PremiumSubscribeButton) hasViews.internalFindViewById(R.id.getOnTop));
        getOnTopPremium = ((PremiumSubscribeButton) hasViews.internalFindViewById(R.id.getOnTopPremium));
        premiumMessage = ((TextView) hasViews.internalFindViewById(R.id.premiumMessage));
        premiumImageView = ((ImageView) hasViews.internalFindViewById(R.id.premiumImageView));
        onTimeImageView = ((ImageView) hasViews.internalFindViewById(R.id.onTimeImageView));
        // Each click binding is skipped when the layout lacks that id.
        {
            // Looks up the same view as the getOnTopPremium field; the null check below skips the
            // listener when the id is absent.
            View view_getOnTopPremium = hasViews.internalFindViewById(R.id.getOnTopPremium);
            if (view_getOnTopPremium != null) {
                view_getOnTopPremium.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // Calls the parent's getOnTopPremium method, which is separate from the
                        // field of the same name.
                        F2FGetOnTopFragment_.this.getOnTopPremium();
                    }

                });
            }
        }
        {
            View view_getOnTop = hasViews.internalFindViewById(R.id.getOnTop);
            if (view_getOnTop != null) {
                view_getOnTop.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        F2FGetOnTopFragment_.this.getOnTop();
                    }

                });
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle_) {
        super.onSaveInstanceState(bundle_);
        // These keys must match the ones in restoreSavedInstanceState_; if either side is renamed,
        // the value is lost when the fragment is recreated.
        bundle_.putString("faceToFaceId", faceToFaceId);
        bundle_.putBoolean("autoBoost1Time", autoBoost1Time);
        bundle_.putBoolean("autoBoost7Times", autoBoost7Times);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // A missing key gives null for the string and false for the booleans, so an older
            // bundle resets the two boost flags to false.
            faceToFaceId = savedInstanceState.getString("faceToFaceId");
            autoBoost1Time = savedInstanceState.getBoolean("autoBoost1Time");
            autoBoost7Times = savedInstanceState.getBoolean("autoBoost7Times");
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, F2FGetOnTopFragment>
    {

        /**
         * The builder's accumulated args become the fragment's arguments, read later in onCreate.
         */
        @Override
        public F2FGetOnTopFragment build() {
            // The return type is the parent class, but the instance is this subclass, so it gets
            // the wiring above.
            F2FGetOnTopFragment_ fragment_ = new F2FGetOnTopFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
