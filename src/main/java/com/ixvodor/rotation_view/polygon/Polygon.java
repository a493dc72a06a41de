package com.ixvodor.rotation_view.polygon;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A closed polygon given by its vertices in order; {@link #contains(Point)} tells whether a point lies
 * inside it (even-odd ray casting, so it works for the rotated, non axis-aligned frames of RotationView).
 */
public class Polygon {

    private final List<Point> vertices;

    private Polygon(List<Point> vertices) {
        this.vertices = Collections.unmodifiableList(vertices);
    }

    public static Builder Builder() {
        return new Builder();
    }

    public List<Point> getVertices() {
        return vertices;
    }

    /**
     * Casts a horizontal ray from the point and counts how many edges it crosses: an odd count means inside.
     */
    public boolean contains(Point point) {
        int n = vertices.size();
        if (n < 3) {
            return false;
        }
        boolean inside = false;
        for (int i = 0, j = n - 1; i < n; j = i++) {
            Point a = vertices.get(i);
            Point b = vertices.get(j);
            if ((a.y > point.y) != (b.y > point.y)) {
                float xCross = (b.x - a.x) * (point.y - a.y) / (b.y - a.y) + a.x;
                if (point.x < xCross) {
                    inside = !inside;
                }
            }
        }
        return inside;
    }

    public static class Builder {
        private final List<Point> vertices = new ArrayList<>();

        public Builder addVertex(Point point) {
            vertices.add(point);
            return this;
        }

        public Polygon build() {
            if (vertices.size() < 3) {
                throw new IllegalStateException("a polygon needs at least 3 vertices");
            }
            return new Polygon(new ArrayList<>(vertices));
        }
    }
}
