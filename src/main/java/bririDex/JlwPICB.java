package bririDex;

/**
 * Process Interface Control Block (PICB).
 * <p/>
 * Holds the information passed to the process call: the function code,
 * the service area pointer, the dictionary names and tokens, the list of
 * elements to be processed, the synonym output type and the return code.
 */

public class JlwPICB implements JlwDefinitions {

	/**
	 * Function code. Specifies the API
	 * for which the elements are provided.
	 */
	short fieldFunc_code = 0;
	/**
	 * Service area pointer.
	 */
	short fieldServ_area_p = 0;

	/**
	 * Dictionary names.
	 */
	String fieldDict_names_p = "";

	/**
	 * Number of dictionary tokens.
	 */
	short fieldDict_tkns_ct = 0;

	/**
	 * Dictionary tokens.
	 */
	char fieldDict_tkns[] = null;

	/**
	 * Number of compound groups.
	 */
	short fieldNum_cpg = 0;

	/**
	 * Number of elements.
	 */
	short fieldElements_ct = 0;

	/**
	 * List of elements to be processed.
	 */
	JlwElement fieldElements_p[] = null;

	/**
	 * Synonym output type.
	 */
	short fieldSyn_outtype = 0;

	/**
	 * Lexi this block belongs to; it has no initial value, and getLexi creates one on first read.
	 */
	JlwLexi fieldLexi = null;

	/**
	 * Return code.
	 */
	short fieldRC = 0;

	/**
	 * @see JlwPICB#fieldDict_names_p
	 */
	public String getDict_names_p() {
		// A null stored through setDict_names_p is replaced here, so readers always get a string,
		// never null.
		if (fieldDict_names_p == null) {
			fieldDict_names_p = new String();
		}
		return fieldDict_names_p;
	}

	/**
	 * @see JlwPICB#fieldDict_tkns
	 */
	public char[] getDict_tkns() {
		// Returns the array itself, so changes made by the caller show up in this block.
		return fieldDict_tkns;
	}

	/**
	 * @see JlwPICB#fieldDict_tkns_ct
	 */
	public short getDict_tkns_ct() {
		// Counts are kept apart from their arrays; nothing here checks that they match the array
		// lengths.
		return fieldDict_tkns_ct;
	}

	/**
	 * @see JlwPICB#fieldElements_ct
	 */
	public short getElements_ct() {
		return fieldElements_ct;
	}

	/**
	 * @see JlwPICB#fieldElements_p
	 */
	public JlwElement[] getElements_p() {
		return fieldElements_p;
	}

	/**
	 * @see JlwPICB#fieldFunc_code
	 */
	public short getFunc_code() {
		return fieldFunc_code;
	}

	/**
	 * Creates a JlwLexi on first read. If that throws, the fault goes to
	 * JlwExceptionHelper.handleFault and the field stays null, so null is returned if handleFault
	 * returns and the next call tries again.
	 */
	public JlwLexi getLexi() {
		if (fieldLexi == null) {
			try {
				fieldLexi = new JlwLexi();
			}
			catch (Throwable exception) {
				JlwExceptionHelper.handleFault("Exception creating lexi property.", exception);
			}
		}
		return fieldLexi;
	}

	/**
	 * @see JlwPICB#fieldNum_cpg
	 */
	public short getNum_cpg() {
		return fieldNum_cpg;
	}

	/**
	 * @see JlwPICB#fieldRC
	 */
	public short getRC() {
		return fieldRC;
	}

	/**
	 * @see JlwPICB#fieldServ_area_p
	 */
	public short getServ_area_p() {
		return fieldServ_area_p;
	}

	/**
	 * @see JlwPICB#fieldSyn_outtype
	 */
	public short getSyn_outtype() {
		return fieldSyn_outtype;
	}

	/**
	 * If the service area pointer is set,
	 * then the dictionary has been opened.
	 *
	 * @return true if the service area pointer is non-zero.
	 */
	public boolean isInitialized() {
		// Only zero means not opened; any other value, negative ones included, counts as set.
		if (this.getServ_area_p() == 0) {
			return false;
		}
		return true;
	}

	/**
	 * @see JlwPICB#fieldDict_names_p
	 */
	public void setDict_names_p(final String dict_names_p) {
		this.fieldDict_names_p = dict_names_p;
	}

	/**
	 * @see JlwPICB#fieldDict_tkns
	 */
	public void setDict_tkns(final char[] dict_tkns) {
		this.fieldDict_tkns = dict_tkns;
	}

	/**
	 * @see JlwPICB#fieldDict_tkns_ct
	 */
	public void setDict_tkns_ct(final short dict_tkns_ct) {
		this.fieldDict_tkns_ct = dict_tkns_ct;
	}

	/**
	 * @see JlwPICB#fieldElements_ct
	 */
	public void setElements_ct(final short elements_ct) {
		this.fieldElements_ct = elements_ct;
	}

	/**
	 * @see JlwPICB#fieldElements_p
	 */
	public void setElements_p(final JlwElement[] elements_p) {
		this.fieldElements_p = elements_p;
	}

	/**
	 * @see JlwPICB#fieldFunc_code
	 */
	public void setFunc_code(final short func_code) {
		this.fieldFunc_code = func_code;
	}

	public void setLexi(JlwLexi lexi) {
		this.fieldLexi = lexi;
	}

	/**
	 * @see JlwPICB#fieldNum_cpg
	 */
	public void setNum_cpg(final short num_cpg) {
		this.fieldNum_cpg = num_cpg;
	}

	/**
	 * @see JlwPICB#fieldRC
	 */
	public void setRC(final short rc) {
		this.fieldRC = rc;
	}

	/**
	 * @see JlwPICB#fieldServ_area_p
	 */
	public void setServ_area_p(final short serv_area_p) {
		this.fieldServ_area_p = serv_area_p;
	}

	/**
	 * @see JlwPICB#fieldSyn_outtype
	 */
	public void setSyn_outtype(final short syn_outtype) {
		this.fieldSyn_outtype = syn_outtype;
	}
}
