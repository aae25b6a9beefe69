/*
 * Holds the localized strings for this package as public static fields. The static initializer
 * passes the bundle base name and this class to NLS.initializeMessages, which fills each field
 * with the text stored under a key of the same name. Renaming a field therefore requires renaming
 * its key in the properties file.
 */
package com.elnerix.sa.trace.configandcollect;

import org.eclipse.osgi.util.NLS;

/**
 * Class used for handling NLS messages
 */
public final class Messages extends NLS {
    /**
     * Base name resolved on the classpath, so the bundle is messages.properties in this package
     * plus locale variants such as messages_de.properties.
     */
    private static final String BUNDLE_NAME = "com.elnerix.sa.trace.configandcollect.messages";//$NON-NLS-1$

    /**
     * Field names must match property keys exactly.
     */
    public static String TargetDataManager_extensionError;
    public static String TraceStream_1;
    public static String TraceStream_2;
    public static String TraceStream_3;
    public static String TraceStream_4;
    public static String TraceStream_5;
    public static String TraceStream_6;
    public static String TraceStream_7;
    public static String TraceStream_8;
    public static String TraceStream_9;
    public static String TraceStream_11;
    public static String TraceStream_12;
    public static String TraceStream_13;
    public static String TraceStream_14;
    public static String TraceStream_15;
    public static String TraceStream_16;
    public static String TraceStream_17;
    public static String TraceStream_18;
    public static String TraceStream_19;
    public static String TraceStream_ErrorDialogTitle;
    public static String TraceStream_InvalidConfig;
    public static String TraceStream_UploadProblems_title;
    public static String TraceStream_UploadProblems_message;
    public static String TraceStream_RefreshEditorsError;

    public static String ConfigConverter_1;
    public static String ConfigConverter_2;

    public static String TraceSave_1;
    public static String TraceSave_2;
    public static String TraceSave_3;
    public static String TraceSave_4;
    public static String TraceSave_5;
    public static String TraceSave_6;
    public static String TraceSave_7;

    public static String TraceViewerDataProducer_1;
    public static String TraceViewerDataProducer_2;
    public static String TraceViewerDataProducer_29;
    public static String TraceViewerDataProducer_3;
    public static String TraceViewerDataProducer_4;
    public static String TraceViewerDataProducer_5;
    public static String TraceViewerDataProducer_6;
    public static String TraceViewerDataProducer_7;

    public static String Error_ProcessorNotSupported;

    public static String TraceLaunch_FailedDueToTerminatedDebugSession;
    public static String TraceLaunch_LaunchConfigurationMissing;
    public static String TraceLaunch_UnknownLaunch;
    public static String TraceLaunch_UnsupportedLaunchConfigurationType;

    // Message to show when the configuration is failed during collection startup
    public static String TraceStream_MultipleConfigurationFailuresDuringCollectionStartup;
    public static String TraceStream_ConfigurationFailureDuringCollectionStartup;

    //Make sure that messages are initialized
    static {
        // Runs once when the class is first loaded, so the fields are filled before any code can
        // read them.
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /**
     * Constructor for Messages
     */
    private Messages() {
        // Cannot be instantiated
    }
}
