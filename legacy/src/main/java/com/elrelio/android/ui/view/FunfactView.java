/*
 * Shows one fun fact as an optional count above a description. setFunFactBean stores the bean and
 * copies its count and value into the two text views inflated by initView.
 */
package com.elrelio.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrelio.android.R;
import com.elrelio.core.bean.FunFactBean;

public class FunfactView extends LinearLayout{
	protected Context context;
	protected FunFactBean funFactBean;
	protected View v;
    private TextView count;
    private TextView description;

    public FunfactView(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

    public FunfactView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public FunfactView(final Context context) {
		super(context);
		initView(context);
	}

	protected void initView(final Context context) {
		this.context = context;
		v = inflate(context, R.layout.item_fun_fact_view, this);
		count = (TextView) v.findViewById(R.id.count);	
		description = (TextView) v.findViewById(R.id.description);			
	}

	public void setFunFactBean(final FunFactBean funFactBean) {
		this.funFactBean = funFactBean;

		// Only an exactly empty count string hides the count view. Any other value, including
		// whitespace, is shown.
		if (!"".equals(funFactBean.getCount())){
			count.setVisibility(View.VISIBLE);
			count.setText(funFactBean.getCount());
		}
		else{
			count.setVisibility(View.GONE);
		}
		
		description.setText(funFactBean.getValue());
	}

}
