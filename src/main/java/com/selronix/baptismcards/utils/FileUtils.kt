/*
 * Deletes files off the calling thread: each helper launches a coroutine on the IO dispatcher,
 * returns at once and reports no success or failure.
 */
package com.selronix.baptismcards.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

class FileUtils {

    companion object{

        fun deleteFile(fileToDelete: File){
            CoroutineScope(Dispatchers.IO).launch {
                fileToDelete.canonicalFile.delete()
            }
        }

        fun deleteFolderAndFiles(file: File){
            CoroutineScope(Dispatchers.IO).launch {
                file.deleteRecursively()
            }
        }

    }

}
