/*
 * Static helpers that turn coupon class and type codes into display resources and amounts. Class
 * codes map to a drawable and a color, and each mapping falls back to a default for unlisted
 * codes. A fixed six-entry type list pairs codes with titles from the inherited getClassTitleRes.
 * Two amount helpers subtract a coupon's value from a price string with BigDecimal and clamp at
 * zero. A last check reports whether the service coupon list or any benefit card's coupon list has
 * entries.
 */
package coupon2;

import android.content.Context;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;

import app.util.CouponClassUtils;
import app.util.ListUtils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.ResourceUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.model.coupon.BenefitCardServiceModel;
import com.zalnolia.talrarix.model.coupon.CouponModel;
import com.zalnolia.talrarix.model.coupon.CouponServiceUseableModel;
import com.zalnolia.talrarix.model.coupon.CouponTypeModel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class CouponUtils extends CouponClassUtils {
    /**
     * Tests the class code against each group in turn; every literal is distinct, so the order of
     * the tests does not change the result. "1", "6", "7", "8" and "16" all give
     * icon_temp_coupon_1. "5", like any unlisted code such as "10", gives icon_temp_coupon_3.
     */
    public static
    @DrawableRes
    int getCouponIcon(String couponClass) {
        if (StringUtils.contentEquals2("1", couponClass) || StringUtils.contentEquals2("8", couponClass))
            return R.drawable.icon_temp_coupon_1;
        if (StringUtils.equalsAny(couponClass, "2", "14", "15"))
            return R.drawable.icon_temp_coupon_2;
        if (StringUtils.contentEquals2("3", couponClass))
            return R.drawable.icon_temp_coupon_3;
        if (StringUtils.contentEquals2("4", couponClass))
            return R.drawable.icon_temp_coupon_4;
        if (StringUtils.contentEquals2("5", couponClass))
            return R.drawable.icon_temp_coupon_3;
        if (StringUtils.contentEquals2("6", couponClass))
            return R.drawable.icon_temp_coupon_1;
        if (StringUtils.contentEquals2("7", couponClass))
            return R.drawable.icon_temp_coupon_1;
        if (StringUtils.contentEquals2("16", couponClass))
            return R.drawable.icon_temp_coupon_1;
        if (StringUtils.contentEquals2("9", couponClass) || StringUtils.contentEquals2("12", couponClass) ||
                StringUtils.contentEquals2("11", couponClass))
            return R.drawable.icon_temp_coupon_6;
        if (StringUtils.contentEquals2("17", couponClass))
            return R.drawable.icon_temp_coupon_7;
        return R.drawable.icon_temp_coupon_3;
    }

    /**
     * couponClass must be non-null, because a Java switch on a null String throws
     * NullPointerException. Unlisted codes, "16" among them, fall to coupon_blue. The color groups
     * are not the icon groups: "5" is orange here, yet its icon is the default one.
     */
    public static
    @ColorInt
    int getCouponColor(String couponClass) {
        switch (couponClass) {
            case "8":
            case "1":
                return ResourceUtils.getColor2(R.color.coupon_blue);
            case "2":
            case "14":
            case "15":
                return ResourceUtils.getColor2(R.color.coupon_red);
            case "3":
                return ResourceUtils.getColor2(R.color.coupon_blue);
            case "5":
                return ResourceUtils.getColor2(R.color.coupon_orange);
            case "4":
                return ResourceUtils.getColor2(R.color.coupon_gold);
            case "6":
            case "7":
                return ResourceUtils.getColor2(R.color.coupon_blue);
            case "9":
            case "12":
            case "11":
                return ResourceUtils.getColor2(R.color.coupon_pink);
            case "17":
                return ResourceUtils.getColor2(R.color.colorAccent);
            default:
                return ResourceUtils.getColor2(R.color.coupon_blue);
        }
    }

    /**
     * Builds a new list on each call with six entries in the fixed order "0", "1", "2", "4", "5",
     * "9". Each entry is titled by getClassTitleRes for the same code, so a caller may modify the
     * result without affecting later calls.
     */
    public static List<CouponTypeModel> getCouponTypes() {
        List<CouponTypeModel> types = new ArrayList<>();
        types.add(new CouponTypeModel("0", getClassTitleRes("0")));
        types.add(new CouponTypeModel("1", getClassTitleRes("1")));
        types.add(new CouponTypeModel("2", getClassTitleRes("2")));
        types.add(new CouponTypeModel("4", getClassTitleRes("4")));
        types.add(new CouponTypeModel("5", getClassTitleRes("5")));
        types.add(new CouponTypeModel("9", getClassTitleRes("9")));
        return types;
    }

    /**
     * With no coupon, the source amount comes back unchanged, and a once coupon leaves "0".
     * Otherwise the coupon card amount is subtracted and a negative result is raised to zero.
     * Empty amounts fall back to "0"; other non-numeric text makes the BigDecimal constructor
     * throw NumberFormatException. For example, "100.00" minus "30" gives "70.00", and "20" minus
     * "30" gives "0".
     */
    public static String getRemainingCouponAmount(CouponModel couponModel, String sourceAmount) {
        BigDecimal remaining;
        if (couponModel == null) {
            remaining = new BigDecimal(StringUtils.firstNonEmpty(sourceAmount, "0"));
        } else if (couponModel.isOnceCoupon()) {
            remaining = BigDecimal.ZERO;
        } else {
            remaining = new BigDecimal(StringUtils.firstNonEmpty(sourceAmount, "0"))
                    .subtract(new BigDecimal(StringUtils.firstNonEmpty(couponModel.getCouponCardAmount(), "0")));
            if (remaining.compareTo(BigDecimal.ZERO) < 0) {
                remaining = BigDecimal.ZERO;
            }
        }
        // toPlainString keeps the result free of the exponent notation that BigDecimal.toString
        // can produce.
        return remaining.toPlainString();
    }

    /**
     * Same rules as getRemainingCouponAmount, but the value subtracted is the service coupon's
     * couponAmount field. For example, source "50" with couponAmount "12.5" gives "37.5".
     */
    public static String getRemainingServiceAmount(CouponServiceUseableModel couponModel, String sourceAmount) {
        BigDecimal remaining;
        if (couponModel == null) {
            remaining = new BigDecimal(StringUtils.firstNonEmpty(sourceAmount, "0"));
        } else if (couponModel.isOnceCoupon()) {
            remaining = BigDecimal.ZERO;
        } else {
            remaining = new BigDecimal(StringUtils.firstNonEmpty(sourceAmount, "0"))
                    .subtract(new BigDecimal(StringUtils.firstNonEmpty(couponModel.couponAmount, "0")));
            if (remaining.compareTo(BigDecimal.ZERO) < 0) {
                remaining = BigDecimal.ZERO;
            }
        }
        return remaining.toPlainString();
    }

    /**
     * Maps type codes "1" through "6" to the matching txt_coupon_type_tip string through the given
     * context, and returns an empty string for any other code.
     */
    public static String getCouponTypeName(Context context, String type) {
        if (StringUtils.contentEquals2(type, "1")) {
            return context.getString(R.string.txt_coupon_type_tip_1);
        } else if (StringUtils.contentEquals2(type, "2")) {
            return context.getString(R.string.txt_coupon_type_tip_2);
        } else if (StringUtils.contentEquals2(type, "3")) {
            return context.getString(R.string.txt_coupon_type_tip_3);
        } else if (StringUtils.contentEquals2(type, "4")) {
            return context.getString(R.string.txt_coupon_type_tip_4);
        } else if (StringUtils.contentEquals2(type, "5")) {
            return context.getString(R.string.txt_coupon_type_tip_5);
        } else if (StringUtils.contentEquals2(type, "6")) {
            return context.getString(R.string.txt_coupon_type_tip_6);
        }
        return "";
    }

    /**
     * Returns true as soon as couponServices has items, or else as soon as any benefit card's
     * couponList has items, each judged by ListUtils.hasItems. Benefit card elements are
     * dereferenced directly, so they must be non-null. For example, an empty service list and two
     * cards, the second holding one coupon, gives true.
     */
    public static boolean hasAvailableCoupon(List<CouponServiceUseableModel> couponServices, List<BenefitCardServiceModel> benefitCardServices) {
        if (ListUtils.hasItems(couponServices)) return true;
        if (ListUtils.hasItems(benefitCardServices)) {
            for (BenefitCardServiceModel benefitCardServiceModel : benefitCardServices) {
                if (ListUtils.hasItems(benefitCardServiceModel.couponList))
                    return true;
            }
        }
        return false;
    }
}
