/*
 * Shows a title and a content text, and copies the content to the clipboard when it is tapped,
 * logging an analytics event. init picks one of two layouts from a style attribute, binds it with
 * ButterKnife, then fills the title, the content and the event key from attributes. Copying works
 * only after setActivity has supplied a host activity.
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

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.ClipboardUtils;
import com.zalnolia.talrarix.common.utils.DensityUtils2;

@NBSInstrumented
public class OneFixWidthCopyTextView extends ConstraintLayout {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_content)
    TextView tv_content;

    private AppCompatActivity activity;
    /**
     * Holds the content attribute read in init; setTextContent changes only the TextView, not this
     * field.
     */
    private String content;
    private String keyEvent;

    public OneFixWidthCopyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public OneFixWidthCopyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Returns what tv_content shows now, not the content field.
     */
    public String getContextText() {
        return tv_content.getText().toString();
    }

    /**
     * Only tv_content is bound to this handler, so a call through the binder passes that view as
     * v.
     */
    @OnClick(R.id.tv_content)
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.tv_content:
                // Without an activity the tap does nothing, and no event is tracked.
                if (activity != null) {
                    ClipboardUtils.copyToClipboard(activity, tv_content.getText().toString());
                    AnalyticsTracker.trackEventAsync(keyEvent);
                }
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public void setActivity(AppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * Replaces the key read from attributes in init.
     */
    public void setKeyEvent(String keyEvent) {
        this.keyEvent = keyEvent;
    }

    public void setTextContent(String content) {
        tv_content.setText(content);
    }

    public void setTitleText(String title) {
        tv_title.setText(title);
    }

    public void init(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AirEditText);
        // Defaults to 3 when the attribute is absent; only the value 5 selects the alternate
        // layout.
        int contentNum = a.getInt(15, 3);//内容样式选择

        View view = null;
        if (contentNum == 5) {
            view = LayoutInflater.from(context).inflate(2131560479, this);
            // Inflating with this as root returns this view, so 5dp of top and bottom padding,
            // converted to pixels, lands on the widget itself.
            view.setPadding(0, DensityUtils2.dp2px(getContext(), 5.0F), 0, DensityUtils2.dp2px(getContext(), 5.0F));
        } else {
            view = LayoutInflater.from(context).inflate(2131560352, this);
        }
        // Binding must follow inflation, because tv_title and tv_content are used right after.
        ButterKnife.bind(this, view);
        String title = a.getString(50);
        content = a.getString(13);
        tv_title.setText(title);
        tv_content.setText(content);
        // Recycled only after every value has been read.
        a.recycle();
        // 获取关联key
        TypedArray b = context.obtainStyledAttributes(attrs, R.styleable.KeyEventLayout);
        keyEvent = b.getString(0);
        b.recycle();
    }

}
