package com.elnerix.core.ide.cwprojectImporter;

import com.elnerix.core.ide.cwprojectImporter.mcpReader.ICWTarget;

import java.util.regex.Pattern;

import org.w3c.dom.Element;

/**
 * Which of a target's own access paths the import keeps (<code>AccessPathFilter</code>): those
 * whose path matches the pattern, or for which the filter's variable, given the path, is
 * "true". With filters, a path no filter keeps is left out.
 */
public class AccessPathFilter {

	private final Pattern pattern;
	private final String variable;
	private final Preferences.VariableNode variableNode;
	private final Preferences preferences;

	public AccessPathFilter(Element e, Preferences preferences) {
		this.preferences = preferences;
		String p = e.getAttribute("pattern"); //$NON-NLS-1$
		pattern = p.length() > 0 ? Pattern.compile(p) : null;
		variable = e.getAttribute("variable"); //$NON-NLS-1$
		variableNode = preferences.parseVariable(e);
	}

	public boolean filter(ICWTarget target, CWAccessPath path) {
		if (pattern != null && pattern.matcher(path.getPath()).matches())
			return true;
		if (variable.length() > 0) {
			preferences.load(target);
			preferences.setVariable(variable, path.getPath());
			return "true".equals(preferences.calculate(variableNode)); //$NON-NLS-1$
		}
		return false;
	}
}
