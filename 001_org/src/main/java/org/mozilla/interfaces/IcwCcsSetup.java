/*
 * Configures and queries chains, available connections, cc entries and server settings. Each call
 * takes a cmd code and returns a long status.
 */
package org.mozilla.interfaces;

public interface IcwCcsSetup extends nsISupports {

	public static final String ICWCCSSETUP_IID =
		"{11ca0d75-2d81-4765-91e8-f74a3c1fe879}";

	public long ccs_config_chain(long dap_chain_number,
								 long cmd,
								 long in_out,
								 long[] processor_list);

	public long ccs_get_config_chain(long dap_chain_number,
									 long cmd,
									 long[] processor_out,
									 long[][] misc_out);

	/**
	 * connection_out is single-level, while the other three _out parameters are long[][], so the
	 * callee can supply arrays sized to the result.
	 */
	public long ccs_available_connections(long cmd,
										  long[] connection_out,
										  long[][] processor_out,
										  long[][] cc_out,
										  long[][] misc_out);

	public long ccs_config_cc(long cmd,
							  String cc_compiler);

	public long ccs_get_cc_config(long cmd,
								  long cc_gather,
								  String[] cc_compiler,
								  long count_in);

	public long ccs_delete_cc(long cmd,
							  long number);

	public long ccs_cc_status(long cmd,
							  long cc_out);

	public long ccs_config_server(long cmd,
								  long server_config,
								  long count,
								  long option);

}
