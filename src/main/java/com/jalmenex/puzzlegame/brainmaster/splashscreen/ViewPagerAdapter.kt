/*
 * Supplies a ViewPager2 with three splash pages: positions 0, 1 and 2 create the first, second and
 * third splash fragments, and any other position falls back to the first.
 */
package com.jalmenex.puzzlegame.brainmaster.splashscreen

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class ViewPagerAdapter(fa: FragmentActivity) : FragmentStateAdapter(fa) {
    override fun getItemCount(): Int {
        return 3
    }

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> SplashFirstFragment()
            1 -> SplashSecondFragment()
            2 -> SplashThirdFragment()
            else -> SplashFirstFragment()
        }
    }
}
