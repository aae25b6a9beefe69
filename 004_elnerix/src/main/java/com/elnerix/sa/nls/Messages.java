package com.elnerix.sa.nls;

import org.eclipse.osgi.util.NLS;

/**
 * Each public static String below is filled at class load from the messages bundle entry with the
 * same key. Renaming a field without renaming its key leaves that field without its translated
 * text.
 */
public class Messages extends NLS {
	
	// Names of the properties file containing the translations of the messages
	private static final String BUNDLE_NAME = "com.elnerix.sa.nls.messages"; //$NON-NLS-1$
	
	/* 	Declare members of the Messages class
		Each member must have the same name as in the properties file 
		and will be initialized with a message from the properties file  */
	public static String invalid_hex_field;
	public static String invalid_hex_field_invalid_size;
	public static String invalid_hex_field_0x;
	public static String invalid_hex_field_invalid_size_32;
	public static String invalid_hex_field_invalid_size_16;
	public static String invalid_hex_field_invalid_size_11;
	public static String invalid_hex_field_invalid_size_8;
	public static String invalid_hex_field_invalid_size_4;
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
	
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

}
