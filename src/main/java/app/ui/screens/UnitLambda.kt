/*
 * Holds one shared lambda that takes nothing and does nothing.
 */
package app.ui.screens

object UnitLambda {
    val instance: () -> Unit = { }
}
