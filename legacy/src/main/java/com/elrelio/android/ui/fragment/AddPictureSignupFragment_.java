/*
 * Subclasses AddPictureSignupFragment to bind its views, wire the picture click, re-expose two bus
 * handlers and build instances. onCreate makes the fragment's own notifier current so init_
 * registers with it. After the view exists, onViewCreated fires the notifier, and onViewChanged
 * assigns title, name, email and the picture views, attaches the click handler, and then calls the
 * parent's init(). As a result, init runs only after the fields are set, and again for every newly
 * created view.
 */
package com.elrelio.android.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.elrelio.android.R;
import com.elrelio.android.service.AddressbookService;
import com.elrelio.android.util.CommonOnBoarding;
import com.elrelio.android.util.analytics.EventLoggerElrelio;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.data.ModifyPictureManager;
import com.elrelio.core.data.SettingsManager;
import com.elrelio.core.event.OnActivityResultEvent;
import com.elrelio.core.event.ProfileUpdatedEvent;
import com.elrelio.core.image.ImageManager;
import com.elrelio.core.util.BusProvider;
import com.elrelio.core.util.FontLoader;
import com.elrelio.core.util.common.StringUtils;
import com.squareup.otto.Subscribe;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AddPictureSignupFragment_
        extends AddPictureSignupFragment
        implements HasViews, OnViewChangedListener
{

    private View contentView_;
    /**
     * Each fragment instance has its own notifier. It receives the registration made in init_ and
     * is fired on every onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier during creation so that init_ registers the view
        // listener with it. The previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Registration must happen while the replacement notifier is current; otherwise the
        // listener would be added to the previously current notifier.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restoring the saved notifier limits the swap to this one onCreate call.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // With no root view every lookup yields null, so binding before onCreateView would leave
        // every field null.
        if (contentView_ == null) {
            return null;
        }
        // The unchecked cast leaves the type check to the caller: a view of the wrong type fails
        // where onViewChanged casts it.
        return (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A non-null view from the parent is used as is; the layout below is inflated only when
        // the parent returns null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Falls back to inflating the layout named in @EFragment when the parent returns no view.
        if (contentView_ == null) {
            // attachToRoot is false because the fragment manager adds the returned view to
            // container itself.
            contentView_ = inflater.inflate(R.layout.add_picture_sign_up_fragment, container, false);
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
        // Registers with whichever notifier is current, which during onCreate is
        // onViewCreatedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The parent's onViewCreated runs before onViewChanged, so the view fields it sees are not
        // yet bound to the new view.
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged, which binds the views before onActivityCreated uses them.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    public void onViewChanged(HasViews hasViews) {
        // When the layout lacks an id the lookup returns null and that field is left null.
        title = ((TextView) hasViews.internalFindViewById(R.id.title));
        name = ((TextView) hasViews.internalFindViewById(R.id.name));
        email = ((TextView) hasViews.internalFindViewById(R.id.email));
        blurPicture = ((ImageView) hasViews.internalFindViewById(R.id.blurPicture));
        userPicture = ((ImageView) hasViews.internalFindViewById(R.id.userPicture));
        textAddPicture = ((TextView) hasViews.internalFindViewById(R.id.textAddPicture));
        // Each click binding is skipped when the layout lacks that id.
        {
            View view_userPicture = hasViews.internalFindViewById(R.id.userPicture);
            if (view_userPicture != null) {
                view_userPicture.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // Routes the click to the parent's userPicture() method; the clicked view
                        // is not passed on.
                        AddPictureSignupFragment_.this.userPicture();
                    }

                });
            }
        }
        // Called last, after every field and the click handler are in place, so the parent's
        // init() can use them.
        init();
    }

    @Override
    @Subscribe
    public void onActivityResultEvent(OnActivityResultEvent event) {
        // Redeclared with @Subscribe so the bus finds a subscriber method on this class; the
        // handling is delegated unchanged to the parent.
        super.onActivityResultEvent(event);
    }

    @Override
    @Subscribe
    public void onPictureUploadedEvent(ProfileUpdatedEvent event) {
        // Same as above for profile updates: only the @Subscribe declaration is added here, and
        // the parent does the work.
        super.onPictureUploadedEvent(event);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, AddPictureSignupFragment>
    {

        /**
         * The builder's accumulated args become the fragment's arguments, read later in onCreate.
         */
        @Override
        public AddPictureSignupFragment build() {
            // Always creates this subclass, even though the declared return type is the parent, so
            // built fragments also get the view binding and init call.
            AddPictureSignupFragment_ fragment_ = new AddPictureSignupFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
