package coroutine

/**
 * Minimal base class for [SuspendHelper].
 */
internal open class BaseSuspendHelper
