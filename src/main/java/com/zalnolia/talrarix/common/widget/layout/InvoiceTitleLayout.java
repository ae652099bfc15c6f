/*
 * An input row with an extra "add title" button that opens the invoice title screen. initViews
 * builds the button in code and adds it as a child. applyConstraints places the button between the
 * input and image_view1 in both layouts: one row when orientation is 0, otherwise the title above
 * an input row. A click logs an analytics event and starts InvoiceTitleActivity for a result,
 * passing the flag set through setChange.
 */
package com.zalnolia.talrarix.common.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.DensityUtils3;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.personcenter.common.activity.InvoiceTitleActivity;

public class InvoiceTitleLayout extends TitleInputLayout {

    protected AirButton addInvoiceTitleButton;
    /**
     * Passed unchanged to InvoiceTitleActivity when the button is clicked; it is false until
     * setChange is called.
     */
    private boolean change;

    public InvoiceTitleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InvoiceTitleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initViews() {
        // The fixed id R.id.AirButton_button is what applyConstraints uses to address the button;
        // without it, the chain and margins set there would not reach the button.
        addInvoiceTitleButton = new AirButton(getContext());
        addInvoiceTitleButton.setId(R.id.AirButton_button);
        addInvoiceTitleButton.setText(R.string.add_title);
        addInvoiceTitleButton.setTextSize(12);
        addInvoiceTitleButton.setTextColor(ContextCompat.getColor(getContext(), R.color.color_red_b));
        addInvoiceTitleButton.setGravity(Gravity.CENTER);
        // Padding and drawable spacing are given in dp and converted to pixels: 8 dp on each side
        // and 6 dp between icon and text.
        addInvoiceTitleButton.setPadding(DensityUtils3.dp2px(getContext(), 8), 0, DensityUtils3.dp2px(getContext(), 8), 0);
        addInvoiceTitleButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_personal_info_add_tag, 0, 0, 0);
        addInvoiceTitleButton.setCompoundDrawablePadding(DensityUtils3.dp2px(getContext(), 6));
        addInvoiceTitleButton.setBackgroundResource(R.drawable.background_transparent_white_ripper);
        addInvoiceTitleButton.setOnClickListener(this::onAddInvoiceTitleClick);
        addView(addInvoiceTitleButton);
    }

    @Override
    public void applyConstraints() {
        // Cloning copies the children's current constraints, so only what is set below changes;
        // nothing takes effect until applyTo at the end.
        ConstraintSet set = new ConstraintSet();
        set.clone(this);

        // The input and the button are both 30 dp tall in either orientation, so they line up when
        // centred against each other.
        set.constrainWidth(R.id.title_input_layout_input, ConstraintSet.MATCH_CONSTRAINT);
        set.constrainHeight(R.id.title_input_layout_input, DensityUtils3.dp2px(getContext(), 30));
        set.constrainWidth(R.id.AirButton_button, ConstraintSet.WRAP_CONTENT);
        set.constrainHeight(R.id.AirButton_button, DensityUtils3.dp2px(getContext(), 30));
        set.constrainWidth(R.id.image_view1, ConstraintSet.WRAP_CONTENT);
        set.constrainHeight(R.id.image_view1, ConstraintSet.WRAP_CONTENT);

        // Side by side, the title, input and status icon share one row. Weights {0, 1, 0}
        // give all spare width to the input. The button sits in the chain after the input, centred
        // vertically and given a left margin.
        if (orientation == 0) {
            set.constrainWidth(R.id.title_input_layout_title, ConstraintSet.WRAP_CONTENT);
            set.constrainHeight(R.id.title_input_layout_title, ConstraintSet.WRAP_CONTENT);
            // Sets the title's min and max width to -1, in place of the minTitleWidth and
            // maxTitleWidth bounds used by the stacked branch.
            set.constrainMinWidth(R.id.title_input_layout_title, -1);
            set.constrainMaxWidth(R.id.title_input_layout_title, -1);
            set.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,
                    new int[]{R.id.title_input_layout_title, R.id.title_input_layout_input, R.id.AirButton_button, R.id.image_view1},
                    new float[]{0, 1, 0, 0}, ConstraintSet.CHAIN_SPREAD);

            set.centerVertically(R.id.title_input_layout_title, ConstraintSet.PARENT_ID);
            set.centerVertically(R.id.title_input_layout_input, ConstraintSet.PARENT_ID);
            set.centerVertically(R.id.AirButton_button, ConstraintSet.PARENT_ID);
            set.centerVertically(R.id.image_view1, ConstraintSet.PARENT_ID);

            // Both margins use contentMargin: one separates the title from the input, the other
            // the input from the button.
            set.setMargin(R.id.title_input_layout_input, ConstraintSet.LEFT, contentMargin);
            set.setMargin(R.id.AirButton_button, ConstraintSet.LEFT, contentMargin);
        } else {
            // Stacked layout: the title takes its own line, its width stretched between
            // minTitleWidth and maxTitleWidth, and the input row sits below it.
            set.constrainWidth(R.id.title_input_layout_title, ConstraintSet.MATCH_CONSTRAINT_SPREAD);
            set.constrainHeight(R.id.title_input_layout_title, ConstraintSet.WRAP_CONTENT);
            set.constrainMinWidth(R.id.title_input_layout_title, minTitleWidth);
            set.constrainMaxWidth(R.id.title_input_layout_title, maxTitleWidth);

            // Here only the input, the button and image_view1 form the horizontal chain; weights
            // {1, 0, 0} give all spare width to the input.
            set.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,
                    new int[]{R.id.title_input_layout_input, R.id.AirButton_button, R.id.image_view1},
                    new float[]{1, 0, 0}, ConstraintSet.CHAIN_SPREAD);

            // The vertical chain places the title above the input.
            set.createVerticalChain(ConstraintSet.PARENT_ID, ConstraintSet.TOP,
                    ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM,
                    new int[]{R.id.title_input_layout_title, R.id.title_input_layout_input},
                    new float[]{0, 0}, ConstraintSet.CHAIN_SPREAD);


            // The button and image_view1 are centred on the input rather than on the parent, which
            // keeps them on the input's line below the title.
            set.centerVertically(R.id.AirButton_button, R.id.title_input_layout_input);
            set.centerVertically(R.id.image_view1, R.id.title_input_layout_input);

            // The gap between title and input is half of contentMargin; for example, 10 px when
            // contentMargin is 20.
            set.setMargin(R.id.title_input_layout_input, ConstraintSet.TOP, contentMargin / 2);
            set.setMargin(R.id.AirButton_button, ConstraintSet.LEFT, contentMargin);
        }

        set.applyTo(this);
    }

    private void onAddInvoiceTitleClick(View v) {
        AnalyticsUtils.trackEventAsync("DZFPKEY8");

        // The hosting activity gets request code 91 back in its result callback. getAirActivity
        // returns null when the view is not inside an Activity.
        InvoiceTitleActivity.startForResultWithChange(getAirActivity(), 91, "", change);
    }

    public AirButton getAddInvoiceTitleView() {
        return addInvoiceTitleButton;
    }

    public void setAddInvoiceTitleVisibility(int visibility) {
        // The button exists only after initViews has run.
        addInvoiceTitleButton.setVisibility(visibility);
    }

    public void setChange(boolean change) {
        this.change = change;
    }
}
