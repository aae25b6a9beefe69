/*
 * Holds the label, tooltip and layout options shared by RSE GUI components, and builds their outer
 * two-column container. createControl makes either a titled group or a plain tight grid composite
 * and applies the indent. dispose releases that container.
 */
package com.elnerix.cdt.debug.cw.core.ui.system.rse;

import com.elnerix.swt.CWSwtUtils;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;

/**
 * Base class for RseComponentGui implementors.
 *
 */
public abstract class RseComponentBase implements IRseComponentGui
{
	private String label;
	private String tooltip;
	private boolean showInGroup;
	private int indent;
	/**
	 * Read by subclasses through getSpan; createControl here always spans two columns.
	 */
	private int span;
	/**
	 * The last container built by createControl; each call replaces it, and dispose releases only
	 * that one.
	 */
	private Composite comp;
	
	public RseComponentBase(String label, String tooltip) {
		this.label = label;
		this.tooltip = tooltip;
		// Defaults: no group, no indent, and a span of two.
		showInGroup = false;
		indent = 0;
		span = 2;
	}
	
	public String getLabel() {
		return label;
	}

	public String getTooltip() {
		return tooltip;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setTooltip(String tooltip) {
		this.tooltip = tooltip;
	}
	
	public void setShowInGroup(boolean showInGroup) {
		this.showInGroup = showInGroup;
	}

	public void setIndent(int indent) {
		this.indent = indent;
	}

	protected int getIndent() {
		return indent;
	}
	
	public void setSpan(int span) {
		this.span = span;
	}
	
	protected int getSpan() {
		return span;
	}

	public Control createControl(Composite parent, int style) {
		if (showInGroup) {	
			Group group = new Group(parent, SWT.NONE);
			group.setLayout(new GridLayout(2, false));
			group.setText(getLabel());
			group.setToolTipText(getTooltip());
			comp = group;
		}
		else {
			comp = CWSwtUtils.createTightGridComposite(parent, 2, false);
		}
		RseUtils.indent(comp, indent);
		RseUtils.span(comp, 2);
		return comp;
	}
	
	public void dispose() {
		// The null check and the reset make repeated dispose calls do nothing.
		if (comp != null) {
			comp.dispose();
			comp = null;
		}
	}
}
