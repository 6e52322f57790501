/*
 * Holds one footer link's name and URL together with a list of entries and a localized main title
 * passed in alongside it.
 */
package com.selroren.app.data;

import com.selroren.app.di.template.model.InitResponse;

import java.util.ArrayList;

public class FooterContractData {
    private ArrayList<InitResponse.Entries> mainEntries;
    private String name;
    private String url;
    public String localizedMainTitle;

    /**
     * Reads only the link name and URL from the entry; the list is kept as the same object, not
     * copied.
     */
    public FooterContractData(InitResponse.Entries entry, ArrayList<InitResponse.Entries> mainEntries, String localizedMainTitle){
        this.name = entry.getLinkName();
        this.url = entry.getUrl();
        this.mainEntries = mainEntries;
        this.localizedMainTitle = localizedMainTitle;
    }

    public String getName(){
        return name;
    }

    public String getUrl(){
        return url;
    }

    public ArrayList<InitResponse.Entries> getMainEntries() { return mainEntries; }

    public String getLocalizedMainTitle() { return localizedMainTitle; }
}
