/*
 * Walks the modifier-node tree below this node, using a kind bit mask, and calls
 * invalidateFocusTarget on each FocusTargetNode it reaches along the matching path. A work list of
 * subtrees to visit lives in mutableVector. Delegating nodes with several matching delegates use a
 * second vector, stack. In each child chain, the walk stops at the first node whose kindSet
 * matches the mask.
 */
package androidx.compose.ui.focus

import androidx.compose.material.e1
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.Modifier
import androidx.compose.ui.internal.InlineClassHelperKt
import androidx.compose.ui.node.DelegatableNodeKt
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.NodeKind

/** Invalidates every focus target found among the focus-properties children of this node. */
fun FocusPropertiesModifierNode.invalidateFocusProperties() {
    // n is the kind bit mask tested against kindSet and aggregateChildKindSet below; it is built
    // once per call.
    val n = NodeKind.constructor_impl(1024)
    // The walk requires an attached node; an unattached one goes to throwIllegalStateException
    // before any child is read.
    if (!node.isAttached) {
        InlineClassHelperKt.throwIllegalStateException(
            "visitChildren called on an unattached node",
        )
    }
    // Work list of nodes still to visit, created with capacity 16 and size 0.
    val mutableVector = MutableVector(arrayOfNulls<Modifier.Node>(16), 0)
    val child = node.child
    // When this node has no child in its own chain, the list is seeded through
    // addLayoutNodeChildren instead.
    when (child) {
        null -> DelegatableNodeKt.addLayoutNodeChildren(
            mutableVector,
            node,
            false,
        )
        else -> mutableVector.add(child)
    }
    while (mutableVector.size != 0) {
        var visitChildren: Modifier.Node? = e1.h(mutableVector, 1) as Modifier.Node
        // If no node below carries a bit of n, the chain is skipped and only the layout-node
        // children are queued.
        if ((visitChildren.aggregateChildKindSet and n) == 0) {
            DelegatableNodeKt.addLayoutNodeChildren(mutableVector, visitChildren, false)
        } else {
            while (true) {
                if (visitChildren == null) {
                    break
                }
                // This is the first node in the chain carrying n. It and its matching delegates
                // are handled, and the break below then ends this chain, so nodes further down it
                // are not visited.
                if ((visitChildren.kindSet and n) != 0) {
                    var stack: MutableVector<Modifier.Node>? = null
                    while (true) {
                        if (visitChildren == null) {
                            break
                        }
                        if (visitChildren is FocusTargetNode) {
                            FocusTargetNodeKt.invalidateFocusTarget(visitChildren)
                        } else if ((visitChildren.kindSet and n) != 0 && visitChildren is DelegatingNode) {
                            // Delegates carrying n are counted. A single match is followed
                            // directly without allocating stack; two or more are all pushed.
                            // Example: delegates D1 (match), D2 (no match), D3 (match) give i = 2
                            // and stack [D1, D3], and both are then taken in turn.
                            var delegate = (visitChildren as DelegatingNode).delegate
                            var i = 0
                            while (delegate != null) {
                                if ((delegate.kindSet and n) != 0) {
                                    i++
                                    if (i == 1) {
                                        visitChildren = delegate
                                    } else {
                                        if (stack == null) {
                                            stack = MutableVector(arrayOfNulls<Modifier.Node>(16), 0)
                                        }
                                        if (visitChildren != null) {
                                            stack.add(visitChildren)
                                            visitChildren = null
                                        }
                                        stack.add(delegate)
                                    }
                                }
                                delegate = delegate.child
                            }
                            // With exactly one matching delegate, the loop repeats with it as the
                            // current node; otherwise the next node is taken from stack.
                            if (i == 1) {
                                continue
                            }
                        }
                        visitChildren = DelegatableNodeKt.pop(stack)
                    }
                    break
                }
                // This node carries no bit of n, so the walk steps to the next node in the same
                // chain.
                visitChildren = visitChildren.child
            }
        }
    }
}
