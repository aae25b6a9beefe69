/*
 * Builds the reset-setup tab of the ColdFire debugger settings. It offers a radio group that
 * chooses how SP and PC are set at reset, plus two hex entry fields for user-defined SP and PC
 * values. updateUserControls enables the fields only while the user-defined option is selected; it
 * runs on every radio selection and after loading. loadSettings maps a stored mode code 0 to 3
 * onto the four buttons and shows the stored SP and PC in hex, and saveSettings maps them back and
 * parses the fields to ints. Selections and edits are also forwarded to the supplied
 * ISettingsListener.
 */
package com.elnerix.cdt.debug.cw.coldfire.ui;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.coldfire.ColdFireMessages;
import com.elnerix.cdt.debug.cw.coldfire.ColdFireResetData;
import com.elnerix.cdt.debug.cw.core.ui.CWVerifyListeners;
import com.elnerix.cdt.debug.cw.core.ui.publicintf.ISettingsListener;
import com.elnerix.cdt.debug.cw.core.ui.publicintf.ISettingsPersistence;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.FontMetrics;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class ColdFireResetPanel extends Composite
    implements ISettingsPersistence
{
	/**
	 * The four radio buttons share one group, so the user can select only one at a time; their
	 * order matches the stored mode codes 0 to 3.
	 */
	private Button fFetchFromVectorButton;
	private Button fEntryPointButton;
    private Button fUserValueButton;
    private Button fDoNothingButton;
    
    /**
     * Hex text fields for the user-defined SP and PC, enabled only while fUserValueButton is
     * selected.
     */
    private Text fUserSPEntry;
    private Text fUserPCEntry;
    
	/**
	 * Creates a radio button with the parent's font; a null label leaves it without text.
	 * createRadioGroup later replaces the default GridData of three buttons with a five-column
	 * span.
	 */
	protected Button createRadioButton( Composite parent, String label )
	{
		Button button = new Button( parent, SWT.RADIO );
		button.setFont( parent.getFont() );
		if( label != null )
        {
			button.setText( label );
        }
		GridData gd = new GridData();
		button.setLayoutData( gd );
		return button;
	}
	
	private void createRadioGroup( Composite parent, ISettingsListener listener )
	{
		Group group = new Group( parent, SWT.NONE );
		// Five columns let the user-defined row hold its button, the SP label and field, and the
		// PC label and field side by side (1 + 2 + 2 cells). The other three buttons span all five
		// columns, so each sits on its own row.
		group.setLayout( new GridLayout( 5, false ) );
		group.setText( ColdFireMessages.ColdFireResetPanel_ColdFireResetPanel_reset_setup );
		group.setFont( parent.getFont() );
		GridData gd1 = new GridData( GridData.FILL_HORIZONTAL );
		gd1.horizontalSpan = 4;
		group.setLayoutData( gd1 );
		
		fFetchFromVectorButton = createRadioButton( group, ColdFireMessages.ColdFireResetPanel_ColdFireResetPanel_fetch_pc_from_vector );
		fEntryPointButton = createRadioButton( group, ColdFireMessages.ColdFireResetPanel_ColdFireResetPanel_set_pc_to_entry_point );
        
		fUserValueButton = createRadioButton( group, ColdFireMessages.ColdFireResetPanel_ColdFireResetPanel_set_pc_sp_to_userdef );
        fUserSPEntry = createTextNumber( group, ColdFireMessages.ColdFireResetPanel_ColdFireResetPanel_sp_regname, 12, listener );
        fUserPCEntry = createTextNumber( group, ColdFireMessages.ColdFireResetPanel_ColdFireResetPanel_pc_regname, 12, listener );
        
		fDoNothingButton = createRadioButton( group, ColdFireMessages.ColdFireResetPanel_ColdFireResetPanel_do_not_set_sp_pc );

		GridData gd = new GridData();
		gd.horizontalSpan = 5;
		fFetchFromVectorButton.setLayoutData( gd );
		gd = new GridData();
		gd.horizontalSpan = 5;
		fEntryPointButton.setLayoutData( gd );
		gd = new GridData();
		gd.horizontalSpan = 5;
		fDoNothingButton.setLayoutData( gd );

		// A single adapter is shared by all four buttons and refreshes the enabled state of the SP
		// and PC fields whenever the choice changes.
		SelectionAdapter updateUserControl = new SelectionAdapter()
		{
			public void widgetSelected( SelectionEvent evt )
			{
				updateUserControls();
			}
		};
		fFetchFromVectorButton.addSelectionListener( updateUserControl );
		fEntryPointButton.addSelectionListener( updateUserControl );
		fUserValueButton.addSelectionListener( updateUserControl );
		fDoNothingButton.addSelectionListener( updateUserControl );
		
		// The settings listener is added as well, so any change of mode is reported alongside the
		// field refresh.
		fFetchFromVectorButton.addSelectionListener( listener.getSelectionListener() );
		fEntryPointButton.addSelectionListener( listener.getSelectionListener() );
		fUserValueButton.addSelectionListener( listener.getSelectionListener() );
		fDoNothingButton.addSelectionListener( listener.getSelectionListener() );
		
		// This runs while no button is selected yet, so both fields start disabled. The
		// programmatic setSelection below fires no selection event in SWT, and the disabled state
		// already matches the fetch-from-vector default.
		updateUserControls();
		
        fFetchFromVectorButton.setSelection(true);
	}

	private Text createTextNumber( Composite parent, String text, int digits, ISettingsListener listener )
	{
		if( text != null )
		{
			Label lab = new Label( parent, SWT.NONE );
			GridData gridData = new GridData( GridData.HORIZONTAL_ALIGN_END );
			gridData.horizontalIndent = 20;
			lab.setLayoutData( gridData );
			lab.setText( text );
		}
		
		Text numberEntry = new Text( parent, SWT.BORDER );
		// The GC is needed only to read dialog-font metrics and is disposed at once because it
		// holds a native resource. The width hint then fits the requested number of characters, 12
		// for SP and PC.
		GC gc = new GC( numberEntry );
		gc.setFont( JFaceResources.getDialogFont() );
		FontMetrics fontMetrics = gc.getFontMetrics();
		gc.dispose();
		GridData numberGridData = new GridData();
		numberGridData.widthHint = Dialog.convertWidthInCharsToPixels( fontMetrics, digits );
		numberEntry.setLayoutData( numberGridData );
		// Typing in the field notifies the settings listener, and the shared
		// CWVerifyListeners.s_hex verify listener is attached to each edit.
		numberEntry.addModifyListener( listener.getModifyListener() );
		numberEntry.addVerifyListener( CWVerifyListeners.s_hex );

		return numberEntry;
	}

	private void updateUserControls()
	{
        boolean userIsSelected = fUserValueButton.getSelection();
		fUserSPEntry.setEnabled(userIsSelected);
		fUserPCEntry.setEnabled(userIsSelected);
	}

	
	public ColdFireResetPanel( ISettingsListener listener, Composite parent, int style)
	{
		super( parent, style );
		
		GridLayout gridLayout = new GridLayout();
		setLayout(gridLayout);
	
		createRadioGroup( this, listener );	
	}
	
	/**
	 * Integer.toHexString treats the value as unsigned, so -1 is shown as 0xffffffff rather than
	 * with a minus sign.
	 */
	static private String toHexWithPrefix( int value )
	{
		return "0x" + Integer.toHexString( value );
	}

	/**
	 * Accepts surrounding blanks and an optional 0x or 0X prefix; any text that does not parse,
	 * including an empty field, yields def.
	 */
	static private int toIntFromHex( String x, int def )
	{
		String addrstr = x.trim();
		if ( addrstr.startsWith("0x")||addrstr.startsWith("0X"))
			addrstr = addrstr.substring(2);
        
		try	{
            // Parsing as long and then narrowing keeps the full 32-bit range. 0xFFFFFFFF parses to
            // 4294967295 and casts to -1, which toHexWithPrefix turns back into 0xffffffff. Larger
            // values keep only their low 32 bits, so 0x100000010 becomes 0x10.
            return (int) Long.parseLong( addrstr, 16 );
		}
		catch ( NumberFormatException e )
		{
			// not a valid hex number, fall back to the default
		}
		return def;
	}

	/**
	 * A missing attribute falls back to mode 0 and to 0x0 for both fields. If a read throws a
	 * CoreException, it is logged; controls set before the failure keep their new values and the
	 * rest stay unchanged.
	 */
	public void loadSettings( ILaunchConfiguration configuration )
	{
		try {
			// 0 = fetch from vector, 1 = entry point, 2 = user defined, 3 = do nothing
			int sel = configuration.getAttribute( ColdFireResetData.TypeOfInit_Name, 0 );	
			// Each button is set explicitly, so a stored code outside 0 to 3 leaves none selected.
			fFetchFromVectorButton.setSelection(sel == 0);
			fEntryPointButton.setSelection(sel == 1);
			fUserValueButton.setSelection(sel == 2);
			fDoNothingButton.setSelection(sel == 3);
	        fUserSPEntry.setText( toHexWithPrefix(configuration.getAttribute( ColdFireResetData.InitialSP_Name, 0 )));
			fUserPCEntry.setText( toHexWithPrefix(configuration.getAttribute( ColdFireResetData.InitialPC_Name, 0 )));
			// Needed because the setSelection calls above fire no selection event, so the adapter
			// would not re-enable the fields for mode 2.
			updateUserControls();
		} catch (CoreException e) {
			CWExceptionLogger.log( e );
		}
	}
	
	/**
	 * Writes the mode code and both addresses on every save, even when the user-defined option is
	 * off, so the last entered SP and PC are kept.
	 */
	public void saveSettings( ILaunchConfigurationWorkingCopy configuration )
	{
		// If no button is selected, sel stays 0 (fetch from vector) when assertions are disabled;
		// with assertions on, the assert throws an AssertionError.
		int sel = 0;	
		if ( fFetchFromVectorButton.getSelection())
			sel = 0;
		else if ( fEntryPointButton.getSelection())
			sel = 1;
		else if ( fUserValueButton.getSelection())
			sel = 2;
		else if ( fDoNothingButton.getSelection())
			sel = 3;
		else
			assert false;
        
		configuration.setAttribute( ColdFireResetData.TypeOfInit_Name, sel );
        
        // An unparseable field is saved as 0.
        configuration.setAttribute( ColdFireResetData.InitialSP_Name, toIntFromHex( fUserSPEntry.getText(), 0) );
        configuration.setAttribute( ColdFireResetData.InitialPC_Name, toIntFromHex( fUserPCEntry.getText(), 0) );
	}
	
	
	
	/**
	 * Static, so DebuggerOptions reads the tab label without needing an instance.
	 */
	public static String getDisplayName()
	{
		return ColdFireMessages.ColdFireReset_reset_configuration;
	}
	
    /**
     * Returns a fixed identifier string for this panel; the NON-NLS marker keeps it out of
     * externalized translation.
     */
    public String getPanelId()
    {
    	return "CF Reset"; //$NON-NLS-1$
    }
}
