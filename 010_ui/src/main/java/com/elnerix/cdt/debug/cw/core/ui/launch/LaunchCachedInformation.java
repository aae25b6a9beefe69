package com.elnerix.cdt.debug.cw.core.ui.launch;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.IPath;

/**------------------------------------------------
 * - Singleton class to hold information to prevent 
 * 	 excessive reloading of binary data.
 *   
 *  The cached information is only returned while it is valid for the
 *  current exe (same path and modification time stamp).
 * 
 **************************************************/

public class LaunchCachedInformation {

	/**
	 * Only insert String type values.
	 * key is the CPU value.
	 */
	public static String CPU_KEY = "getCPU";

	/**
	 * key is the result of isBinary() value.
	 */
	public static String IS_BINARY_KEY = "isBinary";
	
	
	/** One and only instance of this class */
	private volatile static LaunchCachedInformation instance = null;
	
	/** key to check if we need to reset the information associated with this exe */
	private IPath fExePath = null;
	
	/** cache of information based on exe additional information */
	private Map<String, Object> fProjectPathCacheMap = new HashMap<String, Object>();

	/** include timeStamp information in the information caching */
	private long fTimeStamp = 0;

	/**
	 * Create the only instance for the class.
	 */
	protected LaunchCachedInformation() {
	}
	
	/**
	 * The instance is created on first use. After dispose() a new, empty instance is created.
	 */
	public static LaunchCachedInformation getInstance(){
		if ( instance == null ) {
			instance = new LaunchCachedInformation();
		}
		return instance;		
	}
	
	/**
	 * @param binaryFile path of the exe the information belongs to
	 * @param key key of the cached information
	 * @return the cached value, or null if none is valid for the exe
	 */
	public Object getCachedInformation(IPath binaryFile, String key) {
		Object value = null;
		//CW_FIX key could be converted to LaunchConstants object.
		if ( ( key == null ) ||(key.length() == 0) || ( fExePath == null ) ) {
			return null;
		}
		//CW_FIX I could be doing too much check to make sure the binary hasn't been recreated.
		if ( (fExePath.equals(binaryFile)) && (fTimeStamp != 0)
				&& fTimeStamp == fExePath.toFile().lastModified()) {
			value = fProjectPathCacheMap.get(key);
		}
		return value;
	}
	
	/**
	 * Insert value associated with key.
	 * @param binaryFile path of the exe the information belongs to
	 * @param key key of the cached information
	 * @param value value to cache
	 */
	public void setCachedInformation(IPath binaryFile, String key, Object value) {
		//CW_FIX key could be converted to LaunchConstants object.
		if ( ( key == null )||(key.length() == 0) || (binaryFile == null) ) {
			return;
		}
		// For the same exe, only this key is replaced and the other keys stay. The time stamp is
		// recorded only when switching to a new exe.
		if ( ( fExePath != null) && (binaryFile.equals(fExePath)) ) {
			// Clears this key only for the same exe.  
			fProjectPathCacheMap.remove(key);
		} else {
			// clear all keys if different exe.
			fProjectPathCacheMap.clear();
			// Switching to another exe drops all entries and records that file's current
			// modification time.
			fExePath = binaryFile;
			//Update timeStamp
			fTimeStamp = fExePath.toFile().lastModified();
		}
		fProjectPathCacheMap.put(key, value);
		
	}
	
	/**
	 * Use to destroy the singleton LaunchCachedInformation instance.
	 */
	public static void dispose() {
		// The next getInstance() builds a fresh instance with no cached entries.
		LaunchCachedInformation.instance = null;
	}
	
}
