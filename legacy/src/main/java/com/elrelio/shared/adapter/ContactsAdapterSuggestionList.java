/*
 * Adds a per-row delete button to a contact suggestion list. getView lets the parent build the
 * row, looks the button up once per holder, then writes the row position into the button's tag and
 * attaches one shared listener. A click sends the delete request at once and starts the fade-out
 * animation on the button's parent. 450 ms later it removes the item from _items and messages the
 * handler, whose handleMessage refreshes the list.
 */
package com.elrelio.shared.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;

import com.elrelio.shared.R;
import com.elrelio.shared.bean.BaseBean;
import com.elrelio.shared.bean.UserBean;
import com.elrelio.shared.util.Log;
import com.elrelio.shared.util.UtilsRequestWithoutUiInteraction;

import java.util.ArrayList;

public class ContactsAdapterSuggestionList extends ContactsAdapterAddContactButton {

    public class ContactRowViewHolderSuggestionList extends ContactsAdapterAddContactButton._ContactRowViewHolder {

        ImageButton deleteContact;

        protected ContactRowViewHolderSuggestionList() {
            super();
        }

    }

    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Log.d("ELRELIO", "setDeleteButton onClick", context);
            // The tag is rewritten on every bind, so it holds the position of the row currently
            // showing this button.
            final int position = (Integer) view.getTag();
            final BaseBean item = _items.get(position);
            UtilsRequestWithoutUiInteraction.deleteSuggestion(context, item);
            ((View)view.getParent()).startAnimation(anim_2);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Removes the item captured at click time, so two deletes within 450 ms
                    // each remove the item that was tapped.
                    _items.remove(item);
                    handler.sendEmptyMessage(0);
                }
            }, 450);
        }
    };

    /**
     * Created without a looper argument, so it is tied to the looper of the thread that builds the
     * adapter, and notifyDataSetChanged runs there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            notifyDataSetChanged();
        }
    };

    /**
     * Loaded once in the constructor and shared by all rows.
     */
    private Animation anim_2;

    public ContactsAdapterSuggestionList(Context context, int layoutId, ArrayList<BaseBean> items) {
        super(context, layoutId, items);
        anim_2 = AnimationUtils.loadAnimation(getContext(), R.anim.scale_fade_out);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        // The cast works because getHolder below supplies this holder type for the rows the parent
        // creates.
        final ContactRowViewHolderSuggestionList holder = (ContactRowViewHolderSuggestionList) view.getTag(R.id.tag_convertView);
        final UserBean oUser = (UserBean) getItem(position);

        if (holder.deleteContact == null) {
            holder.deleteContact = (ImageButton) view.findViewById(R.id.delete_suggestion_button);
        }
        setDeleteButton(oUser, holder.deleteContact, position);

        return view;
    }

    private void setDeleteButton(UserBean oUser, ImageButton deleteContact, int position) {
        if (deleteContact != null) {
            deleteContact.setOnClickListener(listener);

            deleteContact.setTag(position);
            if(oUser.isShowDeleteSuggestionButton()) {
                deleteContact.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the button's space in the row.
                deleteContact.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    protected ContactRowViewHolder getHolder() {
        return new ContactRowViewHolderSuggestionList();
    }

}
