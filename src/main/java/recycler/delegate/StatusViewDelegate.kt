/*
 * Shows caller-supplied loading, empty and error views inside one full-size list row, switching
 * between them by state when bound. createHolder builds the FrameLayout only on its first call and
 * wraps that same container on later calls, so the three views are added to a parent only once.
 * bindHolder toggles children 0, 1 and 2, sends clicks on the empty view to onFirstAction and
 * sends clicks on the error view to onSecondAction.
 */
package recycler.delegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import callback.StatusListener
import com.talrarix.base.common.recycler.RecyclerHolder

class StatusViewDelegate(
    loadingView: View,
    emptyView: View,
    errorView: View
) : ItemDelegate {
    /**
     * These serve only as inflate fallbacks. The three views come from the constructor as non-null
     * and are never reassigned, so the fallbacks are not reached.
     */
    private var loadingLayoutRes = 0
    private var emptyLayoutRes = 0
    private var errorLayoutRes = 0
    private var container: FrameLayout? = null
    // 1 = loading, 2 = empty, 3 = error
    var state = 1
    var listener: StatusListener? = null
    private var loadingView: View? = loadingView
    private var emptyView: View? = emptyView
    private var errorView: View? = errorView

    companion object {
        fun create(loadingView: View, emptyView: View, errorView: View) = StatusViewDelegate(
            loadingView,
            emptyView,
            errorView
        )
    }

    override fun createHolder(parent: ViewGroup): RecyclerHolder {
        // Later calls skip building and wrap the same container again, so every holder from this
        // delegate shares one view.
        if (container == null) {
            container = FrameLayout(parent.context)
            // Height is MATCH_PARENT, unlike the WRAP_CONTENT in RetryStatusDelegate, so the
            // status view fills the list.
            container!!.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            val inflater = LayoutInflater.from(parent.context)
            container!!.addView(loadingView ?: inflater.inflate(loadingLayoutRes, parent, false))
            container!!.addView(emptyView ?: inflater.inflate(emptyLayoutRes, parent, false))
            container!!.addView(errorView ?: inflater.inflate(errorLayoutRes, parent, false))
        }
        return RecyclerHolder.wrap(container!!, null)
    }

    override fun bindHolder(holder: RecyclerHolder) {
        val container = holder.itemView as FrameLayout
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
                // The listener is captured at bind time, so a later change has no effect until the
                // next bind. If it is null, no handler is set, and any handler from an earlier
                // bind stays in place.
                val currentListener = listener
                if (currentListener != null) {
                    container.getChildAt(1).setOnClickListener {
                        currentListener.onFirstAction()
                    }
                }
            }
            3 -> {
                container.getChildAt(0).visibility = View.GONE
                container.getChildAt(1).visibility = View.GONE
                container.getChildAt(2).visibility = View.VISIBLE
                val currentListener = listener
                if (currentListener != null) {
                    container.getChildAt(2).setOnClickListener {
                        currentListener.onSecondAction()
                    }
                }
            }
        }
    }
}
