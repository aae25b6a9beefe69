package com.elnerix.debuggershell.actions;

import com.elnerix.debuggershell.views.OutputConsole;

import java.util.ResourceBundle;

import org.eclipse.ui.part.ViewPart;
import org.eclipse.ui.texteditor.FindNextAction;

/**
 * This action subclasses FindNextAction and adds the checkScrollPosition() call
 * after the FindNextAction is completed.
 * <br>
 * The action is designed to be used in and with the OutputConsole class
 */
public class DebuggerShellFindNextAction extends FindNextAction {
	
	ResourceBundle m_bundle;
	/**
	 * Must be non-null, because run() dereferences it after every search.
	 */
	OutputConsole m_outputConsole;
	
	/**
	 * constructor for this class
	 * @param bundle  resource bundle for display text
	 * @param prefix resource bundle prefix
	 * @param target associated view part
	 * @param outputConsole the outputConsole associated with this action
	 * @param forward true is forward search, false is backward
	 */
    public DebuggerShellFindNextAction(ResourceBundle bundle, 
    		String prefix, ViewPart target, OutputConsole outputConsole, boolean forward) {
        // forward picks the search direction. The bundle and prefix supply the action's display
        // text.
        super(bundle, prefix, target, forward);
        m_outputConsole = outputConsole;
    }    

    /**
     * overriden run method.  This method calls the run method then calls
     * checkScrollPosition on the outputConsole.
     * @see org.eclipse.ui.texteditor.FindNextAction#run()
     */
    public void run () {
    	// The search runs first so the console mode check sees the selection and scroll position
    	// the search produced.
    	super.run();

    	//make sure the scroll position/console mode is correct
    	//after the action has completed
    	m_outputConsole.checkScrollPosition();    	
    }
}
