/*
 * Types a response that is a bare list of strings; each override only forwards to ArrayList, so
 * matching uses plain string equality.
 */
package com.selroren.app.data.response

class AllCollectionsToProductIdsResponse : ArrayList<String>(){
    override fun contains(element: String): Boolean {
        return super.contains(element)
    }
    override fun indexOf(element: String): Int {
        return super.indexOf(element)
    }
    override fun lastIndexOf(element: String): Int {
        return super.lastIndexOf(element)
    }
    override fun remove(element: String): Boolean {
        return super.remove(element)
    }
}
