/*
 * Edits what a launch downloads to the target, kept in launch configuration attributes. The
 * constructor builds a standard-download box, a grid of section check boxes laid out like KEYS and
 * DEFAULTS, and, unless the customization hides it, a tasks area. m_taskInfos is the task model
 * and the table is rebuilt from it; every edit goes through tasksChanged, which also notifies the
 * listener. loadSettings and saveSettings map the boxes to boolean attributes and the tasks to
 * four parallel string lists. When m_tasks is null, both of them stop before the task attributes.
 */
package com.elnerix.cdt.debug.cw.core.ui.settings;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.settings.DownloadData;
import com.elnerix.cdt.debug.cw.core.ui.DebuggerUIMessages;
import com.elnerix.cdt.debug.cw.core.ui.publicintf.ISettingsListener;
import com.elnerix.cdt.debug.cw.core.ui.publicintf.ISettingsPersistence;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

/**
 * What a launch downloads to the target, on the first launch and on successive runs, and whether
 * it verifies it; and the target tasks or debugger shell scripts run with the download.
 */
public class Download extends Composite implements ISettingsPersistence
{
	/**
	 * Decides how a task's type is stored: a debuggerShellScript is saved under
	 * DownloadData.CLDE_SCRIPT_KEY, and a targetTask is saved under its taskTypeName.
	 */
	public enum ETaskType
	{
		targetTask, debuggerShellScript
	}

	/**
	 * A task of the download table.
	 */
	public static class DownloadTaskInfo
	{
		/**
		 * The name shown in the first column; for a loaded shell script it is also the script.
		 */
		public String taskName;
		public String taskTypeName;
		public String debuggerShellScript;
		/**
		 * Whether the task runs on the first launch; it is saved as the text "true" or "false".
		 */
		public boolean initialLunch;
		public boolean successiveRuns;
		public ETaskType selectedTaskType;
	}

	/** Rows: the sections; columns: first launch, successive runs, verify first, verify successive. */
	private static final String[][] KEYS = {
			{ DownloadData.Init_Launch_Executable, DownloadData.Succ_Run_Executable, DownloadData.Init_Launch_Executable_Verify, DownloadData.Succ_Run_Executable_Verify },
			{ DownloadData.Init_Launch_Const_Data, DownloadData.Succ_Run_Const_Data, DownloadData.Init_Launch_Const_Data_Verify, DownloadData.Succ_Run_Const_Data_Verify },
			{ DownloadData.Init_Launch_Init_Data, DownloadData.Succ_Run_Init_Data, DownloadData.Init_Launch_Init_Data_Verify, DownloadData.Succ_Run_Init_Data_Verify },
			{ DownloadData.Init_Launch_Uninit_Data, DownloadData.Succ_Run_Uninit_Data, DownloadData.Init_Launch_Uninit_Data_Verify, DownloadData.Succ_Run_Uninit_Data_Verify } };
	/**
	 * Holds a default for each cell of KEYS; both verify columns default to false.
	 */
	private static final boolean[][] DEFAULTS = {
			{ DownloadData.Default_Init_Launch_Executable, DownloadData.Default_Succ_Run_Executable, false, false },
			{ DownloadData.Default_Init_Launch_Const_Data, DownloadData.Default_Succ_Run_Const_Data, false, false },
			{ DownloadData.Default_Init_Launch_Init_Data, DownloadData.Default_Succ_Run_Init_Data, false, false },
			{ DownloadData.Default_Init_Launch_Uninit_Data, DownloadData.Default_Succ_Run_Uninit_Data, false, false } };

	private ISettingsListener m_listener;
	private Button m_standardDownload;
	/**
	 * Check box m_sections[r][c] loads from and saves to KEYS[r][c].
	 */
	private Button[][] m_sections = new Button[KEYS.length][4];
	private Button m_executeTasks;
	/**
	 * Null when the customization hides the tasks area; load and save test it to skip the task
	 * attributes.
	 */
	private Table m_tasks;
	/**
	 * The task model: after each change the table is rebuilt from it, so table row i shows
	 * m_taskInfos.get(i).
	 */
	private List<DownloadTaskInfo> m_taskInfos = new ArrayList<DownloadTaskInfo>();

	public static String getDisplayName()
	{
		return DebuggerUIMessages.Download_dl;
	}

	/**
	 * @param customization the debugger family's changes to the panel, or null
	 */
	public Download(ISettingsListener listener, Composite parent, int style, IDownloadCustomization customization)
	{
		super(parent, style);
		m_listener = listener;
		setLayout(new GridLayout());

		m_standardDownload = new Button(this, SWT.CHECK);
		// A non-null customization supplies the label only when showStandardDownloadLabel is true
		// and the tip only when it is not null; a null customization keeps the default text and
		// tip.
		m_standardDownload.setText(customization != null && customization.showStandardDownloadLabel()
				? customization.getStandardDownloadLabel() : DebuggerUIMessages.Download_perform_standard_download_label);
		m_standardDownload.setToolTipText(customization != null && customization.getStandardDownloadNoteTip() != null
				? customization.getStandardDownloadNoteTip() : DebuggerUIMessages.Download_perform_standard_download_tooltip);
		m_standardDownload.addSelectionListener(listener.getSelectionListener());

		Group sections = new Group(this, SWT.NONE);
		sections.setText(DebuggerUIMessages.Download_dl_options_explanation);
		// Five columns: the section name, then one box for each column of KEYS; the five heads
		// fill the first row.
		sections.setLayout(new GridLayout(5, false));
		sections.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		// The verify head appears twice, once over the first-launch verify column and once over
		// the successive-run verify column.
		String[] heads = { DebuggerUIMessages.Download_section_data, DebuggerUIMessages.Download_init_launch,
				DebuggerUIMessages.Download_successive_runs, DebuggerUIMessages.Download_verify, DebuggerUIMessages.Download_verify };
		for (String head : heads)
			new Label(sections, SWT.NONE).setText(head);
		String[] names = { DebuggerUIMessages.Download_exe, DebuggerUIMessages.Download_constant_data, DebuggerUIMessages.Download_init_data,
				DebuggerUIMessages.Download_uninit_data };
		String[][] tips = {
				{ DebuggerUIMessages.Download_exe_first_tooltip, DebuggerUIMessages.Download_exe_successive_tooltip,
						DebuggerUIMessages.Download_exe_verify_first_tooltip, DebuggerUIMessages.Download_exe_verify_successive_tooltip },
				{ DebuggerUIMessages.Download_constant_data_first_tooltip, DebuggerUIMessages.Download_constant_data_successive_tooltip,
						DebuggerUIMessages.Download_constant_data_verify_first_tooltip, DebuggerUIMessages.Download_constant_data_verify_successive_tooltip },
				{ DebuggerUIMessages.Download_init_data_first_tooltip, DebuggerUIMessages.Download_init_data_successive_tooltip,
						DebuggerUIMessages.Download_init_data_verify_first_tooltip, DebuggerUIMessages.Download_init_data_verify_successive_tooltip },
				{ DebuggerUIMessages.Download_uninit_data_first_tooltip, DebuggerUIMessages.Download_uninit_data_successive_tooltip,
						DebuggerUIMessages.Download_uninit_data_verify_first_tooltip, DebuggerUIMessages.Download_uninit_data_verify_successive_tooltip } };
		for (int row = 0; row < KEYS.length; row++)
		{
			new Label(sections, SWT.NONE).setText(names[row]);
			for (int col = 0; col < 4; col++)
			{
				m_sections[row][col] = new Button(sections, SWT.CHECK);
				m_sections[row][col].setToolTipText(tips[row][col]);
				m_sections[row][col].setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false));
				m_sections[row][col].addSelectionListener(listener.getSelectionListener());
			}
		}
		// A null customization shows both the qualifier note and the tasks area.
		if (customization == null || customization.showCtrlShiftQualifiersLabel())
			new Label(this, SWT.NONE).setText(DebuggerUIMessages.Download_use_shift_ctrl);

		if (customization == null || customization.showTasksConfigurator())
			createTasksArea();
	}

	private void createTasksArea()
	{
		m_executeTasks = new Button(this, SWT.CHECK);
		m_executeTasks.setText(DebuggerUIMessages.Download_execute_tasks_label);
		m_executeTasks.addSelectionListener(m_listener.getSelectionListener());

		Composite area = new Composite(this, SWT.NONE);
		area.setLayout(new GridLayout(2, false));
		area.setLayoutData(new GridData(GridData.FILL_BOTH));
		// SWT.SINGLE allows at most one selected row, so getSelectionIndex names the row the
		// buttons act on.
		m_tasks = new Table(area, SWT.BORDER | SWT.SINGLE | SWT.FULL_SELECTION);
		m_tasks.setHeaderVisible(true);
		GridData gd = new GridData(GridData.FILL_BOTH);
		gd.heightHint = 80;
		m_tasks.setLayoutData(gd);
		String[] columns = { DebuggerUIMessages.Download_task_name_column, DebuggerUIMessages.Download_task_type_column,
				DebuggerUIMessages.Download_initial_column, DebuggerUIMessages.Download_successive_column };
		for (String column : columns)
		{
			TableColumn c = new TableColumn(m_tasks, SWT.LEFT);
			c.setText(column);
			c.setWidth(column == columns[0] ? 200 : 100);
		}
		Composite buttons = new Composite(area, SWT.NONE);
		buttons.setLayout(new GridLayout());
		buttons.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_BEGINNING));
		button(buttons, DebuggerUIMessages.Download_add_button, new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				AddDownloadTaskDialog dialog = new AddDownloadTaskDialog(getShell());
				// A cancelled dialog, or one that returns no task, changes nothing; a new task is
				// appended and selected.
				if (dialog.open() == Window.OK && dialog.getDownloadTaskInfo() != null)
				{
					m_taskInfos.add(dialog.getDownloadTaskInfo());
					tasksChanged(m_taskInfos.size() - 1);
				}
			}
		});
		button(buttons, DebuggerUIMessages.Download_remove_button, new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				int index = m_tasks.getSelectionIndex();
				if (index >= 0)
				{
					// Removing row 2 of three selects the new last row, 1; removing the only row
					// passes -1, which tasksChanged treats as no selection.
					m_taskInfos.remove(index);
					tasksChanged(Math.min(index, m_taskInfos.size() - 1));
				}
			}
		});
		button(buttons, DebuggerUIMessages.Download_up_button, new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				int index = m_tasks.getSelectionIndex();
				// Row 0 cannot move up, and with no selection the index is -1; the moved task
				// stays selected at its new row.
				if (index > 0)
				{
					Collections.swap(m_taskInfos, index, index - 1);
					tasksChanged(index - 1);
				}
			}
		});
		button(buttons, DebuggerUIMessages.Download_down_button, new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				int index = m_tasks.getSelectionIndex();
				// The last row cannot move down, and with no selection nothing happens.
				if (index >= 0 && index < m_taskInfos.size() - 1)
				{
					Collections.swap(m_taskInfos, index, index + 1);
					tasksChanged(index + 1);
				}
			}
		});
	}

	/**
	 * Adds a push button that fills the width of the button column and runs the given action when
	 * selected.
	 */
	private static void button(Composite parent, String text, SelectionAdapter action)
	{
		Button b = new Button(parent, SWT.PUSH);
		b.setText(text);
		b.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		b.addSelectionListener(action);
	}

	/**
	 * Rebuilds the table, selects the given row if it is not negative, and tells the listener
	 * about the edit.
	 */
	private void tasksChanged(int selection)
	{
		fillTasks();
		if (selection >= 0)
			m_tasks.select(selection);
		m_listener.settingsChanged();
	}

	private void fillTasks()
	{
		// removeAll also drops the selection, which is why tasksChanged selects again after
		// calling this.
		m_tasks.removeAll();
		for (DownloadTaskInfo info : m_taskInfos)
		{
			TableItem item = new TableItem(m_tasks, SWT.NONE);
			// The two boolean columns show the text "true" or "false".
			item.setText(new String[] { info.taskName, info.taskTypeName, String.valueOf(info.initialLunch), String.valueOf(info.successiveRuns) });
		}
	}

	/**
	 * The list attributes are assigned to List<String> without a checked cast.
	 */
	@SuppressWarnings("unchecked")
	public void loadSettings(ILaunchConfiguration configuration)
	{
		try
		{
			m_standardDownload.setSelection(configuration.getAttribute(DownloadData.Perform_Standard_Download,
					DownloadData.Default_Perform_Standard_Download));
			for (int row = 0; row < KEYS.length; row++)
				for (int col = 0; col < 4; col++)
					m_sections[row][col].setSelection(configuration.getAttribute(KEYS[row][col], DEFAULTS[row][col]));
			// Without the tasks area the task attributes stay unread; the section boxes are loaded
			// either way.
			if (m_tasks == null)
				return;
			m_executeTasks.setSelection(configuration.getAttribute(DownloadData.Execute_Tasks, DownloadData.Default_Execute_Tasks));
			// The four lists are parallel, one entry per task at the same index. The loop runs
			// over names, so the other lists must be at least as long.
			List<String> names = configuration.getAttribute(DownloadData.Task_Names, DownloadData.Default_Task_Names);
			List<String> types = configuration.getAttribute(DownloadData.Task_Types, DownloadData.Default_Task_Types);
			List<String> initial = configuration.getAttribute(DownloadData.Task_Initial_Launches, DownloadData.Default_Task_Initial_Launches);
			List<String> successive = configuration.getAttribute(DownloadData.Task_Successive_Runs, DownloadData.Default_Task_Successive_Runs);
			m_taskInfos.clear();
			for (int i = 0; i < names.size(); i++)
			{
				DownloadTaskInfo info = new DownloadTaskInfo();
				info.taskName = names.get(i);
				// A type equal to CLDE_SCRIPT_KEY marks a shell script: its shown type is the
				// localized label and its script is the task name. Any other type is a target
				// task, shown with the type name as stored.
				boolean script = DownloadData.CLDE_SCRIPT_KEY.equals(types.get(i));
				info.selectedTaskType = script ? ETaskType.debuggerShellScript : ETaskType.targetTask;
				info.taskTypeName = script ? DebuggerUIMessages.AddDownloadTask_debugger_shell_script_label : types.get(i);
				info.debuggerShellScript = script ? info.taskName : ""; //$NON-NLS-1$
				// parseBoolean is true only for "true", ignoring case; any other text, null
				// included, gives false.
				info.initialLunch = Boolean.parseBoolean(initial.get(i));
				info.successiveRuns = Boolean.parseBoolean(successive.get(i));
				m_taskInfos.add(info);
			}
			fillTasks();
		}
		catch (CoreException e)
		{
			// A failed read is logged, and widgets not yet reached keep their current values.
			CWExceptionLogger.log(e);
		}
	}

	public void saveSettings(ILaunchConfigurationWorkingCopy configuration)
	{
		configuration.setAttribute(DownloadData.Perform_Standard_Download, m_standardDownload.getSelection());
		for (int row = 0; row < KEYS.length; row++)
			for (int col = 0; col < 4; col++)
				configuration.setAttribute(KEYS[row][col], m_sections[row][col].getSelection());
		// Same rule as loading: without the tasks area, no task attributes are written.
		if (m_tasks == null)
			return;
		configuration.setAttribute(DownloadData.Execute_Tasks, m_executeTasks.getSelection());
		List<String> names = new ArrayList<String>();
		List<String> types = new ArrayList<String>();
		List<String> initial = new ArrayList<String>();
		List<String> successive = new ArrayList<String>();
		for (DownloadTaskInfo info : m_taskInfos)
		{
			names.add(info.taskName);
			// Mirrors loadSettings, so a shell script saved here loads back as a script, with the
			// task name as its script.
			types.add(info.selectedTaskType == ETaskType.debuggerShellScript ? DownloadData.CLDE_SCRIPT_KEY : info.taskTypeName);
			initial.add(String.valueOf(info.initialLunch));
			successive.add(String.valueOf(info.successiveRuns));
		}
		// The lists keep the table's order, so the order of the rows survives a save and a load.
		configuration.setAttribute(DownloadData.Task_Names, names);
		configuration.setAttribute(DownloadData.Task_Types, types);
		configuration.setAttribute(DownloadData.Task_Initial_Launches, initial);
		configuration.setAttribute(DownloadData.Task_Successive_Runs, successive);
	}

	public String getPanelId()
	{
		return DownloadData.CWPrefs_Name;
	}
}
