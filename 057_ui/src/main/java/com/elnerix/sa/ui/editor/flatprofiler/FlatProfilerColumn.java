package com.elnerix.sa.ui.editor.flatprofiler;

/**
 * This class stores information about a column in a
 * FlatProfilerViewer.
 *
 */
public class FlatProfilerColumn
{
  /** The name of the column */
  String name = "";

  /** The width (in pixels) of the column */
  int width = 80;
}
