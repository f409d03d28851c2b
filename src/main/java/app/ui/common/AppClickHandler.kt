package app.ui.common

import androidx.compose.runtime.Composable
import com.renroro.apps.data.model.App

/** A callback handed the app that a row, card or button stands for. */
typealias AppClickHandler = (App) -> Unit

/** A composable slot that takes no arguments. */
typealias ComposableFunction0 = @Composable () -> Unit
