/*
 * Shows the speech text in a small overlay window added through the activity's WindowManager,
 * sitting against the right edge of the screen and 300dp above the bottom. show() builds the view,
 * the window manager and the layout params, so it must run before showSpeech() or dismiss().
 * Calling either of those first throws UninitializedPropertyAccessException on the lateinit
 * fields.
 */
package app.speech

import android.content.Context
import android.graphics.PixelFormat
import android.view.Gravity
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import app.util.AppUtil
import app.util.dpToPxInt
import com.talrarix.elder.speech.widget.SpeechWindowViewNotice

class SpeechWindowPresenter(context: AppCompatActivity) : SpeechWindowBase(context) {

    private lateinit var speechView: SpeechWindowViewNotice
    private lateinit var windowManager: WindowManager
    private lateinit var layoutParams: WindowManager.LayoutParams

    override fun dismiss() {
        // Removes the view synchronously rather than on a later layout pass.
        windowManager.removeViewImmediate(speechView)
    }

    override fun showSpeech(speechText: String) {
        speechView.setSpeechText(speechText)
    }

    override fun show() {
        speechView = SpeechWindowViewNotice(activity!!)
        windowManager = activity!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        layoutParams = WindowManager.LayoutParams()
        layoutParams.width = speechView.getSpeechWidth()
        // Height reuses the speech width, so the window is square.
        layoutParams.height = speechView.getSpeechWidth()
        // With LEFT|TOP gravity, x is the left edge, so this puts the right edge at the screen
        // edge; a 1080px screen and a 200px view give x = 880.
        layoutParams.x += AppUtil.getRealScreenWidth(activity!!) - speechView.getSpeechWidth()
        layoutParams.y += AppUtil.getScreenHeight(activity!!) - dpToPxInt(300).toInt()
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION
        // Touches outside the window go to the activity behind it, and the overlay never takes
        // focus or the keyboard.
        layoutParams.flags = (WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        layoutParams.format = PixelFormat.RGBA_8888
        layoutParams.gravity = Gravity.LEFT or Gravity.TOP
        windowManager.addView(speechView, layoutParams)
    }


}
