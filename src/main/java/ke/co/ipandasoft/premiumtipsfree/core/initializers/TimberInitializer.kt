/*
 * Plants AppLogTree into Timber when the app starts, through Jetpack App Startup, with no other
 * initializers that must run first.
 */
package ke.co.ipandasoft.premiumtipsfree.core.initializers

import android.content.Context
import androidx.startup.Initializer
import logging.AppLogTree
import timber.log.Timber

class TimberInitializer : Initializer<Unit> {
  override fun create(context: Context) {
    Timber.plant(AppLogTree())
  }

  override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
