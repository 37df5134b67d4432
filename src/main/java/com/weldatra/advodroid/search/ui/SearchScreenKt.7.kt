package com.weldatra.advodroid.search.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.weldatra.advodroid.R

// Empty-results view: an optional icon above optional title, subtitle and footer texts.
@Composable
fun SearchResultsEmptyView(
    icon: Int? = null,
    title: String? = null,
    subtitle: String? = null,
    footer: String? = null
) {
    Column(
        modifier = Modifier.fillMaxSize().padding(all = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The icon is centred in a full-width box while the column keeps the texts start-aligned.
        // Its null description leaves it unannounced by screen readers.
        icon?.apply {
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                Image(painter = painterResource(id = icon), contentDescription = null)
            }
        }
        // Each part is skipped only when null. An empty string still adds its spacer and text.
        title?.apply {
            Spacer(Modifier.height(16.dp))
            Text(
                text = title,
                color = colorResource(id = R.color.grey_90),
                style = MaterialTheme.typography.body1
            )
        }
        // No spacer here, so the subtitle sits directly under the title, or right under the icon
        // when there is no title.
        subtitle?.apply {
            Text(
                text = subtitle,
                color = colorResource(id = R.color.grey_90),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.body1.copy(fontWeight = FontWeight.Bold)
            )
        }
        // The footer keeps its 16dp gap even when nothing is shown above it.
        footer?.apply {
            Spacer(Modifier.height(16.dp))
            Text(
                text = footer,
                color = colorResource(id = R.color.grey_90),
                style = MaterialTheme.typography.body2
            )
        }
    }
}
