/*
 * Shared base for connection types that talk to a CCS server, either started automatically or
 * reached manually by host and port. init creates the property controls, and
 * createCcsServerSettings and createCcsAdvancedSettings place them on the form. performApply and
 * reverseApply are final and route through an ApplyContext whose connection type id and preference
 * panel name qualify every common-data key; subclasses vary behaviour by overriding the context
 * factories and the ccs* hooks. disallowConnection rejects a proposed connection whose id,
 * manual-server settings and subclass check all match an existing one.
 * getFslSystemTypeForReverseApply resolves a system type id from a launch configuration through a
 * chain of fallbacks.
 */
package com.elnerix.cdt.debug.cw.core.ui.system.rse;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.CWLaunchConfiguration;
import com.elnerix.cdt.debug.cw.CWMessages;
import com.elnerix.cdt.debug.cw.core.settings.BaseInitializationData;
import com.elnerix.cdt.debug.cw.core.settings.CCSCommonConnectionData;
import com.elnerix.cdt.debug.cw.core.settings.ConnectionTypeInfos;
import com.elnerix.cdt.debug.cw.core.settings.DebuggerCommonData;
import com.elnerix.cdt.debug.cw.core.system.model.CWHost;
import com.elnerix.cdt.debug.cw.core.system.model.ConnectionTypeConfigurationExtension;
import com.elnerix.cdt.debug.cw.core.system.model.IConnectionTypeCcs;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeRoot;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeRootImportedSystem;
import com.elnerix.cdt.debug.cw.core.system.model.MulticoreManager;
import com.elnerix.cdt.debug.cw.core.system.model.RsePropertyDefinition;
import com.elnerix.cdt.debug.cw.core.system.model.RseResources;
import com.elnerix.cdt.debug.cw.core.system.model.SystemTypeImporter;
import com.elnerix.cdt.debug.cw.core.ui.CWDebugUIPlugin;
import com.elnerix.cdt.debug.cw.core.ui.DebuggerUIMessages;

import java.io.IOException;
import java.math.BigInteger;
import java.text.MessageFormat;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.rse.core.model.IPropertySetContainer;
import org.eclipse.rse.ui.SystemConnectionForm;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Text;

/**
 * Common class for connection types that offer standard CCS configuration
 * options, like Ethernet TAP and USB TAP.
 */
public abstract class ConnectionTypeCcs extends ConnectionTypeBareboard implements IConnectionTypeCcs {

	/**
	 * Protected so subclasses can read the automatic/manual radio state.
	 */
	protected PropertyControl autoEnabled;
	private PropertyControl autoPort;
	private PropertyControl autoCcsExe;
	private PropertyControl manual;
	private PropertyControl manualHostname;
	private PropertyControl manualPort;
	private PropertyControl timeout;
	private PropertyControl logging;

	/**
	 * Comparing a connection with itself never reports a conflict. Each later stage returns null
	 * on the first mismatch, so the in-use message is returned only when the ids, the
	 * manual-server settings and the subclass check all match.
	 */
	public String disallowConnection(IPropertySetContainer existingConnection, IPropertySetContainer proposedConnection) {
		if (existingConnection == proposedConnection) {
			return null;
		}
		String existingCtid = CWHost.getProperty(existingConnection, ID);
		String proposedCtid = CWHost.getProperty(proposedConnection, ID);
		if (!existingCtid.equals(proposedCtid)) {
			return null;
		}
		if (!checkConnectionForCcsManualServerEquivalence(existingConnection, proposedConnection)) {
			return null;
		}
		if (!disallowConnection0(existingConnection, proposedConnection)) {
			return null;
		}
		return CWMessages.ErrDeviceAlreadyInUse;
	}

	/**
	 * Equivalent means both use the automatic server, or both use a manual server with hostnames
	 * equal per hostnameEquals and identical port strings. Example: both manual on the same host
	 * with ports "41475" and "41476" gives false, so the connection is allowed.
	 */
	private static boolean checkConnectionForCcsManualServerEquivalence(IPropertySetContainer lhs, IPropertySetContainer rhs) {
		boolean lhsEnabled = CWHost.getBooleanProperty(lhs, MANUAL_SERVER_ENABLED);
		boolean rhsEnabled = CWHost.getBooleanProperty(rhs, MANUAL_SERVER_ENABLED);
		if (lhsEnabled != rhsEnabled) {
			return false;
		}
		if (!lhsEnabled) {
			return true;
		}
		String lhsHostname = CWHost.getProperty(lhs, MANUAL_SERVER_HOSTNAME);
		String rhsHostname = CWHost.getProperty(rhs, MANUAL_SERVER_HOSTNAME);
		if (!hostnameEquals(lhsHostname, rhsHostname)) {
			return false;
		}
		String lhsPort = CWHost.getProperty(lhs, MANUAL_SERVER_PORT_NUMBER);
		String rhsPort = CWHost.getProperty(rhs, MANUAL_SERVER_PORT_NUMBER);
		if (!lhsPort.equals(rhsPort)) {
			return false;
		}
		return true;
	}
	
	/**
	 * Sub-class should return true if the proposed connection is to be disallowed,
	 * because it would collide with the existing connection.  Note that
	 * this method must not be called if the ids of the proposed and existing
	 * connection are different or if the CCS settings of the proposed and existing
	 * connection are not equivalent.  Sub-classes may assume that these pre-conditions
	 * are met.
	 *
	 * @param existingConnection Existing connection.
	 * @param proposedConnection Proposed connection.
	 * @return True, if a new proposed connection is to be disallowed.
	 */
	protected abstract boolean disallowConnection0(IPropertySetContainer existingConnection, IPropertySetContainer proposedConnection);

	/**
	 * Each control is created and registered with add. Both port fields use PortVerifier, and the
	 * timeout uses IntegerVerifier with lower bound ONE and no upper bound, so a timeout of 0
	 * fails verification.
	 */
	protected void init(SystemConnectionForm form_, ConnectionTypeConfigurationExtension config) {
		super.init(form_, config);

		autoEnabled = new PropertyControl(form_, AUTO_SERVER_ENABLED);
		autoEnabled.enableRadioControl(AUTO_SERVER_ENABLED);
		add(autoEnabled);

		autoPort = new PropertyControl(form_, AUTO_SERVER_PORT_NUMBER);
		autoPort.enableIntControl(AUTO_SERVER_PORT_NUMBER, new PropertyControl.PortVerifier(AUTO_SERVER_PORT_NUMBER));
		add(autoPort);

		autoCcsExe = new PropertyControl(form_, AUTO_SERVER_CCSEXE_ENABLED);
		autoCcsExe.enableButtonControl(AUTO_SERVER_CCSEXE_ENABLED);
		autoCcsExe.enableFileControl(AUTO_SERVER_CCSEXE);
		add(autoCcsExe);

		manual = new PropertyControl(form_, MANUAL_SERVER_ENABLED);
		manual.enableRadioControl(MANUAL_SERVER_ENABLED);
		add(manual);

		manualHostname = new PropertyControl(form_, MANUAL_SERVER_HOSTNAME);
		manualHostname.enableTextControl(MANUAL_SERVER_HOSTNAME);
		add(manualHostname);

		manualPort = new PropertyControl(form_, MANUAL_SERVER_PORT_NUMBER);
		manualPort.enableIntControl(MANUAL_SERVER_PORT_NUMBER, new PropertyControl.PortVerifier(MANUAL_SERVER_PORT_NUMBER));
		add(manualPort);

		timeout = new PropertyControl(form_, TIMEOUT);
		timeout.enableIntControl(TIMEOUT, new PropertyControl.IntegerVerifier(TIMEOUT, BigInteger.ONE, null));
		add(timeout);

		logging = new PropertyControl(form_, LOGGING);
		logging.enableButtonControl(LOGGING);
		add(logging);
	}

	/**
	 * Shows the imported JTAG configuration path read-only, or the "none" text when the form's
	 * system type was not imported through the jtag import type; this is the same test
	 * ccsPerformApply uses to fill JTAGConfigFile.
	 */
	protected Control createJtagConfigFileControl(Group group, int style) {
		group.setToolTipText(RseResources.CCS_JTAG_CONFIG_FILE_TIP);
		Text text = new Text(group, SWT.READ_ONLY);
		ISystemTypeRoot system = getForm().getCWSystemType();
		String configFilePath = RseResources.CCS_JTAG_CONFIG_FILE_NONE;
		if (system instanceof ISystemTypeRootImportedSystem) {
			ISystemTypeRootImportedSystem importedSystem = (ISystemTypeRootImportedSystem) system;
			if (importedSystem.getImportTypeId().equals("com.elnerix.cdt.debug.cw.core.system.import.jtag")) {
				configFilePath = importedSystem.getCanonicalPath();
			}
		}
		text.setText(configFilePath);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.widthHint = 150;
		text.setLayoutData(gd);
		return text;
	}

	/**
	 * Fields under the automatic radio are enabled exactly when the fields under the manual radio
	 * are disabled.
	 */
	protected void setEnabledCcsServerRadio(boolean localEnabled) {
		autoPort.setEnabled(localEnabled);
		autoCcsExe.setEnabled(localEnabled);

		manualHostname.setEnabled(!localEnabled);
		manualPort.setEnabled(!localEnabled);
	}

	protected void createCcsServerSettings(Composite parent, int style) {
		autoEnabled.createControl(parent);
		autoEnabled.addSelectionListener(new SelectionListener() {

			public void widgetDefaultSelected(SelectionEvent e) {
			}

			// The listener takes the new state from autoEnabled's checked value rather than from
			// the event, then re-verifies the form.
			public void widgetSelected(SelectionEvent e) {
				setEnabledCcsServerRadio(autoEnabled.getChecked());
				getForm().verify(false);
			}
		});
		// Dependent fields use the createControl overload with 1, while the radios themselves use
		// the plain form.
		autoPort.createControl(parent, 1);
		autoCcsExe.createControl(parent, 1);

		manual.createControl(parent);
		manualHostname.createControl(parent, 1);
		manualPort.createControl(parent, 1);
	}

	protected void createCcsAdvancedSettings(Composite parent, int style) {
		timeout.createControl(parent);
		logging.createControl(parent);
	}

	/**
	 * Pass an object of this class to the perform/reverse apply calls to
	 * allow a sub-class to pass connection type-specific information.
	 */
	public class ApplyContext {
		/**
		 * Both values are fixed at construction; the class is an inner, non-static class, so each
		 * instance belongs to a ConnectionTypeCcs.
		 */
		private final String connectionTypeId;
		private final String prefPanelName;

		/**
		 * Constructor.
		 */
		ApplyContext() {
			// The default context targets the generic CCS connection and its panel; subclasses
			// supply other pairs through the context factory methods.
			this("com.elnerix.cdt.debug.cw.core.settings.CCSConnection.Generic",
					ConnectionTypeInfos.ccs_generic_conTypeInfo.getCwPanelName());
		}

		/**
		 * Constructor.
		 *
		 * @param connectionTypeId Connection type id stored as DebuggerCommonData.Connection Type
		 * @param prefPanelName Preference panel name to be used when storing common data.
		 */
		ApplyContext(String connectionTypeId, String prefPanelName) {
			// Neither value may be null; getReverseApplyContext passes "" defaults for missing
			// attributes, so it meets this.
			CWExceptionLogger.logAssert(connectionTypeId != null && prefPanelName != null, "internal error");
			this.connectionTypeId = connectionTypeId;
			this.prefPanelName = prefPanelName;
		}

		/**
		 * Returns connection type id as passed to constructor.
		 *
		 * @return Connection type id.
		 */
		public String getConnectionTypeId() {
			return connectionTypeId;
		}

		/**
		 * Returns preference panel name as passed to constructor.
		 *
		 * @return Preference panel name.
		 */
		String getPrefPanelName() {
			return prefPanelName;
		}

		/**
		 * Convenience method. Returns name of connection specific data property
		 * given the unqualified name of the property.
		 *
		 * @param name Unqualified name of common data property.
		 * @return Fully qualified connection specific data property name.
		 */
		String commonKey(String name) {
			// Names must be unqualified. A name already starting with "com.elnerix" is flagged,
			// because SPN qualifies it with the panel name.
			CWExceptionLogger.logAssert(!name.startsWith("com.elnerix"), "illegal common key");
			// SPN combines this context's panel name with the unqualified name, so the same name
			// such as "CCSTimeOut" maps to different keys for different panels.
			return CCSCommonConnectionData.SPN(getPrefPanelName(), name);
		}
	}

	/**
	 * Final so every subclass goes through getPerformApplyContext and then ccsPerformApply.
	 */
	public final void performApply(IPropertySetContainer host, ILaunchConfigurationWorkingCopy wc) throws CoreException {
		ccsPerformApply(getPerformApplyContext(host), host, wc);
	}

	protected ApplyContext getPerformApplyContext(IPropertySetContainer host) {
		return new ApplyContext();
	}

	protected void ccsPerformApply(ApplyContext c, IPropertySetContainer host, ILaunchConfigurationWorkingCopy wc) throws CoreException {
		super.performApply(host, wc);
		// The id and panel name are stored so that getReverseApplyContext and ccsCanDoReverseApply
		// can rebuild and match the same context later.
		wc.setAttribute("com.elnerix.cdt.debug.cw.core.settings.DebuggerCommonData.Connection Type", c.getConnectionTypeId());
		wc.setAttribute("com.elnerix.cdt.debug.cw.core.settings.DebuggerCommonData.Connection Type CW Panel", c.getPrefPanelName());

		// Only the branch for the chosen server mode is written; keys of the other mode keep
		// whatever the working copy already held.
		boolean manualServer = RsePropertyDefinition.getPropertyValue(host, MANUAL_SERVER_ENABLED);
		wc.setAttribute(c.commonKey("useRemoteCCS"), manualServer);
		if (manualServer) {
			wc.setAttribute(c.commonKey("CCSIPAddress"), RsePropertyDefinition.getPropertyValue(host, MANUAL_SERVER_HOSTNAME));
			// Ports and the timeout are stored as strings; the reverse path parses them back into
			// integers.
			wc.setAttribute(c.commonKey("CCSPortNumber"), String.valueOf(RsePropertyDefinition.getPropertyValue(host, MANUAL_SERVER_PORT_NUMBER)));
		}
		else {
			wc.setAttribute(c.commonKey("CCSPortNumber"), String.valueOf(RsePropertyDefinition.getPropertyValue(host, AUTO_SERVER_PORT_NUMBER)));
			wc.setAttribute(c.commonKey("specifyCCSExe"), RsePropertyDefinition.getPropertyValue(host, AUTO_SERVER_CCSEXE_ENABLED).booleanValue());
			wc.setAttribute(c.commonKey("CCSExeName"), RsePropertyDefinition.getPropertyValue(host, AUTO_SERVER_CCSEXE));
		}

		ISystemTypeRoot system = getSystemType(host);
		String jtagConfigFile = "";
		if (system instanceof ISystemTypeRootImportedSystem) {
			ISystemTypeRootImportedSystem importedSystem = (ISystemTypeRootImportedSystem) system;
			boolean jtagConfigFileSelected = importedSystem.getImportTypeId().equals("com.elnerix.cdt.debug.cw.core.system.import.jtag");
			if (jtagConfigFileSelected) {
				jtagConfigFile = importedSystem.getCanonicalPath();
			}
		}
		// multiCoreDebug is true exactly when a JTAG path was found, that is, when the host's
		// system type came from the jtag import type.
		wc.setAttribute(c.commonKey("multiCoreDebug"), jtagConfigFile.length() > 0);
		wc.setAttribute(c.commonKey("JTAGConfigFile"), jtagConfigFile);

		wc.setAttribute(c.commonKey("CCSTimeOut"), String.valueOf(RsePropertyDefinition.getPropertyValue(host, TIMEOUT)));
		wc.setAttribute(c.commonKey("loggingOn"), RsePropertyDefinition.getPropertyValue(host, LOGGING).booleanValue());
	}

	public final void reverseApply(ILaunchConfiguration lc, IPropertySetContainer host) throws CoreException {
		ccsReverseApply(getReverseApplyContext(lc), lc, host);
	}

	/**
	 * The context is rebuilt from the stored attributes, so reverse apply reads the same
	 * panel-qualified keys the forward apply wrote.
	 */
	protected ApplyContext getReverseApplyContext(ILaunchConfiguration lc) throws CoreException {
		String connectionTypeId = lc.getAttribute("com.elnerix.cdt.debug.cw.core.settings.DebuggerCommonData.Connection Type", "");
		String prefPanelName = lc.getAttribute("com.elnerix.cdt.debug.cw.core.settings.DebuggerCommonData.Connection Type CW Panel", "");
		return new ApplyContext(connectionTypeId, prefPanelName);
	}

	protected void ccsReverseApply(ApplyContext c, ILaunchConfiguration lc, IPropertySetContainer host) throws CoreException {
		super.reverseApply(lc, host);
		boolean manualServer = lc.getAttribute(c.commonKey("useRemoteCCS"), false);
		RsePropertyDefinition.setPropertyValue(host, MANUAL_SERVER_ENABLED, manualServer);
		RsePropertyDefinition.setPropertyValue(host, AUTO_SERVER_ENABLED, !manualServer);
		RsePropertyDefinition.setPropertyValue(host, MANUAL_SERVER_HOSTNAME, lc.getAttribute(c.commonKey("CCSIPAddress"), "127.0.0.1"));
		String portString = lc.getAttribute(c.commonKey("CCSPortNumber"), "41475");
		// An empty stored port also becomes 41475. The single parsed port fills both the manual
		// and the automatic port properties, because performApply stores only one CCSPortNumber.
		// Non-numeric text makes new Integer throw NumberFormatException.
		if (portString.length() == 0) {
			portString = "41475";
		}
		Integer port = new Integer(portString);
		RsePropertyDefinition.setPropertyValue(host, MANUAL_SERVER_PORT_NUMBER, port);
		RsePropertyDefinition.setPropertyValue(host, AUTO_SERVER_PORT_NUMBER, port);

		RsePropertyDefinition.setPropertyValue(host, AUTO_SERVER_CCSEXE_ENABLED, lc.getAttribute(c.commonKey("specifyCCSExe"), false));

		RsePropertyDefinition.setPropertyValue(host, AUTO_SERVER_CCSEXE, lc.getAttribute(c.commonKey("CCSExeName"), ""));

		// Integer.valueOf throws NumberFormatException if the stored timeout is not a number.
		RsePropertyDefinition.setPropertyValue(host, TIMEOUT, Integer.valueOf(lc.getAttribute(c.commonKey("CCSTimeOut"), "60")));

		RsePropertyDefinition.setPropertyValue(host, LOGGING, lc.getAttribute(c.commonKey("loggingOn"), false));
	}

	/**
	 * The configuration is accepted if any context from getCanDoReverseApplyContexts matches; the
	 * loop stops at the first match.
	 */
	public final boolean canDoReverseApply(ILaunchConfiguration config, ConnectionTypeConfigurationExtension cfgext) throws CoreException {
		for (ApplyContext c : getCanDoReverseApplyContexts()) {
			if (ccsCanDoReverseApply(c, config, cfgext)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Subclasses override this to list every id and panel pair they accept.
	 */
	protected ApplyContext[] getCanDoReverseApplyContexts() {
		return new ApplyContext[] {
			new ApplyContext(),
		};
	}

	protected boolean ccsCanDoReverseApply(ApplyContext c, ILaunchConfiguration config, ConnectionTypeConfigurationExtension cfgext)
			throws CoreException {
		// The base check must pass and both stored values must equal the context's exactly;
		// missing attributes read as "" and so never match a non-empty context.
		if (super.canDoReverseApply(config, cfgext)
				&& c.getConnectionTypeId().equals(config.getAttribute("com.elnerix.cdt.debug.cw.core.settings.DebuggerCommonData.Connection Type", ""))
				&& c.getPrefPanelName().equals(config.getAttribute("com.elnerix.cdt.debug.cw.core.settings.DebuggerCommonData.Connection Type CW Panel", ""))) {
			return true;
		}
		return false;
	}

	public final String getFslSystemTypeForReverseApply(ILaunchConfiguration config) throws CoreException {
		return ccsGetFslSystemTypeForReverseApply(getReverseApplyContext(config), config);
	}

	/**
	 * Resolution order: a stored JTAG config file is imported; otherwise the stored system type is
	 * tried as an id, then as a type name, then as a file in the configuration's project, and
	 * finally the processor name is matched against type names.
	 */
	protected String ccsGetFslSystemTypeForReverseApply(ApplyContext c, ILaunchConfiguration config) throws CoreException {
		String systemId = config.getAttribute(BaseInitializationData.SystemType, "");
		// "(AutoDetect)" is replaced by the processor name before any lookup.
		if (systemId.equals("(AutoDetect)")) {
			systemId = DebuggerCommonData.getProcessorName(config);
		}
		String jtagConfigFile = config.getAttribute(c.commonKey("JTAGConfigFile"), "");
		// Macros in the path are expanded before import. If the system already exists, its id is
		// returned; any other import failure becomes a CoreException whose message names the path.
		if (jtagConfigFile.length() > 0) {
			jtagConfigFile = CWLaunchConfiguration.substituteMacros(jtagConfigFile, config);
			try {
				return MulticoreManager.getDefault().importSystemType(jtagConfigFile).getId();
			}
			catch (IOException e) {
				throw new CoreException(new Status(IStatus.ERROR, CWDebugUIPlugin.getPluginId(), MessageFormat.format(
						DebuggerUIMessages.RseMigration_failedJtagConfigFileImport, jtagConfigFile), e));
			}
			catch (SystemTypeImporter.ImportException e) {
				if (e instanceof SystemTypeImporter.AlreadyExistsException) {
					return ((SystemTypeImporter.AlreadyExistsException) e).existingSystem.getId();
				}
				throw new CoreException(new Status(IStatus.ERROR, CWDebugUIPlugin.getPluginId(), MessageFormat.format(
						DebuggerUIMessages.RseMigration_failedJtagConfigFileImport, jtagConfigFile), e));
			}
		}
		// If systemId is not a registered id, it is treated as a display name and replaced by the
		// id of the first type with that name.
		if (MulticoreManager.getDefault().getSystemTypeRoot(systemId) == null) {
			for (ISystemTypeRoot type : MulticoreManager.getDefault().getTypes()) {
				if (type.getName().equals(systemId)) {
					systemId = type.getId();
					break;
				}
			}
		}
		ISystemTypeRoot system = MulticoreManager.getDefault().getSystemTypeRoot(systemId);
		// Still unresolved: systemId is tried as a member path of the configuration's project.
		// getFile is null for configurations not stored in the workspace, and import failures here
		// are ignored so the next fallback can run.
		if (system == null) {
			IFile configFile = config.getFile();
			if (configFile != null) {
				IResource systemResource = configFile.getProject().findMember(systemId);
				if (systemResource instanceof IFile) {
					try {
						system = MulticoreManager.getDefault().importSystemType(((IFile) systemResource).getFullPath().toString());
					}
					catch (SystemTypeImporter.AlreadyExistsException e) {
						system = e.existingSystem;
					}
					catch (IOException e) {
					}
					catch (SystemTypeImporter.ImportException e) {
					}
				}
			}
		}
		// Last fallback: systemId becomes the processor name even when no type matches, so an
		// unregistered name can be returned; for example a processor name that no type carries is
		// returned unchanged.
		if (system == null) {
			systemId = DebuggerCommonData.getProcessorName(config);
			for (ISystemTypeRoot type : MulticoreManager.getDefault().getTypes()) {
				if (systemId.equals(type.getName())) {
					systemId = type.getId();
					system = MulticoreManager.getDefault().getSystemTypeRoot(systemId);
					break;
				}
			}
		}
		return systemId;
	}
}
