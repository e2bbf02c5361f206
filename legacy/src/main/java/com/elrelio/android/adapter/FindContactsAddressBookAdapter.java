/*
 * Backs a list of address-book matches with three row kinds: section headers with an add-all or
 * invite-all button, member rows with an add button, and address-book rows with an invite button.
 * A section button click starts a background task. On the UI thread the task collects the rows
 * still in ASK or FAILED and marks them IN_PROGRESS once work begins. It then sends one batched
 * request through ContentManager and writes each response back into the row's state. Rows live in
 * the shared _items list, and the enable flags and the two counts feed the section headers on
 * every redraw, so state changes end with notifyDataSetChanged.
 */
package com.elrelio.android.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.elrelio.android.R;
import com.elrelio.android.ui.view.AddContactButton;
import com.elrelio.android.ui.view.InviteContactButton;
import com.elrelio.android.util.analytics.EventLoggerElrelio;
import com.elrelio.core.bean.AddContactState;
import com.elrelio.core.bean.BaseBean;
import com.elrelio.core.bean.FindContactSectionViewBean;
import com.elrelio.core.bean.InviteResponse;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.data.DBManager;
import com.elrelio.core.exception.ApiException;
import com.elrelio.core.exception.NoInternetConnectionException;
import com.elrelio.core.exception.ResultType;
import com.elrelio.core.exception.UnauthorizedException;
import com.elrelio.core.image.ImageManager;
import com.elrelio.core.util.common.StringUtils;
import com.elrelio.core.util.common.VLog;

import java.util.ArrayList;

/**
 * The adapter is itself the listener for the section action buttons, and its onClick expects every
 * view it receives to carry a FindContactSectionViewBean tag.
 */
public class FindContactsAddressBookAdapter extends BaseContactsAdapter
        implements View.OnClickListener {

    /**
     * Must equal the number of TYPE_ values, which run from 0 to 2, because the list view expects
     * every view type to be below this count when it recycles rows.
     */
    public static final int VIEW_TYPE_COUNT = 3;
    public static final int TYPE_ADDRESS_BOOK_BEAN = 0;
    public static final int TYPE_USER_BEAN = 1;
    public static final int TYPE_SECTION_VIEW = 2;

    /**
     * Count shown in the ADD header. It is set by the caller and not derived from _items, so it
     * can differ from the rows actually listed.
     */
    private int memberCount;
    /**
     * Count shown in the INVITE header and in the invite-all confirmation message. It is also set
     * only by the caller.
     */
    private int localCount;
    /**
     * Read each time a section row is built. A bulk task clears it when it starts and sets it back
     * only on partial success or on failure.
     */
    private boolean isAddAllEnable = true;
    private boolean isInviteAllEnable = true;
    /**
     * Passed to every row button and to the addContact calls. It stays null until
     * setAnalyticsContext is called.
     */
    private String analyticsContext;

    public FindContactsAddressBookAdapter(Context context, ArrayList<BaseBean> items) {
        super(context, 0, items);
    }

    @Override
    public int getViewTypeCount() {
        return VIEW_TYPE_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        // Sections map to 2, address-book users map to 0, and any other item maps to 1. For
        // example, a UserBean whose isAddressBookBean is false gets TYPE_USER_BEAN and an add
        // button.
        return getItem(position) instanceof FindContactSectionViewBean ? TYPE_SECTION_VIEW // section
                : getItem(position) instanceof UserBean ?
                        (((UserBean) getItem(position)).isAddressBookBean() ? TYPE_ADDRESS_BOOK_BEAN : TYPE_USER_BEAN)
                   : TYPE_USER_BEAN;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = null;
        BaseBean item = getItem(position);
        // A missing item is only logged, and no row is built for that position.
        if (item == null) {
            VLog.d("ELRELIO", "Could not find element at position " + position);
        } else {
            switch (getItemViewType(position)) {
                case TYPE_ADDRESS_BOOK_BEAN: {
                    row = createInviteContactItem((UserBean) item, convertView);
                    break;
                }

                case TYPE_USER_BEAN: {
                    row = createAddContactItem((UserBean) item, convertView);
                    break;
                }

                case TYPE_SECTION_VIEW: {
                    row = createSectionItem((FindContactSectionViewBean) item, convertView);
                    break;
                }

                default: break;
            }
        }
        return row;
    }

    private View createAddContactItem(final UserBean bean, View convertView) {
        AddContactRowViewHolder holder;
        // Because getItemViewType keeps the three layouts apart, a recycled convertView reaching
        // this method was built here, and its tag is an AddContactRowViewHolder.
        if (convertView == null) {
            holder = new AddContactRowViewHolder();
            convertView = _inflater.inflate(R.layout.list_item_member_add_contact_button_one_column, null);
            holder.fullname = (TextView) convertView.findViewById(R.id.fullname);
            holder.headline = (TextView) convertView.findViewById(R.id.headline);
            holder.picture = (ImageView) convertView.findViewById(R.id.picture);
            holder.addToContacts = (AddContactButton) convertView.findViewById(R.id.add_to_contacts_Button);
            holder.alreadyInContactLayout = convertView.findViewById(R.id.already_in_contact);
            convertView.setTag(holder);
        } else {
            holder = (AddContactRowViewHolder) convertView.getTag();
        }
        setBaseContents(holder, bean);

        // The already-in-contact layout is always hidden and the button shown. The button's own
        // refreshState then draws the bean's add state.
        holder.alreadyInContactLayout.setVisibility(View.GONE);
        holder.addToContacts.setVisibility(View.VISIBLE);
        if (holder.addToContacts != null) {
            // Tag, analytics context and adapter are set again on every bind, because a recycled
            // button may still hold a previous row's bean.
            holder.addToContacts.setTag(bean);
            holder.addToContacts.setAnalyticsContext(analyticsContext);
            holder.addToContacts.setContactsAdapter(this);
            holder.addToContacts.refreshState(bean);
        }

        // Loaded on every bind so that a recycled image view gets this bean's picture, or the
        // rounded placeholder.
        ImageManager.getInstance(context).loadRoundedNoBorder(bean.getPictureLarge(), holder.picture, R.drawable.ic_contact_picture_rounded);
        return convertView;
    }

    private View createInviteContactItem(final UserBean bean, View convertView) {
        InviteContactRowViewHolder holder;
        if (convertView == null) {
            holder = new InviteContactRowViewHolder();
            convertView = _inflater.inflate(R.layout.list_item_member_invite_button, null);
            holder.fullname = (TextView) convertView.findViewById(R.id.fullname);
            holder.headline = (TextView) convertView.findViewById(R.id.headline);
            holder.picture = (ImageView) convertView.findViewById(R.id.picture);
            holder.inviteContacts = (InviteContactButton) convertView.findViewById(R.id.invite_contacts_button);
            convertView.setTag(holder);
        } else {
            holder = (InviteContactRowViewHolder) convertView.getTag();
        }
        // Address-book rows show the contact's name and first email, not the headline used for
        // member rows.
        holder.fullname.setText(bean.getName());
        holder.headline.setText(bean.getMail1());

        // Distance 1 hides the invite button without changing the bean's state.
        if (bean.getDistance() > 1) {
            // Distances above 1 show the invite button, whose state is drawn by refreshState in
            // the same way as the add button's.
            holder.inviteContacts.setVisibility(View.VISIBLE);
            if (holder.inviteContacts != null) {
                holder.inviteContacts.setTag(bean);
                holder.inviteContacts.setAnalyticsContext(analyticsContext);
                holder.inviteContacts.setContactsAdapter(this);
                holder.inviteContacts.refreshState(bean);
            }
        } else if (bean.getDistance() == 0) {
            // Distance 0 rewrites the bean's state to DIRECT_CONTACT during binding, so the change
            // stays on the bean after the row scrolls away.
            bean.setAddContactState(AddContactState.DIRECT_CONTACT);
            holder.inviteContacts.setVisibility(View.GONE);
        } else if (bean.getDistance() == 1) {
            holder.inviteContacts.setVisibility(View.GONE);
        }

        ImageManager.getInstance(context).loadRoundedNoBorder(bean.getPictureLarge(), holder.picture, R.drawable.ic_contact_picture_rounded);
        return convertView;
    }

    private View createSectionItem(FindContactSectionViewBean bean, View convertView) {
        SectionRowViewHolder holder;
        if (convertView == null) {
            holder = new SectionRowViewHolder();
            convertView = _inflater.inflate(R.layout.list_item_header_find_addressbook, null);
            holder.findTitle = (TextView) convertView.findViewById(R.id.title_find_textView);
            holder.actionButton = (Button) convertView.findViewById(R.id.action_button);
            convertView.setTag(holder);
        } else {
            holder = (SectionRowViewHolder) convertView.getTag();
        }

        switch (bean.getType()) {
            case ADD:
                // The singular string is used only for exactly 1. Zero and larger counts take the
                // plural, so 0 gives "0 " followed by the plural text.
                if (memberCount == 1) {
                    holder.findTitle.setText(memberCount + " " + context.getString(R.string.addressbook_one_contact_add));
                } else {
                    holder.findTitle.setText(memberCount + " " + context.getString(R.string.addressbook_contacts_add));
                }
                holder.actionButton.setText(R.string.addressbook_btn_add_all);
                // The enabled state comes from the flag, so a change to the flag shows only after
                // the list redraws this header.
                holder.actionButton.setEnabled(isAddAllEnable);
                break;

            case INVITE:
                if (localCount == 1) {
                    holder.findTitle.setText(localCount + " " + context.getString(R.string.addressbook_one_contact_invite));
                } else {
                    holder.findTitle.setText(localCount + " " + context.getString(R.string.addressbook_contacts_invite));
                }
                holder.actionButton.setText(R.string.addressbook_btn_invite_all);
                holder.actionButton.setEnabled(isInviteAllEnable);
                break;

            default:
                break;
        }

        // The tag lets onClick tell an ADD header from an INVITE header. Both headers share this
        // adapter as their listener.
        holder.actionButton.setTag(bean);
        holder.actionButton.setOnClickListener(this);
        return convertView;
    }

    private void setBaseContents(BaseRowViewHolder holder, UserBean user) {
        // The full name is built only when both parts are non-null and non-empty. With first name
        // "Ann" and an empty last name, getName is shown instead.
        if (user.getFirstName() != null && user.getLastName() != null && ! "".equals(user.getFirstName()) && ! "".equals(user.getLastName())) {
            holder.fullname.setText(user.getFirstName() + " " + user.getLastName());
        } else {
            holder.fullname.setText(user.getName());
        }
        holder.headline.setText(user.getHeadline());
    }

    @Override
    public void onClick(final View v) {
        // Only section buttons register this listener, so the tag is expected to be a section
        // bean.
        final FindContactSectionViewBean sectionViewBean = (FindContactSectionViewBean) v.getTag();
        switch (sectionViewBean.getType()) {
            case ADD:
                // Adding starts at once, while inviting first asks for confirmation.
                addAllMembers((Button) v);
                break;

            case INVITE:
                showInviteAllConfirmDialog((Button) v);
                break;

            default: break;
        }
    }

    private void showInviteAllConfirmDialog(final Button v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // localCount becomes the format argument, so the dialog reports the header's count and not
        // the number of rows that will actually be sent.
        builder.setMessage(String.format(context.getString(R.string.addressbook_invite_all_confirmation), localCount + ""))
        .setPositiveButton(context.getString(R.string.addressbook_invite_all_confirmation_confirm), new DialogInterface.OnClickListener() {
           public void onClick(DialogInterface dialog, int id) {
                // The dialog is closed before the task starts. The negative button only closes it.
                dialog.cancel();
                inviteAllContacts(v);
           }
        })
        .setNegativeButton(context.getString(R.string.addressbook_invite_all_confirmation_cancel), new DialogInterface.OnClickListener() {
           public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
           }
       });
        final AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void inviteAllContacts(final Button button) {
        // Passing false selects address-book rows, invite analytics and invite toasts in the base
        // task.
        FindContactsAddressBookAsyncTask task = new FindContactsAddressBookAsyncTask(false) {
            final StringBuilder firstnames = new StringBuilder();
            final StringBuilder lastnames = new StringBuilder();
            final StringBuilder emails = new StringBuilder();
            ArrayList<InviteResponse> response;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Disabling here, on the UI thread, blocks a second tap until the task ends, and
                // the flag keeps the header disabled across redraws.
                isInviteAllEnable = false;
                button.setEnabled(isInviteAllEnable);

                // The rows are read here, on the UI thread, and not by the background thread.
                boolean isFirst = true;
                // Section beans in _items are skipped here and in the similar loops below.
                for (int i = 0; i < _items.size(); i++) {
                    if (!(_items.get(i) instanceof UserBean)) {
                        continue;
                    }
                    final UserBean user = (UserBean) _items.get(i);
                    if (user.isAddressBookBean()
                            && (((UserBean) _items.get(i)).getAddContactState() == AddContactState.ASK
                                || ((UserBean) _items.get(i)).getAddContactState() == AddContactState.FAILED)) {
                        if (!isFirst) {
                            firstnames.append(",");
                            lastnames.append(",");
                            emails.append(",");
                        } else {
                            isFirst = false;
                        }
                        // Each selected contact adds one "_" first name and one "_" last name, so
                        // all three lists hold the same number of comma-separated entries. Two
                        // contacts a@x and b@y give "_,_", "_,_" and "a@x,b@y".
                        firstnames.append("_");
                        lastnames.append("_");
                        emails.append(user.getMail1());
                    }
                }
            }

            @Override
            protected ResultType doInBackground(final Void... voids) {
                // With nothing to send, the request is skipped and ALL_SENT is returned. Because
                // publishProgress is never reached, no row changes to IN_PROGRESS.
                if (StringUtils.isEmpty(emails.toString())) {
                    return ResultType.ALL_SENT;
                }

                // Runs onProgressUpdate on the UI thread, which marks the selected rows
                // IN_PROGRESS before the request goes out.
                publishProgress();

                // Invite not existing emails
                final Bundle parameters = new Bundle();
                parameters.putString("firstnames", firstnames.toString());
                parameters.putString("lastnames", lastnames.toString());
                parameters.putString("emails", emails.toString());
                // Counts the emails, so "a@x,b@y" gives 2.
                final int batchSize = emails.toString().split(",").length;
                try {
                    // response is written here on the background thread and read in onPostExecute,
                    // which AsyncTask runs after doInBackground returns.
                    response = ContentManager.getInstance(context).addContact(parameters, null, analyticsContext, batchSize, true);
                    // Sent invitations are stored locally only in this invite path. The add path
                    // skips this step, and its addContact call passes false as the last argument.
                    DBManager.getInstance(context).insertInvitationsSent(response);
                } catch (final ApiException e) {
                    VLog.e("ELRELIO", "invite()", e);
                    // Each failure returns early with response still null, so onPostExecute passes
                    // the error result through unchanged.
                    return ResultType.API_ERROR;
                } catch (final UnauthorizedException e) {
                    e.printStackTrace();
                    return ResultType.UNAUTHORIZED;
                } catch (final NoInternetConnectionException e) {
                    e.printStackTrace();
                    return ResultType.NO_INTERNET;
                }
                return ResultType.ALL_SENT;
            }

            @Override
            protected void onPostExecute(final ResultType result) {
                // The responses are applied to the rows here, on the UI thread.
                boolean isNotAllSent = false;
                if (response != null) {
                    for (int i = 0; i < response.size(); i++) {
                        final InviteResponse inviteResponse = response.get(i); // key = email
                        for(int j = 0; j < _items.size(); j++) {
                            if (_items.get(j) instanceof UserBean
                                    && inviteResponse.getKey().equals(((UserBean) _items.get(j)).getMail1())) {
                                // Conflict maps to ALREADY_SEND and Created maps to DONE. Any
                                // other type puts the row back to ASK and turns the result into
                                // NOT_ALL_SENT.
                                if ("Conflict".equals(inviteResponse.getType())) {
                                    ((UserBean) _items.get(j)).setAddContactState(AddContactState.ALREADY_SEND);
                                } else if ("Created".equals(inviteResponse.getType())) {
                                    ((UserBean) _items.get(j)).setAddContactState(AddContactState.DONE);
                                } else {
                                    ((UserBean) _items.get(j)).setAddContactState(AddContactState.ASK);
                                    isNotAllSent = true;
                                }
                            }
                        }
                    }
                }
                super.onPostExecute(isNotAllSent ? ResultType.NOT_ALL_SENT : result);
            }}
        ;
        // From Honeycomb onward the task runs on the thread pool, so it can overlap other
        // AsyncTasks. Older versions use execute().
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            task.execute();
        }
    }

    private void addAllMembers(final Button button) {
        // Passing true selects member rows, add analytics and add toasts in the base task.
        FindContactsAddressBookAsyncTask task = new FindContactsAddressBookAsyncTask(true) {
            final StringBuilder ids = new StringBuilder();
            ArrayList<InviteResponse> response;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                isAddAllEnable = false;
                button.setEnabled(isAddAllEnable);

                // The rows are read here, on the UI thread, and not by the background thread.
                boolean isFirst = true;
                for (int i = 0; i < _items.size(); i++) {
                    if (!(_items.get(i) instanceof UserBean)) {
                        continue;
                    }
                    final UserBean user = (UserBean) _items.get(i);
                    // Mirrors the invite selection, but takes the non-address-book rows and sends
                    // their ids, for example "12,40".
                    if (!user.isAddressBookBean()
                            && (((UserBean) _items.get(i)).getAddContactState() == AddContactState.ASK
                                || ((UserBean) _items.get(i)).getAddContactState() == AddContactState.FAILED)) {
                        if (!isFirst) {
                            ids.append(",");
                        } else {
                            isFirst = false;
                        }
                        ids.append(user.getId());
                    }
                }
            }

            @Override
            protected ResultType doInBackground(final Void... params) {
                if (StringUtils.isEmpty(ids.toString())) {
                    return ResultType.ALL_SENT;
                }

                publishProgress();

                final Bundle parameters = new Bundle();
                parameters.putString("id", ids.toString());
                // For ids "12,40" the batch size is 2.
                final int batchSize = ids.toString().split(",").length;
                try {
                    response = ContentManager.getInstance(context).addContact(parameters, null, analyticsContext, batchSize, false);
                } catch (final ApiException e) {
                    VLog.w("ELRELIO", "sendInvite ApiException");
                    return ResultType.API_ERROR;
                } catch (final UnauthorizedException e) {
                    VLog.w("ELRELIO", "sendInvite UnauthorizedException");
                    return ResultType.UNAUTHORIZED;
                } catch (final NoInternetConnectionException e) {
                    VLog.w("ELRELIO", "sendInvite NoInternetConnectionException");
                    return ResultType.NO_INTERNET;
                }
                return ResultType.ALL_SENT;
            }

            @Override
            protected void onPostExecute(final ResultType result) {
                // The responses are applied to the rows here, on the UI thread.
                boolean isNotAllSent = false;
                if (response != null) {
                    for (int i = 0; i < response.size(); i++) {
                        final InviteResponse inviteResponse = response.get(i);
                        for(int j = 0; j < _items.size(); j++) {
                            if (!(_items.get(j) instanceof UserBean)) {
                                continue;
                            }
                            final UserBean user = (UserBean) _items.get(j);
                            VLog.d("ELRELIO", inviteResponse.getType());
                            // Responses are matched by id against every user row here, while the
                            // invite task matches by email.
                            if (inviteResponse.getId().equals(user.getId())) {
                                if ("Conflict".equals(inviteResponse.getType())) {
                                    user.setAddContactState(AddContactState.ALREADY_SEND);
                                } else if ("Created".equals(inviteResponse.getType())) {
                                    user.setAddContactState(AddContactState.DONE);
                                } else {
                                    user.setAddContactState(AddContactState.ASK);
                                    isNotAllSent = true;
                                }
                            }
                        }
                    }
                }
                // A single unrecognized response type is enough to report NOT_ALL_SENT, which
                // re-enables the add-all button.
                super.onPostExecute(isNotAllSent ? ResultType.NOT_ALL_SENT : result);
            }
        };
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            task.execute();
        }
    }

    /**
     * Holds the flow shared by both bulk actions. Subclasses collect rows in onPreExecute and
     * apply responses in onPostExecute before calling super.
     */
    private abstract class FindContactsAddressBookAsyncTask
            extends AsyncTask<Void, Void, ResultType> {

        /**
         * True for member rows and the add-all action, false for address-book rows and invite-all.
         */
        protected boolean isElrelioMemberList;

        public FindContactsAddressBookAsyncTask(final boolean isElrelioMemberList) {
            this.isElrelioMemberList = isElrelioMemberList;
        }

        @Override
        protected void onPreExecute() {
            if (isElrelioMemberList) {
                // Logs the bulk action as the task starts, before any request is sent.
                EventLoggerElrelio.onActionEvent(context, "address_book_added_all");
            } else {
                EventLoggerElrelio.onActionEvent(context, "address_book_invited_all");
            }
        }

        @Override
        protected void onProgressUpdate(final Void... values) {
            // Reached only through the publishProgress call in doInBackground, so it runs only
            // when there is something to send.
            fireAllButton(isElrelioMemberList);
        }

        @Override
        protected void onPostExecute(final ResultType result) {
            // ALL_SENT leaves the bulk button disabled. NOT_ALL_SENT re-enables it so the rows put
            // back to ASK can be retried. The three error results call resetAllButton, which
            // re-enables the button and returns IN_PROGRESS rows to ASK.
            switch (result) {
                case ALL_SENT:
                    // Redraws the rows so their buttons show the new states.
                    notifyDataSetChanged();
                    if (isElrelioMemberList) {
                        Toast.makeText(context, context.getString(R.string.addressbook_all_dcr_sent), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context, context.getString(R.string.addressbook_all_invitation_sent), Toast.LENGTH_SHORT).show();
                    }
                    break;

                case NOT_ALL_SENT:
                    notifyDataSetChanged();
                    if (isElrelioMemberList) {
                        isAddAllEnable = true;
                        Toast.makeText(context, context.getString(R.string.addressbook_not_all_dcr_sent), Toast.LENGTH_SHORT).show();
                    } else {
                        isInviteAllEnable = true;
                        Toast.makeText(context, context.getString(R.string.addressbook_not_all_invitation_sent), Toast.LENGTH_SHORT).show();
                    }
                    notifyDataSetChanged();
                    break;

                case API_ERROR:
                    resetAllButton(isElrelioMemberList);
                    Toast.makeText(context, context.getString(R.string.error_connection_server), Toast.LENGTH_SHORT).show();
                    break;

                case NO_INTERNET:
                    resetAllButton(isElrelioMemberList);
                    Toast.makeText(context, context.getString(R.string.error_no_connection), Toast.LENGTH_SHORT).show();
                    break;

                case UNAUTHORIZED:
                    resetAllButton(isElrelioMemberList);
                    Toast.makeText(context, context.getString(R.string.error_unauthorized), Toast.LENGTH_SHORT).show();
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * XOR selects member rows when the flag is true and address-book rows when false, and puts
     * every such row still IN_PROGRESS back to ASK.
     */
    private void resetAllButton(boolean isElrelioMemberList) {
        for (int i = 0; i < _items.size(); i++) {
            if (_items.get(i) instanceof UserBean
                    && ((UserBean) _items.get(i)).isAddressBookBean() ^ isElrelioMemberList
                    && ((UserBean) _items.get(i)).getAddContactState() == AddContactState.IN_PROGRESS) {
                ((UserBean) _items.get(i)).setAddContactState(AddContactState.ASK);
            }
        }
        if (isElrelioMemberList) {
            isAddAllEnable = true;
        } else {
            isInviteAllEnable = true;
        }
        // Redraws so that both the rows and the section header pick up the reset states and the
        // re-enabled flag.
        notifyDataSetChanged();
    }

    private void fireAllButton(boolean isElrelioMemberList) {
        // Uses the same XOR selection as resetAllButton. Only ASK or FAILED rows become
        // IN_PROGRESS, which matches the rows collected in onPreExecute.
        for (int i = 0; i < _items.size(); i++) {
            if (_items.get(i) instanceof UserBean
                    && ((UserBean) _items.get(i)).isAddressBookBean() ^ isElrelioMemberList
                    && (((UserBean) _items.get(i)).getAddContactState() == AddContactState.ASK
                        || ((UserBean) _items.get(i)).getAddContactState() == AddContactState.FAILED)) {
                ((UserBean) _items.get(i)).setAddContactState(AddContactState.IN_PROGRESS);
            }
        }
        notifyDataSetChanged();
    }

    public void setAnalyticsContext(String analyticsContext) {
        this.analyticsContext = analyticsContext;
    }

    // Holders
    private class BaseRowViewHolder {
        /**
         * Fields shared by member and address-book rows. setBaseContents fills fullname and
         * headline through this base type.
         */
        TextView fullname;
        TextView headline;
        ImageView picture;
    }

    private class AddContactRowViewHolder extends BaseRowViewHolder {
        AddContactButton addToContacts;
        View alreadyInContactLayout;
    }

    private class InviteContactRowViewHolder extends BaseRowViewHolder {
        InviteContactButton inviteContacts;
    }

    private class SectionRowViewHolder {
        TextView findTitle;
        Button actionButton;
    }

    public int getMemberCount() {
        return memberCount;
    }

    /**
     * The new count appears only after the next redraw of the ADD header.
     */
    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public int getLocalCount() {
        return localCount;
    }

    /**
     * The new count appears in the INVITE header after the next redraw, and in the next
     * confirmation dialog.
     */
    public void setLocalCount(int localCount) {
        this.localCount = localCount;
    }

    public boolean isAddAllEnable() {
        return isAddAllEnable;
    }

    public void setAddAllEnable(boolean isAddAllEnable) {
        this.isAddAllEnable = isAddAllEnable;
    }

    public boolean isInviteAllEnable() {
        return isInviteAllEnable;
    }

    public void setInviteAllEnable(boolean isInviteAllEnable) {
        this.isInviteAllEnable = isInviteAllEnable;
    }
}
