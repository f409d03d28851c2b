package app.ui

import kotlin.jvm.internal.Lambda

/** A function without arguments that always returns null. */
class NullLambda(arity: Int) : Lambda<Any?>(arity), () -> Any? {

    /**
     * Shared zero-arity instance; the arity argument is only passed to Lambda.
     */
    companion object {
        @JvmField
        val instance = NullLambda(0)
    }

    override fun invoke(): Any? = null
}
