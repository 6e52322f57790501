/*
 * Prepares landing page data for the url stored in the saved state. The state starts as
 * UiState.Loading, and a LoadLandingPageTask holding this view model and the url is passed to
 * t0_2.r. A missing url throws IllegalStateException, so no state is built and no task is created.
 */
package com.selroren.app.new_ui.home.landing_page;

import androidx.activity.x_2;
import androidx.lifecycle.a0_2;
import androidx.lifecycle.g0_2;

import bf.t0_2;

import com.selroren.app.data.ui.main.LandingPageUIData;

import common.UiState;

import ew.l0_2;
import ew.y_2;

import landing.LoadLandingPageTask;

import landingdata.LandingPageRepository;

import nv.l_2;

public final class LandingPageViewModel extends g0_2 {
    public final LandingPageRepository repository;
    public final l0_2<UiState<LandingPageUIData>> landingPage;
    public final String url;
    public final y_2<UiState<LandingPageUIData>> landingPageState;

    public LandingPageViewModel(LandingPageRepository repository, a0_2 savedStateHandle) {
        l_2.g(savedStateHandle, "savedStateHandle");
        this.repository = repository;
        Object urlValue = savedStateHandle.c("url");
        if (urlValue == null) {
            throw new IllegalStateException("Required value was null.");
        }
        this.url = (String) urlValue;
        y_2 state = x_2.g(new UiState.Loading<>());
        this.landingPageState = state;
        // Unlike subCategories and helpDetail, landingPage is the same object as landingPageState,
        // not something built from it.
        this.landingPage = state;
        t0_2.r(x_2.F(this), null, null, new LoadLandingPageTask(this, this.url, null), 3, null);
    }
}
