/*
 * Collects named variables, each holding an ordered list of candidate values guarded by condition
 * IDs, and resolves each variable to a single value. Values come from a parsed variables XML
 * element or from the addVariable methods. Repeated names add to the same variable instead of
 * replacing it. getActiveVariableValues walks each list in insertion order and takes the first
 * value whose condition the given WizardUI accepts, so earlier entries take priority.
 */
package com.elnerix.core.ide.newprojectwizard;

import com.elnerix.core.ide.wizard.ui.WizardException;
import com.elnerix.core.ide.wizard.ui.WizardUI;
import com.elnerix.core.ide.wizard.ui.WizardXMLElement;

import java.util.ArrayList;
import java.util.HashMap;

public class VariablesGroup {
	static final String TAG_VARIABLES="variables";  //$NON-NLS-1$
	private static final String TAG_VARIABLE="variable";  //$NON-NLS-1$
	private static final String TAG_ENUMERATED_VARIABLE = "enumeratedVariable";  //$NON-NLS-1$
	private static final String TAG_ENUMERATED_VARIABLE_VALUE="enumeratedValue";  //$NON-NLS-1$
	
	private static final String ATTR_NAME="name"; //$NON-NLS-1$
	private static final String ATTR_VALUE="value"; //$NON-NLS-1$
	private static final String ATTR_CONDITION_ID="conditionId"; //$NON-NLS-1$
	
	private ArrayList<Variable> variables;

	
	public VariablesGroup()  {
		variables = new ArrayList<Variable>();
	}
	
	public void addElement(WizardXMLElement wel) throws WizardException {
		addVariables(wel);
	}
	
	public void addVariables(WizardXMLElement wel) throws WizardException {
		wel.checkTag(TAG_VARIABLES);
		for (WizardXMLElement vgroup: wel.getChildren()) {
			// The variable is created before the child's tag is checked, so a child with any other
			// tag still registers its name, with no values.
			String varname =  vgroup.getRequiredAttribute(ATTR_NAME);
			Variable var = findVariable(varname);
			if (var == null) {
				var = new Variable(varname);
				variables.add(var);
			}
			if (vgroup.getName().equals(TAG_VARIABLE)) {
				var.addConditionValue(vgroup.getRequiredAttribute(ATTR_VALUE),
					vgroup.getOptionalAttribute(ATTR_CONDITION_ID, null));
			} else if (vgroup.getName().equals(TAG_ENUMERATED_VARIABLE)) {
				// Each enumeratedValue must carry a condition ID, unlike a plain variable, whose
				// condition is optional and may be null.
				for (WizardXMLElement evar : vgroup.getChildren()) {
					evar.checkTag(TAG_ENUMERATED_VARIABLE_VALUE);
					String value = evar.getRequiredAttribute(ATTR_VALUE);
					String cid = evar.getRequiredAttribute(ATTR_CONDITION_ID);
					var.addConditionValue(value, cid);
				}
			}			
		}
	}
	
	private Variable findVariable(String name) {
		for (Variable var : variables) {
			if (var.name.equals(name))
				return var;
		}
		return null;
	}


	/**
	 * Returned the active value for conditional variables.
	 * 
	 * @param conditionalEvaluator object or <code>null</code> to initialize default values.
	 */
	public void getActiveVariableValues(WizardUI conditionalEvaluator, HashMap<String, String> varValues) {
		for (Variable var : variables) {
			for (Variable.ConditionValue cval : var.values) {
				// A null evaluator takes the first value of every variable. For example, values
				// "a" under c1 and "b" under c2, with c1 false and c2 true, resolve to "b". put
				// overwrites an existing entry of that name, while a variable with no accepted
				// value leaves the map untouched.
				if (conditionalEvaluator == null || conditionalEvaluator.evaluateConditionID(cval.conditionID)) {
					varValues.put(var.name, cval.value);
					break;
				}
			}
		}
	}

	/**
	 * Add a conditional value to a variable, creating the variable if needed.
	 */
	public void addVariable(String varName, String value, String conditionID) {
		Variable var = findVariable(varName);
		if (var == null) {
			var = new Variable(varName);
			variables.add(var);
		}	
		var.addConditionValue(value, conditionID);
	}

	public void addEnumeratedVariable(String varName, String[] value,
			String[] conditionIDs) {
		// Mismatched array lengths are ignored silently and no variable is created; otherwise
		// value[i] is paired with conditionIDs[i].
		if (value.length != conditionIDs.length) {
			return;
		}
		
		Variable var = findVariable(varName);
		if (var == null) {
			var = new Variable(varName);
			variables.add(var);
		}	
		for (int i=0; i<value.length; i++) {
			var.addConditionValue(value[i], conditionIDs[i]);
		}
	}
	
	
	private static class Variable {
		private final String name;
		/**
		 * Insertion order is evaluation order, so it decides which value wins.
		 */
		private ArrayList<ConditionValue> values;
		
		Variable(String name) {
			this.name = name;
			this.values = new ArrayList<ConditionValue>();
		}
		
		void addConditionValue(String value, String conditionID) {
			ConditionValue cv = new ConditionValue();
			cv.conditionID = conditionID;
			cv.value = value;
			values.add(cv);
		}
		
		class ConditionValue {
			String conditionID;
			String value;
		}
	}
}
