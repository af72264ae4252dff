/*
 * Feeds a ViewPager with one DoctorListFragment per string in mData, created through
 * DoctorListFragment.getIntance and managed by the activity's support fragment manager.
 */
package com.quarenor.huisheng.inquiry.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter

import com.quarenor.huisheng.inquiry.ui.fragment.DoctorListFragment

class DoctorFragmentAdapter(
    fragmentActivity: FragmentActivity,
    data: List<String>
) : FragmentStatePagerAdapter(fragmentActivity.supportFragmentManager) {
    /**
     * This is a var, so the list can be replaced; getCount and getItem read it at the time of the
     * call.
     */
    var mData: List<String> = data

    override fun getItem(position: Int): Fragment {
        return DoctorListFragment.getIntance(mData[position])
    }

    override fun getCount(): Int {
        return mData.size
    }

    /**
     * POSITION_NONE makes the pager drop every existing page on notifyDataSetChanged, so pages are
     * rebuilt from the current mData.
     */
    override fun getItemPosition(`object`: Any): Int {
        return PagerAdapter.POSITION_NONE
    }

}
