package navigation

import android.content.Context
import app.util.IntentUtils2
import com.talrarix.elder.common.model.travel.HomeTravelModel
import com.talrarix.elder.travel.activity.ETravelDetailsActivity

/**
 * 打开长辈版行程详情
 */
object TravelDetailNavigator {
    // The detail screen reads the trip back under "homeTravelModel".
    fun openDetail(context: Context, model: HomeTravelModel) {
        IntentUtils2.startActivityWithExtras(context, ETravelDetailsActivity::class.java, "homeTravelModel" to model)
    }
}
