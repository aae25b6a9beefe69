/*
 * Turns incoming CORBA requests into calls on an abstract servant and writes each result or user
 * exception back to the caller. A static table maps every operation name to an index, and _invoke
 * switches on that index. Each case unmarshals the arguments from the request stream in a fixed
 * order, calls the matching abstract method, then builds either a normal reply holding the return
 * value or an exception reply holding a DataException, NotStopped or BadObserveTypeException. The
 * methods table and the ids array are filled once at class load and are only read afterwards, so
 * every request sees the same mapping.
 */
package com.elnerix.analysis.stubs.SC3400_ConfigM;

/**
 * Abstract base that a concrete servant extends, supplying the operation methods from
 * NexusCoreTrace_ConfigDefOperations. Implementing InvokeHandler lets the ORB route each request
 * for this object into _invoke, while Servant gives the POA hooks that _all_interfaces and _this
 * rely on.
 */
public abstract class NexusCoreTrace_ConfigDefPOA extends org.omg.PortableServer.Servant
	implements NexusCoreTrace_ConfigDefOperations, org.omg.CORBA.portable.InvokeHandler
{
	// Maps each operation name to its dispatch index in _invoke

	private static java.util.Hashtable methods;

	/**
	 * Runs once when the class is loaded, before any request can reach _invoke, so the lookup in
	 * _invoke never sees a half-filled table.
	 */
	static
	{
		// Hashtable's methods are synchronized, so several ORB threads can call _invoke and look
		// up names at once; the table is written only in this block.
		methods = new java.util.Hashtable();

		// Lookup is by exact, case-sensitive name. Indices 0 to 51 come in pairs, each setter at
		// an even index and its getter at the next odd index, and every index must equal the case
		// label in _invoke that handles it. A name missing from this table is rejected with
		// BAD_OPERATION even if the switch has a case for it.
		methods.put("setSEN", new Integer(0));
		methods.put("getSEN", new Integer(1));

		methods.put("setVEN", new Integer(2));
		methods.put("getVEN", new Integer(3));

		methods.put("setEOC", new Integer(4));
		methods.put("getEOC", new Integer(5));

		methods.put("setWEN", new Integer(6));
		methods.put("getWEN", new Integer(7));

		methods.put("setOVC", new Integer(8));
		methods.put("getOVC", new Integer(9));

		methods.put("setEIC", new Integer(10));
		methods.put("getEIC", new Integer(11));

		methods.put("setTM", new Integer(12));
		methods.put("getTM", new Integer(13));

		methods.put("setEWC", new Integer(14));
		methods.put("getEWC", new Integer(15));

		methods.put("setUBA", new Integer(16));
		methods.put("getUBA", new Integer(17));

		// The four setters from setPTS1 to setDTE1 all read their argument with WPT1BitsHelper,
		// while the four from setPTS2 to setDTE2 use WPT2BitsHelper.
		methods.put("setPTS1", new Integer(18));
		methods.put("getPTS1", new Integer(19));

		methods.put("setPTE1", new Integer(20));
		methods.put("getPTE1", new Integer(21));

		methods.put("setDTS1", new Integer(22));
		methods.put("getDTS1", new Integer(23));

		methods.put("setDTE1", new Integer(24));
		methods.put("getDTE1", new Integer(25));

		methods.put("setPTS2", new Integer(26));
		methods.put("getPTS2", new Integer(27));

		methods.put("setPTE2", new Integer(28));
		methods.put("getPTE2", new Integer(29));

		methods.put("setDTS2", new Integer(30));
		methods.put("getDTS2", new Integer(31));

		methods.put("setDTE2", new Integer(32));
		methods.put("getDTE2", new Integer(33));

		// From here the RWT, RC, DTSA and DTEA operations take a channel argument ahead of the
		// value, and their getters also read a channel from the request.
		methods.put("setRWT", new Integer(34));
		methods.put("getRWT", new Integer(35));

		methods.put("setRC", new Integer(36));
		methods.put("getRC", new Integer(37));

		methods.put("setDTSA", new Integer(38));
		methods.put("getDTSA", new Integer(39));

		methods.put("setDTEA", new Integer(40));
		methods.put("getDTEA", new Integer(41));

		methods.put("setPID", new Integer(42));
		methods.put("getPID", new Integer(43));

		methods.put("setDID", new Integer(44));
		methods.put("getDID", new Integer(45));

		methods.put("setPMSK", new Integer(46));
		methods.put("getPMSK", new Integer(47));

		methods.put("setPRIV", new Integer(48));
		methods.put("getPRIV", new Integer(49));

		methods.put("setWMD", new Integer(50));
		methods.put("getWMD", new Integer(51));

		// Indices 52 to 55 are single operations with no setter or getter partner; getGUID,
		// getOwner and validate are dispatched without a try block in _invoke.
		methods.put("getGUID", new Integer(52));

		methods.put("getOwner", new Integer(53));

		methods.put("validate", new Integer(54));

		// subscribe holds the highest index, 55; any larger index would fall to the default branch
		// of the switch.
		methods.put("subscribe", new Integer(55));

	}

	// Create array of type ids for each IDL interface

	private static String[] ids;

	/**
	 * Fills the repository id list once at class load; _all_interfaces hands out copies of it
	 * rather than the array itself.
	 */
	static
	{
		// Each entry has the standard form IDL:module/name:version. The first entry names this
		// servant's own interface and the other three name further interfaces that the object also
		// reports, so the order of the entries matters.
		ids = new String[]
		{
			"IDL:SC3400_ConfigM/NexusCoreTrace_ConfigDef:1.0",
			"IDL:SC_ConfigM/NexusCoreTrace_ConfigDef:1.0",
			"IDL:ConfigM/ConfigDef:1.0",
			"IDL:ObserveM/RegisterDef:1.0"
		};
	}

	/**
	*  This method dispatches a method to the appropriate operation.
	*/
	@Override
	public org.omg.CORBA.portable.OutputStream _invoke(
		String method,
		org.omg.CORBA.portable.InputStream in,
		org.omg.CORBA.portable.ResponseHandler rh)
	{
		// Every case below either assigns out or leaves _invoke by throwing, so a name found in
		// the table never returns null through the normal path.
		org.omg.CORBA.portable.OutputStream out = null;

		// Hashtable.get returns null for a name that was never registered, which the next check
		// turns into a CORBA system exception.
		java.lang.Integer methodNumber = (java.lang.Integer)methods.get(method);

		// An unknown operation is refused before anything is read from the stream. It gets minor
		// code 0 and COMPLETED_MAYBE, which tells the caller the server cannot say whether any
		// work was done.
		if (methodNumber == null)
		{
			// Method not found
			throw new org.omg.CORBA.BAD_OPERATION(
				0,
				org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
		}

		// Each case body is in its own block, so local names such as result and ch can be reused
		// without clashing.
		switch (methodNumber.intValue())
		{
			// The pattern for every setter: read the arguments, call the abstract method, and only
			// then create the reply. Because createReply comes after the call, a DataException or
			// NotStopped thrown by setSEN leaves no normal reply started, and the catch below can
			// build an exception reply instead.
			case 0: // setSEN
			{
				try
				{
					// Arguments must be read in exactly the order and with the same types that the
					// client wrote them; here a single boolean is the whole request body.
					boolean sen = in.read_boolean();

					setSEN(sen);
					// The setter returns void, so the reply carries no body beyond what the ORB
					// adds itself.
					out = rh.createReply();
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex)
				{
					// The exception reply has to be created before the helper writes into it. The
					// helper then marshals the DataException so the client can raise the same user
					// exception.
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
				{
					// NotStopped is handled the same way but written with its own helper, so the
					// client can tell the two failures apart.
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, ex);
				}
				// Without this break control would fall into the getSEN case and read and reply a
				// second time.
				break;
			}

			// The pattern for every getter: call the abstract method, then create the reply and
			// write the returned value as its only body.
			case 1: // getSEN
			{
				try
				{
					// Starting at false only satisfies definite assignment; the value is always
					// replaced by the return of getSEN before it is written.
					boolean result = false;

					result = getSEN();
					out = rh.createReply();
					// The write follows createReply, because out is only a valid reply stream once
					// createReply has returned it.
					out.write_boolean(result);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, ex);
				}
				break;
			}

			// Same shape as setSEN: one boolean argument and an empty reply, with the same two
			// user exceptions.
			case 2: // setVEN
			{
				try
				{
					boolean ven = in.read_boolean();

					setVEN(ven);
					out = rh.createReply();
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, ex);
				}
				break;
			}

			case 3: // getVEN
			{
				try
				{
					boolean result = false;

					// If getVEN throws, the createReply and write steps are skipped and the catch
					// blocks produce the exception reply.
					result = getVEN();
					out = rh.createReply();
					out.write_boolean(result);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, ex);
				}
				break;
			}

			case 4: // setEOC
			{
				try
				{
					// The EVTOCtrl value is unmarshalled by its helper, which must read exactly
					// the fields the caller's helper wrote, or every later read in the stream
					// would be misaligned.
					com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.EVTOCtrl eoc = com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.EVTOCtrlHelper.read(in);

					setEOC(eoc);
					out = rh.createReply();
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, ex);
				}
				break;
			}

			case 5: // getEOC
			{
				try
				{
					com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.EVTOCtrl result = null;

					// Starting at null is overwritten by getEOC before the helper marshals the
					// value.
					result = getEOC();
					out = rh.createReply();
					com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.EVTOCtrlHelper.write(out, result);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, ex);
				}
				break;
			}

			case 6: // setWEN
			{
				try
				{
					// One boolean argument, read the same way as in setSEN and setVEN.
					boolean wen = in.read_boolean();

					setWEN(wen);
					out = rh.createReply();
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, ex);
				}
				break;
			}

			case 7: // getWEN
			{
				try
				{
					boolean result = false;

					result = getWEN();
					out = rh.createReply();
					out.write_boolean(result);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, ex);
				}
				break;
			}

			case 8: // setOVC
			{
				try
				{
					// OVCCtrl is read by its helper before setOVC is called, so a stream that
					// cannot be decoded fails before the servant method runs.
					com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.OVCCtrl ovc = com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.OVCCtrlHelper.read(in);

					setOVC(ovc);
					out = rh.createReply();
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, ex);
				}
				break;
			}

			case 9: // getOVC
			{
				try
				{
					com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.OVCCtrl result = null;

					// getOVC's result goes through OVCCtrlHelper.write, the counterpart of the
					// read used in setOVC.
					result = getOVC();
					out = rh.createReply();
					com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.OVCCtrlHelper.write(out, result);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, ex);
				}
				break;
			}

			case 10: // setEIC
			{
				try
				{
					// EVTICtrl follows the same read, call and empty-reply sequence as the other
					// structured setters.
					com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.EVTICtrl eic = com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.EVTICtrlHelper.read(in);

					setEIC(eic);
					out = rh.createReply();
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, ex);
				}
				break;
			}

			case 11: // getEIC
			{
				try
				{
					com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.EVTICtrl result = null;

					result = getEIC();
					out = rh.createReply();
					com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.EVTICtrlHelper.write(out, result);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, ex);
				}
				break;
			}

			case 12: // setTM
			{
				try
				{
					// TraceBitsHelper.read yields a Java byte, which in the IDL-to-Java mapping
					// comes only from an IDL octet, so the value is one octet on the wire.
					byte tm = com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.TraceBitsHelper.read(in);

					setTM(tm);
					out = rh.createReply();
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, ex);
				}
				break;
			}

			case 13: // getTM
			{
				try
				{
					byte result = 0;

					result = getTM();
					out = rh.createReply();
					// Writing with write_octet directly matches the single octet that
					// TraceBitsHelper reads, so a client that uses the helper decodes the same
					// value.
					out.write_octet(result);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, ex);
				}
				break;
			}

			case 14: // setEWC
			{
				try
				{
					// EVTOBitsHelper yields a byte as well, so setEWC and getEWC exchange a single
					// octet like setTM and getTM.
					byte ewc = com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.EVTOBitsHelper.read(in);

					setEWC(ewc);
					out = rh.createReply();
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, ex);
				}
				break;
			}

			case 15: // getEWC
			{
				try
				{
					byte result = 0;

					result = getEWC();
					out = rh.createReply();
					// The byte goes back through write_octet, mirroring the helper read used in
					// setEWC.
					out.write_octet(result);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, ex);
				}
				break;
			}

			case 16: // setUBA
			{
				try
				{
					// AddressHelper yields a byte array, and the same helper type is used by
					// getUBA, setDTSA, getDTSA, setDTEA and getDTEA.
					byte[] uba = com.elnerix.analysis.stubs.SC_ConfigM.AddressHelper.read(in);

					setUBA(uba);
					out = rh.createReply();
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, ex);
				}
				break;
			}

			case 17: // getUBA
			{
				try
				{
					byte[] result = null;

					result = getUBA();
					out = rh.createReply();
					// The returned array is marshalled by AddressHelper.write, so the client reads
					// it back with AddressHelper.read.
					com.elnerix.analysis.stubs.SC_ConfigM.AddressHelper.write(out, result);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, ex);
				}
				break;
			}

			case 18: // setPTS1
			{
				try
				{
					// WPT1BitsHelper is shared by setPTS1, setPTE1, setDTS1 and setDTE1; each
					// getter in this group answers with a plain write_octet.
					byte pts1 = com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.WPT1BitsHelper.read(in);

					setPTS1(pts1);
					out = rh.createReply();
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, ex);
				}
				break;
			}

			case 19: // getPTS1
			{
				try
				{
					byte result = 0;

					result = getPTS1();
					out = rh.createReply();
					out.write_octet(result);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, ex);
				}
				break;
			}

			case 20: // setPTE1
			{
				try
				{
					// The same byte-sized argument and empty reply as setPTS1, but delivered to
					// setPTE1.
					byte pte1 = com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.WPT1BitsHelper.read(in);

					setPTE1(pte1);
					out = rh.createReply();
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, ex);
				}
				break;
			}

			case 21: // getPTE1
			{
				try
				{
					byte result = 0;

					result = getPTE1();
					out = rh.createReply();
					out.write_octet(result);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, ex);
				}
				break;
			}

			case 22: // setDTS1
			{
				try
				{
					// setDTS1 reads its byte with WPT1BitsHelper, the same helper as the two PT
					// setters above it.
					byte dts1 = com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.WPT1BitsHelper.read(in);

					setDTS1(dts1);
					out = rh.createReply();
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, ex);
				}
				break;
			}

			case 23: // getDTS1
			{
				try
				{
					byte result = 0;

					result = getDTS1();
					out = rh.createReply();
					out.write_octet(result);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, ex);
				}
				break;
			}

			case 24: // setDTE1
			{
				try
				{
					// setDTE1 is the last of the four operations that read with WPT1BitsHelper.
					byte dte1 = com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.WPT1BitsHelper.read(in);

					setDTE1(dte1);
					out = rh.createReply();
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, ex);
				}
				break;
			}

			case 25: // getDTE1
			{
				try
				{
					byte result = 0;

					result = getDTE1();
					out = rh.createReply();
					out.write_octet(result);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, ex);
				}
				break;
			}

			case 26: // setPTS2
			{
				try
				{
					// This group of four setters switches to WPT2BitsHelper, but each value still
					// ends up as one byte, and the getters reply with write_octet.
					byte pts2 = com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.WPT2BitsHelper.read(in);

					setPTS2(pts2);
					out = rh.createReply();
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, ex);
				}
				break;
			}

			case 27: // getPTS2
			{
				try
				{
					byte result = 0;

					result = getPTS2();
					out = rh.createReply();
					out.write_octet(result);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, ex);
				}
				break;
			}

			case 28: // setPTE2
			{
				try
				{
					// setPTE2 follows setPTS2 exactly, with WPT2BitsHelper reading a single byte.
					byte pte2 = com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.WPT2BitsHelper.read(in);

					setPTE2(pte2);
					out = rh.createReply();
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, ex);
				}
				break;
			}

			case 29: // getPTE2
			{
				try
				{
					byte result = 0;

					result = getPTE2();
					out = rh.createReply();
					out.write_octet(result);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, ex);
				}
				break;
			}

			case 30: // setDTS2
			{
				try
				{
					// setDTS2 decodes its argument with WPT2BitsHelper, like the other setters in
					// this group.
					byte dts2 = com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.WPT2BitsHelper.read(in);

					setDTS2(dts2);
					out = rh.createReply();
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, ex);
				}
				break;
			}

			case 31: // getDTS2
			{
				try
				{
					byte result = 0;

					result = getDTS2();
					out = rh.createReply();
					out.write_octet(result);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, ex);
				}
				break;
			}

			case 32: // setDTE2
			{
				try
				{
					// setDTE2 is the last operation to read with WPT2BitsHelper.
					byte dte2 = com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.WPT2BitsHelper.read(in);

					setDTE2(dte2);
					out = rh.createReply();
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, ex);
				}
				break;
			}

			case 33: // getDTE2
			{
				try
				{
					byte result = 0;

					result = getDTE2();
					out = rh.createReply();
					out.write_octet(result);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, ex);
				}
				break;
			}

			case 34: // setRWT
			{
				try
				{
					// The channel is read first and the RWT bits second. This must match the
					// caller's argument order, since the stream carries no field names.
					com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.Channel ch = com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.ChannelHelper.read(in);
					byte rwt = com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.RWTBitsHelper.read(in);

					// The channel selects which value setRWT changes, so both decoded arguments
					// are passed on together.
					setRWT(ch, rwt);
					out = rh.createReply();
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, ex);
				}
				break;
			}

			case 35: // getRWT
			{
				try
				{
					// Unlike the plain getters, getRWT takes the channel as an input argument, so
					// the request body is read before the call.
					com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.Channel ch = com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.ChannelHelper.read(in);
					byte result = 0;

					result = getRWT(ch);
					out = rh.createReply();
					out.write_octet(result);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, ex);
				}
				break;
			}

			case 36: // setRC
			{
				try
				{
					com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.Channel ch = com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.ChannelHelper.read(in);
					// A boolean follows the channel; reading them in the other order would
					// misinterpret both.
					boolean rc = in.read_boolean();

					setRC(ch, rc);
					out = rh.createReply();
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, ex);
				}
				break;
			}

			case 37: // getRC
			{
				try
				{
					// getRC reads a channel like getRWT, then returns a boolean.
					com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.Channel ch = com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.ChannelHelper.read(in);
					boolean result = false;

					result = getRC(ch);
					out = rh.createReply();
					out.write_boolean(result);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, ex);
				}
				break;
			}

			case 38: // setDTSA
			{
				try
				{
					// setDTSA takes a channel and then an address array, both consumed from the
					// same input stream in sequence.
					com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.Channel ch = com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.ChannelHelper.read(in);
					byte[] dtsa = com.elnerix.analysis.stubs.SC_ConfigM.AddressHelper.read(in);

					setDTSA(ch, dtsa);
					out = rh.createReply();
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, ex);
				}
				break;
			}

			case 39: // getDTSA
			{
				try
				{
					com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.Channel ch = com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.ChannelHelper.read(in);
					byte[] result = null;

					// The address array for the given channel comes back through
					// AddressHelper.write, in the same form setDTSA reads.
					result = getDTSA(ch);
					out = rh.createReply();
					com.elnerix.analysis.stubs.SC_ConfigM.AddressHelper.write(out, result);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, ex);
				}
				break;
			}

			case 40: // setDTEA
			{
				try
				{
					// setDTEA has the same argument layout as setDTSA: a channel first, then an
					// address.
					com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.Channel ch = com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.ChannelHelper.read(in);
					byte[] dtea = com.elnerix.analysis.stubs.SC_ConfigM.AddressHelper.read(in);

					setDTEA(ch, dtea);
					out = rh.createReply();
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, ex);
				}
				break;
			}

			case 41: // getDTEA
			{
				try
				{
					com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.Channel ch = com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.ChannelHelper.read(in);
					byte[] result = null;

					// The channel read above is the only argument to getDTEA, and its address
					// array is the only reply value.
					result = getDTEA(ch);
					out = rh.createReply();
					com.elnerix.analysis.stubs.SC_ConfigM.AddressHelper.write(out, result);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, ex);
				}
				break;
			}

			case 42: // setPID
			{
				try
				{
					// PIDTypeHelper yields a Java short; getPID sends the value back with
					// write_short.
					short pid = com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.PIDTypeHelper.read(in);

					setPID(pid);
					out = rh.createReply();
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, ex);
				}
				break;
			}

			case 43: // getPID
			{
				try
				{
					short result = 0;

					result = getPID();
					out = rh.createReply();
					out.write_short(result);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, ex);
				}
				break;
			}

			case 44: // setDID
			{
				try
				{
					// DIDTypeHelper also yields a short, and getDID replies with write_short.
					short did = com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.DIDTypeHelper.read(in);

					setDID(did);
					out = rh.createReply();
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, ex);
				}
				break;
			}

			case 45: // getDID
			{
				try
				{
					short result = 0;

					result = getDID();
					out = rh.createReply();
					out.write_short(result);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, ex);
				}
				break;
			}

			case 46: // setPMSK
			{
				try
				{
					// The mask is read with PIDTypeHelper, the same helper setPID uses, so it
					// travels as a short.
					short pmsk = com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.PIDTypeHelper.read(in);

					setPMSK(pmsk);
					out = rh.createReply();
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, ex);
				}
				break;
			}

			case 47: // getPMSK
			{
				try
				{
					short result = 0;

					result = getPMSK();
					out = rh.createReply();
					// The mask is returned with write_short, mirroring the short read by setPMSK.
					out.write_short(result);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, ex);
				}
				break;
			}

			case 48: // setPRIV
			{
				try
				{
					// One boolean argument and an empty reply, like setSEN.
					boolean priv = in.read_boolean();

					setPRIV(priv);
					out = rh.createReply();
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, ex);
				}
				break;
			}

			case 49: // getPRIV
			{
				try
				{
					boolean result = false;

					result = getPRIV();
					out = rh.createReply();
					out.write_boolean(result);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, ex);
				}
				break;
			}

			case 50: // setWMD
			{
				try
				{
					// WorkModeHelper decodes the mode value, and getWMD below writes it back with
					// the matching helper.
					com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.WorkMode wmd = com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.WorkModeHelper.read(in);

					setWMD(wmd);
					out = rh.createReply();
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, ex);
				}
				break;
			}

			case 51: // getWMD
			{
				try
				{
					com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.WorkMode result = null;

					// The result from getWMD is marshalled with WorkModeHelper.write after the
					// reply is created.
					result = getWMD();
					out = rh.createReply();
					com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.WorkModeHelper.write(out, result);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, ex);
				}
				break;
			}

			// There is no try block here, because no user exception is mapped for getGUID.
			// Anything it throws propagates out of _invoke to the ORB instead of becoming an
			// exception reply built in this method.
			case 52: // getGUID
			{
				String result = null;

				result = getGUID();
				out = rh.createReply();
				// The string is the entire reply body.
				out.write_string(result);
				break;
			}

			case 53: // getOwner
			{
				com.elnerix.analysis.stubs.DataSourceM.DataSourceDef result = null;

				// getOwner takes no arguments, so nothing is read from in before the call.
				result = getOwner();
				out = rh.createReply();
				// DataSourceDefHelper.write marshals the returned DataSourceDef so the client can
				// unmarshal it with the matching helper.
				com.elnerix.analysis.stubs.DataSourceM.DataSourceDefHelper.write(out, result);
				break;
			}

			case 54: // validate
			{
				// validate reads one boolean flag and, like getGUID and getOwner, has no mapped
				// user exceptions.
				boolean log = in.read_boolean();
				boolean result = false;

				result = validate(log);
				out = rh.createReply();
				// The boolean returned by validate is the only value in the reply.
				out.write_boolean(result);
				break;
			}

			case 55: // subscribe
			{
				try
				{
					// The callback is read first and the list of status bits second, which is the
					// order in which subscribe receives them.
					com.elnerix.analysis.stubs.ObserveM.CallbackObjDef callback = com.elnerix.analysis.stubs.ObserveM.CallbackObjDefHelper.read(in);
					short[] observerTypes = com.elnerix.analysis.stubs.ObserveM.StatusBitListHelper.read(in);

					// BadObserveTypeException is the only user exception mapped for subscribe;
					// DataException and NotStopped are not caught in this case.
					subscribe(callback, observerTypes);
					out = rh.createReply();
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeExceptionHelper.write(out, ex);
				}
				break;
			}


			// This branch is reached only when a table entry has an index with no case here. It
			// raises the same BAD_OPERATION as an unknown name, so a table-to-switch mismatch
			// looks to callers like an unknown operation.
			default:
			{
				throw new org.omg.CORBA.BAD_OPERATION(
					0,
					org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
			}
		}

		// The ORB sends whatever this stream holds, either a normal reply or an exception reply.
		return out;
	}

	// Type-specific CORBA::Object operations

	@Override
	public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId)
	{
		// A copy is returned so a caller cannot change the shared static array; the poa and
		// objectId arguments do not affect the result.
		return (String[])ids.clone();
	}

	/**
	 * Narrows the generic object reference for this servant to the typed interface through the
	 * helper, so callers get a NexusCoreTrace_ConfigDef.
	 */
	public NexusCoreTrace_ConfigDef _this()
	{
		// _this_object is the Servant method that obtains the object reference for this servant
		// from its POA.
		return NexusCoreTrace_ConfigDefHelper.narrow(super._this_object());
	}

	/**
	 * The ORB overload first associates the servant with the given ORB and then obtains and
	 * narrows the reference, as the no-argument form does.
	 */
	public NexusCoreTrace_ConfigDef _this(org.omg.CORBA.ORB orb)
	{
		// Passing the ORB through _this_object(orb) is what lets this overload work on a servant
		// that is not yet tied to an ORB.
		return NexusCoreTrace_ConfigDefHelper.narrow(super._this_object(orb));
	}
}
