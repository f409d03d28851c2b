/*
 * A Material3 button labelled "Get" that runs the caller's onClick; the caller's lambda decides
 * which app it acts on.
 */
package app.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The button over a banner of the featured carousel (ContentLambda kind 3): hands the banner's app
 * to the carousel's action.
 */
@Composable
fun CarouselButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    // The padding comes before Button in the modifier chain, so the 12dp lies outside the button's
    // surface and clickable area.
    Button(onClick = onClick, modifier = modifier.padding(12.dp)) {
        Text("Get")
    }
}
