/*
 * Shows per-function ALU/AGU usage in a vertical split, with the details table on top and a
 * summary pane below it. The summary pane holds a one-row parallelism table and a 4x6 matrix of
 * VLES counts by number of ALUs and AGUs. initGUI builds both panes and ends by calling
 * updateTables, which reads the details table's cell text back and sums it into the matrix and two
 * counters. It then writes percentages and counts into the summary tables. Print, filter, find,
 * name-length and column actions are passed on to the DetailsTableViewer, while print preview
 * builds its own document from the details table.
 */
package com.elnerix.analysis.editors.aluagu.sim;

import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.ResourceManager;
import com.elnerix.analysis.dialogs.PrintPreviewDialog;
import com.elnerix.analysis.printing.PrintDocument;
import com.elnerix.analysis.printing.PrintHLine;
import com.elnerix.analysis.printing.PrintTable;
import com.elnerix.analysis.printing.PrintTableBoxProvider;
import com.elnerix.analysis.printing.PrintTextBox;
import com.elnerix.analysis.printing.PrintVSpace;
import com.elnerix.analysis.stubs.DataObjM.AluAgu_DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FieldInfo;

import java.text.DecimalFormat;
import java.text.NumberFormat;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.part.EditorPart;

public class AluAguViewer extends SashForm {

	// Private Members

	private EditorPart parentEditor;

	/**
	 * Set by the constructor only when non-null; setAluAguObj replaces it without rebuilding the
	 * GUI.
	 */
	private AluAgu_DataObjDef aluAguObj;

	private DetailsTableViewer detailsTableView = null;

	/**
	 * Switched by handleFunctionNameShort/Long and read back through usingLongFuncNames.
	 */
	protected boolean useLongFuncNames = false;

	/**
	 * Has four rows (2, 1 and 0 AGU, then Total ALU) and seven columns; column 0 holds the row
	 * label and updateTables writes columns 1 to 6.
	 */
	Table summaryTable = null;

	/**
	 * Has a single row whose four cells receive ALU parallelism, ALU counter, AGU parallelism and
	 * AGU counter, in that order.
	 */
	Table summary2Table = null;

	/**
	 * Runs from 4 ALU down to 0 ALU, which is why updateTables flips its column index.
	 */
	private String summaryColumns[] = { "% / No. VLES", "4 ALU", "3 ALU",
			"2 ALU", "1 ALU", "0 ALU", "Total AGU", };

	private String summaryRows[] = { "2 AGU", "1 AGU", "0 AGU", "Total ALU", };

	private String summary2Columns[] = { "DALU Parallelism (0-4)",
			"DALU Counter", "AGU Parallelism (0-2)", "AGU Counter", };

	// Constructor

	/**
	 * Constructs a AluAguViewer
	 */
	public AluAguViewer(EditorPart parentEditor,
			org.eclipse.swt.widgets.Composite parent,
			AluAgu_DataObjDef aluAguObj) {
		super(parent, org.eclipse.swt.SWT.VERTICAL);
		this.parentEditor = parentEditor;

		// When the object is null no GUI is built and detailsTableView stays null, so the
		// delegating methods below cannot be used on such an instance.
		if (aluAguObj != null) {
			this.aluAguObj = aluAguObj;
			this.initGUI();
		}
	}

	// Accessors

	protected AluAgu_DataObjDef getAluAguObj() {
		return aluAguObj;
	}

	protected DataObjDef getDataObj() {
		return ((DataObjDef) aluAguObj);
	}

	public void setAluAguObj(AluAgu_DataObjDef aluAguObj) {
		this.aluAguObj = aluAguObj;
	}

	// Methods

	public void updateTables() {
		int i, j;
		NumberFormat formatter = new DecimalFormat("##0.00");
		// Indexed [AGU count][ALU count]; row 3 sums over AGU counts, column 5 sums over ALU
		// counts, and [3][5] is the grand total.
		int aguAlu[][] = new int[4][6];
		double aluParallelism = 0.0;
		double aguParallelism = 0.0;
		long aluCounter = 0;
		long aguCounter = 0;
		long vlesCount = 0;

		// first special case : if detail table is empty

		if (detailsTableView.getTableViewer().getTable().getItemCount() == 0) {

			// With no details rows, the parallelism cells and columns 1 to 5 of every summary row
			// are blanked, leaving the row labels in column 0.
			for (i = 0; i < 4; i++)

				summary2Table.getItem(0).setText(i, "");

			for (i = 0; i < 4; i++)

				for (j = 1; j < 6; j++)

					summaryTable.getItem(i).setText(j, "");

			return;

		}

		// Sums column 1, the VLES count per function. It is the denominator of every percentage
		// and parallelism value, and it is parsed as Integer, so non-numeric text throws.
		for (i = 0; i < detailsTableView.getTableViewer().getTable()
				.getItemCount(); i++) {

			vlesCount += new Integer(detailsTableView.getTableViewer().getTable()
					.getItem(i).getText(1)).longValue();

		}

		for (i = 0; i < 3; i++) {

			for (j = 0; j < 5; j++) {

				aguAlu[i][j] = 0;

			}

		}

		for (i = 0; i < detailsTableView.getTableViewer().getTable()
				.getItemCount(); i++) {

			// Columns 4 to 18 are the fifteen ALU/AGU combinations, ordered by ALU count from 4
			// down to 0 and, within each, by AGU count 2, 1, 0.
			for (j = 4; j < 19; j++) {

				String text = new String(detailsTableView.getTableViewer()
						.getTable().getItem(i).getText(j));

				// Keeps the token after the first "/ " up to the next space, so a cell such as
				// "25.00% / 40 VLES" yields 40. A cell without "/ " throws
				// ArrayIndexOutOfBoundsException.
				text = text.split("/ ")[1].split(" ")[0];

				long currentValue = new Long(text);

				// Example: j=8 gives (8-4)%3=1 and so row 2-1=1 (1 AGU), and (8-4)/3=1 and so
				// column 4-1=3 (3 ALU).
				aguAlu[2 - (j - 4) % 3][4 - (j - 4) / 3] += currentValue;

				aguAlu[3][4 - (j - 4) / 3] += (int) currentValue;

				aguAlu[2 - (j - 4) % 3][5] += (int) currentValue;

				aguAlu[3][5] += (int) currentValue;

				// Each VLES is weighted by its ALU count (and below, by its AGU count), so the
				// totals count unit uses rather than VLES.
				aluCounter += (4 - (j - 4) / 3) * currentValue;

				aguCounter += (2 - (j - 4) % 3) * currentValue;

				double doubleCurrentValue = (double) currentValue;

				double doubleVlesCount = (double) vlesCount;

				double detailsAbsolute = doubleCurrentValue / doubleVlesCount;

				double detailsPercent = detailsAbsolute * 100.0;

			}

		}

		for (i = 0; i < 4; i++) {

			for (j = 0; j < 6; j++) {

				double doubleAguAlu = (double) aguAlu[i][j];

				double doubleVlesCount = (double) vlesCount;

				double percent = (doubleAguAlu * 100.0) / doubleVlesCount;

				// The grand total cell is shown as 100% directly instead of the computed ratio.
				if (i == 3 && j == 5)

					percent = 100.0;

				// Maps ALU counts 4..0 to table columns 1..5, and sends column 5 of the matrix
				// (per-AGU totals) to column 6, "Total AGU".
				int column = j + 1;

				if (j < 5)

					column = 6 - column;

				int row = i;

				// Maps AGU counts 2, 1, 0 to table rows 0, 1, 2, while the totals row 3 stays in
				// place.
				if (i < 3)

					row = 2 - row;

				summaryTable.getItem(row).setText(column,
						formatter.format(percent) + "%" + " / "
								+ aguAlu[i][j] + " VLES");

			}

		}

		double doubleAluCounter = (double) aluCounter;

		double doubleAguCounter = (double) aguCounter;

		double doubleVlesCount = (double) vlesCount;

		// Example: 10 VLES, with 4 in alu3agu1 and 6 in alu1agu0, give aluCounter 4*3+6*1=18 and
		// aguCounter 4. That is parallelism 1.80 and 0.40.
		aluParallelism = doubleAluCounter / doubleVlesCount;

		aguParallelism = doubleAguCounter / doubleVlesCount;

		summary2Table.getItem(0).setText(0, formatter.format(aluParallelism));

		summary2Table.getItem(0).setText(1, new Long(aluCounter).toString());

		summary2Table.getItem(0).setText(2, formatter.format(aguParallelism));

		summary2Table.getItem(0).setText(3, new Long(aguCounter).toString());

	}

	/**
	 * Method that initializes the GUI
	 */
	protected void initGUI() {
		int i;
		GridData viewerLData;
		/* Set our layout */
		GridLayout viewerLayout = new GridLayout();
		viewerLayout.marginLeft = 1;
		viewerLayout.marginRight = 1;
		this.setLayout(viewerLayout);

		// The same layout and GridData objects are applied to this viewer and to the panes created
		// below, so each fills its cell in both directions.
		viewerLData = new GridData();
		viewerLData.grabExcessVerticalSpace = true;
		viewerLData.grabExcessHorizontalSpace = true;
		viewerLData.horizontalAlignment = GridData.FILL;
		viewerLData.verticalAlignment = GridData.FILL;
		this.setLayoutData(viewerLData);

		/* Create our details viewer */
		detailsTableView = new DetailsTableViewer(parentEditor, this, this);
		detailsTableView.setLayout(viewerLayout);
		detailsTableView.setLayoutData(viewerLData);

		// Create the summary table

		Composite summaryComposite = new Composite(this, SWT.NONE);

		summaryComposite.setLayout(viewerLayout);

		summaryComposite.setLayoutData(viewerLData);

		// Splits this sash 6:4 between the pane created first and the summary composite; it is
		// called only after both exist.
		this.setWeights(new int[] { 6, 4 });

		// label

		Text summaryText = new Text(summaryComposite, SWT.READ_ONLY);

		summaryText.setText("SUMMARY:");

		summaryText.setSize(summaryText.computeSize(SWT.DEFAULT, SWT.DEFAULT));

		SashForm summarySashForm = new SashForm(summaryComposite,
				org.eclipse.swt.SWT.VERTICAL);

		summarySashForm.setLayout(viewerLayout);

		summarySashForm.setLayoutData(viewerLData);

		// 1st section (DALU Parallelism, DALU Counter, AGU
		// Parallelism, AGU Counter columns)

		summary2Table = new Table(summarySashForm, SWT.SINGLE
				| SWT.FULL_SELECTION | SWT.HIDE_SELECTION);

		summary2Table.setLayout(viewerLayout);

		summary2Table.setLayoutData(viewerLData);

		summary2Table.setHeaderVisible(true);
		summary2Table.setLinesVisible(true);

		TableColumn tableColumns[] = new TableColumn[summary2Columns.length];
		for (i = 0; i < summary2Columns.length; i++) {
			tableColumns[i] = new TableColumn(summary2Table, SWT.CENTER);
			if (summary2Columns[i] != "") {
				tableColumns[i].setText(summary2Columns[i]);
			}
			tableColumns[i].setWidth(117);
		}

		// Creates the single empty row that updateTables reaches with getItem(0).
		new TableItem(summary2Table, SWT.NONE);

		// 2nd section (ALU/AGU usage as percent and number of VLES)

		summaryTable = new Table(summarySashForm, SWT.SINGLE
				| SWT.FULL_SELECTION | SWT.HIDE_SELECTION);
		summaryTable.setHeaderVisible(true);
		summaryTable.setLinesVisible(true);
		summaryTable.setLayout(viewerLayout);
		summaryTable.setLayoutData(viewerLData);
		tableColumns = new TableColumn[summaryColumns.length];
		for (i = 0; i < summaryColumns.length; i++) {
			tableColumns[i] = new TableColumn(summaryTable, SWT.CENTER);
			if (summaryColumns[i] != "")
				tableColumns[i].setText(summaryColumns[i]);
			if (i > 0)
				tableColumns[i].setWidth(130);
			else
				tableColumns[i].setWidth(100);
		}

		// Creates the four labelled rows in summaryRows order, which updateTables' row flip relies
		// on.
		for (i = 0; i < summaryRows.length; i++) {
			TableItem summaryItem = new TableItem(summaryTable, SWT.NONE);
			summaryItem.setText(0, summaryRows[i]);
			summaryItem.setBackground(0, summaryTable.getDisplay()
					.getSystemColor(SWT.COLOR_GRAY));
		}

		// On focus loss the editor's contributor is cast to AluAguEditorActionBarContributor and
		// told, if one is present.
		addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent e) {
				AluAguEditorActionBarContributor actionBarContributor = (AluAguEditorActionBarContributor) parentEditor
						.getEditorSite().getActionBarContributor();
				if (actionBarContributor != null) {
					actionBarContributor.focusLost();
				}
			}

		});

		// Splits the summary pane 2:5 between the parallelism table and the ALU/AGU matrix.
		summarySashForm.setWeights(new int[] { 2, 5 });

		// Must come last, because it reads the details table and writes into both summary tables,
		// which are created above.
		updateTables();

	}

	/**
	 * Set the focus to this viewer
	 * 
	 */
	public boolean setFocus() {
		return detailsTableView.setFocus();
	}

	/**
	 * Cleanup when this viewer is destroyed
	 * 
	 */
	public void cleanup() {
		detailsTableView.cleanup();
	}

	/**
	 * Accessor methods
	 * 
	 */
	public DetailsTableViewer getDetailsViewer() {
		return detailsTableView;
	}

	/**
	 * Method to print the data.
	 * 
	 */
	public void handlePrint() {
		detailsTableView.handlePrint();
	}

	/**
	 * Method to show a print preview of the data.
	 * 
	 */
	public void handlePrintPreview() {
		// The preview holds the editor part name, a spacer, a rule, another spacer and the details
		// table; the summary tables are not included.
		PrintDocument doc = new PrintDocument("Alu-Agu usage");

		PrintTextBox partNameBox = new PrintTextBox(doc);
		partNameBox.setText(parentEditor.getPartName());

		new PrintVSpace(doc, 0.1);
		new PrintHLine(doc, 0.02, 2);
		new PrintVSpace(doc, 0.5);

		org.eclipse.swt.widgets.Table swtTable = getDetailsViewer()
				.getTableViewer().getTable();

		PrintTable printTable = new PrintTable(doc);
		printTable.setTable(swtTable);
		printTable.setBoxProvider(new PrintTableBoxProvider());

		String printPreviewTitle = AnalysisPlugin.getUIResourceBundle()
				.getString("printpreview.title");

		PrintPreviewDialog printPreviewDialog = new PrintPreviewDialog(
				this.getShell(), printPreviewTitle, ResourceManager
						.getImage(AnalysisPlugin.getUIResourceBundle().getPath(
								"common.filter.enabled.iconfile")), doc);

		printPreviewDialog.open();
	}

	/**
	 * Method to handle the filter action.
	 * 
	 */
	public void handleFilter() {
		getDetailsViewer().handleFilter();
	}

	/**
	 * Method to handle the find action.
	 * 
	 */
	public void handleFind() {
		getDetailsViewer().handleFind();
	}

	/**
	 * Method to switch to short function names
	 * 
	 */
	public void handleFunctionNameShort() {
		// The flag is set here before the details viewer is told to switch.
		useLongFuncNames = false;
		detailsTableView.handleFunctionNameShort();
	}

	/**
	 * Method to switch to long function names
	 * 
	 */
	public void handleFunctionNameLong() {
		useLongFuncNames = true;
		detailsTableView.handleFunctionNameLong();
	}

	public boolean usingLongFuncNames() {
		return useLongFuncNames;
	}

	/**
	 * Method to return the column names
	 * 
	 */
	public String[] getColumnNames() {
		// Column names come from the details viewer's FieldInfo, not from the summary tables.
		FieldInfo dFieldInfo[] = detailsTableView.getFieldInfo();
		String columnNames[] = detailsTableView.getColumnNames(dFieldInfo);
		return columnNames;
	}

	/**
	 * Method to handle column show/hide
	 * 
	 */
	public void handleColumnShowHide(String colName, boolean show) {
		detailsTableView.handleColumnShowHide(colName, show);
	}

	/**
	 * Method to handle the active metric
	 * 
	 */
	public void handleActiveMetric(int metricIdx) {
	}

	/**
	 * Accessor for the active metric number, numbered from 0; always returns 0.
	 */
	public int getActiveMetric() {
		return 0;
	}

	/**
	 * Accessor for the metric names
	 * 
	 */
	public String[] getMetricNames() {
		return aluAguObj.getMetricNames();
	}

	/**
	 * Method to update menu/toolbar actions for the selected tab
	 * 
	 */
	public void updateActions() {
		// Obtain the action bar contributor for the editor
		AluAguEditorActionBarContributor actionBarContributor = (AluAguEditorActionBarContributor) parentEditor
				.getEditorSite().getActionBarContributor();
		// Only a present contributor is asked to refresh its page actions.
		if (actionBarContributor != null) {
			actionBarContributor.updatePageActions();
		}
	}

	public Image getIcon() {
		return ResourceManager
				.getImage(AnalysisPlugin.getUIResourceBundle().getPath(
						"codetest.performance.iconfile"));
	}

}
