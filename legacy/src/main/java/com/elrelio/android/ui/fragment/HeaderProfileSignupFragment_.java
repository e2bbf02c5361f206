/*
 * Supplies the view binding for the profile header fragment: the user picture and name views.
 * onCreate registers the fragment as a listener on its own notifier, and onCreateView keeps the
 * root view, inflating the header layout if the parent gives none. onViewCreated fires the
 * notifier, so onViewChanged binds the two views and immediately calls initHeader to fill them.
 * Bus events reach the parent's handler through an override.
 */
package com.elrelio.android.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.elrelio.android.R;
import com.elrelio.android.event.ProfileSignupEvent;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.data.SettingsManager;
import com.elrelio.core.image.ImageManager;
import com.squareup.otto.Subscribe;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HeaderProfileSignupFragment_
        extends HeaderProfileSignupFragment
        implements HasViews, OnViewChangedListener
{

    private View contentView_;
    /**
     * Only listeners registered while this notifier is current, which happens during onCreate, are
     * called from onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier during creation so that init_ registers the view
        // listener with it. The previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Registration must happen while this fragment's notifier is installed. Otherwise
        // onViewChanged, and with it initHeader, would never run.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            // Returns null before onCreateView and after onDestroyView, so the fields bound in
            // onViewChanged are null at those times.
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Falls back to inflating the layout named in @EFragment when the parent returns no view.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.header_profile_signup_fragment, container, false);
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
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged, which binds the views before onActivityCreated uses them.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    @Subscribe
    public void onProfileSignupEvent(ProfileSignupEvent event) {
        super.onProfileSignupEvent(event);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    public void onViewChanged(HasViews hasViews) {
        userPicture = ((ImageView) hasViews.internalFindViewById(R.id.userPicture));
        userName = ((TextView) hasViews.internalFindViewById(R.id.userName));
        // This runs right after both views are bound, so the header is filled again each time the
        // fragment's view is created.
        initHeader();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, HeaderProfileSignupFragment>
    {

        /**
         * The builder's accumulated args become the fragment's arguments, read later in onCreate.
         */
        @Override
        public HeaderProfileSignupFragment build() {
            // The returned object's static type is the parent class, but its runtime class is this
            // one, so the view binding and initHeader call happen.
            HeaderProfileSignupFragment_ fragment_ = new HeaderProfileSignupFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
