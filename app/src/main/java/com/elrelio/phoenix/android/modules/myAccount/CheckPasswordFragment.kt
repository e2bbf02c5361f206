/*
 * Fragment that asks the user to type a password again and hands it to a presenter obtained from
 * its host activity through CheckPasswordActivity. Typing enables the Next button only for
 * non-empty text and hides any error. Tapping Next or the keyboard's send action calls
 * onSubmitClicked, and a wrong password is reported back by calling
 * showErrorMessageOfWrongPassword. Two eye icons swap between masked and plain text, and a
 * separate link opens ForgotPasswordDialogFragment.
 */
package com.elrelio.phoenix.android.modules.myAccount

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.text.method.SingleLineTransformationMethod
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.elrelio.phoenix.android.R
import com.elrelio.phoenix.android.modules.core.BaseFragment
import com.elrelio.phoenix.android.utils.ViewUtils

class CheckPasswordFragment : BaseFragment() {

    @BindView(R.id.checkPasswordUserPassword)
    lateinit var mUserPassword: AppCompatEditText
    @BindView(R.id.password_hide)
    lateinit var mHidePassword: ImageView
    @BindView(R.id.password_view)
    lateinit var mShowPassword: ImageView
    @BindView(R.id.checkPasswordNextButton)
    lateinit var mNextButton: Button
    @BindView(R.id.checkPasswordErrorMessage)
    lateinit var mPasswordErrorMessage: TextView
    lateinit var mPresenter: CheckPasswordPresenter


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_check_password, container, false)
        // The host activity must implement CheckPasswordActivity, otherwise this cast throws
        // ClassCastException.
        mPresenter = (activity as CheckPasswordActivity).getPresenter()
        // Binding has to come before the listeners below, since the lateinit view fields throw
        // until ButterKnife sets them.
        mUnbinder = ButterKnife.bind(this, view)
        ViewUtils.setupUI(view, activity)

        mUserPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val editable = mUserPassword.text
                // Empty text disables Next: for example "" gives false and "a" gives true.
                mNextButton.isEnabled = editable!!.isNotEmpty()
                // Any edit clears a shown wrong-password error; INVISIBLE keeps its space, so the
                // layout does not shift.
                mPasswordErrorMessage.visibility = View.INVISIBLE
            }
        })

        mUserPassword.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND && mNextButton.isEnabled) {
                checkPassword()
                closeKeyboard()
            }
            // Returning false leaves the action unconsumed, so default editor handling still runs.
            false
        }
        return view
    }

    @OnClick(R.id.password_hide)
    fun hidePassword() {
        mHidePassword.visibility = View.GONE
        mShowPassword.visibility = View.VISIBLE
        mUserPassword.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        mUserPassword.transformationMethod = PasswordTransformationMethod.getInstance()
        // Keeps the cursor after the last character once the input type and transformation change.
        mUserPassword.setSelection(mUserPassword.text!!.length)
    }

    @OnClick(R.id.password_view)
    fun showPassword() {
        mHidePassword.visibility = View.VISIBLE
        mShowPassword.visibility = View.GONE
        mUserPassword.inputType = InputType.TYPE_CLASS_TEXT
        mUserPassword.transformationMethod = SingleLineTransformationMethod.getInstance()
        mUserPassword.setSelection(mUserPassword.text!!.length)
    }

    @OnClick(R.id.checkPasswordAlerte)
    fun openDialogOfDeconnection() {
        val dialog = ForgotPasswordDialogFragment()
        // A fresh dialog has no tag yet, so it is shown with a null tag.
        dialog.show(activity?.supportFragmentManager, dialog.tag)
    }

    @OnClick(R.id.checkPasswordNextButton)
    fun checkPassword() {
        mPresenter.onSubmitClicked(mUserPassword.text.toString())
    }

    /**
     * Called from outside the fragment; the message stays until the next edit hides it.
     */
    fun showErrorMessageOfWrongPassword() {
        mPasswordErrorMessage.visibility = View.VISIBLE
    }

    private fun closeKeyboard() {
        if (activity != null) {
            val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // The window token comes from the focused view, so with nothing focused there is no
            // keyboard to hide.
            if (activity!!.currentFocus != null) {
                imm.hideSoftInputFromWindow(activity?.currentFocus!!.windowToken, 0)
            }
        }
    }

    //region : presentationInterface
    interface CheckPasswordPresenter {
        fun onSubmitClicked(password: String?)
    }

    interface  CheckPasswordActivity {
        fun getPresenter(): CheckPasswordPresenter
    }
    //endregion
}
