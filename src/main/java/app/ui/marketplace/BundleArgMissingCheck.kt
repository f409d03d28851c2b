/*
 * Builds predicates that return true when the given bundle lacks the key.
 */
package app.ui.marketplace

import android.os.Bundle

fun missingArgument(bundle: Bundle): (String) -> Boolean = { argName -> !bundle.containsKey(argName) }

fun missingKey(bundle: Bundle): (String) -> Boolean = { key -> !bundle.containsKey(key) }
