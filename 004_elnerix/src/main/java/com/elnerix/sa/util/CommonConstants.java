/*
 * Shared SWT colors and fixed strings: the trace config file extension, producer and plug-in
 * names, and command labels.
 */
package com.elnerix.sa.util;

import org.eclipse.swt.graphics.RGB;

/**
 * This class should contain application-wide strings
 *
 */
	
public class CommonConstants {
	
	public static final RGB RGB_RED_ERROR = new RGB(255,127,127);
	public static final RGB RGB_WHITE = new RGB(255,255,255);
	
	/**
	 * getTargetConfigInProject looks for a project-root file named "<launch config
	 * name>.traceConfig", ignoring case.
	 */
	public final static String DP_ARCHIVE_EXT = "traceConfig";
	public static final String DP_NAME = "ARM Haps Trace";
	/**
	 * getPluginFromProducer compares this with each plug-in name, ignoring case.
	 */
	public static final String TRACE_TARGET_ENGINE_PLUGIN_ID = "Trace Target";
	public static final String STOP_COLLECTING_TRACE = "StopTrace";
	public static final String START_COLLECTING_TRACE = "StartTrace";
	public static final String APPLY_TARGET_SETTINGS = "Apply target settings";
	public static final String GENERAL_CONFIG_CB_NAME = "General config";
	
	

}
