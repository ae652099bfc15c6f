/*
 * Loads airport coordinates as LocationModel entries from the stored file airport_coordinate.json,
 * falling back to the bundled raw resource when that file's content is null or empty.
 */
package airport

import com.talrarix.base.R
import com.talrarix.base.model.common.LocationModel
import app.common.JsonUtils
import app.util.FileManager

/**
 * 功能描述：获取机场经纬度配置
 */
class AirportLocationLoader : AppConfig() {


    override fun loadLocations(): MutableList<LocationModel> {

        val fileContent = FileManager.readFile("airport_coordinate.json")
        if (fileContent.isNullOrEmpty()) {
            return JsonUtils.parseList(FileManager.readRawResource(R.raw.airport_coordinate), LocationModel::class.java)
        }
        return JsonUtils.parseList(fileContent, LocationModel::class.java)
    }
}
