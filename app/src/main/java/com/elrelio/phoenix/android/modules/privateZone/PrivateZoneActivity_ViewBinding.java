/*
 * Connects a PrivateZoneActivity's view fields and click handlers to the views of its layout. The
 * constructor looks up each required view by id and stores it in the matching activity field. For
 * six clickable views it also keeps a reference in this binder and attaches a debounced listener
 * that calls back into the activity. unbind reverses this by clearing every activity field and
 * detaching every listener, and it may be called only once per binder.
 */
package com.elrelio.phoenix.android.modules.privateZone;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.widget.ElrelioErrorView;

public class PrivateZoneActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. unbind sets it to null, which is how a second unbind is detected.
     */
    public PrivateZoneActivity target;

    /**
     * This field and the five below keep each view that was given a click listener, so unbind can
     * detach it. Three of them, the back, add job and add city views, have no matching activity
     * field.
     */
    public View view7f090452;

    public View view7f090471;

    public View view7f090449;

    public View view7f090447;

    public View view7f09046b;

    public View view7f090472;

    @UiThread
    public PrivateZoneActivity_ViewBinding(PrivateZoneActivity target) {
        // Binds against the window's decor view, so ids are searched in all the content the
        // activity has set. This must run after setContentView, or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PrivateZoneActivity_ViewBinding(final PrivateZoneActivity target, View source) {
        this.target = target;

        // Reused for each clickable view. The view is found untyped first so the same instance can
        // be cast into the field, remembered for unbind and given a listener.
        View view;
        // findRequiredViewAsType throws if the id is absent from source or the view is not of the
        // given class. The quoted text names the field in that error.
        target.mPrivateZoneScreen = Utils.findRequiredViewAsType(source, R.id.private_zone_cl, "field 'mPrivateZoneScreen'", ConstraintLayout.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
        target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
        target.mContactEmailSwitch = Utils.findRequiredViewAsType(source, R.id.private_zone_contact_email_switch, "field 'mContactEmailSwitch'", SwitchCompat.class);
        target.mContactPhoneSwitch = Utils.findRequiredViewAsType(source, R.id.private_zone_contact_phone_switch, "field 'mContactPhoneSwitch'", SwitchCompat.class);
        target.mEmailLayout = Utils.findRequiredViewAsType(source, R.id.profile_private_zone_mail, "field 'mEmailLayout'", LinearLayout.class);
        target.mPhoneLayout = Utils.findRequiredViewAsType(source, R.id.profile_private_zone_phone, "field 'mPhoneLayout'", ConstraintLayout.class);
        target.mPhoneNumber = Utils.findRequiredViewAsType(source, R.id.profile_private_zone_phone_number, "field 'mPhoneNumber'", TextView.class);
        target.mMailSpinner = Utils.findRequiredViewAsType(source, R.id.profile_private_zone_email_spinner, "field 'mMailSpinner'", Spinner.class);
        target.mJobPositionRecyclerView = Utils.findRequiredViewAsType(source, R.id.profile_private_zone_job_position_rv, "field 'mJobPositionRecyclerView'", RecyclerView.class);
        target.mTypeOfContractsRecyclerView = Utils.findRequiredViewAsType(source, R.id.profile_private_zone_type_of_contract_rv, "field 'mTypeOfContractsRecyclerView'", RecyclerView.class);
        target.mEditJob = Utils.findRequiredViewAsType(source, R.id.profile_private_zone_edit_job_position_search, "field 'mEditJob'", AutoCompleteTextView.class);
        // A click on the handicap switch calls setHandicap with no arguments.
        // DebouncingOnClickListener drops rapid repeat clicks before they reach doClick.
        view = Utils.findRequiredView(source, R.id.private_zone_handicap, "field 'mHandicapSwitch' and method 'setHandicap'");
        target.mHandicapSwitch = Utils.castView(view, R.id.private_zone_handicap, "field 'mHandicapSwitch'", SwitchCompat.class);
        view7f090452 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setHandicap();
            }
        });
        target.mSalaries = Utils.findRequiredViewAsType(source, R.id.profile_private_zone_salaries_list, "field 'mSalaries'", RecyclerView.class);
        target.mPriorNotice = Utils.findRequiredViewAsType(source, R.id.profile_private_zone_prior_notice_spinner, "field 'mPriorNotice'", Spinner.class);
        // The mobility text and, further down, the separate add button both route to addCity, so a
        // tap on either starts the same action.
        view = Utils.findRequiredView(source, R.id.profile_private_zone_mobility_text, "field 'mTown' and method 'addCity'");
        target.mTown = Utils.castView(view, R.id.profile_private_zone_mobility_text, "field 'mTown'", TextView.class);
        view7f090471 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addCity();
            }
        });
        target.mMobilities = Utils.findRequiredViewAsType(source, R.id.profile_private_zone_mobilities_list, "field 'mMobilities'", RecyclerView.class);
        target.mErrorFallback = Utils.findRequiredViewAsType(source, R.id.elrelio_error, "field 'mErrorFallback'", ElrelioErrorView.class);
        // The finish view is both the mSave field and the trigger for
        // goToProfileFinishPreferences.
        view = Utils.findRequiredView(source, R.id.preference_finish, "field 'mSave' and method 'goToProfileFinishPreferences'");
        target.mSave = Utils.castView(view, R.id.preference_finish, "field 'mSave'", TextView.class);
        view7f090449 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goToProfileFinishPreferences();
            }
        });
        target.mLoader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'mLoader'", LottieAnimationView.class);
        // Views bound only for a method get no activity field, so the stored reference is the only
        // handle unbind has on them.
        view = Utils.findRequiredView(source, R.id.preference_back, "method 'goToProfile'");
        view7f090447 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goToProfile();
            }
        });
        view = Utils.findRequiredView(source, R.id.profile_private_zone_add_job_position_search, "method 'addJob'");
        view7f09046b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addJob();
            }
        });
        view = Utils.findRequiredView(source, R.id.profile_private_zone_mobility_text_add, "method 'addCity'");
        view7f090472 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addCity();
            }
        });
    }

    /**
     * Marked CallSuper, so a subclass that overrides unbind must call this version.
     */
    @Override
    @CallSuper
    public void unbind() {
        PrivateZoneActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind throw instead of running twice.
        this.target = null;

        // Nulling the fields stops the activity from holding on to its views after unbinding.
        target.mPrivateZoneScreen = null;
        target.mScrollView = null;
        target.mSwipeRefresh = null;
        target.mContactEmailSwitch = null;
        target.mContactPhoneSwitch = null;
        target.mEmailLayout = null;
        target.mPhoneLayout = null;
        target.mPhoneNumber = null;
        target.mMailSpinner = null;
        target.mJobPositionRecyclerView = null;
        target.mTypeOfContractsRecyclerView = null;
        target.mEditJob = null;
        target.mHandicapSwitch = null;
        target.mSalaries = null;
        target.mPriorNotice = null;
        target.mTown = null;
        target.mMobilities = null;
        target.mErrorFallback = null;
        target.mSave = null;
        target.mLoader = null;

        // Removing the listeners drops the anonymous classes, each of which captures the activity,
        // so the views no longer keep it alive.
        view7f090452.setOnClickListener(null);
        view7f090452 = null;
        view7f090471.setOnClickListener(null);
        view7f090471 = null;
        view7f090449.setOnClickListener(null);
        view7f090449 = null;
        view7f090447.setOnClickListener(null);
        view7f090447 = null;
        view7f09046b.setOnClickListener(null);
        view7f09046b = null;
        view7f090472.setOnClickListener(null);
        view7f090472 = null;
    }
}
