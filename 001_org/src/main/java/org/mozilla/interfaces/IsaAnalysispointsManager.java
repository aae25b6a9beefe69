/*
 * Keeps analysis points per core: points are added and listed under a short core id, a maximum
 * core count is reported, and the set is loaded from a path or saved, with an ignore-all switch.
 */
package org.mozilla.interfaces;

public interface IsaAnalysispointsManager extends nsISupports {

	public static final String ISAANALYSISPOINTSMANAGER_IID = "{1ebfa71a-5165-4e88-85b6-f7325e3a5f18}";

	public void addAnalysispoint(IsaAnalysispoint analysispoint, short coreId);

	public IsaAnalysispointVector getAnalysispoints(short coreId);

	public int getMaxNumberOfCores();

	public void loadConfig(String path);

	public void saveConfig();

	public void setConfigPath(String path);

	public void setIgnoreAll(boolean ignoreAll);
}
