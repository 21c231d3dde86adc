/*
 * DexItem subclass whose only constructor hands its key to DexItem.
 */
package unnamed;

public class DexTypeItem extends DexItem
{

	public DexTypeItem(String key)
	{
		super(key);
	}

}
