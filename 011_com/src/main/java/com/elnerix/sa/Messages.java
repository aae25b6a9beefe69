/*
 * Holds the plug-in's translatable strings as public static fields that the Eclipse NLS loader
 * fills from the messages bundle when the class first loads. Code reads a field directly, for
 * example Messages.unknown_reason, and the static block ensures the values are set before that
 * first read.
 */
package com.elnerix.sa;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	/**
	 * Resolves to messages.properties in the com/elnerix/sa package, plus any locale variants.
	 */
	private static final String BUNDLE_NAME = "com.elnerix.sa.messages"; //$NON-NLS-1$
	/**
	 * Each field name must match a key in the bundle exactly; renaming a field without renaming
	 * its key leaves the field without its text. Fields must stay public, static and non-final so
	 * NLS can assign them.
	 */
	public static String invalid_hex_field;
	public static String invalid_hex_field_invalid_size;
	public static String invalid_hex_field_0x;
	public static String invalid_hex_field_invalid_size_32;
	public static String invalid_hex_field_invalid_size_16;
	public static String invalid_hex_field_invalid_size_11;
	public static String invalid_hex_field_invalid_size_8;
	public static String invalid_hex_field_invalid_size_4;

	/**
	 * Texts for decimal field validation and for failures in loading or finding data producers,
	 * consumers and other components.
	 */
	public static String invalid_dec_field;
	public static String invalid_dec_field_underflow;
	public static String invalid_dec_field_overflow;
	public static String error_loading_data_producer;
	public static String error_getting_current_project;
	public static String error_loading_data_consumer;
	public static String error_loading_data_producer_reader;
	public static String error_creating_data_accessor_manager_in_launch_hook;
	public static String error_gettings_xpcom_service_by_contract_id;
	public static String error_creating_dam_lifespan_listener;
	public static String unknown_reason;
	public static String error_data_producer_not_in_list;
	public static String error_data_consumer_not_in_list;
	public static String error_getting_plugin_client;
	public static String error_getting_plugin_vector;
	/**
	 * The remaining keys cover architecture support, missing sources, source archiving, licensing,
	 * configuration conversion, and data producer or trace errors.
	 */
	public static String AnalysisManager_ArchitectureNotSupported;
	public static String SourceNotFound_0;
	public static String SourceNotFound_00;
	public static String SourceNotFound_1;
	public static String SourceNotFound_2;
	public static String SourceNotFound_5;
	public static String SourceNotFound_6;
	public static String SourceNotFound_7;
	public static String SourceNotFound_do_not_locate_file_again;
	public static String SourceNotFound_error_locator;
	public static String SourceNotFound_error_launchconfig;
	public static String SourceFilesArchiver_Job_Name;
	public static String SourceFilesArchiver_Cancel_Message;
	public static String SourceFilesArchiver_Archiving_Message;
	public static String SourceFilesArchiver_Mapping_Message;
	public static String LicenseNotFound;
	public static String ConfigurationVersionConversionMessage;
	public static String ConfigurationVersionConversionTitle;
	public static String DataProducerReadErrorMessage;
	public static String DataProducerReadErrorTitle;
	public static String TraceTargetErrorMessage;
	public static String ConfigurationErrorMessage;
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

}
