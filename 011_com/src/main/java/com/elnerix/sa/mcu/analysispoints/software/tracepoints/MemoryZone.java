package com.elnerix.sa.mcu.analysispoints.software.tracepoints;

/**
 * A memory zone declared in the MEMORY block of a linker command file.
 */
public interface MemoryZone {

	/** A name as it is written in the linker command file. */
	public interface Name {
		public String getString();
	}

	public Name getName();
}
