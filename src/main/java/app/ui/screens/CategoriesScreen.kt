/*
 * Shows category tiles in a grid inside a full-screen box and a centred column capped at 1100 dp.
 * The screen collects the categories and the loading flag from the view model as Compose state and
 * hands them, with the column count and click callback, to a content builder. CategoryTile draws
 * one clickable card and leaves its inner layout to another builder.
 */
package app.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.ui.responsive.CenteredMaxWidth
import app.ui.responsive.marketColumns
import app.ui.theme.MarketColors
import com.renroro.apps.data.model.Category
import com.renroro.apps.ui.viewmodel.MarketplaceViewModel

/**
 * Categories tab — a responsive grid of category tiles, centred within a maximum width.
 */
@Composable
fun CategoriesScreen(
    vm: MarketplaceViewModel,
    onCategoryClick: (category: Category) -> Unit,
) {
    val categories = vm.categories.collectAsState()
    val loading = vm.loading.collectAsState()
    // Gives 2, 3, 4 and 5 columns for the base, w600, w840 and w1200 width cases.
    val cols = marketColumns(base = 2, w600 = 3, w840 = 4, w1200 = 5)

    Box(modifier = Modifier.fillMaxSize()) {
        CenteredMaxWidth(1100.dp) {
            CategoriesContent(categories, loading, vm, cols, onCategoryClick)(this)
        }
    }
}

@Composable
fun CategoryTile(category: Category, onClick: () -> Unit) {
    val theme = MarketColors.current
    // Clipping before clickable keeps the click ripple inside the 20 dp rounded corners.
    Card(
        modifier = Modifier.fillMaxWidth().aspectRatio(1.25f).clip(RoundedCornerShape(20.dp)).clickable(onClick = onClick),
        shape = RoundedCornerShape(20.dp),
        colors = CardDefaults.cardColors(containerColor = theme.surface),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp),
    ) {
        CategoryTileContent(category, theme)(this)
    }
}
