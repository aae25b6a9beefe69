package com.elnerix.debuggershell.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads an engine's command list, one command a line:
 * <pre>
 * NAMESPACE   VISIBLE_IN   NAME   SHORT_NAME   DESCRIPTION
 * ::          ::           cls    CL           Clears the screen.
 * cmdwin::    ::           dir    d            Lists a directory.
 * </pre>
 * A command of the global namespace "::" is named NAME, one of another namespace NAMESPACE NAME
 * ("cmdwin::dir"); it is found in its namespace by that name and in the namespace VISIBLE_IN by
 * NAME alone. Lines with fewer than four words are skipped.
 */
public class HelpParser {

	public HelpParser() {
	}

	/**
	 * @return the commands of the list; the namespaces ({@link Namespace}) now hold these
	 */
	public Command[] parse(String help) {
		List<Command> commands = new ArrayList<Command>();
		Namespace.clear();
		for (String line : help.split("\r\n|\r|\n")) { //$NON-NLS-1$
			String[] words = line.trim().split("\\s+", 5); //$NON-NLS-1$
			if (words.length < 4)
				continue;
			String namespace = words[0];
			String name = words[2];
			String fullName = namespace.equals(Namespace.GLOBAL) ? name : namespace + name;
			Command c = new Command(fullName, words[3], words.length > 4 ? words[4] : ""); //$NON-NLS-1$
			Namespace.get(namespace).add(fullName, words[3], c);
			Namespace.get(words[1]).add(name, words[3], c);
			commands.add(c);
		}
		return commands.toArray(new Command[0]);
	}
}
