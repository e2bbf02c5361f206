/*
 * A LinearLayout button with four states inflates a shared layout into itself and shows, for each
 * state, a text, a spinner or an icon, a text colour and a background. Subclasses supply the
 * per-state strings, backgrounds and icon choices through the abstract getters, while this class
 * keeps the switching logic and the clickability rules. Each constructor starts the button in the
 * TRY state.
 */
package com.elrelio.shared.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrelio.shared.R;

public abstract class BaseProgressButton extends LinearLayout {

	public static enum ProgressState {
		TRY, IN_PROGRESS, DONE, FAILED
	};

	/**
	 * Because the layout is inflated with this view as its root, v is the button itself, and the
	 * state backgrounds apply to the whole button.
	 */
	protected View v;
	protected TextView textView;
	protected ElrelioSpinnerButton progressBar;
	protected ImageView imageView;
	protected Context context;
	
	public static interface ProgressButtonListener {
		void onProgressDone();
	};

	protected ProgressButtonListener listener;

	public BaseProgressButton(final Context context) {
		super(context);
		initView(context);
	}

	public BaseProgressButton(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public BaseProgressButton(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	protected void initView(final Context context) {
		this.context = context;

		v = View.inflate(context, R.layout.button_base_progress, this);
		textView = (TextView) v.findViewById(R.id.textView);
		progressBar = (ElrelioSpinnerButton) v.findViewById(R.id.progressBar);
		imageView = (ImageView) v.findViewById(R.id.imageView);

		// The abstract getters run here, during the superclass constructor, so subclass
		// implementations must not depend on fields the subclass sets in its own constructor.
		refreshState(ProgressState.TRY);
	}

	@SuppressWarnings("deprecation")
	public void refreshState(final ProgressState currentState) {
		switch (currentState) {
		case TRY:
			textView.setText(getTryString());
			progressBar.setVisibility(View.GONE);
			if (isShowTryIcon()) {
				imageView.setVisibility(View.VISIBLE);
				imageView.setBackgroundDrawable(getResources().getDrawable(getTryIcon()));
			} else {
				imageView.setVisibility(View.GONE);
			}
			textView.setTextColor(context.getResources().getColor(R.color.btn_action_common_text));
			v.setBackgroundDrawable(context.getResources().getDrawable(getTryBackground()));
			setClickable(true);
			break;

		case IN_PROGRESS:
			textView.setText(getProgressString());
			progressBar.setVisibility(View.VISIBLE);
			imageView.setVisibility(View.GONE);
			textView.setTextColor(context.getResources().getColor(R.color.btn_request_processing_done));
			v.setBackgroundDrawable(context.getResources().getDrawable(getProgressBackground()));
			setClickable(false);
			break;

		case DONE:
			textView.setText(getDoneString());
			progressBar.setVisibility(View.GONE);
			// The done icon is fixed rather than taken from a subclass getter; isShowDoneIcon only
			// decides whether it is visible.
			imageView.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_btn_action_done));
			if (isShowDoneIcon()) {
				imageView.setVisibility(View.VISIBLE);
			} else {
				imageView.setVisibility(View.GONE);
			}
			textView.setTextColor(context.getResources().getColor(R.color.btn_request_processing_done));
			v.setBackgroundDrawable(context.getResources().getDrawable(getDoneBackground()));
			setClickable(false);
			
			// The listener fires on every call with DONE, so setting DONE twice notifies twice.
			if (listener != null) {
				listener.onProgressDone();
			}
			break;
		case FAILED:
			textView.setText(getFailedString());
			progressBar.setVisibility(View.GONE);
			imageView.setVisibility(View.GONE);
			textView.setTextColor(context.getResources().getColor(R.color.btn_request_failed));
			v.setBackgroundDrawable(context.getResources().getDrawable(getFailedBackground()));
			setClickable(true);
			break;
		default:
			break;
		}
	}

	public ProgressButtonListener getProgressButtonListener() {
		return listener;
	}

	public void setProgressButtonListener(final ProgressButtonListener listener) {
		this.listener = listener;
	}

	public abstract int getTryBackground();

	public abstract int getProgressBackground();

	public abstract int getDoneBackground();

	public abstract int getFailedBackground();

	public abstract String getTryString();

	public abstract String getProgressString();

	public abstract String getDoneString();

	public abstract String getFailedString();

	/**
	 * When false, the TRY state hides the icon and getTryIcon is not read.
	 */
	public abstract boolean isShowTryIcon();

	public abstract boolean isShowDoneIcon();

	public abstract int getTryIcon();

}
