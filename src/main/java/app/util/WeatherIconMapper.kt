/*
 * Maps a Chinese weather description to a mipmap icon resource by exact string match, returning 0
 * for any text not listed.
 */
package app.util

import com.talrarix.base.R

/**
 * 天气图标映射器
 * 根据天气文字描述返回对应的图标资源
 */
object WeatherIconMapper {

    /**
     * 根据天气文字描述返回对应图标资源
     */
    @JvmStatic
    fun getWeatherIconRes(weather: String): Int {
        // Matching is whole-string with no partial fallback, so an unlisted compound description
        // gets 0; several texts share one icon, such as 雨 and 中雨, or 暴雨 and 暴风雨.
        return when (weather) {
            "阴" -> R.mipmap.gloomy
            "雨" -> R.mipmap.middlerain
            "雪" -> R.mipmap.middlesnow
            "雾" -> R.mipmap.foggy
            "霾" -> R.mipmap.wumai_weather
            "中雨" -> R.mipmap.middlerain
            "中雪" -> R.mipmap.middlesnow
            "多云" -> R.mipmap.cloudy
            "大雨" -> R.mipmap.downpour
            "大雪" -> R.mipmap.heavysnow
            "小雨" -> R.mipmap.drizzle
            "小雪" -> R.mipmap.littlesnow
            "暴雨" -> R.mipmap.stormywind
            "暴雪" -> R.mipmap.blizzard
            "浮尘" -> R.mipmap.sandstorm
            "阵雨" -> R.mipmap.zhenyu
            "尘暴风" -> R.mipmap.shachenbao
            "旋转风" -> R.mipmap.tornado
            "暴风雨" -> R.mipmap.stormywind
            "暴风雪" -> R.mipmap.storm
            "雨夹雪" -> R.mipmap.sleet
            "雷阵雨" -> R.mipmap.thunderyshower
            "晴" -> R.mipmap.sunny
            else -> 0
        }
    }
}
