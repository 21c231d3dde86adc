/*
 * DexTypeItem subtype whose constructor passes its key unchanged to the parent.
 */
package unnamed;

public final class DexStringItem extends DexTypeItem
{

	public DexStringItem(String key)
	{
		super(key);
	}

}
