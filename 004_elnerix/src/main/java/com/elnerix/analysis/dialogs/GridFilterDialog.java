/*
 * Builds an SWT filter dialog over a grid viewer where the user fills up to six qualifier rows
 * (taken from the grid's columns), picks AND or OR to join them, and sends the resulting clauses
 * to the grid. open() creates the shell, builds the qualifiers group, the action buttons and the
 * options group, binds help contexts, then runs its own event loop until the shell is disposed. OK
 * and Apply both call doFilter, which keeps only rows whose column, operator and value are all
 * non-empty. OK, Cancel and closing the window all end in dispose(), which the dialogDisposed flag
 * guards so the shell is disposed at most once per open.
 */
package com.elnerix.analysis.dialogs;

import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.PluginLog;
import com.elnerix.analysis.editors.ColumnInfo;
import com.elnerix.analysis.editors.CtTableViewer;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.help.IWorkbenchHelpSystem;

/*
	This is a contextual filter dialog for a grid window
*/

public class GridFilterDialog extends Dialog implements IFindFilterDialog
{
	// No of rows
	public static final int NO_QUALIFIER_ROWS = 6;
	/**
	 * Null until createQualifiersGroup runs, so setHelpContextIds, resetGUI and doFilter must only
	 * be called after the dialog has been built.
	 */
	protected GridRowOpInfo rowOpInfo[];
	
	private Shell dialogShell;
	/**
	 * Set to true by dispose() or by the shell's dispose listener, and reset on each open() so the
	 * same instance can be opened again.
	 */
	private boolean dialogDisposed = false;
	
	protected CtTableViewer gridWin;
	protected ColumnInfo[] origCol;	// original columns

	private Group grpOptions;
	private Label lblLogOp;
	private Button btnOr;
	private Button btnAnd;
	private Composite cmpLogOps;
	private Button cancel;
	private Button clearAll;
	private Button apply;
	private Button ok;
	private Composite actionsPane;
	private Group grpQualifiers;

	public GridFilterDialog(CtTableViewer gridWin, ColumnInfo[] colInfo) 
	{
		// The parent shell is taken from the grid viewer's parent, so the dialog belongs to the
		// window that holds the grid.
		super(gridWin.getParent().getShell(), SWT.DIALOG_TRIM | SWT.RESIZE);
		this.gridWin = gridWin;
		
		// Identifies all the columns
		this.origCol = colInfo;
	}

	public void open()
	{
		try 
		{
			Shell parent = getParent();
			dialogShell = new Shell(parent, getStyle());
			dialogDisposed = false;
			
			// The listener sets the flag before calling dispose(), so dispose() sees true and does
			// not dispose a shell that is already being disposed.
			dialogShell.addDisposeListener(new DisposeListener()
			{
				public void widgetDisposed(DisposeEvent ev)
				{
					dialogDisposed = true;
					dispose();
				}
			});

			// set dialog title
			dialogShell.setText(AnalysisPlugin.getUIResourceBundle().getString("gridfilter.title"));
			
			// Widgets must exist before layout() and pack(), so that pack() sizes the shell to its
			// contents.
			createGridDialog();
			
			dialogShell.layout();
			dialogShell.pack();
			dialogShell.open();

			Display display = dialogShell.getDisplay();
			// Local event loop, so open() only returns once the shell is disposed by OK, Cancel or
			// the window's close box.
			while (!dialogShell.isDisposed()) 
			{
				if (!display.readAndDispatch()) 
					display.sleep();
			}
		}
		catch (Exception e)
		{
			// Errors are printed and swallowed, so the caller gets no sign that open() failed.
			e.printStackTrace();
		}
	}
	
	private void createGridDialog()
	{
		GridLayout gridLayout = new GridLayout();
		// Two columns: the qualifiers group takes column one, the actions pane takes column two
		// across two rows, and the options group wraps to column one of the second row.
		gridLayout.numColumns = 2;
		dialogShell.setLayout(gridLayout);

		// Set the icon for the dialog
		dialogShell.setImage(gridWin.getIcon());
		
		try
		{
			// Order matters because GridLayout fills cells in creation order, and help binding
			// must come last because it needs every button and row to exist.
			createQualifiersGroup();
			createActionsPane();
			createOptionsGroup();
			
			// Now associate context sensitive help to the shell
			setHelpContextIds();
		}
		catch(Exception ex)
		{
			// A failure here is only logged, and open() still lays out and shows whatever was
			// built.
			PluginLog.printStackTrace(ex);
		}
	}

	private void setHelpContextIds()
	{
		IWorkbenchHelpSystem whs = PlatformUI.getWorkbench().getHelpSystem();
		String contextID = AnalysisPlugin.getHelpResourceBundle().getContextID("dialogs.contfilter");
		whs.setHelp(dialogShell, contextID);
		contextID = AnalysisPlugin.getHelpResourceBundle().getContextID("dialogs.contfilter.logop.and");
		whs.setHelp(btnAnd, contextID);
		contextID = AnalysisPlugin.getHelpResourceBundle().getContextID("dialogs.contfilter.logop.or");
		whs.setHelp(btnOr, contextID);
		contextID = AnalysisPlugin.getHelpResourceBundle().getContextID("dialogs.contfilter.ok");
		whs.setHelp(ok, contextID);
		contextID = AnalysisPlugin.getHelpResourceBundle().getContextID("dialogs.contfilter.apply");
		whs.setHelp(apply, contextID);
		contextID = AnalysisPlugin.getHelpResourceBundle().getContextID("dialogs.contfilter.clearall");
		whs.setHelp(clearAll, contextID);
		contextID = AnalysisPlugin.getHelpResourceBundle().getContextID("dialogs.contfilter.cancel");
		whs.setHelp(cancel, contextID);
		
		// Every row gets the same three help contexts, one each for its column combo, operator
		// combo and value field.
		for (int i = 0; i < rowOpInfo.length; i++)
		{
			contextID = AnalysisPlugin.getHelpResourceBundle().getContextID("dialogs.contfilter.qualif.column");
			whs.setHelp(rowOpInfo[i].getColCombo(), contextID);
			contextID = AnalysisPlugin.getHelpResourceBundle().getContextID("dialogs.contfilter.qualif.operator");
			whs.setHelp(rowOpInfo[i].getOpCombo(), contextID);
			contextID = AnalysisPlugin.getHelpResourceBundle().getContextID("dialogs.contfilter.qualif.value");
			whs.setHelp(rowOpInfo[i].getTxtField(), contextID);
		}
	}
	
	private void createQualifiersGroup() 
	{
		grpQualifiers = new Group(dialogShell, SWT.NONE);
		GridLayout grpQualifiersLayout = new GridLayout();
		grpQualifiersLayout.numColumns = 3;
		
		// Set the layout data
		GridData grpQualifiersLData = new GridData();
		grpQualifiersLData.grabExcessHorizontalSpace = true;
		grpQualifiersLData.grabExcessVerticalSpace = true;
		grpQualifiersLData.horizontalAlignment = GridData.FILL;
		grpQualifiersLData.verticalAlignment = GridData.FILL;
		grpQualifiers.setLayoutData(grpQualifiersLData);

		grpQualifiers.setLayout(grpQualifiersLayout);
		grpQualifiers.setText(AnalysisPlugin.getUIResourceBundle().getString("gridfilter.qualifiers.label"));
		
		// Create 'n' number of rows for filter column information
		rowOpInfo = new GridRowOpInfo[NO_QUALIFIER_ROWS];
		// Each row is parented to the group and given the full column list to choose from.
		for (int i=0; i< rowOpInfo.length; i++)
			rowOpInfo[i] = new GridRowOpInfo(grpQualifiers, origCol);
	}
	
	private void createActionsPane()
	{
		actionsPane = new Composite(dialogShell, SWT.NONE);
		GridLayout actionsPaneLayout = new GridLayout();
		actionsPaneLayout.makeColumnsEqualWidth = true;
		GridData actionsPaneLData = new GridData();
		actionsPaneLData.grabExcessVerticalSpace = true;
		actionsPaneLData.verticalAlignment = GridData.FILL;
		// Spanning two rows keeps the button column beside both the qualifiers group and the
		// options group.
		actionsPaneLData.verticalSpan = 2;
		actionsPane.setLayoutData(actionsPaneLData);
		actionsPane.setLayout(actionsPaneLayout);

		GridData okLData = new GridData();
		okLData.grabExcessHorizontalSpace = true;
		okLData.horizontalAlignment = GridData.FILL;
		ok = new Button(actionsPane, SWT.CENTER | SWT.PUSH);
		ok.setLayoutData(okLData);
		ok.setText(AnalysisPlugin.getUIResourceBundle().getString("common.ok.label"));
		ok.addSelectionListener(new SelectionListener()
		{
			public void widgetSelected(SelectionEvent ev)
			{
				// Filters first, then closes, so the grid already has the new clauses when the
				// dialog goes away.
				doFilter();
				dispose();
			}
			public void widgetDefaultSelected(SelectionEvent ev)
			{
			}
		});

		GridData applyLData = new GridData();
		applyLData.grabExcessHorizontalSpace = true;
		applyLData.horizontalAlignment = GridData.FILL;
		apply = new Button(actionsPane, SWT.CENTER | SWT.PUSH);
		apply.setLayoutData(applyLData);
		apply.setText(AnalysisPlugin.getUIResourceBundle().getString("common.apply.label"));
		apply.addSelectionListener(new SelectionListener()
		{
			public void widgetSelected(SelectionEvent ev)
			{
				// Filters without closing, so the user can refine the rows and apply again.
				doFilter();
			}
			public void widgetDefaultSelected(SelectionEvent ev)
			{
			}
		});

		GridData clearAllLData = new GridData();
		clearAllLData.grabExcessHorizontalSpace = true;
		clearAllLData.horizontalAlignment = GridData.FILL;
		clearAll = new Button(actionsPane, SWT.CENTER | SWT.PUSH);
		clearAll.setLayoutData(clearAllLData);
		clearAll.setText(AnalysisPlugin.getUIResourceBundle().getString("common.clearall.label"));
		clearAll.addSelectionListener(new SelectionListener()
		{
			public void widgetSelected(SelectionEvent ev)
			{
				// Only clears the dialog's controls; the grid keeps whatever filter was last
				// applied until OK or Apply is pressed again.
				resetGUI();
			}
			public void widgetDefaultSelected(SelectionEvent ev)
			{
			}
		});

		GridData cancelLData = new GridData();
		cancelLData.grabExcessHorizontalSpace = true;
		cancelLData.horizontalAlignment = GridData.FILL;
		cancel = new Button(actionsPane, SWT.CENTER | SWT.PUSH);
		cancel.setLayoutData(cancelLData);
		cancel.setText(AnalysisPlugin.getUIResourceBundle().getString("common.cancel.label"));
		cancel.addSelectionListener(new SelectionListener()
		{
			public void widgetSelected(SelectionEvent ev)
			{
				// Closes without calling the grid, so a filter already applied with Apply stays in
				// place.
				dispose();
			}
			public void widgetDefaultSelected(SelectionEvent ev)
			{
			}
		});
	}
		
	private void createOptionsGroup() 
	{
		grpOptions = new Group(dialogShell, SWT.NONE);
		GridLayout grpOptionsLayout = new GridLayout();
		grpOptionsLayout.numColumns = 2;

		// Set the layout data
		GridData grpOptionsLData = new GridData();
		grpOptionsLData.grabExcessHorizontalSpace = true;
		grpOptionsLData.horizontalAlignment = GridData.FILL;
		grpOptions.setLayoutData(grpOptionsLData);

		grpOptions.setLayout(grpOptionsLayout);
		grpOptions.setText(AnalysisPlugin.getUIResourceBundle().getString("gridfilter.options.label"));

		lblLogOp = new Label(grpOptions, SWT.NONE);
		lblLogOp.setText(AnalysisPlugin.getUIResourceBundle().getString("gridfilter.logicaloperator.label"));

		// Put in a composite (to group the radio buttons together)
		cmpLogOps = new Composite(grpOptions, SWT.NONE);
		GridLayout cmpLogOpsLayout = new GridLayout();
		cmpLogOpsLayout.makeColumnsEqualWidth = true;
		cmpLogOpsLayout.numColumns = 2;
		GridData cmpLogOpsLData = new GridData();
		cmpLogOpsLData.grabExcessHorizontalSpace = true;
		cmpLogOpsLData.horizontalAlignment = GridData.FILL;
		cmpLogOps.setLayoutData(cmpLogOpsLData);
		cmpLogOps.setLayout(cmpLogOpsLayout);
		
		GridData btnAndLData = new GridData();
		btnAndLData.grabExcessHorizontalSpace = true;
		btnAnd = new Button(cmpLogOps, SWT.LEFT | SWT.RADIO);
		btnAnd.setLayoutData(btnAndLData);
		btnAnd.setText(AnalysisPlugin.getUIResourceBundle().getString("gridfilter.logicaloperator.and"));
		
		// Default Value
		btnAnd.setSelection(true);
		
		btnOr = new Button(cmpLogOps, SWT.LEFT | SWT.RADIO);
		btnOr.setText(AnalysisPlugin.getUIResourceBundle().getString("gridfilter.logicaloperator.or"));
	}
	
	public void dispose() 
	{
		// OK, Cancel and the dispose listener can all reach here; the flag turns every call after
		// the first into a no-op.
		synchronized (this)
		{
			if (dialogDisposed == false)
			{
				// Important dispose the dialog as well
				dialogShell.dispose();
				dialogDisposed = true;
			}
		}
	}
	
	public void resetGUI()
	{
		// Resets all the GUI components
		for (int i=0; i<rowOpInfo.length; i++)
			rowOpInfo[i].reset();
		
		// Setting a radio button's selection in code does not clear its siblings in SWT, so both
		// buttons are set explicitly.
		btnAnd.setSelection(true);
		btnOr.setSelection(false);
	}
	
	// Returns true if logical AND mode has to be applied. Returns false
	// for logical OR mode
	// Note: the logical operators are common to all the rows!
	public boolean isLogicalAndMode()
	{
		// Reads the AND radio only; when it is not selected, doFilter treats the mode as OR.
		return btnAnd.getSelection();
	}
	
	public void doFilter()
	{
		// identifies all the clauses
		GridWinClause[] tmpCl = new GridWinClause[rowOpInfo.length];
		// Counts the complete rows and is also the next free slot in tmpCl.
		int nrow = 0;
		for (int i = 0; i < rowOpInfo.length; i++)
		{
			String colId = rowOpInfo[i].getSelectedColIdent();
			String op = rowOpInfo[i].getSelectedOp();
			String value = rowOpInfo[i].getTxtFieldValue();
			
			// A row is skipped if any of its three parts is null or empty; for example, with rows
			// 0 and 3 filled and the rest blank, nrow ends at 2.
			if (colId == null || colId.length() <= 0 ||
							op == null || op.length() <= 0 ||
							value == null || value.length() <= 0)
				continue;;
				
			tmpCl[nrow++] = new GridWinClause(colId, op, value);
		}
		// Copies only the filled slots, so the grid never receives null entries; with no complete
		// rows it receives an empty array.
		GridWinClause[] clauses = new GridWinClause[nrow];
		for (int i=0; i<nrow; i++)
		{
			clauses[i] = tmpCl[i];
		}
		
		// The operator is sent as the string "AND" or "OR", chosen from the radio state at the
		// moment of filtering.
		String logOp = "OR";
		if (isLogicalAndMode())
			logOp = "AND";

		// Applies the filter to the suppplied grid
		gridWin.doFilter(clauses, logOp);
	
		clauses = null;
	}
}
