/*
 * Renders the profile collections screen as a single lazy list, in a fixed order: an
 * add-collection button, a favorites row, one card per cached collection, then a bottom spacer.
 * CollectionsScreenContent only opens the LazyColumn and hands its scope to buildCollectionsList,
 * which registers each row as its own lazy item. User actions leave through the callbacks. A
 * collection card first pushes a SetCollectionDetail event into the view model, then calls
 * onDetailClick with the same id string. The layout keeps no state of its own.
 */
package com.selroren.feature.profile.collections.screens

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selroren.app.data.collection.CacheCollectionsData
import com.selroren.core.data.ui.collections.CollectionUIState
import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.imageView.SelrorenImageView
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.pinkfa5372
import com.selroren.core.ui.theme.quickFilterSelectedContainer
import com.selroren.core.ui.theme.searchbar_bg
import com.selroren.core.ui.theme.textColorNavyBlue
import com.selroren.core.ui.utils.ImageDownloaderUtil
import com.selroren.core.ui.utils.noRippleClick
import com.selroren.feature.profile.collections.CollectionViewModel

/**
 * collectionsData may be null. In that case the list still shows the button, the favorites row and
 * the bottom spacer, but no collection cards.
 */
@Composable
fun CollectionsScreenContent(
    collectionsData: CacheCollectionsData?,
    onSelect: (String) -> Unit,
    viewModel: CollectionViewModel,
    onDetailClick: (String) -> Unit,
    onOutlinedButtonClick: () -> Unit,
    onFavoritesClick: () -> Unit
) {
    val config = LocalConfiguration.current

    // buildCollectionsList is a plain function rather than a composable, so the LazyColumn
    // receiver is passed in explicitly as this, and every item is registered on that scope.
    LazyColumn {
        buildCollectionsList(collectionsData, onOutlinedButtonClick, onFavoritesClick, viewModel, onDetailClick, this)
    }
}

/**
 * Items are added without keys, so Compose identifies them by position. Adding or removing a
 * collection shifts the identity of every card after it, while the two header items keep indices 0
 * and 1.
 */
private fun buildCollectionsList(
    collectionsData: CacheCollectionsData?,
    onOutlinedButtonClick: () -> Unit,
    onFavoritesClick: () -> Unit,
    viewModel: CollectionViewModel,
    onDetailClick: (String) -> Unit,
    lazyListScope: LazyListScope
) {
    // Button
    lazyListScope.item {
        // The button's content color is white, but the icon tint and the text style both set
        // pinkfa5372 explicitly. That explicit color is what shows, framed by the 1dp pink border.
        OutlinedButton(
            onClick = { onOutlinedButtonClick() },
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            shape = RoundedCornerShape(5.dp),
            colors = ButtonDefaults.outlinedButtonColors(
                contentColor = Color.White
            ),
            border = BorderStroke(width = 1.dp, pinkfa5372)
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Clipping to a circle before the background keeps the white fill round. The 20dp
                // icon is centred inside the 38dp badge.
                Box(
                    modifier = Modifier
                        .clip(CircleShape)
                        .size(38.dp)
                        .background(Color.White)
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_my_favorites),
                        contentDescription = "",
                        modifier = Modifier
                            .size(20.dp)
                            .align(Alignment.Center),
                        tint = pinkfa5372
                    )
                }
                Spacer(modifier = Modifier.width(16.dp))
                // This label comes from the app module's R, while the icons and the other strings
                // come from the core resources R imported at the top.
                Text(
                    text = stringResource(id = com.selroren.app.R.string.add_new_collection_label),
                    style = TextStyle(
                        color = pinkfa5372,
                        fontSize = 12.sp,
                        fontFamily = Type.workSansRegular
                    ),
                    textAlign = TextAlign.Start
                )
                Spacer(modifier = Modifier.wrapContentWidth())
            }
        }
    }

    // Favorites list
    lazyListScope.item {
        // Modifier order matters here. The first padding acts as a 16dp side margin outside the
        // rounded background, the second padding insets the content inside it, and the click
        // handler is chained after both.
        Box(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .background(quickFilterSelectedContainer, RoundedCornerShape(5.dp))
                .padding(16.dp)
                .noRippleClick { onFavoritesClick() }
        ) {
            Row(
                modifier = Modifier,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(
                    modifier = Modifier
                        .clip(CircleShape)
                        .size(38.dp)
                        .background(Color.White)
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_my_favorites),
                        contentDescription = "",
                        modifier = Modifier
                            .size(20.dp)
                            .align(Alignment.Center),
                        tint = pinkfa5372
                    )
                }
                Spacer(modifier = Modifier.width(16.dp))
                Text(
                    text = stringResource(id = R.string.card_product_list_my_favorite_list),
                    modifier = Modifier,
                    style = TextStyle(
                        color = pinkfa5372,
                        fontSize = 12.sp,
                        fontFamily = Type.workSansRegular
                    ),
                    textAlign = TextAlign.Start
                )
                Spacer(modifier = Modifier.wrapContentWidth())
            }

            // The arrow is a direct child of the Box, not part of the Row. It is aligned to
            // CenterEnd, so it sits at the right edge and overlaps the row's area instead of
            // following the text.
            Image(
                painter = painterResource(id = R.drawable.icons_keyboard_arrow),
                contentDescription = "",
                modifier = Modifier
                    .size(20.dp)
                    .align(Alignment.CenterEnd),
                contentScale = ContentScale.Crop
            )
        }
    }

    // One card per saved collection
    collectionsData?.collections?.forEach { item ->
        lazyListScope.item {
            // One lazy item is emitted per collection. If collectionsData or its collections list
            // is null, the forEach never runs and no cards appear.
            Box(
                modifier = Modifier
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                    .fillMaxWidth()
                    .background(Color.White, RoundedCornerShape(5.dp))
                    .border(
                        BorderStroke(
                            1.dp,
                            searchbar_bg
                        ), RoundedCornerShape(5.dp)
                    )
                    .padding(16.dp)
                    .noRippleClick {
                        // The detail event is sent before navigating, so the view model already
                        // holds the selected collection id when onDetailClick runs. Both calls
                        // receive the same collectionId.toString() value.
                        viewModel.updateEvents(
                            CollectionUIState.SetCollectionDetail(item.collectionId.toString())
                        )
                        onDetailClick(item.collectionId.toString())
                    }
            ) {
                Row(
                    modifier = Modifier,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The image URL is built by ImageDownloaderUtil.editedTheUrl from the
                    // collection image string and the values 72 and 72, and is drawn clipped to a
                    // 38dp circle. The bookmark drawable is passed as placeholderRes.
                    SelrorenImageView(
                        ImageDownloaderUtil.editedTheUrl(item.collectionImage.toString(), 72, 72),
                        modifier = Modifier
                            .clip(CircleShape)
                            .size(38.dp),
                        placeholderRes = R.drawable.icons_bookmark_3
                    )
                    Spacer(modifier = Modifier.width(16.dp))

                    // The name and count are stacked in a Column beside the avatar, separated by
                    // 10dp.
                    Column(
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                    ) {
                        Text(
                            text = item.collectionName.toString(),
                            modifier = Modifier,
                            style = TextStyle(
                                color = textColorNavyBlue,
                                fontSize = 12.sp,
                                fontFamily = Type.workSansRegular
                            ),
                            textAlign = TextAlign.Start
                        )
                        Spacer(modifier = Modifier.height(10.dp))
                        // The count is formatted through product_count_label with the size
                        // converted to a string. For example, collectionProductsSize 3 passes the
                        // argument "3" into the resource.
                        Text(
                            text = stringResource(
                                id = R.string.product_count_label,
                                item.collectionProductsSize.toString()
                            ),
                            modifier = Modifier,
                            style = TextStyle(
                                color = textColorNavyBlue,
                                fontSize = 12.sp,
                                fontFamily = Type.workSansRegular
                            ),
                            textAlign = TextAlign.Start
                        )
                    }

                    Spacer(modifier = Modifier.wrapContentWidth())
                }

                // The arrow appears only when the collection holds at least one product. With a
                // size of 0 no arrow is drawn, yet the card remains clickable and still sends the
                // detail event.
                if (item.collectionProductsSize > 0) {
                    Image(
                        painter = painterResource(id = R.drawable.icons_keyboard_arrow),
                        contentDescription = "",
                        modifier = Modifier
                            .size(20.dp)
                            .align(Alignment.CenterEnd),
                        contentScale = ContentScale.Crop
                    )
                }
            }
        }
    }

    // A final item adds 50dp of empty space after the last card. It is emitted even when there are
    // no collections.
    lazyListScope.item { Spacer(modifier = Modifier.height(50.dp)) }
}
