/*
 * Renders a support-ticket panel from state that the caller supplies: loading and entries choose
 * what the body shows, items and the Context feed the rows, and pullRefreshState drives both the
 * gesture and its indicator. The composable holds no state of its own, so every change must come
 * through a new instance built with new values.
 */
package app.ui.screens

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.models.SupportTicket

/**
 * The opt-in is needed because pullRefresh, PullRefreshState and PullRefreshIndicator belong to
 * Material's experimental API.
 */
@OptIn(ExperimentalMaterialApi::class)
internal class SupportTicketDetailCard(
    private val pullRefreshState: PullRefreshState,
    private val loading: Boolean,
    private val entries: List<Any?>,
    private val listState: LazyListState,
    private val accentColor: Color,
    private val emptyText: String,
    private val items: List<FeedItem>,
    private val initialValue: Context,
) {
    // Card content: a spinner while loading with no entries, a hint when empty, the list otherwise.
    @Composable
    operator fun invoke(
        animatedContent: ColumnScope,
    ) {
        // The refresh modifier is on the outer box, so it wraps every branch below rather than
        // only the list.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .pullRefresh(pullRefreshState)
        ) {
            // The spinner appears only while nothing is shown yet. When a reload starts with
            // entries already present, the list stays visible and only the top indicator shows
            // progress.
            if (loading && entries.isEmpty()) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    // The spinner has a fixed 22 dp size, uses the accent color and has a thin
                    // stroke.
                    CircularProgressIndicator(
                        modifier = Modifier.size(22.dp),
                        color = accentColor,
                        strokeWidth = 2.dp
                    )
                }
            } else if (entries.isEmpty()) {
                // This hint is reached only when entries is empty and loading is false.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(16.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = emptyText,
                        color = MutedTextColor,
                        style = MaterialTheme.typography.bodySmall,
                        textAlign = TextAlign.Center
                    )
                }
            } else {
                // Emptiness is checked on entries, but the rows are built from items, so the
                // caller must keep the two lists consistent; otherwise the list could render with
                // no rows, or the hint could hide rows.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 10.dp, vertical = 10.dp),
                    state = listState,
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    content = HomeListContent(
                        items,
                        loading,
                        initialValue,
                        accentColor
                    )
                )
            }

            // The indicator is drawn last, so it overlays whichever branch is shown. Because scale
            // is false, its size stays fixed while the user pulls.
            PullRefreshIndicator(
                refreshing = loading,
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter),
                backgroundColor = Color(0xC9132B44),
                contentColor = accentColor,
                scale = false
            )
        }
    }
}
