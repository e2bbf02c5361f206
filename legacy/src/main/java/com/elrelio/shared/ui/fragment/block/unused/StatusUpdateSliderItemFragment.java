/*
 * Renders one status update as a slider page. newInstance stores the bean in the arguments,
 * onCreate reads it back, onCreateView binds the avatar, title, counter and time views, and init
 * copies the bean's values into them, so init depends on both earlier steps. The name and message
 * views are bound, but init never writes to them.
 */
package com.elrelio.shared.ui.fragment.block.unused;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrelio.shared.R;
import com.elrelio.shared.bean.BaseBean;
import com.elrelio.shared.bean.StatusUpdateBean;
import com.elrelio.shared.bean.UserBean;
import com.elrelio.shared.data.ImageManager;
import com.elrelio.shared.ui.fragment.block.BaseSliderItemFragment;
import com.elrelio.shared.util.DateUtils;

public class StatusUpdateSliderItemFragment extends BaseSliderItemFragment {

    private ImageView picture;
    private TextView name;
    private TextView msg;
    private TextView title;
    private TextView likeCount;
    private TextView commmentCount;
    private TextView updateTime;
    
    private StatusUpdateBean statusUpdateBean;

    public static StatusUpdateSliderItemFragment newInstance(BaseBean baseBean) {
        StatusUpdateSliderItemFragment f = new StatusUpdateSliderItemFragment();

        Bundle args = new Bundle();
        // This key must match the one onCreate reads; if they differ, the bean stays null.
        args.putParcelable("extra_status_update_bean", baseBean);
        f.setArguments(args);

        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(R.layout.fragment_pager_item_status_update, container, false);
        picture = (ImageView) root.findViewById(R.id.picture);
        name = (TextView) root.findViewById(R.id.fullname);
        msg = (TextView) root.findViewById(R.id.msg);
        title = (TextView) root.findViewById(R.id.title);
        likeCount = (TextView) root.findViewById(R.id.like_count);
        commmentCount = (TextView) root.findViewById(R.id.comment_count);
        updateTime = (TextView) root.findViewById(R.id.update_time);
        return root;
    }

    @Override
    public void init() {
        // The first user of the update supplies the avatar, so the user list must hold at least
        // one entry or this throws IndexOutOfBoundsException.
        ImageManager.getInstance(context).loadRounded((UserBean) statusUpdateBean.getUserBeans().get(0), picture);
        title.setText(statusUpdateBean.getStatus());
        
        // Counts are appended as plain numbers. For example, a like count of 3 shows as _like:3
        // and a comment count of 0 shows as _comment:0.
        likeCount.setText("_like:"+statusUpdateBean.getLikeCount());
        commmentCount.setText("_comment:"+statusUpdateBean.getCommentCount());
        updateTime.setText(DateUtils.getInstance().formatDate(context, statusUpdateBean.getUpdatedTime()));
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bean is null when the fragment was created without arguments, and init then fails on
        // its first dereference.
        statusUpdateBean = (getArguments() != null) ? (StatusUpdateBean) getArguments().getParcelable("extra_status_update_bean") : null;
    }

    @Override
    public void onSliderItemClick() {
        
    }

    @Override
    public void onSliderLastItemClick() {
        
    }

}
