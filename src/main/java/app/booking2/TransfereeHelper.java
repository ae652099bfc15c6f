/*
 * Helpers for a passenger edit screen. confirmTransferee hands an edited TransfereeModel back to
 * the caller, findCredential picks a credential by type, and submitPassengerInfo turns the model
 * plus one credential into a save request for TransfereeSavePresenter. closeActivity is used only
 * as the alert callback in confirmTransferee.
 */
package app.booking2;

import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.user.UserSession;

import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.TransfereeModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import briroza.TransfereeSavePresenter;

public class TransfereeHelper {

    /**
     * If the launching intent lacks a non-blank "comeFromActivity" extra, an alert is shown, and
     * the activity finishes with a result only once the alert's callback runs. Otherwise the model
     * is set as the result under "transfereeModel".
     */
    public static void confirmTransferee(AppCompatActivity activity, TransfereeModel transfereeModel) {
        Intent comeIntent = activity.getIntent();
        String comeFromActivity = comeIntent.getStringExtra("comeFromActivity");

        if (TextHelper.isBlankOrNull(comeFromActivity)) {
            DialogUtils.showAlertMessageWithCallback(activity, activity.getString(2131824129), () -> closeActivity(activity));
            return;
        }

        IntentUtils2.setResultParcelable(activity, "transfereeModel", transfereeModel);
    }

    /**
     * Returns the first credential whose type equals credentialType, or null when none matches or
     * the list is empty, so callers must check for null.
     */
    @Nullable
    public static TransfereeModel.CredentialInfo findCredential(List<TransfereeModel.CredentialInfo> sourceCredentials, String credentialType) {
        if (ListUtils.isNotEmpty(sourceCredentials)) {
            for (TransfereeModel.CredentialInfo credentialInfo : sourceCredentials) {
                if (TextHelper.equalsText(credentialType, credentialInfo.getCredentialType())) {
                    return credentialInfo;
                }
            }
        }

        return null;
    }

    private static void closeActivity(AppCompatActivity activity) {
        IntentUtils2.finishWithResult(activity);
    }

    /**
     * Sends exactly one identity entry, built from primeCredential, whose operation is "ADD" when
     * credentialId is blank and "UPD" otherwise. The birthday comes from the argument rather than
     * from the model, and userId and mId come from UserSession. The finished map and the model
     * both go to presenter.saveTransferee.
     */
    public static void submitPassengerInfo(TransfereeModel transfereeModel, TransfereeModel.CredentialInfo primeCredential, String birthday, TransfereeSavePresenter presenter) {
        Map<String, Object> params = new HashMap<>();

        // 证件集合
        List<Map<String, Object>> identityList = new ArrayList<>();
        Map<String, Object> credentialParams = new HashMap<>();
        if (TextHelper.isBlankOrNull(primeCredential.getCredentialId())) {
            credentialParams.put("credentialOperation", "ADD");
        } else {
            credentialParams.put("credentialOperation", "UPD");
        }
        credentialParams.put("certificateKind", primeCredential.getCredentialType());
        credentialParams.put("credentialId", primeCredential.getCredentialId());
        credentialParams.put("certificateNo", primeCredential.getCredentialNumber());
        credentialParams.put("identityValidDate", primeCredential.getIdentityValidDate());
        credentialParams.put("validityType", primeCredential.getValidityType());
        credentialParams.put("passportCountry", primeCredential.getPassportCountry());
        identityList.add(credentialParams);

        params.put("identityList", identityList);
        params.put("recordId", transfereeModel.getRecordId());
        params.put("userId", UserSession.getPhone());
        params.put("mId", UserSession.getMId());
        params.put("alieneeId", transfereeModel.getAlieneeId());
        params.put("lastName", transfereeModel.getLastName());
        params.put("firstName", transfereeModel.getFirstName());
        params.put("cnLastName", transfereeModel.getCnLastName());
        params.put("cnFirstName", transfereeModel.getCnFirstName());
        params.put("birthday", birthday);

        params.put("gender", transfereeModel.getGender());
        params.put("nationalityId", transfereeModel.getNationality());
        params.put("areaCode", transfereeModel.getAreaCode());
        params.put("areaCodeCountry", transfereeModel.getAreaCodeCountry());
        params.put("phone", transfereeModel.getPhone());
        // ffcompanyCode is always sent empty, while ffcardNo carries the model's main card number.
        params.put("ffcompanyCode", "");
        params.put("ffcardNo", transfereeModel.getMainCardNo());

        presenter.saveTransferee(params, transfereeModel);
    }

}
