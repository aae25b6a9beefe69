package com.elnerix.cdt.debug.cw.core;

import cwdbg.BlockList;

import org.omg.CORBA.Any;

/**
 * Receives the whole content of an engine BlockList, fetched block by block, as a list of CORBA
 * Any values (extracted by the Helper of the element type).
 */
public class BlockListReceiver {
	/** Number of elements fetched by one call into the engine. */
	private static final int BLOCK_SIZE = 256;

	private final Any[] m_items;

	public BlockListReceiver(BlockList list) {
		int size = list.GetCount();
		m_items = new Any[size];
		for (int first = 0; first < size; first += BLOCK_SIZE) {
			Any[] block = list.GetBlock(first, Math.min(BLOCK_SIZE, size - first));
			System.arraycopy(block, 0, m_items, first, block.length);
		}
	}

	public int size() {
		return m_items.length;
	}

	public Any get(int index) {
		return m_items[index];
	}
}
