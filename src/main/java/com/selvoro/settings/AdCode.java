/*
 * Holds ad network settings as public static fields that other code reads by class name; none is
 * final, so any of them can be reassigned at runtime and every later reader sees the new value.
 */
package com.selvoro.settings;

import com.selvoro.marketing.BrightRoll;

public class AdCode {
	public static String ADMOB_ID = "YOUR_ADMOB_ID";
	public static String ADMOB_INTERSTITIAL = "YOUR_ADMOB_INTERSTITIAL_ID";
	public static String ADX_ID = "YOUR_ADX_ID";
	public static String ADX_INTERSTITIAL = "YOUR_ADX_INTERSTITIAL_ID";
	public static String VIDEOAD_PROVIDER_BLACKLIST = "";

	public static String YUME_ADSERVERURL = "http://plg2.yumenetworks.com/";
	public static String YUME_DOMAINID = "YOUR_YUME_DOMAIN_ID";
	public static String YUME_QSPARAMS = "pubchannel=talkingcat";

	public static int BRIGHTROLL = 0;
	public static int BRIGHTROLL_TABLET = 0;
	/**
	 * The three category arrays are assigned the BrightRoll arrays by reference, not copied, so
	 * writing an element through either name changes what both names see.
	 */
	public static String[] BRIGHTROLL_APPCATEGORIES = BrightRoll.KIDS_APPCATEGORIES;
	public static String[] BRIGHTROLL_SECTIONCATEGORIES = BrightRoll.KIDS_SECTIONCATEGORIES;
	public static String[] BRIGHTROLL_PAGECATEGORIES = BrightRoll.KIDS_PAGECATEGORIES;

	public static String VIEWSTER_PARTNER_ID = "YOUR_VIEWSTER_PARTNER_ID";
	public static String VIEWSTER_GENRE = "android_business";
	
	public static String ADCOLONY = "YOUR_ADCOLONY_APP_ID";
	public static String ADCOLONY_ZONE_ID = "YOUR_ADCOLONY_ZONE_ID";

	public static String VUNGLE = "YOUR_VUNGLE_APP_ID";
	
	public static String APPLIFIER = "YOUR_APPLIFIER_ID";
	
	public static String TREMOR = "YOUR_TREMOR_ID";
	
	public static String AMAZON = "YOUR_AMAZON_APP_KEY";

	public static String INMOBI = "YOUR_INMOBI_ID";
}
