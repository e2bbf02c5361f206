/*
 * Shows an overlay that asks the user to confirm deleting a list item. It inflates its own layout,
 * hands itself to the confirm button inside that layout, and fades in whenever it is made visible.
 * The caller passes an adapter and the row's delete button through setCallBack. A confirmed tap
 * sends that button to the adapter's deleteItem, and every hide to GONE first calls
 * setNeedRemoveLayer(false) on the adapter.
 */
package com.elrelio.shared.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.elrelio.shared.R;
import com.elrelio.android.adapter.IDeleteLayerAdapter;

public class DeleteConfirmLayer extends RelativeLayout implements View.OnClickListener {
	private Context context;
	private View v;
	
	private Animation inAnim;
	
	private IDeleteLayerAdapter adapter;
	
	private View deleteContactButton;
	
	public DeleteConfirmLayer(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	public DeleteConfirmLayer(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public DeleteConfirmLayer(Context context) {
		super(context);
		initView(context);
	}

	private void initView(Context context) {
		this.context = context;
		// With this layer as the root, the inflated children are attached here and the returned
		// view is the layer itself; the confirm button gets a back-reference so its tap can call
		// confirmDelete.
		this.v = View.inflate(context, R.layout.layer_delete_suggestion, this);
		((DeleteContactConfirmButton)this.v.findViewById(R.id.confirmDeleteButton)).setLayerView(this);
		
		inAnim = AnimationUtils.loadAnimation(context, R.anim.fade_in);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// A touch that reaches the layer itself, outside the button, dismisses it; returning true
		// consumes the touch so it does not fall through to the views underneath.
		setVisibility(GONE);
		return true;
	}
	
	@Override
	public void onClick(View v) {
		setVisibility(GONE);
	}
    
    @Override
    public void setVisibility(int visibility) {
    	// The null check lets the layer be hidden before setCallBack has supplied an adapter.
    	if (visibility == View.GONE && adapter != null) {
    		adapter.setNeedRemoveLayer(false);
    	}
    	if (visibility == View.VISIBLE) {
    		// The fade-in starts only on VISIBLE; GONE and INVISIBLE take effect at once with no
    		// animation.
    		this.startAnimation(inAnim);
    	}
    	super.setVisibility(visibility);
    }
    
    public void confirmDelete() {
    	// setCallBack must have run first, so that the adapter and the row's delete button are
    	// both set.
    	adapter.deleteItem(deleteContactButton);
    }

	public IDeleteLayerAdapter getAdapter() {
		return adapter;
	}

	public void setCallBack(IDeleteLayerAdapter adapter, View deleteContactButton) {
		this.adapter = adapter;
		this.deleteContactButton = deleteContactButton;
	}
	
}
