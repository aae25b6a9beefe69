/*
 * Editor page for the HCS08/RS08/ColdFire V1 flash programmer task, built on the generic flash
 * page. It registers under its own page ID and reports its own task name. It lets the base build
 * all controls and then turns off the diagnostics action. It also supplies HC08 listeners for the
 * flash table in place of the generic ones.
 */
package com.elnerix.flashprogrammer.hc08.editor;

import com.elnerix.flashprogrammer.editor.FlashPage;
import com.elnerix.flashprogrammer.editor.listeners.FlashPageListeners;
import com.elnerix.flashprogrammer.hc08.editor.listeners.HC08FlashPageListeners;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.forms.editor.FormEditor;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;

public class HC08FlashPage extends FlashPage {

    /**
     * Page ID handed to the base constructor; it is a separate string from
     * HC08FlashProgrammerActionEditor.EDITOR_ID.
     */
    public static final String HC08_PAGE_ID =
        "com.elnerix.flashprogrammer.hc08.HC08FLashProgrammerActionEditor";

    /**
     * Task name returned by getTaskName for this page.
     */
    private static final String HC08_TASK_NAME =
    	"HCS08/RS08/ColdFire V1 Flash Programmer Task";
    
    /**
     * @param editor parent editor
     */
    public HC08FlashPage(FormEditor editor) {
       
        super(editor, HC08FlashPage.HC08_PAGE_ID);
    }
    
	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.elnerix.flashprogrammer.editor.FlashPage#getTaskName()
	 */
	public String getTaskName() {
		return HC08_TASK_NAME;
	}

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.elnerix.flashprogrammer.editor.FlashPage#createControls(org.eclipse
     * .ui.forms.widgets.ScrolledForm,
     * org.eclipse.ui.forms.widgets.FormToolkit,
     * org.eclipse.swt.widgets.Composite)
     */
    @Override
    protected void createControls(ScrolledForm form, FormToolkit toolkit,
            Composite container) {        
        // The base builds the page's controls first; after that, the HC08 page only changes the
        // state of the diagnostics action.
        super.createControls(form, toolkit, container);
       
        //Disable diagnostics action for HC08
        fDiagnosticsAction.setEnabled(false);
    }

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.elnerix.flashprogrammer.editor.FlashPage#createListener(com.elnerix
	 * .flashprogrammer.editor.FlashPage, org.eclipse.swt.widgets.Shell,
	 * org.eclipse.jface.viewers.TableViewer, int)
	 */
	public FlashPageListeners createListener(FlashPage flashPage, Shell parent,
			TableViewer flashTableViewer, int id) {
		// Factory for the page's table listeners. Returning the HC08 subclass puts HC08 handling
		// in place of the generic one, while passing on the same page, shell, viewer and id.
		return new HC08FlashPageListeners(flashPage, parent, flashTableViewer,
				id);
	}   
    
    
}
