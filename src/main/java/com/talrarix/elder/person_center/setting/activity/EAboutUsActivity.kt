/*
 * Shows an about screen with the app version and entries that open web pages in EWebViewActivity,
 * and the companion start launches it from any Context. Binding setup runs in two steps:
 * onBindingCreated fills the toolbar and version text, then onBindingReady wires the click
 * handlers. The lifecycle overrides, onKeyDown and onClick are each wrapped with instrumentation
 * calls.
 */
package com.talrarix.elder.person_center.setting.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import com.talrarix.elder.R
import com.talrarix.elder.base.BaseEActivity
import com.talrarix.elder.common.model.base.ToolbarModel
import com.talrarix.elder.common.model.web.WebViewEModel
import com.talrarix.elder.common.presenter.CommonPresenter
import com.talrarix.elder.databinding.ActivityEAboutUsBinding
import com.talrarix.elder.unility.web.ui.EWebViewActivity
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import app.util.AppUtil
import app.util.LocaleHelper

@NBSInstrumented
class EAboutUsActivity : BaseEActivity<CommonPresenter, ActivityEAboutUsBinding>() {
	companion object {
		fun start(context: Context) {
			context.startActivity(Intent(context, EAboutUsActivity::class.java))
		}
	}
	
	override fun ActivityEAboutUsBinding.onBindingCreated() {
		toolbarModel = ToolbarModel(getText(R.string.about_us))
		// The label string and the version name are joined with no separator.
		tvVersionName.text = "${getText(R.string.version_number)}${AppUtil.getVersionName()}"
	}
	
	override fun ActivityEAboutUsBinding.onBindingReady() {
		// The four tappable views route to onClick, which picks the page by view id.
		tvWeiboTalrarix.setOnClickListener { view -> onClick(view) }
		tvBussinessLicense.setOnClickListener { view -> onClick(view) }
		tvBussinessCertificate.setOnClickListener { view -> onClick(view) }
		tvAboutFhzy.setOnClickListener { view -> onClick(view) }
		// One listener serves all five link views; it opens the tapped url and ignores flag.
		val urlClickListener: (String, Int) -> Unit = { url, flag ->
			EWebViewActivity.start(this@EAboutUsActivity, WebViewEModel(url))
		}
		tvAirserviceOnline.urlClickListener = urlClickListener
		tvChinaUrl.urlClickListener = urlClickListener
		tvOverUrl.urlClickListener = urlClickListener
		tvFhzyChinaUrl.urlClickListener = urlClickListener
		tvFhzyOverUrl.urlClickListener = urlClickListener
	}
	
	override fun isHelperEnabled(): Boolean = false

	override fun onCreate(bundle: Bundle?) {
		// Tracing starts before super.onCreate and the end mark follows it, so the measured span
		// covers the base class's creation work.
		NBSTraceEngine.startTracing(EAboutUsActivity::class.java.name)
		super.onCreate(bundle)
		NBSAppInstrumentation.activityCreateEndIns()
	}

	override fun onKeyDown(i: Int, keyEvent: KeyEvent?): Boolean {
		NBSActionInstrumentation.onKeyDownAction(i, EAboutUsActivity::class.java.name)
		return super.onKeyDown(i, keyEvent)
	}

	override fun onRestart() {
		// Begin and end marks surround the super call here as in onCreate, while onStop records
		// only before its super call.
		NBSAppInstrumentation.activityRestartBeginIns(EAboutUsActivity::class.java.name)
		super.onRestart()
		NBSAppInstrumentation.activityRestartEndIns()
	}

	override fun onResume() {
		NBSAppInstrumentation.activityResumeBeginIns(EAboutUsActivity::class.java.name)
		super.onResume()
		NBSAppInstrumentation.activityResumeEndIns()
	}

	override fun onStart() {
		NBSApplicationStateMonitor.getInstance().activityStarted(EAboutUsActivity::class.java.name)
		super.onStart()
		NBSAppInstrumentation.activityStartEndIns()
	}

	override fun onStop() {
		NBSApplicationStateMonitor.getInstance().activityStopped(EAboutUsActivity::class.java.name)
		super.onStop()
	}

	fun onClick(v: View) {
		// The enter call is paired with onClickEventExit at the end, which also runs for ids that
		// match no branch.
		NBSActionInstrumentation.onClickEventEnter(v, this)
		when (v.id) {
			R.id.tv_weibo_talrarix ->                 //微博
				EWebViewActivity.startWithUrl(this, "http://m.weibo.cn/u/1000000000", getString(R.string.air))

			R.id.tv_bussiness_license ->                 //营业执照
				EWebViewActivity.startWithUrl(this, "https://m.carrier.example/ac/c/invoke/businesslicense@pg", getString(R.string.tv_setting_bussiness_license))

			R.id.tv_bussiness_certificate ->
				EWebViewActivity.startWithUrl(this, "https://m.carrier.example/ac/c/invoke/businesstransport@pg", getString(R.string.tv_setting_bussiness_license_certificate))

			// This page's url carries the current language from LocaleHelper as its lang query
			// value.
			R.id.tv_about_fhzy ->                 //关于常旅客计划
				EWebViewActivity.startWithUrl(this, "https://m.carrier.example/ac/c/invoke/phoenixMiles@pg?lang=" + LocaleHelper.getLanguage(), getString(R.string.about_phoenix))
		}
		NBSActionInstrumentation.onClickEventExit()
	}
}
