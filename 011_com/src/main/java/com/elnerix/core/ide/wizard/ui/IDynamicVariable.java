package com.elnerix.core.ide.wizard.ui;

import org.eclipse.core.resources.IResource;

/**
 * A variable whose value is computed when a wizard uses it (<code>${dynamic:name}</code> in a
 * wizard description, or a <code>dynamic</code> operand of an equals condition). The classes are
 * contributed with <code>dynamicVariable</code> elements of the wizardUI extension point.
 */
public interface IDynamicVariable {

	/**
	 * @param variableName the name after the <code>dynamic:</code> prefix
	 * @param originalProject the project the wizard was started from, or null
	 * @param ui the wizard UI the value is asked for
	 * @return the value, or null when this class does not know the variable
	 */
	String resolveDynamicVariable(String variableName, IResource originalProject, WizardUI ui);
}
