/*
 * Holds one shared, mutable list of six picker stickers, each a drawable and a flag that is false
 * for the first three and true for the last three.
 */
package data

import com.selronix.baptismcards.R
import com.selronix.baptismcards.viewmodel.StickerViewModel

/** The stickers offered by the sticker picker; the premium ones need the full version or a reward. */
object StickerData {
    val stickers = arrayListOf(
        StickerViewModel(R.drawable.sticker_01, false),
        StickerViewModel(R.drawable.sticker_02, false),
        StickerViewModel(R.drawable.sticker_03, false),
        StickerViewModel(R.drawable.sticker_04, true),
        StickerViewModel(R.drawable.sticker_05, true),
        StickerViewModel(R.drawable.sticker_06, true)
    )
}
