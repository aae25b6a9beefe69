/*
 * Sets, deletes, lists and inspects hardware breakpoints. Every method takes a core ID, a process
 * ID and a memory type and returns a long status. Methods that give back data do so through array
 * parameters.
 */
package org.mozilla.interfaces;

public interface IcwCcsBreakpoint extends nsISupports {

	public static final String ICWCCSBREAKPOINT_IID =
		"{4ae1c2e2-43c8-4cd4-8079-018d3881e000}";

	public long ccs_set_hwbp(long core_id,
							 long linux_process_id,
							 long memory_type,
							 long global_line_number,
							 long[] ch,
							 long hwbp_type,
							 long[] hwbp_id);
	public long ccs_delete_hwbp(long core_id,
							 long linux_process_id,
							 long memory_type,
							 long hwbp_id);
	/**
	 * hwbp_id_list is a long[][], so the callee can put a newly sized array into slot 0, alongside
	 * count.
	 */
	public long ccs_get_hwbp_list(long core_id,
							 long linux_process_id,
							 long memory_type,
							 long[] count,
							 long[][] hwbp_id_list);

	/**
	 * wbreg_info should be the corresponding TCF wbreg_info type
	 */
	public long ccs_get_hwbp_info(long core_id,
							 long linux_process_id,
							 long memory_type,
							 long hwbp_id,
							 long[] count,
							 long[][] wbreg_info);

	public long ccs_get_matched_hwbp_id(long core_id,
							 long linux_process_id,
							 long memory_type,
							 long[] hwbp_id,
							 long[] hwbp_hit_count);

}
