/*
 * Defines a JFace action shown as a drop-down menu entry. Its id equals its label text, and it
 * keeps a reference to a stalls table viewer.
 */
package com.elnerix.analysis.editors.stalls.sim;

import org.eclipse.jface.action.Action;

public class StallsContextMenuAction extends Action
{
	private StallsTableViewer stallsTableViewer = null;
	
	public StallsContextMenuAction(String text, StallsTableViewer stallsTableViewer)
	{
		super(text, AS_DROP_DOWN_MENU);
		
		this.setId(text);
		this.stallsTableViewer	= stallsTableViewer;		
	}
	
	public void run()
	{
	}	
}
