package com.renretix.shoplist.view.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

// Supplies the hosting activity as the owner of the shared view model store.
internal class ActivityStoreOwner(private val fragment: Fragment) : Function0<ViewModelStoreOwner> {
  override fun invoke(): ViewModelStoreOwner {
    // Call only while the fragment is attached; a null activity makes this cast throw.
    return fragment.activity as ViewModelStoreOwner
  }
}
