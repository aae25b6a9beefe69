package com.elnerix.targettaskframework.model;

import java.io.File;

import org.eclipse.ui.IPersistable;

/**
 * A target task that can be stored in a target task file (.ttf).
 */
public interface IPersistableTargetTask extends IPersistable
{
	/**
	 * Asks the user for the file when none is set yet.
	 * @return False if the user cancelled.
	 */
	boolean canSave();

	/**
	 * Writes the task to its file, if it has one.
	 */
	boolean save();

	/**
	 * True if the task's file exists.
	 */
	boolean canSaveToFile();

	/**
	 * The .ttf file the task is stored in, or null.
	 */
	File getFile();

	void setFile(File file);
}
