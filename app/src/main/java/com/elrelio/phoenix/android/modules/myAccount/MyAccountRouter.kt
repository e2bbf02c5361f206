/*
 * Turns presenter navigation requests into activity launches from the activity returned by
 * getActivity(view), each followed by a slide transition. The password and delete-account screens
 * start for a result with the caller's request code, so MyAccountActivity receives their outcome.
 * The options screen replaces the current one by finishing it. When getActivity returns null, the
 * launch calls are skipped.
 */
package com.elrelio.phoenix.android.modules.myAccount

import android.content.Intent
import com.elrelio.phoenix.android.R
import com.elrelio.phoenix.android.modules.core.BaseRouter
import com.elrelio.phoenix.android.modules.myAccount.deleteAccount.DeleteAccountActivity
import com.elrelio.phoenix.android.modules.myAccount.modifyPassword.ModifyPasswordActivity
import com.elrelio.phoenix.android.modules.options.optionsContainer.OptionsContainerActivity

/**
 * My account activity router
 */
class MyAccountRouter : BaseRouter(), MyAccountContract.Router {


    override fun goToFirstScreenOfDeleteAccount(view: MyAccountContract.View?, requestCode: Int) {
        val intent = Intent(getActivity(view), DeleteAccountActivity::class.java)
        getActivity(view)?.startActivityForResult(intent, requestCode)
        // Entering from the right while leaving to the left marks forward navigation, and
        // goToOption uses the mirrored pair.
        getActivity(view)?.overridePendingTransition(R.anim.animation_enter_right, R.anim.animation_leave_left)
    }

    override fun goToModifyPassword(view: MyAccountContract.View?, requestCode: Int) {
        val intent = Intent(getActivity(view), ModifyPasswordActivity::class.java)
        getActivity(view)?.startActivityForResult(intent, requestCode)
        getActivity(view)?.overridePendingTransition(R.anim.animation_enter_right, R.anim.animation_leave_left)
    }

    override fun goToOption(view: MyAccountContract.View?) {
        val intent = Intent(getActivity(view), OptionsContainerActivity::class.java)
        getActivity(view)?.startActivity(intent)
        // finish removes this screen from the back stack, so leaving options does not return here,
        // and the transition set afterwards applies to that switch.
        getActivity(view)?.finish()
        getActivity(view)?.overridePendingTransition(R.anim.animation_enter_left, R.anim.animation_leave_right)
    }
}
