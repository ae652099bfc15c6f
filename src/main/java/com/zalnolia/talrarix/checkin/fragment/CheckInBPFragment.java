/*
 * Fills a boarding-pass screen from a CheckInBPModel and wires its links and buttons to presenter
 * calls or to other screens. newInstance keeps the model in a field and puts the two flags in the
 * argument bundle. initData does the setup once: it fills the text fields, chooses the QR, prompt,
 * wallet and save-button visibility by whether the model carries a board stream, and registers the
 * click handlers. The presenter answers through the BoardingPassWalletView methods, which add a
 * pass to the wallet, replace the QR bitmap, or confirm a cancelled check-in and leave the screen.
 * The QR JPEG cached on first tap is deleted in onDestroyView.
 */
package com.zalnolia.talrarix.checkin.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.huawei.HuaweiPassWallet;

import app.checkin.ui.BoardingPassPresenter;
import app.checkin.ui.BoardingPassWalletView;

import butterknife.BindView;

import app.util.Md5Utils;
import app.util.SpannedTextFactory;
import app.util.CacheDirUtils;
import app.util.DateUtils;
import app.util.ErrorMessageHelper;
import app.util.ImageUtils;
import app.util.QrCodeUtil;
import com.zalnolia.talrarix.common.utils.StringHelper;

import app.net.ResponseMap;

import tooltip.TipPopup;
import tooltip.PopupHelper;

import app.checkin.analytics.CheckInTracker;

import app.checkin.CheckInBPPresenter;

import app.imageload.ImageLoader;

import com.talrarix.base.common.layout.PromptView;
import com.talrarix.base.common.ui.textview.MarqueeTextView;
import com.talrarix.base.common.widget.AirButton;
import com.talrarix.base.model.checkin.CheckInBPModel;
import com.talrarix.base.model.hw.HWPassWalletModel;
import com.gyf.immersionbar.ImmersionBar;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.fragment.BaseFragment;
import com.zalnolia.talrarix.checkin.activity.CheckInChangeSeatActivity;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.utils.ColorUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.obterix.activity.ObteRixDetailsActivity;
import com.zalnolia.talrarix.model.ObteRixModel;
import com.zalnolia.talrarix.model.checkin.CheckInFlightModel;
import com.zalnolia.talrarix.model.checkin.CheckInPersonModel;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.model.special_serivce.more_seat.MoreSeatScanResultModel;
import com.zalnolia.talrarix.travelservice.more_seat.activity.MoreSeatScanResultActivity;
import com.zalnolia.talrarix.unility.imagescale.activity.ImageScaleActivity;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import app.common.JsonUtils;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Unit;
import app.checkin6.CheckInHelper;

public class CheckInBPFragment extends BaseFragment<BoardingPassPresenter> implements BoardingPassWalletView {

    @BindView(R.id.btn_save_image_bp)
    AirButton btnSavePicture;// 保存图片按钮
    @BindView(R.id.btn_upgrade_bp)
    AirButton btnBoardingUpgrade;

    @BindView(R.id.cl_boarding_bottom_layout_bp)
    ConstraintLayout clBottomLayout;// 底部信息布局
    @BindView(R.id.tv_cancel_checkin_bp)
    MarqueeTextView tvCancelCheckin;// 取消值机
    @BindView(R.id.tv_flight_details_bp)
    MarqueeTextView tvFlightDetails;// 航班动态
    @BindView(R.id.tv_seat_map_bp)
    MarqueeTextView tvSeatMap;// 座位图

    @BindView(R.id.cl_boarding_photo_bp)
    ConstraintLayout clCheckinBoarding;
    @BindView(R.id.tv_adc_status_bp)
    TextView tvAdcStatus;
    @BindView(R.id.tv_passenger_name_bp)
    TextView tvPassengerName;//乘客姓名
    @BindView(R.id.tv_zhiyin_card_bp)
    MarqueeTextView tvZhiyinCard;//值机卡号
    @BindView(R.id.tv_seat_number_bp)
    TextView tvSeatNumber;//座位号
    @BindView(R.id.tv_dep_t_bp)
    TextView tvDepT;//航站楼
    @BindView(R.id.tv_boarding_gate_bp)
    TextView tvBoardingGate;//登机口
    @BindView(R.id.tv_boarding_number_bp)
    TextView tvBoardingNumber;//登机序号
    @BindView(R.id.tv_boarding_time_bp)
    TextView tvBoardingTime;//登机时间
    @BindView(R.id.tv_departure_time_bp)
    TextView tvDepartureTime;//起飞时间
    @BindView(R.id.tv_spread_bp)
    TextView tvSpread;
    @BindView(R.id.tv_ticket_price_bp)
    TextView tvTicketPrice;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;

    @BindView(R.id.tv_departureTime_title)
    TextView tvDepartureTimeTitle;
    @BindView(R.id.tv_zhiyinCard_title)
    MarqueeTextView tvZhiyinCardTitle;
    @BindView(R.id.tv_seat_number_title)
    TextView tvSeatNumberTitle;
    @BindView(R.id.tv_depT_title)
    MarqueeTextView tvDepTTitle;
    @BindView(R.id.tv_boarding_gate_title)
    TextView tvBoardingGateTitle;
    @BindView(R.id.tv_ticket_price_title)
    MarqueeTextView tvTicketPriceTitle;
    @BindView(R.id.tv_boarding_number_title)
    MarqueeTextView tvBoardingNumberTitle;
    @BindView(R.id.view_bottom_line_bp)
    View viewBottomLine;
    @BindView(R.id.tv_boarding_pass_type_bp)
    TextView tvBoardingPassType;
    @BindView(R.id.tv_card_level_bp)
    TextView tvCardLevel;
    @BindView(R.id.iv_checked_chapter)
    ImageView ivCheckChapter;
    @BindView(R.id.tv_random_seat_hint_bp)
    ImageView tvRandomSeatHint;
    @BindView(R.id.promptView)
    PromptView boardingPassPromptView;
    @BindView(R.id.promptView_two)
    PromptView promptView;//显示提示语
    @BindView(R.id.iv_talrarix_logo)
    ImageView ivTalrarixLogo;

    @BindView(R.id.iv_city_bg)
    ImageView ivCityBg;

    @BindView(R.id.btn_save_to_wallet_bp)
    ImageView ivSaveWallet;

    /**
     * JPEG under the image_cache folder, named from the MD5 of the QR payload. It is set only when
     * a QR is shown, written on the first QR tap, and deleted in onDestroyView.
     */
    private File cacheFile;

    /**
     * When true, the bottom detail layout starts collapsed behind tvSpread. onSpreadClick clears
     * it once the user expands the layout.
     */
    private boolean defaultHiding;
    private CheckInBPModel checkInModel;
    /**
     * Read only by backWithResult, to decide whether RESULT_OK with the cancel extra is set before
     * going back.
     */
    private boolean isGoBack;

    /**
     * Holds the seat tooltip so showSeatNumberTip can dismiss an open one before showing a new
     * one.
     */
    private PopupHelper popupHelper;

    /**
     * The model is assigned straight to the field and is not put in the bundle. initData finishes
     * the host activity when that field is null.
     */
    public static Fragment newInstance(CheckInBPModel checkInBPModel, boolean defaultHiding, boolean isGoBack) {
        CheckInBPFragment fragment = new CheckInBPFragment();
        Bundle bundle = new Bundle();
        fragment.checkInModel = checkInBPModel;
        bundle.putBoolean("defaultHiding", defaultHiding);
        bundle.putBoolean("isGoBack", isGoBack);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_check_in_bp;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Bundle.getBoolean returns false for an absent key, so a missing flag means expanded and
        // no result.
        defaultHiding = savedInstanceState.getBoolean("defaultHiding");
        isGoBack = savedInstanceState.getBoolean("isGoBack");
        // Nothing can be shown without a model, so the host activity is finished and setup stops
        // before any view is touched.
        if (checkInModel == null) {
            getActivity3().finish();
            return;
        }
        // The presenter exists only after this line, so the click handlers and view callbacks
        // below depend on initData having got past the null check.
        presenter = new CheckInBPPresenter();
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .navigationBarColor(ColorUtils.getThemeColor())
                .init();
        popupHelper = new PopupHelper();

        // The upgrade button shows only when ErrorMessageHelper treats the upgrade map as a
        // success. onUpgradeClick later re-serializes this same map.
        if (ErrorMessageHelper.isSuccessCode(checkInModel.getUpgMap())) {
            btnBoardingUpgrade.setVisibility(View.VISIBLE);
            btnBoardingUpgrade.setOnClickListener(this::onUpgradeClick);
        } else {
            btnBoardingUpgrade.setVisibility(View.GONE);
        }
        /*乘客姓名*/
        tvPassengerName.setText(checkInModel.getPsrName());
        /*值机卡号*/
        tvZhiyinCard.setText(checkInModel.getPassengerCardText());
        /*cardLevel*/
        updateCardLevel(checkInModel.getCardlevel());
        /*航站楼*/
        tvDepT.setText(checkInModel.getFromTerminal());
        /*起飞时间*/
        tvDepartureTime.setText(checkInModel.getDepartureTimeText());
        /*座位号*/
        SpannedTextFactory.SpanBuilder2 seatNumberSpanned = SpannedTextFactory.create(checkInModel.getSeatNumberText());
        // A non-empty seat state appends a clickable upgrade icon after the seat text. Tapping the
        // icon shows that state string as a tooltip, and the NBSActionInstrumentation calls wrap
        // the click.
        if (StringUtils.isNotEmpty(checkInModel.getSitVarState())) {
            seatNumberSpanned.setText("image").setDrawableRes(R.drawable.icon_upgrade_state, true).setClickSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    NBSActionInstrumentation.onClickEventEnter(widget, this);
                    showSeatNumberTip(checkInModel.getSitVarState());
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
        tvSeatNumber.setText(seatNumberSpanned.build());
        /*登机口*/
        tvBoardingGate.setText(checkInModel.getBoardingGateText());
        /*登机序号*/
        tvBoardingNumber.setText(checkInModel.getBoardingNumber());
        /*登机时间*/
        tvBoardingTime.setText(checkInModel.getBoardingTimeNewText());
        /*登机牌类型*/
        tvBoardingPassType.setText(checkInModel.getBoardingPassTypeText());
        /*机票参考价格*/
        tvTicketPriceTitle.setText(String.format(getString(R.string.string_ticket_reference_price), TextHelper.emptyIfBlank(checkInModel.getCurrencyCode())));
        /*机票价格*/
        tvTicketPrice.setText(checkInModel.getTotalFareNew());
        /*登机牌提示语*/
        String promptStr = "https://m.carrier.example/ac/c/invoke/boardingProcedure@pg" + LocaleUtils.getCountry();
        // The prompt is built with the locale country appended to the link and rendered in HTML
        // mode. A tapped URL opens in WebViewActivity through onBoardingPromptUrlClick.
        SpannedTextFactory.SpanBuilder2 spanBuilder2 = SpannedTextFactory.create(checkInModel.getBoardingPassPrompt())
                .setText(getString(R.string.string_tips_checkin_bp, promptStr));
        boardingPassPromptView.setPromptHtmLMode(true);
        boardingPassPromptView.setPromptContent(spanBuilder2.build());
        boardingPassPromptView.setUrlClickListener(this::onBoardingPromptUrlClick);

        // The ADC status text, its color and its visibility all come from the model, so this view
        // needs no branching here.
        tvAdcStatus.setText(checkInModel.getQrCodeText());
        tvAdcStatus.setTextColor(checkInModel.getQrCodeTextColor());
        tvAdcStatus.setVisibility(checkInModel.getQrCodeTextVisibility());

        // The board stream is the QR payload. Whether it is blank decides the whole branch below.
        String qrCodeStringValue = checkInModel.getBoardStream();
        String adcFlag = checkInModel.getAdcCode();
        promptView.setPromptHtmLMode(true);
        // The prompt is cleared first, so each branch only sets content when it has a message.
        // With no message the view stays empty.
        promptView.setPromptContent("");
        promptView.setUrlClickListener(this::onPromptUrlClick);
        // With no QR payload, an ADC code that is non-blank and not "OK" shows the model's prompt,
        // and any other ADC code shows the not-supported message. For example, adcFlag "OK" or
        // blank with a notSupportMsg shows that message. The save button, wallet icon, QR and city
        // image are all hidden.
        if (StringHelper.isBlank(qrCodeStringValue)) {
            String showNotSupport = StringHelper.nullToEmpty(checkInModel.getNotSupportMsg());
            if (!StringHelper.isBlank(adcFlag) && !"OK".equals(adcFlag)) {
                String showMsg = StringHelper.nullToEmpty(checkInModel.getPrompt());
                if (!StringHelper.isBlank(showMsg)) {
                    promptView.setPromptContent(showMsg);
                }
            } else if (!StringHelper.isBlank(showNotSupport)) {
                promptView.setPromptContent(showNotSupport);
            }
            btnSavePicture.setVisibility(View.GONE);
            ivSaveWallet.setVisibility(View.GONE);
            ivQrCode.setVisibility(View.GONE);
            ivCityBg.setVisibility(View.GONE);
        } else {
            String showMsg = StringHelper.nullToEmpty(checkInModel.getPrompt());
            if (!StringHelper.isBlank(showMsg)) {
                promptView.setPromptContent(showMsg);
            }
            // The wallet icon appears only when if_addwallet is "1" and HuaweiPassWallet reports
            // the wallet as installed, and in that case the save button is hidden. If the flag is
            // "1" but the wallet is missing, btnSavePicture keeps its layout visibility.
            String if_addwallet = StringHelper.emptyIfBlank(checkInModel.getIf_addwallet());
            if ("1".equals(if_addwallet)) {
                if (HuaweiPassWallet.isHuaweiWalletInstalled()) {
                    btnSavePicture.setVisibility(View.GONE);
                    ivSaveWallet.setVisibility(View.VISIBLE);
                } else {
                    ivSaveWallet.setVisibility(View.GONE);
                }
            } else {
                btnSavePicture.setVisibility(View.GONE);
                ivSaveWallet.setVisibility(View.GONE);
            }

            //生成登机二维码
            int qrwLength = DensityUtils.dpToPx(400);
            // One value from DensityUtils.dpToPx(400) is used for both width and height, so the QR
            // bitmap is square.
            Bitmap codeBitmap = QrCodeUtil.createQrBitmap(qrCodeStringValue, qrwLength, qrwLength);
            ivQrCode.setImageBitmap(codeBitmap);
            ivQrCode.setVisibility(View.VISIBLE);
            // The cache name is "cache_" plus the MD5 of the payload plus ".jpg". The same payload
            // therefore always maps to the same file, and a different passenger maps to a
            // different file.
            if (qrCodeStringValue != null) {
                File file = new File(CacheDirUtils.getCacheDirPath() + "image_cache");
                cacheFile = new File(file, "cache_" + Md5Utils.md5(qrCodeStringValue) + ".jpg");
            }
            // The lambda captures this bitmap and payload. A later showQrCode replaces only the
            // displayed image, not what a tap saves and enlarges.
            ivQrCode.setOnClickListener(v -> onQrCodeClick(codeBitmap, qrCodeStringValue, v));
            // A long press opens the scan-result screen instead of the enlarged QR.
            ivQrCode.setOnLongClickListener(this::onQrCodeLongClick);
            ivCityBg.setVisibility(View.VISIBLE);
            // Picks the city image from the destination code. getAirportBgRes returns 0 for
            // unlisted codes.
            ivCityBg.setImageResource(getAirportBgRes(checkInModel.getExpressLineDst()));
        }

        // Parsed as "yyyy-MM-dd HH:mm". If the time can't be parsed the date is null and the whole
        // check is skipped.
        String flightTime = checkInModel.getFlightTime();
        Date date = DateUtils.parseDateWith(flightTime, DateUtils.getFormat("yyyy-MM-dd HH:mm"));
        if (date != null) {
            long flightTimeMillis = date.getTime();
            long curTimeMillis = System.currentTimeMillis();
            // minutes until departure
            long div = (flightTimeMillis - curTimeMillis) / 60000L;
            // The value is whole minutes until departure, truncated by the integer division. For
            // example, departure at 14:00 with the clock at 09:30 gives 270, which is under 480.
            // Then, if a QR exists and if_verificationseal is "1", dismissLoading passes the model
            // to presenter.saveBoardingPass. Departures already in the past give negative values,
            // which also pass.
            if (!StringHelper.isBlank(qrCodeStringValue) && Objects.equals(checkInModel.getIf_verificationseal(), "1") && div < 8 * 60) {
                dismissLoading();
            }
        }
        /*航班动态*/
        tvFlightDetails.setOnClickListener(this::onFlightDetailsClick);
        /*取消值机*/
        tvCancelCheckin.setOnClickListener(this::onCancelCheckinClick);
        /*座位图*/
        tvSeatMap.setOnClickListener(this::onSeatMapClick);
        // 不可取消值机
        if (checkInModel.isEdiFlag()) {
            // The link is disabled by isEdiFlag(). showCheckInConfirmDialog separately returns
            // early when getEdiFlag() is the string "true".
            tvCancelCheckin.setEnabled(false);
        } else {
            tvCancelCheckin.setEnabled(true);
        }
        /*保存图片*/
        btnSavePicture.setOnClickListener(this::onSavePictureClick);
        ivSaveWallet.setOnClickListener(this::onSaveWalletClick);
        // Applies the initial collapse state and attaches the expand listener.
        updateBottomVisibility(defaultHiding);
    }

    private void onSaveWalletClick(View v) {
        // The pass id is the ticket number, a hyphen, then the origin in upper case. For example,
        // ticket "9991234567890" and org "pek" give "9991234567890-PEK". It is sent to the
        // presenter as instanceId. addToWallet is the view callback that hands a wallet model to
        // HuaweiPassWallet.
        String passId = TextHelper.emptyIfBlank(checkInModel.getTkTNumber()) + "-" + TextHelper.emptyIfBlank(checkInModel.getOrg()).toUpperCase();
        Map<String, Object> map = new HashMap<>();
        map.put("instanceId", passId);
        presenter.loadBoardingPassData(map);
    }

    /**
     * Returns null where a Kotlin Unit is expected. The Integer argument is ignored.
     */
    private Unit onBoardingPromptUrlClick(String url, Integer integer) {
        WebViewActivity.startWithUrl(getActivity3(), url);
        return null;
    }

    /**
     * Link handler for the second prompt view. It behaves like onBoardingPromptUrlClick.
     */
    private Unit onPromptUrlClick(String url, Integer integer) {
        WebViewActivity.startWithUrl(getActivity3(), url);
        return null;
    }

    /**
     * 更新底部信息布局显示状态
     *
     * @param defaultHiding 是否默认隐藏底部信息布局
     */
    private void updateBottomVisibility(boolean defaultHiding) {
        // tvSpread and the bottom layout are shown in turn, never both. The listener is attached
        // again on every call.
        tvSpread.setVisibility(defaultHiding ? View.VISIBLE : View.GONE);
        clBottomLayout.setVisibility(defaultHiding ? View.GONE : View.VISIBLE);
        tvSpread.setOnClickListener(this::onSpreadClick);
    }

    /**
     * 不同机场背景
     */
    private int getAirportBgRes(String airport) {
        // Several airports can share one image, such as "PEK" and "PKX" for img_city1. Any code
        // not listed returns 0.
        int municipalityResId = 0;
        if (StringUtils.equalsAny(airport, "PEK", "PKX")) {            //北京
            municipalityResId = R.drawable.img_city1;
        } else if (StringUtils.equalsAny(airport, "CTU", "TFU")) {     //成都
            municipalityResId = R.drawable.img_city2;
        } else if (StringUtils.contentEquals2(airport, "CAN")) {       //广州
            municipalityResId = R.drawable.img_city4;
        } else if (StringUtils.contentEquals2(airport, "HGH")) {       //杭州
            municipalityResId = R.drawable.img_city5;
        } else if (StringUtils.equalsAny(airport, "SHA", "PVG")) {     //上海
            municipalityResId = R.drawable.img_city7;
        } else if (StringUtils.contentEquals2(airport, "SZX")) {       //深圳
            municipalityResId = R.drawable.img_city8;
        } else if (StringUtils.contentEquals2(airport, "CKG")) {       //重庆
            municipalityResId = R.drawable.img_city3;
        }
        return municipalityResId;
    }

    /**
     * 保存登机牌图片
     */
    private void onSavePictureClick(View v) {
        AnalyticsUtils.trackEventSimple("BoardingPass_Click", "BoardingPassPage", "BoardingPassPage_Click", "保存登机牌到相册");
        // Captures frameLayout from the base fragment as a bitmap and saves it to the album.
        Bitmap screenShot = ImageUtils.captureView(frameLayout);
        ImageUtils.saveToAlbum(getActivity3(), screenShot, true);
    }

    /**
     * 取消值机
     */
    private void onCancelCheckinClick(View v) {
        AnalyticsUtils.trackEventSimple("BoardingPass_Click", "BoardingPassPage", "BoardingPassPage_Click", "取消值机");
        showCheckInConfirmDialog();
    }

    private String getVerificationText() {
        // Looks the view up in the host activity, not in this fragment's layout. Its text is used
        // only as the analytics value sent when a cancellation is confirmed.
        TextView tvVerificationText = getActivity3().findViewById(R.id.tv_verification_code);
        return tvVerificationText.getText().toString();
    }

    private void showCheckInConfirmDialog() {
        // An EDI flag of "true" blocks cancellation before any tracking or dialog.
        if ("true".equals(TextHelper.emptyIfBlank(checkInModel.getEdiFlag()))) {
            return;
        }

        AnalyticsUtils.trackEventAsync("ZJKEY17");
        AnalyticsUtils.trackEventAsync("ZJKEY20");
        AnalyticsUtils.trackEventAsync("ZJKEY21");

        String str = getString(R.string.string_dialog_confirm_cancel_checkin);
        // A non-blank extra seat switches the dialog to the second confirmation text.
        if (!TextHelper.isBlankOrNull(checkInModel.getExtraSeat())) {
            str = getString(R.string.string_dialog_confirm_cancel_checkin_2);
        }
        DialogInfoModel info = new DialogInfoModel(str, getString(R.string.string_sms_checkin_confirm), getString(R.string.check_in_go_on));
        DialogUtils.showConfirm(getActivity3(), info, new DialogConfirmFragment.ConfirmListener() {
            @Override
            public void onConfirm() {
                AnalyticsUtils.trackEventWithValue("ZJKEY22", getVerificationText());
                // On confirm the model goes to presenter.onBoardingPassLoaded. resetWallet is the
                // view callback that reports a successful cancel, and cancel() does nothing.
                presenter.onBoardingPassLoaded(checkInModel);
            }

            @Override
            public void cancel() {

            }
        });
    }

    /**
     * 打开航班动态
     */
    private void onFlightDetailsClick(View v) {
        AnalyticsUtils.trackEventSimple("BoardingPass_Click", "BoardingPassPage", "BoardingPassPage_Click", "航班动态");
        AnalyticsUtils.trackEventAsync("ZJE4");
        // The company id is left empty. Date, flight number, origin and destination come from the
        // model, and "0" and true are passed to startForResult.
        ObteRixModel.ObteRixBean updateModel = new ObteRixModel.ObteRixBean();
        updateModel.setCompanyId("");
        updateModel.setDate(TextHelper.emptyIfBlank(checkInModel.getFlightDate()));
        updateModel.setFlightNum(TextHelper.emptyIfBlank(checkInModel.getCarrFlightNO()));
        updateModel.setOrg(TextHelper.emptyIfBlank(checkInModel.getOrg()));
        updateModel.setDst(TextHelper.emptyIfBlank(checkInModel.getDst()));
        ObteRixDetailsActivity.startForResult(getActivity3(), updateModel, "0", true);
    }

    /**
     * 座位图
     */
    private void onSeatMapClick(View v) {
        AnalyticsUtils.trackEventSimple("BoardingPass_Click", "BoardingPassPage", "BoardingPassPage_Click", "座位图");
        // The model goes to presenter.shareBoardingPass. showFlightsAndPassengers is the view
        // callback that opens CheckInChangeSeatActivity.
        presenter.shareBoardingPass(checkInModel);
    }

    /**
     * 升舱
     */
    private void onUpgradeClick(View v) {
        // The upgrade map is turned into JSON and back into a ResponseMap before it is passed on
        // with the model and 2.
        CheckInHelper.openSeatUpgrade(getActivity3(), checkInModel, ResponseMap.fromJson(JsonUtils.toJson(checkInModel.getUpgMap())), 2);
    }

    /**
     * 展开底部信息布局
     */
    private void onSpreadClick(View v) {
        // Expanding works one way only: nothing in this class collapses the layout again.
        defaultHiding = false;
        updateBottomVisibility(false);
    }

    private void updateCardLevel(String cardlevel) {
        // Each level letter sets a gradient, a label and a background. For example, "G" gives
        // #C17A21 text on bg_card_g. "V", "L" and "T" share the black-to-#FBCCA9 gradient, and "L"
        // and "T" also share a label. Any other value hides the view.
        tvCardLevel.setVisibility(View.VISIBLE);
        if (StringUtils.contentEquals2(cardlevel, "J")) {
            TextHelper.applyHorizontalGradientColors(tvCardLevel, "#57CDFF", "#57CDFF");
            tvCardLevel.setText(R.string.string_card_level_j);
            tvCardLevel.setBackgroundResource(R.drawable.bg_card_j);
        } else if (StringUtils.contentEquals2(cardlevel, "B")) {
            TextHelper.applyHorizontalGradientColors(tvCardLevel, "#477FE9", "#477FE9");
            tvCardLevel.setText(R.string.string_card_level_b);
            tvCardLevel.setBackgroundResource(R.drawable.bg_card_b);
        } else if (StringUtils.contentEquals2(cardlevel, "S")) {
            TextHelper.applyHorizontalGradientColors(tvCardLevel, "#696D81", "#696D81");
            tvCardLevel.setText(R.string.string_card_level_s);
            tvCardLevel.setBackgroundResource(R.drawable.bg_card_s);
        } else if (StringUtils.contentEquals2(cardlevel, "G")) {
            TextHelper.applyHorizontalGradientColors(tvCardLevel, "#C17A21", "#C17A21");
            tvCardLevel.setText(R.string.string_card_level_g);
            tvCardLevel.setBackgroundResource(R.drawable.bg_card_g);
        } else if (StringUtils.contentEquals2(cardlevel, "V")) {
            TextHelper.applyHorizontalGradientColors(tvCardLevel, "#000000", "#FBCCA9");
            tvCardLevel.setText(R.string.string_card_level_v);
            tvCardLevel.setBackgroundResource(R.drawable.bg_card_v);
        } else if (StringUtils.equalsAny(cardlevel, "L", "T")) {
            TextHelper.applyHorizontalGradientColors(tvCardLevel, "#000000", "#FBCCA9");
            tvCardLevel.setText(R.string.string_card_level_l);
            tvCardLevel.setBackgroundResource(R.drawable.bg_card_l);
        } else {
            tvCardLevel.setVisibility(View.GONE);
        }
    }

    private void showSeatNumberTip(String sitVarState) {
        // Any tooltip already open on the seat view is dismissed first, so taps don't stack
        // popups. The new one is anchored to tvSeatNumber inside frameLayout.
        popupHelper.dismissFor(tvSeatNumber);
        TipPopup.TipPopupBuilder builder = new TipPopup.TipPopupBuilder(requireContext(), tvSeatNumber, frameLayout, sitVarState, 1);
        builder.setBorderColor(getResources().getColor(R.color.color_border_brown));
        builder.setTextAppearance(2131886727);
        builder.setArrowDirection(2);
        popupHelper.show(builder.build());
    }

    @Override
    public void onDestroyView() {
        // Deletion failures are ignored, so teardown always reaches super. The next time the view
        // is created, the file is written again on the first tap.
        try {
            if (cacheFile != null) {
                cacheFile.delete();
            }
        } catch (Exception e) {
            // ignore
        }
        super.onDestroyView();
    }

    private void onQrCodeClick(Bitmap bitmap, String qrCodeStringValue, View v) {
        // Needs the cache file, the bitmap and the payload. The JPEG is written at quality 100
        // only when the file is missing or empty, so later taps reuse it. The screen then opens
        // with ivQrCode as the shared-element source.
        if (cacheFile != null && bitmap != null && qrCodeStringValue != null) {
            if (0 == cacheFile.length() || !cacheFile.exists()) {
                ImageUtils.saveBitmap(bitmap, cacheFile, Bitmap.CompressFormat.JPEG, 100, false);
            }
            ImageScaleActivity.startWithTransition(getActivity3(), cacheFile.getAbsolutePath(), ivQrCode);
        }
    }

    private boolean onQrCodeLongClick(View v) {
        // Builds the scan result from the passenger, route, ticket, flight number and departure
        // date in the model.
        MoreSeatScanResultModel scanResultModel = new MoreSeatScanResultModel();
        scanResultModel.setPassengerName(checkInModel.getPsrName());
        scanResultModel.setDst(checkInModel.getDst());
        scanResultModel.setOrg(checkInModel.getOrg());
        scanResultModel.setTicketNo(checkInModel.getTkTNumber());
        scanResultModel.setFlightNo(checkInModel.getFlightNO());
        scanResultModel.setDeptDate(checkInModel.getDepartureDateText());

        MoreSeatScanResultActivity.launch(getActivity3(), scanResultModel);
        // Returning true consumes the long press, so releasing it does not also run the click
        // listener and open the enlarged QR.
        return true;
    }

    @Override
    public void showError(String erroUrl) {
        // The URL is loaded as an image into ivCheckChapter, not shown as error text.
        ImageLoader.getInstance().loadFragment(this, erroUrl, ivCheckChapter);
    }

    @Override
    public void showQrCode(Bitmap bitmap) {
        // Replaces only the displayed bitmap. cacheFile and the click lambda still refer to the
        // bitmap made in initData.
        ivQrCode.setImageBitmap(bitmap);
    }

    @Override
    public void addToWallet(HWPassWalletModel hwPassWalletModel) {
        HuaweiPassWallet.addToWallet(getActivity3(), hwPassWalletModel);
    }

    @Override
    public void refreshQrCode() {
        // Re-requests the QR at 140dp, smaller than the 400dp bitmap that initData draws.
        if (checkInModel == null) {
            getActivity3().finish();
            return;
        }
        presenter.onPassengerSelected(checkInModel.getBoardStream(), DensityUtils.dpToPx(140));
    }

    @Override
    public void resetWallet() {
        // Logs the cancel success, then shows an alert. Its callback backWithResult leaves the
        // screen.
        CheckInTracker.logBoardingPassCancelSuccess(checkInModel);
        DialogUtils.showAlertMessageWithCallback(getActivity3(), getString(R.string.string_checkin_cancel_successfully), this::backWithResult);
    }

    @Override
    public void dismissLoading() {
        // Only forwards the model to presenter.saveBoardingPass. initData calls this for
        // departures under 480 minutes away.
        presenter.saveBoardingPass(checkInModel);
    }

    @Override
    public void showFlightsAndPassengers(List<CheckInFlightModel> flightList, List<List<CheckInPersonModel>> passengersList) {
        // Assumes flightList has at least one entry. Only the first flight gets the plane style
        // and size name, and index 0 is passed on to the seat screen.
        flightList.get(0).setPlaneStyle(checkInModel.getPlaneStyle());
        flightList.get(0).setPlaneSizeName(TextHelper.emptyIfBlank(checkInModel.getPlaneSizeName()));
        CheckInChangeSeatActivity.launch(getActivity3(), flightList, passengersList, 0, false);
    }

    private void backWithResult() {
        // The result with the "cencel" extra is set only when isGoBack is true, but the back press
        // always happens. Callers must read the key spelled exactly as "cencel".
        if (isGoBack) {
            getActivity3().setResult(Activity.RESULT_OK, new Intent().putExtra("cencel", true));
        }
        getActivity3().onBackPressed();
    }
}
