/*
 * Holds regular expressions and reports whether a folder name fully matches any of them.
 */
package com.elnerix.core.ide.util.fs;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ShieldedFolder {

	LinkedList<Pattern> m_patterns=new LinkedList<Pattern>();
	
	/**
	 * Uses matches(), so the whole name must match; with no patterns this returns false.
	 */
	public boolean MatchFolder(String foldername) {
		Iterator<Pattern> iPattern=m_patterns.iterator();
		while(iPattern.hasNext())
		{
			Pattern pattern=iPattern.next();
			Matcher matcher=pattern.matcher(foldername);
			if(matcher.matches())
			{
				return true;
			}
		}
		return false;
	}

	public void add(String folder) {
		// An invalid expression throws PatternSyntaxException here, and nothing is added.
		Pattern pattern=Pattern.compile(folder);
		m_patterns.addLast(pattern);
	}	
}
