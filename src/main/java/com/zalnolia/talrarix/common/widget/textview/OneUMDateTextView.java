/*
 * A tappable compound view with a title and a content text that opens DialogYMDFragment on click
 * and writes the value the dialog returns back into the content. setDialogArgs must supply the
 * activity and both dates before the first click, since onClick passes them on. An optional event
 * name from the layout attributes is tracked on every click.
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

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.dialogfragment.DialogYMDFragment;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.ViewUtils;

public class OneUMDateTextView extends ConstraintLayout {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_content)
    TextView tv_content;

    private AppCompatActivity activity;
    private String startDate;
    private String defaultDate;
    /**
     * Event name read from the first KeyEventLayout attribute; blank or null means no tracking.
     */
    private String extraAction;

    public OneUMDateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public OneUMDateTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * Dialog callback that puts the returned value into the content text.
     */
    private void updateContent(String selectMonth) {
        setContentText(selectMonth);
    }

    public void setDialogArgs(AppCompatActivity activity, String startDate, String defaultDate) {
        this.activity = activity;
        this.startDate = startDate;
        this.defaultDate = defaultDate;
    }

    public String getContentText() {
        return tv_content.getText().toString();
    }

    /**
     * With no id, the binding attaches this to the whole view, so a tap anywhere runs it. Empty or
     * blank content falls back to defaultDate before being passed to the dialog.
     */
    @OnClick
    public void onClick() {
        ViewUtils.setViewVisible(tv_title);
        ViewUtils.hideKeyboard(activity);
        String time = getContentText();
        if (StringUtils2.isBlankOrNull(time)) {
            time = defaultDate;
        }
        DialogYMDFragment.showWithArgs(activity, time, startDate, defaultDate,
                "", true, OneUMDateTextView.this::updateContent);
        if (!StringUtils2.isBlankOrNull(extraAction)) {
            AnalyticsUtils.trackEventAsync(extraAction);
        }
    }

    public void setContentText(String text) {
        tv_content.setText(text);
    }

    /**
     * Because inflate is given this as its root, it attaches the layout to this view and returns
     * this. The binding and the background therefore apply to the view itself.
     */
    public void initView(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(R.layout.include_key_back_layout, this);
        ButterKnife.bind(this, view);
        view.setBackgroundResource(R.drawable.bg_shape_menu_jp);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.KeyEventLayout);
        extraAction = typedArray.getString(0);
        typedArray.recycle();
    }
}
