package com.draberio.bundle.manager.repo

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {

    /**
     * Retrofit rejects a base URL whose path lacks a trailing slash. The app's start may point it
     * elsewhere before the first query.
     */
    var baseUrl = "https://conf.bundle-host.example/"

    /**
     * Built once on first access; Kotlin's default lazy is synchronized, so concurrent first
     * callers share one instance.
     */
    val bundleService: BundleApi by lazy {
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(BundleApi::class.java)
    }
}
