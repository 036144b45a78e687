/*
 * Wraps a callback and forwards the same mutable position and timestamp lists to it, so its edits
 * reach the caller.
 */
package com.tortevia.app.modules.map.dialog

private class VerificationDataForwarder(
    private val verificationData: (MutableList<Float>, MutableList<Long>) -> Unit
) : (MutableList<Float>, MutableList<Long>) -> Unit {
    override fun invoke(targetPositionList: MutableList<Float>, currentTimeMillisList: MutableList<Long>) {
        verificationData(targetPositionList, currentTimeMillisList)
    }
}
