/*
 * Shows a checked-in passenger's boarding pass and runs its actions through
 * ECheckInBoardingPassPresenter, which calls back into the HwPassWalletView methods here.
 * mBoardingPassModel is set from outside before the view is built. onBindingCreated reads it to
 * fill the prompt, the QR code and the visibility of the save entries, and may ask the presenter
 * for the seal image, which comes back in showError. onBindingReady wires the clicks: cancelling
 * check-in leads to showEmpty, seat change to showFlightsAndPersons, and the wallet icon to
 * showPassWallet and then onActivityResult, which share huaweiAssignUrl.
 */
package com.talrarix.elder.checkin.fragment

import app.checkin2.openChangeSeat
import android.app.Activity
import android.content.Intent
import android.view.View
import app.checkin3.CheckInRequestHelper
import app.huawei.HuaweiPassWallet
import app.imagescale.nav.ImageScaleNavigator
import app.util.ColorHelper
import app.util.DateUtils
import app.util.ImageUtils
import app.util.QrCodeUtil
import app.util.StringUtils
import app.util.dpToPxInt as dpToPx
import app.util.getString2
import checkin.view.HwPassWalletView
import com.talrarix.base.model.checkin.CheckInBPModel
import com.talrarix.base.model.checkin.FlightModel
import com.talrarix.base.model.checkin.PersonModel
import com.talrarix.base.model.hw.HWPassWalletModel
import com.talrarix.base.ui.dialog.DialogAlert
import com.talrarix.elder.R
import com.talrarix.elder.base.BaseEFragment
import com.talrarix.elder.checkin.presenter.ECheckInBoardingPassPresenter
import com.talrarix.elder.common.model.web.WebViewEModel
import com.talrarix.elder.databinding.FragmentECheckInBoardingPassBinding
import com.talrarix.elder.home.ui.EHomeActivity
import com.talrarix.elder.unility.web.ui.EWebViewActivity
import com.gyf.immersionbar.ImmersionBar
import image.glide.GlideImageLoader
import java.util.HashMap
import java.util.Locale

class ECheckInBoardingPassFragment : BaseEFragment<ECheckInBoardingPassPresenter, FragmentECheckInBoardingPassBinding>(), HwPassWalletView {
    // 华为数据
    private var huaweiAssignUrl = ""

    /**
     * Must be assigned before the binding is created, since onBindingCreated reads it at once;
     * otherwise Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var mBoardingPassModel: CheckInBPModel

    override fun showLoading() {
        // Asks the presenter for the seal image of this pass; the image URL comes back through
        // showError.
        presenterInstance.loadSealImage(mBoardingPassModel)
    }

    fun resetScroll() {
        binding.nestedScrollView.scrollTo(0, 0)
    }

    /**
     * 查询登机牌实例信息
     */
    private fun queryInstanceInfo() {
        val params: MutableMap<String, Any> = HashMap()
        params["instanceId"] = buildInstanceId()
        // The wallet answer comes back through showPassWallet.
        presenterInstance.loadPassWallet(params)
    }

    private fun buildInstanceId(): String {
        val tktNumber = StringUtils.emptyIfBlank(mBoardingPassModel.tkTNumber)
        val org = StringUtils.emptyIfBlank(mBoardingPassModel.org)
        // Joins the ticket number and the upper-cased org with a hyphen, so ticket 123 and org abc
        // give 123-ABC; upper-casing uses the default locale.
        return "${tktNumber}-${org.uppercase(Locale.getDefault())}"
    }

    override fun FragmentECheckInBoardingPassBinding.onBindingCreated() {
        ImmersionBar.with(this@ECheckInBoardingPassFragment).statusBarDarkFont(true).navigationBarColor(ColorHelper.getNavigationBarColorRes())
        binding.boardingPassModel = mBoardingPassModel

        // 值机流水号
        val boardStream = mBoardingPassModel.boardStream
        // 值机提示码
        val adcCode: String? = mBoardingPassModel.adcCode
        // 解析提示信息
        binding.promptView.promptHtmLMode = true
        // Links in the HTML prompt open in the in-app web view; the second callback argument is
        // ignored.
        binding.promptView.urlClickListener = { url: String, _: Int ->
            EWebViewActivity.start(hostActivity(), WebViewEModel(url))
        }
        val isEmpty = StringUtils.isBlank(boardStream)
        if (isEmpty) { // 不显示数据
            val notSupportMsg = StringUtils.toStringOrEmpty(mBoardingPassModel.notSupportMsg)
            // With no board stream, a non-blank adcCode other than OK shows prompt, while a blank
            // adcCode or OK falls through to notSupportMsg. If the chosen text is blank,
            // promptContent is left as it was.
            if (!StringUtils.isBlank(adcCode) && "OK" != adcCode) {
                val prompt = StringUtils.toStringOrEmpty(mBoardingPassModel.prompt)
                if (!StringUtils.isBlank(prompt)) {
                    binding.promptView.promptContent = prompt
                }
            } else if (!StringUtils.isBlank(notSupportMsg)) { // 不支持值机提示信息
                binding.promptView.promptContent = notSupportMsg
            }
            // Without a board stream there is nothing to save or encode, so both save entries and
            // the QR image are hidden.
            binding.llSaveBoardingPass.visibility = View.GONE
            binding.ivSaveWallet.visibility = View.GONE
            binding.ivQrCode.visibility = View.GONE
        } else { // 显示数据
            val prompt = StringUtils.toStringOrEmpty(mBoardingPassModel.prompt)
            if (!StringUtils.isBlank(prompt)) {
                binding.promptView.promptContent = prompt
            }
            // 保存登机牌按钮显示逻辑
            val ifSaveBoardingPass = StringUtils.emptyIfBlank(mBoardingPassModel.if_addwallet)
            // Any value other than the exact string 1, blank included, hides both the album button
            // and the wallet icon.
            if ("1" != ifSaveBoardingPass) { // 返回字段值为 1 才显示
                binding.llSaveBoardingPass.visibility = View.GONE
                binding.ivSaveWallet.visibility = View.GONE
            } else {
                // 保存至华为钱包
                if (HuaweiPassWallet.isHuaweiWalletInstalled()) {
                    // With the wallet app present, the wallet icon replaces the album button;
                    // without it only the icon is hidden, and the album button keeps whatever
                    // visibility the layout gave it.
                    binding.llSaveBoardingPass.visibility = View.GONE
                    binding.ivSaveWallet.visibility = View.VISIBLE
                } else {
                    binding.ivSaveWallet.visibility = View.GONE
                }
            }
            // A single pixel size from dpToPx(180) is used for both width and height, so the QR
            // bitmap is square.
            val qrSize = binding.dpToPx(180).toInt()
            // 生成二维码图片
            val qrBitmap = QrCodeUtil.createQrBitmap(boardStream, qrSize, qrSize)
            binding.ivQrCode.setImageBitmap(qrBitmap)
            binding.ivQrCode.visibility = View.VISIBLE
        }
        // 登机牌验证码显示逻辑
        // 转换为时间格式
        val date = DateUtils.run { mBoardingPassModel.flightTime.parseDateWith(getFormat("yyyy-MM-dd HH:mm")) }
        if (date != null) {
            val flightTimeMS = date.time
            // Minutes to departure use integer division and are compared with 480: a departure 7
            // hours away gives 420 and requests the seal, while 8 hours away gives 480 and does
            // not. A flight whose time has already passed gives a negative value, so it also
            // requests the seal.
            if (!StringUtils.isBlank(boardStream)
                && (mBoardingPassModel.if_verificationseal == "1")
                // 条件一 值机流水换不为空，即值机成功
                // 条件二 if_verificationseal为1,
                // 条件三 航班起飞时间 与 当前时间相隔不足8小时
                && ((flightTimeMS - System.currentTimeMillis()) / (1000 * 60) < 480)
            ) { // 请求验证码
                showLoading()
            }
        }
    }

    override fun FragmentECheckInBoardingPassBinding.onBindingReady() {
        binding.btnCancelCheckIn.setOnClickListener {
            if (isVisibleToUser()) {
                return@setOnClickListener
            }
            // 查询是否有额外座位
            val extraSeat = mBoardingPassModel.extraSeat
            // The dialog is told whether extraSeat has any entries; only a confirmed answer
            // submits the pass to the presenter.
            CheckInRequestHelper.showConfirmSpeechDialog(
                hostActivity(),
                !(extraSeat == null || extraSeat.isEmpty())
            ) { isConfirm: Boolean ->
                if (isConfirm) {
                    presenterInstance.submitBoardingPass(mBoardingPassModel)
                }
            }
        }

        // 选座
        binding.btnSeatImage.setOnClickListener { presenterInstance.validateCheckIn(mBoardingPassModel) }
        // 保存登机牌
        binding.llSaveBoardingPass.setOnClickListener {
            // Captures cardView as an image and saves it to the album.
            ImageUtils.saveToAlbum(
                hostActivity(),
                ImageUtils.captureView(binding.cardView), true,
            )
        }
        // 保存登机牌至华为钱包
        binding.ivSaveWallet.setOnClickListener {
            queryInstanceInfo()
        }
        // 查看二维码大图
        binding.ivQrCode.setOnClickListener {
            // The zoom screen receives the raw board stream, not the bitmap already shown.
            ImageScaleNavigator.startImageScale(
                hostActivity(),
                this@ECheckInBoardingPassFragment.mBoardingPassModel.boardStream,
                1
            )
        }
    }

    override fun showPassWallet(model: HWPassWalletModel) {
        // An operType of UPD opens the existing card through its URL, and any other value adds the
        // pass model to the wallet. In both cases the URL is stored afterwards for
        // onActivityResult.
        if (StringUtils.contentEquals(model.operType, "UPD")) {
            // flow流程，调起upd的卡面
            HuaweiPassWallet.openWalletUrlFromFragment(this, model.urlHuaweiAssignSchema)
        } else {
            HuaweiPassWallet.addToWalletFromFragment(this, model)
        }
        huaweiAssignUrl = model.urlHuaweiAssignSchema ?: ""
    }

    override fun showEmpty() {
        // Shows the checkout success message, and the dialog callback opens the home screen.
        DialogAlert.showMessageWithCallback(
            hostActivity(),
            getString2(R.string.checkout_success)
        ) { EHomeActivity.launch(hostActivity()) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for request code 878 opens the wallet again, using the URL stored by
        // showPassWallet.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 878) { // 保存华为回调
                // 可以调起卡面
                HuaweiPassWallet.openWalletUrlFromFragment(this, huaweiAssignUrl)
            }
        }
    }

    /**
     * 图片验证码解码成功或获取图片验证码成功
     */
    override fun showError(imgSealUrl: String) {
        // Loads the seal image from the given URL into ivVerifyCode, tied to this fragment.
        GlideImageLoader.loadFragment(this, imgSealUrl, binding.ivVerifyCode)
    }

    override fun showFlightsAndPersons(flightModels: ArrayList<FlightModel>, personModels: ArrayList<ArrayList<PersonModel>>) {
        // Copies the plane style and size name into the first flight before opening seat change at
        // index 0; an empty flightModels throws IndexOutOfBoundsException.
        flightModels[0].planeStyle = mBoardingPassModel.planeStyle
        flightModels[0].planeSizeName = mBoardingPassModel.planeSizeName
        openChangeSeat(hostActivity(), flightModels, personModels, 0, false)
    }

}
