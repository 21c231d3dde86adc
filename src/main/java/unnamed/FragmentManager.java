/*
 * Extends the androidx manager with a parcelable pair made of a fragment's who string and a
 * request code. writeToParcel writes the pair, and CREATOR rebuilds it through the Parcel
 * constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

// The fragment manager, with the record of a fragment that started an activity for a result.
public class FragmentManager extends androidx.fragment.app.FragmentManager {
    public static final class LaunchedFragmentInfo implements Parcelable {
        public final String who;
        public final int requestCode;

        /**
         * Fields must be read in the order writeToParcel writes them, string then int, or every
         * parcel is misread.
         */
        public LaunchedFragmentInfo(Parcel in) {
            this.who = in.readString();
            this.requestCode = in.readInt();
        }

        /**
         * No file descriptors are written, so no content flags are reported.
         */
        public int describeContents() {
            return 0;
        }

        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.who);
            dest.writeInt(this.requestCode);
        }

        /**
         * The Parcel framework finds this field by its name, CREATOR, to rebuild instances, so it
         * must stay public, static and named this way.
         */
        public static final Creator<LaunchedFragmentInfo> CREATOR = new Creator<LaunchedFragmentInfo>() {
            @Override
            public LaunchedFragmentInfo createFromParcel(Parcel source) {
                return new LaunchedFragmentInfo(source);
            }

            @Override
            public LaunchedFragmentInfo[] newArray(int size) {
                return new LaunchedFragmentInfo[size];
            }
        };
    }
}
