/*
 * Fills a list of face-to-face registrations in which each row is either a placeholder saying no
 * candidates or no recruiters are registered, or a member card. getItemViewType takes the row type
 * from the bean, and getView dispatches to the matching builder, each reusing convertView and its
 * holder. What a member card shows depends on viewMode and on whether ElrelioUtils.isMe matches
 * the member. One shared click listener on each card's hidden button reads the member from the
 * button's tag. It then opens a registration form, which needs the FaceToFaceBean given through
 * setFaceToFaceBean, or a new message screen.
 */
package com.elrelio.android.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrelio.android.R;
import com.elrelio.android.ui.view.F2FRegisteredHeaderView;
import com.elrelio.android.util.LaunchScreens;
import com.elrelio.core.bean.BaseBean;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.bean.request.f2f.ApplicantRecruiterBean;
import com.elrelio.core.bean.request.f2f.FaceToFaceBean;
import com.elrelio.core.image.ImageManager;
import com.elrelio.core.util.ElrelioUtils;
import com.elrelio.core.util.common.DateUtils;
import com.elrelio.core.util.common.StringUtils;
import com.elrelio.core.util.common.VLog;

import java.util.ArrayList;
import java.util.List;

public class F2FRegisteredAdapter extends ArrayAdapter<BaseBean> {

    protected Context context;
    /**
     * The same list passed to ArrayAdapter, read directly by getItem; every element must be an
     * ApplicantRecruiterBean or the cast there fails.
     */
    protected List<BaseBean> items;

    /**
     * Compared against the F2FRegisteredHeaderView modes when a card is bound, so rows already
     * drawn keep the old mode until they are bound again.
     */
    private int viewMode;
    /**
     * Read only by the click listener on the user's own card, which calls isApplicant on it, so it
     * has to be set before such a click.
     */
    private FaceToFaceBean faceToFaceBean;
    private LayoutInflater inflater;

    public F2FRegisteredAdapter(final Context context, final ArrayList<BaseBean> objects, final int viewMode) {
        super(context, 0, objects);
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.items = objects;
        this.viewMode = viewMode;
    }

    @Override
    public int getViewTypeCount() {
        // ListView needs every getItemViewType result to lie between 0 and 2 so that recycling
        // hands back a convertView of the right kind.
        return 3;
    }

    @Override
    public int getItemViewType(final int position) {
        return getItem(position).getType();
    }

    @Override
    public ApplicantRecruiterBean getItem(final int position) {
        return (ApplicantRecruiterBean) items.get(position);
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        // Stays null when the bean is missing or its type matches none of the three constants.
        View row = null;
        ApplicantRecruiterBean resultBean = getItem(position);

        if (resultBean == null) {
            VLog.d("ELRELIO", "Could not find element at position " + position);
        } else {
            if (getItemViewType(position) == ApplicantRecruiterBean.TYPE_EMPTY_CANDIDATE) {
                row = createEmptyViewCandidate(convertView);
            } else if (getItemViewType(position) == ApplicantRecruiterBean.TYPE_EMPTY_RECRUITER) {
                row = createEmptyViewRecruiter(convertView);
            } else if (getItemViewType(position) == ApplicantRecruiterBean.TYPE_ITEM) {
                row = createViewFaceToFace(resultBean, convertView, position);
            }
        }

        return row;
    }

    /**
     * ListView only hands back a convertView of the same view type, so its tag can be cast to the
     * holder set here; the text and icon are set on every bind.
     */
    protected View createEmptyViewCandidate(final View convertView) {
        View row = convertView;
        FaceToFaceViewHolder holder;
        if (row == null) {
            holder = getHolder();
            row = inflater.inflate(R.layout.list_item_empty_icon_key, null);
            holder.emptyTextView = (TextView) row.findViewById(R.id.empty_message_key1);
            holder.emptyIcon = (ImageView) row.findViewById(R.id.empty_image);
            row.setTag(holder);
        } else {
            holder = (FaceToFaceViewHolder) row.getTag();
        }
        holder.emptyTextView.setText(R.string.f2f_no_interested_members);
        holder.emptyIcon.setImageResource(R.drawable.ic_empty_registered_candidate);
        return row;
    }

    /**
     * Same layout as the candidate placeholder, with the recruiter text and icon.
     */
    protected View createEmptyViewRecruiter(final View convertView) {
        View row = convertView;
        FaceToFaceViewHolder holder;
        if (row == null) {
            holder = getHolder();
            row = inflater.inflate(R.layout.list_item_empty_icon_key, null);
            holder.emptyTextView = (TextView) row.findViewById(R.id.empty_message_key1);
            holder.emptyIcon = (ImageView) row.findViewById(R.id.empty_image);
            row.setTag(holder);
        } else {
            holder = (FaceToFaceViewHolder) row.getTag();
        }
        holder.emptyTextView.setText(R.string.f2f_no_recruiters);
        holder.emptyIcon.setImageResource(R.drawable.ic_empty_registered_recruiter);
        return row;
    }

    protected View createViewFaceToFace(final ApplicantRecruiterBean resultBean, final View convertView, final int position) {
        View row;
        // A recycled row already carries its holder in the tag, which both paths read just below.
        if (convertView != null) {
            row = convertView;
        } else {
            final FaceToFaceViewHolder holder = getHolder();
            row = inflater.inflate(R.layout.list_item_f2f_registered, null);
            holder.name = (TextView) row.findViewById(R.id.fullname);
            holder.msg = (TextView) row.findViewById(R.id.msg);
            holder.picture = (ImageView) row.findViewById(R.id.picture);
            holder.location = (TextView) row.findViewById(R.id.location);
            holder.type = (TextView) row.findViewById(R.id.type);
            holder.salary = (TextView) row.findViewById(R.id.salary);
            holder.updateTime = (TextView) row.findViewById(R.id.update_time);
            holder.sendMsgButton = (TextView) row.findViewById(R.id.send_button);
            holder.fakeSendMsgButton = row.findViewById(R.id.fake_send_btn);
            holder.divider = row.findViewById(R.id.divider);
            row.setTag(holder);
        }
        final FaceToFaceViewHolder holder = (FaceToFaceViewHolder) row.getTag();
        setFaceToFaceMember(resultBean, holder.name, holder.picture, holder.msg, holder.location, holder.type, holder.salary, holder.updateTime, holder.sendMsgButton, holder.fakeSendMsgButton);

        return row;
    }

    protected void setFaceToFaceMember(final ApplicantRecruiterBean member, final TextView name, final ImageView picture, final TextView msg, final TextView location, final TextView type, final TextView salary, final TextView updateTime, final TextView sendMsgButton, final View fakeSendMsgButton) {
        // Named members show their full name and a rounded photo loaded by ImageManager; anonymous
        // members get a placeholder picture and a shortened name.
        if (!member.isAnonymous()) {
            name.setText(member.getMember().getName());
            ImageManager.getInstance(context).loadRounded(member.getMember(), picture);
        } else {
            picture.setImageResource(R.drawable.ic_contact_picture_rounded);
            if (!StringUtils.isEmpty(member.getMember().getLastName())) {
                // First name plus last-name initial, so Ann and Lee give "Ann L."; the value is
                // also written back into the member bean, so later getName calls on it return this
                // form.
                final String nameValue = member.getMember().getFirstName() + " " + member.getMember().getLastName().substring(0, 1) + ".";
                name.setText(nameValue);
                member.getMember().setName(nameValue);
            } else {
                name.setText(member.getMember().getFirstName());
            }
        }

        msg.setText(member.getMessage());

        // When there is no county the text is cleared, so a recycled row does not show another
        // member's location.
        if (!TextUtils.isEmpty(member.getCounty())) {
            location.setText(member.getCounty());
        } else {
            location.setText("");
        }
        // Candidate mode shows the level and hides salary with INVISIBLE, keeping its space.
        // Recruiter mode shows the contract type and the salary when there is one. Any other mode
        // leaves both views as they were.
        if (viewMode == F2FRegisteredHeaderView.MODE_CANDIDATE) {
            type.setText(member.getLevel());
            type.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_grey_experience, 0, 0, 0);
            salary.setVisibility(View.INVISIBLE);
        } else if (viewMode == F2FRegisteredHeaderView.MODE_RECRUITER) {
            type.setText(member.getContractType());
            type.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_grey_contract, 0, 0, 0);
            if (!StringUtils.isEmpty(member.getSalary())) {
                salary.setVisibility(View.VISIBLE);
                salary.setText(member.getSalary());
            } else {
                salary.setVisibility(View.INVISIBLE);
            }
        }
        updateTime.setText(DateUtils.getInstance().formatDate(context, member.getLastUpdate()));

        // Other members' cards offer a message worded by gender, where only "F" selects the female
        // text. The user's own card drops the icon and offers to modify the registration for the
        // current mode.
        if (!ElrelioUtils.isMe(context, member.getMember())) {
            sendMsgButton.setText(member.getMember().getGender().equals("F") ? R.string.f2f_send_message_female : R.string.f2f_send_message_male);
            sendMsgButton.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.ic_message_blue), null, null, null);
        } else {
            sendMsgButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            if (viewMode == F2FRegisteredHeaderView.MODE_CANDIDATE) {
                sendMsgButton.setText(context.getString(R.string.f2f_modify_candidate));
            } else {
                sendMsgButton.setText(context.getString(R.string.f2f_modify_recruiter));
            }
        }

        // The member travels in the tag to the shared listener below; one listener instance serves
        // every row.
        fakeSendMsgButton.setTag(member.getMember());
        fakeSendMsgButton.setOnClickListener(sendMessageOnClickListener);
    }

    protected FaceToFaceViewHolder getHolder() {
        return new FaceToFaceViewHolder();
    }

    /**
     * Visible rows show the new mode only after they are bound again.
     */
    public void setViewMode(final int viewMode) {
        this.viewMode = viewMode;
    }

    public void setFaceToFaceBean(final FaceToFaceBean faceToFaceBean) {
        this.faceToFaceBean = faceToFaceBean;
    }


    /**
     * Holds views for both row layouts: placeholder rows fill only emptyTextView and emptyIcon,
     * and card rows fill the rest.
     */
    public static class FaceToFaceViewHolder {
        TextView name;
        TextView msg;
        ImageView picture;
        TextView location;
        TextView type;
        TextView salary;
        TextView updateTime;
        TextView sendMsgButton;
        TextView emptyTextView;
        ImageView emptyIcon;
        View fakeSendMsgButton;
        View divider;

        protected FaceToFaceViewHolder() {
        }
    }

    /**
     * On the user's own card, faceToFaceBean.isApplicant picks the candidate or recruiter form. On
     * anyone else's card, a new message to that member opens with two empty string arguments. All
     * three launches get the same label string.
     */
    private View.OnClickListener sendMessageOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            UserBean bean = (UserBean) view.getTag();
            if (ElrelioUtils.isMe(context, bean)) {
                if (faceToFaceBean.isApplicant()) {
                    LaunchScreens.f2fRegistrationFormCandidate(context, faceToFaceBean, "f2f_profession_registered");
                } else {
                    LaunchScreens.f2fRegistrationFormRecruiter(context, faceToFaceBean, "f2f_profession_registered");
                }
            } else {
                LaunchScreens.newMessage(context, bean, "", "", "f2f_profession_registered");
            }
        }
    };
}
