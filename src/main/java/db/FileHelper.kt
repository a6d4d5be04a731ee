package db

import java.io.File

/** The file helpers utils/AppUtilsKt.kt names; each hands on to kotlin.io. */
object FileHelper {
    /** A saved card's name is its timestamp, so the stamp is the name without its extension. */
    @JvmStatic
    fun timestamp(file: File): String = file.nameWithoutExtension

    @JvmStatic
    fun prepareFolder(folder: File) {
        folder.mkdirs()
    }

    /** kotlin.io's File.copyTo with its default-argument mask (6: no buffer size given). */
    @JvmStatic
    fun copy(source: File, target: File, overwrite: Boolean, mask: Int): File = source.copyTo(target, overwrite)
}
