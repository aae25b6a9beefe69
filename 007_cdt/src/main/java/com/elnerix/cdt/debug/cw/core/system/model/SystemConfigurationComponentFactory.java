package com.elnerix.cdt.debug.cw.core.system.model;

import com.elnerix.cdt.debug.cw.internal.core.system.SystemConfigurationComponent;

/**
 * Builds whole configuration trees with the factory of one kind of configuration.
 */
public class SystemConfigurationComponentFactory
{
	/**
	 * A new configuration of the system type, one node per type node, with the given name.
	 */
	public static ISystemConfigurationComponent createNew(ISystemConfigurationComponent.IFactory factory, ISystemTypeComponent type, String name)
	{
		ISystemConfigurationComponent root = factory.create(null, type);
		root.setName(name);
		addChildren(factory, root, type);
		return root;
	}

	private static void addChildren(ISystemConfigurationComponent.IFactory factory, ISystemConfigurationComponent node, ISystemTypeComponent type)
	{
		for (ISystemTypeComponent childType : type.getChildren())
		{
			ISystemConfigurationComponent child = factory.create(node, childType);
			((SystemConfigurationComponent) node).addChild(child);
			addChildren(factory, child, childType);
		}
	}

	/**
	 * A copy of the whole tree of rhs (a working copy stands for the root of its copy).
	 */
	public static ISystemConfigurationComponent createCopy(ISystemConfigurationComponent.IFactory factory, ISystemConfigurationComponent rhs)
	{
		if (rhs instanceof ISystemConfigurationWorkingCopy)
		{
			rhs = ((ISystemConfigurationWorkingCopy) rhs).getCopy();
		}
		ISystemConfigurationComponent root = factory.copy(null, rhs);
		copyChildren(factory, root, rhs);
		return root;
	}

	private static void copyChildren(ISystemConfigurationComponent.IFactory factory, ISystemConfigurationComponent node, ISystemConfigurationComponent rhs)
	{
		for (ISystemConfigurationComponent rhsChild : rhs.getChildren())
		{
			ISystemConfigurationComponent child = factory.copy(node, rhsChild);
			((SystemConfigurationComponent) node).addChild(child);
			copyChildren(factory, child, rhsChild);
		}
	}
}
