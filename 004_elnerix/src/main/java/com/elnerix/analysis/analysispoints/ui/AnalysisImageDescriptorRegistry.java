/*
 * Caches one Image per descriptor, so equal descriptors share an image. dispose frees them all and
 * empties the map; a later get creates fresh images.
 */
package com.elnerix.analysis.analysispoints.ui;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

/**
 * Makes one image per image descriptor and keeps it until the display is disposed.
 */
public class AnalysisImageDescriptorRegistry {

	private Map<ImageDescriptor, Image> fRegistry = new HashMap<ImageDescriptor, Image>(10);

	public AnalysisImageDescriptorRegistry() {
		// disposeExec must be called on the UI thread, so it is registered through asyncExec,
		// whichever thread builds the registry.
		Display.getDefault().asyncExec(new Runnable() {
			public void run() {
				Display.getDefault().disposeExec(new Runnable() {
					public void run() {
						dispose();
					}
				});
			}
		});
	}

	public synchronized Image get(ImageDescriptor descriptor) {
		// Null maps to the missing-image descriptor, so every null request shares one image.
		if (descriptor == null)
			descriptor = ImageDescriptor.getMissingImageDescriptor();
		Image result = fRegistry.get(descriptor);
		if (result == null) {
			// createImage() returns the missing image, not null, when the data can't be loaded.
			result = descriptor.createImage();
			fRegistry.put(descriptor, result);
		}
		return result;
	}

	public synchronized void dispose() {
		for (Iterator<Image> iter = fRegistry.values().iterator(); iter.hasNext();)
			iter.next().dispose();
		fRegistry.clear();
	}
}
