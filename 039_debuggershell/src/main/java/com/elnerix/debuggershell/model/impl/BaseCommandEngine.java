package com.elnerix.debuggershell.model.impl;

import com.elnerix.debuggershell.model.Command;
import com.elnerix.debuggershell.model.Engine;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Super class for command engines. Serves for helping to fill the
 * command syntax in one time
 */
public abstract class BaseCommandEngine implements Engine {

	

	/**
	 * Only commands whose examples are still null get their syntax filled, so commands that
	 * already have it are left untouched and a repeated call skips them.
	 */
	public void populateCommandSyntax(final Command[] commands) {
		int i;

		// loop through the list of commands
		for (i = 0; i < commands.length; i++) {
			// fill the command syntax if needed
			if (commands[i].getExamples() == null) {
				populateCommandSyntax(commands[i]);
			}
		}
		boolean f = false;
		if (f) {
			FileOutputStream log = null;
			try {
				log = new FileOutputStream("C:\\clds.txt");
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}

			for (i = 0; i < commands.length; i++) {
				try {
					log.write(commands[i].getHelp().getBytes());
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			return;
		}
	}

}
