/*
 * Adds two ARM tabs to the tab folder supplied by the base class: exceptions first, then
 * interrupts. Each tab gets a new control with the owning debugger page as its settings listener,
 * so selection changes in either tab reach that page.
 */
package com.elnerix.cdt.debug.cw.arm.ui;

import com.elnerix.cdt.debug.cw.core.ui.settings.AbstractDebuggerOptions;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;

/**
 * The Debugger panel for ARM.
 */
public class DebuggerOptions extends AbstractDebuggerOptions {
    
    /**
     * Constructor for DebuggerOptions.
     */
    public DebuggerOptions( DebuggerPage debuggerPage, Composite panel, int i_style ) {
        super(debuggerPage, panel, i_style);
    }
    
    @Override
    public void addCustomTabs(TabFolder folder) {
        TabItem tabItem = new TabItem(folder, SWT.NONE);
        tabItem.setText(ArmExceptions.getDisplayName());
        // The folder is the new control's parent, as SWT requires for a control shown by a tab
        // item.
        tabItem.setControl( new ArmExceptions( m_debuggerPage, folder, SWT.NONE ) );
        
        tabItem = new TabItem(folder, SWT.NONE);
        tabItem.setText(ArmInterrupts.getDisplayName());
        tabItem.setControl( new ArmInterrupts( m_debuggerPage, folder, SWT.NONE ) );
    }
        
    /**
     * Returns the identifier of this panel; this panel has none.
     */    
    public String getPanelId() {
        return null;
    }
}
