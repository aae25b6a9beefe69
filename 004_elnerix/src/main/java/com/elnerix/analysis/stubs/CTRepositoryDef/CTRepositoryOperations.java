/*
 * Declares the repository calls that both a CTRepository reference and the POA servant provide.
 * They cover event-type and field lookups, function names, access to the inverse view and the view
 * generator, and registration of numbered string mappings. These come on top of the inherited
 * RegisterDef operations.
 */
package com.elnerix.analysis.stubs.CTRepositoryDef;

import com.elnerix.analysis.stubs.EventSelectorDef.EventExpr;
import com.elnerix.analysis.stubs.EventSelectorDef.FieldDefn;
import com.elnerix.analysis.stubs.InverseViewDef.InverseView;
import com.elnerix.analysis.stubs.ObserveM.RegisterDefOperations;
import com.elnerix.analysis.stubs.ViewGenDef.VGen;

public interface CTRepositoryOperations
    extends RegisterDefOperations
{
    FieldDefn[] getEventFields (short eventType) throws indexError;
    EventTypeMap[] getEventTypes () throws indexError;
    short getEventTypeHandle (String eventTypeName);
    EventTypeMap[] getTriggerEventTypes (boolean hwTriggerableOnly) throws indexError; 
    String  getEventTypeDesc (short eventTypeHandle) throws indexError;
    String getEventExprDesc (EventExpr eventExpr); 
    String  getFunctionName (int funcHandle, boolean longForm) throws indexError;
    InverseView getInverseView ();
    VGen getViewGen ();
    /**
     * The map* lookups and deregisterMap declare mappingDoesNotExist, while registerMap declares
     * mappingExists; the POA sends either one back to the caller as an exception reply.
     */
    int mapStringToInt (int mapHandle, String mapDesc) throws mappingDoesNotExist;
    String mapIntToString (int mapHandle, int mapIndex, boolean longForm) throws mappingDoesNotExist;
    String mapStringToString (int mapHandle, String mapDesc, boolean longForm) throws mappingDoesNotExist;
    void deregisterMap (int mapHandle) throws mappingDoesNotExist;
    void registerMap (int mapHandle, String scriptName) throws mappingExists;
} // interface CTRepositoryOperations
