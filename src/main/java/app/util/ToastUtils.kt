/*
 * Shows app toasts through the com.hjq.toast library. The icon and simple variants inflate one
 * shared layout, then set or hide its status icon and optionally replace its background. They then
 * install it as the library's view with centre gravity and show the text. The resource variants
 * load the string first, and the error and white-right variants pass a fixed icon.
 */
package app.util

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.base.BaseApp
import com.hjq.toast.style.ToastBlackStyle
import com.talrarix.base.R

object ToastUtils {
    @JvmStatic
    fun showIconToastRes(@DrawableRes iconRes: Int, @StringRes textRes: Int) {
        val text = BaseApp.getInstance().getResourceContext().getString(textRes)
        showIconToast(iconRes, text)
    }

    @JvmStatic
    fun showIconToast(@DrawableRes iconRes: Int, text: CharSequence?) {
        // A background of 0 keeps the layout's own background, since only positive ids are
        // applied.
        showIconToastWithBackground(iconRes, text, 0)
    }

    @JvmStatic
    fun showIconToastWithBackground(
        @DrawableRes iconRes: Int,
        text: CharSequence?,
        backgroundRes: Int
    ) {
        // Null text shows nothing, but an empty string is still shown.
        if (text == null) return
        // A new view is inflated on every call, with the application as its context, and then
        // handed to the library before showing.
        val view = View.inflate(BaseApp.getInstance(), R.layout.layout_toast_base, null)
        val llRoot = view.findViewById<View>(R.id.layout_root)!!
        val ivStatus = view.findViewById<ImageView>(R.id.iv_status)!!
        ivStatus.setImageResource(iconRes)
        if (backgroundRes > 0) llRoot.setBackgroundResource(backgroundRes)
        com.hjq.toast.ToastUtils.setView(view)
        com.hjq.toast.ToastUtils.setGravity(Gravity.CENTER, 0, 0)
        com.hjq.toast.ToastUtils.show(text)
    }

    @JvmStatic
    fun showErrorToastRes(@StringRes textRes: Int) {
        showIconToastRes(R.drawable.icon_error_toast, textRes)
    }

    @JvmStatic
    fun showErrorToast(text: CharSequence?) {
        showIconToast(R.drawable.icon_error_toast, text)
    }

    @JvmStatic
    fun showSimpleToast(text: CharSequence?) {
        showSimpleToastWithBackground(text, 0)
    }

    @JvmStatic
    fun showSimpleToastWithBackground(text: CharSequence?, backgroundRes: Int) {
        if (text == null) return
        val view = View.inflate(BaseApp.getInstance(), R.layout.layout_toast_base, null)
        val llRoot = view.findViewById<View>(R.id.layout_root)!!
        val ivStatus = view.findViewById<ImageView>(R.id.iv_status)!!
        // GONE removes the icon from the layout entirely, so it takes no space next to the text.
        ivStatus.visibility = View.GONE
        if (backgroundRes > 0) llRoot.setBackgroundResource(backgroundRes)
        com.hjq.toast.ToastUtils.setView(view)
        com.hjq.toast.ToastUtils.setGravity(Gravity.CENTER, 0, 0)
        com.hjq.toast.ToastUtils.show(text)
    }

    /**
     * 显示文字
     *
     * text 为 null 或 "" 则不显示
     */
    @JvmStatic
    fun showTextToast(text: CharSequence?) {
        // Unlike the icon and simple variants, empty text is rejected here as well.
        if (text == null || text.isEmpty()) {
            return
        }
        // The black style is initialised on every call, just before the text is shown.
        com.hjq.toast.ToastUtils.initStyle(ToastBlackStyle(BaseApp.getInstance()))
        com.hjq.toast.ToastUtils.show(text)
    }

    @JvmStatic
    fun showWhiteRightToast(text: CharSequence?) {
        showIconToast(R.drawable.icon_white_right, text)
    }

    @JvmStatic
    fun showWhiteRightToastRes(@StringRes textRes: Int) {
        showIconToastRes(R.drawable.icon_white_right, textRes)
    }
}
