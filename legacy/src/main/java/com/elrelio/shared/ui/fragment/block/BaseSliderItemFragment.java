/*
 * A pager page that shows one of four views, chosen from its arguments: a loading placeholder, a
 * trailing custom item, an error page with a retry button, or a content view supplied by a
 * subclass. onCreate reads the flags and the optional ResultTypeBean, and onCreateView inflates
 * the matching layout. onActivityCreated then sets context, makes the root clickable, and either
 * fills the error view or calls init on content pages. Subclasses override the two-argument
 * onCreateView, init and the click hooks, while the retry button either logs out through the host
 * activity or posts an ErrorRetryEvent on the bus.
 */
package com.elrelio.shared.ui.fragment.block;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.elrelio.shared.R;
import com.elrelio.shared.bean.ResultTypeBean;
import com.elrelio.shared.event.ErrorRetryEvent;
import com.elrelio.shared.ui.BaseActivity;
import com.elrelio.shared.util.BusProvider;
import com.elrelio.shared.util.ResultType;

public class BaseSliderItemFragment extends Fragment implements View.OnClickListener {
	
	/**
	 * Argument keys read in onCreate; the error bean is stored under its own literal key instead.
	 */
	public static final String IS_LOADING_ITEM = "is_loading_item";
	public static final String IS_LAST_ITEM = "is_last_item";
	
	private boolean isLoadingItem;
	private boolean isLastItem;
	private ResultTypeBean resultTypeBean;
	
	protected Context context;
	private View root;
	private TextView errorTextView;
	private Button retryButton;
	
	/**
	 * Only attached in setErrorView, so resultTypeBean is set whenever it fires. UNAUTHORIZED logs
	 * out through the host activity, which must be a BaseActivity or the cast throws; any other
	 * type posts the bean so the slider whose tag it carries can reload.
	 */
	private View.OnClickListener retryBtnOnClickListener = new View.OnClickListener() {

		@Override
		public void onClick(final View v) {
			if(v.getId() == retryButton.getId()) {
				if(resultTypeBean.getResultType() == ResultType.UNAUTHORIZED) {
					((BaseActivity) getActivity()) . logout();
				} else {
					BusProvider.getInstance().post(new ErrorRetryEvent(resultTypeBean));
				}
			}
		}
	};
	
	
	/**
	 * Builds an error page: with the bean present and both flags false, the page inflates the
	 * retry layout.
	 */
	public static BaseSliderItemFragment newInstance(ResultTypeBean resultTypeBean) {
		BaseSliderItemFragment baseSliderItemFragment = new BaseSliderItemFragment();
		
		Bundle arg = new Bundle();
		arg.putParcelable("result_type_bean", resultTypeBean);
		
		baseSliderItemFragment.setArguments(arg);
		
		return baseSliderItemFragment;
	}
	
	public static BaseSliderItemFragment newInstanceLoadingItem() {
		BaseSliderItemFragment baseSliderItemFragment = new BaseSliderItemFragment();
		
		Bundle arg = new Bundle();
		arg.putBoolean(IS_LOADING_ITEM, true);
		
		baseSliderItemFragment.setArguments(arg);
		
		return baseSliderItemFragment;
	}
	
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without arguments both flags stay false and the bean stays null, which makes this a
		// content page.
		isLoadingItem = getArguments() != null ? getArguments().getBoolean(IS_LOADING_ITEM, false) : false;
		isLastItem = getArguments() != null ? getArguments().getBoolean(IS_LAST_ITEM, false) : false;
		resultTypeBean = getArguments() != null 
				&& getArguments().containsKey("result_type_bean") ? 
						(ResultTypeBean)getArguments().getParcelable("result_type_bean") : null;
	}
	
	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		// The order of checks sets priority: loading beats last item, and an error bean only
		// counts when neither flag is set.
		if(isLoadingItem) {
			root = inflater.inflate(getLoadingItemLayoutRes(), null, false);
		} else if(isLastItem) {
			root = inflater.inflate(lastItemLayoutRes(), null, false);
		} else if(resultTypeBean != null) {
			root = inflater.inflate(getErrorLayoutRes(), null, false);
			errorTextView = (TextView) root.findViewById(R.id.retryTextview);
			retryButton = (Button) root.findViewById(R.id.retryButton);
			
		} else {
			// Content pages delegate to the subclass hook; the base hook returns null, so root
			// stays null unless it is overridden.
			root = onCreateView(inflater, container);
		}
		
		return root;
	}
	
	@Override
	public void onActivityCreated(final Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		context = getActivity();
		// Guards against the null root left by the base hook, which also keeps onClick from
		// running with no root.
		if(root !=  null) {
			root.setOnClickListener(this);
		}
		// Loading and last-item pages get no setup; setErrorView needs the two views found in the
		// error layout.
		if(!isLastItem && !isLoadingItem) {
			if(resultTypeBean != null) {
				setErrorView();
			} else {
				init();
			}
		}
	}
	
	/**
	 * Used to inflate a specific layout
	 */
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container) {
		return null;
	}
	
	/**
	 * Used to init views and more in the context
	 */
	public void init() {}
	
	/**
	 * Used if item have to be clickable
	 */
	@Override
	public void onClick(final View v) {
		// Matches by view id, and loading pages fall through both branches, so they never fire a
		// callback.
		if(root.getId() == v.getId()) {
			if(isLastItem) {
				onSliderLastItemClick();
			}else if(!isLastItem && !isLoadingItem) {
				onSliderItemClick();
			}
		}
	}
	
	public void onSliderItemClick() {}
	
	public void onSliderLastItemClick() {}
	
	private void setErrorView(){
		// Any other result type keeps the layout's default text but still wires the retry button.
		if(resultTypeBean.getResultType() == ResultType.API_ERROR) {
			errorTextView.setText(R.string.error_connection_server);
		} else if(resultTypeBean.getResultType() == ResultType.NO_INTERNET) {
			errorTextView.setText(R.string.error_no_connection);
		} else if(resultTypeBean.getResultType() == ResultType.UNAUTHORIZED) {
			errorTextView.setText(R.string.message_disconnected);
		}
		retryButton.setOnClickListener(retryBtnOnClickListener);
	}
	
	/**
	 * Customize layout for loading item
	 */
	protected int getLoadingItemLayoutRes() {
		return (R.layout.item_loading_dashboard_pager_item);
	}
	
	/**
	 * Customize layout for error item
	 */
	protected int getErrorLayoutRes() {
		return R.layout.list_item_empty_retry;
	}
	
	/**
	 * Used to add a custome item at the end of pager
	 * @return a layout for last item
	 */
	public int lastItemLayoutRes(){
		// The base returns 0 rather than a layout, so a subclass that builds last-item pages
		// supplies its own here.
		return 0;
	}
	
}
