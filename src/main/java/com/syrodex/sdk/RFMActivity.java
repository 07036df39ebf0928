/*
 * Full-screen host for an interstitial ad chosen by the launching intent. onCreate reads the
 * creative type (MRAID if absent) and an integer ad key, fetches that key's ad state from
 * AdManager, builds a root layout holding a frame container, asks the matching implementation for
 * its view, then loads and shows it. onDestroy removes the view and destroys the implementation,
 * and the back key passes through only when the implementation allows it.
 */
package com.syrodex.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.syrodex.sdk.ui.mediator.AdImplementation;
import com.syrodex.sdk.ui.mediator.MraidImplementation;
import com.syrodex.sdk.ui.mediator.VastImplementation;
import com.syrodex.sdk.vast.views.RFMNativeMediaView;
import com.syrodex.util.RFMLog;

public class RFMActivity extends Activity {
  public final String logTag = "RFMActivity";
  public int adKey;
  public String creativeType;
  public AdImplementation adImplementation;
  public FrameLayout adContainer;
  public static final String INTENT_KEY_ADKEY = "adkey";
  public static final String INTENT_KEY_MEDIATION_TYPE ="creativeType";
  public AdState.AdStateRO adState;
  public View adView;
  /**
   * Fixed id assigned to the root RelativeLayout in onCreate.
   */
  public int containerId = 100;

  /**
   * Generates the ad view for the corresponding ad implementation
   */
  private View createAdView(){
    // Types are matched case-insensitively in the order vast2, MRAID, native; any other value
    // leaves adImplementation null and returns null, so showAd then finishes the activity.
    if(creativeType.equalsIgnoreCase("vast2")) {
      adImplementation = new VastImplementation(this, adState, getIntent().getExtras());
      return adImplementation.createAdView();
    }
    if(creativeType.equalsIgnoreCase("MRAID")) {
      adImplementation = new MraidImplementation(this, adState, AdManager.getInstance().getTouchGesture(adKey), true, getIntent().getExtras());
      return adImplementation.createAdView(); 
    }
    if(creativeType.equalsIgnoreCase("native")) {
      // The native implementation gets null where the others get the ad state, which is why
      // onCreate lets native run without one.
      adImplementation = new RFMNativeMediaView(this, null, getIntent().getExtras());
      return adImplementation.createAdView(); 
    }
    return null;
  }

  /**
   * Helper method to loadData into the adImplementation and shows the data 
   */

  private void showAd(){
    if(adImplementation != null){
      // load must run before show so the implementation has its content when it is displayed.
      adImplementation.load();
      adImplementation.show();
    }else{
      if(RFMLog.canLogDebug()){
        RFMLog.d(logTag, "adRequest", "Failed to show interstitial, missing ad implementation for mediation type "+creativeType);
      }
      finish();
    }
  }

  @Override
  public void attachBaseContext(Context newBase){
    super.attachBaseContext(ContextWrapperHelper.wrap(newBase));
  }


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Intent intent = getIntent();

    creativeType = (String) intent.getStringExtra(INTENT_KEY_MEDIATION_TYPE);
    if(creativeType == null) {
      creativeType = "MRAID";
    }
    // A missing key gives -1, which is then looked up in AdManager like any other key.
    adKey = (Integer) intent.getIntExtra(INTENT_KEY_ADKEY, -1);
    
    adState = AdManager.getInstance().getAdState(adKey);
    // Only non-native creatives need an ad state; a native creative continues even when the lookup
    // returns null.
    if(adState == null && !creativeType.equalsIgnoreCase("native")){
      if(RFMLog.canLogVerbose()){
        RFMLog.v(logTag, "adRequestStatus", "AdState not available available ");
      }
      // finish does not stop onCreate, so return before building the layout and ad view.
      this.finish();
      return;
    }

    RelativeLayout rl = new RelativeLayout(this);
    rl.setId(containerId);
    adContainer = new FrameLayout(this);

    //Set the layout
    FrameLayout.LayoutParams rp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT, Gravity.CENTER);
    adContainer.setLayoutParams(rp);
    rl.addView(adContainer);
    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
    setContentView(rl, params);

    // The view is placed in the container before showAd runs load and show.
    adView = createAdView();
    if(adView != null){
      adView.setVisibility(View.VISIBLE);
      adContainer.addView(adView);
    }
    showAd();
  }


  @Override
  public void onDestroy(){
    super.onDestroy();
    // These checks cover the early return in onCreate, after which neither the container nor the
    // view was created.
    if(adContainer != null && adView != null){
      adContainer.removeView(adView);
    }
    // Exceptions from destroy are swallowed, printed only at verbose logging, so activity teardown
    // still completes.
    try{

      if(adImplementation != null){
        adImplementation.destroy();
      }
    }catch(Exception ex){
      if(RFMLog.canLogVerbose()){
        ex.printStackTrace();
      } 
    }
    
  }	

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {

    if(keyCode == KeyEvent.KEYCODE_BACK){
      // Returning true consumes the back key and keeps the activity open; otherwise the default
      // Activity key handling applies.
      if(!adImplementation.allowBackPress()){
        RFMLog.d(logTag, logTag, "Cancel Back press");
        return true;
      }
    }
    return super.onKeyDown(keyCode, event);
  }
}
