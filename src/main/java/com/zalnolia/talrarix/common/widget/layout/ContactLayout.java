/*
 * Name input row built on TitleInputLayout that shows and returns its text in upper case and
 * offers two ways to fill it. initViews adds an add-contact button that stays hidden until a click
 * listener is given. applyConstraints places title, input, button and icon either in one row or
 * with the title above the rest. Clicking the right view opens the contact picker through
 * ContractUtils. fillContact then writes the chosen name here and the area code and number into a
 * PhoneLayout linked with setPhoneLayout.
 */
package com.zalnolia.talrarix.common.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;

import com.talrarix.base.model.common.ContactModel;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.ContractUtils;
import com.zalnolia.talrarix.common.utils.DensityUtils3;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.personcenter.common.activity.ContactsActivity;

import java.util.Locale;

/**
 * 联系人
 */
public class ContactLayout extends TitleInputLayout {

    /**
     * Created in initViews, and its text follows the title text.
     */
    protected AirButton addContactButton;

    /**
     * Optional partner layout; while it is null, a picked contact fills only the name.
     */
    private PhoneLayout phoneLayout;

    public ContactLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ContactLayout(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);

        // Upper-cases only the displayed text, so getInputText upper-cases the returned value to
        // match.
        getInputView().setTransformationMethod(new AllCapsTransformation());
        getRightView().setOnClickListener(this::onPickContact);
    }

    @Override
    protected void initViews() {
        // performClick calls onActionButtonPressed before normal click handling, but only while a
        // listener is attached, so a button without a listener triggers neither.
        addContactButton = new AirButton(getContext()) {
            @Override
            public boolean performClick() {
                if (addContactButton.hasOnClickListeners()) ContactLayout.this.onActionButtonPressed();
                return super.performClick();
            }
        };
        addContactButton.setId(R.id.title_input_layout_add_contact);
        // The title is copied here because setTitleText cannot update the button before this
        // method creates it.
        addContactButton.setText(getTitleText());
        addContactButton.setTextSize(12);
        addContactButton.setTextColor(ContextCompat.getColor(getContext(), 2131100215));
        addContactButton.setGravity(Gravity.CENTER);
        addContactButton.setPadding(DensityUtils3.dpToPx(getContext(), 8), 0, DensityUtils3.dpToPx(getContext(), 8), 0);
        addContactButton.setCompoundDrawablesWithIntrinsicBounds(2131232799, 0, 0, 0);
        addContactButton.setCompoundDrawablePadding(DensityUtils3.dpToPx(getContext(), 6));
        addContactButton.setBackgroundResource(2131231516);
        // The default action opens ContactsActivity, and setAddContactOnClickListener replaces it.
        addContactButton.setOnClickListener(this::onAddContactClick);
        // Starts hidden, and setAddContactOnClickListener shows it when given a non-null listener.
        addContactButton.setVisibility(GONE);
        addView(addContactButton);
    }

    private void onAddContactClick(View v) {
        // Started for a result with request code 90, so the result goes to the host activity, not
        // to this view.
        ContactsActivity.startWithRequestCode(getAirActivity(), 90);
    }

    /**
     * Always sets the name, and sets the area code and phone only when a PhoneLayout is linked.
     */
    private void fillContact(ContactModel contactModel) {
        setInputText(contactModel.getName());
        if (phoneLayout != null) {
            phoneLayout.setAreaCode(contactModel.getAreaCode());
            phoneLayout.setInputText(contactModel.getPhone());
        }
    }

    private void onPickContact(View v) {
        ContractUtils.showContactPicker(getAirActivity(), this::fillContact);
    }

    @Override
    public void applyConstraints() {
        ConstraintSet set = new ConstraintSet();
        // Starts from the current constraints, so settings not touched here are kept.
        set.clone(this);

        // Width 0 lets the chain weight decide the input's width, so the input takes the space the
        // other items leave.
        set.constrainWidth(R.id.title_input_layout_input, 0);
        set.constrainHeight(R.id.title_input_layout_input, DensityUtils3.dpToPx(getContext(), 28));

        set.constrainWidth(R.id.title_input_layout_add_contact, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        set.constrainHeight(R.id.title_input_layout_add_contact, DensityUtils3.dpToPx(getContext(), 28));

        set.constrainWidth(R.id.image_view1, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        set.constrainHeight(R.id.image_view1, ConstraintLayout.LayoutParams.WRAP_CONTENT);

        // 0: title and input side by side
        if (orientation == 0) {
            set.constrainWidth(R.id.title_input_layout_title, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            set.constrainHeight(R.id.title_input_layout_title, ConstraintLayout.LayoutParams.WRAP_CONTENT);

            // The side-by-side title ignores minTitleWidth and maxTitleWidth, which apply only in
            // the stacked branch.
            set.constrainMinWidth(R.id.title_input_layout_title, -1);
            set.constrainMaxWidth(R.id.title_input_layout_title, -1);
            // Weights 0, 1, 0, 0 give all spare width to the input. On a 300px row with a 60px
            // title, a 50px button and a 20px icon, the input gets 170px minus the two content
            // margins.
            set.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,
                    new int[]{
                            R.id.title_input_layout_title,
                            R.id.title_input_layout_input,
                            R.id.title_input_layout_add_contact,
                            R.id.image_view1
                    },
                    new float[]{0, 1, 0, 0},
                    ConstraintSet.CHAIN_SPREAD);
            set.centerVertically(R.id.title_input_layout_title, ConstraintSet.PARENT_ID);
            set.centerVertically(R.id.title_input_layout_input, ConstraintSet.PARENT_ID);
            set.centerVertically(R.id.title_input_layout_add_contact, ConstraintSet.PARENT_ID);
            set.centerVertically(R.id.image_view1, ConstraintSet.PARENT_ID);

            set.setMargin(R.id.title_input_layout_input, ConstraintSet.LEFT, contentMargin);
            set.setMargin(R.id.title_input_layout_add_contact, ConstraintSet.LEFT, contentMargin);

        } else {
            // In the stacked form the title spans the row, bounded by minTitleWidth and
            // maxTitleWidth.
            set.constrainWidth(R.id.title_input_layout_title, 0);
            set.constrainHeight(R.id.title_input_layout_title, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            set.constrainMinWidth(R.id.title_input_layout_title, minTitleWidth);
            set.constrainMaxWidth(R.id.title_input_layout_title, maxTitleWidth);
            // Only the input, button and icon share this row, with the input again taking the
            // spare width.
            set.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,
                    new int[]{
                            R.id.title_input_layout_input,
                            R.id.title_input_layout_add_contact,
                            R.id.image_view1
                    },
                    new float[]{1, 0, 0},
                    ConstraintSet.CHAIN_SPREAD);
            // 标题和内容部分垂直列表布局
            set.createVerticalChain(ConstraintSet.PARENT_ID, ConstraintSet.TOP,
                    ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM,
                    new int[]{
                            R.id.title_input_layout_title,
                            R.id.title_input_layout_input
                    },
                    new float[]{0, 0},
                    ConstraintSet.CHAIN_SPREAD);
            // Button and icon are centered on the input line rather than the whole layout, because
            // the title sits above it.
            set.centerVertically(R.id.title_input_layout_add_contact, R.id.title_input_layout_input);
            set.centerVertically(R.id.image_view1, R.id.title_input_layout_input);

            set.setMargin(R.id.title_input_layout_add_contact, ConstraintSet.LEFT, contentMargin);
        }

        set.applyTo(this);
    }

    public AirButton getAddContactView() {
        return addContactButton;
    }

    @Override
    public CharSequence getInputText() {
        // Upper-cases with Locale.ROOT so the result does not depend on the device locale; for
        // example, "li" becomes "LI".
        return super.getInputText().toString().toUpperCase(Locale.ROOT);
    }

    public void setAddContactOnClickListener(OnClickListener clickListener) {
        // A null listener hides the button, and any other listener shows it.
        addContactButton.setVisibility(clickListener != null ? VISIBLE : GONE);
        addContactButton.setOnClickListener(clickListener);
    }

    public void setAddContactText(CharSequence text) {
        addContactButton.setText(text);
    }

    public void setAddContactTextSize(float size) {
        addContactButton.setTextSize(size);
    }

    public void setAddContactVisibility(int visibility) {
        addContactButton.setVisibility(visibility);
    }

    public void setPhoneLayout(PhoneLayout phoneLayout) {
        this.phoneLayout = phoneLayout;
    }

    @Override
    public void setTitleText(CharSequence title) {
        super.setTitleText(title);
        // The button is null until initViews runs, so a title set earlier reaches the button
        // through getTitleText there instead.
        if (addContactButton != null) {
            addContactButton.setText(title);
        }
    }
}
