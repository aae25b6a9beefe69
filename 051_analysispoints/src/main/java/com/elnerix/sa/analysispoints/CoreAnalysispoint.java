package com.elnerix.sa.analysispoints;

/**
 * The part of an analysis point that one core of the target holds. Its entry in the analysis point
 * configuration carries the uuid of the analysis point followed by the core id.
 */
public class CoreAnalysispoint {

	private final Analysispoint fParent;
	private final short fCoreId;
	private boolean fEnabled;

	public CoreAnalysispoint(Analysispoint parent, short coreId, boolean enabled) {
		fParent = parent;
		fCoreId = coreId;
		fEnabled = enabled;
	}

	public Analysispoint getParent() {
		return fParent;
	}

	public short getCoreId() {
		return fCoreId;
	}

	public String getUuid() {
		return getUuid(fParent.getUuid(), fCoreId);
	}

	static String getUuid(String parentUuid, short coreId) {
		return parentUuid + "-" + coreId; //$NON-NLS-1$
	}

	public boolean isEnabled() {
		return fEnabled;
	}

	public void setEnabled(boolean enabled) {
		fEnabled = enabled;
	}
}
