/*
 * Screen for picking one occupation type from a list that can be filtered. The activity only
 * displays state: onCreate injects and subscribes the presenter, sets up a RecyclerView whose
 * adapter reads its rows straight from the presenter, passes filter text and back presses to the
 * presenter, then calls refresh to start loading. The presenter replies through the View
 * callbacks, either with one of four error states or with a notice that the data or one selected
 * row changed. The presenter is subscribed in onCreate and unsubscribed in onDestroy.
 */
package com.elrelio.phoenix.android.modules.experience.occupationTypeSelection

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textfield.TextInputLayout
import com.elrelio.phoenix.android.R
import com.elrelio.phoenix.android.modules.core.BaseActivity
import com.elrelio.phoenix.android.widget.ElrelioErrorView

import dagger.android.AndroidInjection
import javax.inject.Inject

class OccupationTypeSelectionActivity : BaseActivity(), OccupationTypeSelectionContract.View {

    @Inject
    lateinit var mPresenter: OccupationTypeSelectionContract.Presenter

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_occupation_type_selection)
        // Injection must happen before the next line, because reading the lateinit mPresenter
        // earlier throws.
        AndroidInjection.inject(this)

        mPresenter.subscribe(this)

        findViewById<TextView>(R.id.occupation_title)!!.setText(R.string.occupation_type_title)

        val textInputLayout = findViewById<TextInputLayout>(R.id.filter_layout)!!
        textInputLayout.setHint(getString(R.string.select_occupation_type_label))

        val divider = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        val drawable = ContextCompat.getDrawable(this, R.drawable.rv_divider)
        divider.setDrawable(drawable!!)
        findViewById<RecyclerView>(R.id.list)!!.addItemDecoration(divider)

        findViewById<RecyclerView>(R.id.list)!!.setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.list)!!.setLayoutManager(LinearLayoutManager(this))
        findViewById<RecyclerView>(R.id.list)!!.setAdapter(OccupationTypeSelectionAdapter(mPresenter))

        findViewById<AutoCompleteTextView>(R.id.filter)!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {

            }

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Each keystroke passes the whole current text to the presenter, and the presenter
            // does the filtering.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                mPresenter.setFilter(s.toString())
            }
        })

        // The back button goes through the overridden onBackPressed, so both back paths reach the
        // presenter.
        findViewById<ImageButton>(R.id.back_button)!!.setOnClickListener { onBackPressed() }

        findViewById<ElrelioErrorView>(R.id.error)!!.setOnClickListener { refresh() }

        refresh()
    }

    /**
     * The adapter switches to placeholders before the request is sent. If the presenter answers
     * right away, its notifyOccupationTypesRetrieved then clears the loading state instead of
     * being overwritten by it.
     */
    private fun refresh() {
        findViewById<LinearLayout>(R.id.error)!!.visibility = View.GONE
        findViewById<Group>(R.id.content)!!.visibility = View.VISIBLE
        (findViewById<RecyclerView>(R.id.list)!!.adapter as OccupationTypeSelectionAdapter).setIsLoading(true)
        mPresenter.retrieveOccupationTypes()
    }

    /**
     * The view subscribed in onCreate is released here, so the presenter stops calling back into a
     * destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        mPresenter.unsubscribe(this)
    }

    /**
     * All four error methods follow the same steps: set the error kind on the error view, show it
     * and hide the content group; refresh undoes this.
     */
    override fun showNotExistingError() {
        findViewById<ElrelioErrorView>(R.id.error)!!.setError(ElrelioErrorView.NOT_EXISTING)
        findViewById<LinearLayout>(R.id.error)!!.visibility = View.VISIBLE
        findViewById<Group>(R.id.content)!!.visibility = View.GONE
    }

    override fun showServerError() {
        findViewById<ElrelioErrorView>(R.id.error)!!.setError(ElrelioErrorView.SERVER)
        findViewById<LinearLayout>(R.id.error)!!.visibility = View.VISIBLE
        findViewById<Group>(R.id.content)!!.visibility = View.GONE
    }

    override fun showGenericError() {
        findViewById<ElrelioErrorView>(R.id.error)!!.setError(ElrelioErrorView.GENERIC)
        findViewById<LinearLayout>(R.id.error)!!.visibility = View.VISIBLE
        findViewById<Group>(R.id.content)!!.visibility = View.GONE
    }

    override fun showNoConnectionError() {
        findViewById<ElrelioErrorView>(R.id.error)!!.setError(ElrelioErrorView.NO_CONNECTION)
        findViewById<LinearLayout>(R.id.error)!!.visibility = View.VISIBLE
        findViewById<Group>(R.id.content)!!.visibility = View.GONE
    }

    /**
     * setIsLoading only notifies when the flag changes. The extra notifyDataSetChanged redraws the
     * list even if the adapter had already left the loading state.
     */
    override fun notifyOccupationTypesRetrieved() {
        (findViewById<RecyclerView>(R.id.list)!!.adapter as OccupationTypeSelectionAdapter).setIsLoading(false)
        findViewById<RecyclerView>(R.id.list)!!.adapter!!.notifyDataSetChanged()
    }

    /**
     * super is not called, so the screen closes only through whatever goBack on the presenter
     * does.
     */
    override fun onBackPressed() {
        mPresenter.goBack()
    }

    override fun notifySelectionChanged(index: Int) {
        findViewById<RecyclerView>(R.id.list)!!.adapter!!.notifyItemChanged(index)
    }

}
