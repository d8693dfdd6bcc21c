package com.renretix.shoplist.ui.onboarding;

import androidx.fragment.app.Fragment;

import com.renretix.baseui.deprecated.navigation.NavigationCommandI;

import javax.inject.Inject;

/**
 * Base of the onboarding fragments that inflate their own view; Dagger injects the navigation
 * through BaseMvvmFragmentNotDataBinding_MembersInjector.
 */
public abstract class BaseMvvmFragmentNotDataBinding extends Fragment {

    @Inject
    public NavigationCommandI navigationUtils;
}
