/*
 * TV sign-in screen driven by three view-model flows: the auth state, a device-code object read
 * from error, and a seconds count read from unreadCount. It asks the view model to refresh once on
 * entry and calls onLoginSuccess when the state becomes the EmptyResult singleton. Otherwise it
 * shows, in order of precedence, an error card with a retry button, a spinner while no code
 * exists, or the code with its instructions and countdown.
 */
package app.ui.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.home.EmptyResult
import app.home.ErrorResult
import app.home.AuthViewModel
import io.vless.client.R

/** TV sign-in: shows a device code to confirm from a signed-in phone, with its countdown. */
@Composable
fun TvLoginScreen(onLoginSuccess: () -> Unit, viewModel: AuthViewModel) {
    // collectAsState recomposes the screen whenever any of these three flows emits.
    val uiState = viewModel.state.collectAsState()
    val deviceCode = viewModel.error.collectAsState()
    val secondsLeft = viewModel.unreadCount.collectAsState()
    val textColor = Color(0xFFF4FAFF)

    // The Unit key makes the first refresh run once per entry into composition, not on
    // recomposition; later refreshes come only from the retry button.
    LaunchedEffect(Unit) { viewModel.refresh() }
    LaunchedEffect(uiState.value) {
        // Identity comparison with the singleton, so only that exact instance counts as success;
        // the effect reruns on each new state.
        if (uiState.value === EmptyResult.instance) onLoginSuccess()
    }

    Box(
        modifier = Modifier.fillMaxSize().background(Brush.verticalGradient(listOf(Color(0xFF061C4E), Color(0xFF082B5F)))),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier = Modifier.widthIn(max = 640.dp).padding(32.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(painter = painterResource(R.drawable.ic_logo), contentDescription = null, modifier = Modifier.size(96.dp))
            Text(
                text = stringResource(R.string.tv_login_title),
                color = textColor,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.headlineMedium,
            )
            val code = deviceCode.value
            // The error branch is checked first, so an error hides any code already fetched for as
            // long as the state stays an ErrorResult.
            when {
                uiState.value is ErrorResult -> {
                    Card(
                        shape = RoundedCornerShape(18.dp),
                        colors = CardDefaults.cardColors(containerColor = Color(0x29FF8A8A)),
                    ) {
                        ErrorMessageCardLambda(Color(0xFFFF8A8A), uiState)(this)
                    }
                    Button(onClick = { viewModel.refresh() }) { Text(stringResource(R.string.retry)) }
                }
                // No code yet and no error: a spinner holds the place.
                code == null -> CircularProgressIndicator(color = Color(0xFF70C4FF))
                else -> {
                    // The code's qrUrl is formatted into the instruction string, and the code
                    // itself is shown large with wide letter spacing below it.
                    Text(
                        text = stringResource(R.string.tv_login_instructions, code.qrUrl),
                        color = textColor,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.titleMedium,
                    )
                    Text(
                        text = code.code,
                        color = Color(0xFF70C4FF),
                        fontWeight = FontWeight.Bold,
                        letterSpacing = 6.sp,
                        style = MaterialTheme.typography.displayMedium,
                    )
                    // The seconds count splits into minutes and remaining seconds, so 125 shows as
                    // 2 and 5.
                    Text(
                        text = stringResource(R.string.tv_login_expires_in, secondsLeft.value / 60, secondsLeft.value % 60),
                        color = Color(0xFF8FA9C1),
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
            }
        }
    }
}
