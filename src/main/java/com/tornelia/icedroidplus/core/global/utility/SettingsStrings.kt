package com.tornelia.icedroidplus.core.global.utility

/**
 * The stored settings are encoded to hide the credentials from a reader. No decoder is written
 * here: the stored value is handed on unchanged.
 */
fun decodeSettingsString(value: String?): String? = value
