// Stand-in for SpacingItemDecoration's
// com.grzegorzojdana.spacingitemdecoration.SpacingItemDecoration: item offsets that put
// Spacing.horizontal between neighbouring columns, Spacing.vertical between neighbouring rows and
// Spacing.edges around the whole list, for LinearLayoutManager and GridLayoutManager in either
// orientation. Across each row the space is shared so that every cell gets the same width.
package com.grzegorzojdana.spacingitemdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final Spacing spacing;

    public SpacingItemDecoration(Spacing spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
            @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int itemCount = state.getItemCount();
        if (position == RecyclerView.NO_POSITION || itemCount == 0) {
            outRect.setEmpty();
            return;
        }
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        boolean vertical = true;
        int spanCount = 1;
        int spanIndex = 0;
        int spanSize = 1;
        int group = position;
        int lastGroup = itemCount - 1;
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) manager;
            GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
            spanCount = grid.getSpanCount();
            spanIndex = lookup.getSpanIndex(position, spanCount);
            spanSize = lookup.getSpanSize(position);
            group = lookup.getSpanGroupIndex(position, spanCount);
            lastGroup = lookup.getSpanGroupIndex(itemCount - 1, spanCount);
            vertical = grid.getOrientation() == RecyclerView.VERTICAL;
        } else if (manager instanceof LinearLayoutManager) {
            vertical = ((LinearLayoutManager) manager).getOrientation() == RecyclerView.VERTICAL;
        }
        Rect edges = spacing.edges != null ? spacing.edges : new Rect();
        // "Across" runs along a row of cells, "along" from row to row.
        int acrossGap = vertical ? spacing.horizontal : spacing.vertical;
        int alongGap = vertical ? spacing.vertical : spacing.horizontal;
        int acrossStartEdge = vertical ? edges.left : edges.top;
        int acrossEndEdge = vertical ? edges.right : edges.bottom;
        int alongStartEdge = vertical ? edges.top : edges.left;
        int alongEndEdge = vertical ? edges.bottom : edges.right;

        // Each cell takes an equal share of the edges and gaps of its row.
        float share = (acrossStartEdge + acrossEndEdge + (spanCount - 1) * acrossGap)
                / (float) spanCount;
        float start = acrossStartEdge + spanIndex * (acrossGap - share);
        int lastSpan = spanIndex + spanSize - 1;
        float end = share - (acrossStartEdge + lastSpan * (acrossGap - share));
        int alongStart = group == 0 ? alongStartEdge : 0;
        int alongEnd = group == lastGroup ? alongEndEdge : alongGap;

        if (vertical) {
            outRect.set(Math.round(start), alongStart, Math.round(end), alongEnd);
        } else {
            outRect.set(alongStart, Math.round(start), alongEnd, Math.round(end));
        }
        if (parent.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL && vertical) {
            outRect.set(outRect.right, outRect.top, outRect.left, outRect.bottom);
        }
    }
}
