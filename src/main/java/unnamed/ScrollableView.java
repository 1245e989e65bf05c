package unnamed;

/**
 * A page view that scrolls its own content before ExtendedViewPager turns the page.
 */
public interface ScrollableView {

    /**
     * Whether the content can still move in the direction of dx (positive: towards its right
     * edge).
     */
    boolean canScrollBy(int dx);
}
