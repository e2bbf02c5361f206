/*
 * Subclasses AddContactFromAddressBookSignupFragment with the same lifecycle hooks and builder as
 * the other signup fragments, but binds no views. onCreate registers the fragment with its own
 * notifier, onViewCreated fires it, and onViewChanged does nothing, so all view setup stays in the
 * parent. onCreateView keeps whatever the parent returns, with no fallback layout.
 */
package com.elrelio.android.ui.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;
import com.elrelio.android.R;
import com.elrelio.android.adapter.ContactsAdapterAddContactButton;
import com.elrelio.android.adapter.tablet.ContactsAdapterAddContactButtonTabletAdapter;
import com.elrelio.android.util.CommonOnBoarding;
import com.elrelio.android.util.OnBoardingUtils;
import com.elrelio.android.util.analytics.EventLoggerElrelio;
import com.elrelio.core.bean.AddContactState;
import com.elrelio.core.bean.BaseBean;
import com.elrelio.core.bean.InviteResponse;
import com.elrelio.core.bean.SearchBean;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.exception.ApiException;
import com.elrelio.core.exception.NoDataException;
import com.elrelio.core.exception.NoInternetConnectionException;
import com.elrelio.core.exception.NoMoreDataException;
import com.elrelio.core.exception.ResultType;
import com.elrelio.core.exception.UnauthorizedException;
import com.elrelio.core.ui.view.LoaderLight;
import com.elrelio.core.util.FontLoader;
import com.elrelio.core.util.IMenuFactory;
import com.elrelio.core.util.common.CollectionUtils;
import com.elrelio.core.util.common.StringUtils;
import com.elrelio.core.util.common.Utils;
import com.elrelio.core.util.common.VLog;
import java.util.ArrayList;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AddContactFromAddressBookSignupFragment_
        extends AddContactFromAddressBookSignupFragment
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
        // With no root view every lookup yields null.
        if (contentView_ == null) {
            return null;
        }
        // The unchecked cast leaves the type check to whoever casts the result.
        return (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No fallback inflation: a null from the parent becomes the fragment's view, and the
        // framework then treats the fragment as having no UI and skips onViewCreated, so
        // onViewChanged never runs.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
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
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged, which binds the views before onActivityCreated uses them.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        // Each call returns a new builder, so arguments set on one builder do not carry over to
        // another.
        return new FragmentBuilder_();
    }

    /**
     * Left empty: the notifier still calls it after each onViewCreated, but no fields or click
     * handlers are assigned here.
     */
    public void onViewChanged(HasViews hasViews) {
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, AddContactFromAddressBookSignupFragment>
    {

        /**
         * The builder's accumulated args become the fragment's arguments, read later in onCreate.
         */
        @Override
        public AddContactFromAddressBookSignupFragment build() {
            // Always creates this subclass, even though the declared return type is the parent.
            AddContactFromAddressBookSignupFragment_ fragment_ = new AddContactFromAddressBookSignupFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
