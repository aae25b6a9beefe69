/* Stand-in for Eclipse CDT (org.eclipse.cdt.core): only the members this project calls. */
package org.eclipse.cdt.utils.elf;

import java.io.IOException;
import java.io.RandomAccessFile;

import org.eclipse.cdt.core.IAddressFactory;
import org.eclipse.cdt.core.IBinaryParser;
import org.eclipse.cdt.utils.Addr32Factory;
import org.eclipse.cdt.utils.Addr64Factory;
import org.eclipse.cdt.utils.BinaryObjectAdapter;
import org.eclipse.core.runtime.IPath;

/** Reads the header of ELF files: type, word size, byte order and machine. */
public class ElfParser implements IBinaryParser {
	public IBinaryFile getBinary(IPath path) throws IOException {
		byte[] h = new byte[20];
		try (RandomAccessFile f = new RandomAccessFile(path.toFile(), "r")) { //$NON-NLS-1$
			f.readFully(h);
		}
		if (h[0] != 0x7f || h[1] != 'E' || h[2] != 'L' || h[3] != 'F')
			return null;
		boolean is64 = h[4] == 2;
		boolean little = h[5] == 1;
		int etype = little ? (h[16] & 0xff) | (h[17] & 0xff) << 8 : (h[17] & 0xff) | (h[16] & 0xff) << 8;
		int machine = little ? (h[18] & 0xff) | (h[19] & 0xff) << 8 : (h[19] & 0xff) | (h[18] & 0xff) << 8;
		int type = etype == 1 ? IBinaryFile.OBJECT : etype == 3 ? IBinaryFile.SHARED : etype == 4 ? IBinaryFile.CORE
				: IBinaryFile.EXECUTABLE;
		return new ElfBinary(this, path, type, is64, little, cpu(machine));
	}

	public String getFormat() {
		return "ELF"; //$NON-NLS-1$
	}

	private static String cpu(int machine) {
		switch (machine) {
		case 3: return "x86"; //$NON-NLS-1$
		case 4: return "m68k"; //$NON-NLS-1$
		case 8: return "mips"; //$NON-NLS-1$
		case 20: return "ppc"; //$NON-NLS-1$
		case 21: return "ppc64"; //$NON-NLS-1$
		case 40: return "arm"; //$NON-NLS-1$
		case 62: return "x86_64"; //$NON-NLS-1$
		case 183: return "aarch64"; //$NON-NLS-1$
		default: return "unknown"; //$NON-NLS-1$
		}
	}

	static class ElfBinary extends BinaryObjectAdapter {
		private final BinaryObjectInfo info;
		private final boolean is64;

		ElfBinary(IBinaryParser parser, IPath path, int type, boolean is64, boolean little, String cpu) {
			super(parser, path, type);
			this.is64 = is64;
			info = new BinaryObjectInfo(this);
			// hasDebug is never set, so hasDebug() is always false here, while CDT reads it from
			// the file.
			info.isLittleEndian = little;
			info.cpu = cpu;
		}

		protected BinaryObjectInfo getBinaryObjectInfo() {
			return info;
		}

		/**
		 * Always empty in this stub, unlike CDT's ELF binaries, which read the symbol table of the
		 * file.
		 */
		public ISymbol[] getSymbols() {
			return NO_SYMBOLS;
		}

		public IAddressFactory getAddressFactory() {
			return is64 ? new Addr64Factory() : new Addr32Factory();
		}
	}
}
