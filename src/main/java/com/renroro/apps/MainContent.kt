package com.renroro.apps

import androidx.compose.runtime.Composable

@Composable
fun MainContent(activity: MainActivity) {
}
