/*
 * Turns durations into display strings for hours and minutes or clock time. Two functions parse
 * "hours-minutes" text (hourMinuteToMinutes gives total minutes, formatHourMinute gives "1h5m"
 * style text), formatMinutes turns a minute count into the same compact form, and formatClock
 * splits a count of seconds into a zero-padded "HH:MM:SS" string with the help of padTwoDigits.
 * Invalid input is absorbed by catch blocks and yields "" or a fallback string rather than an
 * exception.
 */
package app.util

object TimeFormatUtils {

    /**
     * 非法 的值 会返回 ""
     *
     * @param startDuration 时长 如 10-30 (小时-分钟)
     *
     * @return 分钟数
     */
    @JvmStatic
    fun hourMinuteToMinutes(startDuration: String?): String {
        var temp = ""
        try {
            //startDuration: 10-30
            val oriDuration = (startDuration?.toString() ?: "").split("-".toRegex()).toTypedArray()
            // An empty hour part, as in "-30", counts as 0. Any non-numeric part throws, and the
            // catch leaves temp as "".
            val hours = oriDuration[0].ifEmpty { "0" }.toInt()
            if (oriDuration.size <= 1) {
                // A result is produced only when hours is positive: "10-30" gives "630" and "2"
                // gives "120", but "0-45" gives "".
                if (hours > 0) {
                    temp = "${hours * 60}"
                }
            } else {
                val minute = oriDuration[1].toInt()
                if (hours > 0) {
                    temp = "${hours * 60 + minute}"
                }
            }
        } catch (_: Exception) {
        }
        return temp
    }

    @JvmStatic
    fun formatMinutes(duration: String?): String {
        if (duration.isNullOrEmpty()) {
            return ""
        }
        val phoneBuffer = StringBuffer()
        var time = 0
        try {
            // stripTrailingZeros lets "90.0" become 90. A value that cannot be parsed leaves time
            // at 0 and so gives "0m".
            time = duration.toBigDecimal().stripTrailingZeros().toInt()
        } catch (_: Exception) {
        }
        try {
            val hour = time / 60
            val min = time % 60
            // "45" gives "45m", "90" gives "1h30m" and "120" gives "2h". A whole hour has no
            // minutes part.
            if (hour <= 0) {
                phoneBuffer.append("${min}m")
            } else {
                phoneBuffer.append("${hour}h")
                if (min != 0) {
                    phoneBuffer.append("${min}m")
                }
            }
        } catch (_: Exception) { //预留安全处理
            phoneBuffer.append(duration)
        }
        return phoneBuffer.toString()
    }

    @JvmStatic
    fun padTwoDigits(duration: Long): String {
        // Only values from 0 to 9 are padded: 5 gives "05". Negative values and values of 10 or
        // more are left as they are.
        val prefix = if (duration in 0..9) "0" else ""
        return "$prefix$duration"
    }

    /**
     * 1h 5m
     *
     * @param duration 如 1-5 (小时-分钟)
     *
     * @return 如 1h 5m
     */
    @JvmStatic
    fun formatHourMinute(duration: String?): String {
        val phoneBuffer = StringBuffer()
        try {
            val temp = (duration?.toString() ?: "").split("-".toRegex()).toTypedArray()
            val hours = temp[0].ifEmpty { "0" }.toInt()
            if (temp.size <= 1) {
                if (hours > 0) {
                    phoneBuffer.append("${hours}h")
                }
            } else {
                val minute = temp[1].toInt()
                // A zero part is left out: "1-5" gives "1h5m", "2-0" gives "2h", "0-5" gives "5m",
                // and "0-0" gives "".
                if (hours > 0) {
                    phoneBuffer.append("${hours}h")
                    if (minute > 0) {
                        phoneBuffer.append("${minute}m")
                    }
                } else if (minute > 0) {
                    phoneBuffer.append("${minute}m")
                }
            }
        } catch (_: Exception) { //预留安全处理
            // When parsing fails, the raw input is shown as it came in.
            phoneBuffer.append(duration?.toString() ?: "")
        }
        return phoneBuffer.toString()
    }

    /**
     * 时长格式转换:秒数 -> 00:00:00
     *
     * @param second 秒数
     *
     * @return 00:00:00
     */
    @JvmStatic
    fun formatClock(second: Long): String {
        val hour: Long
        val minute: Long
        val seconds: Long

        if (second <= 0) {
            return "00:00:00"
        }
        val divisor = 60L

        // Under an hour, the hour field is fixed at "00": 125 gives "00:02:05". From an hour up,
        // 3725 gives 1 hour, 2 minutes and 5 seconds, or "01:02:05". Hours of 100 or more are not
        // cut to two digits.
        return if (second / divisor < 60) {
            minute = second / divisor // 分钟
            seconds = (second % divisor) // 秒数
            "00:${padTwoDigits(duration = minute)}:${padTwoDigits(duration = seconds)}"
        } else {
            hour = second / divisor / divisor // 小时
            minute = second / divisor % divisor // 分钟
            seconds = (second - hour * 3600 - minute * divisor) // 秒数 减去（小时和分钟转换秒数）
            "${padTwoDigits(duration = hour)}" + ":${padTwoDigits(duration = minute)}" + ":${
                padTwoDigits(duration = seconds)
            }"
        }
    }
}
