/*
 * Fetches one landing card's items through the repository and writes both the items and a
 * multi-state value into the card's observable fields. Subscriptions go into the caller's
 * CompositeDisposable, so clearing it cancels any fetch still running.
 */
package com.weldatra.advodroid.assistantredux;

import com.weldatra.advodroid.assistantredux.models.BaseAssistantLandingCardModel;
import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.advodroid.datarepository.assistant.AssistantRepository;

import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;

import timber.log.Timber;

/**
 * Loads the items of an assistant landing card from the card's endpoint into the card; the card's
 * visible state follows: content, empty when nothing came back, error when the request failed.
 */
public class AssistantDataFetcherHelper {

    private final AssistantRepository repository;
    private final CompositeDisposable disposables;

    public AssistantDataFetcherHelper(AssistantRepository repository, CompositeDisposable disposables) {
        this.repository = repository;
        this.disposables = disposables;
    }

    public void fetchCardItems(BaseAssistantLandingCardModel model) {
        // Set before the request so the card shows loading while it runs; visibleCount holds a
        // SCMultiStateView state here.
        model.visibleCount.set(SCMultiStateView.VIEW_STATE_LOADING);
        disposables.add(repository.getLandingCardItems(model, new HashMap<String, String>())
                .subscribe(items -> {
                    // Cleared first so a repeated fetch replaces the items instead of appending to
                    // them. Zero items gives VIEW_STATE_EMPTY, and three items give
                    // VIEW_STATE_CONTENT.
                    model.items.clear();
                    model.items.addAll(items);
                    model.visibleCount.set(items.isEmpty() ? SCMultiStateView.VIEW_STATE_EMPTY : SCMultiStateView.VIEW_STATE_CONTENT);
                }, error -> {
                    Timber.d(error);
                    // Items from an earlier fetch are left in place.
                    model.visibleCount.set(SCMultiStateView.VIEW_STATE_ERROR);
                }));
    }
}
