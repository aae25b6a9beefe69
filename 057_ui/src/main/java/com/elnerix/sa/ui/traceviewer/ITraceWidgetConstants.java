package com.elnerix.sa.ui.traceviewer;

/**
 * Defines the constants used by the trace widget (such as for margins, spacing between widgets, etc.)
 */
public interface ITraceWidgetConstants {
	
	/* Default margin and spacing for a sub-control */
	
	/** Amount of horizontal space, in pixels, between controls. */
	int HSPACE = 5;
	
	/** Amount of vertical space, in pixels, between controls. */
	int VSPACE = 5;
	
	/** Default horizontal margin between a container and its contents */
	int DEFAULT_HMARGIN = 2;
	
	/** Default vertical margin between a container and its contents */
	int DEFAULT_VMARGIN = 2;
	
	/* Default margin and spacing for the content area of a container (tool tips, titles, etc.) */
	
	/** Horizontal margin between a container and its contents */
	int HMARGIN = 6;
	
	/** Vertical margin between a container and its contents */
	int VMARGIN = 6;
	
	/** Margin around check marks, etc. */
	int CLEAR_MARGIN = 0;
	
	
	/**
	 * Text for a trace item that carries no source information. Any code that compares against
	 * this string depends on its exact wording.
	 */
	String NO_SOURCE_INFORMATION = "(no source information)";
	
}
