package com.elnerix.importexportmemory.editor;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.targettaskframework.TargettaskframeworkPlugin;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.forms.SectionPart;
import org.eclipse.ui.forms.editor.FormPage;

/**
 * Base for the memory task editor sections. It keeps the owning form page and the currently
 * selected action index.
 */
public abstract class AbstractSection extends SectionPart {
	private FormPage fFormPage = null;
	protected int fActionIndex;
	
	protected final static String HEX_PREFIX = "0x";

    /**
     * A VerifyHexListener is a simple class that limits user input to hexadecimal
     * digits and optionally the hexadecimal prefix "0x", also setting a maximum 
     * number of hexadecimal digits allowed.
     */
    protected static class VerifyHexListener implements VerifyListener {
    	private int maxDigitCount = 8;
    	private boolean allowHexPrefix = true;    	
    	
    	
    	VerifyHexListener() {}
    	
    	VerifyHexListener(int inMaxDigitCount, boolean inAllowHexPrefix) {
    		maxDigitCount = inMaxDigitCount;
    		allowHexPrefix = inAllowHexPrefix;
    	}
		
        public void verifyText(VerifyEvent event) {
        	// Every input is rejected unless one of the branches below accepts it.
        	event.doit = false;
            char ch = event.character;
            String textAlreadyInControl = "";
            int selectedCharacters = 0;
            // Determine the current number of digits in the control.
            if (event.widget instanceof Text) {
                textAlreadyInControl = ((Text) event.widget).getText();
                selectedCharacters = ((Text) event.widget).getSelectionCount();
            }
            else if (event.widget instanceof Combo) {
            	textAlreadyInControl = ((Combo) event.widget).getText();
            }
            else {
                CWExceptionLogger.logAssert(false, "Called verifyText on a control that does not support getText()");
            }
            // A NUL character means the whole event.text arrives at once, as from a paste, rather
            // than as one keystroke.
            if ((ch == SWT.NULL) && (event.text.length() == 0)) {
            	// Cutting or clearing inserts nothing, so it is always allowed.
            	event.doit = true;
            }
            else if (ch == SWT.NULL) {
            	try {
                    int maxCount = maxDigitCount;
            		// The prefix only counts when digits follow it. A bare "0x" reaches the else
            		// branch and fails to parse there, so it is rejected.
            		if ((allowHexPrefix) && (event.text.startsWith(HEX_PREFIX)) && (event.text.length() > 2)) {
            			// Increase the value of maxCount to allow for the hex prefix.
            			maxCount += 2;
            			Long.parseLong(event.text.substring(2), 16);
            		}
            		else {
            			Long.parseLong(event.text, 16);
            		}
        			// Only the inserted text is measured. For example, with a limit of 8,
        			// "0x12345678" (10 chars) is accepted, and so is a 9-digit paste with no
        			// prefix rejected.
        			if (event.text.length() <= maxCount) {
        				event.doit = true;
        			}
            	}
            	catch (NumberFormatException e){
            		// User tried to paste a value that isn't a hex number, just ignore it
            	}
            	catch (Exception e) {
            		// Possible but not expected exception, log it but ignore.
            		TargettaskframeworkPlugin.log(e);
            	}
            }
            else if ((allowHexPrefix) && (ch == 'x') && (textAlreadyInControl.length() == 1) && (textAlreadyInControl.charAt(0) == '0')) {
                event.doit = true;            	
            }
            else if (Character.getType(ch) == Character.CONTROL) {
            	event.doit = true;
            }
            else if (Character.isDigit(ch) || ('a' <= ch && ch <= 'f') || ('A' <= ch && ch <= 'F')) {
                // A typed "0x" does not count toward the limit. Combo selections are never read, so
                // for a Combo at the limit only a Text can take the replacement branch below.
                if (textAlreadyInControl.length() < maxDigitCount + (((allowHexPrefix) && (textAlreadyInControl.startsWith(HEX_PREFIX))) ? 2 : 0)) {            	
                    event.doit = true;
                }
                else {
                	// Check to see if they have a subset of text selected.
                	if ((selectedCharacters > 0) && (selectedCharacters <= maxDigitCount)) {
                		event.doit = true;
                	}
                }
            }
        }


		/**
		 * Get the maximum number of digits allowed for user input.
		 * 
		 * @return The maximum number of digits allowed for user input.
		 */
		public int getMaxDigitCount() {
			return maxDigitCount;
		}


		/**
		 * Set the maximum number of digits allowed for user input.
		 * 
		 * @param maxCharCount The maximum number of digits allowed for user input.
		 */
		public void setMaxDigitCount(int maxCharCount) {
			this.maxDigitCount = maxCharCount;
		}


		/**
		 * Return the indicator of whether or not the "0x" hex prefix is allowed
		 * 	for user input.
		 * 
		 * @return The indicator of whether or not the "0x" hex prefix is allowed
		 * 	for user input.
		 */
		public boolean isAllowHexPrefix() {
			return allowHexPrefix;
		}


		/**
		 * Set the indicator of whether or not the "0x" hex prefix is allowed
		 * 	for user input.
		 * 
		 * @param allowHexPrefix The indicator of whether or not the "0x" hex prefix is allowed
		 * 	for user input.
		 */
		public void setAllowHexPrefix(boolean allowHexPrefix) {
			this.allowHexPrefix = allowHexPrefix;
		}    	
    }
	


	/**
	 * The page must already have a managed form, because its toolkit is used to build the section.
	 */
	public AbstractSection(FormPage inPage, Composite parent, int style) {
		super(parent, inPage.getManagedForm().getToolkit(), style);
		fFormPage = inPage;
	}
	
	protected FormPage getPage() {
		return fFormPage;
	}

	/**
	 * Returns null for any other input type, so callers must check the result.
	 */
	protected ITaskEditorInput getEditorInput() {
		IEditorInput editorInput = getPage().getEditorInput();
		if (editorInput instanceof ITaskEditorInput) {
			return (ITaskEditorInput) editorInput;
		}
		return null;
	}
	
	/**
	 * Called by ActionTypeSection on each registered listener. The base class only records the new
	 * index.
	 */
	public void actionTypeChanged(int actionIndex) {
		fActionIndex = actionIndex;
	}

}
