/* Stand-in for Eclipse CDT (org.eclipse.cdt.core): only the members this project calls. */
package org.eclipse.cdt.core;

import java.io.IOException;
import java.io.InputStream;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IPath;

public interface IBinaryParser {
	interface IBinaryFile extends IAdaptable {
		int OBJECT = 0x1;
		int EXECUTABLE = 0x02;
		int SHARED = 0x04;
		int ARCHIVE = 0x08;
		int CORE = 0x10;

		IPath getPath();
		int getType();
		InputStream getContents() throws IOException;
	}

	interface IBinaryObject extends IBinaryFile {
		String getName();
		String getCPU();
		boolean isLittleEndian();
		boolean hasDebug();
		ISymbol[] getSymbols();
		IAddressFactory getAddressFactory();
	}

	interface ISymbol {
		int FUNCTION = 0x01;
		int VARIABLE = 0x02;

		String getName();
		IAddress getAddress();
		int getType();
		long getSize();
	}

	IBinaryFile getBinary(IPath path) throws IOException;
	String getFormat();
}
