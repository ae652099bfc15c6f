/*
 * Form row that shows a title and an airport's city and opens an airport picker on tap. initView
 * inflates the shared row layout into this view and reads title, hint, content, divider height and
 * a tracking URL from XML attributes. The host must call setActivity or setAirEditTextListener
 * before a tap, because onClick uses that activity. A selection arrives in onAirportSelected,
 * which writes the city name, stores the port's par value as the view tag and notifies the
 * listener if one is set.
 */
package com.zalnolia.talrarix.common.widget.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrarix.base.model.common.AirPortModel;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ViewUtils;
import com.zalnolia.talrarix.common.utils.ViewUtils2;
import com.zalnolia.talrarix.unility.airport.dialogfragment.AirportFragment;
import listener.AirEditTextListener;

public class OneAirportTextView extends ConstraintLayout {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.view_line)
    View view_line;
    private AppCompatActivity activity;
    /**
     * Set only through setAirEditTextListener and may stay null, which onAirportSelected checks
     * before calling it.
     */
    private AirEditTextListener listener;

    private String actionUrl;

    public OneAirportTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public void initView(Context context, AttributeSet attrs) {
        // 加载布局
        View view = LayoutInflater.from(context).inflate(R.layout.widget_text_view, this);
        ButterKnife.bind(this, view);
        // 设置背景
        view.setBackgroundResource(R.drawable.eight_radius_bg);
        // 设置属性
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.AirEditText);
        String titleText = array.getString(R.styleable.AirEditText_titleText);
        String hintText = array.getString(R.styleable.AirEditText_hintText);
        String contentText = array.getString(R.styleable.AirEditText_contentText);
        float dividerHeight = array.getDimension(R.styleable.AirEditText_dividerHeight, 0);
        // Every value is already copied into locals, so the array can be released before the views
        // are filled.
        array.recycle();
        tv_title.setText(titleText);
        tv_content.setText(contentText);
        if (!TextHelper.isBlankOrNull(hintText)) {
            tv_content.setHint(hintText);
        }
        // Dividers under one pixel, including the default 0, keep the layout's height and margins;
        // 3.4 becomes height 3 with zero margins.
        if (dividerHeight >= 1) {
            view_line.getLayoutParams().height = (int) dividerHeight;
            ViewUtils2.setMargins(view_line, 0, 0, 0, 0);
        }
        // 埋点url
        TypedArray arrayTrack = context.obtainStyledAttributes(attrs, R.styleable.KeyEventLayout);
        actionUrl = arrayTrack.getString(R.styleable.KeyEventLayout_actionUrl);
        arrayTrack.recycle();
    }

    /**
     * True when the displayed content passes TextHelper's non-blank test; a hint does not count.
     */
    public boolean hasContent() {
        return !TextHelper.isBlankOrNull(getContentText());
    }

    public String getContentText() {
        return tv_content.getText().toString();
    }

    public void setContentText(String contentText) {
        tv_content.setText(contentText);
    }

    /**
     * With no ids, the click binds to this widget itself, so any tap on the row arrives here.
     */
    @OnClick()
    public void onClick() {
        ViewUtils.setViewVisible(tv_title);
        ViewUtils.hideKeyboard(activity);
        // The method reference sends the chosen airport to onAirportSelected. The tracking call
        // below runs as soon as the picker is requested, not after a choice is made.
        AirportFragment.showAirportPickerSimple(activity, this::onAirportSelected);
        if (!TextHelper.isBlankOrNull(actionUrl)) AnalyticsUtils.trackEventAsync(actionUrl);
    }

    private void onAirportSelected(AirPortModel port) {
        tv_content.setText(port.cityName);
        // The tag carries port.par next to the displayed city name, while getContentText returns
        // only the name.
        setTag(port.par);
        if (listener != null) {
            listener.onContentChanged("");
        }
    }

    /**
     * The activity must implement AirEditTextListener or the cast throws ClassCastException; it
     * also becomes the host activity.
     */
    public void setAirEditTextListener(AppCompatActivity activity) {
        this.listener = (AirEditTextListener) activity;
        setActivity(activity);
    }

    public void setActivity(AppCompatActivity activity) {
        this.activity = activity;
    }

    public OneAirportTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }
}
