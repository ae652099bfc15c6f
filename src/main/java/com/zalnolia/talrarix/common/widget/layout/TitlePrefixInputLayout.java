package com.zalnolia.talrarix.common.widget.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.StringUtils;

/**
 * Adds a text prefix before the edit field, read from the TitlePrefixInputLayout attributes and
 * placed by an extra horizontal chain.
 */
public class TitlePrefixInputLayout extends TitleInputLayout {

    private String prefix;
    private AppCompatTextView prefixView;

    public TitlePrefixInputLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitlePrefixInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitlePrefixInputLayout);
        // Index 0 of the styleable is the prefix; a missing attribute leaves prefix null.
        prefix = typedArray.getString(0);
        typedArray.recycle();
    }

    @Override
    public void applyConstraints() {
        // The parent's constraints are applied first and then cloned, so the prefix chain here
        // overrides them.
        super.applyConstraints();
        // prefix view
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(this);
        constraintSet.constrainWidth(R.id.view_prefix, ConstraintSet.WRAP_CONTENT);
        constraintSet.constrainHeight(R.id.view_prefix, ConstraintSet.WRAP_CONTENT);
        if (orientation == 0) {
            // The edit field has weight 1 and takes the leftover width; title, prefix and icon
            // keep their wrapped sizes.
            constraintSet.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, new int[]{R.id.title_input_layout_title, R.id.view_prefix, R.id.title_input_layout_input, R.id.image_view1}, new float[]{0f, 0f, 1, 0f}, ConstraintSet.CHAIN_SPREAD);
            constraintSet.centerVertically(R.id.view_prefix, ConstraintSet.PARENT_ID);
            constraintSet.setMargin(R.id.view_prefix, ConstraintSet.LEFT, contentMargin);
        } else {
            constraintSet.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, new int[]{R.id.view_prefix, R.id.title_input_layout_input, R.id.image_view1}, new float[]{1, 0f, 0f}, ConstraintSet.CHAIN_SPREAD);
            constraintSet.centerVertically(R.id.view_prefix, R.id.title_input_layout_input);
            // prefixView must already exist here. An empty prefix gets no right margin, so no gap
            // is left before the field.
            constraintSet.setMargin(R.id.view_prefix, ConstraintSet.RIGHT, StringUtils.isNotEmpty(prefixView.getText()) ? contentMargin / 2 : 0);
        }

        constraintSet.applyTo(this);
    }

    @Override
    protected void initViews() {
        // The prefix text may be null; TextView shows null as empty text.
        prefixView = new AppCompatTextView(getContext());
        prefixView.setId(R.id.view_prefix);
        prefixView.setText(prefix);
        prefixView.setGravity(Gravity.CENTER);
        prefixView.setTextColor(ContextCompat.getColor(getContext(), 2131100215));
        addView(prefixView);
    }

    public String getPrefix() {
        return prefix;
    }
}
