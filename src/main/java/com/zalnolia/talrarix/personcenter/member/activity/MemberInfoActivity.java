/*
 * Runs the member profile screen: the avatar, the tier, the face-verification row, an
 * auto-identification switch, and rows that open other profile screens. handleIntent fills the
 * header from UserSession and creates the MemberCardPresenter, which every later presenter call
 * needs. The presenter's results arrive through the MemberMessageView callbacks showError,
 * showMessage and setLoadingState. Every bound click goes into onClick, which logs analytics
 * events and then opens another screen, a web page, a dialog or the image picker. The
 * membershipAuto field holds the committed switch state, and each path that redraws the switch
 * takes its value from that field.
 */
package com.zalnolia.talrarix.personcenter.member.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityOptionsCompat;

import butterknife.BindView;
import butterknife.OnClick;

import app.net.ResponseMap;
import app.net.BaseErrorObserver;

import com.talrarix.base.air.AirRouter;
import com.talrarix.base.image.ImagePicker;
import com.talrarix.base.model.user.UserInfo;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.bottomsheet.BaseBottomSheet;
import com.zalnolia.talrarix.common.bottomsheet.BottomSheetTextDialog;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.EnvUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleSwitchLayout;
import com.zalnolia.talrarix.model.WebViewModel;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.personcenter.authentication.activity.AuthenticationActivity;
import com.zalnolia.talrarix.personcenter.common.activity.ContactsActivity;
import com.zalnolia.talrarix.personcenter.common.activity.MailingActivity;
import com.zalnolia.talrarix.personcenter.common.activity.PassengerActivity;
import com.zalnolia.talrarix.personcenter.credential.activity.CredentialActivity;
import com.zalnolia.talrarix.personcenter.login.activity.LoginActivity;
import com.zalnolia.talrarix.unility.imagescale.activity.ImageScaleActivity;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;
import com.zalnolia.talrarix.valid.identity.fragment.ValidFragment;

import app.imageload.ImageLoader;

import java.io.File;
import java.util.ArrayList;

import app.member2.MemberMessageView;

import app.member3.MemberCardPresenter;

import app.api.ServiceApi;

import app.user.UserSession;

/**
 * 会员信息
 *
 * @see MemberBasicInfoActivity
 * <p>
 * 所有的点击事件集中处理
 */
@NBSInstrumented
public class MemberInfoActivity extends ActionBarActivity<MemberCardPresenter> implements MemberMessageView {

    /**
     * Header row that holds the avatar; handleIntent re-anchors its title view to the parent's top
     * and bottom.
     */
    @BindView(R.id.ll_head_portrait)
    TitleContentLayout llHeadPortrait;

    @BindView(R.id.iv_head_portrait)
    ImageView ivHeadPortrait;

    /**
     * Shows the session tier display name, or empty text when no user is signed in.
     */
    @BindView(R.id.tl_members_level)//会员等级
            TitleContentLayout tlMembersLevel;

    /**
     * Hidden or shown in showError, depending on the presenter's face flag.
     */
    @BindView(R.id.tl_face_header)
    TitleContentLayout tl_face_header;//人像信息

    @BindView(R.id.tl_password_change)
    TitleContentLayout tlPasswordChange;

    /**
     * Visible only when the session tier level is 2 or above; otherwise it is GONE.
     */
    @BindView(R.id.tl_person_like_setting)
    TitleContentLayout tlPersonLikeSetting;

    /**
     * Made visible only when the screen was started with isFromHome set to true.
     */
    @BindView(R.id.btn_login_out)
    Button btn_login_out;

    /**
     * A tap on this switch does not commit a change; it opens the confirmation dialog from
     * showMembershipAutoDialog.
     */
    @BindView(R.id.tsl_membership_auto)
    TitleSwitchLayout tsl_membership_auto;
    /**
     * Committed switch state, changed only by showError and by setLoadingState when isSwitch is
     * true. When a toggle is rejected or dismissed, the switch is redrawn from this value.
     */
    boolean membershipAuto = false;

    /**
     * 查看头像
     */
    private void showHeadPortrait(UserInfo userInfo, View v) {
        // Opens the zoomable viewer only when a head path is present, prefixing the image host to
        // the stored path. The analytics event below is logged in either case.
        if (!StringUtils.isEmptyOrNull(userInfo.getHeadUrl()))
            ImageScaleActivity.startWithTransitionAndSave(self(), "https://mobile.carrier.example:9062" + userInfo.getHeadUrl(), ivHeadPortrait, true);
        AnalyticsTracker.trackEventAsync("GRZX1");
    }

    /**
     * Bound to the avatar when no user is signed in, so a tap does nothing.
     */
    private static void onNoopClick(View v) {

    }

    /**
     * Handles every row and button listed here. The binding class forwards each clicked view to
     * this method, and the switch picks the branch by view id.
     */
    @OnClick({R.id.tv_student_identity, R.id.ll_head_portrait, R.id.tl_members_level, R.id.ll_member_basic_info, R.id.ll_credential, R.id.ll_auth
            ,R.id.ll_passenger, R.id.ll_mailing, R.id.ll_contacts, R.id.tl_password_change
            ,R.id.tl_person_like_setting,R.id.btn_login_out, R.id.tl_face_header})
    public void onClick(View v) {
        // Paired with the exit call at the end. No branch returns early, so the exit call always
        // runs.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.tv_student_identity:
                // The region from EnvUtils is passed as the lang query parameter.
                String studentAuth = "https://mobile.carrier.example/ac/c/invoke/authentication/studentIdentity@pg?lang=" + EnvUtils.getRegion();
                WebViewActivity.start(this, new WebViewModel(studentAuth, getString(R.string.member_student_identi_text1)));
                break;
            case R.id.ll_head_portrait://选择头像
                AnalyticsTracker.trackEventSimple("FFPInfoPage_Click", "会员信息页", "FFPInfo_Click", "头像");
                AnalyticsTracker.trackEventAsync("HY177");
                AnalyticsTracker.trackEventAsync("SY62");
                // The picker allows one image, and its result list goes to onImagePicked.
                AirRouter.pickImages(self(), ImagePicker.create().setMaxCount(1), list -> onImagePicked(list));
                break;
            // This row only logs a click event and opens nothing.
            case R.id.tl_members_level:
                AnalyticsTracker.trackEventSimple("FFPInfoPage_Click", "会员信息页", "FFPInfo_Click", "会员等级");
                break;
            case R.id.ll_member_basic_info:
                AnalyticsTracker.trackEventSimple("FFPInfoPage_Click", "会员信息页", "FFPInfo_Click", "基本信息");
                AnalyticsTracker.trackEventAsync("HY180");
                AnalyticsTracker.trackEventAsync("SY64");
                AnalyticsTracker.trackEventWithValue("HYKEY71", "会员信息");
                MemberBasicInfoActivity.start(this);
                break;
            case R.id.ll_credential://证件管理
                AnalyticsTracker.trackEventSimple("FFPInfoPage_Click", "会员信息页", "FFPInfo_Click", "证件管理");
                AnalyticsTracker.trackEventAsync("HY183");
                AnalyticsTracker.trackEventAsync("SY65");
                CredentialActivity.start(this);
                break;

            case R.id.ll_auth:
                AnalyticsTracker.trackEventSimple("FFPInfoPage_Click", "会员信息页", "FFPInfo_Click", "身份认证");
                AuthenticationActivity.start(self());
                break;
            case R.id.tl_password_change://修改密码
                AnalyticsTracker.trackEventSimple("FFPInfoPage_Click", "会员信息页", "FFPInfo_Click", "密码修改");
                AnalyticsTracker.trackEventAsync("HY186");
                AnalyticsTracker.trackEventAsync("SY66");
                MemberPasswordActivity.start(this);
                break;
            case R.id.btn_login_out:
                AnalyticsTracker.trackEventAsync("SY67");
                // The confirm branch logs out and closes the screen. Cancel leaves both
                // untouched.
                DialogUtils.showConfirm(this, new DialogInfoModel(getString(R.string.login_signout), getString(R.string.member_info_login_out)), new DialogConfirmFragment.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Logs out with the server using this activity as context, then closes the
                        // screen.
                        UserSession.logoutWithServer(MemberInfoActivity.this);
                        finish();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.ll_contacts:
                ContactsActivity.start(this);
                break;
            case R.id.ll_passenger:
                AnalyticsTracker.trackEventAsync("HY184");
                PassengerActivity.start(this);
                break;
            case R.id.ll_mailing:
                AnalyticsTracker.trackEventAsync("HY185");
                MailingActivity.start(this);//收件地址
                break;
            //个性化偏好设置
            case R.id.tl_person_like_setting:
                AnalyticsTracker.trackEventAsync("HY187");
                // Read from the session at click time rather than from the user captured in
                // handleIntent. If no user is signed in, the login branch is taken.
                UserInfo userInfo = UserSession.getUserInfo();
                if (userInfo != null) {
                    // The query carries the user id, the info id, the Chinese and English names,
                    // the getZiYinNo value as vipCard and the primary tier name.
                    String personalPage = "https://mobile.carrier.example/ac/assets/html/personalPreference/personalPreference.html?lang=" + EnvUtils.getRegion() + "&userId=" + userInfo.getUserId() + "&infoID=" + userInfo.getInfoId()
                            + "&cnlastName=" + userInfo.getCNLastName() + "&cnfirstName=" + userInfo.getCNFirstName() + "&enfirstName=" + userInfo.getFirstName()
                            + "&enlastName=" + userInfo.getLastName() + "&vipCard=" + userInfo.getZiYinNo() + "&userLevel=" + userInfo.getPrimaryTierName();
                    WebViewActivity.startWithTitle(self(), personalPage, getString(R.string.memberinfo_personlike));
                } else {
                    // No signed-in user: start login for a result instead of opening the page.
                    LoginActivity.startLoginForResult(self());
                }
                break;

            case R.id.tl_face_header://人脸确认
                // A face flag of "Y" shows the already-confirmed message, and confirming it
                // reloads the VIP card. Any other flag launches identity validation for the
                // session user, with reloadInfo as the completion callback, which refreshes the
                // face flag.
                if (StringUtils2.contentEquals3(presenter.getFaceFlag(), "Y")) {
                    DialogUtils.showConfirmMessage(this, getString(R.string.vip_already_face_flag), new DialogConfirmFragment.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            presenter.loadVipCard();
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                } else {
                    ValidFragment.launchWithUserInfo(this, UserSession.getUserInfo(), this::reloadInfo);
                }
                // Logged after either face branch.
                AnalyticsTracker.trackEventSimple("FFPInfoPage_Click", "会员信息页", "FFPInfo_Click", "人像信息");
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Wraps refreshData so it can be passed as a method reference to the validation flow.
     */
    private void reloadInfo() {
        refreshData();
    }

    /**
     * 上传头像
     */
    private void onImagePicked(ArrayList<String> resultList) {
        // A null or empty list is ignored. Only the first path is uploaded, which matches the
        // picker's maximum of one.
        if (resultList != null && !resultList.isEmpty()) {
            uploadHeadPortrait(new File(resultList.get(0)));
        }
    }

    /**
     * The switch never flips its state here; the change is decided in the dialog.
     */
    private void onMembershipAutoClick(View v) {
        showMembershipAutoDialog();
    }

    private void showMembershipAutoDialog() {
        // The button text offers the opposite of the committed state: the cancel string when
        // membershipAuto is true, the confirm string when it is false.
        BottomSheetTextDialog dialog = new BottomSheetTextDialog(this, getString(R.string.member_identification_title), R.string.member_identification_content, getString(membershipAuto ? R.string.member_identification_cancel : R.string.member_identification_confirm));
        dialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The dismiss callback is cleared before the toggle is requested, so dismissing
                // after a confirm does not snap the switch back to the old membershipAuto. The
                // switch keeps the tapped state until setLoadingState or showError redraws it.
                dialog.setDismissCallback(null);
                // Requests the inverse of the committed state. For example, membershipAuto false
                // leads to updateIdentityState(true).
                presenter.updateIdentityState(!membershipAuto);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        dialog.setDismissCallback(new BaseBottomSheet.DismissCallback() {
            @Override
            public void onDismiss() {
                // Reached only when the sheet is dismissed without a confirm. It redraws the
                // switch from membershipAuto, which undoes the tap.
                tsl_membership_auto.setChecked(membershipAuto);
            }
        });
        dialog.show();
        AnalyticsTracker.trackEventSimple("FFPInfoPage_Click", "会员信息页", "FFPInfo_Click", "会员身份自动识别");

    }

    /**
     * Plain start with no extras, so isFromHome reads as false and the logout button keeps its
     * layout visibility.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MemberInfoActivity.class);
        context.startActivity(intent);
    }

    /**
     * isFromHome decides whether the logout button is shown. targetView becomes the shared element
     * under the transition name "image_scale".
     */
    public static void startWithTransition(AppCompatActivity activity, boolean isFromHome, View targetView) {
        Intent intent = new Intent(activity, MemberInfoActivity.class);
        intent.putExtra("isFromHome", isFromHome);

        ActivityOptionsCompat compat = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, targetView, "image_scale");
        // Below JELLY_BEAN the activity starts without the transition options.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            activity.startActivity(intent, compat.toBundle());
        } else {
            activity.startActivity(intent);
        }

    }

    private void uploadHeadPortrait(File file) {
        // Uploads the picked file. On success it reloads the avatar from the session's current
        // head path, with a placeholder, and shows a success dialog.
        ServiceApi.getInstance().postFile(this, file, new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap responseMap) {
                UserInfo userInfo = UserSession.getUserInfo();
                // With no session user the avatar is left as it is, but the success dialog below
                // is still shown.
                if (userInfo != null) {

                    ImageLoader.getInstance().loadWithPlaceholder(self(), "https://mobile.carrier.example:9062" + userInfo.getHeadUrl(), ivHeadPortrait, R.drawable.icon_no_picture);
                }
                DialogUtils.showSimpleDialog(MemberInfoActivity.this, getString(R.string.um_succes));
            }
        });
    }

    @Override
    public void showMessage(String msg) {
        // The face flag is reloaded before the message is shown.
        refreshData();
        DialogUtils.showAlertMessage(this, msg);
    }

    @Override
    public void setLoadingState(boolean isSwitch, boolean status) {
        // When isSwitch is true, status is committed and the matching enable or disable message is
        // shown. When it is false, membershipAuto is kept, so the line below snaps the switch
        // back. For example, committed false and tapped on, then (false, any) turns the switch
        // back off.
        if (isSwitch) {
            membershipAuto = status;
            DialogUtils.showAlertMessage(this, getString(status ? R.string.member_identification_success : R.string.member_identification_cancel_success));
        }
        tsl_membership_auto.setChecked(membershipAuto);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.layout_member_info;
    }

    @Override
    protected void handleIntent(Intent intent) {
        // Sets the title and the page name, then creates the presenter, which refreshData,
        // onClick, showError and the switch dialog all need.
        setTitleRes(R.string.member_info);
        pageName = "HY12";
        UserInfo userInfo = UserSession.getUserInfo();
        presenter = new MemberCardPresenter();
        if (userInfo != null) {
            // Loads the avatar with a placeholder and shows the tier name. An avatar tap opens the
            // viewer for the userInfo captured here.
            ImageLoader.getInstance().loadWithPlaceholder(this, "https://mobile.carrier.example:9062" + userInfo.getHeadUrl(), ivHeadPortrait, R.drawable.icon_no_picture);
            tlMembersLevel.setContentText(UserSession.getTierDisplayName(self()));
            ivHeadPortrait.setOnClickListener(v -> showHeadPortrait(userInfo, v));
        } else {
            // No signed-in user: placeholder image, empty tier text and a no-op avatar click.
            ivHeadPortrait.setImageResource(R.drawable.icon_no_picture);
            tlMembersLevel.setContentText("");
            ivHeadPortrait.setOnClickListener(v -> onNoopClick(v));
        }
        if (UserSession.getTierLevel() >= 2) {
            tlPersonLikeSetting.setVisibility(View.VISIBLE);
        } else {
            tlPersonLikeSetting.setVisibility(View.GONE);
        }
        //是否显示退出登陆按钮
        if (getIntent().getBooleanExtra("isFromHome", false)) {
            btn_login_out.setVisibility(View.VISIBLE);
        }

        //标题文本在父布局中垂直居中
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) llHeadPortrait.getTitleView().getLayoutParams();
        // 0 is ConstraintLayout.LayoutParams.PARENT_ID, so the title is constrained to the
        // parent's top and bottom.
        params.topToTop = 0;
        params.bottomToBottom = 0;
        // The changed params must be set back on the view to take effect.
        llHeadPortrait.getTitleView().setLayoutParams(params);
        tsl_membership_auto.setOnSwitchClickListener(v -> onMembershipAutoClick(v));
    }

    @Override
    public void showError(String error) {
        // The presenter delivers the switch state through this callback. The string "1" sets
        // membershipAuto to true, and any other value sets it to false.
        membershipAuto = StringUtils2.contentEquals3(error, "1");

        tsl_membership_auto.setChecked(membershipAuto);

        String faceFlag = presenter.getFaceFlag();
        // A blank or null flag hides the row. "Y" shows the confirmed text. Any other value shows
        // the unconfirmed HTML text, with the vip_perfect_now string placed into its format
        // argument.
        if (StringUtils2.isBlankOrNull(faceFlag)) {
            tl_face_header.setVisibility(View.GONE);
        } else {
            tl_face_header.setVisibility(View.VISIBLE);
            if (StringUtils2.contentEquals3(faceFlag, "Y"))
                tl_face_header.setContentText(getString(R.string.member_face_confirmed));
            else
                tl_face_header.setContentText(Html.fromHtml(getString(R.string.member_face_unconfirmed, getString(R.string.vip_perfect_now))));
        }
    }

    @Override
    protected void refreshData() {
        // Refreshing reloads only the face flag. The result comes back through showError.
        presenter.loadFaceFlag();
    }

    @Override
    public void onBackPressed() {
        AnalyticsTracker.trackEventSimple("FFPInfoPage_Click", "会员信息页", "Head_Click", "返回");
        // From LOLLIPOP on, finishAfterTransition plays the shared-element transition in reverse.
        // Older versions simply finish.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAfterTransition();
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate, so the base class setup falls inside the traced
        // span, which ends just after it.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key press to instrumentation, then leaves its handling to the superclass.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Restart, resume and start each place instrumentation begin and end markers around the
        // super call.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // The stop is reported before super.onStop runs.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
