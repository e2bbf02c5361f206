/*
 * Renders one page of a slider in one of four modes, which onCreateView picks from the fragment
 * arguments: a loading placeholder, a last item, an error card with a retry button, or normal
 * content. For normal content, subclasses supply the view through the two-argument onCreateView
 * and fill it in init, which runs once the activity exists. Taps on the page root, or on the first
 * child of a scrolling root, go to onSliderLastItemClick or onSliderItemClick. The retry button
 * posts an ErrorRetryEvent carrying the page's ResultTypeBean, and only the slider whose tag
 * matches it reloads. For an unauthorized error the button logs out instead.
 */
package com.elrelio.android.ui.fragment.slider;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.elrelio.android.R;
import com.elrelio.android.adapter.BasePagerUnLimitedAdapter;
import com.elrelio.android.event.ErrorRetryEvent;
import com.elrelio.android.ui.BaseActivity;
import com.elrelio.core.bean.BaseBean;
import com.elrelio.core.bean.ResultTypeBean;
import com.elrelio.core.exception.ResultType;
import com.elrelio.core.util.BusProvider;

public class BaseSliderItemFragment extends Fragment implements View.OnClickListener, BasePagerUnLimitedAdapter.ViewPagerAdapterObjecter {

    public static final String IS_LOADING_ITEM = "is_loading_item";
    public static final String IS_LAST_ITEM = "is_last_item";

    /**
     * Set once in onCreate from the arguments; missing arguments mean a normal content page.
     */
    private boolean isLoadingItem, isLastItem;
    protected Context context;

    private TextView errorTextView;
    private Button retryButton;
    private ResultTypeBean resultTypeBean;

    private View root;

    public static BaseSliderItemFragment newInstance(ResultTypeBean resultTypeBean) {
        BaseSliderItemFragment f = new BaseSliderItemFragment();

        Bundle args = new Bundle();
        args.putParcelable("result_type_bean", resultTypeBean);
        f.setArguments(args);

        return f;
    }

    public static BaseSliderItemFragment newInstanceLoadingItem() {
        BaseSliderItemFragment f = new BaseSliderItemFragment();

        Bundle args = new Bundle();
        args.putBoolean("is_loading_item", true);
        f.setArguments(args);

        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isLoadingItem = getArguments() != null ? getArguments().getBoolean("is_loading_item", false) : false;
        isLastItem = getArguments() != null ? getArguments().getBoolean("is_last_item", false) : false;
        // A null resultTypeBean means the page is not an error card.
        resultTypeBean = getArguments() != null && getArguments().containsKey("result_type_bean") ? (ResultTypeBean) getArguments().getParcelable("result_type_bean") : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order decides between conflicting flags: for example, arguments holding both
        // is_loading_item and result_type_bean give the loading layout.
        if(isLoadingItem) {
            root = inflater.inflate(getLoadingItemLayoutRes(), null, false);
        } else if(isLastItem) {
            root = inflater.inflate(lastItemLayoutRes(), null, false);
        } else if(resultTypeBean != null) {
            root = inflater.inflate(getErrorLayoutRes(), null, false);
            errorTextView = (TextView) root.findViewById(R.id.retryTextview);
            retryButton = (Button) root.findViewById(R.id.retryButton);
        } else {
            // Delegates to the subclass overload; a null return leaves root null, so no click
            // listener is set below.
            root = onCreateView(inflater, container);
        }

        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // context is first set here, so subclass code should use it in init rather than in the
        // onCreateView overload.
        context = getActivity();
        if(root != null) {
            // A scroll view takes a tap without performing a click, so a card that scrolls listens on
            // its content.
            (root instanceof ScrollView ? ((ScrollView) root).getChildAt(0) : root).setOnClickListener(this);
        }
        // init runs only for normal content pages, after context is available.
        if(!isLastItem && !isLoadingItem) {
            if(resultTypeBean != null) {
                setErrorView();
            } else {
                init();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Accepts the click when the view shares root's id or is the scroll view's first child;
        // taps on a loading page do nothing.
        if(root.getId() == v.getId() || (root instanceof ScrollView && ((ScrollView) root).getChildAt(0) == v)) {
            if(isLastItem) {
                onSliderLastItemClick();
            } else if(!isLastItem && !isLoadingItem) {
                onSliderItemClick();
            }
        }
    }

    // Init functions for user
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void init() {

    }

    // Callback function for user
    public void onSliderItemClick() {

    }

    public void onSliderLastItemClick() {

    }

    @Override
    public BaseBean getBean() {
        // Returns a new, empty BaseBean on each call.
        return new BaseBean();
    }

    private void setErrorView() {
        // Any other result type keeps the layout's own text, but the retry button is still wired.
        if (resultTypeBean.getResultType() == ResultType.API_ERROR) {
            errorTextView.setText(R.string.error_connection_server);
        } else if (resultTypeBean.getResultType() == ResultType.NO_INTERNET) {
            errorTextView.setText(R.string.error_no_connection);
        } else if (resultTypeBean.getResultType() == ResultType.UNAUTHORIZED) {
            errorTextView.setText(R.string.message_disconnected);
        }
        retryButton.setOnClickListener(retryBtnOnClickListener);
    }

    private View.OnClickListener retryBtnOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == retryButton.getId()) {
                if(resultTypeBean.getResultType() == ResultType.UNAUTHORIZED) {
                    ((BaseActivity) getActivity()).logout();
                } else {
                    // The bean's tag tells which slider raised the error.
                    BusProvider.getInstance().post(new ErrorRetryEvent(resultTypeBean));
                }
            }
        }
    };

    public int lastItemLayoutRes() {
        // Returns 0 here, and that value is inflated as the layout when is_last_item is set.
        return 0;
    }

    protected int getLoadingItemLayoutRes() {
        return R.layout.item_loading_dashboard_pager_item;
    }

    protected int getErrorLayoutRes() {
        return R.layout.item_retry_dashboard_pager_item;
    }

}
