/*
 * Tests the spellchecker plug-in inside Equinox: its activation and restart, its logger and
 * resource strings, and the lookup of dictionaries in its fragment.
 */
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
  public void startsAndStopsInItsHost() throws Exception
  {
    SpellcheckerPlugin plugin = SpellcheckerPlugin.getDefault();
    Bundle bundle = plugin.getBundle();
    assertEquals(Bundle.ACTIVE, bundle.getState());
    assertSame(plugin.getLogger(), plugin.getLogger());
    // A key with no resource is returned unchanged.
    assertEquals("no.such.key", SpellcheckerPlugin.getResourceString("no.such.key"));
    bundle.stop();
    assertEquals(Bundle.RESOLVED, bundle.getState());
    bundle.start();
    // Restarting the bundle replaces the default instance, so references kept from before the stop
    // point to the old one.
    assertNotSame(plugin, SpellcheckerPlugin.getDefault());
    assertEquals(Bundle.ACTIVE, SpellcheckerPlugin.getDefault().getBundle().getState());
  }

  @Test
  public void findsADictionaryInAFragment()
  {
    SpellcheckerPlugin plugin = SpellcheckerPlugin.getDefault();
    String path = new File("target/fragment/dictionaries/medical.dic").getAbsolutePath();
    assertEquals(path, plugin.getDictionaryPath("medical.dic"));
    // A second lookup of the same name gives the same path.
    assertEquals(path, plugin.getDictionaryPath("medical.dic"));
    assertNull(plugin.getDictionaryPath("none.dic"));
  }
}
