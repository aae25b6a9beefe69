package com.elnerix.core.ide.newprojectwizard;

import com.elnerix.core.ide.wizard.ui.IDynamicVariable;
import com.elnerix.core.ide.wizard.ui.WizardException;
import com.elnerix.core.ide.wizard.ui.WizardUI;
import com.elnerix.core.ide.wizard.ui.WizardUtils;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.Stack;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.variables.VariablesPlugin;

/**  
 * <p>{@link VariablesScope} resolves <tt>${name}</tt> variables against a stack 
 * of nested scopes. Each scope holds a map of variable values; a lookup starts 
 * at the innermost scope and walks outwards until a value is found.</p>
 * <p>Resolved values are evaluated recursively, and a variable that refers back 
 * to itself causes a {@link WizardException}.</p>
 * <p>Special variables are recognised by a prefix: "unevaluated:", "editText:", 
 * "rseHostCombo:", "eclipse:", "system:", "dynamic:" and "filename:".</p>
 */
public class VariablesScope {
	private static final String UNEVALUATED_VARIABLE_PREFIX = "unevaluated:";
	private static final String EDIT_TEXT_VARIABLE_PREFIX = "editText:";
	private static final String RSE_HOST_COMBO_PREFIX = "rseHostCombo:";
	private static final String ENVIRONMENT_VARIABLE_PREFIX = "system:";
	private static final String ECLIPSE_VARIABLE_PREFIX = "eclipse:";
	
	/** Putting "filename:" before the name of an editText or unevaluated variable
	 *  causes only the filename to be returned instead of the full path */
	private static final String FILE_NAME_PREFIX = "filename:";
	
	Stack<HashMap<String, String>> variableValues;
	WizardUI ui;
	
	public VariablesScope(WizardUI wiz) {
		ui = wiz;
		variableValues = new Stack<HashMap<String, String>>();
	}
	
	public void enterNestedScope(VariablesGroup group) {
		HashMap<String, String> variables = new HashMap<String, String>();
		if(group != null)
			group.getActiveVariableValues(ui, variables);
		// Always push, even for a null group, so every leaveNestedScope has a matching entry.
		variableValues.push(variables);
	}
	public void leaveNestedScope() {
		// Stack.pop throws EmptyStackException if no scope was entered.
		variableValues.pop();
	}
	public int getDepth() {
		return variableValues.size();
	}
	
	public String evaluateString(String s) throws WizardException {
		return evaluateStringRecursive(s, new HashSet<String>());
	}
	private String evaluateStringRecursive(String s, Set<String> resolving) throws WizardException {
		if(s == null)
			return null;

		int endV, startV = s.indexOf("${");
		while(startV != -1) {
			endV = WizardUtils.getMatchingEndBrace(s, startV); 
			if(endV == -1)
				throw new WizardException(Messages.getString("NewProjectCreator_wizardException6",null)); //$NON-NLS-1$
			// An empty "${}" is skipped and kept verbatim.
			if(startV + 2 != endV) {
				String variableName = s.substring(startV + 2, endV);
				// Only names on the current resolution chain are held here, so a variable used
				// twice in one string is allowed, but a cycle such as a -> b -> a throws.
				if(resolving.contains(variableName))
					throw new WizardException(Messages.getString("NewProjectCreator_endlessVarLoop", new Object[]{variableName})); //$NON-NLS-1$
				// Special variables take precedence over scoped ones, and their values are
				// inserted without further evaluation.
				String value = getSpecialVariableValue(variableName);
				//if value is null, then it is not a special variable -- get the real value and evaluate it
				if(value == null) {
					//put it on the resolving list while it is being evaluated
					resolving.add(variableName);
					value = evaluateStringRecursive(getVariableValue(variableName), resolving);
					// Removed after evaluation so later sibling references to the same name are
					// not reported as loops.
					resolving.remove(variableName);
				}
				// An unresolved reference is left in the text as written, and the scan continues
				// after its closing brace.
				if(value != null) {
					s = WizardUtils.replaceVariableWithValue(s, "${" + variableName + "}", value);  //$NON-NLS-1$ //$NON-NLS-2$
					// Resume scanning just past the inserted value so it is never rescanned;
					// "${unevaluated:x}" becomes "${x}" and stays literal, since the scan restarts
					// four characters later.
					endV = startV + value.length();
				}
			}
			startV = s.indexOf("${", endV);  //$NON-NLS-1$
		}
		return s;
	}
	
	private String getSpecialVariableValue(String variableName) {
		if(variableName.startsWith(UNEVALUATED_VARIABLE_PREFIX)) {
			String unevaluated = variableName.substring(UNEVALUATED_VARIABLE_PREFIX.length());
			return "${" + unevaluated + "}"; //$NON-NLS-1$ //$NON-NLS-2$
		}
		if(variableName.startsWith(EDIT_TEXT_VARIABLE_PREFIX)) {
			String editTextFieldName = variableName.substring(EDIT_TEXT_VARIABLE_PREFIX.length());
			String text = null;
			if(ui!=null)
				text = ui.getEditFieldText(editTextFieldName);
			return text;
		}
		if(variableName.startsWith(RSE_HOST_COMBO_PREFIX)) {
			String rseHostComboFieldName = variableName.substring(RSE_HOST_COMBO_PREFIX.length());
			String systemID = null;
			if(ui!= null) {
				systemID = ui.getRemoteSystemID(rseHostComboFieldName);
			}
			return systemID;
		}
		if(variableName.startsWith(ECLIPSE_VARIABLE_PREFIX)) {
			variableName = variableName.substring(ECLIPSE_VARIABLE_PREFIX.length());
			try {
				// The rest of the name is handed to the Eclipse string substitution as an
				// expression; on failure the stripped text is returned unchanged.
				return VariablesPlugin.getDefault().getStringVariableManager().performStringSubstitution(variableName);
			} catch (CoreException e) {
				e.printStackTrace();
				return variableName;
			}
		}
		if(variableName.startsWith(ENVIRONMENT_VARIABLE_PREFIX)) {
			variableName = variableName.substring(ENVIRONMENT_VARIABLE_PREFIX.length());
			String value = System.getenv(variableName);
			return value;
		}
		if(variableName.startsWith("dynamic:")) { //$NON-NLS-1$
			variableName = variableName.substring("dynamic:".length()); //$NON-NLS-1$
			IDynamicVariable[] dvArray = com.elnerix.core.ide.wizard.ui.WizardInfo.getDVClasses(variableName);
			String dynValue = null;
			// The first class returning a non-null value wins, in array order.
			for (IDynamicVariable idv : dvArray) {
				dynValue = idv.resolveDynamicVariable(variableName, ui.getOriginalProject(), ui);
				if (dynValue != null)
					return dynValue;
			}
			return null; // If no such value exists
		}
		if(variableName.startsWith(FILE_NAME_PREFIX)) {
			variableName = variableName.substring(FILE_NAME_PREFIX.length());
			String value = VariablesScope.this.getVariableValue(variableName);
			if (value == null) //A direct reference such as filename:editText:name has no scope value
				value = ""; //$NON-NLS-1$
			int startIndex = value.indexOf("${"); //$NON-NLS-1$
			int endIndex = value.indexOf("}",startIndex); //$NON-NLS-1$
			if (endIndex != -1) { //In case the special variable filename: is put in front of  a normal value 
				if (startIndex+2 == endIndex) { //If empty value
					return null;
				}
				variableName = value.substring(startIndex+2, endIndex);
			}
			// Drops the first nine characters, the length of "editText:", so the name is expected
			// to carry that prefix.
			variableName = variableName.substring(EDIT_TEXT_VARIABLE_PREFIX.length());
			String fieldText = null;
			if(ui!=null)
				fieldText = ui.getEditFieldText(variableName);
			
			IPath projectFilePathInfo = null;
			if(fieldText != null) {
				projectFilePathInfo = new Path(fieldText);
			}
			
			String projectFilePath = null;
			if(projectFilePathInfo != null) {
				// toOSString uses platform separators, which the File.separator search below
				// relies on.
				projectFilePath = projectFilePathInfo.toOSString();
			}
			
			// Retrieve file name from project file path
			int slashIndex = -1;
			if(projectFilePath != null) {
				slashIndex = projectFilePath.lastIndexOf(File.separator);
			}
			
			// A path with no separator yields null, leaving the reference unreplaced.
			if(slashIndex == -1)
				return null;
			
			return projectFilePath.substring(slashIndex+1);
		}
		return null;
	}
	
	/**
	 * Last variable loaded has priority.  So loop in reverse.
	 */
	private String getVariableValue(String variableName) {
		int depth = variableValues.size();
		// Walk from the top of the stack so the innermost scope shadows outer ones.
		while(--depth >= 0) {
			HashMap<String, String> varValues = variableValues.elementAt(depth);
			String val = varValues.get(variableName);
			if(val != null)
				return val;
		}
		return null;
	}
}
