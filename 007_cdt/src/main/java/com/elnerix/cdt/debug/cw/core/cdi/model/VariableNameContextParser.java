package com.elnerix.cdt.debug.cw.core.cdi.model;

/**
 * Reads the context of a qualified name as the engine writes it for variables of a particular
 * scope: the scope id in braces before the name, "{12}counter" or "{12}ns::counter".
 */
public class VariableNameContextParser
{
	private static class Context implements VariableNameContext
	{
		private final String m_qualifiedName;
		private final int m_scopeID;

		Context( String qualifiedName, int scopeID )
		{
			m_qualifiedName = qualifiedName;
			m_scopeID = scopeID;
		}

		@Override
		public String getQualifiedName()
		{
			return m_qualifiedName;
		}

		@Override
		public int getScopeID()
		{
			return m_scopeID;
		}
	}

	/**
	 * @return the context of the name, or null when it carries none
	 */
	public static VariableNameContext parseContext( String qualifiedName )
	{
		if ( qualifiedName == null || !qualifiedName.startsWith( "{" ) ) //$NON-NLS-1$
		{
			return null;
		}
		int close = qualifiedName.indexOf( '}' );
		if ( close < 2 || close == qualifiedName.length() - 1 )
		{
			return null;
		}
		try
		{
			int scope = Integer.parseInt( qualifiedName.substring( 1, close ).trim() );
			return new Context( qualifiedName.substring( close + 1 ), scope );
		}
		catch ( NumberFormatException e )
		{
			return null;
		}
	}

	/**
	 * The name with its context, as parseContext reads it.
	 */
	public static String formatContext( String qualifiedName, int scopeID )
	{
		return "{" + scopeID + "}" + qualifiedName; //$NON-NLS-1$ //$NON-NLS-2$
	}
}
