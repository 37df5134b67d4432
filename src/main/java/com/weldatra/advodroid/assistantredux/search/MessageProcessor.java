/*
 * Keeps a working list of assistant chat items and publishes a fresh copy of it to a LiveData
 * after each change, while also refilling a shared observable list of categories. Queries come in
 * through submitQuery, which may add the shared progress item; replies come back through
 * addMessage or appendMessages, and both drop that progress item again. When the source is
 * "search", each item handled here that has no avatar of its own gets one built from the program
 * icon URL of the injected cache manager, so injection has to happen before any item is handled.
 */
package com.weldatra.advodroid.assistantredux.search;

import androidx.databinding.ObservableArrayList;
import androidx.lifecycle.MutableLiveData;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.model.AvatarInfo;
import com.weldatra.advodroid.api.model.assistant.AssistantMessageApiModel;
import com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel;
import com.weldatra.advodroid.cache.ProgramDataCacheManager;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

/**
 * Thin wrapper for list of assistant messages to keep the logic of maintaining
 * the list contents and state in one place.
 */
public class MessageProcessor {

    @Inject
    ProgramDataCacheManager cacheManager;

    /**
     * Working list; observers never get this list itself, only the copies made by publishMessages.
     */
    public final ArrayList<AssistantMessageModel> messages = new ArrayList<>();

    /**
     * A single shared progress item, so a later removal finds the same instance that was added.
     */
    public final AssistantMessageModel progressModel = new AssistantMessageModel(AssistantMessageModel.Type.PROGRESS_SEARCH);

    public final MutableLiveData<List<AssistantMessageModel>> liveMessages;

    /**
     * Shared with the caller; submitQuery clears it and appendMessages replaces its contents.
     */
    public final ObservableArrayList categories;

    public String source;

    public MessageProcessor(MutableLiveData<List<AssistantMessageModel>> liveMessages, ObservableArrayList categories, String source) {
        // Must run before the ensureAvatar call below, which reads cacheManager when the source is
        // "search".
        WeldaTraApplication.getInjectionComponent().injectMessageProcessor(this);
        this.liveMessages = liveMessages;
        this.categories = categories;
        this.source = source;
        ensureAvatar(progressModel);
    }

    public void addFirstItem() {
        // This item skips ensureAvatar and leaves any progress or error items in place.
        messages.add(new AssistantMessageModel("", AssistantMessageModel.Type.ASSISTANT_FIRST_ITEM));
        publishMessages();
    }

    public void addMessage(AssistantMessageModel message) {
        ensureAvatar(message);
        // Clears a pending progress item and any error (with the item before it) so the reply
        // follows the user's query.
        removeProgressAndErrors();
        messages.add(message);
        publishMessages();
    }

    /**
     * Category items with a non-empty list hand their categories to the shared list and are left
     * out of the messages; category items with a null or empty list stay in. Errors are not
     * removed here.
     */
    public void appendMessages(List<AssistantMessageModel> result) {
        for (ListIterator<AssistantMessageModel> it = result.listIterator(); it.hasNext(); ) {
            AssistantMessageModel message = it.next();

            if (message.type == AssistantMessageModel.Type.ASSISTANT_CATEGORIES) {
                List messageCategories = message.categories;
                if (messageCategories != null && !messageCategories.isEmpty()) {
                    categories.clear();
                    categories.addAll(message.categories);
                    // Removing through the iterator keeps the walk valid, so no item is skipped.
                    it.remove();
                }
            }
            ensureAvatar(message);
        }
        messages.addAll(result);
        // ArrayList.remove drops at most one entry, the first equal to progressModel.
        messages.remove(progressModel);
        publishMessages();
    }

    public void submitQuery(String query, boolean addProgressItem ) {
        // Nothing is added or published when StringUtils.isNotBlank rejects the query.
        if (StringUtils.isNotBlank(query)) {
            removeProgressAndErrors();
            messages.add(new AssistantMessageModel(query, AssistantMessageModel.Type.USER));
            if (addProgressItem) {
                messages.add(progressModel);
            }
            // Old categories are cleared at once so they do not stay on screen while the new
            // answer is pending.
            categories.clear();
            publishMessages();
        }
    }

    /**
     * Remove all progress and error items from the list, together with the item
     * just before each error.
     */
    public final void removeProgressAndErrors() {
        // Walks from the end, so the item before an error is the next one visited. Example: [USER
        // q, ERROR] loses both; [USER q, PROGRESS] keeps USER q; [A, ERROR, ERROR] keeps only A,
        // because the second error is removed as the item before the first and is not checked
        // itself.
        boolean previousWasError = false;
        ListIterator it = messages.listIterator(messages.size());
        while (it.hasPrevious()) {
            AssistantMessageModel model = (AssistantMessageModel)it.previous();
            if (previousWasError) {
                it.remove();
                previousWasError = false;
            } else if (model.type == AssistantMessageModel.Type.ERROR
                    || model.type == AssistantMessageModel.Type.PROGRESS_SEARCH) {
                it.remove();
                previousWasError = model.type == AssistantMessageModel.Type.ERROR;
            }
        }
    }

    public final void publishMessages() {
        // Publishes a shallow copy, so later edits to messages do not change a list observers
        // already hold; LiveData.setValue has to be called on the main thread.
        liveMessages.setValue(new ArrayList<>(messages));
    }

    public final void ensureAvatar(AssistantMessageModel message) {
        // equalsIgnoreCase returns false for a null source, so no avatar is set then.
        if ("search".equalsIgnoreCase(source)) {
            AssistantMessageApiModel data = message.apiModel;
            if ( data== null || data.avatar == null) {
                message.setAvatar(new AvatarInfo(cacheManager.getProgramIconUrl()));
            }
        }
    }
}
