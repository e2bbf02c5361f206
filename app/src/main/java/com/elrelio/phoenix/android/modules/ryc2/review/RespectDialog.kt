/*
 * An activity that only shows the dialog_ryc_respect layout and binds its ButterKnife views.
 */
package com.elrelio.phoenix.android.modules.ryc2.review

import android.os.Bundle

import butterknife.ButterKnife

import com.elrelio.phoenix.android.R
import com.elrelio.phoenix.android.modules.core.BaseActivity

class RespectDialog : BaseActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_ryc_respect)
        // Binding must come after setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
    }
    override fun onBackPressed() {
        super.onBackPressed()
    }

}
