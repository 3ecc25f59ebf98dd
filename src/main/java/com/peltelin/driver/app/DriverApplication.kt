package com.peltelin.driver.app

import android.app.Application

/**
 * The app's Application (named in the manifest).
 */
class DriverApplication : Application() {

    override fun onCreate() {
        instance = this
        super.onCreate()
    }

    companion object {
        private lateinit var instance: DriverApplication

        @JvmStatic
        fun getInstance(): DriverApplication = instance
    }
}
