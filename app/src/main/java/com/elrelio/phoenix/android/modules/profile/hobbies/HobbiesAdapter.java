/*
 * Shows a profile's hobbies in a vertical RecyclerView list. The item list mixes object types, and
 * each type picks a row layout. update pulls the hobbies from the presenter and rebuilds the list
 * as the add button first, then one row per hobby, then the bottom shadow. It returns the hobby
 * count, which the fragment uses to choose its fallback layout. The add button's text, icon and
 * click action depend on whether the presenter reports the viewer's own profile, and a click hands
 * the owning fragment to the presenter.
 */
package com.elrelio.phoenix.android.modules.profile.hobbies;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.modules.profile.ProfileContract;
import com.elrelio.phoenix.android.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class HobbiesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These view-type codes come back from getItemViewType and are matched again in
     * onCreateViewHolder and onBindViewHolder.
     */
    public static final int TYPE_HOBBY = 0;
    public static final int TYPE_ADD_HOBBY = 1;
    public static final int TYPE_ADD_SHADOW = 2;

    /**
     * While true, update appends the shadow item after the hobbies.
     */
    public static final boolean ADD_SHADOW_UNDER_PAGE_LAYOUT = true;

    /**
     * Holds an Integer for the add button, Strings for hobbies and a Boolean for the shadow. Its
     * class, not its value, decides the row type.
     */
    public final ArrayList<Object> mItems;
    public final Context mContext;
    public final ProfileContract.Presenter mPresenter;
    /**
     * Passed to the presenter when the add button is clicked.
     */
    public HobbiesFragment mHobbiesFragment;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        if (viewType == TYPE_ADD_HOBBY) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_profile_add_button_tmp, parent, false);
            return new ActionHobbyViewHolder(view);
        }
        else if (viewType == TYPE_ADD_SHADOW) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_profile_shadow_bottom, parent, false);
            return new ShadowViewHolder(view);
        }
        // Any view type other than the two add-row types gets a hobby row, including the value 0
        // that the base adapter's getItemViewType returns.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_profile_hobbies, parent, false);
        return new HobbyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        int type = getItemViewType(position);
        switch (type) {
            case TYPE_HOBBY:
                // The cast holds because only String items are typed TYPE_HOBBY.
                String hobby = (String) mItems.get(position);
                ((HobbyViewHolder)holder).mHobby.setText(StringUtils.capitalize(hobby));
                break;

            case TYPE_ADD_HOBBY:
                // The viewer's own profile gets a clickable add button with an icon. Another
                // member's profile gets different text and no icon.
                if (mPresenter.isMe()) {
                    ((ActionHobbyViewHolder)holder).mTitle.setText(mContext.getString(R.string.profile_hobbies_add_new_hobby_button));
                    ((ActionHobbyViewHolder)holder).mAction.setOnClickListener(view -> mPresenter.addHobby(mHobbiesFragment));
                    ((ActionHobbyViewHolder)holder).mImage.setVisibility(View.VISIBLE);
                }
                else {
                    ((ActionHobbyViewHolder)holder).mTitle.setText(mContext.getString(R.string.profile_hobbies_add_new_hobby_button_other_people));
                    ((ActionHobbyViewHolder)holder).mImage.setVisibility(View.GONE);
                }
                break;

            case TYPE_ADD_SHADOW:
                break;
        }
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    // Items are typed by class: String is a hobby, Integer the add button, Boolean the bottom shadow.
    @Override
    public int getItemViewType(int position) {
        if (mItems.get(position) instanceof String) {
            return TYPE_HOBBY;
        }
        else if (mItems.get(position) instanceof Integer) {
            return TYPE_ADD_HOBBY;
        }
        else if (mItems.get(position) instanceof Boolean) {
            return TYPE_ADD_SHADOW;
        }
        // The base adapter returns 0 here, the same value as TYPE_HOBBY.
        return super.getItemViewType(position);
    }

    public HobbiesAdapter(HobbiesFragment hobbiesFragment, final Context context, final ProfileContract.Presenter presenter) {
        mContext = context;
        mPresenter = presenter;
        mItems = new ArrayList<>();
        mHobbiesFragment = hobbiesFragment;
    }

    /**
     * Worked example: hobbies ["chess", "golf"] give mItems [1, "chess", "golf", true], a count of
     * 4 and a return value of 2. An empty list gives [1, true] and returns 0. Null gives an empty
     * list and also returns 0.
     */
    public int update() {
        int hobbyCount = 0;
        List<String> hobbies = mPresenter.getHobbies();

        mItems.clear();
        if (hobbies != null) {
            // The int constant is autoboxed to an Integer, so the item is typed as the add button,
            // and it always sits at position 0.
            mItems.add(TYPE_ADD_HOBBY);
            mItems.addAll(hobbies);
            if (ADD_SHADOW_UNDER_PAGE_LAYOUT) {
                // The autoboxed Boolean is typed as the shadow row.
                mItems.add(true);
            }
            hobbyCount = hobbies.size();
        }
        // Calling this after the rebuild is required, or the RecyclerView keeps showing rows that
        // no longer exist.
        notifyDataSetChanged();
        return hobbyCount;
    }

    public class HobbyViewHolder extends RecyclerView.ViewHolder {
        public HobbyViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @BindView(R.id.hobby_title) public TextView mHobby;
    }

    public class ActionHobbyViewHolder extends RecyclerView.ViewHolder {
        public ActionHobbyViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @BindView(R.id.add_button) public RelativeLayout mAction;
        @BindView(R.id.add_button_title) public TextView mTitle;
        @BindView(R.id.add_icon) public ImageView mImage;
    }

    /**
     * Bottom shadow item shown at the end of the list.
     */
    public class ShadowViewHolder extends RecyclerView.ViewHolder {
        private ShadowViewHolder(View itemView) {
            super(itemView);
        }
    }
}
