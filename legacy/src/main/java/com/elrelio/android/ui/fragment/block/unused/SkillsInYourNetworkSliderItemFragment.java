/*
 * Renders one skill update as a slider page. newInstance stores the bean in the arguments,
 * onCreate reads it back, onCreateView keeps the views, and init fills them. The avatar and update
 * time are set for every update. The name, message and skill title are filled only when the type
 * is 0.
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
import com.elrelio.core.bean.SkillBean;
import com.elrelio.core.bean.SkillUpdateBean;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.image.ImageManager;
import com.elrelio.core.util.common.DateUtils;

public class SkillsInYourNetworkSliderItemFragment extends BaseSliderItemFragment {

    private ImageView picture;
    private TextView name;
    private TextView msg;

    private TextView title;

    private TextView updateTime;

    /**
     * Null if the fragment was created without arguments. init reads it without a check.
     */
    private SkillUpdateBean skillUpdateBean;

    public static SkillsInYourNetworkSliderItemFragment newInstance(BaseBean baseBean) {
        SkillsInYourNetworkSliderItemFragment f = new SkillsInYourNetworkSliderItemFragment();

        Bundle args = new Bundle();
        // Must match the key that onCreate reads.
        args.putParcelable("extra_skill_update_bean", baseBean);
        f.setArguments(args);

        return f;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container) {

        // Reuses the status update page layout, so that layout must contain every id looked up
        // below.
        View root = inflater.inflate(R.layout.fragment_pager_item_status_update, container, false);

        picture = (ImageView) root.findViewById(R.id.picture);
        name = (TextView) root.findViewById(R.id.fullname);
        msg = (TextView) root.findViewById(R.id.msg);

        title = (TextView) root.findViewById(R.id.title);

        updateTime = (TextView) root.findViewById(R.id.update_time);

        return root;
    }

    @Override
    public void init() {
        // Takes the first user, so the user list needs at least one entry.
        ImageManager.getInstance(context).loadRounded(
                (UserBean) skillUpdateBean.getUserBeans().get(0), picture);

        updateTime.setText(DateUtils.getInstance().formatDate(context, skillUpdateBean.getUpdatedTime()));

        // Any other type leaves the name, message and title as the layout provides them. Type 0
        // reads the first user and the first skill, so both lists need an entry.
        if (skillUpdateBean.getType() == 0) {
            name.setText(((UserBean) skillUpdateBean.getUserBeans().get(0)).getName());
            msg.setText("add new skill:");

            title.setText(((SkillBean) skillUpdateBean.getSkillBeans().get(0)).getSkill());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The cast expects a SkillUpdateBean, though newInstance accepts any BaseBean.
        skillUpdateBean = getArguments() != null ?
                (SkillUpdateBean) getArguments().getParcelable("extra_skill_update_bean") : null;
    }

    @Override
    public void onSliderItemClick() {

    }

    @Override
    public void onSliderLastItemClick() {

    }

    @Override
    public BaseBean getBean() {
        // Returns the bean from onCreate, which may be null.
        return skillUpdateBean;
    }
}
