/*
 * Displays a member's card and lets them add it to a Huawei wallet. showPasswordDialog asks a
 * logged-in user for a password, and fetchCardInfo queries the card with it. On success it opens
 * this activity with the card model in the "data" extra; on failure it asks again. handleIntent
 * reads that model, picks views and artwork by tier and airline code, formats the card number and
 * draws a fixed-width QR payload. Tapping share sends the space-free number through the presenter,
 * whose result returns to showPassWallet. Lifecycle, key and click methods wrap their super calls
 * in NBS tracing hooks.
 */
package com.zalnolia.talrarix.fhzy.member_card.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.dialogfragment.DialogPwdFragment;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.utils.HuaweiWalletUtils;
import com.zalnolia.talrarix.common.utils.ResourceUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.model.ZhiYinCardModel;
import com.zalnolia.talrarix.model.common.HWPassWalletModel;
import com.zalnolia.talrarix.personcenter.login.activity.LoginActivity;

import app.api.ServiceApi;

import app.net.BaseErrorObserver;
import app.net.GatewayException;

import presenter.CardPresenterImpl;


import app.util.QrCodeUtil;

import app.user.UserSession;

import app.mileage4.HWPassWalletPresenter;
import app.mileage4.HWPassWalletView;

import java.util.HashMap;
import java.util.Map;

@NBSInstrumented
public class ZhiyinCardActivity extends ActionBarActivity<HWPassWalletPresenter> implements HWPassWalletView, View.OnClickListener {

    /**
     * Tier names compared against the model's primary tier name. Most checks ignore case, but the
     * Junior checks and the "LIFE TIME" expiry check use case-sensitive equals.
     */
    private String tierNormal = "Normal";
    private String tierSilver = "Silver";
    private String tierGold = "Gold";
    private String tierLifetimePlatinum = "Lifetime Platinum";
    private String tierPlatinum = "Platinum";
    private String tierJunior = "Junior";
    private ImageView tierImage;
    private ImageView shareImage;
    private TextView cardNumberTop;
    private TextView nameView;
    private TextView expiryView;
    private TextView extraView;
    private TextView noteView;
    private ImageButton infoButton;
    private TextView juniorCardNumber;
    private TextView juniorNameView;
    /**
     * Card number with spaces between groups, set in handleIntent; submitCard strips the spaces
     * again before sending it.
     */
    private String cardNumber;
    private String expiryDate;
    private ZhiYinCardModel cardModel;


    /**
     * Callback loop: a failed query reopens the password dialog, so the user is asked until a
     * query succeeds or the dialog is left.
     */
    private static void fetchCardInfo(final AppCompatActivity activity, String password) {
        ServiceApi.getInstance().queryZhiYinCard(activity, password, new BaseErrorObserver<ZhiYinCardModel>(true, false) {
            @Override
            public void onFailure(GatewayException e) {
                showPasswordDialog(activity);
            }

            @Override
            public void onSuccess(ZhiYinCardModel model) {
                AnalyticsUtils.trackEventAsync("HY35A");
                startCardActivity(activity, model);
                // When the queried tier differs from the tier held in UserSession, a buffered
                // request goes out with a no-op observer, so its outcome is not handled here.
                if (!StringUtils.contentEquals2(model.getPrimaryTierName(), UserSession.getPrimaryTierName())) {
                    ServiceApi.getInstance().postBufferedWithDefaults(this, BaseErrorObserver.createNoOp());
                }
            }
        });
    }

    /**
     * Runs from the share button; the presenter's result comes back through showPassWallet.
     */
    private void submitCard() {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("huawei_type", "zhiYinCard");
        requestMap.put("ziYinCardNo", cardNumber.replace(" ", ""));
        presenter.loadPassWallet(requestMap);
    }


    /**
     * Users who are not logged in are sent to login instead, since the dialog could not be
     * answered.
     */
    public static void showPasswordDialog(final AppCompatActivity activity) {
        // Login is started for a result, so the password dialog is not shown in this path.
        if (!UserSession.isLogin()) {
            LoginActivity.startLoginForResult(activity);
        } else {
            // The password entered in the dialog is passed straight to fetchCardInfo.
            DialogPwdFragment.show(activity,
                    activity.getString(R.string.A2_3_2_15),
                    "",
                    "",
                    password -> fetchCardInfo(activity, password));
        }
    }

    /**
     * The model goes in the "data" extra, which is the key handleIntent reads back.
     */
    public static void startCardActivity(AppCompatActivity mActivity, ZhiYinCardModel result) {
        Intent intent = new Intent(mActivity, ZhiyinCardActivity.class);
        intent.putExtra("data", result);
        mActivity.startActivity(intent);
    }


    /**
     * Places the note text and shows the info button. Margins in dp come from tier and airline
     * code and are converted to pixels. Example: a Silver card with code "nx" gets 240/12, while
     * any other code gets 290/170. Junior or unknown tiers keep 0/0.
     */
    public void updateNoteView(String tier, String companyCode, String kvType) {
        // The view is looked up again, so this works even if the field was not yet bound.
        noteView = findViewById(R.id.card_note_text);
        int leftMargin = 0;
        int bottomMargin = 0;
        if (noteView != null) {
            if (StringUtils.isNotEmpty(kvType)) {
                noteView.setText(kvType);
                if (tierNormal.equalsIgnoreCase(tier)) {
                    if (noteView.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                        if (companyCode.equals("nx") || companyCode.equals("ca")) {
                            leftMargin = 240;
                            bottomMargin = 12;
                        } else {
                            leftMargin = 280;
                            bottomMargin = 12;
                        }
                    }
                } else if ((tierSilver.equalsIgnoreCase(tier)
                        || tierGold.equalsIgnoreCase(tier)
                        || tierPlatinum.equalsIgnoreCase(tier)
                        || tierLifetimePlatinum.equalsIgnoreCase(tier)
                )) {
                    if (noteView.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                        if (companyCode.equals("nx")) {
                            leftMargin = 240;
                            bottomMargin = 12;
                        } else {
                            leftMargin = 290;
                            bottomMargin = 170;
                        }
                    }
                }
                // This cast runs for every non-empty kvType, outside the instanceof checks above,
                // so the view must sit in a RelativeLayout.
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) noteView.getLayoutParams();
                lp.leftMargin = DensityUtils.dpToPx(leftMargin);
                lp.bottomMargin = DensityUtils.dpToPx(bottomMargin);
                noteView.setLayoutParams(lp);
                noteView.setVisibility(View.VISIBLE);
            } else {
                noteView.setVisibility(View.GONE);
            }
        }

        // The info button is visible and clickable only while kvType is non-empty, the same rule
        // that shows the note.
        if (infoButton != null) {
            infoButton.setVisibility(StringUtils.isNotEmpty(kvType) ? View.VISIBLE : View.GONE);
            infoButton.setOnClickListener(StringUtils.isNotEmpty(kvType) ? this : null);
        }
    }

    /**
     * Shows the info text in an alert, and only when the string resource is not blank.
     */
    public void openInfoPage() {
        String contentString = getString(R.string.A2_3_2_15_info);
        if (!StringUtils2.isBlankOrNull(contentString)) {
            DialogUtils.showAlertMessage(this, contentString);
        }
    }


    @Override
    public void showPassWallet(HWPassWalletModel model) {
        // "UPD" opens the wallet URL from the model, and every other operType adds the pass. The
        // string comparison is done by StringUtils2.contentEquals3.
        if (StringUtils2.contentEquals3(model.operType, "UPD")) {
            HuaweiWalletUtils.openUrl(this, model.urlHuaweiAssignSchema);
        } else {
            HuaweiWalletUtils.addToHuaweiWallet(this, model);
        }
    }

    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(R.string.pre_depature_choose_seat_zhiying8);
        // pageName is set again to "040101" later in this method, so that later value is the one
        // left in place.
        pageName = "HY2";
        cardModel = intent.getParcelableExtra("data");
        tierImage = findViewById(R.id.main_card_tier_img);
        shareImage = findViewById(R.id.main_card_share);
        cardNumberTop = findViewById(R.id.card_number);
        nameView = findViewById(R.id.main_card_name);
        expiryView = findViewById(R.id.main_card_exp_date);
        extraView = findViewById(R.id.card_extra_info);
        juniorCardNumber = findViewById(R.id.card_number_junior);
        juniorNameView = findViewById(R.id.main_card_name_junior);
        noteView = findViewById(R.id.card_note_text);
        infoButton = findViewById(R.id.info_icon);
        // The same listener serves the share and info views, and onClick tells them apart by view
        // id.
        infoButton.setOnClickListener(this);
        presenter = new CardPresenterImpl();

        shareImage.setOnClickListener(this);
        // The share button shows only when the Huawei wallet is installed, which keeps submitCard
        // from running otherwise.
        shareImage.setVisibility(HuaweiWalletUtils.isHuaweiWalletInstalled() ? View.VISIBLE : View.GONE);

        ImageView qrCodeImageView = findViewById(R.id.main_card_barcode);
        String tier = cardModel.getPrimaryTierName();
        ZhiYinCardModel.BigCustomModel bigCustomModel = cardModel.getBigCustomInfo();
        // The kvType from the session wins. If it is empty, "KV" is used only when the
        // big-customer info carries an agreement number; otherwise the note stays hidden.
        String kvType = "";
        if (StringUtils.isNotEmpty(app.common.UserSession.getKvType())) {
            kvType = app.common.UserSession.getKvType();
        } else if (bigCustomModel != null && StringUtils.isNotEmpty(bigCustomModel.getAgreeNo())) {
            kvType = "KV";
        }
        pageName = "040101";
        if (cardModel != null) {
            String lastName = cardModel.getLastName();
            String firstName = cardModel.getFirstName();
            String ziYinCardNO = cardModel.getZiYinCardNO();
            String validDate = cardModel.getValidDate();
            String companyCode = cardModel.getAirCompanyCode();
            String year = "";
            // year holds the first three characters of validDate, and expiryDate joins them with
            // its last four. For a validDate shorter than four characters, year stays empty, which
            // later makes the QR date field blank.
            if (validDate != null && validDate.length() >= 4) {
                year = validDate.substring(0,3);
                expiryDate = year + validDate.substring(validDate.length() - 4, validDate.length());
            } else {
                expiryDate = validDate;
            }
            nameView.setText(lastName + " " + firstName);
            // Junior cards use their own number and name views, hide the adult fields, and clear
            // kvType so updateNoteView hides the note and info button.
            if (tierJunior.equals(tier)) {
                tierImage.setImageResource(R.drawable.bg_ic_zhiyin_junior);
                juniorCardNumber.setVisibility(View.VISIBLE);
                juniorNameView.setVisibility(View.VISIBLE);
                cardNumberTop.setVisibility(View.GONE);
                nameView.setVisibility(View.GONE);
                expiryView.setVisibility(View.GONE);
                extraView.setVisibility(View.GONE);
                juniorNameView.setText(lastName + " " + firstName);
                kvType = "";
            } else {

                juniorCardNumber.setVisibility(View.GONE);
                juniorNameView.setVisibility(View.GONE);

                cardNumberTop.setVisibility(View.VISIBLE);
                nameView.setVisibility(View.VISIBLE);
                expiryView.setVisibility(View.VISIBLE);
                extraView.setVisibility(View.VISIBLE);
                // This equals is case-sensitive, so only the exact "Lifetime Platinum" string gets
                // "LIFE TIME"; other tiers show the raw validDate.
                if(tier.equals(tierLifetimePlatinum)){
                    expiryView.setText("LIFE TIME");
                }else{
                    expiryView.setText(validDate);
                }

                // "ZH" cards use the bg_ic_zhiyin artwork, and every other airline code uses the
                // second set below.
                if ("ZH".equalsIgnoreCase(companyCode)) {
                    if (tierSilver.equalsIgnoreCase(tier)) {
                        tierImage.setImageResource(R.drawable.bg_ic_zhiyin_silver);
                        expiryView.setText("");
                        // INVISIBLE keeps the extra view's space in the layout, so the card text
                        // does not shift for Silver and Normal cards.
                        extraView.setVisibility(View.INVISIBLE);
                    } else if (tierGold.equalsIgnoreCase(tier)) {
                        tierImage.setImageResource(R.drawable.bg_ic_zhiyin_gold);
                    } else if (tierLifetimePlatinum.equalsIgnoreCase(tier)) {
                        tierImage.setImageResource(R.drawable.bg_ic_zhiyin_lifetime_platinum);
                    } else if (tierPlatinum.equalsIgnoreCase(tier)) {
                        tierImage.setImageResource(R.drawable.bg_ic_zhiyin_diamand);
                    } else  {
                        tierImage.setImageResource(R.drawable.bg_ic_zhiyin_normal);
                        extraView.setVisibility(View.INVISIBLE);
                        expiryView.setText("");
                    }
                } else {
                    if (tierSilver.equalsIgnoreCase(tier)) {
                        tierImage.setImageResource(R.drawable.icon_ca_number_active);
                        extraView.setVisibility(View.INVISIBLE);
                        expiryView.setText("");
                    } else if (tierGold.equalsIgnoreCase(tier)) {
                        tierImage.setImageResource(R.drawable.phonix_card_gold);
                    } else if (tierLifetimePlatinum.equalsIgnoreCase(tier)) {
                        // When the model's flag equals "1", a Lifetime Platinum card gets the
                        // alternate Hubei artwork and all four text views are recoloured to match.
                        if(StringUtils.contentEquals2("1", cardModel.getIfAidHubei())){
                            tierImage.setImageResource(R.drawable.bg_ic_zhiyin_platinum_hubei);
                            cardNumberTop.setTextColor(ResourceUtils.getColor2(R.color.common_tc_55_color));
                            nameView.setTextColor(ResourceUtils.getColor2(R.color.common_tc_55_color));
                            expiryView.setTextColor(ResourceUtils.getColor2(R.color.common_tc_55_color));
                            extraView.setTextColor(ResourceUtils.getColor2(R.color.common_tc_55_color));
                        }else {
                            tierImage.setImageResource(R.drawable.bg_ic_zhiyin_platinum);
                        }
                    } else if (tierPlatinum.equalsIgnoreCase(tier)) {
                        tierImage.setImageResource(R.drawable.phonix_diamond);
                    } else {
                        // Fallback for Normal or unrecognised tiers on non-ZH cards, where the
                        // expiry slot shows "CA" instead of a date.
                        tierImage.setImageResource(R.drawable.phonix_card_normal);
                        extraView.setVisibility(View.INVISIBLE);
                        expiryView.setText("CA");
                    }
                }
            }
            // This must run after the tier branch, because the Junior case changes kvType.
            updateNoteView(tier, companyCode, kvType);
            // Twelve or more characters are shown as three groups of four, and anything shorter as
            // three groups of three. Example: "123456789012" becomes "1234 5678 9012", and
            // "1234567890" becomes "123 456 789".
            if (ziYinCardNO != null && ziYinCardNO.length() >= 12) {
                cardNumber = formatCardNumber(4, ziYinCardNO);
            } else {
                cardNumber = formatCardNumber(3, ziYinCardNO);
            }
            cardNumberTop.setText(cardNumber);
            juniorCardNumber.setText(cardNumber);


            // Fixed-width payload encoded into the card's QR code
            StringBuffer sb = new StringBuffer("FFPC001");
            // Fields follow "FFPC001" in this order: upper-case airline code, card number without
            // spaces padded to 16, last name padded to 20, first name padded to 20, a 3-character
            // tier code and a 4-character date.
            sb.append(companyCode.toUpperCase());
            sb.append(StringUtils2.padRight(cardNumber.replaceAll(" ", ""), 16));
            sb.append(StringUtils2.padRight(lastName, 20));
            sb.append(StringUtils2.padRight(firstName, 20));

            // Tier code: "CAS" for Silver, "CAG" for Gold, Platinum and Lifetime Platinum, and
            // three spaces otherwise, so the field width stays fixed.
            if (tierJunior.equals(tier)) {
                sb.append("   ");
            } else if (tierSilver.equalsIgnoreCase(tier)) {
                sb.append("CAS");
            } else if (tierGold.equalsIgnoreCase(tier)
                    || tierLifetimePlatinum.equalsIgnoreCase(tier)
                    || tierPlatinum.equalsIgnoreCase(tier)) {
                sb.append("CAG");
            } else {
                sb.append("   ");
            }

            if (tierJunior.equals(tier)) {
                sb.append("    ");
            } else if (tierSilver.equalsIgnoreCase(tier)
                    || tierGold.equalsIgnoreCase(tier)
                    || tierLifetimePlatinum.equalsIgnoreCase(tier)
                    || tierPlatinum.equalsIgnoreCase(tier)) {
                // For ranked tiers, the first two characters of validDate come before its last
                // two. Example: "ABCDEFGH" gives "ABGH". An empty year means validDate was under
                // four characters, so four spaces are used instead.
                sb.append(year.length() >= 2 ? year.substring(0, 2)
                        + validDate.substring(validDate.length() - 2, validDate.length()) : "    ");
            } else {
                sb.append("    ");
            }
            // A fixed trailer follows: two spaces, "N", six spaces, "^" and "001".
            sb.append("  ").append("N").append("      ").append("^").append("001");
            // The QR code is drawn from the finished payload at 160 by 160.
            QrCodeUtil.showQrCode(qrCodeImageView, sb.toString(), 160, 160);

        } else {
            // Reached only when no card model came with the intent.
            findViewById(R.id.ly_no_card).setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // The enter and exit hooks bracket the dispatch, so every click is recorded, even when its
        // id matches neither case.
        NBSActionInstrumentation.onClickEventEnter(v, ZhiyinCardActivity.this);
        switch (v.getId()){
            case R.id.main_card_share:
                submitCard();
                break;
            case R.id.info_icon:
                openInfoPage();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Cuts the first section*3 characters into three groups joined by spaces; any characters after
     * that are dropped. cardNo must hold at least section*3 characters, or substring throws.
     */
    public String formatCardNumber(int section, String cardNo) {
        return cardNo.substring(0, section) + " " + cardNo.substring(section, section * 2) + " " + cardNo.substring(section * 2, section * 3);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_zhiyin_card_layout;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate, so the base-class setup that leads to handleIntent
        // is inside the traced span.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Each begin hook runs before the super call and each end hook after it, so the timing
        // covers the framework work.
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
        // The stop is reported to the state monitor before super.onStop runs.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
