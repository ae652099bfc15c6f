/*
 * Writes an input stream or a string to a file, first creating the file through
 * FileManager.ensureFile. A method returns true only when opening and writing finish without an
 * IOException. The path variants turn a string into a File through FileManager.toFile and delegate
 * to the File variants. Stream copying goes through a 512 KiB buffer and can report progress to a
 * ProgressListener. Failures are logged or printed and returned as false rather than thrown.
 */
package app.util

import android.util.Log
import java.io.BufferedOutputStream
import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.FileWriter
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

object FileIO {
    /**
     * Serves both as the BufferedOutputStream size and as the length of each read chunk.
     */
    private var BUFFER_SIZE = 512 * 1024

    /**
     * Once the copy begins, the finally block closes both streams whether the copy succeeded or
     * not, so the caller must not reuse inputStream. append chooses between extending the file and
     * replacing its contents.
     */
    fun writeStreamToFile(file: File?, inputStream: InputStream?, append: Boolean, callback: ProgressListener?): Boolean {
        if (inputStream == null || !FileManager.ensureFile(file)) {
            Log.e("FileIOUtils", "create file <$file> failed.")
            return false
        }
        var os: OutputStream? = null
        return try {
            try {
                os = BufferedOutputStream(FileOutputStream(file, append), BUFFER_SIZE)
                if (callback == null) {
                    val data = ByteArray(BUFFER_SIZE)
                    while (true) {
                        val len = inputStream.read(data)
                        if (len != -1) os.write(data, 0, len) else break
                    }
                } else {
                    // available() only estimates the remaining bytes, so total starts from it and
                    // is raised whenever more data turns up. If available() reports 100 at first
                    // and then 40 remain after reading 60, total stays 100 and the listener gets
                    // 0.6. If available() always reports 0, each step reports 1.0.
                    var total = inputStream.available().toDouble()
                    var curr = 0
                    callback.onProgress(0.0)
                    val data = ByteArray(BUFFER_SIZE)
                    while (true) {
                        val len = inputStream.read(data)
                        if (len != -1) {
                            os.write(data, 0, len)
                            curr += len
                            total = maxOf(total, curr + inputStream.available().toDouble())
                            callback.onProgress(curr / total)
                        } else {
                            break
                        }
                    }
                }
                true
            } catch (e: IOException) {
                e.printStackTrace()
                false
            }
        } finally {
            // Each close has its own try, so a failure closing the input still lets the output be
            // flushed and closed.
            try {
                inputStream.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            try {
                os?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    fun writeStreamToPath(filePath: String?, inputStream: InputStream?): Boolean {
        return writeStreamToFile(FileManager.toFile(filePath), inputStream, false, null)
    }

    /**
     * A null file or null content returns false before the disk is touched.
     */
    fun writeStringToFile(file: File?, sContent: String?, append: Boolean): Boolean {
        if (file == null || sContent == null) return false
        if (!FileManager.ensureFile(file)) {
            Log.e("FileIOUtils", "create file <$file> failed.")
            return false
        }
        var writer: BufferedWriter? = null
        return try {
            try {
                writer = BufferedWriter(FileWriter(file, append))
                writer.write(sContent)
                true
            } catch (e: IOException) {
                e.printStackTrace()
                false
            }
        } finally {
            try {
                writer?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    fun writeStringToPath(filePath: String?, sContent: String?, append: Boolean): Boolean {
        return writeStringToFile(FileManager.toFile(filePath), sContent, append)
    }

    /**
     * Receives fractions from 0.0 to 1.0, because total is never below the bytes copied. It is
     * called on the thread that runs writeStreamToFile.
     */
    interface ProgressListener {
        fun onProgress(progress: Double)
    }
}
