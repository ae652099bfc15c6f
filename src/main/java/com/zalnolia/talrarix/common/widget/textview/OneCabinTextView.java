/*
 * Form row that shows a title and a cabin class and opens a picker listing cabins supplied by the
 * caller. initView inflates the shared row layout into this view and reads title, hint, content,
 * divider height and a tracking URL from XML attributes. Before a tap, the host sets the list with
 * setCabinList and the activity with setActivity or setAirEditTextListener. onClick shows the
 * picker only for a non-empty list, and onItemPicked writes the cabin description, stores its type
 * as the tag and notifies the listener if set. On detach the view clears cancelCallback when one
 * is present.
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

import app.net.callback.DisposableContainer;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.dialogfragment.DialogPickerFragment;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.DialogLauncher;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ViewUtils;
import com.zalnolia.talrarix.common.utils.ViewUtils2;
import com.zalnolia.talrarix.model.CabinModel;
import listener.AirEditTextListener;

import java.util.ArrayList;
import java.util.List;

public class OneCabinTextView extends ConstraintLayout implements DialogPickerFragment.PickerListener {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.view_line)
    View view_line;
    /**
     * Holds pending requests to clear when the view leaves the window; null means there is nothing
     * to cancel. Being protected, it can be set from subclasses and from this package.
     */
    protected DisposableContainer cancelCallback;
    private AppCompatActivity activity;
    private AirEditTextListener listener;

    private String actionUrl;

    /**
     * Starts empty rather than null, so a tap before setCabinList opens no picker.
     */
    private List<CabinModel> cabinList = new ArrayList<>();

    public OneCabinTextView(Context context, AttributeSet attrs) {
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
        tv_title.setText(titleText);
        tv_content.setText(contentText);
        if (!TextHelper.isBlankOrNull(hintText)) {
            tv_content.setHint(hintText);
        }
        // Dividers under one pixel, including the default 0, keep the layout's line; 1.9 becomes
        // height 1 with zero margins.
        if (dividerHeight >= 1) {
            view_line.getLayoutParams().height = (int) dividerHeight;
            ViewUtils2.setMargins(view_line, 0, 0, 0, 0);
        }
        array.recycle();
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
     * Stores the given list as is; the picker reads the field on the next tap, so it shows
     * whatever the field holds at that moment.
     */
    public void setCabinList(List<CabinModel> cabinList) {
        this.cabinList = cabinList;
    }

    @Override
    public void onItemPicked(int position, Object item) {
        // The cast relies on the picker having been given cabinList, whose items are CabinModel;
        // any other item type throws ClassCastException.
        CabinModel cabin = (CabinModel) item;
        tv_content.setText(cabin.CABIN_DESC);
        // The tag holds CABIN_TYPE while the text shows CABIN_DESC, so the code and the label are
        // kept apart.
        setTag(cabin.CABIN_TYPE);
        if (listener != null) {
            listener.onContentChanged("");
        }
    }

    /**
     * With no ids, the click binds to this widget itself, so any tap on the row arrives here.
     */
    @OnClick()
    public void onClick() {
        ViewUtils.setViewVisible(tv_title);
        ViewUtils.hideKeyboard(activity);
        // With an empty list no dialog appears, but the tracking call below still runs.
        if (ListUtils.isNotEmpty(cabinList))
            DialogLauncher.showPickerDialog(activity, activity.getString(R.string.public_cabin_str), cabinList, this);
        if (!TextHelper.isBlankOrNull(actionUrl)) AnalyticsUtils.trackEventAsync(actionUrl);
    }

    public void setAirEditTextListener(AppCompatActivity activity) {
        this.listener = (AirEditTextListener) activity;
        setActivity(activity);
    }

    public void setActivity(AppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * Clears whatever requests cancelCallback holds; does nothing while it is null.
     */
    protected void cancelRequest() {
        if (cancelCallback != null) {
            cancelCallback.clear();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Clearing on detach ties the requests held in cancelCallback to the time this view is
        // attached.
        cancelRequest();
        super.onDetachedFromWindow();
    }

    public OneCabinTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }
}
