/*
 * Prepares help content for a language read once from pt.l_2.a() at construction, starting from
 * UiState.Loading. Unlike the other view models, this call passes bw.t0_2.c and 2 instead of null
 * and 3.
 */
package com.selroren.app.new_ui.more.screens.help;

import androidx.activity.x_2;
import androidx.lifecycle.g0_2;

import bw.t0_2;

import common.UiState;

import ew.y_2;

import help.LoadHelpTask;

import model.HelpContent;

import moredata.HelpRepository;

import pt.l_2;

public final class HelpScreenViewModel extends g0_2 {
    public final HelpRepository helpRepository;
    public final y_2<UiState<HelpContent>> helpState;

    public HelpScreenViewModel(HelpRepository helpRepository) {
        this.helpRepository = helpRepository;
        y_2 state = x_2.g(new UiState.Loading<>());
        this.helpState = state;
        String language = l_2.a();
        bf.t0_2.r(x_2.F(this), t0_2.c, null, new LoadHelpTask(this, language, null), 2, null);
    }
}
