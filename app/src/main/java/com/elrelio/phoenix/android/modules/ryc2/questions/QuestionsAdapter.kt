/*
 * Builds one question page per entry in the presenter's question list for a
 * FragmentStatePagerAdapter-backed pager. All fragments are created once in the constructor and
 * kept for the adapter's lifetime. Each fragment gets arguments holding its index in that list and
 * the shared title.
 */
package com.elrelio.phoenix.android.modules.ryc2.questions

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.elrelio.phoenix.android.modules.ryc2.questions.fragments.OneToFiveQuestionFragment
import com.elrelio.phoenix.android.modules.ryc2.questions.fragments.QuestionFragment
import com.elrelio.phoenix.android.modules.ryc2.questions.fragments.StarQuestionFragment
import com.elrelio.phoenix.android.modules.ryc2.questions.fragments.YesNoQuestionFragment

class QuestionsAdapter(supportFragmentManager: FragmentManager, presenter: QuestionsContract.Presenter, title: String)
    : FragmentStatePagerAdapter(supportFragmentManager) {

    @JvmField
    var questionsFragment = arrayListOf<QuestionFragment>()

    init {
        // The presenter's list is read only here, so a question added to it later gets no page.
        // The loop index becomes both the page position and the question argument.
        for (index in 0 until presenter.getQuestions().size) {
            val question = presenter.getQuestions()[index]
            // The type string picks the fragment class, and only SCALE_1TO5, BOOLEAN and GAUGE are
            // handled. Any other type leaves this null, so the !! below throws.
            var fragment: QuestionFragment? = null

            //Create right fragment
            if (question.type == "SCALE_1TO5") {
                fragment = OneToFiveQuestionFragment()
            } else if (question.type == "BOOLEAN") {
                fragment = YesNoQuestionFragment()
            } else if (question.type == "GAUGE") {
                fragment = StarQuestionFragment()
            }

            //Pass arguments
            val args = Bundle()
            // Only the position is passed, not the QuestionBean, so the page and the presenter's
            // list must keep the same order.
            args.putInt("question", index)
            args.putString("title", title)
            fragment!!.arguments = args

            //Add fragment to list
            questionsFragment.add(fragment)
        }

    }

    /**
     * Returns the prebuilt instance, so position must be below getCount(); for three questions
     * that is 0 to 2.
     */
    override fun getItem(position: Int): Fragment {
        return questionsFragment[position]
    }

    override fun getCount(): Int {
        return questionsFragment.size
    }
}
