/*
 * Renders one page of a horizontal pager as a featured-app banner. The page index picks the app
 * from the list, and the wide flag picks the image's ratio and height cap. Tapping the image or
 * the overlaid button reports that app through the same callback.
 */
package app.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.navhost.ContentLambda
import app.ui.components.marketImage
import com.renroro.apps.data.model.App

@Composable
internal fun PagerScope.FeaturedCarouselPage(
    page: Int,
    apps: List<App>,
    isWide: Boolean,
    onAppClick: (App) -> Unit,
) {
    // page must be a valid index into apps, so the pager's page count has to match the list size
    // or this lookup throws.
    val app = apps[page]
    // Wide layouts use an 8:3 banner and others 2:1, with the max height capped separately per
    // layout.
    // The banner's button (ContentLambda kind 3) sits over the image.
    Box(contentAlignment = Alignment.BottomStart) {
    marketImage(
        url = app.bannerUrl, contentDescription = app.displayName,
        modifier = Modifier.fillMaxWidth().aspectRatio(if (isWide) 2.6666667f else 2f)
            .heightIn(max = if (isWide) 260.dp else 200.dp).clip(RoundedCornerShape(20.dp))
            .clickable { onAppClick(app) },
        contentScale = ContentScale.Crop)
    ContentLambda(3, onAppClick, app)()
    }
}
