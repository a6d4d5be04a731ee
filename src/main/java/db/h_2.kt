package db

import java.io.File

/** The name utils/FileUtils.kt gives kotlin.io's File.deleteRecursively. */
object h_2 {
    @JvmStatic
    fun r(file: File): Boolean = file.deleteRecursively()
}
