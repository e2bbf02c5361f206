/*
 * Renders a banner that reports how a load is going. setLoadingState records a state and calls one
 * of five setters. Each setter rewrites the same four things: the status text, the action text,
 * the root background, and whether the icon or the spinner is shown. The child views are looked up
 * once in initView, so a state can only be applied after construction. animateVisibility runs an
 * expand or collapse animation sized to the banner's fixed height dimension.
 */
package com.elrelio.shared.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrelio.shared.R;
import com.elrelio.shared.ui.view.animation.ExpandCollapseAnimation;

public class LoadingHeaderBar extends RelativeLayout{
	
	/**
	 * Kept from initView so the state setters and animateVisibility can read strings and
	 * dimensions from it.
	 */
	private Context context;
	
	private RelativeLayout rootLayout;
	private TextView statusTextView;
	private TextView actionTextView;
	private ImageView iconImageView;
	private ElrelioSpinnerBanner elrelioSpinnerBanner;
	
	/**
	 * The last value passed to setLoadingState, null until the first call; getLoadingState returns
	 * it unchanged.
	 */
	private LoadingState loadingState;
	
	public static enum LoadingState {
		IN_PROGRESS, DONE, CONNECTION_ERROR, UNAUTHORIZED_ERROR, API_ERROR
	}
	
	public LoadingHeaderBar(Context context) {
		super(context);
		initView(context);
	}

	public LoadingHeaderBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}
	
	public LoadingHeaderBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}
	
	protected void initView(Context context){
		this.context = context;
		
		// Inflating with this view as the root attaches the layout's children directly to the
		// banner, so v is the banner itself and the lookups below search it.
		View v = View.inflate(context, R.layout.item_loading_headerbar, this);
		
		rootLayout = (RelativeLayout)v.findViewById(R.id.root_layout);
		statusTextView = (TextView)v.findViewById(R.id.status_textView);
		actionTextView = (TextView)v.findViewById(R.id.action_textView);
		iconImageView = (ImageView)v.findViewById(R.id.icon_imageView);
		elrelioSpinnerBanner = (ElrelioSpinnerBanner)v.findViewById(R.id.icon_spinner);
		
		// The width fills the parent and the height follows the content.
		setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}
	
	public void setLoadingState(LoadingState loadingState){
		// The state is stored before the null check, so a null state is recorded but leaves every
		// child view as the previous state left it.
		this.loadingState = loadingState;
		
		if(loadingState != null)
		switch(loadingState){
			case IN_PROGRESS:
				setStateInProgress();
				break;
			case DONE:
				setStateDone();
				break;
			case CONNECTION_ERROR:
				setStateConnectionError();
				break;
			case UNAUTHORIZED_ERROR:
				setStateUnauthorizedError();
				break;		
			case API_ERROR:
				setStateApiError();
				break;
		}
	}
	
	/**
	 * Only the in-progress state shows the spinner instead of the icon and clears the action text.
	 * It also colours the root with a plain colour rather than a drawable.
	 */
	protected void setStateInProgress(){
		statusTextView.setText(context.getString(R.string.dashboard_loading_banner_loading));
		actionTextView.setText("");
		rootLayout.setBackgroundColor(getResources().getColor(R.color.bkg_dashboard_loading_bar_loading));
		iconImageView.setVisibility(View.GONE);
		elrelioSpinnerBanner.setVisibility(View.VISIBLE);
	}
	
	/**
	 * DONE, the connection error and the API error all show the refresh arrow. The four
	 * non-progress setters differ only in their strings, root drawable and icon.
	 */
	protected void setStateDone(){
		statusTextView.setText(context.getString(R.string.dashboard_loading_banner_loaded));
		actionTextView.setText(context.getString(R.string.dashboard_loading_banner_loaded_btn));
		rootLayout.setBackgroundResource(R.drawable.bkg_dashboard_loading_header_bar_done);
		iconImageView.setBackgroundResource(R.drawable.arrow_refresh);
		iconImageView.setVisibility(View.VISIBLE);
		elrelioSpinnerBanner.setVisibility(View.GONE);
	}
	
	protected void setStateConnectionError(){
		statusTextView.setText(context.getString(R.string.dashboard_loading_banner_error_network));
		actionTextView.setText(context.getString(R.string.dashboard_loading_banner_error_retry));
		rootLayout.setBackgroundResource(R.drawable.bkg_dashboard_loading_header_bar_error);
		iconImageView.setBackgroundResource(R.drawable.arrow_refresh);
		iconImageView.setVisibility(View.VISIBLE);
		elrelioSpinnerBanner.setVisibility(View.GONE);
	}
	
	/**
	 * Unlike the other error states, an authentication failure uses the retry arrow and a
	 * reconnect action label.
	 */
	protected void setStateUnauthorizedError(){
		statusTextView.setText(context.getString(R.string.dashboard_loading_banner_error_authentification));
		actionTextView.setText(context.getString(R.string.dashboard_loading_banner_error_reconnect));
		rootLayout.setBackgroundResource(R.drawable.bkg_dashboard_loading_header_bar_error);
		iconImageView.setBackgroundResource(R.drawable.arrow_retry);
		iconImageView.setVisibility(View.VISIBLE);
		elrelioSpinnerBanner.setVisibility(View.GONE);
	}
	
	protected void setStateApiError(){
		statusTextView.setText(context.getString(R.string.dashboard_loading_banner_error_server));
		actionTextView.setText(context.getString(R.string.dashboard_loading_banner_error_retry));
		rootLayout.setBackgroundResource(R.drawable.bkg_dashboard_loading_header_bar_error);
		iconImageView.setBackgroundResource(R.drawable.arrow_refresh);
		iconImageView.setVisibility(View.VISIBLE);
		elrelioSpinnerBanner.setVisibility(View.GONE);
	}
	
	public LoadingState getLoadingState(){
		return loadingState;
	}
	
	public void animateVisibility(int visibility){
		// Nothing happens when the banner already has the requested visibility. A request for
		// INVISIBLE matches neither branch and is ignored too. For example, going from GONE to
		// VISIBLE expands, and going from VISIBLE to GONE collapses.
		if(visibility != getVisibility())
			if(visibility == View.VISIBLE){
				// Both directions receive the same 450 value and the same height from the
				// dashboard_loading_bar_height dimension.
				ExpandCollapseAnimation collapseExpandAnimation = new ExpandCollapseAnimation(this, 450, ExpandCollapseAnimation.EXPAND, context.getResources().getDimensionPixelOffset(R.dimen.dashboard_loading_bar_height));
				startAnimation(collapseExpandAnimation);
			}else if(visibility == View.GONE){
				ExpandCollapseAnimation collapseExpandAnimation = new ExpandCollapseAnimation(this, 450, ExpandCollapseAnimation.COLLAPSE, context.getResources().getDimensionPixelOffset(R.dimen.dashboard_loading_bar_height));
				startAnimation(collapseExpandAnimation);
			}
	}
}
