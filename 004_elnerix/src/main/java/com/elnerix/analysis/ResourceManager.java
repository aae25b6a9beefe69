package com.elnerix.analysis;

import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Widget;

/**
 * The images and colours that the analysis views share. Images are given by their path in the
 * analysis plug-in (the UI resources name them). Widgets that use them register; when the last
 * of them is disposed, the images and colours are freed (and made again when asked for).
 */
public class ResourceManager {

	private static Map<String, Image> images = new HashMap<String, Image>();
	private static Map<String, Color> colors = new HashMap<String, Color>();
	private static int users;

	private ResourceManager() {
	}

	/**
	 * The descriptor of the image at the path in the analysis plug-in; null for a null path or
	 * an image that is not there.
	 */
	public static ImageDescriptor getImageDescriptor(IPath path) {
		if (path == null)
			return null;
		AnalysisPlugin plugin = AnalysisPlugin.getInstance();
		URL url = plugin == null ? null : FileLocator.find(plugin.getBundle(), path, null);
		return url == null ? null : ImageDescriptor.createFromURL(url);
	}

	/**
	 * The image at the path in the analysis plug-in, shared; null when there is none.
	 */
	public static synchronized Image getImage(IPath path) {
		if (path == null)
			return null;
		String key = path.toPortableString();
		Image image = images.get(key);
		if (image == null || image.isDisposed()) {
			ImageDescriptor descriptor = getImageDescriptor(path);
			image = descriptor == null ? null : descriptor.createImage(false);
			if (image == null)
				return null;
			images.put(key, image);
		}
		return image;
	}

	/**
	 * A shared colour of the given red, green and blue.
	 */
	public static synchronized Color getColor(int r, int g, int b) {
		String key = r + "," + g + "," + b;
		Color color = colors.get(key);
		if (color == null || color.isDisposed()) {
			color = new Color(Display.getDefault(), r, g, b);
			colors.put(key, color);
		}
		return color;
	}

	/**
	 * Registers a widget that uses the shared images and colours until it is disposed.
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
		for (Iterator<Image> i = images.values().iterator(); i.hasNext();)
			i.next().dispose();
		images.clear();
		for (Iterator<Color> i = colors.values().iterator(); i.hasNext();)
			i.next().dispose();
		colors.clear();
	}
}
