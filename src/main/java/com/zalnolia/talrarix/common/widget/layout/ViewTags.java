/*
 * Static helpers that check groups of Validatable fields and store a text value on a view under
 * one fixed tag key. Null entries, and null or empty arrays, never fail a check.
 */
package com.zalnolia.talrarix.common.widget.layout;

import android.view.View;

import com.zalnolia.talrarix.R;

public final class ViewTags {


    /**
     * Checks isFilled only, not isValid, and stops at the first unfilled field without showing any
     * error.
     */
    public static boolean allValid(Validatable... vlds) {
        if (vlds == null || vlds.length <= 0) {
            return true;
        }
        for (Validatable vld : vlds) {
            if (vld != null && !vld.isFilled()) {
                return false;
            }
        }
        return true;
    }

    public static boolean validateAll(boolean shouldShowError, Validatable... vlds) {
        if (vlds == null || vlds.length <= 0) {
            return true;
        }
        // Stops at the first invalid field, so at most one error is shown even when several fields
        // fail.
        for (Validatable vld : vlds) {
            if (vld != null && !vld.isValid()) {
                if (shouldShowError) {
                    vld.showError();
                }
                return false;
            }
        }
        return true;
    }

    public static boolean validateAllShowingErrors(Validatable... vlds) {
        return validateAll(true, vlds);
    }

    /**
     * @return true if no error
     */
    public static boolean showInvalidErrors(Validatable... vlds) {
        // Unlike validateAll, this checks every field and shows the error of each invalid one;
        // count only records whether any failed.
        int count = 0;
        if (vlds != null && vlds.length > 0) {
            for (Validatable vld : vlds) {
                if (vld != null && !vld.isValid()) {
                    vld.showError();
                    ++count;
                }
            }
        }

        return count == 0;
    }


    private static final int TAG_KEY_DEFAULT = R.id.tag_id;

    public static void clearTag(View view) {
        view.setTag(TAG_KEY_DEFAULT, null);
    }

    public static String getTagText(View view) {
        // A missing tag yields an empty string rather than null; any other stored object is
        // converted with String.valueOf.
        if (view.getTag(TAG_KEY_DEFAULT) == null) {
            return "";
        }
        return String.valueOf(view.getTag(TAG_KEY_DEFAULT));
    }

    public static void setTagText(View view, String value) {
        view.setTag(R.id.tag_id, value);
    }

    public static void setTagTextUnless(View view, boolean isUnless, String value) {
        // When isUnless is true an empty string is stored, so getTagText later returns the same
        // result as it does for no tag.
        view.setTag(R.id.tag_id, isUnless ? "" : value);
    }

}
