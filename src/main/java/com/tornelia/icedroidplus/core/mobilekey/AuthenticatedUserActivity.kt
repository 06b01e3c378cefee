package com.tornelia.icedroidplus.core.mobilekey

import androidx.fragment.app.FragmentActivity

/** Base of the screens that a signed-in user reaches. */
open class AuthenticatedUserActivity : FragmentActivity()
