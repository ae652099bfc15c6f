/*
 * Shows an upgrade boarding pass from the Serializable "model" extra of the launching intent.
 * handleIntent reads that model and fills the toolbar title and subtitle and the passenger, gate,
 * seat, boarding time, fee and ADC fields. It then decides whether the barcode and the wallet
 * button appear. Barcode, wallet and verify-code work goes through BoardingPassPresenter, which
 * answers through the BoardingPassView methods in this class. The presenter and boardingPassModel
 * are set at the top of handleIntent, and the click and display code reads both, so they must be
 * set first. The lifecycle overrides only wrap the superclass calls in tracing instrumentation.
 */
package com.zalnolia.talrarix.travelservice.upgrade.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarix.base.air.AirRouter;
import com.talrarix.base.model.base.ShareModel;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.FlightTextUtils;
import com.zalnolia.talrarix.common.utils.HuaweiWalletUtils;
import com.zalnolia.talrarix.common.utils.ImageUtils2;
import com.zalnolia.talrarix.common.utils.TextBuilderUtils;
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.DialogLauncher;
import com.zalnolia.talrarix.common.utils.DensityUtils2;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;
import com.zalnolia.talrarix.model.common.HWPassWalletModel;
import com.zalnolia.talrarix.model.special_serivce.upgrade.UpgradeBoardingPassModel;
import com.zalnolia.talrarix.model.special_serivce.upgrade.UpgradeBoardingPassModel.BoardingPassBean;
import com.zalnolia.talrarix.unility.imagescale.activity.ImageScaleActivity;

import app.ui.popup.BasePopupWindow;

import app.upgrade3.BoardingPassPresenter;

import app.imageload.ImageLoader;

import share2.PromptCallback;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;

import upgradeorder.BoardingPassView;

/**
 * 升舱登机牌页面
 */
@NBSInstrumented
public class UpgradeBoardingPassActivity extends MvpBaseActivity<BoardingPassPresenter> implements BoardingPassView {
    @BindView(R.id.iv_toolbar_right)
    public ImageView iv_toolbar_right;
    @BindView(R.id.ll_checkin_boarding_pass_save)
    public LinearLayout ll_checkin_boarding_pass_save;
    @BindView(R.id.iv_save_wallet)
    public ImageView iv_save_wallet;
    /**
     * Root of the pass card; saving an image and sharing both capture it together with the
     * toolbar.
     */
    @BindView(R.id.ll_boarding_pass_parent)
    public View ll_boarding_pass_parent;

    @BindView(R.id.tv_toolbar_title)
    public TextView tv_toolbar_title;
    @BindView(R.id.tv_checkin_boardingpass_boarding)
    public TextView tv_checkin_boardingpass_boarding;
    @BindView(R.id.tv_checkin_boardingpass_name)
    public AirTextView tv_checkin_boardingpass_name;
    @BindView(R.id.tv_checkin_boardingpass_boarding_num)
    public TextView tv_checkin_boardingpass_boarding_num;
    @BindView(R.id.tv_checkin_boardingpass_cardnum)
    public AirTextView tv_checkin_boardingpass_cardnum;
    @BindView(R.id.tv_checkin_boardingpass_seat_num)
    public TextView tv_checkin_boardingpass_seat_num;
    @BindView(R.id.tv_checkin_boardingpass_flighttime)
    public TextView tv_checkin_boardingpass_flighttime;
    @BindView(R.id.tv_checkin_boardingpass_ticket_fee)
    public TextView tv_checkin_boardingpass_ticket_fee;
    /**
     * Bound but never read or changed here, so it keeps its layout state.
     */
    @BindView(R.id.tv_checkin_boarding_pass_tip_title)
    View tv_checkin_boarding_pass_tip_title;
    @BindView(R.id.tv_checkin_boarding_pass_tips)
    TextView tv_checkin_boarding_pass_tips;
    @BindView(R.id.tv_dep_t)
    TextView tv_dep_t;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.iv_checkin_boarding_pass_image)
    ImageView iv_checkin_boarding_pass_image;
    @BindView(R.id.iv_verivy_code)
    ImageView iv_verivy_code;
    @BindView(R.id.tv_checkin_boarding_pass_adc)
    TextView tv_checkin_boarding_pass_adc;
    @BindView(R.id.tv_toolbar_title_small)
    AirTextView tv_toolbar_title_small;
    /**
     * Set once in handleIntent from the intent extra and never reassigned; the display and click
     * methods dereference it and its boarding pass bean with no null check.
     */
    private UpgradeBoardingPassModel boardingPassModel;
    /**
     * Created on the first tap of the share icon and then reused; each of the three popup handlers
     * dismisses it.
     */
    private BasePopupWindow popupWindow;
    /**
     * URL from the most recent wallet result, kept so onActivityResult can reopen it when request
     * code 878 comes back with RESULT_OK.
     */
    private String assignSchemaUrl = "";

    /**
     * Builds the share popup only once, then shows it under the right-hand toolbar icon each time
     * it is called.
     */
    @SuppressLint("NewApi")
    private void showPopupMenu() {
        if (popupWindow == null) {
            View popupMenu = View.inflate(this, R.layout.special_dialog_share_menu, null);
            popupWindow = new BasePopupWindow(popupMenu,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setFadeAnimation();
            popupWindow.setRoundedBackground(R.id.fl_root_popup);
            popupWindow.setDimBackground(true);
        }
        // The listeners are set again on every show, which replaces the earlier ones, so the same
        // handlers stay attached to the same views.
        popupWindow.getContentView().findViewById(R.id.fl_share_screen).setOnClickListener(this::shareScreen);
        popupWindow.getContentView().findViewById(R.id.fl_share_email).setOnClickListener(this::shareByEmail);
        popupWindow.getContentView().findViewById(R.id.fl_privacy).setOnClickListener(this::dismissAndOpenHelp);
        popupWindow.showAsDropDown(iv_toolbar_right, 0, 0);
    }

    /**
     * Sends the pass's instance id to the presenter to start the wallet flow; wallet results come
     * back through onWalletPassResult.
     */
    private void submitWalletRequest() {
        Map<String, Object> map = new HashMap<>();
        map.put("instanceId", getInstanceId());
        presenter.loadWallet(map);
    }

    /**
     * Joins the ticket number and the upper-cased origin code with a dash, for example ticket
     * "7811234567890" and origin "pek" give "7811234567890-PEK".
     */
    private String getInstanceId() {
        return StringUtils2.toSafeString(boardingPassModel.getBoardingPass().getTkTNumber()) + "-" +
                StringUtils2.toSafeString(boardingPassModel.getBoardingPass().getOrg()).toUpperCase();
    }

    /**
     * With no barcode data this hides the save row, the wallet button and the barcode image.
     * Otherwise it asks for a barcode bitmap and decides whether to show the wallet button. In
     * both cases any non-blank friendly tip is shown.
     */
    private void updateBoardStream(String boardStream) {
        if (TextHelper.isBlankOrNull(boardStream)) {
            ll_checkin_boarding_pass_save.setVisibility(View.GONE);
            iv_save_wallet.setVisibility(View.GONE);
            iv_checkin_boarding_pass_image.setVisibility(View.GONE);
            if (!TextHelper.isBlankOrNull(boardingPassModel.getFriendlyTips())) {
                tv_checkin_boarding_pass_tips.setText(boardingPassModel.getFriendlyTips());
            }
        } else {
            if (!TextHelper.isBlankOrNull(boardingPassModel.getFriendlyTips()))
                tv_checkin_boarding_pass_tips.setText(TextHelper.emptyIfBlank(boardingPassModel.getFriendlyTips()));
            //显示二维码条码
            presenter.loadQrBitmap(boardStream, DensityUtils2.dp2px(this, 180.0F));
            // The wallet button shows only when the pass flag is "1" and the wallet app is
            // installed; if the flag is "1" but the app is missing, both views keep their current
            // visibility.
            if ("1".equals(TextHelper.emptyIfBlank(boardingPassModel.getBoardingPass().getIf_addwallet()))) {
                //华为钱包
                if (HuaweiWalletUtils.isHuaweiWalletInstalled()) {
                    ll_checkin_boarding_pass_save.setVisibility(View.GONE);
                    iv_save_wallet.setVisibility(View.VISIBLE);
                }

            } else {
                ll_checkin_boarding_pass_save.setVisibility(View.GONE);
                iv_save_wallet.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fills the small toolbar line in one of six ways: with or without the cabin (tour) class,
     * crossed with net flag "W", "I" or anything else. The "W" and "I" forms show the flight
     * number through the text builder with an extra icon. The other form puts the flight number at
     * the start of the plain appended string.
     */
    private void setToolbarSubtitle(BoardingPassBean boardingPassBean) {
        String flightNumber = TextHelper.emptyIfBlank(boardingPassBean.getFlightNO());
        // The carrier code is the first two characters of the flight number, e.g. "CA1234" gives
        // "CA"; it picks the airline icon and starts the builder text.
        String airCode = TextHelper.isBlankOrNull(flightNumber) ? ""
                : flightNumber.substring(0, 2);
        String netFlag = TextHelper.emptyIfBlank(boardingPassBean.getNetFLag());
        // Without a cabin class the line shows only the flight number and the date with its
        // weekday.
        if (TextHelper.isBlankOrNull(TextHelper.emptyIfBlank(boardingPassBean.getTourClass()))) {
            if ("W".equals(netFlag)) {//wifi
                String s = "  |  " + TextHelper.emptyIfBlank(boardingPassBean.getFlightDate()) + " " +
                        DateUtils.getWeekdayText(TextHelper.emptyIfBlank(boardingPassBean.getFlightDate()), getResources());

                tv_toolbar_title_small.setText(TextBuilderUtils.fromSequence(airCode)
                        .setDrawableRes(FlightTextUtils.getNetIconRes(this, airCode))
                        .setText(TextHelper.emptyIfBlank(boardingPassBean.getFlightNO()))
                        .setText(" ")
                        .setText("wifi")
                        .setDrawableRes(R.drawable.ic_share_wechar, true)
                        .build()
                        .append(s));
            } else if ("I".equals(netFlag)) {
                String s = "  |  " + TextHelper.emptyIfBlank(boardingPassBean.getFlightDate()) + " " +
                        DateUtils.getWeekdayText(TextHelper.emptyIfBlank(boardingPassBean.getFlightDate()), getResources());
                tv_toolbar_title_small.setText(TextBuilderUtils.fromSequence(airCode)
                        .setDrawableRes(FlightTextUtils.getNetIconRes(this, airCode))
                        .setText(TextHelper.emptyIfBlank(boardingPassBean.getFlightNO()))
                        .setText(" ")
                        .setText("wifi")
                        .setDrawableRes(R.drawable.wifi_inmarsat, true)
                        .build()
                        .append(s));
            } else {
                // Here the flight number is part of the plain string, so the builder only adds the
                // airline icon before it.
                String s = TextHelper.emptyIfBlank(boardingPassBean.getFlightNO()) +
                        "  |  " + TextHelper.emptyIfBlank(boardingPassBean.getFlightDate()) + " " +
                        DateUtils.getWeekdayText(TextHelper.emptyIfBlank(boardingPassBean.getFlightDate()), getResources());
                tv_toolbar_title_small.setText(TextBuilderUtils.fromSequence(airCode)
                        .setDrawableRes(FlightTextUtils.getNetIconRes(this, airCode)).build().append(s));
            }
        } else {
            // With a cabin class, the class, plane style and optional bracketed plane size go
            // between the flight part and the date part.
            if ("W".equals(netFlag)) {//wifi
                String s = "  |  " + TextHelper.emptyIfBlank(boardingPassBean.getTourClass()) + " " +
                        TextHelper.emptyIfBlank(boardingPassBean.getPlaneStyle()) + getPlaneSizeText(boardingPassBean) +
                        "  |  " + TextHelper.emptyIfBlank(boardingPassBean.getFlightDate()) + " " +
                        DateUtils.getWeekdayText(TextHelper.emptyIfBlank(boardingPassBean.getFlightDate()), getResources());
                tv_toolbar_title_small.setText(TextBuilderUtils.fromSequence(airCode)
                        .setDrawableRes(FlightTextUtils.getNetIconRes(this, airCode))
                        .setText(TextHelper.emptyIfBlank(boardingPassBean.getFlightNO()))
                        .setText(" ")
                        .setText("wifi")
                        .setDrawableRes(R.drawable.ic_share_wechar, true)
                        .build()
                        .append(s));
            } else if ("I".equals(netFlag)) {
                String s = "  |  " + TextHelper.emptyIfBlank(boardingPassBean.getTourClass()) + " " +
                        TextHelper.emptyIfBlank(boardingPassBean.getPlaneStyle()) + getPlaneSizeText(boardingPassBean) +
                        "  |  " + TextHelper.emptyIfBlank(boardingPassBean.getFlightDate()) + " " +
                        DateUtils.getWeekdayText(TextHelper.emptyIfBlank(boardingPassBean.getFlightDate()), getResources());
                tv_toolbar_title_small.setText(TextBuilderUtils.fromSequence(airCode)
                        .setDrawableRes(FlightTextUtils.getNetIconRes(this, airCode))
                        .setText(TextHelper.emptyIfBlank(boardingPassBean.getFlightNO()))
                        .setText(" ")
                        .setText("wifi")
                        .setDrawableRes(R.drawable.wifi_inmarsat, true)
                        .build()
                        .append(s));
            } else {
                String s = TextHelper.emptyIfBlank(boardingPassBean.getFlightNO()) +
                        "  |  " + TextHelper.emptyIfBlank(boardingPassBean.getTourClass()) + " " +
                        TextHelper.emptyIfBlank(boardingPassBean.getPlaneStyle()) + getPlaneSizeText(boardingPassBean) +
                        "  |  " + TextHelper.emptyIfBlank(boardingPassBean.getFlightDate()) + " " +
                        DateUtils.getWeekdayText(TextHelper.emptyIfBlank(boardingPassBean.getFlightDate()), getResources());
                tv_toolbar_title_small.setText(TextBuilderUtils.fromSequence(airCode)
                        .setDrawableRes(FlightTextUtils.getNetIconRes(this, airCode)).build().append(s));
            }
        }

        // Shown only after one of the six branches has set its text.
        tv_toolbar_title_small.setVisibility(View.VISIBLE);
    }

    /**
     * Dismisses the popup, then calls IntentUtils2.goHome with this activity.
     */
    private void shareScreen(View view) {
        popupWindow.dismiss();
        IntentUtils2.goHome(this);
    }

    /**
     * Dismisses the popup, then shares a capture of the toolbar and the pass card. The share
     * callback does nothing with its result code.
     */
    private void shareByEmail(View view) {
        popupWindow.dismiss();
        AirRouter.share(this, ShareModel.create(toolbar, ll_boarding_pass_parent).hasWXWBEmail(), new PromptCallback() {
            @Override
            public void onAction(int code, @NonNull String message) {
            }
        });
    }

    /**
     * Opens the online service dialog and then dismisses the popup.
     */
    private void dismissAndOpenHelp(View view) {
        DialogLauncher.showOnlineServiceDialog(this);
        popupWindow.dismiss();
    }

    /**
     * Mileage flag "1" puts the mile unit after the amount, e.g. "350" gives "350" plus the mile
     * unit. Flag "0" puts the currency unit before it. Any other flag leaves the fee view
     * untouched.
     */
    private void setTicketFee() {
        if ("1".equals(boardingPassModel.getMileageFlag())) {
            if ("0".equals(boardingPassModel.getRealMoney())) {
                tv_checkin_boardingpass_ticket_fee.setText("0" + getString(R.string.qichuan_unit_mile));
            } else {
                tv_checkin_boardingpass_ticket_fee.setText(boardingPassModel.getRealMoney() + getString(R.string.qichuan_unit_mile));
            }
        } else if ("0".equals(boardingPassModel.getMileageFlag())) {
            if ("0".equals(boardingPassModel.getRealMoney())) {
                tv_checkin_boardingpass_ticket_fee.setText(getString(R.string.qichuan_unit_currency) + "0");
            } else {
                tv_checkin_boardingpass_ticket_fee.setText(getString(R.string.qichuan_unit_currency) + boardingPassModel.getRealMoney());
            }
        }
    }

    /**
     * Hands the whole model to the presenter. showBoardingTime calls this only when boarding is
     * less than 480 minutes away.
     */
    @Override
    public void requestQrCode() {
        presenter.submitBoardingPass(boardingPassModel);
    }

    /**
     * Operation type "UPD" opens the returned schema URL; any other type adds the pass to the
     * wallet. The URL is stored either way for onActivityResult.
     */
    @Override
    public void onWalletPassResult(HWPassWalletModel model) {
        if (TextHelper.contentEquals3(model.operType, "UPD")) {
            HuaweiWalletUtils.openUrl(this, model.urlHuaweiAssignSchema);
        } else {
            HuaweiWalletUtils.addToHuaweiWallet(this, model);
        }
        assignSchemaUrl = model.urlHuaweiAssignSchema;
    }

    @Override
    public void showBarcodeImage(Bitmap barcodeImage) {
        iv_checkin_boarding_pass_image.setImageBitmap(barcodeImage);
    }

    /**
     * Runs the whole page setup. The presenter is created and attached before anything else
     * because the boarding-time and barcode steps below may already call it.
     */
    @Override
    protected void handleIntent(Intent intent) {
        pageName = "DJKSC4";
        presenter = new BoardingPassPresenter();
        presenter.attachView(this);
        // The cast assumes the launcher put an UpgradeBoardingPassModel under "model"; a different
        // extra type fails here with ClassCastException.
        boardingPassModel = (UpgradeBoardingPassModel) intent.getSerializableExtra("model");
        BoardingPassBean boardingPassBean = boardingPassModel.getBoardingPass();
        String depCity = AppConfigHolder.getAppConfig().getCityName(StringUtils2.toSafeString(boardingPassBean.getOrg()));
        String arrCity = AppConfigHolder.getAppConfig().getCityName(StringUtils2.toSafeString(boardingPassBean.getDst()));
        // The title is the departure city name, the departure terminal, a dash, then the arrival
        // city and terminal, each terminal passed through TextHelper.prefixSpace.
        tv_toolbar_title.setText(depCity + TextHelper.prefixSpace(boardingPassBean.getFromTerminal()) + "-"
                + arrCity + TextHelper.prefixSpace(boardingPassBean.getToTerminal()));
        iv_toolbar_right.setVisibility(View.VISIBLE);
        iv_toolbar_right.setImageResource(R.drawable.icon_share);

        tv_toolbar_title.setTextSize(16);
        setToolbarSubtitle(boardingPassBean);

        tv_checkin_boardingpass_name.setText(TextHelper.emptyIfBlank(boardingPassBean.getPsrName()));//姓名
        tv_checkin_boardingpass_cardnum.setText(TextHelper.emptyIfBlank(boardingPassBean.getCardNo()) + " " +
                TextHelper.emptyIfBlank(boardingPassBean.getCardlevel()));

        tv_dep_t.setText(StringUtils2.toSafeString(boardingPassBean.getFromTerminal()));

        // A gate value of exactly "????" is replaced by the localized "none" text; any other value
        // is shown as given.
        if ("????".equals(boardingPassBean.getBoardingGateNumber())) {//登机口
            tv_checkin_boardingpass_boarding.setText(getString(R.string.jihao_none));
        } else {
            tv_checkin_boardingpass_boarding.setText(TextHelper.emptyIfBlank(boardingPassBean.getBoardingGateNumber()));
        }

        tv_checkin_boardingpass_seat_num.setText(TextHelper.emptyIfBlank(boardingPassBean.getSeatNO()));//座位号
        // The flight-time view shows the EMD number from the model, not a time.
        tv_checkin_boardingpass_flighttime.setText(TextHelper.emptyIfBlank(boardingPassModel.getEmdNo()));
        // Runs before updateBoardStream, so a boarding-time QR request can be sent before the
        // barcode bitmap request.
        showBoardingTime(boardingPassBean.getBoardingTime());
        setTicketFee();

        showAdcStatus(boardingPassBean.getAdcCode());
        updateBoardStream(boardingPassBean.getBoardStream());
    }

    /**
     * Reopens the wallet URL stored by the last onWalletPassResult when request code 878 returns
     * RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 878) {
            HuaweiWalletUtils.openUrl(this, assignSchemaUrl);
        }
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.special_boarding_pass_upgrade;
    }

    /**
     * One handler for the five bound clickable views, told apart by view id.
     */
    @OnClick({R.id.ll_checkin_boarding_pass_save, R.id.iv_save_wallet, R.id.iv_toolbar_right,
            R.id.tv_boardingpass_close, R.id.iv_checkin_boarding_pass_image})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_checkin_boarding_pass_save:
                AnalyticsUtils.trackEventAsync("DJKSC25");
                // Saves one image made from the toolbar capture stacked above the pass card
                // capture.
                ImageUtils2.saveImage(this, ImageUtils2.concatBitmapsVertically(ImageUtils2.getViewBitmap(toolbar),
                        ImageUtils2.getViewBitmap(ll_boarding_pass_parent)));
                break;
            case R.id.iv_save_wallet:
                AnalyticsUtils.trackEventAsync("DJKSC25");
                submitWalletRequest();
                break;
            case R.id.iv_toolbar_right:
                showPopupMenu();
                break;
            case R.id.tv_boardingpass_close:
                AnalyticsUtils.trackEventAsync("DJKSC24");
                finish();
                break;
            case R.id.iv_checkin_boarding_pass_image:
                // Opens the zoom screen only when there is barcode data, passing that data and the
                // value 1.
                if (!TextHelper.isBlankOrNull(boardingPassModel.getBoardingPass().getBoardStream()))
                    ImageScaleActivity.startFromActivity(this, boardingPassModel.getBoardingPass().getBoardStream(), 1);
                break;
        }
    }


    /**
     * Loads the verify-code image from the given URI straight into its view.
     */
    @Override
    public void loadVerifyCode(String verifyCodeImageUri) {
        ImageLoader.getInstance().loadSimple(this, verifyCodeImageUri, iv_verivy_code);
    }

    /**
     * Returns the plane size name in brackets, e.g. "wide" becomes "(wide)"; a blank name returns
     * "" so no empty brackets appear.
     */
    public String getPlaneSizeText(BoardingPassBean boardingPassBean) {
        if (TextHelper.isBlankOrNull(boardingPassBean.getPlaneSizeName())) {
            return "";
        } else {
            return "(" + TextHelper.emptyIfBlank(boardingPassBean.getPlaneSizeName()) + ")";
        }
    }

    /**
     * An empty code leaves the view as it was. "OK" and "COK" set their labels. Any other
     * non-empty code makes the view visible without changing its text.
     */
    public void showAdcStatus(String adcCode) {
        if (!TextUtils.isEmpty(adcCode)) {
            if ("OK".equals(adcCode)) {
                tv_checkin_boarding_pass_adc.setText("ADC OK");
            } else if ("COK".equals(adcCode)) {
                tv_checkin_boarding_pass_adc.setText("ADC COK");
            }
            tv_checkin_boarding_pass_adc.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Parses the "yyyy-MM-dd HH:mm" text and shows the hour and minute plus an AM/PM suffix. Then
     * it may ask for a fresh QR code.
     */
    public void showBoardingTime(String originalBoardingTime) {
        Date boardingDate = DateUtils.parseDateWithPattern(originalBoardingTime, "yyyy-MM-dd HH:mm");
        long boardingTime = boardingDate.getTime();
        GregorianCalendar gregorianCalendar = new GregorianCalendar();
        gregorianCalendar.setTime(new Date(boardingTime));
        // The suffix comes from the calendar's AM_PM field, so a time of 14:30 gets " PM" and
        // 09:05 gets " AM".
        String flag = (gregorianCalendar.get(GregorianCalendar.AM_PM) == GregorianCalendar.AM) ? " AM" : " PM";
        tv_checkin_boardingpass_boarding_num.setText(DateUtils.formatWith(new Date(boardingTime), DateUtils.createHourMinuteFormat()) + flag);
        //距登机时间8小时以内时请求二维码
        if (!TextHelper.isBlankOrNull(boardingPassModel.getBoardingPass().getBoardStream()) &&
                "Y".equals(boardingPassModel.getIfUpdate())) {
            // Integer division truncates to whole minutes. For example, boarding 3 hours ahead
            // gives 180, while 30 seconds ahead gives 0.
            long minutesLeft = (boardingTime - System.currentTimeMillis()) / (60 * 1000);
            // Both bounds are strict, so a time already passed (0 or less) or 480 minutes or more
            // away sends no request. The request also needs barcode data and an update flag of
            // "Y".
            if (minutesLeft > 0 && minutesLeft < 480) {
                requestQrCode();
            }
        }
    }

    /**
     * Tracing starts before super.onCreate so the whole creation is timed, and is closed after it
     * returns.
     */
    @Override
    public void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Records the key press for instrumentation and returns the superclass result unchanged.
     */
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
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
