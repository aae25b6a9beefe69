/*
 * Picks a help address from the invoking command's id, stores it in the inherited url field, then
 * hands the event to the parent browser handler.
 */
package com.elnerix.mcu;

import com.elnerix.core.ide.util.OpenBrowserHandler;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;

public class MCUOpenBrowserHandler extends OpenBrowserHandler {
	static String DOCSOVERVIEW = "file:///${MCU_TOOLS_HOME}/Help/START_HERE.html";
	static String DOCSVIDEOS = "http://videos.example:7023/webapp/sps/site/search_result.jsp?code=CW_VIDEO_SERP";
	
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		String commandID = event.getCommand().getId();
		// Any other command id leaves url untouched, so the parent sees whatever value it already
		// held.
		if (commandID.equals(OpenBrowserHandler.OVERVIEW_ID)) {
			url = DOCSOVERVIEW;
		} else if (commandID.equals(OpenBrowserHandler.VIDEOS_ID)) {
			url = DOCSVIDEOS;
		}
		// This call must come after url is assigned, since the assignment happens only here.
		return super.execute(event);
	}

}
