/*
 * Captures the arguments for one of two full-screen composables and replays the call when invoked
 * with a Composer. The first constructor sets kind 0 and renders userBalanceTopUpFullView with a
 * NodeGroup and a PaymentMethodsStatus. The second sets kind 1 and renders ReferralProgramFullView
 * with a ReferralProgram and an optional String. The shared fields are typed loosely so one class
 * can hold either set, and invoke casts them back by kind. Only the first flags word gets its
 * lowest bit set before updateChangedFlags.
 */
package app.ui.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.models.NodeGroup
import app.models.PaymentMethodsStatus
import app.models.ReferralProgram

class ButtonContentCall : (Composer, Int) -> Unit {
    val kind: Int
    /**
     * Holds a NodeGroup for kind 0 and a ReferralProgram for kind 1. Each constructor sets the
     * model and kind together, so the cast in invoke matches.
     */
    val model: Any?
    val isActive: Boolean
    val title: String?
    val details: Any?
    val isLoading: Boolean
    /**
     * The two loading flags sit in the same fields for both kinds, but each branch passes them in
     * its own position.
     */
    val isProcessing: Boolean
    val message: String?
    val onDismiss: () -> Unit
    /**
     * Typed as Function<Unit> because its arity depends on kind: three arguments for kind 0 and
     * none for kind 1.
     */
    val primaryAction: Function<Unit>
    val onValueChange: (Any?) -> Unit
    /**
     * Takes one argument for kind 0 and none for kind 1, so it is cast back to the right type in
     * each branch.
     */
    val secondaryAction: Function<Unit>
    val accentColor: Color
    val modifier: Modifier
    val changed: Int
    /**
     * This second word of change flags goes through updateChangedFlags without having its lowest
     * bit set.
     */
    val changed1: Int
    val defaults: Int

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changedInt: Int) {
        when (kind) {
            0 -> userBalanceTopUpFullView(
                model as NodeGroup,
                isActive,
                title,
                details as PaymentMethodsStatus,
                isLoading,
                isProcessing,
                message,
                onDismiss,
                primaryAction as (Any?, Any?, Any?) -> Unit,
                onValueChange,
                secondaryAction as (Any?) -> Unit,
                accentColor,
                modifier,
                composer,
                updateChangedFlags(changed or 1),
                updateChangedFlags(changed1),
                defaults
            )
            else -> ReferralProgramFullView(
                model as ReferralProgram,
                title,
                message,
                isActive,
                isLoading,
                isProcessing,
                details as String?,
                onDismiss,
                primaryAction as () -> Unit,
                onValueChange,
                secondaryAction as () -> Unit,
                accentColor,
                modifier,
                composer,
                updateChangedFlags(changed or 1),
                updateChangedFlags(changed1),
                defaults
            )
        }
    }

    constructor(
        model: NodeGroup,
        isActive: Boolean,
        title: String?,
        details: PaymentMethodsStatus,
        isLoading: Boolean,
        isProcessing: Boolean,
        message: String?,
        onDismiss: () -> Unit,
        primaryAction: (Any?, Any?, Any?) -> Unit,
        onValueChange: (Any?) -> Unit,
        secondaryAction: (Any?) -> Unit,
        accentColor: Color,
        modifier: Modifier,
        changed: Int,
        changed1: Int,
        defaults: Int
    ) {
        // Setting kind to 0 makes invoke take the top-up branch, where details is cast to
        // PaymentMethodsStatus.
        this.kind = 0
        this.model = model
        this.isActive = isActive
        this.title = title
        this.details = details
        this.isLoading = isLoading
        this.isProcessing = isProcessing
        this.message = message
        this.onDismiss = onDismiss
        this.primaryAction = primaryAction
        this.onValueChange = onValueChange
        this.secondaryAction = secondaryAction
        this.accentColor = accentColor
        this.modifier = modifier
        this.changed = changed
        this.changed1 = changed1
        this.defaults = defaults
    }

    constructor(
        model: ReferralProgram,
        title: String?,
        message: String?,
        isActive: Boolean,
        isLoading: Boolean,
        isProcessing: Boolean,
        details: String?,
        onDismiss: () -> Unit,
        primaryAction: () -> Unit,
        onValueChange: (Any?) -> Unit,
        secondaryAction: () -> Unit,
        accentColor: Color,
        modifier: Modifier,
        changed: Int,
        changed1: Int,
        defaults: Int
    ) {
        // Setting kind to 1 makes invoke take the referral branch, where details is cast to a
        // nullable String.
        this.kind = 1
        this.model = model
        this.title = title
        this.message = message
        this.isActive = isActive
        this.isLoading = isLoading
        this.isProcessing = isProcessing
        this.details = details
        this.onDismiss = onDismiss
        this.primaryAction = primaryAction
        this.onValueChange = onValueChange
        this.secondaryAction = secondaryAction
        this.accentColor = accentColor
        this.modifier = modifier
        this.changed = changed
        this.changed1 = changed1
        this.defaults = defaults
    }
}
