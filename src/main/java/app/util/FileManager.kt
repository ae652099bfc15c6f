/*
 * Keeps the app's storage paths under one external files root and wraps common file work: making
 * image files and directories, checking whether a path or content URI exists, writing and reading
 * small text files in internal storage, reading raw resources, saving bitmaps as PNG and asking
 * the media scanner to index files. Every directory path is built from baseDir when the object is
 * first used. Most failures come back as false, null or an empty string rather than as exceptions,
 * so callers must check those results.
 */
package app.util

import android.content.Context
import android.content.Intent
import android.content.res.AssetFileDescriptor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import app.base.BaseApp
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader

/**
 * 文件管理
 */
object FileManager {
    /**
     * Root for the directories below; it ends with "/", so their names are appended directly.
     */
    @JvmField
    val baseDir = "${BaseApp.appContext.getExternalFilesDir(null)}/"

    /**
     * 图片根目录
     */
    private val photoDir = baseDir + "photo"

    private val recordDir = baseDir + "record"

    fun getVoiceDir(): String {
        return voiceDir
    }

    /**
     * 语音根目录
     */
    private val voiceDir = baseDir + "voice"

    /**
     * 压缩图片目录
     */
    private val lubanImageDir = baseDir + "luban/image/"

    /**
     * 最近拍照地址
     */
    private var lastImagePath = ""

    /**
     * Returns a File in the photo directory named from the current time in milliseconds, but only
     * the directory is created here, not the file. Returns null after a toast when the directory
     * is missing and cannot be made.
     */
    private fun createImageFile(): File? {
        val exceptFileName = "acme" + System.currentTimeMillis() + ".png"
        val path = photoDir
        val dir = File(path)
        if (!dir.exists() && !dir.mkdirs()) {
            ToastUtils.showTextToast("请检查存储卡状态")
            return null
        }
        return File(path, exceptFileName)
    }

    /**
     * Treats the string as a content URI and tries to open it for reading; a descriptor that opens
     * means it exists and is closed at once. Before Android 10 the answer is always false.
     */
    private fun isUriExists(path: String?): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return false
        }
        val uri = Uri.parse(path)

        var assetFileDescriptor: AssetFileDescriptor? = null
        try {
            assetFileDescriptor = BaseApp.appContext.contentResolver.openAssetFileDescriptor(uri, "r")
        } catch (_: FileNotFoundException) {
            return false
        }

        if (assetFileDescriptor == null) {
            return false
        } else {
            try {
                assetFileDescriptor.close()
            } catch (_: IOException) {
            }

            return true
        }
    }

    @JvmStatic
    fun broadcastMediaScan(uri: Uri?) {
        if (uri == null) {
            return
        }
        val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        mediaScanIntent.data = uri
        BaseApp.appContext.sendBroadcast(mediaScanIntent)
    }

    @JvmStatic
    fun writeTextFile(fileContent: String, fileName: String?): Boolean {
        return try {
            // Writes to the app's internal files directory in private mode, replacing earlier
            // content, as UTF-8 bytes; an IOException gives false.
            val out = BaseApp.appContext.openFileOutput(fileName, Context.MODE_PRIVATE)
            out.use { it.write(fileContent.toByteArray(charset = Charsets.UTF_8)) }
            true
        } catch (e: IOException) {
            false
        }
    }

    /**
     * 在指定的位置创建文件（已存在则先删除），成功后返回`true`。
     */
    fun createFile(file: File?): Boolean {
        if (file == null) return false
        // An existing file is deleted first, since createNewFile does not create over one; a
        // failed delete ends with false.
        if (file.exists() && !file.delete()) {
            return false
        }
        try {
            return (ensureDirectory(file.parentFile)
                    && file.createNewFile())
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return false
    }

    /**
     * True when dir already is a directory or could be created; an existing plain file at that
     * path gives false.
     */
    fun ensureDirectory(dir: File?): Boolean {
        return if (dir == null) {
            false
        } else if (dir.exists()) {
            dir.isDirectory
        } else {
            dir.mkdirs()
        }
    }

    fun ensureFile(file: File?): Boolean {
        if (file == null)
            return false
        // Unlike createFile, an existing file is kept as it is, and a directory at that path gives
        // false.
        if (file.exists())
            return file.isFile
        try {
            return ensureDirectory(file.parentFile)
                    && file.createNewFile()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return false
    }

    fun toFile(path: String?): File? {
        // Null, empty or whitespace-only paths give null.
        return if (path == null || path.isBlank()) null else File(path)
    }

    fun createImagePath(): String {
        return try {
            // An empty string here means the photo directory could not be made.
            lastImagePath = createImageFile()?.absolutePath ?: ""
            lastImagePath
        } catch (e: Exception) {
            ""
        }
    }

    fun getPhotoDir(): String {
        return photoDir
    }

    fun getLubanImageDir(): String {
        // Creates the directory on each call and ignores the result; the returned path ends with a
        // slash, unlike getPhotoDir.
        File(lubanImageDir).mkdirs()
        return lubanImageDir
    }

    fun fileExists(path: String?): Boolean {
        val file = toFile(path)
        if (file == null) return false
        if (file.exists()) return true
        // A path that is not an existing file, such as a content URI string, is then tried through
        // the content resolver.
        return isUriExists(path)
    }

    /**
     * 扫描file
     *
     * @param file
     */
    fun scanFile(file: File?) {
        //最后通知图库更新
        if (file == null) return
        if(file.exists()){
            val media_scanner_intent = Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            media_scanner_intent.setData(Uri.parse("file://" + file.absolutePath))
            BaseApp.appContext.sendBroadcast(media_scanner_intent)
        }

    }
    // 读取文件数据

    /**
     * Read string.
     * 本地文件流
     *
     * @param idInt the id
     * @return the string
     */
    fun readRawResource(idInt: Int): String {
        var inStream: InputStream? = null
        val sb = StringBuffer("")
        try {
            inStream = BaseApp.appContext.resources.openRawResource(idInt)
            val inputReader = InputStreamReader(inStream!!)
            val buffReader = BufferedReader(inputReader)
            try {
                while (true) {
                    val line = buffReader.readLine() ?: break
                    // Lines are joined without separators, so a resource holding "a" and "b" on
                    // two lines gives "ab". Any exception is swallowed and whatever was read so
                    // far is returned.
                    sb.append(line)
                }
            } finally {
                buffReader.close()
            }
            inStream.close()
        } catch (e: Exception) {
        }

        return sb.toString()
    }

    /**
     * 读取文件流
     *
     * @param fileName
     * @return
     */
    fun readFile(fileName: String): String {
        var inStream: FileInputStream? = null

        try {
            // Reads from the internal files directory, the same place writeTextFile writes to.
            inStream = FileInputStream(File(BaseApp.appContext.filesDir
                    .toString() + File.separator + fileName))
            // The buffer is sized from available() and filled with one read, then decoded as
            // UTF-8; a missing file or other error gives "".
            val buffer = ByteArray(inStream.available())
            inStream.read(buffer)
            return String(buffer, charset = Charsets.UTF_8)
        } catch (e: Exception) {
            return ""
        } finally {
            try {
                inStream?.close()
            } catch (e: Exception) {
            }

        }
    }

    /**
     * 保存图片bitmap，返回图片地址
     *
     * @param bitmap
     * @return
     */
    fun saveBitmap(bitmap: Bitmap): String {

        try {
            // A null from createImageFile throws here and, like a write error, ends with an empty
            // string.
            val file = createImageFile()!!
            FileOutputStream(file).use { fos ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                fos.flush()
            }

            return file.absolutePath
        } catch (e: Exception) {
        }

        return ""
    }
}
