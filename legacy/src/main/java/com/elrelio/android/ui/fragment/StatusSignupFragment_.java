/*
 * Subclass of StatusSignupFragment that does view lookup and view binding for it through
 * AndroidAnnotations' HasViews and OnViewChangedListener. During onCreate it registers itself with
 * its own OnViewChangedNotifier. onCreateView keeps the root view in contentView_, and
 * onViewCreated fires the notifier. That makes onViewChanged fill title and userPicture and wire
 * the status buttons to the parent's handler methods. Lookups read only contentView_, so they find
 * views only between onCreateView and onDestroyView.
 */
package com.elrelio.android.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.elrelio.android.R;
import com.elrelio.android.util.CommonOnBoarding;
import com.elrelio.android.util.analytics.EventLoggerElrelio;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.image.ImageManager;
import com.elrelio.core.util.FontLoader;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StatusSignupFragment_
        extends StatusSignupFragment
        implements HasViews, OnViewChangedListener
{

    /**
     * Root of the current layout; it is null before onCreateView and after onDestroyView, and
     * every lookup then returns null.
     */
    private View contentView_;
    /**
     * Belongs to this instance: init_ registers the fragment with it during onCreate, and
     * onViewCreated fires it once the view exists.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier during creation so that init_ registers the view
        // listener with it. The previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ must run while this fragment's notifier is the active one. Moved after the restore
        // below, it would register on the previous notifier, and onViewChanged would never run for
        // this fragment.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // With no root view there is nothing to search, so null is returned instead of calling
        // into a missing view.
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Falls back to inflating the layout named in @EFragment when the parent returns no view.
        if (contentView_ == null) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            contentView_ = inflater.inflate(R.layout.status_sign_up_fragment, container, false);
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
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged, which binds the views before onActivityCreated uses them.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Creates instances: for example, builder().build() returns a StatusSignupFragment_ whose
     * arguments are the builder's args.
     */
    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    public void onViewChanged(HasViews hasViews) {
        // title and userPicture are cast without a null check, so a missing id leaves the field
        // null instead of failing here.
        title = ((TextView) hasViews.internalFindViewById(R.id.title));
        userPicture = ((ImageView) hasViews.internalFindViewById(R.id.userPicture));
        // Each click binding is skipped when the layout lacks that id.
        {
            View view_studentButton = hasViews.internalFindViewById(R.id.studentButton);
            if (view_studentButton != null) {
                // Each listener calls the parent's handler on the outer instance, so a click runs
                // whatever StatusSignupFragment defines for that button.
                view_studentButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        StatusSignupFragment_.this.studentButton();
                    }

                });
            }
        }
        {
            View view_searchButton = hasViews.internalFindViewById(R.id.searchButton);
            if (view_searchButton != null) {
                view_searchButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        StatusSignupFragment_.this.searchButton();
                    }

                });
            }
        }
        {
            View view_inServiceButton = hasViews.internalFindViewById(R.id.inServiceButton);
            if (view_inServiceButton != null) {
                view_inServiceButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        StatusSignupFragment_.this.inServiceButton();
                    }

                });
            }
        }
        {
            View view_contractorButton = hasViews.internalFindViewById(R.id.contractorButton);
            if (view_contractorButton != null) {
                view_contractorButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        StatusSignupFragment_.this.contractorButton();
                    }

                });
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, StatusSignupFragment>
    {

        /**
         * The builder's accumulated args become the fragment's arguments, read later in onCreate.
         */
        @Override
        public StatusSignupFragment build() {
            // The subclass is built even though the declared type is StatusSignupFragment; only
            // this subclass registers for and performs the view binding.
            StatusSignupFragment_ fragment_ = new StatusSignupFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
