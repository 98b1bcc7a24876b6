package app.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** Card content on the login screen: a single padded, semi-bold label. */
fun LoginCardText(
    text: String,
    role: Color
): @Composable ColumnScope.() -> Unit = {
    Text(
        text = text,
        style = MaterialTheme.typography.bodyMedium,
        color = role,
        fontWeight = FontWeight.SemiBold,
        modifier = Modifier.padding(horizontal = 12.dp, vertical = 10.dp)
    )
}
