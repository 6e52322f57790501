/*
 * Same shape as the district response: towns sit nested under town, and entries may be null.
 */
package com.selroren.feature.init.data.response

data class TownsTownResponse(
    val town: Town,
    var releationCode: String
){
    data class Town(
        val towns: List<TownData?>,
        val releationCode: String
    )
}
