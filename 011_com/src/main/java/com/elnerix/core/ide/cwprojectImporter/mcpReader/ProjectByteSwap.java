/*
 * Converts the binary resources of a project file between byte orders, one resource type at a
 * time. swapResource picks a record layout by resource type and copies the data field by field:
 * each multi-byte integer is read with DataInputStream, reversed with ProjectUtils.swapInt,
 * swapShort or swapLong, and written back, while single bytes and fixed text blocks pass through
 * unchanged. Lists are walked using counts decoded from the input, so a count must be swapped
 * before it can drive its loop. A swapper returns a new array, or null when a read runs past the
 * end of the data; the static UpdateAndSwap methods use the same scheme for access paths and
 * target settings and then check the resulting version.
 */
package com.elnerix.core.ide.cwprojectImporter.mcpReader;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class ProjectByteSwap implements ByteSwapper {
	/**
	 * Used only for its project data version, which decides the size of sub-project entries.
	 */
	ProjectLoader m_Proj;

	ProjectByteSwap(ProjectLoader proj) {
		m_Proj = proj;
	}

	/**
	 * Returns the swapped copy, the input array itself for prefs and project lists, or null for an
	 * unknown type or a swapper that failed. MWStringTable gets the first chance, and resType is
	 * matched against the project resource types only when it returns null.
	 */
	public byte[] swapResource(int resType, int size, String name, byte[] data) {
		byte[] retData = null;

		// try string tables first
		retData = MWStringTable.ByteSwapResource(resType, data);
		// if not done then try other resource types
		if (retData == null) {
			if (resType == ProjectConsts.kProjectSaveInfo) {
				retData = swapProjectSaveInfo(data);
			} else if (resType == ProjectConsts.TARGETLIST) {
				retData = swapTargetList(data);
			} else if (resType == ProjectConsts.TARGETSEGLIST) {
				retData = swapTargetSegmentList(data);
			} else if (resType == ProjectConsts.TARGETLINKORDER) {
				retData = swapTargetLinkOrder(data);
			} else if (resType == ProjectConsts.kSubTargetInfoResType) {
				retData = swapTargetSubTargets(data);
			} else if (resType == ProjectConsts.kOrderedTargetItemsResType) {
				retData = swapTargetOrderList(data);
			} else if (resType == ProjectConsts.kSubProjectInfoResType) {
				// Versions 10 and above carry one extra int in each sub-project entry, so the
				// version decides whether entries are read as 17 or 21 bytes.
				retData = swapTargetSubProjects(data,
						m_Proj.getProjectDataVersion() >= 10 ? true : false);
			} else if (resType == ProjectConsts.kFrameworkInfoList) {
				retData = swapTargetFrameworks(data);
			} else if (resType == ProjectConsts.kOverlayInfoList) {
				retData = swapTargetOverlayInfoList(data);
			} else if (resType == ProjectConsts.TARGETPROJECTFILELIST) {
				retData = swapProjectFileList(data);
			} else if (resType == ProjectConsts.TARGETPROJECTFILELISTINFO) {
				retData = swapProjectFileListInfo(data);
			} else if (resType == ProjectConsts.PROJECTLIST) {
				retData = swapProjectList(data);
			} else if (resType == ProjectConsts.kPrefsRsrcType) {
				// prefs are passed through unswapped
				retData = data;
			}
		}

		return retData;
	}

	// project list is returned unchanged
	private static byte[] swapProjectList(byte[] data) {
		return data;
	}

	/**
	 * Swaps a fixed 16-byte record: two ints, a mode byte, three reserved bytes copied as is, and
	 * a final int. Bytes past the 16th are not copied, and input shorter than 16 bytes makes a
	 * read throw, so null is returned.
	 */
	private static byte[] swapProjectFileListInfo(byte[] data) {
		DataInputStream dis = new DataInputStream(new ByteArrayInputStream(data));
		ByteArrayOutputStream bos = new ByteArrayOutputStream(data.length);
		DataOutputStream dos = new DataOutputStream(bos);
		try {
			dos.writeInt(ProjectUtils.swapInt(dis.readInt())); /*m_ItemCount*/
			dos.writeInt(ProjectUtils.swapInt(dis.readInt())); /*m_TopFileID*/
			/*m_BeForkMode*/
			dos.writeByte(dis.readByte());
			/*m_reserved*/
			byte[] res = new byte[3];
			dis.readFully(res);
			dos.write(res);
			dos.writeInt(ProjectUtils.swapInt(dis.readInt())); /*m_SymSize*/
		} catch (Exception e) {
			return null;
		}
		return bos.toByteArray();
	}

	private static byte[] swapProjectFileList(byte[] data) {
		DataInputStream dis = new DataInputStream(new ByteArrayInputStream(data));
		ByteArrayOutputStream bos = new ByteArrayOutputStream(data.length);
		DataOutputStream dos = new DataOutputStream(bos);
		try {
			// Records are a fixed 40 bytes (4+4+4×1+4+2+1+1+4+4+4+2+2+4), so the count comes from
			// the array length instead of a header; for example, 120 bytes give 3 records. A tail
			// shorter than 40 bytes is not copied.
			int numItems = data.length / 40;
			for (int i = 0; i < numItems; i++) {
				dos.writeInt(ProjectUtils.swapInt(dis.readInt())); /* m_Parent */
				dos.writeInt(ProjectUtils.swapInt(dis.readInt())); /* m_KindSize */
				dos.writeByte(dis.readByte()); /* m_Flags1 */
				dos.writeByte(dis.readByte()); /* m_Flags2 */
				dos.writeByte(dis.readByte()); /* m_NesLE */
				dos.writeByte(dis.readByte()); /* m_NesLO */
				dos.writeInt(ProjectUtils.swapInt(dis.readInt())); /* m_Name */
				dos.writeShort(ProjectUtils.swapShort(dis.readShort())); /* LibNameNum */
				dos.writeByte(dis.readByte()); /* m_SegNum */
				dos.writeByte(dis.readByte()); /* m_CPU */
				dos.writeInt(ProjectUtils.swapInt(dis.readInt())); /* m_Pathname */
				dos.writeInt(ProjectUtils.swapInt(dis.readInt())); /* m_TimeStamp */
				dos.writeInt(ProjectUtils.swapInt(dis.readInt())); /* m_FragmentExportHash */
				dos.writeShort(ProjectUtils.swapShort(dis.readShort())); /* m_SourceID */
				dos.writeShort(ProjectUtils.swapShort(dis.readShort())); /* m_TargetID */
				dos.writeInt(ProjectUtils.swapInt(dis.readInt())); /* m_CodePtr */
			}
		} catch (Exception e) {
			return null;
		}
		return bos.toByteArray();

	}

	/**
	 * Each entry is a type byte and an int, and entries of type 1 also hold a length followed by
	 * that many raw bytes, which are copied unswapped. The outer and inner lengths are decoded
	 * with swapInt so that the loops run the right number of times. They are then written with
	 * writeInt, which leaves their bytes reversed from the input, as with every other int.
	 */
	private static byte[] swapTargetOrderList(byte[] data) {
		DataInputStream dis = new DataInputStream(new ByteArrayInputStream(data));
		ByteArrayOutputStream bos = new ByteArrayOutputStream(data.length);
		DataOutputStream dos = new DataOutputStream(bos);
		try {
			int listSize = ProjectUtils.swapInt(dis.readInt());
			dos.writeInt(listSize);
			for (int i = 0; i < listSize; i++) {
				byte type = dis.readByte();
				dos.writeByte(type);
				dos.writeInt(ProjectUtils.swapInt(dis.readInt()));
				if (type == 1) {
					int listSize2 = ProjectUtils.swapInt(dis.readInt());
					dos.writeInt(listSize2);
					for (int j = 0; j < listSize2; j++)
						dos.writeByte(dis.readByte());
				}
			}
		} catch (Exception e) {
			return null;
		}

		return bos.toByteArray();
	}

	/**
	 * Each overlay holds two ints, a 64-bit flags word reversed as a whole with swapLong, and a
	 * list of items. An item has two ints and then two variable-length scalars, and the second
	 * scalar gives how many ints follow. The scalars are decoded and re-encoded in the same byte
	 * order instead of being swapped.
	 */
	private static byte[] swapTargetOverlayInfoList(byte[] data) {
		DataInputStream dis = new DataInputStream(new ByteArrayInputStream(data));
		ByteArrayOutputStream bos = new ByteArrayOutputStream(data.length);
		DataOutputStream dos = new DataOutputStream(bos);
		try {
			int listSize = ProjectUtils.swapInt(dis.readInt());
			dos.writeInt(listSize);
			for (int i = 0; i < listSize; i++) {
				dos.writeInt(ProjectUtils.swapInt(dis.readInt())); /* m_ItemNameCRC */
				dos.writeInt(ProjectUtils.swapInt(dis.readInt())); /* m_ProjectFileID */
				dos.writeLong(ProjectUtils.swapLong(dis.readLong())); /* m_Flags */

				int listSize2 = ProjectUtils.swapInt(dis.readInt());
				dos.writeInt(listSize2);
				for (int j = 0; j < listSize2; j++) {
					dos.writeInt(ProjectUtils.swapInt(dis.readInt())); /* m_NameCRC */
					dos.writeInt(ProjectUtils.swapInt(dis.readInt())); /* m_ProjectFileID */
					ProjectUtils.writeScalar(dos, ProjectUtils.readScalar(dis)); /* m_ID.len */
					int scalar = ProjectUtils.readScalar(dis); /*m_ID.value.len*/
					ProjectUtils.writeScalar(dos, scalar);
					for (int k = 0; k < scalar; k++)
						dos.writeInt(ProjectUtils.swapInt(dis.readInt()));
				}
			}
		} catch (Exception e) {
			return null;
		}

		return bos.toByteArray();
	}

	/**
	 * Only the leading int is swapped and returned, and any bytes after the first four are left
	 * out of the result.
	 */
	private static byte[] swapTargetFrameworks(byte[] data) {
		DataInputStream dis = new DataInputStream(new ByteArrayInputStream(data));
		ByteArrayOutputStream bos = new ByteArrayOutputStream(data.length);
		DataOutputStream dos = new DataOutputStream(bos);
		try {
			dos.writeInt(ProjectUtils.swapInt(dis.readInt())); /* m_FrameworWordSize */
		} catch (Exception e) {
			return null;
		}
		return bos.toByteArray();
	}

	/**
	 * Each sub-project holds an int and a list of entries. An entry is a byte, three ints and four
	 * bytes, plus one more int when usedByPRef is true.
	 */
	private static byte[] swapTargetSubProjects(byte[] data, boolean usedByPRef) {
		DataInputStream dis = new DataInputStream(new ByteArrayInputStream(data));
		ByteArrayOutputStream bos = new ByteArrayOutputStream(data.length);
		DataOutputStream dos = new DataOutputStream(bos);
		try {
			int listSize = ProjectUtils.swapInt(dis.readInt());
			dos.writeInt(listSize);
			for (int i = 0; i < listSize; i++) {
				dos.writeInt(ProjectUtils.swapInt(dis.readInt()));
				int subListSize = ProjectUtils.swapInt(dis.readInt());
				dos.writeInt(subListSize);
				for (int j = 0; j < subListSize; j++) {
					dos.writeByte(dis.readByte());
					dos.writeInt(ProjectUtils.swapInt(dis.readInt()));
					dos.writeInt(ProjectUtils.swapInt(dis.readInt()));
					dos.writeInt(ProjectUtils.swapInt(dis.readInt()));
					dos.writeByte(dis.readByte());
					dos.writeByte(dis.readByte());
					dos.writeByte(dis.readByte());
					dos.writeByte(dis.readByte());
					if (usedByPRef)
						dos.writeInt(ProjectUtils.swapInt(dis.readInt()));
				}
			}
		} catch (Exception e) {
			return null;
		}
		return bos.toByteArray();
	}

	// byte swap target sub target info
	private static byte[] swapTargetSubTargets(byte[] data) {
		DataInputStream dis = new DataInputStream(new ByteArrayInputStream(data));
		ByteArrayOutputStream bos = new ByteArrayOutputStream(data.length);
		DataOutputStream dos = new DataOutputStream(bos);
		try {
			// Each entry is 6 bytes: two single bytes and an int. For example, a count of 2 means
			// that 4 + 2×6 = 16 bytes are read.
			int numItems = ProjectUtils.swapInt(dis.readInt());
			dos.writeInt(numItems);
			for (int i = 0; i < numItems; i++) {
				dos.writeByte(dis.readByte());
				dos.writeByte(dis.readByte());
				dos.writeInt(ProjectUtils.swapInt(dis.readInt()));
			}
		} catch (Exception e) {
			return null;
		}
		return bos.toByteArray();
	}

	// byte swap the target link order
	private static byte[] swapTargetLinkOrder(byte[] data) {
		DataInputStream dis = new DataInputStream(new ByteArrayInputStream(data));
		ByteArrayOutputStream bos = new ByteArrayOutputStream(data.length);
		DataOutputStream dos = new DataOutputStream(bos);
		try {
			// The resource is a bare array of ints, so its length divided by 4 gives the count.
			// One to three trailing bytes are not copied.
			int numItems = data.length / 4;
			for (int i = 0; i < numItems; i++) {
				dos.writeInt(ProjectUtils.swapInt(dis.readInt()));
			}
		} catch (Exception e) {
			return null;
		}
		return bos.toByteArray();
	}

	// byte swap segments in target segment list
	private static byte[] swapTargetSegmentList(byte[] data) {
		DataInputStream dis = new DataInputStream(new ByteArrayInputStream(data));
		ByteArrayOutputStream bos = new ByteArrayOutputStream(data.length);
		DataOutputStream dos = new DataOutputStream(bos);
		try {
			// Each segment is 32 bytes: an int, two shorts and a 24-byte name copied unswapped.
			int numSegments = data.length / 32;
			for (int i = 0; i < numSegments; i++) {
				dos.writeInt(ProjectUtils.swapInt(dis.readInt()));
				dos.writeShort(ProjectUtils.swapShort(dis.readShort()));
				dos.writeShort(ProjectUtils.swapShort(dis.readShort()));
				byte[] name2 = new byte[24];
				dis.readFully(name2);
				dos.write(name2);
			}
		} catch (Exception e) {
			return null;
		}
		return bos.toByteArray();
	}

	// byte swap the target list
	private static byte[] swapTargetList(byte[] data) {
		DataInputStream dis = new DataInputStream(new ByteArrayInputStream(data));
		ByteArrayOutputStream bos = new ByteArrayOutputStream(data.length);
		DataOutputStream dos = new DataOutputStream(bos);
		try {
			// Each target takes 536 bytes: eight ints, three shorts and two single bytes (40 bytes
			// in all), followed by a 496-byte block copied as is.
			int numTargets = ProjectUtils.swapInt(dis.readInt());
			dos.writeInt(numTargets);
			for (int i = 0; i < numTargets; i++) {
				dos.writeInt(ProjectUtils.swapInt(dis.readInt()));
				dos.writeByte(dis.readByte());
				dos.writeByte(dis.readByte());
				dos.writeShort(ProjectUtils.swapShort(dis.readShort()));

				dos.writeInt(ProjectUtils.swapInt(dis.readInt()));
				dos.writeInt(ProjectUtils.swapInt(dis.readInt()));
				dos.writeShort(ProjectUtils.swapShort(dis.readShort()));
				dos.writeShort(ProjectUtils.swapShort(dis.readShort()));

				dos.writeInt(ProjectUtils.swapInt(dis.readInt()));
				dos.writeInt(ProjectUtils.swapInt(dis.readInt()));
				dos.writeInt(ProjectUtils.swapInt(dis.readInt()));
				dos.writeInt(ProjectUtils.swapInt(dis.readInt()));

				dos.writeInt(ProjectUtils.swapInt(dis.readInt()));
				byte[] name1 = new byte[496];
				dis.readFully(name1);
				dos.write(name1);
			}
		} catch (Exception e) {
			return null;
		}
		return bos.toByteArray();
	}

	/**
	 * The record is ten ints followed by a 516-byte block copied unchanged, 556 bytes in all.
	 * Shorter input makes readFully throw, which yields null.
	 */
	private static byte[] swapProjectSaveInfo(byte[] data) {
		DataInputStream dis = new DataInputStream(new ByteArrayInputStream(data));
		ByteArrayOutputStream bos = new ByteArrayOutputStream(data.length);
		DataOutputStream dos = new DataOutputStream(bos);
		try {
			dos.writeInt(ProjectUtils.swapInt(dis.readInt()));
			dos.writeInt(ProjectUtils.swapInt(dis.readInt()));
			dos.writeInt(ProjectUtils.swapInt(dis.readInt()));
			dos.writeInt(ProjectUtils.swapInt(dis.readInt()));
			dos.writeInt(ProjectUtils.swapInt(dis.readInt()));
			dos.writeInt(ProjectUtils.swapInt(dis.readInt()));
			dos.writeInt(ProjectUtils.swapInt(dis.readInt()));
			dos.writeInt(ProjectUtils.swapInt(dis.readInt()));
			dos.writeInt(ProjectUtils.swapInt(dis.readInt()));
			dos.writeInt(ProjectUtils.swapInt(dis.readInt()));
			byte[] name = new byte[516];
			dis.readFully(name);
			dos.write(name);
		} catch (Exception e) {
			return null;
		}
		return bos.toByteArray();
	}

	/**
	 * Swaps only when needsSwapping is 2, and any other value treats the data as already in the
	 * expected order. The version check in UpdateAccessPaths runs on the result either way, but a
	 * null from swapping skips it.
	 */
	public static byte[] UpdateAndSwapAccessPaths(byte[] data, int needsSwapping) {
		byte[] sResource = data;
		if (needsSwapping == 2) {
			sResource = ByteSwapAccessPaths(data);
		}
		if (sResource != null) {
			sResource = UpdateAccessPaths(sResource);
		}
		return sResource;
	}

	/**
	 * Source trees are returned as given, whatever needsSwapping holds.
	 */
	public static byte[] UpdateAndSwapSourceTrees(byte[] data, int needsSwapping) {
		return data;
	}

	/**
	 * Follows the same sequence as UpdateAndSwapAccessPaths, with the target-settings layout and
	 * version 10.
	 */
	public static byte[] UpdateAndSwapTargetSettings(byte[] data, int needsSwapping) {
		byte[] sResource = data;
		if (needsSwapping == 2) {
			sResource = ByteSwapTargetSettings(data);
		}
		if (sResource != null) {
			sResource = UpdateTargetSettings(sResource);
		}
		return sResource;
	}

	/**
	 * Converts one 524-byte relative-path record: two shorts, a 512-byte path copied as is, a
	 * swapped int, and a final int copied in its input order. Both the access-path entries and the
	 * target settings use it, so changing it alters both layouts.
	 */
	private static void swapRelativePath(DataInputStream dis, DataOutputStream dos)
			throws IOException {
		/* segSize  */
		dos.writeShort(ProjectUtils.swapShort(dis.readShort()));
		/* segID    */
		/*relPathSymSize*/
		dos.writeShort(ProjectUtils.swapShort(dis.readShort()));
		byte[] path = new byte[512];
		dis.readFully(path);
		dos.write(path);
		dos.writeInt(ProjectUtils.swapInt(dis.readInt())); /*  absPathSymOffset  */
		/* mustExist */
		dos.writeInt(dis.readInt());
	}

	private static byte[] ByteSwapAccessPaths(byte[] data) {
		DataInputStream dis = new DataInputStream(new ByteArrayInputStream(data));
		ByteArrayOutputStream bos = new ByteArrayOutputStream(data.length);
		DataOutputStream dos = new DataOutputStream(bos);
		try {
			// The version is swapped before it is compared, so input starting with bytes 0x10 0x00
			// is read as 0x1000, swapped to 0x0010, and accepted as 16.
			short version = ProjectUtils.swapShort(dis.readShort());
			if (version < 16 || version > 16)
				return null;
			// The decoded version is written back, so the output starts 0x00 0x10, which
			// UpdateAccessPaths reads directly as 16.
			dos.writeShort(version);
			switch (version) {
				case 16:
					dos.writeByte(dis.readByte()); /* PATHENCODING      	*/
					dos.writeByte(dis.readByte()); /* RECURSIVE         	*/
					dos.writeByte(dis.readByte()); /* CASESENSITIVE     	*/
					dos.writeByte(dis.readByte()); /* AUTOMAINSOURCE    */
					dos.writeByte(dis.readByte()); /* SRCONLY           	*/
					dos.writeByte(dis.readByte()); /* padding           	*/
					// Both counts must be decoded to size the loop. Together they give the number
					// of 536-byte path entries that follow the 20-byte header.
					short userCount = ProjectUtils.swapShort(dis.readShort());
					short targetCount = ProjectUtils.swapShort(dis.readShort());
					dos.writeShort(userCount);
					dos.writeShort(targetCount);
					dos.writeInt(ProjectUtils.swapInt(dis.readInt())); /* DOCCREATOR       	*/
					dos.writeInt(ProjectUtils.swapInt(dis.readInt())); /* UIDATA           	*/
					for (int i = 0; i < userCount + targetCount; i++) {
						swapRelativePath(dis, dos);
						dos.writeByte(dis.readByte()); /* db_type              */
						dos.writeByte(dis.readByte()); /* ignore_next_line  	*/
						dos.writeShort(dis.readShort()); /* padding           	*/
						dos.writeInt(ProjectUtils.swapInt(dis.readInt())); /* action              */
						dos.writeInt(ProjectUtils.swapInt(dis.readInt())); /* connectedPathID      */
					}
					break;
				default:
					return null;
			}
		} catch (Exception e) {
			return null;
		}
		return bos.toByteArray();
	}

	/**
	 * Reads the version most significant byte first, so it expects data that is already in swapped
	 * order. It returns null for any version but 16 or for fewer than two bytes, and otherwise
	 * returns the array itself.
	 */
	private static byte[] UpdateAccessPaths(byte[] data) {
		try {
			DataInputStream dis = new DataInputStream(new ByteArrayInputStream(data));
			short version = dis.readShort();
			if (version != 16)
				return null;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
		return data;
	}

	/**
	 * After the version come a swapped short, four 256-byte text blocks, one relative path and
	 * four single bytes. A single buffer serves all four texts, and each readFully fills it
	 * completely before it is written out.
	 */
	private static byte[] ByteSwapTargetSettings(byte[] data) {
		DataInputStream dis = new DataInputStream(new ByteArrayInputStream(data));
		ByteArrayOutputStream bos = new ByteArrayOutputStream(data.length);
		DataOutputStream dos = new DataOutputStream(bos);
		try {
			short version = ProjectUtils.swapShort(dis.readShort());
			if (version < 10 || version > 10)
				return null;
			dos.writeShort(version);
			switch (version) {
				case 10:
					dos.writeShort(ProjectUtils.swapShort(dis.readShort())); /* keywordSetting*/
					byte[] buffer = new byte[256];
					dis.readFully(buffer);
					dos.write(buffer); /* prefixText    */
					dis.readFully(buffer);
					dos.write(buffer); /* filterText    */
					dis.readFully(buffer);
					dos.write(buffer); /* tracebackText */
					dis.readFully(buffer);
					dos.write(buffer); /* mapFileText   */
					swapRelativePath(dis,dos);
					dos.writeByte(dis.readByte()); /* libraryFiles, bool */
					dos.writeByte(dis.readByte()); /* srcRooted, bool */
					dos.writeByte(dis.readByte()); /* saveEntries, bool*/
					dos.writeByte(dis.readByte()); /* padding byte      */
					break;
				default:
					return null;
			}
		} catch (Exception e) {
			return null;
		}
		return bos.toByteArray();
	}

	/**
	 * Works like UpdateAccessPaths but requires version 10.
	 */
	private static byte[] UpdateTargetSettings(byte[] data) {

		try {
			DataInputStream dis = new DataInputStream(new ByteArrayInputStream(data));
			short version = dis.readShort();
			if (version != 10)
				return null;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}

		return data;
	}

}
