/*
 * Holds the debugger core's user-visible texts as static strings that NLS fills in once, when the
 * class is initialized, from the CWMessages properties bundle. Each field is matched to the bundle
 * key with exactly its name, so a field and its key must be renamed together. Callers read the
 * fields directly, and the private constructor keeps the class from being instantiated.
 */
package com.elnerix.cdt.debug.cw;

import org.eclipse.osgi.util.NLS;

/**
 * The debugger core's messages, read from CWMessages.properties beside this class.
 */
public class CWMessages extends NLS {
	/**
	 * Base name of the bundle, resolved through the class loader of CWMessages, so the properties
	 * file must sit in this package.
	 */
	private static final String BUNDLE_NAME = "com.elnerix.cdt.debug.cw.CWMessages"; //$NON-NLS-1$

	/**
	 * These fields stay non-final because NLS assigns them by reflection; a field with no matching
	 * key gets a text reporting the missing message rather than staying null.
	 */
	public static String AddressNotAvailable;
	public static String AddressSpaceNotAvailable;
	public static String AttachLaunchDelegate_ErrLaunching;
	public static String BaseLaunchDelegate_ConnectionLost;
	public static String BaseLaunchDelegate_ConnectionLostAndLowPower;
	public static String BaseLaunchDelegate_Core;
	public static String BaseLaunchDelegate_LaunchHookCrash;
	public static String BaseLaunchDelegate_LowPower;
	public static String BaseLaunchDelegate_PID;
	public static String BogusRegisterValue_ExplicitReadOnly;
	public static String BogusRegisterValue_Nonreadable;
	public static String CWDebuggedBinaries_CancelBuildButton;
	public static String CWDebuggedBinaries_CancelCleanButton;
	public static String CWDebuggedBinaries_CleanDialogTitle;
	public static String CWDebuggedBinaries_CleanMessageText;
	public static String CWDebuggedBinaries_DialogTitle;
	public static String CWDebuggedBinaries_HideDialogCheckbox;
	public static String CWDebuggedBinaries_JustBuildButton;
	public static String CWDebuggedBinaries_MessageText;
	public static String CWDebuggedBinaries_TerminateAndBuildButton;
	public static String CWDebuggedBinaries_TerminateAndCleanButton;
	public static String CWFileCopyManager_CopyFailed;
	public static String CWFileCopyManager_CopyProgress;
	public static String CWFileCopyManager_FileException;
	public static String CWLaunchConfiguration_LaunchProgress;
	public static String CWLaunchConfiguration_Launching;
	public static String CWLaunchConfiguration_Running;
	public static String CWLaunchConfiguration_WrongLaunchMode;
	public static String CWMulticoreManager_MultiCoreOperationNotSupported;
	public static String ChameleonInitJobName;
	public static String DownloadLaunchDelegate_CreateSession;
	public static String DownloadLaunchDelegate_LaunchAppProgress;
	public static String ErrAlreadyDebugging;
	public static String ErrAlreadyDebugging_Question;
	public static String ErrAlreadyDebugging_Terminate;
	public static String ErrBlockWriteOutOfIndex;
	public static String ErrCWIdentifyExecutableCallFailed;
	public static String ErrCWNativeLoadFailed;
	public static String ErrCantGetAddressFromValue;
	public static String ErrChangingPC;
	public static String ErrCorbaInitFailed;
	public static String ErrCoreAlreadyConnected;
	public static String ErrCorruptedMulticoreData;
	public static String ErrDEExitedPrematurely;
	public static String ErrDELaunchCanceled;
	public static String ErrDENoNamePipe;
	public static String ErrDENoNamePipeNoAutoLaunch;
	public static String ErrDENotFound;
	public static String ErrDETimedOut;
	public static String ErrDeviceAlreadyInUse;
	public static String ErrDownloadInvalidTargetTaskProvider;
	public static String ErrDownloadTargetTaskNotFound;
	public static String ErrDownloadTargetTasksCldeExportFailed;
	public static String ErrEmptyErrorText;
	public static String ErrEmptyWarningText;
	public static String ErrErrCouldNotLoadDebugDatabase;
	public static String ErrIORTransferFailed;
	public static String ErrImportTypeIncompatible;
	public static String ErrInitializingDDD;
	public static String ErrInvalidLaunchConfigurationType;
	public static String ErrInvalidVariableSize;
	public static String ErrInvalidNumber;
	public static String ErrVariableDisposed;
	public static String ErrLaunchNotRunnable;
	public static String ErrMemReadFailed;
	public static String ErrMulticoreGroupsFailure_haltGroupHalted;
	public static String ErrMulticoreNoContext;
	public static String ErrMulticoreTypesImportException_AlreadyExists;
	public static String ErrMulticoreTypesImportException_FilenameNotUnique;
	public static String ErrMulticoreTypesImportException_ParseError;
	public static String ErrMulticoreTypesImportException_UnknownFile;
	public static String ErrMulticoreTypesImportException_UnknownFileExtension;
	public static String ErrMulticoreTypesImportException_UnsupportedProcessor;
	public static String ErrResetFailed;
	public static String ErrResumeOperationFailed;
	public static String ErrSessionCreateFailed;
	public static String ErrSourceNotFoundInSymInfo;
	public static String ErrStepOperationFailed;
	public static String ErrUnableToClearBreakpoint;
	public static String ErrUnableToCreateCWTarget;
	public static String ErrUnableToFindCWMachineForTarget;
	public static String ErrUnableToGetBreakpointInstanceInfo;
	public static String ErrUnableToGetCWCorbaInterface;
	public static String ErrUnableToResumeTarget;
	public static String ErrUnableToSendSignal;
	public static String ErrUnableToSetBreakpoint;
	public static String ErrUnableToSetBreakpointInstance;
	public static String ErrUnableToStopThread;
	public static String ErrUnableToUpdateSignal;
	public static String ErrUnableToWriteMemory;
	public static String ErrUnknownError;
	public static String ErrUnknownSystem;
	public static String ErrUnknownWarning;
	public static String LaunchProgress_BareboardProcessName;
	public static String LaunchProgress_LaunchingTaskName;
	public static String LaunchProgress_TargettingTaskName;
	public static String Launch_ConnectLabel;
	public static String Launch_TargetLabel;
	public static String LoadImportedSystemTypesErrorMessage;
	public static String LoadImportedSystemTypesErrorTitle;
	public static String LoadImportedSystemTypesMultipleErrorMessage;
	public static String MacrosSubstitutionError;
	public static String MacrosSubstitutionErrorNoDetails;
	public static String MulticoreManager_AllFilesExtension;
	public static String MulticoreOperation_UnsupportedOperation;
	public static String QstDownloadContinueDebugSession;
	public static String QstDownloadContinueFlashProgramming;
	public static String QstImportNewTask;
	public static String RseMigration_failedJtagConfigFileImport;
	public static String RseMigration_unknownSystem;
	public static String Session_LaunchExecutable;
	public static String Session_PrepareExecutable;
	public static String Session_PrepareLaunch;
	public static String SimulatorSelection_CCSSIM_GENERIC;
	public static String SimulatorSelection_CCSSIM_HS_ISS;
	public static String SimulatorSelection_CCSSIM_HS_PACC;
	public static String SimulatorSelection_CCSSIM_ISS;
	public static String SimulatorSelection_CCSSIM_PACC;
	public static String SimulatorSelection_Palladium;
	public static String SimulatorSelection_SIMICS;
	public static String SimulatorSelection_SOFTSIM_GENERIC;
	public static String SimulatorSelection_SOFTSIM_ISS;
	public static String SimulatorSelection_SOFTSIM_PACC;
	public static String StatusMulticoreReset;
	public static String StatusMulticoreRestart;
	public static String StatusMulticoreResume;
	public static String StatusMulticoreStepInto;
	public static String StatusMulticoreSuspend;
	public static String StatusMulticoreTerminate;
	public static String StepCountError;
	public static String SystemModelChangeHandler_JobTitleProcessRSEChange;
	public static String SystemModelChangeHandler_progressWaitingMulticoreInit;
	public static String SystemUnknownFamily;
	public static String ThreadAlreadyTerminated;
	public static String WrnDownloadUsingFlashProgrammingTask;

	static {
		// Runs during class initialization, so every field is already filled in before any caller
		// can read it.
		NLS.initializeMessages(BUNDLE_NAME, CWMessages.class);
	}

	private CWMessages() {
	}
}
