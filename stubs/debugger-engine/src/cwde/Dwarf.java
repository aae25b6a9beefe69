/* Stand-in for the debugger engine process (cwde): started by the IDE, it serves the engine's CORBA objects over a simulated target. */
package cwde;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The functions of an executable's DWARF debug information (versions 2 to 5, 32-bit units): each
 * one's address range and its parameters and local variables that live at an offset from the frame
 * base (DW_OP_fbreg), with their types' sizes. On the simulated board the frame base is the
 * frame's address.
 */
class Dwarf {
	static class Local {
		final String name;
		final long offset;
		final int size;

		Local(String name, long offset, int size) {
			this.name = name;
			this.offset = offset;
			this.size = size;
		}
	}

	static class Function {
		final String name;
		final long low, high;
		final List<Local> locals = new ArrayList<Local>();

		Function(String name, long low, long high) {
			this.name = name;
			this.low = low;
			this.high = high;
		}
	}

	private static class Abbrev {
		int tag;
		boolean children;
		final List<long[]> attributes = new ArrayList<long[]>(); // { attribute, form, implicit constant }
	}

	/** A variable or parameter before its type's size is known. */
	private static class Pending {
		final Function function;
		final String name;
		final long offset, type;

		Pending(Function function, String name, long offset, long type) {
			this.function = function;
			this.name = name;
			this.offset = offset;
			this.type = type;
		}
	}

	final List<Function> functions = new ArrayList<Function>();

	private final ByteBuffer b;
	private final int str, lineStr;
	private int pos;
	private final Map<Long, long[]> types = new HashMap<Long, long[]>(); // offset -> { byte size, type }
	private final List<Pending> pending = new ArrayList<Pending>();

	/** Reads the .debug_info section at info with the given section offsets (-1: absent). */
	Dwarf(ByteBuffer b, int info, int infoSize, int abbrev, int str, int lineStr) {
		this.b = b;
		this.str = str;
		this.lineStr = lineStr;
		for (pos = info; pos < info + infoSize;) {
			int unit = pos;
			long length = b.getInt(pos) & 0xFFFFFFFFL;
			int end = pos + 4 + (int)length;
			pos += 4;
			int version = b.getShort(pos) & 0xFFFF;
			pos += 2;
			int addressSize;
			long abbrevOffset;
			if (version >= 5) {
				int unitType = b.get(pos++);
				addressSize = b.get(pos++);
				abbrevOffset = b.getInt(pos) & 0xFFFFFFFFL;
				pos += 4;
				if (unitType != 1) { // DW_UT_compile
					pos = end;
					continue;
				}
			}
			else {
				abbrevOffset = b.getInt(pos) & 0xFFFFFFFFL;
				pos += 4;
				addressSize = b.get(pos++);
			}
			readUnit(unit, end, addressSize, readAbbrevs(abbrev + (int)abbrevOffset));
			pos = end;
		}
		for (Pending p : pending)
			p.function.locals.add(new Local(p.name, p.offset, size(p.type)));
	}

	/** The function whose code holds the address, or null. */
	Function functionAt(long address) {
		for (Function f : functions)
			if (address >= f.low && address < f.high)
				return f;
		return null;
	}

	private int size(long type) {
		for (int i = 0; i < 16; i++) {
			long[] t = types.get(Long.valueOf(type));
			if (t == null)
				break;
			if (t[0] > 0)
				return (int)t[0];
			type = t[1];
		}
		return 4;
	}

	private Map<Long, Abbrev> readAbbrevs(int at) {
		Map<Long, Abbrev> abbrevs = new HashMap<Long, Abbrev>();
		int saved = pos;
		pos = at;
		for (long code; (code = uleb()) != 0;) {
			Abbrev a = new Abbrev();
			a.tag = (int)uleb();
			a.children = b.get(pos++) != 0;
			for (long name, form; (name = uleb()) != 0 | (form = uleb()) != 0;)
				a.attributes.add(new long[] { name, form, form == 0x21 ? sleb() : 0 });
			abbrevs.put(Long.valueOf(code), a);
		}
		pos = saved;
		return abbrevs;
	}

	private void readUnit(int unit, int end, int addressSize, Map<Long, Abbrev> abbrevs) {
		int depth = 0, functionDepth = -1;
		Function function = null;
		while (pos < end) {
			long offset = pos;
			long code = uleb();
			if (code == 0) {
				if (--depth <= functionDepth) {
					function = null;
					functionDepth = -1;
				}
				continue;
			}
			Abbrev a = abbrevs.get(Long.valueOf(code));
			String name = null;
			long low = 0, high = 0, byteSize = 0, type = -1;
			boolean highIsOffset = false;
			byte[] location = null;
			for (long[] attr : a.attributes) {
				int form = (int)attr[1];
				Object v = value(form, attr[2], addressSize, unit);
				switch ((int)attr[0]) {
				case 0x03: // DW_AT_name
					name = v instanceof String ? (String)v : null;
					break;
				case 0x11: // DW_AT_low_pc
					low = v instanceof Long ? ((Long)v).longValue() : 0;
					break;
				case 0x12: // DW_AT_high_pc
					high = v instanceof Long ? ((Long)v).longValue() : 0;
					highIsOffset = form != 0x01;
					break;
				case 0x0b: // DW_AT_byte_size
					byteSize = v instanceof Long ? ((Long)v).longValue() : 0;
					break;
				case 0x49: // DW_AT_type
					type = v instanceof Long ? ((Long)v).longValue() : -1;
					break;
				case 0x02: // DW_AT_location
					location = v instanceof byte[] ? (byte[])v : null;
					break;
				}
			}
			if (a.tag == 0x2e && low != 0 && function == null) { // DW_TAG_subprogram
				Function f = new Function(name, low, highIsOffset ? low + high : high);
				functions.add(f);
				if (a.children) {
					function = f;
					functionDepth = depth;
				}
			}
			else if ((a.tag == 0x05 || a.tag == 0x34) && function != null && name != null && location != null
					&& location.length > 1 && (location[0] & 0xFF) == 0x91) // parameter, variable at DW_OP_fbreg
				pending.add(new Pending(function, name, sleb(location, 1), type));
			if (byteSize > 0 || type >= 0)
				types.put(Long.valueOf(offset), new long[] { byteSize, type });
			if (a.children)
				depth++;
		}
	}

	/** An attribute's value: Long for constants, addresses and references (from the section start), String, or byte[] for blocks. */
	private Object value(int form, long implicit, int addressSize, int unit) {
		switch (form) {
		case 0x01: // addr
			return Long.valueOf(addressSize == 8 ? b.getLong(advance(8)) : b.getInt(advance(4)) & 0xFFFFFFFFL);
		case 0x0b: case 0x11: case 0x0c: case 0x25: case 0x29: // data1, ref1, flag, strx1, addrx1
			long v1 = b.get(advance(1)) & 0xFF;
			return Long.valueOf(form == 0x11 ? unit + v1 : v1);
		case 0x05: case 0x12: case 0x26: case 0x2a: // data2, ref2, strx2, addrx2
			long v2 = b.getShort(advance(2)) & 0xFFFF;
			return Long.valueOf(form == 0x12 ? unit + v2 : v2);
		case 0x27: case 0x2b: // strx3, addrx3
			advance(3);
			return Long.valueOf(0);
		case 0x06: case 0x13: case 0x10: case 0x17: case 0x28: case 0x2c: case 0x1c: // data4, ref4, ref_addr, sec_offset, strx4, addrx4, ref_sup4
			long v4 = b.getInt(advance(4)) & 0xFFFFFFFFL;
			return Long.valueOf(form == 0x13 ? unit + v4 : v4);
		case 0x07: case 0x14: case 0x20: // data8, ref8, ref_sig8
			long v8 = b.getLong(advance(8));
			return Long.valueOf(form == 0x14 ? unit + v8 : v8);
		case 0x1e: // data16
			advance(16);
			return Long.valueOf(0);
		case 0x0d: // sdata
			return Long.valueOf(sleb());
		case 0x0f: case 0x15: case 0x1a: case 0x1b: case 0x22: case 0x23: // udata, ref_udata, strx, addrx, loclistx, rnglistx
			long u = uleb();
			return Long.valueOf(form == 0x15 ? unit + u : u);
		case 0x08: // string
			String s = string(pos);
			pos += s.length() + 1;
			return s;
		case 0x0e: case 0x1f: case 0x1d: // strp, line_strp, strp_sup
			int at = b.getInt(advance(4));
			int section = form == 0x1f ? lineStr : form == 0x0e ? str : -1;
			return section >= 0 ? string(section + at) : null;
		case 0x0a: // block1
			return block(b.get(advance(1)) & 0xFF);
		case 0x03: // block2
			return block(b.getShort(advance(2)) & 0xFFFF);
		case 0x04: // block4
			return block(b.getInt(advance(4)));
		case 0x09: case 0x18: // block, exprloc
			return block((int)uleb());
		case 0x19: // flag_present
			return Long.valueOf(1);
		case 0x21: // implicit_const
			return Long.valueOf(implicit);
		case 0x16: // indirect
			return value((int)uleb(), implicit, addressSize, unit);
		default:
			throw new IllegalStateException("DWARF form " + form); //$NON-NLS-1$
		}
	}

	private int advance(int n) {
		pos += n;
		return pos - n;
	}

	private byte[] block(int length) {
		byte[] out = new byte[length];
		b.get(advance(length), out, 0, length);
		return out;
	}

	private String string(int offset) {
		StringBuilder s = new StringBuilder();
		for (int i = offset; b.get(i) != 0; i++)
			s.append((char)b.get(i));
		return s.toString();
	}

	private long uleb() {
		long v = 0;
		for (int shift = 0;; shift += 7) {
			int x = b.get(pos++);
			v |= (long)(x & 0x7F) << shift;
			if ((x & 0x80) == 0)
				return v;
		}
	}

	private long sleb() {
		long v = 0;
		int shift = 0, x;
		do {
			x = b.get(pos++);
			v |= (long)(x & 0x7F) << shift;
			shift += 7;
		} while ((x & 0x80) != 0);
		return shift < 64 && (x & 0x40) != 0 ? v | -1L << shift : v;
	}

	private static long sleb(byte[] data, int at) {
		long v = 0;
		int shift = 0, x;
		do {
			x = data[at++];
			v |= (long)(x & 0x7F) << shift;
			shift += 7;
		} while ((x & 0x80) != 0);
		return shift < 64 && (x & 0x40) != 0 ? v | -1L << shift : v;
	}
}
