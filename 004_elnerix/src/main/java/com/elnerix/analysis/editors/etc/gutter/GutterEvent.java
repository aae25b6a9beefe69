package com.elnerix.analysis.editors.etc.gutter;

/**
 * The event a gutter hands its IGutterListeners.
 */
public class GutterEvent
{
}
