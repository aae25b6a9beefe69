package com.elnerix.cdt.debug.cw.core.ui;

import com.elnerix.swt.widgets.CheckboxGroup;

import java.io.File;

import org.eclipse.cdt.launch.ICDTLaunchConfigurationConstants;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.core.variables.VariablesPlugin;
import org.eclipse.debug.ui.StringVariableSelectionDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * A file path field with File System... and Variables... buttons, optionally preceded by a check
 * box (style SWT.CHECK) that enables the file. The path may hold string variables such as
 * ${workspace_loc}.
 */
public class InputFileSelectionBlock
{
	/**
	 * A file path with its enable flag, as a table cell holds it.
	 */
	public static class EnabledValue
	{
		public boolean enabled;
		public String text;

		public EnabledValue()
		{
			this(false, ""); //$NON-NLS-1$
		}

		public EnabledValue(boolean enabled, String text)
		{
			this.enabled = enabled;
			this.text = text;
		}

		public String toString()
		{
			return text;
		}
	}

	private String m_labelText;
	private String m_browseText;
	private ModifyListener m_modifyListener;
	private SelectionListener m_selectionListener;

	private Button m_enableButton;
	private Label m_label;
	private Text m_fileText;
	private Button m_fileSystemButton;
	private Button m_variablesButton;

	private String m_path = ""; //$NON-NLS-1$
	private boolean m_fileEnabled = true;
	private boolean m_mustExist;
	private String[] m_filterNames = new String[0];
	private String[] m_filterExtensions = new String[0];
	private String m_error;
	private File m_baseDir;

	/**
	 * @param labelText the label in front of the field ("" for none)
	 * @param browseText the text of the File System button ("" for the default)
	 * @param mustExist unused here; see initialize
	 * @param modifyListener told of every change of the path, or null
	 * @param selectionListener told when a button changes the path or the enable flag, or null
	 */
	public InputFileSelectionBlock(String labelText, String browseText, boolean mustExist, ModifyListener modifyListener,
			SelectionListener selectionListener)
	{
		m_labelText = labelText;
		m_browseText = browseText;
		m_mustExist = mustExist;
		m_modifyListener = modifyListener;
		m_selectionListener = selectionListener;
	}

	public Composite createControl(Composite parent)
	{
		return createControl(parent, SWT.NONE);
	}

	/**
	 * Creates the field inside the group of the check box group, which then enables it.
	 */
	public Composite createControlInCheckboxGroup(final CheckboxGroup group)
	{
		Composite composite = createControl(group.getGroup());
		group.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				setEnabled(group.getSelection());
			}
		});
		return composite;
	}

	/**
	 * @param style SWT.CHECK to put an enable check box in front of the field
	 */
	public Composite createControl(Composite parent, int style)
	{
		Composite composite = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout(3, false);
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		composite.setLayout(layout);
		composite.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		if ((style & SWT.CHECK) != 0)
		{
			m_enableButton = new Button(composite, SWT.CHECK);
			m_enableButton.setText(m_labelText != null && m_labelText.length() > 0 ? m_labelText
					: DebuggerUIMessages.InputFileSelection_DefaultFileLabel);
			m_enableButton.setSelection(m_fileEnabled);
			m_enableButton.setLayoutData(span(3));
			m_enableButton.addSelectionListener(new SelectionAdapter()
			{
				public void widgetSelected(SelectionEvent e)
				{
					m_fileEnabled = m_enableButton.getSelection();
					updateEnablement();
					selectionChanged(e);
				}
			});
		}
		else if (m_labelText != null && m_labelText.length() > 0)
		{
			m_label = new Label(composite, SWT.NONE);
			m_label.setText(m_labelText);
			m_label.setLayoutData(span(3));
		}

		m_fileText = new Text(composite, SWT.SINGLE | SWT.BORDER);
		m_fileText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		m_fileText.setText(m_path);
		m_fileText.addModifyListener(new ModifyListener()
		{
			public void modifyText(ModifyEvent e)
			{
				m_path = m_fileText.getText();
				if (m_modifyListener != null)
					m_modifyListener.modifyText(e);
			}
		});

		m_fileSystemButton = new Button(composite, SWT.PUSH);
		m_fileSystemButton.setText(m_browseText != null && m_browseText.length() > 0 ? m_browseText
				: DebuggerUIMessages.InputFileSelection_FileSystemButton);
		m_fileSystemButton.setToolTipText(DebuggerUIMessages.InputFileSelection_FileSystemTooltip);
		m_fileSystemButton.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				FileDialog dialog = new FileDialog(m_fileText.getShell(), SWT.OPEN);
				dialog.setText(DebuggerUIMessages.InputFileSelection_SelectFileDialogTitle);
				if (m_filterExtensions.length > 0)
				{
					dialog.setFilterExtensions(m_filterExtensions);
					dialog.setFilterNames(m_filterNames);
				}
				String resolved = substitute(getFilePath());
				if (resolved != null && resolved.length() > 0)
					dialog.setFileName(resolved);
				String chosen = dialog.open();
				if (chosen != null)
				{
					setFilePath(chosen);
					selectionChanged(e);
				}
			}
		});

		m_variablesButton = new Button(composite, SWT.PUSH);
		m_variablesButton.setText(DebuggerUIMessages.InputFileSelection_VariablesButton);
		m_variablesButton.setToolTipText(DebuggerUIMessages.InputFileSelection_VariablesTooltip);
		m_variablesButton.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				StringVariableSelectionDialog dialog = new StringVariableSelectionDialog(m_fileText.getShell());
				if (dialog.open() == StringVariableSelectionDialog.OK && dialog.getVariableExpression() != null)
				{
					m_fileText.insert(dialog.getVariableExpression());
					selectionChanged(e);
				}
			}
		});
		updateEnablement();
		return composite;
	}

	private static GridData span(int columns)
	{
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = columns;
		return gd;
	}

	private void selectionChanged(SelectionEvent e)
	{
		if (m_selectionListener != null)
			m_selectionListener.widgetSelected(e);
	}

	private boolean m_enabled = true;

	public void setEnabled(boolean enabled)
	{
		m_enabled = enabled;
		updateEnablement();
	}

	private void updateEnablement()
	{
		if (m_fileText == null || m_fileText.isDisposed())
			return;
		if (m_enableButton != null)
			m_enableButton.setEnabled(m_enabled);
		if (m_label != null)
			m_label.setEnabled(m_enabled);
		boolean fileOn = m_enabled && m_fileEnabled;
		m_fileText.setEnabled(fileOn);
		m_fileSystemButton.setEnabled(fileOn);
		m_variablesButton.setEnabled(fileOn);
	}

	/**
	 * @param path the path shown
	 * @param mustExist whether only an existing file is valid
	 * @param filterNames the names of the file patterns that File System offers
	 * @param filterExtensions the file patterns
	 */
	public void initialize(String path, boolean mustExist, String[] filterNames, String[] filterExtensions)
	{
		m_mustExist = mustExist;
		m_filterNames = filterNames != null ? filterNames : new String[0];
		m_filterExtensions = filterExtensions != null ? filterExtensions : new String[0];
		setFilePath(path);
	}

	public void setToolTipText(String tooltip)
	{
		if (m_fileText != null)
			m_fileText.setToolTipText(tooltip);
		if (m_label != null)
			m_label.setToolTipText(tooltip);
		if (m_enableButton != null)
			m_enableButton.setToolTipText(tooltip);
	}

	public String getFilePath()
	{
		return m_path;
	}

	public void setFilePath(String path)
	{
		m_path = path != null ? path : ""; //$NON-NLS-1$
		if (m_fileText != null && !m_fileText.isDisposed() && !m_fileText.getText().equals(m_path))
			m_fileText.setText(m_path);
	}

	public boolean getFileEnabled()
	{
		return m_fileEnabled;
	}

	public void setFileEnabled(boolean enabled)
	{
		m_fileEnabled = enabled;
		if (m_enableButton != null && !m_enableButton.isDisposed())
			m_enableButton.setSelection(enabled);
		updateEnablement();
	}

	public Text getFileText()
	{
		return m_fileText;
	}

	/**
	 * A relative path names a file of the project of this launch configuration.
	 */
	public void setLaunchConfiguration(ILaunchConfiguration configuration) throws CoreException
	{
		String project = configuration.getAttribute(ICDTLaunchConfigurationConstants.ATTR_PROJECT_NAME, ""); //$NON-NLS-1$
		m_baseDir = null;
		if (project.length() > 0 && ResourcesPlugin.getWorkspace().getRoot().getProject(project).getLocation() != null)
			m_baseDir = ResourcesPlugin.getWorkspace().getRoot().getProject(project).getLocation().toFile();
	}

	/**
	 * @return the path with its string variables resolved (relative to the launch configuration's
	 *         project if one is set), or null when a variable is unknown
	 */
	private String substitute(String path)
	{
		try
		{
			String resolved = VariablesPlugin.getDefault().getStringVariableManager().performStringSubstitution(path);
			if (m_baseDir != null && resolved.trim().length() > 0 && !new File(resolved).isAbsolute())
				resolved = new File(m_baseDir, resolved).getPath();
			return resolved;
		}
		catch (CoreException e)
		{
			return null;
		}
	}

	/**
	 * A disabled file is valid. An enabled one needs a path whose variables resolve and that names
	 * a file (an existing one when it must exist), else getError says why.
	 */
	public boolean isValid()
	{
		m_error = null;
		if (m_enableButton != null && !m_fileEnabled)
			return true;
		String resolved = substitute(m_path);
		if (resolved == null)
			m_error = DebuggerUIMessages.InputFileSelection_ErrUnknownVariable;
		else if (resolved.trim().length() == 0)
			m_error = DebuggerUIMessages.InputFileSelection_ErrInvalidPath;
		else
		{
			File file = new File(resolved);
			if (file.isDirectory() || (m_mustExist && !file.isFile()))
				m_error = DebuggerUIMessages.InputFileSelection_ErrInvalidFile;
		}
		return m_error == null;
	}

	/**
	 * @return why the last isValid failed, or null
	 */
	public String getError()
	{
		return m_error;
	}
}
