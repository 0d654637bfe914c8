package com.ibm.rcp.rte.spellchecker;

import static org.junit.Assert.*;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.osgi.framework.Bundle;

import bririDex.EquinoxRunner;

@RunWith(EquinoxRunner.class)
public class SpellcheckerPluginTest
{
  @Test
  public void startsInItsHost()
  {
    SpellcheckerPlugin plugin = SpellcheckerPlugin.getDefault();
    assertEquals(Bundle.ACTIVE, plugin.getBundle().getState());
    assertSame(plugin.getLogger(), plugin.getLogger());
    assertEquals("no.such.key", SpellcheckerPlugin.getResourceString("no.such.key"));
  }

  @Test
  public void findsADictionaryInAFragment()
  {
    SpellcheckerPlugin plugin = SpellcheckerPlugin.getDefault();
    String path = new File("target/fragment/dictionaries/medical.dic").getAbsolutePath();
    assertEquals(path, plugin.getDictionaryPath("medical.dic"));
    assertEquals(path, plugin.getDictionaryPath("medical.dic"));
    assertNull(plugin.getDictionaryPath("none.dic"));
  }
}
