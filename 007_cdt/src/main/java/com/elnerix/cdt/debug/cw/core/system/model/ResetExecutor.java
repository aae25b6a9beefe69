/*
 * Keeps on-demand reset settings for a bareboard multicore connection in RSE property sets on the
 * launch's host, and uses them to build reset definitions and run a multicore reset through the
 * debugger engine. The constructor resolves the host, system type root, connection configuration
 * and reset support, then seeds the on-demand set from the bareboard set when the on-demand set
 * does not exist yet. Every copy between sets goes through synchDataSource, which replaces the
 * target set and then coheres its global reset flags. updateResetConfiguration writes
 * per-component values into the on-demand set, and getResetComponent reads them back into a
 * definition tree that getSystemComponent and executeMulticoreReset hand to CORBA objects.
 */
package com.elnerix.cdt.debug.cw.core.system.model;

import com.elnerix.cdt.debug.cw.CWCorbaMgr;
import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.CWLaunchConfiguration;
import com.elnerix.cdt.debug.cw.CWLaunchContext;
import com.elnerix.cdt.debug.cw.CWMulticoreSystem;
import com.elnerix.cdt.debug.cw.CWProgressMonitor;
import com.elnerix.cdt.debug.cw.ICorbaContext;
import com.elnerix.cdt.debug.cw.core.BareboardInitSupport;
import com.elnerix.cdt.debug.cw.core.cdi.Session;
import com.elnerix.cdt.debug.cw.core.cdi.model.Target;

import cwdbg.DebuggerEngine;
import cwdbg.LaunchContext;
import cwdbg.ProgressMonitor;
import cwdbg.Systems.DebugGroupPackage.EMulticoreOperationKind;
import cwdbg.Systems.MulticoreConfig;
import cwdbg.Systems.MulticoreResetConfig;
import cwdbg.Systems.MulticoreResetConfigHelper;
import cwdbg.Systems.MulticoreResetConfigRoot;
import cwdbg.Systems.MulticoreResetConfigRootHelper;
import cwdbg.Systems.ResetType;
import cwdbg.Systems.SystemComponent;

import java.util.Iterator;
import java.util.Set;

import org.eclipse.cdt.debug.core.cdi.CDIException;
import org.eclipse.cdt.debug.core.cdi.model.ICDITarget;
import org.eclipse.cdt.debug.core.model.ICDebugElement;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.debug.core.DebugException;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.model.IDebugTarget;
import org.eclipse.rse.core.model.IHost;
import org.eclipse.rse.core.model.IPropertySet;
import org.eclipse.rse.core.model.IPropertySetContainer;
import org.eclipse.rse.core.model.IRSEPersistableContainer;
import org.eclipse.rse.core.model.PropertySet;
import org.eclipse.rse.core.model.PropertySetContainer;

/**
 * Each instance is bound to one launch configuration; after construction, reset flags are written
 * and read only through dstHost, while srcHost is used only as the source of copies.
 */
public class ResetExecutor {
	private ILaunchConfiguration launchConfig = null;
	private IHost host = null;
	private ISystemTypeRoot system = null;
	/**
	 * Stays null when no configuration id in the loop below equals the connection type id; it is
	 * then passed to getInitSupport as null.
	 */
	private ConnectionTypeConfigurationExtension config = null;
	/**
	 * When null, cohereDataSource leaves sets untouched and getResetComponent returns null.
	 */
	private BareboardInitSupport initSupport = null;
	private DataSource srcHost = null;
	private DataSource dstHost = null;

	/**
	 * Pairs a container with a set name; the set is looked up by name on every call, so it
	 * reflects whichever set currently holds that name.
	 */
	public class DataSource {
		private IPropertySetContainer psc;
		private String psName;

		DataSource(IPropertySetContainer psc, String psName) {
			this.psc = psc;
			this.psName = psName;
		}

		public IPropertySetContainer getPropertySetContainer() {
			return psc;
		}

		public String getPropertySetName() {
			return psName;
		}

		/**
		 * initializeDataSource treats a null result as a source that has not been set up yet.
		 */
		public IPropertySet getPropertySet() {
			return psc.getPropertySet(psName);
		}

		/**
		 * The set is renamed to this source's name before it is added, so a set built from another
		 * source's set lands under this name.
		 */
		public boolean addPropertySet(IPropertySet ps) {
			renamePropertySet(ps);
			return psc.addPropertySet(ps);
		}

		private void renamePropertySet(IPropertySet ps) {
			ps.setName(psName);
		}

		/**
		 * synchDataSource calls this before addPropertySet so the added set replaces any set of
		 * the same name.
		 */
		private boolean removePropertySet() {
			return psc.removePropertySet(psName);
		}
	}

	public ResetExecutor(ILaunchConfiguration launchConfig) {
		// Initialize with data host, data source as defined by the
		// launch_configuration, and a destination datasource where
		// on-demand RSE properties are stored.
		//
		this.launchConfig = launchConfig;

		// Determine proper context for executor
		this.host = CWHost.getHost(launchConfig);
		// The system type id stored on the host selects the system type root used for reset
		// support and reset definitions.
		String systemId = RsePropertyDefinition.getPropertyValue(host,
				IRseSystemSettings.FSL_SYSTEM_TYPE_ID);
		this.system = MulticoreManager.getDefault().getSystemTypeRoot(systemId);

		String ctid = RsePropertyDefinition.getPropertyValue(host,
				IConnectionType.ID);
		// The connection type id yields an RSE system type id, which narrows the configurations
		// searched below.
		String rseSystemTypeId = ConnectionTypeManager.findType(ctid)
				.getRseSystemTypeId();

		// Identify proper connection type configuration info
		Set<ConnectionTypeConfigurationExtension> exts = ConnectionTypeManager
				.findConfigurations(rseSystemTypeId, system);
		// The first configuration whose id equals the connection type id wins and the search
		// stops.
		for (ConnectionTypeConfigurationExtension ext : exts) {
			if (ext.getId().equals(ctid)) {
				this.config = ext;
				break;
			}
		}

		// Note if any particular reset support is enabled
		this.initSupport = BareboardInitSupport.getInitSupport(config, system);

		// Prepare for Open Sync process
		srcHost = new DataSource(host, "cw.dbg.ct.bareboard");
		// Both sources live in the same host container under different set names: the bareboard
		// set is the copy source, and the on-demand set holds the values that reset code edits and
		// reads.
		dstHost = new DataSource(host, "cw.dbg.ct.bareboard.ondemand");

		// Represent the source connection type data on the connection type
		// representation of OnDemand
		if (initializeDataSource(dstHost, srcHost)) {
			// The host is committed only when the on-demand set was just created from the source;
			// an existing on-demand set is kept as it is, so earlier edits survive a new executor.
			host.commit();
		}
	}

	public ISystemTypeRoot getSystem() {
		return this.system;
	}

	public ConnectionTypeConfigurationExtension getConfig() {
		return this.config;
	}

	public BareboardInitSupport getInitSupport() {
		return this.initSupport;
	}

	/**
	 * The persisted source set overwrites the given source. Nothing is committed here.
	 */
	public void saveToDataSource(DataSource dataSource) {
		synchDataSource(dataSource, srcHost);
	}

	public void loadFromDataSource(DataSource dataSource) {
		// Overwrites the on-demand set with the given source's set, coheres it, and commits the
		// host so the change is persisted.
		synchDataSource(dstHost, dataSource);
		host.commit();
	}

	public void reload() {
		// Discards on-demand edits by copying the bareboard set over the on-demand set again, then
		// commits the host.
		synchDataSource(dstHost, srcHost);
		host.commit();
	}

	public DataSource createDataSource(String psName) {
		// This container's commit returns false and it reports no persistable parent or children,
		// so a data source built on it lives only in memory.
		IPropertySetContainer psc = new PropertySetContainer() {

			public boolean commit() {
				return false; // run-time only
			}

			public IRSEPersistableContainer[] getPersistableChildren() {
				return NO_CHILDREN;
			}

			public IRSEPersistableContainer getPersistableParent() {
				return null;
			}
		};

		DataSource dataSource = new DataSource(psc, psName);
		// The new container starts without a set of this name, so it receives a coherent copy of
		// the current on-demand set.
		initializeDataSource(dataSource, dstHost);
		return dataSource;
	}

	private boolean initializeDataSource(DataSource dst, DataSource src) {
		// Copies src only when dst has no set yet; the result tells callers whether a copy
		// happened, so they commit only then.
		if (dst.getPropertySet() == null) { // Initialize the data source
			synchDataSource(dst, src);
			return true;
		}

		return false;
	}

	private void synchDataSource(DataSource dst, DataSource src) {
		IPropertySet hostPs = src.getPropertySet();
		// A new PropertySet is built from the source set and added under dst's name after dst's
		// old set is removed.
		IPropertySet ps = new PropertySet(hostPs);

		dst.removePropertySet();
		dst.addPropertySet(ps);

		// Cohering after every sync means a copied set never keeps a conflicting combination of
		// global reset flags.
		cohereDataSource(dst);
	}

	/**
	 * Reads only the flags whose reset kind the init support allows; the broadest enabled kind
	 * wins and clears the narrower ones, and when none is enabled the broadest supported kind is
	 * switched on. Example: with system and processor support and both flags true, system stays
	 * true while processor and core become false.
	 */
	private void cohereDataSource(DataSource dataSource) {
		if (initSupport == null) {
			return;
		} // No reset support -- no need to cohere

		boolean systemReset = false;
		boolean perProcessorReset = false;
		boolean perCoreReset = false;

		// Monitor current property values to detect changes & enforce
		// constraints
		if (initSupport.systemReset) {
			// Flags of unsupported kinds stay false here even if the set holds true, so they
			// cannot win the checks below.
			systemReset = CWHost
					.getBooleanProperty(
							dataSource.getPropertySetContainer(),
							dataSource.getPropertySetName(),
							IConnectionTypeBareboard.ON_DEMAND_EXECUTE_RESET
									.getKey(), false);
		}
		if (initSupport.perProcessorReset) {
			perProcessorReset = CWHost
					.getBooleanProperty(
							dataSource.getPropertySetContainer(),
							dataSource.getPropertySetName(),
							IConnectionTypeBareboard.ON_DEMAND_EXECUTE_PROCESSOR_RESET
									.getKey(), false);
		}
		if (initSupport.perCoreReset) {
			perCoreReset = CWHost.getBooleanProperty(dataSource
					.getPropertySetContainer(), dataSource
					.getPropertySetName(),
					IConnectionTypeBareboard.ON_DEMAND_EXECUTE_CORE_RESET
							.getKey(), false);
		}

		// Enforce constraints
		if (systemReset) {
			// Processor & core resets become irrelevant
			CWHost.setBooleanProperty(dataSource.getPropertySetContainer(),
					dataSource.getPropertySetName(),
					IConnectionTypeBareboard.ON_DEMAND_EXECUTE_PROCESSOR_RESET
							.getKey(), false);
			CWHost
					.setBooleanProperty(
							dataSource.getPropertySetContainer(),
							dataSource.getPropertySetName(),
							IConnectionTypeBareboard.ON_DEMAND_EXECUTE_CORE_RESET
									.getKey(), false);
		} else if (perProcessorReset) {
			// Core reset becomes irrelevant
			CWHost
					.setBooleanProperty(
							dataSource.getPropertySetContainer(),
							dataSource.getPropertySetName(),
							IConnectionTypeBareboard.ON_DEMAND_EXECUTE_CORE_RESET
									.getKey(), false);
		} else if (perCoreReset) {
			/* Nothing Special Required Here */
		} else {
			// Could mean any of the following:
			// - User has not enabled reset
			// - User has elected a combination of resets that consequently do
			// not produce meaningful results
			//
			if (initSupport.systemReset) {
				// No supported kind is enabled, so the broadest supported one is turned on; e.g.
				// support for per-core reset only sets just the core flag to true.
				CWHost
						.setBooleanProperty(
								dataSource.getPropertySetContainer(),
								dataSource.getPropertySetName(),
								IConnectionTypeBareboard.ON_DEMAND_EXECUTE_RESET
										.getKey(), true);
			} else if (initSupport.perProcessorReset) {
				CWHost
						.setBooleanProperty(
								dataSource.getPropertySetContainer(),
								dataSource.getPropertySetName(),
								IConnectionTypeBareboard.ON_DEMAND_EXECUTE_PROCESSOR_RESET
										.getKey(), true);
			} else if (initSupport.perCoreReset) {
				CWHost
						.setBooleanProperty(
								dataSource.getPropertySetContainer(),
								dataSource.getPropertySetName(),
								IConnectionTypeBareboard.ON_DEMAND_EXECUTE_CORE_RESET
										.getKey(), true);
			}
		}
	}

	/**
	 * Applies one node's reset configuration, received as a CORBA object, to the on-demand set. A
	 * root configuration also sets the three global flags, each true only when the reset type
	 * equals its kind. Per-node values are compared with the node's stored values; only changed
	 * ones are written to every component the node yields and, for the four booleans, pushed to
	 * each ancestor through processAncestor. The host is committed at the end.
	 */
	public void updateResetConfiguration(ISystemTypeComponent node,
			MulticoreConfig mcoreConfig) {
		// Validate parameters
		if (!mcoreConfig._is_a(MulticoreResetConfigHelper.id())) {
			// Configurations that are not reset configurations are ignored, and nothing is
			// committed.
			return;
		}

		if (mcoreConfig._is_a(MulticoreResetConfigRootHelper.id())) {
			MulticoreResetConfigRoot resetConfigRoot = MulticoreResetConfigRootHelper
					.narrow(mcoreConfig);
			ResetType resetType = resetConfigRoot.GetResetType();

			CWHost.setBooleanProperty(dstHost.getPropertySetContainer(),
					dstHost.getPropertySetName(),
					IConnectionTypeBareboard.ON_DEMAND_EXECUTE_RESET.getKey(),
					resetType == ResetType.SystemReset);
			CWHost
					.setBooleanProperty(
							dstHost.getPropertySetContainer(),
							dstHost.getPropertySetName(),
							IConnectionTypeBareboard.ON_DEMAND_EXECUTE_PROCESSOR_RESET
									.getKey(),
							resetType == ResetType.ProcessorReset);
			CWHost
					.setBooleanProperty(
							dstHost.getPropertySetContainer(),
							dstHost.getPropertySetName(),
							IConnectionTypeBareboard.ON_DEMAND_EXECUTE_CORE_RESET
									.getKey(), resetType == ResetType.CoreReset);
		}

		// The earlier type check lets any reset configuration, root or not, be narrowed here for
		// the per-node values.
		MulticoreResetConfig resetConfigCore = MulticoreResetConfigHelper
				.narrow(mcoreConfig);

		// Update Parameters Locally
		boolean oldProcessorReset = CWHost
				.getBooleanProperty(
						dstHost.getPropertySetContainer(),
						dstHost.getPropertySetName(),
						IConnectionTypeBareboard.ON_DEMAND_EXECUTE_PROCESSOR_RESET
								.getKey(node), resetConfigCore
								.GetProcessorReset());
		// The stored value read above defaults to the incoming value, so a node with nothing
		// stored counts as unchanged; XOR of old and new is true only when they differ, e.g. false
		// ^ true marks a change.
		boolean newProcessorReset = resetConfigCore.GetProcessorReset();
		boolean processorResetChanged = newProcessorReset ^ oldProcessorReset;

		boolean oldCoreReset = CWHost.getBooleanProperty(dstHost
				.getPropertySetContainer(),
				dstHost.getPropertySetName(),
				IConnectionTypeBareboard.ON_DEMAND_EXECUTE_RESET
						.getKey(node), resetConfigCore.GetCoreReset());
		boolean newCoreReset = resetConfigCore.GetCoreReset();
		boolean coreResetChanged = newCoreReset ^ oldCoreReset;

		boolean oldRunOutOfReset = CWHost
				.getBooleanProperty(dstHost.getPropertySetContainer(),
						dstHost.getPropertySetName(),
						IConnectionTypeBareboard.RUN_OUT_OF_RESET
								.getKey(node), resetConfigCore
								.GetRunOutOfReset());
		boolean newRunOutOfReset = resetConfigCore.GetRunOutOfReset();
		boolean runOutOfResetChanged = newRunOutOfReset ^ oldRunOutOfReset;

		boolean oldUseInit = CWHost
				.getBooleanProperty(
						dstHost.getPropertySetContainer(),
						dstHost.getPropertySetName(),
						IConnectionTypeBareboard.INIT_FILE_ENABLED
								.getKey(node), resetConfigCore
								.GetUseInitFile());
		boolean newUseInit = resetConfigCore.GetUseInitFile();
		boolean useInitChanged = newUseInit ^ oldUseInit;

		String oldInitFilePath = CWHost.getProperty(dstHost
				.getPropertySetContainer(),
				dstHost.getPropertySetName(),
				IConnectionTypeBareboard.INIT_FILE.getKey(node), resetConfigCore
						.GetInitFilePath());
		String newInitFilePath = resetConfigCore.GetInitFilePath();
		// Path change is found by string equality, called on the incoming path.
		boolean initFileChanged = !(newInitFilePath.equals(oldInitFilePath));

		// Update Node & Children
		for (ISystemTypeComponent cur : node) {
			// Only fields that differed from the node's own stored value are written, so a
			// component keeps its own value for every unchanged field.
			if (processorResetChanged) {
				CWHost
						.setBooleanProperty(
								dstHost.getPropertySetContainer(),
								dstHost.getPropertySetName(),
								IConnectionTypeBareboard.ON_DEMAND_EXECUTE_PROCESSOR_RESET
										.getKey(cur), newProcessorReset);
			}
			if (coreResetChanged) {
				CWHost
						.setBooleanProperty(
								dstHost.getPropertySetContainer(),
								dstHost.getPropertySetName(),
								IConnectionTypeBareboard.ON_DEMAND_EXECUTE_RESET
										.getKey(cur), newCoreReset);
			}
			if (runOutOfResetChanged) {
				CWHost.setBooleanProperty(dstHost.getPropertySetContainer(),
						dstHost.getPropertySetName(),
						IConnectionTypeBareboard.RUN_OUT_OF_RESET.getKey(cur),
						newRunOutOfReset);
			}
			if (useInitChanged) {
				CWHost.setBooleanProperty(dstHost.getPropertySetContainer(),
						dstHost.getPropertySetName(),
						IConnectionTypeBareboard.INIT_FILE_ENABLED.getKey(cur),
						newUseInit);
			}
			if (initFileChanged) {
				CWHost.setProperty(dstHost.getPropertySetContainer(), dstHost
						.getPropertySetName(),
						IConnectionTypeBareboard.INIT_FILE.getKey(cur),
						newInitFilePath);
			}
		}

		// Update Ancestors
		ISystemTypeComponent ancestor = node.getParent();
		// Walks up to the root; the init file path is not propagated to ancestors, only the four
		// boolean settings.
		while (ancestor != null) {
			if (processorResetChanged) {
				processAncestor(
						ancestor,
						newProcessorReset,
						IConnectionTypeBareboard.ON_DEMAND_EXECUTE_PROCESSOR_RESET);
			}
			if (coreResetChanged) {
				processAncestor(ancestor, newCoreReset,
						IConnectionTypeBareboard.ON_DEMAND_EXECUTE_RESET);
			}

			if (runOutOfResetChanged) {
				processAncestor(ancestor, newRunOutOfReset,
						IConnectionTypeBareboard.RUN_OUT_OF_RESET);
			}
			if (useInitChanged) {
				processAncestor(ancestor, newUseInit,
						IConnectionTypeBareboard.INIT_FILE_ENABLED);
			}

			ancestor = ancestor.getParent();
		}

		((IHost) dstHost.getPropertySetContainer()).commit();
	}

	/**
	 * Enabling a setting on a descendant always enables it on the ancestor; disabling clears the
	 * ancestor only when no known child still has it enabled, reading unset children as the
	 * definition's default. Example: disabling core 0 while its known sibling core 1 is enabled
	 * returns early and the ancestor stays enabled.
	 */
	private void processAncestor(ISystemTypeComponent ancestor, boolean enabled,
			RsePropertyDefinition<Boolean> def) {
		if (!enabled) {
			// Keep the ancestor enabled while any known child is still enabled
			Iterator iterator = ancestor.getChildren().iterator();
			while (iterator.hasNext()) {
				ISystemTypeComponent child = (ISystemTypeComponent) iterator
						.next();
				// Children that MulticoreManager does not report as known devices cannot keep the
				// ancestor enabled.
				if (!MulticoreManager.isKnownDevice(child)) {
					continue;
				}

				if (CWHost.getBooleanProperty(dstHost
						.getPropertySetContainer(),
						dstHost.getPropertySetName(),
						def.getKey(child),
						def.getDefaultValue().booleanValue())) {
					return;
				}
			}
		}

		CWHost.setBooleanProperty(dstHost.getPropertySetContainer(), dstHost
				.getPropertySetName(), def.getKey(ancestor), enabled);
	}

	/**
	 * Builds a reset definition tree for the host's system type from the on-demand set: the global
	 * reset type from the three flags, then per-component values through loadResetDefinition.
	 */
	public IMulticoreResetComponent getResetComponent(boolean resolvePath) {
		// Determine proper context
		String systemId = RsePropertyDefinition.getPropertyValue(host,
				IRseSystemSettings.FSL_SYSTEM_TYPE_ID);
		ISystemTypeRoot system = MulticoreManager.getDefault()
				.getSystemTypeRoot(systemId);

		// Fresh Reset Definition Setup
		IMulticoreResetComponent resetDefinition = MulticoreManager.getDefault()
				.createResetDefinition(system);

		// Without init support no definition is returned, and callers receive null.
		if (initSupport == null) {
			return null;
		}

		boolean systemReset = false;
		boolean perProcessorReset = false;
		boolean perCoreReset = false;

		// Retrieve current reset settings
		if (initSupport.systemReset) {
			systemReset = CWHost
					.getBooleanProperty(
							dstHost.getPropertySetContainer(),
							dstHost.getPropertySetName(),
							IConnectionTypeBareboard.ON_DEMAND_EXECUTE_RESET
									.getKey(), false);
		}

		if (initSupport.perProcessorReset) {
			perProcessorReset = CWHost
					.getBooleanProperty(
							dstHost.getPropertySetContainer(),
							dstHost.getPropertySetName(),
							IConnectionTypeBareboard.ON_DEMAND_EXECUTE_PROCESSOR_RESET
									.getKey(), false);
		}

		if (initSupport.perCoreReset) {
			perCoreReset = CWHost.getBooleanProperty(dstHost
					.getPropertySetContainer(),
					dstHost.getPropertySetName(),
					IConnectionTypeBareboard.ON_DEMAND_EXECUTE_CORE_RESET
							.getKey(), false);
		}

		// Configure system-level setting
		ResetType resetType = ResetType.SystemReset;
		// The broadest enabled kind decides, and system reset is also the result when no flag is
		// set; e.g. processor and core both true gives ProcessorReset.
		if (systemReset) {
			resetType = ResetType.SystemReset;
		} else if (perProcessorReset) {
			resetType = ResetType.ProcessorReset;
		} else if (perCoreReset) {
			resetType = ResetType.CoreReset;
		}
		resetDefinition.setResetType(resetType);

		// Load Core-Specific Settings Piecemeal
		loadResetDefinition(resetDefinition, resolvePath, launchConfig);

		return resetDefinition;
	}

	/**
	 * Fills one definition node and then, recursively, its children from per-component keys in the
	 * on-demand set, each defaulting to false or an empty path when unset.
	 */
	private void loadResetDefinition(IMulticoreResetComponent resetDefinition,
			boolean resolvePath, ILaunchConfiguration lcResolver) {
		boolean perProcessorReset = false;
		boolean perCoreReset = false;

		// Obtain appropriate non-leaf component
		ISystemTypeComponent nonLeafComponent = resetDefinition.hasChildren() ? resetDefinition
				.getType()
				: resetDefinition.getType().getParent();

		// Retrieve per-processor reset setting from the non-leaf component
		perProcessorReset = CWHost
				.getBooleanProperty(
						dstHost.getPropertySetContainer(),
						dstHost.getPropertySetName(),
						IConnectionTypeBareboard.ON_DEMAND_EXECUTE_PROCESSOR_RESET
								.getKey(nonLeafComponent), false);
		// A definition with children takes the processor flag from its own component, a leaf from
		// its parent's, so every leaf shares the flag stored on its parent.
		resetDefinition.setProcessorReset(perProcessorReset);

		// Retrieve per-core reset setting
		perCoreReset = CWHost
				.getBooleanProperty(
						dstHost.getPropertySetContainer(),
						dstHost.getPropertySetName(),
						IConnectionTypeBareboard.ON_DEMAND_EXECUTE_RESET
								.getKey(resetDefinition.getType()), false);
		resetDefinition.setCoreReset(perCoreReset);

		boolean runOutOfReset = CWHost
				.getBooleanProperty(
						dstHost.getPropertySetContainer(),
						dstHost.getPropertySetName(),
						IConnectionTypeBareboard.RUN_OUT_OF_RESET
								.getKey(resetDefinition.getType()), false);
		resetDefinition.setRunOutOfReset(runOutOfReset);

		boolean useInitFile = CWHost.getBooleanProperty(dstHost
				.getPropertySetContainer(),
				dstHost.getPropertySetName(),
				IConnectionTypeBareboard.INIT_FILE_ENABLED
						.getKey(resetDefinition.getType()), false);
		resetDefinition.setUseInitFile(useInitFile);

		String initFilePath = CWHost.getProperty(dstHost
				.getPropertySetContainer(),
				dstHost.getPropertySetName(),
				IConnectionTypeBareboard.INIT_FILE.getKey(resetDefinition
						.getType()), "");
		// Macros in the path are substituted only when the init file is used and the caller asks
		// for resolution; on a CoreException the error is logged and the unresolved path is kept.
		if (useInitFile && resolvePath) {
			try {
				initFilePath = CWLaunchConfiguration.substituteMacros(
						initFilePath, lcResolver);
			} catch (CoreException e) {
				CWExceptionLogger.log(e);
			}
		}

		resetDefinition.setInitFilePath(initFilePath);

		// The recursion covers the whole tree; each child is cast to IMulticoreResetComponent.
		for (ISystemConfigurationComponent node : resetDefinition.getChildren()) {
			loadResetDefinition((IMulticoreResetComponent) node, resolvePath,
					lcResolver);
		}
	}

	/**
	 * Finds the debug core for the target, climbs to its root and, when the target adapts to a CDI
	 * target with a session, creates a CORBA system component from that root and a reset
	 * definition. Returns null when no core is found or no session is available.
	 */
	public SystemComponent getSystemComponent(IDebugTarget target) {
		// Determine whether a parent-level exists
		ISystemDebugComponent systemDebugCore = MulticoreManager.getDefault()
				.findCore(target);
		if (systemDebugCore == null) { // No system level object to reset
			return null;
		}

		// Find Top-most parent
		ISystemDebugComponent systemDebug = systemDebugCore.getRoot();

		// Obtain useful context
		Session session = null;
		Target cdiTarget = null;
		// Only CDT debug elements are adapted to a CDI target; any other target leaves the session
		// null.
		if (target instanceof ICDebugElement) {
			IAdaptable adaptable = (IAdaptable) target;
			cdiTarget = (Target) adaptable
					.getAdapter(ICDITarget.class);
			if (cdiTarget != null) {
				session = (Session) cdiTarget.getSession();
			}
		}

		if (session != null) {
			// Link system component with reset definition
			ICorbaContext corbaContext = session.getCorbaContext();

			// Obtain customized reset definition for reset
			IMulticoreResetComponent resetDefinition = getResetComponent(false);

			// The definition passed here was built with path resolution off, so init file paths
			// keep their macros.
			SystemComponent cwSystem = CWMulticoreSystem.createCorbaObject(
					corbaContext, systemDebug, null, resetDefinition);

			return cwSystem;
		}

		return null;
	}

	/**
	 * Runs a multicore reset for the target's system and blocks until reset-complete is signalled
	 * on reentrantSynch. Returns true only when the operation ran and the wait ended; a missing
	 * core or session, a logged CDI, debug or core exception, or an interrupt gives false. The
	 * monitor is marked done on every exit, so it must not be null.
	 */
	public boolean executeMulticoreReset(IDebugTarget target,
			IProgressMonitor monitor, Object reentrantSynch) {
		boolean success = false;

		try {
			// Determine whether a parent-level exists
			ISystemDebugComponent systemDebugCore = MulticoreManager
					.getDefault().findCore(target);
			if (systemDebugCore == null) { // No system level object to reset
				return false;
			}

			// Find Top-most parent
			ISystemDebugComponent systemDebug = systemDebugCore.getRoot();

			// Obtain some useful context
			Session session = null;
			Target cdiTarget = null;
			if (target instanceof ICDebugElement) {
				IAdaptable adaptable = (IAdaptable) target;
				cdiTarget = (Target) adaptable
						.getAdapter(ICDITarget.class);
				if (cdiTarget != null) {
					session = (Session) cdiTarget.getSession();
				}
			}

			if (session != null) { // Building upon obtained context
				ICorbaContext corbaContext = session.getCorbaContext();
				// The definition fetched next resolves macros in init file paths, since this reset
				// will use them.
				DebuggerEngine de = CWCorbaMgr
						.getCoreCheckedDebuggerEngineInterface(corbaContext);

				// Obtain customized reset definition for reset
				IMulticoreResetComponent resetDefinition = getResetComponent(true);

				// Execute software reset
				DebugGroup debugGroup = new DebugGroup(de, corbaContext,
						resetDefinition, systemDebug);
				try {
					// The group is installed before the operation and uninstalled only after the
					// reset completes; dispose in the finally runs on success and on failure.
					debugGroup.install();

					// Enable these objects for corba context use
					LaunchContext ctx = CWLaunchContext
							.createLaunchContext(cdiTarget);

					// Reset progress monitoring notification
					ProgressMonitor progress = CWProgressMonitor
							.createProgressMonitorNotification(corbaContext,
									monitor);

					// Specify resynchronization parameters
					Session.ResetNotificationData notificationData = new Session.ResetNotificationData();
					// The notification carries how many machines to wait for and which object to
					// notify; getNumberOfMachines gives 1 here.
					notificationData.number = getNumberOfMachines(systemDebug);
					notificationData.obj = reentrantSynch;

					// Wait for reset complete
					Session.waitForResetComplete(ctx, notificationData);

					// Held until the wait below releases it, so the notification cannot be
					// delivered before the job is waiting.
					synchronized (reentrantSynch) {
					// Execute software reset...
					debugGroup.executeMulticoreOperation(
							EMulticoreOperationKind.MULTICORE_RESET, ctx,
							progress);

					// wait releases the lock on reentrantSynch and returns after a notify on that
					// object, so it must be the same object set in notificationData; an interrupt
					// skips uninstall and leaves success false.
					reentrantSynch.wait(); // Consume reset complete
					}

					// Clean up; at least for the DebugGroup
					debugGroup.uninstall();

					success = true;
				} catch (CDIException e) {
					CWExceptionLogger.log(e);
				} catch (InterruptedException e) {
					e.printStackTrace();
				} finally {
					debugGroup.dispose();
				}
			}

			// Without a session success stays false, and control falls through to the final return
			// of false.
			if (success == true) {
				return true;
			}
		} catch (DebugException e) {
			CWExceptionLogger.log(e);
			return false;
		} catch (CoreException e) {
			CWExceptionLogger.log(e);
			return false;
		} finally {
			// Runs on every exit, including the early return when no core is found.
			monitor.done();
		}

		// Failed -- for general reasons
		return false;
	}

	/**
	 * The argument is not consulted; the result becomes notificationData.number in
	 * executeMulticoreReset.
	 */
	static long getNumberOfMachines(ISystemDebugComponent systemDebug) {
		// A single machine is assumed
		return 1;
	}
}
