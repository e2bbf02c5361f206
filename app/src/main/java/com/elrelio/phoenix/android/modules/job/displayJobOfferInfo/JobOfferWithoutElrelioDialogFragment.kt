/*
 * Cancelable dialog that injects the presenter, inflates its layout, binds views, hides the title
 * bar and makes the window background transparent. One button only dismisses it. The other calls
 * applyWithoutElrelio on the presenter and then dismisses it.
 */
package com.elrelio.phoenix.android.modules.job.displayJobOfferInfo

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import butterknife.ButterKnife
import butterknife.OnClick

import com.elrelio.phoenix.android.R
import com.elrelio.phoenix.android.modules.core.BaseDialogFragment

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

class JobOfferWithoutElrelioDialogFragment : BaseDialogFragment() {

    @Inject
    lateinit var mPresenter: DisplayJobOfferInfoContract.Presenter

    //region LIFECYCLE

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Runs before inflating and binding, so mPresenter is set before any click handler can
        // fire.
        AndroidSupportInjection.inject(this)

        val view = inflater.inflate(R.layout.dialog_job_offer_without_elrelio, container)
        // Keeps the unbinder in the field inherited from BaseDialogFragment.
        mUnbinder = ButterKnife.bind(this, view)
        this.isCancelable = true

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A window feature must be requested before the dialog's content view is set, and
        // DialogFragment sets it only after onViewCreated.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        val window = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    //endregion

    @OnClick(R.id.tv_main_screen)
    fun goToMainScreen() {
        dismiss()
    }

    @OnClick(R.id.tv_remove_acount)
    fun removeAccount() {
        // The presenter is called first, and the dialog then closes whatever that call does.
        mPresenter.applyWithoutElrelio()
        dismiss()
    }
}
