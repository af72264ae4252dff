/*
 * Shows the user's personal page: name and avatar, badges counting orders in three statuses, and
 * entry points to order lists, refunds, followed doctors, waiting persons and messages. setLayout
 * creates the binding. initView routes every clickable view to onClick, and initData observes the
 * view model's doctortData. On each onResume the name and avatar are reloaded from mLoginManager,
 * and for a logged-in user getOrderNum requests fresh counts, which reach the badges through that
 * observer. Every click handler except the back arrow first sends a user for whom isLogin() is
 * false to the login route.
 */
package com.quarenor.huisheng.inquiry.ui.fragment

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.collection.ArrayMap
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.quarenor.huisheng.common.imgutils.EasyGlide
import com.quarenor.huisheng.common.web.Control.control
import com.quarenor.huisheng.inquiry.R
import com.quarenor.huisheng.inquiry.databinding.InquiryFragmentPersonalBinding
import com.quarenor.huisheng.inquiry.mvvm.viewmodel.PersonalViewModel
import com.quarenor.huisheng.inquiry.ui.activity.AttentionDoctorActivity
import com.quarenor.huisheng.inquiry.ui.activity.PersonalInquiryActivity
import com.quarenor.huisheng.inquiry.ui.activity.RefundActivity
import com.quarenor.huisheng.inquiry.ui.activity.SelectWaitPersonActivity

class PersonalFragment : InquiryBaseFragment(), View.OnClickListener {
    /**
     * Set only in setLayout; since it is lateinit, any read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: InquiryFragmentPersonalBinding
    /**
     * Scoped to this fragment by viewModels(), so the initData observer and getOrderNum work on
     * the same instance, and it outlives configuration changes.
     */
    val viewModel by viewModels<PersonalViewModel>()
    override fun setLayout(inflater: LayoutInflater): View {
        // Inflated with a null parent and attachToParent false, so attaching the returned root is
        // left to the caller.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.inquiry_fragment_personal, null, false)
        return mBinding.root
    }

    override fun initView() {
        mBinding.titleNameBlack = "我的"
        // The right icon is hidden by default in the included title layout, so it is set and made
        // visible here; onClick opens the message route from it.
        mBinding.personal.ivRight.setImageResource(R.mipmap.inquiry_img)
        mBinding.personal.ivRight.visibility = View.VISIBLE
        // All these views share onClick, which dispatches on the view id.
        mBinding.personal.ivLeft.setOnClickListener(this)
        mBinding.personal.ivRight.setOnClickListener(this)
        mBinding.tvWaitPerson.setOnClickListener(this)
        mBinding.clWaitPay.setOnClickListener(this)
        mBinding.clWaitInquiry.setOnClickListener(this)
        mBinding.clInquiring.setOnClickListener(this)
        mBinding.clMyInquiry.setOnClickListener(this)
        mBinding.tvRefund.setOnClickListener(this)
        mBinding.tvAttention.setOnClickListener(this)
    }

    override fun initData() {
        // Bound to viewLifecycleOwner, so emissions stop reaching the badges once the view is
        // destroyed; each emission repaints all three badges.
        viewModel.doctortData.observe(viewLifecycleOwner) {
            //待支付
            if (it.orderStatus1 > 0) {
                mBinding.tvWaitPayNum.text = it.orderStatus1.toString()
                mBinding.tvWaitPayNum.visibility = View.VISIBLE
            } else {
                mBinding.tvWaitPayNum.visibility = View.GONE
            }
            //待问诊
            if (it.orderStatus2 > 0) {
                mBinding.tvWaitInquiryNum.text = it.orderStatus2.toString()
                mBinding.tvWaitInquiryNum.visibility = View.VISIBLE
            } else {
                mBinding.tvWaitInquiryNum.visibility = View.GONE
            }
            //问诊中
            if (it.orderStatus6 > 0) {
                mBinding.tvInquiringNum.text = it.orderStatus6.toString()
                mBinding.tvInquiringNum.visibility = View.VISIBLE
            } else {
                mBinding.tvInquiringNum.visibility = View.GONE
            }

        }
    }

    /**
     * Sends an empty request map; the counts come back through doctortData rather than as a return
     * value.
     */
    private fun getOrderNum() {
        val requestMap: MutableMap<String, String> = ArrayMap()
        viewModel.getOrderNum(requestMap)
    }

    /**
     * Runs each time the fragment becomes visible again, so coming back from login or an order
     * screen refreshes the header and the counts.
     */
    override fun onResume() {
        super.onResume()
        mBinding.tvName.text = mLoginManager.mUserData?.nickname
        // Picture values containing "http" are loaded as given; any other value is appended to
        // control.ImgURl, e.g. a relative path p becomes control.ImgURl + p.
        if (mLoginManager.mUserData?.pic?.contains("http") == true) {
            EasyGlide.loadCircleImage(
                mBinding.ivUser,
                requireContext(),
                mLoginManager.mUserData?.pic
            )
        } else {
            EasyGlide.loadCircleImage(
                mBinding.ivUser,
                requireContext(),
                control.ImgURl + mLoginManager.mUserData?.pic
            )
        }
        // For a user who is not logged in no request is made, so the badges keep whatever they
        // last showed.
        if (mLoginManager.isLogin()) {
            getOrderNum()
        }
    }

    override fun onClick(v: View?) {
        // A null view gives a null id, which matches no branch, so nothing happens.
        when (v?.id) {
            // Closes the hosting activity, not only this fragment, and needs no login.
            R.id.iv_left -> requireActivity().finish()
            R.id.iv_right -> {
                // The return leaves onClick so the target screen is not opened; the same guard
                // repeats in every branch below.
                if (!mLoginManager.isLogin()){
                    ARouter.getInstance().build("/userModule/login").navigation()
                    return
                }
                ARouter.getInstance().build("/userModule/message").navigation()
            }
            R.id.tv_wait_person -> {
                if (!mLoginManager.isLogin()){
                    ARouter.getInstance().build("/userModule/login").navigation()
                    return
                }
                val intent = Intent(requireContext(), SelectWaitPersonActivity::class.java)
                // The "from" extra tells the opened screen which entry launched it.
                intent.putExtra("from", "person")
                startActivity(intent)
            }
            R.id.cl_my_inquiry -> {
                if (!mLoginManager.isLogin()){
                    ARouter.getInstance().build("/userModule/login").navigation()
                    return
                }
                startActivity(Intent(requireContext(), PersonalInquiryActivity::class.java))
            }
            R.id.tv_refund -> {
                if (!mLoginManager.isLogin()){
                    ARouter.getInstance().build("/userModule/login").navigation()
                    return
                }
                startActivity(Intent(requireContext(), RefundActivity::class.java))
            }
            R.id.cl_wait_pay -> {
                if (!mLoginManager.isLogin()){
                    ARouter.getInstance().build("/userModule/login").navigation()
                    return
                }
                val intent = Intent(requireContext(), PersonalInquiryActivity::class.java)
                // PersonalInquiryActivity is also opened by cl_my_inquiry with no extra, so the
                // "waitPay", "waitInquiry" and "inquiring" values are all that tell the three
                // status tiles apart.
                intent.putExtra("from", "waitPay")
                startActivity(intent)
            }
            R.id.cl_wait_inquiry -> {
                if (!mLoginManager.isLogin()){
                    ARouter.getInstance().build("/userModule/login").navigation()
                    return
                }
                val intent = Intent(requireContext(), PersonalInquiryActivity::class.java)
                intent.putExtra("from", "waitInquiry")
                startActivity(intent)
            }
            R.id.cl_inquiring -> {
                if (!mLoginManager.isLogin()){
                    ARouter.getInstance().build("/userModule/login").navigation()
                    return
                }
                val intent = Intent(requireContext(), PersonalInquiryActivity::class.java)
                intent.putExtra("from", "inquiring")
                startActivity(intent)
            }
            R.id.tv_attention -> {
                if (!mLoginManager.isLogin()){
                    ARouter.getInstance().build("/userModule/login").navigation()
                    return
                }
                startActivity(Intent(requireContext(), AttentionDoctorActivity::class.java))
            }

        }
    }
}
