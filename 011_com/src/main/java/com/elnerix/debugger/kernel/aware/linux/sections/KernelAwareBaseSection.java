package com.elnerix.debugger.kernel.aware.linux.sections;

/**
 * A section of the kernel awareness views; its input is the selected debug element, adaptable to
 * the debugged cwdbg.Process and the CDI target.
 */
public interface KernelAwareBaseSection
{
	public Object getInput();
}
