/*
 * IDL struct pairing a byte path and a lastModified double with an embedded flag and an AIdb
 * reference. Fields default to null, 0.0 and false.
 */
package com.elnerix.analysis.stubs.IDBDef;

import org.omg.CORBA.portable.IDLEntity;

public final class DescriptionRec implements
		IDLEntity {
	public byte path[] = null;
	public double lastModified = 0.0;
	public boolean embedded = false;
	public AIdb idb = null;

	public DescriptionRec() {
	}

	public DescriptionRec(byte _path[], double _lastModified,
			boolean _embedded, AIdb _idb) {
		path = _path;
		lastModified = _lastModified;
		embedded = _embedded;
		idb = _idb;
	}
}
