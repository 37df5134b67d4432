/*
 * Draws one faded, single-line caption from a string resource as a lazy list row. Dimension
 * resources set its top gap and side margins, and it shares those side margins with the other
 * program list rows.
 */
package com.weldatra.advodroid.login.programlist

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp
import com.weldatra.advodroid.R
import com.weldatra.advodroid.util.getDimen

@Suppress("NonSkippableComposable")
internal class ProgramListLoggedIntoLabel {

    // shared instance used by ComposableSingletonsMultitenantProgramListViewKt
    companion object {
        /**
         * The class holds no state, so one object can serve every row that invokes it.
         */
        val instance = ProgramListLoggedIntoLabel()
    }

    @Composable
    operator fun invoke(scope: LazyItemScope): Unit {

        val loggedInText = stringResource(id = R.string.currently_logged_into)
        // With maxLines of 1, any text longer than the row width is clipped instead of wrapping.
        Text(
            text = loggedInText,
            modifier =
                Modifier
                    .padding(top = getDimen(R.dimen.login_multitenant_program_list_margin_top))
                    .padding(
                        horizontal =
                            getDimen(R.dimen.program_row_margin)
                    ),
            color =colorResource(id = R.color.black_50_fade),
            fontSize = 14.sp,
            fontFamily = FontFamily.Default,
            maxLines = 1
        )
    }
}
