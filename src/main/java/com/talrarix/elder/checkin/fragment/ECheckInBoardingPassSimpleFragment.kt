/*
 * Shows a trimmed boarding pass with only the QR code and the seal image: there are no prompt,
 * save, wallet, cancel or seat actions. It uses ECheckInBoardingPassPresenter and the same
 * seal-request rule as the full pass fragment, so showLoading leads to showError with the image
 * URL. The other HwPassWalletView callbacks are empty.
 */
package com.talrarix.elder.checkin.fragment

import android.view.View
import app.imagescale.nav.ImageScaleNavigator
import app.util.ColorHelper
import app.util.DateUtils
import app.util.QrCodeUtil
import app.util.StringUtils
import app.util.dpToPxInt as dpToPx
import checkin.view.HwPassWalletView
import com.talrarix.base.model.checkin.CheckInBPModel
import com.talrarix.base.model.checkin.FlightModel
import com.talrarix.base.model.checkin.PersonModel
import com.talrarix.base.model.hw.HWPassWalletModel
import com.talrarix.elder.base.BaseEFragment
import com.talrarix.elder.checkin.presenter.ECheckInBoardingPassPresenter
import com.talrarix.elder.databinding.FragmentECheckInBoardingPassSimpleBinding
import com.gyf.immersionbar.ImmersionBar
import image.glide.GlideImageLoader

class ECheckInBoardingPassSimpleFragment : BaseEFragment<ECheckInBoardingPassPresenter, FragmentECheckInBoardingPassSimpleBinding>(), HwPassWalletView {
    /**
     * Must be set before the binding is created, because onBindingCreated reads it immediately.
     */
    lateinit var mBoardingPassModel: CheckInBPModel

    override fun showLoading() {
        presenterInstance.loadSealImage(mBoardingPassModel)
    }

    override fun FragmentECheckInBoardingPassSimpleBinding.onBindingCreated() {
        ImmersionBar.with(this@ECheckInBoardingPassSimpleFragment).statusBarDarkFont(true).navigationBarColor(ColorHelper.getNavigationBarColorRes())
        binding.boardingPassModel = mBoardingPassModel

        // 登机流水号
        val boardStream = mBoardingPassModel.boardStream

        // 登机流水号为空 隐藏二维码
        if (boardStream.isNullOrEmpty()) {
            binding.ivQrCode.visibility = View.GONE
        } else { // 不为空 生成二维码
            // The same dpToPx(180) value is used for both sides, which keeps the QR bitmap square.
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
            // Integer minutes to departure below 480 request the seal: 300 minutes (five hours)
            // qualifies, while exactly 480 does not.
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

    override fun FragmentECheckInBoardingPassSimpleBinding.onBindingReady() {
        // 查看二维码大图
        binding.ivQrCode.setOnClickListener {
            // Opens the zoom screen with the raw board stream.
            ImageScaleNavigator.startImageScale(
                hostActivity(),
                this@ECheckInBoardingPassSimpleFragment.mBoardingPassModel.boardStream,
                1
            )
        }
    }

    /**
     * 图片验证码解码成功或获取图片验证码成功
     */
    override fun showError(imgSealUrl: String) {
        // Puts the seal image from the given URL into ivVerifyCode.
        GlideImageLoader.loadFragment(this, imgSealUrl, binding.ivVerifyCode)
    }

    /**
     * Left empty because this screen has no wallet, seat change or checkout entry, so these
     * callbacks do nothing.
     */
    override fun showFlightsAndPersons(flightModels: ArrayList<FlightModel>, personModels: ArrayList<ArrayList<PersonModel>>) {
    }

    override fun showPassWallet(model: HWPassWalletModel) {
    }

    override fun showEmpty() {
    }
}
