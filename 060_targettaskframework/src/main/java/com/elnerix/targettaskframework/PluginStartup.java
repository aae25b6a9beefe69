package com.elnerix.targettaskframework;

import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IStartup;

public class PluginStartup implements IStartup {
	
	private TargetTaskResourceListener ttfResListener;
	
	@Override
	public void earlyStartup() {
		// Register the workspace resource listener
		ttfResListener = new TargetTaskResourceListener();
		// Registered before the initial scan is queued, so TTF file changes made after startup
		// reach the listener; only POST_CHANGE events are delivered.
		ResourcesPlugin.getWorkspace().addResourceChangeListener(ttfResListener, IResourceChangeEvent.POST_CHANGE);
		
		// Process the TTF files of the workspace. Run asynchronously to prevent blocking other processing during the tasks processing
		Display.getDefault().asyncExec(new Runnable() {
			@Override
			public void run() {
				ttfResListener.processTTFFiles(ResourcesPlugin.getWorkspace().getRoot());
			}
		});
		
	}

}
