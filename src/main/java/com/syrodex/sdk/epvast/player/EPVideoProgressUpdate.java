package com.syrodex.sdk.epvast.player;

/*
 * Video progress update
 * 
 * Represents the current progress of a video and its total duration.
 * VIDEO_TIME_NOT_READY stands for a time that cannot be determined.
 */
public final class EPVideoProgressUpdate {
	  /**
	   * The sentinel goes through the same conversion as any other value, so its fields are -0.001
	   * (-1 / 1000f), not -1.
	   */
	  public static final EPVideoProgressUpdate VIDEO_TIME_NOT_READY = new EPVideoProgressUpdate(-1, -1);
	  public float currentTime;
	  public float duration;

	  
	  /*
	   * Video player progress update for the current content.	   
	   * params currentTime Current time of the video in milliseconds.
	   * params duration Total duration of the video in milliseconds.
	   */
	  public EPVideoProgressUpdate(long currentTime, long duration) {
	    // Inputs are milliseconds and are stored as seconds; for example, 2500 becomes 2.5f.
	    this.currentTime = currentTime/1000f;
	    this.duration = duration/1000f;
	  }

	  @Override
	  public boolean equals(final Object obj) {
	    if (this == obj) {
	      return true;
	    }
	    if (obj == null) {
	      return false;
	    }
	    if (getClass() != obj.getClass()) {
	      return false;
	    }
	    final EPVideoProgressUpdate other = (EPVideoProgressUpdate)obj;
	    // Comparing bit patterns makes NaN equal NaN and keeps 0.0 distinct from -0.0, the same as
	    // Float.equals.
	    if (Float.floatToIntBits(currentTime) != Float.floatToIntBits(other.currentTime)) {
	      return false;
	    }
	    if (Float.floatToIntBits(duration) != Float.floatToIntBits(other.duration)) {
	      return false;
	    }
	    return true;
	  }


	  /*
	   * Get the current time of the video in seconds.
	   */
	  public float getCurrentTime(){
	    return this.currentTime;
	  }

	  /*
	   * Get the total duration of the video in seconds.
	   */
	  public float getDuration(){
	    return this.duration;
	  }

	  @Override
	  public String toString() {
	    return "VideoProgressUpdate [mCurrentTime=" +
	        this.currentTime +
	        ", mDuration=" +
	        this.duration +
	        "]";
	  }

}
