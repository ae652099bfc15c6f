/*
 * Describes a share action with builder-style setters. Each setter returns this and turns a null
 * into "" or false. Bitmaps are saved as JPEG files under "image_cache" in the cache directory,
 * and only their paths are kept, in image, wxProgramImage and cacheFiles. shareTypes turns the
 * target flags into a list of int codes.
 */
package com.talrarix.base.model.base

import android.graphics.Bitmap
import android.view.View
import share.ShareSource
import app.util.FileManager
import app.util.CacheDirUtils
import app.util.ImageUtils
import java.io.File
import java.io.Serializable

class ShareModel(
        var title: String = "",
        var content: String = "",
        var url: String = "",
        var image: String = "",
        var wxProgramPath: String = "",
        var source: ShareSource = ShareSource.NONE,
) : Serializable {
    /**
     * These flags start false and are read only by shareTypes.
     */
    private var hasWXFriend = false
    private var hasWXMoments = false
    private var hasWeibo = false
    private var hasEmail = false
    private var hasSaveImage = false
    /**
     * Absolute path of the saved mini-program image. It stays "" until wxProgramImage receives a
     * non-null Bitmap.
     */
    var wxProgramImage = ""
        private set

    /**
     * The last image or wxProgramImage call decides this value.
     */
    private var clearCache = true
    /**
     * Paths collected by the Bitmap setters. A set, so a repeated path is stored once.
     */
    val cacheFiles = HashSet<String>()

    /**
     * Rebuilt on every read, with 5 first and then 0 to 3. For example, hasWeibo() and
     * hasSaveImage() yield [5, 2].
     */
    val shareTypes: ArrayList<Int>
        get() {
            val types = ArrayList<Int>()
            if (hasSaveImage) {
                types.add(5)
            }
            if (hasWXFriend)
                types.add(0)
            if (hasWXMoments)
                types.add(1)
            if (hasWeibo)
                types.add(2)
            if (hasEmail)
                types.add(3)
            return types
        }

    fun content(content: String?): ShareModel {
        this.content = content ?: ""
        return this
    }

    @JvmOverloads
    fun hasEmail(hasEmail: Boolean? = true): ShareModel {
        this.hasEmail = hasEmail ?: false
        return this
    }

    @JvmOverloads
    fun hasSaveImage(hasSaveImage: Boolean? = true): ShareModel {
        this.hasSaveImage = hasSaveImage ?: false
        return this
    }

    @JvmOverloads
    fun hasWXFriend(hasWXFriend: Boolean? = true): ShareModel {
        this.hasWXFriend = hasWXFriend ?: false
        return this
    }

    @JvmOverloads
    fun hasWXMoments(hasWXMoments: Boolean? = true): ShareModel {
        this.hasWXMoments = hasWXMoments ?: false
        return this
    }

    /**
     * Turns on four targets and leaves hasSaveImage unchanged.
     */
    fun hasWXWBEmail(): ShareModel {
        hasWXFriend(true)
        hasWXMoments(true)
        hasWeibo(true)
        hasEmail(true)
        return this
    }

    @JvmOverloads
    fun hasWeibo(hasWeibo: Boolean? = true): ShareModel {
        this.hasWeibo = hasWeibo ?: false
        return this
    }

    @JvmOverloads
    fun image(image: String?, clearCache: Boolean = true): ShareModel {
        this.image = image ?: ""
        this.clearCache = clearCache
        return this
    }

    fun title(title: String?): ShareModel {
        this.title = title ?: ""
        return this
    }

    fun url(url: String?): ShareModel {
        this.url = url ?: ""
        return this
    }

    @JvmOverloads
    fun wxProgramImage(image: Bitmap?, clearCache: Boolean = true): ShareModel {
        if (image != null) {
            // Creates the directory before the file is written.
            val imageDir = File(CacheDirUtils.getCacheDirPath(), "image_cache").also { FileManager.ensureDirectory(it) }
            // The file name comes from the current time in milliseconds.
            val targetFile = File(imageDir, "share_${System.currentTimeMillis()}.jpg")
            ImageUtils.saveBitmap(image, targetFile)
            wxProgramImage = targetFile.absolutePath
        }
        // With a null Bitmap, the current wxProgramImage is added anyway. That is "" if nothing
        // was saved before.
        cacheFiles.add(wxProgramImage)
        this.clearCache = clearCache
        return this
    }

    fun wxProgramPath(wxProgramPath: String?): ShareModel {
        this.wxProgramPath = wxProgramPath ?: ""
        return this
    }

    @JvmOverloads
    fun image(image: Bitmap?, clearCache: Boolean = true): ShareModel {
        if (image != null) {
            val imageDir = File(CacheDirUtils.getCacheDirPath(), "image_cache").also { FileManager.ensureDirectory(it) }
            val targetFile = File(imageDir, "share_${System.currentTimeMillis()}.jpg")
            ImageUtils.saveBitmap(image, targetFile)
            this.image = targetFile.absolutePath
        }
        // With a null Bitmap, the existing image path, possibly "", is still recorded.
        cacheFiles.add(this.image)
        this.clearCache = clearCache
        return this
    }

    companion object {
        @JvmStatic
        fun create() = ShareModel()

        @JvmStatic
        fun create(image: Bitmap) = ShareModel().image(image)

        @JvmStatic
        fun create(view: View) = ShareModel().image(ImageUtils.bitmapOps.drawViewToBitmap(view))

        @JvmStatic
        fun create(shotView: View?, footView: View?): ShareModel {
            // Without a footer, no image is produced, even when shotView is given.
            return if (footView == null) {
                ShareModel()
            } else {
                val footer = ImageUtils.bitmapOps.drawViewToBitmap(footView)
                // A null shotView passes a null top into concatBitmaps.
                val top = shotView?.let { ImageUtils.bitmapOps.drawViewToBitmap(it) }
                ShareModel().image(ImageUtils.bitmapOps.concatBitmaps(top, footer))
            }
        }

        // 图片资源
        @JvmStatic
        fun create(title: String?, url: String?, content: String?, image: Bitmap?) = ShareModel()
                .title(title).url(url).content(content).image(image)

        // 本地文件
        @JvmStatic
        fun create(title: String?, url: String?, content: String?, image: String?) = ShareModel()
                .title(title).url(url).content(content).image(image)
    }
}
