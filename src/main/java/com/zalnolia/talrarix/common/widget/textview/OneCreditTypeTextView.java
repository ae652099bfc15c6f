/*
 * Shows a credential type picked from a dialog as a titled row, and keeps an optional linked
 * OneCreditEditText and a host listener in step with the choice. A click gathers credential types
 * from the app config for each character of useflag and opens a picker. The picked CredentialModel
 * comes back through onItemPicked into updateCredential. The chosen type id is kept as the view
 * tag and the display name in tv_content. bindEditText or setAirEditTextListener must run before
 * any click, because onClick reads a string from the stored activity.
 */
package com.zalnolia.talrarix.common.widget.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Html;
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
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.DialogLauncher;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.ViewUtils;
import com.zalnolia.talrarix.common.widget.edittext.OneCreditEditText;

import java.util.ArrayList;
import java.util.List;
import listener.AirEditTextListener;

public class OneCreditTypeTextView extends ConstraintLayout implements DialogPickerFragment.PickerListener {
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Each character is looked up separately as a credential-type key, so the default "D" gives
     * one lookup. bindEditText and setUseflagClear replace it.
     */
    private String useflag = "D";
    /**
     * Analytics event name read from the KeyEventLayout attribute in init; when it is blank,
     * clicks are not tracked.
     */
    private String keyEvent;
    /**
     * The host activity cast to this interface; updateCredential tells it of each new selection.
     */
    private AirEditTextListener listener;
    private AppCompatActivity activity;
    private OneCreditEditText creditEditText;

    public OneCreditTypeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public OneCreditTypeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Wires the host and the linked edit text in one call. The activity must implement
     * AirEditTextListener, or the cast in setAirEditTextListener throws ClassCastException.
     */
    public void bindEditText(AppCompatActivity activity, String useflag, OneCreditEditText creditEditText) {
        setAirEditTextListener(activity);
        this.useflag = useflag;
        this.creditEditText = creditEditText;
    }

    /**
     * Applies a selection in order: the type goes into the tag so getCredentialId can return it,
     * the name is shown, the linked edit text receives the type for its limit info, and the
     * listener is told with the key "view_need_reflush".
     */
    public void updateCredential(String type, String nameId) {
        setTag(type);
        tv_content.setText(nameId);
        if (null != creditEditText) {
            creditEditText.setCreditLimitInfo(type);
        }
        if (null != listener) {
            listener.onContentChanged("view_need_reflush");
        }
    }

    public String getContentText() {
        return tv_content.getText().toString();
    }

    /**
     * Returns null until a type is set, since a view's tag starts as null, and "" after
     * setUseflagClear.
     */
    public String getCredentialId() {
        return (String) getTag();
    }

    /**
     * Picker callback. Items come from the list built in onClick and must be CredentialModel
     * instances, or the cast throws.
     */
    @Override
    public void onItemPicked(int index, Object item) {
        CredentialModel model = (CredentialModel) item;
        updateCredential(model.credentialId, model.getShowContent());
    }

    @OnClick
    public void onClick() {
        // The title is shown and the keyboard hidden before the dialog opens.
        ViewUtils.setViewVisible(tv_title);
        ViewUtils.hideKeyboard(activity);
        List credentialTypeList = new ArrayList<>();
        // An empty useflag skips the loop and opens the picker with an empty list; useflag must
        // not be null, since length() is called on it.
        if (useflag.length() >= 1) {
            for (int i = 0; i < useflag.length(); i++) {
                char number = useflag.charAt(i);
                // Example: useflag "AB" looks up "A" and then "B", and appends both result lists
                // in that order.
                String valueOne = "" + number;
                List<?> credentialTypeModelList = AppConfigHolder.getAppConfig().getCredentialTypes(valueOne);
                credentialTypeList.addAll(credentialTypeModelList);
            }
            // Lists from several keys may repeat types, so the combined list goes through
            // ListUtils.removeDuplicates before it is shown.
            ListUtils.removeDuplicates(credentialTypeList);
        }

        DialogLauncher.showPickerDialog(activity,
                activity.getString(2131824696),
                credentialTypeList, this);
        if (!StringUtils2.isBlankOrNull(keyEvent)) {
            AnalyticsTracker.trackEventAsync(keyEvent);
        }
    }

    public void setAirEditTextListener(AppCompatActivity activity) {
        listener = (AirEditTextListener) activity;
        this.activity = activity;
    }

    public void setContentText(String content) {
        tv_content.setText(content);
    }

    /**
     * Resets the row for a new useflag: clears the shown name, the tag and the linked edit text's
     * text, but does not call the listener.
     */
    public void setUseflagClear(String useflag) {
        this.useflag = useflag;
        setContentText("");
        setTag("");
        if (null != creditEditText) {
            creditEditText.setContentText("");
        }
    }

    /**
     * Called from both constructors. The layout is inflated into this view first so
     * ButterKnife can find its children.
     */
    public void init(Context context, AttributeSet attrs) {
        // Passing this as root attaches the inflated children to this view and returns this view
        // itself.
        View view = LayoutInflater.from(context).inflate(2131560483, this);
        ButterKnife.bind(this, view);

        // Attribute strings are copied out before recycle, so the TypedArray can be released
        // early.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AirEditText);
        String title = a.getString(50);
        String hint = a.getString(20);
        a.recycle();

        if (!StringUtils2.isBlankOrNull(hint)) {
            tv_content.setHint(hint);
        }
        if (!StringUtils2.isBlankOrNull(title)) {
            // The title attribute may hold HTML markup, which Html.fromHtml renders.
            tv_title.setText(Html.fromHtml(title));
        }
        // 获取关联key
        TypedArray b = context.obtainStyledAttributes(attrs, R.styleable.KeyEventLayout);
        keyEvent = b.getString(0);
        b.recycle();
    }

    /**
     * True when tv_content shows non-blank text, whether it came from a pick or from
     * setContentText.
     */
    public boolean hasContent() {
        return !StringUtils2.isBlankOrNull(getContentText());
    }
}
