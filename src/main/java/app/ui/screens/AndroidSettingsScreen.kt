/*
 * Renders a settings screen driven by HomeViewModel: a header, cards for direct-access country
 * options, app updates and reset actions, and an optional version footer. It reads the country,
 * update and VPN-state flows from the view model and passes them down to child content. The
 * isEmbedded flag removes the animated background, outer padding and bottom back button so the
 * screen can sit inside another layout. The shared tile composables below give rows an icon, text
 * and a background brush that fades in only while the row is pressed. SettingsToggleTile reports
 * changes through its callback and does not keep its own state, so callers must supply the new
 * checked value.
 */
package app.ui.screens

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.home.HomeViewModel
import app.home.VpnState
import app.ui.background.MeshBackground
import app.ui.background.ConnectionStatus
import io.vless.client.R

/**
 * Base radius for tiles; section cards use twice this (20.dp) and tile icons use the same 10.dp.
 */
private val tileCornerRadius = 10.dp
private val sectionCornerRadius = tileCornerRadius * 2
private val iconCornerRadius = tileCornerRadius

/**
 * Standalone mode draws MeshBackground, outer padding and a bottom back button. Embedded mode
 * drops all three, and the top back button then appears only when showBackButton is true.
 */
@Composable
fun AndroidSettingsScreen(
    viewModel: HomeViewModel,
    onBackClick: () -> Unit,
    onUpdateClick: (() -> Unit)? = null,
    versionName: String = "",
    isEmbedded: Boolean = false,
    showBackButton: Boolean = false
) {
    // These three are kept as State objects instead of delegated values and are handed to
    // CountryOptionsContent unread, so their values are read only where that composable reads
    // them.
    val russiaEnabled = viewModel.russiaEnabled.collectAsState()
    val chinaEnabled = viewModel.chinaEnabled.collectAsState()
    val iranEnabled = viewModel.irAccess.collectAsState()
    // Delegated with by and read in this body, so a change to either flow recomposes this screen.
    val updateAvailable by viewModel.updateAvailable.collectAsState()
    val vpnState by viewModel.vpnState.collectAsState()
    // Local colors and brushes are rebuilt on each composition and shared by several sections
    // below.
    val accent = Color(0xFF3BA9FF)
    val footerMuted = Color(0xFF9DBBAD).copy(alpha = 0.45f)
    val tileInteractive = Color(0xFF00C187)
    val sectionBrush = Brush.linearGradient(
        colors = listOf(
            Color(0x4A204D8D),
            Color(0x2E314F83)
        )
    )
    // The same brush is used as the neutral surface for the country options, the update button and
    // the reset content.
    val DownloadButtonColor = Brush.linearGradient(
        colors = listOf(
            Color(0x4D225291),
            Color(0x2A33598C)
        )
    )
    Box(modifier = Modifier.fillMaxSize()) {
        // In embedded mode no background is drawn here, so whatever the host draws behind this
        // layout shows through.
        if (!isEmbedded) {
            MeshBackground(
                state = when (vpnState) {
                    VpnState.starting -> ConnectionStatus.CONNECTING
                    VpnState.running -> ConnectionStatus.CONNECTED
                    else -> ConnectionStatus.DISCONNECTED
                },
                modifier = Modifier.fillMaxSize()
            )
        }
        // Padding comes before verticalScroll, so the insets stay fixed around the viewport and
        // the content scrolls inside them.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = if (isEmbedded) 0.dp else 20.dp,
                    top = if (isEmbedded) 0.dp else 16.dp,
                    end = if (isEmbedded) 0.dp else 20.dp,
                    bottom = if (isEmbedded) 0.dp else 16.dp
                )
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(14.dp)
        ) {
            // This zero-height item still counts for spacedBy, so it adds one 14.dp gap above the
            // header row.
            Spacer(modifier = Modifier.height(0.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 0.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // In embedded mode the back button is only shown on request
                if (!isEmbedded || showBackButton) {
                    // A 46.dp translucent circle is drawn behind the IconButton.
                    Box(
                        modifier = Modifier
                            .size(46.dp)
                            .clip(CircleShape)
                            .background(Color.White.copy(alpha = 0.16f)),
                        contentAlignment = Alignment.Center
                    ) {
                        IconButton(onClick = onBackClick) {
                            // BackArrowIcon returns a composable, and the trailing () invokes it
                            // right away.
                            BackArrowIcon(tint = Color.White)()
                        }
                    }
                    Spacer(modifier = Modifier.size(12.dp))
                }
                // The title uses headlineSmall when embedded and headlineMedium otherwise.
                Text(
                    stringResource(R.string.settings_title),
                    color = Color.White,
                    fontWeight = FontWeight.ExtraBold,
                    letterSpacing = (-0.48).sp,
                    style = if (isEmbedded) {
                        MaterialTheme.typography.headlineSmall
                    } else {
                        MaterialTheme.typography.headlineMedium
                    }
                )
            }
            EmeraldSettingsSectionCard(title = stringResource(R.string.direct_access_title), brush = sectionBrush, horizontalPadding = 0.dp) {
                CountryOptionsContent(
                    textColor = footerMuted,
                    chipSelectedIconColor = tileInteractive,
                    neutralSurfaceBrush = DownloadButtonColor,
                    russiaEnabled = russiaEnabled,
                    chinaEnabled = chinaEnabled,
                    iranEnabled = iranEnabled,
                    viewModel = viewModel
                )
            }
            // The update card appears only when a callback is supplied, and the button's enabled
            // state follows updateAvailable.
            if (onUpdateClick != null) {
                EmeraldSettingsSectionCard(title = stringResource(R.string.settings_section_app_updates), brush = sectionBrush, horizontalPadding = 0.dp) {
                    UpdateButton(
                        onClick = onUpdateClick,
                        brush = DownloadButtonColor,
                        enabled = updateAvailable,
                        textColor = accent
                    )
                }
            }
            EmeraldSettingsSectionCard(title = stringResource(R.string.debug_title), brush = sectionBrush, horizontalPadding = 0.dp) {
                // SettingsResetContent is called in the same way, and the view model is passed to
                // it as the navigator.
                SettingsResetContent(brush = DownloadButtonColor, navigator = viewModel)()
            }
            // This button calls the same onBackClick as the header button, but it is shown only in
            // standalone mode.
            if (!isEmbedded) {
                Button(
                    onClick = onBackClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(54.dp),
                    shape = RoundedCornerShape(26.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = accent,
                        contentColor = Color(0xFF03243A)
                    )
                ) {
                    Text(
                        stringResource(R.string.auth_back_to_login),
                        fontWeight = FontWeight.ExtraBold,
                        fontSize = 16.sp
                    )
                }
            }
            // The default empty versionName hides the footer. For "1.2", the text becomes the
            // localized version label, a space and then 1.2.
            if (versionName.isNotEmpty()) {
                val versionText = "${stringResource(R.string.version)} $versionName"
                Text(
                    text = versionText,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = if (isEmbedded) 12.dp else 0.dp,
                            end = if (isEmbedded) 12.dp else 0.dp,
                            bottom = 12.dp
                        ),
                    color = footerMuted,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodySmall
                )
            }
            // When embedded, this adds 10.dp to the 14.dp spacedBy gap at the bottom of the list.
            Spacer(modifier = Modifier.height(if (isEmbedded) 10.dp else 0.dp))
        }
    }
}

/**
 * The outer padding comes before clip and background, so it insets the card itself. The 12.dp
 * after background pads the content inside the rounded, filled area.
 */
@Composable
fun EmeraldSettingsSectionCard(
    title: String,
    brush: Brush,
    horizontalPadding: Dp = 0.dp,
    content: @Composable () -> Unit
) {
    val cardShape = RoundedCornerShape(sectionCornerRadius)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = horizontalPadding)
            .clip(cardShape)
            .background(brush)
            .padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The explicit fontSize, weight, spacing and line height override the matching values from
        // titleLarge. The 12.dp start padding lines the title up with the tile content.
        Text(
            title,
            modifier = Modifier.padding(start = 12.dp),
            color = Color.White,
            fontSize = 24.sp,
            fontWeight = FontWeight.ExtraBold,
            letterSpacing = (-0.48).sp,
            lineHeight = 28.sp,
            style = MaterialTheme.typography.titleLarge
        )
        content()
    }
}
/**
 * Draws a 48.dp rounded square holding a 24.dp white icon. The null contentDescription marks the
 * icon as decorative for accessibility.
 */
@Composable
fun SettingsTileIcon(
    icon: ImageVector,
    background: Color
) {
    Box(
        modifier = Modifier
            .size(48.dp)
            .clip(RoundedCornerShape(iconCornerRadius))
            .background(background),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            icon,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = Color.White
        )
    }
}

/**
 * Draws a tappable row with an icon, title, subtitle and an optional trailing slot. Disabled tiles
 * ignore taps and show dimmed text.
 */
@Composable
fun SettingsActionTile(
    icon: ImageVector,
    title: String,
    subtitle: String,
    onClick: () -> Unit,
    enabled: Boolean = true,
    titleColor: Color = Color.White,
    subtitleColor: Color = Color(0xFF9DBBAD).copy(alpha = 0.45f),
    background: Color = Color.White.copy(alpha = 0.16f),
    brush: Brush,
    trailing: (@Composable () -> Unit)? = null
) {
    val itemShape = RoundedCornerShape(tileCornerRadius)
    // The same interaction source is passed to clickable, so its pressed state drives pressAlpha.
    // Because indication is null, the brush fade is the only press feedback.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    // The alpha is 0 at rest, so the brush is invisible. It animates to 1 over 90 ms while the row
    // is pressed and back to 0 on release.
    val pressAlpha by animateFloatAsState(
        targetValue = if (isPressed) 1f else 0f,
        animationSpec = tween(durationMillis = 90),
        label = "settings_action_item_background_alpha"
    )
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(itemShape)
            .background(
                brush,
                alpha = pressAlpha
            )
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = enabled,
                onClick = onClick
            )
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        SettingsTileIcon(icon = icon, background = background)
        Spacer(modifier = Modifier.size(12.dp))
        // The weighted text column takes the remaining width, which pushes the trailing content to
        // the row's end.
        Column(modifier = Modifier.weight(1f)) {
            // copy sets the alpha outright rather than scaling the color's existing alpha.
            Text(
                title,
                color = if (enabled) titleColor else titleColor.copy(alpha = 0.6f),
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleSmall
            )
            Text(
                subtitle,
                color = if (enabled) subtitleColor else subtitleColor.copy(alpha = 0.55f),
                fontSize = 12.sp,
                style = MaterialTheme.typography.bodySmall
            )
        }
        if (trailing != null) {
            trailing()
        }
    }
}

/**
 * The title text is always white, and titleColor is used only for the checked Switch track. The
 * tile holds no checked state of its own, so the caller must feed back the new value.
 */
@Composable
fun SettingsToggleTile(
    icon: ImageVector,
    title: String,
    subtitle: String?,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    titleColor: Color,
    brush: Brush,
    enabled: Boolean = true,
    trailing: (@Composable () -> Unit)? = null
) {
    val itemShape = RoundedCornerShape(tileCornerRadius)
    val infoColor = Color(0xFF9DBBAD).copy(alpha = 0.45f)
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    val pressAlpha by animateFloatAsState(
        targetValue = if (isPressed) 1f else 0f,
        animationSpec = tween(durationMillis = 90),
        label = "settings_toggle_item_background_alpha"
    )
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(itemShape)
            .background(
                brush,
                alpha = pressAlpha
            )
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = enabled,
                onClick = { onCheckedChange(!checked) }
            )
            .padding(vertical = 12.dp, horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        SettingsTileIcon(
            icon = icon,
            background = Color.White.copy(alpha = 0.16f)
        )
        Spacer(modifier = Modifier.size(12.dp))
        Column(
            modifier = Modifier.weight(1f)
        ) {
            Text(
                title,
                color = if (enabled) Color.White else Color.White.copy(alpha = 0.6f),
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleSmall
            )
            // A subtitle that is null, empty or only whitespace is left out, so the title alone is
            // shown.
            if (!subtitle.isNullOrBlank()) {
                Text(
                    subtitle,
                    color = if (enabled) infoColor else infoColor.copy(alpha = 0.6f),
                    fontSize = 12.sp,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
        // An 8.dp spacer separates the trailing content from the Switch, but only when trailing
        // content exists.
        if (trailing != null) {
            trailing()
            Spacer(modifier = Modifier.size(8.dp))
        }
        // The Switch uses the same callback as the row, so the row and the switch report changes
        // the same way, and the Switch is disabled together with the row.
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange,
            enabled = enabled,
            colors = SwitchDefaults.colors(
                checkedThumbColor = Color.White,
                checkedTrackColor = titleColor,
                uncheckedThumbColor = Color.White.copy(alpha = 0.85f),
                uncheckedTrackColor = Color.White.copy(alpha = 0.3f)
            )
        )
    }
}
