/*
 * Overlay that asks whether to stop suggesting a contact. setUserBean fills the question with the
 * user's name and must run before any click. The button requests the deletion, hides the layer and
 * posts a PYMKContactDeleteEvent on the bus, while a touch anywhere else just dismisses the layer.
 * Showing it plays a fade-in.
 */
package com.elrelio.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrelio.android.R;
import com.elrelio.android.event.PYMKContactDeleteEvent;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.util.BusProvider;
import com.elrelio.core.util.UtilsRequestWithoutUiInteraction;

public class DeleteConfirmLayerPYMK extends RelativeLayout implements View.OnClickListener {

    private Button deleteContactButton;
    private View rootView;
    private Context context;
    private Animation inAnim;
    private UserBean userBean;
    private TextView textView;

    public DeleteConfirmLayerPYMK(Context context) {
        super(context);
        initView(context);
    }

    public DeleteConfirmLayerPYMK(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DeleteConfirmLayerPYMK(Context context, AttributeSet attrs,
                                  int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        rootView = inflater.inflate(R.layout.layer_delete_pymk, this);
        deleteContactButton = (Button) rootView
                .findViewById(R.id.confirmDeleteButton);
        inAnim = AnimationUtils.loadAnimation(context, R.anim.fade_in);
        textView = (TextView) rootView.findViewById(R.id.confirmDeleteText);
        deleteContactButton.setOnClickListener(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that no child consumes dismiss the layer, and returning true keeps them from
        // reaching the views underneath.
        this.setVisibility(View.GONE);
        return true;
    }

    @Override
    public void onClick(View v) {
        // Uses the stored userBean, so setUserBean has to be called first.
        UtilsRequestWithoutUiInteraction.deleteSuggestion(getContext(), userBean);
        this.setVisibility(View.GONE);
        BusProvider.getInstance().post(new PYMKContactDeleteEvent(userBean));
    }

    @Override
    public void setVisibility(int visibility) {
        // Every change to VISIBLE replays the fade-in, even when the layer is already visible.
        if (visibility == View.VISIBLE)
            this.startAnimation(inAnim);
        super.setVisibility(visibility);
    }

    public UserBean getUserBean() {
        return userBean;
    }

    public void setUserBean(UserBean userBean) {
        this.userBean = userBean;
        textView.setText(String.format(context.getString(R.string.dont_ask_me_this_potential_contact_again), userBean.getName()));
    }
}
