/*
 * Queries a core's run mode and runs, steps or stops the core. Each call names a core and a
 * process, returns a long status, and passes run_mode as a long array.
 */
package org.mozilla.interfaces;

public interface IcwCcsRunControl extends nsISupports {

	public static final String ICWCCSRUNCONTROL_IID =
		"{9dea31f0-b9bc-4695-beb7-06c3eb5a7837}";

	/**
	 * input run_mode can be 'runnig', 'stopped'
	 * 'reset_detected', 'transition_in_progress' 
	 * defined in TCF (tcf-ccs.c)
	 */
	
	public long ccs_core_run_mode(long core_id,
								  long linux_process_id,
                                  long memory_type,
								  long[] run_mode);

	public long ccs_run_core(long core_id,
								  long linux_process_id,
                                  long memory_type);

	public long ccs_step_core(long core_id,
								  long linux_process_id,
								  long step_mode,
								  long execution_mode);

	public long ccs_stop_core(long core_id,
								  long linux_process_id,
								  long stop_mode);

}
