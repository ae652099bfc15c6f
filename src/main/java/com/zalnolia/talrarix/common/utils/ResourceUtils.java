package com.zalnolia.talrarix.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import app.util.ContextExtensionsKt;

import com.zalnolia.talrarix.MyApp;

import java.util.UUID;

/**
 * Resource lookups go through the current context when there is one, otherwise the application
 * context.
 */
@SuppressWarnings("deprecation")
public final class ResourceUtils {
    public static int generateViewId() {
        // View.generateViewId exists only from API 17; below that a random UUID hash is used,
        // which can be any int, negative included.
        if (Build.VERSION.SDK_INT >= 17) {
            return View.generateViewId();
        } else {
            return UUID.randomUUID().hashCode();
        }
    }


    public static int getStringId(String stringName) {
        return ContextExtensionsKt.getCompanyIconResId(stringName);
    }


    public static int getColor2(@ColorRes int id) {
        return getResources2().getColor(id);
    }

    public static Context getContext() {
        return MyApp.getInstance().getCurrentContext() == null ? MyApp.getInstance().getApplicationContext() : MyApp.getInstance().getCurrentContext();
    }

    public static Drawable getDrawable2(@DrawableRes int id) {
        return getResources2().getDrawable(id);
    }

    public static int getDrawableId(String drawableName) {
        // getIdentifier returns 0 when no drawable has that name.
        return getResources2().getIdentifier(drawableName, "drawable", getContext().getPackageName());
    }

    private static Resources getResources2() {
        return getContext().getResources();
    }

    public static String getString4(@StringRes int id) {
        return getResources2().getString(id);
    }

    public static CharSequence getText2(@StringRes int id) {
        return getResources2().getText(id);
    }

    public static void setWindowAlpha(Activity context, float alpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = alpha;
        // Only exactly 1 counts as opaque and clears the blur; any other value turns
        // FLAG_BLUR_BEHIND on.
        if (alpha == 1) {
            context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        } else {
            context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        }
        // Changes to lp take effect only once written back here.
        context.getWindow().setAttributes(lp);
    }
}
