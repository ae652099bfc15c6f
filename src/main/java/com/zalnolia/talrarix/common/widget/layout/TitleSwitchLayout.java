/*
 * Title-and-content row that puts a switch after the content, with a trailing icon after that.
 * onInitViews creates the switch and adds it as a child. The getters, setChecked and the listener
 * setters act directly on that switch, so they need onInitViews to have run. setOrientation
 * rebuilds the constraints from the current ones. Horizontally, title, content, switch and icon
 * form one line; otherwise the title spans a row above, and content, switch and icon share the row
 * beneath.
 */
package com.zalnolia.talrarix.common.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintSet;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.widget.togglebutton.SwitchButton;

public class TitleSwitchLayout extends TitleContentLayout {

    protected SwitchButton switchButton;

    public TitleSwitchLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleSwitchLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onInitViews() {
        // The fixed id lets setOrientation find the switch in the constraint set.
        switchButton = new SwitchButton(getContext());
        switchButton.setId(R.id.switch_button);
        // The requested size is 50 by 30 dp, converted to pixels for this screen's density;
        // setOrientation later sets both dimensions to wrap content.
        LinearLayoutCompat.LayoutParams layoutParams = new LinearLayoutCompat.LayoutParams(DensityUtils.dp2px(getContext(), 50f), DensityUtils.dp2px(getContext(), 30f));
        switchButton.setLayoutParams(layoutParams);

        addView(switchButton);
    }

    public boolean isSwitchChecked() {
        return switchButton.isChecked();
    }

    public SwitchButton getSwitchButton() {
        return switchButton;
    }

    public void setChecked(boolean b) {
        switchButton.setChecked(b);
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        switchButton.setOnCheckedChangeListener(onCheckedChangeListener);
    }

    /**
     * Sets a click listener on the switch alone, separate from the checked-change listener above.
     */
    public void setOnSwitchClickListener(OnClickListener onSwitchClickListener) {
        switchButton.setOnClickListener(onSwitchClickListener);
    }

    @Override
    public void setOrientation(int orientation) {
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(this);
        // Content width is match-constraint, so it can take the chain's spare width in either
        // orientation.
        constraintSet.constrainWidth(R.id.view_content, ConstraintSet.MATCH_CONSTRAINT_SPREAD);
        constraintSet.constrainHeight(R.id.view_content, ConstraintSet.WRAP_CONTENT);
        constraintSet.constrainWidth(R.id.switch_button, ConstraintSet.WRAP_CONTENT);
        constraintSet.constrainHeight(R.id.switch_button, ConstraintSet.WRAP_CONTENT);
        constraintSet.constrainWidth(R.id.iv_right_icon, ConstraintSet.WRAP_CONTENT);
        constraintSet.constrainHeight(R.id.iv_right_icon, ConstraintSet.WRAP_CONTENT);
        if (orientation == LinearLayoutCompat.HORIZONTAL) {
            constraintSet.constrainWidth(R.id.view_title_end, ConstraintSet.WRAP_CONTENT);
            constraintSet.constrainHeight(R.id.view_title_end, ConstraintSet.WRAP_CONTENT);
            // Horizontally the title wraps its text but is held between minTitleWidth and
            // maxTitleWidth, so a short or long title still takes a width within those bounds.
            constraintSet.constrainMinWidth(R.id.view_title_end, minTitleWidth);
            constraintSet.constrainMaxWidth(R.id.view_title_end, maxTitleWidth);
            // Weight 1 on the content and 0 on the rest gives the content all the width that the
            // title, switch and icon leave.
            constraintSet.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, new int[]{R.id.view_title_end, R.id.view_content, R.id.switch_button, R.id.iv_right_icon}, new float[]{0f, 1, 0f, 0f}, ConstraintSet.CHAIN_SPREAD);
            constraintSet.centerVertically(R.id.view_content, ConstraintSet.PARENT_ID);
            constraintSet.centerVertically(R.id.switch_button, ConstraintSet.PARENT_ID);
            constraintSet.centerVertically(R.id.iv_right_icon, ConstraintSet.PARENT_ID);

            constraintSet.setMargin(R.id.view_content, ConstraintSet.LEFT, contentMargin);
            constraintSet.setMargin(R.id.switch_button, ConstraintSet.LEFT, contentMargin);
        } else {
            // Vertically the title is match-constraint across the width, so it fills its own row
            // above the content.
            constraintSet.constrainWidth(R.id.view_title_end, ConstraintSet.MATCH_CONSTRAINT_SPREAD);
            constraintSet.constrainHeight(R.id.view_title_end, ConstraintSet.WRAP_CONTENT);
            constraintSet.constrainMinWidth(R.id.view_title_end, ConstraintSet.MATCH_PARENT);
            constraintSet.constrainMaxWidth(R.id.view_title_end, ConstraintSet.MATCH_PARENT);
            // Only content, switch and icon are chained across; the title is left out here and
            // placed by the vertical chain below.
            constraintSet.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, new int[]{R.id.view_content, R.id.switch_button, R.id.iv_right_icon}, new float[]{1, 0f, 0f}, ConstraintSet.CHAIN_SPREAD);
            constraintSet.createVerticalChain(ConstraintSet.PARENT_ID, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, new int[]{R.id.view_title_end, R.id.view_content}, new float[]{0f, 0f}, ConstraintSet.CHAIN_SPREAD);
            // Switch and icon center on the content, not the parent, so they stay level with the
            // content row rather than with the whole two-row block.
            constraintSet.centerVertically(R.id.switch_button, R.id.view_content);
            constraintSet.centerVertically(R.id.iv_right_icon, R.id.view_content);

            // The gap moves from the content's left side to its top, separating it from the title
            // above.
            constraintSet.setMargin(R.id.view_content, ConstraintSet.TOP, contentMargin);
            constraintSet.setMargin(R.id.switch_button, ConstraintSet.LEFT, contentMargin);
        }
        constraintSet.applyTo(this);
    }
}
