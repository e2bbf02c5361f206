/*
 * Binds user beans to contact rows and offers helpers for laying them out two per row in
 * landscape. getView delegates to createBaseContactView with the constructor's layout, so
 * subclasses can bind the same holder into another layout. setBaseUserView fills in the name, the
 * headline and the rounded picture. The orientation is read once in the constructor, and the
 * two-column helpers use it to map row positions to item indexes.
 */
package com.elrelio.android.adapter;

import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrelio.android.R;
import com.elrelio.core.bean.BaseBean;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.image.ImageManager;
import com.elrelio.core.util.common.StringUtils;
import com.elrelio.core.util.common.VLog;

import java.util.ArrayList;

public class BaseContactsAdapter extends ArrayAdapter<BaseBean> {

    static public class ContactRowViewHolder {
        TextView fullname;
        TextView headline;
        ImageView picture;

        protected ContactRowViewHolder() {
        }
    }

    protected ArrayList<BaseBean> _items = null;
    protected LayoutInflater _inflater = null;
    protected int _layoutResourceId;
    /**
     * Overwritten in the constructor with the current configuration's orientation; this instance
     * does not see later rotations.
     */
    protected int orientation = Configuration.ORIENTATION_PORTRAIT;

    protected Context context;

    public BaseContactsAdapter(Context context, int layout_id,
                               ArrayList<BaseBean> items) {
        super(context, layout_id, items);
        this.context = context;
        _inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        _layoutResourceId = layout_id;
        _items = items;
        orientation = getContext().getResources().getConfiguration().orientation;
    }

    @Override
    public BaseBean getItem(int i) {
        return _items.get(i);
    }

    public ArrayList<BaseBean> getItems() {
        return _items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return createBaseContactView(position,convertView,parent,_layoutResourceId);
    }

    protected View createBaseContactView(int position, View convertView, ViewGroup parent, int resourceId)  {
        // Every item must be a UserBean; a null item is logged and yields no view.
        UserBean user = (UserBean) getItem(position);
        if (user == null) {
            VLog.d("ELRELIO", "Could not find element at position " + position);
            return null;
        }

        ContactRowViewHolder holder = null;
        if (convertView == null) {
            holder = getHolder();

            convertView = _inflater.inflate(resourceId, null);
            holder.picture = (ImageView) convertView.findViewById(R.id.picture);
            holder.fullname = (TextView) convertView.findViewById(R.id.fullname);
            holder.headline = (TextView) convertView.findViewById(R.id.headline);
            // The holder is stored under a keyed tag, which leaves the view's plain tag free for
            // other uses.
            convertView.setTag(R.id.tag_convertView,holder);
        } else {
            holder = (ContactRowViewHolder) convertView.getTag(R.id.tag_convertView);
        }

        setBaseUserView(user,holder.fullname,holder.headline,holder.picture);

        return convertView;
    }

    protected ContactRowViewHolder getHolder() {
        return new ContactRowViewHolder();
    }

    /**
     * Defaults to false; subclasses can override it.
     */
    protected boolean isNeedCropSquareContactPicture() {
        return false;
    }

    protected void setBaseUserView(final UserBean user, final TextView nameTextView, final TextView headlineTextView,final ImageView imageView) {
        if (!StringUtils.isEmpty(user.getFirstName())
                && !StringUtils.isEmpty(user.getLastName())) {
            nameTextView.setText(user.getFirstName() + " " + user.getLastName());
        } else {
            nameTextView.setText(user.getName());
        }
        headlineTextView.setText(user.getHeadline());

        // Clears any background resource left on a recycled image view before the rounded picture
        // is loaded.
        imageView.setBackgroundResource(0);

        ImageManager.getInstance(context).loadRounded(user, imageView);

    }

    /**
     * In landscape, row i shows item 2i on the left, so row 2 maps to item 4; in portrait, rows
     * map to items one to one.
     */
    protected BaseBean getItemTwoColumns(int position) {
        if(orientation==Configuration.ORIENTATION_PORTRAIT) {
            return _items.get(position);
        } else {
            return _items.get(position*2);
        }
    }

     /**
      * Returns the right-hand item 2i+1 whatever the orientation, or null when that index runs
      * past the list, as for row 3 of a 7-item list.
      */
     protected BaseBean getSecondaryItem(int position) {
         if(position*2+1 < _items.size()) {
             return  _items.get(position*2+1);
         }
         return null;
     }

    /**
     * In landscape the row count is the item count halved and rounded up: 7 items give 4 rows, and
     * 6 give 3.
     */
    protected int getCountTwoColumns() {
        if(orientation==Configuration.ORIENTATION_PORTRAIT) {
            return _items.size();
        } else {
            if(_items.size()%2==1){
                return _items.size()/2+1;
            } else {
                return _items.size()/2;
            }
        }
    }

    /**
     * Gives the item index of the row's left cell, matching getItemTwoColumns.
     */
    protected int getRealPositionLeft(int position) {
        if(orientation==Configuration.ORIENTATION_PORTRAIT) {
            return position;
        } else {
            return position*2;
        }
    }

}
