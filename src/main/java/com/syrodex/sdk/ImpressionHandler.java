package com.syrodex.sdk;

import com.syrodex.util.FetchURLTask;
import com.syrodex.util.RFMExecutorService;
import com.syrodex.util.RFMLog;

public class ImpressionHandler {

  /**
   * Class to count the visibility of the view associated with ImpressionHandler
   * The counter is set to zero if the visibility is false.
   */
  public class VisibilityCounter implements VisibilityTracker.VisibilityListener{
    public long visibleMillis = 0L;

    @Override
    public void onVisibilityChanged(boolean isVisible) {
      if(isVisible){
        // Each visible callback counts as 150 ms, so one visible tick already passes the 100 ms
        // limit and fires.
        visibleMillis += 150L;
      }else{
        // Any hidden callback resets the count, so visibility must be continuous.
        visibleMillis = 0L;
      }
      if(visibleMillis >= 100L){
        // Can be called on every visible tick; fireTracker ignores calls after the first.
        fireImpression(ImpressionHandler.this);
      }
    }
  }

  public String trackingUrl;
  public boolean fired = false;
  public VisibilityCounter visibilityCounter;

  public ImpressionHandler(String trackingUrl){
    this.trackingUrl = trackingUrl;
    visibilityCounter = new VisibilityCounter();
  }

  /**
   * Method fires the actual impression. If impression already fired,
   * this method does nothing.
   * @param ih
   * 	Instance of ImpressionHandler containing vital details to fetchUrl.
   */
  public static void fireImpression(ImpressionHandler ih){
    ih.fireTracker();
  }

  /**
   * Method registers the Visibility counter for to be invoked on specified interval.
   * 
   * @param trackingUrl
   * 	The url from ad response to be fetched upon delivery of fireTracker call.
   * @param visibilityTracker
   * 	Instance of VisibilityTracker performing visibility count 
   * @return
   * 	null if visibilityTracker is null
   */
  public static ImpressionHandler attach(String trackingUrl, VisibilityTracker visibilityTracker){
    //Cant attach trackers to no place.
    if(visibilityTracker == null){
      return null;
    }

    ImpressionHandler ihInstance = new ImpressionHandler(trackingUrl);

    //Register with VisibilityTracker
    visibilityTracker.addVisibilityListener(ihInstance.visibilityCounter);
    return ihInstance;
  }

  /**
   * synchronized with the fired flag makes the tracking url go out at most once, even across
   * threads.
   */
  private synchronized void fireTracker(){
    if(!fired){
      if(RFMLog.canLogDebug()){
        RFMLog.d("ImpressionHandler", "adTracking", "Fire impression tracker, "+trackingUrl);
      }

      //Fire the tracking url.
      FetchURLTask task = new FetchURLTask(trackingUrl, null, null);
      try{
        RFMExecutorService.instance().getExecutorService().submit(task);
      }catch(Exception ex){
        RFMLog.e("ImpressionHandler", "adTracking", "Failed to firing impression tracker, "+ex.getMessage()+ex.getCause());
      }
      // Set even when submit fails, so a failed impression is not retried.
      fired = true;
    }
  }
}
