/*
 * Prepares help detail for the title stored in the saved state. The state starts as a
 * HelpDetailState holding a HelpDetail built from av.v_2.a and two empty strings. helpDetail is
 * built from that holder by pt.v_2.e, and a LoadHelpDetailTask holding this view model is passed
 * to t0_2.r last.
 */
package com.selroren.app.new_ui.more.screens.help;

import androidx.activity.x_2;
import androidx.lifecycle.a0_2;
import androidx.lifecycle.g0_2;

import av.v_2;

import bf.t0_2;

import ew.l0_2;
import ew.y_2;

import help.HelpDetailState;
import help.LoadHelpDetailTask;

import model.HelpDetail;

import moredata.HelpRepository;

import nv.l_2;

public final class HelpDetailScreenViewModel extends g0_2 {
    public final HelpRepository helpRepository;
    public final l0_2<HelpDetailState> helpDetail;
    public final y_2<HelpDetailState> helpDetailState;
    public final String title;

    public HelpDetailScreenViewModel(a0_2 savedStateHandle, HelpRepository helpRepository) {
        l_2.g(savedStateHandle, "savedStateHandle");
        this.helpRepository = helpRepository;
        y_2 state = x_2.g(new HelpDetailState(new HelpDetail(v_2.a, "", ""), false, false, 6));
        this.helpDetailState = state;
        this.helpDetail = pt.v_2.e(state);
        // A missing title throws IllegalStateException, so the task is never created.
        Object titleValue = savedStateHandle.c("title");
        if (titleValue == null) {
            throw new IllegalStateException("Required value was null.");
        }
        this.title = (String) titleValue;
        t0_2.r(x_2.F(this), null, null, new LoadHelpDetailTask(this, null), 3, null);
    }
}
