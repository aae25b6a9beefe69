/*
 * Holds the plugin's user-facing text as public static String fields. The static initializer asks
 * NLS to fill each field from a properties bundle when the class is first loaded, so callers just
 * read fields such as TTFMessages.Err_ImportTask.
 */
package com.elnerix.targettaskframework;

import org.eclipse.osgi.util.NLS;

/**
 * This class is used as a wrapper for all user presented messages. These can
 * be localized.
 */

public class TTFMessages extends NLS {
	/**
	 * Base name of the properties bundle, resolved within this package, with locale-specific
	 * variants chosen by NLS.
	 */
	private static final String BUNDLE_NAME = 
		"com.elnerix.targettaskframework.TTFmessages"; //$NON-NLS-1$
	
	/**
	 * NLS matches each field to the bundle key with exactly the same name, so renaming a field
	 * means renaming its key too.
	 */
	public static String TargetTaskConsole;
	public static String ExecutingTaskJob;

    public static String DeleteAllDialog;
    public static String DeleteTaskDialog;
    public static String DeleteAllMessage;
    public static String DeleteTaskMessage;  
    
    public static String ErrorTitle;
    public static String ActiveDebugContextName;
    public static String EditWizardTitle;
    public static String Err_OpeningTaskView;
    
    public static String Log_CreatedTask;
    public static String Log_TasksDeleted;
    public static String Log_TaskDeleted;
    public static String Log_TaskDuplicated;
    public static String Log_RunConfigDeleted;
    public static String Log_TaskCreated;
    public static String Log_TasksAssociatedWithContext;
    
    public static String Err_LoadingData;
    public static String Err_SavingData;
    public static String Err_FileNotFound;
    public static String Err_ResourceChanged;
    public static String Err_LoadingRunConfig;
    public static String Err_SavingRunConfig;
    public static String Err_LoadingTaskProviderExtension;
    public static String Err_LoadingTaskProvider;
    public static String Err_CouldNotOpenTask;
    public static String Err_LoadingHistoryData;
    public static String Err_SavingHistoryData;
    public static String Err_SettingContext;
    public static String Err_AccessWorkspaceData;
    public static String Err_AccessHistoryData;
    public static String Err_ReadingLaunchConfig;
    public static String Err_LoadingLaunchConfig;
    public static String Err_NoCWbinFolder;
    public static String Err_ImportTask;
    public static String Err_ExportingTask;
    public static String Err_ImportingTask;
    public static String Err_ErrorLoadFromTTF;
    
    /**
     * Used as a MessageFormat pattern, with the task file path passed as its argument when an
     * import file is not found.
     */
    public static String Msg_TaskChanged;
    public static String Msg_TaskDoesNotExist;
    public static String Msg_LoadChangesOnFileSystem;
    
    public static String TTF_DetailedError0;
    public static String TTF_DetailedLog;
    public static String Qst_TTFSaveAnyway;

    
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, TTFMessages.class);
	}

	/**
	 * Private so the class only serves as a static holder and is never instantiated.
	 */
	private TTFMessages() {}
}
