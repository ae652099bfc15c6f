/*
 * A departure/arrival city pair with a swap button and optional per-city clear icons. Each city
 * TextView shows the airport's cityName and holds its AirPortModel in the tag. The getters read
 * the tag back and substitute a fresh empty model when none is set, so the model getters never
 * return null. setup or setAirEditTextListener must run first, because city updates notify the
 * listener and clicks open pickers on the stored activity. Every change ends in refreshCloseIcons,
 * which notifies the listener and shows a clear icon only when closeVisible is on and that city's
 * par is not blank.
 */
package com.zalnolia.talrarix.common.widget.textview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrarix.base.model.common.AirPortModel;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.ViewUtils;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.PreferenceUtils2;
import com.zalnolia.talrarix.fhzy.mileage_ticket.activity.BriroZaQryActivity;
import com.zalnolia.talrarix.ticketbook.activity.TicketBookQryActivity;
import com.zalnolia.talrarix.unility.airport.dialogfragment.AirportFragment;

import listener.AirEditTextListener;

import location.LocationHelper;

import app.network.rx.RxTaskHelper;

import app.user.UserSession;

@NBSInstrumented
public class AirCitySelectTextView extends ConstraintLayout {
    @BindView(R.id.tv_start_city)
    MarqueeTextView tv_start_city;
    @BindView(R.id.tv_end_city)
    MarqueeTextView tv_end_city;
    @BindView(R.id.iv_close_start)
    ImageView iv_close_start;
    @BindView(R.id.iv_close_end)
    ImageView iv_close_end;

    /**
     * Assigned only by casting the activity in setup or setAirEditTextListener. refreshCloseIcons
     * calls it directly, so one of those must run before any city is set.
     */
    private AirEditTextListener listener;
    private AppCompatActivity activity;

    /**
     * Passed straight through to the airport picker.
     */
    private boolean allowSearch = false;
    /**
     * Off by default, which keeps both clear icons hidden. Icons are recomputed only on a city
     * change, so set this before setting cities.
     */
    private boolean closeVisible = false;

    public AirCitySelectTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public AirCitySelectTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    /**
     * 通知监听页面内容已变化，并刷新清除按钮的显示
     */
    private void refreshCloseIcons() {
        listener.onContentChanged("");
        // With closeVisible on, a start par of "X" and a blank end par, only the start clear icon
        // is shown.
        iv_close_start.setVisibility(closeVisible && !TextHelper.isBlankOrNull(getStartCityPar()) ? VISIBLE : GONE);
        iv_close_end.setVisibility(closeVisible && !TextHelper.isBlankOrNull(getEndCityPar()) ? VISIBLE : GONE);
    }

    /**
     * Empties the text and tag, then hands a fresh model to updateCity. When that model's cityName
     * is blank, only the icons are refreshed, and the cleared side's par now reads from an empty
     * model, so its icon hides.
     */
    private void clearCity(TextView clearCity) {
        clearCity.setText("");
        clearCity.setTag(null);
        updateCity(clearCity, new AirPortModel());
    }

    private void onStartCityPicked(AirPortModel startCity) {
        updateCity(tv_start_city, startCity);
    }

    private void onEndCityPicked(AirPortModel endCity) {
        // The end-city name is sent as an event value only on this one activity type.
        if (activity instanceof BriroZaQryActivity) {
            AnalyticsUtils.trackEventWithValue("HY135", endCity.cityName);
        }
        updateCity(tv_end_city, endCity);
    }

    private void reloadStartCity() {
        setLocationStartCity();
    }

    /**
     * Runs after a location request. It compares the location code stored before the request with
     * the current one, and schedules reloadStartCity through RxTaskHelper only when the two
     * differ.
     */
    private void onLocationCodeChecked(String beforeCode) {
        if (TextHelper.textEquals(beforeCode, PreferenceUtils2.getString("location_city_code", ""))) {
            return;
        }
        RxTaskHelper.subscribeOnMain(activity, this::reloadStartCity);
    }

    /**
     * Text and tag are written together because the model getters read from the tag, so the two
     * must stay paired.
     */
    private void applyCity(TextView cityView, AirPortModel city) {
        cityView.setText(city.cityName);
        cityView.setTag(city);
    }

    /**
     * A model with a blank cityName leaves the view untouched, but the listener is still notified
     * and the icons refreshed.
     */
    private void updateCity(TextView updateView, AirPortModel city) {
        if (!TextHelper.isBlankOrNull(city.cityName)) {
            applyCity(updateView, city);
        }
        refreshCloseIcons();
    }

    /**
     * The start city comes from the location code last stored in PreferenceUtils2.
     */
    private void setLocationStartCity() {
        setStartCity(PreferenceUtils2.getString("location_city_code", ""));
    }

    public void initView(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(2131560189, this);
        ButterKnife.bind(this, view);
    }

    /**
     * Judged by par, not by the displayed name, so a city shown without a par counts as missing.
     */
    public boolean hasBothCities() {
        boolean startCityNotEmpty = !TextHelper.isBlankOrNull(getStartCityPar());
        boolean endCityNotEmpty = !TextHelper.isBlankOrNull(getEndCityPar());
        return startCityNotEmpty && endCityNotEmpty;
    }

    /**
     * Works on an unset city because the getter supplies an empty model. Comparing on the literal
     * makes a null nationalityId yield false.
     */
    public boolean isEndCityUs() {
        return "US".equals(getEndCityModel().nationalityId);
    }

    public boolean isEndCityAu() {
        return "AU".equals(getEndCityModel().nationalityId);
    }

    public boolean isStartCityUs() {
        return "US".equals(getStartCityModel().nationalityId);
    }

    public boolean isStartCityAu() {
        return "AU".equals(getStartCityModel().nationalityId);
    }

    /**
     * Casting the activity throws ClassCastException unless it implements AirEditTextListener.
     */
    public void setup(AppCompatActivity activity, boolean allowSearch) {
        listener = (AirEditTextListener) activity;
        this.activity = activity;
        this.allowSearch = allowSearch;
    }

    /**
     * Shows the cached location city at once, then requests a fresh location. The captured
     * beforeCode lets the callback skip the reload when the code did not change.
     */
    public void locateAndSetStartCity() {
        String beforeCode = PreferenceUtils2.getString("location_city_code", "");
        setLocationStartCity();
        LocationHelper.requestLocation(activity, () -> onLocationCodeChecked(beforeCode));
    }

    /**
     * Each setter notifies the listener, so this fires two change notifications.
     */
    public void setCities(String startCityCode, String endCityCode) {
        setStartCity(startCityCode);
        setEndCity(endCityCode);
    }

    /**
     * An unset tag yields a new empty model each call, so callers can read its fields without a
     * null check.
     */
    public AirPortModel getEndCityModel() {
        AirPortModel model = (AirPortModel) tv_end_city.getTag();
        return model == null ? new AirPortModel() : model;
    }

    public String getEndCityName() {
        return tv_end_city.getText().toString();
    }

    public String getEndCityPar() {
        return getEndCityModel().par;
    }

    public AirPortModel getStartCityModel() {
        AirPortModel model = (AirPortModel) tv_start_city.getTag();
        return model == null ? new AirPortModel() : model;
    }

    public String getStartCityName() {
        return tv_start_city.getText().toString();
    }

    public String getStartCityPar() {
        return getStartCityModel().par;
    }

    /**
     * One handler serves all five ids. After the switch, the keyboard is hidden in every case.
     */
    @OnClick({R.id.tv_start_city, R.id.tv_end_city, R.id.tv_exchange, R.id.iv_close_start, R.id.iv_close_end})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.tv_start_city:/* 点击选择起飞城市 */
                // Picker type 1 is used for departure, and the result flows to onStartCityPicked.
                AirportFragment.showAirportPickerWithType(activity, 1, allowSearch, this::onStartCityPicked);

                if (activity instanceof BriroZaQryActivity) {
                    AnalyticsUtils.trackEventAsync("HY134");
                } else if (activity instanceof TicketBookQryActivity) {
                    AnalyticsUtils.onPageBegin("JPYD4");
                    AnalyticsUtils.onPageEnd("JPYD4");

                    if (UserSession.isLogin()) {
                        AnalyticsUtils.trackEventAsync("JPYDKEY2");
                    } else {
                        AnalyticsUtils.trackEventAsync("JPYDKEY46");
                    }
                }

                break;
            case R.id.tv_end_city:/* 点击选择到达城市 */
                // Picker type 2 is used for arrival, and the result flows to onEndCityPicked.
                AirportFragment.showAirportPickerWithType(activity, 2, allowSearch, this::onEndCityPicked);

                if (activity instanceof TicketBookQryActivity) {
                    AnalyticsUtils.onPageBegin("JPYD5");
                    AnalyticsUtils.onPageEnd("JPYD5");

                    if (UserSession.isLogin()) {
                        AnalyticsUtils.trackEventAsync("JPYDKEY3");
                    } else {
                        AnalyticsUtils.trackEventAsync("JPYDKEY47");
                    }
                }

                break;
            case R.id.tv_exchange:/* 交换地点 */
                AirPortModel _startCity = getStartCityModel();
                AirPortModel _endCity = getEndCityModel();
                applyCity(tv_start_city, _endCity);
                applyCity(tv_end_city, _startCity);
                refreshCloseIcons();

                if (_startCity != null && _endCity != null) {
                    if (activity instanceof BriroZaQryActivity) {
                        AnalyticsUtils.trackEventWithValue("HY136", _startCity.cityName + "-" + _endCity.cityName);
                    } else if (activity instanceof TicketBookQryActivity) {
                        AnalyticsUtils.trackEventAsync("JPYD5");
                    }
                }

                break;
            case R.id.iv_close_start:
                clearCity(tv_start_city);
                break;
            case R.id.iv_close_end:
                clearCity(tv_end_city);
                break;
        }
        // The keyboard is hidden after the picker call as well as for the swap and clear actions.
        ViewUtils.hideKeyboard(activity);
        NBSActionInstrumentation.onClickEventExit();
    }

    public void setAirEditTextListener(AppCompatActivity activity) {
        this.listener = (AirEditTextListener) activity;
        this.activity = activity;
    }

    /**
     * Only stores the flag. The icons change on the next city update.
     */
    public void setCloseVisible(boolean closeVisible) {
        this.closeVisible = closeVisible;
    }

    /**
     * Looks up the airport by code in AppConfigHolder and binds it. A result with a blank cityName
     * leaves the previous city displayed.
     */
    public void setEndCity(String cityCode) {
        AirPortModel model = AppConfigHolder.getInstance().getAirportByCode(cityCode);
        updateCity(tv_end_city, model);
    }

    public void setStartCity(String cityCode) {
        AirPortModel model = AppConfigHolder.getInstance().getAirportByCode(cityCode);
        updateCity(tv_start_city, model);
    }

}
