/*
 * Keeps a set of boolean feature flags, each tagged with a version, in memory and in a local
 * database, and answers whether a key is enabled. loadConfig stores a callback, compares the
 * caller's version with the stored one, and then either fetches the flags remotely and saves them
 * or reads the saved ones. In both cases the in-memory list is refreshed and the callback is
 * posted on threadScheduler. enabled reads that shared list and blocks the calling thread until a
 * database read ends if the list is still empty.
 */
package com.renretix.servicecore.repositories

import com.renretix.commons.properties.AppProperties
import com.renretix.models.errors.ConnectionError
import com.renretix.models.extensions.notNull
import com.renretix.models.models.db.Configuration
import com.renretix.models.results.ConfigurationResult
import com.renretix.servicecore.internal.core.ApiClient
import com.renretix.servicecore.internal.core.errors.ErrorHandler
import com.renretix.servicecore.internal.dao.AppDatabase
import com.renretix.servicecore.internal.extensions.launchSilent
import com.renretix.servicecore.internal.implementations.RepositoryImpl
import com.renretix.servicecore.internal.rx.PeYaObservableDisposable
import com.renretix.servicecore.internal.scheduler.TaskScheduler
import com.renretix.servicecore.services.InitialData

import io.reactivex.Scheduler

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

class ConfigurationRepository(
    appDatabase: AppDatabase,
    private val apiClient: ApiClient,
    scheduler: TaskScheduler,
    private val appProperties: AppProperties,
    errorHandler: ErrorHandler,
    ioScheduler: Scheduler,
    threadScheduler: Scheduler
) : RepositoryImpl(scheduler,errorHandler,ioScheduler,threadScheduler) {
    private val dao = appDatabase.getConfigurationDao()
    private var savedVersion: Int = 0
    /**
     * Stays null until some load assigns it; hasConfigs treats an empty list the same as null.
     */
    private var config: List<Configuration>? = null
    /**
     * Only the callback from the latest loadConfig call is kept, so an earlier caller is not
     * notified.
     */
    private var block: ((Boolean) -> Unit)? = null

    /**
     * Reads the DAO only if nothing is in memory yet. The result is always true, so fallbackLoad
     * watches for completion rather than the value.
     */
    private fun asyncLoad(): Deferred<Boolean> = GlobalScope.async {
        if(!hasConfigs()) config = dao.getConfiguration()
        true
    }

    // Waits until a single load of the stored configurations finishes
    private fun fallbackLoad() {
        // The loop ends once that load finishes or configurations exist. Each pass blocks the
        // calling thread for 300 ms.
        val load = asyncLoad()
        while(!load.isCompleted && !hasConfigs())
            Thread.sleep(300)
    }

    /**
     * Does nothing if loadConfig has not set a callback yet.
     */
    private fun completeAction(result:Boolean = false) {
        block?.let { threadScheduler.scheduleDirect { it(result) } }
    }

    private fun hasConfigs() = config?.isNotEmpty() ?: false

    private fun getRemote(newVersion: Int) {
        // The request runs with appParamId. Success passes the returned map to onConfigSuccess,
        // and any error reports false to the callback.
        scheduler.add(PeYaObservableDisposable(
            apiClient.create(InitialData::class, InitialData::getAppConfig)
                 .getAppConfig(appProperties.appParamId())
                ,errorHandler,next = { result: ConfigurationResult -> onConfigSuccess(newVersion, result.result) },
            error = { _: Throwable, _: ConnectionError, _: Boolean -> onConfigError() },ioScheduler = ioScheduler,threadScheduler = threadScheduler).execute()
        )
    }

    /**
     * The list is reloaded and success reported only when saveConfig returns one entry per row
     * written.
     */
    private fun onConfigSuccess(newVersion: Int, result: Map<String, Boolean>) {
        launchSilent {
            val data = result.toList(newVersion)
            val response = dao.saveConfig(data)
            if(response.size == data.size) {
                config = dao.getConfiguration()
                completeAction(true)
            }
        }
    }

    private fun onConfigError() = completeAction(false)

    /**
     * Each map entry becomes a Configuration stamped with newVersion, so {"a" to true} at version
     * 3 gives [Configuration("a", true, 3)].
     */
    private fun Map<String, Boolean>.toList(newVersion: Int) = this.entries.fold(hashSetOf<Configuration>()) {
            set , item -> set.apply { add(Configuration(item.key, item.value,newVersion)) } }.toList()


    @JvmOverloads
    fun enabled(key: String, default: Boolean = !appProperties.shouldCallConfig()): Boolean = appProperties.run {
        when {
            shouldCallConfig() -> {
                    var value: Boolean
                    when {
                        hasConfigs() -> {
                            val configuration = config?.firstOrNull { it.key == key }
                            // An unknown key yields the default.
                            value = if (configuration.notNull()) configuration!!.value else default }
                        else -> {
                            fallbackLoad()
                            // Repeats the lookup after waiting, falling back to the default
                            // when no configurations are in memory.
                            value = config?.firstOrNull { it.key == key }?.value ?: default
                        }
                    }
                    value
                }
            // Without remote configuration every feature is enabled
            else -> true
        }
    }


    fun loadConfig(currentVersion: Int, block: (Boolean) -> Unit) {
        launchSilent  {
            this@ConfigurationRepository.block = block
            when {
                appProperties.shouldCallConfig() -> {
                    // Example: currentVersion 5 with a stored version of 4 fetches remotely, while
                    // 4 against 4 reads the saved rows.
                    savedVersion = dao.getVersion()
                    when {
                        currentVersion > savedVersion -> getRemote(currentVersion)
                        else -> {
                            config = dao.getConfiguration()
                            completeAction(true)
                        }
                    }
                }
                else -> completeAction(true)
            }
        }
    }



}
