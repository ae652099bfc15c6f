/*
 * A form field that shows one option chosen from two parallel string arrays: the name is shown and
 * the code is kept in the content view's tag. init inflates and binds the layout, sets the title,
 * and selects index 0. A click hides the keyboard and opens DialogPwdFragment at the current
 * position with this view as callback, and onSelect applies the choice. setAirEditTextListener
 * must run before a click, because onClick uses the stored activity, and that activity must
 * implement AirEditTextListener or the cast throws.
 */
package com.zalnolia.talrarix.ticketbook.view;

import android.content.Context;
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
import com.zalnolia.talrarix.common.dialogfragment.ticket_book.DialogPwdFragment;
import com.zalnolia.talrarix.common.utils.ViewUtils;
import com.zalnolia.talrarix.model.ticket_book.CommonSelectModel;

import listener.AirEditTextListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PMwdTextview extends ConstraintLayout implements DialogPwdFragment.SelectCallback {
    @BindView(R.id.text_content)
    TextView text_content;
    @BindView(R.id.tv_title)
    TextView tv_title;

    private AirEditTextListener listener;
    private AppCompatActivity activity;
    /**
     * Passed to the dialog so it opens on the current choice; starts at 0, the first array entry.
     */
    private int selectedPosition = 0;


    public PMwdTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    @Override
    public void onSelect(CommonSelectModel model) {
        applySelection(model);
    }

    public String getContentText(){
        return text_content.getText().toString();
    }

    public String getPMwdCode(){
        // Returns the code that applySelection stored as the tag, cast to String.
        return (String)text_content.getTag();
    }
    @OnClick
    public void onClick() {
        ViewUtils.hideKeyboard(activity);
        DialogPwdFragment.show(activity,selectedPosition,this);
    }

    public void setAirEditTextListener(AppCompatActivity activity) {
        this.listener = (AirEditTextListener) activity;
        this.activity = activity;
    }

    public void init(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(2131560176, this);
        ButterKnife.bind(this, view);
        tv_title.setText(2131825492);

        // The name and code arrays are paired by index. The listener is still null here, so the
        // default selection notifies no one.
        List<String> nameStr = new ArrayList<>(Arrays.asList(getResources().getStringArray(2130903047)));
        List<String> codeStr = new ArrayList<>(Arrays.asList(getResources().getStringArray(2130903049)));
        applySelection(new CommonSelectModel(nameStr.get(selectedPosition), codeStr.get(selectedPosition), selectedPosition));
    }


    /**
     * Position, text and tag change together so getContentText and getPMwdCode stay in step; the
     * listener receives an empty string on every change, even when the same option is picked
     * again.
     */
    public void applySelection(CommonSelectModel model) {
        selectedPosition = model.selectPosition;
        text_content.setText(model.name);
        text_content.setTag(model.code);

        if (listener != null) {
            listener.onContentChanged("");
        }
    }

    public PMwdTextview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }
}
