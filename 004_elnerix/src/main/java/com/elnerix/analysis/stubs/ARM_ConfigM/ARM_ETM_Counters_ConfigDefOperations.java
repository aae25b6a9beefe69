package com.elnerix.analysis.stubs.ARM_ConfigM;

import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Counters_ConfigDefPackage.CNTID;
import com.elnerix.analysis.stubs.ConfigM.ConfigDefOperations;
import com.elnerix.analysis.stubs.ExceptionM.DataException;
import com.elnerix.analysis.stubs.ExceptionM.NotStopped;

/**
 * ARM_ETM_Counters_ConfigDef interface definition. This interface contains the ETM routines that are needed to configure the
 * ETM counters
 */

public interface ARM_ETM_Counters_ConfigDefOperations extends ConfigDefOperations
{
  // --------------------------------------------------------------------------------------------
  // The following section contains the ETM counter-specific routines

  /**
   * For ETM, sets the load value of a counter.
   * 
   * @param cntId     Which ETM counter to configure(CNTID1 or CNTID2).
   * @param loadVal   The loadVal for ETM Counter
   */
  public void setLoadVal(CNTID cntId, short loadVal) throws DataException, NotStopped;

  /**
   * For ETM, get the loadVal for a counter
   *
   * @param cntId     Which ETM counter to configure(CNTID1 or CNTID2).
   *
   * @return the  loadVal for the counter
   */
  public short getLoadVal(CNTID cntId) throws DataException, NotStopped;

  /**
   * Set the Event Function for the ENCNTVAL.
   * 
   * @param cntId     Which ETM counter to configure(CNTID1 or CNTID2).
   * @param evtFcn    The Event Function for the ETMENVAL.
   */
  public void setENEvtFCN(CNTID cntId, EVTEXPR evtFcn) throws DataException, NotStopped;

  /**
   * Get the Event Function for the ENCNTVAL.
   *
   * @param cntId     Which ETM counter to configure(CNTID1 or CNTID2).
   *
   * @return the Event Function for the ETMENVAL.
   */
  public EVTEXPR getENEvtFCN(CNTID cntId) throws DataException, NotStopped;

  /**
   * Set the Resource usage for the ENCNTVAL. Class type is RC_CORE, only
   * contains 1 resource .
   *
   * @param cntId     Which ETM counter to configure(CNTID1 or CNTID2).
   * @param resource  is one of RES_NONE, RES_CORE or RES_TIMER2, or
   *                  RES_TSSI.
   */
  public void setENEvtResourceA(CNTID cntId, RES resource) throws DataException, NotStopped;

  /**
   * Get the Resource usage for the ENCNTVAL. Class type is RC_CORE, only
   * contains 1 resource .
   *
   * @param cntId     Which ETM counter to configure(CNTID1 or CNTID2).
   *
   * @return resource is one of RES_NONE, RES_CORE or RES_TIMER2, or
   *                  RES_TSSI.
   */
  public RES getENEvtResourceA(CNTID cntId) throws DataException, NotStopped;

  /**
   * Set the Resource usage for the ENCNTVAL. Class type is RC_TIMER2 or RC_TSSI;
   * contains 1 resource .
   *
   * @param cntId     Which ETM counter to configure(CNTID1 or CNTID2).
   * 
   * @param resource is either timer2 or tssi.
   */
  public void setENEvtResourceB(CNTID cntId, RES resource) throws DataException, NotStopped;

  /**
   * Get the Resource usage for the ENCNTVAL. Class type is RC_TIMER2 or RC_TSSI;
   * contains 1 resource .
   *
   * @param cntId     Which ETM counter to configure(CNTID1 or CNTID2).
   *
   * @return resource is either timer2 or tssi.
   */
  public RES getENEvtResourceB(CNTID cntId) throws DataException, NotStopped;

  /**
   * Set the Release Event Function for the ENCNTVAL.
   * 
   * @param cntId     Which ETM counter to configure(CNTID1 or CNTID2).
   * @param evtFcn    The Release Event Function for the ETMENVAL.
   */
  public void setRELEvtFCN(CNTID cntId, EVTEXPR evtFcn) throws DataException, NotStopped;

  /**
   * Get the Release Event Function for the ENCNTVAL.
   *
   * @param cntId     Which ETM counter to configure(CNTID1 or CNTID2).
   *
   * @return the Release Event Function for the ETMENVAL.
   */
  public EVTEXPR getRELEvtFCN(CNTID cntId) throws DataException, NotStopped;

  /**
   * Set the Resource usage for the ENCNTVAL. Class type is RC_CORE, only
   * contains 1 resource .
   *
   * @param cntId     Which ETM counter to configure(CNTID1 or CNTID2).
   * @param resource  is one of RES_NONE, RES_CORE or RES_TIMER2, or
   *                  RES_TSSI.
   */
  public void setRELEvtResourceA(CNTID cntId, RES resource) throws DataException, NotStopped;

  /**
   * Get the Resource usage for the ENCNTVAL. Class type is RC_CORE, only
   * contains 1 resource .
   *
   * @param cntId     Which ETM counter to configure(CNTID1 or CNTID2).
   *
   * @return resource is one of RES_NONE, RES_CORE or RES_TIMER2, or
   *                  RES_TSSI.
   */
  public RES getRELEvtResourceA(CNTID cntId) throws DataException, NotStopped;

  /**
   * Set the Resource usage for the ENCNTVAL. Class type is RC_TIMER2 or RC_TSSI;
   * contains 1 resource .
   *
   * @param cntId     Which ETM counter to configure(CNTID1 or CNTID2).
   *
   * @param resource is either timer2 or tssi.
   */
  public void setRELEvtResourceB(CNTID cntId, RES resource) throws DataException, NotStopped;

  /**
   * Get the Resource usage for the ENCNTVAL. Class type is RC_TIMER2 or RC_TSSI;
   * contains 1 resource .
   *
   * @param cntId     Which ETM counter to configure(CNTID1 or CNTID2).
   *
   * @return resource is either timer2 or tssi.
   */
  public RES getRELEvtResourceB(CNTID cntId) throws DataException, NotStopped;
}
