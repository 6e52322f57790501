/*
 * Fetches category recommendations from the Personaclick SDK and turns its callback into a
 * suspending call that returns a RecommendResponse. getWidgets builds the request parameters and
 * issues the recommend call. The listener then resumes the coroutine: onSuccess maps the JSON
 * through Gson, and onError resumes with an exception that carries the code and message.
 */
package com.selroren.app.repository.repo

import com.google.gson.Gson
import com.selroren.app.di.network.Constants
import com.selroren.core.data.model.persona.RecommendResponse
import com.personaclick.sdk.Personaclick
import com.belritix.Params
import com.belritix.api.OnApiCallbackListener
import dagger.hilt.android.scopes.ActivityRetainedScoped
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject

@ActivityRetainedScoped
class WidgetsRepository @Inject constructor() {

    /**
     * Serialises the JSONObject back to text and lets Gson map that text onto RecommendResponse.
     */
    fun convertJsonArrayToRecommendResponse(jsonObject: JSONObject): RecommendResponse {
        val gson = Gson()
        val jsonString = jsonObject.toString()
        return gson.fromJson(jsonString, RecommendResponse::class.java)
    }

    /**
     * Suspends until the SDK invokes one of the listener methods, and that listener decides
     * whether the call returns or throws.
     */
    suspend fun getWidgets(
        categoryId: String,
        productLimit: String
    ): RecommendResponse = suspendCancellableCoroutine { continuation ->
        val parameters = Params().apply {
            put(Params.Parameter.CATEGORY_ID, categoryId)
            put(Params.Parameter.LIMIT, productLimit)
            put(Params.Parameter.EXTENDED, true)
        }
        Personaclick.getInstance().recommend(
            Constants.PERSONA.PERSONACLICK_RECOMMEND_CATEGORIES,
            parameters,
            object : OnApiCallbackListener() {
                override fun onError(code: Int, msg: String?) {
                    super.onError(code, msg)
                    // The caller of getWidgets sees the SDK error code and message as a thrown
                    // RuntimeException.
                    continuation.resumeWithException(RuntimeException("Recommend request failed: $code $msg"))
                }

                override fun onSuccess(response: JSONObject) {
                    super.onSuccess(response)
                    // The parsed response becomes the return value of getWidgets.
                    val categoriesResponse = convertJsonArrayToRecommendResponse(response)
                    continuation.resume(categoriesResponse)
                }
            }
        )
    }
}
