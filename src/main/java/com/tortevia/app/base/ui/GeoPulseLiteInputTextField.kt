/*
 * Provides two white-on-transparent text field composables whose label depends on whether the
 * field is empty and focused. The outlined variant keeps a remembered focus flag, updated from
 * onFocusChanged, which its label slot reads to hide the label once the field has text or focus.
 * The bordered variant keeps its own TextFieldValue for the selection, plus a focus flag and a
 * remembered label style. Both focus changes and empty/non-empty transitions rewrite that style.
 * Both variants pass only the plain String back through onValueChange and force the IME action to
 * Done.
 */
package com.tortevia.app.base.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.tortevia.app.utils.LogUtils

/**
 * Outlined text field whose label is only shown while the field is empty and unfocused.
 */
@Composable
fun GeoPulseLiteInputOutlinedTextField(
    modifier: Modifier = Modifier,
    value: String,
    label: String = "",
    singleLine: Boolean = true,
    minLines: Int = 5,
    textStyle: TextStyle = TextStyle(
        color = Color.White,
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
    ),
    borderColor: Color = Color.White.copy(alpha = 0.6f),
    containerColor: Color = Color.Transparent,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    onValueChange: (String) -> Unit,
) {

    // Starts false, so until a focus event arrives the label shows whenever value is empty.
    val mOutlinedFocusState = remember { mutableStateOf(false) }

    // Each focus change writes into mOutlinedFocusState, which recomposes the label slot that
    // reads it.
    val modifierContainer = modifier
        .fillMaxWidth()
        .onFocusChanged { focusState ->
            onOutlinedFocusChanged(mOutlinedFocusState, focusState)
        }

    // The text is controlled by the caller, so an edit only stays if onValueChange leads to a new
    // value. The keyboardOptions copy keeps the caller's other options but replaces any imeAction
    // with Done.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifierContainer,
        textStyle = textStyle,
        label = { outlinedPlaceholder(value, label, mOutlinedFocusState) },
        colors = OutlinedTextFieldDefaults.colors(
            cursorColor = Color.White,
            focusedBorderColor = borderColor,
            unfocusedBorderColor = borderColor,
            focusedContainerColor = containerColor,
            unfocusedContainerColor = containerColor,
        ),
        singleLine = singleLine,
        minLines = minLines,
        keyboardOptions = keyboardOptions.copy(imeAction = ImeAction.Done),
        keyboardActions = keyboardActions,
    )
}

/**
 * Fills the label slot. For example, value "" while unfocused shows the label, while value "x" or
 * a focused field shows nothing.
 */
@Composable
private fun outlinedPlaceholder(value: String, label: String, outlinedFocusState: MutableState<Boolean>) {
    // Reading outlinedFocusState.value here subscribes this slot to focus, so a focus change
    // redraws the label.
    if (value.isEmpty() && !outlinedFocusState.value) Text(
        text = label,
        color = Color.White.copy(alpha = 0.6f),
        fontSize = 12.sp,
        fontWeight = FontWeight.W400,
        textAlign = TextAlign.Start
    )
}

/**
 * Copies isFocused into the remembered state on every focus event, so the flag tracks both gaining
 * and losing focus.
 */
private fun onOutlinedFocusChanged(state: MutableState<Boolean>, focusState: FocusState) {
    state.value = focusState.isFocused
}

/**
 * Rounded, bordered text field whose label is enlarged while the field is empty and unfocused.
 */
@Composable
fun GeoPulseLiteInputTextField(
    modifier: Modifier = Modifier,
    value: String,
    labelValue: String,
    singleLine: Boolean = true,
    readOnly: Boolean = false,
    borderWidth: Dp = 1.dp,
    borderColor: Color = Color.White.copy(alpha = 0.6f),
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    onValueChange: (String) -> Unit,
) {
    // Only the length is logged: the field may hold passwords or other secrets.
    LogUtils.e("GeoPulseLiteInputTextField------->${value.length}")
    // Keeps the selection and composition while the text matches value; otherwise rebuilt with the
    // caret after the last character, e.g. "abc" gives TextRange(3).
    val mTextFieldValueState = remember { mutableStateOf(TextFieldValue(text = value, selection = TextRange(value.length))) }
    // For example, stored text "ab" with the caret at 1 and value "ab" keeps the caret at 1. If
    // the caller sets value to "abc", the caret moves to 3.
    val textStateValue = if (mTextFieldValueState.value.text == value) mTextFieldValueState.value
        else TextFieldValue(text = value, selection = TextRange(value.length))

    // Base label style: 12 sp, normal weight, 60% white. It is used as is while focused.
    val labelStyle = TextStyle(
        color = Color.White.copy(alpha = 0.6f),
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
    )

    // Recomputed whenever the text becomes empty or non-empty; focus changes also update it.
    val mTextFieldFocused = remember { mutableStateOf(false) }
    // Examples: unfocused and empty gives 16 sp bold, unfocused with text gives 12 sp normal, and
    // focused gives labelStyle. Reading mTextFieldFocused here does not make it part of the key,
    // so a focus change alone is handled only by the focus callback.
    val mTextFieldLabelValue = remember(value.isEmpty()) {
        mutableStateOf(
            if (mTextFieldFocused.value) labelStyle else labelStyle.copy(
                fontSize = if (value.isEmpty()) 16.sp else 12.sp,
                fontWeight = if (value.isEmpty()) FontWeight.Bold else FontWeight.Normal,
            )
        )
    }

    // The border modifier draws the only visible outline, with 8 dp corners, because the
    // TextField's indicator and container are transparent below. heightIn keeps the field at least
    // 58 dp tall.
    val modifierContainer = modifier
        .fillMaxWidth()
        .heightIn(min = 58.dp)
        .border(
            border = BorderStroke(borderWidth, borderColor),
            shape = RoundedCornerShape(8.dp),
        )
        .background(Color.Transparent)
        .onFocusChanged { focusState ->
            mTextFieldFocused.value = focusState.isFocused
            // The focus flag is written first, so a later recompute of the remembered style, keyed
            // on emptiness, sees the same focus state.
            onTextFieldFocusChanged(
                mTextFieldLabelValue,
                labelStyle,
                value,
                focusState
            )
        }

    // Shows textStateValue rather than the raw value so the selection survives recomposition. Each
    // edit is stored locally before the caller is told.
    TextField(
        value = textStateValue,
        onValueChange = {
            mTextFieldValueState.value = it
            onTextFieldValueChanged(onValueChange, it)
        },
        modifier = modifierContainer,
        readOnly = readOnly,
        textStyle = TextStyle(
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.W700,
        ),
        visualTransformation = visualTransformation,
        label = { labelText(labelValue, mTextFieldLabelValue) },
        colors = TextFieldDefaults.colors(
            focusedContainerColor = Color.Transparent,
            unfocusedContainerColor = Color.Transparent,
            cursorColor = Color.White,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
        ),
        singleLine = singleLine,
        keyboardOptions = keyboardOptions.copy(imeAction = ImeAction.Done),
        keyboardActions = keyboardActions,
    )
}

@Composable
private fun labelText(labelValue: String, mTextFieldLabelValue: MutableState<TextStyle>) {
    // Reading the style state here means a style change recomposes only the label.
    Text(
        text = labelValue,
        style = mTextFieldLabelValue.value
    )
}

/**
 * On focus the label gets labelStyle. On blur only the size changes, to 16 sp when value is empty
 * and 12 sp otherwise, and the weight stays normal.
 */
private fun onTextFieldFocusChanged(
    mTextFieldLabelValue: MutableState<TextStyle>,
    labelStyle: TextStyle,
    value: String,
    focusState: FocusState,
) {
    if (focusState.isFocused) {
        mTextFieldLabelValue.value = labelStyle
    } else {
        // value is the one captured when the modifier was built in the latest composition.
        mTextFieldLabelValue.value = labelStyle.copy(fontSize = if (value.isEmpty()) 16.sp else 12.sp)
    }
}

private fun onTextFieldValueChanged(
    onValueChange: (String) -> Unit,
    value: TextFieldValue,
) {
    // Only the text reaches the caller; the selection and composition are dropped, which is why
    // the full value is remembered above.
    onValueChange(value.text)
}
