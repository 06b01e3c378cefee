/*
 * Writes messages to Android's log under one fixed tag, at info or error level, the latter with an
 * optional throwable.
 */
package com.tornelia.icedroidplus.core.global.utility

import android.util.Log

class IceKeyprLogger {
    fun info(message: String) {
        Log.i(TAG, message)
    }

    fun error(message: String, throwable: Throwable? = null) {
        Log.e(TAG, message, throwable)
    }

    private companion object {
        const val TAG = "IceKeypr"
    }
}
