package com.elnerix.sa.analysispoints.model;

/**
 * A tracepoint set on an instruction in the disassembly; its module holds the code.
 */
public interface IDisassemblyTracepoint extends ITracepoint, IDisassemblyAnalysispoint {
}
