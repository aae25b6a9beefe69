package com.elnerix.core.ide.cwprojectImporter.mcpReader;

/**
 * Resource types of a legacy project file (four-character codes) and the kinds of the items of
 * its file tree.
 */
public final class ProjectConsts {
	public static final int kProjectSaveInfo = ProjectUtils.MWFOURCHAR("PSAV"); //$NON-NLS-1$
	public static final int kStringTable = ProjectUtils.MWFOURCHAR("STRT"); //$NON-NLS-1$
	public static final int TARGETLIST = ProjectUtils.MWFOURCHAR("TLST"); //$NON-NLS-1$
	public static final int kOrderedTargetItemsResType = ProjectUtils.MWFOURCHAR("TORD"); //$NON-NLS-1$
	public static final int kOverlayInfoList = ProjectUtils.MWFOURCHAR("OVLY"); //$NON-NLS-1$
	public static final int TARGETSEGLIST = ProjectUtils.MWFOURCHAR("TSEG"); //$NON-NLS-1$
	public static final int TARGETLINKORDER = ProjectUtils.MWFOURCHAR("TLNK"); //$NON-NLS-1$
	public static final int kSubTargetInfoResType = ProjectUtils.MWFOURCHAR("SUBT"); //$NON-NLS-1$
	public static final int kSubProjectInfoResType = ProjectUtils.MWFOURCHAR("SUBP"); //$NON-NLS-1$
	public static final int kFrameworkInfoList = ProjectUtils.MWFOURCHAR("FRMW"); //$NON-NLS-1$
	public static final int TARGETPROJECTFILELISTINFO = ProjectUtils.MWFOURCHAR("TFLI"); //$NON-NLS-1$
	public static final int TARGETPROJECTFILELIST = ProjectUtils.MWFOURCHAR("TFIL"); //$NON-NLS-1$
	public static final int kPrefsRsrcType = ProjectUtils.MWFOURCHAR("PREF"); //$NON-NLS-1$
	public static final int kPrivatePluginDataRsrcType = ProjectUtils.MWFOURCHAR("PLUG"); //$NON-NLS-1$
	public static final int PROJECTLIST = ProjectUtils.MWFOURCHAR("PLST"); //$NON-NLS-1$

	/** Item kinds of the project file tree (PROJECTLIST). */
	public static final int ITEMTYPE_FILEGROUP = 1;
	public static final int ITEMTYPE_FILE = 2;
	public static final int ITEMTYPE_FILEROOTGROUP = 3;

	private ProjectConsts() {
	}
}
