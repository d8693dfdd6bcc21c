/*
 * Reads a challenge's terms from the repository and exposes them as LiveData.
 */
package com.renretix.challenges.delivery.terms

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renretix.challenges.domain.entities.Terms
import com.renretix.challenges.domain.services.TermsRepository
import kotlinx.coroutines.launch

/**
 * The terms of a challenge, as its information left them in the cache.
 */
class TermsViewModel(
    private val termsRepository: TermsRepository
) : ViewModel() {

    private val _terms = MutableLiveData<Terms>()
    val terms: LiveData<Terms> get() = _terms

    fun loadTerms(challengeId: String) {
        // Each call launches a new read and posts the repository's answer to observers.
        viewModelScope.launch {
            _terms.postValue(termsRepository.getTerms(challengeId))
        }
    }
}
