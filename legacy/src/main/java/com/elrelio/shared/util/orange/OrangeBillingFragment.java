/*
 * Shows a title-less dialog that asks the user to confirm a paid subscription, after first
 * checking in the background whether a product is available, and then submits the subscription
 * when the user confirms. The price comes from the fragment arguments under ORANGE_PRICE and is
 * formatted into the question text. Every outcome is reported to the target fragment's
 * onActivityResult with getTargetRequestCode() before the dialog dismisses itself, so callers must
 * set a target fragment and an arguments bundle before showing it. While either request runs, the
 * loading view replaces the content layout.
 */
package com.elrelio.shared.util.orange;

import com.elrelio.orange.OrangeUtils;

import android.app.Activity;
import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elrelio.shared.R;
import com.elrelio.core.exception.ApiException;
import com.elrelio.core.exception.ConflictException;
import com.elrelio.core.exception.NoInternetConnectionException;
import com.elrelio.core.util.analytics.EventLogger;
import com.elrelio.core.exception.ResultType;

/**
 * Fragment / Dialog allowing Orange user to subscribe to the premium product
 */
public class OrangeBillingFragment extends DialogFragment implements OnClickListener {

    /**
     * Request code offered to callers; this class only reads the code back through
     * getTargetRequestCode().
     */
    public static final int ORANGE_BILLING_REQ_CODE = 45987;
    /**
     * Result code sent to the target fragment after a successful subscription.
     */
    public static final int ORANGE_BILLING_OK_RESULT_CODE = 32741;
    /**
     * Result code sent to the target fragment when the product lookup returns false or fails, so
     * the caller can take another path.
     */
    public static final int ORANGE_BILLING_FALLBACK_RESULT_CODE = 98563;

    /**
     * Argument key for the price string that onActivityCreated reads from getArguments().
     */
    public static final String ORANGE_PRICE = "orange_price";

    private LinearLayout loadingView;
    private LinearLayout contentLayout;
    private Button subscribeButton;
    private Button cancelButton;

    private TextView questionTextView;
    private TextView cguTextView;

    /**
     * Captured in onActivityCreated so both background tasks still have a Context for strings,
     * toasts and logging when getActivity() later returns null.
     */
    private Activity context;

    public static OrangeBillingFragment newInstance() {
        return new OrangeBillingFragment();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The title bar is removed here because window features have to be requested before the
        // dialog's content view is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views looked up below are kept in fields because onActivityCreated and both
        // background tasks use them.
        View v = inflater.inflate(R.layout.orange_fragment_billing, container);

        contentLayout = (LinearLayout) v.findViewById(R.id.content);
        loadingView = (LinearLayout) v.findViewById(R.id.loading);
        subscribeButton = (Button) v.findViewById(R.id.subscribe_button);
        cancelButton = (Button) v.findViewById(R.id.cancel_button);
        questionTextView = (TextView) v.findViewById(R.id.question_textView);
        cguTextView = (TextView) v.findViewById(R.id.orange_association_cgu);

        // Both buttons go to this class's onClick, which tells them apart by view id.
        subscribeButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        context = getActivity();

        Bundle b = getArguments();
        String price = b.getString(ORANGE_PRICE);

        // The price goes into the question string's format placeholder. If the argument is absent,
        // price is null and String.format renders it as "null" for a %s placeholder.
        questionTextView.setText(String.format(context.getString(R.string.orange_billing_popup_question), price));

        cancelButton.setText(context.getString(R.string.orange_billing_popup_cancel).toUpperCase());
        subscribeButton.setText(context.getString(R.string.orange_billing_popup_confirm).toUpperCase());

        // Builds HTML from the first terms string followed by the second one wrapped in a
        // placeholder link, so Html.fromHtml styles only that part as a link. The click itself is
        // handled by the listener on the whole TextView, not by the href.
        String text = context.getString(R.string.orange_association_cgu_1);
        text += " <a href=\"#\">";
        text += context.getString(R.string.orange_association_cgu_2);
        text += "</a>";

        cguTextView.setText(Html.fromHtml(text, null, null));
        cguTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                OrangeUtils.startCGU(getActivity());
            }
        });

        // The lookup starts once the texts are set, and the content stays hidden until it
        // succeeds.
        getOrangeProduct();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == subscribeButton.getId()) {
            subscribe();
        } else if (v.getId() == cancelButton.getId()) {

            // Cancel reports RESULT_CANCELED with no data, which requires a target fragment to
            // have been set.
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_CANCELED,
                    null);
            dismiss();
        }
    }

    /**
     * Requests the Orange premium product corresponding to current user from the Elrelio API
     */
    private void getOrangeProduct() {
        // The task yields true only when OrangeUtils.getOrangeProduct does. Network and API
        // exceptions both become false, which leads to the fallback result.
        AsyncTask<Void, Void, Boolean> task = new AsyncTask<Void, Void, Boolean>() {

            @Override
            protected void onPreExecute() {
                loadingView.setVisibility(View.VISIBLE);
                contentLayout.setVisibility(View.GONE);
            }

            @Override
            protected Boolean doInBackground(Void... params) {
                Boolean result;
                try {
                    result = OrangeUtils.getOrangeProduct(context);
                } catch (NoInternetConnectionException | ApiException e) {
                    result = false;
                }
                return result;
            }

            @Override
            protected void onPostExecute(Boolean result) {
                if (!result) {
                    // The fallback is reported and the dialog dismissed only while the fragment
                    // still has an activity; otherwise the result is dropped.
                    if (getActivity() != null) {
                        getTargetFragment().onActivityResult(getTargetRequestCode(),
                                ORANGE_BILLING_FALLBACK_RESULT_CODE, null);
                        dismiss();
                    }
                } else {
                    loadingView.setVisibility(View.GONE);
                    contentLayout.setVisibility(View.VISIBLE);
                    // On success the content replaces the spinner and the eligibility event is
                    // logged.
                    EventLogger.onActionEvent(context, "orange_billing_eligible");
                }
            }

        };
        // From Honeycomb on, execute() runs tasks one at a time on a shared serial queue, so the
        // thread pool executor lets this task run alongside others. Older versions already run
        // execute() on a pool.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            task.execute();
        }
    }

    /**
     * Requests subscription to the Orange premium product to the Elrelio API
     */
    private void subscribe() {
        // Maps the subscription call to a ResultType: INIT when it returns true, API_ERROR when it
        // returns false or throws ApiException, and NO_INTERNET or CONFLICT from their exceptions.
        AsyncTask<Void, Void, ResultType> task = new AsyncTask<Void, Void, ResultType>() {
            @Override
            protected void onPreExecute() {
                loadingView.setVisibility(View.VISIBLE);
                contentLayout.setVisibility(View.GONE);
            }

            @Override
            protected ResultType doInBackground(Void... params) {
                ResultType result;
                try {
                    if (OrangeUtils.subsribe(context)) {
                        result = ResultType.INIT;
                    } else {
                        result = ResultType.API_ERROR;
                    }
                } catch (NoInternetConnectionException e) {
                    result = ResultType.NO_INTERNET;
                } catch (ApiException e) {
                    result = ResultType.API_ERROR;
                } catch (ConflictException e) {
                    result = ResultType.CONFLICT;
                }
                return result;
            }

            @Override
            protected void onPostExecute(ResultType result) {
                // INIT means success: the event is logged and ORANGE_BILLING_OK_RESULT_CODE is
                // reported, but only while the fragment is still attached.
                if (result == ResultType.INIT) {
                    EventLogger.onActionEvent(context, "orange_billing_succeeded");
                    if (getActivity() != null) {
                        getTargetFragment().onActivityResult(getTargetRequestCode(),
                                ORANGE_BILLING_OK_RESULT_CODE, null);
                        dismiss();
                    }
                } else if (result == ResultType.CONFLICT) {
                    // A conflict only shows its message; the loading and content visibility is
                    // left as onPreExecute set it.
                    Toast.makeText(context, context.getString(R.string.orange_billing_conflict_error), Toast.LENGTH_SHORT).show();
                } else {
                    // Any other outcome restores the content so the user can try again or cancel,
                    // then shows the toast that matches the result.
                    loadingView.setVisibility(View.GONE);
                    contentLayout.setVisibility(View.VISIBLE);
                    if (result == ResultType.API_ERROR) {
                        Toast.makeText(context, context.getString(R.string.orange_billing_error),
                                Toast.LENGTH_SHORT).show();
                    } else if (result == ResultType.NO_INTERNET) {
                        Toast.makeText(context, context.getString(R.string.error_no_connection),
                                Toast.LENGTH_SHORT).show();
                    }
                }
            }
        };

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            task.execute();
        }
    }
}
