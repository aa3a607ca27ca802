package oracle.bali.inspector.editor;

/**
 * An applier over a value model. The model's value is what the editor shows after every
 * apply, whether the edit was accepted or rolled back.
 */
public class PropertyModelValueApplier implements PropertyValueApplier
{
    private Object value;

    public PropertyModelValueApplier (Object value)
    {
        this.value = value;
    }

    public void apply (Object value)
    {
        this.value = value;
    }

    /**
     * @return the value the model holds
     */
    public Object value ()
    {
        return value;
    }
}
