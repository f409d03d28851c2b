/*
 * Holds one vector drawing, a tree of groups and paths in viewport units, and renders it onto an
 * Android Canvas at a given pixel size. drawGroupTree walks the tree depth-first, composing each
 * group's matrix with its parent's and scaling viewport units to pixels. It then clips, trims,
 * fills and strokes each path. Scratch paths, the path measure and both paints are fields reused
 * across calls, so one instance must not be drawn on two threads at once.
 */
package app.ui.vector;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Shader;
import androidx.collection.ArrayMap;
import androidx.core.content.res.ComplexColorCompat;
import androidx.core.graphics.PathParser;

public final class VectorRoot {
    /**
     * Shared by all instances; callers must never modify it, since every holder sees the same
     * Matrix object.
     */
    public static final Matrix IDENTITY_MATRIX = new Matrix();
    public Paint fillPaint;
    public float mBaseHeight;
    public float mBaseWidth;
    public float mViewportWidth;
    public float mViewportHeight;
    public Boolean mIsAutoMirrored;
    /**
     * Root opacity from 0 to 255; getAlpha and setAlpha convert it to and from a float between 0
     * and 1.
     */
    public int mRootAlpha;
    public final VectorGroup mRoot;
    /**
     * Scratch matrix for the current path, rebuilt for every path: the group stack followed by the
     * viewport-to-pixel scale.
     */
    public final Matrix mFinalPathMatrix = new Matrix();
    /**
     * Created only when a trimmed path is first drawn, then reused.
     */
    public PathMeasure mPathMeasure = null;
    public final Path mPath;
    public String mRootName = null;
    public final ArrayMap<String, Object> mVGTargetsMap;
    public final Path mTempStrokePath;
    public Paint strokePaint = null;

    public VectorRoot() {
        this.mVGTargetsMap = new ArrayMap<>();
        this.mRoot = new VectorGroup();
        this.mPath = new Path();
        this.mTempStrokePath = new Path();
        // Sizes start at zero and must be set before drawing, since drawGroupTree divides by the
        // viewport sizes.
        this.mBaseWidth = 0.0f;
        this.mBaseHeight = 0.0f;
        this.mViewportWidth = 0.0f;
        this.mViewportHeight = 0.0f;
        this.mRootAlpha = 255;
        this.mRootName = null;
        this.mIsAutoMirrored = null;
    }

    /**
     * Draws currentGroup and its subtree. w and h are the target size in pixels, and currentMatrix
     * is the parent's stacked transform. Children are drawn in list order, so later ones paint
     * over earlier ones.
     */
    public final void drawGroupTree(VectorGroup currentGroup, Matrix currentMatrix, Canvas canvas, int w, int h) {
        currentGroup.mStackedMatrix.set(currentMatrix);
        // preConcat applies the group's local matrix before the parent's, so points go through the
        // local transform first and then up through every ancestor.
        currentGroup.mStackedMatrix.preConcat(currentGroup.mLocalMatrix);
        // This save and the restore at the end limit any clip set by a clip-path child to this
        // group's later children and their subgroups.
        canvas.save();
        for (int i = 0; i < currentGroup.mChildren.size(); i++) {
            VectorNode child = currentGroup.mChildren.get(i);
            if (child instanceof VectorGroup) {
                drawGroupTree((VectorGroup) child, currentGroup.mStackedMatrix, canvas, w, h);
            } else if (child instanceof VectorPath) {
                VectorPath vectorPath = (VectorPath) child;
                // Converts viewport units to pixels: a 24 by 24 viewport drawn at 48 by 96 gives
                // scaleX 2, scaleY 4 and min 2.
                float scaleX = w / this.mViewportWidth;
                float scaleY = h / this.mViewportHeight;
                float min = Math.min(scaleX, scaleY);
                Matrix matrix = this.mFinalPathMatrix;
                matrix.set(currentGroup.mStackedMatrix);
                matrix.postScale(scaleX, scaleY);
                Matrix stackedMatrix = currentGroup.mStackedMatrix;
                float[] unitVectors = {0.0f, 1.0f, 1.0f, 0.0f};
                stackedMatrix.mapVectors(unitVectors);
                float lengthY = (float) Math.hypot(unitVectors[0], unitVectors[1]);
                float lengthX = (float) Math.hypot(unitVectors[2], unitVectors[3]);
                // mapVectors ignores translation, so these are the unit y and x axes under the
                // group transform alone. For example, scaling x by 2 and y by 3 maps them to (0,3)
                // and (2,0), giving lengthY 3, lengthX 2, cross -6 and matrixScale 6 / 3 = 2.
                float crossProduct = (unitVectors[0] * unitVectors[3]) - (unitVectors[1] * unitVectors[2]);
                float max = Math.max(lengthY, lengthX);
                // Scale of the group matrix: area of the mapped unit square over its longer side
                float matrixScale = max > 0.0f ? Math.abs(crossProduct) / max : 0.0f;
                // A zero scale means the group collapses its paths to a line or a point, so the
                // whole path is skipped, a clip included.
                if (matrixScale != 0.0f) {
                    Path path = this.mPath;
                    path.reset();
                    PathParser.PathDataNode[] nodes = vectorPath.nodes;
                    if (nodes != null) {
                        PathParser.nodesToPath(nodes, path);
                    }
                    Path renderPath = this.mTempStrokePath;
                    renderPath.reset();
                    if (vectorPath instanceof VectorClipPath) {
                        // Fill type 0 selects non-zero winding; any other value selects even-odd.
                        renderPath.setFillType(vectorPath.fillType == 0 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD);
                        renderPath.addPath(path, matrix);
                        canvas.clipPath(renderPath);
                    } else {
                        VectorFullPath vectorFullPath = (VectorFullPath) vectorPath;
                        float trimStart = vectorFullPath.trimPathStart;
                        boolean trimmed = trimStart != 0.0f || vectorFullPath.trimPathEnd != 1.0f;
                        if (trimmed) {
                            float trimOffset = vectorFullPath.trimPathOffset;
                            // The offset shifts both ends and wraps them into the range 0 to 1:
                            // start 0.5, end 1.0 and offset 0.25 give 0.75 and 0.25.
                            float start = (trimStart + trimOffset) % 1.0f;
                            float end = (vectorFullPath.trimPathEnd + trimOffset) % 1.0f;
                            if (this.mPathMeasure == null) {
                                this.mPathMeasure = new PathMeasure();
                            }
                            this.mPathMeasure.setPath(path, false);
                            float length = this.mPathMeasure.getLength();
                            float startLength = start * length;
                            float endLength = end * length;
                            path.reset();
                            // When start passes end, the visible part wraps over the path's end;
                            // in the example above it runs from 0.75L to L and then from 0 to
                            // 0.25L.
                            if (startLength > endLength) {
                                this.mPathMeasure.getSegment(startLength, length, path, true);
                                this.mPathMeasure.getSegment(0.0f, endLength, path, true);
                            } else {
                                this.mPathMeasure.getSegment(startLength, endLength, path, true);
                            }
                            path.rLineTo(0.0f, 0.0f);
                        }
                        renderPath.addPath(path, matrix);
                        ComplexColorCompat fillColor = vectorFullPath.fillColor;
                        // Paints only when there is a shader or the color int is non-zero, so a
                        // color of 0 means no fill.
                        if (fillColor.getShader() != null || fillColor.getColor() != 0) {
                            if (this.fillPaint == null) {
                                Paint newFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                                this.fillPaint = newFillPaint;
                                newFillPaint.setStyle(Paint.Style.FILL);
                            }
                            Paint fill = this.fillPaint;
                            Shader fillShader = fillColor.getShader();
                            if (fillShader != null) {
                                // The shader gets the same matrix as the path so that gradients
                                // line up with the shape; fillAlpha 0.5 gives paint alpha
                                // round(127.5) = 128.
                                fillShader.setLocalMatrix(matrix);
                                fill.setShader(fillShader);
                                fill.setAlpha(Math.round(vectorFullPath.fillAlpha * 255.0f));
                            } else {
                                fill.setShader(null);
                                fill.setAlpha(255);
                                // Keeps the RGB part and scales the color's own alpha: 0x80FF0000
                                // with fillAlpha 0.5 gives (int)(128 * 0.5) = 64, so 0x40FF0000.
                                fill.setColor((fillColor.getColor() & 0xffffff) | (((int) (Color.alpha(fillColor.getColor()) * vectorFullPath.fillAlpha)) << 24));
                            }
                            fill.setColorFilter(null);
                            renderPath.setFillType(vectorFullPath.fillType == 0 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD);
                            canvas.drawPath(renderPath, fill);
                        }
                        ComplexColorCompat strokeColor = vectorFullPath.strokeColor;
                        if (strokeColor.getShader() != null || strokeColor.getColor() != 0) {
                            if (this.strokePaint == null) {
                                Paint newStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                                this.strokePaint = newStrokePaint;
                                newStrokePaint.setStyle(Paint.Style.STROKE);
                            }
                            Paint stroke = this.strokePaint;
                            Paint.Join join = vectorFullPath.join;
                            // Join and cap change only when they are set on the path; otherwise
                            // the reused paint keeps whatever the previous stroked path left.
                            if (join != null) {
                                stroke.setStrokeJoin(join);
                            }
                            Paint.Cap cap = vectorFullPath.cap;
                            if (cap != null) {
                                stroke.setStrokeCap(cap);
                            }
                            stroke.setStrokeMiter(vectorFullPath.strokeMiterLimit);
                            ComplexColorCompat strokeComplexColor = vectorFullPath.strokeColor;
                            Shader strokeShader = strokeComplexColor.getShader();
                            if (strokeShader != null) {
                                strokeShader.setLocalMatrix(matrix);
                                stroke.setShader(strokeShader);
                                stroke.setAlpha(Math.round(vectorFullPath.strokeAlpha * 255.0f));
                            } else {
                                stroke.setShader(null);
                                stroke.setAlpha(255);
                                stroke.setColor((strokeComplexColor.getColor() & 0xffffff) | (((int) (Color.alpha(strokeComplexColor.getColor()) * vectorFullPath.strokeAlpha)) << 24));
                            }
                            stroke.setColorFilter(null);
                            // The stroke width follows the transform: width 1, matrixScale 2 and
                            // min 2 give 4 pixels.
                            stroke.setStrokeWidth(vectorFullPath.strokeWidth * (matrixScale * min));
                            canvas.drawPath(renderPath, stroke);
                        }
                    }
                }
            }
        }
        canvas.restore();
    }

    public final float getAlpha() {
        return getRootAlpha() / 255.0f;
    }

    public final int getRootAlpha() {
        return this.mRootAlpha;
    }

    public final void setAlpha(float alpha) {
        // Truncates: 0.5 becomes (int)127.5 = 127, so getAlpha then returns about 0.498, not 0.5.
        setRootAlpha((int) (255.0f * alpha));
    }

    public final void setRootAlpha(int alpha) {
        this.mRootAlpha = alpha;
    }

    /**
     * Copies the sizes, alpha, name and auto-mirror flag, and builds the tree through
     * VectorGroup's copy constructor with this instance's own fresh map. Paints and the path
     * measure are not copied; they are created again on the first draw.
     */
    public VectorRoot(VectorRoot copy) {
        this.mVGTargetsMap = new ArrayMap<>(0);
        this.mRoot = new VectorGroup(copy.mRoot, this.mVGTargetsMap);
        this.mPath = new Path(copy.mPath);
        this.mTempStrokePath = new Path(copy.mTempStrokePath);
        this.mBaseWidth = copy.mBaseWidth;
        this.mBaseHeight = copy.mBaseHeight;
        this.mViewportWidth = copy.mViewportWidth;
        this.mViewportHeight = copy.mViewportHeight;
        this.mRootAlpha = copy.mRootAlpha;
        this.mRootName = copy.mRootName;
        if (copy.mRootName != null) {
            // Registers this new VectorRoot, not the source, under the root name, so lookups in
            // the copy's map reach the copy.
            this.mVGTargetsMap.put(copy.mRootName, this);
        }
        this.mIsAutoMirrored = copy.mIsAutoMirrored;
    }
}
