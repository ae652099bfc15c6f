/*
 * A title row inflated from the layout id that getLayoutID returns, with three text views held in
 * fields that TaskInfoTitle_ViewBinding fills. Both constructors then read the content, "more" and
 * hint strings from XML attributes, which requires the fields to be bound by the time super
 * returns. setMoreClickListeners wires only the "more" view.
 */
package com.zalnolia.talrarix.common.widget.task;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.constraintlayout.BaseConstraintLayout;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;

public class TaskInfoTitle extends BaseConstraintLayout {

    /**
     * The TextView tv task info tilte content.
     */
    @BindView(R.id.tv_task_info_tilte_content)
    AirTextView tv_task_info_tilte_content;
    /**
     * The TextView tv task info tilte more.
     */
    @BindView(R.id.tv_task_info_tilte_more)
    TextView tv_task_info_tilte_more;
    /**
     * The TextView tv task info tilte hint.
     */
    @BindView(R.id.tv_task_info_tilte_hint)
    AirTextView tv_task_info_tilte_hint;

    public TaskInfoTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs);
    }

    public TaskInfoTitle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(context, attrs);
    }

    public void setMoreClickListeners(View.OnClickListener moreClickListeners) {
        tv_task_info_tilte_more.setOnClickListener(moreClickListeners);
    }

    @Override
    protected int getLayoutID() {
        return 2131560805;
    }

    public void applyAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AirSelectEditText);
        // Reads indexes 5, 2 and 4 of this styleable as the content, "more" and hint text. An
        // attribute that is not set gives null, which setText shows as empty text.
        String content = ta.getString(5);
        String moreTxt = ta.getString(2);
        String hintTxt = ta.getString(4);
        ta.recycle();
        tv_task_info_tilte_content.setText(content);
        tv_task_info_tilte_more.setText(moreTxt);
        tv_task_info_tilte_hint.setText(hintTxt);
    }
}
