/*
 * Renders one row of a modal drawer from a ModalDrawerUIModel, and CustomDrawerItem picks the
 * layout by the model's runtime type. The plain list types (sort, gender, nationality, profession
 * and the fallback) show a title and report a tap through onItemClick. Sizes render as a radio row
 * with a stock subtitle. Product types show an image plus a name and a size prompt, with separate
 * taps for the image and the text. The bikini filter item keeps its own copy of the selection in
 * Compose state, writes it back into the model on every toggle, and then passes that same model to
 * onItemClick.
 */
package com.selroren.core.ui.custom.view.drawer

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.filter.ItemCheckbox
import com.selroren.core.ui.custom.view.imageView.SelrorenImageView
import com.selroren.core.ui.custom.view.radio_button.RadioButtonTextToRadio
import com.selroren.core.ui.theme.CustomTextStyle
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.pinkfa5372
import com.selroren.core.ui.theme.productPreviousPriceColor
import com.selroren.core.ui.theme.productPriceColor
import com.selroren.core.ui.theme.quickFilterSelectedContainer
import com.selroren.core.ui.theme.textColorNavyBlue
import com.selroren.core.ui.utils.ImageDownloaderUtil
import com.selroren.core.ui.utils.noRippleClick
import com.selroren.feature.init.data.ui.BikiniCombineProductDrawerUIModel
import com.selroren.feature.init.data.ui.BikiniFilter
import com.selroren.feature.init.data.ui.BikiniFilterDrawerUIModel
import com.selroren.feature.init.data.ui.BikiniSubFilter
import com.selroren.feature.init.data.ui.CombineProductDrawerUIModel
import com.selroren.feature.init.data.ui.GenderDrawerUIModel
import com.selroren.feature.init.data.ui.ModalDrawerUIModel
import com.selroren.feature.init.data.ui.NationalityDrawerUIModel
import com.selroren.feature.init.data.ui.ProductDrawerUIModel
import com.selroren.feature.init.data.ui.ProfessionDrawerUIModel
import com.selroren.feature.init.data.ui.SizeDrawerUIModel
import com.selroren.feature.init.data.ui.SortDrawerUIModel

/**
 * Dispatches on the model's runtime type. Kotlin's when takes the first branch that matches, so a
 * model fitting several listed types is drawn by the earliest one, and any unlisted type falls to
 * DefaultDrawerItem. onProductImageClick is forwarded only to the three product layouts and is
 * ignored for every other model.
 */
@Composable
fun CustomDrawerItem(
    onItemClick: (ModalDrawerUIModel) -> Unit,
    onProductImageClick: () -> Unit = {},
    model: ModalDrawerUIModel
) {
    // The two ProductItem calls resolve to different overloads through the smart cast: the
    // BikiniCombineProductDrawerUIModel branch calls the overload taking that type, and the
    // ProductDrawerUIModel branch calls the other.
    when (model) {
        is SortDrawerUIModel -> SortDrawerItem(model, onItemClick)
        is GenderDrawerUIModel -> GenderDrawerItem(model, onItemClick)
        is NationalityDrawerUIModel -> NationalityDrawerItem(model, onItemClick)
        is ProfessionDrawerUIModel -> ProfessionDrawerItem(model, onItemClick)
        is BikiniCombineProductDrawerUIModel -> ProductItem(model, onItemClick, onProductImageClick)
        is ProductDrawerUIModel -> ProductItem(model, onItemClick, onProductImageClick)
        is CombineProductDrawerUIModel -> CombineProductItem(model, onItemClick, onProductImageClick)
        is SizeDrawerUIModel -> SizeSelectDrawerItem(model, onItemClick)
        is BikiniFilterDrawerUIModel -> BikiniFilterDrawerItem(model, onItemClick)
        else -> DefaultDrawerItem(model, onItemClick)
    }
}

/**
 * Fallback row for any model type without its own layout. It shows only model.title and has no
 * selected look.
 */
@Composable
fun DefaultDrawerItem(
    model: ModalDrawerUIModel,
    onItemClick: (ModalDrawerUIModel) -> Unit
) {
    // Modifier order matters here: background and clickable come before padding, so the white fill
    // and the tap target cover the whole row, including the 13dp and 16dp insets.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .clickable { onItemClick(model) }
            .padding(horizontal = 13.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = model.title,
            style = TextStyle(
                color = textColorNavyBlue,
                fontSize = 12.sp,
                fontFamily = Type.workSansRegular,
            )
        )
    }
}

/**
 * Same row as DefaultDrawerItem plus a selected look: when model.selected is true, the background
 * becomes quickFilterSelectedContainer and the title turns pink. This row reads selected, while
 * the gender, nationality and profession rows read isSelected.
 */
@Composable
internal fun SortDrawerItem(
    model: SortDrawerUIModel,
    onItemClick: (ModalDrawerUIModel) -> Unit
) {
    val isSelected = model.selected
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(if (isSelected) quickFilterSelectedContainer else Color.White)
            .clickable { onItemClick(model) }
            .padding(horizontal = 13.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Text color and background switch together on the same flag, so a selected row always
        // shows both the tinted background and the pink title.
        Text(
            text = model.title,
            style = TextStyle(
                color = if (isSelected) pinkfa5372 else textColorNavyBlue,
                fontSize = 12.sp,
                fontFamily = Type.workSansRegular,
            )
        )
    }
}

/**
 * Same layout and selection styling as SortDrawerItem, driven by isSelected. The row never changes
 * isSelected itself; it only reports the tap with the model it was given.
 */
@Composable
fun GenderDrawerItem(
    model: GenderDrawerUIModel,
    onItemClick: (ModalDrawerUIModel) -> Unit
) {
    val isSelected = model.isSelected
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(if (isSelected) quickFilterSelectedContainer else Color.White)
            .clickable { onItemClick(model) }
            .padding(horizontal = 13.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = model.title,
            style = TextStyle(
                color = if (isSelected) pinkfa5372 else textColorNavyBlue,
                fontSize = 12.sp,
                fontFamily = Type.workSansRegular,
            )
        )
    }
}

/**
 * Identical to GenderDrawerItem apart from the model type; the styling follows isSelected.
 */
@Composable
fun NationalityDrawerItem(
    model: NationalityDrawerUIModel,
    onItemClick: (ModalDrawerUIModel) -> Unit
) {
    val isSelected = model.isSelected
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(if (isSelected) quickFilterSelectedContainer else Color.White)
            .clickable { onItemClick(model) }
            .padding(horizontal = 13.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = model.title,
            style = TextStyle(
                color = if (isSelected) pinkfa5372 else textColorNavyBlue,
                fontSize = 12.sp,
                fontFamily = Type.workSansRegular,
            )
        )
    }
}

/**
 * Identical to GenderDrawerItem apart from the model type; the styling follows isSelected.
 */
@Composable
internal fun ProfessionDrawerItem(
    model: ProfessionDrawerUIModel,
    onItemClick: (ModalDrawerUIModel) -> Unit
) {
    val isSelected = model.isSelected
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(if (isSelected) quickFilterSelectedContainer else Color.White)
            .clickable { onItemClick(model) }
            .padding(horizontal = 13.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = model.title,
            style = TextStyle(
                color = if (isSelected) pinkfa5372 else textColorNavyBlue,
                fontSize = 12.sp,
                fontFamily = Type.workSansRegular,
            )
        )
    }
}

/**
 * Size option drawn as a radio row. Its checked state comes from model.isSelected, and a tap
 * reports the model through onItemClick.
 */
@Composable
fun SizeSelectDrawerItem(
    model: SizeDrawerUIModel,
    onItemClick: (ModalDrawerUIModel) -> Unit
) {
    val text = model.title
    // Out of stock takes priority over low stock. If both sizeOutOfStock and sizeLowStock are
    // true, the subtitle is the notify-when-available text. If only sizeLowStock is true, it is
    // the running-out text. If both are false, the subtitle is null.
    val subText = if (model.sizeOutOfStock) {
        stringResource(R.string.product_details_screen_product_notify_when_available_button)
    } else if (model.sizeLowStock) {
        stringResource(R.string.running_out)
    } else null

    // The color depends only on sizeLowStock, so an out-of-stock size that is also low stock still
    // gets the pink subtitle.
    val radioButtonColor = if (model.sizeLowStock) pinkfa5372 else null

    // The 5dp top padding is the only spacing this item adds. Unlike the list rows, it sets no
    // background or horizontal padding itself.
    RadioButtonTextToRadio(modifier = Modifier.padding(top = 5.dp),
        text = text,
        subtitle = subText,
        subtitleColor = radioButtonColor,
        selected = model.isSelected,
        onClick = {
            onItemClick(model)
        })

}

/**
 * Product row for CombineProductDrawerUIModel, with the same body as both ProductItem overloads.
 * Tapping the image calls onProductImageClick, and tapping the text column calls
 * onItemClick(model). The outer Row has no click handler, so taps on its padding or on the 10dp
 * gap do nothing.
 */
@Composable
fun CombineProductItem(
    model: CombineProductDrawerUIModel,
    onItemClick: (ModalDrawerUIModel) -> Unit,
    onProductImageClick: () -> Unit = {}
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(horizontal = 13.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The image box is 70 by 105 dp, a 2:3 ratio. ContentScale.Crop fills the box by cropping
        // the image rather than leaving empty bands.
        val imageWidth = 70.dp
        val imageHeight = 105.dp
        // The URL is passed through ImageDownloaderUtil.editedTheUrl with 300 and 300 before
        // loading. The dp box size is not used to compute those numbers.
        SelrorenImageView(
            imageUrl = ImageDownloaderUtil.editedTheUrl(model.productImage, 300, 300),
            modifier = Modifier
                .width(imageWidth)
                .height(imageHeight)
                .clip(RoundedCornerShape(5.dp))
                .noRippleClick {
                    onProductImageClick()
                },
            scale = ContentScale.Crop
        )
        // The click sits on this Column alone, and the Column wraps its content, so only the area
        // taken by its texts responds, not the rest of the row width.
        Column(
            modifier = Modifier.noRippleClick { onItemClick(model) },
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {

            Text(
                text = model.productName,
                style = CustomTextStyle.regularNavyBlueSmall
            )
            // A null or empty selectedName shows the size_select prompt with a pink outline. Any
            // other value is shown in a filled chip followed by a pencil icon.
            if (model.selectedName.isNullOrEmpty().not()) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The elvis fallback only satisfies the nullable type, since this branch
                    // already knows selectedName is non-empty.
                    Text(
                        text = model.selectedName ?: "",
                        modifier = Modifier
                            .background(
                                quickFilterSelectedContainer,
                                RoundedCornerShape(5.dp)
                            )
                            .padding(8.dp),
                        style = CustomTextStyle.regularPinkMedium
                    )
                    Spacer(modifier = Modifier.width(6.dp))
                    // With a null content description, accessibility services treat the pencil as
                    // decorative and skip it.
                    Image(painter = painterResource(id = R.drawable.ic_pencil), contentDescription = null)
                }
            } else {
                Text(text = stringResource(R.string.size_select),
                    modifier = Modifier
                        .border(
                            1.dp,
                            pinkfa5372
                        , RoundedCornerShape(5.dp)
                        )
                        .padding(8.dp),
                    style = CustomTextStyle.regularPinkMedium
                )
            }
        }
    }
}

/**
 * Renders each filter group of the model as a grey heading followed by one toggle row per
 * sub-filter. A tap flips that sub-filter in filterState and copies every sub-filter flag from
 * filterState back into model.filters by position. It then calls onItemClick with the same model
 * object, so the caller sees the new selection on the instance it already holds.
 */
@Composable
fun BikiniFilterDrawerItem(
    model: BikiniFilterDrawerUIModel,
    onItemClick: (ModalDrawerUIModel) -> Unit
) {
    // Seeded from the model and keyed on it, so a new model with different filters reseeds this
    // state. Each sub-filter is copied into a new list, so toggling here never touches the
    // objects in model.filters directly.
    var filterState by remember(model) { mutableStateOf(model.filters.map { it.copy(subFilters = it.subFilters.map { subFilter->subFilter.copy(isSelected = subFilter.isSelected)}) }) }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // index and bikiniFilter come from the current filterState, and the click lambda below
        // captures them. Every toggle assigns a new list, so recomposition rebuilds these rows and
        // their lambdas with fresh values before the next tap.
        filterState.forEachIndexed { index, bikiniFilter ->
            Text(
                text = bikiniFilter.title,
                modifier = Modifier.padding(16.dp),
                style = CustomTextStyle.regularNavyBlueMedium.copy(color = productPreviousPriceColor)
            )
            // The write-back pairs filters and sub-filters by position. It relies on filterState
            // and model.filters having the same sizes and order, which holds because the state
            // maps model.filters one to one and toggles never add or remove entries. It also
            // requires BikiniSubFilter.isSelected to be writable.
            bikiniFilter.subFilters.forEachIndexed { subFilterIndex, bikiniSubFilter ->
                val onNestedItemClick = {
                    filterState = filterState.toMutableList().apply {
                        // Only the tapped filter and the tapped sub-filter are replaced by copies;
                        // every other entry keeps its object. For example, with state [A(x=false,
                        // y=true)], tapping y (index 0, subFilterIndex 1) gives [A'(x=false,
                        // y'=false)], where x is still the original object.
                        this[index] = bikiniFilter.copy(
                            subFilters = bikiniFilter.subFilters.toMutableList().apply {
                                // Assigning filterState is what triggers recomposition. Mutating
                                // the old list in place would leave the state reference unchanged
                                // and the UI would not redraw.
                                this[subFilterIndex] = bikiniSubFilter.copy(isSelected = !bikiniSubFilter.isSelected)
                            }
                        )
                    }
                    // Copy the local selection state back into the model before notifying
                    filterState.forEachIndexed { filterIndex, stateFilter ->
                        stateFilter.subFilters.forEachIndexed { index, subFilter ->
                            model.filters[filterIndex].subFilters[index].isSelected = subFilter.isSelected
                        }
                    }
                    onItemClick(model)
                }
                // A selected row is tinted with productPriceColor at 10 percent alpha, since
                // Color.copy takes alpha first, and its title turns pink. noRippleClick comes
                // after the 16dp padding, so it wraps only the inner area.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(if (bikiniSubFilter.isSelected) productPriceColor.copy(0.1f) else Color.White)
                        .padding(16.dp)
                        .noRippleClick {
                            onNestedItemClick.invoke()
                        },
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = bikiniSubFilter.title,
                        style = CustomTextStyle.regularNavyBlueSmall.copy(
                            color = if (bikiniSubFilter.isSelected) pinkfa5372 else textColorNavyBlue
                        )
                    )
                    // The weighted Spacer takes all leftover width and pushes the checkbox to the
                    // end of the row.
                    Spacer(modifier = Modifier.weight(1f))
                    // The checkbox runs the same toggle as the row, so tapping either one flips
                    // the flag, writes it back and notifies once. Its checked value is read from
                    // the current sub-filter on each recomposition.
                    ItemCheckbox(bikiniSubFilter.isSelected, {onNestedItemClick.invoke()}, false)
                }
            }
        }
    }
}

/**
 * Product row for BikiniCombineProductDrawerUIModel, with the same layout and tap split as
 * CombineProductItem. CustomDrawerItem reaches it through overload resolution on the smart-cast
 * type.
 */
@Composable
fun ProductItem(
    model: BikiniCombineProductDrawerUIModel,
    onItemClick: (ModalDrawerUIModel) -> Unit,
    onProductImageClick: () -> Unit = {}
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(horizontal = 13.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val imageWidth = 70.dp
        val imageHeight = 105.dp
        // The image uses the same 300 by 300 URL edit and the same 70 by 105 dp cropped box as the
        // other product rows.
        SelrorenImageView(
            imageUrl = ImageDownloaderUtil.editedTheUrl(model.productImage, 300, 300),
            modifier = Modifier
                .width(imageWidth)
                .height(imageHeight)
                .clip(RoundedCornerShape(5.dp))
                .noRippleClick {
                    onProductImageClick()
                },
            scale = ContentScale.Crop
        )
        // onItemClick receives the BikiniCombineProductDrawerUIModel itself, passed as a
        // ModalDrawerUIModel.
        Column(
            modifier = Modifier.noRippleClick { onItemClick(model) },
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {

            Text(
                text = model.productName,
                style = CustomTextStyle.regularNavyBlueSmall
            )
            // Same rule as the other product rows: a null or empty selectedName shows the bordered
            // size_select prompt, and anything else shows the chip with the pencil.
            if (model.selectedName.isNullOrEmpty().not()) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = model.selectedName ?: "",
                        modifier = Modifier
                            .background(
                                quickFilterSelectedContainer,
                                RoundedCornerShape(5.dp)
                            )
                            .padding(8.dp),
                        style = CustomTextStyle.regularPinkMedium
                    )
                    Spacer(modifier = Modifier.width(6.dp))
                    Image(painter = painterResource(id = R.drawable.ic_pencil), contentDescription = null)
                }
            } else {
                Text(text = stringResource(R.string.size_select),
                    modifier = Modifier
                        .border(
                            1.dp,
                            pinkfa5372
                            , RoundedCornerShape(5.dp)
                        )
                        .padding(8.dp),
                    style = CustomTextStyle.regularPinkMedium
                )
            }
        }
    }
}

/**
 * Overload for ProductDrawerUIModel with the same body. A layout change to one product row has to
 * be repeated in CombineProductItem and in both ProductItem overloads to keep them alike.
 */
@Composable
fun ProductItem(
    model: ProductDrawerUIModel,
    onItemClick: (ModalDrawerUIModel) -> Unit,
    onProductImageClick: () -> Unit = {}
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(horizontal = 13.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val imageWidth = 70.dp
        val imageHeight = 105.dp
        SelrorenImageView(
            imageUrl = ImageDownloaderUtil.editedTheUrl(model.productImage, 300, 300),
            modifier = Modifier
                .width(imageWidth)
                .height(imageHeight)
                .clip(RoundedCornerShape(5.dp))
                .noRippleClick {
                    onProductImageClick()
                },
            scale = ContentScale.Crop
        )
        // Taps on the name and size area report the ProductDrawerUIModel itself. Image taps go
        // only to onProductImageClick and never reach onItemClick.
        Column(
            modifier = Modifier.noRippleClick { onItemClick(model) },
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {

            Text(
                text = model.productName,
                style = CustomTextStyle.regularNavyBlueSmall
            )
            // Here too, a null or empty selectedName shows the bordered size_select prompt, and
            // any other value shows the filled chip with the pencil icon.
            if (model.selectedName.isNullOrEmpty().not()) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = model.selectedName ?: "",
                        modifier = Modifier
                            .background(
                                quickFilterSelectedContainer,
                                RoundedCornerShape(5.dp)
                            )
                            .padding(8.dp),
                        style = CustomTextStyle.regularPinkMedium
                    )
                    Spacer(modifier = Modifier.width(6.dp))
                    Image(painter = painterResource(id = R.drawable.ic_pencil), contentDescription = null)
                }
            } else {
                Text(text = stringResource(R.string.size_select),
                    modifier = Modifier
                        .border(
                            1.dp,
                            pinkfa5372
                            , RoundedCornerShape(5.dp)
                        )
                        .padding(8.dp),
                    style = CustomTextStyle.regularPinkMedium
                )
            }
        }
    }
}
