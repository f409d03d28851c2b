/*
 * Holds a drawn path's fill, stroke and trim settings, with a copy constructor that is used when a
 * vector tree is duplicated.
 */
package app.ui.vector;

import android.graphics.Paint;
import androidx.core.content.res.ComplexColorCompat;

/**
 * A filled and/or stroked path. Trim values are fractions of the path length.
 */
public class VectorFullPath extends VectorPath {
    public ComplexColorCompat fillColor;
    public ComplexColorCompat strokeColor;
    public float strokeWidth = 0.0f;
    public float strokeAlpha = 1.0f;
    public float fillAlpha = 1.0f;
    /**
     * With the defaults (start 0, end 1, offset 0), nothing is trimmed off the path.
     */
    public float trimPathStart = 0.0f;
    public float trimPathEnd = 1.0f;
    public float trimPathOffset = 0.0f;
    /**
     * BUTT and MITER are also Paint's own defaults for cap and join.
     */
    public Paint.Cap cap = Paint.Cap.BUTT;
    public Paint.Join join = Paint.Join.MITER;
    public float strokeMiterLimit = 4.0f;

    public VectorFullPath() {
    }

    /**
     * The colors are shared with the original; everything else is copied.
     */
    public VectorFullPath(VectorFullPath copy) {
        super(copy);
        this.fillColor = copy.fillColor;
        this.strokeColor = copy.strokeColor;
        this.strokeWidth = copy.strokeWidth;
        this.strokeAlpha = copy.strokeAlpha;
        this.fillAlpha = copy.fillAlpha;
        // fillType is copied here and not in VectorPath's constructor, so a copied VectorClipPath
        // keeps the default 0.
        this.fillType = copy.fillType;
        this.trimPathStart = copy.trimPathStart;
        this.trimPathEnd = copy.trimPathEnd;
        this.trimPathOffset = copy.trimPathOffset;
        this.cap = copy.cap;
        this.join = copy.join;
        this.strokeMiterLimit = copy.strokeMiterLimit;
    }
}
