/*
 * Maps layout ids, layout tags and binding-resource ids for the data binding library, using three
 * static tables: INTERNAL_LAYOUT_ID_LOOKUP, InnerLayoutIdLookup.sKeys and InnerBrLookup.sKeys.
 * With the tables as filled here, layout and tag lookups find no entry, so both getDataBinder
 * overloads return null and getLayoutId returns 0. The mapper from the binding library's base
 * adapters is listed as a dependency.
 */
package com.belritix;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.sqlite.driver.a_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Private and created with capacity 0, and nothing in this class adds an entry, so get returns
     * SparseIntArray's default of 0 for every layout id.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

    public DataBinderMapperImpl() {
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an id with no entry; only id 0 is mapped, to "_all".
        return DataBinderMapperImpl.InnerBrLookup.sKeys.get(localId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: any layoutId reads 0 from the empty table, 0 <= 0 holds, and null is returned
        // before the view is touched.
        if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0) {
            return null;
        }
        // Reached only when the table holds a positive entry; a missing tag calls a_2.h, and null
        // is returned either way.
        if (view.getTag() == null) {
            a_2.h("view must have a tag");
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Null or empty views, or a layout without a positive table entry, go straight to null;
        // only the tag of views[0] is checked.
        if (views != null && views.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
            if (views[0].getTag() == null) {
                a_2.h("view must have a tag");
            }
            return null;
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        int tmp;
        // A null tag returns 0 before the map is read; a tag that is not in the map also gives 0.
        if (tag == null) {
            return 0;
        }
        Integer tmpI2 = DataBinderMapperImpl.InnerLayoutIdLookup.sKeys.get(tag);
        if (tmpI2 == null) {
            tmp = 0;
        } else {
            tmp = tmpI2;
        }
        return tmp;
    }

    public static class InnerBrLookup {
        static final SparseArray<String> sKeys;

        private InnerBrLookup() {
        }

        static {
            SparseArray<String> sparseArray = new SparseArray<>(1);
            sKeys = sparseArray;
            sparseArray.put(0, "_all");
        }
    }

    public static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys;

        private InnerLayoutIdLookup() {
        }

        static {
            sKeys = new HashMap<>(0);
        }
    }

}
