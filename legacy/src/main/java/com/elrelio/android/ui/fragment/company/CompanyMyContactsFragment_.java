/*
 * Feeds CompanyMyContactsFragment the company id and previous-screen context from its arguments,
 * reading them in onCreate before the base class's onCreate runs. Nothing is saved or restored
 * here, and onViewChanged binds nothing, so the view handling only keeps the content view for
 * internalFindViewById.
 */
package com.elrelio.android.ui.fragment.company;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that binds arguments for CompanyMyContactsFragment, written by hand after the
 * AndroidAnnotations pattern of the other X_ classes. Always instantiate this class, normally
 * through builder(), rather than the base class.
 */
public final class CompanyMyContactsFragment_
    extends CompanyMyContactsFragment
    implements HasViews, OnViewChangedListener
{

    public final static String M_COMPANY_ID_ARG = "extra_company_id";
    /**
     * Matches the extra_context argument that the base class sends with its page analytics event.
     */
    public final static String M_PREV_CONTEXT_ARG = "extra_context";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier swap lets init_ register this fragment on its own notifier; the earlier
        // notifier is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // Null outside the span from onCreateView to onDestroyView.
        return ((contentView_ == null)?null:(T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // The list view comes only from the base class; no layout is inflated here.
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        contentView_ = null;
        super.onDestroyView();
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        restoreSavedInstanceState_(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static CompanyMyContactsFragment_.FragmentBuilder_ builder() {
        return new CompanyMyContactsFragment_.FragmentBuilder_();
    }

    public void onViewChanged(HasViews hasViews) {
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            // With no such key the id stays null and getData passes that null to
            // getCompanyContacts.
            if (args_.containsKey(M_COMPANY_ID_ARG)) {
                mCompanyId = args_.getString(M_COMPANY_ID_ARG);
            }
            if (args_.containsKey(M_PREV_CONTEXT_ARG)) {
                // With no such key mPrevContext stays null for the analytics call.
                mPrevContext = args_.getString(M_PREV_CONTEXT_ARG);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle_) {
        super.onSaveInstanceState(bundle_);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<CompanyMyContactsFragment_.FragmentBuilder_, CompanyMyContactsFragment>
    {

        @Override
        public CompanyMyContactsFragment build() {
            CompanyMyContactsFragment_ fragment_ = new CompanyMyContactsFragment_();
            // The fragment is typed as the base class but is this subclass, so its arguments are
            // injected in onCreate.
            fragment_.setArguments(args);
            return fragment_;
        }

        public CompanyMyContactsFragment_.FragmentBuilder_ mCompanyId(String mCompanyId) {
            // A null id is stored as a key with a null value, and injection then sets mCompanyId
            // to null.
            args.putString(M_COMPANY_ID_ARG, mCompanyId);
            return this;
        }

        public CompanyMyContactsFragment_.FragmentBuilder_ mPrevContext(String mPrevContext) {
            args.putString(M_PREV_CONTEXT_ARG, mPrevContext);
            return this;
        }

    }

}
