/*
 * Builds the action bar menu for a single message, with delete, reply, reply-all and forward
 * icons, and carries out each one on tap. Every action works on the MessageBean given to the
 * constructor; without one, createMenuItems returns null. Reply, reply-all and forward set a flag
 * on that bean and pass it to the compose screen, which is a popin on tablets and
 * MessageNewActivity on phones. Delete asks for confirmation and sends the request through
 * deleteMessage in the background. closeMessage then reports the new state on the bus and, on
 * phones, back to the calling activity.
 */
package com.elrelio.android.ui.tablet.actionbar;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Toast;

import com.elrelio.android.R;
import com.elrelio.android.event.MessageChangeStatusEvent;
import com.elrelio.android.ui.fragment.MessageNewFragment;
import com.elrelio.android.ui.phone.MessageNewActivity;
import com.elrelio.android.ui.tablet.popin.MessageNewPopinFragment;
import com.elrelio.core.bean.CustomActionBarMenuBean;
import com.elrelio.core.bean.MessageBean;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.exception.ApiException;
import com.elrelio.core.exception.NoInternetConnectionException;
import com.elrelio.core.exception.UnauthorizedException;
import com.elrelio.core.ui.tablet.actionbar.BaseCustomActionBarMenu;
import com.elrelio.core.util.BusProvider;
import com.elrelio.core.util.common.Utils;
import com.elrelio.core.util.common.VLog;

import java.util.ArrayList;

public class CustomActionBarMenuMessage extends BaseCustomActionBarMenu
{
    /**
     * The message that all menu actions act on; null when the context-only constructor was used.
     */
    private MessageBean messageBean ;
    
    public CustomActionBarMenuMessage(final FragmentActivity context)
    {
        super(context);
    }

    public CustomActionBarMenuMessage(final MessageBean messageBean, final FragmentActivity context)
    {
        super(context);
        this.messageBean = messageBean ;
    }
    
    @Override
    public ArrayList<CustomActionBarMenuBean> createMenuItems()
    {
        // getMenu reads the bean, so it is only called when one is set; otherwise the result is
        // null.
        return (this.messageBean != null)  ? this.getMenu() : null ;
    }

    @Override
    public View.OnClickListener createMenuListener()
    {
        return new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (v.getId() == 7) // Delete
                {
                    popupDeleteMessage();
                }
                else if (v.getId() == 8) // Reply
                {
                    // A reply is only opened when there is at least one recipient and the first
                    // one, cast to UserBean, has an id; otherwise the tap does nothing.
                    if( messageBean.getRecipients().isEmpty() == false && ((UserBean) messageBean.getRecipients().get(0)).getId() != null )
                    {
                        // The flag is written on the bean this menu holds, which is then handed on
                        // as-is to the compose fragment or the intent extra.
                        messageBean.setReplyToAll(false);
                        // Tablets show the composer as a dialog popin over the current screen;
                        // phones start MessageNewActivity with the bean under
                        // "extra_message_bean".
                        if ( Utils.isTablet(context) ) {
                            final MessageNewPopinFragment newFragment = new MessageNewPopinFragment(MessageNewFragment.newInstance(null, messageBean, null ));
                            newFragment.show(context.getSupportFragmentManager(), "dialog");
                        }
                        else {
                            Intent intent  = new Intent(context, MessageNewActivity.class);
                            intent.putExtra("extra_message_bean", messageBean);
                            context.startActivity(intent);
                        }
                    }
                }
                else if (v.getId() == 9) // Reply All
                {
                    // Same recipient check as Reply; only the value of the reply-to-all flag
                    // differs.
                    if( messageBean.getRecipients().isEmpty() == false && ((UserBean) messageBean.getRecipients().get(0)).getId() != null )
                    {
                        messageBean.setReplyToAll(true);
                        if ( Utils.isTablet(context) ) {
                            final MessageNewPopinFragment newFragment = new MessageNewPopinFragment(MessageNewFragment.newInstance(null, messageBean, null));
                            newFragment.show(context.getSupportFragmentManager(), "dialog");
                        }
                        else {
                            Intent intent  = new Intent(context, MessageNewActivity.class);
                            intent.putExtra("extra_message_bean", messageBean);
                            context.startActivity(intent);
                        }
                    }
                }
                else if (v.getId() == 10) // Forward
                {
                    // Unlike the reply branches, forward runs without checking the recipients.
                    messageBean.setForward(true);
                    if ( Utils.isTablet(context) ) {
                        final MessageNewPopinFragment newFragment = new MessageNewPopinFragment(MessageNewFragment.newInstance(null, messageBean, null));
                        newFragment.show(context.getSupportFragmentManager(), "dialog");
                    }
                    else {
                        Intent intent  = new Intent(context, MessageNewActivity.class);
                        intent.putExtra("extra_message_bean", messageBean);
                        context.startActivity(intent);
                    }
                }
            }
        };
    }

    private ArrayList<CustomActionBarMenuBean> getMenu()
    {
        ArrayList<CustomActionBarMenuBean> items = new ArrayList<CustomActionBarMenuBean>();
        items.add(new CustomActionBarMenuBean(R.drawable.ic_action_delete, 7).setType(
                CustomActionBarMenuBean.Type.TYPE_ICON));
        items.add(new CustomActionBarMenuBean(R.drawable.ic_action_reply, 8).setType(
                CustomActionBarMenuBean.Type.TYPE_ICON));
        // Reply-all is only offered when the message has more than one recipient and is not from
        // the outbox. Example: an inbox message with 3 recipients gets 4 icons (delete, reply,
        // reply all, forward), while one with 1 recipient, or an outbox message with 3, gets 3.
        if (messageBean.getRecipients().size() > 1 && !messageBean.isOutboxMessage()) {
            items.add(new CustomActionBarMenuBean(R.drawable.ic_action_reply_all, 9).setType(
                    CustomActionBarMenuBean.Type.TYPE_ICON));
        }
        items.add(new CustomActionBarMenuBean(R.drawable.ic_action_forward, 10).setType(
                CustomActionBarMenuBean.Type.TYPE_ICON));
        return items;
    }

    /**
     * Shows a cancelable yes/no dialog; only the yes button starts the delete, while no or
     * cancelling leaves the message untouched.
     */
    private void popupDeleteMessage() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(context.getString(R.string.message_delete_confirm))
            .setCancelable(true)
            .setPositiveButton(context.getString(android.R.string.yes) , new DialogInterface.OnClickListener() {
               @Override
               public void onClick(final DialogInterface dialog, final int id) {
                   // The delete runs in the background. The bean is marked deleted and the screen
                   // closes right away; a failed server call then shows an error toast.
                   CustomActionBarMenuMessage.deleteMessage(context, messageBean);
                   // The bean is flagged before closeMessage so that the event and result it sends
                   // carry deleted = true.
                   messageBean.setDeleted(true);
                   closeMessage();
               }
           })
           .setNegativeButton(context.getString(android.R.string.no), new DialogInterface.OnClickListener() {
               @Override
               public void onClick(final DialogInterface dialog, final int id) {
                    dialog.cancel();
               }
           });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Sends the delete request off the UI thread. Api, unauthorized and no-connection errors are
     * caught, and the task then returns false and tells the user with an error toast.
     */
    public static void deleteMessage(final Context context, final MessageBean messageBean)
    {
        // Static, so it uses only the context and bean passed in; the Boolean result carries the
        // outcome from the background thread to onPostExecute.
        final AsyncTask<Void, Void, Boolean> task = new AsyncTask<Void, Void, Boolean>()
        {
            @Override
            protected Boolean doInBackground(Void... params)
            {
                Boolean deleted = false;

                try
                {
                    deleted = ContentManager.getInstance(context).delete(messageBean.getId(), null);
                }
                catch (ApiException e)
                {
                    // ApiException is logged through VLog with a tag, while the other two
                    // exceptions only print their stack trace.
                    VLog.e("ELRELIO", "deleteInbox()", e);
                }
                catch (UnauthorizedException e)
                {
                    e.printStackTrace();
                } catch (NoInternetConnectionException e) {
                    e.printStackTrace();
                }

                return deleted;
            }

            @Override
            protected void onPostExecute(Boolean result)
            {
                // onPostExecute runs on the UI thread, so the toast can be shown here; a
                // successful delete shows nothing.
                if (!result)
                {
                    Toast.makeText(context, context.getString(R.string.error_server), Toast.LENGTH_SHORT).show();
                }
            }
        };

        // From Honeycomb on, execute() runs tasks one at a time on a shared serial executor, so
        // the thread pool executor is chosen to let the delete run alongside other tasks; older
        // versions use plain execute().
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
        {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
        else
        {
            task.execute();
        }
    }

    /**
     * Posts a MessageChangeStatusEvent with the bean so that bus subscribers can update; on
     * tablets this is all it does.
     */
    public void closeMessage()
    {
        BusProvider.getInstance().post(new MessageChangeStatusEvent(messageBean));

        // On phones the id, read flag and deleted flag go back as RESULT_OK extras, and then the
        // context activity is finished.
        if ( Utils.isTablet(context) == false ) {
            Intent intent = new Intent();
            intent.putExtra("extra_message_id", messageBean.getId());
            intent.putExtra("extra_message_read", messageBean.isRead());
            intent.putExtra("extra_message_deleted", messageBean.isDeleted());
            context.setResult(FragmentActivity.RESULT_OK, intent);
            context.finish();
        }
    }

}
