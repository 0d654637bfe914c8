package example;

import com.ibm.rcp.rte.spellchecker.SpellcheckerPlugin;

/**
 * The caller's part of the example: the calls that another plug-in makes to the spellchecker
 * plug-in, on a dictionary name.
 */
public class Caller
{
  public static void main(String[] args) throws Exception
  {
    SpellcheckerPlugin plugin = SpellcheckerPlugin.getDefault();
    System.out.println("Plug-in " + plugin.getBundle().getSymbolicName() + " started.");
    String path = plugin.getDictionaryPath(args[0]);
    System.out.println(path == null ? "No fragment holds dictionaries/" + args[0] + "." : "Dictionary " + args[0] + ": " + path);
  }
}
