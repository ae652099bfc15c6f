/*
 * A panel with a title, start and end city fields, close icons and a swap icon. Clicking a city
 * field opens VeldeLixFragment, whose callback stores the chosen model through setCityModel. The
 * swap icon exchanges the two models, and each close icon clears one field. Each field keeps its
 * model in its tag and its city name in its text, and every change notifies the host activity's
 * AirEditTextListener with an empty string. setAirEditTextListener must be called before any click
 * or city update, since both of those use the listener and the activity.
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

import listener.AirEditTextListener;

import com.talrarix.base.model.common.VeldeLixModel;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ViewUtils;
import com.zalnolia.talrarix.model.veldelix.VeldeLixSelectModel;
import com.zalnolia.talrarix.travelservice.air_train.fragment.VeldeLixFragment;

/**
 * Compound view with start and end city fields. Each field's tag holds the chosen VeldeLixModel
 * and its text shows the model's city name.
 */
@NBSInstrumented
public class VeldeLixTextView extends ConstraintLayout {
    /**
     * Host activity, set only through setAirEditTextListener; it is passed to VeldeLixFragment and
     * used to hide the keyboard.
     */
    private AppCompatActivity activity;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_title_child)
    TextView tv_title_child;
    //出发城市
    @BindView(R.id.tv_start_city)
    MarqueeTextView tv_start_city;
    //到达城市
    @BindView(R.id.tv_end_city)
    MarqueeTextView tv_end_city;
    @BindView(R.id.iv_close_start)
    ImageView iv_close_start;
    @BindView(R.id.iv_close_end)
    ImageView iv_close_end;

    private AirEditTextListener listener;

    public VeldeLixTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public VeldeLixTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * Text and tag are cleared first; the empty model then only triggers the listener, because a
     * blank name is not shown.
     */
    private void clearCity(TextView tv) {
        tv.setText("");
        tv.setTag(null);
        setCityModel(tv, new VeldeLixModel());
    }

    private void onStartCitySelected(VeldeLixModel model) {
        setCityModel(tv_start_city, model);
    }

    private void onEndCitySelected(VeldeLixModel model) {
        setCityModel(tv_end_city, model);
    }

    /**
     * A blank name leaves the field as it was but still notifies the listener.
     */
    private void setCityModel(TextView tv, VeldeLixModel model) {
        if (!TextHelper.isBlankOrNull(model.getCityName())) {
            showCity(tv, model);
        }
        listener.onContentChanged("");
    }

    private void showCity(TextView tv, VeldeLixModel model) {
        tv.setText(model.getCityName());
        tv.setTag(model);
    }

    public void initView(Context context, AttributeSet attrs) {
        // Inflates into this view and binds the annotated fields, so those fields are null until
        // this has run.
        View view = LayoutInflater.from(context).inflate(2131560189, this);
        ButterKnife.bind(this, view);
        tv_title.setText(2131824475);
        tv_title_child.setText(2131820949);
    }

    /**
     * Checks the displayed text, not the models held in the tags.
     */
    public boolean isCityComplete() {
        return !TextHelper.isBlankOrNull(getStartCityName()) && !TextHelper.isBlankOrNull(getEndCityName());
    }

    public void setCities(VeldeLixModel startCity, VeldeLixModel endCity) {
        setCityModel(tv_start_city, startCity);
        setCityModel(tv_end_city, endCity);
    }

    /**
     * Both strings are parsed into VeldeLixModel and then applied as in setCities.
     */
    public void setCitiesFromJson(String startCity, String endCity) {
        setCities(JsonUtils.parseObject(startCity, VeldeLixModel.class), JsonUtils.parseObject(endCity, VeldeLixModel.class));
    }

    public VeldeLixModel getEndCityModel() {
        // An empty field yields a new empty model rather than null; getStartCityModel follows the
        // same rule.
        VeldeLixModel value = (VeldeLixModel) tv_end_city.getTag();
        if (value == null) {
            return new VeldeLixModel();
        } else {
            return value;
        }
    }

    public String getEndCityName() {
        return tv_end_city.getText().toString();
    }

    public VeldeLixModel getStartCityModel() {
        VeldeLixModel value = (VeldeLixModel) tv_start_city.getTag();
        if (value == null) {
            return new VeldeLixModel();
        } else {
            return value;
        }
    }

    public String getStartCityName() {
        return tv_start_city.getText().toString();
    }

    @OnClick({R.id.tv_start_city, R.id.tv_end_city, R.id.iv_swap, R.id.iv_close_start, R.id.iv_close_end})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_start_city:
                // true marks the start-city selection and false the end; the method reference
                // receives the chosen model.
                VeldeLixFragment.start(activity, new VeldeLixSelectModel(true, 0), this::onStartCitySelected);
                break;
            case R.id.tv_end_city:
                VeldeLixFragment.start(activity, new VeldeLixSelectModel(false, 0), this::onEndCitySelected);
                break;
            case R.id.iv_swap:
                // Both models are read before either field changes; showCity skips the blank-name
                // check, so an empty side is moved across as well.
                VeldeLixModel sourceStartModel = getStartCityModel();
                VeldeLixModel sourceEndModel = getEndCityModel();
                showCity(tv_start_city, sourceEndModel);
                showCity(tv_end_city, sourceStartModel);
                listener.onContentChanged("");
                break;
            case R.id.iv_close_start:
                clearCity(tv_start_city);
                break;
            case R.id.iv_close_end:
                clearCity(tv_end_city);
                break;
            default:
                break;
        }
        // Runs after every click, including ids that match no case.
        ViewUtils.hideKeyboard(activity);
    }

    public void setAirEditTextListener(AppCompatActivity activity) {
        // The activity must implement AirEditTextListener, or this cast throws ClassCastException.
        this.listener = (AirEditTextListener) activity;
        this.activity = activity;
    }

    /**
     * Both close icons are shown or hidden together.
     */
    public void setCloseVisible(boolean b) {
        iv_close_start.setVisibility(b ? VISIBLE : GONE);
        iv_close_end.setVisibility(b ? VISIBLE : GONE);
    }
}
