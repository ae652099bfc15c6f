/*
 * Shows the elder-mode personal center. refreshUi switches between a logged-out prompt and the
 * signed-in profile (avatar, pendant, masked card number), then asks the presenter for personal
 * info, and onPersonalInfoLoaded receives the result and fills the ticket badge. The toolbar
 * starts transparent. As the nested scroll view moves, updateToolbar fades in a white background
 * and switches the title colour and status bar icons, and titleShown keeps that switch from
 * repeating on every scroll event. Clicks open detail screens, some only for a logged-in user, and
 * pull-to-refresh swaps the header background before ending itself after a delay.
 */
package com.talrarix.elder.home.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.config.ServerConfig
import contract.MineView
import image.glide.GlideImageLoader
import app.navigation.HomeNavigator
import order.TicketOrderLauncher
import app.common.UserSession
import app.util.AppUtil
import app.util.ColorHelper
import app.util.dpToPxInt
import app.util.TextFormatUtils
import app.util.getDrawableIdByName
import com.talrarix.base.R as BaseR
import com.talrarix.base.air.AirRouter
import com.talrarix.base.common.widget.refresh.AirLoadMoreView
import com.talrarix.base.common.widget.refresh.AirRefreshView
import com.talrarix.base.common.widget.refresh.RefreshLayoutBase
import com.talrarix.base.model.user.UserInfo
import com.talrarix.elder.R
import com.talrarix.elder.base.BaseEFragment
import com.talrarix.elder.common.model.base.ToolbarModel
import com.talrarix.elder.common.model.person_center.PersonalModel
import com.talrarix.elder.common.widget.scrollview.AirNestedScrollView
import com.talrarix.elder.databinding.FragmentEMineBinding
import com.talrarix.elder.home.presenter.EMinePresenter
import com.talrarix.elder.person_center.common.activity.ECommonInfoActivity
import com.talrarix.elder.person_center.credential.activity.ECredentialActivity
import com.talrarix.elder.person_center.member.activity.EMemberInfoActivity
import com.talrarix.elder.person_center.setting.activity.EAboutUsActivity
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Random
import kotlin.math.absoluteValue

/**
 * 长辈版-个人中心
 */
class EMineFragment : BaseEFragment<EMinePresenter, FragmentEMineBinding>(), MineView, View.OnClickListener {

    /**
     * Cleared at the start of each click and set to the fragment's view when a click arrives while
     * no user is logged in.
     */
    private var rootView: View? = null
    /**
     * Records which of the two toolbar styles was last applied, so ImmersionBar is reconfigured
     * only when the threshold is crossed.
     */
    private var titleShown = false  // 标题是否已显示

    /**
     * Light status bar icons match the toolbar's initial transparent state; updateToolbar switches
     * to dark icons once the toolbar is mostly white.
     */
    override fun restoreStatusBar() {
        ImmersionBar.with(this)
            .titleBar(BaseR.id.toolbar)
            .statusBarDarkFont(false)
            .navigationBarColor(ColorHelper.getNavigationBarColorRes())
            .init()
    }

    override fun FragmentEMineBinding.onBindingCreated() {
        // 设置标题文字颜色（透明）
        binding.toolbar.tvToolbarTitle.setTextColor(0x00000000)
        
        // 设置 toolbar 背景为透明
        val transparentDrawable = ColorDrawable(Color.TRANSPARENT)
        // The title text comes from resources, but it stays invisible until the user scrolls
        // because its colour starts fully transparent.
        val toolbarModel = ToolbarModel(null, "", getString(R.string.personal_center), background = transparentDrawable)
        this.toolbarModel = toolbarModel
    }
    
    override fun FragmentEMineBinding.onBindingReady() {
        // Leaving elder mode goes straight to the home screen; this is the only listener not
        // routed through onClick.
        tvCloseElder.setOnClickListener { HomeNavigator.goToHome(baseActivity) }
        tlTicketOrder.setOnClickListener(this@EMineFragment)
        tvClickLogin.setOnClickListener(this@EMineFragment)
        ivHeader.setOnClickListener(this@EMineFragment)
        clPersonCenter.setOnClickListener(this@EMineFragment)
        tlCommonInformation.setOnClickListener(this@EMineFragment)
        tlCredentialManagement.setOnClickListener(this@EMineFragment)
        tvAboutUs.setOnClickListener(this@EMineFragment)
    }

    override fun refreshUi() {
        AppUtil.applyStatusBarStyle(baseActivity.window)
        val info = UserSession.getCurrentUser()
        // Logged-out state hides the profile block and ticket badge, resets the avatar, and clears
        // the pendant with resource 0.
        if (info == null) {
            binding.tvClickLogin.visibility = View.VISIBLE
            binding.clPersonCenter.visibility = View.GONE
            binding.tvTicketNumber.visibility = View.GONE
            binding.ivHeader.setImageResource(R.drawable.ic_header_normal)
            binding.ivPendant.setImageResource(0)
        } else {
            binding.tvClickLogin.visibility = View.GONE
            binding.clPersonCenter.visibility = View.VISIBLE

            // 头像
            Glide.with(requireActivity())
                .load(ServerConfig.baseUrl + info.headUrl)
                .error(R.drawable.ic_header_normal)
                .placeholder(R.drawable.ic_header_normal).into(binding.ivHeader)

            // 头像挂件
            GlideImageLoader.loadSimple(requireActivity(), ServerConfig.baseUrl + info.pendantUrl, binding.ivPendant)

            binding.tvUserName.text = UserSession.getLocalizedName()
            // The card number is shown with its middle digits masked.
            binding.tvCardNo.text = TextFormatUtils.maskMiddleDigits(info.ziYinNo, true)

            // The result arrives later through onPersonalInfoLoaded.
            presenterInstance.loadPersonalInfo(info)
        }
        // 刷新 Toolbar 背景
        updateToolbar(binding.nestedScrollView.scrollY)
    }
    
    /**
     * 根据 NestedScrollView 滚动位置更新 Toolbar 背景、标题颜色和状态栏样式
     */
    private fun updateToolbar(scrollY: Int) {
        // Alpha grows by 5.1 per scrolled pixel and is capped at 255, so scrollY 20 gives 102, 26
        // gives 132, and 50 or more gives solid white; a negative scrollY counts by its absolute
        // value.
        val offset = (scrollY.absoluteValue * 0.1f * 51).toInt().coerceAtMost(255)
        binding.toolbar.root.setBackgroundColor(Color.argb(offset, 255, 255, 255))

        // Above half opacity the title turns dark gray and the status bar icons turn dark; at
        // scrollY 25 the alpha is exactly 127, so the light style still holds.
        if (offset > 127) {
            if (!titleShown) {
                titleShown = true
                binding.toolbar.tvToolbarTitle.setTextColor(ContextCompat.getColor(baseActivity, R.color.text_drak_gray))
                ImmersionBar.with(this)
                    .titleBar(BaseR.id.toolbar)
                    .statusBarDarkFont(true)
                    .navigationBarColor(ColorHelper.getNavigationBarColorRes())
                    .init()
            }
        } else {
            if (titleShown) {
                titleShown = false
                // 标题文字恢复透明，状态栏图标恢复浅色
                binding.toolbar.tvToolbarTitle.setTextColor(0x00000000)
                ImmersionBar.with(this)
                    .titleBar(BaseR.id.toolbar)
                    .statusBarDarkFont(false)
                    .navigationBarColor(ColorHelper.getNavigationBarColorRes())
                    .init()
            }
        }
    }
    
    override fun onClick(v: View) {
        rootView = null
        // First dispatch: about-us and login open for anyone, while the profile and ticket order
        // entries check login themselves.
        when (v.id) {
            R.id.tv_about_us -> EAboutUsActivity.start(requireContext())
            R.id.iv_header, R.id.cl_person_center -> if (UserSession.isLoggedIn()) EMemberInfoActivity.start(requireContext())
            R.id.tl_ticket_order -> if (UserSession.isLoggedIn()) TicketOrderLauncher.launch(self())
            // Opens the login flow with an empty success action.
            R.id.tv_click_login -> AirRouter.launchWithSuccessAction(self()) {}
        }

        // The second dispatch runs only for a logged-in user; when logged out, clicks on common
        // information and credential management only store the view.
        if (!UserSession.isLoggedIn()) {
            rootView = view
            return
        }
        when (v.id) {
            R.id.tl_common_information -> ECommonInfoActivity.start(requireContext())
            R.id.tl_credential_management -> ECredentialActivity.start(requireActivity())
            else -> {}
        }
    }

    override fun onPersonalInfoLoaded(userInfo: UserInfo, model: PersonalModel) {
        // The badge shows only for a positive count; zero or less hides it.
        if (model.getPreOrderSum() > 0) {
            binding.tvTicketNumber.text = model.getPreOrderSum().toString()
            binding.tvTicketNumber.visibility = View.VISIBLE
        } else {
            binding.tvTicketNumber.visibility = View.GONE
        }
    }

    override fun initRefresh() {
        super.initRefresh()
        // 监听 NestedScrollView 滚动位置来控制文字效果和状态栏样式
        binding.nestedScrollView.setAirOnScrollChangeListener(object : AirNestedScrollView.OnAirScrollChangeListener {
            override fun onScrolled(view: AirNestedScrollView?, l: Int, scrollY: Int, oldL: Int, oldScrollY: Int) {
                updateToolbar(scrollY)
            }
        })

        binding.refreshLayout.apply {
            // The pull-down range of 56 dp and header height of 48 dp are converted to pixels for
            // the current display.
            setEffectivePullDownRange(this@EMineFragment.dpToPxInt(56).toInt())
            setChildHeaderHeight(this@EMineFragment.dpToPxInt(48).toInt())
            isScrollEnable = true
            isPullDownEnable = true
            // Only pull-down refresh is enabled; pulling up does not load more.
            isPullUpEnable = false

            setHeaderView(AirRefreshView(requireActivity()))
            setFooterView(AirLoadMoreView(requireActivity()))
            setOnRefreshListener(object : RefreshLayoutBase.OnRefreshListener {
                override fun onRefresh() {
                    // nextInt(7) returns 0 to 6, so randomNumber is 1 to 7 and picks one of
                    // bg_mine_01 to bg_mine_07 by name.
                    val randomNumber = Random().nextInt(7) + 1
                    binding.viewMineBg.setBackgroundResource(getDrawableIdByName("bg_mine_0$randomNumber"))
                    // 延迟 1 秒后在主线程结束刷新
                    lifecycleScope.launch {
                        delay(1000)
                        withContext(Dispatchers.Main) {
                            finishRefresh()
                        }
                    }
                }

                override fun onLoadMore() {

                }
            })
        }
    }

}
