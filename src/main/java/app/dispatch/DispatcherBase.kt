/*
 * Empty sealed class that extends ToolbarUtils and implements the EnvUtils interface.
 */
package app.dispatch

import com.zalnolia.talrarix.common.utils.EnvUtils
import com.zalnolia.talrarix.common.utils.ToolbarUtils

sealed class DispatcherBase : ToolbarUtils(), EnvUtils {
}
