package com.elnerix.core.ide.cwprojectImporter.mcpReader;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * A resource file: resources found by their type (a four-character code) and their id or name.
 * <p>
 * Layout, the file's own numbers big-endian: the magic "MWRF"; one byte, the byte order of the
 * resources' data (1 big-endian, 2 little-endian); three bytes of padding; the resource count;
 * then for each resource: type (int), id (int), name (short length and UTF-8 bytes), data
 * length (int) and data.
 * <p>
 * The data of a little-endian file goes through the byte swap handler as it is read.
 */
public class MWResourceFile {

	private static final int MAGIC = ProjectUtils.MWFOURCHAR("MWRF"); //$NON-NLS-1$

	public static class ResourceInfo {
		public int type;
		public int id;
		public String name;
		byte[] data;
	}

	private final List<ResourceInfo> resources = new ArrayList<ResourceInfo>();
	private int endian;
	private ByteSwapper byteSwapper;

	public void SetByteSwapHandler(ByteSwapper swapper) {
		byteSwapper = swapper;
	}

	public void Open(File file) throws IOException {
		DataInputStream in = new DataInputStream(new FileInputStream(file));
		try {
			if (in.readInt() != MAGIC)
				throw new IOException(file.getPath());
			endian = in.readByte();
			in.skipBytes(3);
			int count = in.readInt();
			for (int i = 0; i < count; i++) {
				ResourceInfo info = new ResourceInfo();
				info.type = in.readInt();
				info.id = in.readInt();
				info.name = in.readUTF();
				info.data = new byte[in.readInt()];
				in.readFully(info.data);
				resources.add(info);
			}
		} finally {
			in.close();
		}
	}

	/**
	 * @return 1 when the resources' data is big-endian, 2 when it is little-endian
	 */
	public int GetEndian() {
		return endian;
	}

	/**
	 * @return the data of the resource, or null when the file has none of that type and id
	 */
	public byte[] GetResource(int type, int id) {
		for (ResourceInfo info : resources) {
			if (info.type == type && info.id == id)
				return data(info);
		}
		return null;
	}

	/**
	 * @return the data of the resource, or null when the file has none of that type and name
	 */
	public byte[] GetResource(int type, String name) {
		for (ResourceInfo info : resources) {
			if (info.type == type && info.name.equals(name))
				return data(info);
		}
		return null;
	}

	public int GetResourceCount(int type) {
		int count = 0;
		for (ResourceInfo info : resources) {
			if (info.type == type)
				count++;
		}
		return count;
	}

	/**
	 * @param index 1 for the first resource of the type
	 * @return the resource, or null when there are fewer
	 */
	public ResourceInfo GetNthResourceInfo(int type, int index) {
		for (ResourceInfo info : resources) {
			if (info.type == type && --index == 0)
				return info;
		}
		return null;
	}

	private byte[] data(ResourceInfo info) {
		if (endian == 2 && byteSwapper != null) {
			byte[] swapped = byteSwapper.swapResource(info.type, info.data.length, info.name, info.data);
			if (swapped != null)
				return swapped;
		}
		return info.data;
	}
}
