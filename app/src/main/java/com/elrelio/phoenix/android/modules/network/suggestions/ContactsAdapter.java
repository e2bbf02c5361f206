/*
 * Base for the two suggestion-screen adapters. It holds the shared view-type codes, a loading flag
 * that subclasses read in their count and type methods, and the row holder whose fields
 * ButterKnife binds from the row layout.
 */
package com.elrelio.phoenix.android.modules.network.suggestions;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Contact adapter
 */
public abstract class ContactsAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {

    public static final int TYPE_DCR = 1;
    public static final int TYPE_SUGGESTED_CONTACT = 3;
    public static final int TYPE_PLACEHOLDER = 4;
    public static final int TYPE_LOADING = 5;

    public boolean mLoading = false;

    /**
     * Any change of the flag rebinds the whole list, because subclasses return a different item
     * count and view type while loading.
     */
    public void setIsLoading(boolean isLoading){
        mLoading = isLoading;
        notifyDataSetChanged();
    }

    public boolean isLoading(){
        return mLoading;
    }

    public class DcrViewHolder extends RecyclerView.ViewHolder {
        public SimpleDraweeView mProfilePicture;
        public TextView mName;
        public TextView mFunction;
        public TextView mContacts;
        public ViewGroup mProfileZone;
        public ImageButton mAccept;
        public ImageButton mReject;

        public DcrViewHolder(final View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
