/*
 * A tappable row that lets the user pick an identity credential type and shows the chosen type's
 * name. A tap hides the keyboard and opens a selector built from the app config. The selector
 * gathers credentials for every character of useFlag, removes repeats, drops blacklisted ids and
 * preselects the current credentialId. A selection is stored in credentialId and, when an
 * IDNumberLayout is linked, pushed to it so the number field follows the type.
 */
package com.zalnolia.talrarix.common.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.talrarix.base.model.common.CredentialModel;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.dialogfragment.SelectorDialogFragment;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.ViewUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class IDTypeLayout extends TitleContentLayout implements SelectorDialogFragment.ItemSelectListener<CredentialModel> {

    private String credentialId;

    /**
     * showIdTypeDialog looks up each character as its own flag, so a longer string merges several
     * credential groups.
     */
    private String useFlag = "K";

    /**
     * Credential ids listed here are removed from the selector; a null or empty list keeps every
     * entry.
     */
    private List<String> blacklist;

    /**
     * Optional companion field; when set, it receives each type change.
     */
    private IDNumberLayout idNumberLayout;

    public IDTypeLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IDTypeLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(this::onSelfClick);
    }

    private void onSelfClick(View v) {
        showSelector();
    }

    /**
     * Static so other screens can show the same selector with their own listener; the list is
     * rebuilt from the app config on every call.
     */
    public static void showIdTypeDialog(AppCompatActivity activity, String useFlag, List<String> blacklist, String credentialId, SelectorDialogFragment.ItemSelectListener<CredentialModel> listener) {
        ViewUtils.hideKeyboard(activity);
        int current = 0;
        final ArrayList<CredentialModel> list = new ArrayList();
        // An empty useFlag skips the lookup and leaves the list empty. Example: useFlag "AB" adds
        // the credentials for "A", then those for "B", and repeats are then removed from the
        // combined list.
        if (useFlag.length() >= 1) {
            for (int i = 0; i < useFlag.length(); i++) {
                char flag = useFlag.charAt(i);
                list.addAll(AppConfigHolder.getAppConfig().getCredentialsByUseFlag(flag + ""));
            }
            ListUtils.removeDuplicates(list);
        }

        if (blacklist != null && blacklist.size() > 0) {
            // An Iterator is used so entries can be removed while the list is walked.
            for (Iterator<CredentialModel> iterator = list.iterator(); iterator.hasNext(); ) {
                CredentialModel str = iterator.next();
                if (blacklist.contains(str.credentialId)) {
                    iterator.remove();
                }
            }
        }
        // current ends at the index of the entry matching credentialId; with no match it ends
        // equal to list.size().
        for (CredentialModel credentialModel : list) {
            if (StringUtils.contentEquals2(credentialId, credentialModel.credentialId)) {
                break;
            }
            current++;
        }

        SelectorDialogFragment.showWithPosition(activity, activity.getString(R.string.common_certificate_type), list, current, listener);
    }

    public boolean isChineseCredential() {
        return StringUtils.contentEquals2("C", getCredentialId());
    }

    @Override
    public void onSelect(CredentialModel data, int position) {
        // Choosing from the dialog also clears the linked number field, so a number entered under
        // the previous type is not kept.
        this.credentialId = data.credentialId;
        setContentText(data.getShowContent());

        if (idNumberLayout != null) {
            idNumberLayout.setIDType(credentialId);
            idNumberLayout.setInputText("");
        }
    }

    public void showSelector() {
        showIdTypeDialog(getAirActivity(), useFlag, blacklist, credentialId, this);
    }

    ///////////////////////////////////////// getter
    public List<String> getBlacklist() {
        return blacklist;
    }

    public String getCredentialId() {
        return credentialId;
    }

    public IDNumberLayout getIDNumberLayout() {
        return idNumberLayout;
    }

    public String getUseFlag() {
        return useFlag;
    }

    ///////////////////////////////////////// setter
    public void setBlacklist(List<String> blacklist) {
        this.blacklist = blacklist;
    }

    /**
     * Unlike onSelect, this keeps the linked number field's text and takes the display name from
     * the app config rather than from a model.
     */
    public void setCredentialId(String credentialId) {
        this.credentialId = credentialId;
        if (idNumberLayout != null) {
            idNumberLayout.setIDType(credentialId);
        }
        setContentText(AppConfigHolder.getAppConfig().getCredentialName(credentialId));
    }

    public void setIDNumberLayout(IDNumberLayout idNumberLayout) {
        this.idNumberLayout = idNumberLayout;
    }

    public void setUseFlag(String useFlag) {
        this.useFlag = useFlag;
    }
}
