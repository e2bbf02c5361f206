/*
 * Binds CompanyDescriptionFragment to its company bean argument and its views. onCreate reads the
 * bean from the arguments before the base class's onCreate, onCreateView keeps the content view,
 * and onViewCreated fires the notifier, whose onViewChanged call looks up five TextViews and then
 * calls showCompany.
 */
package com.elrelio.android.ui.fragment.company;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.elrelio.android.R;
import com.elrelio.core.bean.CompanyBean;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that binds arguments and views for CompanyDescriptionFragment, written by hand after the
 * AndroidAnnotations pattern of the other X_ classes. Always instantiate this class, normally
 * through builder(), rather than the base class.
 */
public final class CompanyDescriptionFragment_
    extends CompanyDescriptionFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * The builder writes and injectFragmentArguments_ reads this key; CompanyPageFragment declares
     * its company bean argument under the same string.
     */
    public final static String M_COMPANY_BEAN_ARG = "extra_new_company_bean";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes this instance's notifier current and returns the old one, so the
        // registerOnViewChangedListener call in init_ lands here; the old notifier is put back
        // once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so the argument field is already set when the base class's
        // onCreate code runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // Gives null before onCreateView and after onDestroyView rather than searching a view that
        // is not there.
        return ((contentView_ == null)?null:(T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // The layout is inflated here only when the base class returns no view, with attachToRoot
        // false because the fragment manager adds the returned view to the container.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_company_description, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Cleared so later lookups through internalFindViewById return null instead of views from
        // the destroyed hierarchy.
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
        // Fired after super.onViewCreated, when contentView_ is already set, so onViewChanged can
        // find its views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static CompanyDescriptionFragment_.FragmentBuilder_ builder() {
        return new CompanyDescriptionFragment_.FragmentBuilder_();
    }

    public void onViewChanged(HasViews hasViews) {
        mDescription = ((TextView) hasViews.internalFindViewById(R.id.company_description));
        mWebsite = ((TextView) hasViews.internalFindViewById(R.id.company_website));
        mAddress = ((TextView) hasViews.internalFindViewById(R.id.company_address));
        mEmployees = ((TextView) hasViews.internalFindViewById(R.id.company_employees));
        mBirthdate = ((TextView) hasViews.internalFindViewById(R.id.company_birthdate));
        // Runs on every view creation, so the company is shown again each time the view is
        // rebuilt.
        showCompany();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            // containsKey leaves mCompanyBean as it was when the key is absent; a bean stored as
            // null still sets the field to null.
            if (args_.containsKey(M_COMPANY_BEAN_ARG)) {
                mCompanyBean = ((CompanyBean) args_.getParcelable(M_COMPANY_BEAN_ARG));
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
        extends FragmentBuilder<CompanyDescriptionFragment_.FragmentBuilder_, CompanyDescriptionFragment>
    {

        @Override
        public CompanyDescriptionFragment build() {
            CompanyDescriptionFragment_ fragment_ = new CompanyDescriptionFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public CompanyDescriptionFragment_.FragmentBuilder_ mCompanyBean(CompanyBean mCompanyBean) {
            args.putParcelable(M_COMPANY_BEAN_ARG, mCompanyBean);
            return this;
        }

    }

}
