/*
 * Plug-in activator that keeps a static shared instance, an optional resource bundle, a lazily
 * created logger and a cache mapping dictionary names to absolute file paths. getDictionaryPath
 * first checks the cache. On a miss it searches each fragment attached to this plug-in's bundle
 * for dictionaries/<name>, resolves the match to a local URL and then to an absolute path. It
 * caches only lookups that succeed. The static helpers rely on the constructor having run, because
 * they go through getDefault().
 */
package com.ibm.rcp.rte.spellchecker;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Hashtable;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/**
 * The SpellcheckerPlugin class controls the plug-in life cycle.
 */
public class SpellcheckerPlugin extends Plugin
{
  /**
   * Assigned in the constructor, so getDefault returns null before the plug-in is instantiated and
   * the last constructed instance afterwards.
   */
  private static SpellcheckerPlugin plugin;
  private ResourceBundle resourceBundle;
  /**
   * Created on the first getDictionaryPath call. Names that are not found are never stored, so
   * each later call for them searches the fragments again.
   */
  private Hashtable dictionaryPathCache;

  private Logger spellCheckerLogger;

  /**
   * The constructor.
   */
  public SpellcheckerPlugin()
  {
    plugin = this;
    try
    {
      resourceBundle = ResourceBundle.getBundle(
          "com.ibm.rcp.rte.spellchecker.SpellcheckerPluginResources");
    }
    catch (MissingResourceException x)
    {
      // With no bundle, getResourceString returns every key unchanged.
      resourceBundle = null;
    }
  }

  /**
   * This method is called upon plug-in activation
   */
  public void start(BundleContext context) throws Exception
  {
    super.start(context);
  }

  /**
   * This method is called when the plug-in is stopped
   */
  public void stop(BundleContext context) throws Exception
  {
    super.stop(context);
  }

  /**
   * Returns the shared instance.
   */
  public static SpellcheckerPlugin getDefault()
  {
    return plugin;
  }

  /**
   * Returns the string from the plugin's resource bundle, or 'key' if not found.
   */
  public static String getResourceString(String key)
  {
    // Throws NullPointerException if no plug-in instance has been constructed yet.
    ResourceBundle bundle = getDefault().getResourceBundle();
    try
    {
      // A missing key, whether from a null bundle or a bundle without that entry, returns the key
      // itself, for example "title" gives "title".
      return (bundle != null) ? bundle.getString(key) : key;
    }
    catch (MissingResourceException e)
    {
      return key;
    }
  }

  /**
   * Returns the plugin's resource bundle,
   */
  public ResourceBundle getResourceBundle()
  {
    return resourceBundle;
  }
  /**
   * Returns the absolute file-system path of the named dictionary, or null when no fragment yields
   * one.
   */
  public String getDictionaryPath(String sDictionaryName)
  {
    String sDictionaryPath = null;
    URL dictionaryUrl = null;
    URL resolvedDictionaryUrl = null;
    Logger logger = getLogger();

    if ((logger != null) && (logger.isLoggable(Level.FINER)))
      logger.entering("SpellcheckerPlugin", "getDictionaryPath(String sDictionaryName)", sDictionaryName);

    if ((logger != null) && (logger.isLoggable(Level.FINEST)))
      logger.finest("dictionaryPathCache: " + ((dictionaryPathCache == null) ? "null" : "not null"));

    // On the first call the cache is new and empty, so the lookup is skipped and the search always
    // runs.
    if (dictionaryPathCache == null)
    {
        dictionaryPathCache = new Hashtable();
    }
    else
    {
        if ((logger != null) && (logger.isLoggable(Level.FINEST)))
          logger.finest("dictionaryPathCache Lookup");

        sDictionaryPath = (String) dictionaryPathCache.get(sDictionaryName);
    }

    if (sDictionaryPath == null)
    {
      // not cached, search for the dictionary file.
      if ((logger != null) && (logger.isLoggable(Level.FINEST)))
        logger.finest("No cache hit. Searching fragments/file system.");

      // Look for the dictionary in the plug-in's fragments.
      Bundle[] fragments = Platform.getFragments(SpellcheckerPlugin.getDefault().getBundle());
      // getFragments returns null when no fragments are attached
      if (fragments == null)
        fragments = new Bundle[0];
      if ((logger != null) && (logger.isLoggable(Level.FINEST)))
          logger.finest("Looking through " + Integer.toString(fragments.length) + " fragments.");
      // With no fragments the loop does nothing and the method returns null without caching
      // anything.
      if (fragments.length > 0)
      {
        for (int x = 0; x < fragments.length; x++)
        {
          if ((logger != null) && (logger.isLoggable(Level.FINEST)))
          {
            logger.finest("Looking in: " + fragments[x].getLocation() + "dictionaries/");
            // This resolution only feeds a diagnostic message; its exceptions are ignored so
            // logging can never stop the search.
            try
            {
            URL url = Platform.asLocalURL(fragments[x].getEntry("/"));
            logger.finest("Looking (2) in: " + url.toString() + "dictionaries/");
            }
            catch (Exception e)
            {
            }
          }

          // The path is relative to each fragment root, so a dictionary must sit in a dictionaries
          // folder inside some fragment.
          dictionaryUrl = Platform.find(fragments[x], new Path("dictionaries/" + sDictionaryName));
          if (dictionaryUrl == null)
          {
            if ((logger != null) && (logger.isLoggable(Level.FINEST)))
            {
              logger.finest("dictionary was not found.");
            }
          }
          else
          {
            try
            {
              if ((logger != null) && (logger.isLoggable(Level.FINEST)))
              {
                logger.finest("dictionaryUrl: " + dictionaryUrl.toString());
              }

              // Turns the bundle-internal URL into a URL on the local file system, which File
              // needs below.
              resolvedDictionaryUrl = Platform.asLocalURL(dictionaryUrl);
            }
            catch (IOException e)
            {
              resolvedDictionaryUrl = null;
              if ((logger != null) && (logger.isLoggable(Level.FINEST)))
              {
                logger.finest("asLocalURL() can't resolve url.");
              }
            }

            if (resolvedDictionaryUrl == null)
            {
              if ((logger != null) && (logger.isLoggable(Level.FINEST)))
              {
                logger.finest("Couldn't create dictionary path as Local URL.");
              }
            }
            else
            {
              if ((logger != null) && (logger.isLoggable(Level.FINEST)))
              {
                logger.finest("dictionaryUrl protocol: " + ((resolvedDictionaryUrl.getProtocol() != null) ? resolvedDictionaryUrl.getProtocol() : "null"));
                logger.finest("dictionaryUrl path: " + ((resolvedDictionaryUrl.getPath() != null) ? resolvedDictionaryUrl.getPath() : "null"));
              }

              // Convert to File URI.
              URI fileUri = null;
              try
              {
                // The three-argument URI constructor quotes characters such as spaces in the path,
                // and File(URI) then decodes them back into a usable path.
                fileUri = new URI(resolvedDictionaryUrl.getProtocol(), resolvedDictionaryUrl.getPath(), null);
                if ((logger != null) && (logger.isLoggable(Level.FINEST)))
                {
                  logger.finest("fileUri: " + ((fileUri != null) ? fileUri.toString() : "null"));
                }
                File f = new File(fileUri);
                sDictionaryPath = f.getAbsolutePath();
              }
              catch( URISyntaxException e)
              {
                sDictionaryPath = null;
                if ((logger != null) && (logger.isLoggable(Level.FINEST)))
                {
                  logger.finest("Couldn't new URI for dictionary URL to absolute path.");
                }
              }

              if ((sDictionaryPath == null) && (logger != null) && logger.isLoggable(java.util.logging.Level.FINEST))
                logger.finest("Couldn't generate File for dictionary URL to absolute path.");

              // Fragments are tried in the order getFragments returns them, and the first one that
              // yields a path wins.
              if (sDictionaryPath != null)
              {
                // found it, stop searching.
                break;
              }
            }
          }
        }
      }

      if (sDictionaryPath != null)
      {
        if ((logger != null) && (logger.isLoggable(Level.FINEST)))
          logger.finest("Adding to path cache: " + sDictionaryName);
        if (dictionaryPathCache.containsKey(sDictionaryName))
          dictionaryPathCache.remove(sDictionaryName);

        // Only reached with a non-null path, so the cache never holds null values.
        dictionaryPathCache.put(sDictionaryName, sDictionaryPath);
      }
    }
    else
    {
      if ((logger != null) && (logger.isLoggable(Level.FINEST)))
          logger.finest("Cache hit");
    }

    if ((logger != null) && (logger.isLoggable(Level.FINER)))
      logger.exiting("SpellcheckerPlugin",
        "getDictionaryPath(String sDictionaryName)",
        "Leaving getDictionaryPath with: " + sDictionaryPath);

    return sDictionaryPath;
  }

  public Logger getLogger()
  {
      // Fetched once by name and then reused; Logger.getLogger returns the same named logger on
      // every call.
      if (spellCheckerLogger == null)
      {
          spellCheckerLogger = Logger.getLogger("com.ibm.rcp.rte.spellchecker");
      }

      return spellCheckerLogger;
  }
}
