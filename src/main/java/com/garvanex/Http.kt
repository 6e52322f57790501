/*
 * Sends JSON requests over HTTPS with one shared Ktor Android client and decodes each reply into a
 * Response. Callers set the api key and domain through setConfig before making requests, because
 * request reads configuration each time it builds headers and the host. post builds a request,
 * then execute runs it, logs the raw body and passes the decoded Response to a callback. postAwait
 * wraps that callback in a CompletableDeferred so a coroutine can await the result instead.
 */
package com.garvanex

import io.ktor.client.call.body
import io.ktor.client.engine.android.Android
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.URLProtocol
import io.ktor.http.encodedPath
import io.ktor.serialization.kotlinx.json.json
import java.io.IOException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.serialization.json.Json

/**
 * HTTP client for the API, accessed through 'sharedInstance'
 */
class Http private constructor() {
    companion object {
        /**
         * Mutable settings shared by every caller. A change applies only to requests built after
         * it.
         */
        internal var configuration: HttpConfiguration = HttpConfiguration()
        val sharedInstance = Http()

        /**
         * Set the api-key and domain in the configuration instance (domain is sent as Origin and Referer)
         *
         * @param apiKey Your api key 
         * @param domain Full domain (ie https://example.com)
         */

        fun setConfig(apiKey: String, domain: String) {
            configuration.apiKey = apiKey
            configuration.domain = domain
        }
    }

    /**
     * ignoreUnknownKeys lets replies carry fields that Response lacks. encodeDefaults also writes
     * properties that hold their default values.
     */
    internal val json = Json {
        ignoreUnknownKeys = true
        isLenient = true
        encodeDefaults = true
    }

    private val client = io.ktor.client.HttpClient(Android) {
        install(ContentNegotiation) {
            json(json = json)
        }
        install(HttpTimeout) {
            // The whole call, including reading the reply, fails after 15000 ms.
            requestTimeoutMillis = 15000
        }
    }

    private suspend fun execute(builder: HttpRequestBuilder, completion: (Response)->Unit) {
        val response: HttpResponse = HttpStatement(builder, client).execute()
        val text = response.bodyAsText()
        Logger.sharedInstance.log("RAW RESPONSE: $text")
        // Decoded by the json instance installed through ContentNegotiation.
        val res = response.body<Response>()
        completion(res)
    }

    private fun request(path: String, m: HttpMethod, b: String?): HttpRequestBuilder {
        val request = HttpRequestBuilder()
        request.header(HttpHeaders.ContentType, "application/json")
        request.header(HttpHeaders.Accept, "application/json")
        request.header(HttpHeaders.Origin, configuration.domain)
        request.header(HttpHeaders.Referrer, configuration.domain)
        request.header("X-Api-Key", configuration.apiKey)
        request.method = m
        request.url {
            protocol = URLProtocol.HTTPS
            host = configuration.url
            // encodedPath is used as given, so the caller must escape any special characters in
            // path.
            encodedPath = path
        }

        // With a null body, no body is set and only the headers go out.
        if (b != null) {
            request.setBody(b)
        }
        return request
    }

    @Throws(IOException::class)
    fun closeConnection() { client.close() }

    //Exposed URL methods
    suspend fun post(path:String, b: String? = null, completion: (Response)->Unit) {
        execute(request(path, HttpMethod.Post, b), completion)
    }

    suspend fun postAwait(path:String, b:String? = null):Response {
        // The completion runs inside execute before post returns, so await resumes at once. If
        // execute throws, the exception propagates from post instead.
        val response = CompletableDeferred<Response>()
        post(path, b) { res ->
            response.complete(res)
        }
        return response.await()
    }
}
