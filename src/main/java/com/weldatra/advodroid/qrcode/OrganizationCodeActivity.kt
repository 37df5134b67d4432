/*
 * Hilt injects the program data cache manager before the screen is built. The screen reads
 * currentProgram while it composes and passes each field straight to Coil images and text. Share
 * opens a bottom sheet, and back finishes the activity.
 */
package com.weldatra.advodroid.qrcode

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.SubcomposeAsyncImage
import com.weldatra.advodroid.R
import com.weldatra.advodroid.cache.ProgramDataCacheManager
import com.weldatra.advodroid.util.getStandardPadding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Shows the current organisation's logo, name and QR code (the image the server makes for the
 * organisation code), with a button that opens the share sheet for that image.
 */
@AndroidEntryPoint
class OrganizationCodeActivity : Hilt_OrganizationCodeActivity() {
    /**
     * Assigned by Hilt before super.onCreate returns, so it is ready when setContent first
     * composes the screen.
     */
    @Inject
    lateinit var programDataCacheManager: ProgramDataCacheManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            MaterialTheme {
                organizationCodeScreen()
            }
        }
    }

    /**
     * Every tap shows a new sheet instance, tagged with the sheet class's simple name.
     */
    private fun showShareSheet() {
        ShareQRCodeBottomSheet.newInstance().show(supportFragmentManager, ShareQRCodeBottomSheet::class.java.simpleName)
    }

    @Composable
    private fun organizationCodeScreen() {
        // May be null; then both image models are null and the name shows as empty text.
        val program = programDataCacheManager.currentProgram
        // The navigation icon calls finish, the same as leaving the screen with back.
        Scaffold(
            topBar = {
                TopAppBar(
                    title = organizationCodeText,
                    navigationIcon = { IconButton(onClick = { finish() }, content = backIcon) }
                )
            }
        ) { padding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding)
                    .padding(getStandardPadding()),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(getStandardPadding())
            ) {
                // The logo is drawn at 64 dp and uses the program name as its description.
                // coilLoadingPlaceholder shows until Coil finishes loading.
                SubcomposeAsyncImage(
                    model = program?.logoImageUrl,
                    contentDescription = program?.name,
                    loading = coilLoadingPlaceholder,
                    modifier = Modifier.size(64.dp)
                )
                // With no program this shows an empty string, so the text slot still stays in the
                // layout.
                Text(text = program?.name ?: "", style = MaterialTheme.typography.h6)
                // The QR code is drawn at 240 dp and described by the organization code string. It
                // uses the alternative placeholder while loading.
                SubcomposeAsyncImage(
                    model = program?.qrCodeImageUrl,
                    contentDescription = stringResource(id = R.string.organization_code),
                    loading = coilLoadingPlaceholderAlt,
                    modifier = Modifier.size(240.dp)
                )
                // The button spans the full width and opens the sheet that shares the QR image.
                Button(
                    onClick = { showShareSheet() },
                    modifier = Modifier.fillMaxWidth(),
                    content = shareButtonContent
                )
            }
        }
    }
}
