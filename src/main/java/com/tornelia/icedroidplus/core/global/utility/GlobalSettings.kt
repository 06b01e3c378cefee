package com.tornelia.icedroidplus.core.global.utility

/** The app's settings, held for the whole process. */
class GlobalSettings private constructor() {
    /**
     * Null until something sets them. The class never reads or checks them itself.
     */
    var acuantSdkUsername: String? = null
    var acuantSdkPassword: String? = null
    var acuantSdkSubscription: String? = null

    companion object {
        /**
         * Created once when the companion is first loaded, so every caller shares the same values.
         */
        private val instance = GlobalSettings()

        @JvmStatic
        fun getInstance(): GlobalSettings = instance
    }
}
