/*
 * Keeps a SecondLayerRepository reference and declares no members of its own; its nested Factory
 * builds it with that repository and rejects any other requested ViewModel class with
 * IllegalArgumentException.
 */
package com.renretix.detail.businesslogic.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.renretix.detail.businesslogic.repository.SecondLayerRepository

class SectionViewModel(private val repository: SecondLayerRepository) : ViewModel() {

    class Factory(private val repository: SecondLayerRepository) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(SectionViewModel::class.java)) {
                return SectionViewModel(repository) as T
            } else {
                throw IllegalArgumentException("Unable to construct viewmodel")
            }
        }
    }

}
