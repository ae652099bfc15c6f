package app.service

fun interface Action {
    /**
     * No-value form of Callback.
     */
    fun run()
}
