/*
 * Reads a binary project file through a resource-file reader and builds an in-memory model of its
 * targets, their files, segments, overlays, subprojects, access paths, source trees, preference
 * panels and the UI file-list tree, exposed through the ICWProject and ICWTarget interfaces. The
 * static load method creates a loader whose constructor parses everything eagerly in a fixed
 * order. First it reads the save info and checks versions, then the string table, the target list
 * and its display order, and the per-target resources. Preference panels and the UI tree come
 * last. Records are decoded with big-endian DataInputStream reads. Most inner classes are
 * non-static, so later queries resolve IDs through the owning loader's shared string table and
 * file-ID cache.
 */
package com.elnerix.core.ide.cwprojectImporter.mcpReader;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.Vector;

import org.eclipse.osgi.util.NLS;

public class ProjectLoader implements ICWProject
{
	private static final String MessagesProjectLoader_listParamError = null;
	/**
	 * The project file as passed to load; getName returns its last path element and getFilePath
	 * its full path string.
	 */
	private File									m_Path;
	/**
	 * Every Load method reads its resources from this container; its endian value also decides
	 * requiresByteSwapping, swapShort/swapInt and the default path format of old file records.
	 */
	private MWResourceFile							m_File;
	
	private ProjectSaveInfo							m_ProjectSaveInfo;
	/**
	 * Turns the int name and path IDs stored in binary records into strings. It is built after the
	 * version check and before any target data is read, because overlay and segment loading
	 * resolve names immediately.
	 */
	private MWStringTable							m_ProjectStringTable;
	/**
	 * After construction this array is in the display order set by LoadTargetOrder, so every index
	 * handed out (getTargetIndexForID, UIItem.getTargetIndex) refers to the sorted order, not the
	 * stored order.
	 */
	private MWTarget								m_TargetList[];
	
	/**
	 * These three resources share ID 1000 and are told apart only by the resource type passed with
	 * them.
	 */
	private static final int kProjStrTableRsrcID =	1000;
	private static final int kProjectSaveInfoRsrcID =	1000;
	private static final int kProjTargetListRsrcID =	1000;
	
	private static final String kAccessPathsPanelName = "Access Paths";
	private static final String kSourceTreePanelName = "Source Trees";
	private static final String kCustomKeywordsPanelName = "Custom Keywords";
	private static final String kTargetSettingsPanelName = "Target Settings";
	
	private static final String kProjListRsrcName = "Project File List";
	/**
	 * Marks a file spec with no access-from path; old file records get it, and getQualifiedName
	 * adds no prefix for it.
	 */
	private static final int kInvalidPathID =	-1;

	public static final int linkageModel_Unknown =				0;
	public static final int linkageModel_LinkOrderList =			1;
	public static final int linkageModel_Segments =				2;
	public static final int linkageModel_Modules =				3;
	
	/**
	 * Keyed by "fileID.targetID", e.g. file 5 in target 2 gives "5.2"; only successful lookups are
	 * stored, so misses are rescanned each time.
	 */
	Hashtable<String, ProjectFile> m_projectFileIDCache = new Hashtable<String, ProjectFile>();
	
	static final int FILE_ACCESS_TYPE_Absolute = 0;
	static final int FILE_ACCESS_TYPE_PathRelative = 1;
	static final int FILE_ACCESS_TYPE_Filename = 2;
	static final int FILE_ACCESS_TYPE_FileRelative = 3;
	static final int FILE_ACCESS_TYPE_ProjectRelative = 4;
	static final int FILE_ACCESS_TYPE_SubProjectRelative = 5;
	static final int FILE_ACCESS_TYPE_CompilerRelative = 6;
	static final int FILE_ACCESS_TYPE_SystemRelative = 7;
	static final int FILE_ACCESS_TYPE_ProjectEntry = 8;
	static final int FILE_ACCESS_TYPE_UserDefinedTree = 9;
	static final int FILE_ACCESS_TYPE_PathName = 10;
	static final int FILE_ACCESS_TYPE_SourceRelativeIncludes = 11;
	
	static final int kSysPaths = 0;
	static final int kUsrPaths = 1;
	
	/**
	 * All parsing happens inside the constructor, so a project that is too old, too new or
	 * malformed fails here with an IOException and no partial object is returned.
	 */
	public static ICWProject load(File path) throws IOException{
		return new ProjectLoader(path);
	}
	
	@Override
	public String getName() {
		return m_Path.getName();
	}
	
	public File getFile() {
		return m_Path;
	}

	@Override
	public boolean requiresByteSwapping() {
		if (m_File.GetEndian() == 1) {
			return true;
		}
		return false;
	}

	@Override
	public byte[] getNamedPluginData(String name, int kind) {
		byte[] data = null;
		switch(kind){
		case 0:
			data = m_File.GetResource(ProjectConsts.kPrivatePluginDataRsrcType, name);
			break;
		}
		return data;
	}
	@Override
	public ICWTarget[] getTargets() {
		return m_TargetList;
	}
	/**
	 * Linear scan of the sorted target list; an unknown ID falls through to index 0, the first
	 * target, rather than a failure value.
	 */
	int getTargetIndexForID(int targetID) {
		for(int i=0; i<m_TargetList.length; i++) {
			if(m_TargetList[i].targetInfo.targetID == targetID) return i;
		}
		return 0;
	}

	@Override
	public int getProjectDataVersion() {
		return m_ProjectSaveInfo.dataVersion;
	}

	/**
	 * The steps depend on each other: versions need the save info, name lookups need the string
	 * table, sorting and per-target loading need the target list, preference panels are matched
	 * against the loaded targets, and the UI tree is read last.
	 */
	private ProjectLoader(File path) throws IOException {
		m_Path = path;
		m_File = new MWResourceFile();
		// The byte-swap handler is installed before Open, so it is already in place before any
		// resource is read.
		m_File.SetByteSwapHandler(new ProjectByteSwap(this));
		m_File.Open(m_Path);

		LoadProjectSaveInfo();	
		CheckProjectVersions();
		m_ProjectStringTable = new MWStringTable(false, m_File, kProjStrTableRsrcID);

		// Load Targets to get Target ID and Name ID
		LoadTargetList();
		// Must follow LoadTargetList because it reorders m_TargetList in place.
		LoadTargetOrder();

		// Load target settings for targets that exist
		for(int i=0; i<m_TargetList.length; i++) {
			LoadTargetData(m_TargetList[i]);
		}
		
		// Load Preferences for the targets that exist
		LoadPrefs();
		
		LoadUIFileRootGroup();
	}
	
	/**
	 * The info version must be exactly 3; otherwise lastCompatInfoVersion above 3 means too new
	 * and anything else too old. A data version other than 16 is too new when
	 * lastCompatDataVersion exceeds 16, and too old when below 5. Otherwise it passes: e.g.
	 * dataVersion 12 passes, 4 fails as too old, and 20 with lastCompatDataVersion 16 passes.
	 */
	private void CheckProjectVersions() throws IOException{
		if (m_ProjectSaveInfo.infoVersion != 3) {
			if (m_ProjectSaveInfo.lastCompatInfoVersion > 3) {
				throw new IOException(NLS.bind(Messages.ProjectLoader_tooNew, null));
			}
			else throw new IOException(NLS.bind(Messages.ProjectLoader_tooOld, null));
		}
		if (m_ProjectSaveInfo.dataVersion != 16) {
			if (m_ProjectSaveInfo.lastCompatDataVersion > 16) {
				throw new IOException(NLS.bind(Messages.ProjectLoader_tooNew, null));
			}
			else if ((m_ProjectSaveInfo.dataVersion < 16) && 
					(m_ProjectSaveInfo.dataVersion < 5)) {
				throw new IOException(NLS.bind(Messages.ProjectLoader_tooOld, null));
			}
		}
	}
	
	/**
	 * Returns null when no target has the ID; subtarget lookups depend on that null.
	 */
	private MWTarget getTargetByID(int targetID)
	{
		for(int i=0; i<m_TargetList.length; i++) {
			if(m_TargetList[i].targetInfo.targetID == targetID) return m_TargetList[i];
		}
		return null;
	}
	/**
	 * Searches only the file list of the target named by targetID, so the same file ID in another
	 * target is not found. Returns null when the target is unknown or has no matching file.
	 */
	private ProjectFile getFileByFileID(int targetID, int fileID) {
		String key = Integer.toString(fileID) + "." + Integer.toString(targetID);
		ProjectFile f = m_projectFileIDCache.get(key);
		if (f == null) {
			MWTarget target = getTargetByID(targetID);
			if (target != null) {
				for (int i = 0; i< target.targetFiles.length; i++) {
					if (fileID == target.targetFiles[i].fileID) {
						m_projectFileIDCache.put(key, target.targetFiles[i]);
						return target.targetFiles[i];
					}
				}
			}
		}
		return f;
	}

	/**
	 * Layout is ten 4-byte ints followed by two single bytes, 42 bytes in all, read strictly in
	 * stored order.
	 */
	private void LoadProjectSaveInfo() throws IOException	{

		byte[] data = m_File.GetResource(ProjectConsts.kProjectSaveInfo, kProjectSaveInfoRsrcID);
		DataInputStream stream = new DataInputStream(new ByteArrayInputStream(data));
		m_ProjectSaveInfo = new ProjectSaveInfo();
		
		// Main version header
		m_ProjectSaveInfo.infoVersion = stream.readInt();
		m_ProjectSaveInfo.dataVersion = stream.readInt();
		m_ProjectSaveInfo.lastCompatInfoVersion = stream.readInt();
		m_ProjectSaveInfo.lastCompatDataVersion = stream.readInt();

		// Last save stamp
		m_ProjectSaveInfo.lastTimeStamp.saveDate = stream.readInt();
		m_ProjectSaveInfo.lastTimeStamp.saveMagic = stream.readInt();
		m_ProjectSaveInfo.lastCompactDate = stream.readInt();
		m_ProjectSaveInfo.lastCompactCount = stream.readInt();
		m_ProjectSaveInfo.xmlChecksum = stream.readInt();
		m_ProjectSaveInfo.obsolete2 = stream.readInt();
		
		// Value of last target ID
		m_ProjectSaveInfo.lastTargetID = stream.readByte();
		m_ProjectSaveInfo.newFromConverter = stream.readByte();
	}
	
	/**
	 * Each target record is 536 bytes: 40 bytes of fields read below plus 496 skipped.
	 */
	private void LoadTargetList() throws IOException {
		byte vData[] = m_File.GetResource(ProjectConsts.TARGETLIST, kProjTargetListRsrcID);
		
		DataInputStream stream = new DataInputStream(new ByteArrayInputStream(vData));
		int tCount = stream.readInt();
		
		// Target list is only read for the newer data format
		if (m_ProjectSaveInfo.dataVersion >= 7) {
			// The count is bounded by the bytes left before the array is allocated, so a corrupt
			// count fails with an IOException instead of a huge allocation.
			m_TargetList = new MWTarget[checkCount(tCount, stream)];
			for(int i=0; i<tCount; i++) {
				ProjTargetInfo t = new ProjTargetInfo();
				t.nameID = stream.readInt();
				t.targetID = stream.readByte();
				stream.readByte(); // dummy byte needed for alignment
				t.curSegID = stream.readShort();
				t.curOverlayGroupID = stream.readInt();
				t.curOverlayID = stream.readInt();
				t.linkAgainstFileAccessType = stream.readShort();
				t.linkAgainstFilePathFormat = stream.readShort();
				t.linkAgainstFilePathID = stream.readInt();
				t.projectTimeStamp.saveDate = stream.readInt();
				t.projectTimeStamp.saveMagic = stream.readInt();
				t.linkAgainstFileUserDefinedDisplayID = stream.readInt();
				t.curFrameworkID = stream.readInt();
				// skip rest of target data that is unused
				stream.skipBytes(496);
				m_TargetList[i] = new MWTarget();
				m_TargetList[i].targetInfo = t;
			}
		} else {
			throw new IOException(NLS.bind(Messages.ProjectLoader_tooOld, null));
		}
	}
	
	/**
	 * The ordering resource lists items as a kind byte plus a string ID; kind 1 is a group whose
	 * member count and one byte per member are skipped. The targets are then sorted by where their
	 * name ID appears in that list. Any IOException leaves the stored order untouched.
	 */
	private void LoadTargetOrder() throws IOException {
		try {
			byte tData[] = m_File.GetResource(ProjectConsts.kOrderedTargetItemsResType, 0);
			DataInputStream stream = new DataInputStream(new ByteArrayInputStream(tData));
			int itemCount = stream.readInt();
			TargetListSorter sorter = new TargetListSorter(checkCount(itemCount, stream));
			for (int i = 0; i < itemCount; i++) {
				byte kind = stream.readByte();
				sorter.stringIDList[i] = stream.readInt();
				if (kind == 1) {
					int count = stream.readInt();
					for (int x = 0; x < count; x++) stream.readByte(); // Item sub-indexes for group.
				}
			}
			// Arrays.sort on objects is stable, so targets whose name ID is missing from the list
			// get index -1 and stay in their stored relative order, ahead of the listed ones.
			Arrays.sort(m_TargetList, sorter);
		}
		catch (IOException e) {
			/* resource not available */
		}
	}

	/**
	 * Segments are loaded before the file list because AddFileToSegment walks targetSegments while
	 * files are read.
	 */
	private void LoadTargetData(MWTarget target) throws IOException {
		LoadOverlayGroupsForTarget(target);
		LoadSegmentsForTarget(target);
		LoadLinkOrderForTarget(target);
		LoadSubTargetsForTarget(target);
		LoadSubProjectsForTarget(target);
		LoadFrameworksForTarget(target);
		LoadFileListForTarget(target);
		
		// Overlay groups take priority. Example: a target with no overlay resource and a single
		// segment gets linkageModel_LinkOrderList, while one with 3 segments gets
		// linkageModel_Segments.
		if (target.targetOverlayGroups != null)
			target.targetLinkageModel = linkageModel_Modules;
		else if (target.targetSegments != null && target.targetSegments.length > 1)
			target.targetLinkageModel = linkageModel_Segments;
		else 
			target.targetLinkageModel = linkageModel_LinkOrderList;
	}
	
	private void LoadOverlayGroupsForTarget(MWTarget target) throws IOException {
			
			// A missing overlay resource leaves targetOverlayGroups null, which is what selects a
			// non-module linkage model later.
			byte oData[] = m_File.GetResource(ProjectConsts.kOverlayInfoList, target.targetInfo.targetID);
			if(oData == null) return;
			
			DataInputStream stream = new DataInputStream(new ByteArrayInputStream(oData));
			
			int oGroupCount = stream.readInt();
			target.targetOverlayGroups = new TargetOverlayGroupInfo[checkCount(oGroupCount, stream)];
			for(int i=0; i<oGroupCount; i++) {
				TargetOverlayGroupInfo og = new TargetOverlayGroupInfo();
				og.overlayGroupID = stream.readInt();
				int ogNameID = stream.readInt();
				og.overlayGroupName = m_ProjectStringTable.GetString(ogNameID);
				og.overlayBaseAddress = stream.readLong();
				int oCount = stream.readInt();
				og.overlays = new TargetOverlayInfo[checkCount(oCount, stream)];
				for(int j=0; j<oCount; j++) {
					TargetOverlayInfo o = new TargetOverlayInfo();
					o.overlayID = stream.readInt();
					int oNameID = stream.readInt();
					o.overlayName = m_ProjectStringTable.GetString(oNameID);
					// The first scalar is discarded and the second is the file count of this
					// overlay, followed by that many 4-byte file IDs.
					ProjectUtils.readScalar(stream); // skip dummy value
					int fCount = ProjectUtils.readScalar(stream);
					o.overlayFiles = new int[checkCount(fCount, stream)];
					for(int k=0; k<fCount; k++) {
						o.overlayFiles[k] = stream.readInt();
					}
					og.overlays[j] = o;
				}
				target.targetOverlayGroups[i] = og;
			}
		}

	
	/**
	 * Segments are fixed 32-byte records: 4-byte name ID, 2-byte ID, 2-byte attributes and 24
	 * skipped bytes. The count comes from the resource length, e.g. 96 bytes gives 3 segments, and
	 * trailing bytes short of a full record are ignored.
	 */
	private void LoadSegmentsForTarget(MWTarget target) throws IOException  {
		
		byte sData[] = m_File.GetResource(ProjectConsts.TARGETSEGLIST, target.targetInfo.targetID);
		int segmentCount = sData.length/32;
		
		DataInputStream stream = new DataInputStream(new ByteArrayInputStream(sData));
		target.targetSegments = new TargetSegmentInfo[segmentCount];
		for(int i=0; i<segmentCount; i++) {
			TargetSegmentInfo tSeg = new TargetSegmentInfo();
			int segNameID = stream.readInt();
			tSeg.segmentName = m_ProjectStringTable.GetString(segNameID);
			tSeg.segmentID = stream.readShort();
			tSeg.segmentAttributes = stream.readShort();
			stream.skipBytes(24);
			target.targetSegments[i] = tSeg;
		}
	}
	
	
	/**
	 * The link order is a plain array of 4-byte file IDs whose count is length / 4, e.g. 10 bytes
	 * yields 2 entries and 2 ignored bytes.
	 */
	private void LoadLinkOrderForTarget(MWTarget target) throws IOException {
		
		byte lData[] = m_File.GetResource(ProjectConsts.TARGETLINKORDER, target.targetInfo.targetID);
		if(lData == null) return;
		
		DataInputStream stream = new DataInputStream(new ByteArrayInputStream(lData));

		int lCount = lData.length / 4;
		target.targetLinkOrder = new int[lCount];
		for(int i=0; i<lCount; i++) {
			target.targetLinkOrder[i] = stream.readInt();
		}
	}

	/**
	 * Each subtarget record is 6 bytes: a target ID byte, a link-against flag byte (any nonzero
	 * value is true) and a 4-byte output file ID.
	 */
	private void LoadSubTargetsForTarget(MWTarget target) throws IOException  {
		byte stData[] = m_File.GetResource(ProjectConsts.kSubTargetInfoResType, target.targetInfo.targetID);
		if(stData == null) return;

		DataInputStream stream = new DataInputStream(new ByteArrayInputStream(stData));
		int stCount = stream.readInt();
		target.targetSubTargets = new TargetSubTargetInfo[checkCount(stCount, stream)];
		for (int i = 0; i < stCount; i++) {
			TargetSubTargetInfo st = new TargetSubTargetInfo();
			st.subTargetID = stream.readByte();
			st.linkAgainstSubTargetOutput = stream.readByte() != 0;
			st.subtargetOutputFileID = stream.readInt();
			target.targetSubTargets[i] = st;
		}
	}

	/**
	 * Each subproject is a file ID and a count, followed by per-target entries of one skipped
	 * byte, three ints and four single-byte fields. Each subproject keeps the owning target ID so
	 * getName can resolve its file in that target later.
	 */
	private void LoadSubProjectsForTarget(MWTarget target) throws IOException {
		byte spData[] = m_File.GetResource(ProjectConsts.kSubProjectInfoResType, target.targetInfo.targetID);
		if(spData == null) return;
		
		DataInputStream stream = new DataInputStream(new ByteArrayInputStream(spData));
		int spCount = stream.readInt();

		target.targetSubProjects = new TargetSubProjectInfo[checkCount(spCount, stream)];
		for (int i = 0; i<spCount; i++) {
			TargetSubProjectInfo sp = new TargetSubProjectInfo(target.targetInfo.targetID);
			sp.target = target;
			sp.subProjectFileID = stream.readInt();
			int stCount = stream.readInt();
			sp.subProjectTargets = new TargetSubProjectTargetInfo[checkCount(stCount, stream)];
			for (int j = 0; j < stCount; j++) {
				TargetSubProjectTargetInfo st = new TargetSubProjectTargetInfo();
				stream.readByte();
				st.targetNameID = stream.readInt();
				st.targetOutputNameID = stream.readInt();
				st.targetOutputFileID = stream.readInt();
				st.targetOutputAccessType = stream.readByte();
				st.buildTarget = stream.readByte() != 0;
				st.linkAgainstOutput = stream.readByte() != 0;
				st.targetOutputPathFormat = stream.readByte();
				// The display-name ID exists only for data versions above 10, so entries are 21
				// bytes there and 17 bytes otherwise, with the ID set to 0.
				if(m_ProjectSaveInfo.dataVersion > 10) {
					st.targetOutputSrcTreeDisplayNameID = stream.readInt();
				} else {
					st.targetOutputSrcTreeDisplayNameID = 0;
				}
				sp.subProjectTargets[j] = st;
			}
			target.targetSubProjects[i] = sp;
		}
	}
	
	private void LoadFrameworksForTarget(MWTarget target) throws IOException {
		
		byte fwData[] = m_File.GetResource(ProjectConsts.kFrameworkInfoList, target.targetInfo.targetID);
		if(fwData == null) return;
		DataInputStream stream = new DataInputStream(new ByteArrayInputStream(fwData));
		
		// A framework list version above 4 aborts the whole project load, because this IOException
		// propagates out of the constructor.
		short fwVers = stream.readShort();
		
		if (fwVers > 4)
			throw new IOException(NLS.bind(Messages.ProjectLoader_9, null));
		
		int fwCount = stream.readInt();
		for (int i=0; i<fwCount; i++) {
			// framework entries are not parsed
		}
	}
	
	/**
	 * The info resource gives the file count and the owning target ID; the file records themselves
	 * come from a separate resource with the same ID.
	 */
	private void LoadFileListForTarget(MWTarget target) throws IOException {
		byte fileInfoData[] = m_File.GetResource(ProjectConsts.TARGETPROJECTFILELISTINFO, target.targetInfo.targetID);
		if(fileInfoData == null) return;
		DataInputStream stream = new DataInputStream(new ByteArrayInputStream(fileInfoData));
		int fCount = stream.readInt();
		stream.skipBytes(4);
		// The target ID stored in the info resource must match the target being loaded, which
		// guards against reading another target's file list.
		if(stream.readByte() != target.targetInfo.targetID) {
			throw new IOException(NLS.bind(Messages.ProjectLoader_10, null));
		}
		
		byte fileData[] = m_File.GetResource(ProjectConsts.TARGETPROJECTFILELIST, target.targetInfo.targetID);
		DataInputStream s = new DataInputStream(new ByteArrayInputStream(fileData));

		// Files from old formats get path format 1 when the container reports endian 1, otherwise
		// 2.
		byte defPathFormat = (byte)((m_File.GetEndian() == 1) ? 1 : 2);
		
		target.targetFiles = new ProjectFile[checkCount(fCount, s)];
		// Each file record is 40 bytes, with padding skipped at three places. The count is bounded
		// by the size of the record resource, not the info resource.
		for(int i=0; i<fCount; i++) {
			ProjectFile file = new ProjectFile();
			file.fileID = s.readInt();
			file.fileSpec.pathID = s.readInt();
			file.fileSpec.accessType = s.readByte();
			file.fileSpec.pathFormat = s.readByte();
			s.skipBytes(2);
			file.fileSpec.accessFrom = s.readInt();
			file.projSegmentID = s.readShort();
			file.fileKind = s.readByte();
			s.skipBytes(1);
			file.compilerNameID = s.readInt();
			file.compilerFlags = s.readInt();
			file.bfLinkFlags = s.readInt();
			file.overlayRefCount = s.readShort();
			s.skipBytes(6);

			// Since versions below 7 are rejected earlier, only version 7 takes this branch. Its
			// files get default path fields and are not registered in any segment.
			if(m_ProjectSaveInfo.dataVersion < 8) {
				file.fileSpec.pathFormat = defPathFormat;
				file.fileSpec.accessType = 0;
				file.fileSpec.accessFrom = kInvalidPathID;
			} else {
				AddFileToSegment(target, file.fileID, file.projSegmentID);
			}

			target.targetFiles[i] = file;
		}
	}
	
	/**
	 * Appends the file ID to the first segment whose ID matches, creating the vector on first use;
	 * a segment ID with no match is silently dropped.
	 */
	private void AddFileToSegment(MWTarget target, int fID, short segID) {

		int i;
		for(i=0; i<target.targetSegments.length; i++) {
			if(target.targetSegments[i].segmentID == segID) {
				if(target.targetSegments[i].segmentFiles == null) {
					target.targetSegments[i].segmentFiles = new Vector<Integer>();
				}
				target.targetSegments[i].segmentFiles.add(Integer.valueOf(fID));
				break;
			}
		}
	}
	
	/**
	 * Preference resources are fetched by 1-based position. Each name has the form "target:panel",
	 * and the data is routed by panel name. A failure in one resource is printed and the loop
	 * moves to the next, so one bad panel never aborts loading.
	 */
	private void LoadPrefs() 
	{
		int pCount = m_File.GetResourceCount(ProjectConsts.kPrefsRsrcType);
		MWResourceFile.ResourceInfo rInfo;
		for(int i=1; i<=pCount; i++) {
			try {
			rInfo = m_File.GetNthResourceInfo(ProjectConsts.kPrefsRsrcType, i);
			if(rInfo == null) continue;
			// Splits at the first colon, e.g. "Debug:Access Paths" gives target "Debug" and panel
			// "Access Paths"; names without a colon are skipped.
			int sep = rInfo.name.indexOf(':');
			if(sep == -1) continue;
			
			String tName = rInfo.name.substring(0,sep);
			String pName = rInfo.name.substring(sep+1);
			//eliminate duplicate "Access Paths"
			if(pName.equals(kAccessPathsPanelName)) {
				pName = kAccessPathsPanelName;
			}
			
			// Matches first by the string table ID of the target name, then falls back to
			// comparing the resolved name strings, for names whose ID lookup does not match a
			// target's nameID.
			int tNameID = m_ProjectStringTable.GetStringID(tName);
			int t;
			for(t=0; t<m_TargetList.length; t++) {
				if(m_TargetList[t].targetInfo.nameID == tNameID) break;
			}
			if(t == m_TargetList.length) {
				for(t=0; t<m_TargetList.length; t++) {
					if(m_ProjectStringTable.GetString(m_TargetList[t].targetInfo.nameID).equals(tName)) break;
				}
			}
			// Panels for a target name that matches no loaded target are skipped.
			if(t == m_TargetList.length) continue;

			byte pData[] = m_File.GetResource(ProjectConsts.kPrefsRsrcType, rInfo.id);
			
			// Access paths and target settings are run through the byte-swap update before
			// parsing. Source trees are passed raw and swapped field by field in
			// CreateSourceTreeList. Custom keywords are dropped, and every other panel is kept as
			// raw bytes.
			if(pName.equals(kAccessPathsPanelName)) {
				byte updatedAP[];
				try {
					updatedAP = ProjectByteSwap.UpdateAndSwapAccessPaths(pData, m_File.GetEndian());
					if(updatedAP != null) {
						m_TargetList[t].accessPaths = CreateAccessPathsList(updatedAP);
					}
				} catch (Throwable e) {
					e.printStackTrace();
				}
			} 
			else if(pName.equals(kSourceTreePanelName)) {
				CreateSourceTreeList(m_TargetList[t], pData);
			} 
			else if(pName.equals(kCustomKeywordsPanelName)) {
				// Custom Keywords panel is ignored
			} 
			else if(pName.equals(kTargetSettingsPanelName)) {
				byte updatedTS[] = ProjectByteSwap.UpdateAndSwapTargetSettings(pData, m_File.GetEndian());
				if(updatedTS != null) {
					ApplyTargetSettingsPrefs(m_TargetList[t], updatedTS);
				}
			} else {
				try {
					// Stored panels are looked up later by getPreferenceData; when two resources
					// carry the same panel name, the first stored one is returned.
					TargetPrefInfo pInfo = new TargetPrefInfo();
					pInfo.panelName = pName;
					pInfo.panelData = pData;
					if(m_TargetList[t].targetPrefs == null) {
						m_TargetList[t].targetPrefs = new Vector<TargetPrefInfo>();
					}
					m_TargetList[t].targetPrefs.add(pInfo);
				} catch (Throwable e) {
					e.printStackTrace();
				}
			}
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * The header is 20 bytes: version (must be 16), four flag bytes, 2 padding bytes, the user and
	 * system counts, and two reserved ints. Path records follow at 536 bytes each, all user paths
	 * first. Returns null on a version mismatch or read error.
	 */
	private TargetAccessPaths CreateAccessPathsList(byte pData[]) {
		try {
			TargetAccessPaths ap = new TargetAccessPaths();
			
			DataInputStream pIn = new DataInputStream(new ByteArrayInputStream(pData));
			
			int pathsVer = pIn.readShort();
			if(pathsVer != 16) {
				return null;
			}
			ap.alwaysFullSearch = pIn.readByte() != 0;
			ap.interpretPaths = pIn.readByte() != 0;
			ap.requireFrameworkIncludes = pIn.readByte() != 0;
			ap.sourceRelativeIncludes = pIn.readByte() != 0;
			pIn.skipBytes(2);
			int usrAPCount = pIn.readShort();
			int sysAPCount = pIn.readShort();
			pIn.readInt(); //reserved
			pIn.readInt(); //reserved
			ap.userPaths = new AccessPathInfo[checkCount(usrAPCount, pIn)];
			ap.systemPaths = new AccessPathInfo[checkCount(sysAPCount, pIn)];

			// One loop fills both arrays. Example: with 2 user and 1 system path, i = 0 and 1 go
			// to userPaths, and i = 2 goes to systemPaths[0].
			for (int i=0; i<(usrAPCount+sysAPCount); i++) {
				AccessPathInfo pathNode = new AccessPathInfo();
				
				pathNode.pathKind = pIn.readShort();
				pathNode.pathFormat = pIn.readShort();
				byte pString[] = new byte[512];
				pIn.readFully(pString);
				// Path fields are fixed 512-byte buffers; ProjectUtils.strlen gives the length of
				// the string stored in them.
				pathNode.pathString = new String(pString, 0, ProjectUtils.strlen(pString));
				int tNameID = pIn.readInt();
				pathNode.userTreeName = m_ProjectStringTable.GetString(tNameID);
				pIn.skipBytes(4); //reserved
				pathNode.recursive = pIn.readByte() != 0;
				pathNode.framework = pIn.readByte() != 0;
				pIn.skipBytes(2);
				pIn.readInt(); //skip reserved
				pathNode.pathID = pIn.readInt();
				
				if(i < usrAPCount) {
					pathNode.isSystemPath = false;
					ap.userPaths[i] = pathNode;
				} else {
					pathNode.isSystemPath = true;
					ap.systemPaths[i-usrAPCount] = pathNode;
				}
			}
			return ap;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * This panel is not pre-swapped, so each short goes through swapShort. Only version 2 is
	 * parsed. A count of 0 or less leaves sourceTrees null. Each tree record is 1288 bytes:
	 * ignored short, format, first 512-byte path, type, 2 padding bytes, second path and a
	 * 256-byte name.
	 */
	private void CreateSourceTreeList(MWTarget target, byte pData[]) {
		try {
			DataInputStream in = new DataInputStream(new ByteArrayInputStream(pData));
			int sVer = swapShort(in.readShort());

			if(sVer == 2) {
				int sCount = swapShort(in.readShort());

				if (sCount > 0) {
					target.sourceTrees = new SourceTree[checkCount(sCount, in)];
					in.readByte(); //discard relative includes setting
					in.skip(3); //alignment dummy bytes
					for(int i=0; i<sCount; i++) {
						target.sourceTrees[i] = new SourceTree();
						swapShort(in.readShort());
						target.sourceTrees[i].format = swapShort(in.readShort());

						byte firstPath[] = new byte[512];
						in.readFully(firstPath);
						
						target.sourceTrees[i].type = swapShort(in.readShort());
						in.skip(2);//align;
						
						byte secondPath[] = new byte[512];
						in.readFully(secondPath);

						byte nameBytes[] = new byte[256];
						in.readFully(nameBytes);

						target.sourceTrees[i].name = new String(nameBytes, 0, ProjectUtils.strlen(nameBytes));

						// Type 2 takes its value from the first path buffer; every other type uses
						// the second one.
						if (target.sourceTrees[i].type == 2)
						{
							target.sourceTrees[i].value = new String(firstPath, 0, ProjectUtils.strlen(firstPath));
						}
						else
						{
							target.sourceTrees[i].value = new String(secondPath, 0, ProjectUtils.strlen(secondPath));
						}
					}
				}
			}
		} catch (IOException e) {
			/* convert exception error */
		}
	}


	/**
	 * A cheap sanity bound used before allocating arrays: negative counts and counts larger than
	 * the bytes still unread are rejected. Example: a count of 10 with 8 bytes left throws.
	 */
	private static int checkCount(int count, DataInputStream stream) throws IOException {
		if (count < 0 || count > stream.available()) {
			throw new IOException(NLS.bind(Messages.ProjectLoader_listParamError, null));
		}
		return count;
	}

	/**
	 * Swaps only when the container reports endian 2. It is used for data that is not passed
	 * through the ProjectByteSwap update routines, namely the source tree panel and the UI file
	 * list.
	 */
	public short swapShort(short v) {
		if(m_File.GetEndian() == 2) {
			return (ProjectUtils.swapShort(v));
		}
		return v;
	}
	public int swapInt(int v) {
		if(m_File.GetEndian() == 2) {
			return (ProjectUtils.swapInt(v));
		}
		return v;
	}
	
	/**
	 * Static, so it reaches the string table through target.getCWProject(). Only panel version 10
	 * is parsed; the second short is ignored. The linker, pre-linker and post-linker names come
	 * from three fixed 256-byte buffers.
	 */
	private static void ApplyTargetSettingsPrefs(MWTarget target, byte[] prefData) {
		DataInputStream in = new DataInputStream(new ByteArrayInputStream(prefData));
		try {
			short pVer = in.readShort();
			in.readShort();
			if(pVer == 10) {

				byte strBuf[] = new byte[256];
				in.readFully(strBuf);
				target.linkerName = new String(strBuf, 0, ProjectUtils.strlen(strBuf));
				in.readFully(strBuf);
				target.preLinkerName = new String(strBuf, 0, ProjectUtils.strlen(strBuf));
				in.readFully(strBuf);
				target.postLinkerName = new String(strBuf, 0, ProjectUtils.strlen(strBuf));
				
				// The output block is read in its own try. If it is cut short, the three linker
				// names stay set and output stays null. The 256-byte system root name is read only
				// to advance the stream.
				try {
					in.readFully(strBuf);
					String targetSystemRoot = new String(strBuf, 0, ProjectUtils.strlen(strBuf));
					short targetSysRootKind = in.readShort();
					short targetSysRootAPathFormat = in.readShort();
					byte pathBuf[] = new byte[512];
					in.readFully(pathBuf);
					String targetSysRootPath = new String(pathBuf, 0, ProjectUtils.strlen(pathBuf));
					short targetSysRootUserStringID = in.readShort();
					in.readByte(); // alignment byte
					
					String targetRootUserString = null;
					// Only kind 4 carries a user-defined tree name, resolved from the string
					// table; other kinds pass null.
					if(targetSysRootKind == 4) {
						targetRootUserString = target.getCWProject().m_ProjectStringTable.GetString(targetSysRootUserStringID);
					}
					
					target.output = new TargetOutput(targetSysRootPath, targetSysRootKind, targetSysRootAPathFormat, targetRootUserString);
				} catch (IOException e) {
					;
				}
			}
		} catch (IOException e) {
			;
		}
	}
	
	/**
	 * The file-list resource is fetched by name. On a read error the trace is printed and
	 * m_uiItemRoot keeps whatever state the load reached.
	 */
	private void LoadUIFileRootGroup() {
		byte[] uiFilesData = m_File.GetResource(ProjectConsts.PROJECTLIST, kProjListRsrcName);
		if (uiFilesData == null) return;
		//initiate the binary stream
		DataInputStream in = new DataInputStream(new ByteArrayInputStream(uiFilesData));

		try {
			int version = swapShort(in.readShort());
			ReadUIFiles(in, (short)version);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The target ID sits in the top byte of a file ID, e.g. 0x02000005 gives 2. The shift keeps
	 * the sign, so 0x81000000 gives -127, which matches the signed byte stored as targetID.
	 */
	static int getProjFileTargetID(int fileID) {
        return (fileID & ~0xffffff) >> 24;
	}
	
	String getFileName(int fileID) {
		String sPathname = null;
		ProjectFile file = getFileByFileID(getProjFileTargetID(fileID), fileID);
		if(file != null) sPathname = m_ProjectStringTable.GetString(file.fileSpec.pathID);
		return sPathname;
	}

	/**
	 * Prefixes the plain name according to the access type. Type 1 maps accessFrom 0 to
	 * "{system}://", 1 to "{user}://" and any other valid ID to "{ID:n}://", e.g. ID 7 and "a.c"
	 * give "{ID:7}://a.c". Type 2 adds only the system or user prefix. Other types, and unknown
	 * files, return the name unchanged (null for unknown files).
	 */
	String getQualifiedName(int fileID) {
		String sPathname = getFileName(fileID);
		// The second lookup normally hits the cache filled by getFileName.
		ProjectFile file = getFileByFileID(getProjFileTargetID(fileID), fileID);
		if(file != null) {
			switch(file.fileSpec.accessType) {
			case 1:
				if (file.fileSpec.accessFrom == 0) {
					sPathname = "{system}://"+sPathname;
				} else if (file.fileSpec.accessFrom == 1) {
					sPathname = "{user}://"+sPathname;
				} else if (file.fileSpec.accessFrom != kInvalidPathID) {
					sPathname = "{ID:" + Integer.toString(file.fileSpec.accessFrom) + "}://" + sPathname;
				}
				break;
			case 2:
				if (file.fileSpec.accessFrom == 0) {
					sPathname = "{system}://"+sPathname;
				}
				if (file.fileSpec.accessFrom == 1) {
					sPathname = "{user}://"+sPathname;
				}
				break;
			}
		}
		return sPathname;
	}
	
	
	
	/**
	 * Version 0 expects a file-group kind right after the version. Version 1 skips 4 bytes, then
	 * expects the root-group kind. Any other version or kind fails, and the root group is then
	 * read recursively.
	 */
	private void ReadUIFiles(DataInputStream in, short version) throws IOException {
		switch(version) {
		case 0:
			int fileKind = swapInt(in.readInt());
			if(fileKind != ProjectConsts.ITEMTYPE_FILEGROUP) {
				throw new IOException(NLS.bind(Messages.ProjectLoader_listParamError, null));
			}
			break;
		case 1:
			in.skipBytes(4);
			int vFileKind = swapInt(in.readInt());
			if(vFileKind != ProjectConsts.ITEMTYPE_FILEROOTGROUP) {
				throw new IOException(NLS.bind(Messages.ProjectLoader_listParamError, null));
			}
			break;
		default:
			throw new IOException(NLS.bind(Messages.ProjectLoader_listParamError, null));
		}
		m_uiItemRoot = new UIGroupItem();
		m_uiItemRoot.Load(in, version);
	}
	UIItem m_uiItemRoot = null;
	@Override
	public ICWProject.IUIElement getUIStructure() {
		return m_uiItemRoot;
	}
	
	@Override
	public String getFilePath() {
		return m_Path.getPath();
	}
	
	/**
	 * Holds the name IDs in their display order, filled by LoadTargetOrder before the sort runs.
	 */
	private final class TargetListSorter implements Comparator
	{
		public int[] stringIDList;
		
		public TargetListSorter(int stringIDCount) {
			stringIDList = new int[stringIDCount];
		}
		
		private final int findIndex(int stringID) {
			for(int j=0; j<stringIDList.length; j++) {
				if(stringIDList[j] == stringID) return j;
			}
			return -1;
		}

		public final int compare(Object item1, Object item2) {
			MWTarget t1 = (MWTarget) item1;
			MWTarget t2 = (MWTarget) item2;

			// Orders by position in the list, e.g. with list [20, 10], a target with name ID 20
			// (index 0) sorts before one with 10 (index 1).
			return (findIndex(t1.targetInfo.nameID) - findIndex(t2.targetInfo.nameID));
		}
	}
	
	/**
	 * Information about the saved version of the project
	 */
	final private class ProjectSaveInfo
	{
		/**
		 * Fields are filled in exactly this order by LoadProjectSaveInfo, matching the resource
		 * layout.
		 */
		int infoVersion;
		int dataVersion;
		int lastCompatInfoVersion;
		int lastCompatDataVersion;
		SaveTimeStamp lastTimeStamp;
		int lastCompactDate;
		int lastCompactCount;
		int xmlChecksum;
		int obsolete2;
		byte lastTargetID;
		byte newFromConverter;
		
		public ProjectSaveInfo() {
			lastTimeStamp = new SaveTimeStamp();
		}
	};
	
	final private class SaveTimeStamp
	{
		int saveDate;
		int saveMagic;
	};
	
	/**
	 * Information contained in the TARGETLIST resource for each target
	 */
	final private class ProjTargetInfo
	{
		int nameID;						// ID in the String Table
		byte targetID;
		short curSegID;
		int curOverlayGroupID;			// ID of Current Overlay Group
		int curOverlayID;				// ID of Current Overlay
		short linkAgainstFileAccessType;		// Access type for the Link Against File name
		short linkAgainstFilePathFormat;		// Path format for the Link Against File name
		int linkAgainstFilePathID;		// pathID for the Link Against File name
		SaveTimeStamp projectTimeStamp;	// Project timestamp
		int linkAgainstFileUserDefinedDisplayID;
		int curFrameworkID;
		
		public ProjTargetInfo()
		{
			projectTimeStamp = new SaveTimeStamp();
		}
	};
	
	/**
	 * Describes a Target
	 */
	final private class MWTarget implements ICWTarget
	{
		/**
		 * Name of the linker associated with the target
		 * may be null
		 */
		String linkerName;
		String preLinkerName;
		String postLinkerName;
		ProjTargetInfo targetInfo;
		
		/**
		 * Array of target files, may be null
		 */
		ProjectFile[] targetFiles;
		
		/**
		 * Array of overlay groups, may be null
		 */
		TargetOverlayGroupInfo[] targetOverlayGroups;
		
		/**
		 * array of segments
		 */
		TargetSegmentInfo[] targetSegments;
		
		/**
		 * array of link order information, may be null
		 */
		int[] targetLinkOrder;
		
		/**
		 * array of subtargets, may be null
		 */
		TargetSubTargetInfo[] targetSubTargets;
		
		/**
		 * array of subprojects, may be null
		 */
		TargetSubProjectInfo[] targetSubProjects;
		
		Vector<TargetPrefInfo> targetPrefs;
		TargetAccessPaths accessPaths;
		/**
		 * Set by LoadTargetData to one of the linkageModel constants; Unknown is never assigned in
		 * this class.
		 */
		int targetLinkageModel;
		SourceTree sourceTrees[] = null;
		TargetOutput output;
		
		/**
		 * Lazily built name arrays, computed on the first getFiles/getQualifiedFiles call and
		 * returned as the same instance afterwards.
		 */
		String[] m_files = null;
		String[] m_qualifiedFiles = null;
		
		/**
		 * Copies into a new interface array on each call; null when the panel was absent or had no
		 * trees.
		 */
		public ISourceTree[] getUserSourceTrees() {
			if(sourceTrees != null) {
				ISourceTree[] trees = new ISourceTree[sourceTrees.length];
				for(int i=0; i<sourceTrees.length; i++) {
					trees[i] = sourceTrees[i];
				}
				return trees;
			}
			return null;
		}
		
		public String getName() {
			return m_ProjectStringTable.GetString(targetInfo.nameID);
		}
		public ProjectLoader getCWProject() {
			return ProjectLoader.this;
		}
		
		public ICWProject getProject() {
			return ProjectLoader.this;
		}
		
		public ICWTarget.SubTarget[] getSubTargets() {
			return this.targetSubTargets;
		}

		public ICWSubProject[] getSubProjects() {
			return targetSubProjects;
		}

		/**
		 * Entries follow targetFiles order, each built through getQualifiedName with the file's
		 * own embedded target ID.
		 */
		public String[] getQualifiedFiles() {
			if (m_qualifiedFiles == null) {
				m_qualifiedFiles = new String[targetFiles.length];
				for(int i=0; i<targetFiles.length; i++) {
					m_qualifiedFiles[i] = ProjectLoader.this.getQualifiedName(targetFiles[i].fileID);
				}
			}
			return m_qualifiedFiles;
		}

		public String[] getFiles() {
			if (m_files == null) {
				m_files = new String[targetFiles.length];
				for(int i=0; i<targetFiles.length; i++) {
					m_files[i] = m_ProjectStringTable.GetString(targetFiles[i].fileSpec.pathID);
				}
			}
			return m_files;
		}

		/**
		 * User paths come before system paths in the merged array; null when neither list has
		 * entries.
		 */
		public ICWAccessPath[] getAccessPaths() {
			if (accessPaths == null) return null;
			int count = 0;
			if (accessPaths.userPaths != null)
				count += accessPaths.userPaths.length;
			if (accessPaths.systemPaths != null)
				count += accessPaths.systemPaths.length;
			if (count == 0) return null;
		
			ICWAccessPath[] paths = new ICWAccessPath[count];
			count = 0;
			if (accessPaths.userPaths != null) {
				for (int i = 0; i < accessPaths.userPaths.length; i++) {
					paths[count++] = accessPaths.userPaths[i];
				}
			}
			if (accessPaths.systemPaths != null) {
				for (int i = 0; i < accessPaths.systemPaths.length; i++) {
					paths[count++] = accessPaths.systemPaths[i];
				}
			}
			return paths;
		}

		public byte[] getPreferenceData(String name) {
			if (targetPrefs != null) {
				for (int i = 0; i < targetPrefs.size(); i++) {
					TargetPrefInfo pref = targetPrefs.get(i);
					if (pref.panelName.equals(name))
						return pref.panelData;
				}
			}
			return null;
		}

		/**
		 * Flag set 0 is alwaysFullSearch and 1 is sourceRelativeIncludes; any other set, or
		 * missing access paths, gives false.
		 */
		public boolean getAccessPathFlag(int flagSet) {
			if (accessPaths == null) return false;
			switch (flagSet) {
			case 0:
				return accessPaths.alwaysFullSearch;
			case 1:
				return accessPaths.sourceRelativeIncludes;
			}
			return false;
		}

		public IOutput getOutput() {
			return output;
		}

		public String getLinkerName() {
			return linkerName;
		}

		public String getPreLinkerName() {
			return preLinkerName;
		}

		public String getPostLinkerName() {
			return postLinkerName;
		}

		/**
		 * Only flag set 1 is supported, returning bfLinkFlags in targetFiles order; other sets
		 * return null.
		 */
		public int[] getFileFlags(int flagSet) {
			if (flagSet == 1) {
				int[] flags = new int[targetFiles.length];
				for(int i=0; i<targetFiles.length; i++) 
				{
					flags[i] = targetFiles[i].bfLinkFlags;
				}
				return flags;
			}
			return null;
		}

		public String toString() {
			return getName();
		}
		
		public String getStringForID(int id) {
			return m_ProjectStringTable.GetString(id);
		}
	};
	
	final private class TargetSegmentInfo
	{
		String segmentName; // Name extracted from STRINGTABLE
		/**
		 * Read as a short and widened with its sign, then compared against each file's short
		 * projSegmentID in AddFileToSegment.
		 */
		int segmentID;
		short segmentAttributes;


		/** IDs of the files that belong to this segment. */
		Vector<Integer> segmentFiles;
	};
	
	final private class TargetPrefInfo
	{
		String panelName;
		byte panelData[];
	};
	
	/**
	 * One 40-byte record of a target's file list; fileID carries the owning target ID in its top
	 * byte.
	 */
	final private class ProjectFile
	{
		int fileID;
		MWSpec fileSpec;
		short projSegmentID;
		byte fileKind;
		int compilerNameID;
		int compilerFlags;
		int bfLinkFlags;
		short overlayRefCount;
		
		public ProjectFile()
		{
			fileSpec = new MWSpec();
		}
	};
	
	final private class AccessPathInfo implements ICWAccessPath
	{
		int pathID;				// integer into string table providing id of path string
		int pathKind;
		int pathFormat;
		String pathString;
		String userTreeName;
		boolean recursive;
		boolean framework;
		boolean isSystemPath;
		
		public int getType() {
			return pathKind;
		}

		public boolean isUser() {
			return !isSystemPath;
		}

		public boolean isSystem() {
			return isSystemPath;
		}

		public String getPath() {
			return pathString;
		}

		public String getUserTreeName() {
			return userTreeName;
		}

		public int getID() {
			return pathID;
		}

		public int getPathFormat() {
			return pathFormat;
		}

		public boolean getFlag(int flagSet) {
			switch(flagSet) {
				case 1:  //1 == recursive
					return recursive;
				case 2:  //2 == framework
					return framework;
			}
			return false;
		}
	};
	
	final private class MWSpec
	{
		int pathID;		// into string table providing id of pathname
		byte accessType;
		byte pathFormat;
		/**
		 * In getQualifiedName, 0 means system, 1 means user, kInvalidPathID means none, and other
		 * values are printed as a path ID.
		 */
		int accessFrom;
	};
	
	final private class TargetAccessPaths
	{
		//common to users and system
		boolean alwaysFullSearch;
		boolean interpretPaths;
		boolean requireFrameworkIncludes;
		
		//user access paths only
		boolean sourceRelativeIncludes;
		AccessPathInfo[] userPaths;
		
		//system access paths only
		AccessPathInfo[] systemPaths;
	};
	
	final private class TargetOverlayGroupInfo
	{
		int overlayGroupID;
		String overlayGroupName;
		long overlayBaseAddress;
		TargetOverlayInfo[] overlays;
	};
	
	final private class TargetOverlayInfo
	{
		int overlayID;
		String overlayName;
		int[] overlayFiles;
	};
	
	final private class TargetSubProjectInfo implements ICWSubProject
	{
		int targetID;
		int subProjectFileID;
		TargetSubProjectTargetInfo[] subProjectTargets;
		public ICWTarget target;
		
		
		TargetSubProjectInfo(int targetID) {
			this.targetID = targetID;
		}

		/**
		 * Resolves the subproject's file within the owning target's file list; null when that file
		 * is not found.
		 */
		public String getName() {
			ProjectFile file = getFileByFileID(targetID, subProjectFileID);
			if (file != null) {
				return m_ProjectStringTable.GetString(file.fileSpec.pathID);
			}
			return null;
		}

		public String toString() {
			return getName();
		}

		public File getFile() {
			return null;
		}

		public ICWSubProject.Target[] getTargets() {
			return subProjectTargets;
		}

		public ICWTarget getTarget() {
			return target;
		}
	};
	
	final private class TargetSubProjectTargetInfo implements ICWSubProject.Target
	{
		int targetNameID;
		int targetOutputAccessType;
		int targetOutputPathFormat;
		int targetOutputNameID;
		int targetOutputFileID;
		int targetOutputSrcTreeDisplayNameID;
		boolean buildTarget;
		boolean linkAgainstOutput;

		public String getName() {
			return m_ProjectStringTable.GetString(this.targetNameID);
		}

		public String toString() {
			return getName();
		}

		/**
		 * Flag set 0 is buildTarget and 1 is linkAgainstOutput; other sets return false.
		 */
		public boolean getFlag(int flagSet) {
			switch (flagSet) {
			case 0:
				return buildTarget;
			case 1:
				return linkAgainstOutput;
			}
			return false;
		}
	};
	
	final private class TargetSubTargetInfo implements ICWTarget.SubTarget
	{
		byte subTargetID;
		boolean linkAgainstSubTargetOutput;
		int subtargetOutputFileID;
		
		public boolean getLinkAgainst() {
			return linkAgainstSubTargetOutput;
		}

		/**
		 * Resolves against the loaded targets each time; null when the subtarget ID matches none.
		 */
		public ICWTarget getTarget() {
			return getTargetByID(subTargetID);
		}
	};
	
	static class SourceTree implements ICWTarget.ISourceTree{
		public String name;
		public String value;
		public int type = 0;
		public int format = 0;
		public String getName() {
			return name;
		}
		public int getType() {
			return type;
		}
		public String getValue() {
			return value;
		}
		public int getPathFormat() {
			return format;
		}
	};

	
	/**
	 * A leaf of the UI file tree whose data is only a file ID. The name is resolved lazily from
	 * the loader, and kind 2 marks a file.
	 */
	class UIItem implements IUIElement  {
		
		int fileID = 0;
		int kind = 0;
		String name = null;
		
		public void Load(DataInputStream in, short version) throws IOException {
			fileID = swapInt(in.readInt());
			kind = 2;
		}
		/**
		 * The length is one signed byte, so lengths of 128 or more read as negative and are
		 * rejected by checkCount. The bytes are decoded with the platform default charset.
		 */
		String readLengthByteString(DataInputStream in) throws IOException {
			int len = in.readByte();
			byte[] str = new byte[checkCount(len, in)];
			in.read(str);
			return new String(str);
		}
		public int getFileID() {
			return fileID;
		}


		public int getKind() {
			return kind;
		}


		/**
		 * The target ID from the file ID's top byte is mapped to a sorted-list index, falling back
		 * to 0 when unknown.
		 */
		public int getTargetIndex() {
			int targetID = getProjFileTargetID(fileID);
			return getTargetIndexForID(targetID);
		}


		public String getName() {
			if (name == null)
				name = ProjectLoader.this.getFileName(fileID);
			return name;
		}


		public String getQualifiedName() {
			return ProjectLoader.this.getQualifiedName(fileID);
		}


		public IUIElement[] getSubElements() {
			return null;
		}
	}
	
	class UIGroupItem extends UIItem {
		Vector<UIItem> subItems = new Vector<UIItem>();
		
		/**
		 * Reads the shared file-ID field first, then (version 1 only) skips 4 bytes, the
		 * length-prefixed name and the child count. Each child is introduced by its kind int and
		 * then loads itself, so the tree is read depth-first in stored order.
		 */
		public void Load(DataInputStream in, short version) throws IOException {
			super.Load(in, version);
			kind = 1;
			if(version == 1) in.skipBytes(4);
			name = readLengthByteString(in);
			int subCount = ProjectLoader.this.swapInt(in.readInt());

			for (int i = 0; i < subCount; i++)
			{
				UIItem subItem = null;
				int subKind = ProjectLoader.this.swapInt(in.readInt());
				if(subKind == ProjectConsts.ITEMTYPE_FILE) {
					subItem = new UIItem();
				}
				else if(subKind == ProjectConsts.ITEMTYPE_FILEGROUP) {
					subItem = new UIGroupItem();
				}
				else {
					throw new IOException(NLS.bind(Messages.ProjectLoader_listParamError, null));
				}
				subItems.add(subItem);
				subItem.Load(in, version);
			}
		}
		
		/**
		 * Groups have no file path, so their qualified name is just the stored group name.
		 */
		public String getQualifiedName() {
			return name;
		}
		public String getName() {
			return name;
		}
		/**
		 * Returns null rather than an empty array when the group has no children.
		 */
		public IUIElement[] getSubElements() {
			int count = subItems.size();
			if (count > 0) {
				IUIElement[] elems = new IUIElement[count];
				for (int i = 0; i < count; i++) { 
					elems[i] = (IUIElement) subItems.elementAt(i);
				}
				return elems;
			}
			return null;
		}
	}
	
	/**
	 * Built only by ApplyTargetSettingsPrefs when the full output block of a version 10
	 * target-settings panel was read.
	 */
	static class TargetOutput implements ICWTarget.IOutput {
		String name;
		short pathKind;
		short pathFormat;
		String userDefinedString;

		public TargetOutput(String name, short pathKind, short pathFormat, String userDefinedString)
		{
			this.name = name;
			this.pathKind = pathKind;
			this.pathFormat = pathFormat;
			this.userDefinedString = userDefinedString;
		}


		public int getKind() {
			return pathKind;
		}

		public String getName() {
			return name;
		}

		public int getFormat() {
			return pathFormat;
		}

		public String getUserDefinedTree() {
			return userDefinedString;
		}

	}
}
