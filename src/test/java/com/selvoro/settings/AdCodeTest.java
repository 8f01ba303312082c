/*
 * Checks that AdCode's three BrightRoll category fields are BrightRoll's own arrays by identity,
 * not arrays with equal contents.
 */
package com.selvoro.settings;

import static org.junit.Assert.assertSame;

import com.selvoro.marketing.BrightRoll;

import org.junit.Test;

public class AdCodeTest {
	@Test
	public void brightRollCategoriesAreBrightRollsOwnArrays() {
		assertSame(BrightRoll.KIDS_APPCATEGORIES, AdCode.BRIGHTROLL_APPCATEGORIES);
		assertSame(BrightRoll.KIDS_SECTIONCATEGORIES, AdCode.BRIGHTROLL_SECTIONCATEGORIES);
		assertSame(BrightRoll.KIDS_PAGECATEGORIES, AdCode.BRIGHTROLL_PAGECATEGORIES);
	}
}
