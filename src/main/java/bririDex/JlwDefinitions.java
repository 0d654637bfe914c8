package bririDex;

/**
 * Shared constants; classes implement this interface to use them without qualification.
 */
public interface JlwDefinitions {
	/**
	 * JLW constants */
	
	// Boolean values
	char LX_FALSE = 0x00;
	char LX_TRUE = 0x01;
	
	// NRF_Type
	short LX_NEW_REQ = 0;
	short LX_CONT_REPLY = 1;
	/**
	 * Upper bound on the number of dictionaries active at once.
	 */
	int LX_MAX_ACT_DICTS = 20; // How many dictionaries the user
	// can activate
	
	// Block flags
	char LX_BLOCK_FORMAT = 0x00; // Default
	/**
	 * LX_SINGLE_WORD_FMT and LX_TEXT share the value 0x01, so a flag byte cannot tell them apart.
	 */
	char LX_SINGLE_WORD_FMT = 0x01; // Single word data format
	char LX_TEXT = 0x01;
	char LX_NLPS_VERSION = 0x02;
	
	// API DEFINITIONS
	String JLW_SYNO_DELIM_OPEN = "(";
	String JLW_SYNO_DELIM_CLOSE = ")";
	/**
	 * Return codes are compared by value; the three OK codes are consecutive, 73 to 75.
	 */
	short LX_RC_OK = 73;
	short LX_RC_OK_NC = 74;
	short	LX_RC_OK_NHS = 75;
	short LX_NO_DATA_SAT = 106; // Used in SpellAid
	short LX_2_MANY_DICTS = 90;
	short LX_END_OF_INPUT = 45;
	
	// Command and dictionary values that we are using
	short LX_SPELL_VERIFY = 1;
	short LX_SPELL_AID = 2;
	short LX_SYNONYM_AID = 5;
	short LX_ACTIVATE_DICT = 9;
	short LX_GEN_WORD_INFLECT = 18;
	short LX_DEACTIVATE_DICT = 10;
	short JLW_FIND_DICTS = 1558;
	
	short LX_DATA_ELE_LIST = 256; // Items within data groups
	short LX_COMPOUND_WD_ISOL = 8; // Item constants
	
	// Other structure sizes we need:
	int	LX_FIND_DICTS_REPLY_SIZE = 1024;
	int JLW_SPELL_VERIFY_SIZE = 1000;
	int JLW_SPELL_AID_SIZE = 394;
	int JLW_SYNONYM_SIZE = 4000;
	
	/**
	 * Dictionary types.
	 */
	
	char LX_LDDTGEN = 0x00; /* General dict type */
	char LX_LDDTMED = 0x01; /* Medical dict type */
	char LX_LDDTLEGL = 0x02; /* Legal dict type */
	char LX_LDDTHIFQ = 0x03; /* Hi frequency dict */
	char LX_LDDTADD = 0x04; /* Addenda dict type */
	char LX_LDDTSTW = 0x05; /* Stop word dict type */
	char LX_LDDTGJP = 0x06; /* Japanese Setup dict type */
	char LX_LDDTUJP = 0x07; /* Japanese Update dict type */
	char LX_LDDTADB = 0x08; /* Binary Addenda dict type */
	char LX_LDDTSTB = 0x09; /* Binary Stop words dict type */
	char LX_LDDTABR = 0x0A; /* Abbreviation dict type */
	char LX_LDDTABB = 0x0B; /* Binary Abbreviation dict type */
	
	/**
	 * Subtypes of Dictionary Content types
	 */
	
	// Dictionary content (DICT_CONTNT)
	
	char LX_DCTHYP = 0x01; /* Hyphenation data. */
	/**
	 * Each content value is a distinct single bit, from 0x01 up to 0x2000, so several can be
	 * combined in one char.
	 */
	char LX_DCTGRD = 0x02; /* Grade Level data. */
	char LX_DCTSYN = 0x04; /* Synonym data. */
	char LX_DCTPOS = 0x08; /* Part-of-speech data. */
	char LX_DCTBOF = 0x10; /* Compound word data. */
	char LX_DCTCLS = 0x20; /* Morphology data. */
	char LX_DCTALG = 0x40; /* Algorithmic hyphenation. */
	char LX_DCTPHN = 0x80; /* Phonetic spell aid dict */
	/**
	 * Values from here on exceed 0xFF and need the full 16-bit char; narrowing the content to a
	 * byte would lose them.
	 */
	char LX_DCTSHF = 0x100; /* Super Hi Freq spell aid */
	char LX_DCTHF = 0x200; /* High Freq spell aid dict */
	char LX_DCTLOKUP = 0x400; /* Lookup; no words nor data */
	char LX_DCTCACHE = 0x800; /* Cache; words and other data */
	char LX_DCTTRNRULE = 0x1000; /* Transliteration rules */
	char LX_DCTSKIPS = 0x2000; /* Morphology skip count data */

	/**
	 * Part-of-speech values.
	 */
	
	int LX_PRONOUN = 0;
	int LX_VERB = 1;
	int LX_NOUN = 2;
	int LX_ADJECTIVE = 3;
	int LX_ADVERB = 4;
	int LX_PREPOSITION = 5;
	int LX_INTERJECTION = 6;
	int LX_CONJUNCTION = 7;
	int LX_MASCULINE_NOUN = 8;
	int LX_FEMININE_NOUN = 9;
	int LX_VERB_PRONOMINAL = 10;
	int LX_TRANSITIVE_VERB = 11;
	int LX_INTRANSITIVE_VERB = 12;
	int LX_PLURAL_NOUN = 13;
	int LX_NEUTER_NOUN = 14;
	/**
	 * LX_ALL_POS (0xFF) lies outside the 0 to 14 range of the individual part-of-speech values.
	 */
	int LX_ALL_POS = 0xFF;
}
