/*
 * Draws the options heading of the program list, a bold title above a faded subtitle in one
 * column. AppStateManager.getIsProgramLoggedIn() picks both the title string and the title's top
 * gap, so the header reads differently before and after a program login. The subtitle text and
 * spacing stay fixed in both states.
 */
package com.weldatra.advodroid.login.programlist

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.weldatra.advodroid.R
import com.weldatra.advodroid.statemanagers.AppStateManager
import com.weldatra.advodroid.util.getDimen

@Suppress("NonSkippableComposable")
internal class ProgramListOptionsHeader {

    // shared instance used by ComposableSingletonsMultitenantProgramListViewKt
    companion object {
        val instance = ProgramListOptionsHeader()
    }

    @Composable
    operator fun invoke(scope: LazyItemScope): Unit {

        // When logged in this uses the other_options string, and otherwise the you_have_options
        // string.
        val headerText = stringResource(
            id = if (AppStateManager.getIsProgramLoggedIn())
                R.string.other_options else R.string.you_have_options
        )
        // When logged in the gap reuses the editor minimum height dimension, and otherwise the
        // same top margin the logged-into caption uses.
        val marginTop = if (AppStateManager.getIsProgramLoggedIn()) {
            getDimen(R.dimen.login_screen_editor_min_height)
        } else {
            getDimen(R.dimen.login_multitenant_program_list_margin_top)
        }

        // Horizontal padding on the column applies to both texts, so each child sets only its own
        // top gap.
        Column(
            modifier = Modifier.padding(
                horizontal =
                getDimen(R.dimen.program_row_margin)
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title is 34sp bold and clipped to one line, so long translations are cut off
            // rather than wrapped.
            Text(
                text = headerText,
                modifier = Modifier.padding(top = marginTop),
                fontSize = 34.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily.Default,
                maxLines = 1
            )

            // The subtitle sits 6dp below the title, with the same faded colour and 14sp size as
            // the logged-into caption.
            Text(
                text = stringResource(id = R.string.select_a_team_space),
                modifier = Modifier.padding(top = 6.dp),
                color = colorResource(id = R.color.black_50_fade),
                fontSize = 14.sp,
                fontFamily = FontFamily.Default,
                maxLines = 1
            )
        }
    }
}
