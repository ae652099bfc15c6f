/*
 * Starts the elder-mode add-trip screen through IntentUtils2 with no extras, from any Context.
 */
package navigation

import android.content.Context
import app.util.IntentUtils2
import com.talrarix.elder.travel.activity.ETravelAddActivity

/**
 * 打开长辈版添加行程
 */
object ImageUrlHelper {
    fun open(context: Context) {
        IntentUtils2.startActivityWithExtras(context, ETravelAddActivity::class.java)
    }
}
