/*
 * Generated subclass that wires the candidate form to its layout and views. During onCreate it
 * swaps in its own view-change notifier, so init_ registers this instance with that notifier, then
 * restores the previous one. onCreateView inflates the candidate layout when the parent returns no
 * view. onViewCreated then fires the notifier, which calls onViewChanged to bind every view field
 * by id and attach the region and submit click handlers. FragmentBuilder_ creates instances of
 * this subclass with the builder's arguments.
 */
package com.elrelio.android.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.elrelio.android.R;
import com.elrelio.android.ui.view.F2FregistrationButton;
import com.elrelio.core.event.F2FRegistrationReferenceEvent;
import com.elrelio.core.ui.view.FlowLayout;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class F2FRegistrationFormCandidateFragment_
    extends F2FRegistrationFormCandidateFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current, so the global one can be put back
        // afterwards and other components are not registered with this fragment's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView or after onDestroyView, so binding then leaves fields
        // null.
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // attachToRoot is false because the fragment manager attaches the returned view to the
            // container itself.
            contentView_ = inflater.inflate(R.layout.f2f_registration_form_candidate_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Clearing the reference makes later lookups return null and stops the fragment holding
        // the destroyed view tree.
        contentView_ = null;
        super.onDestroyView();
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fired after the superclass call; this triggers onViewChanged, which fills the view
        // fields.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        submitBotton = ((F2FregistrationButton) hasViews.internalFindViewById(R.id.submitBotton));
        f2fRegistrationRegion = ((TextView) hasViews.internalFindViewById(R.id.f2fRegistrationRegion));
        salary = ((EditText) hasViews.internalFindViewById(R.id.salary));
        descriptionError = ((TextView) hasViews.internalFindViewById(R.id.descriptionError));
        contextTextView = ((TextView) hasViews.internalFindViewById(R.id.contextTextView));
        flowLayout = ((FlowLayout) hasViews.internalFindViewById(R.id.flowLayout));
        salaryRemainingCharactersTextView = ((TextView) hasViews.internalFindViewById(R.id.salaryRemainingCharactersTextView));
        description = ((EditText) hasViews.internalFindViewById(R.id.description));
        perimeterSeekBar = ((SeekBar) hasViews.internalFindViewById(R.id.perimeterSeekBar));
        scrollView = ((ScrollView) hasViews.internalFindViewById(R.id.scrollView));
        regitrationBkg = ((ImageView) hasViews.internalFindViewById(R.id.regitrationBkg));
        decRemainingCharactersTextView = ((TextView) hasViews.internalFindViewById(R.id.decRemainingCharactersTextView));
        perimeterIndicatorLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.perimeterIndicatorLayout));
        footer_linearlayout = ((LinearLayout) hasViews.internalFindViewById(R.id.footer_linearlayout));
        f2fRegistrationCity = ((AutoCompleteTextView) hasViews.internalFindViewById(R.id.f2fRegistrationCity));
        // Only the candidate layout binds this switch. A missing id leaves any field null, and the
        // two click listeners below are attached only when their views exist.
        modeAnonymeSwitch = ((Switch) hasViews.internalFindViewById(R.id.modeAnonymeSwitch));
        if (f2fRegistrationRegion != null) {
            f2fRegistrationRegion.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    f2fRegistrationRegion();
                }

            }
            );
        }
        if (submitBotton!= null) {
            submitBotton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    submitBotton();
                }

            }
            );
        }
    }

    @Subscribe
    @Override
    public void onReferenceDataReady(F2FRegistrationReferenceEvent event) {
        super.onReferenceDataReady(event);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, F2FRegistrationFormCandidateFragment>
    {


        @Override
        public F2FRegistrationFormCandidateFragment build() {
            // Builds the generated subclass, not the annotated parent, so the view wiring above is
            // in place.
            F2FRegistrationFormCandidateFragment_ fragment_ = new F2FRegistrationFormCandidateFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
