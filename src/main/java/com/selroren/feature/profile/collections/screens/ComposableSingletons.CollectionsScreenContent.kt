/*
 * Lambda-style composables that draw fixed pieces of the collections list: a centred "add new
 * collection" label for a row, and a spacer item for a lazy list.
 */
package com.selroren.feature.profile.collections.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import com.selroren.core.resources.R
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.pinkfa5372

import com.selroren.app.ui.home.addSpacer

/**
 * Ignores the RowScope and fills the full width, so the label is centred across the whole row. It
 * uses 12sp pink Work Sans regular text.
 */
@Composable
internal fun renderAddCollectionRow(scope: RowScope) { Text(text = stringResource(R.string.add_new_collection), modifier = Modifier.fillMaxWidth(), style = TextStyle(color = pinkfa5372, fontSize = 12.sp, fontFamily = Type.workSansRegular), textAlign = TextAlign.Center) }

/**
 * Ignores the LazyItemScope and emits addSpacer with space 100.
 */
@Composable
internal fun renderCollectionLazyItem(scope: LazyItemScope) { addSpacer(space = 100, modifier = Modifier) }
