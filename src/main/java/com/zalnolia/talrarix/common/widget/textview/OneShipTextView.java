/*
 * Shows a relation chosen from a ship dialog as a titled row. A click opens the dialog with the
 * current relation type. The choice comes back through onShipSelected, which stores the model and
 * shows it through setContentText. The relation type is kept in the view tag and its name in
 * tv_content. setAirEditTextListener must run first, so the dialog has an activity and the host
 * can be notified.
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
import com.zalnolia.talrarix.common.dialogfragment.um.DialogUmShipFragment;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.ViewUtils;
import com.zalnolia.talrarix.model.UmShipModel;
import listener.AirEditTextListener;

public class OneShipTextView extends ConstraintLayout {
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.view_line)
    View view_line;

    private String keyEvent;
    private AirEditTextListener listener;
    private AppCompatActivity activity;
    /**
     * The last picked model; its relationType preselects the dialog on the next click.
     */
    private UmShipModel ship;

    public OneShipTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public OneShipTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * When a listener is set, it is notified once per pick. setContentText notifies for a
     * non-blank relationType, and this method covers the blank case, which leaves the text and tag
     * unchanged.
     */
    private void onShipSelected(UmShipModel shipModel) {
        ship = shipModel;
        setContentText(shipModel);
        if (null != listener && StringUtils2.isBlankOrNull(shipModel.relationType)) {
            listener.onContentChanged("");
        }
    }

    public boolean hasContent() {
        return !StringUtils2.isBlankOrNull(getContentText());
    }

    public String getContentText() {
        return tv_content.getText().toString();
    }

    @OnClick
    public void onClick() {
        ViewUtils.setViewVisible(tv_title);
        ViewUtils.hideKeyboard(activity);
        // An empty type is sent when nothing has been picked yet.
        String type = "";
        if (null != ship) {
            type = ship.relationType;
        }
        DialogUmShipFragment.showShipDialog(activity, type, this::onShipSelected);
        if (!StringUtils2.isBlankOrNull(keyEvent)) {
            AnalyticsTracker.trackEventAsync(keyEvent);
        }
    }

    public void setAirEditTextListener(AppCompatActivity activity) {
        listener = (AirEditTextListener) activity;
        this.activity = activity;
    }

    /**
     * A blank relationType is ignored, so a direct call with one gets no update and no
     * notification.
     */
    public void setContentText(UmShipModel shipModel) {
        if (!StringUtils2.isBlankOrNull(shipModel.relationType)) {
            setTag(shipModel.relationType);
            tv_content.setText(shipModel.relationName);
            if (null != listener) {
                listener.onContentChanged("");
            }
        }
    }

    public void init(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(2131560483, this);
        ButterKnife.bind(this, view);
        // The inflated view is this widget, so the background covers the whole row.
        view.setBackgroundResource(2131234481);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AirEditText);
        String title = a.getString(50);
        String hint = a.getString(20);
        String content = a.getString(13);
        a.recycle();

        tv_title.setText(title);
        tv_content.setText(content);
        if (!StringUtils2.isBlankOrNull(hint)) {
            tv_content.setHint(hint);
        }

        // 获取关联key
        TypedArray b = context.obtainStyledAttributes(attrs, R.styleable.KeyEventLayout);
        keyEvent = b.getString(0);
        b.recycle();
    }

}
