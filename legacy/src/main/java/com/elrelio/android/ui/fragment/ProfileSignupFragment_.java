/*
 * Wraps ProfileSignupFragment so that its recycler view is bound once the view exists, its
 * experiences list survives instance-state saves, and its bus handler is exposed on this class. In
 * onCreate, init_ registers this fragment as a view listener and restores mExperiences before the
 * parent's onCreate runs. onCreateView keeps the root view, and onViewCreated fires the notifier,
 * which calls onViewChanged to look up mRecyclerView in that root. New instances come from
 * builder(), whose arguments the fragment receives.
 */
package com.elrelio.android.ui.fragment;

import com.elrelio.android.R;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.elrelio.android.adapter.SignupExperienceAdapter;
import com.elrelio.android.event.ProfileSignupEvent;
import com.elrelio.android.util.CommonOnBoarding;
import com.elrelio.core.bean.CareerBean;
import com.elrelio.core.bean.EducationBean;
import com.elrelio.core.data.SettingsManager;
import com.elrelio.core.event.SignupProfileEditEvent;
import com.elrelio.core.util.BusProvider;
import com.elrelio.core.util.common.StringUtils;
import com.google.gson.Gson;
import com.squareup.otto.Subscribe;
import java.util.ArrayList;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ProfileSignupFragment_
        extends ProfileSignupFragment
        implements HasViews, OnViewChangedListener
{

    /**
     * Holds the root view from onCreateView; internalFindViewById searches only inside it, so it
     * is null before creation and after onDestroyView.
     */
    private View contentView_;
    /**
     * Each fragment has its own notifier, so the listener registered during onCreate is reached
     * only when onViewCreated fires this instance.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier during creation so that init_ registers the view
        // listener with it. The previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // Outside the view's lifetime this returns null rather than throwing, so onViewChanged
        // would then set mRecyclerView to null.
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
            contentView_ = inflater.inflate(R.layout.profile_sign_up_fragment, container, false);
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
        // Registers with whichever notifier is current, which onCreate has already swapped to this
        // fragment's own.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Because this runs before super.onCreate, the parent's onCreate already sees the restored
        // mExperiences.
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
        // The cast expects recycler_view in the inflated layout to be a RecyclerView; if the id is
        // missing, the field becomes null.
        mRecyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.recycler_view));
    }

    @Override
    @Subscribe
    public void onSignupProfileEditEvent(SignupProfileEditEvent signupProfileEditEvent) {
        // Adds @Subscribe on this class and delegates unchanged, so the parent's handling does all
        // the work.
        super.onSignupProfileEditEvent(signupProfileEditEvent);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle_) {
        super.onSaveInstanceState(bundle_);
        // Written under the key that restoreSavedInstanceState_ reads; every element in the list
        // must be serializable as well.
        bundle_.putSerializable("mExperiences", mExperiences);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Without saved state, mExperiences keeps the value the parent sets; the cast here is
            // unchecked.
            mExperiences = ((ArrayList<Object>) savedInstanceState.getSerializable("mExperiences"));
        }
    }

    /**
     * Chained builder whose build() returns this subclass typed as ProfileSignupFragment.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, ProfileSignupFragment>
    {

        /**
         * The builder's accumulated args become the fragment's arguments, read later in onCreate.
         */
        @Override
        public ProfileSignupFragment build() {
            ProfileSignupFragment_ fragment_ = new ProfileSignupFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
