package image.glide

import java.security.MessageDigest
import s8.f_2

/**
 * Cache key wrapper for disk data cache.
 * Combines source key and signature key for unique identification.
 */
class DataCacheKey(
    private val sourceKey: f_2,
    private val signature: f_2
) : f_2 {

    /**
     * sourceKey is written before signature; swapping them would change every resulting digest.
     */
    override fun a(messageDigest: MessageDigest) {
        sourceKey.a(messageDigest)
        signature.a(messageDigest)
    }

    override fun equals(other: Any?): Boolean {
        if (other is DataCacheKey) {
            return sourceKey == other.sourceKey && signature == other.signature
        }
        return false
    }

    /**
     * Matches equals: both keys take part. The result is 31 * sourceKey hash + signature hash.
     */
    override fun hashCode(): Int {
        var result = sourceKey.hashCode()
        result = 31 * result + signature.hashCode()
        return result
    }

    override fun toString(): String {
        return "DataCacheKey{sourceKey=$sourceKey, signature=$signature}"
    }
}
