/*
 * Builds attachment menus as PopupWindow objects that the caller then positions and shows. Each
 * menu inflates its layout and wires a gallery entry and a camera entry, and both entries end by
 * handing one File to the same Callback. The labels are enlarged when AppTypeManager reports the
 * elder app. The order variant adds a third entry whose clicks go straight to the caller's
 * listener. Both builders finish the same way: full real screen width, the inflated view as
 * content, no soft keyboard interaction and a transparent background.
 */
package app.onlineservice

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.service.Callback
import app.booking3.AppTypeManager
import app.util.AppUtil
import com.talrarix.base.R
import com.talrarix.base.air.AirRouter
import com.talrarix.base.image.ImagePicker
import java.io.File

/**
 * 附件弹出菜单
 */
internal object AttachPopupHelper {

    @JvmStatic
    fun createAttachPopup(activity: AppCompatActivity, callBack: Callback<File>): PopupWindow {
        val viewPop = View.inflate(activity, R.layout.pop_online_service_add, null)
        val window = PopupWindow(activity)

        viewPop.findViewById<View>(R.id.tv_online_photo).setOnClickListener {
            // The picker result arrives as a list of paths and only the first is used. So the
            // callback fires once even if several are selected, and a null or empty result fires
            // nothing.
            AirRouter.pickImagesTo(activity, ImagePicker.create().setSingleColumn()
                    .setPreviewEnabled(false).setModeImage().setMaxCount(1024).setShowVideo(false).setCompress(false).setCrop(true)) {
                if (!it.isNullOrEmpty()) {
                    callBack.accept(File(it[0]))
                }
            }
        }

        viewPop.findViewById<View>(R.id.tv_online_camera).setOnClickListener {
            // The camera entry passes the callback through unchanged, so whatever File the router
            // produces reaches the caller directly.
            AirRouter.requestPhoto(activity, callBack)
        }

        if (AppTypeManager.isElderApp()) {
            // A plain float text size is in scaled pixels, so both labels become 19sp only in the
            // elder app; otherwise the layout's own sizes stand.
            viewPop.findViewById<TextView>(R.id.tv_online_photo).setTextSize(19f)
            viewPop.findViewById<TextView>(R.id.tv_online_camera).setTextSize(19f)
        }

        //宽度
        window.width = AppUtil.getRealScreenWidth(activity)
        window.contentView = viewPop
        window.inputMethodMode = PopupWindow.INPUT_METHOD_NOT_NEEDED
        //透明背景
        window.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(activity, R.color.transparent)))
        return window
    }

    @JvmStatic
    fun createOrderAttachPopup(activity: AppCompatActivity, callBack: Callback<File>, orderClickListener: View.OnClickListener): PopupWindow {
        val viewPop = View.inflate(activity, R.layout.pop_online_service_order_add, null)
        val window = PopupWindow(activity)

        viewPop.findViewById<View>(R.id.tv_online_photo).setOnClickListener {
            AirRouter.pickImagesTo(activity, ImagePicker.create().setSingleColumn()
                    .setPreviewEnabled(false).setModeImage().setMaxCount(1024).setShowVideo(false).setCompress(false).setCrop(true)) {
                if (!it.isNullOrEmpty()) {
                    callBack.accept(File(it[0]))
                }
            }
        }

        viewPop.findViewById<View>(R.id.tv_online_camera).setOnClickListener {
            AirRouter.requestPhoto(activity, callBack)
        }

        // Unlike the photo and camera entries, the order entry produces no File; the caller's
        // listener decides what happens.
        viewPop.findViewById<View>(R.id.tv_online_order).setOnClickListener(orderClickListener)

        if (AppTypeManager.isElderApp()) {
            viewPop.findViewById<TextView>(R.id.tv_online_photo).setTextSize(19f)
            viewPop.findViewById<TextView>(R.id.tv_online_camera).setTextSize(19f)
        }

        //宽度
        window.width = AppUtil.getRealScreenWidth(activity)
        window.contentView = viewPop
        window.inputMethodMode = PopupWindow.INPUT_METHOD_NOT_NEEDED
        //透明背景
        window.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(activity, R.color.transparent)))
        return window
    }
}
