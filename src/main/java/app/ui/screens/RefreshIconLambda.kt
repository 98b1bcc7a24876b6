package app.ui.screens

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import io.vless.client.R

object RefreshIconLambda : @Composable (Color) -> Unit {

    @Composable
    override fun invoke(tint: Color) {
        Icon(
            Icons.Default.Refresh,
            stringResource(R.string.reload),
            Modifier.size(18.dp),
            tint,
        )
    }
}
