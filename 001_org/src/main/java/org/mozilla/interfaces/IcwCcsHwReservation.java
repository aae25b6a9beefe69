package org.mozilla.interfaces;

public interface IcwCcsHwReservation extends nsISupports {

	public static final String ICWCCSHWRESERVATION_IID =
		"{aec98498-b129-4e2f-a0a2-cf2207d1c00f}";

	/**
	 * Every method returns a long status. Array parameters are out or inout slots at index 0, and
	 * plain longs are inputs only.
	 */
	public long ccs_create_hw_reservation(long core_id,
								  long linux_process_id,
								  long memory_type,
								  long hwreg_type,
								  long[] options,
								  long[] hwreg_id);
	public long ccs_modify_hw_reservation(long core_id,
								  long linux_process_id,
								  long memory_type,
								  long hwreg_id,
								  long hwreg_params,
								  long[] result);
	/**
	 * This takes no memory_type, unlike create, modify, info and delete. The usage list below
	 * omits it too.
	 */
	public long ccs_get_hw_reservation_list(long core_id,
								  long linux_process_id,
								  long hwreg_type,
								  long[] count,
								  long[][] hwreg_id_list);
	/**
	 * hwreg_status is a nested holder: hwreg_status[0] holds the returned array.
	 */
	public long ccs_get_hw_reservation_info(long core_id,
								  long linux_process_id,
								  long memory_type,
								  long hwreg_id,
								  long[] hwreg_params,
								  long[][] hwreg_status,
								  long[] hwreg_result);

	/**
	 * count should be filled with 'usage_count' as return from 
	 * ccs_get_hw_reservation_list, usage_results should be
	 *  an array of reg_usage_result TCF structure
	 */
	public long ccs_get_hw_reservation_usage_list(long core_id,
								  long linux_process_id,
								  long hwreg_id,
								  long[] count,
								  long[][] usage_id_list,
								  long[][] usage_results);
	/**
	 * hwreg_id is the identifier the reservation calls exchange, as create returns in its hwreg_id
	 * slot.
	 */
	public long ccs_delete_hw_reservation(long core_id,
								  long linux_process_id,
								  long memory_type,
								  long hwreg_id);

	/**
	 * hwreg_list should be filled with 'hwreg_count' hwreg_ids
	 * as returned from ccs_get_hw_reservation_list
	 * hwreg_usage will be filled with a flag for each reservation,
	 * indicating whether a usage exist for that reservation.
	 */
	public long ccs_search_hw_reservations(long core_id,
								  long linux_process_id,
								  long memory_type,
								  long hwreg_type,
								  long[] address_range,
								  long[] hwreg_count,
								  long[][] hwreg_list,
								  long[][] hwreg_usage);

	/**
	 * output count provides the question whether hw_reservation_type
	 * reservation_info is a TCF hw_reservation type or reg_usage type
	 */
	public long ccs_get_hw_reservation_type_info(long core_id,
								  long linux_process_id,
								  long memory_type,
								  long reservation_type,
								  long reservation_id,
								  long[] count,
								  long[][] reservation_info);

}
