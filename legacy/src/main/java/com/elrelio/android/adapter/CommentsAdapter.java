/*
 * Binds comment beans to list rows: getView inflates the given layout or reuses a recycled row,
 * and caches its four child views in a tag holder. It then fills in the author name, the message,
 * the formatted date and the author picture. Every item must be a CommentBean, because getItem
 * casts each one.
 */
package com.elrelio.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrelio.android.R;
import com.elrelio.core.bean.BaseBean;
import com.elrelio.core.bean.CommentBean;
import com.elrelio.core.image.ImageManager;
import com.elrelio.core.util.common.DateUtils;
import com.elrelio.core.util.common.VLog;

import java.util.ArrayList;

public class CommentsAdapter extends ArrayAdapter<BaseBean> {

	static public class CommentRowViewHolder {
		ImageView commentPic;
		TextView fullname;
		TextView message;
		TextView date;
	}

	private ArrayList<BaseBean> _items = null;
	private LayoutInflater _inflater = null;
	private int _layoutResourceid;
	private Context context;

	public CommentsAdapter(Context context, int layout_id,
			ArrayList<BaseBean> items) {
		super(context, layout_id, items);
		this.context = context;
		_layoutResourceid = layout_id;
		_inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		_items = items;
	}

	@Override
	public CommentBean getItem(int i) {
		// Because of this cast, getView receives a CommentBean; any other bean in the list throws
		// ClassCastException.
		return (CommentBean) _items.get(i);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CommentRowViewHolder holder = null;
		CommentBean comment = getItem(position);
		// A null entry is logged and no row view is returned.
		if (comment == null) {
			VLog.d("ELRELIO", "Could not find element at position " + position);
			return null;
		}

		if (convertView == null) {
			holder = new CommentRowViewHolder();

			convertView = _inflater.inflate(_layoutResourceid, null);
			holder.commentPic = (ImageView) convertView
					.findViewById(R.id.comment_picture);
			holder.fullname = (TextView) convertView
					.findViewById(R.id.comment_fullname);
			holder.message = (TextView) convertView
					.findViewById(R.id.comment_text);
			holder.date = (TextView) convertView.findViewById(R.id.comment_date);
			convertView.setTag(holder);
		} else {
			holder = (CommentRowViewHolder) convertView.getTag();
		}
		// The name and the picture both come from the comment's sender bean, which must be
		// non-null.
		holder.fullname.setText(comment.getFromUserBean().getName());
		holder.message.setText(comment.getMessage());
		// The date is formatted from getLastUpdate using the adapter's context.
		holder.date.setText(DateUtils.getInstance().formatDate(context, comment.getLastUpdate()));

		// Unlike the contact adapters, this adapter loads the picture with load rather than
		// loadRounded.
		ImageManager.getInstance(context).load(comment.getFromUserBean(),
				holder.commentPic);

		return convertView;
	}
}
