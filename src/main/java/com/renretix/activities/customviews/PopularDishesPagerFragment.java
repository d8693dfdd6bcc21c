package com.renretix.activities.customviews;

import androidx.fragment.app.Fragment;

import com.renretix.baseui.utils.ui.FontsUtil;
import com.renretix.utils.imageloader.ImageLoader;

import javax.inject.Inject;

/**
 * A page of the popular dishes pager; the UI graph injects its image loader and fonts.
 */
public class PopularDishesPagerFragment extends Fragment {

    @Inject
    ImageLoader imageLoader;

    @Inject
    FontsUtil fontsUtil;
}
