/*
 * Holds this bundle's log message texts. On first use, the static block has NLS read the messages
 * properties file and assign each entry to the static field below that has the same name. Callers
 * then read a field directly, with no lookup call.
 */
package com.elnerix.sa.arm.targetconfig.nls;

import org.eclipse.osgi.util.NLS;

/**
 * Messages represents all log messages used in this bundle.
 */
public class Messages extends NLS {
    private static final String BUNDLE_NAME = "com.elnerix.sa.arm.targetconfig.nls.messages";

    static {
        // initialize resource bundles
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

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

    public static String error_getting_current_project;

    public static String error_loading_data_consumer;

    public static String error_creating_data_accessor_manager_in_launch_hook;

    public static String error_gettings_xpcom_service_by_contract_id;

    public static String error_creating_dam_lifespan_listener;

    /**
     * Fields are matched to entries by exact name, so adding a message needs both a new field here
     * and the same key in the messages properties file; an entry without a field is never loaded
     * into this class.
     */
    public static String unknown_reason;
}
