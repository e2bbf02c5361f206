/*
 * Shows one fun-fact item: a count and a description taken from a FunFactBean. setFunFactBean
 * stores the bean and fills both text views, and it hides the count when the bean's count is
 * empty.
 */
package com.elrelio.shared.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrelio.shared.R;
import com.elrelio.shared.bean.FunFactBean;

public class FunfactView extends LinearLayout {

    protected FunFactBean funFactBean;
    protected Context context;
    protected View v;
    private TextView count;
    private TextView description;

    public FunfactView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initView(context);
    }

    public FunfactView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    public FunfactView(Context context) {
        super(context);

        initView(context);
    }

    /**
     * Subclasses can override this; count and description are only set when this version runs, and
     * setFunFactBean relies on both.
     */
    protected void initView(Context context) {
        this.context = context;
        this.v = View.inflate(context, R.layout.item_fun_fact_view, this);

        count = (TextView) v.findViewById(R.id.count);
        description = (TextView) v.findViewById(R.id.description);
    }

    public void setFunFactBean(FunFactBean funFactBean) {
        this.funFactBean = funFactBean;

        // The bean must not be null. Only an exact empty string hides the count; a null count is
        // not equal to "", so the view is shown.
        if (!"".equals(funFactBean.getCount()) ) {
            count.setVisibility(View.VISIBLE);
            count.setText(funFactBean.getCount());
        } else {
            count.setVisibility(View.GONE);
        }

        // The description is always written, even when the count is hidden.
        description.setText(funFactBean.getValue());
    }

}
