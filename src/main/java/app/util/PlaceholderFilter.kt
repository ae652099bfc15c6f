/*
 * Turns null, empty or "--" text into "" and returns any other text unchanged.
 */
@file:JvmName("PlaceholderFilter")

package app.util


fun filterPlaceholder(sText: String?): String {
    return if (sText == null || sText.isEmpty() || (sText == "--")) "" else sText
}
