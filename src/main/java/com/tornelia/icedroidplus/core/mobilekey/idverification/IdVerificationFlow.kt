package com.tornelia.icedroidplus.core.mobilekey.idverification

/** What the ID verification fragments ask of the activity that hosts them. */
interface IdVerificationFlow {
    val reservationId: String
    /**
     * Read by the hosting activity's fragments; this interface only states that the value is
     * there.
     */
    val shouldUseAcuant: Boolean

    /**
     * Text defaults to empty, so callers that only toggle visibility can leave it out.
     */
    fun showProgress(visible: Boolean, text: String = "")
}
