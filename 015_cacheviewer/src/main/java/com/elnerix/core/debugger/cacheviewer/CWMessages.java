/*
 * Holds the cache viewer's user-visible strings as public static fields, which a static
 * initializer fills from a properties resource bundle through Eclipse NLS. When the class is first
 * initialized, NLS.initializeMessages locates the bundle named by BUNDLE_NAME, using
 * locale-specific variants of the properties file where they exist. It then assigns to each field
 * the value stored under a key spelled exactly like the field's name. Other code reads the fields
 * directly, so the class never needs instances. Adding a message means adding both a field here
 * and a matching key in the properties file.
 */
package com.elnerix.core.debugger.cacheviewer;

import org.eclipse.osgi.util.NLS;

/**
 * This class provides access to externalized strings.
 */
public class CWMessages extends NLS {
	
	// please keep the following constants alphabetically ordered
	
	private static final String BUNDLE_NAME = "com.elnerix.core.debugger.cacheviewer." //$NON-NLS-1$
			+ "messages"; //$NON-NLS-1$
	
	/**
	 * NLS fills these fields by reflection and only takes fields that are public, static and not
	 * final, so declaring one final leaves it unassigned. A field whose name has no matching key
	 * in the properties file receives NLS's missing-message text instead of the intended string.
	 * Renaming a field therefore requires renaming its key as well.
	 */
	public static String Cache_Err_NonHexValue;
	public static String Cache_ErrDialogTitle;
	public static String CacheData_Err_SortError;
	public static String CacheData_Err_UnsuportedAttr;
	public static String CacheData_LineUpdateJob;
	public static String CacheData_LoadingDataJob;
	public static String CacheData_LoadingProgress;
	public static String CacheData_SortingJob;
	public static String CacheData_SortingProgress;
	public static String CacheData_WriteCacheDataProgress;
	/**
	 * Each Label and Tooltip pair is two separate keys, so the properties file needs an entry for
	 * both names. If one is absent, that one shows NLS's placeholder text while the other still
	 * appears normally.
	 */
	public static String CacheView_AttrAddressLabel;
	public static String CacheView_AttrAddressTooltip;
	public static String CacheView_ExAttrAddressLabel;
	public static String CacheView_ExAttrAddressTooltip;
	public static String CacheView_AttrCastoutLabel;
	public static String CacheView_AttrCastoutTooltip;
	public static String CacheView_AttrDirtyLabel;
	public static String CacheView_AttrDirtyTooltip;
	public static String CacheView_AttrLockLabel;
	public static String CacheView_AttrLockTooltip;
	public static String CacheView_AttrLRULabel;
	public static String CacheView_AttrLRUTooltip;
	public static String CacheView_AttrModifiedLabel;
	public static String CacheView_AttrModifiedTooltip;
	public static String CacheView_AttrNoncoherentLabel;
	public static String CacheView_AttrNoncoherentTooltip;
	public static String CacheView_AttrParityLabel;
	public static String CacheView_AttrParityTooltip;
	public static String CacheView_AttrSetLabel;
	public static String CacheView_AttrSetTooltip;
	public static String CacheView_AttrShareLabel;
	public static String CacheView_AttrShareTooltip;
	public static String CacheView_AttrSoleAllLabel;
	public static String CacheView_AttrSoleAllTooltip;
	public static String CacheView_AttrSoleIdLabel;
	public static String CacheView_AttrSoleIdTooltip;
	public static String CacheView_AttrSoleVLabel;
	public static String CacheView_AttrSoleVTooltip;
	public static String CacheView_AttrTaskIDLabel;
	public static String CacheView_AttrTaskIDTooltip;
	public static String CacheView_AttrValidLabel;
	public static String CacheView_AttrValidTooltip;
	public static String CacheView_AttrWayLabel;
	public static String CacheView_AttrWayTooltip;
	public static String CacheView_CacheDisableTooltip;
	public static String CacheView_CacheEnableTooltip;
	public static String CacheView_ChooseCacheCombo;
	public static String CacheView_CopyCacheAction;
	public static String CacheView_CopyCacheTooltip;
	public static String CacheView_CSV_Filetype;
	public static String CacheView_DisableCacheAction;
	public static String CacheView_DisableNotAllowedTooltip;
	public static String CacheView_DisableLRU_Action;
	public static String CacheView_DisableParity_Action;
	public static String CacheView_EnableCacheAction;
	public static String CacheView_EnableLRU_Action;
	public static String CacheView_EnableLRUTooltip;
	public static String CacheView_EnableNotSupportedTooltip;
	public static String CacheView_EnableOnceTooltip;
	public static String CacheView_EnableParity_Action;
	public static String CacheView_EnableParityTooltip;
	public static String CacheView_EnableTooltip;
	public static String CacheView_ExportCacheAction;
	public static String CacheView_ExportCacheTooltip;
	public static String CacheView_FlushAction;
	public static String CacheView_FlushLineAction;
	public static String CacheView_FlushLineTooltip;
	public static String CacheView_FlushTooltip;
	public static String CacheView_InverseLRUAction;
	public static String CacheView_InverseLRUTooltip;
	public static String CacheView_InvalidateAction;
	public static String CacheView_InvalidateLineAction;
	public static String CacheView_InvalidateLineTooltip;
	public static String CacheView_InvalidateTooltip;
	public static String CacheView_LockCacheAction;
	public static String CacheView_LockLineAction;
	public static String CacheView_LockLineTooltip;
	public static String CacheView_LockNWayAction;
	public static String CacheView_LockTooltip;
	public static String CacheView_LockWayAction;
	public static String CacheView_LockWayTooltip;
	public static String CacheView_MenuTooltip;
	/**
	 * These messages are looked up only once, when the class initializes. Editing the properties
	 * file at run time does not change values already assigned to the fields.
	 */
	public static String CacheView_Msg_NoLines;
	public static String CacheView_Msg_SelectCache;
	public static String CacheView_Msg_ViewerStopped;
	public static String CacheView_NAValue;
	public static String CacheView_NoCacheTooltip;
	public static String CacheView_NoDisableSupportTooltip;
	public static String CacheView_NoDisableAfterEnableSupportTooltip;
	public static String CacheView_NoEnableDisableSupportTooltip;
	public static String CacheView_NoEnableSupportTooltip;
	public static String CacheView_NoValue;
	public static String CacheView_PreserveSortingAction;
	public static String CacheView_PreserveSortingTooltip;
	public static String CacheView_RefreshAction;
	public static String CacheView_RefreshTooltip;
	public static String CacheView_SearchAction;
	public static String CacheView_SearchAgainAction;
	public static String CacheView_SearchAgainTooltip;
	public static String CacheView_SearchTooltip;
	public static String CacheView_SelectCacheDataContentDisplayToolTip;
	public static String CacheView_SelectCacheTypeToolTip;
	public static String CacheView_SelectTargetCombo;
	public static String CacheView_SynchronizeAction;
	public static String CacheView_SynchronizeLineAction;
	public static String CacheView_SynchronizeLineTooltip;
	public static String CacheView_SynchronizeTooltip;
	public static String CacheView_UnlockCacheAction;
	public static String CacheView_UnlockLineAction;
	public static String CacheView_UnlockNWayAction;
	public static String CacheView_UnlockWayAction;
	public static String CacheView_UnlockWayTooltip;
	public static String CacheView_ViewMemoryAction;
	public static String CacheView_ViewMemoryTooltip;
	public static String CacheView_ViewTitleWithCacheName;
	public static String CacheView_Warning_OverwriteFile;
	public static String CacheView_WordColumn;
	public static String CacheView_WriteAction;
	public static String CacheView_WriteTooltip;
	public static String CacheView_YesValue;
	public static String CopyActionRunnable_CopyJob;
	public static String CopyActionRunnable_ErrCopy;
	public static String CopyActionRunnable_ProgressTitle;
	public static String ExportActionRunnable_JobTitle;
	public static String ExportActionRunnable_ProgressTitle;
	public static String FlushActionRunnable_ErrFlushing;
	public static String FlushActionRunnable_ErrNotAllowed;
	public static String FlushActionRunnable_JobTitle;
	public static String FlushActionRunnable_ProgressTitle;
	public static String InvalidateActionRunnable_ErrInvalidating;
	public static String InvalidateActionRunnable_ErrNotAllowed;
	public static String InvalidateActionRunnable_JobTitle;
	public static String InvalidateActionRunnable_Progress;
	public static String LockWayActionRunnable_CommandNotAllowed;
	public static String LockWayActionRunnable_ErrWayNotSelected;
	public static String LockWayActionRunnable_Job;
	public static String LockWayActionRunnable_LockingProgress;
	public static String LockWayActionRunnable_LockingWayProgress;
	public static String LockWayActionRunnable_Progress;
	public static String LockWayActionRunnable_UnlockingProgress;
	public static String LockWayActionRunnable_UnlockingWayProgress;
	public static String Mode_Disassembly;
	public static String Mode_RawData;
	public static String SearchActionRunnable_ErrDlgTitle;
	public static String SearchActionRunnable_Job;
	public static String SearchActionRunnable_MsgAddresNotFound;
	public static String SearchActionRunnable_MsgStringNotFound;
	public static String SearchActionRunnable_Progress;
	public static String SearchDialog_Cancel;
	public static String SearchDialog_DialogTitle;
	public static String SearchDialog_Ok;
	public static String SearchDialog_OnlyAddressLabel;
	public static String SearchDialog_SearchTerm;
	public static String SynchronizeActionRunnable_CommandErr;
	public static String SynchronizeActionRunnable_CommandNotAllowed;
	public static String SynchronizeActionRunnable_Job;
	public static String SynchronizeActionRunnable_Progress;
	public static String Word_InstructionSeparator;
	public static String Word_NegativeNumber;
	/**
	 * The key in the properties file must use this exact spelling, because NLS matches fields to
	 * keys by exact name and does not correct or normalize them.
	 */
	public static String Word_NegativePoition;
	public static String Word_UnknownByteValue;
	public static String Word_UnknownInstructionValue;
	public static String WriteActionRunnable_Job;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, CWMessages.class);
	}

	/**
	 * The constructor is private so the class is never instantiated. All access goes through the
	 * static fields, which are populated once when the class initializes.
	 */
	private CWMessages() {
	}
}
