/*
 * Supplies three question-list pages to a ViewPager2 hosted by QuestionListLayout.
 */
package com.jalmenex.puzzlegame.brainmaster.questions

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class QuestionPagerAdapter(fa: QuestionListLayout) : FragmentStateAdapter(fa) {
    override fun getItemCount(): Int = 3
    /**
     * Any position outside 0..2 falls back to the first page.
     */
    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> QuestionListLayout1()
        1 -> QuestionListLayout2()
        2 -> QuestionListLayout3()
        else -> QuestionListLayout1()
    }
}
