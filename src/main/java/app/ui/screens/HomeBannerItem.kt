package app.ui.screens

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.bannerSkeleton

/** Banner skeleton item of the Home list. */
internal class HomeBannerItem(
    private val horizontalPadding: androidx.compose.ui.unit.Dp,
    private val wide: Boolean,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        with(scope) {
            // Wide layouts use 16:6, others 2:1; at 360dp wide that is 135dp versus 180dp
            // tall, with 12dp padding above and below.
            bannerSkeleton(
                modifier = Modifier
                    .padding(horizontal = horizontalPadding, vertical = 12.dp)
                    .fillMaxWidth()
                    .aspectRatio(if (wide) 16f / 6f else 2f)
                    .heightIn(max = if (wide) 260.dp else 200.dp),
            )
        }
    }
}
