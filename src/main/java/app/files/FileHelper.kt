package app.files

import java.io.File

/** The name the code gives kotlin.io's File.copyTo; copyFile hands on to it. */
object FileHelper {
    fun copyFile(source: File, target: File, overwrite: Boolean): File = source.copyTo(target, overwrite)
}
