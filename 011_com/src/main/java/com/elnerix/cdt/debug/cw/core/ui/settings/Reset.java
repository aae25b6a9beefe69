/*
 * Builds the reset part of a launch-configuration panel: an execute-reset checkbox (a group or a
 * plain box), a per-core "run out of reset" table or a single checkbox, and a target
 * initialization file chooser. Controls are hidden by setting their GridData width/height hints to
 * 0, and shown again with SWT.DEFAULT; isShowing reads those hints back. loadSettings,
 * saveSettings, restoreToLaunchConfigSettings and guiSameAsLaunchConfig act only on controls that
 * isShowing reports visible, so hideShowUpdate must run before them for the current processor.
 * Table rows are cached in the content provider, edited in place by the cell modifier and written
 * out by its saveSettings. In one-off mode the OneOff attribute keys are used and no execute-reset
 * checkbox exists.
 */
package com.elnerix.cdt.debug.cw.core.ui.settings;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.Debugger;
import com.elnerix.cdt.debug.cw.core.ResetOptions;
import com.elnerix.cdt.debug.cw.core.settings.BaseInitializationData;
import com.elnerix.cdt.debug.cw.core.settings.CoreResetOptions;
import com.elnerix.cdt.debug.cw.core.settings.DebuggerCommonData;
import com.elnerix.cdt.debug.cw.core.settings.ResetData;
import com.elnerix.cdt.debug.cw.core.ui.CWDebugUIPlugin;
import com.elnerix.cdt.debug.cw.core.ui.DebuggerUIMessages;
import com.elnerix.cdt.debug.cw.core.ui.InputFileSelectionBlock;
import com.elnerix.swt.CWSwtUtils;
import com.elnerix.swt.widgets.CheckboxGroup;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CheckboxCellEditor;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.plugin.AbstractUIPlugin;

public class Reset
{
	private CheckboxGroup m_doResetGroup;				// check the box to enable reset
	private Button m_doResetSimple;						// plain checkbox to enable reset
	/**
	 * Per-core table; its wrapper composite's GridData, not the table's own, carries the show/hide
	 * hints.
	 */
	private Table fTable;
	private TableViewer fTableViewer;
	private CheckboxGroup m_useTargetInit;
	/**
	 * Kept so loadSettings can drop the cached rows and saveSettings can write them.
	 */
	private MulticoreResetContentProvider fContentProvider;
	private String fUIProcessorName;
	private ModifyListener fModifyListener;
	private SelectionListener fSelectionListener;
	/**
	 * Chooses the OneOff attribute keys; when true, m_doResetGroup and m_doResetSimple stay null,
	 * so every use of them is guarded by !isOneOff().
	 */
	private boolean fIsOneOff;
	private InputFileSelectionBlock fInitFileBlock;
	private Composite mResetComposite;
	private Composite mInitFileComposite;
	private Button fRunOutOfResetButton;
	/**
	 * Set by hideShowUpdate and read by loadSettings to pick which of the two execute-reset
	 * checkboxes receives the stored value.
	 */
	private boolean fExecuteResetIsGroupCheckbox;

	// A data structure used by the table.
	private static class TableCoreResetOptions
	{
		String coreName;
		boolean runOutOfReset;
	}

	/**
	 * Loaded once when the class initializes; either may be null if the plugin has no such icon,
	 * and the label provider then returns null.
	 */
	private static final Image s_checked = getImage("icons/elcl16/checked.gif"); //$NON-NLS-1$
	private static final Image s_unchecked = getImage("icons/elcl16/unchecked.gif"); //$NON-NLS-1$
	
	/**
	 * Widgets are created in a fixed order: the reset composite, then the table and
	 * run-out-of-reset button inside it (or inside the group), then a separate init-file composite
	 * in the same parent.
	 */
	public Reset(Composite parent, ModifyListener modListener, SelectionListener selListener, boolean isOneOff)
	{
		fModifyListener = modListener;
		fSelectionListener = selListener;
		fIsOneOff = isOneOff;

		mResetComposite = new Composite(parent, SWT.NONE);
		mResetComposite.setLayout(CWSwtUtils.makeTight(new GridLayout()));
		GridData gridData = new GridData(SWT.TOP, SWT.TOP, false, false);
		// Outside one-off mode the reset area spans four columns of the parent grid.
		if (!isOneOff)
			gridData.horizontalSpan = 4;
		mResetComposite.setLayoutData(gridData);
		
		Composite tableParent = null;
		if (fIsOneOff)
		{
			tableParent = mResetComposite;
		}
		else
		{
			Composite comp = new Composite(mResetComposite, SWT.NONE);
			comp.setLayout(CWSwtUtils.makeTight(new GridLayout()));
			comp.setLayoutData(new GridData());
			// Both a group checkbox and a plain checkbox are created; hideShowUpdate later gives
			// one of them zero hints so that only one is seen.
			m_doResetGroup = new CheckboxGroup(comp, SWT.CHECK);
			m_doResetGroup.setText(DebuggerUIMessages.Reset_ExecuteReset);
			m_doResetGroup.addSelectionListener(fSelectionListener);
			m_doResetGroup.setLayoutData(new GridData());
			m_doResetGroup.setToolTipText(DebuggerUIMessages.Reset_ExecuteReset_tooltip);
			// In normal mode the table and the run-out-of-reset button go inside the group, so the
			// group is only needed when one of them is shown.
			tableParent = m_doResetGroup.getGroup();
			tableParent.setLayout(new GridLayout());
	
			m_doResetSimple = new Button(mResetComposite, SWT.CHECK);
			m_doResetSimple.setText(DebuggerUIMessages.Reset_ExecuteReset);
			m_doResetSimple.addSelectionListener(fSelectionListener);
			m_doResetSimple.setLayoutData(new GridData());
			m_doResetSimple.setToolTipText(DebuggerUIMessages.Reset_ExecuteReset_tooltip);
		}
		
		// Create the table.
		createTable(tableParent);

		// Create the "run out of reset checkbox" for uniprocs
		fRunOutOfResetButton = new Button(tableParent, SWT.CHECK);
		// Sits below the table in the same parent; hideShowUpdate shows either this button or the
		// table, never both.
		fRunOutOfResetButton.setText(DebuggerUIMessages.Reset_RunOutOfReset);
		fRunOutOfResetButton.addSelectionListener(fSelectionListener);
		fRunOutOfResetButton.setLayoutData(new GridData());
		
		mResetComposite.layout(true, true);

		// The init-file area is a sibling of the reset area, so it is hidden or shown
		// independently by showTargetInit.
		mInitFileComposite = new Composite(parent, SWT.NONE);
		mInitFileComposite.setLayout(new FillLayout(SWT.HORIZONTAL));
		gridData = new GridData(GridData.FILL_HORIZONTAL);
		gridData.horizontalSpan = 4;
		mInitFileComposite.setLayoutData(gridData);

		m_useTargetInit = new CheckboxGroup(mInitFileComposite, SWT.CHECK);
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 4;
		m_useTargetInit.setLayout(gridLayout);
		m_useTargetInit.setText(DebuggerUIMessages.Initialization_use_target_init_file);
		m_useTargetInit.setToolTipText(DebuggerUIMessages.Initialization_use_target_init_file_tooltip);
		m_useTargetInit.addSelectionListener(fSelectionListener);

		// Create the file selection block.
		
		fInitFileBlock = new InputFileSelectionBlock(DebuggerUIMessages.Initialization_target_initialization_file,
			"", false, fModifyListener, selListener); //$NON-NLS-1$						
		// The file block builds its text field and browse controls inside the checkbox group.
		Composite inputFileControl = fInitFileBlock.createControlInCheckboxGroup(m_useTargetInit);
		inputFileControl.setLayoutData(new GridData(SWT.FILL, GridData.CENTER, true, false));
		fInitFileBlock.setToolTipText(DebuggerUIMessages.Initialization_target_initialization_file_tooltip);

        // String arrays to pass the extension name and filter
		// to the file selection block
		String[][] typesInfo = new String[][] 
		    {
			    { DebuggerUIMessages.Initialization_target_init_file, DebuggerUIMessages.Initialization_cfg }, 
			    { DebuggerUIMessages.Initialization_target_tcl_init_file, DebuggerUIMessages.Initialization_tcl }, 
			    { DebuggerUIMessages.Initialization_all_files, "*.*" }, //$NON-NLS-1$
		    };

		// Names and filters are passed in matching order; for index 1 the name is the Tcl
		// description followed by " (" + the Tcl pattern + ")", and the filter is the pattern
		// alone.
		fInitFileBlock.initialize("", false, new String[] { getExtName(typesInfo, 0), getExtName(typesInfo, 1),
			getExtName(typesInfo, 2) }, new String[] { getExtFilter(typesInfo, 0), getExtFilter(typesInfo, 1),
			getExtFilter(typesInfo, 2) });

		mInitFileComposite.layout(true, true);
	}
	
	/**
	 * Joins the description in column 0 and the pattern in column 1 into the label shown in the
	 * file dialog's type list.
	 */
	private String getExtName(String[][] typesInfo, int index)
	{
		return new StringBuilder(String.valueOf(typesInfo[index][0])).append(" (").append(typesInfo[index][1]).append(
			")").toString();
	}

	private String getExtFilter(String[][] typesInfo, int index)
	{
		return typesInfo[index][1];
	}

	/**
	 * The table is wrapped in its own FillLayout composite so showTable can size it through that
	 * composite's GridData.
	 */
	private void createTable(Composite parent)
	{
		String[] columnNames = new String[] { DebuggerUIMessages.Reset_Core, DebuggerUIMessages.Reset_RunOutOfReset };

		Composite comp = new Composite(parent, SWT.NONE);
		comp.setLayoutData(new GridData());
		comp.setLayout(new FillLayout());
		
		// Create the table
		fTable = new Table(comp, SWT.BORDER | SWT.V_SCROLL | SWT.FULL_SELECTION);
		TableLayout layout = new TableLayout();
		// Column 0 takes weight 50 with a minimum of 200 pixels and column 1 weight 25 with a
		// minimum of 150, both resizable.
		layout.addColumnData(new ColumnWeightData(50, 200, true));
		layout.addColumnData(new ColumnWeightData(25, 150, true));
		fTable.setFocus();
		fTable.setLayout(layout);
		fTable.setHeaderVisible(true);
		
		// 1st column with core names / labels
		CellEditor[] editors = new CellEditor[columnNames.length];
		TableColumn[] columns = new TableColumn[columnNames.length];
		columns[0] = new TableColumn(fTable, SWT.LEFT, 0);
		columns[0].setText(DebuggerUIMessages.Reset_Core);
		editors[0] = null; // no editing the core name.
	
		// 2nd column with checkboxes
		columns[1] = new TableColumn(fTable, SWT.LEFT, 1);
		columns[1].setText(DebuggerUIMessages.Reset_RunOutOfReset);
		editors[1] = new CheckboxCellEditor(fTable); // for the checkboxes
		columns[1].setToolTipText(DebuggerUIMessages.Reset_RunOutOfReset_tooltip);
		
		fTableViewer = new TableViewer(fTable);
		// Row elements are TableCoreResetOptions objects, which keep identity equality, so each
		// cached row maps to exactly one table item.
		fTableViewer.setUseHashlookup(true);
		// The localized headings double as column properties; CellModifier.getColumnIndex matches
		// a property against them, so equal headings would resolve to the first column.
		fTableViewer.setColumnProperties(columnNames);
		fTableViewer.setCellEditors(editors);
		fTableViewer.setCellModifier(new CellModifier()); // handles reading and writing the checkbox values
		
		fTable.setLinesVisible(true);
		fTable.setRedraw(true);
		
		// The provider is assigned to the field in the same statement so that this instance is the
		// one whose cache later code reads.
		fTableViewer.setContentProvider(fContentProvider = new MulticoreResetContentProvider());
	
		fTableViewer.setLabelProvider(new MulticoreResetLabelProvider());
		
		// Table selections are reported through the same listener as the other controls.
		fTable.addSelectionListener(fSelectionListener);
	}
	
	// ------------------------------------------------------------------------
	// Public Interface
	// ------------------------------------------------------------------------

	public void showReset(boolean show)
	{
		// A hint of 0 collapses the composite; SWT.DEFAULT lets the layout compute its natural
		// size. The change takes effect at the next layout pass.
		GridData data = ((GridData)mResetComposite.getLayoutData());
		data.heightHint = data.widthHint = show ? SWT.DEFAULT : 0;
	}
	
	public void showTargetInit(boolean show)
	{
		GridData data = ((GridData)mInitFileComposite.getLayoutData());
		data.heightHint = data.widthHint = show ? SWT.DEFAULT : 0;
	}
	
	public void showTable(boolean show)
	{
		// showTable sizes the wrapper composite created in createTable; the visible height is
		// computed for three data rows.
		GridData data = ((GridData)fTable.getParent().getLayoutData());
		if (show)
		{
			 data.widthHint = SWT.DEFAULT;
			 data.heightHint = calculateHeightForRows(fTable.getParent(), 3);
		}
		else
		{
			data.widthHint = 0;
			data.heightHint = 0;
		}
	}
	
	/**
	 * A hint counts as hidden when it is 0 or negative but not SWT.DEFAULT; for example width 0
	 * with height 1 is hidden, width and height both SWT.DEFAULT is visible, and a positive
	 * computed height is visible.
	 */
	private static boolean isShowing(GridData gd)
	{
		if ((gd.heightHint <= 0 && gd.heightHint != SWT.DEFAULT) ||
			(gd.widthHint <= 0 && gd.widthHint != SWT.DEFAULT))
		{
			return false;
		}
		else
		{
			return true;
		}
	}
	
	public boolean isResetShowing()
	{
		return isShowing((GridData)mResetComposite.getLayoutData());
	}
	
	public boolean isTargetInitShowing()
	{
		return isShowing((GridData)mInitFileComposite.getLayoutData());
	}
	
	public boolean isTableShowing()
	{
		return isShowing((GridData)fTable.getParent().getLayoutData());
	}
	
	/**
	 * CoreExceptions are printed here and loading stops at the failed step, leaving later controls
	 * unchanged.
	 */
	public void loadSettings(ILaunchConfiguration configuration)
	{
		try
		{
			// Runs first so the isShowing checks below reflect the processor now in the
			// configuration.
			hideShowUpdate(configuration);

			fInitFileBlock.setLaunchConfiguration(configuration);

			if (isTableShowing())
			{
				// Clearing the cache makes getElements rebuild the rows from this configuration
				// even when the processor name is unchanged.
				fContentProvider.fOptionsTable = null;
				fTableViewer.setInput(configuration);
				fTableViewer.refresh();
			}
			else if (isShowing((GridData)fRunOutOfResetButton.getLayoutData()))
			{
				// The single checkbox uses only the first entry of the stored list.
				List<String> runOutOfResetList;
				
				if (isOneOff())
				{
					runOutOfResetList = configuration.getAttribute(ResetData.OneOffRunOutOfResetList,
						ResetData.Default_OneOffRunOutOfReset);
				}
				else
				{
					runOutOfResetList = configuration.getAttribute(ResetData.RunOutOfResetList,
						ResetData.Default_RunOutOfReset);
				}
				
				// An empty stored list leaves the checkbox as it was.
				if (runOutOfResetList.size() > 0)
					fRunOutOfResetButton.setSelection(Boolean.valueOf(runOutOfResetList.get(0)));
			}

			// ExecuteReset is kept only in normal mode; one-off mode reads only the target init
			// keys.
			if (!isOneOff())
			{
				if (isResetShowing())
				{
					// The flag tells which of the two checkboxes hideShowUpdate made visible.
					if (fExecuteResetIsGroupCheckbox)
						m_doResetGroup.setSelection(configuration.getAttribute(ResetData.ExecuteReset, false));
					else
						m_doResetSimple.setSelection(configuration.getAttribute(ResetData.ExecuteReset, false));
				}
						
				if (isTargetInitShowing())
				{
					m_useTargetInit.setSelection(configuration.getAttribute(
						BaseInitializationData.Use_Target_Init, false));
					fInitFileBlock.setFilePath(configuration.getAttribute(BaseInitializationData.Target_Init_File, "")); //$NON-NLS-1$
				}
			}
			else
			{
				if (isTargetInitShowing())
				{
					m_useTargetInit.setSelection(configuration.getAttribute(
						ResetData.OneOff_Use_Target_Init, false));
					fInitFileBlock.setFilePath(configuration.getAttribute(ResetData.OneOff_Target_Init_File, "")); //$NON-NLS-1$
				}
			}
		}
		catch (CoreException e)
		{
			e.printStackTrace();
		}
	}

    /**
     * Derives visibility from the processor's core reset options and from whether its debugger has
     * multicore targets, then relayouts.
     */
    private void hideShowUpdate(ILaunchConfiguration configuration) throws CoreException
    {
		// Hide or enable the controls depending on the current processor.
		
		String processor = DebuggerCommonData.getProcessorName(configuration);
		CoreResetOptions[] resetOptionsCores = ResetOptions.getResetOptions(processor);
		boolean exposeRunOutOfReset = false;
		// One core that can run out of reset is enough; an empty options array leaves the feature
		// hidden.
		for (CoreResetOptions resetOptionsCore : resetOptionsCores)
		{
			if (resetOptionsCore.canRunOutOfReset)
			{
				exposeRunOutOfReset = true;
				break;
			}
		}
		
		boolean showTable = false, showCheckbox = false;

		// We need to know about multicore here, so we need a debugger.
		Debugger cdiDebugger = Debugger.getDebugger(Debugger.getDebugConfig(configuration).getID());

		// With no debugger found, or no core able to run out of reset, both the table and the
		// single checkbox stay hidden.
		if (cdiDebugger != null && exposeRunOutOfReset)
		{
            if (cdiDebugger.hasMulticoreTargets())
            {
            	showTable = true;
            	showCheckbox = false;
            }
            else
            {
            	showTable = false;
            	showCheckbox = true;
            }
		}
		
		showTable(showTable);
		// The button is hidden with height 1 and width 0; isShowing still reports it hidden
		// because of the zero width.
		GridData gridData = (GridData)fRunOutOfResetButton.getLayoutData();
		if (showCheckbox)
		{
			gridData.heightHint = SWT.DEFAULT;
			gridData.widthHint = SWT.DEFAULT;
			if (isOneOff())
				gridData.horizontalIndent = 7;
		}
		else
		{
			gridData.heightHint = 1;
			gridData.widthHint = 0;
		}
		
		if (!isOneOff())
		{
			// With no run-out-of-reset control shown, the plain checkbox is used; otherwise the
			// group is used because it holds the table or button.
			if (!showCheckbox && !showTable)
			{
				fExecuteResetIsGroupCheckbox = false;
				
				gridData = (GridData)m_doResetSimple.getLayoutData();
				gridData.widthHint = SWT.DEFAULT;
				gridData.heightHint = SWT.DEFAULT;
				
				// The group is hidden through its wrapper composite built in the constructor, not
				// through the group itself.
				gridData = (GridData)m_doResetGroup.getParent().getLayoutData();
				gridData.widthHint = 0;
				gridData.heightHint = 0;
			}
			else
			{
				fExecuteResetIsGroupCheckbox = true;
				
				gridData = (GridData)m_doResetSimple.getLayoutData();
				gridData.widthHint = 0;
				gridData.heightHint = 0;
				
				gridData = (GridData)m_doResetGroup.getParent().getLayoutData();
				gridData.widthHint = SWT.DEFAULT;
				gridData.heightHint = SWT.DEFAULT;
			}
		}

		// Layout runs two levels up so the enclosing container resizes around the changed hints;
		// this needs the reset composite's parent to have a parent.
		mResetComposite.getParent().getParent().layout(true, true);
	}	
	
	/**
	 * Writes only what is visible. The table writes one string per row, and the lone checkbox
	 * writes a one-element list such as ["true"].
	 */
	public void saveSettings(ILaunchConfigurationWorkingCopy configuration) throws PrefException
	{
		if (isTableShowing())
		{
			fContentProvider.saveSettings(configuration);
		}
		else if (isShowing((GridData)fRunOutOfResetButton.getLayoutData()))
		{
			List<String> runOutOfResetList = new ArrayList<String>(1);
			runOutOfResetList.add(Boolean.toString(fRunOutOfResetButton.getSelection()));
			configuration.setAttribute(isOneOff() ? ResetData.OneOffRunOutOfResetList : ResetData.RunOutOfResetList, 
				runOutOfResetList);
		}

		// If neither execute-reset checkbox is visible, ExecuteReset is stored as false.
		if (!isOneOff() && isResetShowing())
		{
			if (isShowing((GridData)m_doResetGroup.getParent().getLayoutData()))
			{
				configuration.setAttribute(ResetData.ExecuteReset, m_doResetGroup.getSelection());
			}
			else if (isShowing((GridData)m_doResetSimple.getLayoutData()))
			{
				configuration.setAttribute(ResetData.ExecuteReset, m_doResetSimple.getSelection());
			}
			else
			{
				configuration.setAttribute(ResetData.ExecuteReset, false);
			}
		}
		
		// When the init area is hidden, only the use flag is cleared, and the stored file path is
		// left as it was.
		if (isTargetInitShowing())
		{
			if (isOneOff())
			{
				configuration.setAttribute(ResetData.OneOff_Use_Target_Init, m_useTargetInit.getSelection());
				configuration.setAttribute(ResetData.OneOff_Target_Init_File, fInitFileBlock.getFilePath());
			}
			else
			{
				configuration.setAttribute(BaseInitializationData.Use_Target_Init, m_useTargetInit.getSelection());
				configuration.setAttribute(BaseInitializationData.Target_Init_File, fInitFileBlock.getFilePath());
			}
		}
		else
		{
			if (isOneOff())
			{
				configuration.setAttribute(ResetData.OneOff_Use_Target_Init, false);
			}
			else
			{
				configuration.setAttribute(BaseInitializationData.Use_Target_Init, false);
			}
		}
	}
	
	/**
	 * Unlike loadSettings this keeps the cached rows, so edits survive unless getElements sees a
	 * different processor name.
	 */
	public void refresh(ILaunchConfiguration configuration)
	{
		try
		{
			hideShowUpdate(configuration);
	
			if (isTableShowing())
			{
				fTableViewer.setInput(configuration);
				fTableViewer.refresh();
				fTableViewer.getControl().redraw();
			}
		}
		catch (CoreException e)
		{
			CWExceptionLogger.log(e);
		}
	}
	
	public void setProcessorName(String procName)
	{
		fUIProcessorName = procName;
	}
	
	public String getProcessorName()
	{
		return fUIProcessorName;
	}
	
	// ------------------------------------------------------------------------
	// Table Content Provider
	// ------------------------------------------------------------------------
	
	class MulticoreResetContentProvider implements IStructuredContentProvider
	{
		/**
		 * Processor whose cores produced fOptionsTable; compared in getElements to detect a
		 * processor change.
		 */
		String fProcessorName = ""; //$NON-NLS-1$
		/**
		 * Cached rows; null means the next getElements call rebuilds them from the configuration.
		 */
		TableCoreResetOptions[] fOptionsTable = null;

		// IContentProvider
		public void dispose()
		{
		}
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
		{
		}
		// IStructuredContentProvider
		public Object[] getElements(Object inputElement)
		{
			try
			{
				// Any input other than a launch configuration yields an empty array.
				if (inputElement instanceof ILaunchConfiguration)
				{
					ILaunchConfiguration launchConfig = (ILaunchConfiguration)inputElement;
					String lcProcName = DebuggerCommonData.getProcessorName(launchConfig);
					// A different processor makes the cached rows stale, so they are discarded.
					if (!lcProcName.equals(fProcessorName))
						fOptionsTable = null; // out with the old
					// Get the info about the reset options.
					CoreResetOptions[] resetOptions = ResetOptions.getResetOptions(lcProcName);
					// Row i takes stored entry i if one exists, otherwise the core's default; for
					// example three cores with stored ["false"] give row 0 false and rows 1 and 2
					// their defaults.
					if (fOptionsTable == null)
					{// Get the info about the saved options.
						// Build the internal data structure.
						List<String> runOutOfResetAttr = null;
						if (isOneOff())
						{
							runOutOfResetAttr = launchConfig.getAttribute(ResetData.OneOffRunOutOfResetList,
								ResetData.Default_OneOffRunOutOfReset);
						}
						else
						{
							runOutOfResetAttr = launchConfig.getAttribute(ResetData.RunOutOfResetList, 
								ResetData.Default_RunOutOfReset);
						}
				
						fProcessorName = lcProcName; // save away
						fOptionsTable = new TableCoreResetOptions[resetOptions.length];
						for (int i = 0; i < fOptionsTable.length; i++)
						{
							fOptionsTable[i] = new TableCoreResetOptions();
							fOptionsTable[i].coreName = resetOptions[i].coreName;
							if (runOutOfResetAttr.size() > i)
								fOptionsTable[i].runOutOfReset = Boolean.valueOf(runOutOfResetAttr.get(i));
							else
								fOptionsTable[i].runOutOfReset = resetOptions[i].runOutOfResetDefault;
						}
					}
					// The same array is returned on every call, so edits made by CellModifier land
					// in this cache and are what saveSettings writes.
					return fOptionsTable; // init done
					}
			}
			catch (CoreException e)
			{
				e.printStackTrace();
			}
			// Reached on CoreException or non-configuration input.
			return new Object[] {};
		}
		/**
		 * Overwrites the cached rows in place rather than rebuilding them; entries past the stored
		 * list's end take defaults from fProcessorName's cores, which need at least as many
		 * entries as there are rows.
		 */
		void restoreToLaunchConfigSettings(ILaunchConfiguration launchConfig)
		{
			try
			{
				if (fOptionsTable != null)
				{
					// Reads the list of the panel's mode, one entry per row in row order.
					List<String> runOutOfResetAttr = launchConfig.getAttribute(isOneOff() ? ResetData.OneOffRunOutOfResetList : ResetData.RunOutOfResetList,
						ResetData.Default_RunOutOfReset);
					CoreResetOptions[] resetOptions = ResetOptions.getResetOptions(fProcessorName);
					int i = 0;
					for (TableCoreResetOptions opt : fOptionsTable)
					{
						if (runOutOfResetAttr.size() > i)
							opt.runOutOfReset = Boolean.valueOf(runOutOfResetAttr.get(i));
						else
							opt.runOutOfReset = resetOptions[i].runOutOfResetDefault;
						i++;
					}
				}
			}
			catch (CoreException e)
			{
				CWExceptionLogger.log(e);
			}
		}
		/**
		 * Writes nothing while no rows are cached; rows are written in table order as
		 * "true"/"false" strings.
		 */
		public void saveSettings(ILaunchConfigurationWorkingCopy configuration)
		{
			if (fOptionsTable != null)
			{
				List<String> runOutOfResetList = new ArrayList<String>(fOptionsTable.length);
				for (TableCoreResetOptions row : fOptionsTable)
				{
					runOutOfResetList.add(Boolean.toString(row.runOutOfReset));
				}
				if (isOneOff())
				{
					configuration.setAttribute(ResetData.OneOffRunOutOfResetList, runOutOfResetList);
				}
				else
				{// Also save the list of core names the values belong to.
					configuration.setAttribute(ResetData.RunOutOfResetList, runOutOfResetList);
					try
					{
						// Core names come from the processor stored in the working copy, not from
						// fProcessorName.
						String processor = DebuggerCommonData.getProcessorName(configuration);
						CoreResetOptions[] resetOptionsCores = ResetOptions.getResetOptions(processor);
						List<String> coreNames = new ArrayList<String>(resetOptionsCores.length);
						for (int i=0; i < resetOptionsCores.length; ++i)
						{
							coreNames.add(resetOptionsCores[i].coreName);
						}
						configuration.setAttribute(ResetData.CoreNameList, coreNames);
					}
					catch (CoreException e)
					{
						CWExceptionLogger.log(e);
					}
				}
			}
		}
	}

	// ------------------------------------------------------------------------
	// Table Label Provider
	// ------------------------------------------------------------------------
	
	class MulticoreResetLabelProvider implements ITableLabelProvider
	{
		// IBaseLabelProvider
		public void addListener(ILabelProviderListener listener)
		{
		}
		public void dispose()
		{
		}
		public void removeListener(ILabelProviderListener listener)
		{
		}
		// ITableLabelProvider
		public Image getColumnImage(Object element, int columnIndex)
		{
			// Column 1 shows its state as a checked or unchecked image; the text for that column
			// is empty.
			TableCoreResetOptions options = (TableCoreResetOptions) element;
			switch (columnIndex)
			{
			case 0:
				return null;
			case 1:
				return options.runOutOfReset ? s_checked : s_unchecked;
			default:
				CWExceptionLogger.logAssert(false, "unexpected column requested."); //$NON-NLS-1$
			}
			return null;
		}
		public String getColumnText(Object element, int columnIndex)
		{
			TableCoreResetOptions options = (TableCoreResetOptions) element;
			switch (columnIndex)
			{
			case 0:
				return options.coreName;
			case 1:
				return "";
			default:
				CWExceptionLogger.logAssert(false, "unexpected column requested."); //$NON-NLS-1$
			}
			return "";
		}

		/**
		 * Returning false means no property change updates a label by itself, which is why modify
		 * refreshes the viewer.
		 */
		public boolean isLabelProperty(Object element, String property)
		{
			return false;
		}
	}

	// ------------------------------------------------------------------------
	// Table Cell Modifier
	// ------------------------------------------------------------------------

	class CellModifier implements ICellModifier
	{
		/**
		 * Column 0 has a null cell editor, so in practice only the checkbox column is edited.
		 */
		public boolean canModify(Object element, String property)
		{
			return true;
		}

		/**
		 * CheckboxCellEditor expects a Boolean value; a property that maps to index 0 or to -1
		 * (not found) returns null after the assert.
		 */
		public Object getValue(Object element, String property)
		{
			int colIndex = getColumnIndex(property);
			if (colIndex <= 0)
			{
				CWExceptionLogger.logAssert(false, "unexpected property"); //$NON-NLS-1$
				return null;
			}
			TableCoreResetOptions options = (TableCoreResetOptions) element;
			switch (colIndex)
			{
			case 0:
				return null; // core name is not editable
			case 1:
				return new Boolean(options.runOutOfReset);
			default:
				CWExceptionLogger.logAssert(false, "unexpected column requested."); //$NON-NLS-1$
			}
			return null;
		}

		/**
		 * JFace passes the TableItem here rather than the row, so the row is taken from the item's
		 * data.
		 */
		public void modify(Object element, String property, Object value)
		{
			int colIndex = getColumnIndex(property);
			if (colIndex <= 0)
			{
				CWExceptionLogger.logAssert(false, "unexpected property"); //$NON-NLS-1$
				return;
			}
			TableCoreResetOptions options = (TableCoreResetOptions) ((TableItem) element).getData();
			switch (colIndex)
			{
			case 1:
				options.runOutOfReset = (Boolean) value;
				break;
			}
			// The null event tells the panel that something changed; refresh then redraws the
			// checkbox image and setFocus returns focus to the table.
			fSelectionListener.widgetSelected(null);
			fTableViewer.refresh();
			fTableViewer.getTable().setFocus();
		}
		
		/**
		 * Returns -1 when no column property matches.
		 */
		private int getColumnIndex(String property)
		{
			int colIndex = -1;
			String[] columnNames = (String[])fTableViewer.getColumnProperties();
			for (int i = 0; i < columnNames.length; i++)
			{
				if (columnNames[i].compareTo(property) == 0)
				{
					colIndex = i;
					break;
				}
			}
			return colIndex;
		}

	}
	
	/**
	 * The path is relative to this UI plugin; no descriptor gives a null image.
	 */
	private static Image getImage(String path)
	{
		ImageDescriptor descriptor = AbstractUIPlugin.imageDescriptorFromPlugin(CWDebugUIPlugin
				.getPluginId(), path);
		return descriptor != null ? descriptor.createImage() : null;
	}

	public boolean isOneOff()
	{
		return fIsOneOff;
	}

	public boolean isValid()
	{
		return true;
	}
	
	public String getError()
	{
		return ""; //$NON-NLS-1$
	}
	
	/**
	 * Resets only the visible controls to the stored values, then calls refresh, which reruns
	 * hideShowUpdate.
	 */
	public void restoreToLaunchConfigSettings(ILaunchConfiguration launchConfig)
	{
		if (isResetShowing())
		{
			if (isTableShowing())
			{
				if (fContentProvider != null)
					fContentProvider.restoreToLaunchConfigSettings(launchConfig);
			}
			else if (isShowing((GridData)fRunOutOfResetButton.getLayoutData()))
			{
				try
				{
					List<String> runOutOfResetList = launchConfig.getAttribute(isOneOff() ? ResetData.OneOffRunOutOfResetList : ResetData.RunOutOfResetList, 
						ResetData.Default_RunOutOfReset);
					// An empty saved list leaves the checkbox as it is.
					if (runOutOfResetList.size() > 0)
						fRunOutOfResetButton.setSelection(Boolean.valueOf(runOutOfResetList.get(0)));
				}
				catch (CoreException e)
				{
					CWExceptionLogger.log(e);
				}
			}
		}
		if (isTargetInitShowing())
		{
			try
			{
				// The keys follow the panel's mode, and the defaults are false and an empty path.
				m_useTargetInit.setSelection(launchConfig.getAttribute(isOneOff() ? ResetData.OneOff_Use_Target_Init : BaseInitializationData.Use_Target_Init, false));
				fInitFileBlock.setFilePath(launchConfig.getAttribute(isOneOff() ? ResetData.OneOff_Target_Init_File : BaseInitializationData.Target_Init_File, "")); //$NON-NLS-1$
			}
			catch (CoreException e)
			{
				CWExceptionLogger.log(e);
			}
		}
		// refresh keeps the rows just restored, because it does not clear the provider's cache.
		refresh(launchConfig);
	}
	
	/**
	 * Compares only the visible controls and uses the attribute keys of the panel's mode. A length
	 * mismatch is logged and counted as equal, and so is a failure reading the configuration.
	 */
	public boolean guiSameAsLaunchConfig(ILaunchConfiguration launchConfig)
	{
		try
		{
			if (isResetShowing())
			{
				List<String> runOutOfResetList = launchConfig.getAttribute(isOneOff() ? ResetData.OneOffRunOutOfResetList : ResetData.RunOutOfResetList, 
					ResetData.Default_RunOutOfReset);
				if (isTableShowing())
				{
					// getElements may rebuild the cache if the processor changed, and then
					// compares rows freshly read from the configuration.
					Object[] elements = fContentProvider.getElements(launchConfig);
					if (elements != null)
					{
						TableCoreResetOptions[] optionsTable = (TableCoreResetOptions[])elements;
						if (runOutOfResetList.size() == optionsTable.length)
						{
							int i = 0;
							for (TableCoreResetOptions coreOptions : optionsTable)
							{
								// Row i is compared with stored entry i; for example, a row set to
								// true against stored "false" returns false at once.
								if (coreOptions.runOutOfReset != Boolean.valueOf(runOutOfResetList.get(i++)).booleanValue())
									return false;
							}
						}
						else
						{
							CWExceptionLogger.logAssert(false, "Things are out of synch between the table content provider and the launch configuration.");
						}
					}
				}
				else if (isShowing((GridData)fRunOutOfResetButton.getLayoutData()))
				{
					// The single checkbox is compared only when exactly one entry is stored.
					if (runOutOfResetList.size() == 1)
					{
						if (fRunOutOfResetButton.getSelection() != Boolean.valueOf(runOutOfResetList.get(0)).booleanValue())
							return false;
					}
					else
					{
						CWExceptionLogger.logAssert(false, "Things are out of synch between the table content provider and the launch configuration.");
					}
				}
			}
			if (isTargetInitShowing())
			{
				if (m_useTargetInit.getSelection() != launchConfig.getAttribute(isOneOff() ? ResetData.OneOff_Use_Target_Init : BaseInitializationData.Use_Target_Init, false))
					return false;
				if (!fInitFileBlock.getFilePath().equals(launchConfig.getAttribute(isOneOff() ? ResetData.OneOff_Target_Init_File : BaseInitializationData.Target_Init_File, "")))
					return false;
			}
		}
		catch (CoreException exc)
		{
			CWExceptionLogger.log(exc);
			return true;
		}
		return true;
	}
	
	/**
	 * Estimates pixel height from the font size; a 9-point font with three rows gives (9 + 10) *
	 * (1 + 3) + 30 = 106.
	 */
	private int calculateHeightForRows(Control control, int rows)
	{
		// Only the first FontData is used, and its height is in points.
		FontData fdata = control.getFont().getFontData()[0];
		int height = fdata.getHeight();
		return (height + 10) * (1 + rows) + 30; // 1 for hdr
	}
}
