package com.weldatra.advodroid.search.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.weldatra.advodroid.R
import com.weldatra.advodroid.api.model.search.SearcheHistory

/**
 * Shows recent and trending queries from the map keys "recent" and "trending". A missing key or an
 * empty list draws nothing for that section, and any other keys are ignored.
 */
@Composable
fun SearchHistoryView(
    modifier: Modifier = Modifier,
    searches: Map<String, SearcheHistory>,
    onSearch: (String) -> Unit
) {
    // Null when no software keyboard controller is available, so the hide call below is skipped
    // then.
    val keyboardController = LocalSoftwareKeyboardController.current

    Column(modifier = modifier.fillMaxSize()) {
        // Recent Searchs View
        searches["recent"]?.let {
            // Recent entries have no header row, so an empty list leaves no trace of this section.
            if(it.searches.isNotEmpty()){
                // Recent Searches
                it.searches.forEach { search ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(8.dp))
                            .clickable {
                                // The keyboard is hidden before onSearch runs, so it is already
                                // dismissed when the search starts.
                                keyboardController?.hide()
                                onSearch(search)
                            }
                            .padding(horizontal = 16.dp, vertical = 8.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Marked decorative because the text beside it already carries the
                        // meaning.
                        Icon(
                            painter = painterResource(id = R.drawable.ic_history),
                            contentDescription = null,
                            modifier = Modifier.size(20.dp),
                            tint = colorResource(id = R.color.grey_40)
                        )
                        Text(
                            text = search,
                            color = Color.Black,
                            style = MaterialTheme.typography.body1
                        )
                    }
                }
            }
        }

        // Trending Searchs View
        searches["trending"]?.let {
            // The check also guards the header, so "Trending" never appears above an empty list.
            if(it.searches.isNotEmpty()){
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    horizontalArrangement = Arrangement.Start
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_trending_up),
                        contentDescription = stringResource(id = R.string.trending),
                        modifier = Modifier.size(16.dp),
                        tint = colorResource(id = R.color.grey_90)
                    )
                    Spacer(modifier = Modifier.size(4.dp))
                    Text(
                        text = stringResource(id = R.string.trending),
                        color = Color.Black,
                        style = MaterialTheme.typography.body1.copy(
                            fontWeight = FontWeight.Bold
                        )
                    )
                }

                // Clip comes before clickable so the press ripple stays inside the rounded
                // corners.
                it.searches.forEach { search ->
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(8.dp))
                            .clickable {
                                // Unlike recent rows, tapping here calls onSearch without hiding
                                // the keyboard.
                                onSearch(search)
                            }
                            .background(Color.White)
                    ) {
                        // Padding sits on the text inside the clickable box, so the padded area
                        // still receives taps.
                        Text(
                            text = search,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp, vertical = 8.dp),
                            color = Color.Black,
                            style = MaterialTheme.typography.body1
                        )
                    }
                }
            }
        }
    }
}
