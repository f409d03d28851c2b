/*
 * Renders a single pager page as one screenshot of an app, scaled to fit and labelled with its
 * 1-based position.
 */
package app.ui.screens

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.ui.components.marketImage
import app.ui.components.SpacerHelper
import com.renroro.apps.data.model.App

internal class ScreenshotPage(
    private val screenshots: List<String>,
    private val app: App
) {
    /**
     * page is a 0-based index into screenshots, so the pager's page count must not exceed
     * screenshots.size.
     */
    @Composable
    operator fun PagerScope.invoke(
        page: Int
    ) {
        // For page 0 the description reads displayName + " screenshot 1"; ContentScale.Fit keeps
        // the whole image visible and preserves its aspect ratio.
        marketImage(
            screenshots[page],
            app.displayName + " screenshot " + (page + 1),
            SpacerHelper.clip(
                18,
                Modifier.fillMaxSize().padding(horizontal = 4.dp)
            ),
            ContentScale.Fit
        )
    }
}
