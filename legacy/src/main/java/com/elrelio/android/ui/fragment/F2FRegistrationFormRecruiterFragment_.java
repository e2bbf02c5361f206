/*
 * Generated subclass that wires the recruiter form to its layout. onCreate temporarily installs
 * this fragment's notifier so init_ registers the instance for view changes, then puts the earlier
 * notifier back. onCreateView inflates the recruiter layout only if the parent returns no view.
 * After onViewCreated, the notifier calls onViewChanged to look up each view field by id and hook
 * up the region and submit clicks. The nested builder creates this subclass and applies the stored
 * arguments.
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

public final class F2FRegistrationFormRecruiterFragment_
    extends F2FRegistrationFormRecruiterFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping notifiers around init_ and super.onCreate confines registration to this
        // fragment's own notifier; the previous global notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // No content view yet, or already destroyed: lookups return null rather than failing.
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Passing false for attachToRoot leaves attaching the view to the fragment manager.
            contentView_ = inflater.inflate(R.layout.f2f_registration_form_recruiter_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Dropping the stored view makes later lookups return null once the view is destroyed.
        contentView_ = null;
        super.onDestroyView();
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notifying after the superclass call runs onViewChanged, which binds the fields declared
        // in the parent.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // There is no anonymous-mode switch here, unlike the candidate form. Any id missing from
        // the recruiter layout leaves its field null, and the listeners below are added only for
        // views that exist.
        scrollView = ((ScrollView) hasViews.internalFindViewById(R.id.scrollView));
        f2fRegistrationRegion = ((TextView) hasViews.internalFindViewById(R.id.f2fRegistrationRegion));
        regitrationBkg = ((ImageView) hasViews.internalFindViewById(R.id.regitrationBkg));
        salary = ((EditText) hasViews.internalFindViewById(R.id.salary));
        description = ((EditText) hasViews.internalFindViewById(R.id.description));
        salaryRemainingCharactersTextView = ((TextView) hasViews.internalFindViewById(R.id.salaryRemainingCharactersTextView));
        perimeterSeekBar = ((SeekBar) hasViews.internalFindViewById(R.id.perimeterSeekBar));
        f2fRegistrationCity = ((AutoCompleteTextView) hasViews.internalFindViewById(R.id.f2fRegistrationCity));
        footer_linearlayout = ((LinearLayout) hasViews.internalFindViewById(R.id.footer_linearlayout));
        flowLayout = ((FlowLayout) hasViews.internalFindViewById(R.id.flowLayout));
        descriptionError = ((TextView) hasViews.internalFindViewById(R.id.descriptionError));
        decRemainingCharactersTextView = ((TextView) hasViews.internalFindViewById(R.id.decRemainingCharactersTextView));
        contextTextView = ((TextView) hasViews.internalFindViewById(R.id.contextTextView));
        submitBotton = ((F2FregistrationButton) hasViews.internalFindViewById(R.id.submitBotton));
        perimeterIndicatorLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.perimeterIndicatorLayout));
        if (f2fRegistrationRegion!= null) {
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
        extends FragmentBuilder<FragmentBuilder_, F2FRegistrationFormRecruiterFragment>
    {


        @Override
        public F2FRegistrationFormRecruiterFragment build() {
            // The builder returns the generated subclass so the view binding and click handlers
            // are active.
            F2FRegistrationFormRecruiterFragment_ fragment_ = new F2FRegistrationFormRecruiterFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
