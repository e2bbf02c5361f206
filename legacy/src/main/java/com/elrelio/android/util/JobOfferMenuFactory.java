package com.elrelio.android.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.elrelio.android.R;
import com.elrelio.android.event.JobOfferDeletedEvent;
import com.elrelio.android.event.JobSavedSearchDeletedEvent;
import com.elrelio.core.bean.BaseBean;
import com.elrelio.core.bean.JobOfferBean;
import com.elrelio.core.bean.JobSavedSearchBean;
import com.elrelio.core.bean.LongClickMenuBean;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.util.BusProvider;
import com.elrelio.core.util.IMenuFactory;
import com.elrelio.core.util.common.VLog;

import java.util.ArrayList;

/**
 * Long-click menu of the saved job offers and saved job searches: one delete entry (71 for an
 * offer, 72 for a search). Deleting asks first, then removes it on the server and posts
 * JobOfferDeletedEvent or JobSavedSearchDeletedEvent, which the saved lists apply.
 */
public class JobOfferMenuFactory implements IMenuFactory {

    private static final String TAG = "JobOfferMenuFactory";

    private final Context context;

    public JobOfferMenuFactory(final Context context) {
        this.context = context;
    }

    @Override
    public ArrayList<LongClickMenuBean> createMenuItems(final BaseBean aBaseBean) {
        final ArrayList<LongClickMenuBean> items = new ArrayList<LongClickMenuBean>();
        items.add(new LongClickMenuBean(this.context.getString(R.string.menu_delete), R.drawable.ic_action_delete_dark,
                aBaseBean instanceof JobSavedSearchBean ? JOB_SAVE_SEARCH_DELETE : JOB_OFFER_DELETE));
        return items;
    }

    @Override
    public AdapterView.OnItemClickListener createMenuItemsListener(final View longClickContentBaseLayout, final AlertDialog alert, final BaseBean aBaseBean) {
        return new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
                alert.dismiss();
                if (id == JOB_OFFER_DELETE) {
                    deleteJobOfferDialog(JobOfferMenuFactory.this.context, (JobOfferBean) aBaseBean);
                } else if (id == JOB_SAVE_SEARCH_DELETE) {
                    deleteSaveJobSearchDialog(JobOfferMenuFactory.this.context, (JobSavedSearchBean) aBaseBean);
                }
            }
        };
    }

    /** Asks, then removes the offer from the saved offers. */
    public static void deleteJobOfferDialog(final Context context, final JobOfferBean jobOfferBean) {
        confirm(context, new Runnable() {
            @Override
            public void run() {
                new DeleteTask(context) {
                    @Override
                    protected boolean delete() throws Exception {
                        return ContentManager.getInstance(context).deleteSavedJobOffer(jobOfferBean.getId());
                    }

                    @Override
                    protected Object deletedEvent() {
                        return new JobOfferDeletedEvent(jobOfferBean);
                    }
                }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        });
    }

    /** Asks, then removes the saved job search. */
    public static void deleteSaveJobSearchDialog(final Context context, final JobSavedSearchBean savedSearchBean) {
        confirm(context, new Runnable() {
            @Override
            public void run() {
                new DeleteTask(context) {
                    @Override
                    protected boolean delete() throws Exception {
                        return ContentManager.getInstance(context).deleteJobSavedSearch(savedSearchBean.getId());
                    }

                    @Override
                    protected Object deletedEvent() {
                        return new JobSavedSearchDeletedEvent(savedSearchBean);
                    }
                }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        });
    }

    private static void confirm(final Context context, final Runnable onYes) {
        new AlertDialog.Builder(context)
                .setMessage(context.getString(R.string.message_delete_confirm))
                .setCancelable(true)
                .setPositiveButton(context.getString(android.R.string.yes), new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        onYes.run();
                    }
                })
                .setNegativeButton(context.getString(android.R.string.no), new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.cancel();
                    }
                })
                .create().show();
    }

    /** Runs the deletion off the UI thread; the event is posted only when the server removed it. */
    private abstract static class DeleteTask extends AsyncTask<Void, Void, Boolean> {
        private final Context context;

        DeleteTask(final Context context) {
            this.context = context;
        }

        protected abstract boolean delete() throws Exception;

        protected abstract Object deletedEvent();

        @Override
        protected Boolean doInBackground(final Void... params) {
            try {
                return delete();
            } catch (Exception e) {
                VLog.e(TAG, "not deleted: " + e);
                return false;
            }
        }

        @Override
        protected void onPostExecute(final Boolean deleted) {
            if (deleted) {
                BusProvider.getInstance().post(deletedEvent());
            } else {
                Toast.makeText(this.context, R.string.error_server, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
