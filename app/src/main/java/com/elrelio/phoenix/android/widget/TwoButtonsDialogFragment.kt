/*
 * Shows a dialog with a title, a message and yes and no buttons, set up by setter calls that only
 * store values in fields. onViewCreated later copies each non-null field onto the inflated views,
 * so the setters must run before the view is created; later calls change only the fields.
 */
package com.elrelio.phoenix.android.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.elrelio.phoenix.android.R

class TwoButtonsDialogFragment : DialogFragment() {
    /**
     * Each label has a string field and a resource-id field; a null field leaves the layout's own
     * text in place.
     */
    var mYesText: String? = null
    var mYesId: Int? = null
    var mYesListener: View.OnClickListener? = null
    var mNoText: String? = null
    var mNoId: Int? = null
    var mNoListener: View.OnClickListener? = null
    var mTitle: String? = null
    var mTitleId: Int? = null
    var mMessage: String? = null
    var mMessageId: Int? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_two_buttons, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mYesText?.let(view.findViewById<TextView>(R.id.button_yes)!!::setText)
        // run passes the Int to the resource-id overload of setText; it runs after the string, so
        // when both are set the resource text is the one shown.
        mYesId?.run(view.findViewById<TextView>(R.id.button_yes)!!::setText)
        mYesListener?.let(view.findViewById<TextView>(R.id.button_yes)!!::setOnClickListener)

        mNoText?.let(view.findViewById<TextView>(R.id.button_no)!!::setText)
        mNoId?.run(view.findViewById<TextView>(R.id.button_no)!!::setText)
        mNoListener?.let(view.findViewById<TextView>(R.id.button_no)!!::setOnClickListener)

        mTitle?.let(view.findViewById<TextView>(R.id.title)!!::setText)
        mTitleId?.run(view.findViewById<TextView>(R.id.title)!!::setText)

        mMessage?.let(view.findViewById<TextView>(R.id.message)!!::setText)
        mMessageId?.run(view.findViewById<TextView>(R.id.message)!!::setText)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Makes the window full width with content height; dialog!! throws if no dialog was
        // created for this fragment.
        dialog!!.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun setYesButton(text: String, listener: View.OnClickListener) {
        mYesText = text
        mYesListener = listener
    }

    /**
     * Sets a field separate from the string version, so a string set earlier stays stored but is
     * overridden on display; the listener is replaced either way.
     */
    fun setYesButton(textId: Int, listener: View.OnClickListener) {
        mYesId = textId
        mYesListener = listener
    }

    fun setNoButton(text: String, listener: View.OnClickListener) {
        mNoText = text
        mNoListener = listener
    }

    fun setNoButton(textId: Int, listener: View.OnClickListener) {
        mNoId = textId
        mNoListener = listener
    }

    fun setTitle(title: String) {
        mTitle = title
    }

    fun setTitle(titleId: Int) {
        mTitleId = titleId
    }

    fun setMessage(message: String) {
        mMessage = message
    }

    fun setMessage(messageId: Int) {
        mMessageId = messageId
    }
}
