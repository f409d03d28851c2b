/*
 * Renders a fixed-width search field for a top-bar row and requests results as each character is
 * typed. The Search key on the soft keyboard only hides the keyboard, because results were already
 * requested while typing. A clear button resets the query and the view model to an empty string.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.ui.theme.ColorTokens
import app.ui.theme.MarketColors
import com.renroro.apps.ui.viewmodel.MarketplaceViewModel

/**
 * The text lives in the caller's searchQuery state, and every change is also sent to
 * viewModel.search, so both stay in step.
 */
@Composable
fun RowScope.SearchTopBarContent(
    focusRequester: FocusRequester,
    theme: MarketColors,
    keyboard: SoftwareKeyboardController?,
    searchQuery: MutableState<String>,
    viewModel: MarketplaceViewModel
) {

    // The two padding calls give 12 dp at the end and 4 dp on top, which spaces the field from
    // whatever follows it in the row.
    Box(
        modifier = Modifier
            .padding(end = 12.dp)
            .padding(top = 4.dp),
        contentAlignment = Alignment.Center
    ) {

        // Recreated only when the keyboard controller changes
        val hideKeyboard: KeyboardActionScope.() -> Unit = remember(keyboard) {
            { keyboard?.hide() }
        }

        // There is no debounce, so typing abc calls viewModel.search three times, with a, ab and
        // abc. The caller's FocusRequester is attached here, so requesting focus through it only
        // works while this field is composed.
        OutlinedTextField(
            value = searchQuery.value,
            onValueChange = {
                searchQuery.value = it
                viewModel.search(it)
            },
            modifier = Modifier
                .width(220.dp)
                .focusRequester(focusRequester),
            placeholder = { Text("Search") },
            leadingIcon = {
                Icon(Icons.Default.Search, null, tint = theme.content)
            },
            trailingIcon = {
                if (searchQuery.value.isNotEmpty()) {
                    // This button is shown only while the query is non-empty. Clearing sets the
                    // query to an empty string, which removes the button on the next
                    // recomposition, and asks the view model to search for an empty string.
                    IconButton(
                        onClick = {
                            searchQuery.value = ""
                            viewModel.search("")
                        }
                    ) {
                        // The icon has a null content description, so the button that holds it is
                        // what handles the click.
                        Icon(Icons.Default.Close, null, tint = theme.content)
                    }
                }
            },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = hideKeyboard),
            singleLine = true,
            shape = RoundedCornerShape(14.dp),
            colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = theme.content,
                unfocusedTextColor = theme.content,
                cursorColor = ColorTokens.cursor,
                focusedBorderColor = ColorTokens.cursor,
                unfocusedBorderColor = theme.outline
            )
        )
    }
}
