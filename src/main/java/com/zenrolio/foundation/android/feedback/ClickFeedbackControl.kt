package com.zenrolio.foundation.android.feedback

import android.content.Context
import android.media.AudioManager
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import com.zenrolio.foundation.android.ApplicationDelegateBase

/**
 * The click sound and the short vibration that the rating and feedback screens give on a tap,
 * each only when configured on.
 */
class ClickFeedbackControl {

    /**
     * Both stay off until configure is called, so play gives no feedback before then.
     */
    private var soundEnabled = false
    private var hapticEnabled = false

    fun configure(soundEnabled: Boolean, hapticEnabled: Boolean) {
        this.soundEnabled = soundEnabled
        this.hapticEnabled = hapticEnabled
    }

    fun play() {
        // Without an application instance there is nothing to play through, so neither sound nor
        // vibration happens.
        val context: Context = ApplicationDelegateBase.getInstance() ?: return
        if (soundEnabled) {
            (context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager)
                ?.playSoundEffect(AudioManager.FX_KEY_CLICK)
        }
        if (hapticEnabled) {
            // A device with no vibrator service gets the sound only.
            val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
            // Vibrating needs the VIBRATE permission; without it the tap stays silent.
            runCatching {
                // VibrationEffect exists from API 26; older versions only take a plain duration.
                if (Build.VERSION.SDK_INT >= 26) {
                    vibrator.vibrate(VibrationEffect.createOneShot(VIBRATION_MS, VibrationEffect.DEFAULT_AMPLITUDE))
                } else {
                    @Suppress("DEPRECATION")
                    vibrator.vibrate(VIBRATION_MS)
                }
            }
        }
    }

    companion object {
        private const val VIBRATION_MS = 20L
    }
}
