/*
 * Declares the four queries a source-line information object answers: per-function, per-file and
 * per-line records plus statistics descriptions. Each query returns an array and can fail with
 * DataException, which the server skeleton turns into an exception reply.
 */
package com.elnerix.analysis.stubs.SourceLineInfoM;

import com.elnerix.analysis.stubs.ExceptionM.DataException;
import com.elnerix.analysis.stubs.SourceLineInfoM.SourceLineInfoDefPackage.FuncInfoS;
import com.elnerix.analysis.stubs.SourceLineInfoM.SourceLineInfoDefPackage.SourceFileInfoS;
import com.elnerix.analysis.stubs.SourceLineInfoM.SourceLineInfoDefPackage.SourceLineInfoS;
import com.elnerix.analysis.stubs.SourceLineInfoM.SourceLineInfoDefPackage.StatisticsInfoS;

public interface SourceLineInfoDefOperations
{
    FuncInfoS[] getFunctionsInfo () throws DataException;
    SourceFileInfoS[] getSourceFilesInfo () throws DataException;
    SourceLineInfoS[] getSourceLinesInfo () throws DataException;
    StatisticsInfoS[] getStatisticsDescription () throws DataException;
} // interface SourceLineInfoDefOperations
