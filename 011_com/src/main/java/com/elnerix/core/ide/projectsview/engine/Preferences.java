package com.elnerix.core.ide.projectsview.engine;

/**
 * Holds the preference key names used by the ProjectsView.
 */
public class Preferences {

  /**
   * The name of the attribute used to store the list of active columns in the
   * column preferences data structure.
   */
  protected static final String ACTIVE_COLUMN_LIST = "columnList"; //$NON-NLS-1$
}
