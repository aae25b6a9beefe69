/*
 * Section that edits the loop speed, an integer from 0 to 1000, through a text field, a scale and
 * two step buttons. Values start from the task's Loop_Speed and Action_Type properties. The text
 * field's modify listener validates each value and copies it into m_Speed and the scale, and
 * commit writes m_Speed back. The controls are enabled only while the action index is 1, both at
 * creation and whenever the action type section reports a change.
 */
package com.elnerix.hwdiag.editor;

import com.elnerix.hwdiag.HwdMessages;
import com.elnerix.hwdiag.model.IHwDiagTaskEditorInput;
import com.elnerix.targettaskframework.model.ITaskConfiguration;
import com.elnerix.targettaskframework.model.ITaskConfigurationWorkingCopy;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Scale;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.editor.FormPage;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

public class LoopSpeedSection extends AbstractHwDiagSection
{
  // UI Elements
  private Scale m_Scale;
  private Text m_SpeedTextField;
  private Button m_BackButton;
  private Button m_ForwardButton;
  
  // Settable Params
  private int m_Speed;
  
  // Speed range
  private static int MIN_SPEED = 0;
  /**
   * Also sets the scale's bounds; the page increment is a tenth of MAX_SPEED, 100.
   */
  private static int MAX_SPEED = 1000;
  
  private static String LEFT_ARROW = "<";
  private static String RIGHT_ARROW = ">";
  
  /**
   * Create the Loop Speed section
   * @param HwDiagMultiPageEditorPart the page that this section is contained in
   * @param Composite the parent control
   */
  public LoopSpeedSection(FormPage inPage, Composite parent)
  {
    super(inPage, parent, Section.DESCRIPTION|Section.TWISTIE|Section.TITLE_BAR);
    
    // Initialize Section
    getSection().setText(HwdMessages.Loop_Speed);
    getSection().setDescription(HwdMessages.Loop_Speed_Description);
    // Values are loaded before createClient, which reads m_Speed and m_actionIndex to fill and
    // enable the controls.
    getInitialValues();
    createClient(getSection(), inPage.getManagedForm().getToolkit());
  }
  
  /**
   * Populate from the task configuration
   */
  private void getInitialValues()
  {
    IHwDiagTaskEditorInput input = getEditorInput();
    // Without an editor input both the speed and the action index keep their default of 0.
    if (input == null)
      return;
    ITaskConfiguration config = input.getTaskConfiguration();
    if (config == null) // unforseen error
      return;

    // Fetch Current Action Type (used to enable/disable UI elements)
    try 
    {
      m_actionIndex = Integer.parseInt(config.getProperty("Action_Type")); //$NON-NLS-1$
    }
    catch (NumberFormatException e)
    {
      m_actionIndex = 0;
    }

    // Fetch Speed
    try 
    {
      // A missing or non-numeric Loop_Speed makes parseInt throw, so the speed falls back to 900.
      m_Speed = Integer.parseInt(config.getProperty("Loop_Speed")); //$NON-NLS-1$
    }
    catch (NumberFormatException e)
    {
      m_Speed = 900;
    }
  }
    
  public void createClient(Section section, FormToolkit toolkit)
  {
    Composite container = toolkit.createComposite(section);
    GridLayout layout = new GridLayout(4, false);
    layout.marginWidth = 0;
    layout.marginHeight = 0;
    container.setLayout(layout);
    
    m_SpeedTextField = new Text(container, SWT.BORDER);
    GridData gd = new GridData(SWT.END, SWT.CENTER, true, true);
    gd.widthHint = 75;
    m_SpeedTextField.setLayoutData(gd); 
    // Set before any listener is attached, so this first fill neither validates nor marks dirty.
    m_SpeedTextField.setText(String.valueOf(m_Speed));
    m_SpeedTextField.addVerifyListener(new VerifyListener() {
      public void verifyText(VerifyEvent e)
      {
        // Only digits and control characters pass. A paste arrives with character 0, which Java
        // classes as a control character, so pasted text is left to the modify listener.
        e.doit = false;
        char c = e.character;
        if (Character.isDigit(c) || Character.getType(c) == Character.CONTROL)
          e.doit = true;
      }
    });
    m_SpeedTextField.addModifyListener(new ModifyListener() {
      public void modifyText(ModifyEvent e)
      {
        try 
        {
          // Text that is not a number, such as an empty field after every digit is deleted, throws
          // here and is ignored, leaving m_Speed and the scale unchanged.
          int value = Integer.parseInt(m_SpeedTextField.getText());
          // if speed is in range, update slider
          if (value >= MIN_SPEED && value <= MAX_SPEED)
          {
            m_Scale.setSelection(value);
            if (value != m_Speed) // only mark dirty when the value actually changes
            {
              m_Speed = value;
              markDirty();
            }
          }
          else // otherwise revert to previous value
          {
            // Out-of-range input is rolled back: typing a zero after 900 gives 9000, which
            // restores "900". The setText call re-enters this listener with a value that is in
            // range and equal to m_Speed, so that pass only resets the scale.
            m_Scale.setSelection(m_Speed);
            m_SpeedTextField.setText(String.valueOf(m_Speed));
            // Places the caret at offset 4, the length of the longest allowed value "1000".
            m_SpeedTextField.setSelection(4);
          }
        }
        catch (NumberFormatException e1) { /* just ignore */ }
      }
    });

    m_BackButton = new Button(container, SWT.PUSH);
    gd = new GridData(SWT.END, SWT.CENTER, false, true);
    m_BackButton.setLayoutData(gd);    
    m_BackButton.setText(LEFT_ARROW);  
    m_BackButton.setEnabled(m_actionIndex == 1);
    m_BackButton.addSelectionListener(new SelectionAdapter() {
      public void widgetSelected(SelectionEvent e)
      {
        // Steps down by one through the text field, so the modify listener updates m_Speed and the
        // scale; at 0 nothing happens.
        if (m_Scale.getSelection()-1 >= MIN_SPEED)
        {
          m_SpeedTextField.setText(String.valueOf(m_Scale.getSelection()-1));
          markDirty();
        }
      }
    });

    m_Scale = new Scale(container, SWT.HORIZONTAL);
    m_Scale.setIncrement(1);
    m_Scale.setMinimum(MIN_SPEED);
    m_Scale.setMaximum(MAX_SPEED);
    m_Scale.setPageIncrement(MAX_SPEED / 10);
    gd = new GridData(SWT.FILL, SWT.CENTER, true, true);
    m_Scale.setLayoutData(gd);
    m_Scale.setBackground(toolkit.getColors().getBackground());
    m_Scale.setForeground(toolkit.getColors().getBackground());
    m_Scale.setSelection(m_Speed);
    m_Scale.setEnabled(m_actionIndex == 1);
    m_Scale.addSelectionListener(new SelectionAdapter() {
      public void widgetSelected(SelectionEvent e)
      {
        m_SpeedTextField.setText(String.valueOf(m_Scale.getSelection()));
        markDirty();
      }
    });
    // This second fill runs after the scale exists, so the modify listener fires; the value equals
    // m_Speed, so it only syncs the scale.
    m_SpeedTextField.setText(String.valueOf(m_Speed));
    m_SpeedTextField.setEnabled(m_actionIndex == 1);

    m_ForwardButton = new Button(container, SWT.PUSH);
    gd = new GridData(SWT.BEGINNING, SWT.CENTER, true, true);
    m_ForwardButton.setLayoutData(gd);
    m_ForwardButton.setText(RIGHT_ARROW);
    m_ForwardButton.setEnabled(m_actionIndex == 1);
    m_ForwardButton.addSelectionListener(new SelectionAdapter() {
      public void widgetSelected(SelectionEvent e)
      {
        // Steps up by one the same way; at 1000 nothing happens.
        if (m_Scale.getSelection()+1 <= MAX_SPEED)
        {
          m_SpeedTextField.setText(String.valueOf(m_Scale.getSelection()+1));
          markDirty();
        }
      }
    });    
    
    section.setClient(container);
  }

  @Override
  public void commit(boolean onSave)
  {
    IHwDiagTaskEditorInput input = getEditorInput();
    if (input != null)
    {
      ITaskConfigurationWorkingCopy wc = input.getTaskConfigurationWorkingCopy();
      // Written as a decimal string that getInitialValues parses back when the editor next opens.
      wc.setProperty("Loop_Speed", String.valueOf(m_Speed)); //$NON-NLS-1$
    }
    
    super.commit(onSave);
  }
  
  @Override
  public void actionTypeChanged(int actionIndex)
  {
    super.actionTypeChanged(actionIndex);
    
    // Index 1 is the one the action type section maps to the scope loop action; any other index
    // disables all four controls.
    boolean enabled = (actionIndex == 1);
    m_Scale.setEnabled(enabled);
    m_SpeedTextField.setEnabled(enabled);
    m_BackButton.setEnabled(enabled);
    m_ForwardButton.setEnabled(enabled);
  }

}
