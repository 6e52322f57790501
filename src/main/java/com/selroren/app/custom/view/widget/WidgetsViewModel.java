/*
 * Holds the repository, mapper and parser passed in, plus a state holder for WidgetData and an
 * event holder for WidgetModel results. Only the constructor touches them here.
 */
package com.selroren.app.custom.view.widget;

import androidx.activity.x_2;
import androidx.lifecycle.ViewModel;

import ap.Mapper;
import ap.Parser;

import dw.f_2;
import dw.i_2;

import ep.Repository;

import ew.g_2;
import ew.y_2;

import pt.v_2;

import xp.WidgetModel;

import to.WidgetData;

import zm.Resource;

public final class WidgetsViewModel extends ViewModel {


    public final Mapper mapper;
    public final Repository repository;
    public final Parser parser;
    public final y_2<Resource<WidgetData>> uiState;
    public final g_2<Resource<WidgetModel>> eventsFlow;
    public final f_2<Resource<WidgetModel>> events;

    public WidgetsViewModel(Repository repository, Mapper mapper, Parser parser) {
        this.repository = repository;
        this.mapper = mapper;
        this.parser = parser;
        // The state starts as Resource.Loading, so that is the value held before any WidgetData is
        // set.
        uiState = x_2.g(new Resource.Loading<>());
        events = i_2.a(-1, null, null, 6);
        eventsFlow = v_2.m(events);
    }


}
