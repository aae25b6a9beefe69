/*
 * Defines a drop-down style context menu action whose id is its menu text and which keeps a
 * reference to a function statistics table.
 */
package com.elnerix.analysis.editors.cacheusage.sim;

import org.eclipse.jface.action.Action;

public class FunctionStatisticsContextMenuAction extends Action {
	private FunctionStatisticsTable functionStatisticsTable = null;

	public FunctionStatisticsContextMenuAction(String menuActionText,
			FunctionStatisticsTable fnTable) {
		super(menuActionText, Action.AS_DROP_DOWN_MENU);
		this.setId(menuActionText);

		this.functionStatisticsTable = fnTable;
	}

	public void run() {

	}
}
