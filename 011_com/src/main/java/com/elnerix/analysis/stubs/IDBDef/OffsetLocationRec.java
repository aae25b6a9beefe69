/*
 * IDL struct giving a line range, file offset and width. MCDCRecord uses it for contextLoc and for
 * each element of conditions.
 */
package com.elnerix.analysis.stubs.IDBDef;

import org.omg.CORBA.portable.IDLEntity;

public final class OffsetLocationRec implements IDLEntity {

	public int firstline = 0;
	public int lastline = 0;
	public int fileoffset = 0;
	public int width = 0;

	public OffsetLocationRec() {
	}

	public OffsetLocationRec(int _firstline, int _lastline, int _fileoffset,
			int _width) {
		firstline = _firstline;
		lastline = _lastline;
		fileoffset = _fileoffset;
		width = _width;
	}
}
