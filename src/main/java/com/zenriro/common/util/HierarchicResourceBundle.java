package com.zenriro.common.util;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * This class realizes a hierarchic structure, how it is provided by ResourceBundle subclasses.
 * You need one 'top'-Bundle class, and a set of child bundle classes. The top-bundle is introduced
 * as usual:
 * <p>
 *	<code>
 *		private static HierarchicResourceBundle itsBundle = new HierarchicResourceBundle("<top-Bundle-base-name>");
 *	</code>
 * </p>
 *
 * @see java.util.ListResourceBundle
 * @see java.util.ResourceBundle
 */
public class HierarchicResourceBundle extends ResourceBundle
{
  /**
   * Key under which each bundle names the base name of its parent bundle.
   */
  public static final String PARENT_CLASS_KEY = "parentClass";

	private Locale itsLocale;
	private ResourceBundle itsBundle;

	private Enumeration keys;
	/**
	 * Please consider, that this key must be unique for the whole resource-bundle-hierarchy
	 */
	private String itsParentClassKey;
	private Hashtable itsHash;

	public HierarchicResourceBundle(String baseName)
	{
	  this(baseName, Locale.getDefault());
	}

	public HierarchicResourceBundle(String baseName, Locale theLocale)
	{
		super();

		itsLocale = theLocale;

		itsHash = new Hashtable();
		itsBundle = ResourceBundle.getBundle(baseName, itsLocale);
		setParentClassKey(PARENT_CLASS_KEY);
	}

	protected java.lang.Object handleGetObject(java.lang.String key) throws MissingResourceException
	{
	  return impl_handleGetObject(key, itsBundle);
	}

  /**
   * Searches the bundle, then follows parent names recursively. The parent chain must not loop. A
   * bundle without a parent key ends the search with MissingResourceException.
   */
  private Object impl_handleGetObject(String key, ResourceBundle bundle) throws MissingResourceException
  {
    try
    {
      return bundle.getObject(key);
    }
    catch(MissingResourceException exc)
    {
      String parent = null;
      try
      {
        parent = bundle.getString(itsParentClassKey);
      }
      catch(MissingResourceException mre)
      {
        throw new MissingResourceException("Can't find resource for bundle "
          + bundle.getClass().getName() + ", key " + key,
          bundle.getClass().getName(), key);
      }

      return impl_handleGetObject(key, ResourceBundle.getBundle(parent, itsLocale));
    }
  }

  public Enumeration getKeys()
  {
    // After the first full collection, later calls return a fresh enumeration of the cached table.
    if(keys != null) return itsHash.elements();

    // collect the keys of the whole hierarchy into one table
    itsHash.clear();
    return impl_getKeys(itsBundle);
  }

  private Enumeration impl_getKeys(ResourceBundle bundle)
  {
		try
		{
			Enumeration enumeration;
			Object key;

			enumeration = bundle.getKeys();
			while(enumeration.hasMoreElements())
			{
			  key = enumeration.nextElement();

				itsHash.put(key, key);
      }

   		// A bundle without a parent key ends the climb. Keys already put into the table are kept.
   		enumeration = impl_getKeys(ResourceBundle.getBundle(bundle.getString(itsParentClassKey), itsLocale));
			while(enumeration.hasMoreElements())
			{
			  key = enumeration.nextElement();

				itsHash.put(key, key);
			}
		}
		catch(MissingResourceException exc)
		{
		  // item not found
		}

   // Nested calls also assign keys; the outermost call's assignment is the one that remains.
   keys = itsHash.elements();

   return keys;
	}

  /**
   * return the key, where the currently processed resource-bundle expects its
   * parent-bundle.
   *
   * @return String
   */
  public String getParentClassKey()
  {
    return itsParentClassKey;
  }

  /**
   * set the key, where the currently processed resource-bundle expects its parent-
   * bundle.
   *
   * @param  theParentClassKey
   */
  public void setParentClassKey(String theParentClassKey)
  {
    itsParentClassKey = theParentClassKey;
  }
}
