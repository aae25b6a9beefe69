/*
 * Edits one compare expression through a field, an operator and a value chosen in the dialog.
 * setAvailableFields and setInputExpression must be called before the dialog is opened, because
 * createDialogArea reads both. Each time the field changes, handleFieldChanged builds a new
 * current expression and refills the operator and value choices. Every edit runs validate, which
 * colours bad entries red and enables OK only when all three entries pass. okPressed writes the
 * chosen operator and value into the current expression and keeps it as the result that getResult
 * returns.
 */
package com.elnerix.sa.ui.expressionbuilder;

import com.elnerix.sa.ui.UIResourceBundle;
import com.elnerix.sa.ui.expressionbuilder.model.CompareExpression;
import com.elnerix.sa.ui.expressionbuilder.model.DataExpression;

import java.util.Vector;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TrayDialog;
import org.eclipse.jface.window.IShellProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StackLayout;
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

public class CompareExpressionEditDialog extends TrayDialog
{
	/**
	 * sourceExp is the expression given by the caller, currentExp is rebuilt on every field
	 * change, and resultExp stays null until OK is pressed, so getResult returns null after a
	 * cancel.
	 */
	CompareExpression sourceExp=null;
	IsaFieldDefinitionVector fields=null;
	IsaFieldDefinition currentField=null;
	CompareExpression currentExp=null;
	CompareExpression resultExp=null;
	
	Combo field=null;
	Combo operators=null;
	Text valueText=null;
	/**
	 * value and valueText share valueComposite under a StackLayout, so only one is shown at a
	 * time: the combo when the expression offers a fixed list of values, otherwise the free text
	 * box.
	 */
	Combo value=null;
	
   // Instance variables
   Composite  valueComposite = null;
   StackLayout valueLayout   = null;
   
	
	public CompareExpressionEditDialog(Shell shell) {
		super(shell);
	}

	public CompareExpressionEditDialog(IShellProvider parentShell) {
		super(parentShell);
	}
	
	protected void configureShell(Shell shell)
	{
		super.configureShell(shell);
		shell.setText(UIResourceBundle.expressionbuilder_CompareExpressionDialog_Title);
	}

	public DataExpression getResult()
	{
		return resultExp;
	}
	
	protected boolean isResizable() { return true;}
	
	public void setInputExpression(CompareExpression inSourceExp)
	{
		this.sourceExp = inSourceExp;
	}
	
	public void setAvailableFields(IsaFieldDefinitionVector inFields)
	{
		this.fields = inFields;
	}
	
	protected void okPressed()
	{
		// resultExp is the same object as currentExp. validate keeps OK disabled while currentExp
		// is null, because validateData then fails. The value is read from the same widget that
		// validate checked.
		resultExp=currentExp;
		if(currentExp.getAvailableValues().size()>0)
			resultExp.setValueAsString(value.getText());
		else
			resultExp.setValueAsString(valueText.getText());
		resultExp.setOperatorID(CompareExpression.getOperatorID(operators.getText()));
		super.okPressed();
	}
	
	protected void cancelPressed()
	{
		super.cancelPressed();
	}

	
	protected Control createContents(Composite parent)
	{
		// validate runs again here because the OK button only exists after super.createContents.
		// The earlier call in createDialogArea finds no button, so setOKState changes nothing.
		Control result=super.createContents(parent);
		validate();
		return result;
	}
	
	protected Control createDialogArea(Composite parent)
	{
		Composite composite=(Composite)super.createDialogArea(parent);
		GridData data=new GridData(GridData.FILL_BOTH);
		data.grabExcessHorizontalSpace=true;
		data.grabExcessVerticalSpace=true;
		composite.setLayoutData(data);
		GridLayout layout=new GridLayout();
		layout.numColumns=3;
		composite.setLayout(layout);
		
		// Create the labels
		Label lField=new Label(composite,SWT.NONE);
		lField.setText(UIResourceBundle.expressionbuilder_CompareExpressionDialog_FieldLabel);
		Label lOperator=new Label(composite,SWT.NONE);
		lOperator.setText(UIResourceBundle.expressionbuilder_CompareExpressionDialog_OperatorLabel);
		Label lValue=new Label(composite,SWT.NONE);
		lValue.setText(UIResourceBundle.expressionbuilder_CompareExpressionDialog_ValueLabel);

		field=new Combo(composite,SWT.READ_ONLY);
		field.setToolTipText(UIResourceBundle.expressionbuilder_CompareExpressionDialog_FieldHelp);
		operators=new Combo(composite,SWT.READ_ONLY);
		operators.setToolTipText(UIResourceBundle.expressionbuilder_CompareExpressionDialog_OperatorHelp);
		data = new GridData();
		data.widthHint = 80;
		operators.setLayoutData(data);
		//
		// Create the state of the input field
		//
		this.valueComposite =
			new Composite(composite, SWT.NONE);
		
		this.valueLayout = new StackLayout();
		this.valueComposite.setLayout(this.valueLayout);
		
		this.value=new Combo(valueComposite,SWT.READ_ONLY);
		
		data=new GridData(GridData.FILL_HORIZONTAL);
		data.grabExcessHorizontalSpace=true;
		this.valueComposite.setLayoutData(data);
		value.setToolTipText(UIResourceBundle.expressionbuilder_CompareExpressionDialog_ValueHelp);
		valueText = new Text(this.valueComposite, SWT.BORDER | SWT.SINGLE);
		// The free text box is shown first, and repopulateValues switches to the combo when the
		// chosen field has fixed values.
		this.valueLayout.topControl =
		valueText;
		
		this.valueComposite.layout();
		
		currentField=null;
		if (fields != null) {
			for (long i = 0; i < fields.getCount(); i++) {
				IsaFieldDefinition f = fields.getNthOperator(i);
				String name = f.getFieldName();
				field.add(name);
				// The first field is selected by default, and a later field whose name matches the
				// source expression replaces it. No listeners are attached yet, so
				// handleFieldChanged is called directly. It replaces currentExp with an expression
				// built from the widgets.
				if( (i==0)||(sourceExp!=null && name.equals(sourceExp.getFieldName()) ))
				{
					field.setText(name);
					currentField=f;
					currentExp=sourceExp;
					handleFieldChanged();
				}
			}
		}
		
		field.addSelectionListener(new SelectionAdapter(){
			public void widgetSelected(SelectionEvent e){
				handleFieldChanged();
			}
		});
		field.addModifyListener(new ModifyListener(){
			public void modifyText(ModifyEvent e){
				handleFieldChanged();
			}
		});
		
		operators.addSelectionListener(new SelectionAdapter(){
			public void widgetSelected(SelectionEvent e){
				validate();
			}
		});
		operators.addModifyListener(new ModifyListener(){
			public void modifyText(ModifyEvent e){
				validate();
			}
		});
		value.addModifyListener(new ModifyListener(){
			public void modifyText(ModifyEvent e)
			{
				validate();
			}
		});
		valueText.addModifyListener(new ModifyListener(){
			public void modifyText(ModifyEvent e)
			{
				validate();
			}
		});
		
		// repopulateOperators is called once more after the loop. The widget values are then set
		// from the source expression.
		if(currentField!=null){
			repopulateOperators();
		}

		if(sourceExp!=null){
			field.setText(sourceExp.getFieldName());
			operators.setText(sourceExp.getOperator());
			// The source value is written into both value widgets, because which one is shown
			// depends on the expression.
			value.setText(sourceExp.getValueAsString());      
			valueText.setText(sourceExp.getValueAsString());
		}

      validate();

		return composite;
	}
	
	/**
	 * The combo index is used as the index into fields, which holds because the combo was filled
	 * in the same order. A fresh expression is created from the current operator and value text,
	 * and the operator and value lists are then refilled. An unknown name leaves the state
	 * unchanged, but it still validates.
	 */
	protected void handleFieldChanged(){
		String name=field.getText();
		int n=field.indexOf(name);
		if(-1 != n)
		{
			currentField=fields.getNthOperator(n);
			currentExp=(CompareExpression)CompareExpression.create(currentField, CompareExpression.getOperatorID(operators.getText()), value.getText());
			repopulateOperators();
			repopulateValues();
		}
		validate();
	}
	
	/**
	 * Keeps the current operator across refills and falls back to "==" when nothing is chosen.
	 */
	protected void repopulateOperators()
	{
		if(operators!=null)
		{
			String currentSelection = operators.getText();
			if(currentSelection.isEmpty())
			{
				//default to ==
				currentSelection="==";
			}
			operators.removeAll();
			if(currentField!=null)
			{
	   		// Bit k of the mask stands for the operator id 1<<k. For example, ops=5 adds id 1,
	   		// skips id 2, adds id 4, and stops once ops reaches 0. A negative mask adds nothing,
	   		// because the loop requires ops>0.
	   		long ops=currentField.getAvailableOperators();
	   		long opId=1;
	   		while(ops>0)
	   		{
	   			if(0!=(ops&1)){
	   				operators.add(CompareExpression.getOperatorName(opId));
	   			}
	   			ops>>=1;
	   			opId<<=1;
	   		}
			}
			// If the new field doesn't offer the old operator, validateOperator finds no matching
			// item and OK stays disabled.
			operators.setText(currentSelection);
		}
	}
	
	protected void repopulateValues()
	{
		if(value!=null)
		{
			String currentSelection=value.getText();
			value.removeAll();
		
			if(currentField!=null){
				// A throwaway expression with an empty value is built only to ask which values the
				// field allows.
				DataExpression e = CompareExpression.create(currentField, CompareExpression.getOperatorID(operators.getText()), "");
				if(e instanceof CompareExpression)
				{
					CompareExpression exp=(CompareExpression)e;
					Vector<String> values=exp.getAvailableValues();
					boolean	selectionIsValid=false;
					for (String v : values) {
						value.add(v);
						// check if current Selection is in list of possible values
						if(currentSelection.equals(v))
							selectionIsValid=true;
					}
					if(values.size() > 0)
					{
						// The old value is kept only if the new list still contains it. Otherwise
						// the first allowed value is chosen.
						if(currentSelection.isEmpty() || !selectionIsValid)
						{
							// select first item
							currentSelection=value.getItem(0);
						}
						this.valueLayout.topControl = value;
						this.valueComposite.layout();
					}
					else
					{
						this.valueLayout.topControl = valueText;
						this.valueComposite.layout();
					}
				}            
			}//end if currentField
			// restore current selection, or first item
			value.setText(currentSelection);
		}//end if value
	}
	
	protected boolean validate()
	{
		// grab the Operator string
		boolean r1 = validateOperator(operators.getText());
		// grab the String value in the Data field
		boolean r2 = validateData((currentExp!=null && currentExp.getAvailableValues().size()==0) ? valueText.getText() : value.getText());
		boolean r3=validateField(field.getText());
		boolean result=r1 && r2 && r3;		
		setOKState(result);
		return result;
	}
	
	protected void setOKState(boolean enabled)
	{
		if(enabled)
		{
			Button ok=getButton(IDialogConstants.OK_ID);
			if(ok!=null)
				ok.setEnabled(true);
		}else{
			Button ok=getButton(IDialogConstants.OK_ID);
			if(ok!=null)
				ok.setEnabled(false);
		}
	}
   
	protected boolean validateData(String newText)
	{
		// A missing expression counts as invalid data, so OK cannot be enabled before a field has
		// been chosen.
		boolean validData = (currentExp!=null)?currentExp.isValidValue(newText):false;
		if(validData)
		{
			Color black = value.getDisplay().getSystemColor(SWT.COLOR_BLACK);
			value.setForeground(black);
		}
		else
		{
			Color red = value.getDisplay().getSystemColor(SWT.COLOR_RED);
			value.setForeground(red);
		}
		
		return validData;
	}
	
	protected boolean validateOperator(String operatorName)
	{
		// The operator is valid only when its text exactly matches one of the entries that
		// repopulateOperators added.
		boolean invalid = -1 == operators.indexOf(operatorName);
		if(invalid)
		{
			Color red = value.getDisplay().getSystemColor(SWT.COLOR_RED);
			operators.setForeground(red);
		}
		else
		{
			Color black = value.getDisplay().getSystemColor(SWT.COLOR_BLACK);
			operators.setForeground(black);
		}
		
		return !invalid;
	}	

	
	protected boolean validateField(String fieldName)
	{
		// The field is valid only when its text exactly matches a name loaded from fields, so the
		// check fails whenever fields is null or empty.
		boolean invalid = -1 == field.indexOf(fieldName);
		if(invalid)
		{
			Color red = field.getDisplay().getSystemColor(SWT.COLOR_RED);
			field.setForeground(red);
		}
		else
		{
			Color black = field.getDisplay().getSystemColor(SWT.COLOR_BLACK);
			field.setForeground(black);
		}
		
		return !invalid;
	}
}
