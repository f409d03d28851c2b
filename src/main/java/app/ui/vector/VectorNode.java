package app.ui.vector;

/**
 * A node of a vector drawing tree: a {@link VectorGroup} or a {@link VectorPath}. The library's
 * own tree (VectorDrawableCompat.VObject and its subclasses) is package-private, so VectorRoot
 * draws this copy of it.
 */
public abstract class VectorNode {
}
