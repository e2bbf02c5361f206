package com.elrelio.phoenix.android.modules.ryc2.review

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.elrelio.phoenix.android.modules.ryc2.review.fragments.PreviewFragment
import com.elrelio.phoenix.android.modules.ryc2.review.fragments.ReviewFragment
import com.elrelio.phoenix.android.modules.ryc2.review.fragments.StartFragment
import java.util.ArrayList

/**
 * Builds its three fragments once, when constructed; the order fixes the page indices the activity
 * casts against.
 */
class CompanyReviewAdapter(supportFragmentManager: FragmentManager) : FragmentStatePagerAdapter(supportFragmentManager) {

    var fragments: ArrayList<Fragment> = ArrayList()

    init {
        fragments.add(StartFragment())
        fragments.add(ReviewFragment())
        fragments.add(PreviewFragment())
    }

    /**
     * Returns the instances held in the list, which instantiateItem keeps in step with any the
     * framework restores, so the activity can call into them directly.
     */
    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position) as Fragment
        fragments[position] = fragment
        return fragment
    }

    override fun getCount(): Int {
        // This count is fixed at 3 and has to match the size of the fragments list.
        return 3
    }
}
