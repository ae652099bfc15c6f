/*
 * Base listener for coded prompts. Only onAction must be overridden, and the other hooks do
 * nothing by default.
 */
package share2

abstract class PromptCallback {

    open fun onPrompt(code: Int, title: String) {
    }

    open fun onPromptDetail(code: Int, title: String, errorMsg: String) {
    }

    open fun onNotice(code: Int, title: String) {
    }

    abstract fun onAction(code: Int, title: String)
}
