/*
 * One people-you-may-know slider page. newInstance stores the user in the arguments, and
 * onCreateView lets the parent build the view from getlayoutRes before binding three extra views.
 * init reads the user back and fills the name, headline, pictures, add-contact button and delete
 * layer. A fixed analytics context is used for the close button, the add-contact button and page
 * clicks.
 */
package com.elrelio.shared.ui.fragment.block.phone;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrelio.shared.R;
import com.elrelio.shared.bean.UserBean;
import com.elrelio.shared.data.ImageManager;
import com.elrelio.shared.ui.fragment.block.UserPagerItemFragment;
import com.elrelio.shared.ui.view.AddContactButton;
import com.elrelio.shared.ui.view.DeleteConfirmLayerPYMK;
import com.elrelio.shared.util.EventLogger;
import com.elrelio.shared.util.StartInternalActivity;

public class PYMKPagerItemFragment extends UserPagerItemFragment {

    private static String ANALYTICS_CONTEXT = "dashboard_pymk_slider";
    private ImageView pictureBkg;

    private DeleteConfirmLayerPYMK deleteConfirmLayerPYMK;

    private ImageView closeButton;

    public static PYMKPagerItemFragment newInstance_2(UserBean userBean) {
        PYMKPagerItemFragment fragment = new PYMKPagerItemFragment();

        Bundle arg = new Bundle();
        arg.putParcelable("extra_user_bean", userBean);
        fragment.setArguments(arg);

        return fragment;
    }

    /**
     * Delegates to newInstance_2 but returns the parent type.
     */
    public static UserPagerItemFragment newInstance(UserBean bean) {
        return PYMKPagerItemFragment.newInstance_2(bean);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The lookups below read the inherited root, so they must follow the parent call.
        super.onCreateView(inflater, container, savedInstanceState);

        pictureBkg = (ImageView) root.findViewById(R.id.picture_bkg);
        deleteConfirmLayerPYMK = (DeleteConfirmLayerPYMK) root.findViewById(R.id.delete_confirm_layer);
        closeButton = (ImageView) root.findViewById(R.id.close_button);

        return root;
    }

    @Override
    protected int getlayoutRes() {
        return R.layout.fragment_pager_item_pymk;
    }

    @Override
    public void init() {
        // The user is read from the arguments here rather than in onCreate.
        this.userBean = getArguments().getParcelable("extra_user_bean");

        name.setText(userBean.getName());
        headline.setText(userBean.getHeadline());

        setAddContactButton(userBean, addContactButton, alreadyInContactLayout);

        ImageManager.getInstance(context).loadRounded(userBean, picture);
        ImageManager.getInstance(context).loadBlur(userBean, pictureBkg);

        deleteConfirmLayerPYMK.setUserBean(userBean);

        // The close button logs the click and reveals the delete layer, which already holds this
        // user.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventLogger.onClickEvent(context, ANALYTICS_CONTEXT);
                deleteConfirmLayerPYMK.setVisibility(View.VISIBLE);
            }
        });

    }

    @Override
    protected void setAddContactButton(UserBean user, AddContactButton addContactButton, TextView alreadyInContactLayout) {
        // The parent sets up the button first; setting the context afterwards makes the fixed
        // context the one that stays.
        super.setAddContactButton(user, addContactButton, alreadyInContactLayout);
        addContactButton.setAnalyticsContext(ANALYTICS_CONTEXT);
    }

    @Override
    public void onSliderItemClick() {
        EventLogger.onClickEvent(context, ANALYTICS_CONTEXT);
        StartInternalActivity.profile(context, userBean, ANALYTICS_CONTEXT);
    }
}
