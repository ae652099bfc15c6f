package files

import java.io.File

object FileHelper {

    /**
     * Returns the folder [name] under [parent], creating it (and any missing parents) first.
     */
    @JvmStatic
    fun getSubDir(parent: File, name: String): File {
        val dir = File(parent, name)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir
    }
}
