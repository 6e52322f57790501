/*
 * Two grid-item composables, each ignoring its LazyGridItemScope and emitting the same addSpacer
 * call with space 200.
 */
package com.selroren.feature.profile.collections.screens

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.selroren.app.ui.home.addSpacer

@Composable
internal fun renderDetailProductsLambda(scope: LazyGridItemScope) { addSpacer(space = 200, modifier = Modifier) }

@Composable
internal fun renderDetailProductsLambdaAlt(scope: LazyGridItemScope) { addSpacer(space = 200, modifier = Modifier) }
