/*
 * Serves the inspector editor's message strings as a ListResourceBundle, with a static lookup that
 * is loaded lazily and then cached, so callers can fetch text by key. The first getBundle call
 * loads this class by name for the default locale at that moment and keeps it; later calls reuse
 * it. get and res both resolve through it. The key constants match the first column of the
 * contents table.
 */
package oracle.bali.inspector.editor;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

public class EditorBundle 
                                 extends ListResourceBundle
{
    private static ResourceBundle instance = null;    


    /**
     * 
     * @return bundle instance 
     */
    public static final ResourceBundle getBundle() 
    {
      if (instance == null)
      {
          instance = ResourceBundle.getBundle("oracle.bali.inspector.editor.EditorBundle");
      }
  
      return instance;
    }

    public static String get (String key)
    {
        // getString throws MissingResourceException when the key is not in the table.
        return getBundle().getString (key);
    }

    public static String res (String key)
    {
        return get (key);
    }
    /**
     * Returns the contents of this <code>ResourceBundle</code>.
     */
    public Object[][] getContents ()
    {
        return contents;
    }

    /**
     * The messages use MessageFormat placeholders. In NUMBER_NOT_IN_RANGE, {1} is the upper bound
     * and {2} the lower: the arguments 12, 10, 1 give "<12> … less than or equal to <10> and
     * greater than or equal to <1>".
     */
    static final Object[][] contents = 
    {
         { "ERROR_TITLE",                       "Error"},
         { "NUMBER_LESS_THAN_MINIMUM",          "The number <{0}> should be greater"
                                                                     + " than or equal to <{1}>"},
         { "NUMBER_GREATER_THAN_MAXIMUM",       "The number <{0}> should be less than"
                                                                     + " or equal to <{1}>"},
         { "NUMBER_NOT_IN_RANGE",               "The number <{0}> should be less than"
                                                                     + " or equal to <{1}> and"
                                                                     + " greater than or equal"
                                                                     + " to <{2}>"}
    };
    
    public static final String ERROR_TITLE                      = "ERROR_TITLE";
    public static final String NUMBER_LESS_THAN_MINIMUM         = "NUMBER_LESS_THAN_MINIMUM";
    public static final String NUMBER_GREATER_THAN_MAXIMUM      = "NUMBER_GREATER_THAN_MAXIMUM";
    public static final String NUMBER_NOT_IN_RANGE              = "NUMBER_NOT_IN_RANGE";     
}
