/*
 * Callback that takes a MotionEvent and returns no consumed flag.
 */
package app.ui

import android.view.MotionEvent

interface TouchListener {
    fun onTouch(event: MotionEvent)
}
