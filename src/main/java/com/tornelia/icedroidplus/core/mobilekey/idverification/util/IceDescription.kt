package com.tornelia.icedroidplus.core.mobilekey.idverification.util

import android.content.Context

/** The text of the string resource named [key]. */
fun Context.getIceDescription(key: String): String =
    getString(resources.getIdentifier(key, "string", packageName))
