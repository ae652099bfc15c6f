/*
 * Subclasses decide how loadLocations builds its mutable LocationModel list.
 */
package airport

import com.talrarix.base.model.common.LocationModel

/**
 * 机场经纬度配置的来源
 */
abstract class AppConfig {
    abstract fun loadLocations(): MutableList<LocationModel>
}
