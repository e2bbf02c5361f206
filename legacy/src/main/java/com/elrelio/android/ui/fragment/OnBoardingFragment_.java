/*
 * Binds the view fields and click handlers of OnBoardingFragment and supplies its content view.
 * During onCreate the fragment registers itself with its own OnViewChangedNotifier; onCreateView
 * stores the root in contentView_, which internalFindViewById searches; onViewCreated then fires
 * the notifier, so onViewChanged assigns the fields and attaches listeners that forward clicks to
 * the parent's nextButton, previousButton, closePicture and validProfil methods. Instances come
 * from builder(), whose build hands the collected arguments to a new OnBoardingFragment_. The bus
 * handler is declared again here with @Subscribe and delegates to the parent.
 */
package com.elrelio.android.ui.fragment;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.elrelio.android.R;
import com.elrelio.android.data.OnBoardingProcessManager;
import com.elrelio.android.util.CommonOnBoarding;
import com.elrelio.core.event.OnBoardingLoadingEvent;
import com.elrelio.core.ui.view.HideKeyboardRelativeLayout;
import com.elrelio.core.ui.view.LoaderLight;
import com.elrelio.core.util.BusProvider;
import com.elrelio.core.util.FontLoader;
import com.elrelio.core.util.common.Utils;
import com.elrelio.core.util.common.VLog;
import com.squareup.otto.Subscribe;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OnBoardingFragment_
        extends OnBoardingFragment
        implements HasViews, OnViewChangedListener
{

    /**
     * Holds the root returned by onCreateView. It is null before that call and after
     * onDestroyView, and internalFindViewById then returns null for every id.
     */
    private View contentView_;
    /**
     * Each instance has its own notifier, and only this fragment is registered on it (through
     * init_), so notifyViewChanged reaches this instance's onViewChanged and no other listener.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier during creation so that init_ registers the view
        // listener with it. The previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // The parent's onCreate also runs while the swap is in place, so any listener it registers
        // with the current notifier lands on this fragment's notifier as well.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        // The cast to T is unchecked. A view of the wrong type only fails with ClassCastException
        // where the caller assigns the result.
        return (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent's view wins when it returns one, and the fallback inflation only happens on
        // null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Falls back to inflating the layout named in @EFragment when the parent returns no view.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.onboarding_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Cleared so that findViewById returns null after the view is destroyed.
        contentView_ = null;
        super.onDestroyView();
    }

    /**
     * Registers with whatever notifier is current. It is only called from onCreate, where that is
     * onViewChangedNotifier_.
     */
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
     * Callers set arguments on the returned builder and call build to get the fragment.
     */
    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    /**
     * Runs once per onViewCreated. An id absent from the layout leaves its field null, because
     * casting null succeeds. The click targets are looked up again rather than read from the
     * fields just assigned.
     */
    public void onViewChanged(HasViews hasViews) {
        spinnerValidProfil = ((LoaderLight) hasViews.internalFindViewById(R.id.spinnerValidProfil));
        nextButton = ((Button) hasViews.internalFindViewById(R.id.nextButton));
        previousButton = ((Button) hasViews.internalFindViewById(R.id.previousButton));
        closePicture = ((ImageView) hasViews.internalFindViewById(R.id.closePicture));
        spinnerValidation = ((LoaderLight) hasViews.internalFindViewById(R.id.spinnerValidation));
        retryTextview = ((TextView) hasViews.internalFindViewById(R.id.retryTextview));
        errorMessage = ((TextView) hasViews.internalFindViewById(R.id.errorMessage));
        errorView = ((LinearLayout) hasViews.internalFindViewById(R.id.errorView));
        validProfil = ((LinearLayout) hasViews.internalFindViewById(R.id.validProfil));
        parentLayout = ((HideKeyboardRelativeLayout) hasViews.internalFindViewById(R.id.parentLayout));
        progressBarOnBoarding = ((ImageView) hasViews.internalFindViewById(R.id.progressBarOnBoarding));
        // Each click binding is skipped when the layout lacks that id.
        {
            View view_nextButton = hasViews.internalFindViewById(R.id.nextButton);
            if (view_nextButton != null) {
                view_nextButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        OnBoardingFragment_.this.nextButton();
                    }

                });
            }
        }
        {
            View view_previousButton = hasViews.internalFindViewById(R.id.previousButton);
            if (view_previousButton != null) {
                view_previousButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        OnBoardingFragment_.this.previousButton();
                    }

                });
            }
        }
        {
            View view_closePicture = hasViews.internalFindViewById(R.id.closePicture);
            if (view_closePicture != null) {
                view_closePicture.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        OnBoardingFragment_.this.closePicture();
                    }

                });
            }
        }
        {
            View view_validProfil = hasViews.internalFindViewById(R.id.validProfil);
            if (view_validProfil != null) {
                view_validProfil.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        OnBoardingFragment_.this.validProfil();
                    }

                });
            }
        }
    }

    /**
     * Forwards each OnBoardingLoadingEvent delivered to this object unchanged to the parent's
     * handler.
     */
    @Override
    @Subscribe
    public void onBoardingLoadingEvent(OnBoardingLoadingEvent event) {
        super.onBoardingLoadingEvent(event);
    }

    /**
     * The self-typed parameter lets the inherited argument setters return FragmentBuilder_ for
     * chaining.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, OnBoardingFragment>
    {

        /**
         * The builder's accumulated args become the fragment's arguments, read later in onCreate.
         */
        @Override
        public OnBoardingFragment build() {
            OnBoardingFragment_ fragment_ = new OnBoardingFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
