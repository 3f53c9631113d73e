/*
 * Loads a Properties map from a named asset file. Any read failure becomes an unchecked
 * IllegalStateException, so callers get either a loaded map or a thrown error.
 */
package com.obdafen.sanarhymes;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Reads a properties file from the app's assets.
 */
public class PuttuRhymesPropertyReader {

	private Context context;

	public PuttuRhymesPropertyReader(Context context) {
		this.context = context;
	}

	public Properties getProperties(String fileName) {
		Properties properties = new Properties();
		// try-with-resources closes the asset stream even when load fails.
		try (InputStream in = context.getAssets().open(fileName)) {
			properties.load(in);
		} catch (IOException e) {
			throw new IllegalStateException("Cannot read asset " + fileName, e);
		}
		return properties;
	}
}
