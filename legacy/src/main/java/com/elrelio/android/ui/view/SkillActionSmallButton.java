/*
 * Icon-only variant of SkillActionButton: the label is hidden and the confirm states show an icon
 * instead, with a failed confirm looking the same as a ready one, while other states keep the
 * parent's look without visible text.
 */
package com.elrelio.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.elrelio.android.R;

public class SkillActionSmallButton extends SkillActionButton {

    public SkillActionSmallButton(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    public SkillActionSmallButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public SkillActionSmallButton(final Context context) {
        super(context);
    }

    /**
     * Hides the text after the parent has found the views; parent state methods still set its
     * text, but it stays hidden.
     */
    @Override
    protected void initView(final Context context) {
        super.initView(context);

        textView.setVisibility(View.GONE);
    }

    @Override
    protected void setStateToConfirm() {
        progressBar.setVisibility(View.GONE);
        imageView.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_btn_skill_confirm));
        imageView.setVisibility(View.VISIBLE);

        initStatus();

        this.setClickable(true);
    }

    @Override
    protected void setStateDoneConfirm() {
        progressBar.setVisibility(View.GONE);
        imageView.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_btn_action_done));
        imageView.setVisibility(View.VISIBLE);
        v.setBackgroundDrawable(null);

        this.setClickable(false);
    }

    @Override
    protected void setStateFailedConfirm() {
        setStateToConfirm();
    }

    /**
     * No text color change, since the text is never shown.
     */
    @Override
    public void initStatus() {
        v.setBackgroundDrawable(bkgButton);
    }
}
