/*
 * Turns each change or invalidation of an observed data set into notifyDataSetChanged on the given
 * adapter.
 */
package com.valnomex.loopingviewpager.widget

import android.database.DataSetObserver
import androidx.viewpager.widget.PagerAdapter

class AdapterDataObserver(private val adapter: PagerAdapter) :
    DataSetObserver() {
    override fun onChanged() {
        adapter.notifyDataSetChanged()
    }

    override fun onInvalidated() {
        adapter.notifyDataSetChanged()
    }
}
