package example;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;

import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.Constants;
import org.osgi.framework.launch.Framework;
import org.osgi.framework.launch.FrameworkFactory;

/**
 * The host's part of the example: starts the Eclipse runtime on Equinox with the spellchecker
 * plug-in and its fragment, as the build leaves them under target/, then hands the caller's part,
 * the example plug-in, the dictionary name and the text given on the command line.
 */
public class Host
{
  private static Framework framework;

  /**
   * Starts the framework with the runtime bundles, the plug-in, its fragment and the bundles at
   * the given locations. Returns the plug-in, then the bundles of those locations.
   */
  public static Bundle[] start(String... locations) throws Exception
  {
    Map<String, String> config = new HashMap<>();
    config.put(Constants.FRAMEWORK_STORAGE, "target/osgi");
    config.put(Constants.FRAMEWORK_STORAGE_CLEAN, Constants.FRAMEWORK_STORAGE_CLEAN_ONFIRSTINIT);
    config.put("osgi.parentClassloader", "app");
    config.put(Constants.FRAMEWORK_BOOTDELEGATION, "org.junit,org.junit.*,org.hamcrest,org.hamcrest.*");
    framework = ServiceLoader.load(FrameworkFactory.class).iterator().next().newFramework(config);
    framework.start();
    BundleContext context = framework.getBundleContext();

    List<Bundle> bundles = new ArrayList<>();
    for (File jar : new File("target/bundles").listFiles())
      bundles.add(context.installBundle(jar.toURI().toString()));
    context.installBundle("reference:" + new File("target/fragment").toURI());
    Bundle[] installed = new Bundle[locations.length + 1];
    installed[0] = context.installBundle("reference:" + new File("target/classes").toURI());
    for (int i = 0; i < locations.length; i++)
      installed[i + 1] = context.installBundle(locations[i]);
    bundles.addAll(List.of(installed));
    for (Bundle bundle : bundles)
      if (bundle.getHeaders().get(Constants.FRAGMENT_HOST) == null)
        bundle.start();
    return installed;
  }

  /**
   * Arguments: a dictionary name, such as en_US.dic, and a text.
   */
  public static void main(String[] args) throws Exception
  {
    if (args.length != 2)
    {
      System.out.println("Arguments: <dictionary name> <text>");
      return;
    }
    File[] jars = new File("target").listFiles((dir, name) -> name.endsWith("-example.jar"));
    Bundle[] bundles = start(jars[0].toURI().toString());
    try
    {
      bundles[1].loadClass("example.Caller").getMethod("main", String[].class).invoke(null, (Object) args);
    }
    finally
    {
      framework.stop();
      framework.waitForStop(0);
    }
  }
}
