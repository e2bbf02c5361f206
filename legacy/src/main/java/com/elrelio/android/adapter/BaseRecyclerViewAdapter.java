/*
 * Adapts a paged data set to a RecyclerView whose rows are the items plus, optionally, one
 * trailing footer: a loading row while more data is expected, or an error row with a retry button
 * after a failure. Subclasses create and bind the item rows and handle clicks on them; this class
 * builds and binds the footer. The flags start with more data expected, so a new adapter shows the
 * loading footer until setHasMoreData(false) or setHasError is called.
 */
package com.elrelio.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.elrelio.android.R;
import com.elrelio.android.ui.fragment.BaseRecyclerViewFragment;
import com.elrelio.core.exception.ResultType;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<BaseRecyclerViewAdapter.ViewHolderBase> {

    private static final String TAG = BaseRecyclerViewAdapter.class.getSimpleName();

    public static final int TYPE_ERROR = -1;

    public static final int TYPE_LOAD_MORE = -2;

    /**
     * Every non-footer row reports this type unless a subclass overrides getItemViewType.
     */
    public static final int TYPE_ITEM = -3;

    protected ArrayList<T> mDataSet;
    private BaseRecyclerViewFragment.RecycleViewCallBack mCallBack;
    private boolean mHasMoreData = true;
    private boolean mHasError = false;
    protected Context mContext;
    /**
     * The text shown in the error row; only the ResultType overload of setHasError sets it.
     */
    private String mErrorMsg = "";

    public BaseRecyclerViewAdapter(ArrayList<T> aDataSet, BaseRecyclerViewFragment.RecycleViewCallBack callBack, Context context) {
        mDataSet = aDataSet;
        mCallBack = callBack;
        mContext = context;
    }

    @Override
    public ViewHolderBase onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ViewHolderBase viewHolderBase;

        if (viewType == TYPE_LOAD_MORE) {
            View itemLoadingView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_loading_view, viewGroup, false);
            viewHolderBase = new ViewHolderLoading(itemLoadingView);
        } else if (viewType == TYPE_ERROR) {
            View itemErrorView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_error_retry_small, viewGroup, false);
            viewHolderBase = new ViewHolderError(itemErrorView);
        } else {
            // Any type other than the two footer types goes to the subclass, including TYPE_ITEM.
            viewHolderBase = createItemViewHolder(viewGroup, viewType);
        }


        return viewHolderBase;
    }

    public abstract ViewHolderBase createItemViewHolder(ViewGroup viewGroup, int viewType);

    public abstract void bindItemViewHolder(ViewHolderBase viewHolder, int position);

    @Override
    public void onBindViewHolder(ViewHolderBase viewHolder, int position) {
        // Loading rows are left as inflated; nothing is bound to them.
        if (!isPositionLoadMore(position)) {
            if (isPositionError(position) && viewHolder instanceof ViewHolderError) {
                ((ViewHolderError) viewHolder).errorMsgTextView.setText(mErrorMsg);
                ((ViewHolderError) viewHolder).retryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clearing the error turns the footer back into a loading row before the
                        // retry callback runs.
                        setHasError(false);
                        if (mCallBack != null) {
                            mCallBack.onRetry();
                        }
                    }
                });
            } else {

                // A new listener is set on every bind, replacing the one from the row's previous
                // item.
                viewHolder.itemView.setOnClickListener(new ItemClickListener(viewHolder, this));

                bindItemViewHolder(viewHolder, position);
            }
        }
    }

    /**
     * Holds the adapter weakly, so a listener kept by a row view does not by itself keep the
     * adapter reachable; clicks that arrive after the adapter is collected are ignored.
     */
    protected static class ItemClickListener implements View.OnClickListener {
        private WeakReference<BaseRecyclerViewAdapter> mAdapterWeakReference;
        private RecyclerView.ViewHolder mViewHolder;

        public ItemClickListener(RecyclerView.ViewHolder viewHolder, BaseRecyclerViewAdapter adapter) {
            this.mViewHolder = viewHolder;
            mAdapterWeakReference = new WeakReference<BaseRecyclerViewAdapter>(adapter);
        }

        @Override
        public void onClick(View v) {
            BaseRecyclerViewAdapter adapter = mAdapterWeakReference.get();
            if(adapter != null){
                adapter.onItemClick(mViewHolder);
            }
        }
    }

    public abstract void onItemClick(RecyclerView.ViewHolder viewHolder);

    @Override
    public int getItemCount() {
        // With 10 items and either flag set, the count is 11 and position 10 is the footer.
        if (mHasMoreData || mHasError) {
            return mDataSet.size() + 1;
        } else {
            return mDataSet.size();
        }
    }

    private boolean isPositionLoadMore(int position) {
        return mHasMoreData && position == mDataSet.size();
    }

    private boolean isPositionError(int position) {
        return (mHasError && position == mDataSet.size());
    }

    @Override
    public int getItemViewType(int position) {
        // The error check comes first, so the error row wins if both flags are ever set.
        return isPositionError(position) ? TYPE_ERROR : isPositionLoadMore(position) ? TYPE_LOAD_MORE : TYPE_ITEM;
    }

    public void setHasMoreData(boolean hasMoreData) {
        int rowsBefore = getItemCount();
        // Expecting more data clears any error, so the footer becomes a loading row.
        if (hasMoreData) {
            mHasError = false;
        }
        mHasMoreData = hasMoreData;
        // Only the trailing position is notified, as removed, inserted or changed as the row count
        // goes; data changes must be notified separately.
        if (getItemCount() < rowsBefore) {
            notifyItemRemoved(mDataSet.size());
        } else if (getItemCount() > rowsBefore) {
            notifyItemInserted(mDataSet.size());
        } else {
            notifyItemChanged(mDataSet.size());
        }
    }

    public void setHasError(boolean hasError) {
        // This always sets the two flags opposite to each other, so after the call the footer row
        // exists either way and is notified as changed.
        if (hasError) {
            mHasMoreData = false;
        } else {
            mHasMoreData = true;
        }
        mHasError = hasError;
        notifyItemChanged(mDataSet.size());
    }

    public void setHasError(boolean hasError, ResultType resultType) {

        // NO_INTERNET picks the no-connection message; any other value, null included, picks the
        // server error. The message is set before the row is notified, so the rebind shows it.
        if (resultType == ResultType.NO_INTERNET) {
            mErrorMsg = mContext.getString(R.string.error_no_connection);
        } else {
            mErrorMsg = mContext.getString(R.string.error_connection_server);
        }

        setHasError(hasError);

    }

    public boolean isHasMoreData() {
        return mHasMoreData;
    }

    public boolean isHasError() {
        return mHasError;
    }


    public static class ViewHolderBase extends RecyclerView.ViewHolder {

        public ViewHolderBase(View itemView) {
            super(itemView);
        }
    }

    public static class ViewHolderLoading extends ViewHolderBase {

        public ViewHolderLoading(View itemView) {
            super(itemView);
        }
    }

    public static class ViewHolderError extends ViewHolderBase {

        public Button retryButton;
        public TextView errorMsgTextView;


        public ViewHolderError(View itemView) {
            super(itemView);
            // Both views are looked up once here, so the error layout must contain these ids.
            retryButton = (Button) itemView.findViewById(R.id.retryButton);
            errorMsgTextView = (TextView) itemView.findViewById(R.id.retryTextview);
        }
    }
}
