package app.ui.screens

class SizeOrUnitLambda(private val kind: Int) {
    // Kind 0 yields the slide count; every other kind yields Unit.
    operator fun invoke(): Any = when (kind) {
        0 -> OnboardSlides.slides.size
        else -> Unit
    }

    companion object {
        /**
         * Reads the size on every call, not when the provider is created.
         */
        val sizeProvider: () -> Any = { OnboardSlides.slides.size }
        /**
         * Returns Unit, the same as noopProvider.
         */
        val unitProvider: () -> Any = { }
        val noopProvider: () -> Any = { }
    }
}
