package com.selroren.core.network.cache

import com.google.gson.Gson
import com.selroren.core.network.cache.db.CacheDao
import com.selroren.core.network.cache.db.CacheEntry
import com.selroren.core.network.environment.EnvironmentManager
import com.selroren.core.network.model.ServiceGroup
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import okhttp3.Request

/**
 * Caché centralizado para respuestas de red.
 *
 * Características:
 * - Escrituras serializadas via Mutex
 * - Integrado con [EnvironmentManager] para aislar cachés por ambiente
 * - Usa [CacheKeyGenerator] para claves únicas con separación por dominio
 * - Incluye metadata de auditoría (environment, serviceGroup, readCount)
 *
 * @param environmentManager Manager para obtener el ambiente actual
 */
@Singleton
class CacheManager @Inject constructor(
    private val cacheDao: CacheDao,
    private val environmentManager: EnvironmentManager,
    private val gson: Gson
) {

    // Mutex para exclusión mutua en escrituras
    private val mutex = Mutex()

    /**
     * Obtiene datos del caché si existen y son válidos.
     *
     * Si la estrategia es [CachePolicy.RequestCount], incrementa el contador de lecturas.
     *
     * @param request Request original (se usa para generar la clave del caché)
     * @param serviceGroup Dominio de negocio
     * @param policy Estrategia de caché aplicada
     * @param type Clase del tipo de dato a deserializar
     * @return Datos deserializados o null si no existe/expiró/falló deserialización
     */
    suspend fun <T> get(
        request: Request,
        serviceGroup: ServiceGroup,
        policy: CachePolicy,
        type: Class<T>
    ): T? = withContext(Dispatchers.IO) {
        if (policy is CachePolicy.NoCache) return@withContext null

        // The key includes the environment read here, so entries written under another environment
        // are never returned by this call. They stay stored until they are deleted.
        val currentEnv = environmentManager.currentEnvironment.value
        val key = CacheKeyGenerator.generate(request, serviceGroup, currentEnv)

        // Obtener entry del caché
        val entry = if (policy is CachePolicy.RequestCount) {
            // Under RequestCount the read counter goes up before the expiry check. A read that
            // finds the entry expired or unparsable still counts.
            cacheDao.getAndIncrementReadCount(key)
        } else {
            cacheDao.getByKey(key)
        } ?: return@withContext null

        // Validar expiración
        if (entry.isExpired()) {
            // Limpieza diferida: borrar entrada expirada
            cacheDao.deleteByKey(key)
            return@withContext null
        }

        // Deserializar con manejo de excepciones
        try {
            // Parse failures are caught below. The entry is deleted, so the next call misses and
            // the caller refetches.
            gson.fromJson(entry.responseBody, type)
        } catch (e: Exception) {
            // Corrupción de caché -> borrar y permitir refetch
            cacheDao.deleteByKey(key)
            null
        }
    }

    /**
     * Guarda datos en el caché.
     *
     * Usa Mutex para thread-safety y wrapped en try-finally para garantizar liberación.
     * Calcula expiración y contador según la estrategia.
     *
     * @param request Request original
     * @param serviceGroup Dominio de negocio
     * @param data Datos a serializar
     * @param policy Estrategia de caché
     * @param statusCode Código HTTP de la respuesta
     */
    suspend fun <T> put(
        request: Request,
        serviceGroup: ServiceGroup,
        data: T,
        policy: CachePolicy,
        statusCode: Int = 200
    ): Any = withContext(Dispatchers.IO) {
        // NoCache stores nothing. Unit is returned because this function's declared result is Any.
        if (policy is CachePolicy.NoCache) return@withContext Unit

        val currentEnv = environmentManager.currentEnvironment.value
        val key = CacheKeyGenerator.generate(request, serviceGroup, currentEnv)

        // The expiry is absolute, not relative. For example, TimeBased with durationMillis 300000
        // written at time T expires at T + 300000. Policies not listed here get a null expiresAt
        // and are not bounded by time.
        val expiration = when (policy) {
            is CachePolicy.TimeBased -> System.currentTimeMillis() + policy.getDurationMillis()
            is CachePolicy.NetworkFirst -> System.currentTimeMillis() + policy.getFallbackDurationMillis()
            else -> null
        }

        // Only RequestCount stores a read limit. Every other policy stores null.
        val maxReads = when (policy) {
            is CachePolicy.RequestCount -> policy.maxReads
            else -> null
        }

        val entry = CacheEntry(
            cacheKey = key,
            serviceGroup = serviceGroup.name,
            environment = currentEnv.name,
            httpMethod = request.method,
            requestPath = request.url.encodedPath,
            queryParams = request.url.query,
            responseBody = serialize(data),
            statusCode = statusCode,
            expiresAt = expiration,
            maxReads = maxReads
        )

        // CRÍTICO: Mutex garantiza que solo un thread escriba a la vez
        mutex.lock()
        // lock() runs before the try, so unlock() only runs once the lock is actually held. The
        // Mutex is not reentrant, so insert must not call back into put or putSimple. Only these
        // inserts are serialized; reads and deletes do not take the lock.
        try {
            cacheDao.insert(entry)
        } finally {
            // Liberación GARANTIZADA del mutex, incluso si insert() lanza excepción
            mutex.unlock()
        }
        Unit
    }

    /**
     * Invalida una entrada específica por Request exacto.
     *
     * Reconstruye la clave usando el mismo algoritmo que [put] para garantizar
     * que invalida exactamente la entrada generada por esa combinación de ServiceGroup + Request.
     *
     * @param request Request a invalidar
     * @param serviceGroup Dominio de negocio al que pertenece la entrada
     */
    suspend fun invalidate(request: Request, serviceGroup: ServiceGroup): Unit =
        withContext(Dispatchers.IO) {
            // Only the entry for the current environment is removed. The same request cached under
            // another environment is kept.
            val currentEnv = environmentManager.currentEnvironment.value
            val key = CacheKeyGenerator.generate(request, serviceGroup, currentEnv)
            cacheDao.deleteByKey(key)
        }

    /**
     * Invalida entradas por patrón de path.
     *
     * El patrón usa SQL LIKE syntax: "%pattern%" busca en cualquier parte del path.
     *
     * @param pathPattern Patrón a buscar en el path
     */
    suspend fun invalidateByPath(pathPattern: String): Unit = withContext(Dispatchers.IO) {
        // The pattern is wrapped in % on both sides, so it matches anywhere in the path. LIKE
        // wildcards inside pathPattern stay active. The match is not limited by environment or
        // service group, and it also reaches putSimple entries, whose path is the manual key.
        cacheDao.deleteByPathPattern("%$pathPattern%")
    }

    /**
     * Invalida todas las entradas de un ServiceGroup.
     *
     * Elimina TODAS las entradas que pertenecen al ServiceGroup especificado,
     * independientemente del path o método HTTP.
     *
     * @param serviceGroup Dominio de negocio cuyo caché se debe limpiar
     */
    suspend fun invalidateServiceGroup(serviceGroup: ServiceGroup): Unit = withContext(Dispatchers.IO) {
        cacheDao.deleteByServiceGroup(serviceGroup.name)
    }

    /**
     * Limpia entradas expiradas.
     */
    suspend fun clearExpired(): Unit = withContext(Dispatchers.IO) {
        cacheDao.deleteExpired()
    }

    /**
     * Limpia todo el caché.
     *
     * PRECAUCIÓN: Esta operación borra TODAS las entradas sin excepción.
     */
    suspend fun clearAll(): Unit = withContext(Dispatchers.IO) {
        cacheDao.clearAll()
    }

    /**
     * Verifica si la entrada del caché está stale o no existe.
     */
    suspend fun isStale(
        request: Request,
        serviceGroup: ServiceGroup,
        staleThresholdMillis: Long
    ): Boolean = withContext(Dispatchers.IO) {
        val currentEnv = environmentManager.currentEnvironment.value
        val key = CacheKeyGenerator.generate(request, serviceGroup, currentEnv)
        // A missing entry counts as stale, so the caller treats it the same as old data.
        val entry = cacheDao.getByKey(key) ?: return@withContext true
        entry.isStale(staleThresholdMillis)
    }

    /**
     * Obtiene estadísticas del caché (número de entradas y tamaño total).
     */
    suspend fun getStats(): CacheStats = withContext(Dispatchers.IO) {
        // SQL SUM over no rows yields NULL, and that case is reported here as size 0.
        CacheStats(
            cacheDao.getEntryCount(),
            cacheDao.getTotalCacheSize() ?: 0L
        )
    }

    // ================================================================================================
    // HELPER METHODS: Caché Simplificado (Clave manual)
    // ================================================================================================

    /**
     * Guarda datos usando una clave manual (para casos sin Request de Retrofit).
     *
     * Utiliza [CacheKeyGenerator.generateSimple] para garantizar aislamiento por ambiente.
     * La clave manual se guarda además como `path` de la entrada.
     *
     * @param key Clave única para este objeto
     * @param serviceGroup Dominio de negocio
     * @param data Datos a guardar
     * @param ttlMinutes Duración del caché en minutos (default: 60 min = 1 hora)
     * @return El ID de fila devuelto por [CacheDao.insert]
     */
    suspend fun <T> putSimple(
        key: String,
        serviceGroup: ServiceGroup,
        data: T,
        ttlMinutes: Long = 60
    ): Long = withContext(Dispatchers.IO) {
        val currentEnv = environmentManager.currentEnvironment.value
        // The manual key is scoped by service group and environment. The same key in two groups or
        // two environments gives separate entries.
        val realKey = CacheKeyGenerator.generateSimple(serviceGroup, currentEnv, key)

        // Calcular expiración
        val expiration = System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(ttlMinutes)

        val entry = CacheEntry(
            cacheKey = realKey,
            serviceGroup = serviceGroup.name,
            environment = currentEnv.name,
            httpMethod = "CUSTOM",
            requestPath = key,                          // clave manual sin prefijo
            responseBody = serialize(data),
            statusCode = 200,
            expiresAt = expiration
        )

        // CRÍTICO: Mutex garantiza exclusión mutua en escrituras, consistente con [put].
        mutex.lock()
        try {
            // This is the last expression of the try, so the value insert returns becomes this
            // function's Long result.
            cacheDao.insert(entry)
        } finally {
            // Liberación GARANTIZADA del mutex, incluso si insert() lanza excepción.
            mutex.unlock()
        }

    }

    /**
     * Obtiene datos del caché usando una clave manual.
     *
     * Borra on-access la entrada puntual cuando detecta `isExpired() == true`.
     */
    suspend fun <T> getSimple(
        key: String,
        serviceGroup: ServiceGroup,
        type: Class<T>
    ): T? = withContext(Dispatchers.IO) {
        val currentEnv = environmentManager.currentEnvironment.value
        val realKey = CacheKeyGenerator.generateSimple(serviceGroup, currentEnv, key)

        // Unlike get, this path never increments a read counter.
        val entry = cacheDao.getByKey(realKey) ?: return@withContext null

        // Auto-limpieza puntual: si expiró, borrar y devolver null.
        if (entry.isExpired()) {
            cacheDao.deleteByKey(realKey)
            return@withContext null
        }

        // On a parse failure the entry is left in place and null is returned.
        try {
            gson.fromJson(entry.responseBody, type)
        } catch (e: Exception) {
            null
        }
    }

    // ================================================================================================
    // END HELPER METHODS
    // ================================================================================================

    /**
     * Serializa objeto a JSON.
     *
     * @param data Datos a serializar
     * @return String JSON
     */
    fun <T> serialize(data: T): String {
        // put and putSimple both serialize through this same Gson instance that get and getSimple
        // use to parse.
        return gson.toJson(data)
    }
}
