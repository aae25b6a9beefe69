/*
 * Exposes the multicore system model to the debugger engine as CORBA objects. createCorbaObject
 * bundles a debug component, a multicore group component and a reset component, any of which may
 * be null, into one Component. It then activates a Core servant when the debug component is an
 * ISystemDebugCore, and a SystemComponent servant otherwise. Children are built anew on each
 * GetChildren call by calling createCorbaObject again, with group and reset children matched to
 * debug children by position. GetConfig activates a new reset servant on each call.
 */
package com.elnerix.cdt.debug.cw;

import com.elnerix.cdt.debug.cw.core.system.model.IMulticoreGroupComponent;
import com.elnerix.cdt.debug.cw.core.system.model.IMulticoreResetComponent;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemConfigurationComponent;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemDebugComponent;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemDebugCore;

import cwdbg.Systems.CoreHelper;
import cwdbg.Systems.CorePOA;
import cwdbg.Systems.MulticoreConfig;
import cwdbg.Systems.MulticoreResetConfigCoreHelper;
import cwdbg.Systems.MulticoreResetConfigCorePOA;
import cwdbg.Systems.MulticoreResetConfigRootHelper;
import cwdbg.Systems.MulticoreResetConfigRootPOA;
import cwdbg.Systems.ResetType;
import cwdbg.Systems.SystemComponent;
import cwdbg.Systems.SystemComponentHelper;
import cwdbg.Systems.SystemComponentPOA;

import java.util.ArrayList;
import java.util.List;

/**
 * The IDE's multicore system model as the engine sees it: CORBA servants for a system component
 * (a system, processor or core of a debug session, or a multicore group), its children and its
 * reset configuration. The engine gets them from CWMulticoreManager (Find, GetGroups, CreateGroup)
 * and with DebuggerEngine.CreateDebugGroup.
 */
public class CWMulticoreSystem
{
	/**
	 * The CORBA object of a component: a Core for a core of a debug session, a SystemComponent
	 * otherwise.
	 *
	 * @param debugContext the component of a debug session, or null for a group alone
	 * @param group the multicore group (or one of its components) the component is seen through,
	 *        or null
	 * @param reset the reset configuration of the component, or null
	 */
	public static SystemComponent createCorbaObject( ICorbaContext context, ISystemDebugComponent debugContext, IMulticoreGroupComponent group,
			IMulticoreResetComponent reset )
	{
		// Both servant kinds delegate to this one Component, so cores and other components answer
		// name, children and config the same way.
		Component servant = new Component( context, debugContext, group, reset );
		// A null debugContext fails instanceof, so a group on its own always becomes a plain
		// SystemComponent.
		if ( debugContext instanceof ISystemDebugCore )
		{
			return CoreHelper.narrow( CWCorbaMgr.activateObject( context, new CoreServant( servant ) ) );
		}
		return SystemComponentHelper.narrow( CWCorbaMgr.activateObject( context, new ComponentServant( servant ) ) );
	}

	/** What the servants of a component share. */
	private static class Component
	{
		/**
		 * Which of the three parts are non-null decides how getName and getChildren answer.
		 */
		final ICorbaContext m_context;
		final ISystemDebugComponent m_debug;
		final IMulticoreGroupComponent m_group;
		final IMulticoreResetComponent m_reset;

		Component( ICorbaContext context, ISystemDebugComponent debug, IMulticoreGroupComponent group, IMulticoreResetComponent reset )
		{
			m_context = context;
			m_debug = debug;
			m_group = group;
			m_reset = reset;
		}

		/**
		 * Each call creates and activates fresh servants for every child; nothing is cached
		 * between calls.
		 */
		SystemComponent[] getChildren()
		{
			List<SystemComponent> children = new ArrayList<SystemComponent>();
			if ( m_debug != null )
			{
				// The group and reset lists are read by position alongside the debug children, so
				// they are only meaningful when their trees have the same shape as the system
				// tree.
				List<ISystemConfigurationComponent> groupChildren = m_group != null ? m_group.getChildren() : null;
				List<ISystemConfigurationComponent> resetChildren = m_reset != null ? m_reset.getChildren() : null;
				List<ISystemDebugComponent> debugChildren = m_debug.getChildren();
				for ( int i = 0; i < debugChildren.size(); i++ )
				{
					// The casts require the i-th group and reset children to be of those
					// interfaces, or a ClassCastException follows. Example: with 3 debug children
					// and 2 group children, child 2 gets a null group.
					children.add( createCorbaObject( m_context, debugChildren.get( i ), (IMulticoreGroupComponent)childAt( groupChildren, i ),
							(IMulticoreResetComponent)childAt( resetChildren, i ) ) );
				}
			}
			else if ( m_group != null )
			{
				for ( ISystemConfigurationComponent child : m_group.getChildren() )
				{
					// Without a debug component, only group children that are themselves groups
					// are exposed; other configuration children are skipped.
					if ( child instanceof IMulticoreGroupComponent )
					{
						children.add( createCorbaObject( m_context, null, (IMulticoreGroupComponent)child, null ) );
					}
				}
			}
			// When both debug and group are null, the result is an empty array, never null.
			return children.toArray( new SystemComponent[children.size()] );
		}

		/** The i-th child when the configuration tree parallels the system tree. */
		private static ISystemConfigurationComponent childAt( List<ISystemConfigurationComponent> children, int i )
		{
			// Example: with i = 2 and a list of size 2, this returns null instead of throwing.
			return children != null && i < children.size() ? children.get( i ) : null;
		}

		String getName()
		{
			// A group name is used only for a pure group; once a debug component is present, its
			// type name takes precedence.
			if ( m_group != null && m_debug == null )
			{
				return m_group.getName();
			}
			if ( m_debug != null && m_debug.getType() != null )
			{
				return m_debug.getType().getName();
			}
			// The fallback is the reset name, then an empty string, so the engine never receives
			// null.
			return m_reset != null ? m_reset.getName() : ""; //$NON-NLS-1$
		}

		MulticoreConfig getConfig()
		{
			// With no reset configuration, the engine gets a null MulticoreConfig.
			if ( m_reset == null )
			{
				return null;
			}
			// A reset component without a parent is treated as the root and gets the root servant,
			// the only one that also answers GetResetType.
			if ( m_reset.getParent() == null )
			{
				return MulticoreResetConfigRootHelper.narrow( CWCorbaMgr.activateObject( m_context, new ResetRootServant( m_reset ) ) );
			}
			return MulticoreResetConfigCoreHelper.narrow( CWCorbaMgr.activateObject( m_context, new ResetCoreServant( m_reset ) ) );
		}
	}

	/**
	 * Used for every component that is not a core; each method forwards to the shared Component.
	 */
	private static class ComponentServant extends SystemComponentPOA
	{
		private final Component m_component;

		ComponentServant( Component component )
		{
			m_component = component;
		}

		@Override
		public SystemComponent[] GetChildren()
		{
			return m_component.getChildren();
		}

		@Override
		public String GetName()
		{
			return m_component.getName();
		}

		@Override
		public MulticoreConfig GetConfig()
		{
			return m_component.getConfig();
		}
	}

	/**
	 * Same forwarding as ComponentServant, but built on CorePOA so the reference can be narrowed
	 * to Core.
	 */
	private static class CoreServant extends CorePOA
	{
		private final Component m_component;

		CoreServant( Component component )
		{
			m_component = component;
		}

		@Override
		public SystemComponent[] GetChildren()
		{
			return m_component.getChildren();
		}

		@Override
		public String GetName()
		{
			return m_component.getName();
		}

		@Override
		public MulticoreConfig GetConfig()
		{
			return m_component.getConfig();
		}
	}

	private static class ResetRootServant extends MulticoreResetConfigRootPOA
	{
		private final IMulticoreResetComponent m_reset;

		ResetRootServant( IMulticoreResetComponent reset )
		{
			m_reset = reset;
		}

		@Override
		public ResetType GetResetType()
		{
			// Values are read from the reset component on every call, so the engine sees the
			// current settings rather than a snapshot.
			return m_reset.getResetType();
		}

		@Override
		public boolean GetCoreReset()
		{
			return m_reset.getCoreReset();
		}

		@Override
		public boolean GetProcessorReset()
		{
			return m_reset.getProcessorReset();
		}

		@Override
		public boolean GetRunOutOfReset()
		{
			return m_reset.getRunOutOfReset();
		}

		@Override
		public boolean GetUseInitFile()
		{
			return m_reset.getUseInitFile();
		}

		@Override
		public String GetInitFilePath()
		{
			String path = m_reset.getInitFilePath();
			// A missing init file path is sent as an empty string.
			return path != null ? path : ""; //$NON-NLS-1$
		}
	}

	/**
	 * Unlike the root servant, this one has no GetResetType.
	 */
	private static class ResetCoreServant extends MulticoreResetConfigCorePOA
	{
		private final IMulticoreResetComponent m_reset;

		ResetCoreServant( IMulticoreResetComponent reset )
		{
			m_reset = reset;
		}

		@Override
		public boolean GetCoreReset()
		{
			return m_reset.getCoreReset();
		}

		@Override
		public boolean GetProcessorReset()
		{
			return m_reset.getProcessorReset();
		}

		@Override
		public boolean GetRunOutOfReset()
		{
			return m_reset.getRunOutOfReset();
		}

		@Override
		public boolean GetUseInitFile()
		{
			return m_reset.getUseInitFile();
		}

		@Override
		public String GetInitFilePath()
		{
			String path = m_reset.getInitFilePath();
			return path != null ? path : ""; //$NON-NLS-1$
		}
	}
}
