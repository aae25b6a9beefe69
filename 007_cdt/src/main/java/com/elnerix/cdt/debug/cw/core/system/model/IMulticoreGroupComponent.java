package com.elnerix.cdt.debug.cw.core.system.model;

/**
 * A node of a multicore group: the cores (and processors) that the group's operations act on are
 * those enabled, with all their ancestors.
 */
public interface IMulticoreGroupComponent extends ISystemConfigurationComponent
{
	public boolean getEnabled();

	public void setEnabled(boolean enabled);

	/** Whether this node and every ancestor are enabled. */
	public boolean active();

	/** Whether the group applies to the context (its operations, or halt groups). */
	public boolean getApplicable(ISystem.Context context);

	public void setApplicable(ISystem.Context context, boolean enable);
}
