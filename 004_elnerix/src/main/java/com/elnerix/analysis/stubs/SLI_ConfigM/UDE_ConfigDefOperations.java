package com.elnerix.analysis.stubs.SLI_ConfigM;

import com.elnerix.analysis.stubs.ConfigM.ConfigDefOperations;
import com.elnerix.analysis.stubs.EventSelectorDef.FieldDefn;
import com.elnerix.analysis.stubs.EventSelectorDef.FieldTypesEnum;
import com.elnerix.analysis.stubs.ExceptionM.DataException;
import com.elnerix.analysis.stubs.SLI_ConfigM.UDE_ConfigDefPackage.UDEvent;

/**
 * The operations of UDE_ConfigDef's class 
 */
public interface UDE_ConfigDefOperations extends ConfigDefOperations
{
	
	/**
	 * Adds a user-defined event type.
	 * @param id the event's id
	 * @param name the event's name
	 * @return "true" for succesfully added otherwise false 
	 */
	boolean addUserEvent(short id, java.lang.String name);
     
    /**
	 * Changes the name of a user-defined event type.
	 * @param id the event's id
	 * @param name the new name
	 * @return "true" for success otherwise false 
	 */
	boolean updateEventsName(short id, java.lang.String name);
	
	/**
	 * This method checks, whether a particular user-defined event is already in use.
	 * @param id the event's id
	 * @return "true" if in use otherwise "false"
	 */
	boolean isUserEventInUse(short id);
	
	/**
	 * This method can be used to delete the user-defined events
	 * @param id the event's id to delete 
	 * @throws com.elnerix.analysis.stubs.ExceptionM.DataException exception
	 */
	void deleteUserEvent(short id) throws DataException;
	
	/**
	 * This method will be used to get all the user-defined events.
	 * @return user-defined events as the UDEvent sequence.
	 */
	UDEvent[] getUserDefinedEvents();
	
	
	/**
	 * Adds a field to a particular user-defined event.
	 * @param event_id the event's id the field to add in
	 * @param fieldname the field's name
	 * @param fieldtype the field's type
	 * @param fieldposition the field's position
	 * @return the Id of newly added field 
	 */
	public short addUserEventField(short event_id, java.lang.String fieldname, FieldTypesEnum fieldtype, short fieldposition);

	/**
	 * This method checks whether a particular field of a user-defined event is in use.
	 * @param event_id the event's id
     * @param fieldname the field's name
	 * @return "true" if in use otherwise "false"
	 */
	public boolean isUserEventFieldInUse(short event_id, java.lang.String fieldname);
	
	/**
	 * This method can be used to delete a user-defined field from a particular user-defined event
	 * @param event_id the event's id the field to delete in
     * @param fieldname the field's name to delete 
	 * @return field's id
	 * @throws com.elnerix.analysis.stubs.ExceptionM.DataException exception
	 */
	public short deleteUserEventField(short event_id, java.lang.String fieldname) throws DataException;
		
	/**
	 * This operation deletes all fields from the specified event.
	 * @param event_id the event's id to clear fields for
	 * @throws com.elnerix.analysis.stubs.ExceptionM.DataException
	 */
	public void deleteAllFields(short event_id) throws DataException;


	/**
	 * This operation will be used to get all the fields and their attribute for the particular user-defined event.
	 * @param event_id the user-defined event id to get fields for
	 * @return field definitions as the FieldDefn sequence.
	 */
	public FieldDefn[] getUserEventFields(short event_id);

	/**
	 * Registers a user-defined event.
	 * @param id the event's id to register
	 * @return "true" for success otherwise "false"
	 */
	boolean registerUserEvent(short id);

	/**
	 * Reports whether the event with this id is registered. Like the other boolean queries, it
	 * declares no exception. An unknown id can therefore only show up as a false result or a CORBA
	 * system exception, unlike deleteUserEvent, deleteUserEventField and deleteAllFields, which
	 * declare DataException.
	 */
	boolean isUserEventRegistered(short id);
}
