package app.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.home.ErrorResult
import app.home.AuthUiState

class ErrorMessageCardLambda(
    val color: Color,
    val uiState: State<AuthUiState>,
) : kotlin.jvm.internal.Lambda<Unit>(3) {
    @Composable
    operator fun invoke(
        scope: ColumnScope,
    ) {
        // The cast is unchecked, so the state must be an ErrorResult whenever this composes,
        // or it throws ClassCastException. Reading uiState.value here also ties recomposition to
        // state changes.
        Text(
            (uiState.value as ErrorResult).message,
            modifier = Modifier.padding(16.dp).fillMaxWidth(),
            color = color,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}
