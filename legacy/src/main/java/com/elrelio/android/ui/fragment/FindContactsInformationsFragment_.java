/*
 * Subclass of FindContactsInformationsFragment that finds its views and wires their clicks. In
 * onCreate it registers itself with its own notifier; onCreateView keeps the root view, and
 * onViewCreated fires the notifier, which calls onViewChanged. That method sets the parent's
 * accessButton and footerLinkTextview fields, attaches click listeners that call the parent's
 * onClickFooterLinkTextView and onClickAccessButton, and then calls init(). onDestroyView drops
 * the root view, and builder() gives a FragmentBuilder_ that creates this subclass with arguments.
 */
package com.elrelio.android.ui.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import com.elrelio.android.R;
import com.elrelio.android.ui.phone.AddressBookActivity;
import com.elrelio.android.ui.phone.ReadMoreFindContactsActivity;
import com.elrelio.android.util.analytics.EventLoggerElrelio;
import com.elrelio.core.data.ActionBarManager;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Creating the parent class directly would skip this binding, so the parent's view fields would
 * stay unset.
 */
public final class FindContactsInformationsFragment_
        extends FindContactsInformationsFragment
        implements HasViews, OnViewChangedListener
{

    /**
     * Held only between onCreateView and onDestroyView; internalFindViewById searches inside it.
     */
    private View contentView_;
    /**
     * One notifier per instance, so one fragment's view changes only reach the listeners
     * registered during its own onCreate.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier during creation so that init_ registers the view
        // listener with it. The previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            // Before onCreateView or after onDestroyView there is no view to search, so lookups
            // return null instead of throwing.
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent's onCreateView is called first, and its view is used when it returns one.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Falls back to inflating the layout named in @EFragment when the parent returns no view.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.find_contacts_informations_fragment, container, false);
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
        // Registers with whichever notifier is current, which onCreate has set to this fragment's
        // own notifier.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged, which binds the views before onActivityCreated uses them.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        // Callers set arguments on the returned builder and then call build().
        return new FragmentBuilder_();
    }

    public void onViewChanged(HasViews hasViews) {
        // Each field is left null when the layout lacks its id.
        accessButton = ((Button) hasViews.internalFindViewById(R.id.accessButton));
        footerLinkTextview = ((TextView) hasViews.internalFindViewById(R.id.footer_link_textview));
        // Each click binding is skipped when the layout lacks that id.
        {
            View view_footer_link_textview = hasViews.internalFindViewById(R.id.footer_link_textview);
            if (view_footer_link_textview != null) {
                view_footer_link_textview.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        FindContactsInformationsFragment_.this.onClickFooterLinkTextView();
                    }

                });
            }
        }
        {
            View view_accessButton = hasViews.internalFindViewById(R.id.accessButton);
            if (view_accessButton != null) {
                view_accessButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        FindContactsInformationsFragment_.this.onClickAccessButton();
                    }

                });
            }
        }
        // Runs last, after both fields and both click listeners are set, so init() can rely on
        // them.
        init();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, FindContactsInformationsFragment>
    {

        /**
         * The builder's accumulated args become the fragment's arguments, read later in onCreate.
         */
        @Override
        public FindContactsInformationsFragment build() {
            FindContactsInformationsFragment_ fragment_ = new FindContactsInformationsFragment_();
            // The arguments collected by the builder are set before the fragment is returned.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
