/*
 * Static helpers: one passes error-text lookup to ErrorMessageHelper, the other checks a response
 * code against a fixed eight-zero string.
 */
package app.api;

import android.content.Context;

import app.util.ErrorMessageHelper;

import com.zalnolia.talrarix.common.utils.TextHelper;

public class ResponseUtils {
    public static String getErrorMessage(Context context, Throwable error) {
        return ErrorMessageHelper.getErrorMessage(context, error);
    }

    public static boolean isSuccessCode(String code) {
        return TextHelper.contentEquals3(code, "00000000");
    }
}
