/*
 * Composes the content of one notification card as a column: a header row holding a weighted title
 * and timestamp column, a spacer and a read or unread label, then the body, then an optional row
 * of up to two text buttons. Every layout is emitted by hand through the composer, each row or
 * column opening groups, creating or reusing its node, applying its measure policy and modifier,
 * and closing in reverse order. Whether the action row and each of its buttons appears depends on
 * the attached command, the unread flag and whether actionLabel is empty.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.lazy.grid.a
import androidx.compose.material3.ButtonKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import app.home.HomeDeepLinkCommand
import app.ui.ComposeNodeHelper
import app.ui.StringResolver
import io.vless.client.R
import kotlin.jvm.internal.Lambda

/**
 * Each field is an input to one card; onOpen and onDismiss are only passed on to the button
 * actions and are never called here.
 */
class NotificationCenterListItem(val body: String, val notification: HomeDeepLinkCommand?, val unread: Boolean, val actionLabel: String, val title: String, val timestamp: String, val onOpen: Function1<*, *>, val enabled: Boolean, val onDismiss: Function1<*, *>) : Lambda<Unit>(3), (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // When no input is reported changed and the composer may skip, the previous output is kept
        // and nothing below runs.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1089366819, changed, -1,
                    "io.vless.client.ui.screens.NotificationCenterListItem.<anonymous> (AndroidHomeScreen.kt:1986)"
                )
            }
            val companion = Modifier.Companion
            // The outer column fills the width, is padded by 12 dp on both axes and puts 10 dp
            // between its children: the header row, the body and the optional action row.
            val cardModifier = SizeKt.`fillMaxWidth$default`(companion, 0.0F, 1, null)
            val padding = 12f
            val columnModifier = PaddingKt.padding_VpY3zN4(cardModifier, Dp.constructor_impl(padding), Dp.constructor_impl(padding))
            val arrangement = Arrangement.INSTANCE
            val columnSpacing = arrangement.spacedBy_0680j_4(Dp.constructor_impl(10f))
            composer.startReplaceableGroup(-483455358)
            val alignment = Alignment.Companion
            val columnPolicy = a.i(alignment, columnSpacing, composer, 6, -1323940314)
            val columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
            val columnLocals = composer.currentCompositionLocalMap
            val node = ComposeUiNode.Companion
            val columnFactory = node.constructor
            val columnMaterializer = LayoutKt.modifierMaterializerOf(columnModifier)
            // A node can only be emitted by a UI applier; any other applier fails here before a
            // node is created.
            if (composer.applier !is Applier<*>) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            // The first composition creates the layout node from the factory; later passes reuse
            // the node already in that slot.
            if (composer.inserting) {
                composer.createNode(columnFactory)
            } else {
                composer.useNode()
            }
            val columnUpdater = Updater.constructor_impl(composer)
            val columnSetHash = ComposeNodeHelper.applyNodeUpdates(node, columnUpdater, columnPolicy, columnUpdater, columnLocals)
            // The composite key hash is written only for a new node or when the stored one
            // differs, so an unchanged node skips the write.
            if (columnUpdater.inserting || columnUpdater.rememberedValue() != columnKeyHash) {
                ComposeNodeHelper.updateCompositeKeyHash(columnKeyHash, columnUpdater, columnKeyHash, columnSetHash)
            }
            // Column children are composed after the node and its modifier are set up; the same
            // start sequence repeats for each nested layout below.
            ComposeNodeHelper.materializeModifier(0, columnMaterializer, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer,
                2058660585)
            val instance = ColumnScopeInstance.INSTANCE
            val headerModifier = SizeKt.`fillMaxWidth$default`(companion, 0.0F, 1, null)
            val spaceBetween = arrangement.spaceBetween
            val top = alignment.top
            composer.startReplaceableGroup(693286680)
            // The header row spreads its two parts to opposite ends and aligns them to the top, so
            // the status label stays level with the title's first line.
            val headerPolicy = RowKt.rowMeasurePolicy(spaceBetween, top, composer, 54)
            composer.startReplaceableGroup(-1323940314)
            val headerKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
            val headerLocals = composer.currentCompositionLocalMap
            val headerFactory = node.constructor
            val headerMaterializer = LayoutKt.modifierMaterializerOf(headerModifier)
            if (composer.applier !is Applier<*>) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(headerFactory)
            } else {
                composer.useNode()
            }
            val headerUpdater = Updater.constructor_impl(composer)
            val headerSetHash = ComposeNodeHelper.applyNodeUpdates(node, headerUpdater, headerPolicy, headerUpdater, headerLocals)
            if (headerUpdater.inserting || headerUpdater.rememberedValue() != headerKeyHash) {
                ComposeNodeHelper.updateCompositeKeyHash(headerKeyHash, headerUpdater, headerKeyHash, headerSetHash)
            }
            ComposeNodeHelper.materializeModifier(0, headerMaterializer, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer,
                2058660585)
            // With weight 1 and fill false, the text column is measured after the spacer and
            // status label and takes at most the width left over, so a long title ellipsises
            // rather than pushing the status off the row.
            val textColumnModifier = RowScope.`weight$default`(RowScopeInstance.INSTANCE, companion, 1.0F, false, 2, null)
            val textColumnPolicy = a.i(alignment,
                a.h(3, arrangement, composer, -483455358), composer, 6,
                -1323940314)
            val textColumnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
            val textColumnLocals = composer.currentCompositionLocalMap
            val textColumnFactory = node.constructor
            val textColumnMaterializer = LayoutKt.modifierMaterializerOf(textColumnModifier)
            if (composer.applier !is Applier<*>) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(textColumnFactory)
            } else {
                composer.useNode()
            }
            val textColumnUpdater = Updater.constructor_impl(composer)
            val textColumnSetHash = ComposeNodeHelper.applyNodeUpdates(node, textColumnUpdater, textColumnPolicy, textColumnUpdater, textColumnLocals)
            if (textColumnUpdater.inserting || textColumnUpdater.rememberedValue() != textColumnKeyHash) {
                ComposeNodeHelper.updateCompositeKeyHash(textColumnKeyHash, textColumnUpdater, textColumnKeyHash, textColumnSetHash)
            }
            ComposeNodeHelper.materializeModifier(0, textColumnMaterializer, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer,
                2058660585)
            val theme = MaterialTheme
            val stable = MaterialTheme.`$stable`
            // The title is bold, wraps to at most two lines and ends in an ellipsis past that.
            TextKt.Text__4IGK_g(
                this.title, null, ColorKt.Color(4_294_245_119L), 0L, null, FontWeight.getBold(), null, 0L, null,
                null, 0L, TextOverflow.getEllipsis_gIe3tQ8(), false, 2, 0, null,
                theme.getTypography(composer, stable).bodyMedium, composer, 196_992, 3120, 55_258
            )
            // The timestamp is held to one line and ellipsised.
            TextKt.Text__4IGK_g(
                this.timestamp, null, ColorKt.Color(2_849_039_093L), 0L, null, null, null, 0L, null, null, 0L,
                TextOverflow.getEllipsis_gIe3tQ8(), false, 1, 0, null,
                theme.getTypography(composer, stable).labelSmall, composer, 384, 3120, 55_290
            )
            // Closes the text column in the reverse order of its starts; these end calls must stay
            // matched to the groups and node opened above or the composer's group stack falls out
            // of step.
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            // The gap between text and status reuses the 12 dp padding value.
            SpacerKt.Spacer(SizeKt.width_3ABfNKs(companion, Dp.constructor_impl(padding)), composer, 6)
            // Each branch reads its string inside a separate group key, so flipping unread swaps
            // one group for the other; the label colour switches with the same flag.
            TextKt.Text__4IGK_g(
                if (this.unread) {
                    StringResolver.stringResourceInGroup(
                        composer, 1_288_529_486, R.string.notification_center_unread_status,
                        composer, 0
                    )
                } else {
                    StringResolver.stringResourceInGroup(
                        composer, 1_288_529_622, R.string.notification_center_read_status,
                        composer, 0
                    )
                },
                null, ColorKt.Color(if (this.unread) 4_294_937_764L else 2_664_621_045L), 0L, null, null,
                null, 0L, null, null, 0L, 0, false, 0, 0, null,
                theme.getTypography(composer, stable).labelSmall, composer, 0, 0, 65_530
            )
            // Closes the header row, again mirroring its starts.
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            // The body sits directly under the header, separated from it by the column's 10 dp
            // spacing.
            TextKt.Text__4IGK_g(
                this.body, null, ColorKt.Color(3_638_554_107L), 0L, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, theme.getTypography(composer, stable).bodySmall, composer,
                384, 0, 65_530
            )
            // The optional action row is wrapped in its own group so that its appearing or
            // disappearing does not disturb the slots of the content around it.
            composer.startReplaceableGroup(1_110_564_608)
            val command = this.notification
            // Example: a read item with a command shows only the open button; an unread item with
            // a label and no command shows only the label button; with both, both buttons show; a
            // read item without a command gets no row.
            if (command != null || (this.unread && this.actionLabel.length > 0)) {
                val actionRowModifier = SizeKt.`fillMaxWidth$default`(companion, 0.0F, 1, null)
                val actionSpacing = arrangement.spacedBy_0680j_4(Dp.constructor_impl(6f))
                val centerVertically = alignment.centerVertically
                composer.startReplaceableGroup(693286680)
                // Buttons sit 6 dp apart and are centred vertically in the row.
                val actionPolicy = RowKt.rowMeasurePolicy(actionSpacing, centerVertically, composer, 54)
                composer.startReplaceableGroup(-1323940314)
                val actionKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                val actionLocals = composer.currentCompositionLocalMap
                val actionFactory = node.constructor
                val actionMaterializer = LayoutKt.modifierMaterializerOf(actionRowModifier)
                if (composer.applier !is Applier<*>) {
                    ComposablesKt.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(actionFactory)
                } else {
                    composer.useNode()
                }
                val actionUpdater = Updater.constructor_impl(composer)
                val actionSetHash = ComposeNodeHelper.applyNodeUpdates(node, actionUpdater, actionPolicy, actionUpdater, actionLocals)
                if (actionUpdater.inserting || actionUpdater.rememberedValue() != actionKeyHash) {
                    ComposeNodeHelper.updateCompositeKeyHash(actionKeyHash, actionUpdater, actionKeyHash, actionSetHash)
                }
                ComposeNodeHelper.materializeModifier(0, actionMaterializer, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer,
                    2058660585)
                composer.startReplaceableGroup(1_288_530_447)
                if (command != null) {
                    // This button's action is built anew on each pass from every flag and callback
                    // plus the command, not remembered like the one below.
                    ButtonKt.TextButton(
                        ResolveButtonAction(
                            this.unread, this.actionLabel, this.enabled, this.onOpen, this.onDismiss, command
                        ), null, false, null, null, null, null, null, null, ButtonStyles.openNotificationButtonContent, composer, 6 shl 27, 510
                    )
                }
                composer.endReplaceableGroup()
                composer.startReplaceableGroup(-1_566_384_868)
                if (this.unread && this.actionLabel.length > 0) {
                    composer.startReplaceableGroup(43_321_495)
                    // The click action is rebuilt only when onOpen is a different instance or
                    // actionLabel changed; otherwise the remembered one is reused, so the button
                    // sees the same onClick across recompositions.
                    val invalid = composer.changedInstance(this.onOpen) or composer.changed(this.actionLabel)
                    var rememberedValue = composer.rememberedValue()
                    if (invalid || rememberedValue == Composer.Empty) {
                        rememberedValue = LanguageSelectClick(this.onOpen, this.actionLabel, 0)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    composer.endReplaceableGroup()
                    // Only this button receives the enabled flag, which its content lambda also
                    // gets.
                    ButtonKt.TextButton(
                        rememberedValue as () -> Unit, null, this.enabled, null, null, null, null, null, null,
                        ComposableLambdaKt.composableLambda(composer, -1_087_496_217, true, NotificationButtonContent(this.enabled)),
                        composer, 6 shl 27, 506
                    )
                }
                // Closes the button groups, then the action row node and its groups, in reverse
                // order of their starts.
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
            }
            // The trace event is ended only when the helper reports that tracing is in progress.
            if (ComposeNodeHelper.closeGroupsAndCheckTrace(composer)) {
                ComposerKt.traceEventEnd()
            }
        }
    }
}
