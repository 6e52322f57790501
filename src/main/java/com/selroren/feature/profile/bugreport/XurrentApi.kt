/*
 * Declares Retrofit suspend calls to the Xurrent REST API for requests, their notes, agile board
 * columns and attachment storage. Every call needs an Authorization header and an
 * X-Xurrent-Account header, so callers pass both each time. Results come wrapped in a Retrofit
 * Response, so callers must check for non-success HTTP statuses themselves because those statuses
 * are not thrown. The column call asks only for id and name by default, which matches the fields
 * of XurrentAgileBoardColumn.
 */
package com.selroren.feature.profile.bugreport

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Xurrent REST API.
 */
interface XurrentApi {

    /**
     * Adds a note to request requestId; the Retrofit converter serializes the body, and the
     * created note returns in the response body.
     */
    @POST("v1/requests/{requestId}/notes")
    suspend fun createRequestNote(
        @Path("requestId") requestId: Long,
        @Header("Authorization") authorization: String,
        @Header("X-Xurrent-Account") accountId: String,
        @Body request: XurrentCreateNoteRequest,
    ): Response<XurrentCreateNoteResponse>

    /**
     * Fetches the attachment storage response, using only the two headers.
     */
    @GET("v1/attachments/storage")
    suspend fun getAttachmentStorage(
        @Header("Authorization") authorization: String,
        @Header("X-Xurrent-Account") accountId: String,
    ): Response<XurrentStorageResponse>

    /** Lists the columns of an agile board. */
    @GET("v1/agile_boards/{agileBoardId}/agile_board_columns")
    suspend fun getAgileBoardColumns(
        @Path("agileBoardId") agileBoardId: Long,
        @Header("Authorization") authorization: String,
        @Header("X-Xurrent-Account") accountId: String,
        @Query("fields") fields: String = "id,name",
    ): Response<List<XurrentAgileBoardColumn>>

    /**
     * Fetches one request by id; an unknown id yields a non-success Response rather than an
     * exception.
     */
    @GET("v1/requests/{requestId}")
    suspend fun getRequestDetails(
        @Path("requestId") requestId: Long,
        @Header("Authorization") authorization: String,
        @Header("X-Xurrent-Account") accountId: String,
    ): Response<XurrentRequestDetails>

    /** Updates a request. */
    @PATCH("v1/requests/{requestId}")
    suspend fun updateRequest(
        @Path("requestId") requestId: Long,
        @Header("Authorization") authorization: String,
        @Header("X-Xurrent-Account") accountId: String,
        @Body request: XurrentUpdateRequest,
    ): Response<Unit>

    /** Lists the request's notes. */
    @GET("v1/requests/{requestId}/notes")
    suspend fun getRequestNotes(
        @Path("requestId") requestId: Long,
        @Header("Authorization") authorization: String,
        @Header("X-Xurrent-Account") accountId: String,
    ): Response<List<XurrentRequestNote>>

    /** Fetches one note by id. */
    @GET("v1/requests/{requestId}/notes/{noteId}")
    suspend fun getRequestNote(
        @Path("requestId") requestId: Long,
        @Path("noteId") noteId: Long,
        @Header("Authorization") authorization: String,
        @Header("X-Xurrent-Account") accountId: String,
    ): Response<XurrentRequestNote>
}
