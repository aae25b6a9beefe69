package com.elnerix.analysis.editors.etc.gutter;

/**
 * The paged position adds the notion of page to a normal position. It is a value
 * object with no identity. In essence it is an indexed position.
 * 
 */
public class PagedPosition extends Position
{
	public int page;

	/**
	 * Creates a position with the given offset and page.
	 *
	 * @param page a page
	 * @param offset the position offset
	 */	
	public PagedPosition (final int page, final int offset)
	{
		// The new position has zero length, and its offset must be non-negative.
		super (offset);
		this.page = page;
	}

	/**
	 * Returns the position's page.
	 *
	 * @return the position's page
	 */
	public int getPage ()
	{
		return page;
	}
	
	/**
	 * Sets the page.
	 *
	 * @param page the page
	 */
	public void setPage (final int page)
	{
		// Pages must be non-negative; the assertion fails otherwise.
		Assert.isTrue (page >= 0);
		this.page = page;
	}
}
