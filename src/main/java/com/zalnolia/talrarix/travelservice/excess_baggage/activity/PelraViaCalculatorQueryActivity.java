/*
 * Collects the inputs for an excess baggage fee calculation and submits them through
 * PelraViaCalculatePresenter. handleIntent sets up the toolbar, creates the presenter, fills the
 * three picker option lists and puts a help icon and a decimal input filter on the total-weight
 * field. It also links the warm prompt text to the terms pages. Taps open airport and option
 * pickers, and their callbacks store a code or index, show the chosen text and call
 * onContentChanged. onContentChanged enables submit only when every value is present, and submit
 * turns the stored values into request parameters.
 */
package com.zalnolia.talrarix.travelservice.excess_baggage.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import app.net.ResponseMap;

import app.util.HtmlTextHelper;
import app.util.SpannedTextFactory;

import app.pelravia.PelraViaBaseView;

import baggage.PelraViaCalculatePresenter;

import com.talrarix.base.model.common.AirPortModel;
import com.talrarix.base.view.AutoLinesTextView;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.dialogfragment.extra_package.DialogPackageInfoFragment;
import com.zalnolia.talrarix.common.utils.ColorResolver;
import com.zalnolia.talrarix.common.utils.ViewUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.DialogLauncher;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.edittext.AirEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirRightEditText;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleInputRegexLayout;
import com.zalnolia.talrarix.model.PopModel;
import com.zalnolia.talrarix.unility.airport.dialogfragment.AirportFragment;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

import com.zalnolia.talrarix.common.utils.DensityUtils;

@NBSInstrumented
public class PelraViaCalculatorQueryActivity extends MvpBaseActivity<PelraViaCalculatePresenter> implements PelraViaBaseView {
    @BindView(R.id.btn_submit_flight_dynamics)
    Button btnSubmitObteRix;
    @BindView(R.id.cl_member_card_level)
    TitleContentLayout clMemberCardLevel;
    @BindView(R.id.et_cabin)
    AirEditText etCabin;
    /**
     * Options shown in the member card picker; the picked position is sent unchanged, so the six
     * entries go out as 0 to 5.
     */
    private List<PopModel> memberCardLevelOptions;
    private List<PopModel> cabinOptions;
    @BindView(R.id.et_passenger_type)
    AirRightEditText etPassengerType;
    @BindView(R.id.et_end_air_port)
    public AirRightEditText et_end_air_port;
    private List<PopModel> passengerTypeOptions;
    @BindView(R.id.ilTotalWeight)
    TitleInputRegexLayout ilTotalWeight;
    @BindView(R.id.iv_toolbar_back)
    ImageView ivToolbarBack;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    AutoLinesTextView tvToolbarTitle;
    @BindView(R.id.tvWarmPromptContent)
    TextView tvWarmPromptContent;
    @BindView(R.id.et_start_air_port)
    public AirEditText et_start_air_port;
    /**
     * -1 means nothing picked yet; onContentChanged keeps submit disabled while any of these three
     * is negative.
     */
    private int memberCardLevelIndex = -1;
    private int cabinIndex = -1;
    private int passengerTypeIndex = -1;
    /**
     * Codes taken from the picked AirPortModel and sent on submit; the shown city name is only
     * display text.
     */
    private String departCityCode;
    private String arrivalCityCode;

    /**
     * Callback for links in the warm prompt text. Types 0 and 1 each log a terms click and open a
     * different document page in WebViewActivity with its own title, and any other type does
     * nothing. It returns null as the Kotlin Unit result the callback signature expects.
     */
    private Unit showTermsPage(String s, Integer type) {
        switch (type) {
            case 0:
                AnalyticsTracker.trackEventSimple("OverweightBaggageCalculator", "OverweightBaggageCalculatorPage", "Terms_Click", "示例航空实际承运航班一般托运行李免费行李额一览表");
                WebViewActivity.startWithTitle(self(), "https://m.airline.example/ac/assets/pdf/20N.pdf", getString(R.string.excess_baggage_link20N));
                break;
            case 1:
                AnalyticsTracker.trackEventSimple("OverweightBaggageCalculator", "OverweightBaggageCalculatorPage", "Terms_Click", "示例航空实际承运航班一般托运行李超限额收费标准一览表");
                WebViewActivity.startWithTitle(self(), "https://m.airline.example/ac/assets/pdf/21N.pdf", getString(R.string.excess_baggage_link21N));
                break;
            default:
                break;
        }
        return null;
    }

    /**
     * The code, not the shown name, is what submit sends; onContentChanged then rechecks whether
     * submit can be enabled.
     */
    private void setArrivalAirport(AirPortModel airport) {
        arrivalCityCode = airport.par;
        et_end_air_port.setContentText(airport.cityName);
        onContentChanged();
    }

    private void setDepartAirport(AirPortModel airPortModel) {
        departCityCode = airPortModel.par;
        et_start_air_port.setContentText(airPortModel.cityName);
        onContentChanged();
    }

    /**
     * Stores the position plus one, so the first cabin option is sent as cabin 1 and the third as
     * 3. Member card level and passenger type keep the raw position.
     */
    private void selectCabin(int index, Object listModel) {
        cabinIndex = index + 1;
        etCabin.setContentText(cabinOptions.get(index).content);
        onContentChanged();
    }

    /**
     * Position 0, 1 or 2 is later mapped to a passenger type code at submit, so this list's order
     * must match that mapping.
     */
    private void selectPassengerType(int index, Object listModel) {
        passengerTypeIndex = index;
        etPassengerType.setContentText(passengerTypeOptions.get(index).content);
        onContentChanged();
    }

    private void selectMemberCardLevel(int index, Object listModel) {
        memberCardLevelIndex = index;
        clMemberCardLevel.setContentText(memberCardLevelOptions.get(index).content);
        onContentChanged();
    }

    /**
     * Starts the activity with no extras; handleIntent reads nothing from the intent.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, PelraViaCalculatorQueryActivity.class));
    }

    @Override
    protected void handleIntent(Intent intent) {
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, ivToolbarBack, tvToolbarTitle, getString(R.string.excess_baggage_calculator_query_title));
        AnalyticsTracker.trackEventSimple("OverweightBaggageCalculator", "OverweightBaggageCalculatorPage", "OverweightBaggageCalculatorPage_View", "行程页");
        // The presenter is created here, so it must exist before any submit click reaches
        // calculatePelraVia.
        presenter = new PelraViaCalculatePresenter();
        // The order of these six entries defines the member card level value sent, from 0 for the
        // first to 5 for the last.
        memberCardLevelOptions = new ArrayList<>();
        memberCardLevelOptions.add(new PopModel(getString(R.string.air_not)));
        memberCardLevelOptions.add(new PopModel(getString(R.string.air_rendezvous_hobby)));
        memberCardLevelOptions.add(new PopModel(getString(R.string.air_careless_powder)));
        memberCardLevelOptions.add(new PopModel(getString(R.string.air_gold)));
        memberCardLevelOptions.add(new PopModel(getString(R.string.air_super_gold)));
        memberCardLevelOptions.add(new PopModel(getString(R.string.user_platinum_card_member)));

        // Three cabins; because of selectCabin they are sent as 1, 2 and 3.
        cabinOptions = new ArrayList<>();
        cabinOptions.add(new PopModel(getString(R.string.choose_seat_name_8)));
        cabinOptions.add(new PopModel(getString(R.string.business_class)));
        cabinOptions.add(new PopModel(getString(R.string.choose_seat_name_9)));

        passengerTypeOptions = new ArrayList<>();
        passengerTypeOptions.add(new PopModel(getString(R.string.contact_people)));
        passengerTypeOptions.add(new PopModel(getString(R.string.passenger_type_c)));
        passengerTypeOptions.add(new PopModel(getString(R.string.passenger_type_in)));
        // The total-weight label is followed by two spaces and a span carrying the help drawable
        // at 16dp. Its click span opens the package info dialog.
        SpannedTextFactory.SpanBuilder2 spanBuilder = SpannedTextFactory.create(getString(R.string.excess_baggage_total_weight)).setText("  ")
                .setText("image").setDrawableRes(R.drawable.ic_base_problem, true, DensityUtils.dp2px(self(), 16.0F))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        NBSActionInstrumentation.onClickEventEnter(widget, this);
                        DialogPackageInfoFragment.show(self(), "", DialogPackageInfoFragment.pelraViaType);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
        ilTotalWeight.getTitleView().setText(spanBuilder.build());
        // LinkMovementMethod is what lets the click span in the title receive taps.
        ilTotalWeight.getTitleView().setMovementMethod(LinkMovementMethod.getInstance());
        ilTotalWeight.getInputView().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // The existing filters are copied so the new one is appended rather than replacing them;
        // any filter already on the input view stays active.
        List<InputFilter> inputFilters = new ArrayList<>(Arrays.asList(ilTotalWeight.getInputView().getFilters()));
        inputFilters.add(new InputFilter() {

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String destStr = dest.toString();
                if (destStr.length() == 0) {
                    if (StringUtils.equalsSequence(source.toString(), ".")) {
                        return "";
                    }
                }
                if (destStr.contains(".")) {
                    if (destStr.indexOf(".") != destStr.length() - 1) {
                        // 书写数字在小数点分割线后
                        if (dstart > destStr.indexOf(".")) {
                            return "";
                        }
                    }
                }
                return source;
            }
        });
        ilTotalWeight.getInputView().setFilters(inputFilters.toArray(new InputFilter[inputFilters.size()]));
        // Links in the warm prompt are drawn in the blue colour and routed to showTermsPage, which
        // acts only on types 0 and 1.
        HtmlTextHelper.setTextWithLinks(tvWarmPromptContent, getString(R.string.excess_baggage_calculator_warm_prompt), ColorResolver.getColor(R.color.common_bg_blue),
                true, this::showTermsPage);
    }


    @OnClick({R.id.et_start_air_port, R.id.click_dismiss, R.id.et_end_air_port, R.id.btn_submit_flight_dynamics, R.id.et_cabin, R.id.et_passenger_type, R.id.cl_member_card_level})
    public void onClick(View view) {
        // Instrumentation brackets the whole switch; every case ends in break, so the exit call
        // below is always reached.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        ResponseMap params;
        switch (view.getId()) {
            case R.id.cl_member_card_level:
                // The keyboard is hidden before each option picker opens.
                ViewUtils.hideKeyboard(PelraViaCalculatorQueryActivity.this);
                DialogLauncher.showPickerDialog(self(), getResources().getString(R.string.user_information_member_of_class), memberCardLevelOptions, this::selectMemberCardLevel);
                break;
            case R.id.et_cabin:
                ViewUtils.hideKeyboard(PelraViaCalculatorQueryActivity.this);
                DialogLauncher.showPickerDialog(self(), getResources().getString(R.string.seat_type), cabinOptions, this::selectCabin);
                break;
            case R.id.et_passenger_type:
                ViewUtils.hideKeyboard(PelraViaCalculatorQueryActivity.this);
                DialogLauncher.showPickerDialog(self(), getResources().getString(R.string.passager_type), passengerTypeOptions, this::selectPassengerType);
                break;
            case R.id.btn_submit_flight_dynamics:
                // Indices are sent as decimal strings, so the second member level goes out as "1"
                // and the first cabin as "1" too, because of the offset in selectCabin.
                params = ResponseMap.empty();
                params.putString("departCity", departCityCode);
                params.putString("arrivalCity", arrivalCityCode);
                params.putString("memberCardLevel", String.valueOf(memberCardLevelIndex));
                params.putString("cabin", String.valueOf(cabinIndex));
                // 乘机人类型（旅客类别）:必填 ADT：成人 CHD：儿童 INT：婴儿
                if (passengerTypeIndex == 0) {
                    params.putString("passengerType", "ADT");
                } else if (passengerTypeIndex == 1) {
                    params.putString("passengerType", "CHD");
                } else if (passengerTypeIndex == 2) {
                    params.putString("passengerType", "INT");
                }
                // Sent as the typed text, which the input filter limits to one digit after the
                // dot.
                params.putString("totalWeight", ilTotalWeight.getInputTextString());
                // Any exception while building or sending the analytics event is caught, so the
                // calculation request below still runs.
                try {
                    AnalyticsTracker.trackEventWithPartsSimple("OverweightBaggageCalculator", "OverweightBaggageCalculatorPage", "Calculator_Click",
                            et_start_air_port.getContentText() + "-" + et_end_air_port.getContentText(),
                            etCabin.getContentText(), clMemberCardLevel.getContentTextString(),
                            ilTotalWeight.getInputTextString(), "预计算");
                } catch (Exception e) {

                }
                // Uses the presenter created in handleIntent.
                presenter.calculatePelraVia(params);
                break;
            // 切换出发地和目的地
            case R.id.click_dismiss:
                swapAirports();
                break;
            case R.id.et_end_air_port:
                // The picker hands the chosen airport to setArrivalAirport, which also refreshes
                // the button state.
                AirportFragment.showAirportPickerFull(this, 2, false,
                        0, this::setArrivalAirport);
                break;
            case R.id.et_start_air_port:
                AirportFragment.showAirportPickerFull(this, 1, false,
                        0, this::setDepartAirport);
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onContentChanged() {

        if (btnSubmitObteRix == null) {
            return;
        }

        // Both airport codes are checked first; then all three indices must be non-negative and
        // the weight text non-empty.
        if (StringUtils.hasEmpty(departCityCode, arrivalCityCode)) {
            btnSubmitObteRix.setEnabled(false);
            return;
        }
        btnSubmitObteRix.setEnabled(memberCardLevelIndex >= 0
                && passengerTypeIndex >= 0 && cabinIndex >= 0 && StringUtils.isNotEmpty(ilTotalWeight.getInputTextString()));
    }

    // 切换出发地和目的地
    public void swapAirports() {
        // Codes and shown names are swapped together so the text keeps matching the code sent on
        // submit. The button state needs no recompute, since hasEmpty sees the same pair of codes
        // either way.
        String result = departCityCode;
        departCityCode = arrivalCityCode;
        arrivalCityCode = result;
        String re = et_start_air_port.getContentText();
        et_start_air_port.setContentText(et_end_air_port.getContentText());
        et_end_air_port.setContentText(re);
    }

    @Override
    protected int getLayoutId4() {
        // Layout whose ids the @BindView and @OnClick annotations in this class refer to.
        return R.layout.activity_excess_baggage_calculator_query;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so the base activity's setup falls inside it, and
        // the end marker follows it.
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
        // Restart and resume are each wrapped in begin and end instrumentation markers around the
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
        // Start and stop are reported to the application state monitor before the super call runs.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // The stop report mirrors the start report in onStart, and stop has no end marker.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
