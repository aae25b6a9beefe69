package com.elnerix.core.ide.projectsview.engine;

/**
 * Marks an element of the Projects view that is no resource or C element but shows in its tree
 * and its columns.
 */
public interface IColumnObject {
}
