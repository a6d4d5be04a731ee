/*
 * Every member has a default, and the three dialog-facing ones only forward to hooks that do
 * nothing unless overridden.
 */
package listener

/**
 * Host of a store dialog (parentFragment of HomeStoreDialog, DesignStoreDialog, StickerStoreDialog).
 * Each host overrides the members it answers; the dialogs' names lead to the host's:
 * the trial offer to loadRewardedAd, the closed "bought" dialog to the host's way on with the item.
 */
interface StoreListener {
    /**
     * Example: a host that overrides only loadRewardedAd gets that call on a trial click.
     */
    fun onTrialClicked() = loadRewardedAd()

    fun onPurchaseDialogClosed() = designStoreDismissedCallback()

    fun onBoughtDialogClosed() = onRewardEarned()

    fun loadRewardedAd() {}

    fun designStoreDismissedCallback() {}

    fun onRewardEarned() {}

    fun onPurchaseCompleted() {}

    fun onPurchaseCancelled() {}
}
