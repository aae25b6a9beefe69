package com.elnerix.cdt.debug.cw.core.ui;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.FontMetrics;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;

/**
 * Provides a set of common SWT utility methods.
 */
public class CWSwtUtils {

	/**
	 * Makes the widgets in the specified GridLayout as tight as possible.
	 * All margins and spacings are set to zero pixels.
	 */
	public static GridLayout makeTight( GridLayout gridLayout ) {
		gridLayout.marginHeight = 0;
		gridLayout.marginWidth = 0;
		gridLayout.horizontalSpacing = 0;
		gridLayout.verticalSpacing = 0;
		
		return gridLayout;
	}
	
	/**
	 * Only the margins are zeroed, and the default spacing between cells is kept, unlike
	 * makeTight. createTightGridComposite uses this one.
	 */
	public static GridLayout makeTight2(GridLayout layout) {
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		
		return layout;
	}

	public static Composite createTightGridComposite( Composite parent ) {
		return createTightGridComposite( parent, 1, false ); 
	}	
	
	public static Composite createTightGridComposite( Composite parent, int numColumns, boolean makeColumnsEqualWidth ) {
		Composite composite = new Composite( parent, SWT.NONE );
		GridLayout grid = new GridLayout(numColumns, makeColumnsEqualWidth);
		grid = makeTight2(grid);
		composite.setLayout(grid);
		return composite;
	}
	
	/**
	 * Sets the vertical indent on a GridData and returns the data as a
	 * convenience.
	 * @param gridData the grid data to change
	 * @param indent   the indent size, in points
	 */
	public static GridData vertIndent( GridData gridData, int indent ) {
		gridData.verticalIndent = indent;
		return gridData;
	}
	
	/**
	 * Sets the horizontal indent on a GridData and returns the data as a
	 * convenience.
	 * @param gridData the grid data to change
	 * @param indent   the indent size, in points
	 */
	public static GridData horizIndent( GridData gridData, int indent ) {
		gridData.horizontalIndent = indent;
		return gridData;
	}

	/**
	 * Sets the horizontal and vertical indent on a GridData and returns the
	 * data as a convenience.
	 * @param gridData the grid data to change
	 * @param hindent  the horizontal indent size, in points
	 * @param vindent  the vertical indent size, in points
	 */
	public static GridData indent( GridData gridData, int hindent, int vindent ) {
		gridData.horizontalIndent = hindent;
		gridData.verticalIndent = vindent;
		return gridData;
	}
	
	/**
	 * Sets the horizontal span on a GridData and returns the
	 * data as a convenience.
	 * @param gridData the grid data to change
	 * @param span     the horizontal span, in cells
	 */
	public static GridData spanCells( GridData gridData, int span ) {
		gridData.horizontalSpan = span;
		return gridData;
	}
	
	public static void colorBackground( Control control, int r, int g, int b ) {
		control.setBackground( new Color( null, new RGB( r, g, b )) );
	}
	
	/**
	 * Creates a note in the specified parent composite.
	 * @param parent   the parent composite for the note
	 * @param message  the message to put in the note
	 */
	public static Composite createNote( Composite parent, String message ) {
		Composite composite = createTightGridComposite( parent, 2, false );
		Label label = new Label( composite, SWT.NONE );
		label.setText( DebuggerUIMessages.note_prefix );
		// The prefix stays aligned to the top, level with the first line of a wrapped message.
		label.setLayoutData( new GridData( SWT.BEGINNING, SWT.TOP, false, true ));
		CWSwtUtils.setTextStyle( label, SWT.BOLD );
		label = new Label( composite, SWT.WRAP );
		label.setText( message );
		// FILL_BOTH lets the wrapping label take the remaining width and height of the second
		// column.
		GridData gd = new GridData( GridData.FILL_BOTH );
		label.setLayoutData( gd );
		return composite;
	}
	
	/**
	 * Sets the style of the control's font, if the font has exactly one
	 * font data.
	 */
	public static void setTextStyle( Control control, int style ) {
		Font font = control.getFont();
		if (font == null) return;
		FontData fontData[] = font.getFontData();
		// A font with several FontData entries is left unchanged. The new style replaces the old
		// one, so SWT.BOLD drops italic.
		if (fontData == null || fontData.length != 1) return;
		fontData[0].setStyle( style );
		control.setFont( new Font( control.getDisplay(), fontData[0] ) );
	}
	
	/**
	 * Returns the FontMetrics for the Control.  This method will not hold onto
	 * a SWT GC after invocation.
	 * 
	 * @param ctrl
	 * @return FontMetrics
	 */
	private static FontMetrics getFontMetrics(Control ctrl)
	{
		GC gc = null;
		try
		{
			gc = new GC (ctrl);
			gc.setFont(ctrl.getFont());
			return gc.getFontMetrics();	
		}
		finally
		{
			// The GC is disposed even if measuring throws.
			if (gc != null) gc.dispose();
		}
	}

	/**
	 * Sets the button's width hint to the standard dialog button width, or
	 * wider if the button's contents need it.
	 */
	public static void setGridButtonSize( Button button ) {
		// Existing layout data is reused and must be GridData; a button without any gets a new
		// GridData.
		GridData gd = (GridData)button.getLayoutData();
		if (gd == null) {
			gd = new GridData();
			button.setLayoutData(gd);
		}
		// The dialog font is set first so both measurements below use the font the button will
		// show.
		button.setFont( JFaceResources.getDialogFont() );

		// The width starts at the standard dialog button width and is widened to the preferred
		// size so long labels are not clipped. For example, 75 pixels standard and 90 needed gives
		// 90.
		int widthHint = Dialog.convertHorizontalDLUsToPixels(getFontMetrics(button), IDialogConstants.BUTTON_WIDTH);
		widthHint = Math.max(widthHint,
				button.computeSize(SWT.DEFAULT, SWT.DEFAULT, true).x);
		
		gd.widthHint = widthHint;
	}


}
