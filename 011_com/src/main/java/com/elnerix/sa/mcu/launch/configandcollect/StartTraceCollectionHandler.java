/*
 * Toolbar command handler that starts and stops trace and keeps its state in static fields.
 * execute toggles trace through StartStopResetTrace. StartStopResetTrace.refreshButtons calls
 * setIconImage, which asks the command service to refresh the element. The workbench then calls
 * updateElement, which applies the chosen icon and records it, so a repeated request for the same
 * icon skips the refresh.
 */
package com.elnerix.sa.mcu.launch.configandcollect;

import com.elnerix.sa.mcu.launch.LaunchPlugin;
import com.elnerix.sa.mcu.launch.UIResourceBundle;
import com.elnerix.sa.ui.commands.AbstractTraceCommandHandler;

import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.commands.ICommandService;
import org.eclipse.ui.commands.IElementUpdater;
import org.eclipse.ui.menus.UIElement;

public class StartTraceCollectionHandler extends AbstractTraceCommandHandler implements IElementUpdater {
	private static Logger LOGGER = Logger.getLogger(StartTraceCollectionHandler.class);
	private static ImageDescriptor enableIcon = LaunchPlugin.getImageDescriptor("icons/traceStart.ico");
	private static ImageDescriptor disableIcon = LaunchPlugin.getImageDescriptor("icons/traceStop.ico");
	/**
	 * Starts on the start icon; iconUsed stays null until updateElement first runs, so the first
	 * setIconImage call refreshes.
	 */
	private static ImageDescriptor currentIcon = enableIcon;
	private static ImageDescriptor iconUsed = null;
	/**
	 * Compared by refreshButtons against the launch being updated, so the icon follows only the
	 * launch named here.
	 */
	private static String mLaunchConfigName = "";
	/**
	 * Fallback launch that execute uses when the event carries none.
	 */
	private static ILaunch mLaunch = null;
	
	public static void setCurrentLaunchConfigName (String launchConfigName) {
		mLaunchConfigName = launchConfigName;
	}

	public static void setCurrentLaunch (ILaunch launch) {
		mLaunch = launch;
	}
	
	public static String getCurrentLaunchConfigName() {
		return mLaunchConfigName;
	}
	
	public static void setIconImage(boolean start) {
		if (start) {
			currentIcon = enableIcon;
		} else {
			currentIcon = disableIcon;
		}
		
		// Skips the refresh when the workbench already shows this icon.
		if (currentIcon == iconUsed) {
			return;
		}
		
		refreshIcon();
	}

	private static void refreshIcon() {
		IWorkbenchPage workbenchPage = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		// Without an active page nothing is refreshed now; the chosen icon is applied at the next
		// updateElement call.
		if (workbenchPage == null) {
			return; 
		}
		IWorkbenchPart workbenchPart = workbenchPage.getActivePart();
		ICommandService commandService = (ICommandService) workbenchPart.getSite().getService(ICommandService.class);
		commandService.refreshElements("com.elnerix.sa.ui.arm.actions.trace.startstop", null);
	}

	public Object execute(final ExecutionEvent event) throws ExecutionException {
		try {
			ILaunch launch = getLaunch(event);
			if (launch == null){
				// If both are null, startStopTrace returns without doing anything.
				launch = mLaunch;
			}
			
			StartStopResetTrace.startStopTrace(launch);
		} catch (CoreException e) {
			LOGGER.error(UIResourceBundle.trace_configuration_error, e);
		}
		return null;
				
	}

	@Override
	public void updateElement(UIElement element, Map parameters) {
		element.setIcon(currentIcon);
		// Recording the icon shown lets setIconImage skip refreshes for an icon that is already
		// displayed.
		iconUsed = currentIcon;
	}

}
