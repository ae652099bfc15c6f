/*
 * Shows a camera dialog that takes or picks a document photo and hands its file path on for
 * recognition. The companion's show asks for camera permission and only then creates the dialog
 * with a result listener and a type code. On render, the type views and tip are set up and the
 * CameraX provider is fetched asynchronously. That provider is then bound to this dialog's
 * lifecycle with a back-camera preview and a capture use case. A shutter photo or a gallery pick
 * both go through recognize, which opens DialogOcrShow and forwards its result to the listener
 * before closing this dialog.
 */
package com.talrarix.base.ui.dialog

import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Rational
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import app.booking3.CardTypeChecker
import app.util.AppUtil
import app.util.FileManager
import app.util.PermissionHelper
import app.util.SpannedTextFactory
import app.util.ToastUtils
import com.talrarix.base.R
import com.talrarix.base.air.AirRouter
import com.talrarix.base.databinding.DialogOcrBinding
import com.talrarix.base.image.ImagePicker
import com.talrarix.base.model.common.DialogModel
import com.talrarix.base.model.ocr.OcrModel
import com.talrarix.base.ui.BaseVBDialog
import com.google.common.util.concurrent.ListenableFuture
import java.io.File

class DialogOcr : BaseVBDialog<DialogOcrBinding>() {

    /**
     * Set by show before the dialog is attached, and called with the model that DialogOcrShow
     * returns.
     */
    private var resultListener: ((OcrModel) -> Unit)? = null

    /**
     * Stays null until bindCamera succeeds, so a shutter tap before then is silently ignored.
     */
    private var imageCapture: ImageCapture? = null
    /**
     * Flipped on every tap, even while cameraControl is still null.
     */
    private var torchOn = false
    private var cameraControl: CameraControl? = null

    /**
     * Code passed to CardTypeChecker; "C" until show overwrites it, which happens before
     * renderBinding runs.
     */
    private var ocrType: String = "C"

    /**
     * initCamera returns at once and the camera binds later on the main executor, so the click
     * handlers are active before a capture use case exists.
     */
    override fun DialogOcrBinding.renderBinding() {
        setupTypeViews(this)
        initCamera()
        bindClickListeners(this)
    }

    private fun takePhoto() {
        imageCapture?.let { imageCapture ->

            val photoPath = FileManager.createImagePath()
            val photoFile = File(photoPath)


            val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile).build()

            // The callbacks run on the main executor, so recognize can safely show another dialog
            // from them.
            imageCapture.takePicture(
                outputOptions,
                ContextCompat.getMainExecutor(requireContext()),
                object : ImageCapture.OnImageSavedCallback {
                    override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                        recognize(photoPath)
                    }

                    // A failed capture only shows a toast, and the dialog stays open for another
                    // attempt.
                    override fun onError(exception: ImageCaptureException) {
                        ToastUtils.showTextToast(exception.message)
                    }
                }
            )
        }
    }



    /**
     * 更新图标和提示文字
     * */
    private fun updateTipText(binding: DialogOcrBinding, isPType: Boolean) {
        val tip = if (isPType) {
            requireContext().getString(R.string.string_p_align)
        } else {
            requireContext().getString(R.string.string_id_align)
        }

        // Builds spanned tip text with the tip icon and a click span that opens the OCR hint
        // dialog; the span reacts only because setupTypeViews sets LinkMovementMethod on tvTip.
        val textViewText = SpannedTextFactory.create(tip)
            .setText("iconTip")
            .setDrawableRes(R.drawable.icon_ocr_tip, true)
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    DialogConfirm.showDialogWithCallback(
                        hostActivity,
                        DialogModel(requireContext().getString(R.string.string_ocrtip))
                    ) {}
                }
            }).build()

        binding.tvTip.text = textViewText

    }

    private fun toggleTorch() {
        torchOn = !torchOn
        cameraControl?.enableTorch(torchOn)
    }

    /**
     * 证件类型
     * */
    private fun setupTypeViews(binding: DialogOcrBinding) {

        // INVISIBLE rather than GONE, so the layout keeps the selector's space when only one type
        // is offered.
        binding.rgTypes.visibility =
            if (CardTypeChecker.isAllCard(ocrType)) View.VISIBLE else View.INVISIBLE
        binding.tvTip.movementMethod = LinkMovementMethod.getInstance()
        // Only rbP is checked here; for other types the layout's default check stays, and
        // recognize later reads it.
        if (CardTypeChecker.isPassengerCard(ocrType)) {
            binding.rbP.isChecked = true
        }
        updateTipText(binding, CardTypeChecker.isPassengerCard(ocrType))
    }


    private fun recognize(path: String) {
        // The type comes from the radio state, not ocrType. Any state in which rbC is unchecked
        // yields "P".
        val type = if (binding.rbC.isChecked) "C" else "P"

        DialogOcrShow.show(
            hostActivity,
            OcrModel(
                filePath = path,
                ocrType = type
            ),
            listener = {
                resultListener?.invoke(it)
                dismiss()

            }
        )
    }

    /**
     * Camera相关定义
     * */
    private fun initCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        // The listener runs only after the future completes, so get() inside bindCamera does not
        // block the main thread.
        cameraProviderFuture.addListener({
            bindCamera(cameraProviderFuture)
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    private fun bindClickListeners(binding: DialogOcrBinding) {
        binding.ivTakePhoto.setOnClickListener {
            takePhoto()
        }
        binding.ivLight.setOnClickListener {
            toggleTorch()
        }
        binding.ivPhoto.setOnClickListener {
            openImagePicker()
        }
        // Only R.id.rb_p selects the P tip; any other checked id shows the ID-card tip.
        binding.rgTypes.setOnCheckedChangeListener { group, checkedId ->
            updateTipText(binding, checkedId == R.id.rb_p)
        }
    }

    companion object {

        /**
         * [type] 证件类型
         * 调用此方法通过权限校验
         * */
        fun show(
            activity: AppCompatActivity,
            type: String,
            listener: ((OcrModel) -> Unit)
        ) {
            // Listener and type are set inside the permission callback, before showIn, so
            // renderBinding sees them.
            PermissionHelper.requestCameraPermissions(activity = activity, permissionInterface = {
                DialogOcr().apply {
                    resultListener = listener
                    ocrType = type
                    showIn(activity, DialogOcr::class.java.simpleName)
                }
            })

        }

        /**
         * Declared as a DialogOcr extension inside the companion so it can reach the dialog's
         * private fields.
         */
        private fun DialogOcr.bindCamera(cameraProviderFuture: ListenableFuture<ProcessCameraProvider>) {
            try {
                val cameraProvider = cameraProviderFuture.get()

                // Preview
                val preview = Preview.Builder()
                    .build()

                // ImageCapture
                val imageCapture = ImageCapture.Builder()
                    .setFlashMode(ImageCapture.FLASH_MODE_AUTO)
                    .build()
                this.imageCapture = imageCapture
                // Crops captures to the screen's width:height ratio; for example, a 1080 by 2340
                // screen gives Rational(1080, 2340).
                imageCapture.setCropAspectRatio(
                    Rational(
                        AppUtil.getRealScreenWidth(
                            hostActivity
                        ), AppUtil.getScreenHeight(hostActivity)
                    )
                )

                val cameraSelector =
                    CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK)
                        .build()

                // Clears any earlier use cases so this binding does not conflict with them.
                cameraProvider.unbindAll()

                // The dialog itself is the lifecycle owner, so the camera follows the dialog's
                // lifecycle.
                val camera = cameraProvider.bindToLifecycle(
                    this,
                    cameraSelector,
                    preview,
                    imageCapture
                )
                // Set after binding because the surface provider needs camera.cameraInfo.
                preview.setSurfaceProvider(binding.viewFinder.createSurfaceProvider(camera.cameraInfo))
                cameraControl = camera.cameraControl

            } catch (exc: Exception) {
                // Any binding failure only shows a toast; imageCapture may already be assigned by
                // then.
                ToastUtils.showTextToast(exc.message)
            }
        }


        /**
         * Opens a single-column image-only picker with no preview and no compression, then passes
         * only the first result to recognize.
         */
        private fun DialogOcr.openImagePicker() {
            AirRouter.pickImagesTo(
                hostActivity,
                ImagePicker.create().setSingleColumn().setPreviewEnabled(false).setModeImage()
                    .setMaxCount(500).setShowVideo(false).setCompress(false)

            ) { result ->
                if (!result.isNullOrEmpty()) {
                    recognize(result[0]?.toString() ?: "")
                }
            }
        }

    }
}
