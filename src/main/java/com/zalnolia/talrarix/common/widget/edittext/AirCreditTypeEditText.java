/*
 * Provides the credential-type picker row. Tapping it opens a picker dialog; the chosen id is
 * stored as the view's tag and its display name is shown as text. Choosing or setting a type
 * pushes it into the linked AirCreditEditText through setCreditLimitInfo, which clears and
 * re-limits the number field; applyCredential also clears the linked birthday. The picker offers
 * credentials for the type letters in creditType, unless setLimitCreditList supplies explicit ids.
 * Any text change in the row notifies the listener.
 */
package com.zalnolia.talrarix.common.widget.edittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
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
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.DialogLauncher;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ViewUtils;

import listener.AirEditTextListener;

import java.util.ArrayList;
import java.util.List;

public class AirCreditTypeEditText extends ConstraintLayout implements TextWatcher, DialogPickerFragment.PickerListener {
    @BindView(R.id.ed_edit_text_controller_edit_text)
    EditTextField ed_edit_text_content;
    @BindView(R.id.tv_title_controller_edit_text_with_language)
    TextView tv_title;
    private AppCompatActivity activity;
    private AirEditTextListener listener;
    /**
     * Each character is a type letter passed to getCredentialsByType when the picker list is
     * built. setDefaultCredentialInfo treats "D" as a request to default to "C".
     */
    private String creditType = "D";
    private String keyEvent;
    /**
     * Receives the chosen type's limits; while it is null, type changes stay local to this row.
     */
    private AirCreditEditText creditEditText;
    private AirBirthdayEditText birthdayEditText;
    /**
     * Explicit credential ids to offer, in this order; when non-empty, this list replaces the
     * creditType lookup.
     */
    private List<String> limitCredits = new ArrayList<>();

    public AirCreditTypeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public AirCreditTypeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * The bind methods are alternative setups. Those that go through setAirEditTextListener
     * require the activity to implement AirEditTextListener, while bindActivityAndListener and
     * bindAll take the listener separately.
     */
    public void bindViews(AppCompatActivity activity, AirBirthdayEditText birthdayEditText,
                          AirCreditEditText airCreditEditText) {
        setAirEditTextListener(activity);
        this.birthdayEditText = birthdayEditText;
        this.creditEditText = airCreditEditText;
    }

    public void bindCreditEditText(AppCompatActivity activity, AirCreditEditText airCreditEditText) {
        setAirEditTextListener(activity);
        this.creditEditText = airCreditEditText;
    }

    public void bindCreditType(AppCompatActivity activity, AirCreditEditText airCreditEditText, String creditType) {
        setAirEditTextListener(activity);
        this.creditEditText = airCreditEditText;
        this.creditType = creditType;
    }

    public void bindActivityAndListener(AppCompatActivity activity, AirEditTextListener listener) {
        this.listener = listener;
        this.activity = activity;
    }

    public void bindAll(AppCompatActivity activity, AirEditTextListener listener,
                        AirCreditEditText airCreditEditText, String creditType) {
        bindActivityAndListener(activity, listener);
        this.creditEditText = airCreditEditText;
        this.creditType = creditType;
    }

    /**
     * Used for a picker choice. The tag and name change first, then the credit field is
     * re-limited, which clears its number, and the birthday is emptied as well.
     */
    public void applyCredential(String creditId, String creditName) {
        setTag(creditId);
        ed_edit_text_content.setText(creditName);
        // 对应字段类型和长度限制
        if (creditEditText != null) {
            creditEditText.setCreditLimitInfo(creditId);
        }
        if (birthdayEditText != null) {
            birthdayEditText.setContentText("");
        }
    }

    /**
     * Like applyCredential, but it also replaces the creditType used by the picker and looks the
     * name up in the app config; the birthday field is not cleared.
     */
    public void applyCredentialType(String creditType, String credentialId) {
        this.creditType = creditType;
        setTag(credentialId);
        ed_edit_text_content.setText(AppConfigHolder.getAppConfig().getCredentialName(credentialId));
        if (creditEditText != null) {
            creditEditText.setCreditLimitInfo(credentialId);
        }
    }

    /**
     * Fires for every text change, including the setText calls in this class, with an empty source
     * name.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        if (listener != null) {
            listener.onContentChanged("");
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public String getContentText() {
        return ed_edit_text_content.getText().toString();
    }

    /**
     * The tag holds the credential id. It is "" after setUseflagClear and null if no id has been
     * set.
     */
    public String getCredentialId() {
        return (String) getTag();
    }

    /**
     * data must be a CredentialModel; onClick gives the picker only CredentialModel items.
     */
    @Override
    public void onItemPicked(int position, Object data) {
        CredentialModel creditBean = (CredentialModel) data;
        applyCredential(creditBean.credentialId, creditBean.getShowContent());
    }

    /**
     * Builds the picker list and opens it with this view as the PickerListener. With limitCredits,
     * each id takes the first matching credential from the app config, and unknown ids are
     * skipped. Otherwise each letter of creditType is queried; for "DP", credentials of type "D"
     * and then "P" are concatenated and duplicates are removed. An empty creditType with no limits
     * opens an empty list.
     */
    @OnClick
    public void onClick() {
        ViewUtils.setViewVisible(tv_title);
        ViewUtils.hideKeyboard(activity);
        String credit = creditType;
        List<CredentialModel> creditBeanList = new ArrayList<>();
        if (ListUtils.isNotEmpty(limitCredits)) {
            List<CredentialModel> allCredentials = AppConfigHolder.getAppConfig().getCredentialList();
            for (String credentialId : limitCredits) {
                for (CredentialModel credentialBean : allCredentials) {
                    if (TextHelper.contentEquals3(credentialBean.credentialId, credentialId)) {
                        creditBeanList.add(credentialBean);
                        break;
                    }
                }
            }
        } else if (credit.length() >= 1) {
            for (int x = 0; x < credit.length(); x++) {
                creditBeanList.addAll(
                        AppConfigHolder.getAppConfig()
                                .getCredentialsByType("" + credit.charAt(x))
                );
            }
            ListUtils.removeDuplicates(creditBeanList);
        }
        DialogLauncher.showPickerDialog(activity, getResources().getString(2131824696),
                creditBeanList, this);
        if (!TextHelper.isBlankOrNull(keyEvent)) {
            AnalyticsUtils.trackEventAsync(keyEvent);
        }
    }

    public void setAirEditTextListener(AppCompatActivity activity) {
        this.listener = (AirEditTextListener) activity;
        this.activity = activity;
    }

    public void setContentText(String content) {
        ed_edit_text_content.setText(content);
    }

    /**
     * Same as applyCredentialType, except that creditType is left unchanged.
     */
    public void setCreditId(String credentialId) {
        setTag(credentialId);
        ed_edit_text_content.setText(AppConfigHolder.getAppConfig().getCredentialName(credentialId));
        if (creditEditText != null) {
            creditEditText.setCreditLimitInfo(credentialId);
        }
    }

    /**
     * Only "D" sets a default, selecting "C" and re-limiting the number field; any other value
     * only replaces the picker's type letters.
     */
    public void setDefaultCredentialInfo(String credentialTypes) {
        creditType = credentialTypes;
        if ("D".equals(credentialTypes)) {
            setTag("C");
            ed_edit_text_content.setText(AppConfigHolder.getAppConfig().getCredentialName("C"));
            // 对应字段类型和长度限制
            if (creditEditText != null) {
                creditEditText.setCreditLimitInfo("C");
            }
        }
    }

    public void setLimitCreditList(List<String> limitCreditList) {
        limitCredits = limitCreditList;
    }

    /**
     * Replaces the type letters and clears the shown name, the tag and the linked number, so
     * getCredentialId then returns "".
     */
    public void setUseflagClear(String credentialTypes) {
        creditType = credentialTypes;
        setContentText("");
        setTag("");
        if (creditEditText != null) {
            creditEditText.setContentText("");
        }
    }

    /**
     * The title falls back to a fixed string resource when the attribute is blank. The row
     * registers itself as its own text watcher and reads the key event name from KeyEventLayout.
     */
    public void initView(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(2131560276, this);
        ButterKnife.bind(this, view);
        TypedArray array = context.obtainStyledAttributes(attrs,
                R.styleable.AirEditText);
        String title = array.getString(50);
        String hint = array.getString(20);
        array.recycle();
        if (!TextHelper.isBlankOrNull(hint))
            ed_edit_text_content
                    .setHint(hint);
        if (TextHelper.isBlankOrNull(title)) {
            title = getResources().getString(2131822529);
        }

        tv_title.setText(Html.fromHtml(title));
        ed_edit_text_content.addTextChangedListener(this);
        array = context.obtainStyledAttributes(attrs,
                R.styleable.KeyEventLayout);
        keyEvent = array.getString(0);
        array.recycle();
    }

    public boolean hasContent() {
        return !TextHelper.isBlankOrNull(getContentText());
    }
}
