package app.image.transform

/**
 * Rounded Corners
 */
class RoundedCornersTransformation(pixel: Int) : RoundedCornersBase(pixel) {

    /**
     * Any two instances compare equal whatever their radius, matching the constant hashCode.
     */
    override fun equals(other: Any?): Boolean {
        return other is RoundedCornersTransformation
    }

}
