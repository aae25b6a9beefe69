package com.elnerix.cdt.debug.cw.core.ui.launch;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.Debugger;
import com.elnerix.cdt.debug.cw.core.ui.CWDebugUIPlugin;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import org.eclipse.cdt.core.CCorePlugin;
import org.eclipse.cdt.core.IBinaryParser;
import org.eclipse.cdt.core.IBinaryParser.IBinaryObject;
import org.eclipse.cdt.core.ICExtensionReference;
import org.eclipse.cdt.debug.core.CDebugCorePlugin;
import org.eclipse.cdt.debug.core.ICDTLaunchConfigurationConstants;
import org.eclipse.cdt.debug.core.ICDebugConfiguration;
import org.eclipse.cdt.debug.ui.ICDebuggerPage;
import org.eclipse.cdt.launch.internal.ui.AbstractCDebuggerTab;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

/**
 * Debugger tab of a launch configuration. The debugger itself is picked in CWMainTab; this tab
 * follows that choice and checks the platform and CPU against it.
 */
public class DebuggerTab extends AbstractCDebuggerTab
{

	/**
	 * Holds the most recently constructed tab. Each new DebuggerTab overwrites it, and
	 * getDefault() returns it.
	 */
	private static DebuggerTab theTab;

	protected final boolean fAttachMode;

	protected Button fAttachButton;

	/**
	 * Creates the tab and refreshes the debugger settings whenever the
	 * selection in the main tab changes.
	 * 
	 * @param attachMode whether the tab is used for an attach launch
	 * @param mainTab the main tab that holds the debugger selection
	 */
	public DebuggerTab(boolean attachMode, CWMainTab mainTab)
	{
		theTab = this;
		fAttachMode = attachMode;
		this.mainTab = mainTab;
		// Every selection change in the main tab rebuilds the debugger page through
		// handleDebuggerChanged, so this tab always follows the main tab's choice.
		mainTab.addSelectionListener(new SelectionListener()
		{

			@Override
			public void widgetSelected(SelectionEvent e)
			{
				DebuggerTab.this.handleDebuggerChanged();
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e)
			{
			}
		});
	}

	/*
	 (non-Javadoc)

	 @see org.eclipse.debug.ui.ILaunchConfigurationTab#createControl(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	public void createControl(Composite parent)
	{
		ScrolledComposite scroll_comp = null;
		scroll_comp = new ScrolledComposite(parent, SWT.V_SCROLL | SWT.H_SCROLL);
		scroll_comp.setExpandHorizontal(true);
		scroll_comp.setExpandVertical(true);
		Composite comp = new Composite(scroll_comp, SWT.NONE);
		// The scrolled composite must be the tab's control, because initializeFrom casts
		// getControl() to ScrolledComposite and resizes its content.
		setControl(scroll_comp);
		CWDebugUIPlugin.getDefault()
				.getWorkbench()
				.getHelpSystem()
				.setHelp(getControl(), "org.eclipse.cdt.launch.launch_configuration_dialog_debugger_tab");

		// Attach mode lays out two columns and run mode one. The debugger group is always given a
		// span of 2.
		int numberOfColumns = fAttachMode ? 2 : 1;
		GridLayout layout = new GridLayout(numberOfColumns, false);
		comp.setLayout(layout);
		GridData gd = new GridData(GridData.BEGINNING, GridData.CENTER, true, false);
		comp.setLayoutData(gd);
		createDebuggerGroup(comp, 2);
		scroll_comp.setContent(comp);
	}

	/**
	 * @param configDebuggerId the debugger id stored in the launch configuration
	 */
	protected void loadDebuggerComboBox(String configDebuggerId)
	{
		String configPlatform = getPlatform(getLaunchConfiguration());
		ICDebugConfiguration[] debugConfigs = CDebugCorePlugin.getDefault().getActiveDebugConfigurations();
		// Sort configs so they appear alphabetically in the debugger
		// combo
		Arrays.sort(debugConfigs, (new Comparator<Object>()
		{

			@Override
			public int compare(Object o1, Object o2)
			{
				ICDebugConfiguration ic1 = (ICDebugConfiguration) o1;
				ICDebugConfiguration ic2 = (ICDebugConfiguration) o2;
				return ic1.getName().compareTo(ic2.getName());
			}
		}));

		List<ICDebugConfiguration> list = new ArrayList<ICDebugConfiguration>();
		String mode = fAttachMode ? ICDTLaunchConfigurationConstants.DEBUGGER_MODE_ATTACH
				: ICDTLaunchConfigurationConstants.DEBUGGER_MODE_RUN;
		// An empty id means the configuration stores no debugger. The platform's default debug
		// configuration is used if there is one.
		if (configDebuggerId.equals(""))
		{
			ICDebugConfiguration dc = CDebugCorePlugin.getDefault().getDefaultDebugConfiguration();
			if (dc != null)
			{
				configDebuggerId = dc.getID();
			}
		}
		// If the id is still empty, the first listed debugger whose platform matches the
		// configuration's platform exactly becomes the selection.
		String defaultSelection = configDebuggerId;

		for (int i = 0; i < debugConfigs.length; i++)
		{
			String debuggerID = debugConfigs[i].getID();
			// Only debuggers whose id contains the prefix and that support this tab's mode (attach
			// or run) are offered.
			if (debuggerID.contains(Debugger.FSL_DEBUGGER_ID_PREFIX) && debugConfigs[i].supportsMode(mode))
			{
				String debuggerPlatform = debugConfigs[i].getPlatform();
				if (validatePlatform(getLaunchConfiguration(), debugConfigs[i]))
				{
					list.add(debugConfigs[i]);
					// A debugger with platform "*" passes validatePlatform but is never picked as
					// the default here, because this check needs a case-insensitive exact match.
					if ((defaultSelection.equals("")) && (debuggerPlatform.equalsIgnoreCase(configPlatform)))
					{
						defaultSelection = debugConfigs[i].getID();
					}
				}
			}
		}
		// This is true only when neither a stored id nor a default debug configuration was found.
		setInitializeDefault(configDebuggerId.equals(""));
		loadDebuggerCombo(list.toArray(new ICDebugConfiguration[list.size()]), defaultSelection);
	}

	/*
	 (non-Javadoc)

	 @see org.eclipse.cdt.launch.ui.AbstractCMainTab#setDefaults(org.eclipse.debug.core.ILaunchConfigurationWorkingCopy)
	 */
	@Override
	public void setDefaults(ILaunchConfigurationWorkingCopy config)
	{
		super.setDefaults(config);

		if (fAttachMode)
		{
			// The start mode always follows fAttachMode. performApply writes it again, so a saved
			// configuration keeps it in step.
			config.setAttribute(ICDTLaunchConfigurationConstants.ATTR_DEBUGGER_START_MODE,
					ICDTLaunchConfigurationConstants.DEBUGGER_MODE_ATTACH);
		}
		else
		{
			config.setAttribute(ICDTLaunchConfigurationConstants.ATTR_DEBUGGER_START_MODE,
					ICDTLaunchConfigurationConstants.DEBUGGER_MODE_RUN);
		}
	}

	/*
	 (non-Javadoc)

	 @see org.eclipse.debug.ui.ILaunchConfigurationTab#initializeFrom(org.eclipse.debug.core.ILaunchConfiguration)
	 */
	@Override
	public void initializeFrom(ILaunchConfiguration config)
	{
		// While initializing, update() does not refresh the dialog, so loading values does not
		// trigger dialog updates.
		setInitializing(true);
		setLaunchConfiguration(config);
		try
		{
			handleDebuggerChanged();
			String id;
			id = config.getAttribute(ICDTLaunchConfigurationConstants.ATTR_DEBUGGER_ID, "");
			loadDebuggerComboBox(id);
			ScrolledComposite scroll_comp = (ScrolledComposite) getControl();
			Control comp = scroll_comp.getContent();
			// The minimum size is recomputed after the content changes, so scroll bars appear when
			// the page is larger than the visible area.
			scroll_comp.setMinSize(comp.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		}
		catch (CoreException e)
		{
			CWExceptionLogger.log(e);
		}
		// This also runs after a CoreException, since the catch only logs.
		setInitializing(false);
	}

	/*
	 (non-Javadoc)

	 @see org.eclipse.debug.ui.ILaunchConfigurationTab#performApply(org.eclipse.debug.core.ILaunchConfigurationWorkingCopy)
	 */
	@Override
	public void performApply(ILaunchConfigurationWorkingCopy config)
	{
		super.performApply(config);
		config.setAttribute(ICDTLaunchConfigurationConstants.ATTR_DEBUGGER_START_MODE,
				(fAttachMode) ? ICDTLaunchConfigurationConstants.DEBUGGER_MODE_ATTACH
						: ICDTLaunchConfigurationConstants.DEBUGGER_MODE_RUN);
	}

	@Override
	public boolean isValid(ILaunchConfiguration config)
	{
		// Validity is left entirely to the current debugger page. With no page, the tab is always
		// valid.
		ICDebuggerPage dynamicTab = getDynamicTab();
		if (dynamicTab != null)
		{
			return dynamicTab.isValid(config);
		}
		return true;
	}

	/**
	 * @param config the launch configuration
	 * @param debugConfig the debugger configuration to check
	 * @return true if the debugger supports the platform of the configuration
	 */
	protected boolean validatePlatform(ILaunchConfiguration config, ICDebugConfiguration debugConfig)
	{
		String configPlatform = getPlatform(config);
		String debuggerPlatform = debugConfig.getPlatform();
		// "*" accepts any platform. Otherwise the names are compared ignoring case.
		if ((debuggerPlatform.equals("*")) || (debuggerPlatform.equalsIgnoreCase(configPlatform)))
		{
			return true;
		}
		return false;
	}

	/**
	 * @param config the launch configuration
	 * @param debugConfig the debugger configuration to check
	 * @return true if the debugger supports the CPU of the configured binary
	 */
	protected boolean validateCPU(ILaunchConfiguration config, ICDebugConfiguration debugConfig)
	{	
		// The CPU is looked up in the cache for this exe first. On a miss the binary is parsed and
		// the result is cached. With no binary, "native" is used.
		LaunchCachedInformation launchCachedInformation = LaunchCachedInformation.getInstance();
		String projectCPU;
		Object value = null;
		IPath exePath = null;
		try
		{
			exePath = getExePath(config);
			value = launchCachedInformation.getCachedInformation(exePath, LaunchCachedInformation.CPU_KEY);
		}
		catch (CoreException e)
		{
			// if there is no valid project associated with the launch, just assume "native" cause we will
			// get null if we try to get the binary file anyway
			value = null;
		}
		// Only a String counts as a cached CPU. A null or any other type is treated as a miss.
		if (value instanceof String)
		{
			projectCPU = (String) value;
		}
		else
		{
			projectCPU = "native";	/* use native as default so to filter out all boards i.e. e200 */
			IBinaryObject binaryFile = null;
			try
			{
				binaryFile = getBinary(config);
			}
			catch (CoreException e)
			{
				// throw up an error.  Mismatch of exe and proceeding with wrong cpu for launch may not be good
				setErrorMessage(e.getLocalizedMessage());
			}

			// Only a CPU read from a real binary is cached. The "native" fallback is not stored,
			// so a later call tries the parse again.
			if (binaryFile != null)
			{
				projectCPU = binaryFile.getCPU();
				// exePath can be null here. setCachedInformation ignores a null path, so nothing
				// is cached in that case.
				launchCachedInformation.setCachedInformation(exePath,
						LaunchCachedInformation.CPU_KEY, projectCPU);
			}
		}
		return debugConfig.supportsCPU( projectCPU );
	}

	/**
	 * Given a launch configuration, return the path (including project and filesystem)
	 * to the binary program.
	 * @param config an <code>ILaunchConfiguration</code>
	 * @return an <code>IPath</code> object, or null if it cannot be resolved
	 * @throws CoreException
	 */
	private IPath getExePath(ILaunchConfiguration config) throws CoreException
	{
		// Null is returned when there is no program name or the project is not accessible. A
		// relative name is resolved against the project location, for example project at /ws/p
		// with "Debug/a.elf" gives /ws/p/Debug/a.elf. With no project name, the path is returned
		// as given.
		String programName = null;
		String projectName = null;
		try
		{
			// A failed attribute read leaves the names null, and the method then returns null
			// without logging.
			projectName = config.getAttribute(ICDTLaunchConfigurationConstants.ATTR_PROJECT_NAME, (String) null);
			programName = config.getAttribute(ICDTLaunchConfigurationConstants.ATTR_PROGRAM_NAME, (String) null);
		}
		catch (CoreException e)
		{
			// Stops so not needing to add a log, just let pass out null value.
		}

		if (programName == null)
		{
			return null;
		}
		IPath exePath = new Path(programName);
		if ((projectName != null) && !projectName.equals(""))
		{
			IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(projectName);
			if (!project.isAccessible())
			{
				return null;
			}
			if (!exePath.isAbsolute())
			{
				exePath = project.getLocation().append(exePath);
			}
		}
		return exePath;
	}


	/**
	 * @param config the launch configuration
	 * @return valid IBinaryObject from config.
	 * @throws CoreException 
	 */
	protected IBinaryObject getBinary(ILaunchConfiguration config) throws CoreException
	{
		// The project's binary parsers are tried in order, and the first that returns a binary
		// wins. A parser that throws ClassCastException or IOException is skipped. Without a
		// project name, only the default parser is used.
		String programName = null;
		String projectName = null;
		try
		{
			projectName = config.getAttribute(ICDTLaunchConfigurationConstants.ATTR_PROJECT_NAME, (String) null);
			programName = config.getAttribute(ICDTLaunchConfigurationConstants.ATTR_PROGRAM_NAME, (String) null);
		}
		catch (CoreException e)
		{
			// Stops so not needing to add a log, just let pass out null value.
		}
		if (programName == null)
		{
			return null;
		}
		IPath exePath = new Path(programName);
		IBinaryObject exe = null;
		if ((projectName != null) && !projectName.equals(""))
		{
			IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(projectName);
			if (!project.isAccessible())
			{
				return null;
			}
			if (!exePath.isAbsolute())
			{
				exePath = project.getLocation().append(exePath);
			}
			ICExtensionReference[] parserRef = CCorePlugin.getDefault().getBinaryParserExtensions(project);
			for (int i = 0; i < parserRef.length; i++)
			{
				try
				{
					IBinaryParser parser = (IBinaryParser) parserRef[i].createExtension();
					exe = (IBinaryObject) parser.getBinary(exePath);
					if (exe == null)
					{
						continue;
					}
					return exe;
				}
				catch (ClassCastException e)
				{
				}
				catch (IOException e)
				{
				}
			}
		}
		// This is reached when no project parser recognised the file, or when no project is named.
		// Null is returned if the default parser fails as well.
		IBinaryParser parser = CCorePlugin.getDefault().getDefaultBinaryParser();
		try
		{
			exe = (IBinaryObject) parser.getBinary(exePath);
			return exe;
		}
		catch (ClassCastException e1)
		{
		}
		catch (IOException e1)
		{
		}
		return exe;
	}

	/**
	 * @return true if and only if the debugger is fully resolved and setup.
	 */
	protected boolean validateDebuggerConfig(ILaunchConfiguration config)
	{
		// The checks stop at the first failure, which sets the error message. The CPU check comes
		// last because it may parse the binary.
		ICDebugConfiguration debugConfig = getDebugConfig();
		if (debugConfig == null)
		{
			setErrorMessage(CdtLaunchInternals.getString("CDebuggerTab.No_debugger_available"));
			return false;
		}

		if (!validatePlatform(config, debugConfig))
		{
			setErrorMessage(CdtLaunchInternals.getString("CDebuggerTab.Platform_is_not_supported")); //$NON-NLS-1$
			return false;
		}

		if (!validateCPU(config, debugConfig))
		{
			setErrorMessage(CdtLaunchInternals.getString("CDebuggerTab.CPU_is_not_supported")); //$NON-NLS-1$
			return false;
		}

		return true;
	}

	/**
	 * Updates the launch configuration dialog unless the tab is initializing.
	 */
	protected void update()
	{
		// This keeps dialog refreshes out of initializeFrom.
		if (!isInitializing())
		{
			super.updateLaunchConfigurationDialog();
		}
	}

	@Override
	protected Shell getShell()
	{
		return super.getShell();
	}

	/**
	 * Dispose of this tab and any currently contained tab.
	 */
	@Override
	public void dispose()
	{
	
		ICDebuggerPage debuggerPage = getDynamicTab();
		if (debuggerPage != null)
		{
			debuggerPage.dispose();
		}
		// Dropping the cache singleton means the next getInstance() starts empty.
		LaunchCachedInformation.dispose();
		super.dispose();
	}

	@Override
	protected void setInitializeDefault(boolean init)
	{
		super.setInitializeDefault(init);
	}

	protected void createDebuggerCombo(Composite parent, int colspan)
	{
	//Not needed for this class as it has been done in the toplevel tab CWMainTab
	}
	
	protected void loadDebuggerCombo(ICDebugConfiguration[] debugConfigs, String current)
	{
	//Not needed for this class as it has been done in the toplevel tab CWMainTab
	}
	
	private CWMainTab mainTab;
	
	/**
	 * @return the debug configuration selected in the main tab, or null if it cannot be found
	 */
	public ICDebugConfiguration getConfigForCurrentDebugger()
	{
		//This methods uses the selected configuration in the main tab to ensure it is set correctly
		String debuggerId = mainTab.getDebuggerId();
		try
		{
			return CDebugCorePlugin.getDefault().getDebugConfiguration( debuggerId);
		} catch (CoreException e)
		{
			//not in the default answers so don't write this exception to the log
			return null;
		}
	}
	
	/**
	 * Returns the last constructed tab, or null before any has been created.
	 */
	public static DebuggerTab getDefault()
	{
		return theTab;
	}

	public org.eclipse.debug.core.ILaunchConfiguration getLaunchConfiguration()
	{
		return super.getLaunchConfiguration();
	}
}
