package app.viewpager.indicator

import android.util.SparseArray
import android.util.SparseBooleanArray
import androidx.viewpager.widget.ViewPager
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

/**
 * Helper class for managing ViewPager page state and dispatching callbacks.
 *
 * This class translates ViewPager scroll/selection events into per-page
 * callbacks for indicators and tracks the last dispatched state of each page.
 *
 * @see PageStateListener For receiving state callbacks
 */
@NBSInstrumented
class PageIndicatorHelper {

    /** Listener for state change callbacks. */
    private var listener: PageStateListener? = null

    /** Current page position. */
    private var currentPosition: Int = 0

    /** Page position that was current before the last selection. */
    private var lastPosition: Int = 0

    /** Position + offset of the previous scroll event (helps detect scroll direction). */
    private var positionOffset: Float = 0f

    /** Total number of pages. */
    private var itemCount: Int = 0

    /** Per-page flag set by [dispatchSelected] and cleared by [dispatchDeselected]. */
    private val selectedFlags: SparseBooleanArray = SparseBooleanArray()

    /** Last dispatched offset of each page. */
    private val positionOffsets: SparseArray<Float> = SparseArray()

    /** Current scroll state (IDLE, DRAGGING, SETTLING). */
    private var scrollState: Int = ViewPager.SCROLL_STATE_IDLE

    /** When true, leaving and entering callbacks are dispatched for every page. */
    private var userScrolling: Boolean = false

    /**
     * Callback interface for page state changes.
     */
    interface PageStateListener {
        /**
         * @param position The page
         * @param itemCount Total number of pages
         */
        fun onItemSelected(position: Int, itemCount: Int)

        /**
         * @param position The page
         * @param itemCount Total number of pages
         */
        fun onItemDeselected(position: Int, itemCount: Int)

        /**
         * @param position The page that is leaving
         * @param itemCount Total number of pages
         * @param offset Scroll offset (0.0 to 1.0)
         * @param leftToRight True if scrolling left to right
         */
        fun onItemLeaving(position: Int, itemCount: Int, offset: Float, leftToRight: Boolean)

        /**
         * @param position The page that is entering
         * @param itemCount Total number of pages
         * @param offset Scroll offset (0.0 to 1.0)
         * @param leftToRight True if scrolling left to right
         */
        fun onItemEntering(position: Int, itemCount: Int, offset: Float, leftToRight: Boolean)
    }

    // ==================== Lifecycle Methods ====================

    /**
     * Sets the callback listener for state changes.
     */
    fun setListener(listener: PageStateListener?) {
        this.listener = listener
    }

    // ==================== ViewPager Event Handlers ====================

    /**
     * Called when the page scroll state changes.
     */
    fun setScrollState(state: Int) {
        scrollState = state
    }

    /**
     * Called when the page is scrolled.
     *
     * @param position The current page position
     * @param offset The scroll offset within the page (0.0 to 1.0)
     * @param offsetPixels The number of pixels the pages have been scrolled
     */
    fun onPageScrolled(position: Int, offset: Float, offsetPixels: Int) {
        // Position and offset combined into one value, so page 1 at 0.25 gives 1.25, which can be
        // compared with the previous event.
        val positionOffsetCurrent = position + offset
        // Direction comes from the previous event: 1.25 after 1.0 means left to right, and an
        // unchanged value also counts as left to right.
        val isLeftToRight = positionOffset <= positionOffsetCurrent

        when (scrollState) {
            // When idle, every page but the current one ends flagged and fully entered, and the
            // current page ends left at 1.0 and unflagged.
            ViewPager.SCROLL_STATE_IDLE -> {
                // Reset all pages to default state
                for (i in 0 until itemCount) {
                    if (i != currentPosition) {
                        if (selectedFlags[i] != true) {
                            dispatchSelected(i)
                        }
                        // Untracked pages read as 0, so after setItemCount every page is
                        // dispatched here.
                        if (positionOffsets[i, 0f] != 1.0f) {
                            dispatchEntering(i, 1.0f, false, true)
                        }
                    }
                }
                // Leaving at 1.0 stores 0 for the current page, so a later pass treats it as not
                // fully entered.
                dispatchLeaving(currentPosition, 1.0f, false, true)
                dispatchDeselected(currentPosition)
            }
            else -> {
                // A repeated event with the same combined value dispatches nothing and returns
                // before the stored value is updated.
                if (positionOffsetCurrent == positionOffset) return
                var nextPosition = position + 1
                val normalDirection: Boolean
                // Landing on a whole page while moving forward, e.g. 1.9 then 2.0, makes the pair
                // page 2 and page 1 instead of page 3.
                if (offset == 0f && isLeftToRight) {
                    // Landed exactly on a page while moving forward
                    nextPosition = position - 1
                    normalDirection = false
                } else {
                    normalDirection = true
                }
                // Finish every page outside the scrolling pair
                for (i in 0 until itemCount) {
                    // Pages outside the pair are forced to fully entered; isProgress bypasses the
                    // dispatch conditions.
                    if (i != position && i != nextPosition && positionOffsets[i, 0f] != 1.0f) {
                        dispatchEntering(i, 1.0f, isLeftToRight, true)
                    }
                }
                if (normalDirection) {
                    if (isLeftToRight) {
                        // The pair's calls pass isProgress false, so they fire only when the
                        // conditions in dispatchEntering and dispatchLeaving allow.
                        dispatchEntering(position, offset, true, false)
                        dispatchLeaving(nextPosition, offset, true, false)
                    } else {
                        // Moving backwards mirrors the offset, so 0.3 becomes 0.7 for both pages.
                        val reverseOffset = 1.0f - offset
                        dispatchEntering(nextPosition, reverseOffset, false, false)
                        dispatchLeaving(position, reverseOffset, false, false)
                    }
                } else {
                    // offset is 0 here, so reverseOffset is always 1.0 and both pages are driven
                    // to their end state.
                    val reverseOffset = 1.0f - offset
                    dispatchEntering(nextPosition, reverseOffset, true, false)
                    dispatchLeaving(position, reverseOffset, true, false)
                }
            }
        }

        // Saved last so the next event compares against this one.
        positionOffset = positionOffsetCurrent
    }

    /**
     * Called when a page becomes selected.
     *
     * @param position The newly selected page
     */
    fun onPageSelected(position: Int) {
        NBSActionInstrumentation.onPageSelectedEnter(position, this)
        // lastPosition must be captured before currentPosition changes, because dispatchEntering
        // checks it.
        lastPosition = currentPosition
        currentPosition = position
        // The new page is unflagged first, then every other page is flagged at most once.
        dispatchDeselected(position)

        // Flag every other page that is not flagged yet
        for (i in 0 until itemCount) {
            if (i != currentPosition && selectedFlags[i] != true) {
                dispatchSelected(i)
            }
        }
        // Must pair with the Enter call above, so no return may come between them.
        NBSActionInstrumentation.onPageSelectedExit()
    }

    // ==================== Configuration Methods ====================

    /**
     * Sets whether leaving and entering callbacks are dispatched for every page.
     *
     * @param userScrolling True to dispatch for every page
     */
    fun setUserScrolling(userScrolling: Boolean) {
        this.userScrolling = userScrolling
    }

    /**
     * Returns the current page position.
     *
     * @return Current page index
     */
    fun getCurrentPosition(): Int {
        return currentPosition
    }

    /**
     * Returns the current scroll state.
     *
     * @return ViewPager.SCROLL_STATE_* constant
     */
    fun getScrollState(): Int {
        return scrollState
    }

    /**
     * Returns the total item count.
     *
     * @return Number of pages
     */
    fun getItemCount(): Int {
        return itemCount
    }

    /**
     * Sets the total item count and clears tracked states.
     *
     * @param itemCount Total number of pages
     */
    fun setItemCount(itemCount: Int) {
        this.itemCount = itemCount
        // Clearing makes every page read as unflagged with offset 0, so the next pass dispatches
        // all of them again.
        selectedFlags.clear()
        positionOffsets.clear()
    }

    // ==================== Callback Dispatching ====================

    /**
     * Dispatches onItemSelected callback and sets the page's flag.
     *
     * @param position Page to flag
     */
    private fun dispatchSelected(position: Int) {
        listener?.onItemSelected(position, itemCount)
        selectedFlags.put(position, true)
    }

    /**
     * Dispatches onItemDeselected callback and clears the page's flag.
     *
     * @param position Page to unflag
     */
    private fun dispatchDeselected(position: Int) {
        listener?.onItemDeselected(position, itemCount)
        selectedFlags.put(position, false)
    }

    /**
     * Dispatches onItemLeaving callback with condition checks.
     *
     * @param position Page that is leaving
     * @param offset Scroll offset (0.0 to 1.0)
     * @param leftToRight True if scrolling left to right
     * @param isProgress True to always dispatch (ignore conditions)
     */
    private fun dispatchLeaving(position: Int, offset: Float, leftToRight: Boolean, isProgress: Boolean) {
        // Without userScrolling, dragging or isProgress, only the current page gets a leaving
        // callback.
        if (userScrolling || position == currentPosition || scrollState == ViewPager.SCROLL_STATE_DRAGGING || isProgress) {
            listener?.onItemLeaving(position, itemCount, offset, leftToRight)
            // Stores 1 - offset, so leaving at 1.0 records 0 and the page no longer counts as
            // fully entered.
            positionOffsets.put(position, 1.0f - offset)
        }
    }

    /**
     * Dispatches onItemEntering callback with condition checks.
     *
     * @param position Page that is entering
     * @param offset Scroll offset (0.0 to 1.0)
     * @param leftToRight True if scrolling left to right
     * @param isProgress True to always dispatch (ignore conditions)
     */
    private fun dispatchEntering(position: Int, offset: Float, leftToRight: Boolean, isProgress: Boolean) {
        // A neighbour of the current page enters only while its stored offset is not already 1.0,
        // which stops repeat calls once it is fully entered.
        if (userScrolling || position == lastPosition || scrollState == ViewPager.SCROLL_STATE_DRAGGING ||
            ((position == currentPosition - 1 || position == currentPosition + 1) && positionOffsets[position, 0f] != 1.0f) ||
            isProgress) {
            listener?.onItemEntering(position, itemCount, offset, leftToRight)
            positionOffsets.put(position, offset)
        }
    }
}
