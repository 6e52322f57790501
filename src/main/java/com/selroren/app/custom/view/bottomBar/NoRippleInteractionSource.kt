package com.selroren.app.custom.view.bottomBar

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

// Interaction source that never reports interactions, so no ripple is drawn.
object NoRippleInteractionSource : MutableInteractionSource {
    override val interactions: Flow<Interaction> = emptyFlow()

    /**
     * Dropped, so collectors of interactions never see anything.
     */
    override suspend fun emit(interaction: Interaction) {}

    /**
     * Claims delivery succeeded although the interaction is discarded.
     */
    override fun tryEmit(interaction: Interaction) = true
}
