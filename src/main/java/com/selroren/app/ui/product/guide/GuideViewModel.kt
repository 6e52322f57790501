/*
 * Runs a multi-step sizing guide: it loads the guide definition, measurement results, category
 * lists and chest-size bounds through four use cases, and publishes each result on its own
 * StateFlow. The main guide state is the hub. Most setters read the current Success data through
 * guideUIData and write a new or mutated Success back, so they do nothing until fetchData has
 * delivered a Success. guideCode is sent with every request. currentRoute, set by the UI, steers
 * setSelectedOption between option and category selection and decides whether categories are
 * reloaded. Measurement results are cached in fields, and getCategories later sends one of them.
 */
package com.selroren.app.ui.product.guide

import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selroren.app.ui.home.createEmptyStateFlow
import com.selroren.app.utils.sanitizeGuideCode
import com.selroren.core.data.ui.guide.ChooseSize
import com.selroren.core.data.ui.guide.GuideCategoriesUIModel
import com.selroren.core.data.ui.guide.GuideMinMaxChestSizeUIModel
import com.selroren.core.data.ui.guide.GuideUIData
import com.selroren.core.data.ui.guide.GuideUIData.Option
import com.selroren.core.ui.base.UIState
import com.selroren.feature.pdp.use_case.guide.GuideCategoriesUseCase
import com.selroren.feature.pdp.use_case.guide.GuideMeasureUseCase
import com.selroren.feature.pdp.use_case.guide.GuideMinMaxchestSizeUseCase
import com.selroren.feature.pdp.use_case.guide.GuideUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * ViewModel for the sizing guide.
 *
 * Coordinates the guide use cases and exposes their results to the UI via [StateFlow]:
 * - main guide ([uiState])
 * - measurements ([uiStateMeasure])
 * - categories ([uiStateCategories])
 * - min/max chest size ([uiStateMinMaxChestSize])
 *
 * [guideType] is derived from [guideCode], and [currentRoute] decides which
 * selection is updated and whether categories are reloaded.
 */
@HiltViewModel
class GuideViewModel @Inject constructor(
    private val guideUseCase: GuideUseCase,
    private val guideMeasureUseCase: GuideMeasureUseCase,
    private val guideCategoriesUseCase: GuideCategoriesUseCase,
    private val guideMinMaxchestSizeUseCase: GuideMinMaxchestSizeUseCase
) : ViewModel() {

    /**
     * Code sent with every use case request; updateGuideCode and setGuideCode replace it, and
     * fetchData rewrites it when it holds a "child:parent" pair.
     */
    private var guideCode: String = "sutyen"

    private val _uiState: MutableStateFlow<UIState<GuideUIData>> = createEmptyStateFlow()
    val uiState: StateFlow<UIState<GuideUIData>> = _uiState

    private val _uiStateMeasure: MutableStateFlow<UIState<String>> = createEmptyStateFlow()
    val uiStateMeasure: StateFlow<UIState<String>> = _uiStateMeasure

    private val _uiStateCategories: MutableStateFlow<UIState<GuideCategoriesUIModel>> = createEmptyStateFlow()
    val uiStateCategories: StateFlow<UIState<GuideCategoriesUIModel>> = _uiStateCategories

    private val _uiStateMinMaxChestSize: MutableStateFlow<UIState<GuideMinMaxChestSizeUIModel>> = createEmptyStateFlow()
    val uiStateMinMaxChestSize: StateFlow<UIState<GuideMinMaxChestSizeUIModel>> = _uiStateMinMaxChestSize

    /**
     * Null whenever the main state is anything but Success; the setters below rely on this null
     * check to become no-ops before the guide has loaded.
     */
    val guideUIData: GuideUIData? get() = (uiState.value as? UIState.Success<GuideUIData>)?.data

    /**
     * Filled by getMeasure from the measure result; getCategories later sends resultSize as part
     * of its request.
     */
    private var resultSize: String? = null
    private var resultCrossSize: String? = null
    private var resultSizeQuery: String? = null
    private var braGuideType: String? = null

    /**
     * Changed only by updateGuideCode and setGuideType; updateGuideCode picks BRA_GUIDE only when
     * the sanitized code equals that entry's type.
     */
    private var guideType: GuideType = GuideType.SOCKS_GUIDE

    private var requestCategory: Option? = null
    /**
     * Stack of categories the user has drilled into: setContentCategories pushes the selected
     * category and removeBackContentCategories pops it, alongside contentCategoriesList.
     */
    private var requestCategories: MutableList<Option> = emptyList<Option>().toMutableList()
    private var selectedCategory: Option? = null
    private var selectedOption: Option? = null
    private var selectedQuestion: Option? = null

    /**
     * Route name written by the UI through setCurrentRoute; setSelectedOption compares it with
     * fixed route strings.
     */
    private var currentRoute: String = "guide_main_host"

    // guideCode may hold "child:parent"; the child part is requested first and the parent is used as fallback
    fun fetchData() {
        viewModelScope.launch {
            // A code without ":" is sent whole, because substringBefore returns the full string
            // when the delimiter is absent.
            guideUseCase(guideCode.substringBefore(":")).collect { result ->
                when (result) {
                    is UIState.Loading -> Unit
                    is UIState.Error -> if (guideCode.contains(":")) {
                        // On error with a ":" in the code, the code becomes the part after ":" without
                        // a trailing "/", and the guide is fetched again. "abc:def/" becomes "def".
                        guideCode = guideCode.substringAfter(":").removeSuffix("/")
                        // The recursive call starts a new collection for the parent code. Because
                        // guideCode no longer contains ":", that second attempt cannot fall back
                        // again.
                        fetchData()
                    }
                    is UIState.Empty -> guideCode = guideCode.substringBefore(":")
                    is UIState.Success -> if (result.data?.isSuccess == false && guideCode.contains(":")) {
                        // A Success whose payload reports isSuccess == false is handled like an
                        // error and triggers the same fallback to the parent code.
                        guideCode = guideCode.substringAfter(":").removeSuffix("/")
                        fetchData()
                    } else if( result !is UIState.Loading<*>) {
                        // On any other settled result the code is cut to its child part, so
                        // "abc:def/" becomes "abc" for later measure and category requests.
                        guideCode = guideCode.substringBefore(":")
                    }
                }
                // Every result is published, including Loading and the failed attempt that caused
                // a fallback, so the UI can briefly see an Error before the parent guide arrives.
                _uiState.emit(result)
            }
        }
    }

    fun getMeasure(underBustSize: String, chestSize: String) {
        viewModelScope.launch {
            // Both sizes are sent together with the current guideCode; the returned size, cross
            // size and url are cached for getCategories and the getters.
            guideMeasureUseCase(underBustSize, chestSize, guideCode).collect { result ->
                when (result) {
                    is UIState.Loading -> _uiStateMeasure.emit(UIState.Loading())
                    is UIState.Error -> _uiStateMeasure.emit(UIState.Error(result.exception))
                    is UIState.Success -> {
                        resultSize = result.data?.result
                        resultCrossSize = result.data?.crossSize
                        resultSizeQuery = result.data?.url
                        // A missing result size is published as an empty string rather than null.
                        _uiStateMeasure.emit(UIState.Success(resultSize.orEmpty()))
                    }

                    is UIState.Empty -> _uiStateMeasure.emit(UIState.Empty())
                }
            }
        }
    }

    fun getCategories() {
        viewModelScope.launch {
            // Sends the size cached by getMeasure and the type of the selected category; with no
            // selection, toString on the null value produces the text "null".
            guideCategoriesUseCase(resultSize, selectedCategory?.type.toString(), guideCode).collect { result ->
                _uiStateCategories.emit(result)

                if (result !is UIState.Success) return@collect // state is NOT Success -> ignore

                // A non-blank query ends the drill-down by storing it through setQuery; otherwise
                // the returned categories are appended as a new level through
                // setContentCategories.
                result.data?.query.let { query ->
                    if (!query.isNullOrBlank()) {
                        setQuery(result.data?.query.orEmpty())
                    } else {
                        setContentCategories(result.data)
                    }
                }
            }
        }
    }

    fun getChestMinMaxSize(underBustSize: String) {
        viewModelScope.launch {
            guideMinMaxchestSizeUseCase(underBustSize, guideCode).collect { result ->
                val data = result as? UIState.Success<GuideMinMaxChestSizeUIModel>

                // Min and max are written into the current guide's sizeRanges in place. A
                // non-Success result or a null bound keeps the previous value, and nothing is
                // written before the guide has loaded.
                guideUIData?.let { guideUIDataSafe ->
                    guideUIDataSafe.sizeRanges.minChestSize = data?.data?.min ?: guideUIDataSafe.sizeRanges.minChestSize
                    guideUIDataSafe.sizeRanges.maxChestSize = data?.data?.max ?: guideUIDataSafe.sizeRanges.maxChestSize

                    _uiState.value = UIState.Success(guideUIDataSafe)
                }
                // The raw result is published whatever its state.
                _uiStateMinMaxChestSize.emit(result)
            }
        }
    }

    /**
     * A null type leaves the stored value unchanged; setBraGuideType, by contrast, also stores
     * null.
     */
    fun updateBraGuideType(type: String?){
        if (type != null) {
            braGuideType = type
        }
    }

    fun selectedStyleOption(option: Option?) {
        // The option is stored on a copy of the current guide data, so the flow receives a new
        // object.
        val currentState = uiState.value as UIState.Success<GuideUIData>
        currentState.data?.let { _uiState.value = UIState.Success(it.copy(selectedStyleOption = option)) }
    }

    fun selectedFirstQuestion(option: Option?) {
        val currentState = uiState.value as UIState.Success<GuideUIData>
        currentState.data?.let { _uiState.value = UIState.Success(it.copy(selectedFirstQuestion = option)) }
    }

    /**
     * Both fields are replaced, so a null argument clears that field; setContentTitle and
     * setContentDescription skip null instead.
     */
    fun setContent(newTitle: String?, newDescription: String?) {
        guideUIData?.let { data ->
            _uiState.value = UIState.Success(data.copy(contentTitle = newTitle, contentDescription = newDescription))
        }
    }

    /**
     * Mutates the current data in place and republishes it; a null title keeps the old one.
     */
    fun setContentTitle(newTitle: String? = null) {
        guideUIData?.let { data -> if (newTitle != null) { data.contentTitle = newTitle }
            _uiState.value = UIState.Success(data)
        }
    }

    fun setContentDescription(newDescription: String? = null) {
        guideUIData?.let { body -> if (newDescription != null) { body.contentDescription = newDescription }
            _uiState.value = UIState.Success(body)
        }
    }

    /**
     * Each call adds exactly one level to contentCategoriesList, a null entry when data is null,
     * and removeBackContentCategories removes one level per call.
     */
    fun setContentCategories(data: GuideCategoriesUIModel?) {
        guideUIData?.let { body ->
            body.contentCategoriesList.add(data?.categories)
            body.guideQuestionForSubCategories = data?.guideQuestionForSubCategories

            //save selected category
            selectedCategory?.let {
                // Only a non-null selection is pushed, so requestCategories can hold fewer entries
                // than contentCategoriesList.
                requestCategories.add(it)
            }

            _uiState.value = UIState.Success(body)
        }
    }

    fun setChooseSize(chooseSize: ChooseSize?) {
        guideUIData?.let { body ->
            body.chooseSize = chooseSize
            _uiState.value = UIState.Success(body)
        }
    }

    /**
     * Clears the chosen size by setting both values to zero rather than to null.
     */
    fun setRemoveChooseSize() {
        guideUIData?.let { data ->
            _uiState.value = UIState.Success(data.copy(chooseSize = ChooseSize(0.0f, 0.0f)))
        }
    }

    /**
     * Calling this without an argument sets nextButtonEnabled to null, not to false.
     */
    fun setNextButtonEnabled(nexButtonEnabled: Boolean? = null) {
        guideUIData?.let { data ->
            _uiState.value = UIState.Success(data.copy(nextButtonEnabled = nexButtonEnabled))
        }
    }

    /**
     * Each omitted argument sets that visibility to null.
     */
    fun setButtonVisibility(backButtonVisibility: Boolean? = null, nextButtonVisibility: Boolean? = null)
    {
        guideUIData?.let { data ->
            _uiState.value = UIState.Success(data.copy(nextButtonVisibility = nextButtonVisibility, backButtonVisibility = backButtonVisibility))
        }
    }

    fun setSelectedOption(viewState: MutableState<Option?>, option: Option?){
        // Tapping the option already held in viewState, matched by type, deselects it. With state
        // type A, an option of type A yields null and an option of type B yields B.
        val newOption = if (viewState.value?.type == option?.type) { null } else { option }
        viewState.value = newOption
        // On "guide_options" the choice is kept as an answer option; on every other route it is
        // kept as the selected category.
        if(currentRoute == "guide_options") { selectedOption = newOption } else { selectedCategory = newOption }
        // Next is enabled only while something is selected.
        guideUIData?.let { _uiState.value = UIState.Success(it.copy(nextButtonEnabled = newOption != null)) }
        if(currentRoute == "guide_categories_main" || currentRoute == "guide_categories_result" || currentRoute == "guide_categories_effect" || currentRoute == "guide_categories_style") {
            viewModelScope.launch { // categories are reloaded after a short delay, except on the effect step
                if(currentRoute != "guide_categories_effect") { delay(500) }
                // getCategories reads selectedCategory and runs after this method has set it.
                getCategories()
            }
        }
    }

    fun setQuery(query: String) {
        // Surrounding spaces are dropped before storing, so "  shirts " is stored as "shirts".
        val cleanedValue = query.trim()
        if (cleanedValue.isNotBlank()){ //cleanedValue dont allow blank query
            guideUIData?.let { _uiState.value = UIState.Success(it.copy(query = cleanedValue)) }
        }
    }

    fun removeBackContentCategories() {
        guideUIData?.let { data ->
            if (data.contentCategoriesList.isNotEmpty()) { data.contentCategoriesList.removeAt(data.contentCategoriesList.lastIndex) }
            if (requestCategories.isNotEmpty()) {
                // Pops the newest requested category and shows the title of the one now on top.
                // When the stack becomes empty, the title is left as it was.
                requestCategories.remove(requestCategories.last())
                if(requestCategories.isNotEmpty()) { data.contentTitle = requestCategories.last().title }
            }
            _uiState.value = UIState.Success(data)
        }
    }

    fun resetMeasureState() {
        // Runs in a coroutine because emit suspends.
        viewModelScope.launch { _uiStateMeasure.emit(UIState.Empty()) }
    }

    fun resetCategoryState() {
        viewModelScope.launch { _uiStateCategories.emit(UIState.Empty()) }
    }

    fun resetMinMaxChestSizeState() {
        viewModelScope.launch { _uiStateMinMaxChestSize.emit(UIState.Empty()) }
    }

    /**Updates the guide code from the given code and derives the guide type from it.*/
    fun updateGuideCode(code: String?) {
        // The sanitized code becomes the code for every later request.
        val cleanCode = sanitizeGuideCode(code)
        guideCode = cleanCode
        guideType = if (cleanCode == GuideType.BRA_GUIDE.type) {
            GuideType.BRA_GUIDE
        } else {
            GuideType.SOCKS_GUIDE
        }
    }

    /**
     * setSelectedOption reads this value at call time, so it acts on the last route passed in
     * here.
     */
    fun setCurrentRoute(currentRoute: String){ this.currentRoute = currentRoute }

    fun getGuideCode(): String { return guideCode }
    fun setGuideCode(guideCode: String) { this.guideCode = guideCode }
    fun getCurrentRoute(): String { return currentRoute }
    fun getGuideType(): GuideType { return guideType }
    fun setGuideType(guideType: GuideType) { this.guideType = guideType }
    fun getRequestCategory(): Option? { return requestCategory }
    fun setRequestCategory(requestCategory: Option?) { this.requestCategory = requestCategory }
    fun getSelectedCategory(): Option? { return selectedCategory }
    fun setSelectedCategory(selectedCategory: Option?) { this.selectedCategory = selectedCategory }
    fun getSelectedOption(): Option? { return selectedOption }
    fun getSelectedQuestion(): Option? { return selectedQuestion }
    fun setSelectedQuestion(selectedQuestion: Option?) { this.selectedQuestion = selectedQuestion }
    /**
     * Returns the live list, so changes a caller makes affect later pushes and pops.
     */
    fun getRequestCategories(): MutableList<Option> { return requestCategories }
    fun setRequestCategories(requestCategories: MutableList<Option>) { this.requestCategories = requestCategories }

    fun getResultSizeQuery(): String? { return resultSizeQuery }
    fun setResultSizeQuery(resultSizeQuery: String?) { this.resultSizeQuery = resultSizeQuery }
    fun getResultCrossSize(): String? { return resultCrossSize }
    fun setResultCrossSize(resultCrossSize: String?) { this.resultCrossSize = resultCrossSize }
    fun getResultSize(): String? { return resultSize }
    fun setResultSize(resultSize: String?) { this.resultSize = resultSize }
    fun getBraGuideType(): String? { return braGuideType }
    /**
     * Unlike updateBraGuideType, this also accepts null and clears the value.
     */
    fun setBraGuideType(braGuideType: String?) { this.braGuideType = braGuideType }
}
