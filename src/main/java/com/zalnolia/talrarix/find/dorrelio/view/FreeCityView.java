/*
 * Two-sided city picker that stores each chosen airport in the tag of its text view. Clicking a
 * city opens DialogFreeCity with cities taken from the activity's products and filtered against
 * the other side's current choice. A picked or cleared city goes through applyCity, which binds
 * the AirPortModel, notifies the presenter and shows a close icon only for a side that holds a
 * code. The getters read those tags, so they are the only selection state. setAirEditTextListener
 * must run before any click, because the click paths use the activity and presenter it sets.
 */
package com.zalnolia.talrarix.find.dorrelio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrarix.base.model.common.AirPortModel;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.dialogfragment.dorrelio.DialogFreeCity;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.ViewUtils;
import com.zalnolia.talrarix.common.widget.textview.MarqueeTextView;
import com.zalnolia.talrarix.find.dorrelio.activity.DorreLioActivity;
import com.zalnolia.talrarix.model.dorrelio.DorreLioModel;

import listener.AirEditTextListener;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class FreeCityView extends ConstraintLayout {

    @BindView(R.id.tv_start_city)
    MarqueeTextView tv_start_city;
    @BindView(R.id.tv_end_city)
    MarqueeTextView tv_end_city;
    @BindView(R.id.iv_close_start)
    ImageView iv_close_start;
    @BindView(R.id.iv_exchange_city)
    ImageView iv_exchange_city;
    @BindView(R.id.iv_close_end)
    ImageView iv_close_end;
    /**
     * Set by setAirEditTextListener to the same object as presenter; null until then, so
     * showCityPicker and refreshCloseIcons need that call first.
     */
    private DorreLioActivity activity;
    private AirEditTextListener presenter;

    public FreeCityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    /**
     * Empties the text and drops the tag, then passes "" so applyCity binds nothing but still
     * refreshes the close icons and notifies the presenter.
     */
    private void clearCity(TextView textView) {
        textView.setText("");
        textView.setTag(null);
        applyCity(textView, "");
    }

    /**
     * The picked side is queried with an empty value and the opposite side's code. Example: end
     * holds PEK and products are SHA→PEK and CAN→PEK, so the start dialog lists SHA and CAN.
     */
    private void showCityPicker(boolean isStart) {
        List<String> data;
        if (isStart) {
            String end = getEndCityPar();
            data = filterCities(end, isStart, activity.queryProducts("", end));
        } else {
            String start = getStartCityPar();
            data = filterCities(start, isStart, activity.queryProducts(start, ""));
        }

        // The callback keeps the same isStart flag, so the picked code lands on the side that was
        // clicked.
        DialogFreeCity.showDialog(activity, isStart, data, city -> onCityPicked(isStart, city));
    }

    private void onCityPicked(boolean isStart, String city) {
        if (isStart) {
            applyCity(tv_start_city, city);
        } else {
            applyCity(tv_end_city, city);
        }
    }

    /**
     * A blank code skips the model lookup, so clearCity's empty text and null tag stay as they
     * are; the icon refresh runs either way.
     */
    private void applyCity(TextView textView, String par) {

        if (!StringUtils2.isBlankOrNull(par)) {
            bindCityModel(textView, AppConfigHolder.getAppConfig().getAirPortModel(par));
        }

        refreshCloseIcons();
    }

    /**
     * The tag holds the full model, and getStartCityModel and getEndCityModel read it back from
     * there.
     */
    private void bindCityModel(TextView textView, AirPortModel city) {
        textView.setText(city.cityName);
        textView.setTag(city);
    }

    /**
     * Visibility comes from the tag's par and not the displayed text, so a side shows its close
     * icon only when a model is bound.
     */
    private void refreshCloseIcons() {
        presenter.onContentChanged("");
        iv_close_start.setVisibility(StringUtils2.isBlankOrNull(getStartCityPar()) ? GONE : VISIBLE);
        iv_close_end.setVisibility(StringUtils2.isBlankOrNull(getEndCityPar()) ? GONE : VISIBLE);
    }

    /**
     * A blank city disables filtering, so every product contributes. For the start side, products
     * whose dst matches city give their org; for the end side, products whose org matches give
     * their dst. Duplicates are removed before returning.
     */
    public List<String> filterCities(String city, boolean isStart, List<DorreLioModel.ProductModel> products) {
        List<String> cities = new ArrayList<>();
        // Picking the start city lists origins of products reaching the chosen end city, and the other way round
        for (DorreLioModel.ProductModel productModel : products) {
            String compareCity = isStart ? productModel.dst : productModel.org;
            if (StringUtils2.isBlankOrNull(city) || StringUtils2.isSame(compareCity, city)) {
                if (isStart) {
                    cities.add(productModel.org);
                } else {
                    cities.add(productModel.dst);
                }
            }
        }
        ListUtils.removeDuplicates(cities);
        return cities;
    }

    /**
     * Inflates into this view, then binds the annotated fields and the click handler. Both
     * constructors call it.
     */
    public void initView(Context context, AttributeSet attrs) {
        View root = LayoutInflater.from(context).inflate(R.layout.layout_free_city_origin, this);
        ButterKnife.bind(this, root);
        // The exchange icon only gets its image here; no click handling is bound to it.
        iv_exchange_city.setImageResource(R.drawable.ic_city_exchange);
    }

    /**
     * With no tag, a new empty AirPortModel is returned, so callers reading par never get a null
     * model.
     */
    public AirPortModel getEndCityModel() {
        Object tag = tv_end_city.getTag();
        return tag == null ? new AirPortModel() : (AirPortModel) tag;
    }

    public String getEndCityPar() {
        return getEndCityModel().par;
    }

    public AirPortModel getStartCityModel() {
        Object tag = tv_start_city.getTag();
        return tag == null ? new AirPortModel() : (AirPortModel) tag;
    }

    public String getStartCityPar() {
        return getStartCityModel().par;
    }

    /**
     * Each branch is followed by hiding the soft keyboard, with the activity as its host.
     */
    @OnClick({R.id.tv_start_city, R.id.tv_end_city, R.id.iv_close_start, R.id.iv_close_end})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.tv_start_city:
                showCityPicker(true);
                break;
            case R.id.tv_end_city:
                showCityPicker(false);
                break;
            case R.id.iv_close_start:
                clearCity(tv_start_city);
                break;
            case R.id.iv_close_end:
                clearCity(tv_end_city);

                break;
        }
        ViewUtils.hideKeyboard(activity);
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * One DorreLioActivity serves as content-change listener and as host for dialogs and product
     * queries.
     */
    public void setAirEditTextListener(DorreLioActivity dorreLioActivity) {
        this.presenter = dorreLioActivity;
        this.activity = dorreLioActivity;
    }

    public FreeCityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }
}
