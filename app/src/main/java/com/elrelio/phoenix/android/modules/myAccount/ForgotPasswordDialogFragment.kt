/*
 * Cancellable dialog that offers to log out so the password can be recovered. The recover button
 * calls the presenter's logout and then dismisses, while the cancel button only dismisses. The
 * presenter comes from the host activity through ForgotPasswordActivity, and the window is
 * restyled with no title, a transparent background and full width.
 */
package com.elrelio.phoenix.android.modules.myAccount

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

class ForgotPasswordDialogFragment : BaseDialogFragment() {
    lateinit var mPresenter: ForgotPasswordPresenter


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_password_recovery, container)
        mPresenter = (activity as ForgotPasswordActivity).getPresenterForForgotPassword()
        mUnbinder = ButterKnife.bind(this, view)

        // A back press or an outside tap dismisses the dialog without calling logout.
        this.isCancelable = true

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dialog.window
        // Transparent, so only the inflated layout's own background is visible.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Full width, with the height fitting the content.
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    @OnClick(R.id.passwordRecoveryRecoverButton)
    fun goToPasswordRecovery() {
        mPresenter.logout()
        dismiss()
    }

    @OnClick(R.id.passwordRecoveryCancelButton)
    fun removePopUp() {
        dismiss()
    }


    //region : presentationInterface
    interface ForgotPasswordActivity {
        /**
         * Named apart from CheckPasswordActivity.getPresenter, so the activity that hosts
         * CheckPasswordFragment, which opens this dialog, can implement both interfaces.
         */
        fun getPresenterForForgotPassword(): ForgotPasswordPresenter
    }

    interface ForgotPasswordPresenter {
        fun logout()
    }
    //endregion
}
