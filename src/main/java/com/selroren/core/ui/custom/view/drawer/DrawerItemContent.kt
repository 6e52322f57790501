/*
 * Draws one row of the drawer's lazy list for a given index. It casts the entry to
 * ModalDrawerUIModel, builds the handlers for the row's two click actions, and passes them with
 * the model to CustomDrawerItem. Each handler is remembered and keyed on the item and its click
 * settings, so it is rebuilt only when one of those changes between recompositions. Both handlers
 * share one coroutine scope, list state and drawer state, so either one can scroll the list back
 * to its first item and close the drawer.
 */
package com.selroren.core.ui.custom.view.drawer

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.selroren.feature.init.data.ui.ModalDrawerUIModel

import kotlinx.coroutines.CoroutineScope

/**
 * Lazy column'lar içinde yer alan İteme komutlar burada.
 */

class DrawerItemContent(
    private val items: List<Any>,
    private val isDrawerClosedOnItemClicked: Boolean,
    private val coroutineScope: CoroutineScope,
    private val listState: LazyListState,
    private val drawerState: DrawerState,
    private val onItemClicked: (ModalDrawerUIModel) -> Unit,
    private val isDrawerClosedOnSecondItemClicked:Boolean,
    private val onSecondItemClicked: (ModalDrawerUIModel) -> Unit,
    private val filteredItems: List<Any>
) {

    /**
     * Composable fonksiyonu; Lazy column'lar içinde yer alan İteme komutlar burada.
     */

    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // An entry at this index that is not a ModalDrawerUIModel throws ClassCastException, and
        // an index outside items throws before anything is drawn.
        val item = (items[index] as ModalDrawerUIModel)

        // İtemin ilk aksiyonu için tıklama olayını işleyen fonksiyonu oluşturuyoruz.
        val onItemClick = remember(
            isDrawerClosedOnItemClicked,
            coroutineScope,
            listState,
            drawerState,
            onItemClicked,
            item
        ) {
            ItemClickAction(
                isDrawerClosedOnItemClicked,
                coroutineScope,
                onItemClicked,
                item,
                listState,
                drawerState
            )
        }

        // İtemin ikinci aksiyonu için tıklama olayını işleyen fonksiyonu oluşturuyoruz.
        val onSecondItemClick = remember(
            isDrawerClosedOnSecondItemClicked,
            coroutineScope,
            listState,
            drawerState,
            onSecondItemClicked,
            item
        ) {
            SecondItemClickAction(
                isDrawerClosedOnSecondItemClicked,
                coroutineScope,
                onSecondItemClicked,
                item,
                listState,
                drawerState,

                )
        }

        // The second action is wired to the product image click, and the first to the row click.
        CustomDrawerItem(
            onItemClick = onItemClick,
            onProductImageClick = onSecondItemClick,
            model = item,
        )

        // Son item'dan sonra boşluk eklemek için
        if (index == filteredItems.size - 1) {
            // The gap is counted against filteredItems, not items; with 8 filtered entries only
            // the row at index 7 gets these 100 dp below it.
            Spacer(modifier = Modifier.height(100.dp))
        }
    }
}
