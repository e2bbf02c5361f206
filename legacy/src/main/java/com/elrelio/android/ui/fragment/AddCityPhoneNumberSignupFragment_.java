/*
 * Subclasses AddCityPhoneNumberSignupFragment to add view binding, click wiring and a builder.
 * During onCreate the fragment makes its own OnViewChangedNotifier the current one, so init_
 * registers the fragment as a listener with it. Once the view exists, onViewCreated fires that
 * notifier, and onViewChanged looks up each widget through internalFindViewById under the stored
 * contentView_ and attaches the picture and location click handlers. Lookups return null until
 * onCreateView has stored a root view. FragmentBuilder_ creates instances of this subclass with
 * the builder's arguments attached.
 */
package com.elrelio.android.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import com.android.volley.Response;
import com.elrelio.android.R;
import com.elrelio.android.util.CommonOnBoarding;
import com.elrelio.android.util.analytics.EventLoggerElrelio;
import com.elrelio.core.adapter.PlacesAutoCompleteAdapter;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.bean.request.social.SocialUser;
import com.elrelio.core.bean.request.user.UserUpdatedBean;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.data.ModifyPictureManager;
import com.elrelio.core.data.SettingsManager;
import com.elrelio.core.event.ProfileUpdatedEvent;
import com.elrelio.core.image.ImageManager;
import com.elrelio.core.network.base.ElrelioErrorListener;
import com.elrelio.core.network.base.VolleyManager;
import com.elrelio.core.network.user.PutUserRequest;
import com.elrelio.core.ui.fragment.BaseLocationFragment;
import com.elrelio.core.util.FontLoader;
import com.elrelio.core.util.common.StringUtils;
import com.elrelio.core.util.common.Utils;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.maps.model.LatLng;
import com.squareup.otto.Subscribe;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AddCityPhoneNumberSignupFragment_
        extends AddCityPhoneNumberSignupFragment
        implements HasViews, OnViewChangedListener
{

    /**
     * Root view stored by onCreateView; every internalFindViewById lookup searches under it. It is
     * null before onCreateView and after onDestroyView.
     */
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
        // listener would be added to whichever notifier was current before.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restoring the saved notifier limits the swap to this one onCreate call.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // With no root view there is nothing to search, so every lookup yields null and
        // onViewChanged would leave every field null.
        if (contentView_ == null) {
            return null;
        }
        // The unchecked cast moves the type check to the caller: a view of the wrong type for the
        // id fails with a ClassCastException where onViewChanged casts it.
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
            contentView_ = inflater.inflate(R.layout.add_city_phone_sign_up_fragment, container, false);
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
        // onViewChangedNotifier_.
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
        // Each call returns a new builder, so arguments set on one builder do not carry over to
        // another.
        return new FragmentBuilder_();
    }

    public void onViewChanged(HasViews hasViews) {
        // When the layout lacks an id the lookup returns null and that field is left null.
        title = ((TextView) hasViews.internalFindViewById(R.id.title));
        userPicture = ((ImageView) hasViews.internalFindViewById(R.id.userPicture));
        blurPicture = ((ImageView) hasViews.internalFindViewById(R.id.blurPicture));
        name = ((TextView) hasViews.internalFindViewById(R.id.name));
        phoneNumber = ((EditText) hasViews.internalFindViewById(R.id.phoneNumber));
        phoneNumberErrorMsg = ((TextView) hasViews.internalFindViewById(R.id.phoneNumberErrorMsg));
        textAddPicture = ((TextView) hasViews.internalFindViewById(R.id.textAddPicture));
        geolocalisation = ((ImageView) hasViews.internalFindViewById(R.id.geolocalisation));
        // The view with this id must be an AutoCompleteTextView, or this cast throws.
        city = ((AutoCompleteTextView) hasViews.internalFindViewById(R.id.city));
        // Each click binding is skipped when the layout lacks that id.
        {
            View view_userPicture = hasViews.internalFindViewById(R.id.userPicture);
            if (view_userPicture != null) {
                view_userPicture.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // Routes the click to the parent's userPicture() method; the clicked view
                        // is not passed on.
                        AddCityPhoneNumberSignupFragment_.this.userPicture();
                    }

                });
            }
        }
        {
            View view_geolocalisation = hasViews.internalFindViewById(R.id.geolocalisation);
            if (view_geolocalisation != null) {
                view_geolocalisation.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // Calls the parent's geolocalisation() method, which is distinct from the
                        // field of the same name.
                        AddCityPhoneNumberSignupFragment_.this.geolocalisation();
                    }

                });
            }
        }
    }

    @Override
    @Subscribe
    public void onPictureUploadedEvent(ProfileUpdatedEvent pEvent) {
        // Redeclared with @Subscribe so the bus finds a subscriber method on this class; the
        // handling is delegated unchanged to the parent.
        super.onPictureUploadedEvent(pEvent);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, AddCityPhoneNumberSignupFragment>
    {

        /**
         * The builder's accumulated args become the fragment's arguments, read later in onCreate.
         */
        @Override
        public AddCityPhoneNumberSignupFragment build() {
            // Always creates this subclass, even though the declared return type is the parent, so
            // built fragments also get the view binding.
            AddCityPhoneNumberSignupFragment_ fragment_ = new AddCityPhoneNumberSignupFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
