/*
 * Bridges Java calls to a native language-processing library. A constructor loads native libraries
 * and calls nlp_Initialize, once for the whole class, guarded by a shared lock and flag. Each
 * wrapper then hands a JlwPICB and an empty holder to a native entry point and stores the native
 * result code, narrowed to short, back into that JlwPICB. Callers read the outcome from the
 * control block rather than from the returned value.
 */
package bririDex;

import com.ibm.rcp.rte.spellchecker.SpellcheckerPlugin;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Vector;

import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;

public class JlwJNI implements JlwDefinitions {
	/**
	 * Lock shared by both constructors, so only one thread at a time can load the libraries and
	 * run nlp_Initialize.
	 */
	private static Object syncObj = new Object();
	/**
	 * Stays false until nlp_Initialize returns true; while it is false, each construction repeats
	 * the attempt, including when no platform branch matched.
	 */
	private static boolean initialized = false;


	/**
	 * Picks library names from os.name and os.arch. Only Windows on x86, AIX on POWER_PC, and
	 * Linux on an architecture containing "86" are handled, each loading two libraries in a fixed
	 * order. Only the Linux branch passes a path to nlp_Initialize, and that path is null when no
	 * plugin fragment holds the file.
	 */
	public JlwJNI() {
		synchronized (syncObj) {
			if (!initialized) {
				String os = System.getProperty("os.name");
				String arch = System.getProperty("os.arch");

				if (os.startsWith("Windows") && arch.equals("x86")) {
					System.loadLibrary("eflnl27w");
					System.loadLibrary("jlwjni");
					initialized = nlp_Initialize(null);
				}

				else if (os.equals("AIX") && arch.equals("POWER_PC")) {
					System.loadLibrary("libeflnl27x");
					System.loadLibrary("libjlwjnix");
					initialized = nlp_Initialize(null);
				}

				else if (os.equals("Linux") && arch.indexOf("86") > -1) {
					System.loadLibrary("eflnl27l");
					System.loadLibrary("jlwjnil");
					initialized = nlp_Initialize(getNativeLibraryFragmentPath("libeflnl27l.so"));
				}
			}
		}
	}
	
	/**
	 * Searches each fragment of the spellchecker plugin's bundle for os/linux/x86/<fileName> and
	 * returns the absolute path of the first match that resolves to a local file. A match that
	 * fails either conversion is skipped, and null means no fragment resolved.
	 */
	private String getNativeLibraryFragmentPath(String fileName)
	{		
		String filePath = null;

		// find plugin fragments for spellchecker plugin
		Bundle[] fragments = Platform.getFragments(SpellcheckerPlugin.getDefault().getBundle());

		// iterate through all of the fragments
		if (fragments != null && fragments.length > 0)
		{
			int fragmentIndex = 0;
			URL resourceURL = null;

			for (;fragmentIndex < fragments.length; fragmentIndex++)
			{
				// look for the library under os/linux/x86/ in each fragment
				resourceURL = Platform.find(fragments[fragmentIndex], new Path("os/linux/x86/" + fileName));

				if (null!= resourceURL)
				{
					try {
						resourceURL = Platform.asLocalURL(resourceURL);
					} catch (IOException e) {
						resourceURL = null;							
					}				
					if (null!= resourceURL)
					{
						try {
							filePath = new File(new URI(resourceURL.getProtocol(),	resourceURL.getPath(), null)).getAbsolutePath();
						} catch (URISyntaxException e) {
							filePath = null;
						}
						if (null!= filePath)
							break;
					}
				}
			}
		}		
		
		return filePath;
	}
	
	/**
	 * Loads a library from an explicit path; System.load needs an absolute file name. It shares
	 * the class flag, so once either constructor has initialized, this one does nothing, even for
	 * a different path.
	 */
	public JlwJNI(String libraryPath)
	{
		synchronized ( syncObj )
		{
			if (!initialized) {
				System.load(libraryPath);
				initialized = nlp_Initialize(libraryPath);
			}		
		}
	}

	public static native boolean nlp_Initialize(String path);
	
	/**
	 * The native call fills the new JlwDict in place and returns a code, which is cast to short
	 * before it is stored. The JlwDict is returned whatever the code, so callers must check the
	 * RC.
	 */
	public JlwDict activate(JlwPICB config) {
		JlwDict dict = new JlwDict();
		long rc = nlp_Activate(config, dict);

		config.setRC( (short)rc );

		return dict;
	}

	public void deactivate(JlwPICB config) {
		long rc = nlp_Deactivate(config);

		config.setRC( (short)rc );
	}

	/**
	 * Same pattern as activate: a fresh Vector goes to the native side to fill and is returned
	 * even when the stored RC reports failure.
	 */
	public Vector findAvailDicts(JlwPICB config) {
		Vector dictInfo = new Vector();
		long rc = nlp_FindDicts(config, dictInfo);

		config.setRC( (short)rc );

		return dictInfo;
	}

	public native long nlp_Activate(JlwPICB config, JlwDict dict);
	public native long nlp_Deactivate(JlwPICB config);
	public native long nlp_DataElementCreation(JlwPICB config, Vector elements);
	public native long nlp_FindDicts(JlwPICB config, Vector dicts);
	public native long nlp_SpellAid(JlwPICB config, Vector elements);
	public native long nlp_GIF(JlwPICB config, Vector elements);
	public native long nlp_CompundWord(JlwPICB config, Vector elements);
	public native long nlp_SpellVerify(JlwPICB config, Vector elements);
	public native long nlp_SynonymAid(JlwPICB config, Vector elements);

	public Vector spellAid(JlwPICB config) {
		Vector elements = new Vector();
		long rc = nlp_SpellAid(config, elements);

		config.setRC( (short)rc );

		return elements;
	}

	public Vector GIFAid(JlwPICB config) {
		Vector elements = new Vector();
		long rc = nlp_GIF(config, elements);

		config.setRC( (short)rc );

		return elements;
	}

	public Vector compoundWord(JlwPICB config) {
		Vector elements = new Vector();
		long rc = nlp_CompundWord(config, elements);

		config.setRC( (short)rc );

		return elements;
	}

	public Vector dataElementCreation(JlwPICB config) {
		Vector elements = new Vector();
		long rc = nlp_DataElementCreation(config, elements);

		config.setRC( (short)rc );

		return elements;
	}

	public Vector spellVerify(JlwPICB config) {
		Vector elements = new Vector();
		long rc = nlp_SpellVerify(config, elements);

		config.setRC( (short)rc );

		return elements;
	}

	public Vector synonymaid(JlwPICB config) {
		Vector elements = new Vector();
		long rc = nlp_SynonymAid(config, elements);

		config.setRC( (short)rc );

		return elements;
	}

	/**
	 * Identical to synonymaid apart from the capitalization of its name; both call nlp_SynonymAid.
	 */
	public Vector synonymAid(JlwPICB config) {
		Vector elements = new Vector();
		long rc = nlp_SynonymAid(config, elements);

		config.setRC( (short)rc );

		return elements;
	}
}
