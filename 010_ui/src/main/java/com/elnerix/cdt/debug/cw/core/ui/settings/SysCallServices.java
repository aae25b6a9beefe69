/*
 * Panel for the system call services of a launch: two check boxes spanning the full width, then
 * labelled rows for a trace-level combo and a root-folder text field in a two-column grid. The
 * four public attribute keys are all derived from the PANEL name, which is also the panel id.
 * loadSettings fills the widgets from the launch configuration with defaults, saveSettings writes
 * them back, and each widget reports edits through the given listener.
 */
package com.elnerix.cdt.debug.cw.core.ui.settings;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.settings.Utils;
import com.elnerix.cdt.debug.cw.core.ui.DebuggerUIMessages;
import com.elnerix.cdt.debug.cw.core.ui.publicintf.ISettingsListener;
import com.elnerix.cdt.debug.cw.core.ui.publicintf.ISettingsPersistence;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * The debugger's system call services for the target program: console I/O through a shared
 * console, its trace level and the folder that files are opened in.
 */
public class SysCallServices extends Composite implements ISettingsPersistence
{
	private static final String PANEL = "System Call Services"; //$NON-NLS-1$
	/**
	 * Keys are built by formPrefName from the panel name and a field name; being public, the same
	 * keys can read these attributes outside the panel.
	 */
	public static final String Activate_Support = Utils.formPrefName(PANEL, "activateSupport"); //$NON-NLS-1$
	public static final String Use_Shared_Console = Utils.formPrefName(PANEL, "useSharedConsole"); //$NON-NLS-1$
	public static final String Trace_Level = Utils.formPrefName(PANEL, "traceLevel"); //$NON-NLS-1$
	public static final String Root_Folder = Utils.formPrefName(PANEL, "rootFolder"); //$NON-NLS-1$

	private Button m_activate;
	private Button m_sharedConsole;
	private Combo m_traceLevel;
	private Text m_rootFolder;

	public static String getDisplayName()
	{
		return DebuggerUIMessages.SysCallServices_system_call_service;
	}

	public SysCallServices(ISettingsListener listener, Composite parent, int style)
	{
		super(parent, style);
		setLayout(new GridLayout(2, false));
		m_activate = new Button(this, SWT.CHECK);
		m_activate.setText(DebuggerUIMessages.SysCallServices_activate_support);
		m_activate.setLayoutData(span());
		m_activate.addSelectionListener(listener.getSelectionListener());
		m_sharedConsole = new Button(this, SWT.CHECK);
		m_sharedConsole.setText(DebuggerUIMessages.SysCallServices_use_shared_console);
		m_sharedConsole.setLayoutData(span());
		m_sharedConsole.addSelectionListener(listener.getSelectionListener());
		new Label(this, SWT.NONE).setText(DebuggerUIMessages.SysCallServices_trace_level);
		m_traceLevel = new Combo(this, SWT.READ_ONLY);
		// Item order defines the stored trace level: 0 for no trace, 1 for summary, 2 for
		// detailed.
		m_traceLevel.setItems(new String[] { DebuggerUIMessages.SysCallServices_no_trace, DebuggerUIMessages.SysCallServices_summary,
				DebuggerUIMessages.SysCallServices_detailed });
		m_traceLevel.addModifyListener(listener.getModifyListener());
		new Label(this, SWT.NONE).setText(DebuggerUIMessages.SysCallServices_root_folder);
		m_rootFolder = new Text(this, SWT.BORDER);
		m_rootFolder.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		m_rootFolder.addModifyListener(listener.getModifyListener());
	}

	/**
	 * Layout data that makes a control take both columns of the grid, so each check box fills a
	 * row alone; a new instance is made per control because SWT layout data is not shared between
	 * controls.
	 */
	private static GridData span()
	{
		GridData gd = new GridData();
		gd.horizontalSpan = 2;
		return gd;
	}

	public void loadSettings(ILaunchConfiguration configuration)
	{
		try
		{
			m_activate.setSelection(configuration.getAttribute(Activate_Support, false));
			// The shared console defaults to on, while activation defaults to off.
			m_sharedConsole.setSelection(configuration.getAttribute(Use_Shared_Console, true));
			// The stored int is used directly as a combo index; SWT's select ignores an index out
			// of range, which leaves the previous selection in place.
			m_traceLevel.select(configuration.getAttribute(Trace_Level, 0));
			// An absent root folder shows as an empty field.
			m_rootFolder.setText(configuration.getAttribute(Root_Folder, "")); //$NON-NLS-1$
		}
		catch (CoreException e)
		{
			CWExceptionLogger.log(e);
		}
	}

	public void saveSettings(ILaunchConfigurationWorkingCopy configuration)
	{
		configuration.setAttribute(Activate_Support, m_activate.getSelection());
		configuration.setAttribute(Use_Shared_Console, m_sharedConsole.getSelection());
		// getSelectionIndex is -1 when nothing is selected; Math.max stores that as 0, the
		// no-trace level, so -1 becomes 0 while 2 stays 2.
		configuration.setAttribute(Trace_Level, Math.max(0, m_traceLevel.getSelectionIndex()));
		configuration.setAttribute(Root_Folder, m_rootFolder.getText());
	}

	public String getPanelId()
	{
		return PANEL;
	}
}
