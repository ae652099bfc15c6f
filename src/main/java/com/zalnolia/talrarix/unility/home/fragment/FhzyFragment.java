/*
 * Drives a membership home screen that changes between a guest layout and a logged-in layout, and
 * routes taps to other screens, web pages, login and analytics events. Setup happens in initData,
 * which creates the presenter, and in initListener, which builds the adapters; refreshUserInfo
 * then reads UserSession and asks the presenter to load data. The presenter answers through
 * bindData and setMileageInfo. Those methods fill the adapters, show or hide sections, and keep
 * the mileage model that later clicks read. Fields shared across these paths include scrollRatio,
 * which holds the current title opacity, and isCardNoMasked, which holds the card number display
 * state.
 */
package com.zalnolia.talrarix.unility.home.fragment;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.AppUtil;
import app.util.SpannedTextFactory;

import com.talrarix.base.model.user.UserInfo;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.base.fragment.BaseFragment;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.utils.ColorUtils;
import com.zalnolia.talrarix.common.utils.TextBuilderUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.SharedPrefsUtils;
import com.zalnolia.talrarix.common.widget.autoviewpager.AutoBanner;
import com.talrarix.base.common.ui.imageview.ShapeImageView;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.common.widget.scrollview.AirNestedScrollView;
import com.zalnolia.talrarix.fhzy.account_manager.activity.AccountManagerActivity;
import com.zalnolia.talrarix.fhzy.citic.fragment.CITICWorldCardFragment;
import com.zalnolia.talrarix.fhzy.city_mileage.activity.FenmeTroQueryActivity;
import com.zalnolia.talrarix.fhzy.lifetime_card.activity.LifeTimeCardActivity;
import com.zalnolia.talrarix.fhzy.member_card.activity.MemberCardActivity;
import com.zalnolia.talrarix.fhzy.member_card.activity.ZhiyinCardActivity;
import com.zalnolia.talrarix.fhzy.member_equity.activity.MemberEquityActivity;
import com.zalnolia.talrarix.fhzy.member_equity.adapter.MemberEquityAdapter;
import com.zalnolia.talrarix.fhzy.member_vip.activity.DalmeRenActivity;
import com.zalnolia.talrarix.fhzy.mileage_calculator.activity.MileageCalculatorActivity;
import com.zalnolia.talrarix.fhzy.mileage_renlebex.activity.MileageRenlebexActivity;
import com.zalnolia.talrarix.fhzy.mileage_supplement.activity.MileageMainActivity;
import com.zalnolia.talrarix.fhzy.mileage_ticket.activity.MileageCheckActivity;
import com.zalnolia.talrarix.model.FhzyMileageModel;
import com.zalnolia.talrarix.model.FhzyModel;
import com.zalnolia.talrarix.model.MemberEquityModel;
import com.zalnolia.talrarix.model.WebViewModel;
import com.zalnolia.talrarix.model.ZhiYinMileageModel;
import com.zalnolia.talrarix.personcenter.login.activity.LoginActivity;
import com.zalnolia.talrarix.unility.home.adapter.DalmeRenActAdapter;
import com.zalnolia.talrarix.unility.home.adapter.MileageAdapter;
import com.zalnolia.talrarix.unility.home.adapter.MonthlyAdapter;
import com.zalnolia.talrarix.unility.home.adapter.ZyMallAdapter;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;
import com.zalnolia.talrarix.valid.identity.activity.ValidIdentityActivity;

import app.h5entry.H5Launcher;
import app.imageload.ImageLoader;
import app.user.UserSession;

import java.util.ArrayList;
import java.util.List;

import app.main.FhzyPresenter;
import home.view.FhzyView;

/**
 * MVP view for the home screen. FhzyPresenter does the loading and calls back bindData and
 * setMileageInfo. The fragment holds the bound views, the adapters and the few pieces of state
 * that taps depend on.
 */
@NBSInstrumented
public class FhzyFragment extends BaseFragment<FhzyPresenter> implements FhzyView {

    /**
     * Taken from the last bindData result and handed to the account manager screen. It stays null
     * until bindData runs, and the click path turns a blank value into an empty string.
     */
    private String ifExtension;
    //banner
    @BindView(R.id.banner_mileage)
    AutoBanner bannerMileage;
    @BindView(R.id.ll_mileage_banner)
    LinearLayout llMileageBanner;
    //权益
    @BindView(R.id.ll_benefits)
    LinearLayout llBenefits;
    @BindView(R.id.tv_member_equity_all)
    TextView tvMemberEquityAll;
    @BindView(R.id.rv_member_equity)
    RecyclerView rvMemberEquity;
    @BindView(R.id.rv_exclusive)
    RecyclerView rvExclusive;

    //已登录
    @BindView(R.id.ll_logged_in)
    ConstraintLayout llLoggedIn;
    @BindView(R.id.tv_calculator_desc)
    TextView tvCalculatorDesc;

    //查看权益
    @BindView(R.id.ll_logged_in_member_equity)
    ConstraintLayout llLoggedInMemberEquity;

    @BindView(R.id.nestedScrollView)
    AirNestedScrollView nestedScrollView;
    //未登录
    @BindView(R.id.ll_no_login)
    LinearLayout llNoLogin;
    @BindView(R.id.tv_member_level)
    TextView tvMemberLevel;
    @BindView(R.id.tv_club_view_all)
    TextView tvClubViewAll;
    @BindView(R.id.iv_baby_handbook)
    ImageView ivBabyHandbook;
    @BindView(R.id.iv_vip_member_handbook)
    ImageView ivVipMemberHandbook;
    @BindView(R.id.iv_member_handbook)
    ImageView ivMemberHandbook;
    //电子月刊
    @BindView(R.id.rv_monthly)
    RecyclerView rvMonthly;
    @BindView(R.id.tv_monthly_view_past)
    TextView tvMonthlyViewPast;

    //凤凰知音商城
    @BindView(R.id.rl_zy_mall)
    RelativeLayout rlZyMall;
    @BindView(R.id.rv_zy_mall)
    RecyclerView rvZyMall;
    @BindView(R.id.iv_membership_card_bg)
    ConstraintLayout ivMemberCardBg;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_usable_mileage)
    TextView tvUsableMileage;
    @BindView(R.id.tv_certification)
    TextView tvCertification;
    @BindView(R.id.iv_header)
    ShapeImageView ivHeader;
    @BindView(R.id.tv_account_manager)
    LinearLayout tvAccountManager;
    @BindView(R.id.tv_mature_mileage)
    TextView tvMatureMileage;

    @BindView(R.id.iv_mileage_view1)
    ImageView ivMileageView1;
    @BindView(R.id.iv_mileage_view2)
    ImageView ivMileageView2;

    @BindView(R.id.mileage_view)
    RecyclerView mileageView;


    @BindView(R.id.rl_member_equity_title)
    RelativeLayout rlMemberEquityTitle;
    @BindView(R.id.rl_electronic_monthly)
    RelativeLayout rlElectronicMonthly;

    /**
     * Created in setupMileageView. It is rebound on configuration change, and its item count
     * decides the indicator state.
     */
    private MileageAdapter mileageAdapter;

    /**
     * Latest result from setMileageInfo, and null until the first mileage load returns. The
     * expiring-mileage and view-all clicks reload instead of navigating while it is null.
     */
    private ZhiYinMileageModel zhiYinMileageModel;

    /**
     * Filled by setMileageInfo with the flattened list of rights from the first equity group.
     */
    private MemberEquityAdapter memberEquityAdapter;

    @BindView(R.id.tv_member_card)
    TextView tvMemberCard;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_mileage_exchange_ticket_desc)
    TextView tvMileageExchangeTicketDesc;
    @BindView(R.id.tv_zy_mall_desc)
    TextView tvZyMallDesc;
    @BindView(R.id.tv_equity_merchant_desc)
    TextView tvEquityMerchantDesc;
    @BindView(R.id.tv_mileage_query_desc)
    TextView tvMileageQueryDesc;

    private MonthlyAdapter monthlyAdapter;

    @BindView(R.id.tv_zy_card)
    LinearLayout tvZyCard;
    @BindView(R.id.mileage_exchange_ticket)
    ConstraintLayout mileageExchangeTicket;
    @BindView(R.id.cl_equity_merchant)
    ConstraintLayout clEquityMerchant;

    @BindView(R.id.cl_mileage_consumption2)
    ConstraintLayout clMileageConsumption2;
    @BindView(R.id.ll_mileage_consumption1)
    LinearLayout llMileageConsumption1;
    @BindView(R.id.equity_merchant)
    ConstraintLayout equityMerchant;
    @BindView(R.id.cl_appreciation_service)
    ConstraintLayout clAppreciationService;
    @BindView(R.id.tv_to_login)
    TextView tvToLogin;
    @BindView(R.id.tv_zy_mall_view_all)
    TextView tvZyMallViewAll;
    @BindView(R.id.zy_mall)
    ConstraintLayout zyMall;

    private ZyMallAdapter zyMallAdapter;

    private DalmeRenActAdapter dalmeRenActAdapter;
    /**
     * Current title opacity, from 0 to 1. It starts at -1 so that it never equals a real progress
     * value, which means the first scroll callback or refresh always applies a color.
     */
    private float scrollRatio = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fhzy;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).navigationBarColor(ColorUtils.getThemeColor()).init();
    }

    @Override
    protected void initData(Bundle bundle) {
        // The presenter must exist before initListener, because setupMileageView reads its mileage
        // items.
        presenter = new FhzyPresenter();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void refreshUserInfo() {
        // The base refresh runs first, and then every section below is reset from the current
        // session.
        super.refreshUserInfo();

        // The short description lines under each tool entry appear only in a Chinese locale and
        // are hidden for all other languages.
        tvMileageExchangeTicketDesc.setVisibility(LocaleUtils.isChineseLocale() ? View.VISIBLE : View.GONE);
        tvZyMallDesc.setVisibility(LocaleUtils.isChineseLocale() ? View.VISIBLE : View.GONE);
        tvEquityMerchantDesc.setVisibility(LocaleUtils.isChineseLocale() ? View.VISIBLE : View.GONE);
        tvMileageQueryDesc.setVisibility(LocaleUtils.isChineseLocale() ? View.VISIBLE : View.GONE);
        tvCalculatorDesc.setVisibility(LocaleUtils.isChineseLocale() ? View.VISIBLE : View.GONE);

        // A null user means the guest layout. The value is held as a final local because the card
        // number span below reads it on every tap.
        final UserInfo userInfo = UserSession.getUserInfo();
        if (userInfo == null) {
            llNoLogin.setVisibility(View.VISIBLE);
            llLoggedIn.setVisibility(View.GONE);
            llLoggedInMemberEquity.setVisibility(View.GONE);
            ivHeader.setImageResource(R.drawable.avatar_default);

            // Guests always get the first consumption layout. For members, the tier and the locale
            // choose between the two layouts further down.
            llMileageConsumption1.setVisibility(View.VISIBLE);
            clMileageConsumption2.setVisibility(View.GONE);

            // The mall is hidden for guests here, but bindData sets these same two views again
            // from the loaded mall list when the presenter answers.
            rlZyMall.setVisibility(View.GONE);
            rvZyMall.setVisibility(View.GONE);

            // Guests load only the page content. Mileage is not requested, so zhiYinMileageModel
            // stays as it was.
            presenter.loadFhzy();
            // For guests the scroll content sits below the title bar. The ratio is then fixed at
            // 1, so the title has a fully opaque white background and black text.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) nestedScrollView.getLayoutParams();
            layoutParams.addRule(RelativeLayout.BELOW, R.id.tv_title);
            scrollRatio = 1.0f;
            tvTitle.setBackgroundColor(Color.argb((int) (scrollRatio * 255), 255, 255, 255));
            tvTitle.setTextColor(Color.argb((int) (scrollRatio * 255), 0, 0, 0));
            // Removing the scroll listener keeps the guest title opaque however far the page is
            // scrolled.
            nestedScrollView.setAirOnScrollChangeListener(null);
        } else {
            // Members load both the page content and the mileage data; the latter ends up in
            // setMileageInfo.
            presenter.loadFhzy();
            presenter.loadZhiyinMileage();
            llNoLogin.setVisibility(View.GONE);
            llLoggedIn.setVisibility(View.VISIBLE);
            llLoggedInMemberEquity.setVisibility(View.VISIBLE);

            // Tier levels -1 and 4 get the first consumption layout in every locale. Any other
            // tier gets the second layout, but only when the locale is Chinese.
            if (UserSession.getTierLevel() == -1 || UserSession.getTierLevel() == 4) {
                llMileageConsumption1.setVisibility(View.VISIBLE);
                clMileageConsumption2.setVisibility(View.GONE);
            } else {
                if (LocaleUtils.isChineseLocale()) {
                    llMileageConsumption1.setVisibility(View.GONE);
                    clMileageConsumption2.setVisibility(View.VISIBLE);
                } else {
                    llMileageConsumption1.setVisibility(View.VISIBLE);
                    clMileageConsumption2.setVisibility(View.GONE);
                }
            }

            // This span both draws and toggles the card number. Each tap flips isCardNoMasked and
            // rebuilds the text with the matching icon.
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view2) {
                    NBSActionInstrumentation.onClickEventEnter(view2, this);
                    isCardNoMasked = !isCardNoMasked;
                    String cardNo;
                    int iconRes;
                    // When the flag is true, the full number is shown in three groups. For a
                    // 10-character number, half is 5, so the cuts fall at 3 and 7: "1234567890"
                    // becomes "123 4567 890".
                    if (isCardNoMasked) {
                        cardNo = userInfo.getZiYinNo();
                        int length = cardNo.length();
                        // Numbers shorter than 6 characters are shown whole, because the cut at
                        // half - 2 would go below zero. For length 6 the result is "1 2345 6".
                        if (length >= 6) {
                            int half = length / 2;
                            String str = cardNo.substring(0, half - 2) + " " +
                                    cardNo.substring(half - 2, half + 2) + " " +
                                    cardNo.substring(half + 2);
                            cardNo = str;
                        }
                        iconRes = R.drawable.ic_card_no_mask;
                    } else {
                        // When the flag is false, the masked form comes from
                        // TextHelper.maskMiddleDigits, together with the show icon.
                        cardNo = TextHelper.maskMiddleDigits(userInfo.getZiYinNo(), true);
                        iconRes = R.drawable.ic_card_no_show;
                    }

                    // The icon is built as an image span that carries this same ClickableSpan, so
                    // tapping the icon runs onClick again and flips the state back.
                    tvMemberCard.setText(TextBuilderUtils.fromSequence(cardNo + "  ")
                            .setText("image")
                            .setDrawableRes(iconRes)
                            .setImageCircle(true)
                            .setClickSpan(this)
                            .build());
                    NBSActionInstrumentation.onClickEventExit();
                }
            };
            // This pre-flip is undone by the flip inside onClick. A refresh therefore redraws the
            // number in the state the user last chose. On first display the flag is false, so the
            // masked form appears.
            isCardNoMasked = !this.isCardNoMasked;
            clickableSpan.onClick(tvMemberCard);
            // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan, and
            // the icon would not toggle.
            tvMemberCard.setMovementMethod(LinkMovementMethod.getInstance());

            // The avatar path from UserInfo is appended to a fixed host prefix and then passed
            // through ImageLoader.resolveUrl before loading.
            String iconUrl = ImageLoader.resolveUrl("https://m.flyer-portal.example:9062" + userInfo.getHeadUrl());
            // Glide shows the default avatar while the image loads and again if the load fails, so
            // the header is never left blank.
            Glide.with(getHostActivity()).load(iconUrl)
                    .error(R.drawable.avatar_default)
                    .placeholder(R.drawable.avatar_default)
                    .into(ivHeader);

            // The name comes from UserSession.getLocalizedName, not from the UserInfo read above.
            tvUserName.setText(UserSession.getLocalizedName());
            // The badge text, background, icon side and click target all switch together on
            // UserSession.isAuthenticated.
            if (UserSession.isAuthenticated()) {
                tvCertification.setText(R.string.has_been_certified);
                tvCertification.setBackgroundResource(R.drawable.bg_verified);
                tvCertification.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_verified, 0, 0, 0);
                tvCertification.setOnClickListener(FhzyFragment::onVerifiedClick);
            } else {
                tvCertification.setText(R.string.toBeCertified);
                tvCertification.setBackgroundResource(R.drawable.bg_toverify);
                tvCertification.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_verify_right, 0);
                // Unverified members tap the badge to open identity verification.
                tvCertification.setOnClickListener(this::openIdentityVerify);
            }

            // Members see the mall container here, and bindData may hide it again if the loaded
            // mall list is empty.
            rlZyMall.setVisibility(View.VISIBLE);
            rvZyMall.setVisibility(View.VISIBLE);

            // The card background and the gradients depend on the tier, so they are reapplied on
            // every member refresh.
            updateMemberCardStyle();

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) nestedScrollView.getLayoutParams();
            // Removing the BELOW rule lets the scroll content run under the title, which starts
            // see-through and becomes opaque as the page scrolls.
            layoutParams.removeRule(RelativeLayout.BELOW);
            // If the title has no height yet, the ratio starts at 0, so the title begins clear.
            scrollRatio = tvTitle.getHeight() > 0 ? (float) nestedScrollView.getScrollY() / tvTitle.getHeight() : 0f;
            // The ratio is clamped so that the alpha stays at or below 255. For example, scrollY
            // 60 with a title height of 120 gives 0.5 and an alpha of 127, while scrollY 300 would
            // give 2.5 and is cut to 1.
            if (scrollRatio > 1.0f) {
                scrollRatio = 1.0f;
            }
            tvTitle.setBackgroundColor(Color.argb((int) (scrollRatio * 255), 255, 255, 255));
            tvTitle.setTextColor(Color.argb((int) (scrollRatio * 255), 0, 0, 0));
            // From here on, onTitleScroll keeps the title opacity in step with the scroll
            // position.
            nestedScrollView.setAirOnScrollChangeListener((view2, scrollX, scrollY, oldScrollX, oldScrollY) -> onTitleScroll(view2, scrollX, scrollY, oldScrollX, oldScrollY));
        }
    }

    /**
     * Toggle state of the card number span. It persists across refreshes for as long as the
     * fragment instance lives.
     */
    private boolean isCardNoMasked = false;

    private void openIdentityVerify(View view) {
        // The verification screen is opened with fixed type arguments, and the tapped view is not
        // used.
        ValidIdentityActivity.startByType(getHostActivity(), 1, 10005, 6);
    }

    private static void onVerifiedClick(View view) {

    }

    @OnClick({R.id.tv_to_login, R.id.tv_mature_mileage, R.id.tv_account_manager, R.id.tv_zy_card, R.id.tv_usable_mileage, R.id.mileage_exchange_ticket, R.id.mileage_exchange_ticket_image
            , R.id.tv_member_equity_all, R.id.tv_club_view_all, R.id.zy_mall
            , R.id.tv_zy_mall, R.id.tv_zy_mall_view_all, R.id.tv_monthly_view_past
            , R.id.cl_equity_merchant, R.id.equity_merchant
            , R.id.mileage_consumption_one, R.id.mileage_consumption_two, R.id.mileage_consumption_three
            , R.id.cl_appreciation_service, R.id.iv_vip_member_handbook
            , R.id.iv_member_handbook, R.id.iv_baby_handbook})
    public void onClick(View v) {
        // Every path out of this method must call onClickEventExit to pair with this enter call.
        // That is why each early return below calls it first.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            //登录
            case R.id.tv_to_login:
                // Analytics events are sent before navigation, so the event is recorded even if
                // the next screen fails to open.
                AnalyticsTracker.trackEventWithValue("SY8", "\u51e4\u51f0\u77e5\u97f3\u9996\u9875");
                LoginActivity.startLoginForResult(getHostActivity());
                break;
            //即将过期里程
            case R.id.tv_mature_mileage:
                AnalyticsTracker.trackEventAsync("HY36");
                // Members who are not logged in are sent to login instead of the target screen.
                // The same gate repeats for other entries.
                if (!UserSession.isLogin()) {
                    LoginActivity.startLoginForResult(getHostActivity());
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // Navigation needs the expiring amount from the mileage model. If the model has
                // not arrived yet, the tap starts a reload instead, and the user must tap again.
                if (zhiYinMileageModel != null) {
                    AnalyticsTracker.trackEventSimple("FFPHomePage_Click", "\u51e4\u51f0\u77e5\u97f3\u9996\u9875", "FFPHome_Click", "\u672a\u67653\u4e2a\u6708\u5185\u5230\u671f" + zhiYinMileageModel.getCurrExpireMileage() + "\u91cc\u7a0b");
                    MileageRenlebexActivity.launch(getActivity(), zhiYinMileageModel.getCurrExpireMileage());
                } else {
                    presenter.loadZhiyinMileage();
                }
                break;
            //账户管理
            case R.id.tv_account_manager:
                AnalyticsTracker.trackEventSimple("FFPHomePage_Click", "\u51e4\u51f0\u77e5\u97f3\u9996\u9875", "FFPHome_Click", "\u8d26\u6237\u7ba1\u7406");
                AnalyticsTracker.trackEventAsync("HY32");
                // ifExtension is null until bindData has run, so emptyIfBlank supplies an empty
                // string in that case.
                AccountManagerActivity.startWithExtension(getHostActivity(), TextHelper.emptyIfBlank(ifExtension));
                break;
            //凤凰知音卡
            case R.id.tv_zy_card:
                if (!UserSession.isLogin()) {
                    LoginActivity.startLoginForResult(getHostActivity());
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                AnalyticsTracker.trackEventSimple("FFPHomePage_Click", "\u51e4\u51f0\u77e5\u97f3\u9996\u9875", "FFPHome_Click", "\u6211\u7684\u77e5\u97f3\u5361");
                AnalyticsTracker.trackEventAsync("HY33");
                AnalyticsTracker.trackEventAsync("HY121");
                // Once logged in, the card entry goes through the password dialog helper rather
                // than opening the card screen directly.
                ZhiyinCardActivity.showPasswordDialog(getHostActivity());
                break;
            //可用里程
            case R.id.tv_usable_mileage:
                AnalyticsTracker.trackEventAsync("HY35");
                // Tier levels 4 and above open the lifetime card screen, and lower levels open the
                // member card screen. There is no login check here, and zhiYinMileageModel is
                // passed as is.
                if (UserSession.getTierLevel() >= 4) {
                    AnalyticsTracker.trackEventAsync("HY128");
                    LifeTimeCardActivity.startWithData(getHostActivity(), zhiYinMileageModel);
                    AnalyticsTracker.trackEventAsync("HY35C");
                } else {
                    AnalyticsTracker.trackEventAsync("HY125");
                    AnalyticsTracker.trackEventAsync("HY35B");
                    MemberCardActivity.startWithModel(getHostActivity(), zhiYinMileageModel);
                }
                break;
            //奖励客票
            case R.id.mileage_exchange_ticket:
            case R.id.mileage_exchange_ticket_image:
                AnalyticsTracker.trackEventSimple("FFPHomePage_Click", "\u51e4\u51f0\u77e5\u97f3\u9996\u9875", "FFPHome_Click", "\u91cc\u7a0b\u6d88\u8d39_\u5956\u52b1\u5ba2\u7968");
                AnalyticsTracker.trackEventAsync("HY39");
                // This entry does no login check of its own before calling the ticket screen
                // helper.
                MileageCheckActivity.startIfLoggedIn(getHostActivity());
                break;
            //查看全部
            case R.id.tv_member_equity_all:
                AnalyticsTracker.trackEventAsync("HY37");
                if (!UserSession.isLogin()) {
                    LoginActivity.startLoginForResult(getHostActivity());
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // Same guard as the expiring mileage entry: with no mileage model yet, the tap
                // only triggers a reload.
                if (zhiYinMileageModel != null) {
                    AnalyticsTracker.trackEventAsync("20210114B");
                    AnalyticsTracker.trackEventSimple("FFPHomePage_Click", "\u51e4\u51f0\u77e5\u97f3\u9996\u9875", "FFPHome_Click", "\u4f1a\u5458\u6743\u76ca_\u67e5\u770b\u5168\u90e8");
                    MemberEquityActivity.start(getHostActivity());
                } else {
                    presenter.loadZhiyinMileage();
                }
                break;
            // Three views share one handler, so the whole card, its title and its view-all link
            // all open the same signed page after the login gate.
            case R.id.zy_mall:
            case R.id.tv_zy_mall:
            case R.id.tv_zy_mall_view_all:
                AnalyticsTracker.trackEventSimple("FFPHomePage_Click", "\u51e4\u51f0\u77e5\u97f3\u9996\u9875", "FFPHome_Click", "\u91cc\u7a0b\u6d88\u8d39_\u77e5\u97f3\u5546\u57ce");
                AnalyticsTracker.trackEventAsync("HY40");
                if (!UserSession.isLogin()) {
                    LoginActivity.startLoginForResult(getHostActivity());
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                H5Launcher.openSignedLink(getContext());
                break;
            case R.id.tv_monthly_view_past:
                AnalyticsTracker.trackEventSimple("FFPHomePage_Click", "\u51e4\u51f0\u77e5\u97f3\u9996\u9875", "FFPHome_Click", "\u7535\u5b50\u6708\u520a_\u67e5\u770b\u5f80\u671f");
                AnalyticsTracker.trackEventAsync("HY47");
                // The monthly archive opens with a fixed language parameter in its query, unlike
                // the other pages, which use LocaleUtils.
                WebViewActivity.start(getHostActivity(), new WebViewModel("https://m.flyer-portal.example/ac/c/invoke/electronicissue@pg?lang=2", getString(R.string.electron_monthly), "ELECTRONIC_MONTHLY"));
                break;
            case R.id.mileage_consumption_one:
                //\u91cc\u7a0b\u6d88\u8d39_\u91cc\u7a0b\u5151\u6362
                AnalyticsTracker.trackEventSimple("FFPHomePage_Click", "\u51e4\u51f0\u77e5\u97f3\u9996\u9875", "FFPHome_Click", "\u91cc\u7a0b\u6d88\u8d39_\u91cc\u7a0b\u5151\u6362");
                // The rules page adds the locale suffix from LocaleUtils.getLanguageSuffix to its
                // path.
                WebViewActivity.startWithUrl(getHostActivity(), "https://m.flyer-portal.example/ac/c/invoke/applyRules@pg" + LocaleUtils.getLanguageSuffix());
                break;
            case R.id.mileage_consumption_two:
            case R.id.mileage_consumption_three:
                //\u91cc\u7a0b\u6d88\u8d39_\u91cc\u7a0b\u62b5\u73b0
                AnalyticsTracker.trackEventSimple("FFPHomePage_Click", "\u51e4\u51f0\u77e5\u97f3\u9996\u9875", "FFPHome_Click", "\u91cc\u7a0b\u6d88\u8d39_\u91cc\u7a0b\u62b5\u73b0");
                // Two consumption ids share this handler and both open the same H5 page.
                H5Launcher.openActivityH5(getHostActivity());
                break;
            case R.id.cl_appreciation_service:
                AnalyticsTracker.trackEventSimple("FFPHomePage_Click", "\u51e4\u51f0\u77e5\u97f3\u9996\u9875", "FFPHome_Click", "\u5c0f\u5de5\u5177_\u91cc\u7a0b\u7d2f\u79ef\u8ba1\u7b97\u5668");
                MileageCalculatorActivity.start(getHostActivity());
                break;
            case R.id.cl_equity_merchant:
                AnalyticsTracker.trackEventSimple("FFPHomePage_Click", "\u51e4\u51f0\u77e5\u97f3\u9996\u9875", "FFPHome_Click", "\u5c0f\u5de5\u5177_\u589e\u503c\u670d\u52a1\u8ba1\u7b97\u5668");
                FenmeTroQueryActivity.start(getHostActivity());
                break;
            case R.id.equity_merchant:
                //\u91cc\u7a0b\u6d88\u8d39_\u7ebf\u4e0b\u6d88\u8d39
                AnalyticsTracker.trackEventSimple("FFPHomePage_Click", "\u51e4\u51f0\u77e5\u97f3\u9996\u9875", "FFPHome_Click", "\u91cc\u7a0b\u6d88\u8d39_\u7ebf\u4e0b\u6d88\u8d39");
                AnalyticsTracker.trackEventAsync("HY45");
                AnalyticsTracker.trackEventAsync("HY40A");
                H5Launcher.openOfflineConsumption(getHostActivity());
                break;
            //会员专享 查看全部
            case R.id.tv_club_view_all:
                AnalyticsTracker.trackEventSimple("FFPHomePage_Click", "\u51e4\u51f0\u77e5\u97f3\u9996\u9875", "FFPHome_Click", "\u4f1a\u5458\u4e13\u4eab_\u67e5\u770b\u5168\u90e8");
                DalmeRenActivity.start(getHostActivity());
                break;
            //手册
            case R.id.iv_vip_member_handbook:
                //手册
                AnalyticsTracker.trackEventSimple("FFPHomePage_Click", "\u51e4\u51f0\u77e5\u97f3\u9996\u9875", "FFPHome_Click", "\u77e5\u97f3\u624b\u518c_\u51e4\u51f0\u77e5\u97f3\u8d35\u5bbe\u4f1a\u5458\u624b\u518c");
                // Each handbook page takes the country from LocaleUtils as its lang parameter,
                // together with a localized title string.
                WebViewActivity.startWithTitle(getHostActivity(), "https://m.flyer-portal.example/ac/assets/html/hysc/gbhysc.html?lang=" + LocaleUtils.getCountry(), getString(R.string.copper_member_hand_book));
                break;
            case R.id.iv_baby_handbook:
                //手册
                AnalyticsTracker.trackEventSimple("FFPHomePage_Click", "\u51e4\u51f0\u77e5\u97f3\u9996\u9875", "FFPHome_Click", "\u77e5\u97f3\u624b\u518c_\u77e5\u97f3\u5b9d\u8d1d\u4f1a\u5458\u624b\u518c");
                WebViewActivity.startWithTitle(getHostActivity(), "https://m.flyer-portal.example/ac/assets/html/hysc/ethysc.html?lang=" + LocaleUtils.getCountry(), getString(R.string.treasure_member_hand_book));
                break;
            case R.id.iv_member_handbook:
                //手册
                AnalyticsTracker.trackEventSimple("FFPHomePage_Click", "\u51e4\u51f0\u77e5\u97f3\u9996\u9875", "FFPHome_Click", "\u77e5\u97f3\u624b\u518c_\u51e4\u51f0\u77e5\u97f3\u4f1a\u5458\u624b\u518c");
                WebViewActivity.startWithTitle(getHostActivity(), "https://m.flyer-portal.example/ac/assets/html/hysc/pthysc.html?lang=" + LocaleUtils.getCountry(), getString(R.string.public_member_hand_book));
                break;
            // Ids listed in @OnClick without a case here are ignored, apart from the
            // instrumentation calls.
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Maps the tier level from UserSession to a card background and a matching arrow icon on the
     * mileage text, then picks the text gradients.
     */
    private void updateMemberCardStyle() {
        switch (UserSession.getTierLevel()) {
            case -1: {
                ivMemberCardBg.setBackgroundResource(R.drawable.member_card_bg_phenix);
                tvUsableMileage.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.more_1, 0);
                break;
            }
            case 0: {
                ivMemberCardBg.setBackgroundResource(R.drawable.member_card_bg_zy);
                tvUsableMileage.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.more_2, 0);
                break;
            }
            case 1: {
                ivMemberCardBg.setBackgroundResource(R.drawable.member_card_bg_yin);
                tvUsableMileage.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.more_3, 0);
                break;
            }
            case 2: {
                ivMemberCardBg.setBackgroundResource(R.drawable.member_card_bg_gold);
                tvUsableMileage.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.more_4, 0);
                break;
            }
            case 3: {
                ivMemberCardBg.setBackgroundResource(R.drawable.member_card_bg_platinum);
                tvUsableMileage.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.more_5, 0);
                break;
            }
            // Tier levels 3 and 4 share the same background and arrow.
            case 4: {
                ivMemberCardBg.setBackgroundResource(R.drawable.member_card_bg_platinum);
                tvUsableMileage.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.more_5, 0);
                break;
            }
            // Values outside -1 to 4 leave the background and arrow from the previous call in
            // place.
            default:
                break;
        }
        // Levels above 2 get a two-tone gradient on both texts. All other levels, including -1,
        // get a white gradient.
        if (UserSession.getTierLevel() > 2) {
            TextHelper.applyHorizontalGradientColors(tvMemberLevel, "#C99267", "#FBCCA9");
            TextHelper.applyHorizontalGradientColors(tvUsableMileage, "#C99267", "#FBCCA9");
        } else {
            TextHelper.applyHorizontalGradientColors(tvMemberLevel, "#80FFFFFF", "#FFFFFF");
            TextHelper.applyHorizontalGradientColors(tvUsableMileage, "#FFFFFF", "#FFFFFF");
        }

    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Only these two adapters are rebound on a configuration change. Their rows are redrawn
        // with the new configuration's resources.
        super.onConfigurationChanged(newConfig);
        if (memberEquityAdapter != null) {
            memberEquityAdapter.notifyDataSetChanged();
        }

        if (mileageAdapter != null) {
            mileageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initListener() {
        // The status bar and navigation bar are set again here with dark icons, on top of what
        // initImmersionBar set.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(ColorUtils.getThemeColor())
                .navigationBarDarkIcon(true).init();
        // The title is padded down by the status bar height and sized to the top bar height. The
        // scroll ratio divides by this height.
        tvTitle.setPadding(0, AppUtil.getStatusBarHeightOrDefault(), 0, 0);
        ViewGroup.LayoutParams params = tvTitle.getLayoutParams();
        params.height = AppUtil.getTopBarHeight();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        tvTitle.setLayoutParams(params);
        // The card background is padded by the status bar height so that its content clears the
        // status bar.
        ivMemberCardBg.setPadding(0, ImmersionBar.getStatusBarHeight(getHostActivity()), 0, 0);

        // The mileage row reads its items from the presenter, which initData has already created.
        setupMileageView();

        //权益
        memberEquityAdapter = new MemberEquityAdapter(1);
        rvMemberEquity.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        rvMemberEquity.setAdapter(memberEquityAdapter);

        //知音商城
        zyMallAdapter = new ZyMallAdapter();
        zyMallAdapter.setItemClickListener(this::onMallItemClick);
        // Mall items are shown in a two-column grid, and the monthly issues below in a
        // three-column grid.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        rvZyMall.setLayoutManager(layoutManager);
        rvZyMall.setAdapter(zyMallAdapter);
        //电子月刊
        monthlyAdapter = new MonthlyAdapter();
        rvMonthly.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rvMonthly.setAdapter(monthlyAdapter);

        dalmeRenActAdapter = new DalmeRenActAdapter();
        rvExclusive.setLayoutManager(new LinearLayoutManager(getContext()));
        rvExclusive.setAdapter(dalmeRenActAdapter);

        // The handbook images follow the locale: Chinese, Japanese and Korean have their own
        // drawables, and every other locale falls back to the English set.
        if (LocaleUtils.isChineseLocale()) {
            ivMemberHandbook.setImageResource(R.drawable.home_book_p);
            ivVipMemberHandbook.setImageResource(R.drawable.home_book_g);
            ivBabyHandbook.setImageResource(R.drawable.banner_baby_ch);
        } else if (LocaleUtils.isJapaneseLocale()) {
            ivMemberHandbook.setImageResource(R.drawable.home_book_p_jp);
            ivVipMemberHandbook.setImageResource(R.drawable.home_book_g_jp);
            ivBabyHandbook.setImageResource(R.drawable.banner_baby_jp);
        } else if (LocaleUtils.isKoreanLocale()) {
            ivMemberHandbook.setImageResource(R.drawable.home_book_p_kp);
            ivVipMemberHandbook.setImageResource(R.drawable.home_book_g_kp);
            ivBabyHandbook.setImageResource(R.drawable.banner_baby_kp);
        } else {
            ivMemberHandbook.setImageResource(R.drawable.home_book_p_en);
            ivVipMemberHandbook.setImageResource(R.drawable.home_book_g_en);
            ivBabyHandbook.setImageResource(R.drawable.banner_baby_en);
        }

    }

    /**
     * Builds the horizontal mileage row and a two-part page indicator that shows whether the last
     * item is fully on screen.
     */
    private void setupMileageView() {

        //初始化Mileage
        mileageAdapter = new MileageAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getHostActivity(), RecyclerView.HORIZONTAL, false);
        mileageView.setLayoutManager(linearLayoutManager);
        mileageView.setAdapter(mileageAdapter);
        // The order of these items fixes the meaning of each position in onMileageItemClick.
        mileageAdapter.setData2(presenter.getMileageItems());
        mileageAdapter.setItemClickListener(this::onMileageItemClick);
        // The indicator is updated on every scroll callback by swapping drawables and widths
        // between the two indicator views.
        mileageView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // This returns RecyclerView.NO_POSITION (-1) when no item is fully visible, and
                // that value falls into the else branch.
                int lastVisibleItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                // With 5 items, the second indicator is widened to 15dp only when item 4 is fully
                // visible; otherwise the first indicator is the wide one.
                if (lastVisibleItemPosition == mileageAdapter.getDataCount() - 1) {
                    ivMileageView1.setBackgroundResource(R.drawable.bg_mileage_home);
                    ivMileageView2.setBackgroundResource(R.drawable.bg_mileage_indicator_focus);
                    ivMileageView1.setLayoutParams(new LinearLayout.LayoutParams(DensityUtils.dpToPx(8f), DensityUtils.dpToPx(3f)));
                    ivMileageView2.setLayoutParams(new LinearLayout.LayoutParams(DensityUtils.dpToPx(15f), DensityUtils.dpToPx(3f)));
                } else {
                    ivMileageView1.setBackgroundResource(R.drawable.bg_mileage_indicator_focus);
                    ivMileageView2.setBackgroundResource(R.drawable.bg_mileage_home);
                    ivMileageView1.setLayoutParams(new LinearLayout.LayoutParams(DensityUtils.dpToPx(15f), DensityUtils.dpToPx(3f)));
                    ivMileageView2.setLayoutParams(new LinearLayout.LayoutParams(DensityUtils.dpToPx(8f), DensityUtils.dpToPx(3f)));
                }
            }
        });
    }

    /**
     * Mall items open in a web view only for logged-in members. Everyone else goes to
     * login.
     */
    private void onMallItemClick(RecyclerHolder holder, FhzyModel.ZhiyinMallModel mallModel, int pos) {
        if (UserSession.isLogin()) {
            AnalyticsTracker.trackEventSimple("FFPHomePage_Click", "\u51e4\u51f0\u77e5\u97f3\u9996\u9875", "FFPHome_Click", "\u731c\u4f60\u559c\u6b22_" + mallModel.getGoodsName());
            WebViewActivity.startWithTitle(holder.getContext(), mallModel.getGoodsUrl(), holder.getString(R.string.guess_you_like));
        } else {
            LoginActivity.startLoginForResult(getHostActivity());
        }
    }

    /**
     * Positions 0 to 4 follow the order of presenter.getMileageItems(). Reordering that list
     * changes which screen each entry opens. Only position 0 requires login.
     */
    private void onMileageItemClick(RecyclerHolder holder,FhzyMileageModel mileageModel,int pos) {
        // Positions 1 to 4 open web pages with a localized title taken from the item's name
        // resource.
        switch (pos) {
            case 0:
                if (UserSession.isLogin()) {
                    AnalyticsTracker.trackEventSimple("FFPHomePage_Click", "\u51e4\u51f0\u77e5\u97f3\u9996\u9875", "FFPHome_Click", "\u91cc\u7a0b\u83b7\u53d6_\u91cc\u7a0b\u8865\u767b");
                    AnalyticsTracker.trackEventAsync("HY41");
                    MileageMainActivity.start(getHostActivity());
                } else {
                    LoginActivity.startLoginForResult(getHostActivity());
                }
                break;
            case 1:
                AnalyticsTracker.trackEventSimple("FFPHomePage_Click", "\u51e4\u51f0\u77e5\u97f3\u9996\u9875", "FFPHome_Click", "\u91cc\u7a0b\u83b7\u53d6_\u77e5\u97f3\u4f19\u4f34");
                AnalyticsTracker.trackEventAsync("HY42");
                WebViewActivity.startWithTitle(getHostActivity(), "https://m.flyer-portal.example/ac/assets/html/activity_area/business_equity.jsp?tnum=" + LocaleUtils.getLandingPageLocale(), getString(mileageModel.getName()));
                break;
            case 2:
                AnalyticsTracker.trackEventSimple("FFPHomePage_Click", "\u51e4\u51f0\u77e5\u97f3\u9996\u9875", "FFPHome_Click", "\u91cc\u7a0b\u83b7\u53d6_\u8054\u540d\u5361");
                AnalyticsTracker.trackEventAsync("HY43");
                WebViewActivity.startWithTitle(getHostActivity(), "https://m.flyer-portal.example/ac/assets/html/activity_area/business_cards.jsp", getString(mileageModel.getName()));
                break;
            case 3:
                AnalyticsTracker.trackEventSimple("FFPHomePage_Click", "\u51e4\u51f0\u77e5\u97f3\u9996\u9875", "FFPHome_Click", "\u91cc\u7a0b\u83b7\u53d6_\u77e5\u97f3\u51fa\u884c");
                AnalyticsTracker.trackEventAsync("HY46");
                // Newlines are stripped from this item's name before it is used as the page title.
                // The path ends with the card number from UserSession.
                WebViewActivity.startWithTitle(getHostActivity(), "https://m.flyer-portal.example/ac/c/zycx/" + UserSession.getZiYinNo(), getString(mileageModel.getName()).replaceAll("\n", ""));
                break;
            case 4:
                AnalyticsTracker.trackEventSimple("FFPHomePage_Click", "\u51e4\u51f0\u77e5\u97f3\u9996\u9875", "FFPHome_Click", "\u91cc\u7a0b\u83b7\u53d6_\u8d26\u6237+");
                // The registration page gets the user id and card number as a JSON-like path
                // segment, along with the landing page locale.
                final UserInfo userInfo = UserSession.getUserInfo();
                if (userInfo != null) {
                    final String url = String.format("https://m.flyer-portal.example/ac/c/citicRegister/14/51/0/{\"mId\":\"%s\",\"ziYinNo\":\"%s\",\"key\":\"REGISTEREDFLAG\",\"tnum\":\"%s\"}", userInfo.getUserId(), userInfo.getZiYinNo(), LocaleUtils.getLandingPageLocale());
                    WebViewActivity.startWithTitle(getHostActivity(), url, getString(mileageModel.getName()));
                } else {
                    // Without a user, both ids are sent as empty strings and the same page still
                    // opens.
                    final String url = String.format("https://m.flyer-portal.example/ac/c/citicRegister/14/51/0/{\"mId\":\"%s\",\"ziYinNo\":\"%s\",\"key\":\"REGISTEREDFLAG\",\"tnum\":\"%s\"}", "", "", LocaleUtils.getLandingPageLocale());
                    WebViewActivity.startWithTitle(getHostActivity(), url, getString(mileageModel.getName()));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Opens the tapped banner's page. The target URL is built from the banner link plus stored
     * location, city code and user data.
     */
    private void onBannerClick(FhzyModel fhzyModel, int pos) {
        // pos indexes getBanner() directly, which works because bindData fills the banner images
        // in the same order.
        final FhzyModel.BannerModel model = fhzyModel.getBanner().get(pos);

        //Banner\u70b9\u51fb
        AnalyticsTracker.trackEventSimple("FFPHomePage_Click", "\u51e4\u51f0\u77e5\u97f3\u9996\u9875", "FFPHome_Click", "\u91cc\u7a0b\u83b7\u53d6_Banner:" + ":" + pos + "_" + model.getURL());

        // The stored value is expected as "longitude,latitude". For example, "12.5,34.5" fills
        // both fields, while an empty or malformed value gives a part count other than 2, and both
        // fields are then left blank.
        final String[] locations = SharedPrefsUtils.getString("longitude_latitude", "").split(",");
        final UserInfo userInfo = UserSession.getUserInfo();

        // The query is built by plain concatenation with no encoding. A missing link id, location
        // or user turns into an empty value rather than a dropped parameter.
        final String url = model.getURL() +
                "?activityId=" + (StringUtils.isEmptyOrNull(model.getLINK_ID()) ? "" : model.getLINK_ID()) +
                "&longitude=" + (locations.length == 2 ? locations[0] : "") +
                "&latitude=" + (locations.length == 2 ? locations[1] : "") +
                "&city=" + SharedPrefsUtils.getString("location_city_code", "") +
                "&cardNo=" + (userInfo == null ? "" : userInfo.getZiYinNo()) +
                "&userId=" + (userInfo == null ? "" : userInfo.getUserId() + "&share=true");
        // The page opens with the data_loading string as its initial title.
        WebViewActivity.startWithTitle(getHostActivity(), url, getString(R.string.data_loading));
        AnalyticsTracker.trackEventWithValue("HY38", model.getBANNER_TYPE());
    }

    /**
     * Turns the scroll position into a title opacity from 0 to 1 and only repaints when that value
     * changes enough.
     */
    private void onTitleScroll(AirNestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Progress is the scroll distance measured in title heights, so scrolling one full title
        // height makes the title opaque.
        float progress = (float) scrollY / tvTitle.getHeight();
        if (scrollRatio != progress) {
            // Between 0 and 1, a repaint happens only when progress moves at least 0.1 from the
            // last applied value. From 0.5, a move to 0.55 is skipped but a move to 0.62 is
            // applied.
            if (progress > 0 && progress < 1) {
                if (Math.abs(scrollRatio - progress) >= 0.1) {
                    scrollRatio = progress;
                    tvTitle.setBackgroundColor(Color.argb((int) (scrollRatio * 255), 255, 255, 255));
                    tvTitle.setTextColor(Color.argb((int) (scrollRatio * 255), 0, 0, 0));
                }
            } else if (progress >= 1) {
                if (scrollRatio == 1) {
                    return;
                }
                scrollRatio = 1;
                tvTitle.setBackgroundColor(Color.argb((int) (scrollRatio * 255), 255, 255, 255));
                tvTitle.setTextColor(Color.argb((int) (scrollRatio * 255), 0, 0, 0));
            } else if (progress <= 0) {
                if (scrollRatio == 0) {
                    return;
                }
                scrollRatio = 0;
                tvTitle.setBackgroundColor(Color.argb((int) (scrollRatio * 255), 255, 255, 255));
                tvTitle.setTextColor(Color.argb((int) (scrollRatio * 255), 0, 0, 0));
            }
        }
    }

    @Override
    public void bindData(FhzyModel fhzyModel) {
        // Kept for the account manager click, which may happen long after this call.
        this.ifExtension = fhzyModel.getIfExtension();
        // When getIfPop is "1", a dialog is shown. Both of its callbacks request mall points, and
        // confirming also opens a web page.
        if (StringUtils.textEquals(fhzyModel.getIfPop(), "1")) {
            new CITICWorldCardFragment().setConfirmCallback(this::openCiticActivity).setCancelCallback(this::dismissCitic)
                    .showAlert(getFragmentManager());
        }
        //权益
        if (fhzyModel.getActivityList() != null && fhzyModel.getActivityList().size() > 0) {
            llBenefits.setVisibility(View.VISIBLE);
            dalmeRenActAdapter.setData2(fhzyModel.getActivityList());
        } else {
            llBenefits.setVisibility(View.GONE);
        }

        //知音商城
        if (fhzyModel.getZhiyinMallModels() != null && fhzyModel.getZhiyinMallModels().size() > 0) {
            zyMallAdapter.setData2(fhzyModel.getZhiyinMallModels());
            rlZyMall.setVisibility(View.VISIBLE);
            rvZyMall.setVisibility(View.VISIBLE);
        } else {
            rlZyMall.setVisibility(View.GONE);
            rvZyMall.setVisibility(View.GONE);
        }
        //电子月刊
        if (fhzyModel.getInfos() != null && fhzyModel.getInfos().size() > 0) {
            monthlyAdapter.setData2(fhzyModel.getInfos());
            rlElectronicMonthly.setVisibility(View.VISIBLE);
            rvMonthly.setVisibility(View.VISIBLE);
        } else {
            rlElectronicMonthly.setVisibility(View.GONE);
            rvMonthly.setVisibility(View.GONE);
        }

        //banner
        if (fhzyModel.getBanner() != null && fhzyModel.getBanner().size() > 0) {
            // The image URLs are collected in banner order, so the page index given to the click
            // listener matches getBanner().
            final List<String> imageModels = new ArrayList<>();
            for (FhzyModel.BannerModel bannerModel : fhzyModel.getBanner()) {
                imageModels.add(bannerModel.getBANNER_URL());
            }
            // The listener captures this fhzyModel. Taps on the banner resolve against the model
            // from the most recent bindData call.
            bannerMileage.setImageModels(imageModels).setPageClickListener(pos -> onBannerClick(fhzyModel, pos))
                    .loadImages();
            llMileageBanner.setVisibility(View.VISIBLE);
        } else {
            llMileageBanner.setVisibility(View.GONE);
        }

    }

    /**
     * Confirm callback of the pop-up: opens the activity page and then requests mall points.
     */
    private void openCiticActivity() {
        WebViewActivity.startWithUrl(getHostActivity(), "https://m.flyer-portal.example/ac/assets/html/citicActivity/index.html");
        presenter.loadMallPoints();
    }

    /**
     * Cancel callback of the pop-up: requests mall points without opening any page.
     */
    private void dismissCitic() {
        presenter.loadMallPoints();
    }

    @Override
    public void setMileageInfo(ZhiYinMileageModel zhiYinMileageModel) {
        // Stored first, so that clicks depending on the model work even if a later step in this
        // method fails.
        this.zhiYinMileageModel = zhiYinMileageModel;
        tvUsableMileage.setText(zhiYinMileageModel.getMileage());
        final String heading = getString(R.string.mileage_due_to_expire_details_1);
        final SpannedTextFactory.SpanBuilder2 builder2 = TextBuilderUtils.fromSequence(heading);
        // Only the Chinese locale inserts the bold expiring amount and the second half of the
        // sentence. Other locales show just the heading.
        if (LocaleUtils.isChineseLocale()) {
            builder2.setText(" " + zhiYinMileageModel.getCurrExpireMileage() + " ").setBold()
                    .setText(getString(R.string.mileage_due_to_expire_details_2));
        }
        tvMatureMileage.setText(builder2.build());

        // Only the first entry of getInfos is used, and it is cast to MemberEquityModel, so a
        // different type there would throw.
        if (zhiYinMileageModel.getInfos() != null && zhiYinMileageModel.getInfos().size() > 0) {
            final List<Object> data = new ArrayList<>();
            final MemberEquityModel equityModel = (MemberEquityModel) zhiYinMileageModel.getInfos().get(0);
            // The rights of every group are flattened into one list, in group order, for the
            // horizontal equity row.
            for (MemberEquityModel.EquityModel memberRight : equityModel.getMemberRightBeanList()) {
                data.addAll(memberRight.getRightBeanList());
            }
            tvMemberLevel.setText(equityModel.getLevelNameNew());
            // The equity model is set before the data, so rows that are bound when the data
            // arrives can already read it.
            memberEquityAdapter.setEquityModel((MemberEquityModel) zhiYinMileageModel.getInfos().get(0));
            memberEquityAdapter.setData2(data);

        }
    }
}
