package com.elnerix.analysis.stubs.CTCommonDef;

//! The result of the execution of a program is under analysis with
//! coverage criteria. For example, the covered number of clauses in
//! predicates may point to a potential problem in the design specification,
//! but also to an unreachable datapath. Coverage analysis supports the user
//! to monitor this types of results in a qualificative level.
public interface CovOperations 
{

} // interface CovOperations
