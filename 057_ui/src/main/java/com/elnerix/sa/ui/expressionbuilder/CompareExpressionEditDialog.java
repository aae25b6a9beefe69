package com.elnerix.sa.ui.expressionbuilder;

import com.elnerix.sa.ui.SAUIPlugin;
import com.elnerix.sa.ui.expressionbuilder.model.CompareExpression;
import com.elnerix.sa.ui.expressionbuilder.model.DataExpression;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TrayDialog;
import org.eclipse.jface.window.IShellProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.mozilla.interfaces.IsaFieldDefinition;
import org.mozilla.interfaces.IsaFieldDefinitionVector;

/**
 * The dialog shown to edit/create CompareExpressions.
 *
 */
public class CompareExpressionEditDialog extends TrayDialog {

	/**
	 * The expression passed in to this dialog, if it is in edit mode.
	 */
	CompareExpression sourceExp = null;
	
	/**
	 * The list of fields for which comparisons may be made.
	 */
	IsaFieldDefinitionVector fields = null;
	
	/**
	 * The field definition currently selected.
	 */
	IsaFieldDefinition currentField = null;
	
	/**
	 * The CompareExpression defined by this dialog - or one in edit, resyncronized to the 
	 * the current field.
	 */
	CompareExpression currentExp = null;
	
	/**
	 * Result of this dialog, set when the dialog is closed by the OK button.
	 */
	CompareExpression resultExp = null;
	
	/**
	 * The field selector.
	 */
	Combo field = null;
	
	/**
	 * The operator selector.
	 */
	Combo operators = null;
	
	/**
	 * The value editor.
	 */
	Text value = null;
	
	/**
	 * Constructor.
	 * @param shell The parent.
	 */
	public CompareExpressionEditDialog(Shell shell) {
		super(shell);
	}

	/**
	 * Constructor.
	 * @param parentShell A provider for the parent.
	 */
	public CompareExpressionEditDialog(IShellProvider parentShell) {
		super(parentShell);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.window.Window#configureShell(org.eclipse.swt.widgets.Shell)
	 */
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText(SAUIPlugin.getUIResourceBundle().getString("expressionbuilder.CompareExpressionDialog.Title"));
	}

	/**
	 * Access to the result - the expression the user built.
	 * @return The CompareExpression if the user clicked OK, null otherwise
	 */
	public DataExpression getResult() {
		// Null until OK is pressed and still null after Cancel. The declared type is
		// DataExpression, but the value is always a CompareExpression.
		return resultExp;
	}
	
	protected boolean isResizable() {
		return true;
	}
	
	/**
	 * This is used to pass the list of available fields into this dialog.
	 * @param inFields List of searchable fields the user may compare to.
	 */
	public void setAvailableFields(IsaFieldDefinitionVector inFields) {
		// Call before open(). createDialogArea reads this list once to fill the field selector,
		// and handleFieldChanged indexes into it by combo position.
		this.fields = inFields;
	}

	/**
	 * Sets the expression to edit; initializes most of the controls on the dialog.
	 * @param inSourceExp The incoming CompareExpression to edit.
	 */
	public void setInputExpression(CompareExpression inSourceExp) {
		// Only stored here. createDialogArea reads it, so call this before open(); null means
		// create mode.
		this.sourceExp = inSourceExp;
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.Dialog#okPressed()
	 */
	protected void okPressed() {
		// OK is enabled only when validate() passes, and that needs a non-null currentExp, so an
		// expression is present here. If currentExp is still the passed-in expression, the new
		// value and operator are written into that same object.
		resultExp = currentExp;
		
		// Read from the dialog to set the result
		resultExp.setValueAsString(value.getText());
		resultExp.setOperatorID(CompareExpression.getOperatorID(operators.getText()));
		super.okPressed();
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.Dialog#cancelPressed()
	 */
	protected void cancelPressed() {
		super.cancelPressed();
	}

	/**
	 * Initial setup - default button OK, validation, etc.
	 */
	protected Control createContents(Composite parent) {
		// super.createContents builds the OK button only after createDialogArea, so the validate()
		// there cannot disable it. The call below sets the button's first state.
		Control result = super.createContents(parent);
		
		validate();
		return result;
	}
	
	/**
	 * Builds the dialog controls.
	 * @param parent The parent for this dialog.
	 * @return The control everything is created on.
	 */
	protected Control createDialogArea(Composite parent) {
		Composite composite = (Composite) super.createDialogArea(parent);
		
		GridData data = new GridData(GridData.FILL_BOTH);
		data.grabExcessHorizontalSpace = true;
		data.grabExcessVerticalSpace = true;
		composite.setLayoutData(data);
		
		GridLayout layout = new GridLayout();
		// Three columns: the labels make the first row, with the field, operator and value editors
		// under them.
		layout.numColumns = 3;
		composite.setLayout(layout);
		
		Label lField = new Label(composite, SWT.NONE);
		lField.setText(SAUIPlugin.getUIResourceBundle().getString(
		 	"expressionbuilder.CompareExpressionDialog.FieldLabel"));
		
		Label lOperator = new Label(composite, SWT.NONE);
		lOperator.setText(SAUIPlugin.getUIResourceBundle().getString(
			"expressionbuilder.CompareExpressionDialog.OperatorLabel"));
		
		Label lValue = new Label(composite, SWT.NONE);
		lValue.setText(SAUIPlugin.getUIResourceBundle().getString(
			"expressionbuilder.CompareExpressionDialog.ValueLabel"));
		
		field = new Combo(composite, SWT.NONE);
		field.setToolTipText((SAUIPlugin.getUIResourceBundle().getString(
			"expressionbuilder.CompareExpressionDialog.FieldHelp")));
		
		operators = new Combo(composite, SWT.NONE);
		operators.setToolTipText((SAUIPlugin.getUIResourceBundle().getString(
			"expressionbuilder.CompareExpressionDialog.OperatorHelp")));
		
		value = new Text(composite, SWT.BORDER | SWT.SINGLE);
		data = new GridData(GridData.FILL_HORIZONTAL);
		data.grabExcessHorizontalSpace = true;
		value.setLayoutData(data);
		value.setToolTipText((SAUIPlugin.getUIResourceBundle().getString(
			"expressionbuilder.CompareExpressionDialog.ValueHelp")));
		// In edit mode, currentField and currentExp are set only if the expression's field name
		// matches an available field. Otherwise the value stays invalid until a field is chosen.
		currentField = null;
		// Populate the fields from IsaFieldDefinition's
		if (fields != null) {
			for (long i=0; i<fields.getCount(); i++) {
				IsaFieldDefinition f = fields.getNthOperator(i);
				String name = f.getFieldName();
				field.add(name);
				if (sourceExp != null && name.equals(sourceExp.getFieldName())) {
					currentField = f;
					currentExp = sourceExp;
				}
			}
		}
		
		// Set up listeners
		field.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				handleFieldChanged();
			}
		});
		
		field.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				handleFieldChanged();
			}
		});
		
		operators.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				validate();
			}
		});
		
		operators.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				validate();
			}
		});
		
		value.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				validate();
			}
		});
		
		// In edit mode, fill the operators for the field of the expression being edited.
		if (currentField != null)
			repopulateOperators();
		
		// Set initial dialog state
		if (sourceExp != null) {
			// The listeners are already attached, so these setters run the same handlers as user
			// edits. Setting the field text can rebuild currentExp through handleFieldChanged.
			field.setText(sourceExp.getFieldName());
			operators.setText(sourceExp.getOperator());
			value.setText(sourceExp.getValueAsString());
		}
		
		validate();
		
		return composite;
	}
	
	/**
	 * Responsible for all actions necessary when the field is changed.
	 */
	protected void handleFieldChanged() {
		// Find the selected field
		String name = field.getText();
		// Items were added in the same order as fields, so the combo index is also the index into
		// fields. A name that matches no item leaves currentField and currentExp unchanged.
		int n = field.indexOf(name);
		if (-1 != n) {
			currentField = fields.getNthOperator(n);
			// A fresh expression is built on every field change, from whatever operator and value
			// text is present now.
			currentExp = (CompareExpression) CompareExpression.create(currentField, 
						CompareExpression.getOperatorID(operators.getText()), value.getText());
			repopulateOperators();
		}
		validate();
	}

	/**
	 * Fills the operator list based on what is returned from the current field definition and
	 * whether it is editing or creating.
	 */
	protected void repopulateOperators() {
		if (operators != null) {
			// removeAll also drops the typed text, so it is saved and restored. An operator the
			// new field lacks stays shown and validateOperator marks it red.
			String currentSelection = operators.getText();
			operators.removeAll();
			if (currentField != null) {
				long ops = currentField.getAvailableOperators(),
					opId = 1;
				// Bit k of the mask enables operator id 1<<k. For example, ops = 5 (binary 101)
				// lists ids 1 and 4.
				while (ops > 0) {
					if (0 != (ops & 1)) // Operator available
						operators.add(CompareExpression.getOperatorName(opId));
					opId <<= 1;
					ops >>= 1;
				}
			}
			operators.setText(currentSelection);
		}
	}
	
	/**
	 * Validates the current data ensuring that OK is disabled if anything is wrong.
	 * @return true if operator, value and field are all valid.
	 */
	protected boolean validate() {
		// All three checks run before the results are combined, so every control gets its colour
		// updated, not just the first invalid one.
		boolean r1 = validateOperator(operators.getText());
		boolean r2 = validateData(value.getText());
		boolean r3 = validateField(field.getText());
		boolean result = r1 && r2 && r3;
		setOKState(result);
		return result;
	}
	
	/**
	 * Enables or disables the OK button.
	 * @param enabled true to enabled OK
	 */
	protected void setOKState(boolean enabled) {
		if (enabled) {
			// getButton returns null until the button bar exists, for example during
			// createDialogArea.
			Button ok = getButton(IDialogConstants.OK_ID);
			if (ok != null) {
				ok.setEnabled(true);
			}
		} else {
			Button ok = getButton(IDialogConstants.OK_ID);
			if (ok != null) {
				ok.setEnabled(false);
			}
		}
	}

	/**
	 * Verifies that the given data value is compatible with the current field definition and
	 * sets the data editor to display red when out of range.
	 * @param newText The incoming string from the value editor to check.
	 * @return true if the data is valid.
	 */
	protected boolean validateData(String newText) {
		boolean validData = false;
		// With no expression yet (no field resolved), every value is invalid.
		if (currentExp != null) {
			validData = currentExp.isValidValue(newText);
		}
		if (validData) {
			Color black = value.getDisplay().getSystemColor(SWT.COLOR_BLACK);
			value.setForeground(black);
		} else {
			Color red = value.getDisplay().getSystemColor(SWT.COLOR_RED);
			value.setForeground(red);
		}
		return validData;
	}

	/**
	 * Verifies the operator.
	 * @param operatorName The incoming string from the operator editor.
	 * @return true if the operator is valid.
	 */
	protected boolean validateOperator(String operatorName) {
		// Only names in the current list pass, so an operator the selected field does not offer is
		// rejected.
		boolean invalid = -1 == operators.indexOf(operatorName);
		if (invalid) {
			Color red = value.getDisplay().getSystemColor(SWT.COLOR_RED);
			operators.setForeground(red);
		} else {
			Color black = value.getDisplay().getSystemColor(SWT.COLOR_BLACK);
			operators.setForeground(black);
		}
		return !invalid;
	}
	
	/**
	 * Verifies the field.
	 * @param fieldName The incoming string from the field editor.
	 * @return true if the field is valid.
	 */
	protected boolean validateField(String fieldName) {
		// Typed text is accepted only if it exactly matches an item.
		boolean invalid = -1 == field.indexOf(fieldName);
		if (invalid) {
			Color red = field.getDisplay().getSystemColor(SWT.COLOR_RED);
			field.setForeground(red);
		} else {
			Color black = field.getDisplay().getSystemColor(SWT.COLOR_BLACK);
			field.setForeground(black);
		}
		return !invalid;
	}
}
