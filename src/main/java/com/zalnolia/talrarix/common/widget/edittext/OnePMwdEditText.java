/*
 * Single-line input paired with a type selection: the type's name is shown as the title and its
 * code is stored as the title's tag. A selection comes either from a dialog through onSelect, or
 * from selectByCode, which finds the code in two parallel string resources and builds the same
 * model. Typing, a selection and setContentText all call onContentChanged("") on the listener from
 * setAirEditTextListener. The view is its own focus listener: it colours the EditLineView divider
 * and sends an analytics event when focus is gained.
 */
package com.zalnolia.talrarix.common.widget.edittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrarix.base.view.EditLineBaseView;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.dialogfragment.ticket_book.DialogPMwdFragment;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.widget.line.EditLineView;
import com.zalnolia.talrarix.model.ticket_book.CommonSelectModel;

import app.ticket2.TicketBookHelper;

import listener.AirEditTextListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 带类型选择的单行输入框，类型显示在标题上
 */
public class OnePMwdEditText extends ConstraintLayout implements TextWatcher, View.OnFocusChangeListener, DialogPMwdFragment.SelectCallback {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ed_edit_text_content)
    EditTextField ed_edit_text_content;
    @BindView(R.id.view_line)
    EditLineView view_line;
    private AirEditTextListener listener;
    private AppCompatActivity activity;
    private String focusKey;
    private int selectedPosition = 0;

    public OnePMwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public OnePMwdEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * A hidden view counts as filled. A visible one needs non-blank text.
     */
    public boolean hasContent() {
        if (getVisibility() == VISIBLE) {
            return !TextHelper.isBlankOrNull(getContentText());
        } else {
            return true;
        }
    }

    @Override
    public void onSelect(CommonSelectModel selectModel) {
        selectedPosition = selectModel.selectPosition;
        tv_title.setText(selectModel.name);
        // The tag holds the code that getCode later returns.
        tv_title.setTag(selectModel.code);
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

    @Override
    public void afterTextChanged(Editable s) {
        if (listener != null) {
            listener.onContentChanged("");
        }
    }

    public String getCode() {
        // Returns null until a selection has set the tag.
        return (String) tv_title.getTag();
    }

    public String getContentText() {
        return ed_edit_text_content.getText().toString();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only gaining focus sends the analytics event; losing focus just resets the divider
        // colour.
        if (hasFocus) {
            view_line.setBackgroundColor(EditLineBaseView.EditStatus.FOCUS);
            if (!TextHelper.isBlankOrNull(focusKey)) {
                AnalyticsUtils.trackEventAsync(focusKey);
            }
        } else {
            view_line.setBackgroundColor(EditLineBaseView.EditStatus.NO_FOCUS);
        }
    }

    /**
     * 绑定回调
     */
    public void setAirEditTextListener(final AppCompatActivity activity) {
        listener = (AirEditTextListener) activity;
        this.activity = activity;
    }

    /**
     * 刷新数据
     */
    public void setContentText(String contentText) {
        ed_edit_text_content.setText(contentText);
        // setText has already triggered afterTextChanged, so each call notifies the listener
        // twice.
        if (listener != null) {
            listener.onContentChanged("");
        }
    }

    public void setFixedType(String fixType) {
        // A code missing from the resource list leaves the title, tag and position unchanged.
        selectByCode(fixType);
    }

    public void setPwdMwd(String airlineCode) {
        // Only a code that TicketBookHelper.isPwmdType accepts selects a type and shows the view.
        // Any other code leaves both visibility and selection as they were.
        if (TicketBookHelper.isPwmdType(airlineCode)) {
            selectByCode(airlineCode);
            setVisibility(VISIBLE);
        }
    }

    public void selectByCode(String code) {

        // Names and codes are matched by index. If the code at index 2 matches, the name at index
        // 2 becomes the title and 2 the position.
        List<String> cNames = new ArrayList<>(Arrays.asList(getResources().getStringArray(2130903048)));
        List<String> cCodes = new ArrayList<>(Arrays.asList(getResources().getStringArray(2130903049)));

        for (int i = 0; i < cCodes.size(); i++) {
            String iCode = cCodes.get(i);
            if (TextHelper.contentEquals3(iCode, code)) {
                onSelect(new CommonSelectModel(cNames.get(i), iCode, i));
                // The first matching code wins.
                break;
            }
        }
    }


    /**
     * No default type is selected, so the title keeps its XML value and getCode returns null until
     * a selection.
     */
    public void initView(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(2131560296, this);
        ButterKnife.bind(this, view);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.AirEditText);
        String title = array.getString(50);
        String hint = array.getString(20);
        array.recycle();
        tv_title.setText(title);
        if (!TextHelper.isBlankOrNull(hint)) {
            ed_edit_text_content.setHint(hint);
        }
        ed_edit_text_content.addTextChangedListener(this);
        ed_edit_text_content.setOnFocusChangeListener(this);
        TypedArray array2 = context.obtainStyledAttributes(attrs, R.styleable.KeyEventLayout);
        focusKey = array2.getString(0);
        array2.recycle();
    }
}
