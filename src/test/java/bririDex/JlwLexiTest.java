/*
 * Tests how JlwLexi opens, lists and closes dictionaries against the native engine. EquinoxRunner
 * runs it inside Equinox, so dictionaries are found through the plug-in. The bridge is loaded once
 * for the class. Each test gets a fresh JlwLexi, and closeAll after it keeps dictionaries from
 * staying active into the next test.
 */
package bririDex;

import static org.junit.Assert.*;

import java.io.File;
import java.util.Vector;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

import com.ibm.rcp.rte.spellchecker.SpellcheckerPlugin;

@RunWith(EquinoxRunner.class)
public class JlwLexiTest
{
  /**
   * Shared with the other engine tests, which build their own JlwJNI from this path before opening
   * dictionaries.
   */
  static final String BRIDGE = new File("target/fragment/os/linux/x86/libjlwjnil.so").getAbsolutePath();
  private final JlwLexi lexi = new JlwLexi();

  @BeforeClass
  public static void loadEngine()
  {
    new JlwJNI(BRIDGE);
  }

  @After
  public void closeAll()
  {
    lexi.closeAll();
  }

  @Test
  public void initialisesTheEngineOnce()
  {
    // A second initialisation with the same path, and a JlwJNI built without one, must still leave
    // open working.
    assertTrue(JlwJNI.nlp_Initialize(BRIDGE));
    new JlwJNI();
    assertTrue(lexi.open("en_US.dic", (short) 850));
  }

  @Test
  public void opensADictionary()
  {
    assertTrue(lexi.open("en_US.dic", (short) 850));
    JlwDict dict = (JlwDict) lexi.getDictionaries().get(0);
    assertEquals(SpellcheckerPlugin.getDefault().getDictionaryPath("en_US.dic"), dict.getDictionaryPath());
    assertTrue(dict.isGeneral());
    assertNotEquals('0', dict.getDictToken());
    assertTrue(lexi.isActiveFor(dict));
  }

  @Test
  public void opensSeveralDictionariesWithDistinctTokens()
  {
    assertTrue(lexi.open(new String[] {"en_US.dic", "medical.dic"}, (short) 850));
    assertNotEquals(((JlwDict) lexi.getDictionaries().get(0)).getDictToken(),
        ((JlwDict) lexi.getDictionaries().get(1)).getDictToken());
    // With both dictionaries open, neither word of the text counts as misspelled.
    assertEquals(0, new JlwText(lexi, "the headache").doSpellVerify().size());
  }

  @Test
  public void opensTheOthersWhenOneNameIsMissing()
  {
    // One missing name makes open return false, but the other name is still opened, leaving one
    // dictionary.
    assertFalse(lexi.open(new String[] {"none.dic", "medical.dic"}, (short) 850));
    assertEquals(1, lexi.getDictionaries().size());
  }

  @Test
  public void opensTheLastNameAgain()
  {
    assertTrue(lexi.open("medical.dic", (short) 850));
    assertTrue(lexi.closeAll());
    // Even after closeAll the text is checked without a misspelling, and open with no names
    // succeeds, so the lexi keeps the last name it opened.
    assertEquals(0, new JlwText(lexi, "headache").doSpellVerify().size());
    assertTrue(lexi.closeAll());
    assertTrue(lexi.open());
  }

  @Test
  public void refusesMoreThanTheActiveLimit()
  {
    // The same name may be opened repeatedly, and each open counts toward LX_MAX_ACT_DICTS. The
    // next open fails and leaves LX_2_MANY_DICTS as the RC.
    for (int i = 0; i < JlwDefinitions.LX_MAX_ACT_DICTS; i++)
      assertTrue(lexi.open("en_US.dic", (short) 850));
    assertFalse(lexi.open("en_US.dic", (short) 850));
    assertEquals(JlwDefinitions.LX_2_MANY_DICTS, lexi.getPICB().getRC());
  }

  @Test
  public void listsTheAvailableDictionaries()
  {
    assertTrue(lexi.findAvailDicts());
    Vector names = new Vector();
    for (Object dict : lexi.getAvailableDictionaries())
    {
      names.add(((JlwDict) dict).getName());
      assertEquals(SpellcheckerPlugin.getDefault().getDictionaryPath(((JlwDict) dict).getName()), ((JlwDict) dict).getDictionaryPath());
    }
    assertEquals("[en_US.dic, medical.dic]", names.toString());
  }

  @Test
  public void closesDictionaries()
  {
    assertTrue(lexi.open(new String[] {"en_US.dic", "medical.dic", "en_US.dic"}, (short) 850));
    JlwDict first = (JlwDict) lexi.getDictionaries().get(0);
    assertTrue(lexi.close(first));
    assertFalse(lexi.isActiveFor(first));
    assertTrue(lexi.closeColl(new Vector(lexi.getDictionaries().subList(0, 1))));
    assertTrue(lexi.closeAll());
    assertFalse(lexi.hasActiveDictionary());
  }

  @Test
  public void failsToCloseADictionaryThatIsNotActive()
  {
    assertTrue(lexi.open("en_US.dic", (short) 850));
    JlwDict open = (JlwDict) lexi.getDictionaries().get(0);
    Vector both = new Vector();
    both.add(new JlwDict("none.dic", 850));
    both.add(open);
    // One inactive entry makes closeColl return false, yet the active dictionary in the same
    // collection is closed anyway, so closing it again fails.
    assertFalse(lexi.closeColl(both));
    assertFalse(lexi.isActiveFor(open));
    assertFalse(lexi.close(open));
  }
}
