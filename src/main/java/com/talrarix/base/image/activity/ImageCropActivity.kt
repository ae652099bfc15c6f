package com.talrarix.base.image.activity

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Point
import android.os.Bundle
import com.alexvasilkov.gestures.utils.GravityUtils
import com.talrarix.base.databinding.ActivityImagePickerCropBinding
import com.talrarix.base.image.ImageCrop
import com.talrarix.base.ui.BaseActivity
import media2.MediaUtils

/**
 * 图片裁剪：按 ImageCrop 的比例框选图片，确定后把裁剪图存进缓存目录，路径放在结果的 "CROP_FILE" 里。
 */
class ImageCropActivity : BaseActivity() {

    private lateinit var mBinding: ActivityImagePickerCropBinding

    private lateinit var imageCrop: ImageCrop

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityImagePickerCropBinding.inflate(layoutInflater, null, false)
        setContentView(mBinding.root)
        // Without options there is nothing to crop, so the screen closes as cancelled.
        imageCrop = intent.getParcelableExtra("IMAGE_CROP") ?: run {
            setResult(Activity.RESULT_CANCELED)
            finish()
            return
        }
        mBinding.onBindView()
    }

    private fun ActivityImagePickerCropBinding.onBindView() {
        // Large photos are decoded at a reduced size so the bitmap fits the screen.
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(imageCrop.sourcePath, options)
        val maxSide = maxOf(resources.displayMetrics.widthPixels, resources.displayMetrics.heightPixels) * 2
        var sampleSize = 1
        while (maxOf(options.outWidth, options.outHeight) / sampleSize > maxSide) {
            sampleSize *= 2
        }
        val bitmap = BitmapFactory.decodeFile(imageCrop.sourcePath, BitmapFactory.Options().apply { inSampleSize = sampleSize })
        ivCropViewer.setImageBitmap(bitmap)
        ivCropArea.setImageView(ivCropViewer)
        ivCropArea.setAspect(imageCrop.aspectRatio)

        ivRotate.setOnClickListener { rotate() }
        ivRestore.setOnClickListener { ivCropViewer.controller.resetState() }
        tvCancel.setOnClickListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
        tvConfirm.setOnClickListener { confirm() }
    }

    // Turns the image 90 degrees counter-clockwise around the centre of the crop area
    private fun rotate() {
        val controller = mBinding.ivCropViewer.controller
        if (controller.isAnimatingState) return
        val pivot = Point()
        GravityUtils.getDefaultPivot(controller.settings, pivot)
        controller.state.rotateBy(-90f, pivot.x.toFloat(), pivot.y.toFloat())
        controller.updateState()
    }

    private fun confirm() {
        // crop() gives null until the image is laid out; the path is then empty.
        val path = MediaUtils.saveCroppedImage(imageCrop, mBinding.ivCropViewer.crop())
        if (path.isEmpty()) {
            setResult(Activity.RESULT_CANCELED)
        } else {
            setResult(Activity.RESULT_OK, Intent().putExtra("CROP_FILE", path))
        }
        finish()
    }
}
