package com.ixvodor.rotation_view.polygon;

/**
 * A vertex or test point of a {@link Polygon}, in float coordinates.
 */
public class Point {
    public final float x;
    public final float y;

    public Point(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public String toString() {
        return "(" + x + "," + y + ")";
    }
}
