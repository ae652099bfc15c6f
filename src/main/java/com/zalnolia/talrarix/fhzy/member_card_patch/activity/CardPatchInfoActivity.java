/*
 * Screen for requesting a member card reissue. It fills name and phone from the session user,
 * loads a primary contact address through a ContactAddressPresenter, and lets the user replace
 * that address with one picked on another screen. The submit button is enabled only while the
 * name, phone and address texts are all non-blank, and a click also needs a loaded contactAddress.
 * The member's tier then chooses the path: platinum-or-above picks from a two-item menu,
 * gold-or-above goes straight to a password prompt with point "0", and any other tier must first
 * confirm a point value of "800". Each submission in this class ends in
 * presenter.saveContactAddress with the password, the address and the point string.
 */
package com.zalnolia.talrarix.fhzy.member_card_patch.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarix.base.model.user.UserInfo;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.bottomsheet.SelectMenuDialog;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.MemberLevelUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextLinkUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.edittext.AirLooperEditText;
import com.zalnolia.talrarix.model.ContactAddressModel;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.personcenter.login.activity.LoginActivity;
import com.zalnolia.talrarix.unility.contactaddress.activity.ContactAddressQryActivity;

import app.contactaddress.ContactAddressView;
import app.profile.ContactAddressPresenter;
import app.user.UserSession;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements ContactAddressView so the presenter created in handleIntent can call back into
 * showContactAddress and showAddressError.
 */
@SuppressLint("NonConstantResourceId")
@NBSInstrumented
public class CardPatchInfoActivity extends MvpBaseActivity<ContactAddressPresenter> implements ContactAddressView {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.iv_back)
    public ImageView iv_toolbar_back;
    @BindView(R.id.tv_toolbar_title)
    public TextView tv_toolbar_title;
    @BindView(R.id.tv_member_name)
    public AirLooperEditText tv_member_name;
    @BindView(R.id.tv_member_phone)
    public AirLooperEditText tv_member_phone;
    @BindView(R.id.tv_member_addr)
    public AirLooperEditText tv_member_addr;
    @BindView(R.id.tv_right)
    public TextView tv_right;
    @BindView(R.id.tv_tip)
    public TextView tv_tip;
    @BindView(R.id.tv_under_image_notice)
    public TextView tv_under_image_notice;
    @BindView(R.id.btn_submit_card_patch)
    public Button btn_submit_card_patch;
    /**
     * Session user, read once in handleIntent; its primary tier name drives the button label, the
     * silver notice and the submit branch.
     */
    private UserInfo userInfo;
    /**
     * Address that is submitted; it stays null until showContactAddress runs, and submit clicks do
     * nothing while it is null.
     */
    private ContactAddressModel contactAddress;


    /**
     * Single handler for the three bound click targets; tapping tv_member_addr opens the address
     * lookup rather than editing text.
     */
    @OnClick({R.id.tv_right, R.id.tv_member_addr, R.id.btn_submit_card_patch})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right:
                CardPatchHistoryActivity.launch(this);
                break;
            case R.id.tv_member_addr:
                ContactAddressQryActivity.start(this);
                break;
            case R.id.btn_submit_card_patch:
                // checkFormComplete also resets the button's enabled state. The tier checks run
                // from platinum down, so the first tier that matches wins.
                if (checkFormComplete() && contactAddress != null) {
                    if (MemberLevelUtils.isPlatinumOrAbove(userInfo.getPrimaryTierName())) {
                        List<String> menuList = new ArrayList<>();
                        menuList.add(getString(R.string.user_profile_card_patch_not_buy));
                        menuList.add(getString(R.string.user_profile_card_patch_use));
                        SelectMenuDialog selectMenuDialog = new SelectMenuDialog(this, menuList);
                        selectMenuDialog.setOnMenuItemSelectedListener(this::onSelectMenuItem)
                                .show();
                    } else if (MemberLevelUtils.isGoldOrAbove(userInfo.getPrimaryTierName())) {
                        // Gold-or-above but not platinum: point "0" skips the cost confirmation
                        // and opens the password prompt directly.
                        showConfirmDialog(MemberLevelUtils.getLevelName(this,
                                userInfo.getPrimaryTierName()) + getString(R.string.user_member_advantage_supplement_card), "0");
                    } else {
                        // Any other tier: with point "800" the confirm message shows 800, and
                        // after confirming, the password prompt shows "-800".
                        showConfirmDialog(MemberLevelUtils.getLevelName(this,
                                userInfo.getPrimaryTierName()) + getString(R.string.user_member_advantage_supplement_card), "800");
                    }
                }
                break;
        }
    }

    /**
     * Callback from the platinum menu; position 0 is the first entry added in onViewClick and
     * position 1 the second.
     */
    private void onSelectMenuItem(int position) {
        switch (position) {
            case 0:
                // Passes the loaded address on to the photo screen instead of submitting here.
                PhotoCardPatchActivity.start(this, contactAddress);
                break;
            case 1:
                // Same as the gold branch: no cost confirmation, straight to the password prompt
                // with point "0".
                showConfirmDialog(MemberLevelUtils.getLevelName(this,
                        userInfo.getPrimaryTierName()) + getString(R.string.user_member_advantage_supplement_card), "0");
                break;
        }
    }


    /**
     * Password-dialog callback for point "0". The presenter takes the password first, then the
     * address, then the point.
     */
    @SuppressWarnings("SameParameterValue")
    private void submitPatch(String point, String password) {
        presenter.saveContactAddress(password, contactAddress, point);
    }

    /**
     * A session that is not logged in sends the user to login instead. This screen is not opened
     * afterwards.
     */
    public static void startIfLoggedIn(Context context) {
        // Exactly one activity is started in each case, chosen by the session's login state at the
        // moment of the call.
        if (!UserSession.isLogin()) {
            context.startActivity(new Intent(context, LoginActivity.class));
        } else {
            context.startActivity(new Intent(context, CardPatchInfoActivity.class));
        }
    }

    /**
     * Stores the address and shows country, state, city and street joined with no separator. The
     * postal code goes through StringUtils2.emptyIfBlank and is set as the trailing text, with an
     * address-book icon.
     */
    @Override
    public void showContactAddress(ContactAddressModel result) {
        contactAddress = result;
        StringBuffer address = new StringBuffer();
        address.append(result.countryCN)
                .append(result.stateCN)
                .append(result.cityCN)
                .append(result.streetCN);
        tv_member_addr.setContentText(address.toString());
        tv_member_addr.setAfterTextWithAction(StringUtils2.emptyIfBlank(result.postalCode), R.drawable.unility_address_book_gray);
        // Run again so the submit button becomes enabled once the address text is filled in.
        checkFormComplete();
    }

    /**
     * Order matters here. userInfo must be set before the labels and tier checks below read it,
     * and the presenter must be attached before loadPrimaryAddress so its view callbacks reach
     * this activity.
     */
    @Override
    protected void handleIntent(Intent intent) {
        userInfo = UserSession.getUserInfo();
        ToolbarUtils.setupToolbarWithSubtitle(this, toolbar, iv_toolbar_back,
                tv_right, getString(R.string.mileage_card_patch_record),
                tv_toolbar_title, getString(R.string.card_patch_title));
        tv_member_name.setContentText(UserSession.getDisplayName(userInfo));
        tv_member_phone.setContentText(userInfo.getPhone());
        btn_submit_card_patch.setText(getString(R.string.user_member_advantage_supplement_card_by_card_reissue, MemberLevelUtils.getLevelName(this, userInfo.getPrimaryTierName())));
        // Only silver members get a different notice under the image; other tiers keep the text
        // from the layout.
        if (MemberLevelUtils.isSilver(userInfo.getPrimaryTierName())) {
            tv_under_image_notice.setText(R.string.miles_card_patch_silver_notice);
        }
        TextLinkUtils.getInstance().setExternalBrowser(true).
                setLinkTextUnderlined(this, tv_tip, getString(R.string.user_member_patch_tips), false);
        presenter = new ContactAddressPresenter();
        presenter.attachView(this);
        presenter.loadPrimaryAddress();
    }

    @Override
    public void showAddressError(String msg) {
        AnalyticsTracker.trackEventAsync("HY116B");
        CardPatchSuccessActivity.launchWithContent(this,
                getString(R.string.user_repatch_card_success, MemberLevelUtils.getLevelName(this, userInfo.getPrimaryTierName())),
                "");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result that is not OK leaves the current address unchanged, including a cancelled
        // pick.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            // For request code 70 the result carries a ContactAddressModel in the
            // "contactAddressModel" extra; if that extra is null, nothing changes.
            case 70:
                ContactAddressModel contactAddressModel = (ContactAddressModel) data.getSerializableExtra("contactAddressModel");
                if (contactAddressModel != null) {
                    showContactAddress(contactAddressModel);
                }
                break;
        }
    }

    /**
     * Returns true only when the address, phone and name contents are all non-blank, and sets the
     * submit button's enabled state to match. It therefore serves as both the validation and the
     * UI refresh.
     */
    public boolean checkFormComplete() {
        if (StringUtils2.isBlankOrNull(tv_member_addr.getContentText())
                || StringUtils2.isBlankOrNull(tv_member_phone.getContentText())
                || StringUtils2.isBlankOrNull(tv_member_name.getContentText())) {
            btn_submit_card_patch.setEnabled(false);
            return false;
        }
        btn_submit_card_patch.setEnabled(true);
        return true;
    }

    public void showConfirmDialog(String msg, String point) {
        // Point "0" has no cost to confirm, so the password prompt opens at once and submits
        // through submitPatch.
        if ("0".equals(point)) {
            DialogUtils.showPasswordDialog(this, getString(R.string.input_password)
                    , getString(R.string.all_ensure)
                    , "0".equals(point) ? "0" : ("-" + point),
                    password -> submitPatch(point, password));
        } else {

            // Any other point value is first shown in a notice built from msg and point. The
            // password prompt appears only after onConfirm, with the amount shown as "-" followed
            // by point.
            DialogInfoModel dialogInfoModel = new DialogInfoModel(getString(R.string.choice_about_miles, msg, point), getString(R.string.all_notice));
            DialogUtils.showConfirm(this, dialogInfoModel, new DialogConfirmFragment.ConfirmListener() {

                @Override
                public void onConfirm() {
                    DialogUtils.showPasswordDialog(CardPatchInfoActivity.this, getString(R.string.input_password)
                            , getString(R.string.all_ensure)
                            , "0".equals(point) ? getString(R.string.used_miles_now) : ("-" + point),
                            password -> saveAddress(point, password));
                }

                // Cancelling does nothing: nothing is submitted and no further dialog opens.
                @Override
                public void cancel() {
                }

                // The same presenter call as submitPatch, using the point captured by
                // showConfirmDialog.
                private void saveAddress(String point, String password) {
                    presenter.saveContactAddress(password, contactAddress, point);
                }

            });
        }
    }

	@Override
	protected int getLayoutId4() {
		return R.layout.my_card_patch_layout;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// NBS tracing starts before super.onCreate and the end marker follows it, so the whole
		// creation, including the base class's setup, falls inside the traced span.
		NBSTraceEngine.startTracing(this.getClass().getName());
		super.onCreate(savedInstanceState);
		NBSAppInstrumentation.activityCreateEndIns();
	}

	@Override
	public boolean onKeyDown(int keyCode,
			KeyEvent event) {
		// Reports the key press to NBS, then keeps the default key handling and its return value.
		NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
		return super.onKeyDown(keyCode,event);
	}

	@Override
	public void onRestart(){
		// Each lifecycle override wraps the super call in NBS begin and end markers.
		NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
		super.onRestart();
		NBSAppInstrumentation.activityRestartEndIns();
	}
	@Override
	public void onResume() {
		NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
		super.onResume();
		NBSAppInstrumentation.activityResumeEndIns();
	}
	@Override
	public void onStart(){
		// Start and stop are also reported to the NBS application state monitor before the super
		// call.
		NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
		super.onStart();
		NBSAppInstrumentation.activityStartEndIns();
	}
	@Override
	public void onStop() {
		NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
		super.onStop();
				}
}
