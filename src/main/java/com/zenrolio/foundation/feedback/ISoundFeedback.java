package com.zenrolio.foundation.feedback;

/**
 * Gives access to the sound feedback routine.
 * 
 */
public interface ISoundFeedback {

    /**
     * Plays the feedback sound.
     */
    void play();

    /** Tests if a sound is being played at the moment. */
    boolean isPlaying();

    /** Tests if sound feedback is enabled. */
    boolean isEnabled();
}
