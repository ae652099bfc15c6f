/*
 * Maps a status string from "1" to "4" to a color and a label taken from app resources. Both
 * methods test the same four values in the same order.
 */
package app.status;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.StringUtils;

public class StatusStyle {
    /**
     * "1" and "2" share the mulberry color. Any other value returns 0, which as an ARGB color int
     * is fully transparent.
     */
    public static int getStatusColor(Context context, String status) {
        if (StringUtils.contentEquals2(status, "1")) {
            return ContextCompat.getColor(context, R.color.mulberry);
        } else if (StringUtils.contentEquals2(status, "2")) {
            return ContextCompat.getColor(context, R.color.mulberry);
        } else if (StringUtils.contentEquals2(status, "3")) {
            return ContextCompat.getColor(context, R.color.dodger_blue);
        } else if (StringUtils.contentEquals2(status, "4")) {
            return ContextCompat.getColor(context, R.color.eucalyptus);
        }
        return 0;
    }

    /**
     * Any status outside "1" to "4" yields an empty string rather than null.
     */
    public static String getStatusText(Context context, String status) {
        if (StringUtils.contentEquals2(status, "1")) {
            return context.getString(R.string.insurance_about_to_be_effective);
        } else if (StringUtils.contentEquals2(status, "2")) {
            return context.getString(R.string.insurance_in_effect);
        } else if (StringUtils.contentEquals2(status, "3")) {
            return context.getString(R.string.insurance_expect);
        } else if (StringUtils.contentEquals2(status, "4")) {
            return context.getString(R.string.insurance_expired);
        }
        return "";
    }
}
