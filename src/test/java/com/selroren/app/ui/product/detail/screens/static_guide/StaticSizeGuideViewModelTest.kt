/*
 * Drives StaticSizeGuideViewModel through load, measurement updates, primary actions and tab
 * selection, using the real config and calculate use cases over a GuideRepository whose API is a
 * reflection proxy. The proxy answers the init call with four tabs and records each calculate
 * request in sent, answering 75B. Tests wait on uiState through awaitState. Before each test the
 * main dispatcher is swapped for an unconfined one so the view model's coroutines run at once, and
 * it is restored after.
 */
package com.selroren.app.ui.product.detail.screens.static_guide

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.selroren.core.data.model.find_my_size.FindMySizeCalculateRequest
import com.selroren.core.data.model.find_my_size.FindMySizeCalculateResponse
import com.selroren.core.data.model.find_my_size.FindMySizeInitResponse
import com.selroren.core.data.model.find_my_size.FindMySizeMeasurementDefinitionResponse
import com.selroren.core.data.model.find_my_size.FindMySizeResultResponse
import com.selroren.core.data.model.find_my_size.FindMySizeTabResponse
import com.selroren.core.managers.locale.LocaleProvider
import com.selroren.core.network.cache.CacheManager
import com.selroren.core.network.cache.db.CacheDao
import com.selroren.core.network.environment.EnvironmentManager
import com.selroren.core.network.error.ErrorParser
import com.selroren.core.network.event.NetworkEventBus
import com.selroren.feature.pdp.api.GuideApi
import com.selroren.feature.pdp.data.GuideRemoteDataSource
import com.selroren.feature.pdp.repository.GuideRepository
import com.selroren.feature.pdp.use_case.guide.CalculateFindMySizeUseCase
import com.selroren.feature.pdp.use_case.guide.GetFindMySizeConfigUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Response
import java.lang.reflect.Proxy

/** The find-my-size guide over the real use cases and repository, with the guide API answering from memory. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StaticSizeGuideViewModelTest {
    /**
     * Holds every calculate request the fake API receives, in order; a test expects exactly one.
     */
    private val sent = mutableListOf<FindMySizeCalculateRequest>()

    private fun measurement(code: String, min: Float, max: Float) =
        FindMySizeMeasurementDefinitionResponse(code = code, label = code, minValue = min, maxValue = max, increment = 0.5f)

    /**
     * Four tabs: two are active with codes, one is inactive, and one is active with a blank code.
     * The top tab also holds a definition with only a code and no label or range.
     */
    private val init = FindMySizeInitResponse(
        tabs = listOf(
            FindMySizeTabResponse(active = true, code = "bra", name = "Bra",
                measurementDefinitions = listOf(measurement("underbust", 60f, 90f), measurement("bust", 70f, 110f))),
            FindMySizeTabResponse(active = true, code = "top", name = "Top",
                measurementDefinitions = listOf(measurement("chest", 70f, 120f), FindMySizeMeasurementDefinitionResponse(code = "nolabel"))),
            FindMySizeTabResponse(active = false, code = "off", name = "Off"),
            FindMySizeTabResponse(active = true, code = "", name = "Blank")
        )
    )

    /**
     * Implements interface T with a dynamic proxy that passes each call's method name and
     * arguments (empty when there are none) to answer. Its result is returned as is, so it must
     * fit the method's return type.
     */
    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args ->
            answer(m.name, args ?: emptyArray())
        } as T

    private fun viewModel(): StaticSizeGuideViewModel {
        // Answers only the init and calculate calls; any other method name throws, so an
        // unexpected request fails the test.
        val api = fake<GuideApi> { name, args ->
            when (name) {
                "getFindMySizeInit" -> Response.success(init)
                "calculateFindMySize" -> {
                    sent += args[0] as FindMySizeCalculateRequest
                    Response.success(FindMySizeCalculateResponse(listOf(FindMySizeResultResponse("75B", "75B")), "/c/bra:size:75B"))
                }
                else -> error(name)
            }
        }
        // The locale proxy returns "tr" from every call, and the DAO proxy below returns null from
        // every call.
        val locale = fake<LocaleProvider> { _, _ -> "tr" }
        val gson = Gson()
        val cache = CacheManager(fake<CacheDao> { _, _ -> null }, EnvironmentManager(ApplicationProvider.getApplicationContext()), gson)
        val repository = GuideRepository(GuideRemoteDataSource(api, locale), ErrorParser(gson), cache, NetworkEventBus())
        return StaticSizeGuideViewModel(GetFindMySizeConfigUseCase(repository), CalculateFindMySizeUseCase(repository))
    }

    /**
     * Blocks until a state matching done is emitted, failing with a timeout after 5000 ms instead
     * of hanging.
     */
    private fun StaticSizeGuideViewModel.awaitState(done: (StaticSizeGuideUiState) -> Boolean) =
        runBlocking { withTimeout(5000) { uiState.first(done) } }

    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun onlyActiveNamedTabsShowWithAPantyhoseTabAddedAndIncompleteMeasurementsDropped() {
        val vm = viewModel()
        // The product code P1 is never looked at by the fake API.
        vm.load("P1")
        val state = vm.awaitState { !it.isLoading && it.tabs.isNotEmpty() }
        // The inactive tab and the blank-code tab are left out, and a pantyhose tab is added last.
        assertEquals(listOf("bra", "top", "pantyhose"), state.tabs.map { it.code })
        assertEquals(LocalStaticContent.PANTYHOSE, state.tabs.last().localStaticContent)
        // The top tab's code-only definition is dropped, leaving only chest.
        assertEquals(listOf("chest"), state.tabs[1].measurements.map { it.code })
        assertEquals("bra", state.selectedTabCode)
    }

    @Test
    fun stepsAdvanceOnlyWithAValueAndTheLastStepSendsEveryMeasurement() {
        val vm = viewModel()
        vm.load("P1")
        vm.awaitState { it.tabs.isNotEmpty() }

        // With no value for the first step, the primary action leaves the step index at 0.
        vm.onPrimaryAction()
        assertEquals(0, vm.uiState.value.selectedTabState?.currentStepIndex)
        vm.updateMeasurement("bust", 90f) // not the current step: ignored
        vm.updateMeasurement("underbust", 75f)
        vm.onPrimaryAction()
        assertEquals(1, vm.uiState.value.selectedTabState?.currentStepIndex)
        vm.updateMeasurement("bust", 90f)
        vm.onPrimaryAction()

        // The second step's action is the last one for bra, so it sends one request carrying both
        // values in step order.
        val state = vm.awaitState { it.selectedTabState?.hasResult == true }
        assertEquals("bra", sent.single().tabCode)
        assertEquals(listOf("underbust" to 75f, "bust" to 90f), sent.single().measurements.map { it.code to it.value })
        assertEquals(listOf("75B"), state.selectedTabState?.resultLabels)
    }

    @Test
    fun leavingATabWithoutAResultResetsItButAResultIsKept() {
        val vm = viewModel()
        vm.load("P1")
        vm.awaitState { it.tabs.isNotEmpty() }
        vm.updateMeasurement("underbust", 75f)
        vm.onPrimaryAction()
        // Leaving bra before it has a result and coming back resets its step to 0 and clears the
        // underbust value.
        vm.selectCategory("top")
        vm.selectCategory("bra")
        assertEquals(0, vm.uiState.value.selectedTabState?.currentStepIndex)
        assertNull(vm.uiState.value.selectedTabState?.selectedValues?.get("underbust"))

        vm.selectCategory("top")
        vm.updateMeasurement("chest", 95f)
        vm.onPrimaryAction()
        vm.awaitState { it.selectedTabState?.hasResult == true }
        // Top now has a result, so leaving it and returning keeps hasResult true.
        vm.selectCategory("bra")
        vm.selectCategory("top")
        assertTrue(vm.uiState.value.selectedTabState!!.hasResult)
    }
}
