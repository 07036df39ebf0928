/*
 * Reacts to callbacks from the ad view. When an ad arrives, it animates the activity's header
 * image out and the ad view in; the other four callbacks do nothing. The application context taken
 * at construction is the one passed to the animation helpers.
 */
package zenvetec.mobile.discount.calculator;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdView;

class CustomAdListener implements AdListener {
	
	Context contexto; AdView adView; Activity activity;
	public CustomAdListener(Activity activity, AdView adView) {
		this.contexto = activity.getApplicationContext();
		this.adView = adView;
		this.activity = activity;
	}


	@Override
	public void onReceiveAd(Ad ad) {
		// Runs for each received ad, so both animations play again on every new ad.
		View headerImage = activity.findViewById(R.id.header_image);
		Animations.hideViews(R.anim.hide_down, contexto, headerImage);
		Animations.showViews(R.anim.show_up, contexto, adView);
	}

	@Override
	public void onDismissScreen(Ad ad) {
		
		
	}

	@Override
	public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode) {


		
	}

	@Override
	public void onLeaveApplication(Ad ad) {
		
		
	}

	@Override
	public void onPresentScreen(Ad ad) {
		
		
	}
	

}
