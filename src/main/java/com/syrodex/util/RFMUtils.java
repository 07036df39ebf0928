/*
 * Static helpers for networking, ad video and view code: URL decoding, validation and
 * normalization, network and video-bitrate checks, device and screen lookups, id counters and
 * small I/O routines. The URL helpers chain together: validateURL first asks isMalformedEncoding,
 * then isInvalidUri, to choose between toUri and the plain URI constructor, and isValidURL turns
 * that into a boolean; decodeUrl wraps decodeFully the same way. getMaxBitrateForVideo reads the
 * active network through getActiveNetworkInfo2. State shared by every caller sits in static
 * fields: a lazily created cookie store and HTTP context, two independent id counters, and the
 * hardware-acceleration flag.
 */
package com.syrodex.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.media.CamcorderProfile;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import org.apache.http.client.CookieStore;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

/**
 * Utility class used for different purposes
 * 
 */
@SuppressLint("SimpleDateFormat")
public class RFMUtils {

	/**
	 * Created on the first getCookieStoreInstance call and then shared by every caller; because
	 * the field is public, code that reads it directly before that call sees null.
	 */
	public static CookieStore cookieStore = null;
	
	/**
	 * Lazily created by getHttpContextInstance under the class lock; like cookieStore, a direct
	 * read before the first call gives null.
	 */
	public static HttpContext httpContext = null;
	
	public static final Charset asciiCharset = Charset.forName("US-ASCII");

	public static final Charset utf8Charset = Charset.forName("UTF-8");
	
	/**
	 * Starts false and changes only through setHwAccelerationAllowed or a direct write; neither
	 * path is synchronized.
	 */
	public static boolean hwAccelerationAllowed = false;
	
	/**
	 * A fixed VAST 2.0 Wrapper document, built as one compile-time constant string. It points to a
	 * further VAST tag URI and lists impression, tracking-event and click-tracking URLs inside
	 * CDATA sections, so their ampersands and other query characters need no XML escaping.
	 */
	public static final String creativeCode = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
			+ "<VAST xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" version=\"2.0\" xsi:noNamespaceSchemaLocation=\"vast.xsd\">"
				+ "<Ad id=\"3950774\">" +
					"<Wrapper>" +
						"<AdSystem version=\"1\">AdServer</AdSystem>"+ 
						"<VASTAdTagURI><![CDATA[http://qa.adserver.example/eng-soln/qa-sites/videoTest/ad2/mobile_sample_VAST2.xml]]></VASTAdTagURI>"+
						"<Error><![CDATA[https://stats.adserver.example/stats/video/error/52d84051-cbd1-4f3c-8135-32df05b55cd7/2763/91240/429516/202/0//https/beacon-us-west.adserver.example/B3BDE13BCD117820252B35F6A6DED5E8E5CEB579A00388F205C12FC9A69BAC00B5BCC71E4E5082C6E676B04F48C52140C6D32ACB406AF9A3573D69410D7B7398C1821500F961A93E768EDCF0C2114EF4D457AE052A1965628F310ECE5C2067AB387D2B53E287C4EB522FB660E54FEFE915D84E38F0638A1F6316315506B4499E1D115F8F41B0A6503321A4BB317E8D11/[ERRORCODE]]]></Error>"+
						"<Impression><![CDATA[https://beacon-us-west.adserver.example/beacon/v/52d84051-cbd1-4f3c-8135-32df05b55cd7?accountId=2763&siteId=91240&zoneId=429516&e=CBADCB97774921C6E0A751530D6909851BF11348143293B7E1B6C7420C58A219FDA5BC6EAAEEF4C5BBC9FDCAE136174F0D4839AC29850419E3F724B6D498ED86A0067A5408B2FF233E68538F54341575CD86ABEA5E8BE9FCBC3FC6E6A0A408DD04EB1E759BA1F42DE9B315186BDBC08F80BC035050DA70DF5AC3E49F0EC896DC189C73C4813040CD52D656AB9EF4896B0CF6E48198B539EC]]></Impression>"+
						"<Impression><![CDATA[https://cm.g.doubleclick.net/pixel?google_nid=adserver&google_cm&google_sc]]></Impression>"+
						"<Impression><![CDATA[https://rtd.tubemogul.com/upi/pid/btu4jd3a?redir=https%3A%2F%2Fpixel.adserver.example%2Ftap.php%3Fv%3D191940%26nid%3D3778%26put%3D%24%7BUSER_ID%7D]]></Impression>"+
						"<Impression><![CDATA[https://match.adsrvr.org/track/cmf/adserver]]></Impression>"+
						"<Impression><![CDATA[https://pix04.revsci.net/D08734/a3/0/3/0.302?matchId=102]]></Impression>"+
						"<Impression><![CDATA[https://sync.tidaltv.com/GenericUserSync.ashx?dpid=695]]></Impression>"+
						"<Impression><![CDATA[https://sync.mathtag.com/sync/img?mt_exid=9&redir=https%3A%2F%2Fpixel.adserver.example%2Ftap.php%3Fv%3D4222%26nid%3D1512%26put%3D%5BMM_UUID%5D]]></Impression>"+
						"<Impression><![CDATA[https://i.w55c.net/ping_match.gif?ei=ADSERVER&rurl=https%3A%2F%2Fpixel.adserver.example%2Ftap.php%3Fv%3D4210%26nid%3D1523%26put%3D_wfivefivec_%26expires%3D30]]></Impression>"+
						"<Impression><![CDATA[https://track.eyeviewads.com/sync/adserver]]></Impression>"+
						"<Impression><![CDATA[https://secure.adnxs.com/getuidnb?https%3A%2F%2Fpixel.adserver.example%2Ftap.php%3Fv%3D109108%26nid%3D3876%26put%3D$UID%26expires%3D30]]></Impression>" +
						"<Creatives>" +
							"<Creative>" +
								"<Linear>"+
									"<TrackingEvents>"+
										 "<Tracking event=\"creativeView\"><![CDATA[https://beacon-us-west.adserver.example/beacon/v/52d84051-cbd1-4f3c-8135-32df05b55cd7?accountId=2763&siteId=91240&zoneId=429516&e=498E45A22EEBCA467E9FD4A50C412A71252B35F6A6DED5E8E5CEB579A00388F205C12FC9A69BAC00B5BCC71E4E5082C6E676B04F48C52140C6D32ACB406AF9A3573D69410D7B7398C1821500F961A93E768EDCF0C2114EF4D457AE052A1965628F310ECE5C2067AB387D2B53E287C4EB522FB660E54FEFE915D84E38F0638A1F6316315506B4499E1D115F8F41B0A6503321A4BB317E8D11]]></Tracking>" +
										 "<Tracking event=\"start\"><![CDATA[https://beacon-us-west.adserver.example/beacon/v/52d84051-cbd1-4f3c-8135-32df05b55cd7?accountId=2763&siteId=91240&zoneId=429516&e=4D98CF59C3051842252B35F6A6DED5E8E5CEB579A00388F205C12FC9A69BAC00B5BCC71E4E5082C6E676B04F48C52140C6D32ACB406AF9A3573D69410D7B7398C1821500F961A93E768EDCF0C2114EF4D457AE052A1965628F310ECE5C2067AB387D2B53E287C4EB522FB660E54FEFE915D84E38F0638A1F6316315506B4499E1D115F8F41B0A6503321A4BB317E8D11]]></Tracking>" +
										 "<Tracking event=\"midpoint\"><![CDATA[https://beacon-us-west.adserver.example/beacon/v/52d84051-cbd1-4f3c-8135-32df05b55cd7?accountId=2763&siteId=91240&zoneId=429516&e=2D6EF7C7B3D881A96DF283370A6B5D089D8DDD8036AF61D5B31C909C25D10AD31D6E90AEC802EC84D4FE543A5ACCC534DE1E5EF33DB42713FB8C9A75D4FE07F5CB8586B02F346C13739872B1A789DCF2172CD28438FCBB6A75C1C81276FFE390179622B3FCBA2F9911C572EC65478C9B6F25C46BABC9DC32C978F4C935AC2CBD4C9070CDC2F8F626DB36492CD3B0E6355475FBB7F15E217A]]></Tracking>" +
										 "<Tracking event=\"firstQuartile\"><![CDATA[https://beacon-us-west.adserver.example/beacon/v/52d84051-cbd1-4f3c-8135-32df05b55cd7?accountId=2763&siteId=91240&zoneId=429516&e=C1A0864160A107F46D3B560C398C115A956980A6955102D43CF228025D7C9707D4C8D0E70AE8CECB9A1635C0769D01E8A1256D229C8BD4AD9568F129F7EBC239985DCDE91B5A98B9AB736D5033CA9DEDD9A4EDE980D3F01233220358BDED903AC22E8FAE94163279C6FF20AA7CA658536967924DCF63B03F2C3DF49AF4E058F298DF08F80698C5AC71BD916F058B301FFDAA62341EF66C34]]></Tracking>" +
										 "<Tracking event=\"thirdQuartile\"><![CDATA[https://beacon-us-west.adserver.example/beacon/v/52d84051-cbd1-4f3c-8135-32df05b55cd7?accountId=2763&siteId=91240&zoneId=429516&e=3ADD8F99CD2216806D3B560C398C115A956980A6955102D43CF228025D7C9707D4C8D0E70AE8CECB9A1635C0769D01E8A1256D229C8BD4AD9568F129F7EBC239985DCDE91B5A98B9AB736D5033CA9DEDD9A4EDE980D3F01233220358BDED903AC22E8FAE94163279C6FF20AA7CA658536967924DCF63B03F2C3DF49AF4E058F298DF08F80698C5AC71BD916F058B301FFDAA62341EF66C34]]></Tracking>" +
										 "<Tracking event=\"complete\"><![CDATA[https://beacon-us-west.adserver.example/beacon/v/52d84051-cbd1-4f3c-8135-32df05b55cd7?accountId=2763&siteId=91240&zoneId=429516&e=EF05D8E5B84FFBB06DF283370A6B5D089D8DDD8036AF61D5B31C909C25D10AD31D6E90AEC802EC84D4FE543A5ACCC534DE1E5EF33DB42713FB8C9A75D4FE07F5CB8586B02F346C13739872B1A789DCF2172CD28438FCBB6A75C1C81276FFE390179622B3FCBA2F9911C572EC65478C9B6F25C46BABC9DC32C978F4C935AC2CBD4C9070CDC2F8F626DB36492CD3B0E6355475FBB7F15E217A]]></Tracking>" +
										 "<Tracking event=\"mute\"><![CDATA[https://beacon-us-west.adserver.example/beacon/v/52d84051-cbd1-4f3c-8135-32df05b55cd7?accountId=2763&siteId=91240&zoneId=429516&e=10B213DEAEF6A7217E7BD0BD7D8F99328CCF20E58484C48D27C70FAA2CC979EB6494E526459969CC9122C15FB15529B5A0D690167B5A93E2CBB789AEC0BB05A871440E7922BC8978FC268066013337680BFEC7E4890945CC92F72816AA1495FB9E669F70187FE9D804E0F4C011352D0BA3068EEC4CD196BCFA5AAE494CF4F3F7B0859BA34028B03C766F61FD5BD50738]]></Tracking>" +
										 "<Tracking event=\"unmute\"><![CDATA[https://beacon-us-west.adserver.example/beacon/v/52d84051-cbd1-4f3c-8135-32df05b55cd7?accountId=2763&siteId=91240&zoneId=429516&e=5E4FE07A95B9681E956980A6955102D43CF228025D7C9707D4C8D0E70AE8CECB9A1635C0769D01E8A1256D229C8BD4AD9568F129F7EBC239985DCDE91B5A98B9AB736D5033CA9DEDD9A4EDE980D3F01233220358BDED903AC22E8FAE94163279C6FF20AA7CA658536967924DCF63B03F2C3DF49AF4E058F298DF08F80698C5AC71BD916F058B301FFDAA62341EF66C34]]></Tracking>" +
										 "<Tracking event=\"pause\"><![CDATA[https://beacon-us-west.adserver.example/beacon/v/52d84051-cbd1-4f3c-8135-32df05b55cd7?accountId=2763&siteId=91240&zoneId=429516&e=339B8AF046CFF71C252B35F6A6DED5E8E5CEB579A00388F205C12FC9A69BAC00B5BCC71E4E5082C6E676B04F48C52140C6D32ACB406AF9A3573D69410D7B7398C1821500F961A93E768EDCF0C2114EF4D457AE052A1965628F310ECE5C2067AB387D2B53E287C4EB522FB660E54FEFE915D84E38F0638A1F6316315506B4499E1D115F8F41B0A6503321A4BB317E8D11]]></Tracking>" +
										 "<Tracking event=\"rewind\"><![CDATA[https://beacon-us-west.adserver.example/beacon/v/52d84051-cbd1-4f3c-8135-32df05b55cd7?accountId=2763&siteId=91240&zoneId=429516&e=4BBD41074F5242F5956980A6955102D43CF228025D7C9707D4C8D0E70AE8CECB9A1635C0769D01E8A1256D229C8BD4AD9568F129F7EBC239985DCDE91B5A98B9AB736D5033CA9DEDD9A4EDE980D3F01233220358BDED903AC22E8FAE94163279C6FF20AA7CA658536967924DCF63B03F2C3DF49AF4E058F298DF08F80698C5AC71BD916F058B301FFDAA62341EF66C34]]></Tracking>" +
										 "<Tracking event=\"resume\"><![CDATA[https://beacon-us-west.adserver.example/beacon/v/52d84051-cbd1-4f3c-8135-32df05b55cd7?accountId=2763&siteId=91240&zoneId=429516&e=45E9D63ECB91B27F956980A6955102D43CF228025D7C9707D4C8D0E70AE8CECB9A1635C0769D01E8A1256D229C8BD4AD9568F129F7EBC239985DCDE91B5A98B9AB736D5033CA9DEDD9A4EDE980D3F01233220358BDED903AC22E8FAE94163279C6FF20AA7CA658536967924DCF63B03F2C3DF49AF4E058F298DF08F80698C5AC71BD916F058B301FFDAA62341EF66C34]]></Tracking>" +
										 "<Tracking event=\"fullscreen\"><![CDATA[https://beacon-us-west.adserver.example/beacon/v/52d84051-cbd1-4f3c-8135-32df05b55cd7?accountId=2763&siteId=91240&zoneId=429516&e=FB78FA73384AC4F6DBA4D668DB6C8F9B1BF11348143293B7E1B6C7420C58A219FDA5BC6EAAEEF4C5BBC9FDCAE136174F0D4839AC29850419E3F724B6D498ED86A0067A5408B2FF233E68538F54341575CD86ABEA5E8BE9FCBC3FC6E6A0A408DD04EB1E759BA1F42DE9B315186BDBC08F80BC035050DA70DF5AC3E49F0EC896DC189C73C4813040CD52D656AB9EF4896B0CF6E48198B539EC]]></Tracking>" +
										 "<Tracking event=\"expand\"><![CDATA[https://beacon-us-west.adserver.example/beacon/v/52d84051-cbd1-4f3c-8135-32df05b55cd7?accountId=2763&siteId=91240&zoneId=429516&e=A226BB8D19D3B320956980A6955102D43CF228025D7C9707D4C8D0E70AE8CECB9A1635C0769D01E8A1256D229C8BD4AD9568F129F7EBC239985DCDE91B5A98B9AB736D5033CA9DEDD9A4EDE980D3F01233220358BDED903AC22E8FAE94163279C6FF20AA7CA658536967924DCF63B03F2C3DF49AF4E058F298DF08F80698C5AC71BD916F058B301FFDAA62341EF66C34]]></Tracking>" +
										 "<Tracking event=\"collapse\"><![CDATA[https://beacon-us-west.adserver.example/beacon/v/52d84051-cbd1-4f3c-8135-32df05b55cd7?accountId=2763&siteId=91240&zoneId=429516&e=C140A0DE32AE5E446DF283370A6B5D089D8DDD8036AF61D5B31C909C25D10AD31D6E90AEC802EC84D4FE543A5ACCC534DE1E5EF33DB42713FB8C9A75D4FE07F5CB8586B02F346C13739872B1A789DCF2172CD28438FCBB6A75C1C81276FFE390179622B3FCBA2F9911C572EC65478C9B6F25C46BABC9DC32C978F4C935AC2CBD4C9070CDC2F8F626DB36492CD3B0E6355475FBB7F15E217A]]></Tracking>" +
										 "<Tracking event=\"acceptInvitation\"><![CDATA[https://beacon-us-west.adserver.example/beacon/v/52d84051-cbd1-4f3c-8135-32df05b55cd7?accountId=2763&siteId=91240&zoneId=429516&e=CB7F724D5631BC92B5E2858846470B46F08D730B3E653969ADE9593F868EEC344FB20BF483116179CFA032BDF095D4DB1EAC4ABB902A32FE052C7C76288AD4BBD538FC975AA2DD0EE4A0B23751266F0E9147C09DD6E5063B048FDCA4C7453D08F984B0818770CDA2749844256885EA629B3E7058A565E3A7F4D4D49AE1F85934AC4ABFC86561470D4607BAF85BA15937D54B2B95BEA47CC367B075A8B3FAC811]]></Tracking>" +
										 "<Tracking event=\"close\"><![CDATA[https://beacon-us-west.adserver.example/beacon/v/52d84051-cbd1-4f3c-8135-32df05b55cd7?accountId=2763&siteId=91240&zoneId=429516&e=CCB9CB30B5A9782C252B35F6A6DED5E8E5CEB579A00388F205C12FC9A69BAC00B5BCC71E4E5082C6E676B04F48C52140C6D32ACB406AF9A3573D69410D7B7398C1821500F961A93E768EDCF0C2114EF4D457AE052A1965628F310ECE5C2067AB387D2B53E287C4EB522FB660E54FEFE915D84E38F0638A1F6316315506B4499E1D115F8F41B0A6503321A4BB317E8D11]]></Tracking>" +
									"</TrackingEvents>" +
									"<VideoClicks>" +
										 "<ClickTracking><![CDATA[https://beacon-us-west.adserver.example/beacon/v/52d84051-cbd1-4f3c-8135-32df05b55cd7?accountId=2763&siteId=91240&zoneId=429516&e=CFA77F47020C1768252B35F6A6DED5E8E5CEB579A00388F205C12FC9A69BAC00B5BCC71E4E5082C6E676B04F48C52140C6D32ACB406AF9A3573D69410D7B7398C1821500F961A93E768EDCF0C2114EF4D457AE052A1965628F310ECE5C2067AB387D2B53E287C4EB522FB660E54FEFE915D84E38F0638A1F6316315506B4499E1D115F8F41B0A6503321A4BB317E8D11]]></ClickTracking>" +
									"</VideoClicks>" +
								"</Linear>" +
							"</Creative>" +
						"</Creatives>" +
						"<Extensions>" +
							"<Extension name=\"com.rubiconproject.data\" type=\"Value\">" +
								"<AdServingData>" +
									"<ClearingPrice currency=\"USD\">0.000000</ClearingPrice>"+
								"</AdServingData>"+
							"</Extension>"+
						"</Extensions>"+
						"</Wrapper>"+
					"</Ad>"+
				"</VAST>";
	//Fields for creation of id sequence
		public final static AtomicInteger uniqueIdCounter = new AtomicInteger(1);
		/**
		 * Starts at 0, so the first createID call returns 1; it counts apart from uniqueIdCounter,
		 * so ids from the two methods can repeat each other.
		 */
		public static AtomicLong idSequence = new AtomicLong();
		/**
		 * Method to fully decode a URL
		 * @param s the input URL
		 * @return a String in url decoded form
		 */
		public static String decodeFully(String s) {
			// Null passes straight through, so decodeUrl and other callers must handle a null
			// result themselves.
			if(s == null)
				return null;
			String prev = s.trim();
			String decoded = prev;
			int i=0;
			
			// At most five passes, so text that was encoded several times unwinds one layer per
			// pass. For example, "a%2520b" becomes "a%20b", then "a b", and the third pass sees no
			// change and returns.
			for (i=0; i < 5; i++) {
				try {
					decoded = URLDecoder.decode(prev,"UTF-8");
					// A pass that changes nothing means no escapes remain, and that stable string
					// is the result.
					if (decoded.equals(prev)) {
					    return decoded;
					} else {
					    prev = decoded;
					}
				}catch(Exception e){
					if(RFMLog.canLogErr()){
						e.printStackTrace();
					}
					// strip stray percent signs and try again
					if(prev.contains("%")){
						prev = prev.replaceAll("%", "");
					}
				}
			}
			// Reached only when five passes did not settle. The result is the output of the last
			// pass that decoded without error; if every pass threw, it is the trimmed input. For
			// example, "100%" throws, loses its "%", and the next pass returns "100".
			return decoded;
		}
		/**
		 * Method to check if a URL is encoded properly
		 * @param url URL to be checked
		 * @return boolean value indicating decoding status
		 */
		public static boolean isMalformedEncoding(String url){
			// Starts as true and flips only if decoding finishes, so any exception, including one
			// caused by a stray "%" or a null argument, reports the text as malformed.
			boolean malformed = true;
			try {
				URLDecoder.decode(url,"UTF-8");
				malformed = !malformed;
			} catch (UnsupportedEncodingException e) {
				
			}catch(Exception e) {
				if(RFMLog.canLogErr()){
					e.printStackTrace();
				}
			}
			return malformed;
		}
		/**
		 * Method to check if a URL can not be parsed as a URI
		 * @param url URL to be checked
		 * @return true if the URL is not a valid URI
		 */
		public static boolean isInvalidUri(String url){
			boolean invalid = true;
			try {
				// The single-argument URI constructor rejects characters such as unescaped spaces;
				// only that URISyntaxException is caught here.
				URI u = new URI(url);
				invalid = !invalid;
			} catch(URISyntaxException e1) {
				if(RFMLog.canLogVerbose()){
					RFMLog.d("RFMUtils", "network", "Url is not encoded, url:"+url);
					e1.printStackTrace();
				}
			}
			return invalid;
		}
		
		/**
		 * This function will check network is available or not
		 * @param context
		 * @return method returns true if network available or False if not
		 */
		public static boolean checkNetworkStatus(Context context) {
			// Defaults to true, so a missing permission or a failure while querying counts as
			// available; only a null or unconnected active network gives false.
			boolean rv = true;
			int hasPermission = context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE);
			if(hasPermission == PackageManager.PERMISSION_DENIED) {
				if(RFMLog.canLogDebug()){
					RFMLog.d("RFMUtils", "network", "No permission to check satus");
				}
			}else{
				try {
					ConnectivityManager connectivityManager=(ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
					NetworkInfo networkInfo=connectivityManager.getActiveNetworkInfo();
					if((networkInfo==null)||(! networkInfo.isConnected())) {
						rv = false;
					}else{
						if(RFMLog.canLogVerbose()){
							RFMLog.v("RFMUtils", "network", "Network available");
						}
					}
				}catch(Exception e){
				}	
			}
	
	        return rv;
		}
		
		/**
		 * Method to return a unique sequence for producing the id
		 * @return returns ID long
		 */
		public static long createID() {
			// incrementAndGet is atomic, so concurrent callers each get a distinct, increasing
			// value.
			return RFMUtils.idSequence.incrementAndGet();
		}
		
		/**
		 * Method to create an URI from the URL string
		 * @param url
		 *            URL String
		 * @return URI
		 * @throws MalformedURLException
		 * @throws URISyntaxException
		 */
		public static URI toUri(String url) throws MalformedURLException,
				URISyntaxException {
			URI uri = null;
			try {
	 
				URL _uri = new URL(url);
				uri = new URI(_uri.getProtocol(), _uri.getUserInfo(), _uri.getHost(),
						_uri.getPort(), _uri.getPath(), _uri.getQuery(), _uri.getRef());
			} catch (Exception e) {
				if (RFMLog.canLogVerbose()) {
					RFMLog.v("RFMUtils", "network",
							"Failed to convert url to uri: " + url);
				}
	 
				// Rethrows the same exception after logging, so callers see the
				// MalformedURLException from new URL or the URISyntaxException from the URI
				// constructor.
				throw e;
			}
	 
			return uri;
		}
	 
		/**
		 * Method to decodes a url
		 * 
		 * @param url
		 *            url String
		 * @return String decoded URL
		 */
		public static String decodeUrl(String url) {
	 
			// Keeps the raw input as the fallback result if decodeFully throws, so this method
			// returns the input instead of failing.
			String decodeUrl = url;
			try {
				decodeUrl = decodeFully(url);
			}catch (Exception e) {
				if (RFMLog.canLogVerbose()) {
					RFMLog.v("RFMUtils", "decodeurl", "Error while trying to decode Url " + url + " error: " + e.getMessage());
				}
			}
	 
			return decodeUrl;
		}
	 

		/**
		 * Method to create a circular drawable of the given size and color
		 * 
		 * @param width
		 *            intrinsic width of the drawable
		 * @param height
		 *            intrinsic height of the drawable
		 * @param color
		 *            background color for the image
		 * @return the oval drawable
		 */
		public static ShapeDrawable drawCircle(int width, int height,int color) {
			ShapeDrawable d;
			OvalShape ovalShape;
			ovalShape = new OvalShape();
			d = new ShapeDrawable(ovalShape);
			// The intrinsic size is the size the drawable reports to views that measure it; the
			// oval is then drawn to fill whatever bounds it gets.
			d.setIntrinsicHeight(height);
			d.setIntrinsicWidth(width);
			d.getPaint().setColor(color);
			return d;
		}
		
		
		/**
		 * Method to fetch the device id
		 * @param context
		 * @return String
		 */
		public static String fetchDeviceId(Context context) {
			String android_id = Settings.Secure.getString(context.getContentResolver(),Settings.Secure.ANDROID_ID);
			// Maps a null ID to an empty string, so callers can concatenate or compare the result
			// without a null check.
			if (android_id == null) {
				android_id = "";
			}
			return android_id;
		}
		
		/**
		 * Method to get the screen size
		 * @param context
		 * @return DisplayMetrics
		 */
		public static DisplayMetrics fetchScreenSize(Context context) {
			// Fills the metrics from the default display of the window service; the values reflect
			// the display at the time of the call.
			WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
			Display display = wm.getDefaultDisplay() ;
			DisplayMetrics metrics = new DisplayMetrics();
			display.getMetrics(metrics);
			return metrics;
		}
		
		/**
		 * Method to genrate the unique id 
		 * @return int valued id
		 */
		public static int generateUniqueId(){
			// Compare-and-set loop: it reads the counter, tries to store the next value, and
			// retries if another thread changed the counter in between.
			int n ;
			while(true){
				 n = uniqueIdCounter.get() ;
				int newn = n+1 ;
				if(newn > Long.MAX_VALUE - 1) {
					newn = 1;
				}
				if(uniqueIdCounter.compareAndSet(n, newn)){
					break;
				}
			}
			// Returns the value seen before the increment, so with the counter starting at 1 the
			// first call returns 1 and the next returns 2.
			return n;
		}
		
		/**
		 * Method to fetch the cookie manager
		 * @return CookieStore
		 */
		public synchronized static CookieStore getCookieStoreInstance() {
	        // Synchronized lazy creation, so threads racing on the first call still share a single
	        // store.
	        if (cookieStore == null) {
	            cookieStore = new BasicCookieStore(); 
	        }
	        return cookieStore;
		}
		
		/**
		 * Method to fetch the http context
		 * @return HttpContext
		 */
		public synchronized static HttpContext getHttpContextInstance() {
	        if (httpContext == null) {
	        	httpContext = new BasicHttpContext(); 
	        }
	        return httpContext;
		}
		
		/**
		 * Method to get the max bitrate of video download on the current network
		 * @param context
		 * @return int bitrate
		 */
		public static int getMaxBitrateForVideo(Context context){
			// Result is in kilobits per second. 600 is the starting cap, used for mobile or
			// unknown networks.
			int currentSpeed = 600;
			int networkType = ConnectivityManager.TYPE_MOBILE;
			int bitrate;
			
			// With no active network, networkType stays TYPE_MOBILE and bitrate becomes -1, which
			// falls to the default case below; for example, an offline device gets 600.
			NetworkInfo info = getActiveNetworkInfo2(context);
			if(info != null) {
				try{
					int type = info.getType();
					bitrate = info.getSubtype();
					networkType = type;
				}catch (Exception e) {
					if(RFMLog.canLogVerbose()){
						e.printStackTrace();
					}
					// If reading the network type throws, the subtype is treated as LTE, which
					// gives 1200 below because networkType keeps its mobile default.
					bitrate= TelephonyManager.NETWORK_TYPE_LTE;
				}
			} else {
				bitrate = -1;
			}
			// Wi-Fi raises the cap to 2000 before the camcorder check can lower it.
			if(networkType == ConnectivityManager.TYPE_WIFI){
				currentSpeed = 2000;
			}
			try{
				// Uses the device's high-quality camcorder profile as a rough ceiling on video
				// bitrate.
				CamcorderProfile profile = CamcorderProfile.get(CamcorderProfile.QUALITY_HIGH);
				int br = profile.videoBitRate;
				// Profile bitrates are in bits per second; values over 1000 are divided down to
				// kilobits, so 12,000,000 becomes 12000.
				if(br > 0 && br > 1000)
					br = br/1000;
				
				 // Keeps the smaller of the network cap and the profile rate; for example, Wi-Fi
				 // with a 12000 profile stays at 2000, while a 1500 profile gives 1500.
				 if(br < currentSpeed){
					currentSpeed = br;
				 }
				
			}catch(Exception e){
				if(RFMLog.canLogVerbose()){
					RFMLog.v("RFMUtils", "vast", "CamcoderProvide not available on device " + e.getMessage());
				}
				// If the profile lookup throws, the result is 2000 whatever the network; the
				// mobile switch below can still override it.
				currentSpeed = 2000;
			}
			

			// For mobile and Bluetooth types the subtype alone decides, replacing any value
			// computed above.
			if(networkType == ConnectivityManager.TYPE_BLUETOOTH || networkType == ConnectivityManager.TYPE_MOBILE){
				switch(bitrate){
				case TelephonyManager.NETWORK_TYPE_LTE:
				case TelephonyManager.NETWORK_TYPE_HSPA:
					currentSpeed = 1200;
					break;
				case TelephonyManager.NETWORK_TYPE_HSDPA:
				case TelephonyManager.NETWORK_TYPE_HSPAP:
					currentSpeed = 2000;
					break;
				// Every other subtype, including the -1 used when no network is active, gets the
				// lowest rate.
				default:
					currentSpeed = 600;
					break;
				}
			}	
			return currentSpeed;
		}
		
	    /**
	     * Returns null both when there is no active network and when the lookup throws, so callers
	     * cannot tell these two cases apart.
	     */
	    public static NetworkInfo getActiveNetworkInfo2(Context context){
	    	try{
			    ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
		        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		        
		        if(networkInfo != null){
		        	return networkInfo;
		        }
	    	}catch(Exception e){
	    		if(RFMLog.canLogVerbose()){
	    			e.printStackTrace();
	    		}
	    	}
	        return null;
	    }
	    
	    /**
	     * Method to check if class exists 
	     * @param className
	     * @return boolean
	     */
	    public static boolean isClassAvailable(String className){
	    	boolean isExists = false;
	    	try{
		        // Class.forName initializes the class if it is found; a missing class throws
		        // ClassNotFoundException, which is caught so the method returns false.
		        Class<?> clazz = Class.forName(className);
		        if(clazz != null){
		            isExists = true;
		        }
	    	}catch(Exception e){
	    	}
	        return isExists;
	    }
	    
	    public static boolean isRequestVideoLink(String link) {
			// The suffix match is case-sensitive and looks at the whole string, so "clip.MP4" and
			// "clip.mp4?x=1" both return false.
			if(link == null) return false;
			else if(link.endsWith(".mp4") || link.endsWith(".webm") || link.endsWith(".mpeg") || link.endsWith(".3gp") || link.endsWith(".wmv") || link.endsWith(".avi") || link.endsWith(".mov")){
				return true;
			}
			return false;
		}
	    
	    public static boolean isRequestSpecialAppLink(String link){
	    	if(link == null) {
	    		// Schemes are matched as prefixes, while the map and store hosts are matched
	    		// anywhere in the string.
	    		return false;
	    	}else if(link.startsWith("mailto:") || link.startsWith("geo:0,0?q=") || link.startsWith("market://") || link.contains("maps.google.com/maps") || link.contains("play.google.com/store")){
	    		return true;
	    	}
	    	
	    	return false;
	    }
		/****
		 * This method will return -1 which is match_parent / fill_parent.
		 * @return -1
		 */
		public static int getFillParentLP() {
			return ViewGroup.LayoutParams.MATCH_PARENT;
		}
		/**
		 * Checks whether the URL passes validateURL.
		 * 
		 * @param url
		 * @return True if valid, false if null or invalid
		 */
		public static boolean isValidURL(String url) {

			// Null is rejected here, though validateURL alone would return an empty string for it.
			if (url == null) {
				return false;
			}

			boolean toReturn = true;
			try {
				RFMUtils.validateURL(url);
			} catch(Exception e) {
				toReturn = false;
			}

			return toReturn;
		}
		
		/**
		 * Plain static write with no synchronization, so another thread's read may not see the new
		 * value at once.
		 */
		public static void setHwAccelerationAllowed(boolean hwAccelerationAllowed) {
			RFMUtils.hwAccelerationAllowed = hwAccelerationAllowed;
		}
		
		public static boolean isHwAccelerationAllowed() {
			return hwAccelerationAllowed;
		}

		/**
		 * Validates and normalizes a URL
		 * @param input URL to be validated
		 * @return the normalized URL, an empty string for null input
		 * @throws UnsupportedEncodingException
		 * @throws MalformedURLException
		 * @throws URISyntaxException
		 */
		public static String validateURL(String input) throws UnsupportedEncodingException, MalformedURLException, URISyntaxException {
			// Null gives an empty string, not an exception.
			if (input == null) {
				return "";
			}
			input = input.trim();
			if (isMalformedEncoding(input)) {
				if(input.contains("%")){
					return input.replaceAll("%", "");
				}else{
					throw new UnsupportedEncodingException("Invalid URL, improperly encoded url: "+input);
				}
			}
			URI u;
			// Input that the single-argument URI constructor rejects is rebuilt component by
			// component through toUri, which quotes illegal characters; other input is parsed as
			// it stands.
			if (isInvalidUri(input)) {
				u = toUri(input);
			} else {
				u = new URI(input);
			}
			
			// toURL throws IllegalArgumentException for a relative URI such as "foo", and
			// MalformedURLException for a scheme with no URL handler; both reach the caller.
			return u.toURL().toString();
		}
		
		public static String readFully(Reader reader) throws IOException {
			try {
				StringWriter writer = new StringWriter();
			    char[] buffer = new char[1024];
			    // Reads in 1024-character chunks until read returns -1 at end of stream, copying
			    // only the count actually read each time.
			    for (int count; (count = reader.read(buffer)) != -1; ) {
			        writer.write(buffer, 0, count);
			    }
			    return writer.toString();
			} finally {
				// Closes the reader even when a read throws, so the caller must not use it after
				// this call.
				reader.close();
			}
		}
		
		public static void deleteRecursively(File directory) throws IOException {
		    // listFiles returns null when the path is not a directory or cannot be read; that case
		    // is turned into an IOException here.
		    File[] files_inside = directory.listFiles();
		    if (files_inside == null) {
		        throw new IOException("not a readable directory: " + directory);
		    }
		    for (File file : files_inside) {
		        // Empties a subdirectory first, because File.delete cannot remove a directory that
		        // still has entries.
		        if (file.isDirectory()) {
		            deleteRecursively(file);
		        }
		        // Stops at the first file that cannot be deleted, leaving the remaining entries in
		        // place. The directory passed in is emptied but never deleted itself.
		        if (!file.delete()) {
		            throw new IOException("failed to delete file: " + file);
		        }
		    }
		}
		
		/**
		 * Closes the given object, ignoring checked exceptions
		 * @param closeable object to close, may be null
		 */
		public static void closeQuietly(Closeable closeable) {
			// Null is allowed and does nothing.
			if (closeable != null) {
				try {
					// Runtime exceptions from close are rethrown; only checked exceptions such as
					// IOException are swallowed.
					closeable.close();
				} catch (RuntimeException rethrown) {
					throw rethrown;
				} catch (Exception ignored) {
				}
			}
		}

}
