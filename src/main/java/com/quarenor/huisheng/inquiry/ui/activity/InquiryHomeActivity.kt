/*
 * Hosts a two-tab bottom bar in which each tab swaps one fragment into a shared container.
 * addBottomTabs builds the tab views from parallel arrays of classes, icons and texts. A tap reads
 * the tab index from the view's tag and calls switchPage, which shows the page through
 * showFragment and then moves the selected icon and selected state. Fragments are looked up by
 * tag, created on first selection and afterwards hidden rather than removed.
 */
package com.quarenor.huisheng.inquiry.ui.activity

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.quarenor.huisheng.common.base.BaseActivity
import com.quarenor.huisheng.inquiry.R
import com.quarenor.huisheng.inquiry.ui.fragment.HomeFragment
import com.quarenor.huisheng.inquiry.ui.fragment.PersonalFragment

class InquiryHomeActivity : BaseActivity() {
    override fun setLayout(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_home)
    }

    override fun initView() {
        addBottomTabs()
    }

    override fun initData() {
        switchPage(0)
    }

    private val logTag = "InquiryHomeActivity"

    /**
     * The tab index is the position in these four parallel arrays. Adding a tab means adding an
     * entry to each of them, because addBottomTabs sizes everything from this array.
     */
    private val mTabFragmentClasses = arrayOf<Class<*>>(
        HomeFragment::class.java,
        PersonalFragment::class.java)
    // 每个Tab项对应的正常和选中图片
    private val mTabIconsNormal = intArrayOf(
        R.mipmap.inquiry_hsjk_inquiry,
        R.mipmap.inquiry_hsjk_personal)
    private val mTabIconsSelected = intArrayOf(
        R.mipmap.inquiry_hsjk_inquiry_pro,
        R.mipmap.inquiry_hsjk_personal_pro)
    // 每个Tab项对应的文字
    private val mTabTexts = intArrayOf(
        R.string.inquiry,
        R.string.personal)

    private val mHolder = ViewHolder()
    private lateinit var mFragments :Array<Fragment>
    /**
     * A value of -1 means no tab is shown yet, so the first switchPage call skips deselecting a
     * previous tab.
     */
    private var mCurIndex = -1
    private var mLastIndex = -1

    private class ViewHolder(

    ) {
        lateinit var main_bottom_tab_container:LinearLayout
        lateinit var tabImageViews:Array<ImageView>
        lateinit var tabTextViews:Array<TextView>
    }

    /**
     * This must run before switchPage, because switchPage and showFragment read the lateinit
     * arrays filled here.
     */
    private fun addBottomTabs(){
        val bottomCnt = mTabFragmentClasses.size

        mHolder.main_bottom_tab_container = findViewById(R.id.main_bottom_tab_container)
        mHolder.tabImageViews = Array(bottomCnt) { ImageView(this) }
        mHolder.tabTextViews = Array(bottomCnt){ TextView(this) }
        mFragments = Array(bottomCnt){Fragment()}

        for (i in 0 until bottomCnt){
            val v = LayoutInflater.from(this).inflate(R.layout.tab_item_view,mHolder.main_bottom_tab_container, false)
            // The click listener reads this tag back to learn which tab was pressed.
            v.setTag(R.id.index, i) // 把序号放在Tag中

            v.setOnClickListener(mTabOnClickListener)

            mHolder.tabImageViews[i] = v.findViewById(R.id.tab_image)
            mHolder.tabTextViews[i] = v.findViewById(R.id.tab_text)
            // 初始都为Normal状态
            mHolder.tabImageViews[i].setImageResource(mTabIconsNormal[i])
            mHolder.tabTextViews[i].setText(mTabTexts[i])

            // Inflating with the container as root, without attaching, gives the view LinearLayout
            // params from that container, so the cast holds. The fallback covers a view with no
            // params. Width 0 plus weight 1 gives each of the two tabs half the bar.
            var lp = v.layoutParams
            lp = if (lp != null) {
                v.layoutParams as LinearLayout.LayoutParams
            } else {
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
            lp.weight = 1f
            lp.width = 0 //根据weight平分，不需要设置width或height
            mHolder.main_bottom_tab_container.addView(v,lp)
        }
    }

    private val mTabOnClickListener = object :View.OnClickListener{
        override fun onClick(v: View?) {
            val index = v?.getTag(R.id.index) as Int
            switchPage(index)
        }
    }

    /**
     * Example: initData calls switchPage(0) while mCurIndex is -1, so only tab 0 gets marked. A
     * later tap on tab 1 shows its fragment, restores tab 0's normal icon, clears tab 0's selected
     * state, and then marks tab 1.
     */
    fun switchPage(index:Int){
        val bottomCnt = mHolder.tabTextViews.size

        // 当前显示页和选择页相同时, 不需要再显示
        if(mCurIndex == index){
            Log.i(logTag,"page index is not changed, do nothing")
            return
        }

        // 页码超出范围时不处理
        if(index<0 || index>=bottomCnt){
            Log.i(logTag,"page index does not exists")
            return
        }

        showFragment(index)

        if(mCurIndex>=0 && bottomCnt>mCurIndex) {
            mHolder.tabImageViews[mCurIndex].setImageResource(mTabIconsNormal[mCurIndex])
            mHolder.tabImageViews[mCurIndex].isSelected =false
            mHolder.tabTextViews[mCurIndex].isSelected =false
        }

        mHolder.tabImageViews[index].setImageResource(mTabIconsSelected[index])
        mHolder.tabImageViews[index].isSelected = true
        mHolder.tabTextViews[index].isSelected = true

        mLastIndex = mCurIndex
        mCurIndex = index
    }

    /**
     * One transaction touches every tab: the chosen fragment is shown or created, and every other
     * existing one is hidden. Hidden tabs therefore keep their views and state instead of being
     * rebuilt.
     */
    private fun showFragment(index: Int){
        val bottomCnt = mHolder.tabTextViews.size
        if (index < 0 || index >= bottomCnt){
            Log.e(logTag, "unknown page index, do nothing")
            return
        }

        val fm = supportFragmentManager
        val transaction = fm.beginTransaction()
        val msg = StringBuilder()
        // 隐藏所有Fragment并且, 根据index新建或显示出Fragment
        for (i in 0 until bottomCnt) {
            // Looking up by tag, for example "tab:1", also finds fragments that the
            // FragmentManager restored after the activity was recreated, so they are reused
            // instead of being added twice.
            var fragment = fm.findFragmentByTag(getTabFragmentTag(i))
            val isExist = fragment != null

            if (i == index) { // 选择指定页
                if (isExist) {
                    transaction.show(fragment!!)
                    msg.append("show fragment ").append(fragment).append('\n')
                } else {
                    fragment = getTabFragmentNewInstance(index)
                    transaction.add(R.id.fragment_container, fragment!!,
                        getTabFragmentTag(index))
                    msg.append("add fragment ").append(fragment).append('\n')
                }
                transaction.show(fragment)
            } else { // 不显示未选中页
                if (isExist) {
                    transaction.hide(fragment!!)
                    msg.append("hide fragment ").append(fragment).append('\n')
                }
            }
        }
        Log.i(logTag, msg.toString())
        // Unlike commit(), this does not throw if the activity's state was already saved, but the
        // change may then be lost on restore.
        transaction.commitAllowingStateLoss()
    }

    private fun getTabFragmentNewInstance(tabIndex: Int): Fragment? {
        if (tabIndex < 0 && tabIndex > mTabFragmentClasses.size - 1) {
            Log.i(logTag, "unknown page index, do nothing")
            return null
        }
        // Loads the class by name and calls its no-argument constructor, so each tab fragment
        // class needs one.
        val fragment = FragmentFactory.loadFragmentClass(classLoader,
            mTabFragmentClasses[tabIndex].name).newInstance() as Fragment
        mFragments[tabIndex] = fragment
        return fragment
    }

    /**
     * The tag links a tab index to its fragment in the FragmentManager. A changed format would no
     * longer match fragments restored under the old tag.
     */
    private fun getTabFragmentTag(tabIndex: Int): String {
        return "tab:$tabIndex"
    }

}
