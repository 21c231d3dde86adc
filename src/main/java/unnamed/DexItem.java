package unnamed;

// An entry of a dex file's pools, known by its key.
public class DexItem
{
	public final String key;

	public DexItem(String key)
	{
		this.key = key;
	}
}
