/* Stand-in for Eclipse CDT (org.eclipse.cdt.core): only the members this project calls. */
package org.eclipse.cdt.utils;

import java.io.IOException;

/** Archive (ar) files. */
public class AR {
	/** One member of an archive. */
	public class ARHeader {
		private final String name;
		private final byte[] data;

		public ARHeader(String name, byte[] data) {
			this.name = name;
			this.data = data;
		}

		public String getObjectName() {
			return name;
		}

		public byte[] getObjectData() throws IOException {
			return data;
		}
	}
}
