/*
 * Loads images and videos from MediaStore, groups them into folders, and emits the result once as
 * a MediaWrap through an RxJava Flowable. subscribe queries images when isShowGallery is set and
 * videos when isCompress is set. Both queries fill one shared map of files whose paths appear in
 * selectedPaths. buildFolders then merges the two lists into summary folders plus one folder per
 * image bucket. If pendingPath is set but is not the first file of the first folder, the media
 * scanner is asked to index it first, and its callback runs the whole load again before emitting.
 */
package media

import android.annotation.SuppressLint
import android.content.Context
import android.database.Cursor
import android.media.MediaScannerConnection
import android.net.Uri
import android.provider.MediaStore
import android.util.ArrayMap
import com.talrarix.base.R
import com.talrarix.base.image.ImagePicker
import com.talrarix.base.image.model.MediaFile
import com.talrarix.base.image.model.MediaFolder
import com.talrarix.base.image.model.MediaWrap
import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe
import app.util.FileManager

/**
 * pendingPath is a var because it is cleared once a scan finishes, so a repeated subscribe pass
 * emits directly instead of scanning again.
 */
class MediaLoader(
    private val context: Context,
    private val imagePicker: ImagePicker,
    private val selectedPaths: ArrayList<String?>?,
    private var pendingPath: String?
) : FlowableOnSubscribe<MediaWrap?> {
    /**
     * Gives the path of the list's first element, used as a folder cover. A null list or an empty
     * list throws inside the try, and the catch turns that into null.
     */
    private fun firstFilePath(list: ArrayList<MediaFile>?): String? {
        try {
            val mediaFile = list!![0]
            if (mediaFile != null) {
                return mediaFile.path
            }
        } catch (e: Exception) {
        }
        return null
    }

    /**
     * Reads image rows, newest first by datetaken. In crop mode the filter allows only JPEG and
     * PNG; otherwise GIF is allowed too. Each row with a positive size becomes a MediaFile with
     * duration 0. A row whose path is in selectedPaths is also put into selectedMap, keyed by that
     * path's index.
     */
    @SuppressLint("InlinedApi", "Range")
    private fun queryImages(selectedMap: ArrayMap<Int, MediaFile>): ArrayList<MediaFile> {
        var path: String?
        val imageFiles = ArrayList<MediaFile>()
        // The selection has two or three "?" placeholders, matching the two or three MIME strings
        // passed as arguments.
        val query: Cursor? = context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf(
            "_data",
            "mime_type",
            "bucket_id",
            "bucket_display_name",
            "datetaken",
            "_size"
        ), if (imagePicker.isCrop) "mime_type=? or mime_type=?" else "mime_type=? or mime_type=? or mime_type=?", if (imagePicker.isCrop) arrayOf(
            "image/jpeg",
            "image/png"
        ) else arrayOf(
            "image/jpeg",
            "image/png",
            "image/gif"
        ), "datetaken desc"
        )
        // A null cursor yields an empty list, so the caller still builds folders from whatever the
        // other query returned.
        if (query == null) {
            return imageFiles
        }
        while (query.moveToNext()) {
            val pathIndex = query.getColumnIndex("_data")
            // A null _data value becomes "", so later indexOf and fileExists calls get a non-null
            // path.
            if (query.getString(pathIndex).also { path = it } == null) {
                path = ""
            }
            val mimeTypeIndex = query.getColumnIndex("mime_type")
            val mimeType =
                if (query.getString(mimeTypeIndex) != null) query.getString(mimeTypeIndex) else ""
            val bucketIdIndex = query.getColumnIndex("bucket_id")
            val bucketId = query.getLong(bucketIdIndex)
            val bucketNameIndex = query.getColumnIndex("bucket_display_name")
            val bucketName =
                if (query.getString(bucketNameIndex) != null) query.getString(bucketNameIndex) else ""
            val dateTakenIndex = query.getColumnIndex("datetaken")
            val dateTaken = query.getLong(dateTakenIndex)
            val sizeIndex = query.getColumnIndex("_size")
            // Empty files are skipped
            if (query.getLong(sizeIndex) > 0) {
                // The first argument here is 100, where queryVideos passes 200 and a real
                // duration.
                val mediaFile = MediaFile(100, path, mimeType, bucketId, bucketName, dateTaken, 0L)
                val paths = selectedPaths
                // Matching happens only if the file still exists on disk, so a selected path whose
                // file was deleted is never put in selectedMap.
                if (!paths.isNullOrEmpty() && FileManager.fileExists(path)) {
                    val indexOf = paths.indexOf(path)
                    // Example: selectedPaths ["a", "b"] and a row with path "b" gives
                    // selectedMap[1] = that file. If two rows share a path, the later row replaces
                    // the earlier one under the same key.
                    if (indexOf >= 0) {
                        selectedMap[indexOf] = mediaFile
                    }
                }
                imageFiles.add(mediaFile)
            }
        }
        query.close()
        return imageFiles
    }

    /**
     * Merges the two lists into summary folders with id -1, then adds one folder per image bucket.
     * Videos never get bucket folders. With both flags set, there is an "all media" folder (images
     * and videos sorted by date) and an "all video" folder. With one flag set, there is a single
     * "all image" or "all video" folder. With neither flag set, the result is empty.
     */
    private fun buildFolders(
        imageFiles: ArrayList<MediaFile>,
        videoFiles: ArrayList<MediaFile>
    ): ArrayList<MediaFolder> {
        val folders = ArrayList<MediaFolder>()
        val folderMap = HashMap<Long, MediaFolder>()
        val allFiles = ArrayList<MediaFile>()
        allFiles.addAll(imageFiles)
        allFiles.addAll(videoFiles)
        allFiles.sortWith { mediaFile, mediaFile2 -> compareByDateDesc(mediaFile, mediaFile2) }
        // allFiles is used only by the "all media" folder. The other summary folders keep the
        // order their query returned.
        if (imagePicker.isShowGallery && imagePicker.isCompress) {
            folders.add(
                MediaFolder(
                    -1, context.getString(R.string.image_picker_all_media), firstFilePath(
                        allFiles
                    ), allFiles
                )
            )
            folders.add(
                MediaFolder(
                    -1, context.getString(R.string.image_picker_all_video), firstFilePath(
                        videoFiles
                    ), videoFiles
                )
            )
        } else if (imagePicker.isShowGallery) {
            folders.add(
                MediaFolder(
                    -1, context.getString(R.string.image_picker_all_image), firstFilePath(
                        imageFiles
                    ), imageFiles
                )
            )
        } else if (imagePicker.isCompress) {
            folders.add(
                MediaFolder(
                    -1, context.getString(R.string.image_picker_all_video), firstFilePath(
                        videoFiles
                    ), videoFiles
                )
            )
        }
        // Group images by their bucket
        if (!imageFiles.isEmpty()) {
            for (mediaFile in imageFiles) {
                // A null bucket id is grouped under 0.
                val folderId = mediaFile.folderId ?: 0L
                var mediaFolder = folderMap[folderId]
                if (mediaFolder == null) {
                    // A bucket's cover is its first image in query order, which is the newest by
                    // datetaken.
                    mediaFolder = MediaFolder(folderId, mediaFile.folderName, mediaFile.path, ArrayList())
                }
                mediaFolder.mediaFiles?.add(mediaFile)
                folderMap[folderId] = mediaFolder
            }
        }
        // Bucket folders come out of the HashMap in no fixed order. The stable sort below keeps
        // that order only among folders of equal size. A summary folder holds every file of its
        // kind, so no bucket folder can outnumber it, and on a tie it stays ahead because it was
        // added first.
        folders.addAll(folderMap.values)
        folders.sortWith { folder, folder2 -> compareByCountDesc(folder, folder2) }
        return folders
    }

    /**
     * Sorts newest first, with a null date counted as 0. Example: dates 5 and 3 give -1, so the
     * file dated 5 comes first.
     */
    private fun compareByDateDesc(mediaFile: MediaFile, mediaFile2: MediaFile): Int {
        val firstDate = mediaFile.dateTaken ?: 0L
        val secondDate = mediaFile2.dateTaken ?: 0L
        return if (firstDate > secondDate) -1 else if (firstDate < secondDate) 1 else 0
    }

    /**
     * Sorts the largest folder first, with null file lists counted as 0. Example: sizes 4 and 9
     * give 1, so the folder of 9 comes first.
     */
    private fun compareByCountDesc(mediaFolder: MediaFolder, mediaFolder2: MediaFolder): Int {
        val size: Int = mediaFolder.mediaFiles?.size ?: 0
        val size2: Int = mediaFolder2.mediaFiles?.size ?: 0
        return if (size > size2) -1 else if (size < size2) 1 else 0
    }

    /**
     * Same row handling as queryImages, except there is no MIME filter (empty selection and
     * arguments) and each file also carries the duration column.
     */
    @SuppressLint("InlinedApi", "Range")
    private fun queryVideos(selectedMap: ArrayMap<Int, MediaFile>): ArrayList<MediaFile> {
        var path: String?
        val videoFiles = ArrayList<MediaFile>()
        val query: Cursor? = context.contentResolver.query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI, arrayOf(
            "_data",
            "mime_type",
            "bucket_id",
            "bucket_display_name",
            "duration",
            "datetaken",
            "_size"
        ), "", arrayOf(), "datetaken desc"
        )
        if (query == null) {
            return videoFiles
        }
        while (query.moveToNext()) {
            val pathIndex = query.getColumnIndex("_data")
            if (query.getString(pathIndex).also { path = it } == null) {
                path = ""
            }
            val mimeTypeIndex = query.getColumnIndex("mime_type")
            val mimeType =
                if (query.getString(mimeTypeIndex) != null) query.getString(mimeTypeIndex) else ""
            val bucketIdIndex = query.getColumnIndex("bucket_id")
            val bucketId = query.getLong(bucketIdIndex)
            val bucketNameIndex = query.getColumnIndex("bucket_display_name")
            val bucketName =
                if (query.getString(bucketNameIndex) != null) query.getString(bucketNameIndex) else ""
            val durationIndex = query.getColumnIndex("duration")
            val duration = query.getLong(durationIndex)
            val dateTakenIndex = query.getColumnIndex("datetaken")
            val dateTaken = query.getLong(dateTakenIndex)
            val sizeIndex = query.getColumnIndex("_size")
            // Empty files are skipped
            if (query.getLong(sizeIndex) > 0) {
                val mediaFile = MediaFile(200, path, mimeType, bucketId, bucketName, dateTaken, duration)
                val paths = selectedPaths
                if (!paths.isNullOrEmpty() && FileManager.fileExists(path)) {
                    val indexOf = paths.indexOf(path)
                    if (indexOf >= 0) {
                        selectedMap[indexOf] = mediaFile
                    }
                }
                videoFiles.add(mediaFile)
            }
        }
        query.close()
        return videoFiles
    }

    /**
     * Runs from the scanner's completion callback. If the scanned path is the pending one,
     * pendingPath is cleared and the load runs again so the new file is included; that second pass
     * cannot start another scan. Any other path clears pendingPath and emits the results computed
     * before the scan.
     */
    private fun onMediaScanned(
        emitter: FlowableEmitter<MediaWrap?>,
        mediaFolders: ArrayList<MediaFolder>,
        selectedFiles: ArrayList<MediaFile>,
        scannedPath: String?,
        uri: Uri?
    ) {
        // The pending file is now indexed, so load everything again
        if (pendingPath == scannedPath) {
            pendingPath = null
            subscribe(emitter)
            return
        }
        pendingPath = null
        emitter.onNext(MediaWrap(mediaFolders, selectedFiles))
        emitter.onComplete()
    }

    override fun subscribe(emitter: FlowableEmitter<MediaWrap?>) {
        // One map is shared by both queries. Its keys are positions in selectedPaths, so images
        // and videos meet in a single set of selected files.
        val selectedMap = ArrayMap<Int, MediaFile>()
        val mediaFolders: ArrayList<MediaFolder> = buildFolders(
            if (imagePicker.isShowGallery) queryImages(selectedMap) else ArrayList(),
            if (imagePicker.isCompress) queryVideos(selectedMap) else ArrayList()
        )
        val selectedFiles = ArrayList<MediaFile>()
        selectedFiles.addAll(selectedMap.values)
        var mediaFile: MediaFile?
        mediaFile = try {
            mediaFolders[0].mediaFiles!![0]
        } catch (e: Exception) {
            null
        }
        val path = pendingPath
        // A pending file that is not the newest entry yet has to be scanned first
        if (path != null && path != mediaFile?.path) {
            MediaScannerConnection.scanFile(
                context,
                arrayOf(path),
                arrayOf("image/*")
            ) { scannedPath, uri ->
                onMediaScanned(
                    emitter, mediaFolders, selectedFiles, scannedPath, uri
                )
            }
            // Nothing is emitted on this path until onMediaScanned runs.
            return
        }
        emitter.onNext(MediaWrap(mediaFolders, selectedFiles))
        emitter.onComplete()
    }
}
