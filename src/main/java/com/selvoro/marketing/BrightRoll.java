/*
 * Three fixed kids category lists; AdCodeTest requires AdCode's matching fields to be these very
 * array objects.
 */
package com.selvoro.marketing;

/**
 * The BrightRoll category lists that AdCode shares by reference. The ad network itself is not part
 * of this app.
 */
public class BrightRoll {
	public static final String[] KIDS_APPCATEGORIES = { "kids", "games" };
	public static final String[] KIDS_SECTIONCATEGORIES = { "kids" };
	public static final String[] KIDS_PAGECATEGORIES = { "kids" };
}
