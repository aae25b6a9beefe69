/*
 * Decodes the binary preference blocks of a project target into string variables, following
 * layouts described in XML, and evaluates calculated variables built from XML tag trees. Each
 * loaded Definition holds a list of Type parsers that read one byte stream in order and store
 * their results in a Hashtable of variables. Lookup checks the given table first, then calculated
 * VariableNode trees, then registered IVariable objects, then "key:macro" names, and
 * resolveVariable expands ${...} references recursively with argument passing. Child tags of a
 * calculated variable become TAG_ classes, found by reflection from the tag name. The calculating
 * tags rely on the target, build configuration and Eclipse project set by load and
 * setEclipseProject, and all logging shares one indentation prefix.
 */
package com.elnerix.core.ide.cwprojectImporter;

import com.elnerix.core.ide.cdt.toolchain.VariableRegistry;
import com.elnerix.core.ide.cwprojectImporter.mcpReader.ICWTarget;
import com.elnerix.core.ide.cwprojectImporter.mcpReader.ProjectUtils;
import com.elnerix.core.ide.util.fs.FileLocator;
import com.elnerix.core.ide.util.fs.SourceTreeResolver;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;
import java.util.prefs.BackingStoreException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import javax.servlet.jsp.el.ELException;
import javax.servlet.jsp.el.FunctionMapper;
import javax.servlet.jsp.el.VariableResolver;

import org.apache.commons.el.ExpressionEvaluatorImpl;
import org.eclipse.cdt.managedbuilder.core.BuildException;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IOption;
import org.eclipse.cdt.managedbuilder.core.ITool;
import org.eclipse.cdt.managedbuilder.core.IToolChain;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.variables.VariablesPlugin;
import org.ini4j.IniFile;
import org.osgi.framework.Bundle;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Preferences 
{
	/**
	 * Written in place of "${" into paths so that resolveVariable leaves them unexpanded, because
	 * a reference whose name starts with "unevaluated:" ends the loop. getValue turns it back into
	 * "${", so "a${unevaluated:B}" is returned as "a${B}".
	 */
	private static final String DOLLAR_UNEVALUATED = "${unevaluated:";
	
	// regular types
	public static final int TYPE_INT8 				= 0;
	public static final int TYPE_INT8_BOOLEAN 		= 1; // true if the value is 1
	public static final int TYPE_INT16 			= 2;
	public static final int TYPE_INT16_BOOLEAN 	= 3; // true if the value is 1
	public static final int TYPE_INT32				= 4;
	public static final int TYPE_INT32_BOOLEAN 	= 5; // true if the value is 1
	public static final int TYPE_INT8_STRING_SEQUENCE = 6;
	public static final int TYPE_INT8_STRING_PASCAL = 7;
	/**
	 * Type starts out with this value, so a tag name the Type constructor does not recognize is
	 * processed as a skip.
	 */
	public static final int TYPE_SKIP 				= 8;
	public static final int TYPE_CW_RELATIVE_PATH   = 9;
	public static final int TYPE_INT8_NULL_TERM_STRING  = 10;
	
	// Control commands
	public static final int TYPE_REPEAT 			= 11;
	public static final int TYPE_IF 				= 12;
	public static final int TYPE_ELSE 				= 13;
	/**
	 * Processing a break throws Type.BreakException, which the nearest enclosing repeat or
	 * Definition.loadSettings catches.
	 */
	public static final int TYPE_BREAK 			= 14;
	
	// VERSION 9 CW project
	public static final int TYPE_CW_RELATIVE_PATH_V9     = 15;
	
	/**
	 *  Table of key/value strings
	 */
	Hashtable<String, String> fVariables;
	
	/**
	 * Filled by setVariable and Table.setGlobalValue, and copied into the target table at the
	 * start of every load(target, table, configuration) call.
	 */
	Hashtable<String, String> fBuiltinVariables;
	
	/**
	 * Maps a variable name to the tree parsed by loadVariable. The tree is evaluated again on
	 * every lookup, so its result is not cached.
	 */
	Hashtable<String, VariableNode> fCalculatedVariables;
	
	/**
	 * All the preference definitions
	 */
	Vector<Definition> fDefinitions;
	
	/**
	 * The project that is being imported
	 */
	Project fProject;	
	
	/**
	 * The bundle IDs that will be used to load certain classes
	 */
	String[] fBundleIDs;
	
	/**
	 * The current target we are processing
	 */
	ICWTarget fMainTarget;
	
	/**
	 * The current eclipse project that we are 
	 * loading preferences from
	 */
	IProject fEclipseProject;
	
	/**
	 * The configuration that is used to set the values 
	 * of the CDT project
	 */
	IConfiguration fBuildConfiguration;

	/**
	 * Should we swap byte-ordering 
	 * when reading integers?
	 */
	boolean fRequiresByteSwapping;
	
	/**
	 * What verbose levels should be selected?
	 */
	Verbose fVerbose;
	
	/**
	 * The prefix is added to 
	 * verbose messages for increased readability
	 */
	String fVerbosePrefix;
	
	/**
	 * IVariable objects registered through addVariable. They are consulted after the table and the
	 * calculated variables, and call() matches them by name prefix.
	 */
	Hashtable<String, IVariable> m_customVariable;
	
	/**
	 * Set by setLocationMappers. TAG_getNewFileLocation looks up the lowercased current path in
	 * the old-to-new map.
	 */
	Hashtable<String, String> m_oldToNewLocations;
	Hashtable<String, String> m_newToOldLocations;
	
	/**
	 * Parsed INI files, keyed by their path
	 */
	private TreeMap<String, IniFile> fINIFileCache = new TreeMap<String, IniFile>();

	/**
	 * The Verbose object receives every log line written by verbose() and is pushed and popped by
	 * TAG_verbose.
	 */
	public void setVerbose(Verbose verbose)
	{
		fVerbose = verbose;
	}
	
	/**
	 * Resolves against fVariables, which the one-argument load(target) fills from the target's
	 * preference data.
	 */
	public String getValue(String name)
	{
		return getValue(name, fVariables);
	}
	
	public void addVariable(String name, IVariable var)
	{
		m_customVariable.put(name, var);
	}
	
	/**
	 * A name counts as a variable only when it is a key in the table, in fCalculatedVariables or
	 * in m_customVariable. A "key:macro" name that getInternalValueNonVerbose would route to a
	 * custom variable does not count.
	 */
	public boolean isVariable(String name, Hashtable<String, String> table)
	{
		if (table.get(name) != null)
		{
			return true;
		}
		if (fCalculatedVariables.get(name) != null)
		{
			return true;
		}
		if (m_customVariable.get(name) != null)
		{
			return true;
		}
		return false;
	}
	
	public String getValue(String name, Hashtable<String, String> table)
	{
		// Each public lookup starts its log output at indentation zero, whatever the nesting of
		// earlier lookups.
		resetVerbosePrefix();
		String value = getInternalValue(name, table); 
		if (value != null)
		{
			// Remove "unevaluated:" keys
			int i;
			// Each pass removes one marker but keeps its "${", so a value with two markers needs
			// two passes.
			while ((i = value.indexOf(DOLLAR_UNEVALUATED)) != -1)
			{
				value = value.substring(0, i+2) + 
				  value.substring(i+DOLLAR_UNEVALUATED.length());
			}
		}
		return value;
	}
	
	private String getInternalValue(String name, Hashtable<String, String> table)
	{
		verbose(name + " ...");
		String value = null;
		try
		{
			// The indentation is undone in finally, so an exception thrown by a calculated
			// variable does not leave the log indented for later lookups.
			incrementVerbosePrefix();
			value = getInternalValueNonVerbose(name, table);
		}
		finally
		{
			decrementVerbosePrefix();
		}
		verbose(name + " -> " + value);
		return value;
	}
	
	/**
	 * Matches the names against fVariables, the same table used by getValue(name).
	 */
	public String call(String name)
	{
		return call(name, fVariables);
	}
	
	/**
	 * Calculates every calculated and custom variable whose name starts 
	 *  with the given prefix and joins the results with commas.
	 */
	public String call(String name, Hashtable<String, String> table)
	{
		// Results of calculated variables are joined before those of custom variables. Hashtable
		// key iteration has no defined order, so the order within each group is not fixed. Null
		// results are skipped, and the method returns null when nothing matches.
		String result = null;
		verbose(name + " [call]...");
		try
		{
			incrementVerbosePrefix();
			for (String key : fCalculatedVariables.keySet())
			{
				if (key.startsWith(name))
				{
					VariableNode node = fCalculatedVariables.get(key);
					if (node != null)
					{
						result = appendResult(result, node.calculate(table));
					}
				}
			}
			for (String key : m_customVariable.keySet())
			{
				if (key.startsWith(name))
				{
					IVariable var = m_customVariable.get(key);
					if (var != null)
					{
						result = appendResult(result, var.getValue(new Table(table), fMainTarget));
					}
				}
			}
		}
		finally
		{
			decrementVerbosePrefix();
		}
		verbose(name + " [end call]");
		return result;
	}
	
	/**
	 * Joins with a comma and ignores null values: (null, "a") gives "a", ("a", "b") gives "a,b",
	 * and ("a", null) leaves "a".
	 */
	private String appendResult(String result, String value)
	{
		if (value != null)
		{
			if (result != null)
			{
				result = result + "," + value;
			}
			else
			{
				result = value;
			}
		}
		return result;
	}
	
	private String getInternalValueNonVerbose(String name, Hashtable<String, String> table)
	{
		// A plain table entry wins over a calculated or custom variable of the same name.
		String value = table.get(name);
		if (value == null)
		{
			VariableNode node = fCalculatedVariables.get(name);
			if (node != null)
			{
				// A calculated variable can return null here, so the method returns null for it
				// and not "".
				return node.calculate(table);
			}
			IVariable var = m_customVariable.get(name);
			if (var != null)
			{
				return var.getValue(new Table(table), fMainTarget);
			}
			// Names like "key:macro" are handled by the custom variable registered for "key"
			String dynamicKey = getDynamicKey(name);
			// Names without a colon after the first character end as "", so an unknown name gives
			// an empty string and not null.
			if (dynamicKey == null)
			{
				return "";
			}
			// The variable registered under the key must be a ProjectImporter.MacroTypeVariable,
			// because it is cast and handed the full name, such as "key:macro", before it is
			// evaluated.
			IVariable dynamicVar = m_customVariable.get(dynamicKey);
			if (dynamicVar != null)
			{
				((ProjectImporter.MacroTypeVariable) dynamicVar).setMacro(name);
				return dynamicVar.getValue(new Table(table), fMainTarget);
			}
			return "";
		}
		return value;
	}
	
	/**
	 * "foo:bar" gives "foo". ":x" gives null because the colon is at index 0, and a name without a
	 * colon also gives null.
	 */
	private String getDynamicKey(String name)
	{
		if (name == null)
		{
			return null;
		}
		int index = name.indexOf(':');
		if (index > 0)
		{
			return name.substring(0, index);
		}
		return null;
	}
	
	/**
	 * Starts with empty variable tables and no target, configuration or Eclipse project. Classes
	 * for TAG_java are loaded from this plug-in's own bundle until setBundleIDs replaces the list.
	 */
	public Preferences(Project project)
	{
		fVariables								= new Hashtable<String, String>();
		fBuiltinVariables						= new Hashtable<String, String>();
		fCalculatedVariables					= new Hashtable<String, VariableNode>();
		fDefinitions							= new Vector<Definition>();
		fProject								= project;
		fBundleIDs								= new String[]{"com.elnerix.core.ide.cwprojectImporter"};
		fRequiresByteSwapping					= false;
		fMainTarget								= null;
		fEclipseProject							= null;	
		fBuildConfiguration						= null;
		fVerbose								= new Verbose();
		fVerbosePrefix 							= new String();
		m_customVariable						= new Hashtable<String, IVariable>();
		m_newToOldLocations 					= null;
		m_oldToNewLocations 					= null;
	}
	
	/**
	 * Leaves fProject null, so tags that ask the project for files or resolvers can only run on an
	 * instance built with the other constructor.
	 */
	public Preferences()
	{
		fVariables								= new Hashtable<String, String>();
		fBuiltinVariables						= new Hashtable<String, String>();
		fCalculatedVariables					= new Hashtable<String, VariableNode>();
		fDefinitions							= new Vector<Definition>();
		fProject								= null;
		fBundleIDs								= new String[]{"com.elnerix.core.ide.cwprojectImporter"};
		fRequiresByteSwapping					= false;
		fMainTarget								= null;
		fEclipseProject							= null;
		fVerbose								= new Verbose();
		fVerbosePrefix 							= new String();
		m_customVariable						= new Hashtable<String, IVariable>();
		m_newToOldLocations 					= null;
	}
	
	/**
	 * Much like an iterator, this method will allow the user
	 *  to process each line of a string. The ILineProcessor 
	 *  is the listener that will be notifyied each time an 
	 *  new line is retrieved from the string.
	 *  
	 * @param src
	 * @param processor
	 */
	String forEachLineDo(String src, ILineProcessor processor)
	{
		// Passes each line to the processor and joins the returned lines with "\n". For "a\nb"
		// this gives doIt("a") + "\n" + doIt("b"). A separator is added only once the buffer is
		// non-empty, so empty results at the start add nothing. A trailing newline in src adds no
		// extra line.
		StringBuffer sbuf = new StringBuffer();
		BufferedReader reader = new BufferedReader(new StringReader(src));
		String line;
		try
		{
			line = reader.readLine();
			while (line != null)
			{
				String newLine = processor.doIt(line);
				if (sbuf.length() > 0)
				{
					sbuf.append("\n");
				}
				sbuf.append(newLine);
				line = reader.readLine();
			}
		}
		catch (IOException e)
		{
		}
		
		return sbuf.toString();
	}
	
	String getProductVariable(String name)
	{
		// Returns "" both when the registry does not know the name and when its value cannot be
		// resolved.
		String var = VariableRegistry.getDefault().getVariable(name);
		if (var != null)
		{
			String value = VariableRegistry.getDefault().resolveValue(var);
			if (value != null)
			{
				return value;
			}
		}
		return "";
	}
	
	String getEclipsevariable(String expression)
	{
		try
		{
			// Expands Eclipse string-variable references in the expression through the string
			// variable manager. A failed substitution gives "" instead of an exception.
			String value = VariablesPlugin.getDefault().getStringVariableManager().performStringSubstitution(expression);
			if (value == null)
			{
				return "";
			}
			return value;
		}
		catch (CoreException e)
		{
			return "";
		}
	}
	
	/**
	 * Loads the given IVariableExtension class from the configured bundles 
	 *  (or the system class loader) and returns its value.
	 */
	private String loadAndExecute(String className, Table table)
	{
		// Tries the bundles in fBundleIDs order and stops at the first one that loads the class.
		// The stack trace of the last failure is printed only when every bundle fails, and then
		// the system class loader is tried. The class needs a no-argument constructor and must
		// implement IVariableExtension. Null is returned when it cannot be found or instantiated.
		Class cls = null;
		Exception lastError = null;
		for (String bundleID : fBundleIDs)
		{
			Bundle bundle = Platform.getBundle(bundleID);
			if (bundle != null)
			{
				try
				{
					cls = bundle.loadClass(className);
				}
				catch (Exception e)
				{
					lastError = e;
				}
			}
			if (cls != null)
			{
				break;
			}
		}
		if (cls == null)
		{
			if (lastError != null)
			{
				lastError.printStackTrace();
			}
			try
			{
				cls = ClassLoader.getSystemClassLoader().loadClass(className);
			}
			catch (ClassNotFoundException e)
			{
			}
		}
		if (cls != null)
		{
			Object instance;
			try
			{
				instance = cls.newInstance();
			}
			catch (InstantiationException e)
			{
				return null;
			}
			catch (IllegalAccessException e)
			{
				return null;
			}
			return ((IVariableExtension) instance).getValue(table, getMainTarget());
		}
		return null;
	}
	
	/**
	 * Decodes \\, \n, \t, \' and \". For any other escape both characters are dropped, because i
	 * is advanced and nothing is appended. A lone backslash at the end is kept. For example a,
	 * backslash, t, b becomes "a", tab, "b".
	 */
	String replaceEscapeCodes(String text)
	{
		StringBuilder builder = new StringBuilder();
		for (int i=0; i<text.length(); i++)
		{
			char c = text.charAt(i);
			if (c == '\\' && i < text.length() - 1)
			{
				char next = text.charAt(i + 1);
				if (next == '\\')
				{
					builder.append('\\');
				}
				else if (next == 'n')
				{
					builder.append('\n');
				}
				else if (next == 't')
				{
					builder.append('\t');
				}
				else if (next == '\'')
				{
					builder.append('\'');
				}
				else if (next == '"')
				{
					builder.append('"');
				}
				i++;
			}
			else
			{
				builder.append(c);
			}
		}
		return builder.toString();
	}
	
	String replace(String text, String what, String with)
	{
		return StringUtils.replace(text, what, with);
	}
	
	/**
	 * Only checks for a "${" substring, not whether the name is defined. The instance
	 * isVariable(name, table) does that.
	 */
	static boolean isVariable(String text)
	{
		return text.contains("${");
	}
	
	/**
	 * Only compareTo is resolved. value is used as given. The operator must not be null. ">" and
	 * "<" parse both sides as doubles and let NumberFormatException through for non-numbers.
	 * Unknown operators give false.
	 */
	boolean matchesValue(String value, String compareTo, String operator, Hashtable<String, String> table)
	{
		String other = getValueOrVariable(compareTo, table);
		if (operator.equals("=="))
		{
			return value.equals(other);
		}
		if (operator.equals("!="))
		{
			return !value.equals(other);
		}
		if (operator.equals("startsWith"))
		{
			return value.startsWith(other);
		}
		if (operator.equals("endsWith"))
		{
			return value.endsWith(other);
		}
		if (operator.equals(">"))
		{
			return Double.parseDouble(value) > Double.parseDouble(other);
		}
		if (operator.equals("<"))
		{
			return Double.parseDouble(value) < Double.parseDouble(other);
		}
		return false;
	}
	
	/**
	 * Text without "${" is returned as a literal, so a bare name such as "x" stays "x" and is not
	 * looked up. text must not be null. A log line is written only when resolving changed the
	 * text.
	 */
	String getValueOrVariable(String text, Hashtable<String, String> table)
	{
		String original = text;
		try
		{
			incrementVerbosePrefix();
			if (isVariable(text))
			{
				text = resolveVariable(text, table, null);
			}
			if (!original.equals(text))
			{
				verbose(original + " -> " + text);
			}
		}
		finally
		{
			decrementVerbosePrefix();
		}
		return text;
	}
	
	public String resolveVariable(String text, Hashtable<String, String> table, LinkedList<String> stack)
	{
		return resolveVariable(text, table, stack, false);
	}
	
	/**
	 * Replaces every ${name} or ${name:arg0:arg1...} reference in the text. Arguments 
	 *  are passed as the variables name_0, name_1, ... and restored afterwards. The 
	 *  stack prevents endless recursion on self-referencing variables.
	 */
	public String resolveVariable(String text, Hashtable<String, String> table, LinkedList<String> stack, boolean resolveName)
	{
		// The stack holds the base names now being expanded. It is created once at the top call
		// and shared by the recursive calls.
		if (stack == null)
		{
			stack = new LinkedList<String>();
		}
		// When the whole text is itself a known variable name, it is first replaced by that
		// variable's value, whose own references are then expanded below.
		boolean isVar = isVariable(text, table);
		if (isVar)
		{
			text = getInternalValue(text, table);
		}
		boolean replaced = false;
		// Each pass replaces the leftmost reference. The loop ends when none remain, or when the
		// leftmost is an unevaluated marker, which leaves it and everything after it unexpanded.
		while (true)
		{
			int begin = text.indexOf("${");
			if (begin == -1)
			{
				break;
			}
			replaced = true;
			// Nested references are included in the name. For "${a${b}}" with b = "x", name is
			// "a${b}". The recursive call expands it to "ax" and then looks "ax" up because
			// resolveName is true.
			int end = getMatchingBrace(text, begin);
			String name = text.substring(begin + 2, end);
			if (name.startsWith("unevaluated:"))
			{
				break;
			}
			// Arguments are passed as numbered variables. "${f:1:${y}}" sets f_0 = "1" and f_1 =
			// the value of y, then resolves f. Earlier values of those names are saved and put
			// back after the call, but arguments that had no earlier value stay in the table.
			String[] parts = name.split(":");
			Hashtable<String, String> savedArguments = new Hashtable<String, String>();
			if (parts.length > 1)
			{
				name = parts[0];
				for (int i=1; i<parts.length; i++)
				{
					String argName = name + "_" + (i - 1);
					String argValue = getValueOrVariable(parts[i], table);
					String previous = table.get(argName);
					if (previous != null)
					{
						savedArguments.put(argName, previous);
					}
					table.put(argName, argValue);
				}
			}
			String value = "";
			// A name already on the stack expands to "", so a variable x whose value is "${x}"
			// ends as "" instead of recursing without end.
			if (!stack.contains(name))
			{
				stack.add(name);
				value = resolveVariable(name, table, stack, true);
				if (value == null)
				{
					value = "";
				}
				stack.remove(name);
			}
			for (Map.Entry<String, String> entry : savedArguments.entrySet())
			{
				table.put(entry.getKey(), entry.getValue());
			}
			// When the brace is unclosed, end equals the text length, so the whole text, including
			// anything before the reference, becomes the value.
			if (text.length() > end)
			{
				text = text.substring(0, begin) + value + text.substring(end + 1);
			}
			else
			{
				text = value;
			}
		}
		// Applies only to recursive calls that resolve a reference's name. After expansion the
		// result is looked up as a variable, and a name that is not a variable and had nothing to
		// expand gives "". So ${undefined} expands to an empty string.
		if (!isVar && resolveName)
		{
			if (isVariable(text, table))
			{
				text = getInternalValue(text, table);
			}
			else if (!replaced)
			{
				text = "";
			}
		}
		return text;
	}
	
	/**
	 * Returns the index of the '}' closing the "${" at the given index, 
	 *  or the length of the string if there is none.
	 */
	static int getMatchingBrace(String text, int start)
	{
		int depth = 0;
		for (int i=start + 1; i<text.length(); i++)
		{
			char c = text.charAt(i);
			if (c == '}')
			{
				if (depth == 0)
				{
					return i;
				}
				depth--;
			}
			if (c == '$' && i + 1 < text.length() && text.charAt(i + 1) == '{')
			{
				depth++;
			}
		}
		return text.length();
	}
	
	/**
	 *  This class parses an <type>...</type> 
	 *   or <else>...</else> tag.
	 */
	class Type 
	{
		// The type that is referenced
		int type								= TYPE_SKIP;
		
		// The value of this type if has been parsed
		String value							= null;
		
		// The number of times an integer 
		// array should be read (only for specific types)
		String count							= null;
		
		/**
		 * Holds a variable name that getCount looks up directly, not ${} text. When present it
		 * takes precedence over count.
		 */
		String variableCount;
		
		String variableStartOffset;
		
		/**
		 * Resolved once per repeat to get the name of the variable that receives the loop index.
		 */
		String indexVariable;
		
		/**
		 * Only an if type reads these. process checks them in a fixed order, and each present one
		 * overwrites the outcome of the one before.
		 */
		String ifEquals = null;
		String ifNotEquals = null;
		String ifLargerThan = null;
		String ifSmallerThan = null;
		String endsWith = null;
		String startsWith = null;
		
		// If this is true the parsed value must equal 'value'
		boolean required = false;
		
		// Should the items be swapped byte-wise 
		boolean swap = false;
		
		// generic variable
		String variable = null;
		
		/**
		 * Taken from the "name" attribute. process resolves it to the variable that receives the
		 * decoded value.
		 */
		String desinationVariable = null;
		
		/**
		 * Maps decoded values to replacement values. It is filled from <item from=".." to="..">
		 * children when type="list".
		 */
		Hashtable<String, String> listItems = new Hashtable<String, String>();
		
		// sub types. This is used with conditional types like if for
		// example
		Vector<Type> subTypes = new Vector<Type>();
		
		// If this is an if type, then this is the sub-type that will be processed
		//  if the outcome is 'false'
		Type elseType = null;
		
		/**
		 * Default Constructor, it parses the <type> tag
		 *  and it's attributes to document
		 * @param element
		 */
		public Type(Element element)
		{
			// Attribute values are stored raw and resolved against the table only when process
			// runs. Child elements always become sub types through parseTypes. That is how if,
			// else and repeat get their bodies.
			String name = element.getTagName();
			
			// Only the exact value "1" enables the flag, so "true" or "yes" leave it off.
			if (element.hasAttribute("required") && element.getAttribute("required").equals("1"))
			{
				this.required = true;
			}
			
			if (element.hasAttribute("swap") && element.getAttribute("swap").equals("1"))
			{
				this.swap = true;
			}
			
			if (name.equals("int8"))
			{
				type = TYPE_INT8;
			}
			else if (name.equals("int8-boolean"))
			{
				type = TYPE_INT8_BOOLEAN;
			}
			else if (name.equals("int16"))
			{
				type = TYPE_INT16;
			}
			else if (name.equals("int16-boolean"))
			{
				type = TYPE_INT16_BOOLEAN;
			}
			else if (name.equals("int32"))
			{
				type = TYPE_INT32;
			}
			else if (name.equals("int32-boolean"))
			{
				type = TYPE_INT32_BOOLEAN;
			}
			else if (name.equals("int8-string-sequence"))
			{
				type = TYPE_INT8_STRING_SEQUENCE;
			}
			else if (name.equals("int8-string-pascal"))
			{
				type = TYPE_INT8_STRING_PASCAL;
			}
			else if (name.equals("skip"))
			{
				type = TYPE_SKIP;
			}
			else if (name.equals("break"))
			{
				type = TYPE_BREAK;
			}
			else if (name.equals("repeat"))
			{
				type = TYPE_REPEAT;
			}
			else if (name.equals("if"))
			{
				type = TYPE_IF;
			}
			else if (name.equals("else"))
			{
				type = TYPE_ELSE;
			}
			else if (name.equals("cw-relative-path"))
			{
				type = TYPE_CW_RELATIVE_PATH;
			}
			else if (name.equals("cw-relative-path-v9"))
			{
				type = TYPE_CW_RELATIVE_PATH_V9;
			}
			else if (name.equals("int8-null-term-string"))
			{
				type = TYPE_INT8_NULL_TERM_STRING;
			}
			
			if (element.hasAttribute("equals"))
			{
				ifEquals = element.getAttribute("equals");
			}
			
			if (element.hasAttribute("notEquals"))
			{
				ifNotEquals = element.getAttribute("notEquals");
			}
			
			if (element.hasAttribute("startsWith"))
			{
				startsWith = element.getAttribute("startsWith");
			}
			if (element.hasAttribute("endsWith"))
			{
				endsWith = element.getAttribute("endsWith");
			}
			
			if (element.hasAttribute("largerThan"))
			{
				ifLargerThan = element.getAttribute("largerThan");
			}
			if (element.hasAttribute("smallerThan"))
			{
				ifSmallerThan = element.getAttribute("smallerThan");
			}
			
			if (element.hasAttribute("indexVariable"))
			{
				indexVariable = element.getAttribute("indexVariable");
			}
			
			if (element.hasAttribute("count"))
			{
				count = element.getAttribute("count");
			}
			
			if (element.hasAttribute("variableCount"))
			{
				variableCount = element.getAttribute("variableCount");
			}

			if (element.hasAttribute("variableStartOffset"))
			{
				variableStartOffset = element.getAttribute("variableStartOffset");
			}
			
			if (element.hasAttribute("name"))
			{
				String outputVariable = element.getAttribute("name");
				desinationVariable = outputVariable;
			}
			
			if (element.hasAttribute("variable"))
			{
				variable = element.getAttribute("variable");
			}
			
			if (element.hasAttribute("value"))
			{
				value = element.getAttribute("value");
			}
			
			if (element.hasAttribute("type") && element.getAttribute("type").equals("list"))
			{
				loadListValues(element);
			}
			
			parseTypes(element, subTypes);
		}
		
		/**
		 * Absent from or to attributes give "" through the DOM getAttribute rules, so such an item
		 * maps "" or maps to "".
		 */
		public void loadListValues(Element element)
		{
			NodeList node = element.getChildNodes();
			int count = node.getLength();
			for (int i=0; i<count; i++)
			{
				Node n = node.item(i);
				if (n.getNodeType() == Node.ELEMENT_NODE)
				{
					Element e = (Element)n;
					if (e.getTagName().equals("item"))
					{
						String from = e.getAttribute("from");
						String to   = e.getAttribute("to");
						listItems.put(from, to);
					}
				}
			}			
		}

		/**
		 * Consumes this type's bytes from the shared stream, so the next type starts where this
		 * one ended. It returns false on a read error, a failed required check or an unknown type,
		 * and the enclosing definition then stops. BreakException passes through to the nearest
		 * repeat.
		 */
		public boolean process(DataInputStream str, Hashtable<String, String> table)
			throws BreakException
		{
			try 
			{
				// The per-type swap flag is combined with the global flag as an exclusive or.
				// DataInputStream reads big-endian, so the bytes 01 00 read as an int16 give 256,
				// or 1 after swapping.
				boolean doSwap = requiresByteSwapping(swap);
				
				// The output type as a string representation
				String outputValue = null;			
				
				switch (type)
				{
					case TYPE_CW_RELATIVE_PATH:
					{
						// The separator is swapped by swapShort, which follows only the global
						// flag and not this type's swap attribute. The layout is a 2-byte
						// separator, two single bytes, a 256-byte block and a 512-byte block, 772
						// bytes in all.
						short separator = swapShort(str.readShort());
						byte unknown1 = str.readByte();
						byte unknown2 = str.readByte();
						byte bp1[] = new byte[256];
						str.read(bp1);
						byte bp2[] = new byte[512];
						str.read(bp2);
						
						// Extract the relative path from the input stream
						CWRelativePath path = new CWRelativePath(fProject, separator, unknown1, unknown2, bp1, bp2);

						// Extract a valid path to the filesystem
						outputValue = path.Resolve(fProject);
					}
					break;
					
					case TYPE_CW_RELATIVE_PATH_V9:
					{
						// The layout is two 2-byte separators, a 512-byte block, a 4-byte integer
						// swapped according to doSwap, and one byte, 521 bytes in all. The
						// separators are passed to CWRelativePath in reverse order after the
						// constant 2.
						short separator1 = swapShort(str.readShort());
						short separator2 = swapShort(str.readShort());
						byte bp2[] = new byte[512];
						str.read(bp2);
						int unknown1 = str.readInt();
						if (doSwap)
						{
							unknown1 = ProjectUtils.swapInt(unknown1);
						}
						byte unknown2 = str.readByte();
						
						// Extract the relative path from the input stream
						CWRelativePath path = new CWRelativePath(fProject, (short)2, separator2, separator1, unknown1, bp2, unknown2);

						// Extract a valid path to the filesystem
						outputValue = path.Resolve(fProject);
					}
					break;
	
					// The variable attribute is first resolved to a name, then that name's value
					// is read. The comparison attributes are applied in the order equals,
					// notEquals, startsWith, endsWith, largerThan, smallerThan, and the last one
					// present decides. With none present the outcome is false.
					case TYPE_IF:
					{
						boolean ifProcceed = false;
						String tempValue = getInternalValue(getValueOrVariable(variable, table), table);
						if (ifEquals != null)
						{
							String ifValue = getValueOrVariable(ifEquals, table);
							ifProcceed = tempValue.equals(ifValue);
						}
						if (ifNotEquals != null)
						{
							String ifValue = getValueOrVariable(ifNotEquals, table);
							ifProcceed = !tempValue.equals(ifValue);
						}
						if (startsWith != null)
						{
							String ifValue = getValueOrVariable(startsWith, table);
							ifProcceed = tempValue.startsWith(ifValue);
						}
						if (endsWith != null)
						{
							String ifValue = getValueOrVariable(endsWith, table);
							ifProcceed = tempValue.endsWith(ifValue);
						}
						try {
							if (ifLargerThan != null)
							{
								String ifValue = getValueOrVariable(ifLargerThan, table);
								ifProcceed = Double.parseDouble(tempValue)>Double.parseDouble(ifValue);
							}
							if (ifSmallerThan != null)
							{
								String ifValue = getValueOrVariable(ifSmallerThan, table);
								ifProcceed = Double.parseDouble(tempValue)<Double.parseDouble(ifValue);
							}
						} catch (NumberFormatException e) {
							// unable to parse double, but it was not checked anyway
						}
						// The chosen branch keeps reading from the same stream, so the data layout
						// differs with the condition. With no else and a false outcome, no bytes
						// are consumed.
						if (ifProcceed)
						{
							if (!processSubTypes(str, table))
							{
								return false;
							}
						}
						else if (elseType != null)
						{
							if (!elseType.process(str, table))
							{
								return false;
							}
						}
						break;
					}
					
					// Runs its children unconditionally. It is reached as the false branch through
					// elseType, or as a stand-alone entry when no if came before it.
					case TYPE_ELSE:
					{
						if (!processSubTypes(str, table))
						{
							return false;
						}
						break;
					}
					
					// A count of zero or an unparsable count gives no iterations. Each pass stores
					// "0", "1", ... in the index variable before its children run. A break ends
					// only this loop, and processing continues after it.
					case TYPE_REPEAT:
					{
						// Read the number of times we 
						// need to perform this loop
						int countValue = getCount(table);
						
						// Define the name of the variable
						// that will be set each iteration to the 
						// current index 
						String name = getValueOrVariable(indexVariable, table);
						
						// do the loop processing
						for (int i=0; i<countValue; i++)
						{
							// Set this variable to the current index
							insert(table, name, Integer.toString(i));
							
							// process sub types and watch
							// for boolean logic
							try
							{
								if (!processSubTypes(str, table))
								{
									return false;
								}
							}
							catch (Type.BreakException e)
							{
								break;
							}
						}
						
						break;
					}
					
					case TYPE_BREAK:
					{
						throw new BreakException();
					}
					
					// Reads count bytes, capped at what remains, and the string ends at the first
					// zero byte. All the bytes are consumed anyway, so with count 8 the bytes
					// "abc", 0, "xyz", 0 give "abc" and advance 8 bytes. The default platform
					// charset decodes them.
					case TYPE_INT8_STRING_SEQUENCE:
					{
						// Read information into buffer
						byte buffer[] = new byte[getBufferSize(str, table)];
						str.read(buffer);
						
						// convert buffer to a string
						outputValue = new String(buffer, 0, getZeroTerminatedLength(buffer, 0));
					}
					break;
					
					// The length is measured with mark and reset, then the terminator is read as
					// well. For "ab" followed by 0, count is 2, 3 bytes are read and the value is
					// "ab".
					case TYPE_INT8_NULL_TERM_STRING:
					{
						// Read information into buffer
						int count = getZeroTerminatedStreamLength(str);
						byte buffer[] = new byte[count+1];
						str.read(buffer);
						// convert buffer to a string
						outputValue = new String(buffer,0,count);
					}
					break;
	
					// The first byte is a signed length, clamped to between 0 and the bytes read
					// minus one. The whole block is consumed. With count 6 and the bytes 03 'a'
					// 'b' 'c' 'x' 'y' the value is "abc". A length byte of 128 or more is negative
					// and gives "".
					case TYPE_INT8_STRING_PASCAL:
					{
						// First byte is length
						byte buffer[] = new byte[getBufferSize(str, table)];
						str.read(buffer);
						
						// Rest are string
						if (buffer.length > 0)
						{
							int length = Math.max(0, Math.min(buffer[0], buffer.length - 1));
							outputValue = new String(buffer, 1, length);
						}
						else
						{
							outputValue = "";
						}
					}
					break;
					
					// Only a byte equal to 1 gives "true". 2 or 0xFF give "false".
					case TYPE_INT8_BOOLEAN:
						outputValue = Boolean.toString( (str.readByte()==1) );
						break;
						
					// The byte is signed, so 0xFF is stored as "-1".
					case TYPE_INT8:
						outputValue = Byte.toString(str.readByte());
						break;
						
					case TYPE_INT16_BOOLEAN:
					{
						short shortValue = str.readShort();
						if (doSwap)
						{ 
							shortValue = ProjectUtils.swapShort(shortValue);
						}
						outputValue = Boolean.toString( shortValue==1 );
					}
						break;
						
					case TYPE_INT16:
					{
						short shortValue = str.readShort();
						if (doSwap)
						{ 
							shortValue = ProjectUtils.swapShort(shortValue);
						}
						outputValue = Integer.toString(shortValue);
					}
						break;
						
					case TYPE_INT32_BOOLEAN:
					{
						int intValue = str.readInt();
						if (doSwap)
						{ 
							intValue = ProjectUtils.swapInt(intValue);
						}
						outputValue = Boolean.toString( intValue==1 ); 
					}
						break;
						
					case TYPE_INT32:
					{
						int iValue = str.readInt();
						if (doSwap)
						{
							iValue = ProjectUtils.swapInt(iValue);
						}
						outputValue = Integer.toString(iValue);
					}
						break;
					
					// outputValue stays null for skip and the control types, so required and name
					// attributes only work on types that produce a value.
					case TYPE_SKIP:
						str.skipBytes(getCount(table));
						break;
						
					default:
						return false;
				}
				
				// if this type requires a check and there is a mismatch
				//  then abort
				if (required && !outputValue.equals(value))
				{
					return false;
				}
				
				// With a list item from="1" to="on", a decoded "1" is stored as "on". Values not
				// in the list are stored unchanged. Boolean types produce the keys "true" and
				// "false".
				if (desinationVariable != null)
				{
					String outVar = getValueOrVariable(desinationVariable, table);
					String translatedOutputValue = listItems.get(outputValue);
					if (translatedOutputValue != null)
					{
						insert(table, outVar, translatedOutputValue);
					}
					else
					{
						insert(table, outVar, outputValue);
					}
				}
				
				return true;
			}
			catch (IOException e)
			{
				return false;
			}
		}

		/**
		 * Stops at the first sub type that returns false. A BreakException passes on to the
		 * enclosing repeat.
		 */
		private boolean processSubTypes(DataInputStream	str, 
										Hashtable<String, String> table) throws BreakException 
		{
			for (Iterator iter=subTypes.iterator(); iter.hasNext();)
			{
				Type type = (Type)iter.next();
				if (!type.process(str, table))
				{
					return false;
				}
			}
			return true;
		}
		
		/**
		 * The size is clamped to between 0 and the bytes still available. A count of 300 with 100
		 * bytes left reads 100.
		 */
		private int getBufferSize(DataInputStream str, Hashtable<String, String> table) throws IOException
		{
			int size = getCount(table);
			return Math.max(0, Math.min(size, str.available()));
		}
		
		/**
		 * variableCount is looked up as a plain name and takes precedence. A count text is
		 * resolved first and gives 0 when it does not parse. Neither attribute also gives 0.
		 */
		int getCount(Hashtable<String, String> table)
		{
			if (variableCount != null)
			{
				String ishCount = getInternalValue(variableCount, table);
				if (!ishCount.equals(""))
				{
					return Integer.parseInt(ishCount);
				}
				else
				{
					return 0;
				}
			}
			
			if (count != null)
			{
				String strValue = getValueOrVariable(count, table);
				try
				{
					return Integer.parseInt(strValue);
				}
				catch (NumberFormatException e)
				{
					return 0;	
				}
			}

			return 0;
		}
		
		/**
		 * It extends Throwable directly, so it is checked and must be declared by process and
		 * processSubTypes.
		 */
		class BreakException extends Throwable
		{
			private static final long serialVersionUID = 1L;	
		}
	}

	/**
	 * Simplest possible interface that would notify the 
	 * implementer of new lines of a source/string
	 */
	interface ILineProcessor
	{
		/**
		 * This method notifies the observer of a new line whenever such 
		 * a parsing operation has been done
		 * @param line The line of the source string that has been parsed
		 * @return A line that is returned from the operation.
		 */ 
		public abstract String doIt(String line);
	}
	
	/**
	 * A variable whose value is computed by code
	 */
	interface IVariable
	{
		/**
		 * table is a live Table view of the variables being calculated, and target is the current
		 * main target.
		 */
		String getValue(ITable table, ICWTarget target);
	}
	
	/**
	 * Stores all the type definitions that are required
	 *  to parse this output. Each for a specific preference
	 *  type.
	 */
	class Definition 
	{
		/**
		 * The key passed to ICWTarget.getPreferenceData to fetch this definition's bytes.
		 */
		String m_name;
		Vector<Type> m_types;
		
		/**
		 * Constructor, this goes through every child 
		 * <type> tag and creates it
		 * @param defElement
		 */
		public Definition(Element defElement)
		{
			m_types = new Vector<Type>();
			m_name = defElement.getAttribute("name");
			parseTypes(defElement, m_types);
		}
		
		/**
		 * This method handles the actual parsing of 
		 *  referenced preferences from the specified 
		 *   byte-array
		 *    
		 * @param stream
		 */
		public boolean loadSettings(final byte[] stream, 
				Hashtable<String, String> table)
		{
			// One stream per call, read in sequence by the top-level types, so their order in the
			// XML must match the byte layout. At the first failure it stops and returns false, and
			// the variables already stored stay in the table.
			DataInputStream str = new DataInputStream( new ByteArrayInputStream(stream) );
			for (Iterator iter=m_types.iterator(); iter.hasNext(); )
			{
				Type type = (Type)iter.next();
				try 
				{
					boolean success = type.process(str, table);
					if (!success)
					{
						return false;
					}
				} 
				catch (Type.BreakException e)
				{
					// a break at this level only ends the current type
				}
			}
			return true;
		}
		
		public String getName()
		{
			return m_name;
		}
	}
	
	/**
	 * Only element children are used, and text and comments are ignored. An else becomes the
	 * elseType of an if that is directly before it in the same list. Otherwise it is added as a
	 * stand-alone entry.
	 */
	void parseTypes(Element element, Vector<Type> typeList)
	{
		NodeList nl = element.getChildNodes();
		int count = nl.getLength();
		for (int i=0; i<count; i++)
		{
			Node node = nl.item(i);
			if (node.getNodeType() == Node.ELEMENT_NODE)
			{
				Element el = (Element)node;
				Type type = new Type(el);
				if (type.type == TYPE_ELSE)
				{
					if (typeList.size() > 0 && typeList.lastElement().type == TYPE_IF)
					{
						typeList.lastElement().elseType = type;
					}
					else
					{
						typeList.add(type);
					}
				}
				else
				{
					typeList.add(type);
				}
			}
		}		
	}
	
	/**
	 * This method loads 1 definition
	 * @param defElement The description for such a definition
	 */
	public void loadDefinition(Element defElement)
	{
		// Definitions run in the order they are loaded, each on its own block of data.
		Definition def = new Definition(defElement);
		fDefinitions.add(def);
	}
	
	/**
	 * Load all the preferences of the current project based in pre-defined rules. 
	 *  
	 * @param target The mcp-function that the preferences should be associated with.
	 */
	public void load(ICWTarget target)
	{
		// Runs only when the target differs from the one last loaded, so loading the same target
		// again does nothing. Built-in variables are not copied here. Definitions without data are
		// skipped, and a failed definition does not stop the others.
		if (fMainTarget != target)
		{
			fMainTarget = target;
			
			for (Iterator iter=fDefinitions.iterator(); iter.hasNext(); )
			{
				Definition def = (Definition)iter.next();
				
				byte[] pref = target.getPreferenceData(def.getName());
				
				if (pref != null)
				{
					def.loadSettings(pref, fVariables);
				}
			}
		}
	}
	
	public void setEclipseProject(IProject eclipseProject)
	{
		fEclipseProject = eclipseProject;	
	}
	
	public void load(ICWTarget target, 
					 Hashtable<String, String> table, 
					 IConfiguration configuration)
	{
		// This always runs and records the target and configuration for the tags that need them.
		// Because it sets fMainTarget, a later load(target) with the same target does nothing.
		fMainTarget = target;
		fBuildConfiguration = configuration;
		
		// Transcribe built-in variables
		for (Iterator iter=fBuiltinVariables.keySet().iterator(); iter.hasNext();)
		{
			String key = (String)iter.next();
			insert(table, key, fBuiltinVariables.get(key) );
		}
		
		for (Iterator iter=fDefinitions.iterator(); iter.hasNext(); )
		{
			Definition def = (Definition)iter.next();
			byte[] pref = target.getPreferenceData(def.getName());
			if (pref != null)
			{
				def.loadSettings(pref, table);
			}
		}
	}
	
	/**
	 * This method will change a variable that was loaded
	 *  with load(). It actually overrides the variable
	 *  from the projects preference file
	 * @param key
	 * @param value
	 */
	public void setVariable(String key, String value)
	{
		// Writing to both tables makes the value visible to getValue now and to the tables of
		// later load(target, table, configuration) calls.
		insert(fVariables, key, value);
		insert(fBuiltinVariables, key, value);
	}
	
	/**
	 * The public member classes of Preferences that extend VariableNode are collected once into a
	 * static cache. A tag matches a class named "TAG_" plus the tag name, ignoring case, so
	 * <Concatenate> gives TAG_concatenate. The inner-class constructor takes this Preferences. A
	 * reflection error is printed and null is returned, as it is for an unknown tag.
	 */
	VariableNode instanciate(String tagName, Element element) 
	{
		if (s_variableNodes == null)
		{
			Vector<Class<? extends VariableNode>> nodes = 
						new Vector<Class<? extends VariableNode>>();
			Class[] classes = Preferences.class.getClasses();
			
			for (Class class1 : classes) 
			{
				if (VariableNode.class.isAssignableFrom(class1)
					&& !class1.equals(VariableNode.class))
				{
					nodes.add( (Class<? extends VariableNode>)class1 );
				}
			}
			
			s_variableNodes = nodes.toArray(new Class[]{});
		}
		
		for (Class<? extends VariableNode> class1 : s_variableNodes) 
		{
			if (class1.getSimpleName().equalsIgnoreCase("TAG_" + tagName))
			{
				try 
				{
					Constructor<? extends VariableNode> ctor = class1.getConstructor( Preferences.class );
					VariableNode node = ctor.newInstance(this);
					node.initialize(element);
					return node;
				} 
				catch (InstantiationException e) 
				{
					e.printStackTrace();
				} 
				catch (IllegalAccessException e) 
				{
					e.printStackTrace();
				}
				catch (SecurityException e) 
				{
					e.printStackTrace();
				}
				catch (NoSuchMethodException e) 
				{
					e.printStackTrace();
				}
				catch (IllegalArgumentException e) 
				{
					e.printStackTrace();
				}
				catch (InvocationTargetException e) 
				{
					e.printStackTrace();
				}
			}
		}
		
		return null;
	}

	/**
	 * Shared by every instance and filled on the first call to instanciate. Classes that are not
	 * public, such as VariableNode and RootVariableNode, are never in it.
	 */
	@SuppressWarnings("unchecked")
	static Class[]  s_variableNodes = null;
	
	/**
	 * A value attribute makes a plain variable through setVariable. Otherwise the children form a
	 * tree that is evaluated on each lookup. Loading the same name again replaces the earlier
	 * definition.
	 */
	public void loadVariable(Element element)
	{
		String name = element.getAttribute("name");
		
		if (element.hasAttribute("value"))
		{
			setVariable(name, element.getAttribute("value"));
		}	
		else
		{
			VariableNode root = parseVariable(element);
			fCalculatedVariables.put(name, root);
		}
	}
	
	/**
	 * The root does not load attributes. Its result is the first non-null result of its children,
	 * in document order.
	 */
	public VariableNode parseVariable(Element element)
	{
		VariableNode root = new RootVariableNode();
		root.initialize(element);
		return root;
	}

	/**
	 * Not public, so instanciate never creates it. It only serves as the container that
	 * parseVariable builds.
	 */
	class RootVariableNode extends VariableNode
	{
		public Vector<VariableNode> elseNodes = new Vector<VariableNode>();

		String condition;
		String value;
		String arg;
	}
	
	public ICWTarget getMainTarget()
	{
		return fMainTarget;
	}
	
	/**
	 * Returns the absolute index of the first zero at or after start, or the array length when
	 * there is none. {'a','b',0} with start 0 gives 2.
	 */
	static int getZeroTerminatedLength(byte[] array, int start)
	{
		for (int i=start; i<array.length; i++)
		{
			if (array[i] == 0)
			{
				return i;
			}
		}
		return array.length;
	}
	
	/**
	 * Needs a stream that supports mark, such as the ByteArrayInputStream that loadSettings wraps.
	 * The stream position is unchanged on return. Data without a zero before its end gives 0.
	 */
	static int getZeroTerminatedStreamLength(DataInputStream str)
	{
		int len = 0;
		
		try
		{
			str.mark(str.available());
			while (str.readByte() != 0)
				len++;
		}
		catch (IOException e)
		{
			len = 0;
		}
		finally
		{
			try
			{
				str.reset();
			}
			catch (IOException e)
			{
			}
		}
		
		return len;
	}
	
	/**
	 * This method sets a predefined string array of e.g. plugin identifiers
	 *  that will be used on every call to loadClass(). This array defines from 
	 *  which plugins it should try to load classes or resources from in the 
	 *  specified order.
	 *
	 * @param bundleIDs The bundle IDs as a string array
	 */
	public void setBundleIDs(String[] bundleIDs)
	{
		// Replaces the default list. loadAndExecute tries the bundles in this order.
		fBundleIDs = bundleIDs;
	}
	
	public void setRequiresByteSwapping(boolean value)
	{
		fRequiresByteSwapping = value;
	}
	
	/**
	 * This method tells you whether you should swap the bytes of
	 *  processed data.
	 *   
	 * @param cwHostPreference This is the preference set by the cwmcp preference file
	 * @return true if you should swap bytes, false otherwise.  
	 */
	public boolean requiresByteSwapping(boolean cwHostPreference)
	{
		// With the global flag off, the per-type preference is used as is. With it on, the
		// preference is inverted, so swap="1" then means no swapping.
		if (fRequiresByteSwapping)
		{
			return !cwHostPreference;
		}
		else
		{
			return cwHostPreference;
		}
	}
	
	/**
	 * This method conditionally swaps a 2 byte
	 *  long short depending on whether or not 
	 *  this was specified in the cwmcpdata file
	 * @param inValue
	 * @return the value, possibly byte-swapped
	 */
	short swapShort(short inValue)
	{
		// The reverse of requiresByteSwapping(false): values are swapped while the global flag is
		// off and returned unchanged once it is on.
		if (fRequiresByteSwapping)
		{
			return inValue;
		}
		else
		{
			return ProjectUtils.swapShort(inValue);
		}
	}

	/**
	 * The lookup lowercases the current path, so the keys of oldToNewLocations must be lowercase
	 * for a match.
	 */
	public void setLocationMappers(Hashtable<String, String> oldToNewLocations, 
							Hashtable<String, String> newToOldLocations)
	{
		m_oldToNewLocations = oldToNewLocations;
		m_newToOldLocations = newToOldLocations;
	}

	/**
	 * Evaluates the node against fVariables. The node's own result is returned, and any values it
	 * sets land in fVariables.
	 */
	public String calculate(VariableNode node)
	{
		return node.calculate(fVariables);
	}
	
	/**
	 * Only text containing "${" is expanded, and anything else is returned unchanged.
	 */
	public String resolve(String text, Hashtable<String, String> table)
	{
		return getValueOrVariable(text, table);
	}
	
	private void putInTable(Hashtable<String, String> table, String name, String value)
	{
		// Hashtable rejects null keys and values, so both must be non-null, which is why several
		// tags resolve their target name first.
		table.put(name, value);
		verbose(name + " -> " + value);
	}
	
	private void resetVerbosePrefix()
	{
		// Drops any indentation left by earlier calls so that each top-level lookup logs from
		// column zero.
		fVerbosePrefix = "";
	}
	
	private void incrementVerbosePrefix()
	{
		// One space per nesting level. Each increment is paired with a decrement in a finally
		// block.
		fVerbosePrefix = fVerbosePrefix + " ";
	}
	
	private void decrementVerbosePrefix()
	{
		// Never goes below an empty prefix, even after resetVerbosePrefix has cleared it during a
		// nested call.
		if (fVerbosePrefix.length() > 0)
		{
			fVerbosePrefix = fVerbosePrefix.substring(1);
		}
	}
	
	private void verbose(String message)
	{
		// Every log line is passed at LEVEL_VARIABLE and prefixed with the current indentation.
		fVerbose.print(Verbose.LEVEL_VARIABLE, fVerbosePrefix + message);
	}

	/**
	 * Lets a <cat> tag behave exactly like <concatenate>.
	 */
	public class TAG_cat extends TAG_concatenate
	{
		
	}
	
	/**
	 * Attached to the preceding TAG_if as its else branch
	 */
	public class TAG_else extends VariableNode
	{
		
	}
	
	/**
	 * Both attributes are filled by reflection. variable is resolved to the target name, and value
	 * gets escape decoding and then expansion.
	 */
	public class TAG_set extends VariableNode
	{
		public String value = null;
		public String variable = null;
		
		@Override
		public void initialize(Element element)
		{
			super.initialize(element, true);
		}
	
		@Override
		public String calculate(Hashtable<String, String> table) 
		{
			// Escape codes are decoded before ${} expansion, so a backslash-n in the attribute
			// becomes a newline while a newline in a variable's value is left as is.
			String v = replaceEscapeCodes(value);
			putInTable(table, getValueOrVariable(variable, table), getValueOrVariable(v, table));
			return null;
		}
	}

	/**
	 * Copies the source file to the target in 1 KB chunks, replacing any existing content. I/O
	 * errors are silently ignored, and returning null lets sibling nodes continue.
	 */
	public class TAG_copyFile extends VariableNode
	{
		public String path = null;
		
		public String to = null;
		
		@Override
		public void initialize(Element element)
		{
			super.initialize(element, true);
		}
		
		@Override
		public String calculate(Hashtable<String, String> table) 
		{
			String p = getValueOrVariable(path,table);
			String t = getValueOrVariable(to,table);
			File in = new File(p);
			File out = new File(t);
			try
			{
				FileInputStream fi = new FileInputStream(in);
				FileOutputStream fo = new FileOutputStream(out);
				try
				{
					byte []dat = new byte [1024];
					int count;
					while ((count = fi.read(dat)) > 0)
					{
						fo.write(dat, 0, count);
					}
				}
				finally
				{
					fi.close();
					fo.close();
				}
			}
			catch (IOException e)
			{
			}
			return null;
		}
	}
	
	/**
	 * append defaults to true, and only the exact resolved text "false" truncates the file. The
	 * file is created when missing, and the content is written using the platform default charset.
	 */
	public class TAG_createFile extends VariableNode
	{
		public String path = null;
		
		public String content = null;
		
		public String append = null;
		
		@Override
		public void initialize(Element element)
		{
			super.initialize(element, true);
		}
		
		@Override
		public String calculate(Hashtable<String, String> table) 
		{
			String p = getValueOrVariable(path,table);
			String c = getValueOrVariable(content,table);
			boolean a = true;
			if (append != null)
			{	
				a = !getValueOrVariable(append,table).equals("false");
			}
			File out = new File(p);
			try
			{
				if (!out.exists())
				{
					out.createNewFile();
				}
				if (out.exists())
				{
					if (!a)
					{
						out.delete();
						out.createNewFile();
					}
					FileOutputStream f = new FileOutputStream(out, a);
					f.write(c.getBytes());
					f.close();
				}
			}
			catch (IOException e)
			{
			}
			return null;
		}
	}
	
	public class TAG_evaluate extends VariableNode
	{
		public String expression = null;
		public String in = null;
		
		@Override
		public void initialize(Element element)
		{
			super.initialize(element, true);
		}
		
		@Override
		public String calculate(final Hashtable<String, String> table) 
		{
			// The raw expression is kept as the result when evaluation fails or does not return a
			// String.
			String result = expression;
			ExpressionEvaluatorImpl evaluator = new ExpressionEvaluatorImpl();
			try
			{
				// The ${} references in the expression are evaluated by the EL engine. Its
				// variable lookups go through getInternalValue by name, and no functions are
				// mapped.
				Object value = evaluator.evaluate(expression, String.class, new VariableResolver()
				{
					public Object resolveVariable(String name) throws ELException
					{
						return getInternalValue(name, table);
					}
				}, new FunctionMapper()
				{
					public Method resolveFunction(String prefix, String localName)
					{
						return null;
					}
				});
				if (value instanceof String)
				{
					result = (String)value;
				}
			}
			catch (ELException e)
			{
				e.printStackTrace();
			}
			// Only in is resolved. The expression is not passed through getValueOrVariable first.
			putInTable(table, getValueOrVariable(in, table), result);
			return null;
		}
	}
	
	/**
	 * variable is read by name. A regex match, when found, overrides the what result. The index,
	 * or -1, is stored under the in name as written.
	 */
	public class TAG_indexOf extends VariableNode
	{
		public String variable = null;
		public String what = null;
		public String regex = null;
		public String in = null;
		
		@Override
		public void initialize(Element element)
		{
			super.initialize(element, true);
		}
		
		@Override
		public String calculate(Hashtable<String, String> table) 
		{
			String s = getInternalValue(variable,table);
			int outIndex = -1;
			if (what != null)
			{
				String w = getValueOrVariable(what,table);
				outIndex = s.indexOf(w);
			}
			if (regex != null)
			{
				Pattern pattern;
				try {
					// An invalid pattern is ignored and leaves the result from what, or -1.
					pattern = Pattern.compile(getValueOrVariable(regex,table));
					Matcher matcher = pattern.matcher(s);
		            if (matcher.find()) {
		            	outIndex = matcher.start(); 
	        		}
				} catch (PatternSyntaxException pse) {
				}
			}
			putInTable(table,in,Integer.toString(outIndex));
			return null;
		}
	}
	
	/**
	 * Writes the resolved value to standard output and sets no variable.
	 */
	public class TAG_print extends VariableNode
	{
		public String value = null;
		
		@Override
		public void initialize(Element element)
		{
			super.initialize(element, true);
		}
	
		@Override
		public String calculate(Hashtable<String, String> table) 
		{
			String v = getValueOrVariable(value,table);
			System.out.println(v);
			return null;
		}
	}
	
	/**
	 * Raises the verbose state for its children only. pop runs in finally, so the previous level
	 * comes back even when a child throws.
	 */
	public class TAG_verbose extends VariableNode
	{	
		public String level;
		
		@Override
		public void initialize(Element element)
		{
			super.initialize(element, true);
		}
		
		@Override
		public String calculate(Hashtable<String, String> table) 
		{
			try 
			{
				fVerbose.push();
				fVerbose.load(level);
				return super.calculate(table);
			}
			finally
			{
				fVerbose.pop();
			}
		}
	}
	
	public class TAG_return extends VariableNode
	{
		public String value = null;
		public String variable = null;
		
		@Override
		public void initialize(Element element)
		{
			// Unlike most tags, it reads its own attributes. value is preferred, then variable,
			// then a leading text child.
			super.initialize(element);
			if (element.hasAttribute("value"))
			{
				value = element.getAttribute("value");
			}
			else if (element.hasAttribute("variable"))
			{
				variable = element.getAttribute("variable");
			}
			else
			{
				NodeList list = element.getChildNodes();
				if (list.getLength() > 0)
				{
					Node node = list.item(0);
					if (node.getNodeType() == Node.TEXT_NODE)
					{
						value = node.getNodeValue();
					}
				}
			}
		}
	
		@Override
		public String calculate(Hashtable<String, String> table) 
		{
			// A value is escape-decoded and then expanded. A variable is looked up by name. The
			// non-null result ends evaluation of the enclosing node list.
			if (value != null)
			{
				String out = replaceEscapeCodes(value);
				return getValueOrVariable(out,table);
			}
			if (variable != null)
			{
				return getInternalValue(variable,table);
			}
			return null;
		}
	}
	
	public class TAG_resolvePath extends VariableNode
	{
		public String variable = null;
		
		@Override
		public void initialize(Element element)
		{
			super.initialize(element, true);
		}
		
		@Override
		public String calculate(final Hashtable<String, String> table) 
		{
			// The path is converted through the target's source tree resolver and written back
			// over the same variable.
			String absolutePath = getInternalValue(variable,table);
			SourceTreeResolver resolver = fProject.getTargetSourceTreeResolver(fProject.getTargetIndex(fMainTarget));
			absolutePath = resolver.getLocalFilePath(absolutePath);
			putInTable(table, variable, absolutePath);
			return null;
		}
	}
	
	public class TAG_repeat extends VariableNode
	{
		public String indexVariable = null;
		public String count = null;
		@Override
		public void initialize(Element element)
		{
			super.initialize(element, true);
		}
		
		@Override
		public String calculate(final Hashtable<String, String> table) 
		{
			// The count is resolved and parsed, and a NumberFormatException reaches the caller.
			int loopCount = Integer.parseInt(getValueOrVariable(count, table));
			String name = getValueOrVariable(indexVariable, table);
			
			for (int i=0; i<loopCount; i++)
			{
				putInTable(table, name, Integer.toString(i));
				// A non-null result ends the loop. The break keyword becomes null, so it stops
				// only this loop, while other results, such as a return value, pass up.
				String result = super.calculate(table);
				if (result != null)
				{
					if (result.equals("${#break#keyword}"))
					{
						result = null;
					}
					return result;
				}
			}
			
			return null;
		}
	}
	
	public class TAG_if extends VariableNode
	{
		public String condition;
		public String value;
		public String arg;
		
		public VariableNode elseNode = null;
		
		@Override
		public void initialize(Element element)
		{
			// Reads its attributes itself. When several comparisons are given, the last in the
			// order equals, notEquals, largerThan, smallerThan, startsWith, endsWith is used. This
			// order differs from the one used by Type.
			super.initialize(element);
			condition = element.getAttribute("variable");
			if (element.hasAttribute("equals")) {
				value = element.getAttribute("equals");
				arg = "==";
			}
			if (element.hasAttribute("notEquals")) {
				value = element.getAttribute("notEquals");
				arg = "!=";
			}
			if (element.hasAttribute("largerThan")) {
				value = element.getAttribute("largerThan");
				arg = ">";
			}
			if (element.hasAttribute("smallerThan")) {
				value = element.getAttribute("smallerThan");
				arg = "<";
			}
			if (element.hasAttribute("startsWith")) {
				value = element.getAttribute("startsWith");
				arg = "startsWith";
			}
			if (element.hasAttribute("endsWith")) {
				value = element.getAttribute("endsWith");
				arg = "endsWith";
			}
		}
		
		@Override
		public String calculate(final Hashtable<String, String> table) 
		{
			// condition is a variable name read directly. Unknown names give "", so cond is null
			// only when a calculated or custom variable returns null.
			String cond = getInternalValue(condition,table);
			if (cond != null)
			{
				if (matchesValue(cond, value, arg, table) )
				{
					return super.calculate(table);
				}
			}
			
			// The else runs when the comparison fails or the condition value is null, and its
			// result is returned as this node's result.
			if (elseNode != null)
			{
				return elseNode.calculate(table);
			}
			
			return null;
		}
	}

	public class TAG_java extends VariableNode
	{
		public String cls = null;
		
		@Override
		public void initialize(Element element)
		{
			super.initialize(element);
			cls = element.getAttribute("class");
		}
	
		@Override
		public String calculate(Hashtable<String, String> table) 
		{
			// The class name may contain ${} references. A non-null result from the loaded class
			// ends evaluation of the sibling nodes.
			String classToLoad = getValueOrVariable(cls,table);
			return loadAndExecute(classToLoad, new Table(table));
		}
	}
	
	public class TAG_concatenate extends VariableNode
	{
		public String variable = null;
		public String with = null;
		
		@Override
		public void initialize(Element element)
		{
			super.initialize(element, true);
		}
	
		@Override
		public String calculate(Hashtable<String, String> table) 
		{
			// with is looked up as a variable name, not taken as literal text. With a = "x" and b
			// = "y", variable="a" with="b" stores "xy" in a.
			String v = getInternalValue(variable,table);
			String w = getInternalValue(with,table);
			String out = v+w;
			putInTable(table, variable, out);
			return null;
		}
	}
	
	public class TAG_copy extends VariableNode
	{
		public String variable = null;
		public String in = null;
		
		@Override
		public void initialize(Element element)
		{
			super.initialize(element, true);
		}
		
		@Override
		public String calculate(Hashtable<String, String> table) 
		{
			// Copies the value of the named variable to the in name as written. An unknown source
			// copies "".
			String v = getInternalValue(variable,table);
			putInTable(table, in, v);
			return null;
		}
	}
	
	public class TAG_getVariableRelativePath extends VariableNode
	{
		public String variable = null;
		
		@Override
		public void initialize(Element element)
		{
			super.initialize(element, true);
		}
	
		@Override
		public String calculate(final Hashtable<String, String> table) 
		{
			// Each line is one path. The result, one line per input line, replaces the variable's
			// value.
			String currentPaths = getInternalValue(variable,table);
			String newPaths = forEachLineDo(
					currentPaths, 
					new ILineProcessor()
					{
						@Override
						public String doIt(String line)
						{
							FileLocator fileLocator = fProject.getCachedFileLocator(fProject.getTargetIndex(fMainTarget));
							// copy_files is read again for every line. When it is true, the
							// Eclipse project must be set, because its location is added as a
							// source tree.
							boolean copyFile = (getInternalValue("option:copy_files",table).equals("true"));
							SourceTreeResolver srcResolver;
							if (copyFile)
							{
								srcResolver = fProject.getGenericResolver(fileLocator);
								srcResolver.addSourceTree(fEclipseProject.getLocation().toOSString(), "{Project}");
							}
							else
							{
								srcResolver = fProject.getProjectResolver(fileLocator); 
							}
							// The path is converted to a persistent form and back to a local path
							// through the macro resolver. Its "${" is replaced by the unevaluated
							// marker so later expansion leaves it for getValue to restore.
							String persistentPath = srcResolver.getPersistentFilePath(line);
							String newPath = fProject.getMacroResolver(fileLocator, copyFile, true)
									.getLocalFilePath(persistentPath).replace("${", DOLLAR_UNEVALUATED);
							// An empty conversion result keeps the original line.
							if (newPath.length() > 0)
							{
								return newPath;
							}
							else
							{
								return line;
							}
						}
					});
			putInTable(table, variable, newPaths);
			return null;
		}
	}
	
	public class TAG_getEclipseVariable extends VariableNode
	{
		public String variable = null;
		public String value = null;
		public String name = null;
		public String in = null;
		
		@Override
		public void initialize(Element element)
		{
			// Reads its attributes itself. name takes precedence over value, and value is only
			// read when name is absent.
			super.initialize(element);
			if (element.hasAttribute("name"))
			{
				name = element.getAttribute("name");
			}
			variable = element.getAttribute("variable");
			if (name == null && element.hasAttribute("value"))
			{
				value = element.getAttribute("value");
			}
			in = element.getAttribute("in");
		}
		
		@Override
		public String calculate(Hashtable<String, String> table) 
		{
			// With neither name nor value set, the expression comes from the variable named by
			// variable. The result is stored under in as written.
			String val = name != null ? name : value;
			if (val == null)
			{
				val = getInternalValue(variable,table);
			}
			putInTable(table, in, getEclipsevariable(val));
			return null;
		}
	}
	
	public class TAG_getINIFileValue extends VariableNode
	{
		public String file = null;
		public String section = null;
		public String key = null;
		public String in = null;
		
		@Override
		public void initialize(Element element)
		{
			super.initialize(element, true);
		}
		
		@Override
		public String calculate(Hashtable<String, String> table) 
		{
			String fileName = getValueOrVariable(file, table);
			String sectionName = getValueOrVariable(section, table);
			String keyName = getValueOrVariable(key, table);
			String result = "";
			// Parsed files are cached by resolved file name for the life of this object. A missing
			// file is not cached and is checked again on each call.
			IniFile ini = fINIFileCache.get(fileName);
			if (ini == null)
			{
				File iniFile = new File(fileName);
				try
				{
					if (iniFile.exists())
					{
						ini = new IniFile(iniFile);
						fINIFileCache.put(fileName, ini);
					}
				}
				catch (BackingStoreException e)
				{
					e.printStackTrace();
				}
			}
			if (ini != null)
			{
				// A missing section or key gives "", and so does a missing file.
				result = ini.node(sectionName).get(keyName, "");
			}
			String var = getValueOrVariable(in, table);
			if (var != null)
			{
				putInTable(table, var, result);
			}
			return null;
		}
	}

	public class TAG_getProductVariable extends VariableNode
	{
		public String variable = null;
		public String value = null;
		public String in = null;
		
		@Override
		public void initialize(Element element)
		{
			super.initialize(element, true);
		}
		
		@Override
		public String calculate(Hashtable<String, String> table) 
		{
			// A literal value takes precedence. Otherwise the registry name is read from the
			// variable named by variable, and "" is stored when it is unknown.
			String val = value;
			if (val == null)
			{
				val = getInternalValue(variable,table);
			}
			putInTable(table, in, getProductVariable(val));
			return null;
		}
	}
	
	public class TAG_findProjectFile extends VariableNode
	{
		public String name = null;
		public String in = null;
		
		@Override
		public void initialize(Element element)
		{
			super.initialize(element, true);
		}
		
		@Override
		public String calculate(Hashtable<String, String> table) 
		{
			String pathName = getValueOrVariable(name,table);
			// The search is in the files of the current main target. "" is stored when nothing is
			// found.
			String file = fProject.findTargetFile(fProject.getTargetIndex(fMainTarget), pathName);
			String var = getValueOrVariable(in,table);
			if (var != null)
			{
				putInTable(table, var, file != null ? file : "");
			}
			return null;
		}
	}
	
	public class TAG_findAllProjectFiles extends VariableNode
	{
		public String name = null;
		public String in = null;
		
		@Override
		public void initialize(Element element)
		{
			super.initialize(element, true);
		}
		
		@Override
		public String calculate(Hashtable<String, String> table) 
		{
			String pathName = getValueOrVariable(name,table);
			// All matches are joined one per line.
			String[] list = fProject.findAllTargetFiles(fProject.getTargetIndex(fMainTarget), pathName);
			StringBuffer sb = new StringBuffer();
			for (String item : list) {
				if (sb.length() > 0)
				{
					sb.append("\n");
				}
				sb.append(item);
			}
			String var = getValueOrVariable(in,table);
			if (var != null)
			{
				putInTable(table, var, sb.toString());
			}
			return null;
		}
	}
	
	public class TAG_getParentPath extends VariableNode
	{
		public String path = null;
		public String in = null;
		
		@Override
		public void initialize(Element element)
		{
			super.initialize(element, true);
		}
		
		@Override
		public String calculate(Hashtable<String, String> table) 
		{
			String pathString = getValueOrVariable(path,table);
			// Removes the last segment. On a Unix path "/a/b/c.txt" gives "/a/b".
			String parent = (Path.fromOSString(pathString).removeLastSegments(1)).toOSString();
			String var = getValueOrVariable(in,table);
			if (var != null)
			{
				putInTable(table, var, parent);
			}
			return null;
		}
	}
	
	public class TAG_getDefaultToolOption extends VariableNode
	{
		public String id = null;
		public String in = null;
		
		@Override
		public void initialize(Element element)
		{
			super.initialize(element, true);
		}
		
		@Override
		public String calculate(Hashtable<String, String> table) 
		{
			String sId = getValueOrVariable(id,table);
			// Nothing is stored until a load with a configuration has set fBuildConfiguration, nor
			// when no option matches.
			if (fBuildConfiguration != null)
			{
				boolean found = false;
				ITool[] tools = fBuildConfiguration.getTools();
				// The first tool whose option has a non-null default wins. The tool chain is
				// checked only when no tool matched.
				for(int i=0; i<tools.length; i++)
				{
					IOption option = tools[i].getOptionBySuperClassId(sId);
					if (option != null)
					{
						Object value = getDefaultValue(option);
						if (value != null)
						{
							putInTable(table, in, value.toString());
							found = true;
							break;
						}
					}
				}

				if (!found)
				{
					IToolChain toolChain = fBuildConfiguration.getToolChain();
					IOption option =  toolChain.getOptionBySuperClassId(sId);
					if (option != null)
					{
						Object value = getDefaultValue(option);
						if (value != null)
						{
							putInTable(table, in, value.toString());
						}
					}
				}
			}
			return null;
		}
		
		private Object getDefaultValue(IOption option)
		{
			try {
				// String-list options give the list from getBasicStringListValue joined with
				// newlines. Other options, or a BuildException, fall back to getDefaultValue.
				if (option.getBasicValueType() == IOption.STRING_LIST)
				{
					StringBuffer sb = new StringBuffer();
					for (String item : option.getBasicStringListValue()) {
						if (sb.length() > 0)
						{
							sb.append("\n");
						}
						sb.append(item);
					}
					return sb.toString();
				}
			} catch (BuildException e) {
			}
			return option.getDefaultValue();
		}
	}
	
	public class TAG_isGeneratingDebuggerInformation extends VariableNode
	{
		public String variable = null;
		public String in = null;
		
		@Override
		public void initialize(Element element)
		{
			super.initialize(element, true);
		}
		
		@Override
		public String calculate(Hashtable<String, String> table) 
		{
			String filePath = getInternalValue(variable,table);
			// Stores "true" or "false" for the path held in the named variable, as reported by the
			// project for the main target.
			boolean generating = fProject.generatesDebuggerInformation(fProject.getTargetIndex(fMainTarget), filePath);
			putInTable(table, in, generating ? "true" : "false");
			return null;
		}
	}
	
	public class TAG_lengthOf extends VariableNode
	{
		public String variable = null;
		public String in = null;
		
		@Override
		public void initialize(Element element)
		{
			super.initialize(element, true);
		}
		
		@Override
		public String calculate(Hashtable<String, String> table) 
		{
			// An unknown variable reads as "" and stores "0".
			String value = getInternalValue(variable,table);
			int length = value.length();
			putInTable(table, in, Integer.toString(length));
			return null;
		}
	}
	
	public class TAG_substring extends VariableNode
	{
		public String variable = null;
		public String startOffset = null;
		public String endOffset = null;
		
		@Override
		public void initialize(Element element)
		{
			super.initialize(element, true);
		}
		
		@Override
		public String calculate(Hashtable<String, String> table) 
		{
			// Each offset may be a number, ${} text or a bare variable name. When the resolved
			// text does not parse, it is looked up as a name, so startOffset="idx" with idx = "2"
			// gives 2.
			String value = getInternalValue(variable,table);
			int start = 0;
			try
			{
				start = Integer.parseInt(getValueOrVariable(startOffset,table));
			}
			catch (NumberFormatException e)
			{
				start = Integer.parseInt(getInternalValue(startOffset,table));
			}
			int end = -1;
			if (endOffset != null && !endOffset.equals(""))
			{
				try
				{
					end = Integer.parseInt(getValueOrVariable(endOffset,table));
				}
				catch (NumberFormatException e)
				{
					end = Integer.parseInt(getInternalValue(endOffset,table));
				}
			}
			String out = "";
			// Without endOffset, end stays -1 and the substring runs to the end. Out-of-range
			// offsets throw StringIndexOutOfBoundsException.
			if (end != -1)
			{
				out = value.substring(start, end);
			}
			else
			{
				out = value.substring(start);				
			}
			putInTable(table, variable, out);
			return null;
		}
	}
	
	public class TAG_iterateDirectory extends VariableNode
	{
		public String directory = null;
		public String in = null;
		
		@Override
		public void initialize(Element element)
		{
			super.initialize(element, true);
		}
		
		@Override
		public String calculate(Hashtable<String, String> table) 
		{
			// The directory path is resolved, and so is the name of the variable that receives
			// each entry.
			String path = getValueOrVariable(directory, table);
			String stop = getValueOrVariable(in, table);
			
			File dir = Path.fromOSString(path).toFile();
			if (dir.exists() && dir.isDirectory())
			{
				// Entries are not searched recursively, and listFiles gives no defined order. Each
				// entry's absolute path is stored before the children run. The break keyword stops
				// the loop with null, and other non-null results are returned.
				File []list = dir.listFiles();
				for (int i=0; i<list.length; i++)
				{
					putInTable(table, stop, list[i].getAbsolutePath());
					String res = super.calculate(table);
					if (res != null)
					{
						if (res.equals("${#break#keyword}"))
						{
							return null;
						}						
						return res;
					}
				}
			}	
			
			return null;
		}
	}
	
	public class TAG_break extends VariableNode
	{
		private static final String BREAK_KEYWORD = "${#break#keyword}";

		@Override
		public void initialize(Element element)
		{
			super.initialize(element);
		}
		
		@Override
		public String calculate(Hashtable<String, String> table) 
		{
			// As a non-null result it stops the sibling nodes. The nearest repeat or
			// iterateDirectory turns it into null. Outside a loop it passes up as an ordinary
			// value.
			return BREAK_KEYWORD;
		}
	}
	
	public class TAG_locateFile extends VariableNode
	{
		public String variable = null;
		
		@Override
		public void initialize(Element element)
		{
			super.initialize(element, true);
		}
		
		@Override
		public String calculate(Hashtable<String, String> table) 
		{
			// Each line is a file name. The target's cached files are searched first, matching the
			// file-name part while ignoring case. Then the file locator's first hit is used, and
			// failing both the line is kept.
			String currentPaths = getInternalValue(variable, table);
			String newPath = forEachLineDo(currentPaths, new ILineProcessor(){
				@Override
				public String doIt(String line) 
				{
					int index = fProject.getTargetIndex(fMainTarget);
					FileLocator fileLocator = fProject.getCachedFileLocator(index);
					Enumeration files = fProject.getCachedTargetFileCache(index).m_cache.keys();
					String finalResult = null;
					while (files.hasMoreElements())
					{
						String file = (String)files.nextElement(); // in target
						if (fileLocator.getFileSystemCache().getVirtualFS().getFileName(file).equalsIgnoreCase(line))
						{
							finalResult = file;
							break;
						}
					}
					if (finalResult != null)
					{
						return finalResult;
					}
					else
					{
						List result = fileLocator.locateFile(line);
						if (result.size() > 0)
						{
							return (String)result.get(0);
						}
						else
						{
							return line;
						}
					}
				}
				
			});

        	putInTable(table, variable, newPath);
			return null;
		}
	}

	public class TAG_replace extends VariableNode
	{
		public String variable = null;
		public String what = null;
		public String with = null;
		
		@Override
		public void initialize(Element element)
		{
			super.initialize(element, true);
		}
		
		@Override
		public String calculate(Hashtable<String, String> table) 
		{
			// what and with are escape-decoded before expansion. The replacement applies to the
			// named variable's value and is stored back in the same variable.
			String value = getInternalValue(variable, table);
			String w = getValueOrVariable(replaceEscapeCodes(what), table);
			String out = replaceEscapeCodes(with);
			value = replace( value, w, getValueOrVariable(out,table) );
			putInTable(table, variable, value);
			return null;
		}
	}

	
	public class TAG_sprintf extends VariableNode
	{
		public String format = null;
		public String in = null;
		private String[] args = new String[]{};
		
		@Override
		public void initialize(Element element)
		{
			super.initialize(element, true);
			List<String> out = new ArrayList<String>();
			// Collects arg0, arg1, ... until the first missing index, so arg0 and arg2 without
			// arg1 pass only arg0.
			for (int i=0; element.hasAttribute("arg" + i); i++)
			{
				String a = element.getAttribute("arg" + i);
				out.add(replaceEscapeCodes(a));
			}
			args = out.toArray(new String[]{});
		}
	
		@Override
		public String calculate(Hashtable<String, String> table) 
		{
			String f = replaceEscapeCodes(format);
			f = getValueOrVariable(f,table);
			Object []arguments = new Object[args.length];
			for (int i=0; i<args.length; i++)
			{
				// Each argument becomes an Integer when it parses, otherwise a Double, otherwise
				// stays a String. With format "%s-%d", arg0 "a" and arg1 "5" the result is "a-5".
				// A mismatch between a specifier and an argument throws from String.format.
				arguments[i] = getValueOrVariable(args[i],table);
				try
				{
					arguments[i] = Integer.parseInt((String)arguments[i]);
				}
				catch (NumberFormatException e)
				{
					try
					{
						arguments[i] = Double.parseDouble((String)arguments[i]);
					}
					catch (NumberFormatException e2)
					{
					}
				}
			}
			String out = String.format(f, arguments);
			putInTable(table,getValueOrVariable(in,table), out);
			return null;
		}
	}

	public class TAG_readFile extends VariableNode
	{
		public String path = null;
		public String in = null;
		@Override
		public void initialize(Element element)
		{
			super.initialize(element, true);
		}
		
		@Override
		public String calculate(Hashtable<String, String> table) 
		{
			String p = getValueOrVariable(path,table);
			String i = getValueOrVariable(in,table);
			File paths = new File(p);
			StringBuilder builder = new StringBuilder();
			try
			{
				// Reads the file using the platform default charset. A read error prints a trace
				// and still stores whatever text was read, possibly "".
				BufferedReader reader = new BufferedReader(new FileReader(paths));
				try
				{
					int a = -1;
					while ( (a = reader.read()) != -1)
					{
						builder.append((char)a);
					}
				}
				finally
				{
					reader.close();
				}
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
			putInTable(table, i, builder.toString());
			return null;
		}
	}
	
	public class TAG_getNewFileLocation extends VariableNode
	{
		public String variable = null;
		
		@Override
		public void initialize(Element element)
		{
			super.initialize(element, true);
		}
	
		@Override
		public String calculate(final Hashtable<String, String> table) 
		{
			String currentPath = getInternalValue(variable, table);
			// setLocationMappers must have been called first. The lowercased path is the key, and
			// the variable is unchanged when there is no mapping.
			String newPath = m_oldToNewLocations.get( currentPath.toLowerCase() );
			if (newPath != null)
			{
				putInTable(table, variable, newPath);
			}
			return null;
		}
	}
	
	/**
	 * Wraps the caller's table without copying it, so writes by IVariable code change the table
	 * being calculated.
	 */
	class Table implements ITable
	{
		Hashtable<String, String> m_table;
		
		public Table(Hashtable<String, String> table)
		{
			m_table = table;
		}
		
		@Override
		public void setGlobalValue(String name, String newValue)
		{
			// Writing to the built-ins as well carries the value into the tables of later
			// load(target, table, configuration) calls. A null value becomes "".
			setValue(name, newValue);
			if (newValue == null)
			{
				fBuiltinVariables.put(name, "");
			}
			else
			{
				fBuiltinVariables.put(name, newValue);
			}
		}

		@Override
		public void setValue(String name, String newValue)
		{
			// A null name is ignored and a null value is stored as "", because Hashtable rejects
			// nulls.
			if (name != null)
			{
				if (newValue == null)
				{
					m_table.put(name, "");
				}
				else
				{
					m_table.put(name, newValue);
				}
			}
		}
		
		@Override
		public String getValue(String name)
		{
			// Uses the full lookup order, including calculated, custom and "key:macro" variables,
			// and logs the result.
			String value = getInternalValue(name, m_table);
			return value;
		}
		
		@Override
		public boolean isFileIncludedInTarget(String path, ICWTarget target)
		{
			int index = fProject.getTargetIndex(target);
			return fProject.isFullPathIncludedInTarget(index, path);
		}

		@Override
		public IProject getProject() 
		{
			// Null until setEclipseProject has been called.
			return fEclipseProject;
		}
	}
	
	/**
	 * A node of a calculated variable. Each child tag is instantiated 
	 *  as the matching TAG_ class.
	 */
	class VariableNode
	{
		/**
		 * Removed from class names by getTagName so that log lines show the XML tag.
		 */
		private static final String TAG_PREFIX = "TAG_";
		
		/**
		 * Child nodes in document order, excluding else nodes, which are attached to the TAG_if
		 * before them.
		 */
		Vector<VariableNode> subNodes = new Vector<VariableNode>();
		
		/**
		 * Parses children without attribute loading. This is used by tags that read their
		 * attributes themselves.
		 */
		public void initialize(Element element)
		{
			initialize(element, false);
		}
		
		/**
		 * Parses the child tags into sub nodes. If loadAttributes is true, 
		 *  every public String field is set from the attribute of the same name.
		 */
		public void initialize(Element element, boolean loadAttributes)
		{
			NodeList children = element.getChildNodes();
			for (int i=0; i<children.getLength(); i++)
			{
				Node child = children.item(i);
				if (child.getNodeType() == Node.ELEMENT_NODE)
				{
					Element childElement = (Element)child;
					// Unknown tags give null and are skipped. An else without a TAG_if directly
					// before it is dropped.
					VariableNode node = instanciate(childElement.getTagName(), childElement);
					if (node != null)
					{
						if (node instanceof TAG_else)
						{
							if (subNodes.size() > 0 && subNodes.lastElement() instanceof TAG_if)
							{
								((TAG_if)subNodes.lastElement()).elseNode = node;
							}
						}
						else
						{
							subNodes.add(node);
						}
					}
				}
			}
			
			// getFields covers public fields, including inherited ones. Only String fields are
			// filled from the attribute of the same name, so private fields such as the sprintf
			// args are never touched, and absent attributes keep their defaults.
			if (loadAttributes)
			{
				Field[] fields = getClass().getFields();
				for (Field field : fields)
				{
					if (field.getType().equals(String.class))
					{
						String name = field.getName();
						if (element.hasAttribute(name))
						{
							String attribute = element.getAttribute(name);
							try
							{
								field.set(this, attribute);
							}
							catch (IllegalArgumentException e)
							{
								e.printStackTrace();
							}
							catch (IllegalAccessException e)
							{
								e.printStackTrace();
							}
						}
					}
				}
			}
		}
		
		/**
		 * Subclasses call this through super.calculate to run their body.
		 */
		public String calculate(Hashtable<String, String> table)
		{
			return calculate(subNodes, table);
		}
		
		/**
		 * Calculates the nodes in order and returns the first non-null result.
		 */
		protected String calculate(Vector<VariableNode> nodes, Hashtable<String, String> table)
		{
			// Returns the first non-null child result, so return, break or java nodes stop the
			// remaining siblings. Null means every child ran.
			try
			{
				incrementVerbosePrefix();
				for (VariableNode node : nodes)
				{
					verbose("<" + getTagName(node) + getTagAttributes(node) + "/>");
					String result = node.calculate(table);
					if (result != null)
					{
						return result;
					}
				}
				return null;
			}
			finally
			{
				decrementVerbosePrefix();
			}
		}
		
		/**
		 * "TAG_set" gives "set". Other names are returned unchanged.
		 */
		String getTagName(VariableNode node)
		{
			String name = node.getClass().getSimpleName();
			if (name.startsWith(TAG_PREFIX))
			{
				name = name.substring(TAG_PREFIX.length());
			}
			return name;
		}
		
		/**
		 * Lists the node's non-null public String fields as name="value" for the log. getFields
		 * gives no defined order.
		 */
		String getTagAttributes(VariableNode node)
		{
			StringBuffer sb = new StringBuffer();
			Field[] fields = node.getClass().getFields();
			for (Field field : fields)
			{
				if (field.getType().equals(String.class))
				{
					String name = field.getName();
					try
					{
						Object value = field.get(node);
						if (value != null)
						{
							sb.append(" " + name + "=\"" + value + "\"");
						}
					}
					catch (IllegalArgumentException e)
					{
						e.printStackTrace();
					}
					catch (IllegalAccessException e)
					{
						e.printStackTrace();
					}
				}
			}
			return sb.toString();
		}
	}
	
	/**
	 * Returns the name of the first reference: "a${b}c" gives "b" and "${x${y}}" gives "x${y}". An
	 * unclosed "${ab" gives "ab", and text without "${" gives "".
	 */
	public static String extractVariable(String input)
	{
		int begin = input.indexOf("${");
		if (begin != -1)
		{
			int end = getMatchingBrace(input, begin);
			return input.substring(begin + "${".length(), end);
		}
		else
		{
			return "";
		}
	}

	/**
	 * A plain put. Hashtable throws NullPointerException on a null name or value.
	 */
	public static void insert(Hashtable<String, String> target, String name, String value)
	{
		target.put(name, value);
	}
}
