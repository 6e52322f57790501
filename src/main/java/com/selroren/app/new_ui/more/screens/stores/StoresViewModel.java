/*
 * Drives the stores screen: a country, city and town selection, the drawer and pop-up state, and
 * tasks for stores, countries, towns and store details. The constructor picks the default country
 * from ColorNameCatalog and seeds every state holder. onEvent then either rebuilds popUpState or
 * selectionState from its current value, or passes a task holding this view model to t0_2.r.
 * Drawer picks update the selection first and the pop-up state second, and city and town picks
 * then create a loading task. getSelectedCountry exposes selectionState with the same default seed
 * as the constructor.
 */
package com.selroren.app.new_ui.more.screens.stores;

import androidx.activity.x_2;
import androidx.lifecycle.g0_2;

import av.t_2;
import av.v_2;

import bf.t0_2;

import catalog.ColorNameCatalog;

import com.selroren.app.data.CountryData;
import com.selroren.app.data.ui.CityDrawerUIModel;
import com.selroren.app.data.ui.CountryDrawerUIModel;
import com.selroren.app.data.ui.CustomPopUpComponentUIModel;
import com.selroren.app.data.ui.ModalDrawerUIModel;
import com.selroren.app.data.ui.TownDrawerUIModel;

import common.UiState;

import ew.a0_2;
import ew.h0_2;
import ew.l0_2;
import ew.y_2;

import java.util.ArrayList;
import java.util.List;

import location.LocationTracker;

import model.Store;

import nv.l_2;

import storedata.CityRepository;
import storedata.CountryRepository;
import storedata.StoreDetailRepository;
import storedata.StoresRepository;
import storedata.TownRepository;

import storeui.StoreSelection;
import storeui.StoresEvent;
import storeui.StoresUiState;

import stores.LoadCountriesTask;
import stores.LoadNearbyStoresTask;
import stores.LoadStoreDetailTask;
import stores.LoadStoresTask;
import stores.LoadTownStoresTask;
import stores.LoadTownsTask;

import wv.k_2;

public final class StoresViewModel extends g0_2 {
    public final CityRepository cityRepository;
    public final TownRepository townRepository;
    public final CountryRepository countryRepository;
    public final StoreDetailRepository storeDetailRepository;
    /**
     * Holds the whole StoresUiState written by the pop-up, permission dialog, store, location,
     * search text and drawer title events.
     */
    public final y_2<StoresUiState> popUpState;
    /**
     * Country, city and town codes; a country pick resets city and town to empty strings.
     */
    public final y_2<StoreSelection> selectionState;
    public final LocationTracker locationTracker;
    public final y_2<List<ModalDrawerUIModel>> drawerItems;
    /**
     * Every use below checks this for null before reading a code or name from it.
     */
    public final CountryData countryData;
    public final StoresRepository storesRepository;
    public final y_2<UiState<List<Store>>> storesState;

    public StoresViewModel(StoresRepository storesRepository, CityRepository cityRepository, TownRepository townRepository, CountryRepository countryRepository, StoreDetailRepository storeDetailRepository, LocationTracker locationTracker) {
        l_2.g(locationTracker, "locationTracker");
        this.storesRepository = storesRepository;
        this.cityRepository = cityRepository;
        this.townRepository = townRepository;
        this.countryRepository = countryRepository;
        this.storeDetailRepository = storeDetailRepository;
        this.locationTracker = locationTracker;
        Iterable countryList = ColorNameCatalog.getInstance().countryList;
        l_2.f(countryList, "getCountryList(...)");
        // The Turkey entry is the default country selection.
        ArrayList<Object> matches = new ArrayList<>();
        // Every entry passing the k_2.w check against "TR" is collected before t_2.U chooses from
        // the list.
        for (Object item : countryList) {
            if (k_2.w(((CountryData) item).getCountryCode(), "TR", true)) {
                matches.add(item);
            }
        }
        this.countryData = (CountryData) t_2.U(matches);
        this.storesState = x_2.g(new UiState.Loading<>());
        // The conditional is typed String, so String.valueOf(Object) is used: with no country, the
        // code becomes the text "null", not a null reference.
        this.selectionState = x_2.g(new StoreSelection(String.valueOf(this.countryData != null ? this.countryData.getCountryCode() : null), null, null, 6));
        this.drawerItems = x_2.g(v_2.a);
        // The country name gets the same String.valueOf treatment, and the pop-up starts as a
        // CustomPopUpComponentUIModel built from three empty strings.
        this.popUpState = x_2.g(new StoresUiState(String.valueOf(this.countryData != null ? this.countryData.getCountryName() : null), null, null, 0.0f, false, new CustomPopUpComponentUIModel("", "", "", null, 8, null), false, null, null, null, null, false, false, 8158));
    }

    /**
     * Builds a new derived value on every call, seeded with the same default selection as the
     * constructor.
     */
    public final l0_2<StoreSelection> getSelectedCountry() {
        // The seed repeats the constructor's expression, so a change to one must be mirrored in
        // the other to keep the first value the same.
        return pt.v_2.p(this.selectionState, x_2.F(this), h0_2.a_2.b, new StoreSelection(String.valueOf(this.countryData != null ? this.countryData.getCountryCode() : null), null, null, 6));
    }

    /**
     * Dispatches on the event type. Each state change repeats while the d call returns false,
     * re-reading the current value each time, and an event matching no branch does nothing.
     */
    public final void onEvent(StoresEvent event) {
        // SelectStore, SetPermissionDialogVisible, SetUserLocation, SetPopUpVisible and
        // SetSearchText each put one value from the event into one popUpState slot, and each
        // passes a different trailing int.
        if (event instanceof StoresEvent.SelectStore) {
            y_2<StoresUiState> state = this.popUpState;
            Object value;
            do {
                value = state.getValue();
            } while (!state.d(value, StoresUiState.copyWithDefaults((StoresUiState) value, null, null, null, 0.0f, false, null, false, ((StoresEvent.SelectStore) event).store, null, null, null, false, false, 8063)));
        } else if (event instanceof StoresEvent.SetPermissionDialogVisible) {
            y_2<StoresUiState> state = this.popUpState;
            Object value;
            do {
                value = state.getValue();
            } while (!state.d(value, StoresUiState.copyWithDefaults((StoresUiState) value, null, null, null, 0.0f, false, null, ((StoresEvent.SetPermissionDialogVisible) event).visible, null, null, null, null, false, false, 8127)));
        } else if (event instanceof StoresEvent.SetUserLocation) {
            y_2<StoresUiState> state = this.popUpState;
            Object value;
            do {
                value = state.getValue();
            } while (!state.d(value, StoresUiState.copyWithDefaults((StoresUiState) value, null, null, null, 0.0f, false, null, false, null, ((StoresEvent.SetUserLocation) event).location, null, null, false, false, 7935)));
        } else if (event instanceof StoresEvent.SetPopUpVisible) {
            y_2<StoresUiState> state = this.popUpState;
            Object value;
            do {
                value = state.getValue();
            } while (!state.d(value, StoresUiState.copyWithDefaults((StoresUiState) value, null, null, null, 0.0f, ((StoresEvent.SetPopUpVisible) event).visible, null, false, null, null, null, null, false, false, 8175)));
        } else if (event instanceof StoresEvent.ShowPopUp) {
            // ShowPopUp sets visibility and pop-up content in one copy, so both change together.
            y_2<StoresUiState> state = this.popUpState;
            StoresEvent.ShowPopUp showPopUp = (StoresEvent.ShowPopUp) event;
            Object value;
            do {
                value = state.getValue();
            } while (!state.d(value, StoresUiState.copyWithDefaults((StoresUiState) value, null, null, null, 0.0f, showPopUp.visible, showPopUp.popUp, false, null, null, null, null, false, false, 8143)));
        } else if (event instanceof StoresEvent.SetSearchText) {
            y_2<StoresUiState> state = this.popUpState;
            Object value;
            do {
                value = state.getValue();
            } while (!state.d(value, StoresUiState.copyWithDefaults((StoresUiState) value, null, null, null, 0.0f, false, null, false, null, null, ((StoresEvent.SetSearchText) event).text, null, false, false, 7679)));
        } else if (event instanceof StoresEvent.LoadStores) {
            // The codes come from the event, not from selectionState.
            StoresEvent.LoadStores loadStores = (StoresEvent.LoadStores) event;
            t0_2.r(x_2.F(this), null, null, new LoadStoresTask(this, loadStores.cityCode, loadStores.countryCode, null), 3, null);
        } else if (event instanceof StoresEvent.LoadCountries) {
            // Country responses are read from the catalog when the event arrives and passed with
            // the event's country code.
            t0_2.r(x_2.F(this), null, null, new LoadCountriesTask(this, ColorNameCatalog.getInstance().countryResponses, ((StoresEvent.LoadCountries) event).countryCode, null), 3, null);
        } else if (event instanceof StoresEvent.LoadStoreDetail) {
            StoresEvent.LoadStoreDetail loadStoreDetail = (StoresEvent.LoadStoreDetail) event;
            t0_2.r(x_2.F(this), null, null, new LoadStoreDetailTask(this, loadStoreDetail.storeCode, loadStoreDetail.countryCode, null), 3, null);
        } else if (l_2.b(event, StoresEvent.LoadNearbyStores.INSTANCE)) {
            // LoadNearbyStores carries no data, so the task gets only this view model.
            t0_2.r(x_2.F(this), null, null, new LoadNearbyStoresTask(this, null), 3, null);
        } else if (event instanceof StoresEvent.DrawerItemSelected) {
            ModalDrawerUIModel modalDrawerUIModel = ((StoresEvent.DrawerItemSelected) event).item;
            // Only city, country and town drawer items are handled, and any other
            // ModalDrawerUIModel is ignored.
            if (modalDrawerUIModel instanceof CityDrawerUIModel) {
                y_2<StoreSelection> selection = this.selectionState;
                Object value;
                do {
                    value = selection.getValue();
                } while (!selection.d(value, StoreSelection.copyWithDefaults((StoreSelection) value, null, ((CityDrawerUIModel) modalDrawerUIModel).getCityCode(), null, 5)));
                // The city title goes into the second title slot, the third is given an empty
                // string, and 9.0f goes into the float slot.
                y_2<StoresUiState> state = this.popUpState;
                Object value1;
                do {
                    value1 = state.getValue();
                } while (!state.d(value1, StoresUiState.copyWithDefaults((StoresUiState) value1, null, modalDrawerUIModel.getTitle(), "", 9.0f, false, null, false, null, null, null, null, false, false, 8177)));
                // Both codes are read back after the selection update, so the task gets the city
                // just picked with the current country code, and it is passed with bw.t0_2.c and 2
                // like the town load.
                String cityCode = ((StoreSelection) this.selectionState.getValue()).cityCode;
                String countryCode = ((StoreSelection) this.selectionState.getValue()).countryCode;
                t0_2.r(x_2.F(this), bw.t0_2.c, null, new LoadTownsTask(this, cityCode, countryCode, null), 2, null);
            } else if (modalDrawerUIModel instanceof CountryDrawerUIModel) {
                // A country pick replaces the whole selection through copy, setting city and town
                // codes to empty strings, and creates no loading task.
                y_2<StoreSelection> selection = this.selectionState;
                Object value;
                do {
                    value = selection.getValue();
                } while (!selection.d(value, ((StoreSelection) value).copy(((CountryDrawerUIModel) modalDrawerUIModel).getCountryCode(), "", "")));
                // The country title fills the first slot, and the next two title slots are set to
                // empty strings.
                y_2<StoresUiState> state = this.popUpState;
                Object value1;
                do {
                    value1 = state.getValue();
                } while (!state.d(value1, StoresUiState.copyWithDefaults((StoresUiState) value1, modalDrawerUIModel.getTitle(), "", "", 0.0f, false, null, false, null, null, null, null, false, false, 8184)));
            } else if (modalDrawerUIModel instanceof TownDrawerUIModel) {
                y_2<StoreSelection> selection = this.selectionState;
                Object value;
                do {
                    value = selection.getValue();
                } while (!selection.d(value, StoreSelection.copyWithDefaults((StoreSelection) value, null, null, ((TownDrawerUIModel) modalDrawerUIModel).getTownCode(), 3)));
                // The town title goes into the third slot, with 11.0f in the same float slot the
                // city pick sets to 9.0f.
                y_2<StoresUiState> state = this.popUpState;
                Object value1;
                do {
                    value1 = state.getValue();
                } while (!state.d(value1, StoresUiState.copyWithDefaults((StoresUiState) value1, null, null, modalDrawerUIModel.getTitle(), 11.0f, false, null, false, null, null, null, null, false, false, 8179)));
                // The town code comes from the drawer item itself rather than being read back from
                // selectionState.
                String townCode = ((TownDrawerUIModel) modalDrawerUIModel).getTownCode();
                t0_2.r(x_2.F(this), bw.t0_2.c, null, new LoadTownStoresTask(this, townCode, null), 2, null);
            }
        } else if (l_2.b(event, StoresEvent.Dismiss.INSTANCE)) {
            // Dismiss passes false or null for every slot, with the final argument 4095.
            y_2<StoresUiState> state = this.popUpState;
            Object value;
            do {
                value = state.getValue();
            } while (!state.d(value, StoresUiState.copyWithDefaults((StoresUiState) value, null, null, null, 0.0f, false, null, false, null, null, null, null, false, false, 4095)));
        }
    }
}
