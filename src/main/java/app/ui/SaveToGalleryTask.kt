/*
 * Carries a context and an exported file to a task that asks the media scanner to index that file.
 */
package app.ui

import android.content.Context
import android.media.MediaScannerConnection
import java.io.File

class ExportParams {
    var context: Context? = null
    var file: File? = null
}

/**
 * Hands an exported picture to the media scanner, so the device gallery lists it.
 */
class SaveToGalleryTask {
    fun execute(params: ExportParams) {
        // file must be set, or !! throws; no MIME type and no completion callback are passed.
        MediaScannerConnection.scanFile(params.context, arrayOf(params.file!!.absolutePath), null, null)
    }
}
