/*
 * Builds a group node. Its copy constructor duplicates a whole subtree depth-first and indexes
 * every named group and path in a shared map.
 */
package app.ui.vector;

import android.graphics.Matrix;
import androidx.collection.ArrayMap;
import java.util.ArrayList;

/**
 * A group of the tree: its children are drawn with its local matrix applied inside its parent's.
 */
public class VectorGroup extends VectorNode {
    /**
     * The parent's stacked matrix times mLocalMatrix, recomputed on every draw.
     */
    public final Matrix mStackedMatrix = new Matrix();
    public final ArrayList<VectorNode> mChildren = new ArrayList<>();
    public final Matrix mLocalMatrix = new Matrix();
    public String mGroupName = null;

    public VectorGroup() {
    }

    /**
     * Copies the whole subtree. Every named group and path of the copy is put in targetsMap under
     * its name.
     */
    public VectorGroup(VectorGroup copy, ArrayMap<String, Object> targetsMap) {
        // The group registers itself before its children, and ArrayMap.put replaces an existing
        // key. For duplicate names, the node kept is the last one visited depth-first.
        this.mGroupName = copy.mGroupName;
        if (this.mGroupName != null) {
            targetsMap.put(this.mGroupName, this);
        }
        // Only the local matrix is copied here; the stacked matrix is not.
        this.mLocalMatrix.set(copy.mLocalMatrix);
        for (VectorNode child : copy.mChildren) {
            if (child instanceof VectorGroup) {
                this.mChildren.add(new VectorGroup((VectorGroup) child, targetsMap));
            } else {
                // A child that is neither a group nor a full path is cast to VectorClipPath, so
                // the tree may hold only these three types.
                VectorPath path = child instanceof VectorFullPath ? new VectorFullPath((VectorFullPath) child) : new VectorClipPath((VectorClipPath) child);
                this.mChildren.add(path);
                if (path.mPathName != null) {
                    targetsMap.put(path.mPathName, path);
                }
            }
        }
    }
}
