package com.elnerix.sa.analysispoints.model;

/**
 * An analysis point set on an instruction in the disassembly.
 */
public interface IDisassemblyAnalysispoint extends IAnalysispoint {
}
