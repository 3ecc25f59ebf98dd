package com.didi.sdk.business.api

/* The key-value stores under the other names their callers use; KVStorageManager holds them. */

object KVStorageFactory {
    @JvmStatic
    fun getInstance(): KVStorageServiceProvider = KVStorageManager.getInstance()
}

object KVStorageServiceFactory {
    @JvmStatic
    fun getProvider(): KVStorageServiceProvider = KVStorageManager.getInstance()
}

object KVStorageServiceManager {
    @JvmStatic
    fun getProvider(): KVStorageServiceProvider = KVStorageManager.getInstance()
}

object KVStorageServiceHolder {
    @JvmStatic
    val instance: KVStorageServiceProvider = KVStorageManager.getInstance()
}

class KVStorageService private constructor() {
    fun get(name: String): KVStorageServiceProvider.Storage = KVStorageManager.getInstance().getStorage(name)

    companion object {
        private val service = KVStorageService()

        @JvmStatic
        fun getInstance(): KVStorageService = service
    }
}
