// Stand-in for SpacingItemDecoration's com.grzegorzojdana.spacingitemdecoration.Spacing: the
// spacing (pixels) between neighbouring items across the layout (horizontal) and along it
// (vertical), and around the whole list (edges).
package com.grzegorzojdana.spacingitemdecoration;

import android.graphics.Rect;

public class Spacing {

    public int horizontal;
    public int vertical;
    public Rect edges;

    public Spacing(int horizontal) {
        this(horizontal, 0);
    }

    public Spacing(int horizontal, int vertical) {
        this(horizontal, vertical, new Rect());
    }

    public Spacing(int horizontal, int vertical, Rect edges) {
        this.horizontal = horizontal;
        this.vertical = vertical;
        this.edges = edges;
    }
}
