/*
 * Draws the login bootstrap screen: a full-screen cropped background image that forwards taps to
 * onContentClicked, three centred bold tagline texts, and a bottom status label styled from the
 * data model. The model's visible flag drives both the label's opacity and whether a progress bar
 * appears, so the two change together whenever the caller recomposes with a new model.
 */
package com.weldatra.advodroid.login

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.weldatra.advodroid.R
import com.weldatra.advodroid.login.authentication.datamodels.LoginBootstrapDataModel
import com.weldatra.advodroid.ui.common.clickableSingle
import com.weldatra.advodroid.util.getDimen

/**
 * Stateless: all variable content comes from bootstrapDataModel and the only output is the
 * onContentClicked callback, so the caller owns every state change.
 */
@Composable
fun LoginBootStrapLayout(
    bootstrapDataModel: LoginBootstrapDataModel,
    onContentClicked: () -> Unit
) {
    // Box children stack in declaration order, so the image is drawn first and the taglines, label
    // and progress bar are drawn on top of it; the white background sits beneath everything.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
    ) {
        // The image is the only element given a click handler; the model's loading flag is handed
        // to clickableSingle alongside it, and ContentScale.Crop fills the whole Box at the cost
        // of trimming the picture's edges.
        Image(
            painter = painterResource(R.drawable.login_background),
            contentDescription = "",
            modifier = Modifier
                .fillMaxSize().clickableSingle(bootstrapDataModel.loading, onClick = { onContentClicked() }),
            contentScale = ContentScale.Crop
        )
        // The Column is centred in the Box as a whole, while Arrangement.Top packs the lines from
        // its own top, so the gaps between lines come only from the top padding on the second and
        // third texts.
        Column(
            verticalArrangement = Arrangement.Top,
            modifier = Modifier.align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The three taglines share identical colour, size, weight and font; only this first
            // one has no top padding.
            Text(
                stringResource(R.string.stay_connected),
                color = colorResource(R.color.color_login_primary),
                fontSize = MaterialTheme.typography.body1.fontSize,
                textAlign = TextAlign.Center,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily.SansSerif
            )
            Text(
                stringResource(R.string.keep_informed),
                modifier = Modifier.padding(
                    top = getDimen(R.dimen.standard_padding)
                ),
                color = colorResource(R.color.color_login_primary),
                fontSize = MaterialTheme.typography.body1.fontSize,
                textAlign = TextAlign.Center,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily.SansSerif
            )
            Text(
                stringResource(R.string.be_supported),
                modifier = Modifier.padding(
                    top = getDimen(R.dimen.standard_padding)
                ),
                color = colorResource(R.color.color_login_primary),
                fontSize = MaterialTheme.typography.body1.fontSize,
                textAlign = TextAlign.Center,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily.SansSerif
            )
        }
        // The label text is looked up from the resource id held in awaitingAwesomeness and then
        // uppercased, so the resource itself can be written in any case; alpha is 1 when visible
        // is true and 0.2 otherwise, dimming it while the progress bar shows.
        Text(
            stringResource(bootstrapDataModel.awaitingAwesomeness).uppercase(),
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = getDimen(R.dimen.double_padding)),
            color = Color.White.copy(alpha = if (bootstrapDataModel.visible) 1f else .2f),
            style = MaterialTheme.typography.body2
        )
        // The progress bar appears exactly when visible is false, stretched across the full width
        // at the bottom edge with micro padding, whereas the label uses double padding.
        if (!bootstrapDataModel.visible) {
            LinearProgressIndicator(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .padding(bottom = getDimen(R.dimen.micro_padding)),
                color = colorResource(R.color.color_login_primary)
            )
        }
    }
}
