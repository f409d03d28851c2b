package app.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.renroro.apps.data.model.App
import com.renroro.apps.data.model.Category

internal class HomeListItem2(
    private val onAppClick: (Category) -> Unit,
    private val appsState: State<*>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // appsState is untyped. A value that is not a List throws ClassCastException here, and the
        // List<App> cast below is unchecked.
        val apps = appsState.value as List<*>
        CategoryStrip(
            categories = apps as List<Category>,
            onClick = onAppClick,
            modifier = Modifier.padding(vertical = 6.dp)
        )
    }
}
