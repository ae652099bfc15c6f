package app.format

/**
 * Minimal base class for [PrimitiveArrayFormat].
 */
open class ArrayFormatBase
