/*
 * Builds the account management menu. handleIntent decides once which rows are visible, using the
 * session's tier level, the lifetime platinum level, an age check, the ifExtension intent extra
 * and the frozen flag. onClick maps each row id to analytics calls and the next screen. The
 * presenter created in handleIntent is reused by onResume, which asks it for the mileage-increase
 * count only while that row is visible; the count comes back through showToast into the badge
 * TextView. The lifecycle overrides wrap the base calls in instrumentation begin and end calls.
 */
package com.zalnolia.talrarix.fhzy.account_manager.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.quamelix.QuameLixBasePresenter;
import app.quamelix.QuameLixView;
import evtalor.BankRelationCountPresenter;
import com.talrarix.base.model.user.UserInfo;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.utils.ActivityNavigator;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.ViewUtils;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.fhzy.account_destory.activity.AccountDestoryTipActivity;
import com.zalnolia.talrarix.fhzy.child_area.activity.ChildAreaActivity;
import com.zalnolia.talrarix.fhzy.member_card_patch.activity.CardPatchInfoActivity;
import com.zalnolia.talrarix.fhzy.member_equity.activity.MemberEquityActivity;
import com.zalnolia.talrarix.fhzy.mileage_bill.activity.VelriMexActivity;
import com.zalnolia.talrarix.fhzy.mileage_increase.activity.MileageIncreaseListActivity;
import com.zalnolia.talrarix.fhzy.mileagedelay.activity.MileageDelayNewActivity;
import com.zalnolia.talrarix.fhzy.transferee.activity.TransfereeManagerActivity;
import com.zalnolia.talrarix.personcenter.coupon.activity.CouponActivity;
import com.zalnolia.talrarix.personcenter.login.activity.LoginActivity;
import com.zalnolia.talrarix.personcenter.login.activity.LoginRiskActivity;
import com.zalnolia.talrarix.personcenter.member.activity.MemberInfoActivity;

import app.user.UserSession;

/**
 * 账户管理
 */
@NBSInstrumented
public class AccountManagerActivity extends ActionBarActivity<QuameLixBasePresenter> implements QuameLixView {

    /**
     * These fields are filled by AccountManagerActivity_ViewBinding, which assigns them directly,
     * so they must stay non-private and their ids must stay in step with the onClick id list.
     */
    @BindView(R.id.tl_member_information)       TitleContentLayout tlMemberInformation;
    @BindView(R.id.tl_equity_center)            TitleContentLayout tlEquityCenter;
    @BindView(R.id.tl_mileage_bill)             TitleContentLayout tlVelriMex;
    @BindView(R.id.tl_transferee_manager)       TitleContentLayout tlTransfereeManager;
    @BindView(R.id.tl_child_card_only)          TitleContentLayout tlChildCardOnly;
    @BindView(R.id.tl_mileage_increase)         TitleContentLayout tlMileageIncrease;
    @BindView(R.id.tl_new_card_reissue)         TitleContentLayout tlNewCardReissue;
    @BindView(R.id.view_line)                   View               viewLine;             // 分隔线 在升级券配额视图显示时 显示
    // 升舱升级配额信息 start
    @BindView(R.id.tl_upgrade_coupon_rights)    TitleContentLayout tlUpgradeCouponRights;
    @BindView(R.id.tl_upgrade_room_query)       TitleContentLayout tlUpgradeRoomQuery;
    // 升舱升级配额信息 end
    @BindView(R.id.tl_cancelled_mileage_extension)  TitleContentLayout tlCancelledMileageExtension;
    @BindView(R.id.tl_permanently_cancel_account)   TitleContentLayout tlPermanentlyCancelAccount;
    @BindView(R.id.tl_child_to_adt)             TitleContentLayout tlChildToAdt;
    @BindView(R.id.tl_user_unfreeze)            TitleContentLayout tlUserUnfreeze;    // 账户解冻

    /**
     * Badge next to the mileage-increase row; showToast hides it for a zero count and shows the
     * text otherwise.
     */
    @BindView(R.id.tv_mileage_increase_count)   TextView            tvMileageIncreaseCount;

    /**
     * Intent extra key read in handleIntent; only the value "1" keeps the
     * cancelled-mileage-extension row visible.
     */
    private static final String KEY_IF_EXTENSION = "ifExtension";

    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(R.string.account_manager);
        // onResume calls loadData on this presenter, so it depends on handleIntent having run
        // before the activity resumes.
        presenter = new BankRelationCountPresenter();
        // Tier 4 or higher shows card reissue and extension, and shows the two upgrade rows only
        // when the lifetime platinum level is "2". Tiers 1 to 3 show reissue and extension with
        // the upgrade rows gone. Tier 0 or lower hides all four. For example, tier 3 gives reissue
        // visible and both upgrade rows gone, whatever the platinum level.
        if (UserSession.getTierLevel() >= 4) {
            tlNewCardReissue.setVisibility(View.VISIBLE);
            tlCancelledMileageExtension.setVisibility(View.VISIBLE);
            UserInfo userInfo = UserSession.getUserInfo();
            // A null user info at tier 4 or higher falls to the else branch, so the upgrade rows
            // are hidden rather than left at the layout default.
            if (userInfo != null && StringUtils.contentEquals2(userInfo.getLifetimePlatinumLevel(), "2")) {
                tlUpgradeCouponRights.setVisibility(View.VISIBLE);
                tlUpgradeRoomQuery.setVisibility(View.VISIBLE);
            } else {
                tlUpgradeCouponRights.setVisibility(View.GONE);
                tlUpgradeRoomQuery.setVisibility(View.GONE);
            }
        } else if (UserSession.getTierLevel() >= 1) {
                tlNewCardReissue.setVisibility(View.VISIBLE);
                tlUpgradeCouponRights.setVisibility(View.GONE);
                tlUpgradeRoomQuery.setVisibility(View.GONE);
            tlCancelledMileageExtension.setVisibility(View.VISIBLE);
        } else {
            tlNewCardReissue.setVisibility(View.GONE);
            tlUpgradeCouponRights.setVisibility(View.GONE);
            tlUpgradeRoomQuery.setVisibility(View.GONE);
            tlCancelledMileageExtension.setVisibility(View.GONE);
        }

        // Set GONE for every user, which also keeps the count request in onResume from running for
        // the view as set up here.
        tlMileageIncrease.setVisibility(View.GONE);

        // This must run after the tier block: the separator follows the two upgrade rows and is
        // shown if either is visible. Tier 4 with platinum level "2" shows it; tier 2 hides it.
        if (tlUpgradeCouponRights.getVisibility() == View.GONE && tlUpgradeRoomQuery.getVisibility() == View.GONE) {
            viewLine.setVisibility(View.GONE);
        } else {
            viewLine.setVisibility(View.VISIBLE);
        }

        // This runs after the tier block so it can override it. A missing extra gives null, which
        // is not "1", so the row is hidden even for a tier-4 user.
        if(!"1".equals(intent.getStringExtra(KEY_IF_EXTENSION))){
            tlCancelledMileageExtension.setVisibility(View.GONE);
        }

        UserInfo userInfo = UserSession.getUserInfo();
        // With no user info, neither child row is touched and both keep whatever visibility the
        // layout gives them.
        if (userInfo != null) {
            // A calculateAge result of 14 or more between the birthday and today marks the user as
            // a child.
            boolean isChild = DateUtils.calculateAge(userInfo.getBirthday(), DateUtils.getCurrentDate()) >= 14;
            // If the birthday check fails and the credential type is "C", the birthday that
            // parseIdCard reads from the passport number is used instead.
            if (!isChild && StringUtils2.contentEquals3("C", userInfo.getCredentialType())) {
                isChild = DateUtils.calculateAge(ViewUtils.parseIdCard(UserSession.getCredentialNum())[0], DateUtils.getCurrentDate()) >= 14;
            }
            // The two rows are exclusive: once user info exists, exactly one of the child-card row
            // and the child-to-adult row is shown.
            tlChildCardOnly.setVisibility(isChild ? View.VISIBLE : View.GONE);
            tlChildToAdt.setVisibility(isChild ? View.GONE : View.VISIBLE);
        }
        //账户解冻
        tlUserUnfreeze.setVisibility(!UserSession.isRedemptionFrozen() ? View.GONE : View.VISIBLE);

    }

    @Override
    public void onBackPressed() {
        // The analytics event is sent before super.onBackPressed, so it is recorded while the
        // activity is still open.
        AnalyticsTracker.trackEventSimple(
                "FFPAccountManagePage_Click",  "\u8d26\u6237\u7ba1\u7406\u9875",
                "Head_Click", "\u8fd4\u56de"
        );
        super.onBackPressed();
    }

    @OnClick({R.id.tl_member_information, R.id.tl_equity_center, R.id.tl_mileage_bill, R.id.tl_transferee_manager,
            R.id.tl_child_card_only, R.id.tl_mileage_increase, R.id.tl_new_card_reissue, R.id.tl_upgrade_coupon_rights,
            R.id.tl_upgrade_room_query, R.id.tl_cancelled_mileage_extension,R.id.tl_permanently_cancel_account,R.id.tl_child_to_adt,R.id.tl_user_unfreeze})
    public void onClick(View v) {
        // The bound listener in the ViewBinding already wraps this call in the same enter/exit
        // pair, so each click passes through the pair twice, nested.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Most cases log trackEventSimple with the same event name and page label plus a row
        // label, and some add a trackEventAsync code. The child-to-adult and unfreeze rows log
        // nothing. An unknown id does nothing between the enter and exit calls.
        switch (v.getId()) {
            case R.id.tl_cancelled_mileage_extension:   // 里程延期
                AnalyticsTracker.trackEventSimple("FFPAccountManagePage_Click",  "\u8d26\u6237\u7ba1\u7406\u9875", "FFPAccountManage_Click", "\u91cc\u7a0b\u5ef6\u671f");
                AnalyticsTracker.trackEventAsync("HY118");
                MileageDelayNewActivity.start(self());
                break;
            case R.id.tl_child_card_only: // 儿童卡专区入口
                AnalyticsTracker.trackEventSimple("FFPAccountManagePage_Click",  "\u8d26\u6237\u7ba1\u7406\u9875", "FFPAccountManage_Click", "\u513f\u7ae5\u5361\u4e13\u533a");
                AnalyticsTracker.trackEventAsync("HY114");
                AnalyticsTracker.trackEventAsync("HYKEY26");
                ChildAreaActivity.start(self());
                break;

            case R.id.tl_child_to_adt:
                ChildToParentActivity.start(this);
                break;

            case R.id.tl_equity_center: // 权益中心
                AnalyticsTracker.trackEventSimple("FFPAccountManagePage_Click",  "\u8d26\u6237\u7ba1\u7406\u9875", "FFPAccountManage_Click", "\u6743\u76ca\u4e2d\u5fc3");
                MemberEquityActivity.start(self());
                break;
            case R.id.tl_member_information:    // 会员信息
                AnalyticsTracker.trackEventSimple("FFPAccountManagePage_Click",  "\u8d26\u6237\u7ba1\u7406\u9875", "FFPAccountManage_Click", "\u4f1a\u5458\u4fe1\u606f");
                AnalyticsTracker.trackEventAsync("HY112");
                MemberInfoActivity.start(self());
                break;
            case R.id.tl_mileage_bill:          // 里程账单
                AnalyticsTracker.trackEventSimple("FFPAccountManagePage_Click",  "\u8d26\u6237\u7ba1\u7406\u9875", "FFPAccountManage_Click", "\u91cc\u7a0b\u8d26\u5355");
                AnalyticsTracker.trackEventAsync("HY115");
                VelriMexActivity.start(self());
                break;
            case R.id.tl_mileage_increase:      // 联名卡主副关系里程转赠
                AnalyticsTracker.trackEventSimple("FFPAccountManagePage_Click",  "\u8d26\u6237\u7ba1\u7406\u9875", "FFPAccountManage_Click", "\u8054\u540d\u5361\u4e3b\u526f\u5173\u7cfb\u91cc\u7a0b\u8f6c\u8d60");
                MileageIncreaseListActivity.start(self());
                break;
            case R.id.tl_new_card_reissue:// 贵宾卡补卡
                AnalyticsTracker.trackEventSimple("FFPAccountManagePage_Click",  "\u8d26\u6237\u7ba1\u7406\u9875", "FFPAccountManage_Click", "\u8d35\u5bbe\u5361\u8865\u5361");
                AnalyticsTracker.trackEventAsync("HY116");
                CardPatchInfoActivity.startIfLoggedIn(self());
                break;
            case R.id.tl_transferee_manager: // 受让人管理
                AnalyticsTracker.trackEventSimple("FFPAccountManagePage_Click",  "\u8d26\u6237\u7ba1\u7406\u9875", "FFPAccountManage_Click", "\u5151\u5956\u53d7\u8ba9\u4eba");
                AnalyticsTracker.trackEventAsync("HY113");
                TransfereeManagerActivity.start(self());
                break;
            // This row and the room-query row open CouponActivity with the same arguments, 1 and
            // "4"; they differ only in their analytics labels and codes.
            case R.id.tl_upgrade_coupon_rights: // 升级券权益查看与使用
                AnalyticsTracker.trackEventSimple("FFPAccountManagePage_Click",  "\u8d26\u6237\u7ba1\u7406\u9875", "FFPAccountManage_Click", "\u5347\u7ea7\u5238\u6743\u76ca\u67e5\u770b\u4e0e\u4f7f\u7528");
                AnalyticsTracker.trackEventAsync("HY119");
                CouponActivity.start(this , 1 , "4");
                break;
            case R.id.tl_upgrade_room_query: // 升舱券配额查询
                AnalyticsTracker.trackEventSimple("FFPAccountManagePage_Click",  "\u8d26\u6237\u7ba1\u7406\u9875", "FFPAccountManage_Click", "\u5347\u8231\u5238\u914d\u989d\u67e5\u8be2");
                AnalyticsTracker.trackEventAsync("HY117");
                CouponActivity.start(this , 1 , "4");
                break;
            case R.id.tl_permanently_cancel_account://永久注销账户
                AnalyticsTracker.trackEventSimple("FFPAccountManagePage_Click",  "\u8d26\u6237\u7ba1\u7406\u9875", "FFPAccountManage_Click", "\u6c38\u4e45\u6ce8\u9500\u8d26\u6237");
                AnalyticsTracker.trackEventAsync("HY120");
                AccountDestoryTipActivity.jump(self());
                break;
            case R.id.tl_user_unfreeze:// 账户解冻
                LoginRiskActivity.start(self());
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_account_manager;
    }

    /**
     * Left empty, so a call to it from the base class changes nothing on this screen.
     */
    @Override
    protected void refreshData() { }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // Checked on every resume, so returning from another screen reloads the count only while
        // the row is visible; the result arrives in showToast.
        if (tlMileageIncrease.getVisibility() == View.VISIBLE){
            presenter.loadData();
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * Takes no ifExtension value, unlike startWithExtension, so this entry cannot ask for the
     * cancelled-mileage-extension row.
     */
    public static void start(Activity context){
        ActivityNavigator.startActivityAndFinish(context, AccountManagerActivity.class);
    }

    /**
     * showExtension must be "1" for the extension row to appear; any other value, including null,
     * hides it.
     */
    public static void startWithExtension(Activity context , String showExtension){
        // When not logged in, this page is still started, with a className extra naming
        // itself. The login screen is started second so it opens above this page.
        if (UserSession.isLogin()) {
            context.startActivity(new Intent(context,AccountManagerActivity.class).putExtra(KEY_IF_EXTENSION,showExtension));
        } else {
            context.startActivity(new Intent(context,AccountManagerActivity.class).putExtra(KEY_IF_EXTENSION,showExtension).putExtra("className", AccountManagerActivity.class.getName()));
            LoginActivity.startLoginWithTarget(context, AccountManagerActivity.class);
        }
    }

    /**
     * Serves as the presenter's result callback, with msg holding the mileage-increase count. A
     * value of "0" or "0.0" hides the badge, while a value such as "12" becomes the badge text.
     */
    @Override
    public void showToast(String msg) {
        if(StringUtils.equalsAny(msg,"0","0.0")) {
            tvMileageIncreaseCount.setVisibility(View.GONE);
        }else{
            tvMileageIncreaseCount.setText(msg);
            tvMileageIncreaseCount.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Tracing starts before super.onCreate so the base class's creation work falls inside the
     * trace, and the create-end call follows once it returns.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStart() {
        // The state monitor is told about the start before the base call, and onStop likewise
        // reports the stop before its base call.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
