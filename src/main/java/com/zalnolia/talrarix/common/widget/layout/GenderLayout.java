/*
 * A two-choice selector for the codes "M" and "F", shown with localized names. A click opens a
 * dialog at the current code; a pick stores the code in gender and displays its name. setGender
 * accepts only these two codes and clears the row otherwise, and the static formatGender turns a
 * code into its name for use elsewhere.
 */
package com.zalnolia.talrarix.common.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.dialogfragment.SelectorDialogFragment;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.ToastUtils;
import com.talrarix.base.model.common.GenderModel;

import java.util.ArrayList;

public class GenderLayout extends TitleContentLayout {

    /**
     * The order M then F fixes the dialog positions 0 and 1.
     */
    private final ArrayList<GenderModel> genders = new ArrayList<>();
    /**
     * Empty means no gender chosen.
     */
    private String gender = "";

    public GenderLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GenderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        genders.add(new GenderModel("M", context.getString(R.string.male)));
        genders.add(new GenderModel("F", context.getString(R.string.female)));
        setOnClickListener(this::showGenderDialog);
    }

    /**
     * null or empty gives "", "F" and "M" give the localized names, and any other value is
     * returned unchanged, so "X" stays "X".
     */
    public static String formatGender(Context context, String gender) {
        if (StringUtils.isEmptyOrNull(gender)) {
            return "";
        } else if (StringUtils.contentEquals2(gender, "F")) {
            return context.getString(R.string.female);
        } else if (StringUtils.contentEquals2(gender, "M")) {
            return context.getString(R.string.male);
        } else {
            return gender;
        }
    }

    private void onGenderSelected(GenderModel model, int index) {
        gender = model.getGender();
        setContentText(model.getGenderName());
    }

    private void showGenderDialog(View view) {
        // -1 is passed when gender is empty or holds a code not in genders.
        int defaultIndex = -1;
        for (int i = 0; i < genders.size(); i++) {
            if (StringUtils.contentEquals2(gender, genders.get(i).getGender())) {
                defaultIndex = i;
                break;
            }
        }
        SelectorDialogFragment.showWithPosition(getAirActivity(), getContext().getString(R.string.select_gender),
                genders, defaultIndex, this::onGenderSelected);
    }

    public String getGender() {
        return gender;
    }

    @Override
    public void showError() {
        ToastUtils.showStringResToast(R.string.please_select_gender);
    }

    public void setGender(String gender) {
        if (StringUtils.contentEquals2("F", gender)) {
            this.gender = gender;
            setContentText(getContext().getString(R.string.female));
        } else if (StringUtils.contentEquals2("M", gender)) {
            this.gender = gender;
            setContentText(getContext().getString(R.string.male));
        } else {
            // Any value other than "F" or "M" clears both the code and the text.
            this.gender = "";
            setContentText("");
        }
    }

}
