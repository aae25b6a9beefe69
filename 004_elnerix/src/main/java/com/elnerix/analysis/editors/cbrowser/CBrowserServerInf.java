/*
 * Describes the server a source browser reads from: getSourceFileInfo maps a view index to a
 * SourceFileInfo and signals a failed lookup through its checked exceptions, which callers can
 * catch one by one.
 */
package com.elnerix.analysis.editors.cbrowser;

import com.elnerix.analysis.stubs.CTCommonDef.SourceFileInfo;
import com.elnerix.analysis.stubs.ExceptionM.DataObjException;
import com.elnerix.analysis.stubs.ExceptionM.FileNotFoundException;
import com.elnerix.analysis.stubs.TraceDataMgrModule.indexError;
import com.elnerix.analysis.stubs.TraceDataMgrModule.noSourceFileInfoError;

/**
 * An interface for getting source file information from the C server.
 */

public interface CBrowserServerInf {
    public SourceFileInfo getSourceFileInfo(int viewIndex) throws DataObjException, FileNotFoundException, noSourceFileInfoError, indexError;

	public int getDataObjType();

}
