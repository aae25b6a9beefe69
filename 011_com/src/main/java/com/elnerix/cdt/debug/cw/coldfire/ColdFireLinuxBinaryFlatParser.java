package com.elnerix.cdt.debug.cw.coldfire;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;

import org.eclipse.cdt.core.IBinaryParser;
import org.eclipse.core.runtime.IPath;

/**
 * The binary parser of flat executables (bFLT) of ColdFire Linux applications, registered as
 * com.elnerix.coldfire.debugger.cdt.bFLT: a file that starts with the bFLT magic is a
 * {@link ColdFireLinuxBinaryFlatObject}; any other file is not one.
 */
public class ColdFireLinuxBinaryFlatParser implements IBinaryParser {

	public IBinaryFile getBinary(IPath path) throws IOException {
		byte[] hints = new byte[4];
		DataInputStream in = new DataInputStream(new FileInputStream(path.toFile()));
		try {
			in.readFully(hints);
		} catch (EOFException e) {
			return null;
		} finally {
			in.close();
		}
		if (!ColdFireLinuxBinaryFlatFile.isBFLTHeader(hints))
			return null;
		return new ColdFireLinuxBinaryFlatObject(this, path, IBinaryFile.EXECUTABLE);
	}

	public String getFormat() {
		return "bFLT"; //$NON-NLS-1$
	}
}
