/*
 * Shows the comments of a publication, read from the presenter's list, and lets the current user
 * remove their own comments with an undo. Each row gets a member header filled by
 * NewsfeedPublicationDisplayer plus the comment text. For the user's own comments, a menu icon
 * opens a popup with a remove button. Removing calls removeComment at once, removes the row and
 * shows a snackbar: its cancel action calls cancelRemoveComment and reinserts the row, and its
 * dismissal calls confirmRemoveComment. The activity's footer is refreshed after each change, and
 * the presenter must also implement NewsfeedPublicationDisplayer.Presenter for the cast made while
 * binding.
 */
package com.elrelio.phoenix.android.modules.newsfeed.publication;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.domain.bean.news.CommentBean;
import com.elrelio.phoenix.android.utils.NewsfeedPublicationDisplayer;
import com.elrelio.phoenix.android.utils.ViewUtils;
import com.elrelio.phoenix.android.widget.ElrelioSnackbar;

public class CommentsAdapter extends RecyclerView.Adapter<CommentsAdapter.CommentHolder> {

    public final PublicationDetailsContract.Presenter mPresenter;
    public final PublicationDetailsActivity mActivity;
    public final FragmentManager mFragmentManager;
    public final View mMainLayout;

    public class CommentHolder extends RecyclerView.ViewHolder {

        private CommentHolder(View itemView) {
            super(itemView);
        }
    }

    public CommentsAdapter(PublicationDetailsContract.Presenter presenter, PublicationDetailsActivity activity, View mainLayout) {
        mPresenter = presenter;
        mActivity = activity;
        // Fetched once at construction and handed to the header filler for every row.
        mFragmentManager = mActivity.getSupportFragmentManager();
        mMainLayout = mainLayout;
    }

    @Override
    public CommentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder keeps no view fields, so every bind looks its views up by id in itemView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_newsfeed_comment, parent, false);
        return new CommentHolder(view);
    }

    @Override
    public void onBindViewHolder(CommentHolder holder, int position) {
        final CommentBean comment = mPresenter.getComments().get(position);
        // Comment rows never show the shared block, so it is hidden on every bind, including
        // recycled holders.
        holder.itemView.findViewById(R.id.shared_group).setVisibility(View.GONE);
        // The date is unboxed to a long, which fails with a NullPointerException if the comment
        // has no date. The presenter is cast to the displayer's Presenter type, so it must
        // implement that interface too.
        NewsfeedPublicationDisplayer.fillMemberHeader(holder.itemView, comment.getAuthor(), false, comment.getDate().longValue(), null, true, (NewsfeedPublicationDisplayer.Presenter) mPresenter, mFragmentManager);
        ((TextView) holder.itemView.findViewById(R.id.comment)).setText(comment.getText());
        // Only the author of a comment gets the menu to remove it
        if(mPresenter.isMe(comment.getAuthor().getUuid())){
            // The menu is hidden on the other path, so a recycled holder does not keep a visible
            // menu from an earlier comment by the current user.
            final ImageView iv_menu = holder.itemView.findViewById(R.id.menu);
            final Context context = holder.itemView.getContext();
            iv_menu.setVisibility(View.VISIBLE);
            iv_menu.setOnClickListener(view -> {
                // A fresh popup is built on each tap, so nothing from an earlier popup carries
                // over.
                final PopupWindow mPopupWindow = new PopupWindow(context);
                LayoutInflater mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                if (mLayoutInflater != null) {
                    final View customView = View.inflate(context, R.layout.popup_menu_newsfeed_remove_comment, null);
                    customView.setElevation(5);
                    mPopupWindow.setFocusable(true);
                    // A transparent background lets the popup close on an outside touch, so only
                    // the inflated layout's look shows.
                    mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    mPopupWindow.setOutsideTouchable(true);
                    mPopupWindow.setTouchable(true);
                    mPopupWindow.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
                    mPopupWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
                    mPopupWindow.setContentView(customView);
                    mPopupWindow.setElevation(5);
                    // The offsets shift the popup 300 dp to the left and 5 dp down from the menu
                    // icon.
                    mPopupWindow.showAsDropDown(iv_menu, ViewUtils.getPixelFromDp(-300), ViewUtils.getPixelFromDp(5), Gravity.TOP | Gravity.END | Gravity.RIGHT);

                    final TextView removeCommentButton = customView.findViewById(R.id.remove_comment);
                    removeCommentButton.setVisibility(View.VISIBLE);
                    removeCommentButton.setOnClickListener(v -> {
                        // Uses the holder's current position, since rows may have been inserted
                        // or removed since bind time without a rebind.
                        final int currentPosition = holder.getAdapterPosition();
                        if (currentPosition != RecyclerView.NO_POSITION) {
                            prepareToRemoveComment(currentPosition, comment);
                        }
                        // The popup is dismissed even when the row no longer has a position, so it
                        // never stays open.
                        mPopupWindow.dismiss();
                    });
                }
            });
        } else {
            holder.itemView.findViewById(R.id.menu).setVisibility(View.GONE);
        }
    }

    // The removal is only confirmed once the snackbar is dismissed without being cancelled
    private void prepareToRemoveComment(int position, CommentBean comment) {
        // The presenter drops the comment before notifyItemRemoved, so getItemCount already shows
        // one fewer when the list animates, for example 4 instead of 5.
        mPresenter.removeComment(comment);
        // The footer is refreshed after removal and again after a cancel, so it follows both
        // changes.
        mActivity.refreshFooter();
        notifyItemRemoved(position);
        Snackbar snackbar = ElrelioSnackbar.make(mMainLayout, R.string.newsfeed_comment_deleted, ElrelioSnackbar.LENGTH_LONG);
        snackbar.addCallback(new Snackbar.Callback() {
            @Override
            public void onDismissed(Snackbar snackbar, @DismissEvent int event) {
                // Runs on every dismissal, whatever the event value, including timeout and swipe.
                mPresenter.confirmRemoveComment();
            }
        });
        snackbar.setAction(R.string.button_cancel, (v) ->  {
            mPresenter.cancelRemoveComment();
            mActivity.refreshFooter();
            // The row is reinserted at the position it was removed from, after the presenter has
            // restored it.
            notifyItemInserted(position);
        });
        snackbar.show();
    }

    @Override
    public int getItemCount() {
        // Reads the same presenter list as onBindViewHolder, so positions and count stay in step.
        return mPresenter.getComments().size();
    }

}
