/*
 * Drives the screen where the user types and confirms a new password. Each edit of the first field
 * goes to the injected presenter for a live check. After an edit in either field, the change
 * button is enabled only if both fields hold equal text and the presenter reports the password
 * valid. The presenter can call the public show and reset methods to recolor the requirement
 * labels. Two global layout listeners react to the soft keyboard: one hides the change button, the
 * other scrolls the helper block into view.
 */
package com.elrelio.phoenix.android.modules.myAccount.modifyPassword

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.text.method.SingleLineTransformationMethod
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.elrelio.phoenix.android.R
import com.elrelio.phoenix.android.modules.core.BaseFragment
import com.elrelio.phoenix.android.utils.ViewUtils

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

class NewPasswordFragment : BaseFragment(){

    @Inject
    lateinit var mPresenter: ModifyPasswordContract.Presenter

    @BindView(R.id.et_password_actual)
    lateinit var mPassword:AppCompatEditText

    @BindView(R.id.new_password_scroll_view)
    lateinit var mScrollView:ScrollView

    @BindView(R.id.ll_password_helper)
    lateinit var mPasswordHelper:RelativeLayout

    @BindView(R.id.et_password_conf)
    lateinit var mConfirmPassword:AppCompatEditText

    @BindView(R.id.img_hide_pass)
    lateinit var mHidePassword:ImageView

    @BindView(R.id.img_show_pass)
    lateinit var mShowPassword:ImageView

    @BindView(R.id.img_conf_show_pass)
    lateinit var mConfirmShowPassword:ImageView

    @BindView(R.id.img_conf_hide_pass)
    lateinit var mConfirmHidePassword:ImageView

    @BindView(R.id.bt_modify_password)
    lateinit var mChangePassword:Button

    @BindView(R.id.tv_nb_charactères)
    lateinit var mNbCharacters: TextView

    @BindView(R.id.tv_minChar)
    lateinit var mMinCharacter:TextView

    @BindView(R.id.tv_maj_char)
    lateinit var mMajCharacter:TextView

    @BindView(R.id.tv_1_digit)
    lateinit var mMinDigit:TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Injection runs first so mPresenter is set before any listener registered below can call
        // it.
        AndroidSupportInjection.inject(this)

        val root = inflater.inflate(R.layout.fragment_new_password, container, false)
        // Every @BindView field and @OnClick handler is wired here, so no bound view may be
        // touched before this call.
        mUnbinder = ButterKnife.bind(this, root)

        // Setup UI
        ViewUtils.setupUI(root,activity)
        // Hide the change button while the keyboard is open
        mScrollView = root.findViewById<View>(R.id.new_password_scroll_view) as ScrollView
        mScrollView.hideNextBtnOnKeyboardOpens(mChangePassword)
        setupLayout()

        mPassword.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
            override fun afterTextChanged(p0: Editable?) {
                // This runs before isPasswordValid is read on the next line, so whatever this
                // check records is already in place when the button state is computed.
                mPresenter.checkPasswordRealTime(p0.toString())
                // Example: "Abc12345" against "Abc1234" is unequal, so the button stays disabled
                // whatever the presenter says. Two empty fields are equal, so the result then
                // rests on isPasswordValid alone.
                mChangePassword.isEnabled = mPassword.text.toString() == mConfirmPassword.text.toString() && mPresenter.isPasswordValid()
            }
        })

        mConfirmPassword.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                // This field never calls the live check, so validity here is whatever the last
                // edit of the first field left in the presenter.
                mChangePassword.isEnabled = mPassword.text.toString() == mConfirmPassword.text.toString() && mPresenter.isPasswordValid()
            }
        })

        mConfirmPassword.setOnEditorActionListener(object : TextView.OnEditorActionListener{
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the send action is handled. If the button is disabled, nothing is sent and
                // the keyboard stays open.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    if(mChangePassword.isEnabled) {
                        changePassword()
                        closeKeyboard()
                    }

                }
                // Returning false leaves the action to the default editor handling.
                return false
            }

        })


        return root
    }

    /**
     * Hides the keyboard through the window token of the focused view. It does nothing when the
     * fragment has no activity or no view has focus.
     */
    private fun closeKeyboard(){
        if(activity != null){
            val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            //Find the currently focused view, so we can grab the correct window token from it.
            if(activity!!.getCurrentFocus() != null) {
                val view = activity?.currentFocus!!
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    private fun setupLayout(){
        mScrollView.viewTreeObserver.addOnGlobalLayoutListener(object: ViewTreeObserver.OnGlobalLayoutListener {
            // The keyboard counts as open once it takes more than this share of the root view's
            // height.
            private val DELTA = 0.15

            override fun onGlobalLayout() {
                val bounds = Rect()
                mScrollView.getWindowVisibleDisplayFrame(bounds)
                val screenHeight = mScrollView.rootView.height

                // Example: a root height of 2000 with a visible frame bottom of 1400 gives 600,
                // which is above 2000 × 0.15 = 300, so the keyboard counts as open.
                val keyboardHeight = screenHeight - bounds.bottom
                // Scrolling happens only while the first field has focus, so typing in the confirm
                // field does not move the view.
                if (keyboardHeight > screenHeight * DELTA && mPassword.hasFocus()) {
                    val bottomOfTextView = mPasswordHelper.bottom + mPasswordHelper.paddingBottom
                    val visibleHeight = mScrollView.scrollY + mScrollView.height

                    // Example: a helper bottom of 1500, scrollY 200 and height 1100 give a visible
                    // bottom of 1300 and a delta of 200, so the view scrolls down 200. A negative
                    // delta scrolls up.
                    val delta = bottomOfTextView - visibleHeight
                    mScrollView.smoothScrollBy(0, delta)
                }
            }


        })
    }

    /**
     * A null receiver returns before any listener is added. Otherwise the listener stays
     * registered and runs on every layout pass, switching the button between GONE and VISIBLE.
     */
    private fun View?.hideNextBtnOnKeyboardOpens(nextBtn: View?) {
        val rootLayout = this ?: return
        rootLayout.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val bounds = Rect()
                rootLayout.getWindowVisibleDisplayFrame(bounds)
                val screenHeight = rootLayout.rootView.height
                // The keyboard is considered open when it covers more than 15% of the screen
                nextBtn?.visibility = if (screenHeight - bounds.bottom > screenHeight * 0.15) View.GONE else View.VISIBLE
            }
        })
    }

    /**
     * Needs the fragment attached, since context!! throws when there is no context. The same holds
     * for the three methods below.
     */
    fun showMinimumCharactersMet(){
        mNbCharacters.setTextColor(ContextCompat.getColor(context!!,R.color.saiyen_blue))
    }

    fun showMinimumDigitMet(){
        mMinDigit.setTextColor(ContextCompat.getColor(context!!,R.color.saiyen_blue))
    }

    fun showMinimumMajCharMet(){
        mMajCharacter.setTextColor(ContextCompat.getColor(context!!,R.color.saiyen_blue))
    }

    fun showMinimumMinCharMet(){
        mMinCharacter.setTextColor(ContextCompat.getColor(context!!,R.color.saiyen_blue))
    }

    /**
     * Puts all four requirement labels back to jiren. Any label not marked as met afterwards keeps
     * that color.
     */
    fun resetPasswordRequirementError(){
        mNbCharacters.setTextColor(ContextCompat.getColor(context!!,R.color.jiren))
        mMinCharacter.setTextColor(ContextCompat.getColor(context!!,R.color.jiren))
        mMajCharacter.setTextColor(ContextCompat.getColor(context!!,R.color.jiren))
        mMinDigit.setTextColor(ContextCompat.getColor(context!!,R.color.jiren))
    }

    /**
     * Each field's two eye icons swap, so exactly one of the pair is visible after every click.
     */
    @OnClick(R.id.img_hide_pass)
    fun hidePassword(){
        mHidePassword.visibility = View.GONE
        mShowPassword.visibility = View.VISIBLE
        mPassword.inputType = 144
        mPassword.transformationMethod = PasswordTransformationMethod.getInstance()
        // Changing the input type or transformation can move the cursor, so it is put back at the
        // end of the text. text!! throws if the text is null.
        mPassword.setSelection(mPassword.text!!.length)
    }

    @OnClick(R.id.img_show_pass)
    fun showPassword(){
        mHidePassword.visibility = View.VISIBLE
        mShowPassword.visibility = View.GONE
        mPassword.inputType = 1
        mPassword.transformationMethod = SingleLineTransformationMethod.getInstance()
        mPassword.setSelection(mPassword.text!!.length)
    }

    @OnClick(R.id.img_conf_hide_pass)
    fun confirmHidePassword(){
        mConfirmHidePassword.visibility = View.GONE
        mConfirmShowPassword.visibility = View.VISIBLE
        mConfirmPassword.inputType = 144
        mConfirmPassword.transformationMethod = PasswordTransformationMethod.getInstance()
        mConfirmPassword.setSelection(mConfirmPassword.text!!.length)
    }

    @OnClick(R.id.img_conf_show_pass)
    fun confirmShowPassword(){
        mConfirmHidePassword.visibility = View.VISIBLE
        mConfirmShowPassword.visibility = View.GONE
        mConfirmPassword.inputType = 1
        mConfirmPassword.transformationMethod = SingleLineTransformationMethod.getInstance()
        mConfirmPassword.setSelection(mConfirmPassword.text!!.length)
    }

    @OnClick(R.id.bt_modify_password)
    fun changePassword(){
        // Sends only the first field's text. A match with the confirm field is enforced only
        // through the button's enabled state, which the send action above also checks before
        // calling this.
        mPresenter.updatePassword(mPassword.text.toString())
    }

}
