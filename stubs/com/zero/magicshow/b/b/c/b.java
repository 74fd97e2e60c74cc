// Stand-in for the MagicShow camera library's filter type (com.zero.magicshow.b.b.c.b):
// a few plain colour filters, each a ColorMatrix.
package com.zero.magicshow.b.b.c;

import android.graphics.ColorMatrix;

public enum b {
    NONE(new float[]{
            1, 0, 0, 0, 0,
            0, 1, 0, 0, 0,
            0, 0, 1, 0, 0,
            0, 0, 0, 1, 0}),
    GRAY(new float[]{
            0.213f, 0.715f, 0.072f, 0, 0,
            0.213f, 0.715f, 0.072f, 0, 0,
            0.213f, 0.715f, 0.072f, 0, 0,
            0, 0, 0, 1, 0}),
    SEPIA(new float[]{
            0.393f, 0.769f, 0.189f, 0, 0,
            0.349f, 0.686f, 0.168f, 0, 0,
            0.272f, 0.534f, 0.131f, 0, 0,
            0, 0, 0, 1, 0}),
    WARM(new float[]{
            1.1f, 0, 0, 0, 20,
            0, 1, 0, 0, 5,
            0, 0, 0.8f, 0, 0,
            0, 0, 0, 1, 0}),
    COOL(new float[]{
            0.8f, 0, 0, 0, 0,
            0, 1, 0, 0, 5,
            0, 0, 1.1f, 0, 20,
            0, 0, 0, 1, 0}),
    INVERT(new float[]{
            -1, 0, 0, 0, 255,
            0, -1, 0, 0, 255,
            0, 0, -1, 0, 255,
            0, 0, 0, 1, 0});

    private final float[] matrix;

    b(float[] matrix) {
        this.matrix = matrix;
    }

    /** A new ColorMatrix for this filter, so callers may change it freely. */
    public ColorMatrix getColorMatrix() {
        return new ColorMatrix(matrix);
    }
}
