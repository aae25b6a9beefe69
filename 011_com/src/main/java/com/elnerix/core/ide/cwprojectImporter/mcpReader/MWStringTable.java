package com.elnerix.core.ide.cwprojectImporter.mcpReader;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A string table resource (type {@link ProjectConsts#kStringTable}): the names a project file
 * refers to by id. Data: count (int), then for each string its id (int), length (short) and
 * bytes.
 */
public class MWStringTable {

	private final Map<Integer, String> strings = new LinkedHashMap<Integer, String>();
	private final boolean caseSensitive;

	/**
	 * @param caseSensitive whether {@link #GetStringID(String)} tells names apart by case
	 */
	public MWStringTable(boolean caseSensitive, MWResourceFile file, int id) throws IOException {
		this.caseSensitive = caseSensitive;
		byte[] data = file.GetResource(ProjectConsts.kStringTable, id);
		if (data == null)
			return;
		DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
		int count = in.readInt();
		for (int i = 0; i < count; i++) {
			int stringID = in.readInt();
			byte[] bytes = new byte[in.readShort()];
			in.readFully(bytes);
			strings.put(Integer.valueOf(stringID), new String(bytes, "ISO-8859-1")); //$NON-NLS-1$
		}
	}

	/**
	 * @return the string, or null when the table has no such id
	 */
	public String GetString(int id) {
		return strings.get(Integer.valueOf(id));
	}

	/**
	 * @return the id of the string, or -1 when the table does not hold it
	 */
	public int GetStringID(String s) {
		for (Map.Entry<Integer, String> e : strings.entrySet()) {
			if (caseSensitive ? e.getValue().equals(s) : e.getValue().equalsIgnoreCase(s))
				return e.getKey().intValue();
		}
		return -1;
	}

	/**
	 * Swaps a little-endian string table.
	 *
	 * @return null when the resource is not a string table
	 */
	public static byte[] ByteSwapResource(int resType, byte[] data) {
		if (resType != ProjectConsts.kStringTable)
			return null;
		DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
		ByteArrayOutputStream bytes = new ByteArrayOutputStream(data.length);
		DataOutputStream out = new DataOutputStream(bytes);
		try {
			int count = ProjectUtils.swapInt(in.readInt());
			out.writeInt(count);
			for (int i = 0; i < count; i++) {
				out.writeInt(ProjectUtils.swapInt(in.readInt()));
				short length = ProjectUtils.swapShort(in.readShort());
				out.writeShort(length);
				byte[] s = new byte[length];
				in.readFully(s);
				out.write(s);
			}
		} catch (IOException e) {
			return null;
		}
		return bytes.toByteArray();
	}
}
