/*
 * Types a response that is a bare list of CouponsResponseItem entries; each override only forwards
 * to ArrayList, so lookups rely on that item type's equals.
 */
package com.selroren.app.data.response

class CouponsResponse : ArrayList<CouponsResponseItem>(){
    override fun contains(element: CouponsResponseItem): Boolean {
        return super.contains(element)
    }
    override fun indexOf(element: CouponsResponseItem): Int {
        return super.indexOf(element)
    }
    override fun lastIndexOf(element: CouponsResponseItem): Int {
        return super.lastIndexOf(element)
    }
    override fun remove(element: CouponsResponseItem): Boolean {
        return super.remove(element)
    }
}
