/*
 * Builds the ad-choices and layout settings for natively rendered assets from a JSON config
 * object. createObject reads each of three keys in its own try block, so a bad value for one key
 * affects only that value and the rest are still used. A missing image or opt-out key falls back
 * to a built-in default, and a missing layout stays 0.
 */
package com.syrodex.sdk;

import com.syrodex.util.RFMLog;

import org.json.JSONObject;

/**
 * Helper class to abstract any information related to RFM rendered native
 * assets.
 * 
 */
public class NativeConfigInfo {

  public RFMNativeAssets.Image adChoicesImg;

  public String adChoicesOptUrl;

  public int layout;

  /**
   * Leaves layout at 0 and both references null.
   */
  public NativeConfigInfo() {}

  public NativeConfigInfo(int layout, RFMNativeAssets.Image adChoicesImg,
      String adChoicesOptUrl) {
    this.layout = layout;
    this.adChoicesImg = adChoicesImg;
    this.adChoicesOptUrl = adChoicesOptUrl;
  }

  /**
   * Getter for adChoices image
   * 
   * @return Image
   */
  public RFMNativeAssets.Image getAdChoicesImg() {
    return adChoicesImg;
  }

  /**
   * Getter for adChoices opt-out url
   * 
   * @return url
   */
  public String getAdChoicesOptURL() {
    return adChoicesOptUrl;
  }

  /**
   * Getter for layout
   * 
   * @return layout
   */
  public int getLayout() {
    return layout;
  }

  /**
   * Static method to create NativeConfigInfo object
   * 
   * @param jsonObject
   *          The configInfo object in json form
   * @return The NativeConfigInfo object
   */
  public static NativeConfigInfo createObject(JSONObject jsonObject) {
    // Null input gives null, not an object filled with defaults.
    if (jsonObject == null) {
      return null;
    }

    RFMNativeAssets.Image adChoicesImg = null;
    String adChoicesOptUrl = null;
    int layout = 0;

    try {
      try {
        if (jsonObject.has("layout")) {
          // getString coerces the value, so a JSON number 3 or the string "3" both give 3; a
          // non-numeric value throws, is caught, and layout stays 0.
          layout = Integer.parseInt(jsonObject.getString("layout"));
        }
      } catch (Exception e) {
        if (RFMLog.canLogVerbose()) {
          e.printStackTrace();
        }
      }

      try {
        String adChoicesImgUrl = "https://assets.adnetwork.example/advertising_option_icon.png";
        if (jsonObject.has("adChoicesImgUrl")) {
          adChoicesImgUrl = jsonObject.getString("adChoicesImgUrl").toString();
        }
        // The image always gets fixed size arguments of 15 and 15 and a single-space second
        // argument; any failure leaves the image null rather than the default.
        adChoicesImg = new RFMNativeAssets.Image(adChoicesImgUrl, " ", 15, 15, null, null);
      } catch (Exception e) {
        if (RFMLog.canLogVerbose()) {
          e.printStackTrace();
        }
        adChoicesImg = null;
      }

      try {
        adChoicesOptUrl = "http://adnetwork.example/privacy/consumer-online-profile-and-opt-out";
        if (jsonObject.has("adChoicesOptUrl")) {
          adChoicesOptUrl = jsonObject.getString("adChoicesOptUrl").toString();
        }
      } catch (Exception e) {
        if (RFMLog.canLogVerbose()) {
          e.printStackTrace();
        }
        // A failed read discards the default assigned above, so the opt-out URL ends up null.
        adChoicesOptUrl = null;
      }

      // Every key is already guarded above, so the outer catch and the final null return only
      // apply if building the object itself throws.
      return new NativeConfigInfo(layout, adChoicesImg, adChoicesOptUrl);
    } catch (Exception ex) {
      if (RFMLog.canLogVerbose()) {
        ex.printStackTrace();
      } else if (RFMLog.canLogDebug()) {
        RFMLog.d("NativeConfigInfo", "native",
            "Failed to parse config information from RFM response, error "
                + ex.getMessage());
      }
    }

    return null;
  }
}
