// Stand-in for RecyclerViewExtensions'
// io.doist.recyclerviewext.sticky_headers.StickyHeadersLinearLayoutManager: a vertical
// LinearLayoutManager that keeps the header of the rows at the top of the list drawn pinned there,
// pushed up by the next header as it arrives. The adapter (a StickyHeaders) names the header
// positions. The pinned copy is drawn over the list from a view holder of the adapter's own; it
// takes no touches.
package io.doist.recyclerviewext.sticky_headers;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class StickyHeadersLinearLayoutManager<T extends RecyclerView.Adapter<?> & StickyHeaders>
        extends LinearLayoutManager {

    private final PinnedHeader pinnedHeader = new PinnedHeader();

    /**
     * Only the context constructor is imitated; the library's manager also takes an orientation
     * and reverse layout.
     */
    public StickyHeadersLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        view.removeItemDecoration(pinnedHeader);
        view.addItemDecoration(pinnedHeader);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        view.removeItemDecoration(pinnedHeader);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        // The data may have changed: bind the pinned header afresh on the next draw.
        pinnedHeader.boundPosition = RecyclerView.NO_POSITION;
    }

    @Override
    @SuppressWarnings("rawtypes")
    public void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
        super.onAdapterChanged(oldAdapter, newAdapter);
        pinnedHeader.holder = null;
        pinnedHeader.boundPosition = RecyclerView.NO_POSITION;
    }

    private final class PinnedHeader extends RecyclerView.ItemDecoration {
        private RecyclerView.ViewHolder holder;
        private int boundPosition = RecyclerView.NO_POSITION;

        @Override
        @SuppressWarnings("unchecked")
        public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent,
                @NonNull RecyclerView.State state) {
            RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = parent.getAdapter();
            // Only vertical layouts get a pinned header in this stub; the library's manager also
            // pins headers in horizontal layouts.
            if (!(adapter instanceof StickyHeaders) || getOrientation() != VERTICAL
                    || parent.getChildCount() == 0) {
                return;
            }
            StickyHeaders headers = (StickyHeaders) adapter;
            View first = parent.getChildAt(0);
            int firstPosition = parent.getChildAdapterPosition(first);
            if (firstPosition == RecyclerView.NO_POSITION) {
                return;
            }
            int headerPosition = firstPosition;
            while (headerPosition >= 0 && !headers.isStickyHeader(headerPosition)) {
                headerPosition--;
            }
            if (headerPosition < 0 || (headerPosition == firstPosition
                    && first.getTop() >= parent.getPaddingTop())) {
                return;
            }
            View header = headerView(parent, adapter, headerPosition);
            int offset = 0;
            for (int i = 1; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                int position = parent.getChildAdapterPosition(child);
                if (position > headerPosition && position != RecyclerView.NO_POSITION
                        && headers.isStickyHeader(position)) {
                    int top = child.getTop() - parent.getPaddingTop();
                    if (top < header.getHeight()) {
                        offset = top - header.getHeight();
                    }
                    break;
                }
            }
            canvas.save();
            canvas.translate(parent.getPaddingLeft(), parent.getPaddingTop() + offset);
            header.draw(canvas);
            canvas.restore();
        }

        private View headerView(RecyclerView parent,
                RecyclerView.Adapter<RecyclerView.ViewHolder> adapter, int position) {
            int viewType = adapter.getItemViewType(position);
            if (holder == null || holder.getItemViewType() != viewType) {
                holder = adapter.createViewHolder(parent, viewType);
                boundPosition = RecyclerView.NO_POSITION;
            }
            if (boundPosition != position) {
                adapter.bindViewHolder(holder, position);
                boundPosition = position;
            }
            View view = holder.itemView;
            int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
            ViewGroup.LayoutParams params = view.getLayoutParams();
            int heightSpec = params != null && params.height > 0
                    ? View.MeasureSpec.makeMeasureSpec(params.height, View.MeasureSpec.EXACTLY)
                    : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    heightSpec);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            return view;
        }
    }
}
