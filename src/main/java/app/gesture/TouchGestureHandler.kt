/*
 * Turns raw touch events into drag, fling and pinch-scale callbacks on a GestureListener.
 * onTouchEvent gives each event first to a ScaleGestureDetector, which reports scale factors with
 * their focus point, then to handleTouch, which follows one active pointer, holds back drags until
 * movement passes the touch slop, and measures release speed for flings. The pointer id, last
 * position, drag flag and velocity tracker carry over between the events of one gesture.
 */
package app.gesture

import android.content.Context
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.VelocityTracker
import android.view.ViewConfiguration
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.sqrt

class TouchGestureHandler(context: Context, private val listener: GestureListener) {

    companion object {
        /**
         * Means no finger is tracked; handleTouch then looks up pointer id 0 when it refreshes
         * activePointerIndex.
         */
        private const val INVALID_POINTER_ID = -1
    }

    /**
     * Obtained on each down and recycled on up or cancel, so it is null between gestures.
     */
    private var velocityTracker: VelocityTracker? = null

    private var dragging = false
    private var lastX: Float = 0.toFloat()
    private var lastY: Float = 0.toFloat()

    private val minFlingVelocity: Float
    private val touchSlop: Float

    private val scaleDetector: ScaleGestureDetector

    /**
     * The id stays stable while pointers come and go; the index is worked out from it at the end
     * of each handleTouch and read by getActiveX and getActiveY on the next event.
     */
    private var activePointerId = INVALID_POINTER_ID
    private var activePointerIndex = 0

    init {
        val configuration = ViewConfiguration.get(context)
        // Both values come scaled to screen density: the fling threshold in pixels per second, the
        // slop in pixels.
        minFlingVelocity = configuration.scaledMinimumFlingVelocity.toFloat()
        touchSlop = configuration.scaledTouchSlop.toFloat()

        scaleDetector = ScaleGestureDetector(context, object :
            ScaleGestureDetector.OnScaleGestureListener {

            override fun onScale(detector: ScaleGestureDetector): Boolean {
                val scale = detector.scaleFactor
                // A factor that is not finite produces no callback.
                if (scale.isNaN() || scale.isInfinite()) {
                    return false
                }
                if (scale >= 0) {
                    listener.onScale(scale, detector.focusX, detector.focusY)
                }
                return true
            }

            override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
                return true
            }

            override fun onScaleEnd(detector: ScaleGestureDetector) {
            }
        })
    }

    /**
     * findPointerIndex returns -1 when the tracked id is missing from an event; getX then throws
     * and the first pointer's coordinate is used.
     */
    private fun getActiveX(event: MotionEvent): Float {
        try {
            return event.getX(activePointerIndex)
        } catch (e: Exception) {
            return event.x
        }
    }

    private fun getActiveY(event: MotionEvent): Float {
        try {
            return event.getY(activePointerIndex)
        } catch (e: Exception) {
            return event.y
        }
    }

    private fun handleTouch(event: MotionEvent): Boolean {
        val action = event.action

        when (action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                activePointerId = event.getPointerId(0)

                velocityTracker = VelocityTracker.obtain()
                if (velocityTracker != null) {
                    velocityTracker?.addMovement(event)
                }

                lastX = getActiveX(event)
                lastY = getActiveY(event)
                dragging = false
            }

            MotionEvent.ACTION_MOVE -> {

                val x = getActiveX(event)
                val y = getActiveY(event)
                val dx = x - lastX
                val dy = y - lastY

                // lastX and lastY stay at the down point until dragging starts, so the slop is
                // measured from there. With a slop of 8, dx 6 and dy 8 give a distance of 10,
                // dragging begins, and that whole first delta is sent.
                if (!dragging) {
                    dragging = sqrt((dx * dx + dy * dy).toDouble()) >= touchSlop
                }

                if (dragging) {
                    listener.onDrag(dx, dy)
                    lastX = x
                    lastY = y

                    if (velocityTracker != null) {
                        velocityTracker?.addMovement(event)
                    }
                }
            }

            MotionEvent.ACTION_UP -> {
                activePointerId = INVALID_POINTER_ID
                if (dragging && velocityTracker != null) {
                    lastX = getActiveX(event)
                    lastY = getActiveY(event)

                    velocityTracker?.addMovement(event)
                    // 1000 gives velocities in pixels per second, the unit of minFlingVelocity;
                    // both parts are negated when passed to onFling.
                    velocityTracker?.computeCurrentVelocity(1000)

                    val vX = velocityTracker!!.xVelocity
                    val vY = velocityTracker!!.yVelocity

                    // A fling needs only one axis to reach the threshold, for example vX 50 and vY
                    // -900 with a threshold of 800.
                    if (max(abs(vX), abs(vY)) >= minFlingVelocity) {
                        listener.onFling(lastX, lastY, -vX, -vY)
                    }
                }
                if (velocityTracker != null) {
                    velocityTracker?.recycle()
                    velocityTracker = null
                }
            }

            MotionEvent.ACTION_CANCEL -> {
                activePointerId = INVALID_POINTER_ID
                if (velocityTracker != null) {
                    velocityTracker?.recycle()
                    velocityTracker = null
                }
            }

            MotionEvent.ACTION_POINTER_UP -> {
                val pointerIndex = ZoomUtil.getPointerIndex(event.action)
                val pointerId = event.getPointerId(pointerIndex)
                if (pointerId == activePointerId) {
                    // When the tracked finger lifts, the other one among the first two takes over,
                    // and deltas restart from its position so the next move does not jump.
                    val newPointerIndex = if (pointerIndex == 0) 1 else 0
                    activePointerId = event.getPointerId(newPointerIndex)
                    lastX = event.getX(newPointerIndex)
                    lastY = event.getY(newPointerIndex)
                }
            }
        }

        val pointerIndex = event.findPointerIndex(
            if (activePointerId != INVALID_POINTER_ID) activePointerId else 0
        )
        activePointerIndex = pointerIndex
        return true
    }

    fun isDragging(): Boolean {
        return dragging
    }

    fun isScaling(): Boolean {
        return scaleDetector.isInProgress
    }

    /**
     * The scale detector must see each event before handleTouch does. An IllegalArgumentException
     * from either is swallowed, and the event still counts as handled.
     */
    fun onTouchEvent(ev: MotionEvent): Boolean {
        return try {
            scaleDetector.onTouchEvent(ev)
            handleTouch(ev)
        } catch (e: IllegalArgumentException) {
            true
        }
    }
}
