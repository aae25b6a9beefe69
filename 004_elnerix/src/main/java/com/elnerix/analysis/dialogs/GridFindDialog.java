package com.elnerix.analysis.dialogs;

import com.elnerix.analysis.AnalysisPlugin;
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

/**
 * Opens as a child shell of the viewer's shell, and open() does not return until that shell is
 * disposed.
 */
public class GridFindDialog extends Dialog implements IFindFilterDialog {
	
	/**
	 * Number of column/operator/value rows, all built up front; rows left incomplete are ignored
	 * by doFind.
	 */
	public static final int NO_QUALIFIER_ROWS = 6;
	
	
	/**
	 * Constructor
	 * @param gw (the parent grid window)
	 * @param colInfo (the array of column info) 
	 */
	public GridFindDialog(CtTableViewer gw, ColumnInfo[] colInfo) {
		// The parent shell comes from the viewer's parent, so the viewer must already be placed in
		// a composite.
		super(gw.getParent().getShell(), SWT.DIALOG_TRIM | SWT.RESIZE);

		gridWin = gw;
		origCol = colInfo;
	}
	
	/* (non-Javadoc)
	 * @see com.elnerix.analysis.dialogs.IFindFilterDialog#open()
	 */
	@Override
	public void open() {
		// Any failure while building or running the dialog is only printed, and open() returns
		// normally.
		try {
			Shell parent = getParent();
			dialogShell = new Shell(parent, getStyle());
			
			/* listener to check for dialog disposal */
			dialogDisposed = false;
			// Closing through the window frame ends up here. The flag is set before dispose() is
			// called, so dispose() does not dispose the shell a second time. The flag is cleared
			// first because each open() builds a new shell.
			dialogShell.addDisposeListener(new DisposeListener() {
	
				public void widgetDisposed(DisposeEvent ev) {
					GridFindDialog.this.dialogDisposed = true;
					GridFindDialog.this.dispose();
				}
			});
			
			dialogShell.setText(AnalysisPlugin.getUIResourceBundle().getString("gridfind.title"));
			// Widgets must all exist before layout() and pack(), so the shell is sized to fit
			// them.
			createGridDialog();
			dialogShell.layout();
			dialogShell.pack();
			dialogShell.open();
			Display display = dialogShell.getDisplay();
			// Private event loop: the caller blocks here until Cancel, the frame's close box or
			// dispose() destroys the shell.
			while (!dialogShell.isDisposed()) {
				if (!display.readAndDispatch()) display.sleep();
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Method to create the main dialog box 
	 */
	private void createGridDialog() {
		/* main pane (parent of a group and a sequence of sub-panes)*/
		GridLayout gridLayout = new GridLayout();
		// Two columns. The qualifiers group sits top left, the actions pane sits at the right
		// spanning both rows, and the options group sits bottom left.
		gridLayout.numColumns = 2;
		dialogShell.setLayout(gridLayout);
		dialogShell.setImage(gridWin.getIcon());
		
	/* create several components of the dialog */
		createQualifiersGroup();
		// Creation order fixes the grid cell. The actions pane must come second to take the right
		// column before the options group wraps to row two.
		createActionsPane();
		createOptionsGroup();
		
		// Must run after every widget and rowOpInfo exist, because it registers help on each of
		// them.
		setHelpContextIds();
	}
	
	/**
	 * set the context ids
	 */
	private void setHelpContextIds() {
		IWorkbenchHelpSystem whs = PlatformUI.getWorkbench().getHelpSystem();
		String contextID;
		
		contextID = AnalysisPlugin.getHelpResourceBundle().getContextID("dialogs.contfind");
		whs.setHelp(dialogShell, contextID); 	
		
		contextID = AnalysisPlugin.getHelpResourceBundle().getContextID("dialogs.contfind.logop.and");
		whs.setHelp(btnAnd, contextID);
		
		contextID = AnalysisPlugin.getHelpResourceBundle().getContextID("dialogs.contfind.logop.or");
		whs.setHelp(btnOr, contextID);
		
		contextID = AnalysisPlugin.getHelpResourceBundle().getContextID("dialogs.contfind.dir.forward");
		whs.setHelp(btnForward, contextID);
		
		contextID = AnalysisPlugin.getHelpResourceBundle().getContextID("dialogs.contfind.dir.backward");
		whs.setHelp(btnBackward, contextID);
		
		contextID = AnalysisPlugin.getHelpResourceBundle().getContextID("dialogs.contfind.find");
		whs.setHelp(find, contextID);
		
		contextID = AnalysisPlugin.getHelpResourceBundle().getContextID("dialogs.contfind.findnext");
		whs.setHelp(findNext, contextID);
		
		contextID = AnalysisPlugin.getHelpResourceBundle().getContextID("dialogs.contfind.clearall");
		whs.setHelp(clearAll, contextID);
		
		contextID = AnalysisPlugin.getHelpResourceBundle().getContextID("dialogs.contfind.cancel");
		whs.setHelp(cancel, contextID);
		
		/* for each picker */
		for (int i=0;i<rowOpInfo.length;i++) {
			// Every row shares the same three help contexts.
			contextID = AnalysisPlugin.getHelpResourceBundle().getContextID("dialogs.contfind.qualif.column");
			whs.setHelp((rowOpInfo[i].getColCombo()), contextID);
			contextID = AnalysisPlugin.getHelpResourceBundle().getContextID("dialogs.contfind.qualif.operator");
			whs.setHelp((rowOpInfo[i].getOpCombo()), contextID);
			contextID = AnalysisPlugin.getHelpResourceBundle().getContextID("dialogs.contfind.qualif.value");
			whs.setHelp((rowOpInfo[i].getTxtField()), contextID);
		}
	}
	
	
	/**
	 * Method to create the qualifiers group in the find interface 
	 */
	private void createQualifiersGroup() {
		/* qualifiers pane */
		GridData grpQualifiersLData;
		GridLayout grpQualifiersLayout;
		grpQualifiers = new Group(dialogShell, SWT.NONE);
		grpQualifiersLayout = new GridLayout();
		// Three columns, one per widget that each GridRowOpInfo adds in turn: column combo,
		// operator combo, value field.
		grpQualifiersLayout.numColumns = 3;
		grpQualifiersLData = new GridData();
		grpQualifiersLData.grabExcessHorizontalSpace = true;
		grpQualifiersLData.grabExcessVerticalSpace = true;
		grpQualifiersLData.horizontalAlignment = GridData.FILL;
		grpQualifiersLData.verticalAlignment = GridData.FILL;
		grpQualifiers.setLayoutData(grpQualifiersLData);
		grpQualifiers.setLayout(grpQualifiersLayout);
		grpQualifiers.setText(AnalysisPlugin.getUIResourceBundle().getString("gridfind.qualifiers.label"));
		
		/* qualifiers frame of the dialog */
		rowOpInfo = new GridRowOpInfo[NO_QUALIFIER_ROWS];
		for (int i=0;i<rowOpInfo.length;i++) {
			// All rows get the same column array, and each builds its own database from it.
			rowOpInfo[i] = new GridRowOpInfo(grpQualifiers, origCol); 
		}
		
	}

	/**
	 * Method to create the actions pane in the find interface 
	 */
	private void createActionsPane() {
		/* actions pane */
		GridData findLData, findNextLData, clearAllLData, cancelLData;
		GridLayout actionsPaneLayout;
		actionsPane = new Composite(dialogShell, SWT.NONE);
		actionsPaneLayout = new GridLayout();
		// Only one column here, so the buttons stack vertically and fill to a common width.
		actionsPaneLayout.makeColumnsEqualWidth = true;
		GridData actionsPaneLData = new GridData();
		actionsPaneLData.grabExcessVerticalSpace = true;
		actionsPaneLData.verticalAlignment = SWT.FILL;
		actionsPaneLData.verticalSpan = 2;
		actionsPane.setLayoutData(actionsPaneLData);
		actionsPane.setLayout(actionsPaneLayout);
		
		/* find button */
		findLData = new GridData();
		findLData.grabExcessHorizontalSpace = true;
		findLData.horizontalAlignment = GridData.FILL;
		find = new Button(actionsPane, SWT.PUSH | SWT.CENTER);
		find.setLayoutData(findLData);
		find.setText(AnalysisPlugin.getUIResourceBundle().getString("gridfind.find.label"));
		find.addSelectionListener(new SelectionListener() {

			public void widgetSelected(SelectionEvent ev) {
				// findMode 0 is Find and 1 is Find Next. The viewer decides what each means.
				GridFindDialog.this.doFind((short) 0);
			}
			public void widgetDefaultSelected(SelectionEvent ev) {}
		});
		
		/* find next button */
		findNextLData = new GridData();
		findNextLData.grabExcessHorizontalSpace = true;
		findNextLData.horizontalAlignment = GridData.FILL;

		findNext = new Button(actionsPane, SWT.PUSH | SWT.CENTER);
		findNext.setLayoutData(findNextLData);
		findNext.setText(AnalysisPlugin.getUIResourceBundle().getString("gridfind.findnext.label"));
		findNext.addSelectionListener(new SelectionListener() {

			public void widgetSelected(SelectionEvent ev) {
				GridFindDialog.this.doFind((short) 1);
			}
			public void widgetDefaultSelected(SelectionEvent ev) {}
		});
		
		/* clear all button */
		clearAllLData = new GridData();
		clearAllLData.grabExcessHorizontalSpace = true;
		clearAllLData.horizontalAlignment = GridData.FILL;
		clearAll = new Button(actionsPane, SWT.PUSH | SWT.CENTER);
		clearAll.setLayoutData(clearAllLData);
		clearAll.setText(AnalysisPlugin.getUIResourceBundle().getString("common.clearall.label"));
		clearAll.addSelectionListener(new SelectionListener() {

			public void widgetSelected(SelectionEvent ev) {
				GridFindDialog.this.resetGUI();
			}
			public void widgetDefaultSelected(SelectionEvent ev) {}
		});

		/* cancel button */
		cancelLData = new GridData();
		cancelLData.grabExcessHorizontalSpace = true;
		cancelLData.horizontalAlignment = GridData.FILL;
		cancel = new Button(actionsPane, SWT.PUSH | SWT.CENTER);
		cancel.setLayoutData(cancelLData);
		cancel.setText(AnalysisPlugin.getUIResourceBundle().getString("common.cancel.label"));
		cancel.addSelectionListener(new SelectionListener() {

			public void widgetSelected(SelectionEvent ev) {
				// Disposing the shell also ends the event loop in open().
				GridFindDialog.this.dispose();

			}
			public void widgetDefaultSelected(SelectionEvent ev) {}
		});
		
	}
	
	/**
	 * Method to create the options pane in the find interface 
	 */
	private void createOptionsGroup() {
		/* options group */
		GridData grpOptionsLData, cmpLogOpsLData, cmpDirectionLData;
		GridData btnAndLData, btnForwardLData;
		GridLayout grpOptionsLayout, cmpLogOpsLayout, cmpDirectionLayout;
		grpOptions = new Group(dialogShell, SWT.NONE);
		grpOptionsLayout = new GridLayout();
		grpOptionsLayout.numColumns = 2;
		grpOptionsLData = new GridData();
		grpOptionsLData.grabExcessHorizontalSpace = true;
		grpOptionsLData.horizontalAlignment = GridData.FILL;
		grpOptions.setLayoutData(grpOptionsLData);
		grpOptions.setLayout(grpOptionsLayout);
		grpOptions.setText(AnalysisPlugin.getUIResourceBundle().getString("gridfind.options.label"));

		/* logical operator label */
		lblLogOp = new Label(grpOptions, SWT.NONE);
		lblLogOp.setText(AnalysisPlugin.getUIResourceBundle().getString("gridfind.logicaloperator.label"));
		
		/** Logical operator frame of the options pane */
		cmpLogOps = new Composite (grpOptions, SWT.NONE);
		// SWT groups radio buttons by parent. A separate composite keeps AND/OR independent of
		// Forward/Backward.
		cmpLogOpsLayout = new GridLayout();
		cmpLogOpsLayout.makeColumnsEqualWidth = true;
		cmpLogOpsLayout.numColumns = 2;
		cmpLogOpsLData = new GridData();
		cmpLogOpsLData.grabExcessHorizontalSpace = true;
		cmpLogOpsLData.horizontalAlignment = GridData.FILL;
		cmpLogOps.setLayoutData(cmpLogOpsLData);
		cmpLogOps.setLayout(cmpLogOpsLayout);
		
		/* AND radio button */
		btnAndLData = new GridData();
		btnAndLData.grabExcessHorizontalSpace = true;
		btnAnd = new Button(cmpLogOps, SWT.RADIO | SWT.LEFT);
		btnAnd.setLayoutData(btnAndLData);
		btnAnd.setText(AnalysisPlugin.getUIResourceBundle().getString("gridfind.logicaloperator.and"));
		// AND is the default, and resetGUI() restores it.
		btnAnd.setSelection(true);

		/* OR radio button */
		btnOr = new Button(cmpLogOps, SWT.RADIO | SWT.LEFT);
		btnOr.setText(AnalysisPlugin.getUIResourceBundle().getString("gridfind.logicaloperator.or"));

		/* direction label */
		lblDirection = new Label(grpOptions, SWT.NONE);
		lblDirection.setText(AnalysisPlugin.getUIResourceBundle().getString("gridfind.direction.label"));

		/* Direction frame of the options pane */
		cmpDirection = new Composite(grpOptions, SWT.NONE);
		// Its own parent, so these radios form a group separate from AND/OR.
		cmpDirectionLayout = new GridLayout();
		cmpDirectionLayout.makeColumnsEqualWidth = true;
		cmpDirectionLayout.numColumns = 2;
		cmpDirectionLData = new GridData();
		cmpDirectionLData.grabExcessHorizontalSpace = true;
		cmpDirectionLData.horizontalAlignment = GridData.FILL;
		cmpDirection.setLayoutData(cmpDirectionLData);
		cmpDirection.setLayout(cmpDirectionLayout);
		
		/* forward radio button */
		btnForwardLData = new GridData();
		btnForwardLData.grabExcessHorizontalSpace = true;
		btnForward = new Button(cmpDirection, SWT.RADIO | SWT.LEFT);
		btnForward.setLayoutData(btnForwardLData);
		btnForward.setText(AnalysisPlugin.getUIResourceBundle().getString("gridfind.direction.forward"));
		// Forward is the default, and resetGUI() restores it.
		btnForward.setSelection(true);
		
		/* backward radio button */
		btnBackward = new Button(cmpDirection, SWT.RADIO | SWT.LEFT);
		btnBackward.setText(AnalysisPlugin.getUIResourceBundle().getString("gridfind.direction.backward"));

		
	}
	
	/* dispose the dialog shell once */
	@Override
	public void dispose() {
		// Safe to call more than once; only the first call disposes the shell.
		synchronized (this) {
			if (!dialogDisposed) {
				// Disposing fires the dispose listener, which re-enters this method on the same
				// thread. The lock is reentrant, and the listener has already set the flag, so the
				// inner call does nothing.
				dialogShell.dispose();			
				dialogDisposed = true;
			}
		}
	}
	
	/**
     * Method called by the Clear All button that resets all internal components
     */
	public void resetGUI () {
		// Returns every row and both radio groups to the state they had when first built.
		for (int i=0;i<rowOpInfo.length;i++) {
			(rowOpInfo[i]).reset();
		}
		/* reset radio buttons to original state */
		btnAnd.setSelection(true);
		btnForward.setSelection(true);
	}
	
	/**
     * Method called to get state of a radio button
     */
	public boolean isLogicalAndMode () {
		return btnAnd.getSelection();
	}
	
	/**
     * Method called to get state of a radio button
     */
	public boolean isFindForwardMode () {
		return btnForward.getSelection();
	}
	
	/**
     * Method called by the Find / Find Next buttons 
     * examines the actions pane and sends back the result to the grid window
     */
	public void doFind(short findMode) {
		/* temporary array of clauses */
		GridWinClause[] tmpCl = new GridWinClause[rowOpInfo.length];
		// Only rows with a column, an operator and a non-blank value count. For example, a value
		// of "  " trims to empty and the row is skipped. Kept rows stay in top-to-bottom order.
		int nrow = 0;
		
		/* collect the complete rows as clauses */
		for(int i=0;i<rowOpInfo.length;i++) {
			String colId = rowOpInfo[i].getSelectedColIdent();
			String op = rowOpInfo[i].getSelectedOp();
			String value = rowOpInfo[i].getTxtFieldValue();
			if (colId != null && colId.length() > 0 && op != null && op.length() > 0 && value != null && value.length() > 0) {
				tmpCl[nrow++] = new GridWinClause(colId, op, value);
			}
		}
		// Copied to an exact-size array, which is empty when no row is complete. The viewer is
		// still called in that case.
		GridWinClause[] clauses = new GridWinClause[nrow];
		for (int i=0;i<nrow;i++) { clauses[i]=tmpCl[i]; }
			
		/* get the direction of the propagation (0 = forward, 1 = backward) */
		short dir = 1; 
		// Direction code sent to the viewer: 0 is forward, 1 is backward.
		if (this.isFindForwardMode()) {
			dir = 0;
		}
		/* get the logical operator */
		String logOp = "OR";
		// The operator is sent as the literal text "AND" or "OR".
		if (this.isLogicalAndMode()) {
			logOp = "AND";
		}
		
		/* do the find by sending back the result to the grid window */
		gridWin.doFind(clauses, logOp, findMode, dir);

		/* cleanup */
		clauses = null;
	}
	
	/** handle to the grid window (parent of this dialog)  */
	protected CtTableViewer gridWin;
	
	/** original array of column info */
	protected ColumnInfo[] origCol;
		
	/*  the actual implementation is based on SWT */
	private Shell dialogShell;

	/* dispose flag */
	private boolean dialogDisposed = false;
	
	/* array of the information */
	protected GridRowOpInfo[] rowOpInfo; 
	
	/* internal components */
	private Group grpOptions;
	private Label lblLogOp;
	private Label lblDirection;
	private Button btnBackward;
	private Button btnForward;
	private Button btnOr;
	private Button btnAnd;
	private Composite cmpDirection;
	private Composite cmpLogOps;
	private Button cancel;
	private Button clearAll;
	private Button findNext;
	private Button find;
	private Composite actionsPane;
	private Group grpQualifiers;

}
