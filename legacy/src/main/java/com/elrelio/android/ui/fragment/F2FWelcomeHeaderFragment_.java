/*
 * Extends F2FWelcomeHeaderFragment with view lookup, click wiring and an event-bus handler. In
 * onCreate, the fragment registers with its own OnViewChangedNotifier before the parent's
 * onCreate. When onViewCreated fires the notifier, onViewChanged fills four view fields and
 * attaches clicks that call the parent's filterDepartmentButton and showMyF2FButton.
 * onDataReceived passes category events straight to the parent. Unlike F2FGetOnTopFragment_, it
 * saves and restores no instance state.
 */
package com.elrelio.android.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.elrelio.android.R;
import com.elrelio.android.util.LaunchScreens;
import com.elrelio.core.bean.CheckedKeyValueBean;
import com.elrelio.core.bean.request.f2f.CategoryBean;
import com.elrelio.core.bean.request.f2f.FaceToFaceBean;
import com.elrelio.core.data.SettingsManager;
import com.elrelio.core.event.F2FCategoriesEvent;
import com.elrelio.core.event.F2FChangeDepartmentEvent;
import com.elrelio.core.ui.fragment.SingleChoiceDialogFragment;
import com.elrelio.core.util.BusProvider;
import com.elrelio.core.util.common.CollectionUtils;
import com.elrelio.core.util.common.Utils;
import com.google.common.base.Function;
import com.google.common.collect.Lists;
import com.squareup.otto.Subscribe;
import java.util.ArrayList;
import java.util.List;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class F2FWelcomeHeaderFragment_
        extends F2FWelcomeHeaderFragment
        implements HasViews, OnViewChangedListener
{

    /**
     * Set by onCreateView and cleared in onDestroyView; while it is null, every
     * internalFindViewById call returns null.
     */
    private View contentView_;
    /**
     * Each instance has its own notifier, and this fragment is the only listener init_ adds to it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier during creation so that init_ registers the view
        // listener with it. The previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Putting back the previous notifier keeps later registrations elsewhere from reaching
        // this fragment's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // Returns null rather than throwing when no view exists; onViewChanged only runs after
        // onCreateView, so it sees the real view.
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Falls back to inflating the layout named in @EFragment when the parent returns no view.
        if (contentView_ == null) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container; passing the container still gives the root its layout params.
            contentView_ = inflater.inflate(R.layout.f2f_welcome_header_fragment, container, false);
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
        // Only registers the listener; this fragment has no saved state to restore.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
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
        // No null checks here, so an id missing from the layout leaves the matching field null for
        // the parent.
        filterDepartmentButton = ((Button) hasViews.internalFindViewById(R.id.filterDepartmentButton));
        showMyF2FButton = ((Button) hasViews.internalFindViewById(R.id.showMyF2FButton));
        suggestionTextview = ((TextView) hasViews.internalFindViewById(R.id.suggestionTextview));
        myF2FLinearLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.myF2FLinearLayout));
        // Each click binding is skipped when the layout lacks that id.
        {
            // Looks up the same view as the filterDepartmentButton field and attaches the listener
            // only if it exists.
            View view_filterDepartmentButton = hasViews.internalFindViewById(R.id.filterDepartmentButton);
            if (view_filterDepartmentButton != null) {
                view_filterDepartmentButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // Calls the parent's filterDepartmentButton method, which is separate from
                        // the field of the same name.
                        F2FWelcomeHeaderFragment_.this.filterDepartmentButton();
                    }

                });
            }
        }
        {
            View view_showMyF2FButton = hasViews.internalFindViewById(R.id.showMyF2FButton);
            if (view_showMyF2FButton != null) {
                view_showMyF2FButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // Calls the parent's showMyF2FButton method; the field of the same name
                        // holds the button.
                        F2FWelcomeHeaderFragment_.this.showMyF2FButton();
                    }

                });
            }
        }
    }

    @Override
    @Subscribe
    public void onDataReceived(F2FCategoriesEvent f2FCategoriesEvent) {
        // All event handling is done by the parent; this override adds no logic of its own.
        super.onDataReceived(f2FCategoriesEvent);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, F2FWelcomeHeaderFragment>
    {

        /**
         * The builder's accumulated args become the fragment's arguments, read later in onCreate.
         */
        @Override
        public F2FWelcomeHeaderFragment build() {
            // The return type is the parent class, but the instance is this subclass, so it has
            // the view and click wiring above.
            F2FWelcomeHeaderFragment_ fragment_ = new F2FWelcomeHeaderFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
