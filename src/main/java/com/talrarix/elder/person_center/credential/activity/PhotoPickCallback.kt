/*
 * Takes a photo returned by PhotoUtil, stores its path on the edit screen, shows it in the preview
 * with memory and disk caching both off, swaps the add prompt for the re-upload button, and reruns
 * the save check.
 */
package com.talrarix.elder.person_center.credential.activity

import android.view.View
import com.talrarix.base.utils.PhotoUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

import java.io.File

// region PhotoPickCallback
class PhotoPickCallback(private val activity: ECredentialEditActivity) :
    PhotoUtil.PhotoResultCallback {
    override fun onFileReady(photo: File?) {
        // A null file is ignored, leaving the previous photo and button state unchanged.
        photo?.let {
            activity.imagePath = it.absolutePath
            Glide.with(activity)
                .load(photo)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(activity.binding().ivCertificate)
            activity.binding().tvCertificateAdd.visibility = View.GONE
            activity.binding().btnReUpload.visibility = View.VISIBLE
            // Recomputes whether save is enabled, now that imagePath is set.
            activity.onContentChanged()
        }
    }
}
// endregion
