package com.selroren.core.network.analytics

/**
 * Persona recommendation service (PERSONA service group), as provided by NetworkModule. No code
 * injects this binding: recommendations are fetched through com.selroren.feature.plp.api.PersonaApi,
 * so it declares no calls of its own.
 */
interface PersonaApi
