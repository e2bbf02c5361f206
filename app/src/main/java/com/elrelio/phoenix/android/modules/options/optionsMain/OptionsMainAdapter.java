/*
 * Supplies the options list rows from two string-array resources read by position: one gives
 * display texts and the other gives row ids. Each row's id is stored as its TextView tag at bind
 * time, and a tap hands that tag to the presenter, which chooses the action. The last row is a
 * format string filled with the installed app's version name and code and centred; every other row
 * is plain text aligned to the start. A row whose id is "logout" gets its own colour, and every
 * other row gets the layout's own colours back.
 */
package com.elrelio.phoenix.android.modules.options.optionsMain;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.pm.PackageInfoCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrelio.phoenix.android.R;

import java.util.Arrays;
import java.util.List;

public class OptionsMainAdapter extends RecyclerView.Adapter
{

    //region ATTRIBUTES

    public final OptionsMainContract.Presenter mPresenter;

    /**
     * Matched to mItemsId by index. Because getItemCount uses this list's size, mItemsId must be
     * at least as long, or binding reads past its end and throws IndexOutOfBoundsException.
     */
    public final List<String> mItems;
    public final List<String> mItemsId;
    public final Context mContext;

    //endregion

    //region INNER CLASSES

    public class OptionsViewHolder extends RecyclerView.ViewHolder
    {
        //region ATTRIBUTES

        @BindView(R.id.name) public TextView mName;
        /**
         * Captured from the freshly inflated layout before any bind changes it, so a recycled
         * holder that last showed the logout colour can be set back.
         */
        private ColorStateList mDefaultTextColors;

        //endregion

        //region CONSTRUCTORS

        public OptionsViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mDefaultTextColors = mName.getTextColors();
            // The tag is read at click time, not at construction, so a recycled holder reports the
            // id of the row it shows now.
            itemView.setOnClickListener(view -> mPresenter.onItemClicked((String) mName.getTag()));
        }

        //endregion

    }

    //endregion

    //region CONSTRUCTORS

    public OptionsMainAdapter(Context context, OptionsMainContract.Presenter presenter)
    {
        mPresenter = presenter;
        mContext = context;
        // Arrays.asList returns fixed-size lists backed by the resource arrays; adding or removing
        // rows would throw, so the row set is fixed for the adapter's life.
        mItems = Arrays.asList(context.getResources().getStringArray(R.array.options_main));
        mItemsId = Arrays.asList(context.getResources().getStringArray(R.array.options_main_id));
    }

    //endregion

    //region OVERRIDE METHODS

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_options_main, parent, false);
        return new OptionsViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        OptionsViewHolder optionsHolder = (OptionsViewHolder) holder;
        // The tag is set before the branches, so every row, the version row included, reports its
        // id when tapped.
        optionsHolder.mName.setTag(mItemsId.get(position));

        // the last item shows the app version
        if (position == mItems.size() - 1)
        {
            String versionName = "";
            long versionCode = 0;
            try
            {
                // Flags 0 asks only for the basic package data of this app's own package, which is
                // enough for the version fields.
                PackageInfo info = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
                versionName = info.versionName;
                // PackageInfoCompat returns the long version code on every API level, combining
                // the major and minor parts where the platform has them.
                versionCode = PackageInfoCompat.getLongVersionCode(info);
            }
            catch (PackageManager.NameNotFoundException e)
            {
                // If the package lookup fails, the name becomes the unknown-value text and the
                // code stays 0.
                versionName = mContext.getString(R.string.settings_cell_unkown);
            }

            // Formatting uses the default locale. For example, with a text of "v%s (%d)", name 2.1
            // and code 45, the row reads "v2.1 (45)".
            optionsHolder.mName.setText(String.format(mItems.get(position), versionName, versionCode));
            optionsHolder.mName.setGravity(Gravity.CENTER_HORIZONTAL);
        }
        else
        {
            optionsHolder.mName.setText(mItems.get(position));
            optionsHolder.mName.setGravity(Gravity.START);
        }

        // on bind logout option
        if (mItemsId.get(position).equals("logout"))
        {
            // Colour is set for logout and reset to the layout's colours for other rows, since a
            // recycled holder may last have shown the logout row.
            optionsHolder.mName.setTextColor(mContext.getResources().getColor(R.color.saiyen_god));
        }
        else
        {
            // Restores the captured colours so a holder reused from the logout row does not keep
            // that colour.
            optionsHolder.mName.setTextColor(optionsHolder.mDefaultTextColors);
        }
    }

    @Override
    public int getItemCount()
    {
        // The display-text array alone sets the row count.
        return mItems.size();
    }

    //endregion

}
