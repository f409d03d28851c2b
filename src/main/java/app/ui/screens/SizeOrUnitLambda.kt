package app.ui.screens

class SizeOrUnitLambda(private val threshold: Int) {
    // Kind 0 yields the category count; every other kind yields Unit.
    operator fun invoke(): Any = when (threshold) {
        0 -> CategoryList.categories.size
        else -> Unit
    }

    companion object {
        /**
         * Reads the size on every call, not when the provider is created.
         */
        val sizeProvider: () -> Any = { CategoryList.categories.size }
        /**
         * Returns Unit, the same as noopProvider.
         */
        val unitProvider: () -> Any = { }
        val noopProvider: () -> Any = { }
    }
}
