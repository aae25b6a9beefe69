package com.elnerix.analysis.dialogs;

import com.elnerix.analysis.editors.ColumnInfo;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/** A clean way to encode information for each filtering / finding row */
public class GridRowOpInfo {
	
	/**
	 * Constructor
	 * @param parent (the composite pane that contains it)
	 * @param colInfo (a reference to the array of columns)
	 */
	public GridRowOpInfo(Composite parent, ColumnInfo[] colInfo) {
		parentPane = parent;
		
		/* the internal database */
		colDatabase = new ColumnsDatabase(colInfo);

		/* layout stuff */
		colCombo = new Combo(parentPane, SWT.BORDER);
		// colName, colId and validOps are indexed in parallel. The same combo index selects a
		// row's name, identifier and operator list.
		colCombo.setItems(colDatabase.colName);
		// Creation order places these three widgets in consecutive cells of the parent's
		// three-column grid.
		opCombo = new Combo(parentPane, SWT.BORDER);
		txtField = new Text(parentPane, SWT.BORDER);

		/* Value (Text) field */
		{
			GridData txtFieldLData = new GridData();
			txtFieldLData.grabExcessHorizontalSpace = true;
			txtFieldLData.horizontalAlignment = GridData.FILL;
			txtField.setLayoutData(txtFieldLData);
		}
		
		/* init model */
		this.reset();
		
		/* listener to connect column and operation */
		colCombo.addSelectionListener(new SelectionListener() {

			public void widgetSelected(SelectionEvent ev) {
				try {
					int selection = colCombo.getSelectionIndex();
					// Any selected entry, including 0, replaces the operator list here. Exceptions
					// are ignored, so the row keeps its previous operators.
					if (selection >= 0) {
						opCombo.setItems(colDatabase.validOps[selection]);
						opCombo.select(0);
					}
				} catch (Exception ex) { /* do nothing */; }
			}
			public void widgetDefaultSelected(SelectionEvent ev) {}
		});

	}

	/* reset the model to the original state */
	public void reset () {
		try {
			if (colCombo.getItemCount() >= 0) {
				colCombo.select(0);
				opCombo.removeAll();
				// The operator list is restored to the one for column entry 0, with its first
				// operator selected.
				opCombo.setItems(colDatabase.validOps[0]);	/* reset the opCombo */
				opCombo.select(0);
			}
			txtField.setText(""); /* reset the Text field */
		} catch (Exception ex) { /* do nothing */; }
	}
	
	public Combo getColCombo() { return colCombo; }
	public Combo getOpCombo() { return opCombo; }
	public Text getTxtField() { return txtField; }
	
	/* parse the selected column and return a trimmed value  */
	public String getSelectedColIdent () {
		int index = colCombo.getSelectionIndex();
		// No selected column yields null, which doFind treats as an incomplete row.
		if (index < 0) { return null; }
		String str = colDatabase.colId[index];
		return str.trim();

	}

	/* parse the selected operation and return a trimmed value*/
	public String getSelectedOp () {
		// Uses the selected operator; with no selection (typed text) the combo's text is used.
		int index = opCombo.getSelectionIndex();
		String str = (index < 0) ? opCombo.getText() : opCombo.getItem(index);
		return str.trim();
	}

	/* parse the text and return the contents */
	public String getTxtFieldValue () {
		String str = txtField.getText();
		return str.trim();
	}

	/**
	 * Only drops references. The widgets belong to the parent composite and are disposed with it.
	 * Any later call on this row throws NullPointerException.
	 */
	public void cleanUpBeforeDeleted () {
		colCombo = null;
		opCombo = null;
		txtField = null;
		colDatabase = null;
	}

	/* internal columns database */
	private ColumnsDatabase colDatabase; 

	
	/* actual implementation is based on SWT and two combo boxes and a text field */
	private Combo colCombo;
	private Combo opCombo;
	private Text txtField;
	
	/* parent pane */
	private Composite parentPane;

}
