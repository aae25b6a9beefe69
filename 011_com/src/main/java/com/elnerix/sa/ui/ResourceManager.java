package com.elnerix.sa.ui;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Widget;
import org.osgi.framework.Bundle;

/**
 * The fonts and images that the software analysis displays share. Images are given by their path
 * in the com.elnerix.sa.ui plug-in. Widgets that use them register; when the last of them is
 * disposed, the fonts and images are freed (and made again when asked for).
 */
public class ResourceManager {

	private static final String PLUGIN_ID = "com.elnerix.sa.ui"; //$NON-NLS-1$
	private static Map<String, Image> images = new HashMap<String, Image>();
	private static Map<String, Font> fonts = new HashMap<String, Font>();
	private static int users;

	private ResourceManager() {
	}

	/**
	 * The image at the path in the com.elnerix.sa.ui plug-in, shared; null when there is none.
	 */
	public static synchronized Image getImage(IPath path) {
		if (path == null)
			return null;
		String key = path.toPortableString();
		Image image = images.get(key);
		if (image == null || image.isDisposed()) {
			Bundle bundle = Platform.getBundle(PLUGIN_ID);
			URL url = bundle == null ? null : FileLocator.find(bundle, path, null);
			image = url == null ? null : ImageDescriptor.createFromURL(url).createImage(false);
			if (image == null)
				return null;
			images.put(key, image);
		}
		return image;
	}

	/**
	 * A shared font of the given name, height (points) and style (SWT.NORMAL, SWT.BOLD, ...).
	 */
	public static synchronized Font getFont(String name, int height, int style) {
		String key = name + '|' + height + '|' + style;
		Font font = fonts.get(key);
		if (font == null || font.isDisposed()) {
			font = new Font(Display.getDefault(), new FontData(name, height, style));
			fonts.put(key, font);
		}
		return font;
	}

	/**
	 * Registers a widget that uses the shared fonts and images until it is disposed.
	 */
	public static synchronized void registerResourceUser(Widget widget) {
		users++;
		widget.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				unregister();
			}
		});
	}

	private static synchronized void unregister() {
		if (--users > 0)
			return;
		for (Image image : images.values())
			image.dispose();
		images.clear();
		for (Font font : fonts.values())
			font.dispose();
		fonts.clear();
	}
}
