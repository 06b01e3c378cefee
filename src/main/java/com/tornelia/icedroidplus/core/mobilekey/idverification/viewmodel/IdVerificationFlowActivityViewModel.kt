/*
 * Holds the ID verification flow's state for the activity and its fragments: which screen to show,
 * which photo steps are saved, and the outcome of the latest save. photoTaken writes a photo to a
 * file and records it on the reservation's meta row on an IO thread, then posts the results back
 * through LiveData.
 */
package com.tornelia.icedroidplus.core.mobilekey.idverification.viewmodel

import android.app.Application
import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.tornelia.icedroidplus.core.global.utility.IceKeyprLogger
import com.tornelia.icedroidplus.core.mobilekey.idverification.util.Event
import com.tornelia.icedroidplus.core.mobilekey.persistence.db.ReservationCapturedIdAttachment
import com.tornelia.icedroidplus.core.mobilekey.persistence.db.ReservationDatabase
import com.tornelia.icedroidplus.core.mobilekey.persistence.db.ReservationMetaEntity
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import java.io.File

class IdVerificationFlowActivityViewModel(application: Application) : AndroidViewModel(application) {
    enum class IdVerificationActivityState { LandingScreen, StepsScreen, ProgressOrResultScreen }

    enum class IdVerificationStep { IdDocument, Selfie }

    /**
     * Each state is wrapped in an Event so an observer acts on it once; a re-subscribed observer
     * gets the same Event, but getContentIfNotHandled then returns null.
     */
    private val mutableState = MutableLiveData(Event(IdVerificationActivityState.LandingScreen))
    val state: LiveData<Event<IdVerificationActivityState>> = mutableState

    private val mutableSavedSteps = MutableLiveData<Set<IdVerificationStep>>(emptySet())
    val savedSteps: LiveData<Set<IdVerificationStep>> = mutableSavedSteps

    // Null while a photo is being saved, then whether it was.
    private val mutableSaveResult = MutableLiveData<Boolean?>()
    val saveResult: LiveData<Boolean?> = mutableSaveResult

    fun idVerificationAccepted() {
        mutableState.value = Event(IdVerificationActivityState.StepsScreen)
    }

    fun saveResultContinued() = idVerificationAccepted()

    /**
     * Writes [photo] as a JPEG file in the app's files and stores it as the [step]'s attachment of
     * the reservation's meta info, keeping what the row already holds; off the main thread.
     */
    fun photoTaken(reservationId: String, step: IdVerificationStep, photo: Bitmap) {
        // Reset to null before switching screens so the result fragment first shows progress
        // rather than the previous outcome.
        mutableSaveResult.value = null
        mutableState.value = Event(IdVerificationActivityState.ProgressOrResultScreen)
        val application = getApplication<Application>()
        // One file per reservation and step, e.g. reservation R1 and Selfie give R1-Selfie.jpg, so
        // retaking a photo overwrites the earlier file.
        val file = File(application.filesDir, "$reservationId-${step.name}.jpg")
        val attachment = ReservationCapturedIdAttachment(Uri.fromFile(file), "image/jpeg")
        val dao = ReservationDatabase.getInstance(application).reservationMetaDao()
        // Runs in order: compress at quality 90 into the file, read the meta row or a default one
        // with no card data or attachments, copy in this step's attachment, and insert with
        // REPLACE so the row is rewritten with the other attachment kept.
        Completable.fromAction { file.outputStream().use { photo.compress(Bitmap.CompressFormat.JPEG, 90, it) } }
            .andThen(dao.getReservationMetaInfo(reservationId).toSingle(ReservationMetaEntity(reservationId, false, null, null, null)))
            .flatMapCompletable { meta ->
                dao.insert(when (step) {
                    IdVerificationStep.IdDocument -> meta.copy(idDocumentAttachment = attachment)
                    IdVerificationStep.Selfie -> meta.copy(selfieFileAttachment = attachment)
                })
            }
            .subscribeOn(Schedulers.io())
            .subscribe({
                mutableSavedSteps.postValue(mutableSavedSteps.value.orEmpty() + step)
                mutableSaveResult.postValue(true)
            }, {
                IceKeyprLogger().error("Saving the $step photo failed", it)
                mutableSaveResult.postValue(false)
            })
    }
}
