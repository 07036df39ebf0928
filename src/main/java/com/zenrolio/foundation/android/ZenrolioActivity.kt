/*
 * Base activity that localizes its context and sets the system bar style. attachBaseContext is
 * final, so every subclass gets the optional locale override applied before the context attaches.
 * Each setContentView overload applies an edge-to-edge system bar style before delegating, so the
 * bars match the night mode in effect at that moment. onActivityResult reads the purchase
 * behavior's client after the superclass has handled the result.
 */
package com.zenrolio.foundation.android

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.ViewGroup
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import com.zenrolio.foundation.android.localization.OverrideLocaleContextWrapper
import com.zenrolio.foundation.android.market.PurchaseBehavior
import java.util.Locale

abstract class ZenrolioActivity : AppCompatActivity {
    constructor() : super()
    constructor(layoutResId: Int) : super(layoutResId)

    final override fun attachBaseContext(newBase: Context) {
        var base: Context = newBase
        if (OverrideLocaleContextWrapper.overrideLocale != null) {
            val configuration = base.resources.configuration
            // The override is lowercased only for matching. Any other value goes whole to Locale
            // as the language, so "de" gives German and an underscore form is not split into
            // language and country.
            val locale = when (OverrideLocaleContextWrapper.overrideLocale!!.lowercase()) {
                "zh_cn" -> Locale.SIMPLIFIED_CHINESE
                "zh_tw" -> Locale.TRADITIONAL_CHINESE
                else -> Locale(OverrideLocaleContextWrapper.overrideLocale!!)
            }
            // This changes the default locale for the entire process, not just this activity.
            Locale.setDefault(locale)
            // API 24 and later use setLocale. Older versions assign the deprecated locale field
            // instead.
            if (Build.VERSION.SDK_INT >= 24) {
                configuration.setLocale(locale)
            } else {
                @Suppress("DEPRECATION")
                configuration.locale = locale
            }
            // The existing resources are updated in place, and a configuration context is also
            // created and wrapped, so both paths see the locale.
            @Suppress("DEPRECATION")
            base.resources.updateConfiguration(configuration, base.resources.displayMetrics)
            val newBaseContext = base.createConfigurationContext(configuration)
            base = OverrideLocaleContextWrapper(newBaseContext)
        }
        super.attachBaseContext(base)
    }

    open fun applySystemBarStyle() {
        // Masking keeps only the night bits of uiMode. A value equal to UI_MODE_NIGHT_YES gets
        // dark bars; any other value gets light bars.
        val currentNightMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        val systemBarStyle = when (currentNightMode) {
            Configuration.UI_MODE_NIGHT_YES -> SystemBarStyle.dark(Color.TRANSPARENT)
            else -> SystemBarStyle.light(Color.TRANSPARENT, Color.TRANSPARENT)
        }
        enableEdgeToEdge(statusBarStyle = systemBarStyle, navigationBarStyle = systemBarStyle)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        PurchaseBehavior.getInstance().client
    }

    override fun setContentView(layoutResID: Int) {
        // The style is applied before the layout is set, in every overload, so content is laid out
        // edge-to-edge from the start.
        applySystemBarStyle()
        super.setContentView(layoutResID)
    }

    override fun setContentView(view: View?) {
        applySystemBarStyle()
        super.setContentView(view)
    }

    override fun setContentView(view: View?, params: ViewGroup.LayoutParams?) {
        applySystemBarStyle()
        super.setContentView(view, params)
    }
}
