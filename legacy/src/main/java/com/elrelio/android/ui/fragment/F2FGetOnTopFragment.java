/*
 * Lets the user boost one face-to-face entry either with "boost1" or with "boost7", sending the
 * chosen value to the server in a background task and updating the two buttons from the result.
 * Arguments supply the entry id and whether each boost is already active. onActivityCreated sets
 * the texts for premium or non-premium users, and onResume reads premium status again so that the
 * premium views appear after a subscription. A successful request posts an update event on the bus
 * and then closes the popin on tablets or finishes the activity on phones.
 */
package com.elrelio.android.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.elrelio.android.R;
import com.elrelio.android.ui.phone.SettingsSubscribeActivity;
import com.elrelio.android.ui.view.PremiumSubscribeButton;
import com.elrelio.android.util.analytics.EventLoggerElrelio;
import com.elrelio.core.data.ActionBarManager;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.data.SettingsManager;
import com.elrelio.core.event.CloseBasePopinDialogFragmentEvent;
import com.elrelio.core.event.F2FSubscriptionUpdateEvent;
import com.elrelio.core.exception.ApiException;
import com.elrelio.core.exception.NoInternetConnectionException;
import com.elrelio.core.exception.UnauthorizedException;
import com.elrelio.core.ui.view.BaseProgressButton;
import com.elrelio.core.util.BusProvider;
import com.elrelio.core.util.common.Utils;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;

@EFragment(resName = "f2f_getontop_fragment")
public class F2FGetOnTopFragment extends Fragment {

    @InstanceState
    String faceToFaceId;

    @ViewById
    PremiumSubscribeButton getOnTop;

    @ViewById
    PremiumSubscribeButton getOnTopPremium;

    @ViewById
    TextView premiumMessage;

    @ViewById
    ImageView premiumImageView;

    @ViewById
    ImageView onTimeImageView;

    /**
     * Assigned in onActivityCreated; every later method, including the background task's
     * callbacks, relies on it.
     */
    private Context context;

    private static final String BOOST_PARAM = "boost";
    private static final String BOOST1 = "boost1";
    private static final String BOOST7 = "boost7";
    private static final String ANALYTICS_CONTEXT = "f2f_get_on_top";
    /**
     * Returned by doInBackground on success; each other result is an error key that onPostExecute
     * maps to a toast message.
     */
    private static final String UPDATE_OK = "OK";

    /**
     * True once the single boost is active, either from the arguments or after a successful boost1
     * request, so a recreated fragment keeps that button disabled.
     */
    @InstanceState
    boolean autoBoost1Time;

    /**
     * Only disables the seven-times button while the user is premium; a non-premium user can still
     * tap it to reach the subscription screen.
     */
    @InstanceState
    boolean autoBoost7Times;

    private boolean meIsPremium;

    private String registrationStatus;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        context = getActivity();

        // Read from the host activity's intent, not from the fragment arguments, and added to
        // every analytics bundle.
        registrationStatus = getActivity().getIntent().getStringExtra("registration_status");
        Bundle flurryParams = new Bundle();
        flurryParams.putString("registration_status", registrationStatus);
        EventLoggerElrelio.onPageEvent(context, ANALYTICS_CONTEXT, null, flurryParams);

        // Without arguments, the restored instance-state values, or their defaults, stay in
        // effect.
        if (getArguments() != null) {
            faceToFaceId = getArguments().getString("f2f_bean_id");
            autoBoost1Time = getArguments().getBoolean("f2f_autoboost_1time", false);
            autoBoost7Times = getArguments().getBoolean("f2f_autoboost_7times", false);
        }

        meIsPremium = SettingsManager.getInstance(context).getMeIsPremium();
        // In the premium branch only the button text is set here; onResume, which runs afterwards,
        // sets the premium image and body.
        if(!meIsPremium) {
            premiumImageView.setImageResource(R.drawable.ic_getontop_x7_off);
            premiumMessage.setText(context.getString(R.string.f2f_get_on_top_7times_non_premium_body));
            getOnTopPremium.setText(context.getString(R.string.f2f_get_on_top_7times_non_premium_btn));
        }
        else {
            getOnTopPremium.setText(context.getString(R.string.f2f_get_on_top_7times_premium_btn));
        }

        getOnTop.setText(context.getString(R.string.f2f_get_on_top_1time_btn));

        manageAutoBoostButtons();
    }

    /**
     * Never re-enables the single button. For example, with meIsPremium false and autoBoost7Times
     * true, the premium button stays enabled.
     */
    private void manageAutoBoostButtons() {
        if(autoBoost1Time) {
            getOnTop.setEnabled(false);
            onTimeImageView.setImageResource(R.drawable.ic_getontop_x1_off);
        }

        getOnTopPremium.setEnabled(!(meIsPremium && autoBoost7Times));
    }

    /**
     * A new bundle is built on each call, so each logged event gets its own copy.
     */
    private Bundle getFlurryParams() {
        Bundle params = new Bundle();
        params.putString("registration_status", registrationStatus);
        return params;
    }

    @Override
    public void onResume() {
        super.onResume();

        ActionBarManager.getInstance(context).setTitle(context.getString(R.string.f2f_get_on_top_btn));

        // Premium status may have changed while the subscription screen was open; this block only
        // switches to the premium views and never switches back.
        meIsPremium = SettingsManager.getInstance(context).getMeIsPremium();

        if(meIsPremium) {
            premiumImageView.setImageResource(R.drawable.ic_getontop_x7_on);
            premiumMessage.setText(context.getString(R.string.f2f_get_on_top_7times_premium_body));
            getOnTopPremium.setText(context.getString(R.string.f2f_get_on_top_7times_premium_btn));
        }

        manageAutoBoostButtons();
    }

    private void launchGetOnTop(final String boost, final PremiumSubscribeButton buttonToManage) {
        AsyncTask<Void, Void, String> asyncTask = new AsyncTask<Void, Void, String>() {

            String buttonText;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // The text is saved before the progress state changes it, so that it can be
                // restored at the end of onPostExecute.
                buttonText = buttonToManage.getText();
                buttonToManage.refreshState(BaseProgressButton.ProgressState.IN_PROGRESS);
            }

            @Override
            protected String doInBackground(Void... params) {
                Bundle update = new Bundle();
                update.putString(BOOST_PARAM, boost);
                try {
                    // Each failure maps to a string key, so the success analytics below are logged
                    // only when the request succeeds; any boost other than boost1 is logged as the
                    // seven-times event.
                    ContentManager.getInstance(context).putGetOnTop(faceToFaceId, update);
                } catch (ApiException e) {
                    return "connection_error";
                } catch (UnauthorizedException e) {
                    return "auth_error";
                } catch (NoInternetConnectionException e) {
                    return "no_internet_connection_error";
                }

                if(BOOST1.equals(boost)) {
                    EventLoggerElrelio.onActionEvent(context, "f2f_get_on_top_once_succeeded", getFlurryParams());
                }
                else {
                    EventLoggerElrelio.onActionEvent(context, "f2f_get_on_top_seven_times_premium_succeeded", getFlurryParams());
                }

                return UPDATE_OK;
            }

            @Override
            protected void onPostExecute(String result) {
                // Leaves the in-progress state before branching; on success the button is then
                // moved to DONE.
                buttonToManage.refreshState(BaseProgressButton.ProgressState.TRY);

                String errorMsg = null;

                switch (result) {
                    case UPDATE_OK:
                        buttonToManage.refreshState(BaseProgressButton.ProgressState.DONE);
                        // The OR keeps a flag that is already true, e.g. a boost7 success leaves
                        // an earlier autoBoost1Time of true unchanged.
                        autoBoost1Time = BOOST1.equals(boost) || autoBoost1Time;
                        autoBoost7Times = BOOST7.equals(boost) || autoBoost7Times;

                        BusProvider.getInstance().post(new F2FSubscriptionUpdateEvent(faceToFaceId));

                        if(Utils.isTablet(context)) {
                            BusProvider.getInstance().post(new CloseBasePopinDialogFragmentEvent());
                        } else if (getActivity() != null) {
                            getActivity().finish();
                        }
                        break;
                    case "connection_error":
                        errorMsg = context.getString(R.string.error_connection_server);
                        break;
                    case "auth_error":
                        errorMsg = context.getString(R.string.message_disconnected);
                        break;
                    case "no_internet_connection_error":
                        errorMsg = context.getString(R.string.error_no_connection);
                        break;
                }

                // errorMsg stays null on success, so no toast is shown then.
                if(errorMsg != null) {
                    Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
                }

                buttonToManage.setText(buttonText);
            }
        };

        // The thread pool lets this request run alongside other AsyncTasks instead of queuing
        // behind them on the default serial executor.
        asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Non-premium users get an analytics click event and the subscription screen, tagged with this
     * screen's context, instead of a boost.
     */
    @Click
    void getOnTopPremium() {
        if(meIsPremium) {
            launchGetOnTop(BOOST7, getOnTopPremium);
        }
        else {
            EventLoggerElrelio.onClickEvent(context, "f2f_get_on_top_seven_times_non_premium", getFlurryParams());
            Intent intent = new Intent(context, SettingsSubscribeActivity.class);
            intent.putExtra("extra_context", ANALYTICS_CONTEXT);
            context.startActivity(intent);
        }
    }

    @Click
    void getOnTop() {
        launchGetOnTop(BOOST1, getOnTop);
    }
}
