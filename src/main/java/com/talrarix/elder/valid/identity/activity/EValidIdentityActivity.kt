/*
 * Identity verification screen whose only action opens phone verification: tapping
 * tl_phone_verification starts EValidPhoneActivity with request code 10. A successful result from
 * there is passed to this activity's caller as the "validCode" extra, and then the screen
 * finishes. Callers start it through the companion, which stores type, source and the
 * real-name-update flag as intent extras. For type 10001 the companion skips this screen and opens
 * phone verification directly with the caller's request code.
 */
package com.talrarix.elder.valid.identity.activity

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.talrarix.elder.R
import com.talrarix.elder.base.BaseEActivity
import com.talrarix.elder.common.model.base.ToolbarModel
import com.talrarix.elder.databinding.ActivityEIdentityBinding
import com.talrarix.elder.valid.identity.presenter.EValidIdentityPresenter
import com.talrarix.elder.valid.phone.activity.EValidPhoneActivity

class EValidIdentityActivity : BaseEActivity<EValidIdentityPresenter, ActivityEIdentityBinding>() {

    /**
     * Passed unchanged to EValidPhoneActivity; it defaults to 0 when the extra is missing.
     */
    private var validSource = 0

    /**
     * 是否是实名认证更新页面
     */
    private var realNameUpdate = false

    /**
     * 验证类型
     */
    private var type = 10000

    override fun ActivityEIdentityBinding.onBindingCreated() {
        toolbarModel = ToolbarModel(getText(R.string.identity_valid))
        // These extra keys must match the ones written in startWithRealNameUpdate; missing extras
        // fall back to 10000, 0 and false.
        type = intent.getIntExtra("type", 10000)
        validSource = intent.getIntExtra("VALID_SOURCE", 0)
        realNameUpdate = intent.getBooleanExtra("updateRealNameAuth", false)
    }

    override fun ActivityEIdentityBinding.onBindingReady() {
        tlPhoneVerification.setOnClickListener { onClick(it) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 9872 && resultCode == RESULT_OK) {
            presenterInstance.onPresenterCreated()
        } else if (requestCode == 10 && resultCode == RESULT_OK) {//手机验证动态码验证成功
            val intent = Intent()
            intent.putExtra("validCode", data?.getStringExtra("validCode"))
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    override fun EValidIdentityPresenter.onPresenterCreated() {

    }

    override fun isHelperEnabled(): Boolean {
        return false
    }

    fun onClick(view: View) {
        when (view.id) {
            R.id.tl_phone_verification -> {
                EValidPhoneActivity.start(this, 10, validSource)
            }
        }
    }

    companion object {

        fun start(activity: AppCompatActivity, reqCode: Int,
                  type: Int, validSource: Int) {
            startWithRealNameUpdate(activity, reqCode, type, validSource, false)
        }

        fun startWithRealNameUpdate(activity: AppCompatActivity, reqCode: Int,
                                    type: Int, validSource: Int, realNameUpdate: Boolean) {
            // 类型 10001 直接进入手机验证
            if (type == 10001) {
                // Here the phone screen's result goes straight back to the caller under reqCode,
                // without this activity passing it on.
                EValidPhoneActivity.start(activity, reqCode, validSource)
            } else {
                val intent = Intent(activity, EValidIdentityActivity::class.java)
                intent.putExtra("type", type)
                intent.putExtra("VALID_SOURCE", validSource)
                intent.putExtra("updateRealNameAuth", realNameUpdate)
                activity.startActivityForResult(intent, reqCode)
            }
        }
    }
}
