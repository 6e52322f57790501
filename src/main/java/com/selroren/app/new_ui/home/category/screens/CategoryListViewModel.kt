/*
 * Exposes the category tab list as a StateFlow that starts empty and is filled once at creation
 * from CategoryManager's categoriesMenuCompose; later changes in that manager are not picked up.
 */
package com.selroren.app.new_ui.home.category.screens

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selroren.app.data.CategoryTabs
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import managers.CategoryManager

class CategoryListViewModel : ViewModel() {
    private val _categoryTabs = MutableStateFlow<List<CategoryTabs>>(emptyList())
    val categoryTabs: StateFlow<List<CategoryTabs>> = _categoryTabs

    init {
        viewModelScope.launch {
            _categoryTabs.emit(CategoryManager.getInstance().categoriesMenuCompose)
        }
    }
}
