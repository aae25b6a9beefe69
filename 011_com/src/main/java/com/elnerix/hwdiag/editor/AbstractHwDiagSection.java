package com.elnerix.hwdiag.editor;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.hwdiag.model.IHwDiagTaskEditorInput;

import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.forms.SectionPart;
import org.eclipse.ui.forms.editor.FormPage;

/**
 * Base for the sections of the hardware diagnostics page. It keeps the owning page and the last
 * action index broadcast by the action type section.
 */
public abstract class AbstractHwDiagSection extends SectionPart
{
  // Reference to the page that this section belongs to
  private FormPage m_formPage = null;

  /**
   * Set by actionTypeChanged; subclasses read it to decide which controls are enabled.
   */
  protected int m_actionIndex;
 
  /**
   * All sections provide contents with parent.
   * @param Parent page
   * @param Parent widget
   * @param style
   */
  public AbstractHwDiagSection(FormPage inPage, Composite parent, int style)
  {
    // The toolkit comes from the page's managed form, so the page must already have its managed
    // form when a section is built.
    super(parent, inPage.getManagedForm().getToolkit(), style);
    
    m_formPage = inPage;
  }

  /**
   * Return the page that this section belongs to 
   * @return the page
   */
  protected FormPage getPage()
  {
    return m_formPage;
  }
  
  /**
   * Return the HwDiag Task Editor Input 
   * @return HwDiagTaskEditorInput
   */
  protected IHwDiagTaskEditorInput getEditorInput()
  {
    // Returns null for any other input type, so every caller checks for null before use.
    IEditorInput input = getPage().getEditorInput();
    if (input instanceof IHwDiagTaskEditorInput)
      return (IHwDiagTaskEditorInput)input;
    return null;
  }
  
  
  // Hex prefix
  protected static final String HEX_PREFIX = "0x"; //$NON-NLS-1$

  /**
   * VerifyListener is invoked whenever a key is pressed while a Text widget has focus.
   * This listener interprets that key and blocks it from being entered in the widget
   * if it's not an allowed hex character. maxDigitCount indicates the longest number of 
   * hex digits allowed for this field. e.g., maxDigitCount is 8 for most addresses, so 
   * event.doit will be set to false for the a 9th digit.
   * 
   *  e.g., event.character == 'Y' or 'P', etc. 
   *            event.text.length() = 1
   *            event.doit = false
   *
   *            event.character == 'Delete' or 'Backspace' 
   *            event.text.length() = 0
   *            event.doit = true
   *            
   *            select an existing character, and then press a character 
   *            event.character == '1' 
   *            event.text.length() = 0
   *            event.doit = true
   *            
   *            paste existing 0xABCDEF01 
   *            event.character = 0
   *            event.text = 0xABCDEF01
   *            event.doit = true
   *            
   *            paste existing '0xABCDEF01aa' 
   *            event.character = 0
   *            event.text = 0xABCDEF01aa
   *            event.doit = false
   */
  protected class VerifyHexListener implements VerifyListener
  {
    /** Maximum number of hex digits for the associated verified text **/
    private int maxDigitCount = 8;
    private boolean allowHexPrefix = true;
    
    /**
     * The defaults allow 8 hex digits and a leading "0x".
     */
    VerifyHexListener()
    {
    }
    
    VerifyHexListener(int inMaxDigitCount, boolean inAllowHexPrefix)
    {
      maxDigitCount = inMaxDigitCount;
      allowHexPrefix = inAllowHexPrefix;
    }
    
    public void verifyText(VerifyEvent event)
    {
      // Rejected by default; each branch below opts the edit back in.
      event.doit = false;
      char c = event.character;
      String textAlreadyInControl = ""; //$NON-NLS-1$
      // how much already-present text is highlighted?
      int selectedCharacters = 0;
      
      // Only a Text reports a selection count. A Combo leaves selectedCharacters at 0, so a full
      // Combo cannot take an overwriting digit.
      if (event.widget instanceof Text)
      {
        textAlreadyInControl = ((Text) event.widget).getText();  
        selectedCharacters = ((Text) event.widget).getSelectionCount();
      }
      else if (event.widget instanceof Combo)
      {
        textAlreadyInControl = ((Combo) event.widget).getText();
      }
      else
      {
        // For any other widget, textAlreadyInControl stays empty and the checks below run against
        // that.
        CWExceptionLogger.logAssert(false, ("Called verifyText on a " //$NON-NLS-1$
            + "control that does not support getText()")); //$NON-NLS-1$
      }

      // A character of '\0' marks pasted or programmatically set text, so the whole of event.text
      // is checked at once.
      if (c == '\0')
      {
        // Check the pasted entry
        try 
        {
          int maxCount = maxDigitCount;
          // The prefix needs at least one digit after it. A bare "0x" goes to the else branch,
          // fails to parse and is rejected.
          if (allowHexPrefix && event.text.startsWith(HEX_PREFIX) && event.text.length() > 2)
          {
            maxCount += HEX_PREFIX.length();
            String hexOnly = event.text.substring(HEX_PREFIX.length());
            Long.parseLong(hexOnly, 16);
          }
          else if (event.text.length() > 0)
            Long.parseLong(event.text, 16);
            
          // A prefix adds its own length to the limit. For example, with 8 digits allowed,
          // "0xABCDEF01" has 10 characters against a limit of 8 + 2 and is accepted.
          if (event.text.length() <= maxCount)
            event.doit = true;
        }
        catch (Exception e)
        {  // pasted text must have been invalid
          // reject the paste
        }
      }
      // if this is '0x' before other hex digits
      else if ((allowHexPrefix && c == 'x' && textAlreadyInControl.length() == 1 &&
          textAlreadyInControl.charAt(0) == '0'))
      {
        // Accepts 'x' only when the control holds exactly "0", turning it into "0x".
        event.doit = true;
      }
      else if (Character.getType(c) == Character.CONTROL)
      {
        // Backspace, delete and other control characters always pass, so editing is never blocked.
        event.doit = true;
      }
      else if ((Character.isDigit(c) || (('a' <= c) && (c <= 'f'))
          || (('A' <= c) && (c <= 'F'))) == true)
      {
        // if adding a new character
        if (textAlreadyInControl.length() < maxDigitCount + ((allowHexPrefix
            && textAlreadyInControl.startsWith(HEX_PREFIX)) ? HEX_PREFIX.length() : 0))
        {
          // A typed hex digit is accepted while the current text is shorter than the limit.
          event.doit = true;
        }
        // if overwriting existing text that fewer than maxDigitCount chars long
        else if (selectedCharacters > 0 && selectedCharacters <= maxDigitCount)
        {
          // At full length, a digit is accepted only when it replaces a selection.
          event.doit = true;
        }
      }
    }
    
    public int getMaxDigitCount()
    {
      return maxDigitCount;
    }

    public void setMaxDigitCount(int maxCharCount)
    {
      this.maxDigitCount = maxCharCount;
    }

    public boolean isAllowHexPrefix()
    {
      return allowHexPrefix;
    }

    public void setAllowHexPrefix(boolean allowHexPrefix)
    {
      this.allowHexPrefix = allowHexPrefix;
    }
  }
  
  /**
   * Called by the action type section on every change. Overrides must call super so m_actionIndex
   * stays current.
   */
  public void actionTypeChanged(int actionIndex)
  {
    m_actionIndex = actionIndex;
  }
}
