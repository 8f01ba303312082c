/*
 * Test shadow for AssetManager that replaces Robolectric's static nativeList so that listing a
 * path yields one name per top-level entry. Names keep the order in which Robolectric first
 * reports them.
 */
package com.selvoro.talking;

import android.content.res.AssetManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowArscAssetManager14;

import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Robolectric's asset manager lists every file below a folder of the resource apk ("0/a0_00.png")
 * where Android lists the folder's own entries ("0"). This keeps the first part of each name.
 */
@Implements(value = AssetManager.class, isInAndroidSdk = false)
public class ShadowAssetListing extends ShadowArscAssetManager14 {
	@Implementation
	protected static String[] nativeList(long ptr, String path) throws IOException {
		Set<String> names = new LinkedHashSet<String>();
		for (String name : ShadowArscAssetManager14.nativeList(ptr, path)) {
			// For "0/a0_00.png" the split gives "0". The LinkedHashSet drops the repeats that the
			// folder's other files would add.
			names.add(name.split("/")[0]);
		}
		return names.toArray(new String[0]);
	}
}
