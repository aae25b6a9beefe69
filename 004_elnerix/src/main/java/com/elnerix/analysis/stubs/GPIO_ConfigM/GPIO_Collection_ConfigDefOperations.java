/*
 * Declares the GPIO settings of a collection configuration: a global GPIO enable, per-signal state
 * and name, named signal groups, trace buffer size, trigger position, stop condition, sync id
 * inclusion and collection mode. Every setter declares NotStopped. All GPIO enable, signal and
 * group methods, getters included, also declare DataException. The buffer size, trigger, stop
 * condition, sync id and mode getters declare only DataException.
 */
package com.elnerix.analysis.stubs.GPIO_ConfigM;

import com.elnerix.analysis.stubs.GPIO_ConfigM.GPIO_Collection_ConfigDefPackage.CollectionMode;
import com.elnerix.analysis.stubs.GPIO_ConfigM.GPIO_Collection_ConfigDefPackage.Signal;
import com.elnerix.analysis.stubs.GPIO_ConfigM.GPIO_Collection_ConfigDefPackage.StopCondition;
import com.elnerix.analysis.stubs.GPIO_ConfigM.GPIO_Collection_ConfigDefPackage.TriggerPosition;

/**
 * Inherits the generic collection operations, so an implementation must supply those as well as
 * every method here.
 */
public interface GPIO_Collection_ConfigDefOperations extends com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefOperations
{
    public  void setGPIOEnable(boolean GPIOEnable)throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped ;
    public  boolean getGPIOEnable()throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped ;
    /**
     * State and name both take a Signal key, so each signal carries its own on/off flag and its
     * own label.
     */
    public  void setGPIOSignalState(Signal Sig, boolean value)throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped ;
    public  boolean getGPIOSignalState(Signal Sig)throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped ;
    public  void setGPIOSignalName( Signal Sig, String name)throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped ;
    public  String getGPIOSignalName( Signal Sig)throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped ;
    /**
     * Stores an array of signals under a group name. getGPIOSignalGroup returns the array for one
     * name, getGPIOGroups lists the stored names and deleteGPIOGroup removes one name.
     */
    public  void setGPIOSignalGroup(String groupName,  Signal[] Sig)throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped ;
    public Signal[] getGPIOSignalGroup(String groupName)throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped ;
    public String[] getGPIOGroups()throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped ;
    public  void deleteGPIOGroup(String groupName)throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped ;
    public  void setTraceBufferSize(int size)throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped ;
    /**
     * Unlike the GPIO getters above, this getter does not declare NotStopped.
     */
    public  int getTraceBufferSize()throws com.elnerix.analysis.stubs.ExceptionM.DataException ;
    /**
     * These four setters declare NotStopped but no DataException, so a rejected value cannot come
     * back as that checked exception.
     */
    public  void setTriggerPosition(TriggerPosition tp)throws com.elnerix.analysis.stubs.ExceptionM.NotStopped ;
    public  TriggerPosition getTriggerPosition()throws com.elnerix.analysis.stubs.ExceptionM.DataException ;
    public  void setStopCondition(StopCondition SC)throws com.elnerix.analysis.stubs.ExceptionM.NotStopped ;
    public  StopCondition getStopCondition()throws com.elnerix.analysis.stubs.ExceptionM.DataException ;
    public  void setIncludeSyncID(boolean includeID)throws com.elnerix.analysis.stubs.ExceptionM.NotStopped ;
    public  boolean getIncludeSyncID()throws com.elnerix.analysis.stubs.ExceptionM.DataException ;
    public  void setCollectionMode(CollectionMode CM)throws com.elnerix.analysis.stubs.ExceptionM.NotStopped ;
    public  CollectionMode getCollectionMode()throws com.elnerix.analysis.stubs.ExceptionM.DataException ;
} // interface GPIO_Collection_ConfigDefOperations
