/*
 * Starts the image viewing activity for a path, either plainly or with a shared-element transition
 * from a view.
 */
package app.imagescale.nav

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import com.talrarix.elder.unility.imagescale.activity.EImageScaleActivity

object ImageScaleNavigator {

    fun startImageScale(
        activity: Activity,
        path: String?,
        imageType: Int,
        longClickSave: Boolean = false
    ) {
        val intent = Intent(activity, EImageScaleActivity::class.java)
        // Passes the path, the image type and the long-click flag as extras.
        intent.putExtra("drawablePath", path)
        intent.putExtra("image_type", imageType)
        intent.putExtra("LONG_CLICK_SAVE", longClickSave)
        activity.startActivity(intent)
    }

    fun startImageScaleWithTransition(
        activity: Activity,
        path: String?,
        view: View?,
        longClickSave: Boolean = false
    ) {
        val intent = Intent(activity, EImageScaleActivity::class.java)
        intent.putExtra("drawablePath", path)
        intent.putExtra("LONG_CLICK_SAVE", longClickSave)
        // view must be non-null, because !! throws otherwise, and its shared element name is
        // image_scale. This variant sends no image_type extra.
        val option = ActivityOptionsCompat.makeSceneTransitionAnimation(
            activity, view!!, "image_scale"
        )
        // On API 16 and above the transition bundle is passed; older versions start the activity
        // without it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            activity.startActivity(intent, option.toBundle())
        } else {
            activity.startActivity(intent)
        }
    }
}
