/*
 * Form field for a state or province. When setAmericaType receives CA or US, the text field is
 * disabled and a tap on the field opens a picker dialog. The picker's choice fills in the state
 * name and keeps the state code in the field's tag. For any other country the user types the value
 * freely, and that text serves as the id. setAirEditTextListener must run before setAmericaType or
 * any click, since both use the stored activity.
 */
package com.zalnolia.talrarix.common.widget.edittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrarix.base.model.common.AmericaStateModel;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.dialogfragment.DialogAmericaStateFragment;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.ViewUtils;

import listener.AirEditTextListener;

public class AirAmericaStateEditText extends ConstraintLayout implements DialogAmericaStateFragment.OnStateSelectedListener {

    @BindView(R.id.et_text_content)
    EditTextField et_text_content;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_arrow)
    ImageView iv_arrow;

    private AirEditTextListener listener;
    /**
     * Last picked code, passed to the dialog as its current selection; it starts empty.
     */
    private String stateCode = "";
    private AppCompatActivity activity;
    private String eventId;
    private String americaType;

    public AirAmericaStateEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public AirAmericaStateEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    @Override
    public void onStateSelected(AmericaStateModel model) {
        // The code is kept in two places: stateCode feeds the next dialog, and the tag is what
        // getAmericaStateId returns in picker mode.
        stateCode = model.CODE;
        et_text_content.setText(model.STATE_NAME);
        et_text_content.setTag(model.CODE);
        // Tells the host activity that the value changed; the argument is always an empty string.
        if (listener != null) listener.onContentChanged("");
    }

    /**
     * The field's enabled flag tells the two modes apart: in typing mode the text is the id, and
     * in picker mode the tag holds the picked code.
     */
    public String getAmericaStateId() {
        if (et_text_content.isEnabled()) {
            return getContentText();
        } else {
            return (String) et_text_content.getTag();
        }
    }

    public String getContentText() {
        return et_text_content.getText().toString();
    }

    /**
     * With no id given, the click is bound to this whole layout. The picker opens only while the
     * field is disabled, which means CA or US mode.
     */
    @OnClick
    public void onClick() {
        if (!et_text_content.isEnabled()) {
            // The soft keyboard is hidden before the dialog appears so it does not cover the
            // picker.
            ViewUtils.hideKeyboard(activity);
            DialogAmericaStateFragment.show(activity, americaType, stateCode, this);
            if (!StringUtils2.isBlankOrNull(eventId)) {
                AnalyticsTracker.trackEventAsync(eventId);
            }
        }
    }


    /**
     * The activity must implement AirEditTextListener, or this cast throws ClassCastException.
     */
    public void setAirEditTextListener(AppCompatActivity activity) {
        listener = (AirEditTextListener) activity;
        this.activity = activity;
    }

    public void setAmericaType(String americaType) {
        this.americaType = americaType;
        // Only the two codes CA and US select picker mode; any other value, including null,
        // selects typing mode.
        boolean isCaOrUs = StringUtils2.contentEquals3("CA", americaType)
                || StringUtils2.contentEquals3("US", americaType);
        if (isCaOrUs) {
            // The hint and arrow tell the user which mode applies. The activity must already be
            // set, since the hint is read through it.
            et_text_content.setHint(activity.getString(2131823592));
            iv_arrow.setVisibility(VISIBLE);
        } else {
            et_text_content.setHint(activity.getString(2131823607));
            iv_arrow.setVisibility(GONE);
        }
        // The enabled flag set here is the mode switch that onClick and getAmericaStateId check
        // later.
        et_text_content.setEnabled(!isCaOrUs);
    }

    public void setContentText(String item) {
        et_text_content.setText(item);
    }

    public void initView(Context context, AttributeSet attrs) {
        // The layout is inflated into this view and its fields are bound first, because the
        // attribute handling below writes to et_text_content and tv_title.
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(2131560138, this));
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AirEditText);
        // The title attribute is rendered as HTML. Blank titles and hints leave the layout's
        // defaults in place.
        String title = typedArray.getString(50);
        String hint = typedArray.getString(20);
        typedArray.recycle();
        if (!StringUtils2.isBlankOrNull(hint)) {
            et_text_content.setHint(hint);
        }

        if (!StringUtils2.isBlankOrNull(title)) {
            tv_title.setText(Html.fromHtml(title));
        }

        // The KeyEventLayout attribute supplies the analytics event that is sent when the picker
        // opens.
        TypedArray typedArray1 = context.obtainStyledAttributes(attrs, R.styleable.KeyEventLayout);
        eventId = typedArray1.getString(0);
        typedArray1.recycle();
    }

    /**
     * Checks the displayed text only, not the tag.
     */
    public boolean hasContent() {
        return !StringUtils2.isBlankOrNull(getContentText());
    }
}
