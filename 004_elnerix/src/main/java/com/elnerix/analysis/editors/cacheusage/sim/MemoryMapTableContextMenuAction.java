package com.elnerix.analysis.editors.cacheusage.sim;

import org.eclipse.jface.action.Action;

/**
 * Context menu action for the MemoryMapTable right-click
 * functionality
 */
public class MemoryMapTableContextMenuAction extends Action {

	private MemoryMapTable memMapTable = null;

	/**
	 * The menu text is also used as the action id. The action uses the push button style.
	 */
	public MemoryMapTableContextMenuAction(String text, MemoryMapTable memMapTable) {
		super(text, AS_PUSH_BUTTON);
		
		setId(text);
		
		this.memMapTable = memMapTable;
	}

	@Override
	public void run(){
		this.memMapTable.showSource();
	}
}
