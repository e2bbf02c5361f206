/*
 * Binds comments to rows that show the sender's name and picture, the message text and the
 * formatted last-update date. Rows are inflated once, cached in a holder through the view tag, and
 * rebound on reuse.
 */
package com.elrelio.shared.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrelio.shared.R;
import com.elrelio.shared.bean.BaseBean;
import com.elrelio.shared.bean.CommentBean;
import com.elrelio.shared.data.ImageManager;
import com.elrelio.shared.util.DateUtils;
import com.elrelio.shared.util.Log;

import java.util.ArrayList;

public class CommentsAdapter extends ArrayAdapter<BaseBean> {


	private LayoutInflater _inflater;
	private Context context;
	private ArrayList<BaseBean> _items;
	private int _layoutResourceid;

	public CommentsAdapter(final Context context, final int layoutResourceid, final ArrayList<BaseBean> items) {

		super(context, layoutResourceid, items);

		this.context = context;
		this._layoutResourceid = layoutResourceid;
		this._inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this._items = items;
		}

	@Override
	public CommentBean getItem(final int position) {
		// Narrows the return type; every item must be a CommentBean, or this cast fails.
		return (CommentBean) _items.get(position);
	}



	public static class CommentRowViewHolder {
		TextView fullname;
		TextView message;
		TextView date;
		ImageView commentPic;
	}

	@Override
	public View getView(final int position, final View convertView, final ViewGroup parent) {

		View v = null;

		CommentBean comment = this.getItem(position);

		// A null entry is only logged, and getView then returns a null view.
		if (comment == null) {
			Log.d("ELRELIO","Could not find element at position "+position, context);
		} else {

			v = convertView;

			CommentRowViewHolder holder;
			if (null == convertView) {
				holder = new CommentRowViewHolder();

				v = _inflater.inflate(this._layoutResourceid, null);
				holder.commentPic = (ImageView) v.findViewById(R.id.comment_picture);
				holder.fullname = (TextView) v.findViewById(R.id.comment_fullname);

				holder.message = (TextView) v.findViewById(R.id.comment_text);
				holder.date = (TextView) v.findViewById(R.id.comment_date);

				v.setTag(holder);
			} else {
				holder = (CommentRowViewHolder) v.getTag();
			}

			// Name and picture both come from the comment's sender bean, which must be non-null.
			holder.fullname.setText(comment.getFromUserBean().getName());
			holder.message.setText(comment.getMessage());
			// Dates are formatted with the shared DateUtils instance for the current context.
			holder.date.setText(DateUtils.getInstance().formatDate(context,comment.getLastUpdate()));
			ImageManager.getInstance(context).load(comment.getFromUserBean(), holder.commentPic);
		}

		return v;
	}
}
