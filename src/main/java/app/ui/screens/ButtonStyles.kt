/*
 * Holds button labels as RowScope composable lambdas that read a string resource each time they
 * compose, so they follow the current locale. Callers pass them as the content slot of TextButton,
 * as DeleteAccountConfirmButton and AccountMenu do.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import io.vless.client.R

/** Text-button labels shared by the home screen's dialogs and cards (ButtonStyles.java's named slots). */
object ButtonStyles {
    /**
     * The delete-account label, used by DeleteAccountConfirmButton.
     */
    val textButtonContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.user_account_delete_action)) }
    /**
     * Same string as devicesButtonContent below, yet the two slots can be changed independently.
     */
    val confirmButtonContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.user_devices_delete_action)) }
    /**
     * Same cancel string as dismissButtonLabel.
     */
    val dismissButtonContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.home_cancel)) }
    val confirmButtonLabel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.home_confirm)) }
    val dismissButtonLabel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.home_cancel)) }
    val devicesButtonContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.user_devices_delete_action)) }
    val openNotificationButtonContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.home_open)) }
    val retryButtonContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.home_retry)) }
}

/** OK labels of the message dialogs and the retry label of the notification centre. */
object ScreenComposables {
    /**
     * All three OK slots read home_ok; content10 reads the same retry string as
     * ButtonStyles.retryButtonContent.
     */
    val profileViewButtonContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.home_ok)) }
    val bottomMenuButtonContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.home_ok)) }
    val devicesViewButtonContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.home_ok)) }
    val content10: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.home_retry)) }
}
