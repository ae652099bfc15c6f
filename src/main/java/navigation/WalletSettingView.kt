/*
 * Starts the elder-mode trip history screen through IntentUtils2 with no extras, from any Context.
 */
package navigation

import android.content.Context
import app.util.IntentUtils2
import com.talrarix.elder.travel.activity.ETravelHistoryActivity

/**
 * 打开长辈版历史行程
 */
object WalletSettingView {
    fun open(context: Context) {
        IntentUtils2.startActivityWithExtras(context, ETravelHistoryActivity::class.java)
    }
}
