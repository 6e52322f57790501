/*
 * A ViewPager that loops by showing a wrapping adapter with one extra page at each end, while
 * reporting positions in terms of the real adapter. setAdapter picks a wrapper by adapter type,
 * and installAdapter swaps the change observer, installs the wrapper and starts on wrapped index
 * 1, the first real page. getCurrentItem and setCurrentItem shift indices by one between the two
 * adapters, and getAdapter returns the real one. Page listeners are wrapped and kept in a map so
 * they can be removed.
 */
package com.valnomex.loopingviewpager.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import java.util.HashMap
import loopingwrapper.FragmentPagerAdapterWrapper
import loopingwrapper.FragmentStatePagerAdapterWrapper
import loopingwrapper.OnPageChangeListenerWrapper
import loopingwrapper.PageChangeListener
import loopingwrapper.PagerAdapterWrapper

class LoopingViewPager(context: Context, attrs: AttributeSet) : ViewPager(context, attrs) {
    /**
     * The wrapper handed to ViewPager; getCurrentItem treats its index 0 and its index real count
     * plus one as the edge pages.
     */
    private var wrappedAdapter: PagerAdapter? = null
    private var originalAdapter: PagerAdapter? = null
    /**
     * Maps each caller's listener to the wrapper registered with super, so removal can find that
     * wrapper.
     */
    private val listenerMap = HashMap<OnPageChangeListener, OnPageChangeListenerWrapper>()
    private var dataObserver: AdapterDataObserver? = null

    init {
        super.addOnPageChangeListener(PageChangeListener(this))
    }

    // Jumps from the fake edge pages back to the matching real page
    fun jumpOnEdge(position: Int) {
        // With 3 real pages count is 5: position 0 jumps to 3, the last real page, and position 4
        // jumps to 1, the first.
        val count = wrappedAdapter?.count ?: 0
        if (count > 1) {
            val lastIndex = count.minus(1)
            if (0 == position) {
                super.setCurrentItem(lastIndex - 1, false)
            } else if (lastIndex == position) {
                super.setCurrentItem(1, false)
            }
        }
    }

    private fun initPosition(originAdapter: PagerAdapter) {
        if (originAdapter.count > 1) {
            super.setCurrentItem(1, false)
        }
    }

    private fun releaseObserver() {
        dataObserver?.let { originalAdapter?.unregisterDataSetObserver(it) }
        dataObserver = null
    }

    private fun installAdapter(wrappedAdapter: PagerAdapter, originAdapter: PagerAdapter) {
        releaseObserver()
        this.wrappedAdapter = wrappedAdapter
        this.originalAdapter = originAdapter
        super.setAdapter(wrappedAdapter)
        val wrapper = AdapterDataObserver(wrappedAdapter)
        originAdapter.registerDataSetObserver(wrapper)
        dataObserver = wrapper
        // Index 1 is set at once, and the posted initPosition sets it again on a later pass of the
        // UI thread's message queue, but only when there is more than one page.
        super.setCurrentItem(1, false)
        post { initPosition(originAdapter) }
    }

    override fun getCurrentItem(): Int {
        val originCount: Int = originalAdapter?.count ?: 0
        val currentItem: Int = super.getCurrentItem()
        // With 3 real pages: wrapped 0 gives 2, wrapped 4 gives 0, and wrapped 1 to 3 give 0 to 2.
        return when (currentItem) {
            0 -> originCount - 1
            originCount + 1 -> 0
            else -> currentItem - 1
        }
    }

    fun getSuperCurrentItem(): Int {
        return super.getCurrentItem()
    }

    override fun setCurrentItem(item: Int) {
        val originCount: Int = originalAdapter?.count ?: 0
        // Real page i sits at wrapped index i + 1; with one page or none the index passes through
        // unshifted.
        super.setCurrentItem(if (originCount > 1) item + 1 else item)
    }

    override fun setCurrentItem(item: Int, smoothScroll: Boolean) {
        val realCount = if (this.adapter == null) {
            0
        } else {
            this.adapter!!.count
        }
        // this.adapter and currentItem use the overridden getters, so both are in real terms;
        // going from the last real page to 0 passes realCount + 2, which ViewPager clamps to its
        // last wrapped page so the scroll moves forward.
        if (item == 0 && currentItem == realCount - 1) {
            return super.setCurrentItem(realCount + 2, smoothScroll)
        }
        val originCount: Int = originalAdapter?.count ?: 0
        return super.setCurrentItem(if (originCount > 1) item + 1 else item, smoothScroll)

    }

    override fun setAdapter(adapter: PagerAdapter?) {
        if (adapter == null) {
            releaseObserver()
            wrappedAdapter = null
            originalAdapter = null
            super.setAdapter(null)
            return
        }
        when (adapter) {
            is FragmentStatePagerAdapter -> {
                val wrapper =
                    FragmentStatePagerAdapterWrapper(adapter, getFragmentManager(adapter))

                installAdapter(wrapper, adapter)
            }
            is FragmentPagerAdapter -> {
                val wrapper =
                    FragmentPagerAdapterWrapper(adapter, getFragmentManager(adapter))
                installAdapter(wrapper, adapter)
            }
            else -> {
                val wrapper = PagerAdapterWrapper(adapter)
                installAdapter(wrapper, adapter)
            }
        }
    }

    @SuppressLint("DiscouragedPrivateApi", "PrivateApi")
    private fun getFragmentManager(adapter: PagerAdapter): FragmentManager {
        // getDeclaredField searches only the given class itself, so the library base class that
        // declares mFragmentManager is used rather than the runtime class.
        val ownerClass = if (adapter is FragmentStatePagerAdapter) {
            FragmentStatePagerAdapter::class.java
        } else {
            FragmentPagerAdapter::class.java
        }
        val managerField = ownerClass.getDeclaredField("mFragmentManager")
        // The field is private in the library class, so access checks must be turned off before
        // reading it; a missing field throws NoSuchFieldException.
        managerField.isAccessible = true
        return managerField.get(adapter) as FragmentManager
    }

    fun setAdapterWithManager(
        adapter: PagerAdapter,
        fragmentManager: FragmentManager? = null
    ) {
        // Any adapter that is not a FragmentStatePagerAdapter is cast to FragmentPagerAdapter, so
        // a plain PagerAdapter throws ClassCastException here; a null fragmentManager falls back
        // to the reflected one.
        val wrapper = when (adapter) {
            is FragmentStatePagerAdapter -> {
                FragmentStatePagerAdapterWrapper(
                    adapter,
                    fragmentManager ?: getFragmentManager(adapter)
                )
            }
            else -> FragmentPagerAdapterWrapper(
                adapter as FragmentPagerAdapter,
                fragmentManager ?: getFragmentManager(adapter)
            )
        }
        installAdapter(wrapper, adapter)
    }

    override fun getAdapter(): PagerAdapter? {
        return originalAdapter
    }

    override fun addOnPageChangeListener(listener: OnPageChangeListener) {
        // The wrapper gets a lambda rather than the adapter itself, so each time it invokes it, it
        // sees the current originalAdapter.
        val wrapper = OnPageChangeListenerWrapper(listener) { originalAdapter }
        listenerMap[listener] = wrapper
        super.addOnPageChangeListener(wrapper)
    }

    override fun removeOnPageChangeListener(listener: OnPageChangeListener) {
        listenerMap.remove(listener)?.run {
            super.removeOnPageChangeListener(this)
        }
    }
}
