package com.taltedex.perseus

import android.annotation.SuppressLint
import android.util.Log
import com.google.android.gms.tagmanager.CustomTagProvider
import io.reactivex.schedulers.Schedulers

/**
 * The Tag Manager tag through which events reach Perseus: each call saves its parameters as one
 * hit, which PerseusWorker sends later.
 */
class PerseusTag : CustomTagProvider {

    @SuppressLint("CheckResult")
    override fun execute(parameters: MutableMap<String, Any>?) {
        PerseusApp.appComponent.perseusSaveHitUseCase.run(parameters.orEmpty().mapValues { it.value.toString() })
            .subscribeOn(Schedulers.io())
            .subscribe(
                { Log.i("PerseusSuccess", "Hit saved") },
                { t -> Log.e("PerseusError", "Error happened while saving hit!", t) }
            )
    }
}
