/*
 * IDL struct for one header record, as returned in the array from getHeaderRecList in
 * AIdbOperations. It holds the name, format, timestamp, ident, instrumenter, base name, config and
 * a relocatable flag.
 */
package com.elnerix.analysis.stubs.IDBDef;

import org.omg.CORBA.portable.IDLEntity;

public final class HeaderRecord implements
		IDLEntity {
	public String idbname = null;
	public int format = 0;
	public int timestamp = 0;
	/*
	 * unsigned long (C/C++) => int
	 */
	public int ident = 0;
	public String instrumenter = null;
	public String ridb_base_name = null;
	public String config = null;
	public boolean relocatable = false;

	public HeaderRecord() {
	}

	/**
	 * Copies the eight arguments into their fields unchanged.
	 */
	public HeaderRecord(String _idbname, int _format, int _timestamp,
			int _ident, String _instrumenter, String _ridb_base_name,
			String _config, boolean _relocatable) {
		idbname = _idbname;
		format = _format;
		timestamp = _timestamp;
		ident = _ident;
		instrumenter = _instrumenter;
		ridb_base_name = _ridb_base_name;
		config = _config;
		relocatable = _relocatable;
	}
}
