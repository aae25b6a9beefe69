package com.elnerix.cdt.debug.cw.eppc;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * This class encapsulates the ccs core description information required to describe an EPPC core connection.
 */
class CcsCoreDescription {
	public String m_core_tag_name = null;
	public String m_debugger_arch = null;
	/**
	 * LinkedHashMap keeps the chains in insertion order, so iterating over them follows the order
	 * they were added.
	 */
	public Map<String, int[]> m_expanded_chains = new LinkedHashMap<String, int[]>();
	public List<String> m_jtag_config_names = new ArrayList<String>();
}
