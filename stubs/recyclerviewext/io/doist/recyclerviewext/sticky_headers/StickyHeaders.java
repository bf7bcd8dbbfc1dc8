// Stand-in for RecyclerViewExtensions' io.doist.recyclerviewext.sticky_headers.StickyHeaders: an
// adapter tells which of its positions are headers.
package io.doist.recyclerviewext.sticky_headers;

public interface StickyHeaders {
    boolean isStickyHeader(int position);
}
