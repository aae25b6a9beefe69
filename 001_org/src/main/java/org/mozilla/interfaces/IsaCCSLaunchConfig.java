/*
 * Read-only connection settings of a launch configuration: connection and debug connection types,
 * tap and server hosts, port, executable name, an Aurora link with data rate and prefix, and a
 * serial number. Optional values are paired with boolean tests: isCCSExeSpecified, hasAurora and
 * isUtapSerialNoSpecified.
 */
package org.mozilla.interfaces;

public interface IsaCCSLaunchConfig extends nsISupports {

	public String getConnectionType();

	public String getTapIPAddressOrHostname();

	public String getCCSPort();

	public boolean isCCSExeSpecified();

	public String getCCSExeName();

	public String getCCSServerIPAddressOrHostname();

	public String getDebugConnectionType();

	public String getDebugCommandConverterPrefix();

	public boolean hasAurora();

	public int getAuroraDataRate();

	public String getAuroraCommandConverterPrefix();

	public boolean isUtapSerialNoSpecified();

	public String getUtapSerialNo();
}
