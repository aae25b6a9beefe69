/*
 * Answers the engine's reads of global preferences as a CORBA read-only property bag. The boolean
 * getter is the only one that reads the plugin's preference store.
 */
package com.elnerix.cdt.debug.cw;

import com.elnerix.cdt.debug.cw.core.CWPlugin;

import cwdbg.ReadOnlyPropertyBagPOA;

/**
 * Activated as a servant in CWCallback.init and handed to the engine through GetGlobalPrefsMgr.
 */
public class CWGlobalPrefsPropertyBag extends ReadOnlyPropertyBagPOA {

	/**
	 * Checks for the key first because getBoolean alone returns false for a missing key. For
	 * example, an absent key with default true yields true, while a stored false yields false.
	 */
	public boolean GetAttributeBoolean(String key, boolean defaultvalue) {
		if (!CWPlugin.getDefault().getPluginPreferences().contains(key))
			return defaultvalue;
		return CWPlugin.getDefault().getPluginPreferences().getBoolean(key);
	}

	public byte GetAttributeByte(String key, byte defaultvalue) {
		return 0;
	}

	public short GetAttributeShort(String key, short defaultvalue) {
		return 0;
	}

	public int GetAttributeLong(String key, int defaultvalue) {
		return 0;
	}

	public long GetAttributeLongLong(String key, long defaultvalue) {
		return 0;
	}

	public float GetAttributeFloat(String key, float defaultvalue) {
		return 0;
	}

	public double GetAttributeDouble(String key, double defaultvalue) {
		return 0;
	}

	public String GetAttributeString(String key, String defaultvalue) {
		return null;
	}

	public String GetAttributeWString(String key, String defaultvalue) {
		return null;
	}

	public boolean[] GetAttributeBooleanArray(String key) {
		return null;
	}

	public byte[] GetAttributeByteArray(String key) {
		return null;
	}

	public short[] GetAttributeShortArray(String key) {
		return null;
	}

	public int[] GetAttributeLongArray(String key) {
		return null;
	}

	public long[] GetAttributeLongLongArray(String key) {
		return null;
	}

	public float[] GetAttributeFloatArray(String key) {
		return null;
	}

	public double[] GetAttributeDoubleArray(String key) {
		return null;
	}

	public String[] GetAttributeStringArray(String key) {
		return null;
	}

	public String[] GetAttributeWStringArray(String key) {
		return null;
	}

}
