/*
 * Stand-in for the native analysis configuration component (@elnerix.com/fsl.components.sa.configuration;1):
 * a named, versioned tree of blocks and attributes.
 */
package org.mozilla.xpcom.standin.sa;

import org.mozilla.interfaces.IsaConfiguration;

public class Configuration extends ConfigBlock implements IsaConfiguration {

	String mVersion = "";

	public Configuration() {
		this("");
	}

	public Configuration(String name) {
		super(name);
	}

	public String getVersion() {
		return mVersion;
	}

	/** A deep copy of this configuration. */
	public Configuration copy() {
		Configuration c = new Configuration(getName());
		c.mVersion = mVersion;
		return (Configuration) copy(c);
	}
}
