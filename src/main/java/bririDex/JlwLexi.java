/*
 * Keeps track of which dictionaries are open in the native language-processing library, driving
 * every operation through one JlwPICB control block. Each operation sets a function code, plus
 * tokens or names where it needs them, on that block. It then calls nlpEntry, which dispatches to
 * a new JlwJNI wrapper and leaves the native result code in the block. Dictionaries join or leave
 * the active list only when that code equals LX_RC_OK. The last dictionary name and code page are
 * static, so every instance shares them.
 */
package bririDex;

import com.ibm.rcp.rte.spellchecker.SpellcheckerPlugin;

import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

public class JlwLexi implements JlwDefinitions {
	Vector fieldDictionaries = null;
	Vector fieldAvailableDictionaries = null;
	JlwPICB fieldPICB = null;
	static String lastDictName = null;
	static short code_page = 0;
	
	/**
	 * Returns false without doing anything unless the control block reports itself initialized.
	 * The dictionary leaves the active list only when deactivation returns LX_RC_OK.
	 */
	public boolean close(JlwDict aDict) {
		if ( isInitialized() ) {
			// The array is sized for the maximum number of active dictionaries, but only slot 0 is
			// filled and the count is set to 1, so each call deactivates one dictionary.
			char []tkns = new char[LX_MAX_ACT_DICTS];
			
			getPICB().setFunc_code(LX_DEACTIVATE_DICT);
			getPICB().setDict_tkns_ct((short)1);
			tkns[0] = aDict.getDictToken();
			getPICB().setDict_tkns( tkns );
			
			nlpEntry();
			if ( getPICB().getRC() == LX_RC_OK ) {
				getDictionaries().removeElement( aDict );
				return true;
			}
		}
		return false;
	}
	
	public boolean closeAll() {
		return closeColl( getDictionaries() );
	}

	public boolean closeColl( Vector aCollection ) {
		// Iterates over a copy because close removes from the live list. With three open
		// dictionaries, looping over the list itself would close the first, shift the others down,
		// and skip the second. A failure is recorded, but the loop still tries the rest.
		Vector toClose = (Vector)aCollection.clone();
		boolean status = true;
		for (int i=0;i < toClose.size();i++) {
			if ( close( (JlwDict)toClose.elementAt(i) ) == false ) {
				status = false;
			}
		}
		return status;
	}
	
	public boolean findAvailDicts() {
		getPICB().setFunc_code(JLW_FIND_DICTS);
		Vector dicts = (Vector) nlpEntry();

		if ( getPICB().getRC() == LX_RC_OK ) {
			setAvailableDictionaries( dicts );
			return true;
		}
		return false;
	}
	
	/**
	 * Copies each active dictionary's token into the caller's array in list order and returns the
	 * count; the array must have at least that many slots.
	 */
	public short getAllTokens(char[] tokens) {
		int i = 0;
		JlwDict aDict = new JlwDict();
		
		for ( i=0;i < getDictionaries().size(); i++) {
			aDict = (JlwDict)getDictionaries().elementAt(i);
			tokens[i] = aDict.getDictToken();
		}
		
		return (short)i;
	}
	
	/**
	 * An empty list triggers a native query each time it is read, so the query repeats while none
	 * are found. On success the list is replaced by the Vector the native side filled.
	 */
	public Vector getAvailableDictionaries() {
		if ( fieldAvailableDictionaries == null ) {
			fieldAvailableDictionaries = new Vector();
		}
		if ( fieldAvailableDictionaries.isEmpty() ) {
			findAvailDicts();
		}
		
		return fieldAvailableDictionaries;
	}
	
	public Vector getDictionaries() {
		if ( fieldDictionaries == null ) {
			fieldDictionaries = new Vector();
		}
		return fieldDictionaries;
	}
	
	/**
	 * Creates the control block on first use. If construction throws, the fault is only printed
	 * and null is returned, with the field left unset so the next call tries again.
	 */
	public JlwPICB getPICB() {
		if ( fieldPICB == null ) {
			try {
				fieldPICB = new JlwPICB();
			} catch (Throwable t) {
				JlwExceptionHelper.handleFault("Exception creating pICB property.",
						t);
			}
		}
		return fieldPICB;
	}

	public boolean hasActiveDictionary() {
		return !getDictionaries().isEmpty();
	}



	public boolean isActiveFor(JlwDict aDict) {
		return getDictionaries().contains(aDict);
	}

	public boolean isInitialized() {
		return getPICB().isInitialized();
	}



	/**
	 * For activation, the dictionary's name comes from the block's name field, which open fills
	 * with the resolved path, not with the name passed in. An unknown function code returns null
	 * and leaves the previous RC in the block.
	 */
	public Object nlpEntry() {
		Object ret = null;
		switch (getPICB().getFunc_code()) {
		case LX_ACTIVATE_DICT:
			JlwJNI activateJNI = new JlwJNI();
			JlwDict dict = activateJNI.activate(getPICB());
			
			dict.setName( getPICB().getDict_names_p() );
			dict.setInputCodePage( getPICB().getNum_cpg() );
			ret = dict;

			break;
			
		case LX_DATA_ELE_LIST:
			JlwJNI dataJNI = new JlwJNI();
			ret = dataJNI.dataElementCreation(getPICB());
			break;

		case LX_SPELL_AID:
			JlwJNI spellAidJNI = new JlwJNI();
			ret = spellAidJNI.spellAid(getPICB());
			break;

		case LX_GEN_WORD_INFLECT:
			JlwJNI gifAidJNI = new JlwJNI();
			ret = gifAidJNI.GIFAid(getPICB());
			break;

		case LX_COMPOUND_WD_ISOL:
			JlwJNI compoundJNI = new JlwJNI();
			ret = compoundJNI.compoundWord(getPICB());
			break;

		case LX_SPELL_VERIFY:
			JlwJNI verifyJNI = new JlwJNI();
			ret = verifyJNI.spellVerify(getPICB());
			break;

		case LX_SYNONYM_AID:
			JlwJNI synonymJNI = new JlwJNI();
			ret = synonymJNI.synonymAid(getPICB());
			break;

		case JLW_FIND_DICTS:
			JlwJNI findJNI = new JlwJNI();
			ret = findJNI.findAvailDicts(getPICB());
			break;

		case LX_DEACTIVATE_DICT:
			JlwJNI closeJNI = new JlwJNI();
			closeJNI.deactivate(getPICB());
			ret = null;
			break;

		default:
		}
        return ret;
	}
	
	public boolean open() {
		return open(lastDictName,code_page);
	}
	
	/**
	 * Resolves the name to a path through the plugin; a null path returns false before any state
	 * changes.
	 */
	public boolean open(String aDictName, short aCodePage) {
		Logger logger = SpellcheckerPlugin.getDefault().getLogger();
		if (null != logger && logger.isLoggable(Level.FINER)) {
			logger.entering(
							"JlwLexi",
							"open(String aDictName, short aCodePage)"); //$NON-NLS-1$ 
		}
		
		String sDictPath = SpellcheckerPlugin.getDefault().getDictionaryPath(aDictName);
		
		if (null == sDictPath )
		{
			if (null != logger && logger.isLoggable(Level.FINER))
				logger.exiting("JlwLexi", "open(String aDictName, short aCodePage)", "No dictionary path."); //$NON-NLS-1$ 

			return false;
		}
		
		// The name, not its path, is remembered for open(), before activation, so it is kept even if
		// activation then fails.
		lastDictName = aDictName;
		code_page = aCodePage;
		
		// Code page and path go into the block before nlpEntry runs, because the activation case
		// copies both from the block into the new JlwDict.
		getPICB().setNum_cpg(aCodePage);
		getPICB().setDict_names_p(sDictPath);
		
		getPICB().setFunc_code(LX_ACTIVATE_DICT);
		JlwDict dict = (JlwDict) nlpEntry();
		
		if ( getPICB().getRC() == LX_RC_OK ) {
			if (null != logger && logger.isLoggable(Level.FINER))
				logger.exiting("JlwLexi", "open(String aDictName, short aCodePage)", "Got a dictionary."); //$NON-NLS-1$

			getDictionaries().addElement(dict);
			return true;
		}
		
		if (null != logger && logger.isLoggable(Level.FINER))
			logger.exiting("JlwLexi", "open(String aDictName, short aCodePage)", "Did not get a dictionary."); //$NON-NLS-1$

		return false;
	}
	
	/**
	 * Tries every name even after a failure and returns true only if all opens succeed. The
	 * remembered name ends up as the last one whose path resolved.
	 */
	public boolean open(String[] aDictArray, short aCodePage) {
		boolean ret = true;
		for (int i=0;i < aDictArray.length; i++ ) {
			if ( open(aDictArray[i], aCodePage) == false ) {
				ret = false;
			}
		}
		return ret;
	}
	
	public void setAvailableDictionaries(Vector newAvailableDictionaries) {
		fieldAvailableDictionaries = newAvailableDictionaries;
	}
	
	public void setDictionaries(Vector newDictionaries) {
		fieldDictionaries = newDictionaries;
	}
	
	public void setPICB(JlwPICB newPICB) {
		fieldPICB = newPICB;
	}
}
