/*
 * Removes the makefile-generation builder from a project's build spec once the new-project wizard
 * has created the project, keeping the remaining builders in their original order.
 */
package com.elnerix.mcu.elfimporter;

import com.elnerix.core.ide.newprojectwizard.IContributor;
import com.elnerix.core.ide.newprojectwizard.WizardInfo;
import com.elnerix.core.ide.wizard.ui.WizardUI;

import java.util.Arrays;
import java.util.Vector;

import org.eclipse.core.resources.ICommand;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.runtime.CoreException;

/**
 * This class is for delete makefile-generation builder.
 *
 */
public class MCUImporterContributor implements IContributor 
{

    /*
     * (non-Javadoc)
     * @see com.elnerix.core.ide.newprojectwizard.IContributor#projectWasCreated(org.eclipse.core.resources.IProject, com.elnerix.core.ide.wizard.ui.WizardUI, com.elnerix.core.ide.newprojectwizard.WizardInfo)
     */
    public void projectWasCreated(IProject project, WizardUI ui,
            WizardInfo winfo) 
    {

        /*
         * Remove the CDT makefile-generation builder from the new project's build spec.
         */

        IProjectDescription desc;

        // If the description cannot be read, the stack trace is printed and the project is left
        // unchanged.
        try 
        {
            desc = project.getDescription();
        } 
        catch (CoreException e) 
        {
            e.printStackTrace();
            return;
        } 
        
        ICommand [] rawCommands = desc.getBuildSpec();
        
        for (int i = 0; i < rawCommands.length; i++) 
        {
            // Only the first matching builder is removed, because the loop breaks afterwards, so a
            // duplicate entry later in the spec would stay.
            if (rawCommands[i].getBuilderName().equals(
                    "org.eclipse.cdt.managedbuilder.core.genmakebuilder")) 
            {
                Vector<ICommand> commandVector = new Vector<ICommand>(Arrays.asList(rawCommands));
                
                commandVector.removeElementAt(i);
                commandVector.trimToSize();
                
                // The target array is one shorter than the original; e.g. three commands with the
                // match at index 1 become a two-command spec holding the old indices 0 and 2.
                desc.setBuildSpec(commandVector.toArray(
                                      new ICommand[rawCommands.length - 1]));
                
                try 
                {
                    // The edited description takes effect only when written back here; a failure
                    // prints the trace and leaves the spec as it was.
                    project.setDescription(desc, null);
                } 
                catch (CoreException e) 
                {
                    e.printStackTrace();
                    return;
                }
                
                break;
            }
        }
    }
}
