/*
 * Stand-in for the native core licence service (@coremorpho.elnerix.com/fsl.components.core.license;1,
 * IcwLicense), which checks licences out of the FlexLM licence manager. As the stand-in licence
 * library does, it refuses every checkout: no feature is licensed ("No such feature exists", the
 * licence manager's error -5).
 */
package org.mozilla.xpcom.standin;

import org.mozilla.interfaces.IcwLicense;

public class License extends Component implements IcwLicense {

	/** The licence manager's error for a feature no licence file grants. */
	static final long LM_NOFEATURE = -5;

	/** The licence file the licence manager reads: LM_LICENSE_FILE, else none. */
	public String getLicenseFile() {
		String file = System.getenv("LM_LICENSE_FILE");
		return file != null ? file : "";
	}

	public void checkout(String feature, String version, String user, int[] code, String[] license) {
		throw XPCOMErrors.exception(LM_NOFEATURE,
				"No such feature exists: " + feature + " " + version + " (license file: " + getLicenseFile() + ")", this);
	}

	/** Nothing was checked out, so nothing is checked in. */
	public void checkin(int code) {
	}
}
