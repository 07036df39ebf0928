/*
 * Holds an AudioManager reference and a sound flag that starts off.
 */
package com.zenrolio.foundation.android.feedback;

import android.media.AudioManager;

public class AndroidBuiltInSoundFeedbackControl {
    public AudioManager audioManager;

    public boolean soundEnabled = false;

}
