package com.elrelio.core.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.otto.Subscribe;
import com.elrelio.core.R;
import com.elrelio.core.event.CloseBasePopinDialogFragmentEvent;
import com.elrelio.core.util.BusProvider;
import com.elrelio.core.util.common.Utils;

/**
 * Dialog shell that hosts an inner fragment T in a generated container and routes the cancel and
 * send buttons to subclasses.
 */
public abstract class BasePopinDialogFragment<T extends Fragment> extends DialogFragment implements View.OnClickListener {

    private static String TAG = "tag_popin";
    private static String TAG_LAYOUT_ID = "tag_layout_id";
    private Context context;
    private TextView negativeButton;
    private TextView positiveButton;
    private TextView title;
    private FrameLayout contentLayout;
    private int layoutId;
    protected T fragment;

    public BasePopinDialogFragment() {
    }

    /**
     * The inner fragment is kept only in this field; the no-argument constructor leaves it null,
     * so it must be passed before the dialog is first shown (a recreated popin finds it again).
     */
    public BasePopinDialogFragment(T fragment) {
        this.fragment = fragment;
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The dialog draws its own title view, so the window title bar is removed.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.getWindow().getAttributes().windowAnimations = R.style.Theme_Elrelio_Styled_PopinDialogFragment_Window;
        if (alignOnTop()) {
            dialog.getWindow().setGravity(Gravity.TOP);
        }
        return dialog;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        context = getActivity();
        // Inflating into the container is left to the dialog's default handling of the returned
        // root view.
        View rootView = inflater.inflate(R.layout.fragment_dialog_popin, container);

        negativeButton = (TextView) rootView.findViewById(R.id.cancel_button);
        positiveButton = (TextView) rootView.findViewById(R.id.send_button);
        title = (TextView) rootView.findViewById(R.id.title_textView);
        contentLayout = (FrameLayout) rootView.findViewById(R.id.contentLayout);

        // The container id is restored after recreation so the child fragment manager can find the
        // restored inner fragment again.
        if (savedInstanceState != null) {
            layoutId = savedInstanceState.getInt(TAG_LAYOUT_ID);
        } else {
            // A fresh id per popin keeps two open popins from sharing a container id.
            layoutId = Utils.generateViewId();
        }

        contentLayout.setId(layoutId);
        negativeButton.setText(getNegativeButtonText().toUpperCase());
        positiveButton.setText(getPositiveButtonText().toUpperCase());
        title.setText(getDialogTitle());
        negativeButton.setOnClickListener(this);
        positiveButton.setOnClickListener(this);
        if (!showPositiveButton()) {
            positiveButton.setVisibility(View.GONE);
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered on resume so close events reach this popin while it is visible.
        BusProvider.getInstance().register(closeListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onResume, so a second onResume does not register the popin twice.
        BusProvider.getInstance().unregister(closeListener);
    }

    /** Otto finds only the methods that the registered object's own class declares: the popins, subclasses, listen through this. */
    private final Object closeListener = new Object() {
        @Subscribe
        public void onClose(final CloseBasePopinDialogFragmentEvent event) {
            BasePopinDialogFragment.this.onClose(event);
        }
    };

    /**
     * A close event with no id closes every registered popin; otherwise only the popin whose id
     * matches.
     */
    public void onClose(final CloseBasePopinDialogFragmentEvent event) {
        if (event.getPopinId() == null) {
            dismiss();
        } else if (event.getPopinId().equals(getPopinId())) {
            dismiss();
        }
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // After recreation the child fragment is restored by the manager, so adding it again would
        // duplicate it; the field is pointed at the restored one instead.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction()
                    .add(layoutId, fragment, TAG)
                    .commit();
        } else {
            fragment = (T) getChildFragmentManager().findFragmentByTag(TAG);
        }

    }

    @Override
    public void onClick(final View v) {
        if (v.getId() == negativeButton.getId()) {
            dismiss();
        } else if (v.getId() == positiveButton.getId()) {
            // The inner fragment is sent only when validation passes; otherwise a toast is shown.
            if (allFieldIsValidate()) {
                send();
            } else {
                actionNotValid();
            }
        }
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        // Saves the generated container id so onCreateView can reuse it.
        outState.putInt(TAG_LAYOUT_ID, layoutId);
        super.onSaveInstanceState(outState);
    }

    protected void actionNotValid() {
        Toast.makeText(context, context.getString(R.string.message_field_empty), Toast.LENGTH_SHORT).show();
    }

    public abstract boolean allFieldIsValidate();

    /** True for a popin shown at the top of the screen rather than in its middle. */
    public boolean alignOnTop() {
        return false;
    }

    /** False for a popin that has nothing to send: its positive button is hidden. */
    protected boolean showPositiveButton() {
        return true;
    }

    public abstract void send();

    /**
     * pour recevoir l'event de fermeture de la popin de la part de la fragment intern
     */
    public String getPopinId() {
        return null;
    }

    public String getNegativeButtonText() {
        return context.getString(R.string.message_cancel);
    }

    public String getPositiveButtonText() {
        return context.getString(R.string.message_send);
    }

    public String getDialogTitle() {
        return "";
    }
}
