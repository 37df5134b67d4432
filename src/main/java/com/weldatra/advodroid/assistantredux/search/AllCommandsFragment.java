/*
 * Shows the full list of assistant commands. Once Hilt has filled the repository field during
 * attach, onCreateView inflates a data-bound layout and hands it the repository's command stream
 * plus a handler for user actions on the listed commands.
 */
package com.weldatra.advodroid.assistantredux.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler;
import com.weldatra.advodroid.databinding.AllCommandsFragmentLayoutBinding;
import com.weldatra.advodroid.datarepository.assistant.AssistantRepository;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

@AndroidEntryPoint
public class AllCommandsFragment extends Hilt_AllCommandsFragment {

    /**
     * Set by AllCommandsFragment_MembersInjector during onAttach, so it is ready before
     * onCreateView runs.
     */
    @Inject
    AssistantRepository repository;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflates with an inflater taken from the activity rather than the inflater passed in as
        // a parameter.
        AllCommandsFragmentLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.all_commands_fragment_layout, container, false);
        // Bound to the view lifecycle so any lifecycle-aware data in the layout updates only while
        // the view exists.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setData(repository.observeCommands());
        binding.setHandler(new AssistantUserActionsHandler(getActivity()));
        return binding.getRoot();
    }
}
