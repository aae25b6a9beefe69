/*
 * IDL struct holding one file record, as returned by getFileRecList and getFileRecord in
 * AIdbOperations. It carries numbering, timestamp, checksum, path and name strings,
 * instrumentation settings and flags, all as public fields with no checks.
 */
package com.elnerix.analysis.stubs.IDBDef;

import org.omg.CORBA.portable.IDLEntity;

public final class FileRecord implements IDLEntity {

	public int filenum = 0;
	public int timestamp = 0;
	public int ref_count = 0;
	public String ppath = null;
	public String pname = null;
	public String config = null;
	public boolean is_comp_unit = false;
	public boolean is_instrumented_include = false;
	public boolean cr_adj = false;
	public int checksum = 0;
	public int preproc_id = 0;
	public int instr_algo = 0;
	public boolean default_case = false;
	public boolean reloc = false;
	public String notag_str = null;
	public String ilang = null;
	public String ilevel = null;
	public boolean imemory = false;
	public int notag_reason = 0;
	public String iversion = null;

	/**
	 * Leaves every int at 0, every boolean false and every String null, which suits filling the
	 * fields one by one.
	 */
	public FileRecord() {
	}

	/**
	 * Copies the twenty arguments, in declaration order, into the fields of the same name. Null
	 * strings and any int values are accepted as given.
	 */
	public FileRecord(int _filenum, int _timestamp, int _ref_count,
			String _ppath, String _pname, String _config,
			boolean _is_comp_unit, boolean _is_instrumented_include,
			boolean _cr_adj, int _checksum, int _preproc_id, int _instr_algo,
			boolean _default_case, boolean _reloc, String _notag_str,
			String _ilang, String _ilevel, boolean _imemory,
			int _notag_reason, String _iversion) {
		filenum = _filenum;
		timestamp = _timestamp;
		ref_count = _ref_count;
		ppath = _ppath;
		pname = _pname;
		config = _config;
		is_comp_unit = _is_comp_unit;
		is_instrumented_include = _is_instrumented_include;
		cr_adj = _cr_adj;
		checksum = _checksum;
		preproc_id = _preproc_id;
		instr_algo = _instr_algo;
		default_case = _default_case;
		reloc = _reloc;
		notag_str = _notag_str;
		ilang = _ilang;
		ilevel = _ilevel;
		imemory = _imemory;
		notag_reason = _notag_reason;
		iversion = _iversion;
	}
}
