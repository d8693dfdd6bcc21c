/*
 * Renders one Slide taken from the fragment arguments: the title in bold, the message in regular
 * type, and a drawable found by the slide's resource name. The font helper is injected from the
 * application's UI component in onCreate, before the view is built.
 */
package com.renretix.activities.onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.renretix.R;
import com.renretix.activities.RenreTix;
import com.renretix.baseui.utils.ui.FontsUtil;

import javax.inject.Inject;

/**
 * One onboarding page: the slide's image, title and message.
 */
public class OnboardingFragment extends Fragment {

    /**
     * Arguments key of the serialized Slide.
     */
    private static final String ARG_SLIDE = "slide";

    @Inject FontsUtil fontsUtil;

    public static OnboardingFragment newInstance(Slide slide) {
        Bundle args = new Bundle();
        // Stored as Serializable, so the slide survives the fragment being destroyed and recreated
        // by its pager.
        args.putSerializable(ARG_SLIDE, slide);
        OnboardingFragment fragment = new OnboardingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ((RenreTix) requireActivity().getApplication()).getDaggerWrapper().getUiComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_onboarding_slide, container, false);
        Slide slide = (Slide) requireArguments().getSerializable(ARG_SLIDE);
        TextView title = view.findViewById(R.id.textViewOnboardingTitle);
        TextView message = view.findViewById(R.id.textViewOnboardingMessage);
        ImageView image = view.findViewById(R.id.imageViewOnboarding);
        title.setText(slide.getTitle());
        message.setText(slide.getMessage());
        fontsUtil.setTypefaceBold(title);
        fontsUtil.setTypefaceRegular(message);
        // getIdentifier looks the drawable up by name at run time and returns 0 when no drawable
        // has that name.
        int imageId = getResources().getIdentifier(slide.getResource(), "drawable", requireContext().getPackageName());
        // With no match, the image view keeps whatever its layout sets.
        if (imageId != 0) {
            image.setImageResource(imageId);
        }
        return view;
    }
}
