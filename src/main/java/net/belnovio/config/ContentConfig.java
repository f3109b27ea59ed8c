/*
 * Collects the content endpoints as static strings; the category, latest and recommended fragments
 * fetch LINK_CATEGORY, LINK_LATEST and RECOMMENDED_APP.
 */
package net.belnovio.config;

public class ContentConfig {

    public static final String LIST_WALLPAPER_APP           = "";
	public static final String LINK_PLAY_STORE          	= "https://play.google.com/store/apps/developer?id=ExampleDeveloper";
	/**
	 * The three fetched links differ only in the fungsi query value.
	 */
	public static final String LINK_LATEST          		= "https://winterwalls.example/?app_id=example.winter_wallpaper&fungsi=latest";
    public static final String LINK_CATEGORY                = "https://winterwalls.example/?app_id=example.winter_wallpaper&fungsi=category";
	public static final String RECOMMENDED_APP 				= "https://winterwalls.example/?app_id=example.winter_wallpaper&fungsi=other";

}
