package com.elnerix.analysis.editors.etc.gutter;

/**
 * A position in a character stream.It is a value object with no identity. This
 * means that two position objects can be equal without being identical.
 */
public class Position
{
	public int offset;
	public int length;
	public boolean isDeleted;

	public Position (final int offset)
	{
		this (offset, 0);
	}

	public Position (final int offset, final int length)
	{
		Assert.isTrue (offset >= 0);
		Assert.isTrue (length >= 0);
		this.offset = offset;
		this.length = length;
	}

	/**
	 * Leaves offset and length at zero and skips the non-negativity checks, for use by subclasses.
	 */
	protected Position()
	{
	}

	@Override
	public int hashCode()
	{
		// A position that is not deleted sets the low bit. Example: offset 2, length 3, not
		// deleted gives (2<<24)|(3<<16)|1 = 33751041.
		int deleted = (isDeleted ? 0 : 1);
		return (offset << 24) | (length << 16) | deleted;
	}

	/**
	 * Marks this position as deleted.
	 */
	public void delete ()
	{
		isDeleted = true;
	}

	/**
	 * Undeletes a position. Usually used for undo handling.
	 */
	public void undelete ()
	{
		isDeleted = false;
	}

	@Override
	public boolean equals (final Object other)
	{
		if (other instanceof Position)
		{
			Position rp = (Position) other;
			// Only offset and length are compared; the deleted flag and any subclass fields such
			// as a page are not.
			return (rp.offset == offset && rp.length == length);
		}
		else return super.equals (other);
	}

	/**
	 * Returns the position's length.
	 *
	 * @return the position's length
	 */
	public int getLength ()
	{
		return length;
	}

	/**
	 * Returns the position's offset.
	 *
	 * @return the position's offset
	 */
	public int getOffset ()
	{
		return offset;
	}

	/**
	 * Checks whether a given location is included in this position, i.e.
	 * <code>offset &lt;= location &lt; offset + length</code> holds.
	 *
	 * @param location the location to check
	 * @return <code>true</code> if the location is included
	 */
	public boolean includes (final int location)
	{
		// A deleted position includes no location. An empty one includes none either, since offset
		// < offset + 0 never holds.
		if (isDeleted)
			return false;
		return (offset <= location && location < offset + length);
	}

	/**
	 * Checks whether this position overlaps with the given range. An empty
	 * position or range is treated as a single offset.
	 *
	 * @param rangeOffset the offset of the range
	 * @param rangeLength the length of the range
	 * @return <code>true</code> if this position is not deleted and overlaps with the range
	 */
	public boolean overlapsWith (final int rangeOffset, final int rangeLength)
	{
		if (isDeleted)
			return false;
		// An empty position or range counts as a single offset. Example: position (5,0) overlaps
		// range (3,4) since 3 <= 5 < 7, but range (7,0) does not overlap position (3,4) because 7
		// is its end.
		int end = rangeOffset + rangeLength;
		int thisEnd = offset + length;
		if (rangeLength > 0)
		{
			if (length > 0)
				return offset < end && rangeOffset < thisEnd;
			return rangeOffset <= offset && offset < end;
		}
		else
		{
			if (length > 0)
				return offset <= rangeOffset && rangeOffset < thisEnd;
			return offset == rangeOffset;
		}
	}

	/**
	 * Checks whether this positions is marked as deleted.
	 *
	 * @return <code>true</code> if this position is marked as deleted
	 */
	public boolean isDeleted ()
	{
		return isDeleted;
	}

	/**
	 * Sets the position's length.
	 *
	 * @param length the length to be set
	 */
	public void setLength (final int length)
	{
		Assert.isTrue (length >= 0);
		this.length = length;
	}

	/**
	 * Sets the position's offset.
	 *
	 * @param offset the offset to be set
	 */
	public void setOffset (int offset)
	{
		Assert.isTrue (offset >= 0);
		this.offset = offset;
	}
}
