@file:JvmName("PlaceholderFilter")

package app.util

import e50.h_2

fun filterPlaceholder(sText: String?): String {
    return if (sText == null || sText.isEmpty() || h_2.n(sText, "--")) "" else sText
}
