/*
 * Wraps CompanyBenefitsFragment with argument injection, view lookup and saved-state handling. In
 * onCreate it swaps in its own view notifier, registers itself, copies the company id from the
 * arguments and restores the paging flags, all before the base onCreate runs, and then puts back
 * the previous notifier. contentView_ holds the root view from onCreateView until onDestroyView,
 * for internalFindViewById. FragmentBuilder_ writes the id into the argument bundle and builds
 * this subclass.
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
 * Subclass that binds arguments and saved state for CompanyBenefitsFragment, written by hand after the
 * AndroidAnnotations pattern of the other X_ classes. Always instantiate this class, normally
 * through builder(), rather than the base class.
 */
public final class CompanyBenefitsFragment_
    extends CompanyBenefitsFragment
    implements HasViews, OnViewChangedListener
{

    public final static String M_COMPANY_ID_ARG = "extra_company_id";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was active before, so it can be put back after
        // super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // This runs first so that mCompanyId, mPage, mHasMoreData and mIsLoaded are already set
        // when the base class's onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // This gives null before onCreateView and after onDestroyView.
        return ((contentView_ == null)?null:(T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // The field is cleared before teardown, so any lookup after it returns null and not views
        // from the old layout.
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
        // This calls onViewChanged on the listeners registered in init_, which here means this
        // fragment's own empty method.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static CompanyBenefitsFragment_.FragmentBuilder_ builder() {
        return new CompanyBenefitsFragment_.FragmentBuilder_();
    }

    public void onViewChanged(HasViews hasViews) {
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // If the arguments are missing, or lack the key, mCompanyId keeps its current value.
        if (args_ != null) {
            if (args_.containsKey(M_COMPANY_ID_ARG)) {
                mCompanyId = args_.getString(M_COMPANY_ID_ARG);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle_) {
        super.onSaveInstanceState(bundle_);
        // These keys must match the ones read in restoreSavedInstanceState_.
        bundle_.putInt("mPage", mPage);
        bundle_.putBoolean("mHasMoreData", mHasMoreData);
        bundle_.putBoolean("mIsLoaded", mIsLoaded);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        // On first creation the bundle is null and the fields keep their defaults.
        if (savedInstanceState != null) {
            mPage = savedInstanceState.getInt("mPage");
            mHasMoreData = savedInstanceState.getBoolean("mHasMoreData");
            mIsLoaded = savedInstanceState.getBoolean("mIsLoaded");
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<CompanyBenefitsFragment_.FragmentBuilder_, CompanyBenefitsFragment>
    {

        @Override
        public CompanyBenefitsFragment build() {
            // It builds the subclass so that injection and restoring happen, and returns it as the
            // base type.
            CompanyBenefitsFragment_ fragment_ = new CompanyBenefitsFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * The id is stored under the key that injectFragmentArguments_ reads, so
         * builder().mCompanyId("42").build() gives a fragment whose mCompanyId is "42" once
         * onCreate runs.
         */
        public CompanyBenefitsFragment_.FragmentBuilder_ mCompanyId(String mCompanyId) {
            args.putString(M_COMPANY_ID_ARG, mCompanyId);
            return this;
        }

    }

}
