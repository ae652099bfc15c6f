/*
 * A compound view that inflates a title and two radio buttons for choosing a sex, and maps the
 * choice to and from the codes "F" and "M". Both constructors inflate and bind the child views,
 * then register a check listener. Every change in the group sends an analytics event whose id
 * comes from setTdEventId. Callers load a value with setSexInfo and read it back with
 * getCheckedSex.
 */
package com.zalnolia.talrarix.common.widget.radio;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;

public class RadioGroupSex extends RelativeLayout {
    @BindView(R.id.tv_sex_title)
    TextView tv_sex_title;
    @BindView(R.id.rb_sex_women)
    RadioButton rb_sex_women;
    @BindView(R.id.rb_sex_man)
    RadioButton rb_sex_man;
    @BindView(R.id.sexGroup)
    RadioGroup sexGroup;
    private String tdEventId;

    public RadioGroupSex(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Like the two-argument constructor, this one calls initView.
     */
    public RadioGroupSex(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Passing this as the root attaches the layout to this view, and ButterKnife then fills
        // the @BindView fields. Those fields are null until this line runs.
        ButterKnife.bind(this, View.inflate(getContext(), R.layout.ll_another_sex, this));
        sexGroup.setOnCheckedChangeListener(this::onSexChecked);

    }

    private void onSexChecked(RadioGroup group, int checkedId) {
        // Sends whatever id setTdEventId last stored. Before any call to it, tdEventId is null.
        AnalyticsUtils.trackEventAsync(tdEventId);
    }


    /**
     * Only the unchecked button is enabled or disabled, and the checked one keeps its state. For
     * example, with women checked, passing false disables only the man button.
     */
    public void setOtherSexEnabled(boolean enabled) {
        if (rb_sex_women.isChecked()) {
            rb_sex_man.setEnabled(enabled);
        } else {
            rb_sex_women.setEnabled(enabled);
        }
    }

    public String getCheckedSex() {
        // Any state in which the women button is unchecked, including neither button being
        // checked, reads as "M".
        return rb_sex_women.isChecked() ? "F" : "M";
    }

    public void setSexInfo(String sex) {
        // Any value other than exactly "F", including null, checks the man button.
        if ("F".equals(sex)) {
            rb_sex_women.setChecked(true);
        } else {
            rb_sex_man.setChecked(true);
        }
    }


    public void setTdEventId(String tdEventId) {
        this.tdEventId = tdEventId;
    }

}
