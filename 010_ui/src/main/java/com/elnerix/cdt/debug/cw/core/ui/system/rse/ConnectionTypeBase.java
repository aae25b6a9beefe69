/*
 * Builds the shared part of a connection-type editor and moves its settings between a host's
 * properties and a launch configuration. init creates four controls for what to do when the target
 * connection is lost and registers them with add. doInitializeFields, performFinish and verify
 * then walk that registered list in insertion order, so subclasses call super.init first and add
 * their own controls afterwards. createControl builds a tab folder whose tabs come from
 * createControlTabs, and a static tab label keeps the same tab selected across editors until a new
 * form is created. performApply and reverseApply copy the connection-lost settings to and from a
 * launch configuration, using defaults on the way back.
 */
package com.elnerix.cdt.debug.cw.core.ui.system.rse;

import com.elnerix.cdt.debug.cw.core.settings.CommonConnectionData;
import com.elnerix.cdt.debug.cw.core.system.model.CWHost;
import com.elnerix.cdt.debug.cw.core.system.model.ConnectionTypeConfigurationExtension;
import com.elnerix.cdt.debug.cw.core.system.model.ConnectionTypeManager;
import com.elnerix.cdt.debug.cw.core.system.model.RsePropertyDefinition;
import com.elnerix.cdt.debug.cw.core.system.model.RseResources;
import com.elnerix.cdt.debug.cw.core.ui.CWSwtUtils;

import java.math.BigInteger;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.rse.core.model.IPropertySetContainer;
import org.eclipse.rse.ui.SystemConnectionForm;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;

@SuppressWarnings("restriction")
public abstract class ConnectionTypeBase implements IConnectionTypeGui
{
    /**
     * Set by init or replaced by initConfig; performApply reads the protocol plugin name from it,
     * so it has to be set before performApply runs.
     */
    private ConnectionTypeConfigurationExtension config;
    private SystemConnectionForm form;
    /**
     * Created in init, so calling add before init throws a NullPointerException; insertion order
     * is the order in which controls are initialized, finished and verified.
     */
    private List<IRseComponent> propertyControls;

    protected Composite folderComp;
    protected TabFolder folder;
    /**
     * Static, so every instance in the JVM shares it: it holds the label of the last selected tab,
     * and the form listener below empties it.
     */
    private static String folderSelection = ""; //$NON-NLS-1$

    private PropertyControl promptUserAction;
    private PropertyControl terminateConnection;
    private PropertyControl retryConnection;
    private PropertyControl retryWithTimeout;

    /**
     * Runs once, when the class is initialized, so one listener serves all instances.
     */
    static
    {
        RseConnectionForm.addListener(new RseConnectionForm.IFormListener()
        {
            /**
             * Reset the folder selection whenever a new form is created.
             */
            @Override
            public void formCreated()
            {
                folderSelection = ""; //$NON-NLS-1$
            }
        });
    }

	/**
	 * Must run before createControl and before any add call, because it creates the control list
	 * and the controls that createTargetConnectionLostSettings lays out. Retry, terminate and
	 * prompt are radio controls; retry-with-timeout is a checkbox paired with an integer field.
	 */
	protected void init(SystemConnectionForm form, ConnectionTypeConfigurationExtension config)
    {
		this.form = form;
		this.config = config;
		propertyControls = new ArrayList<IRseComponent>();
        retryConnection = new PropertyControl(form, RETRY_CONNECTION);
        retryConnection.enableRadioControl(RETRY_CONNECTION);
        add(retryConnection);
        retryWithTimeout = new PropertyControl(form, RETRY_WITH_TIMEOUT);
        retryWithTimeout.enableButtonControl(RETRY_WITH_TIMEOUT);
        // The timeout field is checked by an IntegerVerifier given the bounds 1 and 1000.
        retryWithTimeout.enableIntControl(RETRY_TIMEOUT, new PropertyControl.IntegerVerifier(RETRY_TIMEOUT,
                new BigInteger(new String("1")), new BigInteger(new String("1000")))); //$NON-NLS-1$ //$NON-NLS-2$
        add(retryWithTimeout);
        terminateConnection = new PropertyControl(form, TERMINATE_CONNECTION);
        terminateConnection.enableRadioControl(TERMINATE_CONNECTION);
        add(terminateConnection);
        promptUserAction = new PropertyControl(form, PROMPT_USER_ACTION);
        promptUserAction.enableRadioControl(PROMPT_USER_ACTION);
        add(promptUserAction);
	}

	/**
	 * Looks up the configuration extension for the given host.
	 * @param host
	 */
	public void initConfig(CWHost host) {
		// Replaces only the configuration; the form and the controls built by init stay as they
		// are.
		this.config = ConnectionTypeManager.findConfiguration(host);
	}

	protected SystemConnectionForm getForm()
	{
		return form;
	}

	public ConnectionTypeConfigurationExtension getConfig() {
		return config;
	}

	protected void add(IRseComponent propertyControl) {
		propertyControls.add(propertyControl);
	}

	protected List<IRseComponent> getPropertyControls()
	{
		return propertyControls;
	}

    /**
     * Wraps the tab folder in a composite that fills its parent in both directions and returns
     * that outer composite, which dispose later removes. Subclasses change the tabs by overriding
     * createControlTabs.
     */
    public Control createControl(Composite parent, int style) {
    	folderComp = CWSwtUtils.createTightGridComposite(parent);
        GridData gd = new GridData(GridData.FILL_BOTH);
        folderComp.setLayoutData(gd);
    	folder = new TabFolder(folderComp, style);
    	folder.setLayoutData(new GridData(GridData.FILL_BOTH));

        createControlTabs(style);

        return folderComp;
    }

    /**
     * By default adds a single Advanced tab holding the connection-lost settings.
     */
    protected void createControlTabs(int style)
    {
        TabItem tabItem;

        tabItem = new TabItem(folder, style);
        tabItem.setText(RseResources.ADVANCED_TAP_TAB_LABEL);
        tabItem.setToolTipText(RseResources.ADVANCED_TAP_TAB_TIP);
        tabItem.setControl(createAdvancedControl(folder, style));
    }

    protected Composite createAdvancedControl(TabFolder folder, int style)
    {
        Composite advancedTabContents = new Composite(folder, style);
        advancedTabContents.setLayout(new GridLayout());

        // The group spans one column and lays out its own contents on a two-column grid, which
        // createTargetConnectionLostSettings relies on when it spans the description over two
        // columns.
        Group group = new Group(advancedTabContents, style);
        RseUtils.span(group, 1);
        group.setText(RseResources.TARGET_CONNECTION_LOST_SETTINGS_LABEL);
        group.setLayout(new GridLayout(2, false));

        createTargetConnectionLostSettings(group, style);

        return advancedTabContents;
    }

    /**
     * Attached to all three radio controls: any radio selection re-reads the retry radio, so
     * picking retry enables the timeout controls and picking terminate or prompt disables them.
     */
    private class TargetConnectionLostSelectionHandler implements SelectionListener
    {
        @Override
        public void widgetDefaultSelected(SelectionEvent e)
        {
            // nothing
        }

        @Override
        public void widgetSelected(SelectionEvent e)
        {
            boolean retryEnabled = retryConnection.getChecked();
            retryWithTimeout.setEnabled(retryEnabled);
            // Re-runs form verification so the form's error state matches the new selection.
            getForm().verify(false);
        }
    }
    
    protected void createTargetConnectionLostSettings(Composite parent, int style) {
        Label description = new Label(parent, SWT.NONE);
        description.setText(RseResources.TARGET_CONNECTION_LOST_DESCRIPTION);
        RseUtils.span(description, 2);

        // The listener goes on the three radios only; the retry-with-timeout control is created
        // between them but gets no listener, since it is the one being enabled or disabled.
        TargetConnectionLostSelectionHandler selListener = new TargetConnectionLostSelectionHandler();
        retryConnection.createControl(parent);
        retryConnection.addSelectionListener(selListener);
        retryWithTimeout.createControl(parent, 1);
        terminateConnection.createControl(parent);
        terminateConnection.addSelectionListener(selListener);
        promptUserAction.createControl(parent);
        promptUserAction.addSelectionListener(selListener);
    }

    public void dispose()
    {
    	// Disposing the outer composite also disposes the folder and its tabs as SWT children;
    	// createControl must have run first, or folderComp is null.
    	folderComp.dispose();
    }

	/**
	 * First restores the remembered tab if a tab has the same label; if none matches, it records
	 * the label of the currently selected tab instead. For example, after a new form empties
	 * folderSelection, no tab matches unless one has an empty label, so the current tab's label is
	 * stored. The listener then keeps the label in step with the user's tab changes.
	 */
	public void doInitializeFields(IPropertySetContainer psc)
	{
		if (folder != null) {
			boolean found = false;
			for (TabItem item : folder.getItems()) {
				if (item.getText().equals(folderSelection)) {
					found = true;
					folder.setSelection(item);
					break;
				}
			}
			if (!found) {
				folderSelection = folder.getSelection()[0].getText();
			}
			folder.addSelectionListener(new SelectionListener() {
				public void widgetDefaultSelected(SelectionEvent e) {
				}
				public void widgetSelected(SelectionEvent e) {
					folderSelection = ((TabItem)e.item).getText();
				}
			});
		}

		// Runs for every registered control whether or not the tab folder exists.
		for (IRseComponent propertyControl : propertyControls) {
			propertyControl.doInitializeFields(psc);
		}
	}

	/**
	 * Calls performFinish on every control instead of stopping at the first change, so each
	 * control saves its value; the result is true if at least one control reported a change.
	 */
	public boolean performFinish(IPropertySetContainer psc)
	{
		boolean changed = false;
		for (IRseComponent propertyControl : propertyControls) {
			if (propertyControl.performFinish(psc)) {
				changed = true;
			}
		}

		return changed;
	}

    /**
     * Returns the first error in registration order, so controls after a failing one are not
     * checked; null means every control passed.
     */
    public IRseComponent.VerifyError verify()
    {
        for (IRseComponent propertyControl : propertyControls)
        {
            IRseComponent.VerifyError ve = propertyControl.verify();
            if (null != ve)
            {
                return ve;
            }
        }

        return null;
    }

	public void performApply(IPropertySetContainer host, ILaunchConfigurationWorkingCopy wc)
			throws CoreException
	{
		// The protocol plugin name is stored under a literal key, unlike the other settings, which
		// use CommonConnectionData keys.
		wc.setAttribute("com.elnerix.cdt.debug.cw.core.settings.DebuggerCommonData.Connection Protocol Plugin Name", config.getProtocolPluginName()); //$NON-NLS-1$
        wc.setAttribute(CommonConnectionData.Prompt_User_Action, RsePropertyDefinition.getPropertyValue(host, PROMPT_USER_ACTION).booleanValue());
        wc.setAttribute(CommonConnectionData.Terminate_Connection, RsePropertyDefinition.getPropertyValue(host, TERMINATE_CONNECTION).booleanValue());
        wc.setAttribute(CommonConnectionData.Retry_Connection, RsePropertyDefinition.getPropertyValue(host, RETRY_CONNECTION).booleanValue());
        wc.setAttribute(CommonConnectionData.Retry_With_Timeout, RsePropertyDefinition.getPropertyValue(host, RETRY_WITH_TIMEOUT).booleanValue());
        wc.setAttribute(CommonConnectionData.Retry_Timeout, RsePropertyDefinition.getPropertyValue(host, RETRY_TIMEOUT).intValue());
	}

	/**
	 * Missing attributes fall back to prompting the user, no terminate, no retry and a timeout of
	 * 20. For example, a configuration with none of these keys leaves the host set to prompt, with
	 * 20 as the timeout, inside the verifier's 1 to 1000 range.
	 */
	public void reverseApply(ILaunchConfiguration config, IPropertySetContainer host)
			throws CoreException
	{
		RsePropertyDefinition.setPropertyValue(host, PROMPT_USER_ACTION, Boolean.valueOf(config.getAttribute(CommonConnectionData.Prompt_User_Action, true)));
		RsePropertyDefinition.setPropertyValue(host, TERMINATE_CONNECTION, Boolean.valueOf(config.getAttribute(CommonConnectionData.Terminate_Connection, false)));
		RsePropertyDefinition.setPropertyValue(host, RETRY_CONNECTION, Boolean.valueOf(config.getAttribute(CommonConnectionData.Retry_Connection, false)));
		RsePropertyDefinition.setPropertyValue(host, RETRY_WITH_TIMEOUT, Boolean.valueOf(config.getAttribute(CommonConnectionData.Retry_With_Timeout, false)));
		RsePropertyDefinition.setPropertyValue(host, RETRY_TIMEOUT, Integer.valueOf(config.getAttribute(CommonConnectionData.Retry_Timeout, 20)));
	}

	/**
	 * @param config to check for reversibility without data loss
	 * @param cfgext of the CW configuration extension currently in use
	 * @return true if a native reverse apply is ok
	 */
	public boolean canDoReverseApply(ILaunchConfiguration config, ConnectionTypeConfigurationExtension cfgext) throws CoreException
	{
		// The base type always reports that a reverse apply loses no data; subclasses may override
		// this.
		return true;
	}

	/**
	 * Replace the connection type id before creating a connection type.
	 * @param ctid is the connection type id to use for the replacement
	 * @param host is the property set container to be initialized
	 * @throws CoreException on errors
	 */
	public void replace(String ctid, IPropertySetContainer host) throws CoreException
	{
		// Writes the given connection type id into the host's ID property.
		RsePropertyDefinition.setPropertyValue(host, ID, ctid);
	}


	/**
	 * @return message describing why this connection is not allowed or null if allowed
	 */
	public String disallowConnection(IPropertySetContainer existingConnection, IPropertySetContainer proposedConnection)
	{
		// The base type allows every connection by returning null.
		return null;
	}

	/**
	 * Reads the same string property from both containers and compares the two values with
	 * hostnameEquals.
	 */
	protected static boolean compareTcpIpSettings(IPropertySetContainer lhs, IPropertySetContainer rhs, RsePropertyDefinition<String> def)
	{
		return hostnameEquals(
				CWHost.getProperty(lhs, def),
				CWHost.getProperty(rhs, def)
				);
	}

	/**
	 * Identical text is a match at once. Otherwise both names are resolved with
	 * InetAddress.getByName, which may do a blocking name lookup, and the results are compared, so
	 * a host name and the address it resolves to count as equal. If either name fails to resolve
	 * and the texts differ, the result is false.
	 */
	protected static boolean hostnameEquals(String lhs, String rhs)
	{
		if (lhs.equals(rhs))
		{
			return true;
		}

		InetAddress lhsInet = null;
		try
		{
			lhsInet = InetAddress.getByName(lhs);
		}
		catch (UnknownHostException e)
		{
			// nothing
		}

		InetAddress rhsInet = null;
		try
		{
			rhsInet = InetAddress.getByName(rhs);
		}
		catch (UnknownHostException e)
		{
			// nothing
		}

		if (lhsInet != null && rhsInet != null && lhsInet.equals(rhsInet))
		{
			return true;
		}

		return false;
	}
	
	/**
	 * Returns true for the same container. If the serial-number-enabled flags differ, the result
	 * is false; if both are off, the serial numbers are ignored and the result is true. If both
	 * are on, the serial number strings must match exactly.
	 */
	protected static boolean usbSettingsEquals(IPropertySetContainer lhs, IPropertySetContainer rhs,
			RsePropertyDefinition<Boolean> serialNumberEnabledDef, RsePropertyDefinition<String> serialNumberDef)
	{
		if (lhs.equals(rhs))
		{
			return true;
		}

		boolean existingSerialNumberEnabled = CWHost.getBooleanProperty(lhs, serialNumberEnabledDef);
		boolean proposedSerialNumberEnabled = CWHost.getBooleanProperty(rhs, serialNumberEnabledDef);

		if (existingSerialNumberEnabled != proposedSerialNumberEnabled)
		{
			return false;
		}

		if (!existingSerialNumberEnabled)
		{
			return true;
		}

		String existingSerialNumber = CWHost.getProperty(lhs, serialNumberDef);
		String proposedSerialNumber = CWHost.getProperty(rhs, serialNumberDef);

		if (!existingSerialNumber.equals(proposedSerialNumber))
		{
			return false;
		}

		return true;
	}

	/**
	 * The base type never asks for a preferences update, and updatePrefs below reports that
	 * nothing changed.
	 */
	public boolean needsPrefsUpdate(ILaunchConfiguration config) {
		return false;
	}

	public boolean updatePrefs(ILaunchConfigurationWorkingCopy wc) {
		return false;
	}

	/**
	 * Both overloads treat any pair as equivalent in the base type.
	 */
	public boolean isEquivalentForReverseApply(ILaunchConfiguration configA, ILaunchConfiguration configB)
	{
		return true;
	}


	public boolean isEquivalentForReverseApply(CWHost hostA, ILaunchConfiguration configB) {
		return true;
	}
}
