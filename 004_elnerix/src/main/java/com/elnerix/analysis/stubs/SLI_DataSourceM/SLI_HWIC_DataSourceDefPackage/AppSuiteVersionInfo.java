/*
 * Plain value record that carries one flag and two version strings as an IDL entity; the
 * no-argument constructor leaves the flag false and both strings null.
 */
package com.elnerix.analysis.stubs.SLI_DataSourceM.SLI_HWIC_DataSourceDefPackage;

import org.omg.CORBA.portable.IDLEntity;

public final class AppSuiteVersionInfo implements IDLEntity
{
	public boolean needsUpgrading = false;
	public String currentVersion = null;
	public String latestVersion = null;
	
	public AppSuiteVersionInfo ()
	{
	}

	public AppSuiteVersionInfo (boolean _needsUpgrading,
			String _currentVersion, String _latestVersion)
	{
		needsUpgrading = _needsUpgrading;
		currentVersion = _currentVersion;
		latestVersion = _latestVersion;
	}
}
