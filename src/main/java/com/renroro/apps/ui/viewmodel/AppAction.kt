package com.renroro.apps.ui.viewmodel

/** The primary action an app's button offers; AppActionHandler dispatches on this order. */
enum class AppAction {
    INSTALL,
    UPDATE,
    OPEN,
    DOWNLOADING,
    RESUMABLE,
    READY,
    FAILED
}
