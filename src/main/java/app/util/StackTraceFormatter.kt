/*
 * Turns a throwable and its cause chain into one text block, dropping stack frames a throwable
 * shares with the one that wraps it. getStackTraceLines pulls each throwable's own frame lines
 * from printStackTrace output, and removeCommonFrames trims matches counted from the bottom. The
 * text starts with the deepest cause and moves outward, each enclosing throwable prefixed with "
 * Caused by: ".
 */
package app.util

import java.io.PrintWriter
import java.io.StringWriter
import java.util.StringTokenizer

/**
 * 堆栈格式化
 */
object StackTraceFormatter {
    private val lineSeparator = System.getProperty("line.separator")

    // 只收集 "at" 之前仅有空白的堆栈帧行，帧行结束后遇到其它行即停止
    private fun getStackTraceLines(t: Throwable): MutableList<String> {
        val sw = StringWriter()
        t.printStackTrace(PrintWriter(sw, true))
        val s = sw.toString()
        // Each separator character is a delimiter and empty tokens are skipped, so every token is
        // one printed line.
        val tok = StringTokenizer(s, lineSeparator)

        val stackTraceLines = ArrayList<String>()
        var inFrames = false
        while (tok.hasMoreTokens()) {
            val tokenLine = tok.nextToken()
            val atIndex = tokenLine.indexOf("at")
            if (atIndex != -1 && tokenLine.substring(0, atIndex).trim { it <= ' ' }.isEmpty()) {
                stackTraceLines.add(tokenLine)
                inFrames = true
                continue
            }
            if (inFrames) break
        }
        return stackTraceLines
    }

    private fun removeCommonFrames(traceLines: MutableList<String>, parentLines: List<String>) {
        // Walks both lists from the end in step, deleting each line of traceLines equal to the one
        // at the same distance from the end in parentLines, and keeps going past mismatches.
        // Example: [a, b, c] against [x, b, c] becomes [a].
        var currentIndex = traceLines.size - 1
        var parentIndex = parentLines.size - 1
        while (currentIndex >= 0 && parentIndex >= 0) {
            val currentLine = traceLines[currentIndex]
            val parentLine = parentLines[parentIndex]
            if (currentLine == parentLine) {
                traceLines.removeAt(currentIndex)
            }
            currentIndex--
            parentIndex--
        }
    }

    /**
     * 格式化堆栈
     */
    fun formatThrowable(t: Throwable?): String {
        val stack = 0
        var next = t
        val tStack = ArrayList<Throwable>()
        // The contains check stops at a cause loop; a null t leaves the list empty and gives "".
        while (next!=null && !tStack.contains(next)) {
            tStack.add(next)
            next = next.cause
        }
        if (tStack.isEmpty()) return ""
        var level = tStack.size
        val stackTraceLines = ArrayList<String>()
        var parentStackLinesCount = getStackTraceLines(tStack[level - 1])
        while (--level >= stack) {
            val stackLines: MutableList<String>
            if (level != stack) {
                stackLines = getStackTraceLines(tStack[level - 1])
                // Trims the current throwable's frames against its wrapper's; the outermost
                // throwable, reached at level 0, keeps all of its frames.
                removeCommonFrames(parentStackLinesCount, stackLines)
            } else {
                stackLines = parentStackLinesCount
            }
            if (level == tStack.size - 1) {
                stackTraceLines.add(tStack[level].toString())
            } else {
                stackTraceLines.add(" Caused by: " + tStack[level])
            }

            stackTraceLines.addAll(parentStackLinesCount)
            parentStackLinesCount = stackLines
        }
        val sb = StringBuilder()
        for (stackTraceLine in stackTraceLines) {
            sb.append(stackTraceLine).append(lineSeparator)
        }
        return sb.toString()
    }
}
