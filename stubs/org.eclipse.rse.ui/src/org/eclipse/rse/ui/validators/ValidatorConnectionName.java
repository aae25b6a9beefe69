/* Stand-in for Eclipse RSE (org.eclipse.rse.ui): only the members this project calls. */
package org.eclipse.rse.ui.validators;

import org.eclipse.rse.core.RSECorePlugin;
import org.eclipse.rse.core.model.IHost;
import org.eclipse.rse.core.model.ISystemProfile;
import org.eclipse.rse.internal.ui.SystemResources;

/** Accepts a connection name that no other host of the profile has. */
public class ValidatorConnectionName implements ISystemValidator {

	public static final int MAX_LENGTH = 100;

	private final ISystemProfile profile;
	private final IHost original;

	/**
	 * @param profile the profile whose names are taken; null for every profile
	 * @param original the host being edited, whose own name is allowed; null for a new host
	 */
	public ValidatorConnectionName(ISystemProfile profile, IHost original) {
		this.profile = profile;
		this.original = original;
	}

	public String isValid(String text) {
		String name = text == null ? "" : text.trim();
		if (name.length() == 0)
			return SystemResources.MSG_CONNECTIONNAME_EMPTY;
		if (name.length() > MAX_LENGTH)
			return SystemResources.MSG_CONNECTIONNAME_TOOLONG.replace("%1", Integer.toString(MAX_LENGTH));
		for (IHost host : RSECorePlugin.getTheSystemRegistry().getHosts()) {
			if (host == original || (profile != null && host.getSystemProfile() != profile))
				continue;
			if (name.equalsIgnoreCase(host.getAliasName()))
				return SystemResources.MSG_CONNECTIONNAME_NOTUNIQUE.replace("%1", name);
		}
		return null;
	}
}
