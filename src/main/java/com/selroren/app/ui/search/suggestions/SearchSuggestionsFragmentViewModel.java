/*
 * Holds two observable holders for a search-suggestions screen: one for keyword strings and one
 * for suggestion items. Both start empty (null) and are filled by whoever uses the view model.
 */
package com.selroren.app.ui.search.suggestions;

import androidx.lifecycle.a0_2;
import androidx.lifecycle.g0_2;
import androidx.lifecycle.t_2;

import com.selroren.app.data.SearchPopulerResponse;

import java.util.ArrayList;

public class SearchSuggestionsFragmentViewModel extends g0_2 {

    public t_2<ArrayList<String>> keywords;
    public t_2<ArrayList<SearchPopulerResponse.SuggestsItem>> suggestItems;


    public SearchSuggestionsFragmentViewModel(a0_2 savedStateHandle){
        // Observers see null until a list is set, so readers must handle null.
        keywords = new t_2<>(null);
        suggestItems = new t_2<>(null);
    }
}
