package app.image.transform

/**
 * Rounded Corners
 */
class RoundedCornersTransformation(pixel: Int) : RoundedCornersBase(pixel) {

    private val radius = pixel

    /**
     * Two instances compare equal when their radius matches; consistent with the constant hashCode.
     */
    override fun equals(other: Any?): Boolean {
        return other is RoundedCornersTransformation && other.radius == radius
    }

}
