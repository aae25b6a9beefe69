package com.elnerix.cdt.debug.cw.core.ui.memoryrenderings;

import com.elnerix.cdt.debug.cw.core.ui.CWDebugUIPlugin;
import com.elnerix.cdt.debug.cw.core.ui.DebuggerUIMessages;

import java.math.BigInteger;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.plugin.AbstractUIPlugin;

/**
 * Go-to-address panel.
 */
public abstract class GoToRenderingAddressComposite  implements ModifyListener {

    /**
     * Expression to use to calculate the base address.
     */
    protected Text fExpression;

    /**
     * Ok button
     */
    protected Button fOKButton;
    /**
     * Cancel button.
     */
    protected Button fCancelButton;

    /**
     * Composite
     */
    protected Composite fComposite;

    protected Combo fGoToCombo;

    /**
     * The images are created once when the class loads and are shared by all instances.
     */
    private static Image s_goIcon = AbstractUIPlugin.imageDescriptorFromPlugin(CWDebugUIPlugin.getPluginId(),
            "icons/elcl16/go.gif").createImage(); //$NON-NLS-1$
    private static Image s_goIconDisabled = AbstractUIPlugin.imageDescriptorFromPlugin(CWDebugUIPlugin.getPluginId(),
            "icons/dlcl16/go.gif").createImage(); //$NON-NLS-1$
    protected final static Image s_closeIcon = AbstractUIPlugin.imageDescriptorFromPlugin(CWDebugUIPlugin.getPluginId(),
            "icons/elcl16/close.gif").createImage(); //$NON-NLS-1$

    /**
     * Creates the content of this pane with the given composite as its parent.
     */
    public abstract Control createControl(Composite ancestor);

    /**
     * Finish creating the controls. This must be called by the derived class at the end of the createControl() method.
     */
    protected void finishCreateControl( ) {
        // The entry order must match the indices tested in isGoToAddress (0) and isOffset (1).
        fGoToCombo.add( DebuggerUIMessages.GoToAddressComposite_0 );
        fGoToCombo.add( DebuggerUIMessages.GoToAddressComposite_7 );
        fGoToCombo.select( 0 );

        // expression field
        fExpression.addModifyListener( this );

        // ok/cancel buttons
        fOKButton = new Button( fComposite, SWT.NONE );
        // OK starts disabled. modifyText enables it once the expression is non-empty.
        enableOK( false );
        fCancelButton = new Button( fComposite, SWT.NONE );
        fCancelButton.setImage( GoToRenderingAddressComposite.s_closeIcon );
    }

    /**
     * Returns the preferred height of this control.
     */
    public int getHeight( ) {
        // The height is computed with no width or height hint.
        int height = fComposite.computeSize( SWT.DEFAULT, SWT.DEFAULT ).y;
        return height;
    }

    /**
     * Returns the OK or Cancel button, depending on the value of <code>id</code> (either IDialogConstants.OK_ID or
     * IDialogConstants.CANCEL_ID).
     */
    public Button getButton( int id ) {
        if( id == IDialogConstants.OK_ID )
            return fOKButton;
        if( id == IDialogConstants.CANCEL_ID )
            return fCancelButton;
        // Any id other than OK_ID or CANCEL_ID gives null.
        return null;
    }

    /**
     * Returns the expression text.
     */
    public String getExpressionText( ) {
        return fExpression.getText( );
    }

    public Text getExpressionWidget( ) {
        return fExpression;
    }

    public boolean isGoToAddress( ) {
        if( fGoToCombo.getSelectionIndex( ) == 0 )
            return true;
        return false;
    }

    public boolean isOffset( ) {
        if( fGoToCombo.getSelectionIndex( ) == 1 )
            return true;
        return false;
    }

    public boolean isJump( ) {
        return false;
    }

    public boolean isHex( ) {
        return false;
    }

    /**
     * Returns the goto address
     *
     * @param baseAddress
     *            the address an offset is added to or subtracted from
     * @param selectedAddress
     *            used instead of the base address for a jump; may be <code>null</code> if none is selected
     * @return The goto address
     */
    public BigInteger getGoToAddress( BigInteger baseAddress, BigInteger selectedAddress ) throws NumberFormatException {
        boolean add = true;
        // get the expression in the form of a string
        String expression = getExpressionText( );
        // isHex() is false here, so the radix is 10 unless a subclass overrides it or the text has
        // a "0x" prefix. Example: "0x1F" gives 31, but "1F" throws.
        int radix = isHex( ) ? 16 : 10;
        expression = expression.trim( );
        // An absolute address gets no sign handling. BigInteger still accepts a leading '-' and
        // returns a negative value.
        if( isGoToAddress( ) ) {
            expression = expression.toUpperCase( );
            if( expression.startsWith( "0X" ) ) { //$NON-NLS-1$
                expression = expression.substring( 2 );
                radix = 16;
            }
            // convert the expression to a BigInt
            return new BigInteger( expression, radix );
        } else {
            // this will be a offset or jump
            if( expression.startsWith( "+" ) ) { //$NON-NLS-1$
                // remove +
                expression = expression.substring( 1 );
            } else if( expression.startsWith( "-" ) ) { //$NON-NLS-1$
                // remove -
                expression = expression.substring( 1 );
                add = false;
            }
            expression = expression.toUpperCase( );
            if( expression.startsWith( "0X" ) ) { //$NON-NLS-1$
                expression = expression.substring( 2 );
                radix = 16;
            }
            // convert the expression to a BigInt
            BigInteger gotoAddress = new BigInteger( expression, radix );
            BigInteger address = baseAddress;
            // isJump() is false in this class, so selectedAddress is only used when a subclass
            // overrides it.
            if( isJump( ) )
                address = selectedAddress;

            // a jump to address & no selected address
            if( address == null )
                throw new NumberFormatException( DebuggerUIMessages.GoToAddressComposite_4 );

            return add ? address.add( gotoAddress ) : address.subtract( gotoAddress );
        }
    }

    @Override
    public void modifyText( ModifyEvent e ) {
        String input = fExpression.getText( );
        // Only emptiness is checked. Whitespace-only text enables OK, but it is trimmed to "" and
        // fails to parse.
        if( input != null && !input.equals( "" ) ) //$NON-NLS-1$
            enableOK( true );
        else
            enableOK( false );
    }

    protected void enableOK( boolean enable ) {
        fOKButton.setEnabled( enable );
        fOKButton.setImage( enable ? GoToRenderingAddressComposite.s_goIcon : s_goIconDisabled );
    }
}
