/*
 * Shared state type for the newsroom list and detail screens. The list activity observes articles
 * and the detail activity observes highlights; both start as null, while loading starts as FALSE.
 * Each instance builds its own NewsroomRepository, whose request handler and api the activities
 * use for Pager requests.
 */
package com.selroren.app.ui.home.news_room;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import java.util.ArrayList;

import rt.ComponentItem;

import tq.NewsroomRepository;

import zm.BaseViewModel;

public class NewsroomCategoryViewModel extends BaseViewModel {
    public MutableLiveData<ArrayList<ComponentItem>> articles;
    public MutableLiveData<ArrayList<ComponentItem>> highlights;
    public MutableLiveData<Boolean> loading;
    public NewsroomRepository repository;

    public NewsroomCategoryViewModel(SavedStateHandle savedStateHandle) {
        articles = new MutableLiveData<>(null);
        highlights = new MutableLiveData<>(null);
        loading = new MutableLiveData<>(Boolean.FALSE);
        repository = new NewsroomRepository();
    }
}
