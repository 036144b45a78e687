package com.tortevia.app.base.ui.navigation.top

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * Buttons of the top navigation bar
 *
 * @property testTag The button test tag
 * @property description The button description string
 * @property enabled If button is enabled
 * @property onClick On click handler function
 */
sealed class NavigationBarButton(open val testTag: String, open val description: String,
                                 open val enabled: Boolean = true, open val onClick: () -> Unit) {
    /**
     * Icon model
     *
     * @property icon The vector image
     * @constructor Create Icon based on the [icon], [testTag], [description], [enabled], and [onClick]
     */
    data class Icon(val icon: ImageVector,
                    override val testTag: String,
                    override val description: String,
                    override val enabled: Boolean = true,
                    override val onClick: () -> Unit)
            : NavigationBarButton(testTag= testTag, description = description, enabled = enabled, onClick = onClick)

    /**
     * Icon model from image
     *
     * @property icon The icon painter
     * @constructor Create IconPainter based on [icon], [testTag], [description], [enabled], and [onClick]
     */
    data class IconPainter(val icon: Painter,
                           override val testTag: String,
                           override val description: String,
                           override val enabled: Boolean = true,
                           override val onClick: () -> Unit)
        : NavigationBarButton(testTag= testTag, description = description, enabled = enabled, onClick = onClick)

    /***
     * Text model
     *
     * @property text Text in the button
     * @property textColor Text color in the button
     * @property fontSize Font size of the text in the button
     * @property fontWeight Font weight of the text in the button
     * @constructor [text], [textColor], [fontSize], [fontWeight], [testTag], [description], [enabled], and [onClick]
     */
    data class Text(val text: String,
                    val textColor: Color = Color.White,
                    val fontSize: TextUnit = 14.sp,
                    val fontWeight: FontWeight = FontWeight.Normal,
                    override val testTag: String,
                    override val description: String,
                    override val enabled: Boolean = true,
                    override val onClick: () -> Unit)
        : NavigationBarButton(testTag= testTag, description = description, enabled = enabled, onClick = onClick)

    /**
     * These factories are function-typed properties, invoked as back(handler). Each wraps the
     * handler in a fresh lambda. Data class equality compares onClick by identity, so two buttons
     * built from the same handler are never equal, and recomposition treats each as a new value.
     * The back and leftArrow factories share the test tag NAVIGATION_BACK_BUTTON and the
     * description "back". They differ only in their icon, so a test that finds a button by tag
     * cannot tell them apart. None of these factories sets enabled, so every button they return is
     * enabled. Pass a handler that is safe to run on every tap.
     */
    companion object {
        /**
         * Creates a back button
         */
        val back: (() -> Unit) -> NavigationBarButton = { onClick: () -> Unit ->
            Icon(
                icon = Icons.AutoMirrored.Filled.KeyboardArrowLeft,
                testTag = "NAVIGATION_BACK_BUTTON",
                description = "back",
                onClick = { onClick() })
        }

        /**
         * Return a close button
         */
        val close: (() -> Unit) -> NavigationBarButton = { onClick: () -> Unit ->
            Icon(
                icon = Icons.Default.Close,
                testTag = "NAVIGATION_CLOSE_BUTTON",
                description = "close",
                onClick = { onClick() })
        }

        /**
         * Creates a left arrow button
         */
        val leftArrow: (() -> Unit) -> NavigationBarButton = { onClick: () -> Unit ->
            Icon(
                icon = Icons.AutoMirrored.Filled.ArrowBack,
                testTag = "NAVIGATION_BACK_BUTTON",
                description = "back",
                onClick = { onClick() })
        }
    }
}
