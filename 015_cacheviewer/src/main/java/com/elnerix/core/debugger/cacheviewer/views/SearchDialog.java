package com.elnerix.core.debugger.cacheviewer.views;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.core.debugger.cacheviewer.CWMessages;
import com.elnerix.core.debugger.cacheviewer.HexUtilities;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Provide searching dialog for searching string or address
 * 
 */
public class SearchDialog extends Dialog
{

    private boolean m_Ok = false;

    private Text    m_Text;

    private Button  m_Address;

    /**
     * Kept between openings: open() shows it as the initial text, and only OK replaces it.
     */
    private String  m_Term        = "";             //$NON-NLS-1$

    private boolean m_IsAddressSearch;

    private Button  m_ButtonOK;

    /**
     * Constructor
     * 
     * @param parent
     */
    public SearchDialog( Shell parent )
    {
        super( parent );
    }

    /**
     * Open search dialog. If the user terminates the dialog by clicking Ok,
     * then the text of results are returned via the getTerm and isAddressSearch
     * methods.
     * 
     * @return true if the user clicked Ok
     */
    public boolean open()
    {
        Shell parent = getParent();
        // APPLICATION_MODAL together with the event loop at the end makes open() block until OK or
        // Cancel disposes the shell.
        final Shell shell = new Shell( parent, SWT.APPLICATION_MODAL | SWT.BORDER | SWT.TITLE );
        shell.setText( CWMessages.SearchDialog_DialogTitle );
        // Two equal columns: each label sits to the left of its control, and OK sits to the left
        // of Cancel.
        shell.setLayout( new GridLayout( 2, true ) );
        // Term
        Label label = new Label( shell, SWT.NONE );
        label.setText( CWMessages.SearchDialog_SearchTerm );
        m_Text = new Text( shell, SWT.SINGLE | SWT.BORDER );
        // Address only
        label = new Label( shell, SWT.NONE );
        label.setText( CWMessages.SearchDialog_OnlyAddressLabel );
        m_Address = new Button( shell, SWT.CHECK );
        // Ok
        m_ButtonOK = new Button( shell, SWT.PUSH );
        m_ButtonOK.setText( CWMessages.SearchDialog_Ok );
        GridData gdata = new GridData( GridData.HORIZONTAL_ALIGN_END );
        m_ButtonOK.setLayoutData( gdata );
        m_ButtonOK.addListener( SWT.Selection, new Listener() {
            public void handleEvent( Event event )
            {
                // Values are read before dispose(), since the widgets cannot be queried
                // afterwards. The stored term is trimmed.
                m_Ok = true;
                m_IsAddressSearch = m_Address.getSelection();
                m_Term = m_Text.getText().trim();
                shell.dispose();
            }
        } );
        // update the ok button based on the text in the text widgets
        Listener verifyListener = new Listener() {
            public void handleEvent( Event event )
            {
                updateOKButton();
            }
        };
        m_Text.addListener( SWT.Modify, verifyListener );
        m_Address.addSelectionListener( new SelectionAdapter() {

            public void widgetSelected( SelectionEvent e )
            {
                updateOKButton();
            }
        } );
        // Cancel
        Button buttonCancel = new Button( shell, SWT.PUSH );
        buttonCancel.setText( CWMessages.SearchDialog_Cancel );
        buttonCancel.addListener( SWT.Selection, new Listener() {
            public void handleEvent( Event event )
            {
                // Cancel leaves m_Ok false and keeps the earlier m_Term and m_IsAddressSearch;
                // clearing the field affects only the widget that is about to be disposed.
                m_Text.setText( "" ); //$NON-NLS-1$
                shell.dispose();
            }
        } );
        shell.addListener( SWT.Traverse, new Listener() {
            public void handleEvent( Event event )
            {
                // If the user hits 'escape', block the traversal so the
                // dialog stays open.
                if( event.detail == SWT.TRAVERSE_ESCAPE )
                {
                    event.doit = false;
                }
            }
        } );
        // Layout and open
        shell.pack();
        // Set initial values
        m_Text.setText( m_Term );
        m_Address.setSelection( m_IsAddressSearch );
        shell.open();
        // Make it modal
        Display display = parent.getDisplay();
        // Local event loop that returns once OK or Cancel has disposed the shell. Escape is
        // blocked, so those two buttons are the way out.
        while( shell.isDisposed() == false )
        {
            if( display.readAndDispatch() == false )
            {
                display.sleep();
            }
        }
        return m_Ok;
    }

    /**
     * Update enable state of the Ok button
     * 
     */
    private void updateOKButton()
    {
        boolean isOK = false;
        try
        {
            String text = m_Text.getText();
            // Empty or whitespace-only input keeps OK disabled.
            if( ( text != null ) && ( text.trim().length() > 0 ) )
            {
                String trimmed = text.trim();
                if( m_Address.getSelection() == true )
                {
                    // Only address search
                    try
                    {
                        // In address mode the term must parse as hex; the parsed value is only
                        // checked, not kept.
                        HexUtilities.hexToLong( trimmed );
                        isOK = true;
                    }
                    catch( NumberFormatException ex )
                    {
                        isOK = false;
                    }
                }
                else
                {
                    isOK = trimmed.length() > 0;
                }
            }
        }
        catch( Exception ex )
        {
            // Any other failure is logged and leaves OK disabled.
            CWExceptionLogger.log( ex );
        }
        m_ButtonOK.setEnabled( isOK );
    }

    /**
     * Get the result of dialog
     * 
     * @return result
     */
    public String getTerm()
    {
        return m_Term;
    }

    /**
     * Get whether address search or not
     * 
     * @return true if only address search or false others
     */
    public boolean isAddressSearch()
    {
        return m_IsAddressSearch;
    }

    /**
     * @param term the text to set
     */
    public void setTerm( String term )
    {
        if( term == null )
        {
            // Null is stored as an empty string so that open() can put it straight into the text
            // widget.
            m_Term = "";
        }
        else
        {
            m_Term = term;
        }
    }

    /**
     * @param isAddressSearch
     */
    public void setAddressSearch( boolean isAddressSearch )
    {
        m_IsAddressSearch = isAddressSearch;
    }

    /**
     * For Unit Test only.
     * 
     */
    public static void main( String[] args )
    {
        // Runs the dialog on its own top-level shell and prints the outcome.
        Shell shell = new Shell();
        SearchDialog dialog = new SearchDialog( shell );
        if( dialog.open() == true )
        {
            System.out.println( "Result = " + dialog.getTerm() //$NON-NLS-1$
                + " address = " + dialog.isAddressSearch() ); //$NON-NLS-1$
        }
        else
        {
            System.out.println( "Cancel" ); //$NON-NLS-1$
        }
    }

}
