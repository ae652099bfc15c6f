// Stand-in for the Toast library's com.hjq.toast.ToastUtils (the library is not served by Maven Central).
package com.hjq.toast;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.hjq.toast.style.ToastBlackStyle;

/**
 * Shows toasts through android.widget.Toast, on the main thread. A view set with setView is used
 * for the next toasts (its TextView with id android.R.id.message, else its first TextView, gets the
 * text); initStyle goes back to a plain text toast of that style.
 */
public final class ToastUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static Context sContext;
    private static IToastStyle sStyle;
    private static View sView;
    private static int sGravity = -1;
    private static int sXOffset;
    private static int sYOffset;
    private static Toast sToast;

    private ToastUtils() {
    }

    public static void init(Application application) {
        init(application, sStyle != null ? sStyle : new ToastBlackStyle(application));
    }

    public static void init(Application application, IToastStyle style) {
        sContext = application;
        initStyle(style);
    }

    public static void initStyle(IToastStyle style) {
        sStyle = style;
        if (sContext == null && style instanceof ToastBlackStyle) {
            sContext = ((ToastBlackStyle) style).getContext();
        }
        sView = null;
        sGravity = -1;
    }

    public static void setView(View view) {
        sView = view;
        if (sContext == null && view != null) {
            sContext = view.getContext().getApplicationContext();
        }
    }

    public static void setGravity(int gravity, int xOffset, int yOffset) {
        sGravity = gravity;
        sXOffset = xOffset;
        sYOffset = yOffset;
    }

    public static void show(int id) {
        checkInit();
        // An unknown id throws here; the library catches that and shows the id number as text.
        show(sContext.getResources().getText(id));
    }

    public static synchronized void show(final CharSequence text) {
        checkInit();
        if (text == null) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            MAIN.post(() -> show(text));
            return;
        }
        cancel();
        View view = sView;
        if (view == null) {
            IToastStyle style = sStyle != null ? sStyle : new ToastBlackStyle(sContext);
            view = style.createView(sContext);
            if (sGravity == -1) {
                sGravity = style.getGravity();
                // The 64dp offset is fixed here; the library takes the offset from the style.
                sYOffset = (int) (64 * sContext.getResources().getDisplayMetrics().density);
            }
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        TextView message = findMessageView(view);
        if (message != null) {
            message.setText(text);
        }
        Toast toast = new Toast(sContext);
        toast.setView(view);
        toast.setDuration(text.length() > 20 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toast.setGravity(sGravity == -1 ? Gravity.CENTER : sGravity, sXOffset, sYOffset);
        sToast = toast;
        toast.show();
    }

    public static synchronized void cancel() {
        if (sToast != null) {
            sToast.cancel();
            sToast = null;
        }
    }

    private static TextView findMessageView(View view) {
        View message = view.findViewById(android.R.id.message);
        if (message instanceof TextView) {
            return (TextView) message;
        }
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findMessageView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void checkInit() {
        if (sContext == null) {
            throw new IllegalStateException("ToastUtils has not been initialized");
        }
    }
}
