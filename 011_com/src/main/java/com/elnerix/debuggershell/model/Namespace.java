package com.elnerix.debuggershell.model;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A command namespace of the engine ("::" is the global one, others are named like "cmdwin::").
 * A command is found in its namespace by its full name, and in the namespace it is brought into
 * by its name without namespace. The namespaces are filled from the engine's command list
 * ({@link HelpParser}).
 */
public class Namespace {
	/** The global namespace. */
	public static final String GLOBAL = "::"; //$NON-NLS-1$

	private static final Map<String, Namespace> namespaces = new LinkedHashMap<String, Namespace>();

	private final String name;
	private final Map<String, Command> byName = new LinkedHashMap<String, Command>();
	private final Map<String, Command> byShortName = new LinkedHashMap<String, Command>();

	private Namespace(String name) {
		this.name = name;
	}

	/** @return the namespaces in the order they were met, the global one first */
	public static synchronized List<Namespace> getNamespaces() {
		return new ArrayList<Namespace>(namespaces.values());
	}

	/** Forgets every namespace (a new command list follows). */
	static synchronized void clear() {
		namespaces.clear();
		namespaces.put(GLOBAL, new Namespace(GLOBAL));
	}

	static synchronized Namespace get(String name) {
		if (namespaces.isEmpty())
			clear();
		Namespace n = namespaces.get(name);
		if (n == null)
			namespaces.put(name, n = new Namespace(name));
		return n;
	}

	public String getName() {
		return name;
	}

	/** Makes the command known in this namespace under the given name and short name. */
	synchronized void add(String commandName, String shortName, Command command) {
		byName.put(commandName, command);
		if (!byShortName.containsKey(shortName))
			byShortName.put(shortName, command);
	}

	/** A name starting with "::" is looked up without it. */
	private static String strip(String name) {
		return name.startsWith(GLOBAL) ? name.substring(GLOBAL.length()) : name;
	}

	public synchronized Command findCommand(String commandName) {
		Command c = byName.get(commandName);
		return c != null ? c : byName.get(strip(commandName));
	}

	public synchronized Command findCommandFromShortName(String shortName) {
		Command c = byShortName.get(shortName);
		return c != null ? c : byShortName.get(strip(shortName));
	}
}
