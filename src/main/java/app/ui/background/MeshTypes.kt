package app.ui.background

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import io.vless.client.R

/** Connection state as the background shows it. */
enum class ConnectionStatus { DISCONNECTED, CONNECTING, CONNECTED }

/** Fixed palettes that override the connection-state one. */
enum class MeshVariant { FestivalRed, AuroraGreen }

data class MeshPalette(
    val a: Color,
    val b: Color,
    val c: Color,
    val blobA: Color,
    val blobB: Color,
    val blobC: Color,
    val ring: Color,
    val spark: Color,
    val glowColor: Color = blobA,
    val particleColor: Color = spark,
)

internal val cardColor = Color(0xFF0B2340)
internal val titleColor = Color.White
internal val bodyColor = Color(0xFFD5E4F5)
internal val linkColor = Color(0xFF3BA9FF)

/** Opens the privacy policy of the configured service (the API base URL's /privacy page). */
internal fun openPrivacyPolicy(context: Context) {
    val url = System.getProperty("vless.api.url", "http://127.0.0.1:8080/").trimEnd('/') + "/privacy"
    runCatching { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
}

/** The VPN disclosure shown before the first connect: accept stores consent and connects, decline hides it. */
@Composable
fun VpnDisclosureDialog(onAccept: () -> Unit, onDecline: () -> Unit) {
    Dialog(onDismissRequest = onDecline) {
        DisclosureCard(androidx.compose.ui.platform.LocalContext.current, onDecline, onAccept)
    }
}

/** Button labels of the account dialogs. */
object ProfileDialogComposables {
    val balanceButtonContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.home_top_up)) }
    val dialogButtonContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.home_ok)) }
}
