package app.dispatch

import app.common.EnvUtils
import app.common.ToolbarUtils

/**
 * Sealed, so subclasses must live in this package and module.
 */
sealed class DispatcherBase : ToolbarUtils(), EnvUtils {
}
