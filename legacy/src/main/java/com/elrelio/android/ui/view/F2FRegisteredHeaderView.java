/*
 * Shows the header of a face-to-face registration: its title and category, the local user's
 * picture, a ranking or boost message, a result count and a candidate/recruiter switch. The host
 * calls setData with the registration bean, then setMode and setCount. setCount reads mode, so set
 * the mode first to get the right plural text. Taps on the switch update the buttons and post an
 * F2FRegisteredSwitchEvent on the bus, while setMode only updates the buttons. setData also wires
 * the my-file button to a menu for editing the registration or unregistering. Unregistering runs a
 * background delete, shows a toast and posts an F2FSubscriptionEvent.
 */
package com.elrelio.android.ui.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elrelio.android.R;
import com.elrelio.android.util.LaunchScreens;
import com.elrelio.android.util.analytics.EventLoggerElrelio;
import com.elrelio.core.adapter.LongClickItemAdapter;
import com.elrelio.core.bean.LongClickMenuBean;
import com.elrelio.core.bean.request.f2f.FaceToFaceBean;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.event.F2FRegisteredSwitchEvent;
import com.elrelio.core.event.F2FSubscriptionEvent;
import com.elrelio.core.image.ImageManager;
import com.elrelio.core.util.BusProvider;

import java.util.ArrayList;

public class F2FRegisteredHeaderView extends RelativeLayout implements View.OnClickListener {
    /**
     * Mode values checked by setMode, setCount and onClick. mode starts at 0, so a new view counts
     * as candidate mode until something sets it.
     */
    public static int MODE_CANDIDATE = 0;
    public static int MODE_RECRUITER = 1;
    private View v;
    private ImageView bkgView;
    private ImageView picture;
    private TextView title;
    private TextView department;

    private TextView count;
    private Context context;
    private TextView position;
    private FaceToFaceBean faceToFaceBean;
    /**
     * Holds the last menu dialog shown, so the item listener can dismiss it. Each tap on the
     * my-file button replaces it.
     */
    private AlertDialog myFileDialog;
    private Button switchRecruiterButton;
    private Button switchCandidateButton;
    private View f2f_registered_switch_layout;
    private Button goUpButton;
    private Button myFileButton;
    private int mode;

    public F2FRegisteredHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public F2FRegisteredHeaderView(Context context) {
        super(context);
        initView(context);
    }

    public F2FRegisteredHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // With this view as the root, inflate attaches the layout and returns this view, so v and
        // this are the same object.
        v = inflate(context, R.layout.f2f_registered_header_view, this);
        bkgView = (ImageView) v.findViewById(R.id.bkgF2F);
        title = (TextView) v.findViewById(R.id.titleF2F);
        department = (TextView) v.findViewById(R.id.departmentF2F);
        position = (TextView) v.findViewById(R.id.positionF2F);
        picture = (ImageView) v.findViewById(R.id.userPicture);
        goUpButton = (Button) v.findViewById(R.id.f2f_registered_go_up_button);
        myFileButton  = (Button) v.findViewById(R.id.f2f_registered_my_file_button );


        switchCandidateButton  = (Button) v.findViewById(R.id.f2f_registered_member_button);
        switchRecruiterButton  = (Button) v.findViewById(R.id.f2f_registered_recruiter_button);


        count = (TextView) v.findViewById(R.id.count);
        f2f_registered_switch_layout = v.findViewById(R.id.f2f_registered_switch_layout);

        // buildChangePictureDialog, called from setData, later replaces this listener on
        // myFileButton with one that opens the menu dialog.
        myFileButton.setOnClickListener(this);
        switchCandidateButton.setOnClickListener(this);
        switchRecruiterButton.setOnClickListener(this);
        ImageManager.getInstance(context).loadImageResource(R.drawable.bkg_f2f_welcome_slider, bkgView);

    }


    public void setData(final FaceToFaceBean bean) {
        faceToFaceBean = bean;
        title.setText( faceToFaceBean.getLabel());
        department.setText( faceToFaceBean.getCategory().getLabel());
        // The picture comes from the local user held by ContentManager, not from the bean, so it
        // does not change with the registration shown.
        ImageManager.getInstance(context).loadRoundedBorderWhite(ContentManager.getInstance(context).getLocalMe(), picture);
        picture.setVisibility(VISIBLE);

        // setData needs a bean whose category and subscription details are not null, because both
        // are read without checks. If the auto boost is unused, the go-up button opens the
        // get-on-top screen and the ranking is shown. Otherwise the button is removed and a fixed
        // boosted message replaces the ranking.
        if (!faceToFaceBean.getSubscriptionDetails().isAutoBoostUsed()){
            goUpButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    LaunchScreens.f2fGetOnTop(context, faceToFaceBean);
                }
            });
            goUpButton.setEnabled(true);
            setPositionString(bean.isRecruiter(), bean.getSubscriptionDetails().getPosition());
        }
        else{
            goUpButton.setVisibility(GONE);
            position.setText( context.getString(R.string.f2f_registered_boosted_7times_message));
        }

        if(faceToFaceBean != null) {
            // Builds the menu item list now and sets the click listener, so the menu always
            // matches the bean passed most recently.
            buildChangePictureDialog();
        }

    }

    /**
     * Picks one of four strings: recruiter or candidate, singular or plural. Only a count of
     * exactly 1 uses the singular form, so 0 or negative values get the plural one. Example: a
     * recruiter at position 4 gets f2f_my_ranking_recruiter filled with 4.
     */
    private void setPositionString(boolean isRecruiter, int positionCount){
        String positionString;
        if(isRecruiter){
            if (positionCount == 1){
                positionString = context.getString(R.string.f2f_my_ranking_recruiter_1, 1);
            }
            else{
                positionString = context.getString(R.string.f2f_my_ranking_recruiter, positionCount);
            }
        }
        else{
            if (positionCount == 1){
                positionString = context.getString(R.string.f2f_my_ranking_candidate_1, 1);
            }
            else{
                positionString = context.getString(R.string.f2f_my_ranking_candidate, positionCount);
            }
       }
       position.setText(positionString);
    }



    public int getMode() {
        return mode;
    }

    /**
     * Any value other than MODE_CANDIDATE shows the recruiter state. Unlike a tap on the switch,
     * this posts no bus event.
     */
    public void setMode(int mode) {
        this.mode = mode;
        if(mode == MODE_CANDIDATE){
            switchMember();
        } else {
            switchRecuiter();
        }
    }

    /**
     * Values of 0 or less hide the count. Example: with 3 in candidate mode, getQuantityString
     * chooses the candidate plural form for 3 and String.format fills in 3.
     */
    public void setCount(int countInt) {
        if (countInt > 0){
            if(mode == MODE_CANDIDATE){
                count.setText( String.format(context.getResources().getQuantityString(R.plurals.f2f_registered_candidate_count, countInt) , countInt));
            } else {
                count.setText( String.format(context.getResources().getQuantityString(R.plurals.f2f_registered_recruiter_count, countInt) , countInt));
            }
            count.setVisibility(View.VISIBLE);
        } else {

            count.setVisibility(View.GONE);
        }

    }


    /**
     * Matches the tapped view by id, so the switch buttons need distinct ids in the layout.
     */
    @Override
    public void onClick(View v) {
        if(v.getId() == switchCandidateButton.getId()){
            mode = MODE_CANDIDATE;
            switchMember();
            // Other components learn of a user-initiated switch only through this bus event.
            BusProvider.getInstance().post(new F2FRegisteredSwitchEvent(MODE_CANDIDATE));
        } else if(v.getId() == switchRecruiterButton.getId()) {
            mode = MODE_RECRUITER;
            switchRecuiter();
            BusProvider.getInstance().post(new F2FRegisteredSwitchEvent(MODE_RECRUITER));
        } else if(v.getId() == myFileButton.getId()) {

        }
    }

    /**
     * The selected button is disabled so it cannot be tapped again, and the other one becomes
     * tappable.
     */
    private void switchMember() {
        switchCandidateButton.setSelected(true);
        switchRecruiterButton.setSelected(false);
        switchCandidateButton.setEnabled(false);
        switchRecruiterButton.setEnabled(true);
    }

    private void switchRecuiter() {
        switchCandidateButton.setSelected(false);
        switchRecruiterButton.setSelected(true);
        switchCandidateButton.setEnabled(true);
        switchRecruiterButton.setEnabled(false);
    }

    private void buildChangePictureDialog() {
        final ArrayList<LongClickMenuBean> dialogItems = new ArrayList<LongClickMenuBean>();
        // Any bean that is not an applicant gets the recruiter label. The item ids 82 (modify) and
        // 81 (unregister) are the values the item listener branches on.
        if (faceToFaceBean.isApplicant()){
            dialogItems.add(new LongClickMenuBean(context.getString(R.string.f2f_modify_candidate),0,82L));
        }
        else{
            dialogItems.add(new LongClickMenuBean(context.getString(R.string.f2f_modify_recruiter),0,82L));
        }
        dialogItems.add(new LongClickMenuBean(context.getString(R.string.f2f_unregister),0,81L));

        View.OnClickListener myFileClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a new adapter, list and dialog from the same dialogItems list.
                final AlertDialog.Builder builder = new AlertDialog.Builder(context);

                final ListView listView = (ListView) ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_longclick, null);
                final LongClickItemAdapter adapter = new LongClickItemAdapter(context, R.layout.list_item_long_click_menu_no_icon, dialogItems);
                listView.setAdapter(adapter);


                myFileDialog = builder.create();
                // The list fills the dialog with zero padding around it.
                myFileDialog.setView(listView,0,0,0,0);
                myFileDialog.show();
                // The item listener reads myFileDialog, so it must be assigned before any item can
                // be clicked.
                listView.setOnItemClickListener(onChangePictureDialog());
            }
        };
        myFileButton.setOnClickListener(myFileClickListener);



    }

    /**
     * The menu dialog is dismissed before acting. Id 81 asks for confirmation before
     * unregistering. Id 82 opens the registration form that matches the role. A bean that is
     * neither applicant nor recruiter does nothing on 82.
     */
    private AdapterView.OnItemClickListener onChangePictureDialog(){
        return new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
                myFileDialog.dismiss();
                if(id ==81){
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setMessage(context.getString(R.string.f2f_unregistration_confirmation_popup))
                    .setCancelable(true)
                    .setPositiveButton(context.getString(android.R.string.yes), new DialogInterface.OnClickListener() {
                        // The parameter id shadows the item id of the outer listener and refers to
                        // the dialog button.
                        public void onClick(DialogInterface dialog,  int id) {
                            unsubscriptionRequest();
                            Bundle params = new Bundle();
                            // Logs the role at the moment of unregistering as an analytics
                            // parameter.
                            params.putString("registration_status",faceToFaceBean.isApplicant() ? "Applicant" : "Recruiter");
                            EventLoggerElrelio.onActionEvent(context, "unregistered_f2f", params);

                        }
                    })
                            .setNegativeButton(context.getString(android.R.string.no), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,  int id) {
                            dialog.cancel();
                        }
                    });
                    AlertDialog alert = builder.create();
                    alert.show();
                }
                else if (id == 82){
                    if (faceToFaceBean.isApplicant()){
                        LaunchScreens.f2fRegistrationFormCandidate(context, faceToFaceBean, "f2f_profession_registered");
                    }
                    else if (faceToFaceBean.isRecruiter()){
                        LaunchScreens.f2fRegistrationFormRecruiter(context, faceToFaceBean, "f2f_profession_registered");
                    }
                }
            }
        };
    }

    /**
     * Deletes the subscription off the UI thread and reports the result on the UI thread. Any
     * exception from the delete counts as failure.
     */
    protected void unsubscriptionRequest(){
        AsyncTask<Void, Void, Boolean> async = new AsyncTask<Void, Void, Boolean>() {
            private String faceToFaceId;

            @Override
            protected void onPreExecute() {
                faceToFaceId = faceToFaceBean.getId();
            };

            @Override
            protected Boolean doInBackground(Void... params) {
                try {
                    ContentManager.getInstance(context).deleteF2FSubscription(faceToFaceBean.getId());
                }
                catch (Exception e) {
                    return false;
                }
                return true;
            }

            @Override
            protected void onPostExecute(Boolean result) {
                if (result){
                    Toast.makeText(context, R.string.f2f_unregistration_succeed_popup,android.widget.Toast.LENGTH_SHORT).show();
                }
                else{
                    Toast.makeText(context, R.string.f2f_unregistration_failed_popup,android.widget.Toast.LENGTH_SHORT).show();
                }
                // Posted whether or not the delete succeeded, with false as the second argument,
                // so listeners refresh in both cases.
                BusProvider.getInstance().post(new F2FSubscriptionEvent(faceToFaceBean.getId(), false));
            }
        };
        // Runs on the shared thread pool, so it does not wait behind other AsyncTasks queued on
        // the serial executor.
        async.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }


}
