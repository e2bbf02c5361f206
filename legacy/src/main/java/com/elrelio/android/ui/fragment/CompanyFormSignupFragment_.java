/*
 * Hosts the company form screen of CompanyFormSignupFragment and wires its layout, view fields,
 * click and touch handlers, arguments and saved state. onCreate makes this instance's notifier
 * current. init_ then registers the fragment, copies arguments into fields and restores saved
 * state, all before super.onCreate. onCreateView keeps the parent's view or inflates
 * company_form_sign_up_fragment, and onViewCreated fires the notifier so onViewChanged binds views
 * by id and attaches handlers. The nested builder writes arguments under the same keys that
 * injectFragmentArguments_ reads back.
 */
package com.elrelio.android.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.elrelio.android.R;
import com.elrelio.core.bean.CareerBean;
import com.elrelio.core.event.ItemSelectedListViewPopinEvent;

import java.util.ArrayList;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CompanyFormSignupFragment_
    extends CompanyFormSignupFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * These keys are shared by the FragmentBuilder_ setters and injectFragmentArguments_, so a
     * bundle written by one side is read by the other with identical strings.
     */
    public final static String M_CAREER_BEAN_ARG = "career_bean";
    public final static String SHOW_END_DATE_ARG = "show_end_date";
    public final static String M_POPIN_ADD_MODE_ARG = "popin_add_mode";
    public final static String M_RANG_TO_UPDATE_ARG = "rang_to_update";
    public final static String FORCE_HIDE_PREVIOUS_ARG = "force_hide_previous";
    private View contentView_;
    /**
     * Owned by this instance; only listeners registered while it was the current notifier receive
     * onViewChanged when onViewCreated fires it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier swaps a process-wide current notifier, so registerOnViewChangedListener
        // in init_ attaches to this instance's notifier; the previous notifier is put back
        // afterwards so it stays current for whoever set it.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so argument and restored fields already hold their values
        // when the parent's onCreate executes.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Chained use, for example builder().mRangToUpdate(2).showEndDate(true).build(), yields a
     * fragment whose arguments hold rang_to_update=2 and show_end_date=true.
     */
    public static CompanyFormSignupFragment_.FragmentBuilder_ builder() {
        return new CompanyFormSignupFragment_.FragmentBuilder_();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView has stored the root and again after onDestroyView
        // clears it, so view lookups only succeed while a view exists.
        return ((contentView_ == null)?null:(T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent's view is used when it returns one; the layout is inflated only on null, with
        // attachToRoot false because the framework adds the returned view to the container itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.company_form_sign_up_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Dropping the root here makes later internalFindViewById calls return null instead of
        // views from a destroyed hierarchy.
        contentView_ = null;
        super.onDestroyView();
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // Restoring after argument injection means saved values for mPopinAddMode, mCareerBean and
        // mRangToUpdate override those taken from arguments.
        restoreSavedInstanceState_(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fired after the parent's onViewCreated, so the view fields below are still unassigned
        // while the parent's own onViewCreated runs.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A missing id leaves the field null, and a widget of another type in the layout makes the
        // cast throw ClassCastException.
        currentExperience = ((CheckBox) hasViews.internalFindViewById(R.id.currentExperience));
        title = ((TextView) hasViews.internalFindViewById(R.id.title));
        startDate = ((EditText) hasViews.internalFindViewById(R.id.startDate));
        company = ((AutoCompleteTextView) hasViews.internalFindViewById(R.id.company));
        companyError = ((TextView) hasViews.internalFindViewById(R.id.companyError));
        position = ((EditText) hasViews.internalFindViewById(R.id.position));
        companyPicture = ((ImageView) hasViews.internalFindViewById(R.id.companyPicture));
        positionError = ((TextView) hasViews.internalFindViewById(R.id.positionError));
        borderCompany = ((ImageView) hasViews.internalFindViewById(R.id.borderCompany));
        endDate = ((EditText) hasViews.internalFindViewById(R.id.endDate));
        {
            // Each handler is attached only if its view exists in the layout; the click simply
            // forwards to the parent's method.
            View view = hasViews.internalFindViewById(R.id.currentExperience);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        CompanyFormSignupFragment_.this.clickCurrentExperience();
                    }
                });
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.endDate);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        CompanyFormSignupFragment_.this.endDate();
                    }
                });
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.startDate);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        CompanyFormSignupFragment_.this.startDate();
                    }
                });
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.company);
            if (view!= null) {
                // Returning true consumes every touch event, so the field's own touch handling
                // does not run, and touchCompany is called for each event of a gesture (down,
                // moves, up), not once per tap.
                view.setOnTouchListener(new View.OnTouchListener() {


                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        CompanyFormSignupFragment_.this.touchCompany();
                        return true;
                    }
                });
            }
        }
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            if (args_.containsKey(M_POPIN_ADD_MODE_ARG)) {
                // The builder stores this value with putSerializable, hence getSerializable plus a
                // cast; a null passed to the builder arrives here as a null Boolean.
                mPopinAddMode = ((Boolean) args_.getSerializable(M_POPIN_ADD_MODE_ARG));
            }
            if (args_.containsKey(M_CAREER_BEAN_ARG)) {
                mCareerBean = ((CareerBean) args_.getParcelable(M_CAREER_BEAN_ARG));
            }
            if (args_.containsKey(SHOW_END_DATE_ARG)) {
                // When a key is absent the field keeps whatever value it already had.
                showEndDate = args_.getBoolean(SHOW_END_DATE_ARG);
            }
            if (args_.containsKey(FORCE_HIDE_PREVIOUS_ARG)) {
                forceHidePrevious = args_.getBoolean(FORCE_HIDE_PREVIOUS_ARG);
            }
            if (args_.containsKey(M_RANG_TO_UPDATE_ARG)) {
                mRangToUpdate = args_.getInt(M_RANG_TO_UPDATE_ARG);
            }
        }
    }

    @Subscribe
    @Override
    public void onItemSelectedOnWorkPopin(ItemSelectedListViewPopinEvent event) {
        // Re-declared with @Subscribe on this class so the event bus delivers the popin selection
        // here; the handling itself stays in the parent.
        super.onItemSelectedOnWorkPopin(event);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle_) {
        super.onSaveInstanceState(bundle_);
        // Each value is saved under its field name and read back by restoreSavedInstanceState_
        // with the same string, so a new persisted field needs an entry on both sides.
        bundle_.putBoolean("progressDialogVisible", progressDialogVisible);
        bundle_.putSerializable("mPopinAddMode", mPopinAddMode);
        bundle_.putParcelable("mCareerBean", mCareerBean);
        bundle_.putString("companyLogo", companyLogo);
        bundle_.putString("startDateValue", startDateValue);
        bundle_.putBoolean("updatingStartDate", updatingStartDate);
        bundle_.putInt("mRangToUpdate", mRangToUpdate);
        bundle_.putString("endDateValue", endDateValue);
        bundle_.putSerializable("mSocialWorks", mSocialWorks);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            progressDialogVisible = savedInstanceState.getBoolean("progressDialogVisible");
            mPopinAddMode = ((Boolean) savedInstanceState.getSerializable("mPopinAddMode"));
            mCareerBean = ((CareerBean) savedInstanceState.getParcelable("mCareerBean"));
            companyLogo = savedInstanceState.getString("companyLogo");
            startDateValue = savedInstanceState.getString("startDateValue");
            updatingStartDate = savedInstanceState.getBoolean("updatingStartDate");
            mRangToUpdate = savedInstanceState.getInt("mRangToUpdate");
            endDateValue = savedInstanceState.getString("endDateValue");
            // Read back as a raw ArrayList from the serializable written in onSaveInstanceState.
            mSocialWorks = ((ArrayList) savedInstanceState.getSerializable("mSocialWorks"));
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<CompanyFormSignupFragment_.FragmentBuilder_, CompanyFormSignupFragment>
    {


        @Override
        public CompanyFormSignupFragment build() {
            // Always instantiates this subclass, so the wiring above applies even though the
            // declared return type is the parent.
            CompanyFormSignupFragment_ fragment_ = new CompanyFormSignupFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Every setter writes one key into the inherited args bundle and returns the builder;
         * calling a setter twice keeps only the last value.
         */
        public CompanyFormSignupFragment_.FragmentBuilder_ mPopinAddMode(Boolean mPopinAddMode) {
            args.putSerializable(M_POPIN_ADD_MODE_ARG, mPopinAddMode);
            return this;
        }

        public CompanyFormSignupFragment_.FragmentBuilder_ mCareerBean(CareerBean mCareerBean) {
            args.putParcelable(M_CAREER_BEAN_ARG, mCareerBean);
            return this;
        }

        public CompanyFormSignupFragment_.FragmentBuilder_ showEndDate(boolean showEndDate) {
            args.putBoolean(SHOW_END_DATE_ARG, showEndDate);
            return this;
        }

        public CompanyFormSignupFragment_.FragmentBuilder_ forceHidePrevious(boolean forceHidePrevious) {
            args.putBoolean(FORCE_HIDE_PREVIOUS_ARG, forceHidePrevious);
            return this;
        }

        public CompanyFormSignupFragment_.FragmentBuilder_ mRangToUpdate(int mRangToUpdate) {
            args.putInt(M_RANG_TO_UPDATE_ARG, mRangToUpdate);
            return this;
        }

    }

}
