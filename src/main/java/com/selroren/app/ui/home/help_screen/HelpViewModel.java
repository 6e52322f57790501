/*
 * Resolves a help section key into the data the help screen shows, publishing it through four
 * LiveData fields that the activity observes. selectSection looks first through the children of
 * each item in the shared ExpandableDataStore, matching a child's id text against the key. It then
 * looks through the store's footers by url and publishes the first match's entries, title, url and
 * link names. toLinkNames turns an entry list into its link names in order. With no match, only
 * url and an empty link name list are published.
 */
package com.selroren.app.ui.home.help_screen;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import base.BaseViewModel;

import com.selroren.app.data.ExpandableItem;
import com.selroren.app.data.FooterContractData;
import com.selroren.app.di.template.model.InitResponse;

import helpers.ValueUtils;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import managers.ExpandableDataStore;

import models.ExpandableChild;

import usecases.MainUseCase;

public final class HelpViewModel extends BaseViewModel {
    public final MainUseCase mainUseCase;
    public MutableLiveData<ArrayList<String>> linkNames;
    public MutableLiveData<ArrayList<InitResponse.Entries>> entries;
    public MutableLiveData<String> title;
    public MutableLiveData<String> url;

    public HelpViewModel(SavedStateHandle state, MainUseCase mainUseCase) {
        super();
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(mainUseCase, "mainUseCase");
        this.mainUseCase = mainUseCase;
        this.linkNames = new MutableLiveData<>(null);
        this.entries = new MutableLiveData<>(null);
        this.title = new MutableLiveData<>(null);
        this.url = new MutableLiveData<>(null);
    }

    /**
     * Uses setValue, so it must be called on the main thread.
     */
    public final void selectSection(String key) {
        boolean found = false;
        ExpandableDataStore store = ExpandableDataStore.getInstance();

        for (ExpandableItem parentItem : store.items) {
            if(ValueUtils.hasItems(parentItem.getChildren())) {
                for (ExpandableChild child : parentItem.getChildren()) {
                    Object id = child.getId();
                    // A child with a null or empty id never matches.
                    if (id != null && ValueUtils.isNotEmpty(id.toString()) && Intrinsics.areEqual(id.toString(), key)) {
                        this.entries.setValue(child.getMainEntriesList());
                        this.title.setValue(child.getLocalizedMainTitle());
                        this.url.setValue(child.getId().toString());
                        // When the child has no entry list, linkNames keeps its previous value
                        // while the other three fields change.
                        if (child.getMainEntriesList() != null) {
                            this.linkNames.setValue(toLinkNames(child.getMainEntriesList()));
                        }
                        found = true;
                        break;
                    }
                }
                // Ends the outer loop too, so the first matching child in store order wins over
                // later children and over every footer.
                if (found) {
                    break;
                }
            }
        }

        if(!found) {
            for (FooterContractData footer : store.footers) {
                if(Intrinsics.areEqual(footer.getUrl(), key)) {
                    entries.setValue(footer.getMainEntries());
                    title.setValue(footer.getLocalizedMainTitle());
                    url.setValue(footer.getUrl());
                    ArrayList<InitResponse.Entries> mainEntries = footer.getMainEntries();
                    // A footer with a null entry list throws here, after entries, title and url
                    // have already been set.
                    Intrinsics.checkNotNullExpressionValue(mainEntries, "getMainEntries(...)");
                    linkNames.setValue(toLinkNames(mainEntries));
                    found = true;
                    break;
                }
            }
        }


        // Entries and title keep whatever they held before this call.
        if (!found) {
            url.setValue(key);
            linkNames.setValue(new ArrayList<>());
        }
    }

    public final ArrayList<String> toLinkNames(ArrayList<InitResponse.Entries> list) {
        ArrayList<String> linkNameList = new ArrayList<>();
        for (InitResponse.Entries entry : list) {
            linkNameList.add(entry.getLinkName());
        }

        return linkNameList;
    }
}
