/*
 * Renders a one-line search field whose text is held entirely by the caller: each edit goes to
 * onSearchTextChange, and the field shows only the searchText passed back in. Focus is read from
 * an interaction source that the text field and its decoration share. An effect turns focus and
 * blank text into an "active" flag and reports each change through onFocusChanged. A search starts
 * either from the keyboard's Search key or from a tap on the default trailing icon, and both hide
 * the soft keyboard before calling onSearchClicked.
 */
@file:OptIn(ExperimentalMaterialApi::class, ExperimentalMaterial3Api::class)

package com.weldatra.advodroid.search.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Search
import androidx.compose.material.ripple
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.weldatra.advodroid.R
import com.weldatra.advodroid.util.clearFocusOnKeyboardDismiss

@Composable
fun SearchInputView(
    searchText: String,
    searchHintText: String,
    onSearchTextChange: (String) -> Unit,
    onSearchClicked: () -> Unit,
    onFocusChanged: (Boolean) -> Unit = {},
    modifier: Modifier = Modifier,
    searchIcon: @Composable (() -> Unit)? = null,
) {
    // One remembered source is passed to both BasicTextField and the decoration box, so the focus
    // read here matches the focus the decoration draws.
    val myInteractionSource = remember { MutableInteractionSource() }
    val keyboardController = LocalSoftwareKeyboardController.current
    val isFocused by myInteractionSource.collectIsFocusedAsState()
    // Holds the last state sent to onFocusChanged. It starts false, so on first composition with
    // blank text the effect sets it to true and calls onFocusChanged(true) even though the field
    // has no focus.
    var isActive by remember { mutableStateOf(false) }

    // Notify onFocusChanged only when the active state actually flips
    LaunchedEffect(isFocused, searchText) {
        // Unfocused with "abc" gives false. Unfocused with "   " gives true, because isBlank
        // treats whitespace-only text as blank.
        val shouldBeActive = isFocused || searchText.isBlank()
        if (isActive != shouldBeActive) {
            isActive = shouldBeActive
            onFocusChanged(isActive)
        }
    }

    // The caller's modifier comes first in the chain. The fixed 36dp height is why the content
    // padding below drops its top and bottom padding.
    val modifiers = modifier.fillMaxWidth()
        .height(36.dp)
        .border(
            width = 1.dp,
            color = colorResource(R.color.grey_20),
            shape = RoundedCornerShape(4.dp),
        )
        .clearFocusOnKeyboardDismiss()
    val textStyle = MaterialTheme.typography.body1
    val keyboardOptions = KeyboardOptions(
        keyboardType = KeyboardType.Text,
        imeAction = ImeAction.Search,
    )
    // Runs when the IME Search key is pressed. If no keyboard controller is available, hiding is
    // skipped but onSearchClicked still runs.
    val keyboardActions = KeyboardActions(onSearch = {
        keyboardController?.hide()
        onSearchClicked()
    })
    // This is set only when a custom searchIcon is given and the text is blank. In that case the
    // standard search glyph sits at the start while the custom icon takes the trailing slot, and
    // the glyph disappears once text is typed.
    val leadingIcon: (@Composable () -> Unit)? = if (searchIcon != null && searchText.isBlank()) {
        { Icon(imageVector = Icons.Rounded.Search, contentDescription = null) }
    } else {
        null
    }
    // Zero vertical padding lets the text fit inside the 36dp field height.
    val contentPadding = TextFieldDefaults.textFieldWithoutLabelPadding(top = 0.dp, bottom = 0.dp)

    BasicTextField(
        value = searchText,
        onValueChange = onSearchTextChange,
        modifier = modifiers,
        textStyle = textStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = true,
        maxLines = 1,
        interactionSource = myInteractionSource,
        decorationBox = { innerTextField ->
            TextFieldDefaults.TextFieldDecorationBox(
                value = searchText,
                innerTextField = innerTextField,
                enabled = true,
                singleLine = true,
                visualTransformation = VisualTransformation.None,
                interactionSource = myInteractionSource,
                isError = false,
                placeholder = {
                    Text(text = searchHintText, color = colorResource(R.color.grey_50))
                },
                leadingIcon = leadingIcon,
                trailingIcon = {
                    searchIcon?.invoke() ?: Icon(
                        imageVector = Icons.Rounded.Search,
                        contentDescription = "Search icon",  // Hint/explanation for accessibility services
                        modifier = Modifier
                            .padding(horizontal = 8.dp)
                            .size(20.dp)
                            .composed {
                                // The remember inside composed keeps this clickable's interaction
                                // source across recompositions. The ripple is unbounded, so it can
                                // spread past the 20dp icon bounds.
                                clickable(
                                    interactionSource = remember {
                                        MutableInteractionSource()
                                    },
                                    indication = ripple(bounded = false, radius = Dp.Unspecified),
                                    enabled = true,
                                ) {
                                    // This follows the same order as the keyboard Search action,
                                    // so tapping the default icon behaves like pressing Search.
                                    keyboardController?.hide()
                                    onSearchClicked()
                                }
                            }
                            .testTag("searchIconTestTag"),
                        tint = colorResource(R.color.grey_90),
                    )
                },
                contentPadding = contentPadding,
            )
        },
    )
}
