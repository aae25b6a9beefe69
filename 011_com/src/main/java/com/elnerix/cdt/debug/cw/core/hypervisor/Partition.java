package com.elnerix.cdt.debug.cw.core.hypervisor;

/**
 * A partition of a hypervisor: a virtual processor with vcpu_size virtual cores.
 */
public class Partition
{
	public String name;
	/** The number of virtual cores. */
	public long vcpu_size;
	/** The physical core of each virtual core. */
	public long[] cpus = new long[0];
	/** The virtual cores. */
	public long[] vcpus = new long[0];
	/** The debug stubs of the partition; may hold null entries. */
	public Stub[] stubs = new Stub[0];
}
