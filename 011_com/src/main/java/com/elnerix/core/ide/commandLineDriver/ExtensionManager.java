package com.elnerix.core.ide.commandLineDriver;

import java.util.Collection;
import java.util.Hashtable;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.Platform;

/**
 * Class to provide querying and collecting commands from plug-in extensions
 *
 */
class ExtensionManager {

	/**
	 * Built on the first instance() call. The registry is read only then, so extensions added
	 * later are not seen.
	 */
	protected static ExtensionManager s_instance = null;

	Hashtable<String, Command> commands;
	
	public static ExtensionManager instance()
	{
		if (s_instance == null) {
			s_instance = new ExtensionManager();
		}
		return s_instance;
	}
	
	/**
	 * Initialize the extension manager interface class
	 */
	protected ExtensionManager() 
	{
		commands = new Hashtable<String, Command>();
		
		IExtensionPoint extensionPoint
			= Platform.getExtensionRegistry().getExtensionPoint("com.elnerix.core.ide.commandLineDriver.Command");
		IExtension[] extensions = extensionPoint.getExtensions();
		if (extensions == null)
			return;
			
		for (int i=0; i<extensions.length; i++) {
			IConfigurationElement[] elements = extensions[i].getConfigurationElements();
			for (int j=0; j<elements.length; j++) {
				// Only "command" elements become commands; other element names are ignored.
				if (elements[j].getName().equals("command")) {
					try {
						Command c = new Command(extensions[i], elements[j]);
						// A later command with the same name replaces the earlier one. Hashtable
						// rejects null, so a command without a name throws here and is skipped.
						commands.put(c.name, c);
					} catch (Throwable t) {
					}
				}
			}
		}
	}
	
	/**
	 * Collection list of all commands
	 * @return all registered commands
	 */
	public Collection<Command> list()
	{
		return commands.values();
	}
	
	/**
	 * Find command based upon name
	 * @param name of command to find
	 * @return Command object
	 */
	public Command find(String name)
	{
		return commands.get(name);
	}
}
