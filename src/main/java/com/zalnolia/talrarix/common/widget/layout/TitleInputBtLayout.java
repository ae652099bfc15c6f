/*
 * Extends the title-and-input layout with a trailing text button that can carry a left icon.
 * initViews creates the button, and applyConstraints places the title, input, icon view and
 * button. In a row they chain across the parent and only the input stretches; otherwise the title
 * sits above a row holding the input, the icon view and the button. Button clicks go to the
 * listener given to setOnAddViewClickListener, and nothing happens while none is set.
 */
package com.zalnolia.talrarix.common.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.DensityUtils3;
import com.zalnolia.talrarix.common.widget.button.AirButton;

public class TitleInputBtLayout extends TitleInputLayout {

    /**
     * Null until setOnAddViewClickListener is called; onButtonClicked checks for null before
     * forwarding.
     */
    private View.OnClickListener clickListener;

    protected AirButton button;

    public TitleInputBtLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleInputBtLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void applyConstraints() {
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(this);

        // Input and button are fixed at 30dp high, and the input's MATCH_CONSTRAINT width lets it
        // take the space the chain leaves over.
        constraintSet.constrainWidth(R.id.title_input_layout_input, ConstraintSet.MATCH_CONSTRAINT);
        constraintSet.constrainHeight(R.id.title_input_layout_input, DensityUtils3.dp2px(getContext(), 30.0f));
        constraintSet.constrainWidth(R.id.image_view1, ConstraintSet.WRAP_CONTENT);
        constraintSet.constrainHeight(R.id.image_view1, ConstraintSet.WRAP_CONTENT);
        constraintSet.constrainHeight(R.id.image_button, DensityUtils3.dp2px(getContext(), 30.0f));
        constraintSet.constrainWidth(R.id.image_button, ConstraintSet.WRAP_CONTENT);
        // Row: weights 0, 1, 0, 0 give all spare width to the input; here the title's width bounds
        // are set to -1, while the stacked branch applies minTitleWidth and maxTitleWidth.
        if (orientation == LinearLayout.HORIZONTAL) {
            constraintSet.constrainWidth(R.id.title_input_layout_title, ConstraintSet.WRAP_CONTENT);
            constraintSet.constrainHeight(R.id.title_input_layout_title, ConstraintSet.WRAP_CONTENT);
            constraintSet.constrainMinWidth(R.id.title_input_layout_title, -1);
            constraintSet.constrainMaxWidth(R.id.title_input_layout_title, -1);
            constraintSet.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,
                    new int[]{R.id.title_input_layout_title, R.id.title_input_layout_input, R.id.image_view1, R.id.image_button},
                    new float[]{0, 1, 0, 0}, ConstraintSet.CHAIN_SPREAD);
            constraintSet.centerVertically(R.id.title_input_layout_title, ConstraintSet.PARENT_ID);
            constraintSet.centerVertically(R.id.title_input_layout_input, ConstraintSet.PARENT_ID);
            constraintSet.centerVertically(R.id.image_button, ConstraintSet.PARENT_ID);
            constraintSet.centerVertically(R.id.image_view1, ConstraintSet.PARENT_ID);
            constraintSet.setMargin(R.id.title_input_layout_input, ConstraintSet.LEFT, contentMargin);
            constraintSet.setMargin(R.id.image_button, ConstraintSet.LEFT, contentMargin);
        } else {
            constraintSet.constrainWidth(R.id.title_input_layout_title, ConstraintSet.MATCH_CONSTRAINT);
            constraintSet.constrainHeight(R.id.title_input_layout_title, ConstraintSet.WRAP_CONTENT);
            constraintSet.constrainMinWidth(R.id.title_input_layout_title, minTitleWidth);
            constraintSet.constrainMaxWidth(R.id.title_input_layout_title, maxTitleWidth);
            constraintSet.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,
                    new int[]{R.id.title_input_layout_input, R.id.image_view1, R.id.image_button},
                    new float[]{1, 0, 0}, ConstraintSet.CHAIN_SPREAD);
            constraintSet.createVerticalChain(ConstraintSet.PARENT_ID, ConstraintSet.TOP,
                    ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM,
                    new int[]{R.id.title_input_layout_title, R.id.title_input_layout_input},
                    new float[]{0, 0}, ConstraintSet.CHAIN_SPREAD);
            // Stack: the icon view and the button are centered on the input's row, and the input
            // sits contentMargin / 2 below the title; for example, 9 px gives 4 px because integer
            // division rounds down.
            constraintSet.centerVertically(R.id.image_view1, R.id.title_input_layout_input);
            constraintSet.centerVertically(R.id.image_button, R.id.title_input_layout_input);
            constraintSet.setMargin(R.id.title_input_layout_input, ConstraintSet.TOP, contentMargin / 2);
            constraintSet.setMargin(R.id.image_button, ConstraintSet.LEFT, contentMargin);

        }
        constraintSet.applyTo(this);
    }

    @Override
    protected void initViews() {
        button = new AirButton(getContext());
        // applyConstraints refers to the button by this id, so it must be set before constraints
        // are applied.
        button.setId(R.id.image_button);
        button.setTextSize(12.0f);
        button.setTextColor(ContextCompat.getColor(getContext(), 2131100215));
        button.setGravity(Gravity.CENTER);
        button.setPadding(DensityUtils3.dp2px(getContext(), 8.0f), 0, DensityUtils3.dp2px(getContext(), 8.0f), 0);
        button.setBackgroundResource(2131231516);
        // Clicks are routed through onButtonClicked, so the listener can be set or replaced at any
        // time after the button exists.
        button.setOnClickListener(this::onButtonClicked);
        addView(button);
    }

    private void onButtonClicked(View view) {
        if (clickListener != null) {
            clickListener.onClick(view);
        }
    }


    public void setAddViewDrawable(@DrawableRes int drawable) {
        // Places the drawable to the left of the button text with 6dp padding; in this int
        // overload, 0 means no drawable on the other sides.
        button.setCompoundDrawablesWithIntrinsicBounds(drawable, 0, 0, 0);
        button.setCompoundDrawablePadding(DensityUtils3.dp2px(getContext(), 6.0f));
    }

    public void setAddViewTitle(String addViewTitle) {
        button.setText(addViewTitle);
    }

    public void setAddViewVisibility(int visibility) {
        button.setVisibility(visibility);
    }

    public void setOnAddViewClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

}
