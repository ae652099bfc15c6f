/*
 * A tappable row for choosing a nationality; it holds the chosen id and shows its name. The nation
 * list is read from the app config once, in the constructor. A tap opens either a letter-indexed
 * selector (showMode 1) or NationFragment (showMode 2), and both paths end by setting
 * nationalityId and the shown text. setNationalityId resolves an id to its name through the app
 * config, and showError shows errorMsg or a fallback toast.
 */
package com.zalnolia.talrarix.common.widget.layout;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.talrarix.base.model.common.NationModel;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.dialogfragment.SelectorDialogFragment;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ToastUtils;
import com.zalnolia.talrarix.common.utils.ViewUtils;
import com.zalnolia.talrarix.unility.nation.dialogfragment.NationFragment;

import java.util.ArrayList;

import selection.callback.NationCallback;

public class NationLayout extends TitleContentLayout implements NationCallback {

    /**
     * True only for the ids "CN", "HK", "MO" and "TW"; isChineseNationality applies the same test
     * to the current id.
     */
    public static boolean isChinaRegion(String id) {
        return StringUtils.equalsAny(id, "CN", "HK", "MO", "TW");
    }

    /**
     * 1 opens the letter selector and 2 opens NationFragment; with any other value a tap does
     * nothing.
     */
    private int showMode = 1;
    private CharSequence errorMsg = "";
    private String nationalityId;

    public NationLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NationLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // In the layout editor the app config is not read and no click listener is attached.
        if (isInEditMode()) {
            return;
        }

        // The cast requires getNationList to return an ArrayList; this one list is reused for
        // every tap.
        final ArrayList<NationModel> nationModels = (ArrayList<NationModel>) AppConfigHolder.getAppConfig().getNationList();
        setOnClickListener(view -> showNationDialog(nationModels, context, view));
    }

    @SuppressWarnings("SameParameterValue")
    private void onDialogNationSelected(NationModel selectedCity, int position) {
        this.nationalityId = selectedCity.nationalityId;
        setContentText(selectedCity.nationality);
    }

    private void showNationDialog(ArrayList<NationModel> allNations, Context context, View sender) {
        // Stays -1 when nationalityId is null or is not found in the list.
        int current = -1;
        for (int i = 0; i < allNations.size(); i++) {
            if (StringUtils.contentEquals2(nationalityId, allNations.get(i).nationalityId)) {
                current = i;
                break;
            }
        }

        if (showMode == 1) {
            SelectorDialogFragment.showWithLetters(getAirActivity(),
                    context.getText(R.string.common_nationality),
                    allNations,
                    current,
                    "ABCDEFGHIJKLMNOPQRSTUVWXYZ",
                    this::onDialogNationSelected);
        } else if (showMode == 2) {
            // This path casts getContext() directly, so the view's own context must be the
            // AppCompatActivity; getAirActivity, by contrast, unwraps context wrappers.
            ViewUtils.hideKeyboard((Activity) getContext());
            NationFragment.show((AppCompatActivity) getContext(), this);
        }
    }

    public boolean isChineseNationality() {
        return StringUtils.equalsAny(getNationalityId(), "CN", "HK", "MO", "TW");
    }

    public void setDefaultNationality() {
        setNationalityId("CN");
    }

    ///////////////////////////////////////// getter
    @SuppressWarnings("unused")
    public String getNationalityId() {
        return nationalityId;
    }

    @Override
    public void showError() {
        // When no custom message is set, the nationality label resource is shown as the toast
        // instead.
        if (TextHelper.isEmptyOrNullText(errorMsg)) {
            ToastUtils.showStringResToast(R.string.common_nationality);
        } else {
            ToastUtils.showToast(errorMsg);
        }
    }

    ///////////////////////////////////////// implements NationCallback
    @Override
    public void onNationSelected(NationModel nationModel) {
        nationalityId = nationModel.nationalityId;
        setContentText(nationModel.nationality);
    }

    ///////////////////////////////////////// setter
    @SuppressWarnings("unused")
    public void setErrorMsg(CharSequence errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setNationalityId(String nationalityId) {
        // The id is kept even when the app config has no matching nation; in that case only the
        // shown text is cleared.
        this.nationalityId = nationalityId;
        NationModel nationModel = AppConfigHolder.getAppConfig().getNationById(nationalityId);
        if (nationModel != null) {
            setContentText(nationModel.nationality);
        } else {
            setContentText("");
        }
    }

    public void setShowMode(int showMode) {
        this.showMode = showMode;
    }
}
