package com.elnerix.sa.ui;

/**
 * Provides the actions of a trace data contributor's trace (its actionProvider class).
 */
public interface IActionProvider {
}
