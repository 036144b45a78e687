/*
 * Click action that calls the check-in callback only while isCheckIn is false, and otherwise
 * ignores the click.
 */
package com.tortevia.app.modules.map.dialog

internal class CheckInButtonClickHandler(
    private val isCheckIn: Boolean,
    private val onClickCheckIn: () -> Unit
) : () -> Unit {
    override fun invoke() {
        if (!isCheckIn) onClickCheckIn()
    }
}
