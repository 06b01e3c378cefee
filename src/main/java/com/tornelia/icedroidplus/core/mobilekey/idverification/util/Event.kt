package com.tornelia.icedroidplus.core.mobilekey.idverification.util

/** A LiveData value that is to be acted on once. */
class Event<out T>(private val content: T) {
    private var handled = false

    /** The content the first time, then null. */
    fun getContentIfNotHandled(): T? {
        if (handled) return null
        // Marked before returning, so any later observer, including one re-attached after
        // rotation, gets null.
        handled = true
        return content
    }
}
