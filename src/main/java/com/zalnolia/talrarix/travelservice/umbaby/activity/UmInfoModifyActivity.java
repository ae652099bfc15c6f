/*
 * Lets a user edit the guardian details for the departure side and the arrival side of an order,
 * then submit them, returning RESULT_OK to the caller once the server message is acknowledged.
 * handleIntent reads three serialized maps from the launching intent, creates and attaches the
 * presenter, and fills every widget. Each field widget reports edits back through
 * onContentChanged, which turns the submit button on or off. Submitting validates, asks for
 * confirmation and hands the map from collectFormData to the presenter. Two mode flags, fixed in
 * handleIntent, choose which address widget each side shows, checks and reads.
 */
package com.zalnolia.talrarix.travelservice.umbaby.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarix.base.model.ocr.OcrModel;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.dialogfragment.AlertDialog;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.MiscUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.edittext.OneCnEnEditText;
import com.zalnolia.talrarix.common.widget.edittext.OneCreditEditText;
import com.zalnolia.talrarix.common.widget.edittext.OneEnglishEditText;
import com.zalnolia.talrarix.common.widget.edittext.OnePhoneEditText;
import com.zalnolia.talrarix.common.widget.layout.TitleInputLayout;
import com.zalnolia.talrarix.common.widget.textview.OneAddressTextView;
import com.zalnolia.talrarix.common.widget.textview.OneCreditTypeTextView;
import com.zalnolia.talrarix.common.widget.textview.OneShipTextView;
import com.zalnolia.talrarix.model.UmShipModel;
import com.zalnolia.talrarix.model.DravofenDetailsModel;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;

import app.booking3.CardTypeChecker;
import contract.UnaccompaniedMessageView;
import app.reference.ReferenceDataFacade;
import app.dravofen.DravofenMessagePresenter;

import listener.AirEditTextListener;
import input.InputValidator;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

@NBSInstrumented
public class UmInfoModifyActivity extends MvpBaseActivity<DravofenMessagePresenter> implements AirEditTextListener, UnaccompaniedMessageView {
    @BindView(R.id.tv_toolbar_title)
    public TextView tv_toolbar_title;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.iv_toolbar_back)
    public ImageView iv_toolbar_back;
    @BindView(R.id.bt_dialog_conn_travel_submit)
    Button bt_dialog_conn_travel_submit;
    @BindView(R.id.tv_start_um_ship)
    OneShipTextView tv_start_um_ship;
    @BindView(R.id.tv_end_um_ship)
    OneShipTextView tv_end_um_ship;
    @BindView(R.id.tv_start_chinese_name)
    OneCnEnEditText tv_start_chinese_name;
    @BindView(R.id.tv_end_chinese_name)
    OneCnEnEditText tv_end_chinese_name;
    @BindView(R.id.tv_start_english_name)
    OneEnglishEditText tv_start_english_name;
    @BindView(R.id.tv_end_english_name)
    OneEnglishEditText tv_end_english_name;
    @BindView(R.id.tv_start_credit_type)
    OneCreditTypeTextView tv_start_credit_type;
    @BindView(R.id.tv_end_credit_type)
    OneCreditTypeTextView tv_end_credit_type;
    @BindView(R.id.tv_start_credit_no)
    OneCreditEditText tv_start_credit_no;
    @BindView(R.id.tv_end_credit_no)
    OneCreditEditText tv_end_credit_no;
    @BindView(R.id.tv_start_phone)
    OnePhoneEditText tv_start_phone;
    @BindView(R.id.tv_end_phone)
    OnePhoneEditText tv_end_phone;
    @BindView(R.id.tv_start_address)
    OneAddressTextView tv_start_address;
    @BindView(R.id.tv_end_address)
    OneAddressTextView tv_end_address;
    @BindView(R.id.il_start_address)
    TitleInputLayout il_start_address;
    @BindView(R.id.il_end_address)
    TitleInputLayout il_end_address;

    /**
     * Order fields from the launching intent, copied as the base of every submit request;
     * handleIntent reads its "org" and "dst" entries, so it must not be null.
     */
    Map<String, Object> orderMap;
    /**
     * Departure-side values used only to prefill the form in handleIntent; later edits live in the
     * widgets, not here.
     */
    DravofenDetailsModel.SetoffMap setoffMap;
    DravofenDetailsModel.PickupMap pickupMap;
    /**
     * When true, the free-text TitleInputLayout carries the departure address instead of the
     * OneAddressTextView; set once in handleIntent and then read by both onContentChanged and
     * collectFormData so all three agree on one widget.
     */
    private boolean startAddressInputMode = false;
    private boolean endAddressInputMode = false;


    /**
     * The extra keys must match the ones handleIntent reads. The caller receives request code 100
     * and gets RESULT_OK only through finishWithResult; leaving by the back dialog sets no result,
     * so Android reports RESULT_CANCELED.
     */
    public static void start(Activity activity, Map<String, Object> orderMap, DravofenDetailsModel.SetoffMap setoffMap, DravofenDetailsModel.PickupMap pickupMap) {
        activity.startActivityForResult(new Intent(activity, UmInfoModifyActivity.class)
                .putExtra("orderMap", (Serializable) orderMap)
                .putExtra("setoff", (Serializable) setoffMap)
                .putExtra("pickup", (Serializable) pickupMap)
                , 100);
    }

    /**
     * Runs on every edit reported by a bound widget and once at the end of handleIntent,
     * recomputing the submit button's enabled state from scratch each time, so no state is kept
     * between calls.
     */
    @Override
    public void onContentChanged(String s) {
        // For example, if the origin lookup returned "1" the departure side is ready only when
        // il_start_address has text, and tv_start_address is ignored even if it holds an older
        // value.
        boolean addressReady = (startAddressInputMode ? il_start_address.hasInputText() : tv_start_address.hasContent())
                && (endAddressInputMode ? il_end_address.hasInputText() : tv_end_address.hasContent());
        bt_dialog_conn_travel_submit.setEnabled(tv_start_um_ship.hasContent() && tv_end_um_ship.hasContent()
        &&tv_start_chinese_name.isEmpty() && tv_end_chinese_name.isEmpty()
                && tv_start_english_name.isEmpty() && tv_end_english_name.isEmpty()
                && tv_start_credit_type.hasContent() && tv_end_credit_type.hasContent()
                && tv_start_credit_no.hasContent() && tv_end_credit_no.hasContent()
                && tv_start_phone.hasContent() && tv_end_phone.hasContent()
                && addressReady
        );
    }

    /**
     * OCR callback from the departure document-number field: when CardTypeChecker classes the
     * scanned type as a passenger card the name goes into the English-name field, otherwise into
     * the Chinese-name field; the other field is left untouched.
     */
    private void fillStartNameFromOcr(OcrModel ocrModel) {
        if (CardTypeChecker.isPassengerCard(ocrModel.getOcrType())) {
            tv_start_english_name.setContentText(ocrModel.getName());
        } else {
            tv_start_chinese_name.setContentText(ocrModel.getName());
        }
    }

    /**
     * Same routing as fillStartNameFromOcr, applied to the arrival-side name fields.
     */
    private void fillEndNameFromOcr(OcrModel ocrModel) {
        if (CardTypeChecker.isPassengerCard(ocrModel.getOcrType())) {
            tv_end_english_name.setContentText(ocrModel.getName());
        } else {
            tv_end_chinese_name.setContentText(ocrModel.getName());
        }
    }

    /**
     * Presenter-facing view callback: shows the message with a single acknowledge button, and only
     * that acknowledgment closes the screen with a result.
     */
    @Override
    public void showMessageDialog(String s) {
        DialogUtils.showAlertWithCallback(this, new DialogInfoModel(getString(R.string.label_prompt_information), s, getString(R.string.label_i_know_again), true), () -> finishWithResult());
    }

    private void finishWithResult() {
        // The result intent carries no data; the caller learns only that the change went through.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    /**
     * The presenter is created and attached first so it exists before any widget callback or
     * submit can use it. The order of the later steps matters less, because onContentChanged is
     * called once at the end to set the button from the filled values.
     */
    @Override
    protected void handleIntent(Intent intent) {
        presenter = new DravofenMessagePresenter();
        presenter.attachView(this);

        setoffMap = (DravofenDetailsModel.SetoffMap) intent.getSerializableExtra("setoff");
        pickupMap = (DravofenDetailsModel.PickupMap) intent.getSerializableExtra("pickup");
        orderMap = (Map<String, Object>) intent.getSerializableExtra("orderMap");

        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(R.string.label_information_supplement));
        // The mode flag is true only when the reference-data check for the order's "org" value
        // returns exactly "1"; any other result, including empty, keeps the picker-style address
        // view.
        startAddressInputMode = TextHelper.contentEquals3("1", ReferenceDataFacade.instance.checkAirportExists(StringUtils2.toSafeString(orderMap.get("org"))));
        endAddressInputMode = TextHelper.contentEquals3("1", ReferenceDataFacade.instance.checkAirportExists(StringUtils2.toSafeString(orderMap.get("dst"))));

        // 起飞旅客关系
        tv_start_um_ship.setAirEditTextListener(this);
        UmShipModel startReform = new UmShipModel(MiscUtils.getDisplayNameByValue(this, setoffMap.getSETOFF_RELATION()), setoffMap.getSETOFF_RELATION());
        tv_start_um_ship.setContentText(startReform);

        // 旅客中文名字
        tv_start_chinese_name.setAirEditTextListener(this);
        tv_start_chinese_name.setContentText(setoffMap.getSETOFF_NAME_CN());

        // 起飞旅客电话
        tv_start_phone.setAirEditTextListener(this);
        tv_start_phone.setContentText(setoffMap.getSETOFF_PHONE());
        tv_start_phone.setAreaEnable(true);
        tv_start_phone.setAreaCode(setoffMap.getSETOFF_AREA_CODE());

        if (startAddressInputMode) {
            il_start_address.setInputText(setoffMap.getSETOFF_ADDRESS());
            il_start_address.setVisibility(View.VISIBLE);
            tv_start_address.setVisibility(View.GONE);
        } else {
            il_start_address.setVisibility(View.GONE);
            tv_start_address.setVisibility(View.VISIBLE);
            tv_start_address.setAirEditTextListener(this);
            tv_start_address.setContentText(setoffMap.getSETOFF_ADDRESS());
        }

        // Links the type selector to its number field; the stored identity kind is passed raw,
        // while the config lookup uses the null-safe string form of it to find the display name.
        tv_start_credit_type.bindEditText(this, "BC", tv_start_credit_no);
        String startIdentityValue = StringUtils2.toSafeString(setoffMap.getSETOFF_IDENTITY_KIND());
        String startIdentityDisplay = AppConfigHolder.getAppConfig().getCredentialTypeName(startIdentityValue);
        tv_start_credit_type.updateCredential(setoffMap.getSETOFF_IDENTITY_KIND(), startIdentityDisplay);

        // 旅客英文名字
        tv_start_english_name.setAirEditTextListener(this);
        tv_start_english_name.setContentText(setoffMap.getSETOFF_NAME());

        tv_start_credit_no.setAirEditTextListener(this);
        tv_start_credit_no.setContentText(setoffMap.getSETOFF_IDENTITY_NO());
        // Registering the OCR listener here routes a scanned name into the right departure name
        // field through fillStartNameFromOcr.
        tv_start_credit_no.setOcrListener(this::fillStartNameFromOcr);

        // 落地旅客关系
        UmShipModel endReform = new UmShipModel(MiscUtils.getDisplayNameByValue(this, pickupMap.getPICKUP_RELATION()), pickupMap.getPICKUP_RELATION());
        tv_end_um_ship.setContentText(endReform);
        tv_end_um_ship.setAirEditTextListener(this);

        tv_end_credit_type.bindEditText(this, "BC", tv_end_credit_no);
        String endIdentityValue = StringUtils2.toSafeString(pickupMap.getPICKUP_IDENTITY_KIND());
        String endIdentityDisplay = AppConfigHolder.getAppConfig().getCredentialTypeName(endIdentityValue);
        tv_end_credit_type.updateCredential(pickupMap.getPICKUP_IDENTITY_KIND(), endIdentityDisplay);

        tv_end_credit_no.setAirEditTextListener(this);
        tv_end_credit_no.setContentText(pickupMap.getPICKUP_IDENTITY_NO());
        tv_end_credit_no.setOcrListener(this::fillEndNameFromOcr);

        // 旅客电话
        tv_end_phone.setAirEditTextListener(this);
        tv_end_phone.setContentText(pickupMap.getPICKUP_PHONE());
        tv_end_phone.setAreaEnable(true);
        tv_end_phone.setAreaCode(pickupMap.getPICKUP_AREA_CODE());

        if (endAddressInputMode) {
            il_end_address.setVisibility(View.VISIBLE);
            il_end_address.setInputText(pickupMap.getPICKUP_ADDRESS());
            tv_end_address.setVisibility(View.GONE);
        } else {
            il_end_address.setVisibility(View.GONE);
            tv_end_address.setVisibility(View.VISIBLE);
            tv_end_address.setAirEditTextListener(this);
            tv_end_address.setContentText(pickupMap.getPICKUP_ADDRESS());
        }

        // 旅客中文名字
        tv_end_chinese_name.setAirEditTextListener(this);
        tv_end_chinese_name.setContentText(pickupMap.getPICKUP_NAME_CN());

        // 旅客英文名字
        tv_end_english_name.setAirEditTextListener(this);
        tv_end_english_name.setContentText(pickupMap.getPICKUP_NAME());

        // Evaluates the button once with the prefilled values, so a complete order can be
        // submitted without the user first editing a field.
        onContentChanged("");
    }

    /**
     * Back never leaves directly: the dialog offers staying, which does nothing, or leaving, which
     * finishes without a result so the edits are discarded.
     */
    @Override
    public void onBackPressed() {
        DialogUtils.showColoredDialog(this,
                "",
                -1,
                getString(R.string.label_are_you_sure_leave_current_info_untouch),
                ContextCompat.getColor(this, R.color.colorAccent),
                getString(R.string.label_i_touch_again),
                ContextCompat.getColor(this, R.color.mainTextColor),
                dialog -> onDialogDismiss(dialog),
                getString(R.string.label_leave),
                ContextCompat.getColor(this, R.color.transaction),
                dialog -> finishActivity(dialog));
    }

    /**
     * Only document numbers and phone numbers are checked here; the other fields are covered by
     * the button's enabled state. A failed validation returns before any dialog appears.
     */
    @OnClick(R.id.bt_dialog_conn_travel_submit)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.bt_dialog_conn_travel_submit:
                // 表单验证
                if (!InputValidator.validate(tv_start_credit_no, tv_end_credit_no,
                        tv_start_phone, tv_end_phone
                )) {
                    return;
                }

                DialogUtils.showConfirmMessage(this, getString(R.string.you_surely_change_dravofen_info), new DialogConfirmFragment.ConfirmListener() {
                    @Override
                    public void cancel() {

                    }

                    @Override
                    public void onConfirm() {
                        // collectFormData runs at confirm time, so it captures the widgets as they
                        // are when the user confirms.
                        presenter.fetchMessage(collectFormData());
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Builds the request by copying every order entry and then putting the sixteen SETOFF_ and
     * PICKUP_ keys, so a key already present in orderMap is replaced by the form value. For
     * example, an orderMap holding an old SETOFF_PHONE yields a map with the phone now shown in
     * tv_start_phone.
     */
    public Map<String, Object> collectFormData() {
        Map<String, Object> submitRequest = new HashMap<>();
        submitRequest.putAll(orderMap);

        // Relation and document type are read from the view tags rather than the visible text.
        String startRelation = (String) tv_start_um_ship.getTag();
        String startName = tv_start_chinese_name.getContentText();
        String startEnglishName = tv_start_english_name.getContentText();
        String startCardType = (String) tv_start_credit_type.getTag();
        String startCardCode = tv_start_credit_no.getContentText();
        String startPhone = tv_start_phone.getContentText();
        String startAreaCode = tv_start_phone.getAreaCode();
        // Reads from the same view that the mode flag made visible and that onContentChanged
        // checked.
        String startAddress = startAddressInputMode ? il_start_address.getInputTextString() : tv_start_address.getContentText();
        submitRequest.put("SETOFF_RELATION", startRelation);
        // The NAME keys carry the English names and the NAME_CN keys carry the Chinese names.
        submitRequest.put("SETOFF_NAME", startEnglishName);
        submitRequest.put("SETOFF_PHONE", startPhone);
        submitRequest.put("SETOFF_IDENTITY_KIND", startCardType);
        submitRequest.put("SETOFF_IDENTITY_NO", startCardCode);
        submitRequest.put("SETOFF_ADDRESS", startAddress);
        submitRequest.put("SETOFF_NAME_CN", startName);
        submitRequest.put("SETOFF_AREA_CODE", startAreaCode);


        String endRelation = (String) tv_end_um_ship.getTag();
        String endName = tv_end_chinese_name.getContentText();
        String endEnglishName = tv_end_english_name.getContentText();
        String endCardType = (String) tv_end_credit_type.getTag();
        String endCardCode = tv_end_credit_no.getContentText();
        String endPhone = tv_end_phone.getContentText();
        String endAreaCode = tv_end_phone.getAreaCode();
        String endAddress = endAddressInputMode ? il_end_address.getInputTextString() : tv_end_address.getContentText();
        submitRequest.put("PICKUP_RELATION", endRelation);
        submitRequest.put("PICKUP_NAME", endEnglishName);
        submitRequest.put("PICKUP_PHONE", endPhone);
        submitRequest.put("PICKUP_IDENTITY_KIND", endCardType);
        submitRequest.put("PICKUP_IDENTITY_NO", endCardCode);
        submitRequest.put("PICKUP_ADDRESS", endAddress);
        submitRequest.put("PICKUP_NAME_CN", endName);
        submitRequest.put("PICKUP_AREA_CODE", endAreaCode);

        return submitRequest;
    }

    /**
     * Handler for the leave button of the back dialog; it finishes without calling setResult.
     */
    private void finishActivity(AlertDialog dialog) {
        finish();
    }

    /**
     * Handler for the stay button; it deliberately does nothing, so the form keeps its current
     * values.
     */
    private static void onDialogDismiss(AlertDialog dialog) {

    }

    /**
     * Supplies the layout whose ids the generated binding class looks up.
     */
    @Override
    protected int getLayoutId4() {
        return R.layout.activity_um_info_modify;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the measured span includes the base class's
        // setup.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Records the key press, then leaves the handling and the return value to the superclass.
        NBSActionInstrumentation.onKeyDownAction(i, this.getClass().getName());
        return super.onKeyDown(i, keyEvent);
    }

    @Override
    public void onRestart() {
        // Begin and end markers wrap the superclass call so its duration is measured.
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
    public void onStart() {
        // The state monitor is told about the start before the superclass runs; the end marker
        // follows it.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // Only the stop is reported, before the superclass call; there is no end marker.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

}
