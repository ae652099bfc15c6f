/*
 * Static entry points that validate several Validatable rows at once, each passing straight
 * through to the matching ViewTags method.
 */
package com.zalnolia.talrarix.common.widget.layout;

/**
 * 表单校验, the same checks as ViewTags.
 */
public final class LocaleInfo {

    public static boolean validateAll(boolean shouldShowError, Validatable... vlds) {
        return ViewTags.validateAll(shouldShowError, vlds);
    }

    public static boolean validateAllShowingErrors(Validatable... vlds) {
        return ViewTags.validateAllShowingErrors(vlds);
    }
}
