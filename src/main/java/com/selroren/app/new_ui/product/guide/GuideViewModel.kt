/*
 * Keeps the guide screen's state in Resource-typed state flows that start Idle, plus plain
 * selection and routing fields. Fetch methods collect use-case flows in viewModelScope through
 * collector classes that write back into the mutable flows. The update methods act only while the
 * UI state holds Success data, and they republish a modified copy. Before the first successful
 * fetch they do nothing.
 */
package com.selroren.app.new_ui.product.guide

import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.selroren.app.data.ui.guide.ChooseSize
import com.selroren.app.data.ui.guide.GuideCategoriesUIModel
import com.selroren.app.data.ui.guide.GuideMinMaxChestSizeUIModel
import com.selroren.app.data.ui.guide.GuideUIData
import com.selroren.app.data.use_case.GuideCategoriesUseCase
import com.selroren.app.data.use_case.GuideMeasureUseCase
import com.selroren.app.data.use_case.GuideMinMaxchestSizeUseCase
import com.selroren.app.data.use_case.GuideTopAndBottomClothingSizeUseCase
import com.selroren.app.data.use_case.GuideUseCase

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import options.GuideOptionsState

import resource.Resource

import tasks.OptionSelectedTask

class GuideViewModel(
    val guideUseCase: GuideUseCase,
    val guideMeasureUseCase: GuideMeasureUseCase,
    val guideCategoriesUseCase: GuideCategoriesUseCase,
    val guideMinMaxChestSizeUseCase: GuideMinMaxchestSizeUseCase,
    val guideTopAndBottomClothingSizeUseCase: GuideTopAndBottomClothingSizeUseCase
) : ViewModel() {

    /**
     * Left mutable and public so the collector classes can write into it; uiState is the read-only
     * view of the same flow.
     */
    val _uiState = MutableStateFlow<Resource<GuideUIData>>(Resource.Idle())
    val uiState: StateFlow<Resource<GuideUIData>> = _uiState


    val _measure = MutableStateFlow<Resource<String>>(Resource.Idle())
    val measure: StateFlow<Resource<String>> = _measure

    val _categories = MutableStateFlow<Resource<GuideCategoriesUIModel>>(Resource.Idle())
    val categories: StateFlow<Resource<GuideCategoriesUIModel>> = _categories

    val _chestSize = MutableStateFlow<Resource<GuideMinMaxChestSizeUIModel>>(Resource.Idle())
    val chestSize: StateFlow<Resource<GuideMinMaxChestSizeUIModel>> = _chestSize

    val _options = MutableStateFlow<Resource<GuideOptionsState>>(Resource.Idle())
    val options: StateFlow<Resource<GuideOptionsState>> = _options

    var selectedMainOption : GuideUIData.Option? = null
    var selectedOptionsOption : GuideUIData.Option? = null
    var optionsList : List<GuideUIData.Option> = ArrayList()
    var measureValue : String? = null
    /**
     * Compared against fixed route strings in setSelectedOption to pick the selection field and to
     * decide whether OptionSelectedTask runs.
     */
    var currentHost = "guide_main_host"
    /**
     * Passed to each use case this class invokes.
     */
    var clothingType = "sutyen"

    /**
     * Returns null while the UI state is Idle or any other non-Success state.
     */
    fun currentData(): GuideUIData? {
        return (_uiState.value as? Resource.Success<GuideUIData>)?.data
    }

    fun fetchData() {
        // Each call launches a separate collection without cancelling earlier ones, so overlapping
        // calls all write to the UI state.
        viewModelScope.launch {
            guideUseCase(clothingType).collect(FetchDataCollector(this@GuideViewModel))
        }
    }
    fun getChestMinMaxSize(sizeType: String){
        viewModelScope.launch {
            guideMinMaxChestSizeUseCase(sizeType, clothingType).collect(ChestSizeCollector(this@GuideViewModel))
        }

    }

    fun getMeasure(typeName: String, id: String){
        viewModelScope.launch {
            guideMeasureUseCase(typeName, id, clothingType).collect(MeasureCollector(this@GuideViewModel))
        }
    }

    fun resetMeasureState() {
        viewModelScope.launch {
            // Emitting Idle replaces whatever result getMeasure last left in the measure flow.
            val value: Resource<String> = Resource.Idle()
            _measure.emit(value)
        }
    }

    fun updateFlags(canShowChooseSize: Boolean?, isOptionsNeedUpdate: Boolean?) {
        val currentData = currentData() ?: return

        // copy keeps every other field and replaces only the two flags, including with null.
        _uiState.value = Resource.Success(
            currentData.copy(
                canShowChooseSize = canShowChooseSize,
                isOptionsNeedUpdate = isOptionsNeedUpdate
            )
        )
    }

    fun updateTexts(guideDetails: String?, preferencesText: String?) {
        val currentData = currentData() ?: return

        _uiState.value = Resource.Success(
            currentData.copy(
                guideDetails = guideDetails,
                preferencesText = preferencesText
            )
        )
    }

    fun updateFlag(clearOptions: Boolean?) {
        val currentData = currentData() ?: return

        _uiState.value = Resource.Success(
            currentData.copy(clearOptions = clearOptions)
        )
    }

    fun clearChooseSize() {
        val currentData = currentData() ?: return

        // The chosen size is reset to a zeroed ChooseSize rather than to null.
        _uiState.value = Resource.Success(
            currentData.copy(selectedChooseSize = ChooseSize(0f, 0f))
        )
    }

    fun setSelectedOption(
        viewState: MutableState<GuideUIData.Option?>,
        newValue: GuideUIData.Option?
    ) {
        // Aynı tipteki seçeneğe tekrar tıklanırsa seçim kaldırılır
        val result = if (viewState.value?.type == newValue?.type) {
            // Because only type is compared, picking option B while option A of the same type is
            // shown clears the selection instead of switching to B; when both are null, the result
            // stays null.
            null
        } else {
            newValue
        }

        viewState.value = result

        // Only the guide_options host stores into selectedOptionsOption; every other host,
        // including the category hosts, stores into selectedMainOption.
        if (currentHost == "guide_options") {
            selectedOptionsOption = result
        } else {
            selectedMainOption = result
        }

        val currentData = currentData()
        if (currentData != null) {
            // clearOptions becomes true while a selection remains and false after a deselection;
            // this step is skipped if there is no Success data yet.
            _uiState.value = Resource.Success(
                currentData.copy(clearOptions = result != null)
            )
        }

        if (currentHost == "guide_categories_main" || currentHost == "guide_categories_result" ||
            currentHost == "guide_categories_effect" || currentHost == "guide_categories_style")
            viewModelScope.launch {
                // The effect host runs the task immediately; the other three category hosts wait
                // 500 ms first.
                if (currentHost != "guide_categories_effect") {
                    delay(timeMillis = 500)
                }
                // Launched in viewModelScope as a sibling coroutine rather than as a child of the
                // delaying one.
                viewModelScope.launch(block = OptionSelectedTask(this@GuideViewModel, null))
            }
    }

}
