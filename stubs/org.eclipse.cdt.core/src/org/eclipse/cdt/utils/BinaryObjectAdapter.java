/* Stand-in for Eclipse CDT (org.eclipse.cdt.core): only the members this project calls. */
package org.eclipse.cdt.utils;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.eclipse.cdt.core.IAddressFactory;
import org.eclipse.cdt.core.IBinaryParser;
import org.eclipse.cdt.core.IBinaryParser.IBinaryObject;
import org.eclipse.cdt.core.IBinaryParser.ISymbol;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.PlatformObject;

/** Base of the binary objects a binary parser hands out. */
public abstract class BinaryObjectAdapter extends PlatformObject implements IBinaryObject {
	protected static final ISymbol[] NO_SYMBOLS = new ISymbol[0];

	/** What a binary object says about itself. */
	public static class BinaryObjectInfo {
		public boolean isLittleEndian;
		public boolean hasDebug;
		public String cpu = ""; //$NON-NLS-1$

		public BinaryObjectInfo(BinaryObjectAdapter owner) {
		}
	}

	private final IBinaryParser parser;
	private final IPath path;
	private final int type;
	private long timestamp;

	public BinaryObjectAdapter(IBinaryParser parser, IPath path, int type) {
		this.parser = parser;
		this.path = path;
		this.type = type;
	}

	public IBinaryParser getBinaryParser() {
		return parser;
	}

	public IPath getPath() {
		return path;
	}

	public int getType() {
		return type;
	}

	public String getName() {
		return path.lastSegment();
	}

	public InputStream getContents() throws IOException {
		return new FileInputStream(path.toFile());
	}

	/** Whether the file changed since the last call. */
	protected boolean hasChanged() {
		long modified = path.toFile().lastModified();
		boolean changed = modified != timestamp;
		timestamp = modified;
		return changed;
	}

	public String getCPU() {
		BinaryObjectInfo info = getBinaryObjectInfo();
		return info == null ? "" : info.cpu; //$NON-NLS-1$
	}

	public boolean isLittleEndian() {
		BinaryObjectInfo info = getBinaryObjectInfo();
		return info != null && info.isLittleEndian;
	}

	public boolean hasDebug() {
		BinaryObjectInfo info = getBinaryObjectInfo();
		return info != null && info.hasDebug;
	}

	protected abstract BinaryObjectInfo getBinaryObjectInfo();

	public abstract ISymbol[] getSymbols();

	public abstract IAddressFactory getAddressFactory();
}
