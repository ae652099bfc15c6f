/*
 * Blends two packed ARGB colours by interpolating each 8-bit channel on its own and packing the
 * results back into one Int.
 */
package uiutil

/**
 * 颜色渐变：按 fraction 对 A、R、G、B 四个通道分别线性插值
 */
object ArgbEvaluator {
    fun evaluate(fraction: Float, startValue: Int, endValue: Int): Int {
        // shr keeps the sign bit, but the 0xff mask leaves only the channel's 8 bits, even for
        // colours whose alpha is 0x80 or more.
        val startA = startValue shr 24 and 0xff
        val startR = startValue shr 16 and 0xff
        val startG = startValue shr 8 and 0xff
        val startB = startValue and 0xff
        val endA = endValue shr 24 and 0xff
        val endR = endValue shr 16 and 0xff
        val endG = endValue shr 8 and 0xff
        val endB = endValue and 0xff
        // With fraction 0.5 and a channel going from 0 to 255, the result is 0 + (0.5 *
        // 255).toInt() = 127, because toInt truncates.
        return ((startA + (fraction * (endA - startA)).toInt()) shl 24) or
                ((startR + (fraction * (endR - startR)).toInt()) shl 16) or
                ((startG + (fraction * (endG - startG)).toInt()) shl 8) or
                (startB + (fraction * (endB - startB)).toInt())
    }
}
