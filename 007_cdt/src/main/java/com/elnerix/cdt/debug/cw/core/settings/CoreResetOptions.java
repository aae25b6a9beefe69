package com.elnerix.cdt.debug.cw.core.settings;

/**
 * How one core of a processor can be reset.
 */
public class CoreResetOptions {
	public String coreName;
	/** Whether the core can be let run out of reset. */
	public boolean canRunOutOfReset;
	/** Whether running out of reset is the default. */
	public boolean runOutOfResetDefault;

	public CoreResetOptions(String coreName, boolean canRunOutOfReset, boolean runOutOfResetDefault) {
		this.coreName = coreName;
		this.canRunOutOfReset = canRunOutOfReset;
		this.runOutOfResetDefault = runOutOfResetDefault;
	}

	public CoreResetOptions(String coreName) {
		this(coreName, true, false);
	}
}
