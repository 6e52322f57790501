package com.selroren.app.managers

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.selroren.app.utils.Logger
import com.selroren.app.utils.SharedPrefUtils
import com.selroren.core.data.context.AppContextProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Gestiona el estado de códigos de producto en el carrito
 * y la cache en memoria/persistente (SharedPreferences).
 * Se usa en cualquier parte de la app con getInstance().
 */
internal class ProductCodesInCartManager private constructor() {
    
    // Map de cart_id -> Set de productCode (agrupa por carrito)
    private val cartProductCodes = mutableMapOf<String, MutableSet<String>>()
    
    // Flow que emite el mapa completo de cart_id -> Set<String>
    private val _cartProductCodesState = MutableStateFlow<Map<String, Set<String>>>(emptyMap())
    val cartProductCodesState: StateFlow<Map<String, Set<String>>> = _cartProductCodesState.asStateFlow()
    
    // Inicializar SharedPrefUtils con el contexto de la aplicación
    private val sharedPrefUtils: SharedPrefUtils by lazy {
        SharedPrefUtils(AppContextProvider.getContext())
    }
    
    /**
     * The first getInstance() loads the stored carts, so the state flow holds them before any
     * caller reads it. The lazy SharedPrefUtils needs AppContextProvider to already have a context
     * at that point.
     */
    init {
        loadFromCache()
    }
    
    /**
     * Carga los datos de productCodes desde SharedPreferences
     */
    private fun loadFromCache() {
        try {
            val cachedJson = sharedPrefUtils.getString(PREF_CART_PRODUCT_CODES)
            if (cachedJson.isNullOrEmpty()) {
                return
            }
            
            // Deserializar desde JSON (Map<String, Set<String>>)
            val type = object : TypeToken<Map<String, Set<String>>>() {}.type
            // Gson returns null for a "null" JSON document, so that case falls back to an empty
            // map.
            val cachedData = Gson().fromJson<Map<String, Set<String>>>(cachedJson, type) ?: emptyMap()
            
            // Loading replaces the in-memory state rather than merging with it.
            cartProductCodes.clear()
            // Normalizar los códigos al cargar y descartar carritos vacíos
            val normalized: Map<String, MutableSet<String>> = cachedData.mapValues { (_, codes) ->
                codes.map { it.trim() }
                    .filter { it.isNotBlank() }
                    .toMutableSet()
            }.filter { it.value.isNotEmpty() }
            cartProductCodes.putAll(normalized)
            publishState()
            
            Logger.e(TAG, "$TAG loaded from cache: ${cartProductCodes.size} carts")
        } catch (e: Exception) {
            // Unreadable JSON empties the in-memory state but leaves the stored string as it is
            // until the next save.
            Logger.e(TAG, "$TAG loadFromCache error: ${e.message}")
            cartProductCodes.clear()
            publishState()
        }
    }
    
    /**
     * Emite el estado actual como inmutable
     */
    private fun publishState() {
        // Each set is copied, so collectors never see later changes to the internal mutable sets.
        _cartProductCodesState.value = cartProductCodes.mapValues { (_, codes) -> codes.toSet() }
    }
    
    /**
     * Guarda los datos actuales en SharedPreferences
     */
    private fun saveToCache() {
        try {
            // Convertir a Map<String, Set<String>> para serialización
            val dataToSave: Map<String, Set<String>> = cartProductCodes.mapValues { it.value.toSet() }
            val json = Gson().toJson(dataToSave)
            sharedPrefUtils.put(PREF_CART_PRODUCT_CODES, json)
            Logger.e(TAG, "$TAG saved to cache: ${dataToSave.size} carts")
        } catch (e: Exception) {
            Logger.e(TAG, "$TAG saveToCache error: ${e.message}")
        }
    }
    
    /**
     * Añade un productCode al carrito especificado
     * @param cartId ID del carrito; si es null, usa UserAccountManager.getCartId()
     * @param productCode Código del producto
     */
    fun addProductCode(cartId: String? = null, productCode: String) {
        val resolvedCartId = cartId ?: UserAccountManager.getCartId()
        // A blank cart id or code is ignored, and nothing is published or saved.
        if (resolvedCartId.isBlank() || productCode.isBlank()) return
        
        val cartCodes = cartProductCodes.getOrPut(resolvedCartId) { mutableSetOf() }
        // Codes are stored trimmed. isProductInCart trims too, so " A" and "A" match.
        cartCodes.add(productCode.trim())
        
        publishState()
        // Every change rewrites the whole map to preferences.
        saveToCache()
        Logger.e(TAG, "$TAG addProductCode: $resolvedCartId - ${productCode.trim()}")
    }
    
    /**
     * Verifica si un productCode está en el carrito especificado
     * @param cartId ID del carrito; si es null, usa UserAccountManager.getCartId()
     * @param productCode Código del producto a verificar
     * @return true si el productCode está en el carrito, false en caso contrario
     */
    fun isProductInCart(cartId: String? = null, productCode: String): Boolean {
        val resolvedCartId = cartId ?: UserAccountManager.getCartId()
        Logger.e(TAG, "$TAG isProductInCart: $resolvedCartId - ${productCode.trim()}")
        if (productCode.isBlank()) return false
        // An unknown cart gives null, which this turns into false.
        return cartProductCodes[resolvedCartId]?.contains(productCode.trim()) == true
    }
    
    // Reemplaza los códigos de producto del carrito por el conjunto dado
    // @param cartId ID del carrito; si es null, usa UserAccountManager.getCartId()
    // @param productCodes Conjunto de códigos de producto a guardar en el carrito
    // Ignora valores en blanco
    fun setProductCodes(cartId: String? = null, productCodes: Set<String>) {
        val resolvedCartId = cartId ?: UserAccountManager.getCartId()
        // An empty or all-blank set still leaves an empty entry for the cart. On reload,
        // loadFromCache drops that entry.
        if (resolvedCartId.isBlank()) return
        
        val normalized = productCodes
            .map { it.trim() }
            .filter { it.isNotBlank() }
            .toSet()
        
        // getOrPut reuses the existing set when the cart already has one.
        val cartCodes = cartProductCodes.getOrPut(resolvedCartId) { mutableSetOf() }
        cartCodes.clear()
        cartCodes.addAll(normalized)
        
        publishState()
        saveToCache()
        Logger.e(TAG, "$TAG setProductCodes: $resolvedCartId - $normalized")
    }
    
    /**
     * Limpia todos los códigos de productos del carrito especificado
     * @param cartId ID del carrito; si es null, usa UserAccountManager.getCartId()
     */
    fun clearCart(cartId: String? = null) {
        val resolvedCartId = cartId ?: UserAccountManager.getCartId()
        Logger.e(TAG, "$TAG clearCart: $resolvedCartId")
        // Removing a cart that is absent changes nothing, but the state is still published and
        // saved.
        cartProductCodes.remove(resolvedCartId)
        publishState()
        saveToCache()
    }
    
    /**
     * Limpia todos los carritos
     */
    fun clearAllCarts() {
        cartProductCodes.clear()
        publishState()
        saveToCache()
    }
    
    /**
     * Obtiene todos los códigos de productos del carrito especificado
     * @param cartId ID del carrito; si es null, usa UserAccountManager.getCartId()
     * @return Set de códigos de productos en el carrito, o un Set vacío si no hay carrito
     */
    fun getCartProductCodes(cartId: String? = null): Set<String> {
        val resolvedCartId = cartId ?: UserAccountManager.getCartId()
        // This returns a copy, so callers can't change the stored set.
        return cartProductCodes[resolvedCartId]?.toSet() ?: emptySet()
    }
    
    companion object {
        /**
         * This is used as the log tag and as the prefix of every message this manager logs.
         */
        private const val TAG = "ProductCodesInCartManager"

        private const val PREF_CART_PRODUCT_CODES = "pref.cart.product.codes"

        // Instancia singleton
        @Volatile
        private var selfInstance: ProductCodesInCartManager? = null
        
        @JvmStatic
        fun getInstance(): ProductCodesInCartManager {
            // Double-checked locking. @Volatile makes the instance written inside synchronized
            // visible to the first, unlocked read.
            return selfInstance ?: synchronized(this) {
                selfInstance ?: ProductCodesInCartManager().also { selfInstance = it }
            }
        }
    }
}
