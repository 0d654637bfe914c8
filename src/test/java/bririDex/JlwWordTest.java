/*
 * Tests the word-level aids of JlwWord with en_US.dic and medical.dic both open: spelling
 * suggestions, synonyms, inflected forms and compound parts. Each result is compared as a printed
 * list of words. Unknown or simple words give empty vectors and leave an RC in the lexi's JlwPICB,
 * while an empty word gives null.
 */
package bririDex;

import static org.junit.Assert.*;

import java.util.Vector;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(EquinoxRunner.class)
public class JlwWordTest
{
  private final JlwLexi lexi = new JlwLexi();

  @Before
  public void open()
  {
    new JlwJNI(JlwLexiTest.BRIDGE);
    assertTrue(lexi.open(new String[] {"en_US.dic", "medical.dic"}, (short) 850));
  }

  @After
  public void closeAll()
  {
    lexi.closeAll();
  }

  /**
   * Replaces each JlwWord with its getWord text and keeps any other entry as it is, so the list
   * prints as [a, b].
   */
  private String words(Vector results)
  {
    Vector words = new Vector();
    for (Object result : results)
      words.add(result instanceof JlwWord ? ((JlwWord) result).getWord() : result);
    return words.toString();
  }

  @Test
  public void suggestsSpellings()
  {
    // Suggestions are compared in order, and a capitalised input gets lower-case suggestions.
    assertEquals("[jump, jumps, jumped]", words(new JlwWord(lexi, "Jumpd").doSpellAid()));
    assertEquals("[the]", words(new JlwWord(lexi, "teh").doSpellAid()));
    assertEquals("[fever]", words(new JlwWord(lexi, "fevr").doSpellAid()));
  }

  @Test
  public void givesSynonyms()
  {
    assertEquals("[sprint, dash, race]", words(new JlwWord(lexi, "ran").doSynonymAid()));
    // Mixed case and a plural ending do not stop the synonym lookup.
    assertEquals("[bistro, coffeehouse]", words(new JlwWord(lexi, "CAFés").doSynonymAid()));
  }

  @Test
  public void givesInflectedForms()
  {
    assertEquals("[write, writes, wrote, written, writing]", words(new JlwWord(lexi, "wrote").doGIFAid()));
  }

  @Test
  public void givesCompoundParts()
  {
    assertEquals("[door, bell]", words(new JlwWord(lexi, "doorbell").doGetCompoundWords()));
  }

  @Test
  public void givesNothingForAnUnknownOrSimpleWord()
  {
    JlwWord unknown = new JlwWord(lexi, "xyzzy");
    assertEquals(0, unknown.doSynonymAid().size());
    assertEquals(87, lexi.getPICB().getRC());
    assertEquals(0, unknown.doGIFAid().size());
    assertEquals(87, lexi.getPICB().getRC());
    // A word that is not a compound leaves a different RC from the unknown word's.
    assertEquals(0, new JlwWord(lexi, "brown").doGetCompoundWords().size());
    assertEquals(104, lexi.getPICB().getRC());
    assertEquals(0, unknown.doSpellAid().size());
    assertEquals(62, lexi.getPICB().getRC());
  }

  @Test
  public void givesNothingForAnEmptyWord()
  {
    JlwWord empty = new JlwWord(lexi, "");
    assertNull(empty.doSpellAid());
    assertEquals(JlwDefinitions.LX_NO_DATA_SAT, lexi.getPICB().getRC());
    assertNull(empty.doSynonymAid());
    assertNull(empty.doGIFAid());
    assertNull(empty.doGetCompoundWords());
  }
}
