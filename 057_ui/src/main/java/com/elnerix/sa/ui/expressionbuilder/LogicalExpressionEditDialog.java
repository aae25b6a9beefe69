package com.elnerix.sa.ui.expressionbuilder;

import com.elnerix.sa.ui.UIResourceBundle;
import com.elnerix.sa.ui.expressionbuilder.model.DataExpression;
import com.elnerix.sa.ui.expressionbuilder.model.LogicalExpression;

import org.eclipse.jface.dialogs.TrayDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/**
 * Chooses the operator of a group of an expression: AND, OR or NOT of its members.
 */
public class LogicalExpressionEditDialog extends TrayDialog
{
	private static final String[] OPERATORS = { "AND", "OR", "NOT" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

	private LogicalExpression sourceExp = null;
	private LogicalExpression resultExp = null;
	private Combo operators = null;

	public LogicalExpressionEditDialog(Shell shell) {
		super(shell);
	}

	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(UIResourceBundle.expressionbuilder_LogicalExpressionDialog_Title);
	}

	/**
	 * @param inSourceExp the group to edit, or null for a new one
	 */
	public void setInputExpression(LogicalExpression inSourceExp) {
		sourceExp = inSourceExp;
	}

	/**
	 * @return the group with the chosen operator and the members of the edited group
	 */
	public DataExpression getResult() {
		return resultExp;
	}

	protected Control createDialogArea(Composite parent) {
		Composite composite = (Composite) super.createDialogArea(parent);
		composite.setLayout(new GridLayout(2, false));
		Label label = new Label(composite, SWT.NONE);
		label.setText(UIResourceBundle.expressionbuilder_LogicalExpressionDialog_OpLabel);
		operators = new Combo(composite, SWT.READ_ONLY);
		operators.setItems(OPERATORS);
		operators.setToolTipText(UIResourceBundle.expressionbuilder_LogicalExpressionDialog_OperatorHelp);
		operators.setText(sourceExp != null ? sourceExp.getOperator() : OPERATORS[0]);
		return composite;
	}

	protected void okPressed() {
		resultExp = sourceExp != null ? new LogicalExpression(sourceExp.getIsaDataExpression()) : new LogicalExpression(operators.getText());
		resultExp.changeOperator(operators.getText());
		super.okPressed();
	}
}
