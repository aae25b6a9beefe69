package com.elnerix.analysis.editors.etc.gutter;

/**
 * A mark that an annotation model holds at a position: it has a type, a text, and whether it
 * outlives the viewer (persistent).
 */
public class Annotation
{
	private String fType;
	private boolean fIsPersistent;
	private String fText;

	public Annotation (String type, boolean isPersistent, String text)
	{
		fType = type;
		fIsPersistent = isPersistent;
		fText = text;
	}

	public String getType ()
	{
		return fType;
	}

	public boolean isPersistent ()
	{
		return fIsPersistent;
	}

	public String getText ()
	{
		return fText;
	}

	public void setText (String text)
	{
		fText = text;
	}
}
