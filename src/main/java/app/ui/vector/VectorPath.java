/*
 * Holds the path data, name and fill rule that drawn paths and clip paths share.
 */
package app.ui.vector;

import androidx.core.graphics.PathParser;

/**
 * A path of the tree, drawn (VectorFullPath) or used as a clip (VectorClipPath).
 */
public abstract class VectorPath extends VectorNode {
    public PathParser.PathDataNode[] nodes = null;
    /**
     * A null name keeps the path out of VectorGroup's targets map.
     */
    public String mPathName = null;
    /**
     * 0 fills by the winding rule, any other value even-odd.
     */
    public int fillType = 0;

    public VectorPath() {
    }

    /**
     * The nodes are deep-copied, so animating the copy leaves the original path alone.
     */
    public VectorPath(VectorPath copy) {
        this.mPathName = copy.mPathName;
        this.nodes = PathParser.deepCopyNodes(copy.nodes);
    }
}
