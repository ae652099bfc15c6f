/*
 * Shows a single image full screen and closes it when the image is tapped. The caller sets extras
 * on the intent: "image_type" picks how "drawablePath" is used. With 0, the path is loaded as a
 * bitmap through GlideImageLoader, and ScaleBitmapCallback later fills the view and optionally
 * adds long-press saving. With 1, the path text is drawn as a QR code right away. The lifecycle
 * overrides only wrap the super calls with NBS tracing.
 */
package com.talrarix.elder.unility.imagescale.activity

import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import app.callback4.BitmapCallback
import com.talrarix.elder.base.BaseEActivity
import com.talrarix.elder.common.model.base.ToolbarModel
import com.talrarix.elder.databinding.ActivityEImageScaleBinding
import com.talrarix.elder.dialog.common.EDialogSaveToPhoto
import com.talrarix.elder.unility.imagescale.presenter.EImageScalePresenter
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import image.glide.GlideImageLoader
import app.util.ImageUtils
import app.util.QrCodeUtil
import app.util.dpToPxInt as dpToPx

/**
 * 图片展示
 */
@NBSInstrumented
class EImageScaleActivity : BaseEActivity<EImageScalePresenter, ActivityEImageScaleBinding>() {

    companion object {
        /**
         * Receives the loaded bitmap. The activity is passed in explicitly because this class is
         * nested inside the companion object and so has no outer instance.
         */
        private class ScaleBitmapCallback(
            private val binding: ActivityEImageScaleBinding,
            private val saveOnLongClick: Boolean,
            private val activity: EImageScaleActivity
        ) : BitmapCallback {
            override fun onBitmapReady(bitmap: Bitmap) {
                binding.ivShow.setImageBitmap(bitmap)
                if (saveOnLongClick && bitmap != null) {
                    // The dialog's confirm callback does the save, so a long press alone never
                    // writes to the album. Returning true consumes the long press, so the tap
                    // listener that closes the screen does not also fire.
                    binding.ivShow.setOnLongClickListener {
                        EDialogSaveToPhoto.show(activity.self()) {
                            ImageUtils.saveToAlbum(activity.self(), bitmap, true)
                        }
                        true
                    }
                } else {
                    // Clears any earlier long-press handler, so the view never offers saving when
                    // the flag is off.
                    binding.ivShow.setOnLongClickListener(null)
                }
            }
        }
    }

    private fun onBackClicked(view: View) {
        onBackPressed()
    }

    /**
     * On API 21 and above, finishAfterTransition lets a shared-element return transition play
     * before closing. Older versions simply finish. The back press never reaches super.
     */
    override fun onBackPressed() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAfterTransition()
        } else {
            finish()
        }
    }

    override fun ActivityEImageScaleBinding.onBindingCreated() {
        // A color value of 0 is fully transparent, so the toolbar does not cover the image.
        binding.toolbarModel = ToolbarModel(background = ColorDrawable(0))
        val drawablePath = intent.getStringExtra("drawablePath")
        // A missing "image_type" extra defaults to 0, the bitmap path. Any value other than 0 or 1
        // leaves the image empty.
        when (intent.getIntExtra("image_type", 0)) {
            0 -> {
                // The LONG_CLICK_SAVE flag defaults to false.
                val saveOnLongClick = intent.getBooleanExtra("LONG_CLICK_SAVE", false)
                GlideImageLoader.loadActivityBitmap(
                    self(),
                    drawablePath,
                    ScaleBitmapCallback(binding, saveOnLongClick, this@EImageScaleActivity)
                )
            }

            1 -> {
                // The same value is used for width and height, so the QR bitmap is always square.
                val dpToPxInt = binding.dpToPx(180).toInt()
                val qrCodeBitmap = QrCodeUtil.createQrBitmap(drawablePath, dpToPxInt, dpToPxInt)
                binding.ivShow.setImageBitmap(qrCodeBitmap)
            }
        }
    }

    override fun ActivityEImageScaleBinding.onBindingReady() {
        // Any tap on the image goes through onBackPressed, so it closes with the same transition
        // as the back key.
        binding.ivShow.setOnClickListener(this@EImageScaleActivity::onBackClicked)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracing(javaClass.name)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode, javaClass.name)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(javaClass.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(javaClass.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(javaClass.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(javaClass.name)
        super.onStop()
    }

}
