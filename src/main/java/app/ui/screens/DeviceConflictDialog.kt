/*
 * Shows a dialog only while the view model holds a device-name conflict prompt. Confirming passes
 * that prompt to selectBackendDevice. Dismissing or cancelling sets the prompt to null, which
 * removes the dialog on the next recomposition. Any device error the view model reports is shown
 * in red under the body text.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import app.home.HomeViewModel
import io.vless.client.R

/** The name-conflict prompt of device registration: use the account's device of that name, or leave it. */
@Composable
internal fun DeviceConflictDialog(viewModel: HomeViewModel) {
    // The early return draws nothing while there is no prompt, so callers can place this dialog
    // unconditionally.
    val prompt = viewModel.deviceConflictPrompt.collectAsState().value ?: return
    val error = viewModel.deviceError.collectAsState().value
    AlertDialog(
        onDismissRequest = { viewModel.deviceConflictPrompt.value = null },
        confirmButton = {
            TextButton({ viewModel.selectBackendDevice(prompt) }) { Text(stringResource(R.string.device_conflict_use)) }
        },
        dismissButton = {
            TextButton({ viewModel.deviceConflictPrompt.value = null }) { Text(stringResource(R.string.device_conflict_cancel)) }
        },
        title = { Text(stringResource(R.string.device_conflict_title)) },
        text = {
            Column {
                Text(stringResource(R.string.device_conflict_body, prompt.backendDeviceName))
                if (error != null) Text(error, color = MaterialTheme.colorScheme.error)
            }
        },
    )
}
