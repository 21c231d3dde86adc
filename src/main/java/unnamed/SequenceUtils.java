/*
 * Turns a Java Iterator into a Kotlin Sequence that can be walked only once. Both methods are
 * static, so callers never need an instance of this abstract class.
 */
package unnamed;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.ConstrainedOnceSequence;
import kotlin.sequences.Sequence;

public abstract class SequenceUtils extends SequenceMarker
{
	public static final Sequence constrainOnce(Sequence sequence)
	{
		Intrinsics.checkNotNullParameter(sequence, "<this>");
		// The instanceof check stops a sequence from being wrapped twice, so an already
		// constrained sequence comes back as the same object.
		if(!(sequence instanceof ConstrainedOnceSequence))
			sequence = new ConstrainedOnceSequence(sequence);

		return sequence;
	}

	public static Sequence asSequence(Iterator iterator)
	{
		Intrinsics.checkNotNullParameter(iterator, "<this>");
		return constrainOnce(new Sequence()
		{
			@Override
			public Iterator iterator()
			{
				// Every call hands back this one shared iterator, which is why asSequence wraps
				// the result in constrainOnce.
				return iterator;
			}
		});
	}
}
