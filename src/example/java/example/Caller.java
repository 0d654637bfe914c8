/*
 * Drives the spellchecker as a client plug-in would. It finds where the dictionary args[0] lies
 * and constructs a JlwJNI for each fragment that carries the native bridge. It then uses one
 * JlwLexi to open that dictionary and check args[1] for misspellings with suggestions. For each
 * error-free data element of the text it prints synonyms, inflected forms and compound parts, and
 * it closes every dictionary at the end. The bridge is set up before the lexi is first used.
 */
package example;

import java.io.File;
import java.net.URL;
import java.util.Vector;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;

import bririDex.JlwDict;
import bririDex.JlwElement;
import bririDex.JlwException;
import bririDex.JlwJNI;
import bririDex.JlwLexi;
import bririDex.JlwText;
import bririDex.JlwWord;

import com.ibm.rcp.rte.spellchecker.SpellcheckerPlugin;

/**
 * The caller's part of the example: the calls that another plug-in makes to the spellchecker
 * plug-in, on a dictionary name and a text.
 */
public class Caller
{
  public static void main(String[] args) throws Exception
  {
    SpellcheckerPlugin plugin = SpellcheckerPlugin.getDefault();
    System.out.println("Plug-in " + plugin.getBundle().getSymbolicName() + " started.");
    String path = plugin.getDictionaryPath(args[0]);
    // A null path means no fragment of the plug-in holds that dictionary, but the run still goes
    // on to the engine.
    System.out.println(path == null ? "No fragment holds dictionaries/" + args[0] + "." : "Dictionary " + args[0] + ": " + path);

    // The engine is loaded from the plug-in's fragment, through the bridge beside it.
    for (Bundle fragment : Platform.getFragments(plugin.getBundle()))
    {
      URL bridge = fragment.getEntry("os/linux/x86/libjlwjnil.so");
      // FileLocator.toFileURL gives a file: URL, so the bridge is given a real filesystem path.
      if (bridge != null)
        new JlwJNI(new File(FileLocator.toFileURL(bridge).getPath()).getAbsolutePath());
    }

    JlwLexi lexi = new JlwLexi();
    if (lexi.findAvailDicts())
      for (Object dict : lexi.getAvailableDictionaries())
        System.out.println("Available: " + ((JlwDict) dict).getName());
    if (!lexi.open(args[0], (short) 850))
    {
      // The engine's explanation, such as "RC = LX_FL_NO_FND - File Not Found", is added only when
      // a dictionary path was found.
      System.out.println("Can't open " + args[0] + (path == null ? "." : ": " + new JlwException(lexi.getPICB()).getMessage()));
      return;
    }

    for (Object misspelled : new JlwText(lexi, args[1]).doSpellVerify())
    {
      JlwWord word = (JlwWord) misspelled;
      // The offset counts characters from the start of the text: in "The quikc fox, jumpd!" the
      // word jumpd is at 15.
      System.out.println("Misspelled: " + word.getWord() + " at " + word.getOffset() + ", suggestions: " + words(word.doSpellAid()));
    }
    for (Object data : new JlwText(lexi, args[1]).doDataElementCreation())
    {
      JlwElement element = (JlwElement) data;
      System.out.println("Element: " + element.getData_p() + ", length " + element.getData_len() + ", RC " + element.getRc());
      // Only elements returned with LX_RC_OK are looked up further.
      if (element.getRc() == JlwLexi.LX_RC_OK)
      {
        JlwWord word = new JlwWord(lexi, element.getData_p());
        System.out.println("  synonyms: " + word.doSynonymAid() + ", forms: " + word.doGIFAid() + ", parts: " + word.doGetCompoundWords());
      }
    }
    lexi.closeAll();
  }

  /**
   * Turns each JlwWord into its asString text, so the list prints as [a, b]. Every entry must be a
   * JlwWord.
   */
  private static String words(Vector jlwWords)
  {
    Vector<String> words = new Vector<>();
    for (Object word : jlwWords)
      words.add(((JlwWord) word).asString());
    return words.toString();
  }
}
