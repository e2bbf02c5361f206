/*
 * Renders one skill update as a slider page. newInstance packs the bean into the arguments,
 * onCreate unpacks it, onCreateView binds the views of the shared status-update item layout, and
 * init fills them. init therefore needs onCreate and onCreateView to have run first, because it
 * reads the bean and every view field.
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
import com.elrelio.shared.bean.SkillBean;
import com.elrelio.shared.bean.SkillUpdateBean;
import com.elrelio.shared.bean.UserBean;
import com.elrelio.shared.data.ImageManager;
import com.elrelio.shared.ui.fragment.block.BaseSliderItemFragment;
import com.elrelio.shared.util.DateUtils;

public class SkillsInYourNetworkSliderItemFragment extends BaseSliderItemFragment {

    private ImageView picture;
    private TextView name;
    private TextView msg;
    private TextView title;
    private TextView updateTime;
    
    private SkillUpdateBean skillUpdateBean;

    /**
     * The bean goes into the argument bundle under the key that onCreate reads, so it comes back
     * with the arguments when the fragment is recreated.
     */
    public static SkillsInYourNetworkSliderItemFragment newInstance(BaseBean baseBean) {
        SkillsInYourNetworkSliderItemFragment f = new SkillsInYourNetworkSliderItemFragment();

        Bundle args = new Bundle();
        args.putParcelable("extra_skill_update_bean", baseBean);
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
        updateTime = (TextView) root.findViewById(R.id.update_time);
        return root;
    }

    @Override
    public void init() {
        // This needs a non-null bean with at least one user, and the first user supplies the
        // avatar; an empty user list throws IndexOutOfBoundsException.
        ImageManager.getInstance(context).loadRounded((UserBean) skillUpdateBean.getUserBeans().get(0), picture);
        updateTime.setText(DateUtils.getInstance().formatDate(context, skillUpdateBean.getUpdatedTime()));
        // Only type 0 fills the name, message and title, using the first user and the first skill.
        // Any other type leaves those three views as the layout inflated them.
        if (skillUpdateBean.getType() == 0) {
            name.setText(((UserBean) skillUpdateBean.getUserBeans().get(0)).getName());
            msg.setText("add new skill:");
            title.setText(((SkillBean) skillUpdateBean.getSkillBeans().get(0)).getSkill());
        }
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If there are no arguments, the bean stays null and init throws on its first access to
        // it.
        skillUpdateBean = (getArguments() != null) ? (SkillUpdateBean) getArguments().getParcelable("extra_skill_update_bean") : null;
    }

    @Override
    public void onSliderItemClick() {
        
    }

    @Override
    public void onSliderLastItemClick() {
        
    }

}
