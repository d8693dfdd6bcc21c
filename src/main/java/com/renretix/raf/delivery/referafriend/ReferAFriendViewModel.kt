/*
 * Loads advocate data through GetAdvocateForUser and exposes it to the screen as LiveData, along
 * with loading visibility, one-off message resources and status strings. getRAFData must run
 * first: it shows the loader, runs the use case in viewModelScope, and on success builds a
 * RafUIModel whose button title and tracking origin depend on whether a gift code exists. Any
 * thrown error hides the loader and posts SHOW_ERROR. The copy, share and terms actions read the
 * latest rafUIModel value, send a tracking event, then act on the given Activity or post a status.
 */
package com.renretix.raf.delivery.referafriend

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import androidx.core.app.ShareCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renretix.models.extensions.orNoSet
import com.renretix.raf.R
import com.renretix.raf.domain.actions.GetAdvocateForUser
import com.renretix.raf.domain.entities.Advocate
import com.renretix.raf.domain.entities.RafUIModel
import com.renretix.raf.domain.tracking.ReferAFriendTracking
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class ReferAFriendViewModel constructor(
    private val getAdvocateForUser: GetAdvocateForUser,
    private val referAFriendTracking: ReferAFriendTracking
) : ViewModel() {

    val rafUIModel: MutableLiveData<RafUIModel> by lazy { MutableLiveData<RafUIModel>() }
    val message: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }
    val status: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    val loadingVisibility: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }

    private fun onSuccess(data: Advocate) {
        loadingVisibility.postValue(View.GONE)
        // Both derived values follow the gift code: null or empty gives share_app and "share_app",
        // any other code gives share_code and "share_raf_code".
        val rafUIModel = RafUIModel(data, resolveButtonTitle(data.giftCode), resolveTrackingType(data.giftCode))
        referAFriendTracking.sendRafScreenLoadedEvent(rafUIModel.origin)
        this.rafUIModel.postValue(rafUIModel)
    }

    private fun onError(throwable: Throwable) {
        loadingVisibility.postValue(View.GONE)
        status.postValue(SHOW_ERROR)
    }

    fun getRAFData() {
        loadingVisibility.postValue(View.VISIBLE)
        // The handler routes any exception from invoke or onSuccess to onError, so a failed load
        // ends with the loader hidden and SHOW_ERROR posted.
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> onError(throwable) }) {
            val data = getAdvocateForUser.invoke()
            onSuccess(data)
        }
    }

    fun copyCode(source: Activity) {
        // Until getRAFData succeeds, rafUIModel holds no value, so giftCode is null and tracking
        // receives giftCode.orNoSet().
        val giftCode = rafUIModel.value?.advocate?.giftCode
        referAFriendTracking.sendCodeCopiedEvent(giftCode.orNoSet())
        val manager = source.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        val label = source.getString(R.string.referral_code)
        val textToCopy = ClipData.newPlainText(label, rafUIModel.value?.advocate?.giftCode)

        // The copied-code message is posted only when the clipboard service was found.
        manager?.run {
            setPrimaryClip(textToCopy)
            message.postValue(R.string.copied_code)
        }
    }

    fun callShare(source: Activity) {
        val giftCode = rafUIModel.value?.advocate?.giftCode
        referAFriendTracking.sendShareClickedEvent(giftCode.orNoSet(), rafUIModel.value?.origin.orNoSet())
        //noinspection deprecation
        with(ShareCompat.IntentBuilder.from(source)) {
            setType(mimeType)
            setText(rafUIModel.value?.advocate?.shareableText)
            val intent = this.intent
            // The activity is started only if some app resolves the text/plain intent, avoiding
            // ActivityNotFoundException.
            if (intent.resolveActivity(source.packageManager) != null) {
                source.startActivity(intent)
            }
        }
    }

    fun showTermsConditions() {
        referAFriendTracking.sendTermsConditionsClickedEvent()
        // The status is posted only when terms text is non-null, while the tracking event above is
        // always sent.
        rafUIModel.value?.advocate?.termsAndConditions?.let {
            status.postValue(SHOW_TERMS_CONDITIONS)
        }
    }

    private fun resolveButtonTitle(giftCode: String?) =
        if (giftCode.isNullOrEmpty()) R.string.share_app else R.string.share_code

    private fun resolveTrackingType(giftCode: String?) =
        if (giftCode.isNullOrEmpty()) "share_app" else "share_raf_code"

    companion object {
        const val SHOW_ERROR = "SHOW_ERROR"
        const val SHOW_TERMS_CONDITIONS = "SHOW_TERMS_CONDITIONS"
        private const val mimeType = "text/plain"
    }
}
