/*
 * Renders a placeholder app row inside a lazy list item, padded horizontally by the caller's
 * amount and vertically by 4 dp.
 */
package app.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.appRowSkeleton

@Composable
fun LazyItemScope.AppRowSkeletonItem(horizontalPadding: androidx.compose.ui.unit.Dp) = appRowSkeleton(modifier = Modifier.padding(horizontal = horizontalPadding, vertical = 4.dp))
