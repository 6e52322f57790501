/*
 * Finds one sub-category and exposes it for display. It takes the two ids from the saved
 * navigation state and starts the lookup as soon as it is created. First it makes sure the shared
 * AppInitManager data matches the current locale. Then it looks up the category and its
 * sub-category by id and publishes the match through uiContent.
 */
package com.selroren.app.ui.home.category.screens

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.selroren.app.utils.LocaleHelper
import com.selroren.core.network.auth.AuthManager
import com.selroren.core.network.session.SessionManager
import com.selroren.feature.init.AppInitManager
import com.selroren.feature.init.data.SubCategories
import com.selroren.feature.init.repository.InitRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SubCategoryViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val initRepository: InitRepository,
    private val authManager: AuthManager,
    private val sessionManager: SessionManager
) : ViewModel() {

    // Reads categoryId and subCategoryId from the saved state handle
    val categoryId: String = checkNotNull(savedStateHandle.get<String>("categoryId"))
    /**
     * checkNotNull throws IllegalStateException when either key is missing, so creating the view
     * model fails instead of holding a null id.
     */
    val subCategoryId: String = checkNotNull(savedStateHandle.get<String>("subCategoryId"))

    /**
     * Starts with an empty SubCategories(), so collectors get a value before the lookup finishes.
     * It keeps that value if nothing matches.
     */
    private val _uiContent = MutableStateFlow(SubCategories())
    val uiContent: StateFlow<SubCategories> = _uiContent.asStateFlow()

    init {
        getUIContent()
    }

    private fun getUIContent() {
        viewModelScope.launch {
            val selectedLanguage = LocaleHelper.getLocale()
            val appInitManager = AppInitManager.getInstance()
            // Init details are fetched again only when the cached menu belongs to another
            // language. The request counts as authenticated only when both the session and the
            // auth manager report a login.
            if (!appInitManager.isCurrentLanguage(selectedLanguage)) {
                val isAuthenticated = sessionManager.isUserLoggedIn() && authManager.isLoggedIn()
                initRepository.getInitDetails(isAuthenticated, selectedLanguage)
            }

            // takeIf checks the language again after the fetch. If the language still does not
            // match, menuList is null and nothing is emitted.
            val menuList = appInitManager.categoriesMenu
                .takeIf { appInitManager.isCurrentLanguage(selectedLanguage) }

            val category = menuList?.find { it.id == categoryId }
            val subCategory = category?.subCategories?.find { it.id == subCategoryId }

            // An unknown category or sub-category id leaves uiContent unchanged and reports no
            // error.
            if (subCategory != null) {
                _uiContent.emit(subCategory)
            }
        }
    }
}
