/*
 * Wraps two shared int references in a one-argument function object that takes a boolean and
 * passes it, with both references, to one of two visibility handlers.
 */
package com.selroren.app.ui.home.landing_page

import kotlin.jvm.internal.Ref

// Shared boolean callback; classId selects which handler receives the two refs.
class IntRefBranchFunction(
    sizeChange: Ref.IntRef,
    alphaChange: Ref.IntRef,
    classId: Int,
) : (Any?) -> Any? {
    @JvmField
    val classId: Int = classId

    @JvmField
    val sizeChange: Ref.IntRef = sizeChange

    @JvmField
    val alphaChange: Ref.IntRef = alphaChange

    override fun invoke(obj: Any?): Any? {
        val i = this.classId
        // A null or non-Boolean argument fails this cast before any handler runs.
        val booleanValue = obj as Boolean
        return when (i) {
            // Only classId 0 reaches this handler; every other value, negative included, falls to
            // the else branch.
            0 -> onSizedImageVisibilityChanged(sizeChange, alphaChange, booleanValue)
            else -> onImageVisibilityChanged(sizeChange, alphaChange, booleanValue)
        }
    }
}
