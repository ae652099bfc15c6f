/*
 * Static checks used around booking. One validates a mailing contact and can show the first
 * problem as an alert; the rest classify register types and promotion codes. Several classifiers
 * are built from others, so changing a base check such as isStudentFare or isTwentyTag also
 * changes every combined check that uses it. Some delegate to PromotionTagChecker, some compare
 * with contentEquals3, and some look for a substring.
 */
package app.ticket3;

import androidx.appcompat.app.AppCompatActivity;

import app.util.PromotionTagChecker;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.ValidationUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.model.CommonMailingModel;

public class MailingChecks {

    /**
     * Returns an empty string when the contact passes or when m is null; otherwise it returns the
     * message for the first rule that failed. Missing fields are checked before phone length, so a
     * contact with both problems reports only the missing fields.
     */
    public static String validateMailingContact(AppCompatActivity activity, CommonMailingModel m, boolean alert) {
        String result = "";
        if (m != null) {
            // Last and first name are joined into one value, so the name counts as present when
            // either part is non-empty.
            boolean emptyFound = TextHelper.hasAnyEmpty(
                    StringUtils2.toSafeString(m.getContactLastName()) + StringUtils2.toSafeString(m.getContactFirstName()),
                    m.getContactPhone(),
                    m.getAddressInfo(),
                    m.getAddressDetial(),
                    m.getAddressZipCode());
            if (emptyFound) {
                result = activity.getString(R.string.VTA_030);
            } else if (!ValidationUtils.isValidPhoneLength(m.getAreaCode(), m.getContactPhone())) {
                result = activity.getString(R.string.VTA_033);
            }
            // The alert is shown only when alert is true and a message was produced; the message
            // is returned either way.
            if (alert && !TextHelper.isBlankOrNull(result)) {
                DialogUtils.showAlertMessage(activity, result);
            }
        }
        return result;
    }

    /**
     * True exactly when validateMailingContact produced a non-blank message. The alert flag is
     * passed through, so this call can also show the dialog.
     */
    public static boolean hasMailingError(AppCompatActivity activity, CommonMailingModel m, boolean alert) {
        return !TextHelper.isBlankOrNull(validateMailingContact(activity, m, alert));
    }

    public static boolean isTypeEleven(String registerType) {
        return TextHelper.contentEquals3(registerType, "eleven");
    }

    public static boolean isBookWelneDor(String promotionCode) {
        return PromotionTagChecker.isBookWelneDor(promotionCode);
    }

    public static boolean isRegisterType3(String registerType) {
        return PromotionTagChecker.isRegisterType3(registerType);
    }

    public static boolean isRegisterFour(String registerType) {
        // The blank check comes first, so a null register type returns false instead of reaching
        // contains; isRegisterFifteen and isThirtyOne use the same guard.
        return !TextHelper.isBlankOrNull(registerType) && registerType.contains("rgistertype=four");
    }

    public static boolean isRegisterTypeHuaxia(String registerType) {
        return PromotionTagChecker.isRegisterTypeHuaxia(registerType);
    }

    public static boolean isRegisterFifteen(String registerType) {
        return !TextHelper.isBlankOrNull(registerType) && registerType.contains("rgistertype='fifteen'");
    }

    public static boolean isSpecialPromotion(String promotionCode) {
        return PromotionTagChecker.isSpecialPromotion(promotionCode);
    }

    public static boolean isOldPeopleOrWelneDor(String promotionCode) {
        return PromotionTagChecker.isOldPeopleOrWelneDor(promotionCode);
    }

    public static boolean isTwentyTag(String promotionCode) {
        return PromotionTagChecker.isTwentyTag(promotionCode);
    }

    public static boolean isStudentTwentyOrEleven(String promotionCode) {
        // isTypeEleven is applied to the promotion code here, so this is true for student fare
        // "2", for the twenty tag, or for a code compared equal to "eleven".
        return isStudentOrTwentyTag(promotionCode) || isTypeEleven(promotionCode);
    }

    public static boolean isStudentFare(String registerType) {
        return TextHelper.contentEquals3(registerType, "2");
    }

    public static boolean isStudentOrTwentyTag(String code) {
        return isStudentFare(code) || isTwentyTag(code);
    }

    /**
     * Same as isStudentOrTwentyTag, plus the old-people discount.
     */
    public static boolean isStudentOrSpecialPromotion(String code) {
        return isStudentFare(code) || isTwentyTag(code) || isOldPeopleOrWelneDor(code);
    }

    public static boolean isThirtyOne(String registerType) {
        return !TextHelper.isBlankOrNull(registerType) && registerType.contains("thirtyOne");
    }

    /**
     * Broader than isStudentTwentyOrEleven: it also matches the thirtyOne substring and the old-people
     * discount.
     */
    public static boolean isSingleTravellerFare(String code) {
        return isStudentTwentyOrEleven(code) || isThirtyOne(code) || isOldPeopleOrWelneDor(code);
    }
}
