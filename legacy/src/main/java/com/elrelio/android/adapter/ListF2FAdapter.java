/*
 * Binds face-to-face beans to ListView rows showing a label, its category's label and a badge.
 * getView fetches the item. createViewFaceToFace inflates list_item_f2f_suggestion once per row
 * and keeps its three text views in a holder tag. setFaceToFaceSuggestion fills them on every
 * bind. getHolder and the two protected builders can be overridden by subclasses.
 */
package com.elrelio.android.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.elrelio.android.R;
import com.elrelio.core.bean.BaseBean;
import com.elrelio.core.bean.request.f2f.FaceToFaceBean;
import com.elrelio.core.util.common.VLog;

import java.util.ArrayList;
import java.util.List;

public class ListF2FAdapter extends ArrayAdapter<BaseBean> {

    private LayoutInflater inflater;
    private Context context;
 
    /**
     * The same list that is passed to super. getItem casts each entry, so every entry must be a
     * FaceToFaceBean.
     */
    protected List<BaseBean> items;
	

    public ListF2FAdapter(Context context, ArrayList<BaseBean> objects) {
        super(context, 0, objects);

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.items = objects;
    }

    @Override
    public FaceToFaceBean getItem(int position) {
        return (FaceToFaceBean) items.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;

        FaceToFaceBean item = getItem(position);

        if (item == null) {
	        VLog.d("ELRELIO", "Could not find element at position " + position);
        } else {
            view = createViewFaceToFace(item, convertView, position);
        }
        
        return view;
    }
    
    protected View createViewFaceToFace(FaceToFaceBean faceToFaceBean, View convertView, int position) {
    	FaceToFaceViewHolder holder;

        if (convertView == null) {
            // A subclass may return a FaceToFaceViewHolder subtype here; the tag hands back that
            // same object when the row is recycled.
            holder = getHolder();
    		convertView = inflater.inflate(R.layout.list_item_f2f_suggestion, null);

            holder.f2fTextView = (TextView) convertView.findViewById(R.id.f2f_textView);
            holder.f2fDepartmentTextView = (TextView) convertView.findViewById(R.id.f2f_department_textView);
            holder.imInteresed = (TextView) convertView.findViewById(R.id.imInteresed);

            convertView.setTag(holder);
        } else {
            holder = (FaceToFaceViewHolder) convertView.getTag();
        }

        setFaceToFaceSuggestion(faceToFaceBean, holder.f2fTextView,  holder.f2fDepartmentTextView, holder.imInteresed);

        return convertView;
    }

    protected void setFaceToFaceSuggestion(FaceToFaceBean faceToFaceBean , TextView f2fTextView, TextView f2fDepartmentTextView, TextView imInteresed) {
        f2fTextView.setText(faceToFaceBean.getLabel());
        // The category's label is read without a check, so every item needs a non-null category.
        f2fDepartmentTextView.setText(faceToFaceBean.getCategory().getLabel());

        // Recruiter takes priority over applicant; the applicant case clears the text and
        // background, as the layout sets none.
        if (faceToFaceBean.isRecruiter()) {
            imInteresed.setText(context.getString(R.string.f2f_registeredf2f_recruiter));
            imInteresed.setBackgroundColor(android.support.v4.content.ContextCompat.getColor(context,R.color.i_hire_color));
            imInteresed.setVisibility(View.VISIBLE);
        } else if (faceToFaceBean.isApplicant()) {
            imInteresed.setText("");
            imInteresed.setBackgroundResource(0);
            imInteresed.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the badge's space in the row, unlike GONE, so the row layout stays
            // the same when neither flag is set.
            imInteresed.setVisibility(View.INVISIBLE);
        }
    }

    protected FaceToFaceViewHolder getHolder() {
        return new FaceToFaceViewHolder();
    }

    public static class FaceToFaceViewHolder {
        TextView f2fTextView;
        TextView f2fDepartmentTextView;
        TextView imInteresed;

        /**
         * Protected, so outside this package only subclasses can create holders.
         */
        protected FaceToFaceViewHolder() {
        }
    }
}
