/* Stand-in for the Eclipse 3.x update manager (org.eclipse.update.core), which Eclipse 4.20 no longer has: only the members this project calls. */
package org.eclipse.update.core;

import org.osgi.framework.Version;

/**
 * A feature's identifier and version.
 */
public class VersionedIdentifier {

	private final String identifier;
	private final Version version;

	public VersionedIdentifier(String identifier, Version version) {
		this.identifier = identifier;
		this.version = version;
	}

	public String getIdentifier() {
		return identifier;
	}

	public Version getVersion() {
		return version;
	}
}
