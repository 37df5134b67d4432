/*
 * Shows a three-column paged grid of sticker thumbnails from the StickersProvider held in
 * SelectionSpec, and returns the tapped sticker to the caller. onCreate reads the provider,
 * registers a back callback and composes the grid. Tapping a cell calls onStickerSelected, which
 * puts the thumbnail URL and identifier into the result intent, sets RESULT_OK and finishes. Back
 * and the Up button leave through the activity's normal back handling, and this activity sets no
 * result on that path.
 */
package com.weldatra.advodroid.mediaPicker.stickers

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import com.weldatra.advodroid.R
import com.weldatra.advodroid.mediaPicker.internal.entity.SelectionSpec
import com.weldatra.advodroid.mediaPicker.stickers.models.StickerModel

class StickerSelectActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before setContent runs, so the grid never reads it uninitialised.
     */
    private lateinit var stickersProvider: StickersProvider

    companion object {
        /**
         * Result intent extra keys; either may be absent when the sticker lacks the matching data.
         */
        const val EXTRA_STICKER_URL = "extra_sticker_url"
        const val EXTRA_STICKER_ID = "extra_sticker_id"
    }

    /**
     * for handling option items clicks
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Goes through the back dispatcher, so Up behaves the same as the system back
                // action.
                onBackPressed()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * for handling item selection of stickers
     */
    private fun onStickerSelected(stickerModel: StickerModel?) {
        val resultIntent = Intent()
        // A null sticker still yields RESULT_OK, with an intent that carries no extras.
        stickerModel?.let {
            it.attributes?.let {
                it.thumbnail?.let {
                    it.url?.let {
                        resultIntent.putExtra(EXTRA_STICKER_URL, it)
                    }
                }
                // Here `it` is the attributes object, so the identifier is added even when the
                // thumbnail or its URL is null.
                resultIntent.putExtra(EXTRA_STICKER_ID, it.identifier)
            }
        }
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    /**
     * for handling lifecycle of activity
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Read from the SelectionSpec singleton, so it must be configured before this activity
        // starts.
        stickersProvider = SelectionSpec.getInstance().stickersProvider

        // Keeps a reference to the activity for use inside the Compose lambdas, where `this`
        // refers to other receivers.
        val that = this
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Disabled while delegating so the activity's own back handling runs instead of this callback
                    isEnabled = false
                    onBackPressed()
                    // Re-enabled afterwards so later back presses are routed through this callback
                    // again.
                    isEnabled = true
                }
            }
        )

        setContent {
            val listState = rememberLazyGridState()
            // The paging flow is collected into lazy items, and the grid reads their count and
            // load state.
            val pagingItems = that.stickersProvider.getStickers().collectAsLazyPagingItems()

            Column(modifier = Modifier.fillMaxWidth()) {
                LazyVerticalGrid(
                    columns = GridCells.Fixed(3),
                    modifier = Modifier
                        .fillMaxWidth(),
                    state = listState,
                ) {
                    // During the first load, while nothing is shown yet, one item spanning the
                    // whole row is added.
                    if (pagingItems.loadState.refresh == LoadState.Loading && pagingItems.itemCount == 0) {
                        item(
                            span = {
                                GridItemSpan(maxCurrentLineSpan)
                            }
                        ) {

                        }
                    }

                    items(pagingItems.itemCount) { index ->
                        val item = pagingItems[index]

                        // Holds the thumbnail URL for this cell; it is null while the paged item
                        // is not loaded.
                        val viewState = remember {
                            mutableStateOf(item?.attributes?.thumbnail?.url)
                        }

                        // Keyed on the URL, so a cell that gets a different item updates its
                        // remembered value.
                        LaunchedEffect(item?.attributes?.thumbnail?.url) {
                            viewState.value = item?.attributes?.thumbnail?.url
                        }

                        // The same drawable is used while loading and on failure.
                        val imageRequest = ImageRequest.Builder(LocalContext.current)
                            .data(viewState.value)
                            .placeholder(R.drawable.ic_image_not_supported)
                            .error(R.drawable.ic_image_not_supported)
                            .build()


                        SubcomposeAsyncImage(
                            model = imageRequest,
                            contentDescription = null,
                            modifier = Modifier
                                .height(dimensionResource(R.dimen.sticker_height))
                                .padding(16.dp)
                                .aspectRatio(1f)
                                .clickable {
                                    // Passes the item, which may be null, so a tap on an unloaded
                                    // cell finishes with an empty result.
                                    that.onStickerSelected(item)
                                },
                            loading = {

                            },
                            contentScale = ContentScale.Crop,
                        )
                    }

                    // While the next page is loading, one single-cell item is added after the
                    // loaded stickers.
                    if (pagingItems.loadState.append == LoadState.Loading) {
                        item {

                        }
                    }
                }
            }
        }
    }
}
