/*
 * Shows a filterable list of sectors and hands every user action to the injected presenter.
 * onCreate injects, subscribes, dresses the list layout with sector texts and starts the first
 * load through refresh. The presenter then calls back notifySectorsRetrieved,
 * notifySelectionChanged or one of the show…Error methods. Each error method puts the matching
 * mode on the error view and hides the content group, and tapping the error view runs refresh
 * again.
 */
package com.elrelio.phoenix.android.modules.experience.sectorSelection

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.ImageButton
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

class SectorSelectionActivity : BaseActivity(), SectorSelectionContract.View {

    @Inject
    lateinit var mPresenter: SectorSelectionContract.Presenter

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The activity_occupation_type_selection layout is inflated here, and the title and hint
        // set below switch its texts to sectors.
        setContentView(R.layout.activity_occupation_type_selection)

        // Must run before mPresenter is read, since the lateinit property stays unset until
        // injection and reading it earlier throws.
        AndroidInjection.inject(this)

        mPresenter.subscribe(this)

        findViewById<TextView>(R.id.occupation_title)!!.setText(R.string.sector_title)

        findViewById<TextInputLayout>(R.id.filter_layout)!!.hint = getString(R.string.select_sector_label)

        findViewById<RecyclerView>(R.id.list)!!.addItemDecoration(
            DividerItemDecoration(this, DividerItemDecoration.VERTICAL).apply {
                setDrawable(ContextCompat.getDrawable(this@SectorSelectionActivity, R.drawable.rv_divider)!!)
            })

        findViewById<RecyclerView>(R.id.list)!!.setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.list)!!.layoutManager = LinearLayoutManager(this)
        // The adapter receives the presenter itself rather than a list, so it reads rows through
        // the presenter.
        findViewById<RecyclerView>(R.id.list)!!.adapter = SectorSelectionAdapter(mPresenter)

        findViewById<AutoCompleteTextView>(R.id.filter)!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Fires on every change, so the presenter refilters per keystroke; clearing the
                // field passes an empty string.
                mPresenter.setFilter(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {}

        })

        findViewById<ImageButton>(R.id.back_button)!!.setOnClickListener { onBackPressed() }

        findViewById<ElrelioErrorView>(R.id.error)!!.setOnClickListener { refresh() }

        refresh()
    }

    private fun refresh() {
        // Hides any error, shows the content, marks the adapter as loading and asks for sectors
        // again. Used both for the first load and for a retry from the error view.
        findViewById<ElrelioErrorView>(R.id.error)!!.visibility = View.GONE
        findViewById<Group>(R.id.content)!!.visibility = View.VISIBLE
        (findViewById<RecyclerView>(R.id.list)!!.adapter as SectorSelectionAdapter).setIsLoading(true)
        mPresenter.retrieveSectors()
    }

    public override fun onDestroy() {
        super.onDestroy()
        // Detaches this view from the presenter once the activity is being destroyed.
        mPresenter.unsubscribe(this)
    }

    override fun showServerError() {
        findViewById<ElrelioErrorView>(R.id.error)!!.setError(ElrelioErrorView.SERVER)
        findViewById<ElrelioErrorView>(R.id.error)!!.visibility = View.VISIBLE
        findViewById<Group>(R.id.content)!!.visibility = View.GONE
    }

    override fun showNoConnectionError() {
        findViewById<ElrelioErrorView>(R.id.error)!!.setError(ElrelioErrorView.NO_CONNECTION)
        findViewById<ElrelioErrorView>(R.id.error)!!.visibility = View.VISIBLE
        findViewById<Group>(R.id.content)!!.visibility = View.GONE
    }

    override fun showGenericError() {
        findViewById<ElrelioErrorView>(R.id.error)!!.setError(ElrelioErrorView.GENERIC)
        findViewById<ElrelioErrorView>(R.id.error)!!.visibility = View.VISIBLE
        findViewById<Group>(R.id.content)!!.visibility = View.GONE
    }

    override fun showNotExistingError() {
        findViewById<ElrelioErrorView>(R.id.error)!!.setError(ElrelioErrorView.NOT_EXISTING)
        findViewById<ElrelioErrorView>(R.id.error)!!.visibility = View.VISIBLE
        findViewById<Group>(R.id.content)!!.visibility = View.GONE
    }

    override fun notifySectorsRetrieved() {
        (findViewById<RecyclerView>(R.id.list)!!.adapter as SectorSelectionAdapter).setIsLoading(false)
        findViewById<RecyclerView>(R.id.list)!!.adapter!!.notifyDataSetChanged()
    }

    override fun onBackPressed() {
        // Replaces the default back behaviour, so the presenter decides how the screen closes.
        mPresenter.goBack()
    }

    override fun notifySelectionChanged(index: Int) {
        // Redraws only the row at the index the presenter reports.
        findViewById<RecyclerView>(R.id.list)!!.adapter!!.notifyItemChanged(index)
    }
}
