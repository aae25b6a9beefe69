/*
 * Produces pictures of a native check box in its four checked and enabled states. It does this by
 * placing a real SWT check box in a temporary borderless shell, copying the shell's pixels and
 * making the background colour transparent. Images are cached in the shared JFace image registry,
 * keyed by state, maximum indent and indent. The first request for an indent pair renders all four
 * states at once. Each image is wide enough for maxIndent levels, and the box sits at its own
 * indent level.
 */
package com.elnerix.cdt.debug.cw.core.ui;

import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

public class EmulatedNativeCheckboxImages
{
	/**
	 * The constant's name becomes the first part of each registry key.
	 */
	private enum Type
	{
		CHECKED_ENABLED,
		UNCHECKED_ENABLED,
		CHECKED_DISABLED,
		UNCHECKED_DISABLED
	}
	
	public static Image get ( boolean checked, boolean enabled )
	{
		return get ( checked, enabled, 0, 0 );
	}

	/**
	 * indent and maxIndent count levels, not pixels, and maxIndent is raised to at least indent.
	 * For example, get(true, false, 2, 1) asks for CHECKED_DISABLED with maxIndent 2 and indent 2.
	 */
	public static Image get ( boolean checked, boolean enabled, int indent, int maxIndent  )
	{
		Type type;
		
		if ( checked )
		{	if ( enabled )
				type = Type.CHECKED_ENABLED;
			else
				type = Type.CHECKED_DISABLED;
		}
		else
		{
			if ( enabled )
				type = Type.UNCHECKED_ENABLED;
			else
				type = Type.UNCHECKED_DISABLED;			
		}
		
		// Cannot have less indentation
		if ( maxIndent < indent )
			maxIndent = indent;

		return getImage ( type, indent, maxIndent );
	}
	
	/**
	 * Puts maxIndent before indent: type CHECKED_ENABLED with indent 1 and maxIndent 3 gives
	 * "CHECKED_ENABLED.3.1".
	 */
	private static String key ( Type type, int indent, int maxIndent )
	{
		return type.toString ( ) + '.' 
			+ maxIndent + '.' + indent; 
	}

	private static Image getImage ( Type type, int indent, int maxIndent )
	{
		ImageRegistry registry = JFaceResources.getImageRegistry ( );
		
		// All four states are stored together, so the presence of the CHECKED_ENABLED key stands
		// for the whole set.
		if ( registry.getDescriptor ( key ( Type.CHECKED_ENABLED, indent, maxIndent ) ) == null )
		{
			Control control = CWDebugUIPlugin.getStandardDisplay().getActiveShell ( );
			// With no active shell there is nothing to render from, so null is returned and
			// nothing is cached, and a later call tries again.
			if ( control == null )
			{
				assert ( control != null );
				return null;
			}
			registry.put ( key ( Type.CHECKED_ENABLED, indent, maxIndent ), makeShot ( control, true, true, indent, maxIndent ) );
			registry.put ( key ( Type.CHECKED_DISABLED, indent, maxIndent ), makeShot ( control, true, false, indent, maxIndent ) );
			registry.put ( key ( Type.UNCHECKED_ENABLED, indent, maxIndent ), makeShot ( control, false, true, indent, maxIndent ) );
			registry.put ( key ( Type.UNCHECKED_DISABLED, indent, maxIndent ), makeShot ( control, false, false, indent, maxIndent ) );
		}
		
		// The registry keeps ownership of the returned image.
		return JFaceResources.getImageRegistry ( ).get ( key ( type, indent, maxIndent ) );
	}
	
	private static Image makeShot ( Control	control, boolean checked, boolean enabled, int indent, int maxIndent )
	{
		// This colour fills the shell and button background and is later made the transparent
		// pixel.
		Color greenScreen = new Color ( control.getDisplay(), 222, 223, 224 );

		Shell shell = new Shell ( control.getShell(), SWT.NO_TRIM );
		
		shell.setBackground ( greenScreen );
	
		Button button = new Button ( shell, SWT.CHECK );
		button.setBackground ( greenScreen );
			
		button.setSelection ( checked );
		button.setEnabled ( enabled );
			
		Point bsize = button.computeSize ( -1, -1 );
		
		// Make bounds a square
		bsize.x = Math.max ( bsize.x - 1, bsize.y - 1 );
		bsize.y = Math.max ( bsize.x - 1, bsize.y - 1 );
		
		// Gap between indent levels is 30% of the checkbox width
		int indentBuffer = (int)( 0.3 * bsize.x );
		
		// Now set the location with proper indentation,
		// offset by one pixel from the top left corner
		button.setLocation ( 1 + indent * ( bsize.x + indentBuffer ), 1 );		
		button.setSize ( bsize );
				
		// Now add width based on the max indentation
		// present on the screen
		bsize.x += maxIndent * ( bsize.x + indentBuffer );
				
		shell.setSize ( bsize );

		// The shell is opened so that the button is drawn on screen before its pixels are copied.
		shell.open ( );
			
		GC gc = new GC ( shell );

		Image image = new Image ( control.getDisplay ( ), bsize.x, bsize.y );
			
		// Copies the shell's drawn area, starting at its top left corner, into the image.
		gc.copyArea ( image, 0, 0 );
	    gc.dispose ( );
				
	    shell.close ( );

	    ImageData imageData = image.getImageData ( );
	    
	    // The palette pixel that matches the background colour becomes transparent, so only the
	    // check box shows where the image is drawn.
	    imageData.transparentPixel = imageData.palette.getPixel ( greenScreen.getRGB ( ) );
	    
	    return new Image ( control.getDisplay ( ), imageData );		
	    
	}

}
