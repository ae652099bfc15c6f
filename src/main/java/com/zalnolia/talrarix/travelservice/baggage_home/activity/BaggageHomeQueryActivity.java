/*
 * Runs the baggage home-delivery query form: the user picks a registered airport, enters name, ID
 * number and flight number, picks a departure date, and ticks the rules box. Every edit funnels
 * into onContentChanged, which enables the submit button only when all inputs pass and an arrival
 * time is known. The arrival time comes from presenter.queryArrivalDate, which queryFlight calls
 * whenever the flight number or date changes, and it arrives back through showFlightArriveTime.
 * The presenter is created in handleIntent and later used by refreshData to load the airport list
 * that setFlightItems stores. Confirming the submit dialog copies the inputs into queryModel and
 * hands it to the presenter.
 */
package com.zalnolia.talrarix.travelservice.baggage_home.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import contract.BaggageHomePresenter;
import contract.BaggageHomeView;

import baggage.presenter.BaggageFlightPresenter;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.DateUtils;
import app.util.HtmlTextHelper;

import com.talrarix.base.model.base.DateModel;
import com.talrarix.base.ui.dialog.DialogDate;
import com.gyf.immersionbar.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.dialogfragment.SelectorDialogFragment;
import com.zalnolia.talrarix.common.utils.ColorUtils;
import com.zalnolia.talrarix.common.utils.DensityUtils2;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.ResourceUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.ContactLayout;
import com.zalnolia.talrarix.common.widget.layout.FlightNumberLayout;
import com.zalnolia.talrarix.common.widget.layout.IDNumberLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.common.widget.layout.ViewTags;
import com.zalnolia.talrarix.common.widget.travelservice.TravelServiceWhatView;
import com.zalnolia.talrarix.model.baggage_home.BaggageHomeQueryModel;
import com.zalnolia.talrarix.model.baggage_home.FlightItemModel;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.travelservice.basic.activity.TravelServiceHistoryActivity;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import listener.AirEditTextListener;

import java.util.ArrayList;
import java.util.Date;

import kotlin.Unit;

@NBSInstrumented
public class BaggageHomeQueryActivity extends MvpBaseActivity<BaggageHomePresenter> implements BaggageHomeView {

    @BindView(R.id.tv_toolbar_title)
    public TextView tv_toolbar_title;
    @BindView(R.id.tv_right)
    public TextView tv_right;
    @BindView(R.id.iv_toolbar_back)
    public ImageView iv_toolbar_back;
    @BindView(R.id.iv_toolbar_right)
    public ImageView iv_toolbar_right;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;


    @BindView(R.id.tv_rules)
    public TextView tv_rules;
    @BindView(R.id.cl_registered_address)
    TitleContentLayout cl_registered_address;
    @BindView(R.id.il_name)
    ContactLayout il_name;
    @BindView(R.id.il_id_number)
    IDNumberLayout il_id_number;
    @BindView(R.id.il_flight_number)
    FlightNumberLayout il_flight_number;
    @BindView(R.id.cl_flight_departure_time)
    TitleContentLayout cl_flight_departure_time;
    @BindView(R.id.cl_flight_arrive_time)
    TitleContentLayout cl_flight_arrive_time;
    @BindView(R.id.btn_transact)
    AirButton btn_transact;
    @BindView(R.id.whatView)
    TravelServiceWhatView whatView;
    @BindView(R.id.cb_rules)
    CheckBox cb_rules;
    /**
     * Airport choices supplied through setFlightItems; the selector dialog shows whatever list was
     * last stored here.
     */
    private ArrayList<FlightItemModel> flightItems;
    /**
     * Collects the form's state across callbacks: airport position and item, arrival time, and, on
     * confirm, the typed flight number, name and ID number.
     */
    private BaggageHomeQueryModel queryModel = new BaggageHomeQueryModel();

    @Override
    public void setFlightItems(ArrayList<FlightItemModel> flightItems) {
        this.flightItems = flightItems;
    }

    @Override
    public void showFlightArriveTime(String flightArriveTime) {
        // A blank or null arrival time hides the row and stores an empty string, which keeps the
        // submit button disabled.
        if (TextHelper.isBlankOrNull(flightArriveTime)) {
            cl_flight_arrive_time.setVisibility(View.GONE);
            cl_flight_arrive_time.setContentText("");
            queryModel.flightArriveTime = "";
        } else {
            cl_flight_arrive_time.setVisibility(View.VISIBLE);
            cl_flight_arrive_time.setContentText(flightArriveTime);
            queryModel.flightArriveTime = flightArriveTime;
        }
        // Re-evaluates the submit button, because the arrival time is one of its conditions.
        onContentChanged();
    }

    private void queryFlight() {
        // Clears any earlier arrival time first, so a stale value from a previous flight number or
        // date cannot keep the button enabled while a new answer is pending or the input is
        // invalid.
        cl_flight_arrive_time.setVisibility(View.GONE);
        cl_flight_arrive_time.setContentText("");
        queryModel.flightArriveTime = "";
        // Queries only when the flight number matches its pattern and a departure date is set; the
        // number is upper-cased, so "ab1234" is sent as "AB1234".
        if (il_flight_number.validate() && cl_flight_departure_time.isFilled()) {
            presenter.queryArrivalDate(il_flight_number.getInputText().toString().toUpperCase(), cl_flight_departure_time.getContentText().toString());
        }
    }

    /**
     * Link callback for the rules text; it opens the rules page in a web view with the rules
     * title.
     */
    private Unit openRules(String text, Integer position) {
        // The page address ends with the current country code from LocaleUtils.
        String url = "https://m.airline.example/app/c/invoke/xldjGz@pg" + LocaleUtils.getCountry();
        WebViewActivity.startWithTitle(self(), url, getString(2131821025));
        return null;
    }

    /**
     * Ticking or unticking the rules box is one of the submit conditions, so both arguments are
     * ignored and the button is simply re-evaluated.
     */
    private void onRulesCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        onContentChanged();
    }


    /**
     * Opens this screen with no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, BaggageHomeQueryActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void handleIntent(Intent intent) {
        // Makes the toolbar transparent (colour 0) and styles the back icon and title for a
        // light-on-dark header.
        toolbar.setBackgroundColor(0);
        iv_toolbar_back.setImageResource(2131233651);
        tv_toolbar_title.setTextColor(Color.WHITE);
        iv_toolbar_back.setBackgroundResource(2131233650);

        // Copies the back icon's current layout params, then makes it a 30 dp square aligned to
        // the start edge and centred vertically.
        RelativeLayout.LayoutParams backParams = new RelativeLayout.LayoutParams(iv_toolbar_back.getLayoutParams());
        backParams.height = DensityUtils2.dpToPx(30.0F);
        backParams.width = DensityUtils2.dpToPx(30.0F);
        backParams.addRule(RelativeLayout.ALIGN_PARENT_START, RelativeLayout.TRUE);
        backParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        backParams.setMarginStart(20);
        iv_toolbar_back.setLayoutParams(backParams);

        // Turns the right-hand toolbar text into a padded button aligned to the end edge; tapping
        // it opens the history screen in onClick.
        tv_right.setText(2131823354);
        tv_right.setTextColor(Color.WHITE);
        tv_right.setTextSize(15.0F);
        tv_right.setPadding(DensityUtils2.dpToPx(10.0F), DensityUtils2.dpToPx(5.0F), DensityUtils2.dpToPx(10.0F), DensityUtils2.dpToPx(5.0F));
        RelativeLayout.LayoutParams rightParams = new RelativeLayout.LayoutParams(tv_right.getLayoutParams());
        rightParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        rightParams.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        rightParams.setMarginEnd(20);
        tv_right.setLayoutParams(rightParams);
        tv_right.setBackgroundResource(2131231437);

        // Title and status bar setup runs after the manual styling; the ImmersionBar call pads the
        // toolbar under the status bar and uses light status-bar text.
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(2131821012));
        ImmersionBar.with(this).titleBar(R.id.toolbar).statusBarDarkFont(false).navigationBarColor(ColorUtils.getThemeColor()).navigationBarDarkIcon(true).init();

        // The flight number must be exactly two letters followed by four digits, such as "AB1234";
        // "AB123" or "A12345" fail and show the given error text.
        il_flight_number.setPattern("^[a-zA-Z]{2}\\d{4}$", getString(2131823303));
        il_id_number.setIDType("C");
        il_id_number.setRightIcon(null);
        // Renders the rules sentence with the rules title as a coloured link; tapping the link
        // calls openRules.
        HtmlTextHelper.setTextWithLinks(
                tv_rules,
                getString(2131823882, getString(2131821025)),
                ResourceUtils.getColor2(2131100215),
                true
                , this::openRules);

        cb_rules.setOnCheckedChangeListener(this::onRulesCheckedChanged);

        // Every edit to the flight number resets the arrival time and, if the number is valid and
        // a date is set, queries again.
        il_flight_number.setAirEditTextListener(new AirEditTextListener() {
            @Override
            public void onContentChanged(String s) {
                queryFlight();
            }
        });

        // Uses the same service type, 62, that the history button passes, so the two stay aligned.
        whatView.setRegisterType(62);
        // The presenter is assigned here; refreshData calls it, so that call needs this assignment
        // to have happened first.
        presenter = new BaggageFlightPresenter();
    }

    @Override
    protected void refreshData() {
        // Asks the presenter for the airport list that later reaches setFlightItems.
        presenter.loadFlights();
    }

    @OnClick({R.id.tv_right, R.id.cl_registered_address, R.id.cl_flight_departure_time, R.id.btn_transact})
    public void onClick(View dstView) {
        // The enter and exit tracing calls bracket the whole switch, so every branch must break
        // rather than return.
        NBSActionInstrumentation.onClickEventEnter(dstView, this);
        switch (dstView.getId()) {
            case R.id.tv_right:
                TravelServiceHistoryActivity.start(self(), 62);
                break;
            case R.id.cl_registered_address:
                // Shows the airport list with the current position preselected; choosing an item
                // stores its position and model and shows the airport name.
                SelectorDialogFragment.showWithPosition(self(),
                        getString(2131823594),
                        flightItems, queryModel.flightPosition, new SelectorDialogFragment.ItemSelectListener<FlightItemModel>() {
                            @Override
                            public void onSelect(FlightItemModel flightItemModel, int flightPosition) {
                                queryModel.flightPosition = flightPosition;
                                queryModel.flightItemModel = flightItemModel;
                                cl_registered_address.setContentText(flightItemModel.airportName);
                                onContentChanged();
                            }
                        });
                break;
            case R.id.cl_flight_departure_time:
                // The date picker starts at today's date, formatted with the model's own date
                // format, and preselects any date already shown.
                DateModel dateModel = new DateModel();
                dateModel.setTitle(getString(2131823596));
                dateModel.setStartDate(DateUtils.formatCurrentTime(dateModel.getDateFormat()));
                dateModel.setSelectedDate(cl_flight_departure_time.getContentText().toString());
                DialogDate.show(self(), dateModel, this::onDepartureDateSelected);
                break;
            case R.id.btn_transact:
                // Asks for confirmation before submitting; only onConfirm reads the text fields,
                // so edits made while the dialog is open are included.
                DialogInfoModel info = new DialogInfoModel(getString(2131821023), getString(2131821630));
                DialogUtils.showConfirm(self(), info, new DialogConfirmFragment.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Stored upper-cased, matching what queryFlight sent, so the submitted
                        // number and the queried number agree.
                        queryModel.flightNumber = il_flight_number.getInputText().toString().toUpperCase();
                        queryModel.name = il_name.getInputText().toString();
                        queryModel.idCardNumber = il_id_number.getInputText().toString();
                        presenter.openConfirmPage(queryModel);
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Date-picker callback: shows the chosen text, clears the arrival time and re-queries, then
     * re-evaluates the button.
     */
    private Unit onDepartureDateSelected(Date date, String dateText) {
        cl_flight_departure_time.setContentText(dateText);
        queryFlight();
        onContentChanged();
        return null;
    }

    /**
     * Also the Activity callback fired when the content view is set, which can happen before view
     * binding.
     */
    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // The null check skips that early call; after binding, submit needs an airport position of
        // zero or more, a valid name, valid ID and flight number, a non-blank arrival time, and
        // the rules box ticked.
        if (btn_transact != null)
            btn_transact.setEnabled(queryModel.flightPosition >= 0 && il_name.isValid() && ViewTags.validateAllShowingErrors(il_id_number, il_flight_number) && !TextHelper.isBlankOrNull(queryModel.flightArriveTime) && cb_rules.isChecked());
    }

    @Override
    protected int getLayoutId4() {
        return 2131558466;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The lifecycle overrides wrap each super call in tracing hooks: begin calls go before
        // super and end calls go after it.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press for tracing, then keeps the default handling and its return value.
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
        // Reports the activity as started before the framework start runs.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // Reports the activity as stopped before the framework stop runs.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
