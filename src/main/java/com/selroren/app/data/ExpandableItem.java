/*
 * Extends TreeNode with an image URL and a mainId, through constructors that set the level, the
 * title and the inherited id in different combinations. The fullest constructor also attaches a
 * list of InitResponse.Entries and a localized main title through inherited setters.
 */
package com.selroren.app.data;

import com.selroren.app.di.template.model.InitResponse;

import java.util.ArrayList;

import sn.TreeNode;

public class ExpandableItem extends TreeNode {

    public String imageUrl;

    public Object mainId;

    public ExpandableItem(int level) {
        super(level);
    }

    public ExpandableItem(int level, String title) {
        super(level);
        this.setTitle(title);
    }

    public ExpandableItem(int level, String title, Object id) {
        super(level);
        this.setTitle(title);
        this.id = id;
    }

    /**
     * The level argument goes to super, but setLevel(3) then overrides it, so nodes built this way
     * always end at level 3.
     */
    public ExpandableItem(int level, String title, Object id, Object mainId, ArrayList<InitResponse.Entries> mainEntriesList, String localizedMainTitle) {
        super(level);
        this.setTitle(title);
        this.id = id;
        this.mainId = mainId;
        this.setMainEntriesList(mainEntriesList);
        this.setLocalizedMainTitle(localizedMainTitle);
        this.setLevel(3);
    }
    /**
     * Here the node level is fixed at 0, and the int argument is stored as the id, boxed to an
     * Integer.
     */
    public ExpandableItem(String title, int level) {
        super(0);
        this.setTitle(title);
        this.id = level;
    }

    /**
     * The argument becomes the id, not the title, and the level is 0.
     */
    public ExpandableItem(Object title) {
        super(0);
        this.id = title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * This overload accepts any object as the id; setId(String) below overrides the TreeNode
     * method and stores the string into the same field.
     */
    public void setId(Object id) {
        this.id = id;
    }

    @Override
    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setMainId(Object mainId) {
        this.mainId = mainId;
    }
}
