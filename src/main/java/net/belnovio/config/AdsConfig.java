/*
 * Holds static ad settings: a mode number, the settings and notification endpoints, the key of the
 * ads JSON array, AdMob unit and app identifiers, interstitial pacing numbers, a connect-animation
 * flag and a default update message.
 */
package net.belnovio.config;

public class AdsConfig {

	/** Mode Config Settings **/
	public static final int ADS_CONFIGMODE 					= 1;
	public static final String ADS_ADMOB 					= "ADMOB";

	/**
	 * The settings and notification endpoints share the base address and app_id, and differ only
	 * in the fungsi value.
	 */
	public static final String ADS_CONFIGMODE_ONLINE_URL	= "https://winterwalls.example/?app_id=example.winter_wallpaper&fungsi=setting";
    public static final String URL_NOTIF                    = "https://winterwalls.example/?app_id=example.winter_wallpaper&fungsi=notif";
    public static final String JSONARRAY_ADSNAME 			= "adsonlineconfig";

	/* Ads Admob Settings */
	public static final String ADS_ADMOB_BANNER 			= "YOUR_ADMOB_BANNER_UNIT_ID";
	public static final String ADS_ADMOB_INTERSTITIALS		= "YOUR_ADMOB_INTERSTITIAL_UNIT_ID";
	public static final String ADS_APP_ID      				= "YOUR_ADMOB_APP_ID";
    public static final int INTERSTITIAL_SHOW_RANDOM = 1;
    public static final int INTERSTITIAL_SHOW_TIME_PERIOD = 60;
    public static final int INTERSTITIAL_SHOW_MAX_IN_PERIOD = 10;

    /** Flag animation when connecting **/
    public static final boolean SHOW_ANIMATION_CONNECT = false;

    /** Default Message notification **/
    public static final String MESSAGE_NOTIF = "New Update is available. Update to the new version to get more benefits and features.";

}
