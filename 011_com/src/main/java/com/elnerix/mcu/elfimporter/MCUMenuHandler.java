/*
 * Runs the menu command by setting the inherited ui_id to the ELF importer wizard id and then
 * delegating to the superclass's execute.
 */
package com.elnerix.mcu.elfimporter;

import com.elnerix.core.ide.newprojectwizard.MenuHandler;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;

/**
 * This class is the menu handler class.
 *
 */
public class MCUMenuHandler extends MenuHandler 
{
    /*
     * (non-Javadoc)
     * @see com.elnerix.core.ide.newprojectwizard.MenuHandler#execute(org.eclipse.core.commands.ExecutionEvent)
     */
    public Object execute(ExecutionEvent ev) throws ExecutionException 
    {
        // Assigned before delegating so the field already holds this id when super.execute runs.
        ui_id = "com.elnerix.mcu.elfimporter.wizard1";
        return super.execute(ev);
    }
}
