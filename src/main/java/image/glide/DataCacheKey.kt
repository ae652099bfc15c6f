/*
 * Joins two Glide keys into one disk-cache key: both feed the digest in a fixed order, and
 * equality and hashing use both, so two keys match only when both parts match.
 */
package image.glide

import java.security.MessageDigest
import com.bumptech.glide.load.Key

/**
 * Cache key wrapper for disk data cache.
 * Combines source key and signature key for unique identification.
 */
class DataCacheKey(
    private val sourceKey: Key,
    private val signature: Key
) : Key {

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // Order matters: the source bytes enter the digest before the signature bytes, so swapping
        // the two keys gives a different disk key.
        sourceKey.updateDiskCacheKey(messageDigest)
        signature.updateDiskCacheKey(messageDigest)
    }

    override fun equals(other: Any?): Boolean {
        if (other is DataCacheKey) {
            return sourceKey == other.sourceKey && signature == other.signature
        }
        return false
    }

    override fun hashCode(): Int {
        var result = sourceKey.hashCode()
        // The usual 31-multiplier combination, so pairs that are equal under equals also hash
        // equally.
        result = 31 * result + signature.hashCode()
        return result
    }

    override fun toString(): String {
        return "DataCacheKey{sourceKey=$sourceKey, signature=$signature}"
    }
}
