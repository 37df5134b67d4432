/*
 * Turns a list of assistant chat messages into RecyclerView rows, with one data-binding layout for
 * each message type. The layout resource id doubles as the view type, so createBinding can inflate
 * straight from it. Diffing runs on a background executor with a single thread. Each binding
 * receives the search delegate once, when it is created. Every bind then sets the item and stamps
 * it with the current query, and for the first-item type it also fills a Compose view with the bot
 * view model's message list.
 */
package com.weldatra.advodroid.assistantredux.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import com.weldatra.advodroid.BR
import com.weldatra.advodroid.R
import com.weldatra.advodroid.adapter.recycler.MultiTypeDataBoundListAdapter
import com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel
import com.weldatra.advodroid.assistantredux.landing.AssistantBotMessagesList
import com.weldatra.advodroid.assistantredux.landing.AssistantBotViewModel
import com.weldatra.advodroid.databinding.ItemAssistantFirstBinding
import java.util.concurrent.Executors

/**
 * Each adapter instance creates its own single-thread executor for diffing.
 */
class AssistantSearchAdapter(private val searchDelegate: SearchDelegate, private val botViewModel: AssistantBotViewModel) :
    MultiTypeDataBoundListAdapter<AssistantMessageModel, ViewDataBinding>(
        AsyncDifferConfig
            .Builder(DIFF_CALLBACK)
            .setBackgroundThreadExecutor(Executors.newSingleThreadExecutor())
            .build()
    ) {

    companion object {
        val DIFF_CALLBACK: DiffUtil.ItemCallback<AssistantMessageModel> = object : DiffUtil.ItemCallback<AssistantMessageModel>() {

            // Items are the same only when their API models are the identical object, compared by
            // reference rather than by equals.
            override fun areItemsTheSame(oldItem: AssistantMessageModel, newItem: AssistantMessageModel): Boolean {
                return oldItem.apiModel === newItem.apiModel
            }

            // Contents count as unchanged when the type matches, so edits to other fields of a kept item
            // will not trigger a rebind.
            override fun areContentsTheSame(oldItem: AssistantMessageModel, newItem: AssistantMessageModel): Boolean {
                return oldItem.type == newItem.type
            }
        }

    }

    override fun getItemViewType(position: Int): Int {
       // This returns a layout resource id rather than a small index. A null item or a type with
       // no branch here throws, so any message type the list can hold needs an entry before it can
       // be displayed.
       return when (getItem(position)?.type) {
            AssistantMessageModel.Type.ASSISTANT -> R.layout.item_assistant_bot_message
            AssistantMessageModel.Type.ERROR -> R.layout.item_assistant_error_message
            AssistantMessageModel.Type.ASSISTANT_ITEMS -> R.layout.item_assistant_bot_items
            AssistantMessageModel.Type.ASSISTANT_ITEMS_VERTICAL -> R.layout.item_assistant_bot_items_vertical
            AssistantMessageModel.Type.PROGRESS_SEARCH -> R.layout.item_assistant_bot_progress
            AssistantMessageModel.Type.USER -> R.layout.item_assistant_user_message
            AssistantMessageModel.Type.ASSISTANT_LAST_SERCHES -> R.layout.assistant_last_searches
            AssistantMessageModel.Type.ASSISTANT_HTML_BLOB -> R.layout.item_assistant_html_message
            AssistantMessageModel.Type.ASSISTANT_SUMMARY -> R.layout.item_assistant_summary
            AssistantMessageModel.Type.ASSISTANT_FIRST_ITEM -> R.layout.item_assistant_first
        else -> throw IllegalStateException("Unable to find layout id for type: ${getItem(position)?.type}")
       }
    }

    /**
     * viewType is the layout id from getItemViewType, so it can go straight to inflate. The
     * delegate is the same for every item, so it is set only once per binding.
     */
    override fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding {
        val binding: ViewDataBinding = DataBindingUtil
            .inflate(
                LayoutInflater.from(parent.context),
                viewType,
                parent,
                false
            )
        binding.setVariable(BR.searchDelegate, searchDelegate)
        return binding
    }

    override fun bindItem(binding: ViewDataBinding?, item: AssistantMessageModel?) {
        binding?.setVariable(BR.data, item)
        // Each bound item is stamped with the current query, so rebinding after the query changes
        // overwrites it.
        item?.searchQuery =  searchDelegate.getSearchQuery()
        // The match ignores case, so "Assistant" also sets the avatar, and any other query leaves
        // avatarResource as it is.
        if (searchDelegate.getSearchQuery().equals("assistant",true) && binding != null){
            binding.setVariable(BR.avatarResource,R.drawable.bottom_nav_assistant)
        }

        // The cast relies on this type mapping to item_assistant_first in getItemViewType.
        // setContent runs on every bind and shows the bot's messages with zero padding and a
        // command handler that does nothing.
        if(item?.type == AssistantMessageModel.Type.ASSISTANT_FIRST_ITEM){
            (binding as ItemAssistantFirstBinding).composeView.setContent {
                AssistantBotMessagesList(viewModel = botViewModel, innerPadding = PaddingValues(0.dp), onRunCommandClick = {})
            }
        }
    }
}
