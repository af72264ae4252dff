/*
 * Shows the first account-cancellation screen and hands its outcome back to whatever opened it.
 * The commit button opens CancelAccountAffirmActivity, and onActivityResult relays that screen's
 * RESULT_OK before closing. The back image closes with RESULT_CANCELED instead.
 */
package com.quarenor.huisheng.Activity.UserMode

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.quarenor.huisheng.R
import com.quarenor.huisheng.common.base.ApplyBaseActivity
import com.quarenor.huisheng.common.utils.Utils
import com.quarenor.huisheng.common.utils.onClick
import kotlinx.android.synthetic.main.activity_cancel_account.*

class CancelAccountActivity : ApplyBaseActivity(){
    override fun setLayout(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_cancel_account)
    }

    override fun initView() {
        titleNameTv.setText("注销账户")

        // RESULT_CANCELED is set before finish so the caller sees that no cancellation happened.
        leftImg.onClick { setResult(Activity.RESULT_CANCELED);finish(); }

        commitCancel.onClick {
            if (Utils.isFastClick()){
                val intent = Intent(this, CancelAccountAffirmActivity::class.java)
                // Request code 301 must match the check in onActivityResult, or the confirmation
                // result is ignored.
                startActivityForResult(intent, 301)
            }
        }
    }

    override fun initData() {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 301 matches the request code used to open CancelAccountAffirmActivity. Only RESULT_OK is
        // passed on to this screen's caller; any other result keeps this screen open.
        if (requestCode==301){
            if (resultCode == Activity.RESULT_OK){
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }
}
