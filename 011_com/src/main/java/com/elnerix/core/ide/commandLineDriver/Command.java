package com.elnerix.core.ide.commandLineDriver;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.Platform;
import org.eclipse.equinox.app.IApplication;
import org.osgi.framework.Bundle;

/**
 * Each plugin can contribute any number of commands through the use of the 
 * com.elnerix.core.ide.commandLineDriver.Command extension point in their plugin.xml. 
 * Currently the interface to a command is:
 * <ul>
 * <li>Specify a class that should be instantiated using an Eclipse IApplication 
 * interface in the plugin.xml for the class that will perform the command.
 * <li>The IApplication's <code>start</code> method is called after instantiating it.
 * <li>The IApplication <code>start</code> method should respond to any arguments that are 
 * needed by command.
 * <li>The IApplication <code>start</code> method should return an IApplication's result code.
 * <li>The IApplication's <code>stop</code> method is called when the application stops.
 * </ul>
 *
 */
public class Command
{
	/**
	 * name is the lookup key in ExtensionManager, runnable is the class named by the "class"
	 * attribute, and usage is the line Usage prints.
	 */
	String name;
	String usage;
	String runnable;
	IExtension extension;

	public Command(IExtension extension, IConfigurationElement e)
	{
		name = e.getAttribute("name");
		this.extension = extension;
		runnable = e.getAttribute("class");
		usage = e.getAttribute("usage");
	}

	/**
	 * Tries the contributing bundle first, then this plugin's bundle, then the system class
	 * loader. Returns null if none finds the class or it cannot be instantiated. The final cast
	 * throws if the class does not implement IApplication.
	 */
	public IApplication loadClass()
	{
		Bundle bundle = Platform.getBundle(extension.getNamespace());
		Class c = null;
		try {
			c = bundle.loadClass(runnable);
		} catch (ClassNotFoundException e1) {}

		// if not loaded, load with own default mechanism
		if (c == null) {
			Bundle ownBundle = Platform.getBundle("com.elnerix.core.ide.commandLineDriver");
			try {
				c = ownBundle.loadClass(runnable);
			} catch (ClassNotFoundException e1) {}
		}
		
		if (c == null) {
			try {
				c = ClassLoader.getSystemClassLoader().loadClass(runnable);
			} catch (ClassNotFoundException e2) {}
		}
		
		if (c == null) {
			return null;
		}
		
		Object o = null;
		try {
			// Needs an accessible no-argument constructor.
			o = c.newInstance();
		} catch (InstantiationException e) {
			return null;
		} catch (IllegalAccessException e) {
			return null;
		}
		
		return (IApplication)o;
	}

	public String getUsage()
	{
		return usage;
	}
}
