/*
 * Analysis point set up field by field: access kind and size, action, an address with an optional
 * range that can be taken as inside or outside, and an optional data comparison by value, mask and
 * mode. createEmptyImpl takes a UUID string, and description text goes with the point.
 */
package org.mozilla.interfaces;

public interface IsaAnalysispoint extends nsISupports {

	public static final String ISAANALYSISPOINT_IID = "{3c0abe60-21f7-11df-8a39-0800200c9a66}";

	public void createEmptyImpl(String uuid);

	public int getAccess();

	public void setAccess(int access);

	public int getAccessSize();

	public void setAccessSize(int accessSize);

	public int getAction();

	public void setAction(int action);

	public IsaAddress32 getAddress();

	public void setAddress(IsaAddress32 address);

	/**
	 * Read-only here: unlike the address, the hash address has no setter in this interface.
	 */
	public IsaAddress32 getHashAddress();

	public int getDataCompareMask();

	public void setDataCompareMask(int mask);

	public int getDataCompareMode();

	public void setDataCompareMode(int mode);

	public int getDataCompareValue();

	public void setDataCompareValue(int value);

	public String getDescription();

	public void setDescription(String description);

	public boolean getEnableDataCompare();

	public void setEnableDataCompare(boolean enable);

	public boolean getEnableRange();

	public void setEnableRange(boolean enable);

	public boolean getOutsideRange();

	public void setOutsideRange(boolean outside);

	public int getRange();

	public void setRange(int range);

	/**
	 * Enabled, installed, line, source and type are write-only through this interface, since no
	 * getters are declared for them.
	 */
	public void setEnabled(boolean enabled);

	public void setInstalled(boolean installed);

	public void setLine(int line);

	public void setSource(String source);

	public void setType(int type);
}
