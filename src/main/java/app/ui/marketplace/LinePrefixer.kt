/*
 * Builds two string lambdas: an exact route equality test and prefix concatenation.
 */
package app.ui.marketplace

fun routeMatcher(route: String): (String) -> Boolean = { it == route }

fun linePrefixer(prefix: String): (String) -> String = { line -> prefix + line }
