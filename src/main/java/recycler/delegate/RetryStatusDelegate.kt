/*
 * Shows one of three stacked layouts (loading, empty, error) inside a single list row, chosen by
 * state when the row is bound. createHolder inflates all three into a new FrameLayout in a fixed
 * order, and bindHolder relies on child indexes 0, 1 and 2 to switch visibility. state and
 * listener are set from outside before the row is bound again. Only the error layout gets a click
 * handler, and it calls listener.onFinish.
 */
package recycler.delegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import callback.Listener
import com.talrarix.base.common.recycler.RecyclerHolder

/**
 * The constructor is private, so instances come only from create.
 */
class RetryStatusDelegate private constructor(
    private var loadingLayoutRes: Int,
    private var emptyLayoutRes: Int,
    private var errorLayoutRes: Int
) : ItemDelegate {
    private var loadingView: View? = null
    private var emptyView: View? = null
    private var errorView: View? = null
    private var container: FrameLayout? = null
    // 1 = loading, 2 = empty, 3 = error
    var state = 1
    /**
     * Read when the error view is clicked, not when it is bound, so a listener set later still
     * takes effect.
     */
    var listener: Listener? = null

    companion object {
        fun create(
            loadingLayoutRes: Int,
            emptyLayoutRes: Int,
            errorLayoutRes: Int
        ) = RetryStatusDelegate(
            loadingLayoutRes,
            emptyLayoutRes,
            errorLayoutRes
        )
    }

    override fun createHolder(parent: ViewGroup): RecyclerHolder {
        // A new container for every holder: a view can be in only one holder, and the list asks
        // for a second one while the first is only detached (a change animation).
        container = FrameLayout(parent.context)
        container!!.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val inflater = LayoutInflater.from(parent.context)
        // The add order fixes the indexes bindHolder uses: loading at 0, empty at 1, error at 2.
        // Each view is inflated with parent only for its layout params and is not attached to it.
        container!!.addView(loadingView ?: inflater.inflate(loadingLayoutRes, parent, false))
        container!!.addView(emptyView ?: inflater.inflate(emptyLayoutRes, parent, false))
        container!!.addView(errorView ?: inflater.inflate(errorLayoutRes, parent, false))
        // The second argument is null here, unlike ViewBindingDelegate, which passes its binding
        // and reads it back through getTag.
        return RecyclerHolder.wrap(container!!, null)
    }

    override fun bindHolder(holder: RecyclerHolder) {
        val container = holder.itemView as FrameLayout
        // A state outside 1 to 3 matches no branch and leaves the children as they were last
        // bound.
        when (state) {
            1 -> {
                container.getChildAt(0).visibility = View.VISIBLE
                container.getChildAt(1).visibility = View.GONE
                container.getChildAt(2).visibility = View.GONE
            }
            2 -> {
                container.getChildAt(0).visibility = View.GONE
                container.getChildAt(1).visibility = View.VISIBLE
                container.getChildAt(2).visibility = View.GONE
            }
            3 -> {
                container.getChildAt(0).visibility = View.GONE
                container.getChildAt(1).visibility = View.GONE
                container.getChildAt(2).visibility = View.VISIBLE
                // Set again on every bind in the error state. A click calls onFinish on whatever
                // listener is current at that moment and does nothing when it is null.
                container.getChildAt(2).setOnClickListener {
                    listener?.onFinish()
                }
            }
        }
    }
}
