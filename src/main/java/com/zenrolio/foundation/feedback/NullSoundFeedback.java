/*
 * Plays nothing, and always reports both that no sound is playing and that sound feedback is
 * disabled.
 */
package com.zenrolio.foundation.feedback;

/**
 * Null object pattern for {@link ISoundFeedback}.
 * 
 */
public class NullSoundFeedback implements ISoundFeedback {

    @Override
    public void play() {
    }

    @Override
    public boolean isPlaying() {
        return false;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }
}
