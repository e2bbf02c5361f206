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
 * Long-press menu of the saved job offers and saved job searches: one item, delete (71 for an
 * offer, 72 for a search). Deleting asks for confirmation, calls the server off the UI thread and,
 * once the server accepted it, posts JobOfferDeletedEvent or JobSavedSearchDeletedEvent so that
 * the lists drop the row. The row's own delete button uses the same dialogs.
 */
public class JobOfferMenuFactory implements IMenuFactory {

    private final Context context;

    public JobOfferMenuFactory(final Context context) {
        this.context = context;
    }

    @Override
    public ArrayList<LongClickMenuBean> createMenuItems(final BaseBean bean) {
        final ArrayList<LongClickMenuBean> items = new ArrayList<LongClickMenuBean>();
        if (bean instanceof JobSavedSearchBean) {
            items.add(new LongClickMenuBean(context.getString(R.string.menu_delete),
                    R.drawable.ic_action_delete_dark, JOB_SAVE_SEARCH_DELETE));
        } else if (bean instanceof JobOfferBean) {
            items.add(new LongClickMenuBean(context.getString(R.string.menu_delete),
                    R.drawable.ic_action_delete_dark, JOB_OFFER_DELETE));
        }
        return items;
    }

    @Override
    public AdapterView.OnItemClickListener createMenuItemsListener(final View view, final AlertDialog alertDialog, final BaseBean bean) {
        return new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, final View itemView, final int position, final long id) {
                // Dismissed first, so the confirmation opens on its own.
                alertDialog.dismiss();
                if (id == JOB_OFFER_DELETE) {
                    deleteJobOfferDialog(context, (JobOfferBean) bean);
                } else if (id == JOB_SAVE_SEARCH_DELETE) {
                    deleteSaveJobSearchDialog(context, (JobSavedSearchBean) bean);
                }
            }
        };
    }

    /**
     * Asks whether to remove this offer from the saved ones, then removes it.
     */
    public static void deleteJobOfferDialog(final Context context, final JobOfferBean jobOfferBean) {
        confirm(context, context.getString(R.string.jobs_saved_job_offer_delete_confirm), new Runnable() {
            @Override
            public void run() {
                new DeleteTask(context) {
                    @Override
                    protected boolean delete(final ContentManager contentManager) throws Exception {
                        return contentManager.deleteSavedJobOffer(jobOfferBean.getId());
                    }

                    @Override
                    protected void notifyDeleted() {
                        BusProvider.getInstance().post(new JobOfferDeletedEvent(jobOfferBean));
                    }
                }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        });
    }

    /**
     * Asks whether to remove this saved search, then removes it.
     */
    public static void deleteSaveJobSearchDialog(final Context context, final JobSavedSearchBean savedSearchBean) {
        confirm(context, context.getString(R.string.jobs_saved_search_delete_confirm), new Runnable() {
            @Override
            public void run() {
                new DeleteTask(context) {
                    @Override
                    protected boolean delete(final ContentManager contentManager) throws Exception {
                        return contentManager.deleteJobSavedSearch(savedSearchBean.getId());
                    }

                    @Override
                    protected void notifyDeleted() {
                        BusProvider.getInstance().post(new JobSavedSearchDeletedEvent(savedSearchBean));
                    }
                }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        });
    }

    private static void confirm(final Context context, final String message, final Runnable onConfirmed) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(true)
                .setPositiveButton(context.getString(android.R.string.yes), new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        onConfirmed.run();
                    }
                })
                .setNegativeButton(context.getString(android.R.string.no), new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.cancel();
                    }
                })
                .create()
                .show();
    }

    /**
     * Runs one deletion on the server off the UI thread; the event is posted on the UI thread and
     * only after a success, a failure shows a message and keeps the row.
     */
    private abstract static class DeleteTask extends AsyncTask<Void, Void, Boolean> {

        private final Context context;

        DeleteTask(final Context context) {
            this.context = context;
        }

        protected abstract boolean delete(ContentManager contentManager) throws Exception;

        protected abstract void notifyDeleted();

        @Override
        protected Boolean doInBackground(final Void... voids) {
            try {
                return delete(ContentManager.getInstance(context));
            } catch (final Exception e) {
                VLog.e("ELRELIO", "JobOfferMenuFactory delete", e);
                return false;
            }
        }

        @Override
        protected void onPostExecute(final Boolean result) {
            if (result) {
                notifyDeleted();
            } else {
                Toast.makeText(context, context.getString(R.string.jobs_saved_delete_failure), Toast.LENGTH_LONG).show();
            }
        }
    }
}
