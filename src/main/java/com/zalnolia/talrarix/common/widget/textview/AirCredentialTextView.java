/*
 * A tappable row that shows a credential's name and lets the user pick another from a dialog.
 * setPickerConfig must supply the activity and use flag before a click. The click looks up the
 * credentials for that flag in AppConfigHolder and opens a picker with this view as the
 * PickerListener. The pick returns through onItemPicked, which stores the credential id as the
 * view tag, shows its name and notifies the listener if one is set.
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

import com.talrarix.base.model.common.CredentialModel;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.dialogfragment.DialogPickerFragment;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.ViewUtils;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ViewUtils2;
import com.zalnolia.talrarix.common.utils.DialogLauncher;

import listener.AirEditTextListener;

import java.util.List;

public class AirCredentialTextView extends ConstraintLayout implements DialogPickerFragment.PickerListener {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.view_line)
    View view_line;

    private AirEditTextListener listener;
    private AppCompatActivity activity;
    /**
     * Use flag for the credential lookup. It is "D" unless setPickerConfig replaces it.
     */
    private String credentialType = "D";
    /**
     * Analytics code from the KeyEventLayout styleable, sent on each click when not blank.
     */
    private String keyEvent;

    public AirCredentialTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public AirCredentialTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    // item选中
    @Override
    public void onItemPicked(int position, Object item) {
        // The cast relies on the picker list holding CredentialModel items, which onClick supplies
        // from the lookup.
        CredentialModel credentialModel = (CredentialModel) item;
        setCredentialId(credentialModel.credentialId);
        if (listener != null) {
            listener.onContentChanged("");
        }
    }

    @OnClick
    public void onClick() {
        ViewUtils.setViewVisible(tv_title);
        ViewUtils.hideKeyboard(activity);

        List<CredentialModel> models = AppConfigHolder.getInstance().getCredentialsByUseFlag(credentialType);

        // The dialog title is a string resource read from the stored activity, so the activity
        // must already be set.
        DialogLauncher.showPickerDialog(activity, activity.getString(2131825726), models, this);

        if (!TextHelper.isBlankOrNull(keyEvent)) {
            AnalyticsUtils.trackEventAsync(keyEvent);
        }
    }

    /**
     * Sets the text only and leaves the tag, so the stored id and the shown text can differ
     * afterwards.
     */
    public void setContentText(String text) {
        tv_content.setText(text);
    }

    /**
     * The tag keeps the id as the selection callers read, and the shown name is looked up from
     * config by that id.
     */
    public void setCredentialId(String credentialId) {
        setTag(credentialId);
        String credentialName = AppConfigHolder.getInstance().getCredentialName(credentialId);
        tv_content.setText(credentialName);
    }

    public void initView(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(2131560483, this);
        ButterKnife.bind(this, view);
        view.setBackgroundResource(2131234481);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.zalnolia.talrarix.R.styleable.AirEditText);
        String labelName = typedArray.getString(50);
        String hintTextString = typedArray.getString(20);
        // Initial content text from the attributes, shown until a credential id is set.
        String cache = typedArray.getString(13);
        float lineWidth = typedArray.getDimension(34, 0);
        typedArray.recycle();

        tv_title.setText(labelName);
        tv_content.setText(cache);

        if (!TextHelper.isBlankOrNull(hintTextString)) {
            tv_content.setHint(hintTextString);
        }

        // A thickness of at least one pixel replaces the divider's height and clears its margins.
        // For example, 2.5 becomes height 2, while 0.5 or an absent value keeps the layout
        // default.
        if (lineWidth >= 1) {
            view_line.getLayoutParams().height = (int) lineWidth;
            ViewUtils2.setMargins(view_line, 0, 0, 0, 0);
        }

        TypedArray typedArray_key = context.obtainStyledAttributes(attrs, com.zalnolia.talrarix.R.styleable.KeyEventLayout);
        keyEvent = typedArray_key.getString(0);
        typedArray_key.recycle();
    }

    public void setPickerConfig(String credentialType, AppCompatActivity activity) {
        this.activity = activity;
        this.credentialType = credentialType;
    }

}
