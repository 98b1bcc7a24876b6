/*
 * Shows a short description of direct access followed by three country toggle tiles that share one
 * colour scheme and surface brush. Each tile's checked state is read from its own State<Boolean>,
 * and its change handler is an ActionHandler built from the same view model plus a distinct
 * integer code, so the tiles differ only in title, state and code.
 */
package app.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Public
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.home.HomeViewModel
import io.vless.client.R

/**
 * Reading each State's value inside this composable subscribes it, so a change to any of the three
 * states recomposes the matching tile.
 */
@Composable
fun CountryOptionsContent(
    textColor: Color,
    chipSelectedIconColor: Color,
    neutralSurfaceBrush: Brush,
    russiaEnabled: State<Boolean>,
    viewModel: HomeViewModel,
    iranEnabled: androidx.compose.runtime.State<Boolean>,
    chinaEnabled: androidx.compose.runtime.State<Boolean>
) {
    // The description is padded 12.dp on both sides and forced to 12.sp, which overrides the
    // bodySmall font size.
    Text(
        text = stringResource(R.string.direct_access_description),
        modifier = Modifier.padding(start = 12.dp, end = 12.dp),
        style = MaterialTheme.typography.bodySmall,
        color = textColor,
        fontSize = 12.sp,
    )

    // Subtitle is null for all three tiles, so they render as title-only rows.
    SettingsToggleTile(
        icon = Icons.Default.Public,
        title = stringResource(R.string.country_ru),
        subtitle = null,
        checked = russiaEnabled.value,
        onCheckedChange = ActionHandler(viewModel, 8),
        titleColor = chipSelectedIconColor,
        brush = neutralSurfaceBrush,
    )
    SettingsToggleTile(
        icon = Icons.Default.Public,
        title = stringResource(R.string.country_ir),
        subtitle = null,
        checked = iranEnabled.value,
        onCheckedChange = ActionHandler(viewModel, 9),
        titleColor = chipSelectedIconColor,
        brush = neutralSurfaceBrush,
    )
    SettingsToggleTile(
        icon = Icons.Default.Public,
        title = stringResource(R.string.country_cn),
        subtitle = null,
        checked = chinaEnabled.value,
        onCheckedChange = ActionHandler(viewModel, 10),
        titleColor = chipSelectedIconColor,
        brush = neutralSurfaceBrush,
    )
}
