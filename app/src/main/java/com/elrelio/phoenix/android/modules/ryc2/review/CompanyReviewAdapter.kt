package com.elrelio.phoenix.android.modules.ryc2.review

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
     * Always returns these same instances, so the activity can call into them directly, even when
     * the framework restores different instances.
     */
    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        // This count is fixed at 3 and has to match the size of the fragments list.
        return 3
    }
}
