/*
 * Marks a path as a clip; it adds no state of its own, only its type.
 */
package app.ui.vector;

/**
 * A path that clips the siblings drawn after it in its group.
 */
public class VectorClipPath extends VectorPath {
    public VectorClipPath() {
    }

    public VectorClipPath(VectorClipPath copy) {
        super(copy);
    }
}
