/*
 * Tests JlwText spell checking and data element creation on one open en_US.dic. The bridge is
 * constructed before every test, and all dictionaries are closed after it. Results come back as
 * Vectors of JlwWord or JlwElement, and the outcome code is read from the lexi's JlwPICB.
 */
package bririDex;

import static org.junit.Assert.*;

import java.util.Vector;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(EquinoxRunner.class)
public class JlwTextTest
{
  private final JlwLexi lexi = new JlwLexi();

  @Before
  public void open()
  {
    new JlwJNI(JlwLexiTest.BRIDGE);
    assertTrue(lexi.open("en_US.dic", (short) 850));
  }

  @After
  public void closeAll()
  {
    lexi.closeAll();
  }

  @Test
  public void verifiesTheSpelling()
  {
    // Misspelled words come back in text order, and jumpd starts at character 15, after "The quikc
    // fox, ".
    Vector words = new JlwText(lexi, "The quikc fox, jumpd!").doSpellVerify();
    assertEquals(JlwDefinitions.LX_RC_OK, lexi.getPICB().getRC());
    assertEquals(2, words.size());
    JlwWord word = (JlwWord) words.get(1);
    assertEquals("jumpd", word.getWord());
    assertEquals(15, word.getOffset());
    assertSame(lexi, word.getLexi());
    assertEquals("quikc", ((JlwWord) words.get(0)).getWord());
  }

  @Test
  public void verifiesTextInItsCodePage()
  {
    Vector words = new JlwText(lexi, "Café cafëz").doSpellVerify();
    assertEquals(1, words.size());
    assertEquals("cafëz", ((JlwWord) words.get(0)).getWord());
    // The offset counts characters, not bytes: é is one character, so cafëz starts at 5.
    assertEquals(5, ((JlwWord) words.get(0)).getOffset());
  }

  @Test
  public void createsDataElements()
  {
    Vector elements = new JlwText(lexi, "a doorbel").doDataElementCreation();
    assertEquals(2, elements.size());
    JlwElement element = (JlwElement) elements.get(1);
    assertEquals("doorbel", element.getData_p());
    assertEquals(7, element.getData_len());
    assertEquals(JlwDefinitions.LX_RC_OK, ((JlwElement) elements.get(0)).getRc());
    // Each element keeps its own RC: the first word is OK, and the misspelt second word is not.
    assertEquals(87, element.getRc());
  }

  @Test
  public void givesNothingForAnEmptyText()
  {
    assertNull(new JlwText(lexi, "").doSpellVerify());
    assertEquals(JlwDefinitions.LX_NO_DATA_SAT, lexi.getPICB().getRC());
    // The RC stays in the PICB between calls, so it is reset here, or the second check could pass
    // on the leftover value.
    lexi.getPICB().setRC(JlwDefinitions.LX_RC_OK);
    assertNull(new JlwText(lexi, "").doDataElementCreation());
    assertEquals(JlwDefinitions.LX_NO_DATA_SAT, lexi.getPICB().getRC());
  }
}
