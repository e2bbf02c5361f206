/*
 * Renders one status update as a slider page. newInstance puts the bean in the arguments, onCreate
 * reads it back, onCreateView keeps the views, and init fills them. The name and msg views are
 * looked up but not filled, so they show what the layout holds.
 */
package com.elrelio.android.ui.fragment.block.unused;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrelio.android.R;
import com.elrelio.android.ui.fragment.slider.BaseSliderItemFragment;
import com.elrelio.core.bean.BaseBean;
import com.elrelio.core.bean.StatusUpdateBean;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.image.ImageManager;
import com.elrelio.core.util.common.DateUtils;

public class StatusUpdateSliderItemFragment extends BaseSliderItemFragment {

    private ImageView picture;
    private TextView name;
    private TextView msg;

    private TextView title;
    private TextView likeCount;
    private TextView commmentCount;

    private TextView updateTime;

    /**
     * Null without arguments. init reads it without a null check.
     */
    private StatusUpdateBean statusUpdateBean;

    public static StatusUpdateSliderItemFragment newInstance(BaseBean baseBean) {
        StatusUpdateSliderItemFragment f = new StatusUpdateSliderItemFragment();

        Bundle args = new Bundle();
        // Must match the key read in onCreate.
        args.putParcelable("extra_status_update_bean", baseBean);
        f.setArguments(args);

        return f;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container) {

        // attachToRoot is false, so the parent adds the returned view itself.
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
        // The avatar is taken from the first user, so the list must have at least one entry.
        ImageManager.getInstance(context).loadRounded(
                (UserBean) statusUpdateBean.getUserBeans().get(0), picture);

        title.setText(statusUpdateBean.getStatus());
        // For example, 7 likes shows "_like:7", and 2 comments shows "_comment:2" below.
        likeCount.setText("_like:" + statusUpdateBean.getLikeCount());

        commmentCount.setText("_comment:" + statusUpdateBean.getCommentCount());

        // The update time is formatted by DateUtils with the fragment's context.
        updateTime.setText(DateUtils.getInstance().formatDate(context, statusUpdateBean.getUpdatedTime()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The cast expects a StatusUpdateBean, though newInstance accepts any BaseBean.
        statusUpdateBean = getArguments() != null ?
                (StatusUpdateBean) getArguments().getParcelable("extra_status_update_bean") : null;
    }

    @Override
    public void onSliderItemClick() {

    }

    @Override
    public void onSliderLastItemClick() {

    }

    @Override
    public BaseBean getBean() {
        // Returns the bean from onCreate, which is null if no arguments were set.
        return statusUpdateBean;
    }
}
