/*
 * Shows an exit poll as a single-choice radio list and returns the picked option. newInstance
 * copies the Poll list into the arguments, and onCreateView reads it back and turns each Poll into
 * a RadioButtonItem with its id and Spanish text, shown by an ItemAdapter in a vertical
 * RecyclerView. A row click goes through onItemClick, which marks that item selected and redraws
 * the list. Accept sends the selected id and position to the listener when both exist and then
 * dismisses, while tapping the header just dismisses. The listener comes from show, or in onAttach
 * from the parent fragment before the host context.
 */
package com.renretix.activities.orderstatus.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renretix.R;
import com.renretix.activities.dialogs.BaseDialogFragment;
import com.renretix.listadapters.generic.ItemAdapter;
import com.renretix.listadapters.generic.ItemClickListener;
import com.renretix.listadapters.radiobutton.RadioButtonViewHolder;
import com.renretix.listadapters.viewholdermodels.RadioButtonItem;
import com.renretix.models.models.Poll;

import java.util.ArrayList;
import java.util.List;

public class ExitPollDialog extends BaseDialogFragment implements ItemClickListener{
    private static final String PARAM_OPTIONS = "param_options";

    @BindView(R.id.listView_ElementPicker_ItemsSingle)
    RecyclerView itemsRecyclerView;

    @BindView(R.id.textViewPollHeader)
    TextView textViewPollHeader;

    @BindView(R.id.buttonPollAccept)
    Button acceptButton;

    private ItemAdapter<RadioButtonViewHolder, RadioButtonItem> optionsAdapter;
    private List<RadioButtonItem> radioButtonItemList;
    private RadioButtonItem selectPoll;
    /**
     * Set by the three-argument show or by onAttach. When it stays null, accept only dismisses.
     */
    private PollClickListener listener;
    /**
     * Restored from the arguments in onCreateView; getRadioButtonList reads it, so it must be set
     * first.
     */
    private List<Poll> polls;


    /**
     * Builds one item per Poll in list order, so index i in the adapter matches index i in polls.
     */
    private List<RadioButtonItem> getRadioButtonList(){
        List<RadioButtonItem> polls = new ArrayList<>();
        for (int i = 0; i < this.polls.size(); i++){
            Poll poll = this.polls.get(i);
            polls.add(new RadioButtonItem(poll.getId(),poll.getSpanishText()));
        }
        return  polls;
    }

    public static ExitPollDialog newInstance(List<Poll> options) {
        ExitPollDialog fragment = new ExitPollDialog();
        Bundle args = new Bundle();
        // Copied into an ArrayList because putSerializable needs a Serializable, and the List
        // interface itself is not one.
        args.putSerializable(PARAM_OPTIONS, new ArrayList<>(options));
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Clears every item's state, then sets state to true on items whose id matches the clicked
     * item and keeps the last such match as selectPoll. For example, with ids 1, 2 and 3 and a
     * click on 2, items 1 and 3 end unchecked and item 2 ends checked.
     */
    private void setItemSelect(final Object clickedItem) {
        RadioButtonItem radioButtonItemChosen = (RadioButtonItem) clickedItem;
        for (int i = 0; i < radioButtonItemList.size(); i++) {
            RadioButtonItem radioButtonItem = radioButtonItemList.get(i);
            radioButtonItem.setState(false);
            if(radioButtonItem.getId() == radioButtonItemChosen.getId()){
                selectPoll = radioButtonItem;
                radioButtonItem.setState(true);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The parent fragment is checked before the context, so a dialog shown from a fragment
        // reports to that fragment even if the activity also implements PollClickListener.
        if (listener == null && getParentFragment() instanceof PollClickListener) {
            listener = (PollClickListener) getParentFragment();
        } else if (listener == null && context instanceof PollClickListener) {
            listener = (PollClickListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_recycler_exit_poll, container, false);
        getDialog().getWindow().setBackgroundDrawableResource(R.drawable.rounded_white_background);
        ButterKnife.bind(this, view);
        if (getArguments() != null) {
            polls = (List<Poll>) getArguments().getSerializable(PARAM_OPTIONS);
            radioButtonItemList = getRadioButtonList();
        } else {
            dismiss();
        }
        optionsAdapter = new ItemAdapter<>(radioButtonItemList, this, new RadioButtonViewHolder.Factory());
        itemsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        itemsRecyclerView.setAdapter(optionsAdapter);

        acceptButton.setOnClickListener(v -> {
            // Without a selection nothing is sent, but the dialog still closes.
            if (selectPoll != null && listener != null) {
                listener.onSendSelectPoll(selectPoll.getId(), selectPoll.getPosition());
            }
            dismiss();
        });

        textViewPollHeader.setOnClickListener(v -> dismiss());

        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onItemClick(Object clickedItem) {
        setItemSelect(clickedItem);
        // The whole list is redrawn because one click can change two rows: the previous choice and
        // the new one.
        optionsAdapter.notifyDataSetChanged();
    }

    public interface PollClickListener{
        void onSendSelectPoll(Long pollId, int position);
    }

    /**
     * show commits its transaction to run later, so this listener is already set when onAttach
     * runs, and onAttach then leaves it in place.
     */
    public void show(FragmentManager manager, String tag, PollClickListener listener){
        super.show(manager, tag);
        this.listener = listener;
    }
}
