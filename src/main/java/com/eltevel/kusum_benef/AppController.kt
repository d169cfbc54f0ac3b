package com.eltevel.kusum_benef

import android.app.Application
import com.orm.SugarContext

/**
 * The application: keeps itself reachable as a Context for code that has no activity at hand,
 * and opens Sugar ORM's database (the stored self surveys).
 */
class AppController : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        SugarContext.init(this)
    }

    companion object {
        var instance: AppController? = null
    }
}
