/*
 * Renders a signed-in user's account page (profile header, badges, wallet and benefit counts,
 * order shortcuts, service entries) inside a home tab, and routes taps on its entries to other
 * screens. Each resume calls fetchData, which either resets every field to a logged-out
 * placeholder or fills the header from the session and asks the presenter for personal and wallet
 * data. The presenter's cached models are then drawn by the MineView callback, which the
 * wallet-visibility toggle also reuses to redraw without a new request. Scrolling fades a white
 * toolbar in and switches its text, icons and status-bar font between light and dark, tracked by
 * one shared flag. Taps needing a login are parked in a field and replayed when the login screen
 * returns successfully.
 */
package com.zalnolia.talrarix.unility.home.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;


import com.talrarix.base.common.widget.refresh.RefreshLayoutBase;
import com.talrarix.base.model.user.UserInfo;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.base.fragment.BaseFragment;
import com.zalnolia.talrarix.common.utils.ResourceUtils;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.utils.ColorUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.UrlBuilder;
import com.zalnolia.talrarix.common.utils.ViewUtils3;
import com.talrarix.base.common.ui.imageview.ShapeImageView;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.common.widget.refresh.AirLoadMoreView;
import com.zalnolia.talrarix.common.widget.refresh.AirRefreshView;
import com.zalnolia.talrarix.common.widget.refresh.RefreshLayout;
import com.zalnolia.talrarix.common.widget.scrollview.AirNestedScrollView;
import com.zalnolia.talrarix.fhzy.lifetime_card.activity.LifeTimeCardActivity;
import com.zalnolia.talrarix.fhzy.member_card.activity.MemberCardActivity;
import com.zalnolia.talrarix.model.PersonalModel;
import com.zalnolia.talrarix.model.PersonalWalletModel;
import com.zalnolia.talrarix.personcenter.common.activity.CommonInfoActivity;
import com.zalnolia.talrarix.personcenter.coupon.activity.CouponActivity;
import com.zalnolia.talrarix.personcenter.ecardpay.activity.ECardHomeActivity;
import com.zalnolia.talrarix.personcenter.welnedor.activity.WelneDorListActivity;
import com.zalnolia.talrarix.personcenter.feedback.activity.FeedBackSelectActivity;
import com.zalnolia.talrarix.personcenter.gold_center.activity.GoldCenterActivity;
import com.zalnolia.talrarix.personcenter.gold_center.activity.GoldGetDetailsActivity;
import com.zalnolia.talrarix.personcenter.invoice.activity.InvoiceDemandActivity;
import com.zalnolia.talrarix.personcenter.login.activity.LoginActivity;
import com.zalnolia.talrarix.personcenter.jalroza.activity.LowerPriceReminderActivity;
import com.zalnolia.talrarix.personcenter.member.activity.MemberInfoActivity;
import com.zalnolia.talrarix.personcenter.online_service.activity.OnlineServiceActivity;
import com.zalnolia.talrarix.personcenter.order.activity.AllOrderActivity;
import com.zalnolia.talrarix.personcenter.order.activity.OrderQueryActivity;
import com.zalnolia.talrarix.personcenter.order.activity.ServiceOrderActivity;
import com.zalnolia.talrarix.personcenter.order.activity.TicketOrderActivity;
import com.zalnolia.talrarix.personcenter.setting.activity.SettingActivity;
import com.zalnolia.talrarix.personcenter.wallet.activity.WalletHomeActivity;
import com.zalnolia.talrarix.travelservice.guide.activity.InfoGuideActivity;
import com.zalnolia.talrarix.unility.home.activity.HomeActivity;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;
import com.zalnolia.talrarix.valid.identity.activity.ValidIdentityActivity;

import app.imageload.ImageLoader;

import java.math.BigDecimal;
import java.util.Random;

import app.user.UserSession;

import mine.MinePresenter;
import mine.MineView;

import app.main.MineStatusHelper;

import app.network.rx.RxTaskHelper;

/**
 * Screen fragment and MineView in one: it builds requests through its presenter and renders the
 * presenter's personal and wallet models when notified.
 */
@NBSInstrumented
public class MineFragment extends BaseFragment<MinePresenter> implements MineView {
    @BindView(2131364136)
    AirNestedScrollView nestedScrollView;
    @BindView(2131363396)
    ShapeImageView ivHeader;
    @BindView(2131367802)
    TextView tvUserName;
    @BindView(2131365548)
    TextView tvCardNo;
    @BindView(2131365545)
    TextView tvCardName;
    @BindView(2131368121)
    View view_mine_bg;
    @BindView(2131366915)
    ImageView tvPersonRight;
    @BindView(2131362555)
    LinearLayout clPersonCenter;
    @BindView(2131365774)
    TextView tvClickLogin;

    @BindView(2131363494)
    ImageView ivPendant;

    @BindView(2131367844)
    TextView tvWallet;
    @BindView(2131366008)
    TextView tvECard;
    @BindView(2131365863)
    TextView tvCoupons;
    @BindView(2131363881)
    LinearLayout llECard;

    @BindView(2131366317)
    TextView tvGoldCoins;
    @BindView(2131366080)
    TextView tvWelneDor;

    @BindView(2131364956)
    TitleContentLayout tlCommonProblems;

    @BindView(2131366642)
    TextView tvMileage;

    @BindView(2131365575)
    TextView tvCertification;
    @BindView(2131363884)
    LinearLayout llWelneDor;

    @BindView(2131365019)
    TitleContentLayout tlGuide;
    @BindView(2131365032)
    TitleContentLayout tlInvoice;
    @BindView(2131365038)
    TitleContentLayout tlLowPrice;
    @BindView(2131365016)
    TitleContentLayout tlFunctionFeedback;

    @BindView(2131364010)
    LinearLayout llTicketOrder;
    @BindView(2131367529)
    TextView tvTicketNumber;
    @BindView(2131363993)
    LinearLayout llServiceOrder;
    @BindView(2131367347)
    TextView tvServiceOrderNumber;
    @BindView(2131363938)
    LinearLayout llMallOrders;
    @BindView(2131363820)
    RelativeLayout llAllOrders;
    @BindView(2131364439)
    RefreshLayout refreshLayout;

    @BindView(2131365179)
    Toolbar toolbar;
    @BindView(2131367590)
    TextView tv_toolbar_title;
    @BindView(2131366514)
    TextView tvLeft;
    @BindView(2131363599)
    View iv_toolbar_back;
    @BindView(2131365180)
    RelativeLayout toolbar_container;

    @BindView(2131367331)
    TextView tvSem;
    @BindView(2131365267)
    TextView tvAgree;
    @BindView(2131367230)
    TextView tvSign;
    @BindView(2131367851)
    TextView tvWalletTitle;
    @BindView(2131367470)
    TextView tvStudent;
    @BindView(2131366773)
    TextView tvOfficer;

    @BindView(2131366506)
    TextView tvKv;

    /**
     * Badge added to the toolbar container in code rather than bound; it stays hidden until
     * personal data reports a new-head flag of "1", and fetchData hides it again on logout.
     */
    ImageView ivNewHeadBadge;
    /**
     * Holds the view whose tap was blocked by a missing login, so onActivityResult can feed it
     * back into onClick; onClick clears it on every login-gated tap.
     */
    private View pendingClickView;

    /**
     * True while the toolbar uses its dark-text style; lets updateToolbarAlpha restyle only when
     * the threshold is crossed instead of on every scroll event.
     */
    private boolean isTitleDark;

    @Override
    protected int getLayoutId() {
        return 2131559362;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(false).navigationBarColor(ColorUtils.getThemeColor()).init();
    }

    @Override
    protected void initData(Bundle args) {
        // Pads the toolbar below the status bar, and sets isTitleDark to false to match the white
        // text styling applied below, which updateToolbarAlpha relies on to detect the first real
        // transition.
        ImmersionBar.setTitleBar(activity, toolbar);
        isTitleDark = false;
        tv_toolbar_title.setText(2131823500);
        iv_toolbar_back.setVisibility(View.GONE);
        tvSign.setTextColor(Color.WHITE);
        tvSign.setText(2131822267);
        tvSign.setCompoundDrawablesWithIntrinsicBounds(2131232935, 0, 0, 0);
        tvSign.setCompoundDrawablePadding(DensityUtils.dpToPx(6));
        tvSign.setMaxWidth(DensityUtils.dpToPx(112));

        // 金币活动自定义toolbar样式初始化
        ivNewHeadBadge = new ImageView(getContext());
        ivNewHeadBadge.setVisibility(View.GONE);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtils.dpToPx(18));
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        toolbar_container.addView(ivNewHeadBadge, layoutParams);
        String gifUrl = "file:///android_asset/image/gold_center_header_" + LocaleUtils.getLanguageCode() + ".gif";
        ImageLoader.getInstance().loadFragment(this, gifUrl, ivNewHeadBadge);

        tvLeft.setTextColor(Color.WHITE);
        tvLeft.setText(2131824324);
        tvLeft.setCompoundDrawablesWithIntrinsicBounds(2131233082, 0, 0, 0);
        tvLeft.setCompoundDrawablePadding(DensityUtils.dpToPx(6));
        tvLeft.setVisibility(View.VISIBLE);
        // fetchData and the refresh methods all dereference presenter, so it has to be set before
        // they run.
        presenter = new MineStatusHelper();
        // The title starts invisible and only becomes readable once scrolling makes the toolbar
        // background mostly opaque.
        tv_toolbar_title.setTextColor(Color.TRANSPARENT);
    }

    // Reloads on every resume, so the page shows the user who has just signed in or out.
    @Override
    public void onResume3() {
        super.onResume3();
        fetchData();
    }

    @Override
    public void fetchData() {
        super.fetchData();

        // INVISIBLE rather than GONE keeps the row layout the same size outside Chinese locales
        // while hiding the content.
        tlInvoice.getContentView().setVisibility(LocaleUtils.isChineseLocale() ? View.VISIBLE : View.INVISIBLE);
        tlCommonProblems.getContentView().setVisibility(LocaleUtils.isChineseLocale() ? View.VISIBLE : View.INVISIBLE);

        UserInfo userInfo = UserSession.getUserInfo();
        // Logged-out path: every count reverts to "--", the avatar to the default drawable and the
        // e-card tag to null, so nothing from a previous user stays on screen after sign-out.
        if (userInfo == null) {
            ViewUtils3.setViewsVisibility(View.VISIBLE, tvClickLogin);
            ViewUtils3.setViewsVisibility(View.GONE, clPersonCenter, tvPersonRight, tvCertification, tvTicketNumber, tvServiceOrderNumber);
            ivHeader.setImageResource(2131232939);
            ivPendant.setImageResource(0);
            tvWallet.setText("--");
            tvWalletTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            tvCoupons.setText("--");
            tvECard.setText("--");
            tvWelneDor.setText("--");
            tvECard.setTag(null);
            llECard.setVisibility(View.GONE);
            tvGoldCoins.setText("--");
            tvMileage.setText("--");
            ivNewHeadBadge.setVisibility(View.GONE);
        } else {
            // Logged-in path: each profile badge below appears only when its field is non-empty or
            // equals "1", so a user with none of them shows only name and card details.
            ViewUtils3.setViewsVisibility(View.VISIBLE, clPersonCenter, tvPersonRight, tvCertification);
            ViewUtils3.setViewsVisibility(View.GONE, tvClickLogin);
            tvSem.setVisibility(StringUtils.isEmptyOrNull(userInfo.getSmeNo()) ? View.GONE : View.VISIBLE);
            tvAgree.setVisibility(StringUtils.isEmptyOrNull(userInfo.getAGREE_NO()) ? View.GONE : View.VISIBLE);
            tvStudent.setVisibility(StringUtils.contentEquals2(userInfo.getUserLabel(), "1") ? View.VISIBLE : View.GONE);
            tvOfficer.setVisibility(StringUtils.contentEquals2(userInfo.getIfSInspector(), "1") ? View.VISIBLE : View.GONE);
            tvKv.setVisibility(StringUtils.isNotEmpty(userInfo.getKvType()) ? View.VISIBLE : View.GONE);
            tvKv.setText(userInfo.getKvType());
            // The authenticated branch installs an empty listener, replacing any onRealNameClick
            // listener set while the user was unauthenticated, so the badge stops opening identity
            // validation.
            if (UserSession.isAuthenticated()) {
                tvCertification.setText(2131826106);
                tvCertification.setBackgroundResource(2131231201);
                tvCertification.setCompoundDrawablesWithIntrinsicBounds(2131232844, 0, 0, 0);
                tvCertification.setOnClickListener(view -> {
                });
            } else {
                tvCertification.setText(2131821427);
                tvCertification.setBackgroundResource(2131231242);
                tvCertification.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131232845, 0);
                tvCertification.setOnClickListener(this::onRealNameClick);
            }

            // Avatar and pendant paths are relative and are appended to a fixed host; a failed or
            // pending avatar load shows the same default drawable used for logged-out users.
            RequestBuilder<Drawable> glideRequest = Glide.with(getActivityContext()).load(ImageLoader.resolveUrl("https://m.carrier.example:9062" + userInfo.getHeadUrl())).error(2131232939);
            glideRequest.placeholder(2131232939).into(ivHeader);
            ImageLoader.getInstance().loadSimple(getContext(), "https://m.carrier.example:9062" + userInfo.getPendantUrl(), ivPendant);
            tvUserName.setText(UserSession.getLocalizedName());
            tvCardNo.setText(StringUtils2.maskMiddleDigits(userInfo.getZiYinNo(), true));
            // Strips the " Card" suffix and its Japanese equivalent from the tier name, e.g. "Gold
            // Card" becomes "Gold"; replaceAll takes regexes, but neither pattern contains special
            // characters.
            tvCardName.setText(UserSession.getTierDisplayName(getActivityContext()).replaceAll(" Card", "")
                    .replaceAll("カード", ""));

            // Only the requests are made here; the counts, wallet and order numbers are drawn
            // later from the presenter's models by refreshPersonalInfo and refreshWalletInfo.
            presenter.requestPersonalData();
            presenter.requestWalletData();
        }
        // Reapplies the toolbar style for the current scroll position, since a resume can happen
        // while the page is scrolled.
        updateToolbarAlpha(nestedScrollView.getScrollY());
    }

    private void onRealNameClick(View view) {
        AnalyticsTracker.trackEventWithValue("20210114A", "个人中心-实名认证");
        ValidIdentityActivity.startByType(getActivityContext(), 1, 10005, 6);
    }

    /**
     * Adapts the scroll listener's five-argument signature; only the vertical offset matters.
     */
    private void onNestedScrollChanged(AirNestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        updateToolbarAlpha(scrollY);
    }

    private void updateToolbarAlpha(int scrollY) {
        // Each scrolled pixel adds 5.1 to the alpha: scrollY 20 gives 102 (light style), 26 gives
        // 132 (dark style), 50 gives 255 and 60 gives 306, which the next check clamps to 255.
        // Math.abs keeps overscroll offsets from producing a negative alpha.
        int alpha = (int) (Math.abs(scrollY) * 0.1f * 51);
        if (alpha > 255) {
            alpha = 255;
        }
        toolbar.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
        // Dark style starts above alpha 127, i.e. from scrollY 26 on, because 25 gives 127.5,
        // which truncates to 127.
        if (alpha > 127) {
            if (!isTitleDark) {
                isTitleDark = true;
                tv_toolbar_title.setTextColor(ContextCompat.getColor(activity, 2131100245));
                tvSign.setTextColor(ContextCompat.getColor(activity, 2131100245));
                tvLeft.setTextColor(ContextCompat.getColor(activity, 2131100245));
                tvLeft.setCompoundDrawablesWithIntrinsicBounds(2131233081, 0, 0, 0);
                // The status-bar font is switched only inside this transition branch, so the
                // ImmersionBar setup runs once per crossing rather than on every scroll event.
                ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(ColorUtils.getThemeColor()).init();
            }
        } else {
            if (isTitleDark) {
                isTitleDark = false;
                tv_toolbar_title.setTextColor(Color.TRANSPARENT);
                tvSign.setTextColor(Color.WHITE);
                tvLeft.setTextColor(Color.WHITE);
                tvLeft.setCompoundDrawablesWithIntrinsicBounds(2131233082, 0, 0, 0);
                ImmersionBar.with(this).statusBarDarkFont(false).navigationBarColor(ColorUtils.getThemeColor()).init();
            }

        }
    }

    private void refreshPersonalInfo() {
        // Returns without touching anything when the presenter has no personal model yet, leaving
        // whatever fetchData last set.
        PersonalModel personalModel = presenter.getPersonalModel();
        if (personalModel != null) {
            tvWelneDor.setText(StringUtils2.formatDecimal(personalModel.getRightsCount()));
            tvCoupons.setText(personalModel.getCpnCount());

            // 设置金币数量
            tvGoldCoins.setText(String.valueOf(new BigDecimal(personalModel.getAchieveCount()).toBigInteger()));

            tvMileage.setText(personalModel.getMileage());
            // Becomes true if either pending ticket orders or pending service orders are above
            // zero; the result drives the host activity's tab icon.
            boolean showAllOrder = false;
            if (personalModel.getPreOrderSum() > 0) {
                showAllOrder = true;
                tvTicketNumber.setText(String.valueOf(personalModel.getPreOrderSum()));
                tvTicketNumber.setVisibility(View.VISIBLE);
            } else {
                tvTicketNumber.setVisibility(View.GONE);
            }
            if (personalModel.getPreServiceOrderSum() > 0) {
                showAllOrder = true;
                tvServiceOrderNumber.setVisibility(View.VISIBLE);
                tvServiceOrderNumber.setText(String.valueOf(personalModel.getPreServiceOrderSum()));
            } else {
                tvServiceOrderNumber.setVisibility(View.GONE);
            }

            // The feedback row shows a trailing marker drawable only when the red flag equals "1";
            // otherwise all compound drawables are cleared.
            if (StringUtils.contentEquals2(personalModel.getRedFlag(), "1")) {
                tlFunctionFeedback.getContentView().setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131231428, 0);
            } else {
                tlFunctionFeedback.getContentView().setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }

            updateHomeTitleStyle(showAllOrder);

            if (StringUtils.contentEquals2(personalModel.getIfNewHead(), "1")) {
                ivNewHeadBadge.setVisibility(View.VISIBLE);
            } else {
                ivNewHeadBadge.setVisibility(View.GONE);
            }
        }
    }

    private void updateHomeTitleStyle(boolean showOrder) {
        // Only a HomeActivity host gets the tab-icon update; under any other host the call is
        // skipped.
        if (activity != null && activity instanceof HomeActivity) {
            ((HomeActivity) activity).setMineTabIcon(showOrder);
        }
    }

    @Override
    public void onNetworkRefresh() {
        // Order matters: the wallet step runs second so that, with the wallet hidden, its "***"
        // masks overwrite the counts the personal step just wrote.
        refreshPersonalInfo();
        refreshWalletInfo();
    }

    private void refreshWalletInfo() {
        PersonalWalletModel walletModel = presenter.getWalletModel();
        // The tag is cleared first and set to the account id only for an authed, visible wallet;
        // the e-card tap reads it back as a String, so in every other case it receives null.
        tvECard.setTag(null);
        if (walletModel != null) {
            // With the wallet hidden, every balance and count on the page is masked, not only the
            // wallet, and the title shows the alternate trailing icon that the toggle tap flips
            // back.
            if (!UserSession.isWalletEnabled()) {
                // 钱包
                tvWallet.setText("****");
                tvECard.setText("***");
                tvWalletTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131234003, 0);
                tvWelneDor.setText("***");
                tvCoupons.setText("***");
                tvGoldCoins.setText("***");
                tvMileage.setText("***");
            } else {
                // Authed wallets show the available amount after a prefix string; unauthed wallets
                // show a fixed prompt string and no trailing icon.
                if (StringUtils.contentEquals2(walletModel.getIfAuthed(), "1")) {
                    tvWallet.setText(getString(2131825332) + walletModel.getAvailableAmount());
                    tvECard.setTag(walletModel.getAccountId());
                    tvWalletTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131234068, 0);
                } else {
                    tvWallet.setText(2131822564);
                    tvWalletTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
                // 储值卡
                if (StringUtils2.contentEquals3(walletModel.getPrepaidCardAvailableAmount(), "--")) {
                    tvECard.setText("--");
                } else {
                    tvECard.setText(Html.fromHtml(getString(2131825379, getString(2131825332), walletModel.getPrepaidCardAvailableAmount())));
                }
            }
            // Runs for both the hidden and the visible wallet, so the e-card row follows the
            // credit-opened flag either way.
            llECard.setVisibility(walletModel.isCreditOpened() ? View.VISIBLE : View.GONE);
        }
    }

    private void toggleWalletVisibility() {
        PersonalWalletModel walletModel = presenter.getWalletModel();
        // Only an authed wallet ("1") can be toggled; the flip is stored in UserSession and the
        // page is redrawn from the cached models without a new request.
        if (walletModel != null && "1".equals(walletModel.getIfAuthed())) {
            UserSession.setWalletEnabled(!UserSession.isWalletEnabled());
            onNetworkRefresh();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 with RESULT_OK replays the stored view, which then goes through
        // onClick again now that the user is logged in.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            if (pendingClickView != null) {
                onClick(pendingClickView);
            }
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        nestedScrollView.setAirOnScrollChangeListener(this::onNestedScrollChanged);

        // Pull-down is enabled but pull-up is off, so the footer view is set without load-more
        // being triggered.
        refreshLayout.setEffectivePullDownRange(DensityUtils.dpToPx(56));
        refreshLayout.setChildHeaderHeight(DensityUtils.dpToPx(48));
        refreshLayout.setScrollEnable(true);
        refreshLayout.setPullDownEnable(true);
        refreshLayout.setPullUpEnable(false);
        refreshLayout.setHeaderView(new AirRefreshView(getActivityContext()));
        refreshLayout.setFooterView(new AirLoadMoreView(getActivityContext()));
        refreshLayout.setOnRefreshListener(new RefreshLayoutBase.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // nextInt(7) yields 0 to 6, so the background drawable name ends in 01 through 07;
                // a pull-down only swaps the background and does not reload data.
                int random = new Random().nextInt(7) + 1;
                view_mine_bg.setBackgroundResource(ResourceUtils.getDrawableId("bg_mine_0" + random));
                // The spinner is stopped by a one-second timer instead of by any request
                // finishing.
                RxTaskHelper.subscribeAfterSeconds(this, 1, this::onRefreshDelayElapsed);
            }

            @Override
            public void onLoadMore() {
            }

            private void onRefreshDelayElapsed(Long aLong) throws Exception {
                refreshLayout.stopRefresh();
            }
        });
    }


    @OnClick({2131365774, 2131362555, 2131363396, 2131367844, 2131363881, 2131363873, 2131363909, 2131363941,
            2131364955, 2131365038, 2131364010, 2131363993, 2131363938, 2131363820, 2131365032, 2131365019, 2131364956,
            2131365016, 2131365057, 2131367230, 2131363884, 2131366514, 2131367851
    })
    public void onClick(View v) {
        // Every path out of this method calls onClickEventExit, including each early return below,
        // so the enter and exit calls stay paired.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            // The click-to-login text opens login only when no user is signed in; the analytics
            // events are sent either way.
            case 2131365774:
                AnalyticsTracker.trackEventAsync("HYKEY49");
                AnalyticsTracker.trackEventWithValue("SY8", "个人中心首页");
                if (!UserSession.isLogin()) {
                    LoginActivity.startLogin(getActivityContext());
                }
                NBSActionInstrumentation.onClickEventExit();
                return;
            // Order entries in this switch work without a login: signed-in users get their order
            // list, others get the order query screen with a type string ("3" all, "2" service,
            // "1" ticket).
            case 2131363820:
                // 全部订单
                if (UserSession.isLogin()) {
                    AllOrderActivity.start(getActivityContext());
                } else {
                    OrderQueryActivity.startWithType(getActivityContext(), "3");
                }
                AnalyticsTracker.trackEventSimple("AccountHomePage_Click", "AccountHomePage", "Account_Click", "全部订单");
                NBSActionInstrumentation.onClickEventExit();
                return;
            case 2131363993:
                // 服务订单
                if (UserSession.isLogin()) {
                    ServiceOrderActivity.start(getActivityContext());
                } else {
                    OrderQueryActivity.startWithType(getActivityContext(), "2");
                }
                AnalyticsTracker.trackEventSimple("AccountHomePage_Click", "AccountHomePage", "Account_Click", "服务订单");
                AnalyticsTracker.trackEventAsync("GRZX5");
                NBSActionInstrumentation.onClickEventExit();
                return;
            case 2131364010:
                if (UserSession.isLogin()) {
                    TicketOrderActivity.start(getActivityContext());
                } else {
                    OrderQueryActivity.startWithType(getActivityContext(), "1");
                }
                AnalyticsTracker.trackEventSimple("AccountHomePage_Click", "AccountHomePage", "Account_Click", "机票订单");
                AnalyticsTracker.trackEventAsync("GRZX3");
                NBSActionInstrumentation.onClickEventExit();
                return;
            // Builds the FAQ address from a fixed base and the current country code and opens it
            // in a web view with a localized title.
            case 2131364956:
                String url = "https://m.carrier.example/ac/c/invoke/cjwt@pg" + LocaleUtils.getCountry();
                WebViewActivity.startWithTitle(getActivityContext(), url, getString(2131821504));
                AnalyticsTracker.trackEventSimple("AccountHomePage_Click", "AccountHomePage", "Account_Click", "常见问题");
                AnalyticsTracker.trackEventAsync("GRZX10");
                NBSActionInstrumentation.onClickEventExit();
                return;
            case 2131365019:
                // 信息指南
                InfoGuideActivity.start(getActivityContext());
                AnalyticsTracker.trackEventSimple("AccountHomePage_Click", "AccountHomePage", "Account_Click", "信息指南");
                AnalyticsTracker.trackEventAsync("GRZX9");
                NBSActionInstrumentation.onClickEventExit();
                return;
            case 2131365057:
                // 在线客服
                AnalyticsTracker.trackEventWithValue("SY68", "个人中心在线客服");
                AnalyticsTracker.trackEventSimple("AccountHomePage_Click", "AccountHomePage", "Account_Click", "在线客服");
                OnlineServiceActivity.startWithTCode(activity, "KF8");
                NBSActionInstrumentation.onClickEventExit();
                return;
            case 2131365016:
                // 功能反馈
                FeedBackSelectActivity.start(getActivityContext());
                AnalyticsTracker.trackEventAsync("GRZX11");
                AnalyticsTracker.trackEventSimple("AccountHomePage_Click", "AccountHomePage", "Account_Click", "功能反馈");
                NBSActionInstrumentation.onClickEventExit();
                return;
            case 2131366514:
                // 设置按钮
                AnalyticsTracker.trackEventSimple("AccountHomePage_Click", "AccountHomePage", "Account_Click", "设置");
                SettingActivity.launch(getActivityContext());
                AnalyticsTracker.trackEventAsync("GRZX12");
                NBSActionInstrumentation.onClickEventExit();
                return;
        }

        // The remaining entries need a login; the click is replayed after a successful login
        pendingClickView = null;
        if (!UserSession.isLogin()) {
            pendingClickView = v;
            LoginActivity.startLoginForResult(this);
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        switch (v.getId()) {
            case 2131362555:
            // The profile row and the avatar both open member info.
            case 2131363396:
                AnalyticsTracker.trackEventSimple("AccountHomePage_Click", "AccountHomePage", "Account_Click", "账户");
                MemberInfoActivity.start(getContext());
                break;
            case 2131363881:
                // Passes the account id stored in the tag by refreshWalletInfo, which is null
                // unless the wallet is authed and visible.
                ECardHomeActivity.startWithAccount(getActivity(), (String) tvECard.getTag());
                break;

            case 2131363941:
                AnalyticsTracker.trackEventWithValue("GRZX15", "点击个人中心-里程");
                AnalyticsTracker.trackEventSimple("AccountHomePage_Click", "AccountHomePage", "Account_Click", "里程");
                // Users at tier level 4 or above open the lifetime card screen; all others open
                // the member card screen, e.g. level 3 goes to MemberCardActivity.
                if (UserSession.getTierLevel() >= 4) {
                    LifeTimeCardActivity.start(getActivityContext());
                } else {
                    MemberCardActivity.start(getActivityContext());
                }
                break;
            case 2131363909:
                AnalyticsTracker.trackEventWithValue("GRZX14", "点击个人中心-金币（个）");
                AnalyticsTracker.trackEventSimple("AccountHomePage_Click", "AccountHomePage", "Account_Click", "金币");
                GoldGetDetailsActivity.start(getActivityContext());
                break;
            case 2131363873:
                AnalyticsTracker.trackEventWithValue("GRZX13", "点击个人中心-优惠券");
                AnalyticsTracker.trackEventSimple("AccountHomePage_Click", "AccountHomePage", "Account_Click", "优惠券");
                CouponActivity.start(getActivity());
                break;
            case 2131367851:
                // A tap on the wallet title toggles the hidden-balance mode; it has no effect
                // unless the wallet is authed.
                toggleWalletVisibility();
                break;
            case 2131367844:
                AnalyticsTracker.trackEventAsync("QBKEY1");
                AnalyticsTracker.trackEventAsync("GRZX2");
                AnalyticsTracker.trackEventSimple("AccountHomePage_Click", "AccountHomePage", "Account_Click", "云翼钱包");
                WalletHomeActivity.start(getActivity());
                break;

            case 2131363938:
                AnalyticsTracker.trackEventSimple("AccountHomePage_Click", "AccountHomePage", "Account_Click", "商城订单");
                // Opens the mall order page in a web view at an address built by UrlBuilder.
                WebViewActivity.startWithUrl(getActivityContext(), UrlBuilder.getTozydUrl());
                AnalyticsTracker.trackEventAsync("GRZX4");
                break;

            case 2131363884:
                WelneDorListActivity.start(getActivity());
                break;

            case 2131364955:
                CommonInfoActivity.launch(getActivity());
                AnalyticsTracker.trackEventAsync("GRZX7");
                AnalyticsTracker.trackEventSimple("AccountHomePage_Click", "AccountHomePage", "Account_Click", "常用信息");
                break;

            case 2131365032:
                // 报销凭证
                InvoiceDemandActivity.start(getActivityContext());
                AnalyticsTracker.trackEventSimple("AccountHomePage_Click", "AccountHomePage", "Account_Click", "报销凭证");
                AnalyticsTracker.trackEventAsync("GRZX8");
                break;

            case 2131365038:
                // 低价提醒
                AnalyticsTracker.trackEventWithValue("DJA1", "从个人中心进入低价提醒");
                AnalyticsTracker.trackEventSimple("AccountHomePage_Click", "AccountHomePage", "Account_Click", "我的低价");
                // Passes null as the second argument, so the reminder screen opens without a
                // preset value.
                LowerPriceReminderActivity.start(getActivityContext(), null);
                break;
            case 2131367230:
                // The sign-in button in the toolbar opens the gold center and is logged under the
                // header click category, unlike the page's other entries.
                AnalyticsTracker.trackEventWithValue("QDA2", "个人中心右上角“签到”按钮进入");
                AnalyticsTracker.trackEventSimple("AccountHomePage_Click", "AccountHomePage", "Head_Click", "签到");
                GoldCenterActivity.start(getActivityContext());
                break;
            // Ids in the @OnClick list with no case here, such as the e-card and benefit rows
            // handled above, reach this only if listed but unmatched, and then do nothing beyond
            // the exit call.
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
