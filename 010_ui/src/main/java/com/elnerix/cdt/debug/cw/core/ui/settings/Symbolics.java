/*
 * Panel with two check boxes for how symbolics are handled across runs: whether they are cached
 * between runs and whether a copy of the executable is used. Each box maps to one boolean
 * attribute of the launch configuration, read by loadSettings and written by saveSettings, and
 * each toggle is reported through the listener's selection listener.
 */
package com.elnerix.cdt.debug.cw.core.ui.settings;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.settings.SymbolicsData;
import com.elnerix.cdt.debug.cw.core.ui.DebuggerUIMessages;
import com.elnerix.cdt.debug.cw.core.ui.publicintf.ISettingsListener;
import com.elnerix.cdt.debug.cw.core.ui.publicintf.ISettingsPersistence;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

/**
 * How the symbolics of the executable are kept between runs.
 */
public class Symbolics extends Composite implements ISettingsPersistence
{
	private Button m_cacheBetweenRuns;
	private Button m_useExecutableCopy;

	public static String getDisplayName()
	{
		return DebuggerUIMessages.Symbolics_name;
	}

	public Symbolics(ISettingsListener listener, Composite parent, int style)
	{
		super(parent, style);
		setLayout(new GridLayout());
		m_cacheBetweenRuns = new Button(this, SWT.CHECK);
		m_cacheBetweenRuns.setText(DebuggerUIMessages.Symbolics_cache_between_runs);
		m_cacheBetweenRuns.setToolTipText(DebuggerUIMessages.Symbolics_cache_between_runs_tooltip);
		m_cacheBetweenRuns.addSelectionListener(listener.getSelectionListener());
		m_useExecutableCopy = new Button(this, SWT.CHECK);
		m_useExecutableCopy.setText(DebuggerUIMessages.Symbolics_use_executable_copy);
		m_useExecutableCopy.setToolTipText(DebuggerUIMessages.Symbolics_use_executable_copy_tooltip);
		m_useExecutableCopy.addSelectionListener(listener.getSelectionListener());
	}

	public void loadSettings(ILaunchConfiguration configuration)
	{
		try
		{
			// Both attributes default to false when absent; a CoreException is logged and leaves
			// the boxes as they were, possibly with the first already updated.
			m_cacheBetweenRuns.setSelection(configuration.getAttribute(SymbolicsData.CacheSymbolicsBetweenRuns, false));
			m_useExecutableCopy.setSelection(configuration.getAttribute(SymbolicsData.UseExecutableCopy, false));
		}
		catch (CoreException e)
		{
			CWExceptionLogger.log(e);
		}
	}

	public void saveSettings(ILaunchConfigurationWorkingCopy configuration)
	{
		// Both attributes are written on every save, whether or not the boxes changed.
		configuration.setAttribute(SymbolicsData.CacheSymbolicsBetweenRuns, m_cacheBetweenRuns.getSelection());
		configuration.setAttribute(SymbolicsData.UseExecutableCopy, m_useExecutableCopy.getSelection());
	}

	/**
	 * The panel id is the SymbolicsData name constant, which is separate from the message text
	 * that getDisplayName returns.
	 */
	public String getPanelId()
	{
		return SymbolicsData.CWPrefs_Name;
	}
}
