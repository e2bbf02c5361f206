/*
 * Shows an overlay that asks whether to stop suggesting one person, and names the user given to
 * setUserBean in its message. Tapping the confirm button sends a delete-suggestion request for
 * that user, hides the overlay, and posts a PYMKContactDeleteEvent on the shared bus so other
 * subscribers can drop that person. A touch anywhere else on the overlay only hides it.
 * setUserBean has to be called before the overlay is shown, because both the text and the click
 * depend on the stored bean.
 */
package com.elrelio.shared.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrelio.shared.R;
import com.elrelio.shared.bean.UserBean;
import com.elrelio.shared.event.PYMKContactDeleteEvent;
import com.elrelio.shared.util.BusProvider;
import com.elrelio.shared.util.UtilsRequestWithoutUiInteraction;

public class DeleteConfirmLayerPYMK extends RelativeLayout implements View.OnClickListener {
	private Context context;
	private TextView textView;
	private View v;
	private Button deleteContactButton;
	private Animation inAnim;
	private UserBean userBean;
	
	public DeleteConfirmLayerPYMK(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	public DeleteConfirmLayerPYMK(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public DeleteConfirmLayerPYMK(Context context) {
		super(context);
		initView(context);
	}

	private void initView(Context context) {
		this.context = context;
		this.v = View.inflate(context, R.layout.layer_delete_pymk, this);
		this.deleteContactButton = (Button) this.v.findViewById(R.id.confirmDeleteButton);
		inAnim = AnimationUtils.loadAnimation(context, R.anim.fade_in);
		this.textView = (TextView) v.findViewById(R.id.confirmDeleteText);
		
		// Only the confirm button triggers the delete; touches on the rest of the overlay go to
		// onTouchEvent, which just hides it.
		this.deleteContactButton.setOnClickListener(this);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		setVisibility(GONE);
		return true;
	}

	@Override
	public void onClick(View v) {
		// This uses the bean stored by setUserBean as it is, so a recycled overlay must have its
		// bean updated before the next tap.
		UtilsRequestWithoutUiInteraction.deleteSuggestion(getContext(), userBean);
		
		setVisibility(GONE);
		BusProvider.getInstance().post(new PYMKContactDeleteEvent(userBean));
		
	}
	
	@Override
    public void setVisibility(int visibility) {
    	// Only showing is animated; hiding takes effect at once.
    	if (visibility == View.VISIBLE) {
    		this.startAnimation(inAnim);
    	}
    	super.setVisibility(visibility);
    }
    
	public UserBean getUserBean() {
		return userBean;
	}

	public void setUserBean(UserBean userBean) {
		this.userBean = userBean;
		// The user's name is the single format argument of the localized message. Setting a new
		// bean refreshes the text right away, so the same overlay can be reused for another
		// person.
		textView.setText(String.format(context.getString(R.string.dont_ask_me_this_potential_contact_again),userBean.getName()));
	}

}
