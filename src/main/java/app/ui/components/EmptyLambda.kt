/*
 * Shared no-op callback, for places that need a lambda but no action.
 */
package app.ui.components

internal val EmptyLambda: () -> Unit = {}
