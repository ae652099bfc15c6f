/*
 * Shows an image in a gesture-enabled crop viewer and lets the user turn it by quarter turns. On
 * confirm, it crops, shrinks, compresses and Base64-encodes the image, then sends it to either an
 * ID-card or a passport OCR login request. The dialog must be opened through the companion show,
 * which sets the model and listener the other methods read. The response becomes a new OcrModel
 * that reaches the listener only when an identity number came back. Each handled failure shows the
 * parsing-failed toast, closes all loading dialogs and dismisses this dialog.
 */
package com.talrarix.base.ui.dialog

import io.reactivex.schedulers.Schedulers

import io.reactivex.android.schedulers.AndroidSchedulers

import android.graphics.Bitmap
import android.graphics.Point
import android.util.Base64
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.booking3.CardTypeChecker
import com.talrarix.base.R
import com.talrarix.base.databinding.DialogOcrShowBinding
import com.talrarix.base.model.ocr.OcrModel
import com.talrarix.base.ui.BaseVBDialog
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.alexvasilkov.gestures.utils.GravityUtils
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import app.common.UserSession
import kotlinx.coroutines.Dispatchers
import image.glide.GlideImageLoader
import kotlinx.coroutines.launch
import app.ocr.login.OcrLoginRepository
import org.json.JSONObject
import app.util.DateUtils
import app.util.FileManager
import app.util.ImageUtils
import app.util.LoadingDialogManager
import app.util.MainThread
import app.util.ToastUtils
import java.io.ByteArrayOutputStream

@NBSInstrumented
class DialogOcrShow : BaseVBDialog<DialogOcrShowBinding>() {

    /**
     * Receives the parsed result; it is assigned only in show, so a dialog created any other way
     * never reports back.
     */
    private var listener: ((OcrModel) -> Unit)? = null
    /**
     * Supplies the source file path and the ocrType that picks the request kind; when null, the
     * type falls back to "C".
     */
    private var model: OcrModel? = null

    companion object {
        /**
         * Fills the listener and model before calling showIn, so both are set before the view is
         * bound.
         */
        fun show(
            activity: AppCompatActivity, model: OcrModel,
            listener: (OcrModel) -> Unit
        ) {
            val dialog = DialogOcrShow()
            dialog.listener = listener
            dialog.model = model
            dialog.showIn(activity, DialogOcrShow::class.java.simpleName)
        }
    }

    /**
     * Loads model.filePath into ivCropViewer and attaches the crop-area overlay to that viewer;
     * the !! throws if show was bypassed and model is null.
     */
    private fun setupCropViewer(binding: DialogOcrShowBinding) {
        val mContext = requireContext()
        GlideImageLoader.loadSimple(mContext, model!!.filePath,binding.ivCropViewer)
        binding.ivCropArea.setImageView(binding.ivCropViewer)
    }

    private fun confirmOcr(binding: DialogOcrShowBinding) {
        // This loading dialog stays up until one of requestOcr's outcomes calls dismissAllDialogs.
        LoadingDialogManager.showLoadingDialog(hostActivity)
        // Reading the bitmap, scaling it, saving it and encoding it all run inside this coroutine,
        // on the dispatcher Dispatchers.IO.
        lifecycleScope.launch(Dispatchers.IO) {
            // A null crop result is routed to onOcrFailed by requestOcr.
            val bmp = binding.ivCropViewer.crop()
            requestOcr(bmp)
        }
    }

    /**
     * Runs on the IO dispatcher, so onOcrFailed and the RxJava subscription hop back to the main
     * thread themselves.
     */
    private fun requestOcr(bmp: Bitmap?) {
        if (bmp != null) {
            try {
                // Scale down by 3/4 steps until the image fits within 1080x1920
                var w = bmp.width;
                var h = bmp.height
                // Both sides shrink together by integer 3/4 steps. For example, 3000x4000 goes
                // through three height steps to 1265x1687, then one width step to 948x1265.
                while (h > 1920) {
                    w = w * 3 /4;h = h * 3 / 4
                }
                while (w > 1080) {
                    w = w * 3 /4;h = h * 3 / 4
                }
                // Comparing the width alone is enough, because every loop step changes the width
                // along with the height.
                val mc = if (w != bmp.width) ImageUtils.bitmapOps.resizeBitmap(bmp, w, h) else bmp
                // The bitmap is written to a file because Luban's load takes file paths.
                val path = FileManager.saveBitmap(mc)
                val paths = ArrayList<String>()
                paths.add(path)
                val cfDir = FileManager.getLubanImageDir()
                // Luban skips compression for files under 500 KB, and get() blocks, which is
                // acceptable on this IO thread. Only one path is passed in, so index 0 is the
                // single output file.
                val picFiles = top.zibin.luban.Luban.with(requireContext()).ignoreBy(500).setTargetDir(cfDir).load(paths).get()
                val picFile = picFiles[0]
                val bitmap = NBSBitmapFactoryInstrumentation.decodeFile(picFile.path)
                val baos = ByteArrayOutputStream()
                // The compressed file is decoded again and re-encoded as JPEG into memory to
                // obtain the bytes for Base64.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
                val bitmapByte = baos.toByteArray()
                if (bitmapByte.isNotEmpty()) {
                    // NO_WRAP keeps the whole encoding on one line without inserted line breaks,
                    // ready for the JSON parameter.
                    val bitmapStr = android.util.Base64.encodeToString(
                        bitmapByte,
                        Base64.NO_WRAP
                    )
                    if (bitmapStr != null) {
                        val cardType = model?.ocrType ?: "C"
                        val isCorporate = CardTypeChecker.isCorporateCard(cardType)
                        val params = HashMap<String, Any>()
                        params["userID"] = UserSession.getUserId()
                        // The ID-card request sends the image as the portrait side with an empty
                        // national-emblem side, while the passport request sends it as imgBase64.
                        val flowable = if (isCorporate) {
                            params["portraitBase64"] = bitmapStr
                            params["nationEmblemBase64"] = ""
                            OcrLoginRepository.loginByIdCard(params)
                        } else {
                            params["imgBase64"] = bitmapStr
                            OcrLoginRepository.loginByPassport(params)
                        }
                        // AutoDispose ties the subscription to this dialog's ON_DESTROY, so the
                        // callbacks stop once the dialog is destroyed.
                        lifecycleScope.launch(Dispatchers.Main) {
                            flowable.subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .`as`(
                                    AutoDispose.autoDisposable<JSONObject>(
                                        AndroidLifecycleScopeProvider.from(
                                            this@DialogOcrShow,
                                            Lifecycle.Event.ON_DESTROY
                                        )
                                    )
                                ).subscribe({
                                    val identityId: String
                                    val name: String
                                    val expiryDate: String
                                    val gender: String
                                    val birth: String
                                    if (isCorporate) {
                                        // ID documents
                                        identityId = it.optString("identityId")
                                        name = it.optString("name")
                                        expiryDate = ""
                                        gender = it.optString("gender")
                                        // ID results carry no expiry date, and the birth date is
                                        // derived from the identity number.
                                        birth = DateUtils.parseBirthdayFromId(identityId)
                                    } else {
                                        // Passport documents
                                        val passportExpiryRaw = it.optString("expiryDate")
                                        // Passport dates are converted from
                                        // DateUtils.compactDateFormat to the pattern of
                                        // yyyyMmDdSf(), and an empty field stays empty.
                                        expiryDate = if (passportExpiryRaw.isNotEmpty()) {
                                            DateUtils.convertDateSafe(
                                                passportExpiryRaw,
                                                DateUtils.compactDateFormat,
                                                DateUtils.yyyyMmDdSf()
                                            )
                                        } else ""
                                        gender = it.optString("gender")
                                        identityId = it.optString("passportNum")
                                        val enName = it.optString("enName")
                                        // Spaces are stripped from the English name, so "A B"
                                        // becomes "AB".
                                        name = enName.replace(" ", "")
                                        val birthRaw = it.optString("birth")
                                        birth = if (birthRaw.isNotEmpty()) {
                                            DateUtils.convertDateSafe(
                                                birthRaw,
                                                DateUtils.compactDateFormat,
                                                DateUtils.yyyyMmDdSf()
                                            )
                                        } else ""
                                    }
                                    val ocrTypeStr = model?.ocrType ?: "C"
                                    // The result points at the compressed Luban file, not the
                                    // model's original filePath.
                                    val nbean =
                                        OcrModel(
                                            identityId,
                                            picFile.path,
                                            ocrTypeStr,
                                            name,
                                            expiryDate,
                                            gender,
                                            birth
                                        )
                                    // An empty identity number counts as a failed parse, even when
                                    // the request itself succeeded.
                                    if (!identityId.isNullOrEmpty()) {
                                        listener?.invoke(nbean)
                                    } else {
                                        ToastUtils.showTextToast(requireContext().getString(R.string.image_parsing_failed_hint))
                                    }
                                    LoadingDialogManager.dismissAllDialogs()
                                    dismiss()
                                }, {
                                    ToastUtils.showTextToast(requireContext().getString(R.string.image_parsing_failed_hint))
                                    LoadingDialogManager.dismissAllDialogs()
                                    dismiss()
                                })
                        }
                    } else {
                        onOcrFailed()
                    }
                } else {
                    onOcrFailed()
                }
            } catch (ioe: Exception) {
                onOcrFailed()
            }
        } else {
            onOcrFailed()
        }
    }

    /**
     * The main-thread hop is needed because callers run on Dispatchers.IO, and the toast is
     * skipped if the dialog is already detached from its context.
     */
    private fun onOcrFailed() {
        MainThread.runOnMainThread {
            context?.let { ToastUtils.showTextToast(it.getString(R.string.image_parsing_failed_hint)) }
            LoadingDialogManager.dismissAllDialogs()
            dismiss()
        }
    }

    /**
     * Returns the pivot that the viewer's gesture settings place by default, used as the rotation
     * centre.
     */
    private fun getViewCenter(): Point {
        val rImg = Point()
        GravityUtils.getDefaultPivot(binding.ivCropViewer.controller.settings, rImg)
        return rImg
    }

    private fun rotateImage() {
        val controller = binding.ivCropViewer.controller
        // Taps during an ongoing animation are ignored, so rotations never stack.
        if (controller.isAnimatingState()) return
        val rotateState = controller.state.copy()
        val vc = getViewCenter()
        // Rotate to the next multiple of 90 degrees, counter-clockwise
        val rotation = Math.round(rotateState.rotation)
        // The angle snaps counter-clockwise to the previous multiple of 90. For example, 0 becomes
        // -90, 45.3 becomes 0 and -30 becomes -90.
        val nextRotation = if (rotation % 90f == 0f) {
            rotateState.rotation - 90
        } else {
            Math.floor((rotateState.rotation / 90f).toDouble()).toFloat() * 90f
        }
        rotateState.rotateTo(nextRotation, vc.x.toFloat(), vc.y.toFloat())
        controller.animateStateTo(rotateState)
    }

    private fun bindClicks(binding: DialogOcrShowBinding) {
        binding.ivCancel.setOnClickListener { dismiss() }
        binding.ivRotate.setOnClickListener { rotateImage() }
        binding.ivConfirm.setOnClickListener { confirmOcr(binding) }
    }

    /**
     * Runs once the binding exists, loading the image before wiring the cancel, rotate and confirm
     * buttons.
     */
    override fun DialogOcrShowBinding.renderBinding() {
        setupCropViewer(binding)
        bindClicks(binding)
    }

}
