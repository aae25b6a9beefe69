/* Stand-in for the XPCOM Java binding (org.mozilla.xpcom): where the runtime finds its directories. */
package org.mozilla.xpcom;

import java.io.File;

public interface IAppFileLocProvider {

	/** The directory or file named by prop (for example "ComsD"), or null. */
	public File getFile(String prop, boolean[] persistent);

	/** The list named by prop (for example "ComsDL"). */
	public File[] getFiles(String prop);
}
