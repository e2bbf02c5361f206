/*
 * Lets the user pick a reason for deleting their account and, for the "other" reason, type a
 * comment, then hands both to the presenter. onCreateView injects dependencies, inflates and binds
 * the views, registers two global layout listeners on the scroll view and asks the presenter for
 * the reason keys. onReasonKeyListRetrieved then adds one styled radio button per recognised key
 * through initRadioButton. Each button's check listener records the chosen key in mReason and
 * drives the Next button, and the "other" button also shows or hides the comment field. A text
 * watcher counts characters, keeps Next enabled only for 1 to 255 characters and stores the text
 * in mComment, which disableAccount sends only while "other" is checked.
 */
package com.elrelio.phoenix.android.modules.myAccount.deleteAccount.fragments

import android.content.res.ColorStateList
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat

import butterknife.BindView
import butterknife.ButterKnife

import com.google.android.material.textfield.TextInputLayout
import com.elrelio.phoenix.android.R
import com.elrelio.phoenix.android.domain.bean.ListBean
import com.elrelio.phoenix.android.domain.bean.ReasonOfDeleteAccountBean
import com.elrelio.phoenix.android.modules.core.BaseFragment
import com.elrelio.phoenix.android.modules.myAccount.deleteAccount.DeleteAccountContract
import com.elrelio.phoenix.android.utils.ViewUtils

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

class DeleteAccountReasonFragment: BaseFragment() {
    /* Initialize a few properties used in this fragment */
    @BindView(R.id.edt_delete_account_other_comment)
    lateinit var mInput: AppCompatEditText
    @BindView(R.id.delete_account_reason_view_pager)
    lateinit var mRadioGroup: RadioGroup
    @BindView(R.id.delete_account_next_btn_box)
    lateinit var mNextBtn: Button
    @BindView(R.id.txt_delete_account_custom_input_hint)
    lateinit var mNbCharacters: TextView
    @BindView(R.id.txt_delete_account_custom_input_max_hint)
    lateinit var mNbCharactersMax: TextView
    @BindView(R.id.delete_account_input_layout)
    lateinit var mInputLayout: TextInputLayout
    @Inject
    lateinit var mPresenter: DeleteAccountContract.Presenter
    /**
     * Looked up with findViewById rather than bound, and used by both global layout listeners.
     */
    private lateinit var mScrollViewOfDeleteAccount: ScrollView
    /**
     * Set only when a radio button becomes checked, so it holds the key of the most recent
     * selection.
     */
    private lateinit var mReason: String
    /**
     * Written by the text watcher on every edit, so it always holds the latest comment text.
     */
    private lateinit var mComment: String

    /**
     * These five keys are matched against each reason's key, and the matched constant is what gets
     * sent to the presenter.
     */
    private val ANOTHER_ACCOUNT: String = "MEMBER_APP_HAS_ANOTHER_ACCOUNT"
    private val UNSATISFIED: String = "MEMBER_APP_UNSATISFIED"
    private val UNDESIRED_CONTACT: String = "MEMBER_APP_UNDESIRED_CONTACT_MESSAGES"
    private val EMAIL_NOTIFICATION: String = "MEMBER_APP_RECEIVES_TOO_MUCH_EMAILS_NOTIFICATIONS"
    private val OTHER: String = "MEMBER_APP_HAS_ANOTHER_REASON"

    /**
     * Starts false, becomes true when the "other" button is checked and false when it is
     * unchecked; disableAccount reads it to decide whether to send the comment.
     */
    private var mIsOtherChecked: Boolean? = false

    /* Build the fragment view */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Component injection
        AndroidSupportInjection.inject(this)

        // Build view
        val view = inflater.inflate(R.layout.fragment_delete_account_reason, container, false)
        mScrollViewOfDeleteAccount = view.findViewById<View>(R.id.delete_account_scroll_view) as ScrollView
        // Binding has to happen before hideNextBtnOnKeyboardOpens and setupLayout, because both
        // read bound views such as mNextBtn and mInput.
        mUnbinder = ButterKnife.bind(this, view!!)

        // Receives the inflated view together with the hosting activity.
        ViewUtils.setupUI(view, activity)

        // Hide or show the next button
        hideNextBtnOnKeyboardOpens(mScrollViewOfDeleteAccount, mNextBtn)

        // Smooth the placement on the scroll view
        setupLayout()

        //Retrieve reason list
        mPresenter.getReasonKeyOfDeleteAccount()

        return view
    }

    /**
     * Scrolls the counter below the comment field into view whenever the keyboard is open while
     * the comment field has focus.
     */
    private fun setupLayout() {
        // Runs on every layout pass of the view tree, so the check is repeated each time the
        // keyboard opens, closes or resizes the window.
        mScrollViewOfDeleteAccount.viewTreeObserver.addOnGlobalLayoutListener {
            val r = Rect()
            mScrollViewOfDeleteAccount.getWindowVisibleDisplayFrame(r)
            val screenHeight = mScrollViewOfDeleteAccount.rootView.height
            // The keyboard height is the part of the root view's height that lies below the
            // visible window frame.
            val keypadHeight = screenHeight - r.bottom

            // Treats the keyboard as open only when it covers more than 15% of the screen, e.g.
            // with a 2000 px screen and a visible bottom of 1200, 800 > 300 passes.
            if (keypadHeight > screenHeight * 0.15 && mInput.hasFocus()) {
                // Distance from the bottom of the visible scroll area to the bottom of the max
                // counter plus its padding, e.g. bottom 1500 + padding 10 - (scrollY 200 + height
                // 1000) = 310 px down; a negative value scrolls up.
                val offsetDiff = mNbCharactersMax.bottom + mNbCharactersMax.paddingBottom - (mScrollViewOfDeleteAccount.scrollY + mScrollViewOfDeleteAccount.height)
                mScrollViewOfDeleteAccount.smoothScrollBy(0, offsetDiff)
            }
        }
    }

    /*
    * Registers a global layout listener on the root view
    * */
    private fun hideNextBtnOnKeyboardOpens(root: View?, nextButton: View?) {
        // Nothing is registered when root is null; nextButton is passed on as is and may be null.
        root?.viewTreeObserver?.addOnGlobalLayoutListener(HideNextBtnOnKeyboardOpensListener(root, nextButton))
    }

    /* Builds one radio button per retrieved reason */
    fun onReasonKeyListRetrieved(listBean: ListBean<ReasonOfDeleteAccountBean>) {
        // The first state uses the negated checked attribute, so it matches unchecked buttons; the
        // colors array below follows the same order.
        val states = arrayOf(
                intArrayOf(-android.R.attr.state_checked), // unchecked
                intArrayOf(android.R.attr.state_checked))  // checked

        val colors = intArrayOf(
                ContextCompat.getColor(requireContext(), R.color.jiren),
                ContextCompat.getColor(requireContext(), R.color.saiyen_blue))

        val colorStateList = ColorStateList(states, colors)

        // Creation of each buttons with specific listener
        for (reason in listBean.list) {
            // Keys that match none of the five constants produce no button, and a repeated key
            // produces a second button.
            when (reason.key) {
                ANOTHER_ACCOUNT -> {
                    // Initialisation of a new radio button
                    val radioButton: RadioButton = RadioButton(requireContext())
                    val anotherAccountText: String = requireContext().resources.getString(R.string.delete_account_reason_another_account)
                    // Initialisation of the different properties of the button
                    initRadioButton(radioButton, anotherAccountText)
                    // The two-state tint replaces the single-color tint from initRadioButton the
                    // first time this button's checked state changes.
                    radioButton.setOnCheckedChangeListener { _: CompoundButton, isChecked: Boolean ->
                        radioButton.buttonTintList = colorStateList
                        // Only the newly checked button records its key; the button being
                        // unchecked does nothing here.
                        if (isChecked) {
                            // Hide keyboard
                            ViewUtils.hideSoftKeyboard(activity!!)
                            // Unlocks next button
                            mNextBtn.isEnabled = true
                            mReason = ANOTHER_ACCOUNT
                        }
                    }
                }
                UNSATISFIED -> {
                    // Initialisation of a new radio button
                    val radioButton: RadioButton = RadioButton(requireContext())
                    val unsatisfiedText: String = requireContext().resources.getString(R.string.delete_account_reason_unsatisfied)
                    // Initialisation of the different properties of the button
                    initRadioButton(radioButton, unsatisfiedText)
                    radioButton.setOnCheckedChangeListener { _: CompoundButton, isChecked: Boolean ->
                        radioButton.buttonTintList = colorStateList
                        if (isChecked) {
                            // Hide keyboard
                            ViewUtils.hideSoftKeyboard(activity!!)
                            // Unlocks next button
                            mNextBtn.isEnabled = true
                            mReason = UNSATISFIED
                        }
                    }
                }
                UNDESIRED_CONTACT -> {
                    // Initialisation of a new radio button
                    val radioButton: RadioButton = RadioButton(requireContext())
                    val undesiredContact: String = requireContext().resources.getString(R.string.delete_account_reason_undesired_contact)
                    // Initialisation of the different properties of the button
                    initRadioButton(radioButton, undesiredContact)
                    radioButton.setOnCheckedChangeListener { _: CompoundButton, isChecked: Boolean ->
                        radioButton.buttonTintList = colorStateList
                        if (isChecked) {
                            // Hide keyboard
                            ViewUtils.hideSoftKeyboard(activity!!)
                            // Unlocks next button
                            mNextBtn.isEnabled = true
                            mReason = UNDESIRED_CONTACT
                        }
                    }
                }
                EMAIL_NOTIFICATION -> {
                    // Initialisation of a new radio button
                    val radioButton: RadioButton = RadioButton(requireContext())
                    val emailNotification: String = requireContext().resources.getString(R.string.delete_account_reason_too_much_email)
                    // Initialisation of the different properties of the button
                    initRadioButton(radioButton, emailNotification)
                    radioButton.setOnCheckedChangeListener { _: CompoundButton, isChecked: Boolean ->
                        radioButton.buttonTintList = colorStateList
                        if (isChecked) {
                            // Hide keyboard
                            ViewUtils.hideSoftKeyboard(activity!!)
                            // Unlocks next button
                            mNextBtn.isEnabled = true
                            mReason = EMAIL_NOTIFICATION
                        }
                    }
                }
                OTHER -> {
                    // Initialisation of a new radio button
                    val radioButton: RadioButton = RadioButton(requireContext())
                    val otherName: String = requireContext().resources.getString(R.string.delete_account_reason_other)
                    // Initialisation of the different properties of the button
                    initRadioButton(radioButton, otherName)
                    radioButton.setOnCheckedChangeListener { _: CompoundButton, isChecked: Boolean ->
                        // Change the button tint
                        radioButton.buttonTintList = colorStateList
                        if (isChecked) {
                            // Next is locked only when the comment is empty or longer than 255
                            // characters; otherwise it keeps the enabled state left by an earlier
                            // selection.
                            mIsOtherChecked = true
                            // Lock the next button if the character's number is 0 or over 255
                            if (mInput.text?.isEmpty()!! || mInput.text!!.length > 255) {
                                mNextBtn.isEnabled = false
                            }
                            // Display the comment field
                            if (reason.needComment()) {
                                mInputLayout.visibility = View.VISIBLE
                                mNbCharactersMax.visibility = View.VISIBLE
                                mNbCharacters.visibility = View.VISIBLE
                            }
                            mReason = OTHER
                        } else {
                            // Hide comment field
                            mIsOtherChecked = false
                            // INVISIBLE keeps the views' space in the layout, so the radio list
                            // does not shift when the field is hidden.
                            mInputLayout.visibility = View.INVISIBLE
                            mNbCharactersMax.visibility = View.INVISIBLE
                            mNbCharacters.visibility = View.INVISIBLE
                        }
                    }
                }
            }
        }
        /* Building of the view (comment field) */
        // Add a listener on Input field for next button and last input value
        mInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Do nothing
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Do nothing
            }

            override fun afterTextChanged(s: Editable?) {
                // Shows the current length, e.g. "12" after twelve characters.
                mNbCharacters.text = String.format("%s", s?.length.toString())
                /* Unlocks or locks the button according to the nb of characters in the field comment */
                mNextBtn.isEnabled = s != null && s.isNotEmpty() && s.length <= 255

                // Change the color of the nb of characters field
                if (s!!.length > 255) {
                    mNbCharacters.setTextColor(ContextCompat.getColor(requireContext(), R.color.mystic))
                    mNbCharactersMax.setTextColor(ContextCompat.getColor(requireContext(), R.color.mystic))
                } else {
                    mNbCharacters.setTextColor(ContextCompat.getColor(requireContext(), R.color.wolverine))
                    mNbCharactersMax.setTextColor(ContextCompat.getColor(requireContext(), R.color.wolverine))
                }
                // Get Edittext field text
                mComment = s.toString()
            }

        })
    }

    /* Method used to init the different radio button which will be created */
    private fun initRadioButton(radioButton: RadioButton, inputText: String) {
        // Reads the letter spacing dimension as a raw float, with references resolved.
        val letterSpacing = TypedValue()
        requireContext().resources.getValue(R.dimen.general_letter_spacing, letterSpacing, true)
        val nbLetterSpacing: Float = letterSpacing.float
        // The font is loaded from assets again for every button that is created.
        val tfSourceSansProRegular: Typeface = Typeface.createFromAsset(requireContext().assets, "fonts/SourceSansPro-Regular.ttf")

        val layoutParam = RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The 20 dp top margin is converted to pixels so the buttons are spaced the same on every
        // screen density.
        layoutParam.setMargins(0, ViewUtils.getPixelFromDp(20f), 0, 0)

        radioButton.layoutParams = layoutParam
        radioButton.text = inputText
        radioButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.vision))
        radioButton.textSize = 16f
        radioButton.setTypeface(tfSourceSansProRegular, Typeface.NORMAL)
        radioButton.letterSpacing = nbLetterSpacing
        // This left padding is given in raw pixels, not dp.
        radioButton.setPadding(10, 0, 0, 0)
        // Starts with a single color for all states; the check listener swaps in the checked or
        // unchecked state list.
        radioButton.buttonTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.jiren))

        // Buttons are added in the order of the retrieved list.
        mRadioGroup.addView(radioButton)
    }

    /* Sends the selected reason, with the comment when the "other" reason is checked */
    fun disableAccount() {
        // The typed comment is sent only for the "other" reason; every other reason sends an empty
        // string, even if text was typed earlier.
        if (mIsOtherChecked!!) {
            mPresenter.goToDisableAccount(mReason, mComment)
        } else {
            mPresenter.goToDisableAccount(mReason, "")
        }
    }
}
