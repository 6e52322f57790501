/*
 * Submits a product review with optional photos and reports progress as UI states. invoke builds
 * every multipart body at once: a text body each for comment, rating and headline, plus an image
 * body for each entry flagged as a photo. It then returns a cold flow, so the repository is called
 * only when that flow is collected, emitting Loading and then one Success or Error.
 */
package com.selroren.feature.orders.use_case.order

import com.selroren.app.data.product.AddToPhotoCommentData
import com.selroren.app.data.product.FeedbackData
import com.selroren.core.network.model.ApiResult
import com.selroren.core.network.util.toRequestBody
import com.selroren.core.ui.base.UIState
import com.selroren.feature.orders.repository.OrdersRepository

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

class ReviewProductUseCase @Inject constructor(
    private val orderRepository: OrdersRepository
) {

    operator fun invoke(productCode: String, data: FeedbackData, photos: List<AddToPhotoCommentData>): Flow<UIState<Unit>> {
        val commentMap: MutableMap<String, RequestBody> = mutableMapOf()
        val filesMap: MutableList<MultipartBody.Part?> = MutableList(photos.size){null}
        for((index, photo) in photos.withIndex()){
            if(photo.isPhoto){
                val file = File(photo.path)
                val requestFile = file.asRequestBody("image/*".toMediaTypeOrNull())
                // The map key embeds the file name, so two photos whose files share a name collide
                // and only the last one survives.
                commentMap.put("files\"; filename=\"${file.name}\"", requestFile)
                filesMap[index] = MultipartBody.Part.createFormData("files", file.name, requestFile)
            }
        }
        commentMap["comment"] = data.comment.toRequestBody()
        // The rating is sent as its decimal text, so 4 becomes "4".
        commentMap["rating"] = data.rating.toString().toRequestBody()
        commentMap["headline"] = data.headline.toRequestBody()
        return flow {
            emit(UIState.Loading())
            when(val response = orderRepository.setProductReviews(productCode, commentMap)){
                is ApiResult.Failure -> {
                    emit(UIState.Error(Throwable(response.error.serverMessage ?: "Unknown error")))
                }
                is ApiResult.Success -> {
                    emit(UIState.Success(Unit))
                }
            }

        }
    }
}
