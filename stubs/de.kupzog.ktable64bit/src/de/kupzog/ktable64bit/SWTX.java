/* Stand-in for KTable 64-bit (de.kupzog.ktable64bit), not served by Maven Central: only the members this project calls. */
package de.kupzog.ktable64bit;

import java.io.IOException;
import java.io.InputStream;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

/**
 * Helpers; the table's own images (cursors) ship in this bundle under /icons.
 */
public class SWTX {

	/** Loads an image that this bundle holds, e.g. "/icons/cross.gif". */
	public static Image loadImageResource(Display display, String name) {
		InputStream in = SWTX.class.getResourceAsStream(name);
		if (in == null) {
			SWT.error(SWT.ERROR_IO, null, name);
		}
		try {
			return new Image(display, in);
		} finally {
			try {
				in.close();
			} catch (IOException e) {
			}
		}
	}
}
