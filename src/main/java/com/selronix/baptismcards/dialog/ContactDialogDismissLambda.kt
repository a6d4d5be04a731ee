/*
 * Invoking it cancels the captured contact dialog through its cancel method.
 */
package com.selronix.baptismcards.dialog

internal class ContactDialogDismissLambda(val dialog: ContactDialog) : () -> Unit {
    override fun invoke() = dialog.cancel()
}
