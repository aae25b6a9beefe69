/* Stand-in for the debugger engine process (cwde): started by the IDE, it serves the engine's CORBA objects over a simulated target. */
package cwde;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cwdbg.Address;
import cwdbg.Instruction;

/**
 * An executable as the simulated board sees it: for an ELF file its loadable segments, entry point
 * and symbol table, and the functions of its DWARF debug information; any other file has none of them. The simulated core runs 4-byte instructions.
 */
class Image {
	static final int INSTRUCTION_SIZE = 4;

	static class Symbol {
		final String name;
		final long value;
		final long size;
		final boolean function;

		Symbol(String name, long value, long size, boolean function) {
			this.name = name;
			this.value = value;
			this.size = size;
			this.function = function;
		}
	}

	static class Segment {
		final long address;
		final byte[] data;

		Segment(long address, byte[] data) {
			this.address = address;
			this.data = data;
		}
	}

	final String path;
	long entry;
	final List<Segment> segments = new ArrayList<Segment>();
	final Map<String, Symbol> symbols = new LinkedHashMap<String, Symbol>();
	/** The functions of the file's debug information, or null without it. */
	Dwarf dwarf;

	private Image(String path) {
		this.path = path;
	}

	/** @return the image of the file, or null if it can't be read */
	static Image read(File file) {
		byte[] b;
		try {
			b = Files.readAllBytes(file.toPath());
		}
		catch (IOException e) {
			return null;
		}
		Image image = new Image(file.getAbsolutePath());
		if (b.length > 52 && b[0] == 0x7f && b[1] == 'E' && b[2] == 'L' && b[3] == 'F') {
			try {
				image.parseElf(ByteBuffer.wrap(b).order(b[5] == 2 ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN), b[4] == 2);
			}
			catch (RuntimeException e) {
				Engine.log("bad ELF file " + file + ": " + e); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
		return image;
	}

	private static long word(ByteBuffer b, int offset, boolean wide) {
		return wide ? b.getLong(offset) : b.getInt(offset) & 0xFFFFFFFFL;
	}

	private void parseElf(ByteBuffer b, boolean wide) {
		entry = word(b, 24, wide);
		int phoff = (int)word(b, wide ? 32 : 28, wide);
		int shoff = (int)word(b, wide ? 40 : 32, wide);
		int phentsize = b.getShort(wide ? 54 : 42) & 0xFFFF, phnum = b.getShort(wide ? 56 : 44) & 0xFFFF;
		int shentsize = b.getShort(wide ? 58 : 46) & 0xFFFF, shnum = b.getShort(wide ? 60 : 48) & 0xFFFF;
		for (int i = 0; i < phnum; i++) {
			int p = phoff + i * phentsize;
			if (b.getInt(p) != 1) // PT_LOAD
				continue;
			long offset = word(b, p + (wide ? 8 : 4), wide), vaddr = word(b, p + (wide ? 16 : 8), wide);
			long filesz = word(b, p + (wide ? 32 : 16), wide), memsz = word(b, p + (wide ? 40 : 20), wide);
			byte[] data = new byte[(int)memsz];
			b.get((int)offset, data, 0, (int)Math.min(filesz, memsz));
			segments.add(new Segment(vaddr, data));
		}
		for (int i = 0; i < shnum; i++) {
			int s = shoff + i * shentsize;
			if (b.getInt(s + 4) != 2) // SHT_SYMTAB
				continue;
			long offset = word(b, s + (wide ? 24 : 16), wide), size = word(b, s + (wide ? 32 : 20), wide);
			int link = b.getInt(s + (wide ? 40 : 24));
			long entsize = word(b, s + (wide ? 56 : 36), wide);
			int strs = (int)word(b, shoff + link * shentsize + (wide ? 24 : 16), wide);
			for (long e = offset; e + entsize <= offset + size; e += entsize) {
				int sym = (int)e;
				int info = b.get(sym + (wide ? 4 : 12)) & 0xFF;
				long value = word(b, sym + (wide ? 8 : 4), wide), symSize = word(b, sym + (wide ? 16 : 8), wide);
				String name = string(b, strs + b.getInt(sym));
				int type = info & 0xF;
				if (name.length() > 0 && (type == 1 || type == 2)) // STT_OBJECT, STT_FUNC
					symbols.put(name, new Symbol(name, value, symSize, type == 2));
			}
		}
		Map<String, int[]> sections = new HashMap<String, int[]>();
		int names = (int)word(b, shoff + (b.getShort(wide ? 62 : 50) & 0xFFFF) * shentsize + (wide ? 24 : 16), wide);
		for (int i = 0; i < shnum; i++) {
			int s = shoff + i * shentsize;
			sections.put(string(b, names + b.getInt(s)), new int[] { (int)word(b, s + (wide ? 24 : 16), wide), (int)word(b, s + (wide ? 32 : 20), wide) });
		}
		int[] info = sections.get(".debug_info"), abbrev = sections.get(".debug_abbrev"); //$NON-NLS-1$ //$NON-NLS-2$
		int[] str = sections.get(".debug_str"), lineStr = sections.get(".debug_line_str"); //$NON-NLS-1$ //$NON-NLS-2$
		if (info != null && abbrev != null)
			dwarf = new Dwarf(b, info[0], info[1], abbrev[0], str != null ? str[0] : -1, lineStr != null ? lineStr[0] : -1);
	}

	private static String string(ByteBuffer b, int offset) {
		StringBuilder s = new StringBuilder();
		for (int i = offset; b.get(i) != 0; i++)
			s.append((char)b.get(i));
		return s.toString();
	}

	/** Writes the loadable segments into the board's memory. */
	void load(Memory memory) {
		for (Segment s : segments)
			memory.write(s.address, s.data);
	}

	/** The text end: the highest address a loadable segment holds, or 0 without segments. */
	long end() {
		long end = 0;
		for (Segment s : segments)
			end = Math.max(end, s.address + s.data.length);
		return end;
	}

	Symbol symbol(String name) {
		return symbols.get(name);
	}

	/** The function that holds the address, or null. */
	Symbol functionAt(long address) {
		for (Symbol s : symbols.values())
			if (s.function && address >= s.value && address < s.value + Math.max(s.size, 1))
				return s;
		return null;
	}

	/** The simulated core's instructions over the given bytes: one 4-byte word each. */
	static Instruction[] disassemble(Image image, Address start, byte[] code) {
		Instruction[] out = new Instruction[code.length / INSTRUCTION_SIZE];
		for (int i = 0; i < out.length; i++) {
			long address = start.nAddress + (long)i * INSTRUCTION_SIZE;
			int word = (code[4 * i] & 0xFF) | (code[4 * i + 1] & 0xFF) << 8 | (code[4 * i + 2] & 0xFF) << 16 | (code[4 * i + 3] & 0xFF) << 24;
			Symbol f = image != null ? image.functionAt(address) : null;
			out[i] = new Instruction(new Address(address, start.nMemSpace), f != null ? f.name : "", //$NON-NLS-1$
					f != null ? (int)(address - f.value) : 0, ".word", String.format("0x%08x", Integer.valueOf(word))); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return out;
	}
}
