/*
 * Concrete subclass of F2FUnregisteredFragment that supplies what its annotations ask for: it
 * inflates the f2f_unregistered_fragment layout, looks up each annotated view by id once the view
 * exists, wires the click handlers, and only then calls manageButtonsFeedback. View binding is
 * driven by an OnViewChangedNotifier: onCreate registers this instance with it, and onViewCreated
 * fires it. showErrorView is reposted to the main looper, and FragmentBuilder_ creates instances
 * carrying their arguments.
 */
package com.elrelio.android.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.squareup.otto.Subscribe;
import com.elrelio.android.R;
import com.elrelio.core.event.F2FSubscriptionEvent;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class F2FUnregisteredFragment_
        extends F2FUnregisteredFragment
        implements HasViews, OnViewChangedListener
{

    /**
     * The inflated root; null before onCreateView and after onDestroyView, so view lookups return
     * null in those windows.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier swaps the notifier that registrations go to: this instance's notifier is
        // installed so init_ registers with it, then the previous one is restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Fragment.onCreateView returns null by default, so the layout is inflated here with
        // attachToRoot false and the fragment manager attaches it.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.f2f_unregistered_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        contentView_ = null;
        super.onDestroyView();
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires once the view exists, so onViewChanged runs with contentView_ set and every lookup
        // can succeed.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    /**
     * Views are bound first, listeners wired next and manageButtonsFeedback called last, because
     * it reads the tiles and footers bound above. Views absent from the layout stay null and get
     * no listener.
     */
    public void onViewChanged(HasViews hasViews) {
        titleF2F = ((TextView) hasViews.internalFindViewById(R.id.titleF2F));
        loadingView = ((LinearLayout) hasViews.internalFindViewById(R.id.loadingView));
        errorView = ((LinearLayout) hasViews.internalFindViewById(R.id.errorView));
        bkgF2F = ((ImageView) hasViews.internalFindViewById(R.id.bkgF2F));
        recruiterIcon = ((ImageView) hasViews.internalFindViewById(R.id.recruiterIcon));
        firstPictureMembers = ((ImageView) hasViews.internalFindViewById(R.id.firstPictureMembers));
        interessedMembers = ((ViewGroup) hasViews.internalFindViewById(R.id.interessedMembers));
        portraitSwitcherOffers = ((ViewFlipper) hasViews.internalFindViewById(R.id.portraitSwitcherOffers));
        portraitSwitcherInteressed = ((ViewFlipper) hasViews.internalFindViewById(R.id.portraitSwitcherInteressed));
        firstPictureOffers = ((ImageView) hasViews.internalFindViewById(R.id.firstPictureOffers));
        numberInteressed = ((TextView) hasViews.internalFindViewById(R.id.numberInteressed));
        offerTitle = ((TextView) hasViews.internalFindViewById(R.id.offerTitle));
        membersTitle = ((TextView) hasViews.internalFindViewById(R.id.membersTitle));
        departmentF2F = ((TextView) hasViews.internalFindViewById(R.id.departmentF2F));
        interessedMembersFooter = ((TextView) hasViews.internalFindViewById(R.id.interessedMembersFooter));
        numberOpen = ((TextView) hasViews.internalFindViewById(R.id.numberOpen));
        openPositionsFooter = ((TextView) hasViews.internalFindViewById(R.id.openPositionsFooter));
        candidateIcon = ((ImageView) hasViews.internalFindViewById(R.id.candidateIcon));
        userPicture = ((ImageView) hasViews.internalFindViewById(R.id.userPicture));
        openPositions = ((ViewGroup) hasViews.internalFindViewById(R.id.openPositions));
        if (interessedMembers != null) {
            interessedMembers.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    F2FUnregisteredFragment_.this.interessedMembers();
                }

            });
        }
        {
            // The two buttons have no fields, so they are looked up locally only to attach their
            // handlers.
            View view_candidateButton = hasViews.internalFindViewById(R.id.candidateButton);
            if (view_candidateButton != null) {
                view_candidateButton.setOnClickListener(new View.OnClickListener() {


                    public void onClick(View view) {
                        F2FUnregisteredFragment_.this.candidateButton();
                    }

                });
            }
        }
        if (candidateIcon != null) {
            candidateIcon.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    F2FUnregisteredFragment_.this.candidateIcon();
                }

            });
        }
        if (recruiterIcon != null) {
            recruiterIcon.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    F2FUnregisteredFragment_.this.recruiterIcon();
                }

            });
        }
        if (openPositions != null) {
            openPositions.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    F2FUnregisteredFragment_.this.openPositions();
                }

            });
        }
        {
            View view_recruiterButton = hasViews.internalFindViewById(R.id.recruiterButton);
            if (view_recruiterButton != null) {
                view_recruiterButton.setOnClickListener(new View.OnClickListener() {


                    public void onClick(View view) {
                        F2FUnregisteredFragment_.this.recruiterButton();
                    }

                });
            }
        }
        manageButtonsFeedback();
    }

    @Subscribe
    @Override
    public void onSubscription(F2FSubscriptionEvent event) {
        super.onSubscription(event);
    }

    @Override
    public void showErrorView(final String message) {
        // Posting to the main looper lets the background fetch call this; the message is captured
        // as final for the Runnable.
        handler_.post(new Runnable() {


            public void run() {
                F2FUnregisteredFragment_.super.showErrorView(message);
            }

        });
    }

    /**
     * Bound to the main looper when the fragment is constructed, whatever thread creates it.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    /**
     * Collects arguments through the base builder; build attaches them and returns this subclass,
     * so views and handlers are bound.
     */
    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, F2FUnregisteredFragment>
    {


        @Override
        public F2FUnregisteredFragment build() {
            F2FUnregisteredFragment_ fragment_ = new F2FUnregisteredFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
